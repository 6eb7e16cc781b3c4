/*
 * Gives typed access to the web page screen's layout: a ConstraintLayout root holding an
 * ErrorView, a back image, a top LinearLayout and a WebView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and either returns a binding
 * with every field set or throws.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class ActivityWebviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final WebView webView;

  private ActivityWebviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout linearTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.linearTop = linearTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; the attach happens below instead, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_webview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order below and stop at the first absent id, which stays in id so
    // the message after the block names it; reaching the constructor means all four were found.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new ActivityWebviewHeaderBinding((ConstraintLayout) rootView, errorView, ivBack,
          linearTop, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
