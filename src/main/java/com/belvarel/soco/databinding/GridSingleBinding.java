/*
 * Binds the grid_single layout, a ConstraintLayout holding a close image and eight LinearLayout
 * entries, and keeps each as a final field. inflate builds the tree and passes it to bind, which
 * looks up the nine children by ID in a fixed order. The first absent ID ends binding with a
 * NullPointerException naming it, so every returned instance has all fields set. No field other
 * than rootView refers to the root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GridSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeIv is the only image among the bound children; every other bound child is a LinearLayout.
   */
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearLayout getMember;

  @NonNull
  public final LinearLayout helpCenterLL;

  @NonNull
  public final LinearLayout myOrder;

  @NonNull
  public final LinearLayout myPoints;

  @NonNull
  public final LinearLayout myjournal;

  @NonNull
  public final LinearLayout mywishlist;

  @NonNull
  public final LinearLayout ourStoreLL;

  @NonNull
  public final LinearLayout shippinAddress;

  private GridSingleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIv,
      @NonNull LinearLayout getMember, @NonNull LinearLayout helpCenterLL,
      @NonNull LinearLayout myOrder, @NonNull LinearLayout myPoints,
      @NonNull LinearLayout myjournal, @NonNull LinearLayout mywishlist,
      @NonNull LinearLayout ourStoreLL, @NonNull LinearLayout shippinAddress) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.getMember = getMember;
    this.helpCenterLL = helpCenterLL;
    this.myOrder = myOrder;
    this.myPoints = myPoints;
    this.myjournal = myjournal;
    this.mywishlist = mywishlist;
    this.ourStoreLL = ourStoreLL;
    this.shippinAddress = shippinAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; the
    // parent only supplies LayoutParams until addView attaches the root below.
    View root = inflater.inflate(R.layout.grid_single, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its search, so a break leaves id on the first ID not found. For
    // example, with close_iv through mywishlist present but ourStore_LL absent, control skips the
    // return, the message names ourStore_LL, and shippin_address is never checked.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.getMember;
      LinearLayout getMember = ViewBindings.findChildViewById(rootView, id);
      if (getMember == null) {
        break missingId;
      }

      id = R.id.helpCenterLL;
      LinearLayout helpCenterLL = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLL == null) {
        break missingId;
      }

      id = R.id.myOrder;
      LinearLayout myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.myPoints;
      LinearLayout myPoints = ViewBindings.findChildViewById(rootView, id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.myjournal;
      LinearLayout myjournal = ViewBindings.findChildViewById(rootView, id);
      if (myjournal == null) {
        break missingId;
      }

      id = R.id.mywishlist;
      LinearLayout mywishlist = ViewBindings.findChildViewById(rootView, id);
      if (mywishlist == null) {
        break missingId;
      }

      // Layout IDs differ from field names here, at shippin_address and at close_iv, and error
      // messages use the layout names rather than the field names.
      id = R.id.ourStore_LL;
      LinearLayout ourStoreLL = ViewBindings.findChildViewById(rootView, id);
      if (ourStoreLL == null) {
        break missingId;
      }

      id = R.id.shippin_address;
      LinearLayout shippinAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippinAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, only after all
      // nine lookups have passed.
      return new GridSingleBinding((ConstraintLayout) rootView, closeIv, getMember, helpCenterLL,
          myOrder, myPoints, myjournal, mywishlist, ourStoreLL, shippinAddress);
    }
    // getResourceName converts the ID left in id to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
