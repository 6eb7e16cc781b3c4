/*
 * Gives typed access to the report_content layout: a LinearLayout root holding a submit button and
 * three report-reason radio buttons, with no cancel button as report_comment has. inflate inflates
 * the layout and hands it to bind. bind needs all four views and otherwise throws with the first
 * missing id.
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
 * Immutable; a new instance is built for each inflated view tree.
 */
public final class ReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  @NonNull
  public final AppCompatRadioButton rgReportInappropriate;

  @NonNull
  public final AppCompatRadioButton rgReportOffensive;

  @NonNull
  public final AppCompatRadioButton rgReportSpam;

  /**
   * Private, so every instance comes through bind with all views non-null.
   */
  private ReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonSubmit,
      @NonNull AppCompatRadioButton rgReportInappropriate,
      @NonNull AppCompatRadioButton rgReportOffensive,
      @NonNull AppCompatRadioButton rgReportSpam) {
    this.rootView = rootView;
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
  public static ReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns this layout's root; the add below
    // does the attaching.
    View root = inflater.inflate(R.layout.report_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportContentBinding bind(@NonNull View rootView) {
    int id;
    // Exits to the throw on the first null lookup; the order is submit, inappropriate, offensive,
    // then spam.
    missingId: {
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ReportContentBinding((LinearLayout) rootView, buttonSubmit, rgReportInappropriate,
          rgReportOffensive, rgReportSpam);
    }
    // id still holds the failing lookup, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
