/*
 * Binds the arrival_view_layout layout: a RecyclerView, a ShimmerFrameLayout, and a placeholder
 * subtree wrapped in its own ShimmerProductRecyclerBinding, all under a FrameLayout root. inflate
 * builds the tree and passes the root to bind. bind checks each child in turn and throws, naming
 * the id, when one is missing.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;

public final class ArrivalViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView arrivalRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  /**
   * A nested binding over the included placeholder view, not a plain View, so callers reach that
   * subtree's own fields.
   */
  @NonNull
  public final ShimmerProductRecyclerBinding shimmerPlaceholder;

  private ArrivalViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView arrivalRecycler, @NonNull ShimmerFrameLayout shimmerLl,
      @NonNull ShimmerProductRecyclerBinding shimmerPlaceholder) {
    this.rootView = rootView;
    this.arrivalRecycler = arrivalRecycler;
    this.shimmerLl = shimmerLl;
    this.shimmerPlaceholder = shimmerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the FrameLayout root and not parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.arrival_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Reaching a break leaves the block with id set to the failing lookup, so the exception names
    // the child that was absent.
    missingId: {
      id = R.id.arrivalRecycler;
      RecyclerView arrivalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (arrivalRecycler == null) {
        break missingId;
      }

      id = 2131366206;
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.shimmer_placeholder;
      // Found as a plain View because it is only needed as the root for the nested bind call
      // below.
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always gets a non-null view;
      // anything it throws propagates to the caller.
      ShimmerProductRecyclerBinding binding_shimmerPlaceholder = ShimmerProductRecyclerBinding.bind(shimmerPlaceholder);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ArrivalViewLayoutBinding((FrameLayout) rootView, arrivalRecycler, shimmerLl,
          binding_shimmerPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
