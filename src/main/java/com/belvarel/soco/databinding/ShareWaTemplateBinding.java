/*
 * Wraps the views of the share_wa_template layout in one holder with a typed final field for each
 * child. The holder follows the same path as the insta template: inflate creates the view tree,
 * bind finds every required child, and the private constructor stores them. The two differ in
 * which view is the root: here rootLayout is the root itself, and wa_layout is a child. A failed
 * lookup throws, naming the first id that was not found.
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
 * All fields are filled once in the constructor and never change. Each one refers to a view inside
 * the tree returned by getRoot.
 */
public final class ShareWaTemplateBinding implements ViewBinding {
  /**
   * Same object as the rootLayout field, since bind fills both with the root view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView availabilityAppStoreWaIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView checkoutAppWaTv;

  @NonNull
  public final AppCompatImageView expertIcon;

  @NonNull
  public final AppCompatImageView expertLogoIv;

  @NonNull
  public final TextView expertRoleTv;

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

  /**
   * Not found by id: bind sets this to the root view cast to ConstraintLayout, unlike the insta
   * template, where rootLayout is a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView strokeBackIv;

  @NonNull
  public final AppCompatImageView userIv;

  /**
   * The child found under the id wa_layout, in the place where the insta template has
   * insta_layout.
   */
  @NonNull
  public final ConstraintLayout waLayout;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private ShareWaTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView availabilityAppStoreWaIv, @NonNull AppCompatImageView backIv,
      @NonNull FrameLayout bottomLayout, @NonNull TextView brandNameTv,
      @NonNull TextView checkoutAppWaTv, @NonNull AppCompatImageView expertIcon,
      @NonNull AppCompatImageView expertLogoIv, @NonNull TextView expertRoleTv,
      @NonNull AppCompatImageView logoIv, @NonNull TextView nameTv,
      @NonNull AppCompatImageView pinkBackIv, @NonNull CardView productCard,
      @NonNull AppCompatImageView productIv, @NonNull TextView productNameTv,
      @NonNull EllipsizeTextView productReviewTv, @NonNull CardView profileCard,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView ratingTv,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView strokeBackIv,
      @NonNull AppCompatImageView userIv, @NonNull ConstraintLayout waLayout) {
    this.rootView = rootView;
    this.availabilityAppStoreWaIv = availabilityAppStoreWaIv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.brandNameTv = brandNameTv;
    this.checkoutAppWaTv = checkoutAppWaTv;
    this.expertIcon = expertIcon;
    this.expertLogoIv = expertLogoIv;
    this.expertRoleTv = expertRoleTv;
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
    this.rootLayout = rootLayout;
    this.strokeBackIv = strokeBackIv;
    this.userIv = userIv;
    this.waLayout = waLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the outermost view of the template, which is also what rootLayout holds.
    return rootView;
  }

  /**
   * With no parent, the inflated root has no layout params until the caller adds it to a
   * container.
   */
  @NonNull
  public static ShareWaTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads pass through here: the layout is inflated, added to the parent if asked, then
   * bound.
   */
  @NonNull
  public static ShareWaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets it supply layout params, and the
    // returned view is then the template root rather than the parent.
    View root = inflater.inflate(R.layout.share_wa_template, parent, false);
    // The root is added by hand after inflation, so bind always receives the template root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding this layout's children, or the cast or a
   * lookup fails.
   */
  @NonNull
  public static ShareWaTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error code. The id
    // variable then holds the id of the lookup that failed.
    missingId: {
      // Ids are checked one by one in alphabetical order of field name, and the first missing view
      // stops the search.
      id = R.id.availability_app_store_wa_iv;
      AppCompatImageView availabilityAppStoreWaIv = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAppStoreWaIv == null) {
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

      id = R.id.checkout_app_wa_tv;
      TextView checkoutAppWaTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAppWaTv == null) {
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

      // The root cannot be found by findChildViewById, which searches only beneath the root, so it
      // is cast directly.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.wa_layout;
      ConstraintLayout waLayout = ViewBindings.findChildViewById(rootView, id);
      if (waLayout == null) {
        break missingId;
      }

      // Runs only after all 22 child lookups succeed.
      return new ShareWaTemplateBinding((ConstraintLayout) rootView, availabilityAppStoreWaIv,
          backIv, bottomLayout, brandNameTv, checkoutAppWaTv, expertIcon, expertLogoIv,
          expertRoleTv, logoIv, nameTv, pinkBackIv, productCard, productIv, productNameTv,
          productReviewTv, profileCard, ratingBar, ratingTv, rootLayout, strokeBackIv, userIv,
          waLayout);
    }
    // Converts the failed id into a readable resource name such as com.belvarel.soco:id/wa_layout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, rather than letting a null field fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
