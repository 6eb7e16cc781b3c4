/*
 * Holds the root LinearLayout of available_store_pd_data_view and five descendants: a divider and
 * four text views. inflate lays out the tree detached and adds it to parent only on request. bind
 * then resolves each id in order and constructs the holder only if none came back null.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvailableStorePdDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView inStorePickupTv;

  @NonNull
  public final TextView stockAvailabilityTv;

  @NonNull
  public final TextView storeDistanceTv;

  @NonNull
  public final TextView storeNameTv;

  private AvailableStorePdDataViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView inStorePickupTv, @NonNull TextView stockAvailabilityTv,
      @NonNull TextView storeDistanceTv, @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.inStorePickupTv = inStorePickupTv;
    this.stockAvailabilityTv = stockAvailabilityTv;
    this.storeDistanceTv = storeDistanceTv;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableStorePdDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableStorePdDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is the same class as the imported R, so this names the same layout an
    // unqualified reference would.
    View root = inflater.inflate(com.belvarel.soco.R.layout.available_store_pd_data_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableStorePdDataViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run divider first and store_name_tv last. When several views are missing, the
      // error names the earliest in this order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.in_store_pickup_tv;
      TextView inStorePickupTv = ViewBindings.findChildViewById(rootView, id);
      if (inStorePickupTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.stock_availability_tv;
      TextView stockAvailabilityTv = ViewBindings.findChildViewById(rootView, id);
      if (stockAvailabilityTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.store_distance_tv;
      TextView storeDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (storeDistanceTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The cast requires the inflated root to be a
      // LinearLayout.
      return new AvailableStorePdDataViewBinding((LinearLayout) rootView, divider, inStorePickupTv,
          stockAvailabilityTv, storeDistanceTv, storeNameTv);
    }
    // Example: if divider and store_distance_tv both exist but in_store_pickup_tv does not, id
    // stays R.id.in_store_pickup_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
