/*
 * Gives callers typed, ready-found references to the views of the store availability layout, so
 * they need no lookups of their own. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a root that already exists. bind finds each
 * expected child by id and passes all of them to the private constructor. The fields are final and
 * never change afterwards. If any expected child is absent, bind throws rather than returning a
 * binding with gaps.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class StoreAvailabilityViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns; mainCl holds the very same object,
   * because bind casts the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowLocTv;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView inStorePickupTv;

  @NonNull
  public final AppCompatImageView locIconIv;

  @NonNull
  public final AppCompatImageView locIv;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final ConstraintLayout locOffLayout;

  @NonNull
  public final ConstraintLayout locOnLayout;

  /**
   * Unlike the other fields, this one is not found by a search: bind casts the root view itself
   * into it.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView offlineMsgTv;

  @NonNull
  public final TextView seeAllStoreTv;

  @NonNull
  public final TextView selectCombMsgTv;

  @NonNull
  public final TextView stockAvailabilityTv;

  @NonNull
  public final TextView storeAvailabilityMsgTv;

  @NonNull
  public final TextView storeAvailabilityTv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Typed only as View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes in
   * only views it has already checked are non-null.
   */
  private StoreAvailabilityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowLocTv, @NonNull ErrorView errorView, @NonNull TextView inStorePickupTv,
      @NonNull AppCompatImageView locIconIv, @NonNull AppCompatImageView locIv,
      @NonNull LinearLayout locLayout, @NonNull ConstraintLayout locOffLayout,
      @NonNull ConstraintLayout locOnLayout, @NonNull ConstraintLayout mainCl,
      @NonNull TextView offlineMsgTv, @NonNull TextView seeAllStoreTv,
      @NonNull TextView selectCombMsgTv, @NonNull TextView stockAvailabilityTv,
      @NonNull TextView storeAvailabilityMsgTv, @NonNull TextView storeAvailabilityTv,
      @NonNull TextView storeNameTv, @NonNull View view) {
    this.rootView = rootView;
    this.allowLocTv = allowLocTv;
    this.errorView = errorView;
    this.inStorePickupTv = inStorePickupTv;
    this.locIconIv = locIconIv;
    this.locIv = locIv;
    this.locLayout = locLayout;
    this.locOffLayout = locOffLayout;
    this.locOnLayout = locOnLayout;
    this.mainCl = mainCl;
    this.offlineMsgTv = offlineMsgTv;
    this.seeAllStoreTv = seeAllStoreTv;
    this.selectCombMsgTv = selectCombMsgTv;
    this.stockAvailabilityTv = stockAvailabilityTv;
    this.storeAvailabilityMsgTv = storeAvailabilityMsgTv;
    this.storeAvailabilityTv = storeAvailabilityTv;
    this.storeNameTv = storeNameTv;
    this.view = view;
  }

  /**
   * Returns the root already narrowed to ConstraintLayout by the cast in bind, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout attributes are left unresolved until the view is added somewhere.
   */
  @NonNull
  public static StoreAvailabilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAvailabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater uses parent only to build LayoutParams and
    // returns the layout root itself; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.store_availability_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds these ids. ViewBindings.findChildViewById searches below
   * the root and never matches the root itself.
   */
  @NonNull
  public static StoreAvailabilityViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so at a break it still holds the id that failed. Because the
    // lookups run in a fixed order, only the first absent view is reported even when several are
    // missing.
    missingId: {
      id = R.id.allow_loc_tv;
      TextView allowLocTv = ViewBindings.findChildViewById(rootView, id);
      if (allowLocTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.in_store_pickup_tv;
      TextView inStorePickupTv = ViewBindings.findChildViewById(rootView, id);
      if (inStorePickupTv == null) {
        break missingId;
      }

      id = R.id.loc_icon_iv;
      AppCompatImageView locIconIv = ViewBindings.findChildViewById(rootView, id);
      if (locIconIv == null) {
        break missingId;
      }

      id = R.id.loc_iv;
      AppCompatImageView locIv = ViewBindings.findChildViewById(rootView, id);
      if (locIv == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      LinearLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.loc_off_layout;
      ConstraintLayout locOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (locOffLayout == null) {
        break missingId;
      }

      id = R.id.loc_on_layout;
      ConstraintLayout locOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (locOnLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's root is not a ConstraintLayout,
      // this throws ClassCastException, after the eight lookups above have already succeeded.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.offline_msg_tv;
      TextView offlineMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineMsgTv == null) {
        break missingId;
      }

      id = R.id.see_all_store_tv;
      TextView seeAllStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllStoreTv == null) {
        break missingId;
      }

      id = R.id.select_comb_msg_tv;
      TextView selectCombMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCombMsgTv == null) {
        break missingId;
      }

      id = R.id.stock_availability_tv;
      TextView stockAvailabilityTv = ViewBindings.findChildViewById(rootView, id);
      if (stockAvailabilityTv == null) {
        break missingId;
      }

      id = R.id.store_availability_msg_tv;
      TextView storeAvailabilityMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailabilityMsgTv == null) {
        break missingId;
      }

      id = R.id.store_availability_tv;
      TextView storeAvailabilityTv = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailabilityTv == null) {
        break missingId;
      }

      id = R.id.storeName_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. Casting the root again here gives
      // the private root field and mainCl the same reference.
      return new StoreAvailabilityViewBinding((ConstraintLayout) rootView, allowLocTv, errorView,
          inStorePickupTv, locIconIv, locIv, locLayout, locOffLayout, locOnLayout, mainCl,
          offlineMsgTv, seeAllStoreTv, selectCombMsgTv, stockAvailabilityTv, storeAvailabilityMsgTv,
          storeAvailabilityTv, storeNameTv, view);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, a missing storeName_tv gives a message ending in id/storeName_tv instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding escapes once a lookup has failed; the caller gets only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
