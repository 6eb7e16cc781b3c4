/*
 * Binds the activity_verification layout to typed fields: fourteen children under a LinearLayout
 * root, among them text views, an image, two CardViews, a ConstraintLayout, an error view and a
 * toolbar. Callers get an instance from either inflate overload, which inflates the layout and
 * passes the root to bind, or by calling bind on a root they already hold. bind looks the ids up
 * one after another and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field non-null. Fields are final and assigned once in the private
 * constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, while most text fields here are TextViewBrandon; the variable type in bind
   * decides what type the found view must have.
   */
  @NonNull
  public final TextView emailVerificationText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView exclamationMarkImg;

  @NonNull
  public final CardView normalSmsCardview;

  @NonNull
  public final TextViewBrandon reattamptSpannableText;

  @NonNull
  public final TextViewBrandon skipOverText;

  @NonNull
  public final TextViewBrandon smsTextview;

  @NonNull
  public final TextViewBrandon smsVerificationHeading;

  @NonNull
  public final TextViewBrandon smsVerificationName;

  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  @NonNull
  public final ConstraintLayout warningLl;

  @NonNull
  public final TextViewBrandon whatsAppTextview;

  @NonNull
  public final TextView whatsappAndSmsText;

  @NonNull
  public final CardView whatsappCardview;

  /**
   * Private; bind is its only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private ActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailVerificationText, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView exclamationMarkImg, @NonNull CardView normalSmsCardview,
      @NonNull TextViewBrandon reattamptSpannableText, @NonNull TextViewBrandon skipOverText,
      @NonNull TextViewBrandon smsTextview, @NonNull TextViewBrandon smsVerificationHeading,
      @NonNull TextViewBrandon smsVerificationName, @NonNull ToolbarContent toolbarLoginRegistration,
      @NonNull ConstraintLayout warningLl, @NonNull TextViewBrandon whatsAppTextview,
      @NonNull TextView whatsappAndSmsText, @NonNull CardView whatsappCardview) {
    this.rootView = rootView;
    this.emailVerificationText = emailVerificationText;
    this.errorView = errorView;
    this.exclamationMarkImg = exclamationMarkImg;
    this.normalSmsCardview = normalSmsCardview;
    this.reattamptSpannableText = reattamptSpannableText;
    this.skipOverText = skipOverText;
    this.smsTextview = smsTextview;
    this.smsVerificationHeading = smsVerificationHeading;
    this.smsVerificationName = smsVerificationName;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
    this.warningLl = warningLl;
    this.whatsAppTextview = whatsAppTextview;
    this.whatsappAndSmsText = whatsappAndSmsText;
    this.whatsappCardview = whatsappCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is inflated detached and without container layout params.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root instead of parent; the
    // root is added to parent afterwards only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Fourteen lookups follow in a fixed order; whichever fails first ends the block with id
    // holding its value, so later ids are not searched.
    missingId: {
      id = R.id.email_verification_text;
      TextView emailVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.exclamation_mark_img;
      AppCompatImageView exclamationMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMarkImg == null) {
        break missingId;
      }

      id = R.id.normal_sms_cardview;
      CardView normalSmsCardview = ViewBindings.findChildViewById(rootView, id);
      if (normalSmsCardview == null) {
        break missingId;
      }

      id = R.id.reattampt_spannable_text;
      TextViewBrandon reattamptSpannableText = ViewBindings.findChildViewById(rootView, id);
      if (reattamptSpannableText == null) {
        break missingId;
      }

      id = R.id.skip_over_text;
      TextViewBrandon skipOverText = ViewBindings.findChildViewById(rootView, id);
      if (skipOverText == null) {
        break missingId;
      }

      id = R.id.sms_textview;
      TextViewBrandon smsTextview = ViewBindings.findChildViewById(rootView, id);
      if (smsTextview == null) {
        break missingId;
      }

      id = R.id.sms_verification_heading;
      TextViewBrandon smsVerificationHeading = ViewBindings.findChildViewById(rootView, id);
      if (smsVerificationHeading == null) {
        break missingId;
      }

      id = R.id.sms_verification_name;
      TextViewBrandon smsVerificationName = ViewBindings.findChildViewById(rootView, id);
      if (smsVerificationName == null) {
        break missingId;
      }

      id = R.id.toolbar_login_registration;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      id = R.id.warning_ll;
      // Typed as ConstraintLayout, so the view with the warning_ll id must be a ConstraintLayout
      // or subclass, or the assignment throws ClassCastException.
      ConstraintLayout warningLl = ViewBindings.findChildViewById(rootView, id);
      if (warningLl == null) {
        break missingId;
      }

      // Resource ids are matched exactly, so the layout must declare whatsApp_textview with this
      // same mixed-case spelling.
      id = R.id.whatsApp_textview;
      TextViewBrandon whatsAppTextview = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppTextview == null) {
        break missingId;
      }

      id = R.id.whatsapp_and_sms_text;
      TextView whatsappAndSmsText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAndSmsText == null) {
        break missingId;
      }

      id = R.id.whatsapp_cardview;
      CardView whatsappCardview = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCardview == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the root is cast to LinearLayout here,
      // so a root of another type throws ClassCastException instead of the missing-view exception.
      return new ActivityVerificationBinding((LinearLayout) rootView, emailVerificationText,
          errorView, exclamationMarkImg, normalSmsCardview, reattamptSpannableText, skipOverText,
          smsTextview, smsVerificationHeading, smsVerificationName, toolbarLoginRegistration,
          warningLl, whatsAppTextview, whatsappAndSmsText, whatsappCardview);
    }
    // Names the failing id in the message, e.g. package:id/warning_ll when every view checked
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
