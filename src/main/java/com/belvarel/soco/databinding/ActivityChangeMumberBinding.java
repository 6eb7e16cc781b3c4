/*
 * Binds 13 child views of the activity_change_mumber layout to final fields, among them a
 * CountryCodePicker, a phone AppCompatEditText, a ProgressBar, an ErrorView and a ToolbarContent.
 * inflate builds the layout and passes its root to bind. bind looks up each ID in turn, then
 * either builds the instance through the private constructor or throws, naming the first ID it
 * could not find. getRoot hands back the top-level LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityChangeMumberBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the root passed to bind, cast to LinearLayout,
   * and is not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout childMobileLl;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final TextViewBrandon enterNumberText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextInputLayoutBrandon inputLayoutMobile;

  @NonNull
  public final LinearLayout parentMobileLl;

  @NonNull
  public final TextViewBrandon phoneNumberError;

  /**
   * Typed as plain View, so only View-level methods are available without a cast.
   */
  @NonNull
  public final View phoneNumberView;

  @NonNull
  public final ProgressBar preLoaderPhone;

  /**
   * Typed as TextViewBrandon rather than a button class, so clicks are handled through View's own
   * click listener.
   */
  @NonNull
  public final TextViewBrandon sendButton;

  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  @NonNull
  public final TextViewBrandon verifyNumberText;

  /**
   * Argument order must match the call in bind. Six arguments are TextViewBrandon or View, so an
   * order slip there compiles but misassigns fields.
   */
  private ActivityChangeMumberBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout childMobileLl,
      @NonNull AppCompatEditText edtPhone, @NonNull TextViewBrandon enterNumberText,
      @NonNull ErrorView errorView, @NonNull TextInputLayoutBrandon inputLayoutMobile,
      @NonNull LinearLayout parentMobileLl, @NonNull TextViewBrandon phoneNumberError,
      @NonNull View phoneNumberView, @NonNull ProgressBar preLoaderPhone,
      @NonNull TextViewBrandon sendButton, @NonNull ToolbarContent toolbarLoginRegistration,
      @NonNull TextViewBrandon verifyNumberText) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.childMobileLl = childMobileLl;
    this.edtPhone = edtPhone;
    this.enterNumberText = enterNumberText;
    this.errorView = errorView;
    this.inputLayoutMobile = inputLayoutMobile;
    this.parentMobileLl = parentMobileLl;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberView = phoneNumberView;
    this.preLoaderPhone = preLoaderPhone;
    this.sendButton = sendButton;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
    this.verifyNumberText = verifyNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_mumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing ID throws with the root already attached.
    return bind(root);
  }

  /**
   * Returns only when all 13 lookups succeed, so every field of the result is non-null.
   */
  @NonNull
  public static ActivityChangeMumberBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup's ID. For example, if ccp
    // and child_mobile_ll resolve but edt_phone does not, the message names edt_phone.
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

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.enterNumberText;
      TextViewBrandon enterNumberText = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberText == null) {
        break missingId;
      }

      // This layout's ErrorView uses the ID error_view, whereas the category promo binding looks
      // up errorView, so they are different resource IDs.
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayoutBrandon inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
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

      id = R.id.pre_loader_phone;
      ProgressBar preLoaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPhone == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextViewBrandon sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar_login_registration;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      id = R.id.verifyNumberText;
      TextViewBrandon verifyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException after all lookups succeed
      // if the layout's root is another type.
      return new ActivityChangeMumberBinding((LinearLayout) rootView, ccp, childMobileLl, edtPhone,
          enterNumberText, errorView, inputLayoutMobile, parentMobileLl, phoneNumberError,
          phoneNumberView, preLoaderPhone, sendButton, toolbarLoginRegistration, verifyNumberText);
    }
    // getResourceName converts the failing numeric ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
