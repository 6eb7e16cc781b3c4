/*
 * Holds typed references to the twenty-three named views of the activity_credit_card_vietnam
 * layout, which sit beneath a ConstraintLayout root. The inflate overloads build the view tree
 * detached, attach it to the parent only on request, and pass the root to bind. bind resolves each
 * view by id in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException naming that resource. Only when every lookup succeeds is the immutable
 * holder built, so every public field of a returned binding is non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCreditCardVietnamBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from an unchecked cast in bind, so the layout's top-level
   * element must remain a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completePaymentInTextview;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout h1;

  @NonNull
  public final TextView h3;

  /**
   * Typed as TextView, while openAppBtn is a Button. Each field's type must match the widget class
   * declared in the layout, because findChildViewById returns a generic value and a mismatch
   * throws ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final TextView homePageBtn;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Button openAppBtn;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payFailText;

  @NonNull
  public final AppCompatImageView payFailedLogo;

  @NonNull
  public final TextView paymentDate;

  /**
   * The spelling here must match the layout id paymetFailedLayout exactly, because bind looks it
   * up through R.id.paymetFailedLayout.
   */
  @NonNull
  public final ConstraintLayout paymetFailedLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView referenceNumber;

  /**
   * The four timer text fields below are looked up from rootView, not from this layout. This works
   * whether or not they are nested inside it, because the lookup searches every view beneath the
   * root.
   */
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
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments are
   * positional and many share the TextView type, so reordering parameters without reordering the
   * call in bind would silently swap fields.
   */
  private ActivityCreditCardVietnamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completePaymentInTextview, @NonNull ErrorView errorView,
      @NonNull RelativeLayout h1, @NonNull TextView h3, @NonNull TextView homePageBtn,
      @NonNull AppCompatImageView logo, @NonNull Button openAppBtn, @NonNull TextView orderNoTv,
      @NonNull TextView payFailText, @NonNull AppCompatImageView payFailedLogo,
      @NonNull TextView paymentDate, @NonNull ConstraintLayout paymetFailedLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView referenceNumber,
      @NonNull LinearLayout timerLayout, @NonNull TextView timerMinText,
      @NonNull TextView timerMinutesTv, @NonNull TextView timerSecText,
      @NonNull TextView timerSecondsTv, @NonNull ToolbarContent toolbar,
      @NonNull TextView totalPaymentTv, @NonNull TextView totalPrice, @NonNull TextView webLinkTv) {
    this.rootView = rootView;
    this.completePaymentInTextview = completePaymentInTextview;
    this.errorView = errorView;
    this.h1 = h1;
    this.h3 = h3;
    this.homePageBtn = homePageBtn;
    this.logo = logo;
    this.openAppBtn = openAppBtn;
    this.orderNoTv = orderNoTv;
    this.payFailText = payFailText;
    this.payFailedLogo = payFailedLogo;
    this.paymentDate = paymentDate;
    this.paymetFailedLayout = paymetFailedLayout;
    this.priceLayout = priceLayout;
    this.referenceNumber = referenceNumber;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardVietnamBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The layout's root parameters are left unresolved, and the
    // caller typically passes getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardVietnamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root, which bind must be able
    // to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_credit_card_vietnam, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardVietnamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id naming the first
    // missing view, and the code after the block reports it. Later views are not checked, so if
    // several are missing, only the earliest in this order is named.
    missingId: {
      id = R.id.completePaymentInTextview;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root
      // cannot stand in for any of these views.
      TextView completePaymentInTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentInTextview == null) {
        break missingId;
      }

      // The ids errorView and toolbar are shared with other layouts, but the search is confined to
      // this root, so the same ids elsewhere do not collide.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.h1;
      RelativeLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.homePageBtn;
      TextView homePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (homePageBtn == null) {
        break missingId;
      }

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

      // This id is written in snake case and the field in camel case; the field name follows the
      // id, so renaming the id in the layout changes the field name that callers use.
      id = R.id.order_no_tv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.pay_fail_text;
      TextView payFailText = ViewBindings.findChildViewById(rootView, id);
      if (payFailText == null) {
        break missingId;
      }

      id = R.id.pay_failed_logo;
      AppCompatImageView payFailedLogo = ViewBindings.findChildViewById(rootView, id);
      if (payFailedLogo == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.paymetFailedLayout;
      ConstraintLayout paymetFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymetFailedLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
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

      id = com.belvarel.soco.R.id.toolbar;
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

      id = R.id.web_link_tv;
      TextView webLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (webLinkTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups are non-null. The cast assumes that rootView is
      // the ConstraintLayout at the top of this layout.
      return new ActivityCreditCardVietnamBinding((ConstraintLayout) rootView,
          completePaymentInTextview, errorView, h1, h3, homePageBtn, logo, openAppBtn, orderNoTv,
          payFailText, payFailedLogo, paymentDate, paymetFailedLayout, priceLayout, referenceNumber,
          timerLayout, timerMinText, timerMinutesTv, timerSecText, timerSecondsTv, toolbar,
          totalPaymentTv, totalPrice, webLinkTv);
    }
    // Turns the numeric id into a readable resource name, so the exception names the view that is
    // absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
