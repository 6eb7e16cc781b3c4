/*
 * Binds the views of the share_fb_template layout to typed fields under a ConstraintLayout root,
 * including an EllipsizeTextView and a MaterialRatingBar from outside libraries. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each required view by id in
 * field order and stops at the first one absent, reporting it by resource name in an exception.
 * Otherwise it hands every view to the private constructor. rootLayout is the root itself rather
 * than a looked-up child, so two fields share that one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.belvarel.soco.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ShareFbTemplateBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot; bind passes this same object to rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView availabilityAppStoreFbIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final AppCompatImageView expertIcon;

  @NonNull
  public final AppCompatImageView expertLogoIv;

  @NonNull
  public final TextView expertRoleTv;

  /**
   * Found by id among the root's descendants, so it is a different ConstraintLayout from rootView
   * and rootLayout.
   */
  @NonNull
  public final ConstraintLayout fbLayout;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView pinkBackIv;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final EllipsizeTextView productReviewTv;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView reviewMsgTv;

  /**
   * A second reference to the root, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView socoLogoFbIv;

  @NonNull
  public final AppCompatImageView strokeBackIv;

  @NonNull
  public final AppCompatImageView userIv;

  /**
   * Only bind calls this, with every argument already found and non-null.
   */
  private ShareFbTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView availabilityAppStoreFbIv, @NonNull AppCompatImageView backIv,
      @NonNull FrameLayout bottomLayout, @NonNull TextView brandNameTv,
      @NonNull AppCompatImageView expertIcon, @NonNull AppCompatImageView expertLogoIv,
      @NonNull TextView expertRoleTv, @NonNull ConstraintLayout fbLayout,
      @NonNull AppCompatImageView logoIv, @NonNull TextView nameTv,
      @NonNull AppCompatImageView pinkBackIv, @NonNull CardView productCard,
      @NonNull AppCompatImageView productIv, @NonNull TextView productNameTv,
      @NonNull EllipsizeTextView productReviewTv, @NonNull CardView profileCard,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView ratingTv,
      @NonNull TextView reviewMsgTv, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView socoLogoFbIv, @NonNull AppCompatImageView strokeBackIv,
      @NonNull AppCompatImageView userIv) {
    this.rootView = rootView;
    this.availabilityAppStoreFbIv = availabilityAppStoreFbIv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.brandNameTv = brandNameTv;
    this.expertIcon = expertIcon;
    this.expertLogoIv = expertLogoIv;
    this.expertRoleTv = expertRoleTv;
    this.fbLayout = fbLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.pinkBackIv = pinkBackIv;
    this.productCard = productCard;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productReviewTv = productReviewTv;
    this.profileCard = profileCard;
    this.ratingBar = ratingBar;
    this.ratingTv = ratingTv;
    this.reviewMsgTv = reviewMsgTv;
    this.rootLayout = rootLayout;
    this.socoLogoFbIv = socoLogoFbIv;
    this.strokeBackIv = strokeBackIv;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFbTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFbTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate would otherwise return the
    // parent instead of this layout's top view. The non-null parent still supplies layout params
    // for the new root.
    View root = inflater.inflate(R.layout.share_fb_template, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFbTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first null, so if both ratingBar and user_iv are
      // absent the exception names ratingBar. findChildViewById searches only below rootView,
      // which is why the root itself is cast further down rather than looked up.
      id = R.id.availability_app_store_fb_iv;
      AppCompatImageView availabilityAppStoreFbIv = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAppStoreFbIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.expert_icon;
      AppCompatImageView expertIcon = ViewBindings.findChildViewById(rootView, id);
      if (expertIcon == null) {
        break missingId;
      }

      id = R.id.expert_logo_iv;
      AppCompatImageView expertLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (expertLogoIv == null) {
        break missingId;
      }

      id = R.id.expert_role_tv;
      TextView expertRoleTv = ViewBindings.findChildViewById(rootView, id);
      if (expertRoleTv == null) {
        break missingId;
      }

      id = R.id.fb_layout;
      ConstraintLayout fbLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbLayout == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pink_back_iv;
      AppCompatImageView pinkBackIv = ViewBindings.findChildViewById(rootView, id);
      if (pinkBackIv == null) {
        break missingId;
      }

      id = R.id.product_card;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_review_tv;
      // findChildViewById takes its return type from this local. If the view with this id is not
      // an EllipsizeTextView, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      EllipsizeTextView productReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (productReviewTv == null) {
        break missingId;
      }

      id = R.id.profile_card;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The same holds here: a view with this id that is not a MaterialRatingBar fails with
      // ClassCastException, not as a missing id.
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_tv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.review_msg_tv;
      TextView reviewMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewMsgTv == null) {
        break missingId;
      }

      // Sits between lookups but leaves id untouched. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.soco_logo_fb_iv;
      AppCompatImageView socoLogoFbIv = ViewBindings.findChildViewById(rootView, id);
      if (socoLogoFbIv == null) {
        break missingId;
      }

      id = R.id.stroke_back_iv;
      AppCompatImageView strokeBackIv = ViewBindings.findChildViewById(rootView, id);
      if (strokeBackIv == null) {
        break missingId;
      }

      id = R.id.user_iv;
      AppCompatImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      // Casts the root again, so rootView and rootLayout end up holding the same object.
      return new ShareFbTemplateBinding((ConstraintLayout) rootView, availabilityAppStoreFbIv,
          backIv, bottomLayout, brandNameTv, expertIcon, expertLogoIv, expertRoleTv, fbLayout,
          logoIv, nameTv, pinkBackIv, productCard, productIv, productNameTv, productReviewTv,
          profileCard, ratingBar, ratingTv, reviewMsgTv, rootLayout, socoLogoFbIv, strokeBackIv,
          userIv);
    }
    // id still names the lookup that failed, and getResourceName expands it into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of these ids fails as soon as bind runs, rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
