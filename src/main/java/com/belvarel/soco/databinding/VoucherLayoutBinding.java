/*
 * Gives typed access to the views of the voucher_layout layout, so callers reach each widget
 * without their own lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required child by id, stops at the first one that is absent
 * and throws with that id's name; otherwise it passes every view to the private constructor. The
 * root must be a LinearLayout, and it is exposed both through getRoot and through the linearLayout
 * field. All fields are final and set once, so a binding stays tied to the single tree it was
 * built from.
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherLayoutBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it, and it is the same
   * object stored in linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id close_detail; the field names below do not always match their ids.
   */
  @NonNull
  public final AppCompatImageView closeDetail;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imagePer;

  @NonNull
  public final ImageView imagePeriode;

  /**
   * Not looked up by id: bind stores the root itself here, so this always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from the id min_price, and minimumValue below from min_value.
   */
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

  /**
   * Bound from the id promoMain.
   */
  @NonNull
  public final RelativeLayout promoMainLayout;

  @NonNull
  public final TextViewBrandon promoText;

  @NonNull
  public final TextViewBrandon promoValue;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The view under the id termAndCondition must be a WebView; the lookup only returns it as one.
   */
  @NonNull
  public final WebView termAndCondition;

  @NonNull
  public final TextViewBrandon textTitleForDescription;

  @NonNull
  public final TextViewBrandon tvDescription;

  @NonNull
  public final TextViewBrandon tvMore;

  @NonNull
  public final TextViewBrandon voucherName;

  @NonNull
  public final TextViewBrandon voucherOff;

  /**
   * Bound from the id vouherCode.
   */
  @NonNull
  public final RelativeLayout vouherCodeLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling this.
   */
  private VoucherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeDetail, @NonNull RelativeLayout codeLayout,
      @NonNull ErrorView errorView, @NonNull ImageView imagePer, @NonNull ImageView imagePeriode,
      @NonNull LinearLayout linearLayout, @NonNull TextViewBrandon minimumPrice,
      @NonNull TextViewBrandon minimumValue, @NonNull RelativeLayout periodeLayout,
      @NonNull TextViewBrandon periodeTime, @NonNull TextViewBrandon periodeValue,
      @NonNull ImageView promoImage, @NonNull RelativeLayout promoMainLayout,
      @NonNull TextViewBrandon promoText, @NonNull TextViewBrandon promoValue,
      @NonNull RelativeLayout relativeLayout, @NonNull WebView termAndCondition,
      @NonNull TextViewBrandon textTitleForDescription, @NonNull TextViewBrandon tvDescription,
      @NonNull TextViewBrandon tvMore, @NonNull TextViewBrandon voucherName,
      @NonNull TextViewBrandon voucherOff, @NonNull RelativeLayout vouherCodeLayout) {
    this.rootView = rootView;
    this.closeDetail = closeDetail;
    this.codeLayout = codeLayout;
    this.errorView = errorView;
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
    this.tvDescription = tvDescription;
    this.tvMore = tvMore;
    this.voucherName = voucherName;
    this.voucherOff = voucherOff;
    this.vouherCodeLayout = vouherCodeLayout;
  }

  /**
   * Returns the view bind was called with, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.voucher_layout, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths run the checks in bind, so a layout missing a required id fails at
    // inflation time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static VoucherLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that came
    // back null, and later steps never run. For example, if close_detail and codeLayout are found
    // but errorView is not, the block exits with id equal to R.id.errorView. When several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.close_detail;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id.
      AppCompatImageView closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      // The root is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.min_price;
      TextViewBrandon minimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (minimumPrice == null) {
        break missingId;
      }

      id = R.id.min_value;
      TextViewBrandon minimumValue = ViewBindings.findChildViewById(rootView, id);
      if (minimumValue == null) {
        break missingId;
      }

      id = R.id.periodeLayout;
      RelativeLayout periodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodeLayout == null) {
        break missingId;
      }

      id = R.id.periodeTime;
      TextViewBrandon periodeTime = ViewBindings.findChildViewById(rootView, id);
      if (periodeTime == null) {
        break missingId;
      }

      id = R.id.periodeValue;
      TextViewBrandon periodeValue = ViewBindings.findChildViewById(rootView, id);
      if (periodeValue == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoMain;
      RelativeLayout promoMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoMainLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextViewBrandon promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promoValue;
      TextViewBrandon promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.termAndCondition;
      WebView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.textTitleForDescription;
      TextViewBrandon textTitleForDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTitleForDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewBrandon tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextViewBrandon tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.voucherName;
      TextViewBrandon voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucherOff;
      TextViewBrandon voucherOff = ViewBindings.findChildViewById(rootView, id);
      if (voucherOff == null) {
        break missingId;
      }

      id = R.id.vouherCode;
      RelativeLayout vouherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouherCodeLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned a view. The root is cast again for the
      // rootView field and is the same object as linearLayout.
      return new VoucherLayoutBinding((LinearLayout) rootView, closeDetail, codeLayout, errorView,
          imagePer, imagePeriode, linearLayout, minimumPrice, minimumValue, periodeLayout,
          periodeTime, periodeValue, promoImage, promoMainLayout, promoText, promoValue,
          relativeLayout, termAndCondition, textTitleForDescription, tvDescription, tvMore,
          voucherName, voucherOff, vouherCodeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
