/*
 * Wraps the fragment_bottom_player layout and exposes six non-null children: a WebView, the
 * FrameLayout webViewLayout, a ProgressBar and three TextViewBrandon texts. Construction always
 * goes through bind, reached directly or from either inflate overload. bind checks each child id
 * before it calls the private constructor, and the root view must be a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentBottomPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon openWith;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewBrandon textClose;

  @NonNull
  public final TextViewBrandon videoTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * Stores views that bind has already checked. It is private, so no caller can pass a null past
   * those checks.
   */
  private FragmentBottomPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon openWith, @NonNull ProgressBar progressLoading,
      @NonNull TextViewBrandon textClose, @NonNull TextViewBrandon videoTitle,
      @NonNull WebView webView, @NonNull FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.openWith = openWith;
    this.progressLoading = progressLoading;
    this.textClose = textClose;
    this.videoTitle = videoTitle;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the root's layout params, and
    // attaching, if requested, follows through addView.
    View root = inflater.inflate(R.layout.fragment_bottom_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run openWith, progressLoading, text_close, video_title, webView, webViewLayout.
      // For example, a layout lacking both video_title and webView fails naming video_title,
      // because the first miss ends the block.
      id = R.id.openWith;
      TextViewBrandon openWith = ViewBindings.findChildViewById(rootView, id);
      if (openWith == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextViewBrandon textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextViewBrandon videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new FragmentBottomPlayerBinding((LinearLayout) rootView, openWith, progressLoading,
          textClose, videoTitle, webView, webViewLayout);
    }
    // id is always assigned before any break, so it holds exactly the id that failed.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
