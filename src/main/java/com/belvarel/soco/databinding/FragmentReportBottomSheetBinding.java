/*
 * Wraps a layout whose root is a LinearLayout holding cancel and submit buttons and three
 * report-reason radio buttons. inflate builds the layout and passes its root to bind. bind looks
 * the five views up in order and throws, naming the first missing id, before it builds an
 * instance.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class FragmentReportBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonCancel;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  @NonNull
  public final RadioButton rgReportInappropriate;

  @NonNull
  public final RadioButton rgReportOffensive;

  @NonNull
  public final RadioButton rgReportSpam;

  /**
   * Private, called only from bind once all five views are found, so no field is ever null.
   */
  private FragmentReportBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonCancel, @NonNull ButtonBrandonNew buttonSubmit,
      @NonNull RadioButton rgReportInappropriate, @NonNull RadioButton rgReportOffensive,
      @NonNull RadioButton rgReportSpam) {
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
  public static FragmentReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // As in the other bind, a null result breaks out to the error path while id still names the
    // view that was not found.
    missingId: {
      id = 2131362328;
      ButtonBrandonNew buttonCancel = (ButtonBrandonNew) ViewBindings.findChildViewById(rootView, 2131362328);
      if (buttonCancel == null) {
        break missingId;
      }

      id = 2131362365;
      ButtonBrandonNew buttonSubmit = (ButtonBrandonNew) ViewBindings.findChildViewById(rootView, 2131362365);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = 2131365914;
      RadioButton rgReportInappropriate = (RadioButton) ViewBindings.findChildViewById(rootView, 2131365914);
      if (rgReportInappropriate == null) {
        break missingId;
      }

      id = 2131365916;
      RadioButton rgReportOffensive = (RadioButton) ViewBindings.findChildViewById(rootView, 2131365916);
      if (rgReportOffensive == null) {
        break missingId;
      }

      id = 2131365918;
      RadioButton rgReportSpam = (RadioButton) ViewBindings.findChildViewById(rootView, 2131365918);
      if (rgReportSpam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups, so a root of another
      // type fails with a ClassCastException only when every view was present.
      return new FragmentReportBottomSheetBinding((LinearLayout) rootView, buttonCancel, buttonSubmit,
          rgReportInappropriate, rgReportOffensive, rgReportSpam);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
