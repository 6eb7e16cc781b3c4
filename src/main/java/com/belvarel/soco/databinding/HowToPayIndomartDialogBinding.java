/*
 * Wraps the views of the how_to_pay_indomart_dialog layout in one object: the LinearLayout root
 * plus a typed final field for each of nine child views. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and either throws on
 * the first one absent or hands all of them to the private constructor. The fields are final, so a
 * binding keeps pointing at the same view objects for its whole life, and binding a fresh tree
 * needs a new instance.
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
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

public final class HowToPayIndomartDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon accountNumber;

  @NonNull
  public final AppCompatImageView bankImages;

  @NonNull
  public final AppCompatImageView barCodeImage;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final TextViewBrandon immediatelyPaymentText;

  @NonNull
  public final TextViewBrandon kode;

  @NonNull
  public final TextViewBrandon makePaymentText;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final TextViewBrandon paymentLastDate;

  /**
   * Private, so bind is the only way in, and by the time this runs every argument has already been
   * checked against null.
   */
  private HowToPayIndomartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon accountNumber, @NonNull AppCompatImageView bankImages,
      @NonNull AppCompatImageView barCodeImage, @NonNull ImageView crossImg,
      @NonNull TextViewBrandon immediatelyPaymentText, @NonNull TextViewBrandon kode,
      @NonNull TextViewBrandon makePaymentText, @NonNull PaymentDropDownView paymentDropDown,
      @NonNull TextViewBrandon paymentLastDate) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankImages = bankImages;
    this.barCodeImage = barCodeImage;
    this.crossImg = crossImg;
    this.immediatelyPaymentText = immediatelyPaymentText;
    this.kode = kode;
    this.makePaymentText = makePaymentText;
    this.paymentDropDown = paymentDropDown;
    this.paymentLastDate = paymentLastDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPayIndomartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a container, and
    // the caller has to add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPayIndomartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // it yet still return the layout's own root instead of the parent; the explicit addView then
    // does the attaching. A true attachToParent with a null parent reaches addView on null, so
    // attaching needs a real parent.
    View root = inflater.inflate(R.layout.how_to_pay_indomart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPayIndomartDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. If
    // both crossImg and kode are missing, id still holds crossImg's id at the break and the
    // message names crossImg.
    missingId: {
      id = R.id.accountNumber;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the NullPointerException below.
      TextViewBrandon accountNumber = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bankImages;
      AppCompatImageView bankImages = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankImages == null) {
        break missingId;
      }

      id = R.id.barCodeImage;
      AppCompatImageView barCodeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.crossImg;
      ImageView crossImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.immediatelyPaymentText;
      TextViewBrandon immediatelyPaymentText = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (immediatelyPaymentText == null) {
        break missingId;
      }

      id = R.id.kode;
      TextViewBrandon kode = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (kode == null) {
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

      id = R.id.paymentLastDate;
      TextViewBrandon paymentLastDate = (TextViewBrandon) ViewBindings.findChildViewById(rootView, id);
      if (paymentLastDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast also requires the given root itself
      // to be a LinearLayout.
      return new HowToPayIndomartDialogBinding((LinearLayout) rootView, accountNumber, bankImages,
          barCodeImage, crossImg, immediatelyPaymentText, kode, makePaymentText, paymentDropDown,
          paymentLastDate);
    }
    // The resource name has the form package:type/entry, e.g. "com.belvarel.soco:id/kode", so
    // the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind: no caller ever receives a null or partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
