/*
 * Binds the how_to_pay_ovo_gopay_dialog layout: a LinearLayout root and ten required child views,
 * among them a nested LinearLayout named failedSatusLayout, a PaymentDropDownView and a
 * ButtonBrandonNew named retryBtn. Control flows from either inflate overload into bind, which
 * resolves each id in declaration order and builds the instance only when every lookup returns a
 * view. Any absent view stops construction with an exception naming that view's resource, so a
 * created binding never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

public final class HowToPayOvoGopayDialogBinding implements ViewBinding {
  /**
   * Private and final; callers reach it only through getRoot, which keeps the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bankImages;

  @NonNull
  public final TextViewBrandon confirmPaymentText;

  @NonNull
  public final ImageView crossImg;

  /**
   * Looked up and cast as a LinearLayout, so an element with this id of another view type makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout failedSatusLayout;

  @NonNull
  public final TextViewBrandon failedText;

  @NonNull
  public final TextViewBrandon information;

  @NonNull
  public final TextViewBrandon makePaymentText;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final ButtonBrandonNew retryBtn;

  @NonNull
  public final TextViewBrandon timeOutText;

  /**
   * Only bind calls this, after checking all ten views, so no parameter is ever null here.
   */
  private HowToPayOvoGopayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bankImages, @NonNull TextViewBrandon confirmPaymentText,
      @NonNull ImageView crossImg, @NonNull LinearLayout failedSatusLayout,
      @NonNull TextViewBrandon failedText, @NonNull TextViewBrandon information,
      @NonNull TextViewBrandon makePaymentText, @NonNull PaymentDropDownView paymentDropDown,
      @NonNull ButtonBrandonNew retryBtn, @NonNull TextViewBrandon timeOutText) {
    this.rootView = rootView;
    this.bankImages = bankImages;
    this.confirmPaymentText = confirmPaymentText;
    this.crossImg = crossImg;
    this.failedSatusLayout = failedSatusLayout;
    this.failedText = failedText;
    this.information = information;
    this.makePaymentText = makePaymentText;
    this.paymentDropDown = paymentDropDown;
    this.retryBtn = retryBtn;
    this.timeOutText = timeOutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPayOvoGopayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent, no layout params taken from one, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPayOvoGopayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that it returns this layout's root, not the
    // parent; adding happens below. With attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.how_to_pay_ovo_gopay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPayOvoGopayDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step first stores the id, then looks it up, so at any break id names the view just
    // found missing. With retryBtn and timeOutText both absent, the break happens at retryBtn and
    // timeOutText is never searched.
    missingId: {
      id = R.id.bankImages;
      AppCompatImageView bankImages = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankImages == null) {
        break missingId;
      }

      id = R.id.confirmPaymentText;
      TextViewBrandon confirmPaymentText = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentText == null) {
        break missingId;
      }

      id = R.id.crossImg;
      ImageView crossImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.failedSatusLayout;
      LinearLayout failedSatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (failedSatusLayout == null) {
        break missingId;
      }

      id = R.id.failedText;
      TextViewBrandon failedText = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.information;
      TextViewBrandon information = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.makePaymentText;
      TextViewBrandon makePaymentText = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (makePaymentText == null) {
        break missingId;
      }

      id = R.id.paymentDropDown;
      PaymentDropDownView paymentDropDown = (PaymentDropDownView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      ButtonBrandonNew retryBtn = (ButtonBrandonNew) ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.timeOutText;
      TextViewBrandon timeOutText = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (timeOutText == null) {
        break missingId;
      }

      // The root cast requires bind to be given a LinearLayout holding these ids; any other root
      // type throws ClassCastException.
      return new HowToPayOvoGopayDialogBinding((LinearLayout) rootView, bankImages,
          confirmPaymentText, crossImg, failedSatusLayout, failedText, information, makePaymentText,
          paymentDropDown, retryBtn, timeOutText);
    }
    // Gives the view's full name, such as "com.belvarel.soco:id/retryBtn", which is more useful
    // in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a result of bind is always a complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
