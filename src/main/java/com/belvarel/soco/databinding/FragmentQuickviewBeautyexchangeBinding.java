/*
 * Holds typed references to the views of the fragment_quickview_beautyexchange layout, so callers
 * reach them as fields instead of repeated id lookups. The inflate overloads build the view tree
 * and hand its root to bind. Callers can also call bind directly on a root they already have. bind
 * looks up each required view by id in a fixed order and passes them all to the private
 * constructor, so a returned binding has no null field. If any view is absent, bind throws instead
 * of returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

/**
 * Implementing ViewBinding lets generic fragment or adapter code get the layout root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentQuickviewBeautyexchangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, whose return
   * type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup in bind that returned a
   * non-null view, so it stays non-null for the binding's lifetime.
   */
  @NonNull
  public final ButtonBrandonNew btnAddToBag;

  @NonNull
  public final ButtonBrandonNew btnEarnMore;

  @NonNull
  public final ButtonBrandonNew btnRedeem;

  @NonNull
  public final TextViewBrandon effectivePrice;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageShapeUpDown;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearPoints;

  @NonNull
  public final TextViewPrice priceBeforeDiscount;

  @NonNull
  public final TextViewPrice priceRangeBeforeDiscount;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textBuyFor;

  @NonNull
  public final TextView textCombinationName;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView textSocoPointsMax;

  @NonNull
  public final TextView textTermsConditions;

  @NonNull
  public final TextViewBrandon txtBrand;

  @NonNull
  public final TextViewBrandon txtDescription;

  @NonNull
  public final TextViewBrandon txtProduct;

  @NonNull
  public final TextViewBrandon txtRatingPoint;

  @NonNull
  public final TextViewBrandon txtRatingValue;

  @NonNull
  public final TextViewBrandon txtReadFull;

  private FragmentQuickviewBeautyexchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBrandonNew btnAddToBag, @NonNull ButtonBrandonNew btnEarnMore,
      @NonNull ButtonBrandonNew btnRedeem, @NonNull TextViewBrandon effectivePrice,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imageShapeUpDown, @NonNull ConstraintLayout imgLayout,
      @NonNull AppCompatImageView imgProduct, @NonNull LinearLayout linearExpand,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout linearPoints,
      @NonNull TextViewPrice priceBeforeDiscount, @NonNull TextViewPrice priceRangeBeforeDiscount,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textBuyFor,
      @NonNull TextView textCombinationName, @NonNull TextView textSocoPoints,
      @NonNull TextView textSocoPointsMax, @NonNull TextView textTermsConditions,
      @NonNull TextViewBrandon txtBrand, @NonNull TextViewBrandon txtDescription,
      @NonNull TextViewBrandon txtProduct, @NonNull TextViewBrandon txtRatingPoint,
      @NonNull TextViewBrandon txtRatingValue, @NonNull TextViewBrandon txtReadFull) {
    this.rootView = rootView;
    this.btnAddToBag = btnAddToBag;
    this.btnEarnMore = btnEarnMore;
    this.btnRedeem = btnRedeem;
    this.effectivePrice = effectivePrice;
    this.errorView = errorView;
    this.imageClose = imageClose;
    this.imageShapeUpDown = imageShapeUpDown;
    this.imgLayout = imgLayout;
    this.imgProduct = imgProduct;
    this.linearExpand = linearExpand;
    this.linearHeader = linearHeader;
    this.linearPoints = linearPoints;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.priceRangeBeforeDiscount = priceRangeBeforeDiscount;
    this.ratingBar = ratingBar;
    this.textBuyFor = textBuyFor;
    this.textCombinationName = textCombinationName;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsMax = textSocoPointsMax;
    this.textTermsConditions = textTermsConditions;
    this.txtBrand = txtBrand;
    this.txtDescription = txtDescription;
    this.txtProduct = txtProduct;
    this.txtRatingPoint = txtRatingPoint;
    this.txtRatingValue = txtRatingValue;
    this.txtReadFull = txtReadFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickviewBeautyexchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes get no layout params from a
    // container. Use the three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickviewBeautyexchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes become layout params for that
    // container. Attaching is always false here because with true LayoutInflater returns the
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_quickview_beautyexchange, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickviewBeautyexchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // In this labeled block each step stores the id before its lookup, so when a lookup returns
    // null the break leaves id naming that view. For example, if btn_redeem is absent, id holds
    // R.id.btn_redeem, the two button lookups before it have succeeded, and no later view is
    // looked up.
    missingId: {
      id = R.id.btn_add_to_bag;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches. The null check turns that into the error path below.
      ButtonBrandonNew btnAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBag == null) {
        break missingId;
      }

      id = R.id.btn_earn_more;
      ButtonBrandonNew btnEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnMore == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      ButtonBrandonNew btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.effective_price;
      TextViewBrandon effectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (effectivePrice == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_shape_up_down;
      AppCompatImageView imageShapeUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imageShapeUpDown == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_product;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linear_expand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.linear_points;
      LinearLayout linearPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearPoints == null) {
        break missingId;
      }

      id = R.id.price_before_discount;
      TextViewPrice priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.priceRangeBeforeDiscount;
      TextViewPrice priceRangeBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_buy_for;
      TextView textBuyFor = ViewBindings.findChildViewById(rootView, id);
      if (textBuyFor == null) {
        break missingId;
      }

      id = R.id.text_combination_name;
      TextView textCombinationName = ViewBindings.findChildViewById(rootView, id);
      if (textCombinationName == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_soco_points_max;
      TextView textSocoPointsMax = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsMax == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions;
      TextView textTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditions == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextViewBrandon txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextViewBrandon txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_rating_point;
      TextViewBrandon txtRatingPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingPoint == null) {
        break missingId;
      }

      id = R.id.txt_rating_value;
      TextViewBrandon txtRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingValue == null) {
        break missingId;
      }

      id = R.id.txt_read_full;
      TextViewBrandon txtReadFull = ViewBindings.findChildViewById(rootView, id);
      if (txtReadFull == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root itself to be a
      // RelativeLayout; any other root type fails here with a ClassCastException rather than the
      // missing-view error.
      return new FragmentQuickviewBeautyexchangeBinding((RelativeLayout) rootView, btnAddToBag,
          btnEarnMore, btnRedeem, effectivePrice, errorView, imageClose, imageShapeUpDown,
          imgLayout, imgProduct, linearExpand, linearHeader, linearPoints, priceBeforeDiscount,
          priceRangeBeforeDiscount, ratingBar, textBuyFor, textCombinationName, textSocoPoints,
          textSocoPointsMax, textTermsConditions, txtBrand, txtDescription, txtProduct,
          txtRatingPoint, txtRatingValue, txtReadFull);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:id/entry, such as one ending in id/txt_brand, so the message names the view instead
    // of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks a required view, callers see this NullPointerException, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
