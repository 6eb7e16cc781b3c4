/*
 * Binds the views of the transaction-date filter bottom sheet layout into one object with a typed
 * field per widget, so callers reach each widget without their own lookups. A caller gets an
 * instance either from inflate, which builds the layout and then delegates to bind, or from bind
 * on a root that is already inflated. bind looks up fourteen child views in a fixed order and
 * takes the root itself for the remaining field. It returns only once every lookup has succeeded;
 * otherwise it throws before any instance exists, so each public field of a returned binding is
 * set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

/**
 * Instances come only from bind, since the constructor is private; every field is final and holds
 * the view found once at bind time.
 */
public final class LayoutMyOrderTransactiondateFilterBottomsheetBinding implements ViewBinding {
  /**
   * Same object as contentLL; getRoot hands it out as the LinearLayout the layout inflates to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allDateLL;

  @NonNull
  public final TextView allDateText;

  @NonNull
  public final ImageView allDatetick;

  @NonNull
  public final ImageView close;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it and getRoot refer to
   * one view.
   */
  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final AppCompatEditText endDateField;

  @NonNull
  public final TextInputLayout endDateFieldLayout;

  @NonNull
  public final LinearLayout fromAndToDateLL;

  @NonNull
  public final LinearLayout pickOwnDateLL;

  @NonNull
  public final TextView pickOwnDatetext;

  @NonNull
  public final ImageView pickOwnDatetick;

  @NonNull
  public final AppCompatEditText startDateField;

  @NonNull
  public final TextInputLayout startDateFieldLayout;

  @NonNull
  public final ButtonBrandonNew txtApplyFilter;

  @NonNull
  public final CardView txtApplyFilterCardView;

  /**
   * Only stores references; all null checks have already happened in bind before this runs.
   */
  private LayoutMyOrderTransactiondateFilterBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDateLL, @NonNull TextView allDateText,
      @NonNull ImageView allDatetick, @NonNull ImageView close, @NonNull LinearLayout contentLL,
      @NonNull AppCompatEditText endDateField, @NonNull TextInputLayout endDateFieldLayout,
      @NonNull LinearLayout fromAndToDateLL, @NonNull LinearLayout pickOwnDateLL,
      @NonNull TextView pickOwnDatetext, @NonNull ImageView pickOwnDatetick,
      @NonNull AppCompatEditText startDateField, @NonNull TextInputLayout startDateFieldLayout,
      @NonNull ButtonBrandonNew txtApplyFilter, @NonNull CardView txtApplyFilterCardView) {
    this.rootView = rootView;
    this.allDateLL = allDateLL;
    this.allDateText = allDateText;
    this.allDatetick = allDatetick;
    this.close = close;
    this.contentLL = contentLL;
    this.endDateField = endDateField;
    this.endDateFieldLayout = endDateFieldLayout;
    this.fromAndToDateLL = fromAndToDateLL;
    this.pickOwnDateLL = pickOwnDateLL;
    this.pickOwnDatetext = pickOwnDatetext;
    this.pickOwnDatetick = pickOwnDatetick;
    this.startDateField = startDateField;
    this.startDateFieldLayout = startDateFieldLayout;
    this.txtApplyFilter = txtApplyFilter;
    this.txtApplyFilterCardView = txtApplyFilterCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutMyOrderTransactiondateFilterBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderTransactiondateFilterBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps attachment under this method's
    // control, while parent can still supply layout params for the root.
    View root = inflater.inflate(R.layout.layout_my_order_transactiondate_filter_bottomsheet, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrderTransactiondateFilterBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A labeled block lets each failed lookup jump straight to the error lines below with id still
    // naming that view; reaching the return at the end means every lookup succeeded.
    missingId: {
      // Lookups stop at the first missing view, so only that one is reported even if later ones
      // are absent too.
      id = R.id.allDateLL;
      LinearLayout allDateLL = ViewBindings.findChildViewById(rootView, id);
      if (allDateLL == null) {
        break missingId;
      }

      id = R.id.allDateText;
      TextView allDateText = ViewBindings.findChildViewById(rootView, id);
      if (allDateText == null) {
        break missingId;
      }

      id = R.id.allDatetick;
      ImageView allDatetick = ViewBindings.findChildViewById(rootView, id);
      if (allDatetick == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the root's own view is
      // taken by cast instead; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout contentLL = (LinearLayout) rootView;

      id = R.id.end_date_field;
      AppCompatEditText endDateField = ViewBindings.findChildViewById(rootView, id);
      if (endDateField == null) {
        break missingId;
      }

      id = R.id.end_date_field_layout;
      TextInputLayout endDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.fromAndToDateLL;
      LinearLayout fromAndToDateLL = ViewBindings.findChildViewById(rootView, id);
      if (fromAndToDateLL == null) {
        break missingId;
      }

      id = R.id.pickOwnDateLL;
      LinearLayout pickOwnDateLL = ViewBindings.findChildViewById(rootView, id);
      if (pickOwnDateLL == null) {
        break missingId;
      }

      id = R.id.pickOwnDatetext;
      TextView pickOwnDatetext = ViewBindings.findChildViewById(rootView, id);
      if (pickOwnDatetext == null) {
        break missingId;
      }

      id = R.id.pickOwnDatetick;
      ImageView pickOwnDatetick = ViewBindings.findChildViewById(rootView, id);
      if (pickOwnDatetick == null) {
        break missingId;
      }

      id = R.id.start_date_field;
      AppCompatEditText startDateField = ViewBindings.findChildViewById(rootView, id);
      if (startDateField == null) {
        break missingId;
      }

      id = R.id.start_date_field_layout;
      TextInputLayout startDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.txt_apply_filter;
      ButtonBrandonNew txtApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyFilter == null) {
        break missingId;
      }

      id = R.id.txt_apply_filter_card_view;
      CardView txtApplyFilterCardView = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyFilterCardView == null) {
        break missingId;
      }

      return new LayoutMyOrderTransactiondateFilterBottomsheetBinding((LinearLayout) rootView,
          allDateLL, allDateText, allDatetick, close, contentLL, endDateField, endDateFieldLayout,
          fromAndToDateLL, pickOwnDateLL, pickOwnDatetext, pickOwnDatetick, startDateField,
          startDateFieldLayout, txtApplyFilter, txtApplyFilterCardView);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/close, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves no binding behind: callers get either a fully populated instance or
    // this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
