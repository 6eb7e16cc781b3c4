/*
 * Gives typed access to the five children of the gwp_product_layout layout under a
 * ConstraintLayout root: two TextViewBrandon texts, two images and a RecyclerView. inflate creates
 * the tree and passes it to bind. bind finds the children one by one and builds the binding only
 * if none is missing; otherwise it throws with the name of the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class GwpProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon giftSubTitleTv;

  @NonNull
  public final TextViewBrandon giftTitleTv;

  @NonNull
  public final AppCompatImageView gwpIconInfo;

  @NonNull
  public final RecyclerView gwpRecycler;

  @NonNull
  public final AppCompatImageView imgGift;

  /**
   * Reached only from bind, after each child has been checked for null.
   */
  private GwpProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon giftSubTitleTv, @NonNull TextViewBrandon giftTitleTv,
      @NonNull AppCompatImageView gwpIconInfo, @NonNull RecyclerView gwpRecycler,
      @NonNull AppCompatImageView imgGift) {
    this.rootView = rootView;
    this.giftSubTitleTv = giftSubTitleTv;
    this.giftTitleTv = giftTitleTv;
    this.gwpIconInfo = gwpIconInfo;
    this.gwpRecycler = gwpRecycler;
    this.imgGift = imgGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GwpProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GwpProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gwp_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GwpProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order and stop at the first null. The break skips the return,
    // leaving id set to the id that failed.
    missingId: {
      id = R.id.gift_sub_title_tv;
      // findChildViewById returns its result through a generic type, so a view of another class
      // under this id would fail with ClassCastException at this assignment.
      TextViewBrandon giftSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftSubTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_title_tv;
      TextViewBrandon giftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleTv == null) {
        break missingId;
      }

      id = R.id.gwp_icon_info;
      AppCompatImageView gwpIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (gwpIconInfo == null) {
        break missingId;
      }

      id = R.id.gwp_recycler;
      RecyclerView gwpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gwpRecycler == null) {
        break missingId;
      }

      id = R.id.img_gift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails if bind is given a root of another type.
      return new GwpProductLayoutBinding((ConstraintLayout) rootView, giftSubTitleTv, giftTitleTv,
          gwpIconInfo, gwpRecycler, imgGift);
    }
    // Maps the numeric id to its resource name so the NullPointerException message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
