/*
 * Gives typed access to the dialog_terms_and_condition layout: a LinearLayout root holding a close
 * image, a WebView and a plain View, found by IDs close_iv, gwp_web_view and view. Both inflate
 * overloads end in bind, which returns a complete binding or throws for the first ID it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DialogTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * The binding only holds the WebView; loading a page into it and any WebView settings are left
   * to the caller.
   */
  @NonNull
  public final WebView gwpWebView;

  /**
   * Declared as plain View, so any widget carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogTermsAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull WebView gwpWebView, @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gwpWebView = gwpWebView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gwp_web_view;
      WebView gwpWebView = ViewBindings.findChildViewById(rootView, id);
      if (gwpWebView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogTermsAndConditionBinding((LinearLayout) rootView, closeIv, gwpWebView, view);
    }
    // id still holds the failed lookup, e.g. gwp_web_view when close_iv was found but the WebView
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
