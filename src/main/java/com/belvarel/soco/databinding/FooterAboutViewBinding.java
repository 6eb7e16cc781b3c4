/*
 * Wraps the footer_about_view layout in typed fields: a button, two TextViewBrandon views and a
 * WebView under a ConstraintLayout root. Both inflate overloads end in bind, and a caller that
 * already has the inflated root can call bind directly. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a binding that is
 * built always holds four non-null views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FooterAboutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShopNow;

  @NonNull
  public final TextViewBrandon tvTncNoted;

  @NonNull
  public final TextViewBrandon tvTncTitle;

  @NonNull
  public final WebView wvTncList;

  private FooterAboutViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShopNow,
      @NonNull TextViewBrandon tvTncNoted, @NonNull TextViewBrandon tvTncTitle,
      @NonNull WebView wvTncList) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.tvTncNoted = tvTncNoted;
    this.tvTncTitle = tvTncTitle;
    this.wvTncList = wvTncList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout params;
    // the addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_about_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAboutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShopNow;
      Button btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.tvTncNoted;
      TextViewBrandon tvTncNoted = ViewBindings.findChildViewById(rootView, id);
      if (tvTncNoted == null) {
        break missingId;
      }

      id = R.id.tvTncTitle;
      TextViewBrandon tvTncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTncTitle == null) {
        break missingId;
      }

      id = R.id.wvTncList;
      WebView wvTncList = ViewBindings.findChildViewById(rootView, id);
      if (wvTncList == null) {
        break missingId;
      }

      return new FooterAboutViewBinding((ConstraintLayout) rootView, btnShopNow, tvTncNoted,
          tvTncTitle, wvTncList);
    }
    // Only reached through a break, so id still holds the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
