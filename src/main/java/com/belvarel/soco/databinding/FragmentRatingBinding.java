/*
 * Holds typed references to the views of the fragment_rating layout, whose root is a
 * NestedScrollView, along with a nested binding for the layout found under
 * coach_mark_write_rating. The inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on an existing root. bind looks up each required view in a fixed
 * order and wraps the included root with ActivityCoachWriteRatingBinding.bind. Only after all
 * lookups succeed does it call the private constructor. A missing required view makes bind throw,
 * naming the first absent one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.HighlyRecommendedRatingView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Holds a binding object, not a View. The view found under coach_mark_write_rating is wrapped by
   * ActivityCoachWriteRatingBinding.bind, so its own child views are reached through this field.
   */
  @NonNull
  public final ActivityCoachWriteRatingBinding coachMarkWriteRating;

  @NonNull
  public final LinearLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintProductCard;

  @NonNull
  public final ConstraintLayout editLlayout;

  @NonNull
  public final HighlyRecommendedRatingView highlyRecommendedView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LinearLayout llFreebiesActivityReview;

  @NonNull
  public final RecyclerView recyclerRating;

  @NonNull
  public final TextViewBrandon textChangeProduct;

  @NonNull
  public final TextViewBrandon textDuration;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textProductDesc;

  @NonNull
  public final TextViewBrandon textProductName;

  @NonNull
  public final TextViewBrandon textProductSubDes;

  @NonNull
  public final TextViewBrandon trustedReview;

  /**
   * Private so that only bind creates instances, and only once every required view and the nested
   * binding exist.
   */
  private FragmentRatingBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonNext,
      @NonNull ActivityCoachWriteRatingBinding coachMarkWriteRating,
      @NonNull LinearLayout constraintMain, @NonNull ConstraintLayout constraintProductCard,
      @NonNull ConstraintLayout editLlayout,
      @NonNull HighlyRecommendedRatingView highlyRecommendedView, @NonNull ImageView imageProduct,
      @NonNull LinearLayout llFreebiesActivityReview, @NonNull RecyclerView recyclerRating,
      @NonNull TextViewBrandon textChangeProduct, @NonNull TextViewBrandon textDuration,
      @NonNull TextViewBrandon textHeading, @NonNull TextViewBrandon textProductDesc,
      @NonNull TextViewBrandon textProductName, @NonNull TextViewBrandon textProductSubDes,
      @NonNull TextViewBrandon trustedReview) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.coachMarkWriteRating = coachMarkWriteRating;
    this.constraintMain = constraintMain;
    this.constraintProductCard = constraintProductCard;
    this.editLlayout = editLlayout;
    this.highlyRecommendedView = highlyRecommendedView;
    this.imageProduct = imageProduct;
    this.llFreebiesActivityReview = llFreebiesActivityReview;
    this.recyclerRating = recyclerRating;
    this.textChangeProduct = textChangeProduct;
    this.textDuration = textDuration;
    this.textHeading = textHeading;
    this.textProductDesc = textProductDesc;
    this.textProductName = textProductName;
    this.textProductSubDes = textProductSubDes;
    this.trustedReview = trustedReview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so LayoutInflater returns the layout root, which bind needs, rather
    // than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so on a break id names the first missing view. For
    // example, if edit_llayout is absent, the message names it and the lookups from
    // highly_recommended_view onward never run.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.coach_mark_write_rating;
      // Typed as a plain View because it only serves as the root handed to the nested binding. If
      // it is absent, the null check still reports coach_mark_write_rating by its id.
      View coachMarkWriteRating = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkWriteRating == null) {
        break missingId;
      }
      // Built before the remaining lookups. It reads views inside the included root, and its
      // behaviour when one of those is missing comes from ActivityCoachWriteRatingBinding.bind,
      // not from this method's id tracking.
      ActivityCoachWriteRatingBinding binding_coachMarkWriteRating = ActivityCoachWriteRatingBinding.bind(coachMarkWriteRating);

      id = R.id.constraint_main;
      LinearLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.constraint_product_card;
      ConstraintLayout constraintProductCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductCard == null) {
        break missingId;
      }

      id = R.id.edit_llayout;
      ConstraintLayout editLlayout = ViewBindings.findChildViewById(rootView, id);
      if (editLlayout == null) {
        break missingId;
      }

      id = R.id.highly_recommended_view;
      HighlyRecommendedRatingView highlyRecommendedView = ViewBindings.findChildViewById(rootView, id);
      if (highlyRecommendedView == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.ll_freebies_activity_review;
      LinearLayout llFreebiesActivityReview = ViewBindings.findChildViewById(rootView, id);
      if (llFreebiesActivityReview == null) {
        break missingId;
      }

      id = R.id.recycler_rating;
      RecyclerView recyclerRating = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRating == null) {
        break missingId;
      }

      id = R.id.text_change_product;
      TextViewBrandon textChangeProduct = ViewBindings.findChildViewById(rootView, id);
      if (textChangeProduct == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextViewBrandon textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_product_desc;
      TextViewBrandon textProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textProductDesc == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextViewBrandon textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_sub_des;
      TextViewBrandon textProductSubDes = ViewBindings.findChildViewById(rootView, id);
      if (textProductSubDes == null) {
        break missingId;
      }

      id = R.id.trusted_review;
      TextViewBrandon trustedReview = ViewBindings.findChildViewById(rootView, id);
      if (trustedReview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // NestedScrollView, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new FragmentRatingBinding((NestedScrollView) rootView, buttonNext,
          binding_coachMarkWriteRating, constraintMain, constraintProductCard, editLlayout,
          highlyRecommendedView, imageProduct, llFreebiesActivityReview, recyclerRating,
          textChangeProduct, textDuration, textHeading, textProductDesc, textProductName,
          textProductSubDes, trustedReview);
    }
    // Runs only after a break. The numeric id is turned into its package:id/entry name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
