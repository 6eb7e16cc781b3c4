/*
 * Binds the filter_size layout, a FrameLayout root with one TextViewBrandon child. bind exposes
 * the root as both rootView and filterSizeFl, then looks up the single child by ID. It throws a
 * NullPointerException naming filter_size_tv if that child is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FilterSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterSizeFl;

  @NonNull
  public final TextViewBrandon filterSizeTv;

  private FilterSizeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout filterSizeFl,
      @NonNull TextViewBrandon filterSizeTv) {
    this.rootView = rootView;
    this.filterSizeFl = filterSizeFl;
    this.filterSizeTv = filterSizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the root is attached below only on request.
    View root = inflater.inflate(R.layout.filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSizeBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, since findChildViewById only searches beneath
    // rootView; a root of another type fails here first.
    FrameLayout filterSizeFl = (FrameLayout) rootView;

    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // Only one child is required, so the exception can only name filter_size_tv.
    missingId: {
      id = R.id.filter_size_tv;
      TextViewBrandon filterSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeTv == null) {
        break missingId;
      }

      // rootView and filterSizeFl refer to one view.
      return new FilterSizeBinding((FrameLayout) rootView, filterSizeFl, filterSizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
