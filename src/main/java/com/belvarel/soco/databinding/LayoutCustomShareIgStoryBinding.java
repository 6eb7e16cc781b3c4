/*
 * Gives typed references to the twenty required children of the Instagram-story share layout, plus
 * its root. The inflate overloads inflate R.layout.layout_custom_share_ig_story, optionally attach
 * it, then defer to bind. bind looks up the IDs in a fixed order, stops at the first miss and
 * throws, and otherwise builds the instance through the private constructor. The fields are final,
 * so a view swapped into the layout later is not reflected here.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutCustomShareIgStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appInfoCard;

  @NonNull
  public final AppCompatImageView availabilityAppStoreIv;

  /**
   * Held as a plain View, so any view class under this ID passes; the typed fields instead get a
   * ClassCastException at assignment if the layout uses a different class.
   */
  @NonNull
  public final View bias;

  @NonNull
  public final TextViewBrandon brandNameTv;

  @NonNull
  public final TextViewBrandon checkoutAppTv;

  @NonNull
  public final ImageView imgBeautyLevel;

  /**
   * Looked up by its own ID like the other children, so it is separate from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutShareCl;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final TextViewBrandon productNameTv;

  /**
   * The lookup result is cast to the materialratingbar library's MaterialRatingBar, so the layout
   * must use that class under this ID.
   */
  @NonNull
  public final MaterialRatingBar productRatingBar;

  @NonNull
  public final TextView productRatingTv;

  @NonNull
  public final TextView productReviewTv;

  @NonNull
  public final TextView readMoreInSoco;

  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final TextView sharePengalamanmuTv;

  @NonNull
  public final AppCompatImageView socoLogoIv;

  @NonNull
  public final AppCompatImageView socoReviewHeader;

  @NonNull
  public final AppCompatImageView userIv;

  @NonNull
  public final TextViewBrandon userLevelIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every argument was
   * checked for null first.
   */
  private LayoutCustomShareIgStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appInfoCard, @NonNull AppCompatImageView availabilityAppStoreIv,
      @NonNull View bias, @NonNull TextViewBrandon brandNameTv,
      @NonNull TextViewBrandon checkoutAppTv, @NonNull ImageView imgBeautyLevel,
      @NonNull ConstraintLayout layoutShareCl, @NonNull AppCompatImageView productIv,
      @NonNull TextViewBrandon productNameTv, @NonNull MaterialRatingBar productRatingBar,
      @NonNull TextView productRatingTv, @NonNull TextView productReviewTv,
      @NonNull TextView readMoreInSoco, @NonNull CardView reviewCard,
      @NonNull TextView sharePengalamanmuTv, @NonNull AppCompatImageView socoLogoIv,
      @NonNull AppCompatImageView socoReviewHeader, @NonNull AppCompatImageView userIv,
      @NonNull TextViewBrandon userLevelIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.appInfoCard = appInfoCard;
    this.availabilityAppStoreIv = availabilityAppStoreIv;
    this.bias = bias;
    this.brandNameTv = brandNameTv;
    this.checkoutAppTv = checkoutAppTv;
    this.imgBeautyLevel = imgBeautyLevel;
    this.layoutShareCl = layoutShareCl;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productRatingBar = productRatingBar;
    this.productRatingTv = productRatingTv;
    this.productReviewTv = productReviewTv;
    this.readMoreInSoco = readMoreInSoco;
    this.reviewCard = reviewCard;
    this.sharePengalamanmuTv = sharePengalamanmuTv;
    this.socoLogoIv = socoLogoIv;
    this.socoReviewHeader = socoReviewHeader;
    this.userIv = userIv;
    this.userLevelIv = userLevelIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomShareIgStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomShareIgStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_custom_share_ig_story, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomShareIgStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any lookup below skips the constructor call and lands on the error path with id
    // set to the missing view's ID.
    missingId: {
      id = R.id.app_info_card;
      // Lookups run in this fixed order, which decides which ID is reported when several are
      // missing.
      FrameLayout appInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (appInfoCard == null) {
        break missingId;
      }

      id = R.id.availability_app_store_iv;
      AppCompatImageView availabilityAppStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAppStoreIv == null) {
        break missingId;
      }

      id = R.id.bias;
      View bias = ViewBindings.findChildViewById(rootView, id);
      if (bias == null) {
        break missingId;
      }

      id = R.id.brand_name_tv;
      TextViewBrandon brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.checkout_app_tv;
      TextViewBrandon checkoutAppTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAppTv == null) {
        break missingId;
      }

      id = R.id.img_beauty_level;
      ImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.layout_share_cl;
      ConstraintLayout layoutShareCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCl == null) {
        break missingId;
      }

      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextViewBrandon productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_rating_bar;
      MaterialRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.product_rating_tv;
      TextView productRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (productRatingTv == null) {
        break missingId;
      }

      id = R.id.product_review_tv;
      TextView productReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (productReviewTv == null) {
        break missingId;
      }

      id = R.id.read_more_in_soco;
      TextView readMoreInSoco = ViewBindings.findChildViewById(rootView, id);
      if (readMoreInSoco == null) {
        break missingId;
      }

      id = R.id.review_card;
      CardView reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }

      id = R.id.share_pengalamanmu_tv;
      TextView sharePengalamanmuTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePengalamanmuTv == null) {
        break missingId;
      }

      id = R.id.soco_logo_iv;
      AppCompatImageView socoLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (socoLogoIv == null) {
        break missingId;
      }

      id = R.id.soco_review_header;
      AppCompatImageView socoReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (socoReviewHeader == null) {
        break missingId;
      }

      id = R.id.user_iv;
      AppCompatImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_level_iv;
      TextViewBrandon userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast can still fail if the passed root
      // is not a ConstraintLayout.
      return new LayoutCustomShareIgStoryBinding((ConstraintLayout) rootView, appInfoCard,
          availabilityAppStoreIv, bias, brandNameTv, checkoutAppTv, imgBeautyLevel, layoutShareCl,
          productIv, productNameTv, productRatingBar, productRatingTv, productReviewTv,
          readMoreInSoco, reviewCard, sharePengalamanmuTv, socoLogoIv, socoReviewHeader, userIv,
          userLevelIv, userNameTv);
    }
    // Turns the numeric id into its full package:id/name form for the message; if review_card were
    // the first missing view, the message would end with its id/review_card name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
