/*
 * Binds the view_tag_filter_content layout, a RelativeLayout root with a single RecyclerView
 * list_tag_filter, to a typed field. inflate builds the tree, and bind finds the list by id and
 * only then constructs the binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewTagFilterContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listTagFilter;

  private ViewTagFilterContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listTagFilter) {
    this.rootView = rootView;
    this.listTagFilter = listTagFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own RelativeLayout root for bind to cast; a true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_tag_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagFilterContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out of this block by break is a missing list_tag_filter,
    // which the throw below names.
    missingId: {
      id = R.id.list_tag_filter;
      RecyclerView listTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (listTagFilter == null) {
        break missingId;
      }

      return new ViewTagFilterContentBinding((RelativeLayout) rootView, listTagFilter);
    }
    // getResourceName gives the id's full name of the form package:id/list_tag_filter for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
