/*
 * Binds the layout_bundle_product_view layout, a ConstraintLayout root holding a RecyclerView and
 * a TextView, to typed fields. Both inflate methods end in bind, which looks up the two children
 * by R.id and throws with the resource name of the first one missing, so a constructed binding
 * always has both views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutBundleProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerBundleProducts;

  @NonNull
  public final TextView textHeader;

  private LayoutBundleProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerBundleProducts, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.recyclerBundleProducts = recyclerBundleProducts;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBundleProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBundleProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only when asked, so root is the layout's own root.
    // Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_bundle_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBundleProductViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that view's id, which the error path after the block
    // converts to its resource name.
    missingId: {
      id = R.id.recycler_bundle_products;
      RecyclerView recyclerBundleProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBundleProducts == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after both children are found.
      return new LayoutBundleProductViewBinding((ConstraintLayout) rootView,
          recyclerBundleProducts, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
