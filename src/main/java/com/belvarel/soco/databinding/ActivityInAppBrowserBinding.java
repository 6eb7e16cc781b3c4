/*
 * Holds the four views of the activity_in_app_browser layout under a ConstraintLayout root: an
 * ErrorView, a TextViewBrandon, a ToolbarContent and a WebView. inflate creates the root and hands
 * it to bind, which resolves each id in field order and either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not resolve.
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
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityInAppBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextViewBrandon loadUrl;

  @NonNull
  public final ToolbarContent toolbarInAppBrowser;

  @NonNull
  public final WebView webviewInAppBrowser;

  /**
   * Private, and bind is its only caller, so no field is null once an instance exists.
   */
  private ActivityInAppBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull TextViewBrandon loadUrl,
      @NonNull ToolbarContent toolbarInAppBrowser, @NonNull WebView webviewInAppBrowser) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadUrl = loadUrl;
    this.toolbarInAppBrowser = toolbarInAppBrowser;
    this.webviewInAppBrowser = webviewInAppBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the return value is the layout root; attaching is a
    // separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id set to the id that failed, which the code after the
    // block turns into its resource name for the message.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadUrl;
      TextViewBrandon loadUrl = ViewBindings.findChildViewById(rootView, id);
      if (loadUrl == null) {
        break missingId;
      }

      id = R.id.toolbar_in_app_browser;
      ToolbarContent toolbarInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInAppBrowser == null) {
        break missingId;
      }

      id = R.id.webview_in_app_browser;
      WebView webviewInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webviewInAppBrowser == null) {
        break missingId;
      }

      // rootView is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityInAppBrowserBinding((ConstraintLayout) rootView, errorView, loadUrl,
          toolbarInAppBrowser, webviewInAppBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
