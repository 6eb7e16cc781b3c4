/*
 * Binds the pnr_benefit_view layout, rooted in a LinearLayout, to typed fields: four
 * RecyclerViews, two image views, a CardView and two TextViewBrandon views. inflate creates the
 * view tree and hands its root to bind. bind finds each child by ID in a fixed order and either
 * builds the binding with all nine views set or throws, naming the first ID it could not find.
 * Callers reach the views through the public fields and the whole tree through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PnrBenefitViewBinding implements ViewBinding {
  /**
   * Private, so the tree is reached only through getRoot. Its type follows from the cast in bind,
   * which fails with ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSeeAllBenefit and tvMsg are typed TextViewBrandon, so each lookup result is cast to that
   * class. A view with the right ID but a different class fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final TextViewBrandon btnSeeAllBenefit;

  @NonNull
  public final CardView cardBxchnge;

  @NonNull
  public final RecyclerView currentBenefitList;

  @NonNull
  public final RecyclerView currentVoucherList;

  @NonNull
  public final AppCompatImageView imageBanner;

  @NonNull
  public final ImageView imageBeautyStarBenefit;

  @NonNull
  public final RecyclerView nextBenefitList;

  @NonNull
  public final RecyclerView nextVoucherList;

  @NonNull
  public final TextViewBrandon tvMsg;

  private PnrBenefitViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon btnSeeAllBenefit, @NonNull CardView cardBxchnge,
      @NonNull RecyclerView currentBenefitList, @NonNull RecyclerView currentVoucherList,
      @NonNull AppCompatImageView imageBanner, @NonNull ImageView imageBeautyStarBenefit,
      @NonNull RecyclerView nextBenefitList, @NonNull RecyclerView nextVoucherList,
      @NonNull TextViewBrandon tvMsg) {
    this.rootView = rootView;
    this.btnSeeAllBenefit = btnSeeAllBenefit;
    this.cardBxchnge = cardBxchnge;
    this.currentBenefitList = currentBenefitList;
    this.currentVoucherList = currentVoucherList;
    this.imageBanner = imageBanner;
    this.imageBeautyStarBenefit = imageBeautyStarBenefit;
    this.nextBenefitList = nextBenefitList;
    this.nextVoucherList = nextVoucherList;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnrBenefitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnrBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own LinearLayout, not parent;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.pnr_benefit_view, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnrBenefitViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Nine lookups run in field order and the first failure stops the rest. For example, with
      // cardBxchnge absent, id is R.id.cardBxchnge and the seven later views are never searched.
      id = R.id.btnSeeAllBenefit;
      TextViewBrandon btnSeeAllBenefit = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllBenefit == null) {
        break missingId;
      }

      id = R.id.cardBxchnge;
      CardView cardBxchnge = ViewBindings.findChildViewById(rootView, id);
      if (cardBxchnge == null) {
        break missingId;
      }

      id = R.id.currentBenefitList;
      RecyclerView currentBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (currentBenefitList == null) {
        break missingId;
      }

      id = R.id.currentVoucherList;
      RecyclerView currentVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (currentVoucherList == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      AppCompatImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageBeautyStarBenefit;
      ImageView imageBeautyStarBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyStarBenefit == null) {
        break missingId;
      }

      id = R.id.nextBenefitList;
      RecyclerView nextBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (nextBenefitList == null) {
        break missingId;
      }

      id = R.id.nextVoucherList;
      RecyclerView nextVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (nextVoucherList == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewBrandon tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Only reached when all nine views were found, so no public field is ever null.
      return new PnrBenefitViewBinding((LinearLayout) rootView, btnSeeAllBenefit, cardBxchnge,
          currentBenefitList, currentVoucherList, imageBanner, imageBeautyStarBenefit,
          nextBenefitList, nextVoucherList, tvMsg);
    }
    // Turns the saved ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
