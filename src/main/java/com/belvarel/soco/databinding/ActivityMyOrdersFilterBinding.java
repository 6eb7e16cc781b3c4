/*
 * Holds typed references to the views of the my-orders filter layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree from
 * R.layout.activity_my_orders_filter and passes its root to bind. bind looks up every required
 * child by ID and hands them all to the private constructor. Callers can also call bind directly
 * on a tree they already have. Every field is final and set once, and a missing child makes bind
 * throw, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityMyOrdersFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from exactly one ID lookup in bind and is passed to the
   * constructor in the same order as the lookups.
   */
  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText endDateField;

  @NonNull
  public final TextInputLayout endDateFieldLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View line;

  @NonNull
  public final RootTitleRecycler orderAtRecyclerView;

  @NonNull
  public final RootTitleRecycler orderStatusRecyclerView;

  @NonNull
  public final RootTitleRecycler productTypeRecyclerView;

  @NonNull
  public final TextViewBrandon resetFilter;

  @NonNull
  public final EditText startDateField;

  @NonNull
  public final TextInputLayout startDateFieldLayout;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and checks nothing itself.
   */
  private ActivityMyOrdersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout btnLayout,
      @NonNull TextView dateTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull EditText endDateField,
      @NonNull TextInputLayout endDateFieldLayout, @NonNull ErrorView errorView, @NonNull View line,
      @NonNull RootTitleRecycler orderAtRecyclerView,
      @NonNull RootTitleRecycler orderStatusRecyclerView,
      @NonNull RootTitleRecycler productTypeRecyclerView, @NonNull TextViewBrandon resetFilter,
      @NonNull EditText startDateField, @NonNull TextInputLayout startDateFieldLayout,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.btnLayout = btnLayout;
    this.dateTitle = dateTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.endDateField = endDateField;
    this.endDateFieldLayout = endDateFieldLayout;
    this.errorView = errorView;
    this.line = line;
    this.orderAtRecyclerView = orderAtRecyclerView;
    this.orderStatusRecyclerView = orderStatusRecyclerView;
    this.productTypeRecyclerView = productTypeRecyclerView;
    this.resetFilter = resetFilter;
    this.startDateField = startDateField;
    this.startDateFieldLayout = startDateFieldLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, which is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies the
    // root's layout params. Attaching is done by hand below so that bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_orders_filter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersFilterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, and
    // the error message below uses it.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the return and lands on
    // the throw. Lookups run in this fixed order, so when several views are missing only the first
    // is reported. For example, with both dateTitle and toolbar absent, id is left at
    // R.id.dateTitle.
    missingId: {
      id = R.id.apply_filter;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent. A view of another type that carries this ID fails at this assignment with a
      // ClassCastException.
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.end_date_field;
      EditText endDateField = ViewBindings.findChildViewById(rootView, id);
      if (endDateField == null) {
        break missingId;
      }

      id = R.id.end_date_field_layout;
      TextInputLayout endDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_at_recyclerView;
      RootTitleRecycler orderAtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderAtRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_status_recyclerView;
      RootTitleRecycler orderStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_type_recyclerView;
      RootTitleRecycler productTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      TextViewBrandon resetFilter = ViewBindings.findChildViewById(rootView, id);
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

      // This is the same R class as in the other lookups, written with its full package name.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout.
      return new ActivityMyOrdersFilterBinding((ConstraintLayout) rootView, applyFilter, btnLayout,
          dateTitle, divider1, divider2, divider3, endDateField, endDateFieldLayout, errorView,
          line, orderAtRecyclerView, orderStatusRecyclerView, productTypeRecyclerView, resetFilter,
          startDateField, startDateFieldLayout, toolbar);
    }
    // Turns the numeric ID into its full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
