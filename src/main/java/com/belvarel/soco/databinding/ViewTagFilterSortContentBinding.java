/*
 * Wraps the view_tag_filter_sort_content layout so that callers get its FrameLayout root and its
 * single RecyclerView as typed fields, with no repeated lookups. Both inflate overloads end in
 * bind. bind checks that the list exists before any instance is built, so a binding that has been
 * built never holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewTagFilterSortContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listTagFilter;

  private ViewTagFilterSortContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listTagFilter) {
    this.rootView = rootView;
    this.listTagFilter = listTagFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFilterSortContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagFilterSortContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root view, since passing true would
    // return the parent instead, while a given parent still supplies layout parameters. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.view_tag_filter_sort_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagFilterSortContentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.list_tag_filter;
      RecyclerView listTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (listTagFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewTagFilterSortContentBinding((FrameLayout) rootView, listTagFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
