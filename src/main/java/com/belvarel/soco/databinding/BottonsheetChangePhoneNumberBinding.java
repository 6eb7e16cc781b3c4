/*
 * Wraps the inflated bottom-sheet layout for changing a phone number and exposes fourteen child
 * views as typed fields, plus its ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up each view by ID in a fixed order and builds the object only once
 * all fourteen are found, so every public field is non-null. All fields are final and set once in
 * the private constructor, so a binding always refers to the view tree it was built from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottonsheetChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout childMobileLl;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextInputLayoutBrandon inputLayoutMobile;

  @NonNull
  public final TextViewBrandon labelPhoneNumber;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout parentMobileLl;

  @NonNull
  public final TextViewBrandon phoneNumberError;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast it.
   */
  @NonNull
  public final View phoneNumberView;

  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final TextViewBrandon received;

  @NonNull
  public final TextViewBrandon sendButton;

  @NonNull
  public final AppCompatImageView viewImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottonsheetChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout childMobileLl,
      @NonNull AppCompatEditText edtPhone, @NonNull AppCompatImageView imgCross,
      @NonNull TextInputLayoutBrandon inputLayoutMobile, @NonNull TextViewBrandon labelPhoneNumber,
      @NonNull LinearLayout layoutRegister, @NonNull LinearLayout parentMobileLl,
      @NonNull TextViewBrandon phoneNumberError, @NonNull View phoneNumberView,
      @NonNull ProgressBar preLoaderPhone, @NonNull TextViewBrandon received,
      @NonNull TextViewBrandon sendButton, @NonNull AppCompatImageView viewImage) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.childMobileLl = childMobileLl;
    this.edtPhone = edtPhone;
    this.imgCross = imgCross;
    this.inputLayoutMobile = inputLayoutMobile;
    this.labelPhoneNumber = labelPhoneNumber;
    this.layoutRegister = layoutRegister;
    this.parentMobileLl = parentMobileLl;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberView = phoneNumberView;
    this.preLoaderPhone = preLoaderPhone;
    this.received = received;
    this.sendButton = sendButton;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as its View argument, already cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BottonsheetChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottonsheetChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the value
    // returned here is the inflated layout itself rather than the parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.bottonsheet_change_phone_number, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; a null parent is allowed only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottonsheetChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so after any break id still holds the ID
    // of the view that was not found. The block always ends in return when every view is found, so
    // reaching the code after it means a lookup failed.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.child_mobile_ll;
      LinearLayout childMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (childMobileLl == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobile;
      TextInputLayoutBrandon inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.labelPhoneNumber;
      TextViewBrandon labelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutRegister;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.parent_mobile_ll;
      LinearLayout parentMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (parentMobileLl == null) {
        break missingId;
      }

      id = R.id.phoneNumberError;
      TextViewBrandon phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.preLoaderPhone;
      ProgressBar preLoaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPhone == null) {
        break missingId;
      }

      id = R.id.received;
      TextViewBrandon received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextViewBrandon sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.view_image;
      AppCompatImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new BottonsheetChangePhoneNumberBinding((ConstraintLayout) rootView, ccp,
          childMobileLl, edtPhone, imgCross, inputLayoutMobile, labelPhoneNumber, layoutRegister,
          parentMobileLl, phoneNumberError, phoneNumberView, preLoaderPhone, received, sendButton,
          viewImage);
    }
    // getResourceName turns the int ID into a package:type/name string, so a failure at edtPhone
    // gives a message ending in "com.belvarel.soco:id/edtPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause, and a
    // layout that lacks one of these IDs fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
