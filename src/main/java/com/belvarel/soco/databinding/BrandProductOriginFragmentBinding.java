/*
 * Binds the brand_product_origin_fragment layout. It covers a product list, a nested scroll view,
 * a progress bar, an error view, a sort/filter header, two TagFilterContent rows, a plain View
 * under its own ID, and two text views. inflate creates the tree and passes its root to bind,
 * which resolves ten IDs in a fixed order. The object exists only after every lookup has
 * succeeded, so each field stays non-null. Otherwise bind throws a NullPointerException naming the
 * first missing ID.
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
import com.belvarel.soco.view.TagFilterContent;
import com.belvarel.soco.view.TagFilterSortContent;

public final class BrandProductOriginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * tagContentChild and tagContentGrandChild have the same TagFilterContent type and differ only
   * by ID, so exchanging the two IDs in the layout would exchange these fields without any error.
   */
  @NonNull
  public final TagFilterContent tagContentChild;

  @NonNull
  public final TagFilterContent tagContentGrandChild;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View tagContentGrandChildView;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtTotal;

  /**
   * Holds no logic, because bind has already checked every argument; that is why the constructor
   * is private.
   */
  private BrandProductOriginFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorView, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvProduct,
      @NonNull TagFilterContent tagContentChild, @NonNull TagFilterContent tagContentGrandChild,
      @NonNull View tagContentGrandChildView, @NonNull TagFilterSortContent tagSortContent,
      @NonNull TextView txtProduct, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.nestedScroll = nestedScroll;
    this.pb = pb;
    this.rvProduct = rvProduct;
    this.tagContentChild = tagContentChild;
    this.tagContentGrandChild = tagContentGrandChild;
    this.tagContentGrandChildView = tagContentGrandChildView;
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
  public static BrandProductOriginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, which leaves the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandProductOriginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.brand_product_origin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandProductOriginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the code after this block, with id left on the failing lookup;
    // a full pass returns from inside the block.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.tagContentChild;
      TagFilterContent tagContentChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentChild == null) {
        break missingId;
      }

      id = R.id.tagContentGrandChild;
      // The second TagFilterContent lookup. A view found here with another class fails with a
      // ClassCastException, not the missing-ID error.
      TagFilterContent tagContentGrandChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChild == null) {
        break missingId;
      }

      id = R.id.tagContentGrandChildView;
      View tagContentGrandChildView = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChildView == null) {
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

      // The cast happens last, so a root that is not a FrameLayout is detected only after all ten
      // children have been found.
      return new BrandProductOriginFragmentBinding((FrameLayout) rootView, errorView, nestedScroll,
          pb, rvProduct, tagContentChild, tagContentGrandChild, tagContentGrandChildView,
          tagSortContent, txtProduct, txtTotal);
    }
    // The resource name, for example one ending in id/tagContentGrandChildView, tells which of the
    // ten views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
