/*
 * Binds the views of the user_profile_fragment layout to one holder object with a public field for
 * each required child view. inflate builds the view tree and passes its root to bind. bind looks
 * up every child by id in a fixed order and gives up at the first one it cannot find, throwing a
 * NullPointerException that names that id's resource. Only when all lookups succeed does it call
 * the private constructor, which stores each view once. Callers then read the fields directly and
 * place getRoot in the screen.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ExpandableCardView;
import com.belvarel.soco.view.TextViewBrandon;

public final class UserProfileFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and cannot be null, because bind
   * throws before construction if any view is missing.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout countryCodeLl;

  @NonNull
  public final TextView dapatkanVoucher;

  @NonNull
  public final EditTextBrandon edtBiodata;

  @NonNull
  public final AppCompatEditText edtBirthday;

  @NonNull
  public final AppCompatEditText edtCity;

  @NonNull
  public final AppCompatEditText edtCountry;

  @NonNull
  public final AppCompatEditText edtProvince;

  /**
   * Looked up under the same id rules as the platform widgets, so its class has to match the tag
   * used in the layout for the assignment to succeed.
   */
  @NonNull
  public final ExpandableCardView expandableLayout;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutProvince;

  @NonNull
  public final LinearLayout linearPhoneNum;

  @NonNull
  public final ProgressBar loadingCity;

  @NonNull
  public final LinearLayout mobileVerifiedLayout;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewBrandon text1;

  @NonNull
  public final TextViewBrandon text2;

  @NonNull
  public final TextViewBrandon txt3;

  @NonNull
  public final TextViewBrandon txtChangePic;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextViewBrandon txtNotVerified;

  @NonNull
  public final TextViewBrandon txtVarifyPhone;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; each argument goes into
   * the field of the same name with no checks or copying.
   */
  private UserProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout countryCodeLl, @NonNull TextView dapatkanVoucher,
      @NonNull EditTextBrandon edtBiodata, @NonNull AppCompatEditText edtBirthday,
      @NonNull AppCompatEditText edtCity, @NonNull AppCompatEditText edtCountry,
      @NonNull AppCompatEditText edtProvince, @NonNull ExpandableCardView expandableLayout,
      @NonNull FrameLayout imgLayout, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull TextInputLayout inputLayoutDob,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull TextInputLayout inputLayoutProvince,
      @NonNull LinearLayout linearPhoneNum, @NonNull ProgressBar loadingCity,
      @NonNull LinearLayout mobileVerifiedLayout, @NonNull AppCompatEditText phone,
      @NonNull ProgressBar preLoader, @NonNull NestedScrollView scrollView,
      @NonNull TextViewBrandon text1, @NonNull TextViewBrandon text2, @NonNull TextViewBrandon txt3,
      @NonNull TextViewBrandon txtChangePic, @NonNull TextView txtNext,
      @NonNull TextViewBrandon txtNotVerified, @NonNull TextViewBrandon txtVarifyPhone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ccp = ccp;
    this.countryCodeLl = countryCodeLl;
    this.dapatkanVoucher = dapatkanVoucher;
    this.edtBiodata = edtBiodata;
    this.edtBirthday = edtBirthday;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtProvince = edtProvince;
    this.expandableLayout = expandableLayout;
    this.imgLayout = imgLayout;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutProvince = inputLayoutProvince;
    this.linearPhoneNum = linearPhoneNum;
    this.loadingCity = loadingCity;
    this.mobileVerifiedLayout = mobileVerifiedLayout;
    this.phone = phone;
    this.preLoader = preLoader;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.txt3 = txt3;
    this.txtChangePic = txtChangePic;
    this.txtNext = txtNext;
    this.txtNotVerified = txtNotVerified;
    this.txtVarifyPhone = txtVarifyPhone;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached;
   * callers add it to a hierarchy themselves.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs; parent
    // is still used to create suitable layout parameters.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    // parent is dereferenced when attaching, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the labelled block can
    // report which view was missing.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw below; only a complete set of views reaches the return.
    missingId: {
      // Each numeric literal is compared directly against the ids in the inflated tree, so it has
      // to equal the id the layout resource gives the matching view.
      id = 2131362036;
      // The generic lookup assigns the found view to the declared type; a view of an incompatible
      // class fails with ClassCastException instead of the missing-view error.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362496;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = 2131362888;
      LinearLayout countryCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLl == null) {
        break missingId;
      }

      id = 2131362991;
      TextView dapatkanVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dapatkanVoucher == null) {
        break missingId;
      }

      id = 2131363217;
      EditTextBrandon edtBiodata = ViewBindings.findChildViewById(rootView, id);
      if (edtBiodata == null) {
        break missingId;
      }

      id = 2131363218;
      AppCompatEditText edtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = 2131363220;
      AppCompatEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = 2131363221;
      AppCompatEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = 2131363226;
      AppCompatEditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = 2131363337;
      ExpandableCardView expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // This lookup uses the R.id constant instead of a literal; both are plain ints and are
      // matched the same way.
      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = 2131364213;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = 2131364214;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = 2131364215;
      TextInputLayout inputLayoutDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDob == null) {
        break missingId;
      }

      // Lookups run in this listed order, not in numeric order, and when several views are missing
      // the exception names the first one in this sequence.
      id = 2131364205;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = 2131364218;
      TextInputLayout inputLayoutProvince = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutProvince == null) {
        break missingId;
      }

      id = 2131364649;
      LinearLayout linearPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneNum == null) {
        break missingId;
      }

      id = 2131364742;
      ProgressBar loadingCity = ViewBindings.findChildViewById(rootView, id);
      if (loadingCity == null) {
        break missingId;
      }

      id = 2131364900;
      LinearLayout mobileVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileVerifiedLayout == null) {
        break missingId;
      }

      id = 2131365261;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = 2131365373;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      // The scroll container is looked up as a child of the root like any other view, so the root
      // itself is not the NestedScrollView.
      id = 2131366037;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131366615;
      TextViewBrandon text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131366616;
      TextViewBrandon text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131367382;
      TextViewBrandon txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = 2131367412;
      TextViewBrandon txtChangePic = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePic == null) {
        break missingId;
      }

      id = 2131367454;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = 2131367353;
      TextViewBrandon txtNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtNotVerified == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all twenty-nine child views have been found and
      // construction cannot fail on a missing view.
      id = 2131367378;
      TextViewBrandon txtVarifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtVarifyPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException even though all child lookups succeeded.
      return new UserProfileFragmentBinding((LinearLayout) rootView, avatar, ccp, countryCodeLl,
          dapatkanVoucher, edtBiodata, edtBirthday, edtCity, edtCountry, edtProvince,
          expandableLayout, imgLayout, inputLayoutCity, inputLayoutCountry, inputLayoutDob,
          inputLayoutPhone, inputLayoutProvince, linearPhoneNum, loadingCity, mobileVerifiedLayout,
          phone, preLoader, scrollView, text1, text2, txt3, txtChangePic, txtNext, txtNotVerified,
          txtVarifyPhone);
    }
    // Converts the id left by the failed lookup into its resource name so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers of inflate or bind see a missing
    // view as soon as binding happens rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
