/*
 * Holds typed references to the views of the mobile_phone_alert_dailog layout, so callers need no
 * lookups of their own. An instance comes either from inflate, which builds
 * R.layout.mobile_phone_alert_dailog and passes its root to bind, or from calling bind directly on
 * a root the caller already has. bind resolves fifteen child ids in a fixed order. It then either
 * builds the object with every view present or throws, naming the first id it could not find. All
 * fields are final, so the references stay fixed for the life of the instance.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;

public final class MobilePhoneAlertDailogBinding implements ViewBinding {
  /**
   * Root of the layout, held as a LinearLayout because bind casts the view it receives; getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batalTextview;

  @NonNull
  public final TextView benarTextview;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout chieldMobileLl;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextView krimTextview;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final LinearLayout parentMobileLl;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final View phoneNumberView;

  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final TextView productNot;

  @NonNull
  public final TextView productNotText;

  @NonNull
  public final TextView tidakTextview;

  /**
   * Private, so instances come only from bind, which calls this only after each lookup has
   * returned a non-null view.
   */
  private MobilePhoneAlertDailogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batalTextview, @NonNull TextView benarTextview,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout chieldMobileLl,
      @NonNull AppCompatEditText edtPhone, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextView krimTextview, @NonNull TextView mobileNumberText,
      @NonNull LinearLayout parentMobileLl, @NonNull TextView phoneNumberError,
      @NonNull View phoneNumberView, @NonNull ProgressBar preLoaderPhone,
      @NonNull TextView productNot, @NonNull TextView productNotText,
      @NonNull TextView tidakTextview) {
    this.rootView = rootView;
    this.batalTextview = batalTextview;
    this.benarTextview = benarTextview;
    this.ccp = ccp;
    this.chieldMobileLl = chieldMobileLl;
    this.edtPhone = edtPhone;
    this.inputLayoutMobile = inputLayoutMobile;
    this.krimTextview = krimTextview;
    this.mobileNumberText = mobileNumberText;
    this.parentMobileLl = parentMobileLl;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberView = phoneNumberView;
    this.preLoaderPhone = preLoaderPhone;
    this.productNot = productNot;
    this.productNotText = productNotText;
    this.tidakTextview = tidakTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilePhoneAlertDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilePhoneAlertDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters that suit it, but attaching is
    // done separately below; with false here, root is the layout's own root view rather than
    // parent.
    View root = inflater.inflate(R.layout.mobile_phone_alert_dailog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilePhoneAlertDailogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, searches rootView's descendants (ViewBindings.findChildViewById does not
    // match rootView itself) and breaks out on null; reaching the return means all fifteen were
    // found.
    missingId: {
      id = R.id.batal_textview;
      TextView batalTextview = ViewBindings.findChildViewById(rootView, id);
      if (batalTextview == null) {
        break missingId;
      }

      id = R.id.benar_textview;
      TextView benarTextview = ViewBindings.findChildViewById(rootView, id);
      if (benarTextview == null) {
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

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.krim_textview;
      TextView krimTextview = ViewBindings.findChildViewById(rootView, id);
      if (krimTextview == null) {
        break missingId;
      }

      id = R.id.mobile_number_text;
      TextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.parent_mobile_ll;
      LinearLayout parentMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (parentMobileLl == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.productNot;
      TextView productNot = ViewBindings.findChildViewById(rootView, id);
      if (productNot == null) {
        break missingId;
      }

      id = R.id.productNotText;
      TextView productNotText = ViewBindings.findChildViewById(rootView, id);
      if (productNotText == null) {
        break missingId;
      }

      id = R.id.tidak_textview;
      TextView tidakTextview = ViewBindings.findChildViewById(rootView, id);
      if (tidakTextview == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException
      // here, after every lookup has succeeded.
      return new MobilePhoneAlertDailogBinding((LinearLayout) rootView, batalTextview,
          benarTextview, ccp, chieldMobileLl, edtPhone, inputLayoutMobile, krimTextview,
          mobileNumberText, parentMobileLl, phoneNumberError, phoneNumberView, preLoaderPhone,
          productNot, productNotText, tidakTextview);
    }
    // Reached only through a break. Example: if batal_textview is found but benar_textview is not,
    // id still equals R.id.benar_textview, and the message ends with its full resource name of the
    // form package:id/benar_textview; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
