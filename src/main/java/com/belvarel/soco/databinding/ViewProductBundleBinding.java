/*
 * Binds a bundle product card: a CardView root holding an AppCompatImageView and two TextViews for
 * price and name. The inflate overloads build the card and pass it to bind, which finds the image,
 * price and name in that order. It throws with the first missing id's resource name and casts the
 * root only once all three are found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewProductBundleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductName;

  private ViewProductBundleBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageProduct, @NonNull TextView textPrice,
      @NonNull TextView textProductName) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_product_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor; control cannot fall through, because the
    // block ends in a return.
    missingId: {
      id = R.id.imageProduct;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      // The CardView cast happens last, so a wrong root type fails only after all children were
      // found.
      return new ViewProductBundleBinding((CardView) rootView, imageProduct, textPrice,
          textProductName);
    }
    // getResourceName resolves id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
