/*
 * Keeps typed references to the product list, the shimmer container, a placeholder and a TabLayout
 * in R.layout.layout_tab_product. Both inflate methods create the tree and call bind. bind checks
 * each id in turn and throws a NullPointerException naming the first one it cannot find. The
 * placeholder is held as a ShimmerProductRecyclerBinding, built from the view found under its id,
 * rather than as a plain view, so callers reach its children through that nested binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;

public final class LayoutTabProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  @NonNull
  public final ShimmerProductRecyclerBinding shimmerPlaceholder;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutTabProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productRecycler, @NonNull ShimmerFrameLayout shimmerLl,
      @NonNull ShimmerProductRecyclerBinding shimmerPlaceholder, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.productRecycler = productRecycler;
    this.shimmerLl = shimmerLl;
    this.shimmerPlaceholder = shimmerPlaceholder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while still returning the root itself; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_tab_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // On failure id holds the id of the lookup that returned null, which the code after this block
    // uses for the message.
    missingId: {
      id = R.id.product_recycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_ll;
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.shimmer_placeholder;
      // The placeholder is found as a plain View, and the null check comes before the nested bind
      // so that call never receives null.
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }
      // This nested bind is not wrapped in any handler, so an exception it throws leaves this
      // method unchanged, before tab_layout is looked up.
      ShimmerProductRecyclerBinding binding_shimmerPlaceholder =
          ShimmerProductRecyclerBinding.bind(shimmerPlaceholder);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutTabProductBinding((LinearLayout) rootView, productRecycler, shimmerLl,
          binding_shimmerPlaceholder, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
