/*
 * Wraps the views of the share_insta_template layout in one holder, so callers reach each child
 * through a typed final field instead of searching for it by id. Both inflate overloads end in
 * bind, which looks up every required child by id and then passes the views to the private
 * constructor. The constructor only stores them. bind either returns a holder with every field
 * filled or throws, naming the first id it could not find. No state is shared beyond the view tree
 * itself, and a binding is fixed once it is built.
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

/**
 * Each public field points into the same view tree that getRoot returns, so changing a field's
 * view changes what that tree draws.
 */
public final class ShareInstaTemplateBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; the binding holds no copy of it. The mainLayout field
   * points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView availabilityAppStoreIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView checkoutAppTv;

  @NonNull
  public final AppCompatImageView expertIcon;

  @NonNull
  public final AppCompatImageView expertLogoIv;

  @NonNull
  public final TextView expertRoleTv;

  @NonNull
  public final ConstraintLayout instaLayout;

  @NonNull
  public final AppCompatImageView logoIv;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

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
   * Unlike in the wa template, this is a child found by the id root_layout, not the outermost
   * view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView socoLogoIv;

  @NonNull
  public final AppCompatImageView strokeBackIv;

  @NonNull
  public final AppCompatImageView userIv;

  /**
   * Private, so bind is the only way to build one; by the time it runs, bind has checked that
   * every lookup returned a view.
   */
  private ShareInstaTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView availabilityAppStoreIv, @NonNull AppCompatImageView backIv,
      @NonNull FrameLayout bottomLayout, @NonNull TextView brandNameTv,
      @NonNull TextView checkoutAppTv, @NonNull AppCompatImageView expertIcon,
      @NonNull AppCompatImageView expertLogoIv, @NonNull TextView expertRoleTv,
      @NonNull ConstraintLayout instaLayout, @NonNull AppCompatImageView logoIv,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nameTv,
      @NonNull AppCompatImageView pinkBackIv, @NonNull CardView productCard,
      @NonNull AppCompatImageView productIv, @NonNull TextView productNameTv,
      @NonNull EllipsizeTextView productReviewTv, @NonNull CardView profileCard,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView ratingTv,
      @NonNull TextView reviewMsgTv, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView socoLogoIv, @NonNull AppCompatImageView strokeBackIv,
      @NonNull AppCompatImageView userIv) {
    this.rootView = rootView;
    this.availabilityAppStoreIv = availabilityAppStoreIv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.brandNameTv = brandNameTv;
    this.checkoutAppTv = checkoutAppTv;
    this.expertIcon = expertIcon;
    this.expertLogoIv = expertLogoIv;
    this.expertRoleTv = expertRoleTv;
    this.instaLayout = instaLayout;
    this.logoIv = logoIv;
    this.mainLayout = mainLayout;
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
    this.socoLogoIv = socoLogoIv;
    this.strokeBackIv = strokeBackIv;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view, the one to add to a window or draw when the whole template is
    // needed.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ShareInstaTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both overloads: builds the view tree from the layout resource, then hands it
   * to bind for the child lookups.
   */
  @NonNull
  public static ShareInstaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attaching, so that it supplies the layout params for the
    // root; attaching is kept out of this call so the root view, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.share_insta_template, parent, false);
    // Attaching happens only after inflation, so bind receives the template root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout, for example one inflated
   * elsewhere. The view must be a ConstraintLayout, or the casts below fail.
   */
  @NonNull
  public static ShareInstaTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below. The id
    // variable still holds the id that was just tried, which is how the message names the missing
    // view.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // error names the first one in that order. For example, with both back_iv and user_iv
      // absent, only back_iv is reported.
      id = R.id.availability_app_store_iv;
      AppCompatImageView availabilityAppStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAppStoreIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.checkout_app_tv;
      TextView checkoutAppTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAppTv == null) {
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

      id = R.id.insta_layout;
      ConstraintLayout instaLayout = ViewBindings.findChildViewById(rootView, id);
      if (instaLayout == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, since findChildViewById looks only
      // through the root's descendants.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.soco_logo_iv;
      AppCompatImageView socoLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (socoLogoIv == null) {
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

      // Reached only when all 24 lookups succeed, so every argument passed here is non-null.
      return new ShareInstaTemplateBinding((ConstraintLayout) rootView, availabilityAppStoreIv,
          backIv, bottomLayout, brandNameTv, checkoutAppTv, expertIcon, expertLogoIv, expertRoleTv,
          instaLayout, logoIv, mainLayout, nameTv, pinkBackIv, productCard, productIv, productNameTv,
          productReviewTv, profileCard, ratingBar, ratingTv, reviewMsgTv, rootLayout, socoLogoIv,
          strokeBackIv, userIv);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // example com.belvarel.soco:id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on the first missing view, so a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
