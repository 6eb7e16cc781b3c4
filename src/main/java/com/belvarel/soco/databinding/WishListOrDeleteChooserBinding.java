/*
 * Binds the wish_list_or_delete_chooser layout, with a ConstraintLayout root, to typed fields for
 * its brand and product labels, product image, two combination labels, heading, question, close
 * icon, delete action and wish-list button. Callers either inflate the layout here or pass an
 * existing root to bind. bind resolves all ten children by ID in a fixed order before the private
 * constructor runs, so every public field of a returned binding is non-null. If any child is
 * absent, no binding is built and the caller gets an exception naming that child's resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class WishListOrDeleteChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView combination1;

  @NonNull
  public final TextView combination2;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView wishListBtn;

  private WishListOrDeleteChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandName, @NonNull ImageView close, @NonNull TextView combination1,
      @NonNull TextView combination2, @NonNull TextView delete, @NonNull TextView heading,
      @NonNull ImageView productImg, @NonNull TextView productName, @NonNull TextView question,
      @NonNull TextView wishListBtn) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.close = close;
    this.combination1 = combination1;
    this.combination2 = combination2;
    this.delete = delete;
    this.heading = heading;
    this.productImg = productImg;
    this.productName = productName;
    this.question = question;
    this.wishListBtn = wishListBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListOrDeleteChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListOrDeleteChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // ConstraintLayout; passing a parent with attachToRoot true at this point would instead return
    // the parent and make that cast fail.
    View root = inflater.inflate(R.layout.wish_list_or_delete_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListOrDeleteChooserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any null lookup jump to the error path below, skipping every later
    // lookup; because id is assigned just before each lookup, it always holds the ID that failed,
    // for example R.id.heading when the five views before it were found.
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.combination1;
      TextView combination1 = ViewBindings.findChildViewById(rootView, id);
      if (combination1 == null) {
        break missingId;
      }

      id = R.id.combination2;
      TextView combination2 = ViewBindings.findChildViewById(rootView, id);
      if (combination2 == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.wish_list_btn;
      TextView wishListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishListBtn == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast assumes the passed view is the
      // layout's ConstraintLayout root and throws ClassCastException for any other root type.
      return new WishListOrDeleteChooserBinding((ConstraintLayout) rootView, brandName, close,
          combination1, combination2, delete, heading, productImg, productName, question,
          wishListBtn);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
