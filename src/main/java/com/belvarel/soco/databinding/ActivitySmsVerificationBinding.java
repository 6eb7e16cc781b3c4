/*
 * Wraps the SMS verification screen's inflated view tree in one object that holds a typed
 * reference to each required view. The inflate overloads inflate the verification layout and pass
 * its root to bind, which looks up each required id beneath the root in a fixed order. If all of
 * them are found, bind passes them to the private constructor; if any is absent, bind throws with
 * its resource name. One field, contaierLogin, is not looked up: it is the root view itself.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.otpview.OtpTextView;

public final class ActivitySmsVerificationBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVerification;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contaierLogin;

  @NonNull
  public final TextViewBrandon enterVerificationTextview;

  @NonNull
  public final TextViewBrandon invalidNumberSpannble;

  @NonNull
  public final TextViewBrandon notReceiveCodeSpannble;

  @NonNull
  public final LinearLayout notReceiveCodeSpannbleLL;

  @NonNull
  public final TextViewBrandon notReceiveCodeText;

  @NonNull
  public final TextViewBrandon otpErrorTextview;

  /**
   * Typed as the app's OTP view class; a view of another class at this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewBrandon resendingTextView;

  @NonNull
  public final AppCompatImageView smsImg;

  @NonNull
  public final TextViewBrandon smsVerificationEmailText;

  @NonNull
  public final TextViewBrandon smsVerificationText;

  @NonNull
  public final TextViewBrandon timeTextView;

  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  @NonNull
  public final LinearLayout verificationTimeLl;

  @NonNull
  public final TextViewBrandon waitTextView;

  /**
   * Private, so every instance comes from bind with all views found; parameter order must match
   * the call in bind.
   */
  private ActivitySmsVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVerification, @NonNull LinearLayout contaierLogin,
      @NonNull TextViewBrandon enterVerificationTextview,
      @NonNull TextViewBrandon invalidNumberSpannble,
      @NonNull TextViewBrandon notReceiveCodeSpannble,
      @NonNull LinearLayout notReceiveCodeSpannbleLL, @NonNull TextViewBrandon notReceiveCodeText,
      @NonNull TextViewBrandon otpErrorTextview, @NonNull OtpTextView otpView,
      @NonNull ProgressBar progressLoading, @NonNull TextViewBrandon resendingTextView,
      @NonNull AppCompatImageView smsImg, @NonNull TextViewBrandon smsVerificationEmailText,
      @NonNull TextViewBrandon smsVerificationText, @NonNull TextViewBrandon timeTextView,
      @NonNull ToolbarContent toolbarLoginRegistration, @NonNull LinearLayout verificationTimeLl,
      @NonNull TextViewBrandon waitTextView) {
    this.rootView = rootView;
    this.buttonVerification = buttonVerification;
    this.contaierLogin = contaierLogin;
    this.enterVerificationTextview = enterVerificationTextview;
    this.invalidNumberSpannble = invalidNumberSpannble;
    this.notReceiveCodeSpannble = notReceiveCodeSpannble;
    this.notReceiveCodeSpannbleLL = notReceiveCodeSpannbleLL;
    this.notReceiveCodeText = notReceiveCodeText;
    this.otpErrorTextview = otpErrorTextview;
    this.otpView = otpView;
    this.progressLoading = progressLoading;
    this.resendingTextView = resendingTextView;
    this.smsImg = smsImg;
    this.smsVerificationEmailText = smsVerificationEmailText;
    this.smsVerificationText = smsVerificationText;
    this.timeTextView = timeTextView;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
    this.verificationTimeLl = verificationTimeLl;
    this.waitTextView = waitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself, which is what
    // bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sms_verification, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout; bind casts it twice, once for contaierLogin and once for
   * the root field.
   */
  @NonNull
  public static ActivitySmsVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button_verification;
      Button buttonVerification = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerification == null) {
        break missingId;
      }

      // Taken by cast with no lookup, so there is no null check and id is not updated; a root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout contaierLogin = (LinearLayout) rootView;

      id = R.id.enter_verification_textview;
      TextViewBrandon enterVerificationTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationTextview == null) {
        break missingId;
      }

      id = R.id.invalid_number_spannble;
      TextViewBrandon invalidNumberSpannble = ViewBindings.findChildViewById(rootView, id);
      if (invalidNumberSpannble == null) {
        break missingId;
      }

      id = R.id.not_receive_code_spannble;
      TextViewBrandon notReceiveCodeSpannble = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveCodeSpannble == null) {
        break missingId;
      }

      id = R.id.not_receive_code_spannbleLL;
      LinearLayout notReceiveCodeSpannbleLL = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveCodeSpannbleLL == null) {
        break missingId;
      }

      id = R.id.not_receive_code_text;
      TextViewBrandon notReceiveCodeText = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveCodeText == null) {
        break missingId;
      }

      id = R.id.otp_error_textview;
      TextViewBrandon otpErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorTextview == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.resending_TextView;
      TextViewBrandon resendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendingTextView == null) {
        break missingId;
      }

      id = R.id.sms_img;
      AppCompatImageView smsImg = ViewBindings.findChildViewById(rootView, id);
      if (smsImg == null) {
        break missingId;
      }

      id = R.id.sms_verification_email_text;
      TextViewBrandon smsVerificationEmailText = ViewBindings.findChildViewById(rootView, id);
      if (smsVerificationEmailText == null) {
        break missingId;
      }

      id = R.id.sms_verification_text;
      TextViewBrandon smsVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (smsVerificationText == null) {
        break missingId;
      }

      id = R.id.time_TextView;
      TextViewBrandon timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_login_registration;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      id = R.id.verification_time_ll;
      LinearLayout verificationTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (verificationTimeLl == null) {
        break missingId;
      }

      id = R.id.wait_TextView;
      TextViewBrandon waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contaierLogin, so binding.contaierLogin ==
      // binding.getRoot() holds for every instance.
      return new ActivitySmsVerificationBinding((LinearLayout) rootView, buttonVerification,
          contaierLogin, enterVerificationTextview, invalidNumberSpannble, notReceiveCodeSpannble,
          notReceiveCodeSpannbleLL, notReceiveCodeText, otpErrorTextview, otpView, progressLoading,
          resendingTextView, smsImg, smsVerificationEmailText, smsVerificationText, timeTextView,
          toolbarLoginRegistration, verificationTimeLl, waitTextView);
    }
    // Only ids from lookups that ran can reach here, since the contaierLogin step never breaks
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
