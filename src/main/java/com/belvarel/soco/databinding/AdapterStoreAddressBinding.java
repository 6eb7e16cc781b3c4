/*
 * Gives typed access to the store image and the four TextViewBrandon text views of the
 * adapter_store_address layout, rooted at a LinearLayout. The inflate overloads produce the root
 * and call bind, which resolves each ID in a fixed order and throws on the first one missing, so a
 * returned holder always has all five views. The same bind can be applied to a root inflated by
 * other code, as long as it is a LinearLayout with these children.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AdapterStoreAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon distanceTv;

  @NonNull
  public final TextViewBrandon storeAddressTv;

  @NonNull
  public final AppCompatImageView storeImageIv;

  @NonNull
  public final TextViewBrandon storeNameTv;

  @NonNull
  public final TextViewBrandon timeTv;

  /**
   * Private; bind is the only place that builds an instance, after every lookup succeeded.
   */
  private AdapterStoreAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon distanceTv, @NonNull TextViewBrandon storeAddressTv,
      @NonNull AppCompatImageView storeImageIv, @NonNull TextViewBrandon storeNameTv,
      @NonNull TextViewBrandon timeTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.storeAddressTv = storeAddressTv;
    this.storeImageIv = storeImageIv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStoreAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStoreAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root while
    // still letting its layout params come from the parent.
    View root = inflater.inflate(R.layout.adapter_store_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStoreAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Four of the five lookups expect TextViewBrandon; a plain TextView under one of those IDs
    // throws ClassCastException at its assignment rather than the missing-view exception.
    missingId: {
      id = R.id.distance_tv;
      TextViewBrandon distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.store_address_tv;
      TextViewBrandon storeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTv == null) {
        break missingId;
      }

      id = R.id.store_image_iv;
      AppCompatImageView storeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (storeImageIv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextViewBrandon storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextViewBrandon timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AdapterStoreAddressBinding((LinearLayout) rootView, distanceTv, storeAddressTv,
          storeImageIv, storeNameTv, timeTv);
    }
    // id is left at the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
