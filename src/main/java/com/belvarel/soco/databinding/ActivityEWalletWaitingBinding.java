/*
 * Binds the child views of the activity_e_wallet_waiting layout, 29 children under a FrameLayout
 * root, to typed final fields. Both inflate methods end in bind. bind resolves the children one at
 * a time in a fixed order, then hands all of them to the private constructor in that same order.
 * If a lookup fails, bind stops and throws with the resource name of that ID. No instance is ever
 * built with a null field, so callers can use any public field without checks once they hold a
 * binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

public final class ActivityEWalletWaitingBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot as a FrameLayout. bind casts whatever
   * view it receives to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changePaymentMethod;

  @NonNull
  public final TextView changePaymentMsgTv;

  @NonNull
  public final TextView completePaymentInTextview;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView goToMyOrdersTv;

  @NonNull
  public final RelativeLayout h1;

  @NonNull
  public final TextView h3;

  @NonNull
  public final TextView homeBtn;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Button openAppBtn;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final TextView paymentFailedText;

  @NonNull
  public final LinearLayout paymetFailedLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout thirtyMinErrorLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerMinText;

  @NonNull
  public final TextView timerMinutesTv;

  @NonNull
  public final TextView timerSecText;

  @NonNull
  public final TextView timerSecondsTv;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView totalPaymentTv;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView webLinkTv;

  /**
   * The constructor takes 30 views, 18 of them TextView, in the exact order bind passes them.
   * Swapping two parameters of the same type would still compile but would wire views to the wrong
   * fields, so the argument list in bind must change together with this one.
   */
  private ActivityEWalletWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView changePaymentMethod,
      @NonNull TextView changePaymentMsgTv, @NonNull TextView completePaymentInTextview,
      @NonNull ErrorView errorView, @NonNull TextView goToMyOrdersTv,
      @NonNull RelativeLayout h1, @NonNull TextView h3,
      @NonNull TextView homeBtn, @NonNull AppCompatImageView logo, @NonNull Button openAppBtn,
      @NonNull TextView orderNoTv, @NonNull TextView paymentDate,
      @NonNull PaymentDropDownView paymentDropDown, @NonNull TextView paymentFailedText,
      @NonNull LinearLayout paymetFailedLayout, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView referenceNumber, @NonNull TextView retryBtn,
      @NonNull LinearLayout thirtyMinErrorLayout, @NonNull LinearLayout timerLayout,
      @NonNull TextView timerMinText, @NonNull TextView timerMinutesTv,
      @NonNull TextView timerSecText, @NonNull TextView timerSecondsTv,
      @NonNull ToolbarContent toolbar, @NonNull TextView totalPaymentTv,
      @NonNull TextView totalPrice, @NonNull TextView webLinkTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changePaymentMethod = changePaymentMethod;
    this.changePaymentMsgTv = changePaymentMsgTv;
    this.completePaymentInTextview = completePaymentInTextview;
    this.errorView = errorView;
    this.goToMyOrdersTv = goToMyOrdersTv;
    this.h1 = h1;
    this.h3 = h3;
    this.homeBtn = homeBtn;
    this.logo = logo;
    this.openAppBtn = openAppBtn;
    this.orderNoTv = orderNoTv;
    this.paymentDate = paymentDate;
    this.paymentDropDown = paymentDropDown;
    this.paymentFailedText = paymentFailedText;
    this.paymetFailedLayout = paymetFailedLayout;
    this.priceLayout = priceLayout;
    this.referenceNumber = referenceNumber;
    this.retryBtn = retryBtn;
    this.thirtyMinErrorLayout = thirtyMinErrorLayout;
    this.timerLayout = timerLayout;
    this.timerMinText = timerMinText;
    this.timerMinutesTv = timerMinutesTv;
    this.timerSecText = timerSecText;
    this.timerSecondsTv = timerSecondsTv;
    this.toolbar = toolbar;
    this.totalPaymentTv = totalPaymentTv;
    this.totalPrice = totalPrice;
    this.webLinkTv = webLinkTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEWalletWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives a parent nor attaches. The returned binding's root is detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEWalletWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // instead of the inflated root, which bind needs. The parent is still passed so that layout
    // params are built for it.
    View root = inflater.inflate(R.layout.activity_e_wallet_waiting, parent, false);
    // attachToParent must only be true when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEWalletWaitingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. After a break it still holds the ID that returned
    // null, which is the only way the error path knows which view was missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView. Its generic return type is inferred from
      // the variable, so a view with a matching ID but a different class fails at this assignment
      // with ClassCastException rather than returning null.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changePaymentMethod;
      TextView changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.changePaymentMsgTv;
      TextView changePaymentMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMsgTv == null) {
        break missingId;
      }

      id = R.id.completePaymentInTextview;
      TextView completePaymentInTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentInTextview == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.goToMyOrdersTv;
      TextView goToMyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (goToMyOrdersTv == null) {
        break missingId;
      }

      id = R.id.h1;
      RelativeLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      // R.id.logo and R.id.payment_drop_down are also used in ActivityEWalletBinding. Each binding
      // searches only inside its own root, so the shared ID names do not clash.
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.openAppBtn;
      Button openAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAppBtn == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_drop_down;
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.paymentFailedText;
      TextView paymentFailedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedText == null) {
        break missingId;
      }

      id = R.id.paymet_failed_layout;
      LinearLayout paymetFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymetFailedLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.referenceNumber;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.thirty_min_error_layout;
      LinearLayout thirtyMinErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinErrorLayout == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timer_min_text;
      TextView timerMinText = ViewBindings.findChildViewById(rootView, id);
      if (timerMinText == null) {
        break missingId;
      }

      id = R.id.timer_minutes_tv;
      TextView timerMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesTv == null) {
        break missingId;
      }

      id = R.id.timer_sec_text;
      TextView timerSecText = ViewBindings.findChildViewById(rootView, id);
      if (timerSecText == null) {
        break missingId;
      }

      id = R.id.timer_seconds_tv;
      TextView timerSecondsTv = ViewBindings.findChildViewById(rootView, id);
      if (timerSecondsTv == null) {
        break missingId;
      }

      // R.id.toolbar must be a ToolbarContent in this layout. ActivityEditBeautyBinding expects
      // the same ID to be an androidx Toolbar, so the expected class depends on the layout.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_payment_tv;
      TextView totalPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentTv == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.webLinkTv;
      TextView webLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (webLinkTv == null) {
        break missingId;
      }

      // This line is reached only when all 29 lookups succeed. The FrameLayout cast therefore runs
      // after every child was found, so a missing child is reported before a wrong root type would
      // be.
      return new ActivityEWalletWaitingBinding((FrameLayout) rootView, bottomLayout,
          changePaymentMethod, changePaymentMsgTv, completePaymentInTextview, errorView,
          goToMyOrdersTv, h1, h3, homeBtn, logo, openAppBtn, orderNoTv,
          paymentDate, paymentDropDown, paymentFailedText, paymetFailedLayout, priceLayout,
          referenceNumber, retryBtn, thirtyMinErrorLayout, timerLayout, timerMinText,
          timerMinutesTv, timerSecText, timerSecondsTv, toolbar, totalPaymentTv, totalPrice,
          webLinkTv);
    }
    // The message uses the full resource name. For example, if timer_sec_text is absent, the
    // message ends in id/timer_sec_text and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
