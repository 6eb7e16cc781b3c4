/*
 * Binds a screen layout that holds a loading overlay, a toolbar and a WebView under a
 * ConstraintLayout root. Callers get an instance from inflate or from bind on an existing root.
 * bind finds the three children in order and throws naming the first one that is absent, so all
 * three fields are set on any instance it returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutOnepyaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private LayoutOnepyaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutLoading, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnepyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnepyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachment happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onepya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnepyaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error lines with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.layout_loading;
      RelativeLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is a ViewGroup of another type passes every lookup and fails only at this
      // cast, with ClassCastException rather than the missing-view error.
      return new LayoutOnepyaBinding((ConstraintLayout) rootView, layoutLoading, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
