/*
 * Binds the views of the itemview_product_oos layout, whose root must be a ConstraintLayout, to
 * typed final fields. Both inflate overloads inflate the layout and end in bind. bind looks up
 * seven child views by id and throws on the first one it cannot find, so a caller never gets a
 * binding with a null field. getRoot returns the root that bind was given.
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

public final class ItemviewProductOosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvShade;

  @NonNull
  public final TextView txtProductAttribute1;

  /**
   * Private: bind is its only caller, and bind passes only views it has already checked for null.
   */
  private ItemviewProductOosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandNameTv, @NonNull TextView deleteTv,
      @NonNull AppCompatImageView productIv, @NonNull TextView productNameTv,
      @NonNull TextView tvFree, @NonNull TextView tvShade, @NonNull TextView txtProductAttribute1) {
    this.rootView = rootView;
    this.brandNameTv = brandNameTv;
    this.deleteTv = deleteTv;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.tvFree = tvFree;
    this.tvShade = tvShade;
    this.txtProductAttribute1 = txtProductAttribute1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewProductOosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no parent, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewProductOosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout root for bind; when
    // attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_product_oos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewProductOosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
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

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvShade;
      TextView tvShade = ViewBindings.findChildViewById(rootView, id);
      if (tvShade == null) {
        break missingId;
      }

      id = R.id.txtProductAttribute1;
      TextView txtProductAttribute1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAttribute1 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, a
      // failure separate from the missing-id path.
      return new ItemviewProductOosBinding((ConstraintLayout) rootView, brandNameTv, deleteTv,
          productIv, productNameTv, tvFree, tvShade, txtProductAttribute1);
    }
    // Lookups follow field order, so when both delete_tv and tvShade are absent, the message names
    // only delete_tv, in the form com.belvarel.soco:id/delete_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
