/*
 * Gives typed access to the views of the activity_address layout, plus a nested binding for an
 * included error-display layout. The inflate overloads build the tree and hand its root to bind.
 * bind resolves each child by resource ID in a fixed order and binds the include through
 * FragmentErrorDisplayBinding.bind. It passes all references to the private constructor only after
 * every lookup has succeeded. If any ID is absent, no binding is created, and bind throws a
 * NullPointerException naming the first absent ID in lookup order.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextBrandon adFullName;

  @NonNull
  public final TextInputLayoutBrandon adFullNameLayout;

  @NonNull
  public final EditTextBrandon adMobilePhone;

  @NonNull
  public final TextInputLayoutBrandon adMobilePhoneLayout;

  @NonNull
  public final ButtonBrandonNew addAddress;

  @NonNull
  public final EditTextBrandon addressAlias;

  @NonNull
  public final TextInputLayoutBrandon addressAliasLayout;

  @NonNull
  public final TextViewBrandon alamatGoogleMapLabel;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ButtonBrandonNew cancel;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkforSelectMask;

  @NonNull
  public final TextViewBrandon editLabel;

  @NonNull
  public final EditTextBrandon fullAddress;

  @NonNull
  public final TextInputLayoutBrandon fullAddressLayout;

  @NonNull
  public final TextViewBrandon fullAddressLayoutText;

  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final TextViewBrandon inputLabelText;

  @NonNull
  public final TextViewBrandon labelAlamatText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewBrandon mapAddress;

  @NonNull
  public final RelativeLayout maskSheetCheckLayout;

  @NonNull
  public final TextViewBrandon nomorLabelText;

  @NonNull
  public final TextView phoneNumberErrorText;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextViewBrandon pinCode;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final LinearLayout pinPointLayout;

  @NonNull
  public final EditTextBrandon postalCode;

  @NonNull
  public final TextInputLayoutBrandon postalCodeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewBrandon selectLocationLabel;

  @NonNull
  public final CardView selectPointLayout;

  @NonNull
  public final EditTextBrandon spinnerProvince;

  @NonNull
  public final TextViewBrandon titleAddressDetail;

  @NonNull
  public final TextViewBrandon titleCustomerInfo;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon tvTambahLokasi;

  /**
   * Takes all 39 references by position in the order bind passes them. Many parameters share a
   * type, such as TextViewBrandon, EditTextBrandon and LinearLayout. Reordering parameters or
   * arguments would still compile but would silently store views in the wrong fields, so the
   * constructor and the call in bind must change together.
   */
  private ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextBrandon adFullName, @NonNull TextInputLayoutBrandon adFullNameLayout,
      @NonNull EditTextBrandon adMobilePhone, @NonNull TextInputLayoutBrandon adMobilePhoneLayout,
      @NonNull ButtonBrandonNew addAddress, @NonNull EditTextBrandon addressAlias,
      @NonNull TextInputLayoutBrandon addressAliasLayout,
      @NonNull TextViewBrandon alamatGoogleMapLabel, @NonNull LinearLayout buttonLayout,
      @NonNull ButtonBrandonNew cancel, @NonNull CountryCodePicker ccp,
      @NonNull CheckBox checkforSelectMask, @NonNull TextViewBrandon editLabel,
      @NonNull EditTextBrandon fullAddress,
      @NonNull TextInputLayoutBrandon fullAddressLayout,
      @NonNull TextViewBrandon fullAddressLayoutText,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull TextViewBrandon inputLabelText, @NonNull TextViewBrandon labelAlamatText,
      @NonNull LinearLayout mainLayout, @NonNull TextViewBrandon mapAddress,
      @NonNull RelativeLayout maskSheetCheckLayout, @NonNull TextViewBrandon nomorLabelText,
      @NonNull TextView phoneNumberErrorText, @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextViewBrandon pinCode, @NonNull LinearLayout pinLayout,
      @NonNull LinearLayout pinPointLayout, @NonNull EditTextBrandon postalCode,
      @NonNull TextInputLayoutBrandon postalCodeLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextViewBrandon selectLocationLabel, @NonNull CardView selectPointLayout,
      @NonNull EditTextBrandon spinnerProvince, @NonNull TextViewBrandon titleAddressDetail,
      @NonNull TextViewBrandon titleCustomerInfo, @NonNull ToolbarContent toolbar,
      @NonNull TextViewBrandon tvTambahLokasi) {
    // Values are stored as given with no checks of their own; bind has already ensured that none
    // is null.
    this.rootView = rootView;
    this.adFullName = adFullName;
    this.adFullNameLayout = adFullNameLayout;
    this.adMobilePhone = adMobilePhone;
    this.adMobilePhoneLayout = adMobilePhoneLayout;
    this.addAddress = addAddress;
    this.addressAlias = addressAlias;
    this.addressAliasLayout = addressAliasLayout;
    this.alamatGoogleMapLabel = alamatGoogleMapLabel;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.ccp = ccp;
    this.checkforSelectMask = checkforSelectMask;
    this.editLabel = editLabel;
    this.fullAddress = fullAddress;
    this.fullAddressLayout = fullAddressLayout;
    this.fullAddressLayoutText = fullAddressLayoutText;
    this.includeErrorDisplay = includeErrorDisplay;
    this.inputLabelText = inputLabelText;
    this.labelAlamatText = labelAlamatText;
    this.mainLayout = mainLayout;
    this.mapAddress = mapAddress;
    this.maskSheetCheckLayout = maskSheetCheckLayout;
    this.nomorLabelText = nomorLabelText;
    this.phoneNumberErrorText = phoneNumberErrorText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.pinCode = pinCode;
    this.pinLayout = pinLayout;
    this.pinPointLayout = pinPointLayout;
    this.postalCode = postalCode;
    this.postalCodeLayout = postalCodeLayout;
    this.scrollView = scrollView;
    this.selectLocationLabel = selectLocationLabel;
    this.selectPointLayout = selectPointLayout;
    this.spinnerProvince = spinnerProvince;
    this.titleAddressDetail = titleAddressDetail;
    this.titleCustomerInfo = titleCustomerInfo;
    this.toolbar = toolbar;
    this.tvTambahLokasi = tvTambahLokasi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout that bind received, never the scroll view, even though most content
    // is reached through scrollView.
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller adds it to a hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root, which bind needs, rather
    // than the parent, while parent still supplies layout params. For example, inflating into a
    // FrameLayout with attach set to true would return the FrameLayout, which bind would then try
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // Attaching by hand after inflation keeps the result of the overload the same either way. With
    // attachToParent true and a null parent, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is updated before each lookup. Every null result breaks out of this block with id still
    // naming the view that failed, and reaching the constructor call returns instead. When several
    // IDs are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.ad_full_name;
      // ViewBindings.findChildViewById returns the found view cast to the declared type. A view
      // that exists under this ID but has a different class therefore fails with
      // ClassCastException here, not with the missing-view message.
      EditTextBrandon adFullName = ViewBindings.findChildViewById(rootView, id);
      if (adFullName == null) {
        break missingId;
      }

      id = R.id.ad_full_name_layout;
      TextInputLayoutBrandon adFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFullNameLayout == null) {
        break missingId;
      }

      id = R.id.ad_mobile_phone;
      EditTextBrandon adMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (adMobilePhone == null) {
        break missingId;
      }

      id = R.id.ad_mobile_phone_layout;
      TextInputLayoutBrandon adMobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMobilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.add_address;
      ButtonBrandonNew addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_alias;
      EditTextBrandon addressAlias = ViewBindings.findChildViewById(rootView, id);
      if (addressAlias == null) {
        break missingId;
      }

      id = R.id.address_alias_layout;
      TextInputLayoutBrandon addressAliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressAliasLayout == null) {
        break missingId;
      }

      id = R.id.alamat_google_map_label;
      TextViewBrandon alamatGoogleMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (alamatGoogleMapLabel == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonBrandonNew cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkfor_select_mask;
      CheckBox checkforSelectMask = ViewBindings.findChildViewById(rootView, id);
      if (checkforSelectMask == null) {
        break missingId;
      }

      id = R.id.editLabel;
      TextViewBrandon editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.full_address;
      EditTextBrandon fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      id = R.id.full_address_layout;
      TextInputLayoutBrandon fullAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressLayout == null) {
        break missingId;
      }

      id = R.id.full_address_layout_text;
      TextViewBrandon fullAddressLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressLayoutText == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // The view with this ID is fetched as a plain View because it serves only as the root handed
      // to the nested binding.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Binds the included layout's own views at this point in the sequence, so a problem inside
      // the include surfaces from the nested bind before the remaining lookups run.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.input_label_text;
      TextViewBrandon inputLabelText = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelText == null) {
        break missingId;
      }

      id = R.id.labelAlamatText;
      TextViewBrandon labelAlamatText = ViewBindings.findChildViewById(rootView, id);
      if (labelAlamatText == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here, after the lookups above have all passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.map_address;
      TextViewBrandon mapAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.maskSheetCheckLayout;
      RelativeLayout maskSheetCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskSheetCheckLayout == null) {
        break missingId;
      }

      id = R.id.nomorLabelText;
      TextViewBrandon nomorLabelText = ViewBindings.findChildViewById(rootView, id);
      if (nomorLabelText == null) {
        break missingId;
      }

      id = R.id.phoneNumberErrorText;
      TextView phoneNumberErrorText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.pinCode;
      TextViewBrandon pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinPointLayout;
      LinearLayout pinPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinPointLayout == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditTextBrandon postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_layout;
      TextInputLayoutBrandon postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      // Searched like any other child, so this ID must be on a view below the root and not on the
      // root itself.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectLocationLabel;
      TextViewBrandon selectLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationLabel == null) {
        break missingId;
      }

      id = R.id.select_point_layout;
      CardView selectPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPointLayout == null) {
        break missingId;
      }

      id = R.id.spinner_province;
      EditTextBrandon spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.title_address_detail;
      TextViewBrandon titleAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleAddressDetail == null) {
        break missingId;
      }

      id = R.id.title_customer_info;
      TextViewBrandon titleCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomerInfo == null) {
        break missingId;
      }

      // Fully qualified, but it resolves to the same R class as the import, so it reads the same
      // ID as a plain R.id.toolbar would.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTambahLokasi;
      TextViewBrandon tvTambahLokasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTambahLokasi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the rootView parameter, so rootView and
      // mainLayout receive the same object.
      return new ActivityAddressBinding((LinearLayout) rootView, adFullName, adFullNameLayout,
          adMobilePhone, adMobilePhoneLayout, addAddress, addressAlias, addressAliasLayout,
          alamatGoogleMapLabel, buttonLayout, cancel, ccp, checkforSelectMask, editLabel, fullAddress,
          fullAddressLayout, fullAddressLayoutText, binding_includeErrorDisplay, inputLabelText,
          labelAlamatText, mainLayout, mapAddress, maskSheetCheckLayout, nomorLabelText,
          phoneNumberErrorText, phoneNumberLayout, pinCode, pinLayout, pinPointLayout, postalCode,
          postalCodeLayout, scrollView, selectLocationLabel, selectPointLayout, spinnerProvince,
          titleAddressDetail, titleCustomerInfo, toolbar, tvTambahLokasi);
    }
    // getResourceName turns the failing numeric ID back into its full resource name, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately. Callers see a missing view as a failed bind
    // and never as a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
