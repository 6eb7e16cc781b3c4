/*
 * Gives typed access to the product image, name and comb text views of the
 * adapter_guest_product_not_available layout. The inflate overloads create the ConstraintLayout
 * root and hand it to bind. bind resolves each child ID and either returns a fully populated
 * holder or throws, so a caller never gets a holder with a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterGuestProductNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productCombTv;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final TextView productNameTv;

  private AdapterGuestProductNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCombTv, @NonNull AppCompatImageView productIv,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.productCombTv = productCombTv;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuestProductNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a free-standing root the caller
    // adds to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuestProductNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_guest_product_not_available, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuestProductNotAvailableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The three lookups go product_comb_tv, product_iv, product_name_tv; if both the first and
    // last are missing, only product_comb_tv is reported.
    missingId: {
      id = R.id.product_comb_tv;
      TextView productCombTv = ViewBindings.findChildViewById(rootView, id);
      if (productCombTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException.
      return new AdapterGuestProductNotAvailableBinding((ConstraintLayout) rootView, productCombTv,
          productIv, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
