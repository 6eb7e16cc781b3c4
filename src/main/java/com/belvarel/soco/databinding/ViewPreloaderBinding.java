/*
 * Binds the preloader overlay: a FrameLayout root holding a message LinearLayout, an ErrorView, a
 * ProgressBar and title and subtitle TextViewBrandon texts. inflate builds the tree and calls
 * bind, which checks the five children in a fixed order and stops at the first one absent, naming
 * its id in the exception. The root is also exposed as containerPreloader, so that field and
 * getRoot return the same FrameLayout. The binding holds references only; showing or hiding the
 * loader, message or error is up to callers.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewPreloaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerPreloader;

  @NonNull
  public final LinearLayout contentMessageLoader;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewBrandon textSubtitleLoader;

  @NonNull
  public final TextViewBrandon textTitleLoader;

  private ViewPreloaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerPreloader, @NonNull LinearLayout contentMessageLoader,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressLoading,
      @NonNull TextViewBrandon textSubtitleLoader, @NonNull TextViewBrandon textTitleLoader) {
    this.rootView = rootView;
    this.containerPreloader = containerPreloader;
    this.contentMessageLoader = contentMessageLoader;
    this.errorView = errorView;
    this.progressLoading = progressLoading;
    this.textSubtitleLoader = textSubtitleLoader;
    this.textTitleLoader = textTitleLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params based on the parent without
    // attaching it. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_preloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreloaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is not found by id because findChildViewById searches only its descendants.
      FrameLayout containerPreloader = (FrameLayout) rootView;

      id = R.id.content_message_loader;
      LinearLayout contentMessageLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageLoader == null) {
        break missingId;
      }

      // This lookup comes after content_message_loader, so if both views are missing the message
      // names content_message_loader.
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_subtitle_loader;
      TextViewBrandon textSubtitleLoader = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleLoader == null) {
        break missingId;
      }

      id = R.id.text_title_loader;
      TextViewBrandon textTitleLoader = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLoader == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null lookup breaks out before this line.
      return new ViewPreloaderBinding((FrameLayout) rootView, containerPreloader,
          contentMessageLoader, errorView, progressLoading, textSubtitleLoader, textTitleLoader);
    }
    // id holds whichever lookup failed, for example R.id.progress_loading when only the
    // ProgressBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
