/*
 * Binds the views of the itemview_promo_detail layout, whose root must be a CardView, to typed
 * final fields. These include a WebView and a ButtonBrandonNew as well as plain and
 * TextViewBrandon text views. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks up seventeen child views by id in field order and either passes them all to the
 * private constructor or throws an exception naming the first one missing. Holding an instance
 * therefore means every field refers to a view found in the layout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Each field is final and set once by the constructor, so it keeps pointing at the same view
 * object for the life of the binding.
 */
public final class ItemviewPromoDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ButtonBrandonNew copyCode;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final RelativeLayout ivTimerView;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Declared as WebView, so the view with id promoVnDetailData must be a WebView or a subclass for
   * bind to succeed; this binding only holds the reference and loads nothing into it.
   */
  @NonNull
  public final WebView promoVnDetailData;

  @NonNull
  public final TextView termAndConditionTv;

  @NonNull
  public final TextViewBrandon tvPromoDesc;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextViewBrandon tvSeeMore;

  @NonNull
  public final TextViewBrandon tvValidTxt;

  @NonNull
  public final View vnPromoView;

  @NonNull
  public final TextViewBrandon voucherCode;

  @NonNull
  public final RelativeLayout voucherCodeLayout;

  @NonNull
  public final TextViewBrandon voucherCodeValue;

  /**
   * Private and called only from bind, with views that passed the null checks; the arguments map
   * one to one onto the fields of the same name.
   */
  private ItemviewPromoDetailBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ButtonBrandonNew copyCode,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPromo, @NonNull ImageView ivTimer,
      @NonNull RelativeLayout ivTimerView, @NonNull ConstraintLayout parentLayout,
      @NonNull WebView promoVnDetailData, @NonNull TextView termAndConditionTv,
      @NonNull TextViewBrandon tvPromoDesc, @NonNull TextView tvPromoName,
      @NonNull TextViewBrandon tvSeeMore, @NonNull TextViewBrandon tvValidTxt,
      @NonNull View vnPromoView, @NonNull TextViewBrandon voucherCode,
      @NonNull RelativeLayout voucherCodeLayout, @NonNull TextViewBrandon voucherCodeValue) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.copyCode = copyCode;
    this.ivArrow = ivArrow;
    this.ivPromo = ivPromo;
    this.ivTimer = ivTimer;
    this.ivTimerView = ivTimerView;
    this.parentLayout = parentLayout;
    this.promoVnDetailData = promoVnDetailData;
    this.termAndConditionTv = termAndConditionTv;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoName = tvPromoName;
    this.tvSeeMore = tvSeeMore;
    this.tvValidTxt = tvValidTxt;
    this.vnPromoView = vnPromoView;
    this.voucherCode = voucherCode;
    this.voucherCodeLayout = voucherCodeLayout;
    this.voucherCodeValue = voucherCodeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root that bind needs, while
    // a non-null parent still shapes the root's layout params. Attaching is then done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding's root and the view added to parent are the same
    // object.
    return bind(root);
  }

  @NonNull
  public static ItemviewPromoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copyCode;
      ButtonBrandonNew copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_timer_view;
      RelativeLayout ivTimerView = ViewBindings.findChildViewById(rootView, id);
      if (ivTimerView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.promoVnDetailData;
      // The declared type is checked when the result is assigned, so a view with this id that is
      // not a WebView throws ClassCastException here, instead of breaking to the missing-id path.
      WebView promoVnDetailData = ViewBindings.findChildViewById(rootView, id);
      if (promoVnDetailData == null) {
        break missingId;
      }

      id = R.id.termAndConditionTv;
      TextView termAndConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionTv == null) {
        break missingId;
      }

      id = R.id.tv_promo_desc;
      TextViewBrandon tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tv_promo_name;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextViewBrandon tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_valid_txt;
      TextViewBrandon tvValidTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTxt == null) {
        break missingId;
      }

      id = R.id.vn_promo_view;
      View vnPromoView = ViewBindings.findChildViewById(rootView, id);
      if (vnPromoView == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextViewBrandon voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeLayout;
      RelativeLayout voucherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeValue;
      TextViewBrandon voucherCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a CardView, and the cast runs only
      // after all seventeen lookups have passed.
      return new ItemviewPromoDetailBinding((CardView) rootView, bottomLayout, copyCode, ivArrow,
          ivPromo, ivTimer, ivTimerView, parentLayout, promoVnDetailData, termAndConditionTv,
          tvPromoDesc, tvPromoName, tvSeeMore, tvValidTxt, vnPromoView, voucherCode,
          voucherCodeLayout, voucherCodeValue);
    }
    // id holds the first id not found, for example "com.belvarel.soco:id/bottomLayout" when the
    // bottom layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the seventeen lookups run in order, a layout missing both iv_promo and voucherCode
    // reports only iv_promo; once iv_promo is present, the next bind reports voucherCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
