/*
 * Gives typed access to the views of voucher_list_layout, whose root must be a CardView. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind finds six
 * required children by id in a fixed order and throws, naming the first one missing; otherwise it
 * builds an instance holding the root and those children.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherListLayoutBinding implements ViewBinding {
  /**
   * The CardView passed to bind; it is the same object as rectangleImgRl.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon detailData;

  @NonNull
  public final TextViewBrandon detailDesc;

  /**
   * Filled from the root itself, not from an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final CardView rectangleImgRl;

  @NonNull
  public final TextViewBrandon timeTag;

  /**
   * A plain TextView, unlike the TextViewBrandon fields; the lookup under tv_error returns it
   * typed that way.
   */
  @NonNull
  public final TextView tvError;

  /**
   * Typed only as View, so any view class under the id view_disable satisfies the lookup.
   */
  @NonNull
  public final View viewDisable;

  @NonNull
  public final LinearLayout voucherLayoutData;

  @NonNull
  public final TextViewBrandon voucherName;

  private VoucherListLayoutBinding(@NonNull CardView rootView, @NonNull TextViewBrandon detailData,
      @NonNull TextViewBrandon detailDesc, @NonNull CardView rectangleImgRl,
      @NonNull TextViewBrandon timeTag, @NonNull TextView tvError, @NonNull View viewDisable,
      @NonNull LinearLayout voucherLayoutData, @NonNull TextViewBrandon voucherName) {
    this.rootView = rootView;
    this.detailData = detailData;
    this.detailDesc = detailDesc;
    this.rectangleImgRl = rectangleImgRl;
    this.timeTag = timeTag;
    this.tvError = tvError;
    this.viewDisable = viewDisable;
    this.voucherLayoutData = voucherLayoutData;
    this.voucherName = voucherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, if detailData and detailDesc are found but timeTag is not, the reported id is
    // R.id.timeTag.
    missingId: {
      id = R.id.detailData;
      TextViewBrandon detailData = ViewBindings.findChildViewById(rootView, id);
      if (detailData == null) {
        break missingId;
      }

      id = R.id.detailDesc;
      TextViewBrandon detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a CardView throws ClassCastException here, even if
      // every id would have matched.
      CardView rectangleImgRl = (CardView) rootView;

      id = R.id.timeTag;
      TextViewBrandon timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      id = R.id.voucherLayoutData;
      LinearLayout voucherLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayoutData == null) {
        break missingId;
      }

      id = R.id.voucherName;
      TextViewBrandon voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root appears twice, as rootView and as
      // rectangleImgRl.
      return new VoucherListLayoutBinding((CardView) rootView, detailData, detailDesc,
          rectangleImgRl, timeTag, tvError, viewDisable, voucherLayoutData, voucherName);
    }
    // Converts the numeric id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
