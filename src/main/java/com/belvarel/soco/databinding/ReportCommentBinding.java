/*
 * Gives typed access to the report_comment layout. Its LinearLayout root holds cancel and submit
 * buttons and three radio buttons for inappropriate, offensive and spam reports. inflate builds
 * the view tree and passes it to bind, which requires all five children and throws naming the
 * first missing id. getRoot returns the root for placement in a container.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

/**
 * Holds view references only; which radio button is checked is read from the views themselves.
 */
public final class ReportCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonCancel;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  @NonNull
  public final AppCompatRadioButton rgReportInappropriate;

  @NonNull
  public final AppCompatRadioButton rgReportOffensive;

  @NonNull
  public final AppCompatRadioButton rgReportSpam;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private ReportCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonCancel, @NonNull ButtonBrandonNew buttonSubmit,
      @NonNull AppCompatRadioButton rgReportInappropriate,
      @NonNull AppCompatRadioButton rgReportOffensive,
      @NonNull AppCompatRadioButton rgReportSpam) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.rgReportInappropriate = rgReportInappropriate;
    this.rgReportOffensive = rgReportOffensive;
    this.rgReportSpam = rgReportSpam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so nothing is attached and the root has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the LinearLayout root; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.report_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCommentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw. The buttons are checked before the radio buttons, so
    // a missing button is the one reported.
    missingId: {
      id = R.id.button_cancel;
      ButtonBrandonNew buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_submit;
      ButtonBrandonNew buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.rg_report_inappropriate;
      AppCompatRadioButton rgReportInappropriate = ViewBindings.findChildViewById(rootView, id);
      if (rgReportInappropriate == null) {
        break missingId;
      }

      id = R.id.rg_report_offensive;
      AppCompatRadioButton rgReportOffensive = ViewBindings.findChildViewById(rootView, id);
      if (rgReportOffensive == null) {
        break missingId;
      }

      id = R.id.rg_report_spam;
      AppCompatRadioButton rgReportSpam = ViewBindings.findChildViewById(rootView, id);
      if (rgReportSpam == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new ReportCommentBinding((LinearLayout) rootView, buttonCancel, buttonSubmit,
          rgReportInappropriate, rgReportOffensive, rgReportSpam);
    }
    // id names the first lookup that returned null, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
