/*
 * Binds the fragment_botton_regsiter_number layout, whose root is a ConstraintLayout, to fourteen
 * typed fields. The two inflate methods build the view tree and always finish by calling bind.
 * bind fetches each child by id in a fixed order and stops at the first one that is missing, so a
 * binding is only built when all of the views are present. The result gives direct access to the
 * layout's phone entry field, its country-code views, the progress bar and the confirm button,
 * with no further lookups.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every field is final and non-null once construction succeeds, so callers can keep the binding
 * and use its views without checking for null.
 */
public final class FragmentBottonRegsiterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final LinearLayoutCompat ccpll;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  /**
   * The phone entry field; it sits inside inputLayoutMobile in the layout, and bind fetches the
   * two separately by their own ids.
   */
  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatImageView imageDropdown;

  @NonNull
  public final AppCompatImageView imgCross;

  /**
   * The Material TextInputLayout that wraps the phone field; bind fetches it as a separate view
   * and does not link it to edtPhone.
   */
  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextViewBrandon labelPhoneNumber;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final RelativeLayout parentMobileLl;

  /**
   * No visibility is set here; the progress bar keeps whatever state the layout XML gives it until
   * a caller changes it.
   */
  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final TextViewBrandon received;

  @NonNull
  public final AppCompatImageView viewImage;

  /**
   * Private so that the only way to get an instance is through bind, which supplies the views only
   * after every lookup has passed.
   */
  private FragmentBottonRegsiterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull LinearLayoutCompat ccpll,
      @NonNull TextView countryCodeTv, @NonNull AppCompatImageView countryImage,
      @NonNull AppCompatEditText edtPhone, @NonNull AppCompatImageView imageDropdown,
      @NonNull AppCompatImageView imgCross, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextViewBrandon labelPhoneNumber, @NonNull LinearLayout layoutRegister,
      @NonNull RelativeLayout parentMobileLl, @NonNull ProgressBar preLoaderPhone,
      @NonNull TextViewBrandon received, @NonNull AppCompatImageView viewImage) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.ccpll = ccpll;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.edtPhone = edtPhone;
    this.imageDropdown = imageDropdown;
    this.imgCross = imgCross;
    this.inputLayoutMobile = inputLayoutMobile;
    this.labelPhoneNumber = labelPhoneNumber;
    this.layoutRegister = layoutRegister;
    this.parentMobileLl = parentMobileLl;
    this.preLoaderPhone = preLoaderPhone;
    this.received = received;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottonRegsiterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; root layout params from the XML are then not
    // generated, since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottonRegsiterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root that bind expects; with
    // attach true LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_botton_regsiter_number, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottonRegsiterNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id set to the
    // lookup that failed, which the code after the block reports.
    missingId: {
      id = 2131362331;
      // findChildViewById is generic and casts its result to the declared type, so a view of a
      // different class under this id throws ClassCastException here rather than returning null.
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = 2131362497;
      LinearLayoutCompat ccpll = ViewBindings.findChildViewById(rootView, id);
      if (ccpll == null) {
        break missingId;
      }

      id = 2131362889;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = 2131363216;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      AppCompatImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = 2131364048;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = 2131364201;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.parentMobileLl;
      RelativeLayout parentMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (parentMobileLl == null) {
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

      id = R.id.view_image;
      AppCompatImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast requires the root passed
      // in to be a ConstraintLayout.
      return new FragmentBottonRegsiterNumberBinding((ConstraintLayout) rootView, buttonConfirm,
          ccpll, countryCodeTv, countryImage, edtPhone, imageDropdown, imgCross, inputLayoutMobile,
          labelPhoneNumber, layoutRegister, parentMobileLl, preLoaderPhone, received, viewImage);
    }
    // Resolves the failing numeric id to its resource name, for example turning R.id.received into
    // a package:id/received string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a missing required view; the message names the first id that failed,
    // not every missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
