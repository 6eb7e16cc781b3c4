/*
 * Holds typed references to the views of the adapter_store_location layout so callers skip
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind,
 * which resolves all seven child views by id and only then calls the private constructor. bind can
 * also be given a root inflated elsewhere, but that root must be a LinearLayout and every id must
 * be present, or bind throws instead of returning a partial holder.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AdapterStoreLocationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final RelativeLayout arrowRl;

  @NonNull
  public final TextViewBrandon cityNameTv;

  @NonNull
  public final AppCompatImageView locIv;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextViewBrandon storeTv;

  private AdapterStoreLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull AppCompatImageView arrowIv,
      @NonNull RelativeLayout arrowRl, @NonNull TextViewBrandon cityNameTv,
      @NonNull AppCompatImageView locIv, @NonNull ConstraintLayout mainCl,
      @NonNull TextViewBrandon storeTv) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.arrowIv = arrowIv;
    this.arrowRl = arrowRl;
    this.cityNameTv = cityNameTv;
    this.locIv = locIv;
    this.mainCl = mainCl;
    this.storeTv = storeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // given parent still supplies layout params; attaching is done by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_store_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStoreLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the missing view;
    // the lookups run in this fixed order, so only the first gap is reported.
    missingId: {
      id = R.id.address_recycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_rl;
      RelativeLayout arrowRl = ViewBindings.findChildViewById(rootView, id);
      if (arrowRl == null) {
        break missingId;
      }

      id = R.id.city_name_tv;
      TextViewBrandon cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      id = R.id.loc_iv;
      AppCompatImageView locIv = ViewBindings.findChildViewById(rootView, id);
      if (locIv == null) {
        break missingId;
      }

      id = R.id.main_cl;
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      id = R.id.store_tv;
      TextViewBrandon storeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTv == null) {
        break missingId;
      }

      // The cast expects the layout's LinearLayout root; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new AdapterStoreLocationBinding((LinearLayout) rootView, addressRecycler, arrowIv,
          arrowRl, cityNameTv, locIv, mainCl, storeTv);
    }
    // getResourceName gives the package:type/entry form, so a missing arrow_iv yields a message
    // ending in id/arrow_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
