/*
 * Binds a layout with a RelativeLayout root and exposes its five TextViewBrandon children as
 * fields. inflate turns the layout resource into views and passes the root to bind. bind finds
 * each child by id in field order and builds the binding only when all five exist; otherwise it
 * throws an exception naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutCoachmarkBeautyBinding implements ViewBinding {
  /**
   * The root given to bind, which getRoot returns under its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon btnCount;

  @NonNull
  public final TextViewBrandon buttonDone;

  @NonNull
  public final TextViewBrandon buttonSkip;

  @NonNull
  public final TextViewBrandon textReview;

  @NonNull
  public final TextViewBrandon textReviewDesc;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutCoachmarkBeautyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon btnCount, @NonNull TextViewBrandon buttonDone,
      @NonNull TextViewBrandon buttonSkip, @NonNull TextViewBrandon textReview,
      @NonNull TextViewBrandon textReviewDesc) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.buttonDone = buttonDone;
    this.buttonSkip = buttonSkip;
    this.textReview = textReview;
    this.textReviewDesc = textReviewDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachmarkBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachmarkBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout's own root, since LayoutInflater would
    // otherwise return parent. A true attachToParent then needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.layout_coachmark_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachmarkBeautyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, so the error can name it.
    int id;
    missingId: {
      // For example, if btn_count and button_done exist but button_skip does not, the block is
      // left with id set to button_skip, and the last two lookups never run.
      id = R.id.btn_count;
      TextViewBrandon btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.button_done;
      TextViewBrandon buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextViewBrandon buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextViewBrandon textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_review_desc;
      TextViewBrandon textReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, even after all five children are
      // found.
      return new LayoutCoachmarkBeautyBinding((RelativeLayout) rootView, btnCount, buttonDone,
          buttonSkip, textReview, textReviewDesc);
    }
    // Only a break reaches this line, so id names the lookup that failed. The message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
