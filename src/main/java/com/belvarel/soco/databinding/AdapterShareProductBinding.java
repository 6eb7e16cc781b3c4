/*
 * Gives typed access to the two image views of the adapter_share_product layout, productImageIv
 * and selectIconIv, inside a ConstraintLayout root. inflate creates the tree, attaches it only on
 * request, and passes the root to bind. bind returns a holder only after both children are found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterShareProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView productImageIv;

  @NonNull
  public final AppCompatImageView selectIconIv;

  /**
   * Private, so each instance holds two non-null images checked by bind.
   */
  private AdapterShareProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImageIv, @NonNull AppCompatImageView selectIconIv) {
    this.rootView = rootView;
    this.productImageIv = productImageIv;
    this.selectIconIv = selectIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_share_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // product_image_iv is checked first, so if both views are absent the message names
    // product_image_iv.
    missingId: {
      id = R.id.product_image_iv;
      AppCompatImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.select_icon_iv;
      AppCompatImageView selectIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIconIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AdapterShareProductBinding((ConstraintLayout) rootView, productImageIv,
          selectIconIv);
    }
    // The resource name of the failing ID is appended to the message so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
