/*
 * Inflates or binds the date_filter_bottom_sheet layout and keeps typed references to its root
 * LinearLayout and seven children: two EditText fields, each with its own TextInputLayout, two
 * TextView actions and a button row. inflate creates the view tree and passes it to bind. bind
 * looks up every child by id in a fixed order and either returns a complete binding or throws
 * naming the first id it could not find. getRoot exposes the LinearLayout for use as the sheet's
 * content view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;

/**
 * All seven public references are fixed at construction and never null, because the constructor is
 * reached only after every lookup succeeded.
 */
public final class DateFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFilter;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final EditText endDateField;

  @NonNull
  public final TextInputLayout endDateFieldLayout;

  @NonNull
  public final TextView resetFilter;

  @NonNull
  public final EditText startDateField;

  @NonNull
  public final TextInputLayout startDateFieldLayout;

  /**
   * Private, so instances come only from bind, with arguments in the same order as the lookups.
   */
  private DateFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFilter, @NonNull LinearLayout btnLayout,
      @NonNull EditText endDateField, @NonNull TextInputLayout endDateFieldLayout,
      @NonNull TextView resetFilter, @NonNull EditText startDateField,
      @NonNull TextInputLayout startDateFieldLayout) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.btnLayout = btnLayout;
    this.endDateField = endDateField;
    this.endDateFieldLayout = endDateFieldLayout;
    this.resetFilter = resetFilter;
    this.startDateField = startDateField;
    this.startDateFieldLayout = startDateFieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to size them against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // The optional attach happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out. If both reset_filter and
    // start_date_field are missing, only reset_filter is reported, because its id was stored last
    // before the break.
    missingId: {
      id = R.id.apply_filter;
      TextView applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.end_date_field;
      EditText endDateField = ViewBindings.findChildViewById(rootView, id);
      if (endDateField == null) {
        break missingId;
      }

      id = R.id.end_date_field_layout;
      // The EditText and its TextInputLayout are found by separate ids, and bind does not check
      // that one is nested inside the other.
      TextInputLayout endDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      TextView resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.start_date_field;
      EditText startDateField = ViewBindings.findChildViewById(rootView, id);
      if (startDateField == null) {
        break missingId;
      }

      id = R.id.start_date_field_layout;
      TextInputLayout startDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateFieldLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups passed.
      return new DateFilterBottomSheetBinding((LinearLayout) rootView, applyFilter, btnLayout,
          endDateField, endDateFieldLayout, resetFilter, startDateField, startDateFieldLayout);
    }
    // Turns the stored id into its full resource name for the message, then reports the missing
    // view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
