/*
 * Binds the filter_by_date_activity layout: a LinearLayout root with date and sort containers,
 * start and end date fields of type EditTextBrandon, and a ToolbarContent. Both inflate methods
 * delegate to bind, which finds each child by ID in order and throws on the first one absent. The
 * root is exposed twice, as the private rootView and the public linearMainLayout, and both refer
 * to the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class FilterByDateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentFilterDate;

  @NonNull
  public final LinearLayout contentFilterSort;

  @NonNull
  public final EditTextBrandon edEndDate;

  @NonNull
  public final EditTextBrandon edStartDate;

  @NonNull
  public final LinearLayout linearMainLayout;

  @NonNull
  public final ToolbarContent toolbar;

  private FilterByDateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentFilterDate, @NonNull LinearLayout contentFilterSort,
      @NonNull EditTextBrandon edEndDate, @NonNull EditTextBrandon edStartDate,
      @NonNull LinearLayout linearMainLayout, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.contentFilterDate = contentFilterDate;
    this.contentFilterSort = contentFilterSort;
    this.edEndDate = edEndDate;
    this.edStartDate = edStartDate;
    this.linearMainLayout = linearMainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterByDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the root is added to it in the
    // next step solely when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_by_date_activity, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByDateActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // Because id is set before each search, it names the first missing view when the block is
    // left.
    missingId: {
      id = R.id.content_filter_date;
      LinearLayout contentFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (contentFilterDate == null) {
        break missingId;
      }

      id = R.id.content_filter_sort;
      LinearLayout contentFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (contentFilterSort == null) {
        break missingId;
      }

      id = R.id.ed_end_date;
      EditTextBrandon edEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edEndDate == null) {
        break missingId;
      }

      id = R.id.ed_start_date;
      EditTextBrandon edStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edStartDate == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // below rootView and would never match the root itself.
      LinearLayout linearMainLayout = (LinearLayout) rootView;

      // toolbar is checked last, so it is named in the exception only when the four earlier views
      // were all found.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and linearMainLayout are the same instance, so getRoot and the linearMainLayout
      // field return one view.
      return new FilterByDateActivityBinding((LinearLayout) rootView, contentFilterDate,
          contentFilterSort, edEndDate, edStartDate, linearMainLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
