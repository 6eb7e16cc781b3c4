/*
 * Turns the flamable_layout layout into a binding holding its ConstraintLayout root, one image
 * view and three TextViewBrandon views. inflate expands the layout and passes the root to bind.
 * bind looks the views up in a fixed order, and the first id it cannot find is reported by name in
 * a NullPointerException, so every field of a returned binding is non-null.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class FlamableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final TextViewBrandon txtBrand;

  @NonNull
  public final TextViewBrandon txtDelete;

  @NonNull
  public final TextViewBrandon txtProductName;

  private FlamableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgProduct, @NonNull TextViewBrandon txtBrand,
      @NonNull TextViewBrandon txtDelete, @NonNull TextViewBrandon txtProductName) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txtBrand = txtBrand;
    this.txtDelete = txtDelete;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlamableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlamableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that bind always gets the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.flamable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlamableLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so after a break it names the first missing view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.img_product;
      // Passing id here finds the same view as passing the constant just assigned to it.
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextViewBrandon txtDelete = ViewBindings.findChildViewById(rootView, R.id.txt_delete);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextViewBrandon txtProductName = ViewBindings.findChildViewById(rootView, R.id.txt_product_name);
      if (txtProductName == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FlamableLayoutBinding((ConstraintLayout) rootView, imgProduct, txtBrand,
          txtDelete, txtProductName);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
