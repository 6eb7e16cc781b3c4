/*
 * Binds the three required views of the activity_rich_landing layout to typed fields, with a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up the error view, the
 * toolbar and the WebView in that order and throws naming the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityRichLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ToolbarContent toolbarRichLandingActivity;

  @NonNull
  public final WebView webviewRichLanding;

  private ActivityRichLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ToolbarContent toolbarRichLandingActivity,
      @NonNull WebView webviewRichLanding) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.toolbarRichLandingActivity = toolbarRichLandingActivity;
    this.webviewRichLanding = webviewRichLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not the parent, is returned; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rich_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichLandingBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first null lookup with id still holding that view's ID; for example,
    // a missing WebView leaves R.id.webview_rich_landing.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.toolbarRichLandingActivity;
      ToolbarContent toolbarRichLandingActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRichLandingActivity == null) {
        break missingId;
      }

      id = R.id.webview_rich_landing;
      WebView webviewRichLanding = ViewBindings.findChildViewById(rootView, id);
      if (webviewRichLanding == null) {
        break missingId;
      }

      // Reached only when all three views exist; casting rootView fails with ClassCastException if
      // the root is another type.
      return new ActivityRichLandingBinding((ConstraintLayout) rootView, errorView,
          toolbarRichLandingActivity, webviewRichLanding);
    }
    // Turns the failed ID into a resource name, so the thrown message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
