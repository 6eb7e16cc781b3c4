/*
 * Holds the views of the filter_header_recycler_view layout: a plain TextView, a RecyclerView and
 * a TextViewBrandon header inside a LinearLayout root. inflate builds the view tree and hands it
 * to bind. bind resolves the three children by ID and returns the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FilterHeaderRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableAtSociollaFilter;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextViewBrandon headerText;

  private FilterHeaderRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableAtSociollaFilter, @NonNull RecyclerView filterRecyclerView,
      @NonNull TextViewBrandon headerText) {
    this.rootView = rootView;
    this.availableAtSociollaFilter = availableAtSociollaFilter;
    this.filterRecyclerView = filterRecyclerView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root joins it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_header_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderRecyclerViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // Children are resolved in field order; e.g. with both filter_recycler_view and header_text
    // missing, only filter_recycler_view appears in the message.
    missingId: {
      id = R.id.available_at_sociolla_filter;
      TextView availableAtSociollaFilter = ViewBindings.findChildViewById(rootView, id);
      if (availableAtSociollaFilter == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast comes after all three lookups succeed, so a root that is not a LinearLayout
      // but has every child present fails here with a ClassCastException.
      return new FilterHeaderRecyclerViewBinding((LinearLayout) rootView,
          availableAtSociollaFilter, filterRecyclerView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
