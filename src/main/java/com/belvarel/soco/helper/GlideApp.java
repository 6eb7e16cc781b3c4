/*
 * Exposes Glide's static entry points through a non-instantiable holder class whose methods
 * forward their arguments unchanged to the matching Glide methods. This covers global setup and
 * teardown, the singleton lookup, the photo cache directory and hardware bitmap enabling. The with
 * overloads return a RequestManager for an activity, a fragment, a context or a view. The setup,
 * teardown and hardware-bitmap methods carry VisibleForTesting, with the matching lint warning
 * suppressed at each declaration.
 */
package com.belvarel.soco.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideApp {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * methods.
   */
  private GlideApp() {
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder options) {
    // Passes the supplied GlideBuilder straight to Glide.init, so options configured on it apply
    // to the Glide instance that init sets up.
    Glide.init(context, options);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * Nullable because Glide may return no directory; callers must check the result before using it
   * as a file.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  /**
   * Each with overload casts the returned manager to RequestManager. Any other type throws
   * ClassCastException at the call site.
   */
  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return (RequestManager) Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return (RequestManager) Glide.with(fragment);
  }

  /**
   * Kept for the framework android.app.Fragment and Activity types, both marked Deprecated here;
   * the Fragment and FragmentActivity overloads above take the AndroidX types instead.
   */
  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull android.app.Fragment fragment) {
    return (RequestManager) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    return (RequestManager) Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return (RequestManager) Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    return (RequestManager) Glide.with(view);
  }
}
