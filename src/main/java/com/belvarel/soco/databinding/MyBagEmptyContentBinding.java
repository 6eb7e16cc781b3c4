/*
 * Binds the empty-bag layout, a LinearLayout root holding five required children, to typed fields.
 * inflate leads into bind, which finds each child in a fixed order and either builds the binding
 * or throws on the first one that is missing.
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

public final class MyBagEmptyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinueShopping;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyMessageHeading;

  @NonNull
  public final TextView shopOtherProducts;

  private MyBagEmptyContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinueShopping, @NonNull AppCompatImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull TextView emptyMessageHeading,
      @NonNull TextView shopOtherProducts) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyMessageHeading = emptyMessageHeading;
    this.shopOtherProducts = shopOtherProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBagEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBagEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because false is passed. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_bag_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBagEmptyContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set to that lookup. For example, if
    // both empty_message and shop_other_products are absent, only empty_message is reported.
    missingId: {
      id = R.id.btn_continue_shopping;
      TextView btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.empty_image;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_message_heading;
      TextView emptyMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageHeading == null) {
        break missingId;
      }

      id = R.id.shop_other_products;
      TextView shopOtherProducts = ViewBindings.findChildViewById(rootView, id);
      if (shopOtherProducts == null) {
        break missingId;
      }

      // The root is not looked up; it is cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child was found.
      return new MyBagEmptyContentBinding((LinearLayout) rootView, btnContinueShopping, emptyImage,
          emptyMessage, emptyMessageHeading, shopOtherProducts);
    }
    // Resolves the failing id to its full resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
