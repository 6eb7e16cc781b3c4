/*
 * Wraps the views of the loader_global_search layout in typed fields so callers reach them without
 * their own lookups. Either inflate overload creates the hierarchy and passes its root to bind,
 * which casts the root and finds the one required child. bind can also be called on a view
 * inflated elsewhere. The root itself serves as shimmerSearch, so both fields point to one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LoaderGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final TextViewBrandon tvHeadingLoader;

  private LoaderGlobalSearchBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSearch, @NonNull TextViewBrandon tvHeadingLoader) {
    this.rootView = rootView;
    this.shimmerSearch = shimmerSearch;
    this.tvHeadingLoader = tvHeadingLoader;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so passing attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.loader_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderGlobalSearchBinding bind(@NonNull View rootView) {
    // The root is reused as shimmerSearch; a root of another type fails here with
    // ClassCastException before any child lookup runs.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_heading_loader;
      TextViewBrandon tvHeadingLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingLoader == null) {
        break missingId;
      }

      return new LoaderGlobalSearchBinding((ShimmerFrameLayout) rootView, shimmerSearch,
          tvHeadingLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
