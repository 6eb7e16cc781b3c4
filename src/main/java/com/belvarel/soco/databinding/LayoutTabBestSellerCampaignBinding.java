/*
 * Keeps typed references to the two RecyclerViews and the TextView in
 * R.layout.layout_tab_best_seller_campaign, under a FrameLayout root. Both inflate methods create
 * the tree and call bind, which finds each child by id and returns an instance only when all three
 * are present. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutTabBestSellerCampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final TextView tvSeeMoreData;

  private LayoutTabBestSellerCampaignBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerProduct,
      @NonNull TextView tvSeeMoreData) {
    this.rootView = rootView;
    this.recyclerCategory = recyclerCategory;
    this.recyclerProduct = recyclerProduct;
    this.tvSeeMoreData = tvSeeMoreData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBestSellerCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBestSellerCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from its layout
    // attributes while returning the root itself; addView then attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.layout_tab_best_seller_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBestSellerCampaignBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set to that view's id, so the throw
    // below reports it; success returns from inside the block and skips the throw.
    missingId: {
      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreData;
      TextView tvSeeMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutTabBestSellerCampaignBinding((FrameLayout) rootView, recyclerCategory,
          recyclerProduct, tvSeeMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
