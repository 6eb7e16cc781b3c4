/*
 * Binds the brand_product_fragment layout as typed non-null fields: the product RecyclerView, the
 * scroll container, the progress bar, the error view, the sort/filter header and two text views.
 * Creation runs from inflate to bind. bind checks eight IDs in order and builds the object only
 * when all of them are found; otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TagFilterSortContent;

public final class BrandProductFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A child FrameLayout found by ID. It is a different view from the FrameLayout root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameProduct;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtTotal;

  private BrandProductFragmentBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameProduct, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvProduct,
      @NonNull TagFilterSortContent tagSortContent, @NonNull TextView txtProduct,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.frameProduct = frameProduct;
    this.nestedScroll = nestedScroll;
    this.pb = pb;
    this.rvProduct = rvProduct;
    this.tagSortContent = tagSortContent;
    this.txtProduct = txtProduct;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params, and the
    // caller attaches getRoot() afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. The addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so if both txt_product and txt_total are absent, the error
    // names txt_product.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frame_product;
      FrameLayout frameProduct = ViewBindings.findChildViewById(rootView, id);
      if (frameProduct == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tagSortContent;
      TagFilterSortContent tagSortContent = ViewBindings.findChildViewById(rootView, id);
      if (tagSortContent == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null. The root cast throws a
      // ClassCastException if the layout's root is not a FrameLayout.
      return new BrandProductFragmentBinding((FrameLayout) rootView, errorView, frameProduct,
          nestedScroll, pb, rvProduct, tagSortContent, txtProduct, txtTotal);
    }
    // getResourceName yields a name of the form package:id/entry, for example one ending in id/pb
    // for the progress bar, which identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
