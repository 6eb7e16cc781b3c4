/*
 * Binds the views of the forgot-password layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. It builds the binding only when all of them are found; otherwise
 * it throws, naming the first missing id. The root view is also stored as the
 * contaierForgotPassword field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.RegisterFlowLayout;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose top element is of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKirim;

  @NonNull
  public final RelativeLayout ccpll;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking it up. The field and getRoot() therefore return one instance.
   */
  @NonNull
  public final ConstraintLayout contaierForgotPassword;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final LinearLayout emailLl;

  @NonNull
  public final TextViewBrandon emailTextview;

  @NonNull
  public final RegisterFlowLayout flowlayoutEmail;

  @NonNull
  public final AppCompatImageView imageDropdown;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final LinearLayout mobileEmailLl;

  @NonNull
  public final LinearLayout mobileLl;

  @NonNull
  public final TextViewBrandon mobileTextview;

  @NonNull
  public final LinearLayout parentMobileLl;

  @NonNull
  public final ProgressBar preLoaderEmail;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatImageView socoImg;

  @NonNull
  public final TextViewBrandon useMobileEmailTextview;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes it
   * only views it has found.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKirim, @NonNull RelativeLayout ccpll,
      @NonNull ConstraintLayout contaierForgotPassword, @NonNull TextView countryCodeTv,
      @NonNull AppCompatImageView countryImage, @NonNull AppCompatEditText edtPhone,
      @NonNull AppCompatEditText email, @NonNull LinearLayout emailLl,
      @NonNull TextViewBrandon emailTextview, @NonNull RegisterFlowLayout flowlayoutEmail,
      @NonNull AppCompatImageView imageDropdown, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutMobile, @NonNull LinearLayout mobileEmailLl,
      @NonNull LinearLayout mobileLl, @NonNull TextViewBrandon mobileTextview,
      @NonNull LinearLayout parentMobileLl, @NonNull ProgressBar preLoaderEmail,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatImageView socoImg,
      @NonNull TextViewBrandon useMobileEmailTextview) {
    this.rootView = rootView;
    this.buttonKirim = buttonKirim;
    this.ccpll = ccpll;
    this.contaierForgotPassword = contaierForgotPassword;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.edtPhone = edtPhone;
    this.email = email;
    this.emailLl = emailLl;
    this.emailTextview = emailTextview;
    this.flowlayoutEmail = flowlayoutEmail;
    this.imageDropdown = imageDropdown;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutMobile = inputLayoutMobile;
    this.mobileEmailLl = mobileEmailLl;
    this.mobileLl = mobileLl;
    this.mobileTextview = mobileTextview;
    this.parentMobileLl = parentMobileLl;
    this.preLoaderEmail = preLoaderEmail;
    this.progressLoading = progressLoading;
    this.socoImg = socoImg;
    this.useMobileEmailTextview = useMobileEmailTextview;
  }

  /**
   * Returns the root passed to bind, which is the view inflated by inflate when that path was
   * used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and is not attached to anything.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by addView below, so parent must be non-null when
    // attachToParent is true. The root is attached before bind runs.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Reaching
    // the return at its end means every view was found.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is reported. For
      // example, with buttonKirim found and ccpll absent, id holds R.id.ccpll when the block is
      // left.
      id = R.id.buttonKirim;
      Button buttonKirim = ViewBindings.findChildViewById(rootView, id);
      if (buttonKirim == null) {
        break missingId;
      }

      id = R.id.ccpll;
      RelativeLayout ccpll = ViewBindings.findChildViewById(rootView, id);
      if (ccpll == null) {
        break missingId;
      }

      // There is no lookup here, because the container is the root itself, so no id is recorded. A
      // root of the wrong type fails with a ClassCastException rather than the missing-view
      // message.
      ConstraintLayout contaierForgotPassword = (ConstraintLayout) rootView;

      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLl;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.emailTextview;
      TextViewBrandon emailTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailTextview == null) {
        break missingId;
      }

      id = R.id.flowlayoutEmail;
      RegisterFlowLayout flowlayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutEmail == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      AppCompatImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.mobile_email_ll;
      LinearLayout mobileEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailLl == null) {
        break missingId;
      }

      id = R.id.mobile_ll;
      LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.mobileTextview;
      TextViewBrandon mobileTextview = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextview == null) {
        break missingId;
      }

      id = R.id.parentMobileLl;
      LinearLayout parentMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (parentMobileLl == null) {
        break missingId;
      }

      id = R.id.preLoaderEmail;
      ProgressBar preLoaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderEmail == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.soco_img;
      AppCompatImageView socoImg = ViewBindings.findChildViewById(rootView, id);
      if (socoImg == null) {
        break missingId;
      }

      id = R.id.use_mobile_email_textview;
      TextViewBrandon useMobileEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (useMobileEmailTextview == null) {
        break missingId;
      }

      // Each argument is the view found above under the same name. The root is cast again to match
      // the constructor's ConstraintLayout parameter.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonKirim, ccpll,
          contaierForgotPassword, countryCodeTv, countryImage, edtPhone, email, emailLl,
          emailTextview, flowlayoutEmail, imageDropdown, inputLayoutEmail, inputLayoutMobile,
          mobileEmailLl, mobileLl, mobileTextview, parentMobileLl, preLoaderEmail, progressLoading,
          socoImg, useMobileEmailTextview);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
