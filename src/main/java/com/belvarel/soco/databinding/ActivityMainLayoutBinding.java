/*
 * Holds typed references for the activity_main_layout layout: a LinearLayout root with an
 * ErrorView, an inner LinearLayout, a ScrollView, a ReplyContent and a ToolbarSocoRegular. Both
 * inflate overloads end in bind, which also works on a root inflated elsewhere. bind looks up the
 * five children in order and throws with the first missing one's resource name rather than
 * returning a partly filled holder.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.soco.view.ReplyContent;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;
import com.belvarel.soco.view.ErrorView;

public final class ActivityMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView commentErrorView;

  @NonNull
  public final LinearLayout linearActivityComment;

  @NonNull
  public final ScrollView llayout;

  @NonNull
  public final ReplyContent replyContent;

  @NonNull
  public final ToolbarSocoRegular toolbar;

  private ActivityMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView commentErrorView, @NonNull LinearLayout linearActivityComment,
      @NonNull ScrollView llayout, @NonNull ReplyContent replyContent,
      @NonNull ToolbarSocoRegular toolbar) {
    this.rootView = rootView;
    this.commentErrorView = commentErrorView;
    this.linearActivityComment = linearActivityComment;
    this.llayout = llayout;
    this.replyContent = replyContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so addView attaches the same root
    // that bind wraps. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so the message after the block can name the view that
      // was not found.
      id = 2131362725;
      ErrorView commentErrorView = ViewBindings.findChildViewById(rootView, 2131362725);
      if (commentErrorView == null) {
        break missingId;
      }

      id = 2131364560;
      LinearLayout linearActivityComment = ViewBindings.findChildViewById(rootView, 2131364560);
      if (linearActivityComment == null) {
        break missingId;
      }

      id = 2131364728;
      ScrollView llayout = ViewBindings.findChildViewById(rootView, 2131364728);
      if (llayout == null) {
        break missingId;
      }

      id = 2131365838;
      ReplyContent replyContent = ViewBindings.findChildViewById(rootView, 2131365838);
      if (replyContent == null) {
        break missingId;
      }

      // toolbar is the last required child, so getting past this check means all five lookups
      // succeeded.
      id = R.id.toolbar;
      ToolbarSocoRegular toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMainLayoutBinding((LinearLayout) rootView, commentErrorView,
          linearActivityComment, llayout, replyContent, toolbar);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
