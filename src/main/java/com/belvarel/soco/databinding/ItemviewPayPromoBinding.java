/*
 * Binds the views of the itemview_pay_promo layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by id and stops at the first one it cannot find,
 * throwing an exception that names it. When every lookup succeeds, bind hands the views to the
 * private constructor, so inflate and bind are the only ways to get an instance. The root must be
 * a CardView, and it is exposed both through getRoot and as rectangleImgRl.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds one reference per bound view, and none of them can be null, because bind throws rather
 * than build an instance with a missing view.
 */
public final class ItemviewPayPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rectangleImgRl, since bind uses the root view
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon detailDesc;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final FrameLayout ivBankLogoLay;

  @NonNull
  public final ConstraintLayout layoutPromoView;

  @NonNull
  public final View overlayInfo;

  @NonNull
  public final View overlayLogo;

  @NonNull
  public final TextViewBrandon promoDesc;

  @NonNull
  public final ConstraintLayout promoLayoutData;

  @NonNull
  public final TextViewBrandon promoName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same
   * CardView as rootView.
   */
  @NonNull
  public final CardView rectangleImgRl;

  @NonNull
  public final TextViewBrandon timeTag;

  @NonNull
  public final RelativeLayout timeView;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final View viewDisable;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each argument is stored unchanged in the field of the same name.
   */
  private ItemviewPayPromoBinding(@NonNull CardView rootView, @NonNull TextViewBrandon detailDesc,
      @NonNull ImageView ivBankLogo, @NonNull FrameLayout ivBankLogoLay,
      @NonNull ConstraintLayout layoutPromoView, @NonNull View overlayInfo,
      @NonNull View overlayLogo, @NonNull TextViewBrandon promoDesc,
      @NonNull ConstraintLayout promoLayoutData, @NonNull TextViewBrandon promoName,
      @NonNull CardView rectangleImgRl, @NonNull TextViewBrandon timeTag,
      @NonNull RelativeLayout timeView, @NonNull TextView tvErrorText, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.detailDesc = detailDesc;
    this.ivBankLogo = ivBankLogo;
    this.ivBankLogoLay = ivBankLogoLay;
    this.layoutPromoView = layoutPromoView;
    this.overlayInfo = overlayInfo;
    this.overlayLogo = overlayLogo;
    this.promoDesc = promoDesc;
    this.promoLayoutData = promoLayoutData;
    this.promoName = promoName;
    this.rectangleImgRl = rectangleImgRl;
    this.timeTag = timeTag;
    this.timeView = timeView;
    this.tvErrorText = tvErrorText;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPayPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewPayPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // instead of parent, while a non-null parent still supplies layout params for that root. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemview_pay_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewPayPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.detailDesc;
      TextViewBrandon detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo_lay;
      FrameLayout ivBankLogoLay = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogoLay == null) {
        break missingId;
      }

      id = R.id.layout_promo_view;
      ConstraintLayout layoutPromoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoView == null) {
        break missingId;
      }

      id = R.id.overlay_info;
      View overlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (overlayInfo == null) {
        break missingId;
      }

      id = R.id.overlay_logo;
      View overlayLogo = ViewBindings.findChildViewById(rootView, id);
      if (overlayLogo == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      TextViewBrandon promoDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.promoLayoutData;
      ConstraintLayout promoLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (promoLayoutData == null) {
        break missingId;
      }

      id = R.id.promoName;
      TextViewBrandon promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      // The root itself, cast with no lookup, so this step never breaks to the missing-id path; a
      // root that is not a CardView makes the cast throw ClassCastException instead.
      CardView rectangleImgRl = (CardView) rootView;

      id = R.id.timeTag;
      TextViewBrandon timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.time_view;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup above breaks out on null; the constructor
      // receives the root twice, once as rootView and once as rectangleImgRl.
      return new ItemviewPayPromoBinding((CardView) rootView, detailDesc, ivBankLogo, ivBankLogoLay,
          layoutPromoView, overlayInfo, overlayLogo, promoDesc, promoLayoutData, promoName,
          rectangleImgRl, timeTag, timeView, tvErrorText, viewDisable);
    }
    // This is reached only through a break, so id still holds the first id that was not found. The
    // name is in package:type/entry form, for example "com.belvarel.soco:id/detailDesc".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so with both promoDesc and timeTag missing, only promoDesc is
    // reported; timeTag shows up on a later bind, once promoDesc is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
