/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes twenty-two of its child
 * views as final fields, so callers can reach them without doing their own id lookups. Both
 * inflate overloads turn the layout resource into a view tree and pass its root to bind. A caller
 * that already holds an inflated root can call bind directly. bind looks up every required child
 * by id and calls the private constructor only after all of them are found. If any child is
 * missing, bind stops and throws an exception naming that id, so no instance ever exists with a
 * child absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutCoachNotificationUpdateBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its ConstraintLayout type, so getRoot can give callers the
   * whole tree and not only the named children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here down holds the child that bind found for the matching id. All are
   * set once in the constructor and are non-null afterwards, because bind builds no instance when
   * a lookup fails.
   */
  @NonNull
  public final AppCompatImageView bpomImg;

  @NonNull
  public final TextViewBrandon buttonNext;

  @NonNull
  public final FrameLayout cartLay;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgFlagIcon;

  @NonNull
  public final FrameLayout imgFlagIconLL;

  @NonNull
  public final AppCompatImageView imgLogoSociolla;

  @NonNull
  public final AppCompatImageView imgLogoSoco;

  @NonNull
  public final AppCompatImageView imgNotificationSoco;

  @NonNull
  public final AppCompatImageView imgScanIcon;

  @NonNull
  public final FrameLayout imgScanIconFrameLL;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final FrameLayout notificationSocoParent;

  @NonNull
  public final RelativeLayout relativeGetMember;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextViewBrandon textReview;

  @NonNull
  public final TextViewBrandon textReviewDesc;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtNotifSoco;

  /**
   * Private, so bind is the only way in, and it runs every lookup before calling here. Adding a
   * view means adding a field, a parameter, an assignment here and a lookup in bind, all kept in
   * the same order.
   */
  private LayoutCoachNotificationUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bpomImg, @NonNull TextViewBrandon buttonNext,
      @NonNull FrameLayout cartLay, @NonNull AppCompatImageView imgCartSoco,
      @NonNull AppCompatImageView imgFlagIcon, @NonNull FrameLayout imgFlagIconLL,
      @NonNull AppCompatImageView imgLogoSociolla, @NonNull AppCompatImageView imgLogoSoco,
      @NonNull AppCompatImageView imgNotificationSoco, @NonNull AppCompatImageView imgScanIcon,
      @NonNull FrameLayout imgScanIconFrameLL, @NonNull AppCompatImageView imgSearchSoco,
      @NonNull AppCompatImageView imgSettingIcon, @NonNull LinearLayout linearTop,
      @NonNull FrameLayout notificationSocoParent, @NonNull RelativeLayout relativeGetMember,
      @NonNull ConstraintLayout searchLayout, @NonNull TextViewBrandon textReview,
      @NonNull TextViewBrandon textReviewDesc, @NonNull TextView titleHeader,
      @NonNull TextViewBrandon txtCartSoco, @NonNull TextViewBrandon txtNotifSoco) {
    this.rootView = rootView;
    this.bpomImg = bpomImg;
    this.buttonNext = buttonNext;
    this.cartLay = cartLay;
    this.imgCartSoco = imgCartSoco;
    this.imgFlagIcon = imgFlagIcon;
    this.imgFlagIconLL = imgFlagIconLL;
    this.imgLogoSociolla = imgLogoSociolla;
    this.imgLogoSoco = imgLogoSoco;
    this.imgNotificationSoco = imgNotificationSoco;
    this.imgScanIcon = imgScanIcon;
    this.imgScanIconFrameLL = imgScanIconFrameLL;
    this.imgSearchSoco = imgSearchSoco;
    this.imgSettingIcon = imgSettingIcon;
    this.linearTop = linearTop;
    this.notificationSocoParent = notificationSocoParent;
    this.relativeGetMember = relativeGetMember;
    this.searchLayout = searchLayout;
    this.textReview = textReview;
    this.textReviewDesc = textReviewDesc;
    this.titleHeader = titleHeader;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutCoachNotificationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachNotificationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the return value stays the layout's own root. With true,
    // LayoutInflater would return parent instead and bind would search the wrong view. The parent
    // is still passed so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.layout_coach_notification_update, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore needs a non-null
    // parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so they share bind's checks and its exception.
    return bind(root);
  }

  @NonNull
  public static LayoutCoachNotificationUpdateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, so the error can name it.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // The block cannot end by falling through, because its last statement returns.
    missingId: {
      // Lookups run in field order, and the first null result ends the search. For example, if
      // bpom_img is found but button_next is not, id still holds button_next's value when the
      // block is left, and the remaining twenty lookups never run.
      id = R.id.bpom_img;
      // The local variable's type sets the cast applied to the found view. A child with this id
      // that is not an AppCompatImageView would therefore fail with a ClassCastException here,
      // before the null check.
      AppCompatImageView bpomImg = ViewBindings.findChildViewById(rootView, id);
      if (bpomImg == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextViewBrandon buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cart_lay;
      FrameLayout cartLay = ViewBindings.findChildViewById(rootView, id);
      if (cartLay == null) {
        break missingId;
      }

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.img_flag_icon;
      AppCompatImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.img_flag_icon_l_l;
      FrameLayout imgFlagIconLL = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIconLL == null) {
        break missingId;
      }

      id = R.id.img_logo_sociolla;
      AppCompatImageView imgLogoSociolla = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSociolla == null) {
        break missingId;
      }

      id = R.id.img_logo_soco;
      AppCompatImageView imgLogoSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSoco == null) {
        break missingId;
      }

      id = R.id.img_notification_soco;
      AppCompatImageView imgNotificationSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSoco == null) {
        break missingId;
      }

      id = R.id.img_scan_icon;
      AppCompatImageView imgScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgScanIcon == null) {
        break missingId;
      }

      id = R.id.img_scan_icon_frame_l_l;
      FrameLayout imgScanIconFrameLL = ViewBindings.findChildViewById(rootView, id);
      if (imgScanIconFrameLL == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.img_setting_icon;
      AppCompatImageView imgSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingIcon == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.notification_soco_parent;
      FrameLayout notificationSocoParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSocoParent == null) {
        break missingId;
      }

      id = R.id.relative_get_member;
      RelativeLayout relativeGetMember = ViewBindings.findChildViewById(rootView, id);
      if (relativeGetMember == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextViewBrandon textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_review_desc;
      TextViewBrandon textReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.txt_cart_soco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = R.id.txt_notif_soco;
      TextViewBrandon txtNotifSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifSoco == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast then requires rootView itself
      // to be a ConstraintLayout, even though every child was found.
      return new LayoutCoachNotificationUpdateBinding((ConstraintLayout) rootView, bpomImg,
          buttonNext, cartLay, imgCartSoco, imgFlagIcon, imgFlagIconLL, imgLogoSociolla, imgLogoSoco,
          imgNotificationSoco, imgScanIcon, imgScanIconFrameLL, imgSearchSoco, imgSettingIcon,
          linearTop, notificationSocoParent, relativeGetMember, searchLayout, textReview,
          textReviewDesc, titleHeader, txtCartSoco, txtNotifSoco);
    }
    // Reached only through a break, so id still holds the lookup that failed. The message carries
    // the full resource name, for example com.belvarel.soco:id/button_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws this, it also escapes both inflate overloads, and no partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
