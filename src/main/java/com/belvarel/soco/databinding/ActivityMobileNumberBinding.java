/*
 * Gives typed access to a ConstraintLayout tree holding an AppCompatEditText inside a
 * TextInputLayout, a CountryCodePicker, an error label, a ProgressBar, a ButtonBrandonNew, a
 * ToolbarContent, a heading and several LinearLayout containers. inflate builds the tree and hands
 * it to bind, which resolves twelve children by ID in a fixed order and stops at the first one
 * that is absent. Only bind calls the private constructor, so every instance holds twelve non-null
 * final references plus the root returned by getRoot. Callers can also use bind alone on a view
 * inflated some other way, provided its root is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnGanti;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout chieldMobileLl;

  @NonNull
  public final LinearLayout countryCodeLl;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final LinearLayout fieldMobileLl;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextViewBrandon phoneNumberError;

  /**
   * Typed as plain View, so bind accepts any view class under phone_number_view, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View phoneNumberView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon txtHeading;

  /**
   * Stores references only; all null checking happens in bind before this is called.
   */
  private ActivityMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew btnGanti, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout chieldMobileLl, @NonNull LinearLayout countryCodeLl,
      @NonNull AppCompatEditText edtPhone, @NonNull LinearLayout fieldMobileLl,
      @NonNull TextInputLayout inputLayoutMobile, @NonNull TextViewBrandon phoneNumberError,
      @NonNull View phoneNumberView, @NonNull ProgressBar progressLoading,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon txtHeading) {
    this.rootView = rootView;
    this.btnGanti = btnGanti;
    this.ccp = ccp;
    this.chieldMobileLl = chieldMobileLl;
    this.countryCodeLl = countryCodeLl;
    this.edtPhone = edtPhone;
    this.fieldMobileLl = fieldMobileLl;
    this.inputLayoutMobile = inputLayoutMobile;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberView = phoneNumberView;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the view is added separately on
    // the next step so that bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, and a later
    // missing-ID exception leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order matters for the error message: with both ccp and edt_phone absent, ccp is reported
    // because its lookup runs first and the jump skips the rest.
    missingId: {
      id = R.id.btn_ganti;
      ButtonBrandonNew btnGanti = ViewBindings.findChildViewById(rootView, id);
      if (btnGanti == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chield_mobile_ll;
      LinearLayout chieldMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (chieldMobileLl == null) {
        break missingId;
      }

      id = R.id.country_code_ll;
      LinearLayout countryCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLl == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.field_mobile_ll;
      LinearLayout fieldMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobileLl == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextViewBrandon phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      // Any view type satisfies this check; only absence breaks out.
      View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this ID resolves like the
      // others.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-ID message.
      return new ActivityMobileNumberBinding((ConstraintLayout) rootView, btnGanti, ccp,
          chieldMobileLl, countryCodeLl, edtPhone, fieldMobileLl, inputLayoutMobile,
          phoneNumberError, phoneNumberView, progressLoading, toolbar, txtHeading);
    }
    // id still holds the failed lookup, so a missing progress_loading yields "Missing required
    // view with ID: com.belvarel.soco:id/progress_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
