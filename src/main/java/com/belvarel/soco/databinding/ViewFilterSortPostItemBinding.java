/*
 * Wraps a single sort or filter row layout: a LinearLayout root with a check ImageView and a
 * TextView. inflate builds the tree and defers to bind. bind finds both children by id in a fixed
 * order and throws naming the first one absent, so a returned binding always has both fields
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewFilterSortPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkFilter;

  @NonNull
  public final TextView textFilter;

  private ViewFilterSortPostItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkFilter, @NonNull TextView textFilter) {
    this.rootView = rootView;
    this.checkFilter = checkFilter;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSortPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSortPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only shapes the layout params.
    // The explicit addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_sort_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSortPostItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.check_filter;
      ImageView checkFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkFilter == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      return new ViewFilterSortPostItemBinding((LinearLayout) rootView, checkFilter, textFilter);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so with
    // check_filter missing the message ends in id/check_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
