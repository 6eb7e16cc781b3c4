/*
 * Binds the bottom_sheet_report_user layout: a submit button, a close icon, a TextInputLayout, an
 * edit text, three radio buttons, and the root LinearLayout exposed a second time as rootLayout.
 * Both inflate methods lead into bind, which checks seven child ids in a fixed order and only then
 * builds the holder. The first id not found aborts with an exception naming it. Nothing in this
 * class groups the radio buttons or reads their state; it only hands out references to the views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class BottomSheetReportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  @NonNull
  public final AppCompatImageView closeIconIV;

  @NonNull
  public final TextInputLayout inputLayoutContent;

  @NonNull
  public final AppCompatEditText otherText;

  @NonNull
  public final RadioButton rgReportOffensive;

  @NonNull
  public final RadioButton rgReportOthers;

  @NonNull
  public final RadioButton rgReportSpam;

  /**
   * The same object as rootView and getRoot(), held under a second name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private BottomSheetReportUserBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonSubmit, @NonNull AppCompatImageView closeIconIV,
      @NonNull TextInputLayout inputLayoutContent, @NonNull AppCompatEditText otherText,
      @NonNull RadioButton rgReportOffensive, @NonNull RadioButton rgReportOthers,
      @NonNull RadioButton rgReportSpam, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.closeIconIV = closeIconIV;
    this.inputLayoutContent = inputLayoutContent;
    this.otherText = otherText;
    this.rgReportOffensive = rgReportOffensive;
    this.rgReportOthers = rgReportOthers;
    this.rgReportSpam = rgReportSpam;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. This keeps root as the layout root,
    // and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the earliest is
      // reported; buttonSubmit is checked first.
      id = R.id.buttonSubmit;
      ButtonBrandonNew buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.closeIconIV;
      AppCompatImageView closeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIV == null) {
        break missingId;
      }

      id = R.id.inputLayoutContent;
      TextInputLayout inputLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutContent == null) {
        break missingId;
      }

      // The edit text is found by its own id under rootView, not through inputLayoutContent, so
      // each of the two views is required on its own.
      id = R.id.other_text;
      AppCompatEditText otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.rg_report_offensive;
      RadioButton rgReportOffensive = ViewBindings.findChildViewById(rootView, id);
      if (rgReportOffensive == null) {
        break missingId;
      }

      id = R.id.rg_report_others;
      RadioButton rgReportOthers = ViewBindings.findChildViewById(rootView, id);
      if (rgReportOthers == null) {
        break missingId;
      }

      id = R.id.rg_report_spam;
      RadioButton rgReportSpam = ViewBindings.findChildViewById(rootView, id);
      if (rgReportSpam == null) {
        break missingId;
      }

      // This view is cast from the root instead of looked up, so it is checked only by type. A
      // root that is not a LinearLayout throws ClassCastException before the constructor runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BottomSheetReportUserBinding((LinearLayout) rootView, buttonSubmit, closeIconIV,
          inputLayoutContent, otherText, rgReportOffensive, rgReportOthers, rgReportSpam,
          rootLayout);
    }
    // Example: if rg_report_spam alone is missing, the first six lookups succeed, id is left at
    // R.id.rg_report_spam, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
