/*
 * Binds the benefit_detail_bottom_sheet layout, giving typed access to its voucher, promo, period,
 * minimum-price and code views, a close icon and a WebView. Both inflate overloads create the tree
 * and pass its LinearLayout root to bind. bind looks up every required child by id in a fixed
 * order and constructs the binding only when none is missing. Otherwise it throws with the
 * resource name of the first absent view. The resulting object only holds references; the views
 * remain owned by their hierarchy.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds one final reference per required view. None of them can be null once built, because bind
 * refuses to construct the object otherwise.
 */
public final class BenefitDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeDetail;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextViewBrandon errorVoucherView;

  @NonNull
  public final ImageView imagePer;

  @NonNull
  public final ImageView imagePeriode;

  /**
   * The root itself, not a child: bind casts rootView into this field as well as into rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextViewBrandon minimumPrice;

  @NonNull
  public final TextViewBrandon minimumValue;

  @NonNull
  public final RelativeLayout periodeLayout;

  @NonNull
  public final TextViewBrandon periodeTime;

  @NonNull
  public final TextViewBrandon periodeValue;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoMainLayout;

  @NonNull
  public final TextViewBrandon promoText;

  @NonNull
  public final TextViewBrandon promoValue;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Only stored here; loading any content into this WebView is left to the code that uses the
   * binding.
   */
  @NonNull
  public final WebView termAndCondition;

  @NonNull
  public final TextViewBrandon textTitleForDescription;

  @NonNull
  public final TextViewBrandon voucherBtnText;

  @NonNull
  public final TextViewBrandon voucherName;

  @NonNull
  public final TextViewBrandon voucherOff;

  @NonNull
  public final RelativeLayout vouherCodeLayout;

  /**
   * Takes the root plus 23 view references in field order, one of which is the root again. Only
   * bind calls it, after every lookup has succeeded.
   */
  private BenefitDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeDetail, @NonNull RelativeLayout codeCopy,
      @NonNull RelativeLayout codeLayout, @NonNull TextViewBrandon errorVoucherView,
      @NonNull ImageView imagePer, @NonNull ImageView imagePeriode,
      @NonNull LinearLayout linearLayout, @NonNull TextViewBrandon minimumPrice,
      @NonNull TextViewBrandon minimumValue, @NonNull RelativeLayout periodeLayout,
      @NonNull TextViewBrandon periodeTime, @NonNull TextViewBrandon periodeValue,
      @NonNull ImageView promoImage, @NonNull RelativeLayout promoMainLayout,
      @NonNull TextViewBrandon promoText, @NonNull TextViewBrandon promoValue,
      @NonNull RelativeLayout relativeLayout, @NonNull WebView termAndCondition,
      @NonNull TextViewBrandon textTitleForDescription, @NonNull TextViewBrandon voucherBtnText,
      @NonNull TextViewBrandon voucherName, @NonNull TextViewBrandon voucherOff,
      @NonNull RelativeLayout vouherCodeLayout) {
    this.rootView = rootView;
    this.closeDetail = closeDetail;
    this.codeCopy = codeCopy;
    this.codeLayout = codeLayout;
    this.errorVoucherView = errorVoucherView;
    this.imagePer = imagePer;
    this.imagePeriode = imagePeriode;
    this.linearLayout = linearLayout;
    this.minimumPrice = minimumPrice;
    this.minimumValue = minimumValue;
    this.periodeLayout = periodeLayout;
    this.periodeTime = periodeTime;
    this.periodeValue = periodeValue;
    this.promoImage = promoImage;
    this.promoMainLayout = promoMainLayout;
    this.promoText = promoText;
    this.promoValue = promoValue;
    this.relativeLayout = relativeLayout;
    this.termAndCondition = termAndCondition;
    this.textTitleForDescription = textTitleForDescription;
    this.voucherBtnText = voucherBtnText;
    this.voucherName = voucherName;
    this.voucherOff = voucherOff;
    this.vouherCodeLayout = vouherCodeLayout;
  }

  /**
   * Returns the same LinearLayout that linearLayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the sheet's own root so bind can search beneath it, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.benefit_detail_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitDetailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The 22 lookups run in field order, and the first null jumps straight to the throw. For
    // example, if close_detail and code_copy are found but code_layout is not, id is left as
    // R.id.code_layout and that name appears in the message.
    missingId: {
      id = R.id.close_detail;
      // findChildViewById returns the match cast to the declared variable type. A view with the
      // right id but a different class therefore fails with ClassCastException, not with the
      // missing-view error.
      AppCompatImageView closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.code_copy;
      RelativeLayout codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.error_voucher_view;
      TextViewBrandon errorVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (errorVoucherView == null) {
        break missingId;
      }

      id = R.id.imagePer;
      ImageView imagePer = ViewBindings.findChildViewById(rootView, id);
      if (imagePer == null) {
        break missingId;
      }

      id = R.id.imagePeriode;
      ImageView imagePeriode = ViewBindings.findChildViewById(rootView, id);
      if (imagePeriode == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is reused. A root that is not a LinearLayout
      // throws ClassCastException at this point, before the remaining lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.minimumPrice;
      TextViewBrandon minimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (minimumPrice == null) {
        break missingId;
      }

      id = R.id.minimumValue;
      TextViewBrandon minimumValue = ViewBindings.findChildViewById(rootView, id);
      if (minimumValue == null) {
        break missingId;
      }

      id = R.id.periode_layout;
      RelativeLayout periodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodeLayout == null) {
        break missingId;
      }

      id = R.id.periode_time;
      TextViewBrandon periodeTime = ViewBindings.findChildViewById(rootView, id);
      if (periodeTime == null) {
        break missingId;
      }

      id = R.id.periode_value;
      TextViewBrandon periodeValue = ViewBindings.findChildViewById(rootView, id);
      if (periodeValue == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_main_layout;
      RelativeLayout promoMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoMainLayout == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextViewBrandon promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promo_value;
      TextViewBrandon promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.term_and_condition;
      WebView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.textTitleForDescription;
      TextViewBrandon textTitleForDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTitleForDescription == null) {
        break missingId;
      }

      id = R.id.voucher_btn_text;
      TextViewBrandon voucherBtnText = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtnText == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      TextViewBrandon voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucher_off;
      TextViewBrandon voucherOff = ViewBindings.findChildViewById(rootView, id);
      if (voucherOff == null) {
        break missingId;
      }

      // The id is spelled vouher_code_layout and must match the layout exactly; any other spelling
      // in the layout leaves this lookup null.
      id = R.id.vouher_code_layout;
      RelativeLayout vouherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouherCodeLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. rootView is cast again here and is the same
      // object as linearLayout.
      return new BenefitDetailBottomSheetBinding((LinearLayout) rootView, closeDetail, codeCopy,
          codeLayout, errorVoucherView, imagePer, imagePeriode, linearLayout, minimumPrice,
          minimumValue, periodeLayout, periodeTime, periodeValue, promoImage, promoMainLayout,
          promoText, promoValue, relativeLayout, termAndCondition, textTitleForDescription,
          voucherBtnText, voucherName, voucherOff, vouherCodeLayout);
    }
    // getResourceName gives the full package:type/entry form. For example, if promo_text were
    // missing, the message would end in id/promo_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
