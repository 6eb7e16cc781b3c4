/*
 * Binds the bottom_sheet_filter_review layout to an object holding its LinearLayout root and five
 * children, among them btmFilterPadding, typed only as a plain View. Inflation through either
 * overload hands the new root to bind, which checks each child ID in turn and throws on the first
 * that cannot be found. After a successful bind the public fields are all set, and getRoot returns
 * the same LinearLayout that bind received.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomSheetFilterReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmFilterBtnApply;

  @NonNull
  public final ImageView btmFilterImgClose;

  /**
   * Typed only as View, so only View members are reachable on it without a cast.
   */
  @NonNull
  public final View btmFilterPadding;

  @NonNull
  public final RecyclerView btmFilterRecyclerSingle;

  @NonNull
  public final TextView btmFilterTvTitle;

  private BottomSheetFilterReviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmFilterBtnApply, @NonNull ImageView btmFilterImgClose,
      @NonNull View btmFilterPadding, @NonNull RecyclerView btmFilterRecyclerSingle,
      @NonNull TextView btmFilterTvTitle) {
    this.rootView = rootView;
    this.btmFilterBtnApply = btmFilterBtnApply;
    this.btmFilterImgClose = btmFilterImgClose;
    this.btmFilterPadding = btmFilterPadding;
    this.btmFilterRecyclerSingle = btmFilterRecyclerSingle;
    this.btmFilterTvTitle = btmFilterTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to inflate, so root is always the
    // inflated layout and never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterReviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message can name the view that failed.
    int id;
    missingId: {
      id = R.id.btmFilterBtnApply;
      Button btmFilterBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterBtnApply == null) {
        break missingId;
      }

      id = R.id.btmFilterImgClose;
      ImageView btmFilterImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterImgClose == null) {
        break missingId;
      }

      id = R.id.btmFilterPadding;
      // Even this plain view is required: if btmFilterPadding is absent, bind throws just as for
      // any other child.
      View btmFilterPadding = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterPadding == null) {
        break missingId;
      }

      id = R.id.btmFilterRecyclerSingle;
      RecyclerView btmFilterRecyclerSingle = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterRecyclerSingle == null) {
        break missingId;
      }

      id = R.id.btmFilterTvTitle;
      TextView btmFilterTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterTvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetFilterReviewBinding((LinearLayout) rootView, btmFilterBtnApply,
          btmFilterImgClose, btmFilterPadding, btmFilterRecyclerSingle, btmFilterTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent btmFilterTvTitle yields a message ending in id/btmFilterTvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
