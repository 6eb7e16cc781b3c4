/*
 * Wraps the recycler placeholder shimmer: a ConstraintLayout root with four placeholder TextViews.
 * inflate builds the layout and passes the root to bind, which resolves view_1 to view_4 in order
 * and throws a NullPointerException naming the first absent id. The ids are searched only under
 * this root, so the same names used by other shimmer layouts do not collide.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ShimmerRecyclerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  private ShimmerRecyclerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView view1, @NonNull TextView view2, @NonNull TextView view3,
      @NonNull TextView view4) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRecyclerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRecyclerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView follows without a check.
    View root = inflater.inflate(R.layout.shimmer_recycler_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRecyclerPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the view being sought and jumps past the block. For example,
    // a layout with only view_1 and view_2 reports view_3.
    missingId: {
      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShimmerRecyclerPlaceholderBinding((ConstraintLayout) rootView, view1, view2,
          view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
