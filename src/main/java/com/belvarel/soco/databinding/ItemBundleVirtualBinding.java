/*
 * Gives typed access to item_bundle_virtual, a LinearLayout root with twelve child views: brand,
 * product image, layout, name, price and type, quantity, sender, receiver, a review button and two
 * plain View children. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each id in field order and stops at the first that is absent. The holder is
 * built only when all twelve are found; otherwise a NullPointerException names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class ItemBundleVirtualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ButtonBrandonNew btnReview;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * A LinearLayout found below the root by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productType;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView sender;

  /**
   * viewBottom and viewSpace are typed only as View, so a view of any class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSpace;

  private ItemBundleVirtualBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull ButtonBrandonNew btnReview, @NonNull AppCompatImageView productImage,
      @NonNull LinearLayout productLayout, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productType, @NonNull TextView quantity,
      @NonNull TextView receiver, @NonNull TextView sender, @NonNull View viewBottom,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.btnReview = btnReview;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productType = productType;
    this.quantity = quantity;
    this.receiver = receiver;
    this.sender = sender;
    this.viewBottom = viewBottom;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's LinearLayout root, which bind casts.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_bundle_virtual, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleVirtualBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so the throw below always reports the id whose lookup
    // returned null.
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.btn_review;
      // findChildViewById is generic, so the result is cast to ButtonBrandonNew at this
      // assignment. A btn_review view of another class throws ClassCastException instead of
      // reaching the missing-id path.
      ButtonBrandonNew btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The id is spelled productType, unlike its snake_case neighbours. A missing view is
      // reported as package:id/productType.
      id = R.id.productType;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemBundleVirtualBinding((LinearLayout) rootView, brandName, btnReview,
          productImage, productLayout, productName, productPrice, productType, quantity, receiver,
          sender, viewBottom, viewSpace);
    }
    // For example, with quantity and sender both absent, the block exits at quantity, so only
    // quantity appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
