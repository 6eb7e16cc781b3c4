/*
 * Binds the search_product_view_new layout to typed fields in the same way as the older product
 * binding. It differs in its view set: there is no bag button, divider or review label, and the
 * rating is shown as an image inside its own LinearLayout. inflate creates the layout, optionally
 * attaches it to a parent, and then calls bind. bind checks nine child ids in order and throws on
 * the first one it cannot find. The root must be a ConstraintLayout and doubles as productLayout.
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

public final class SearchProductViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * Despite its name, this field is an AppCompatImageView, and bind looks it up with that type.
   */
  @NonNull
  public final AppCompatImageView ratingBarProduct;

  @NonNull
  public final LinearLayout ratingBarProductll;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView strikedPrice;

  /**
   * Called only from bind, once every required child has been found.
   */
  private SearchProductViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView manufactureName, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull AppCompatImageView ratingBarProduct, @NonNull LinearLayout ratingBarProductll,
      @NonNull TextView ratingCount, @NonNull TextView strikedPrice) {
    this.rootView = rootView;
    this.manufactureName = manufactureName;
    this.priceLayout = priceLayout;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.ratingBarProduct = ratingBarProduct;
    this.ratingBarProductll = ratingBarProductll;
    this.ratingCount = ratingCount;
    this.strikedPrice = strikedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so the inflater returns the layout's own
    // root, which bind requires. The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.search_product_view_new, parent, false);
    // A true flag together with a null parent throws on addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductViewNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break it identifies the missing view.
    int id;
    // Each null result leaves this block early, skips the return and falls through to the
    // exception. For example, a layout lacking ratingBarProductll but having every earlier id
    // fails on that id, and ratingCount is never checked.
    missingId: {
      id = R.id.manufacture_name;
      TextView manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Taken from the root by cast. A root of any other type throws ClassCastException here.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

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

      id = R.id.ratingBarProduct;
      AppCompatImageView ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      id = R.id.ratingBarProductll;
      LinearLayout ratingBarProductll = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProductll == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.striked_price;
      TextView strikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikedPrice == null) {
        break missingId;
      }

      // Runs only after all nine lookups have returned views.
      return new SearchProductViewNewBinding((ConstraintLayout) rootView, manufactureName,
          priceLayout, productImage, productLayout, productName, productPrice, ratingBarProduct,
          ratingBarProductll, ratingCount, strikedPrice);
    }
    // Maps the stored id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
