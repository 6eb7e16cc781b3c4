/*
 * Holds direct references to the three child views of the item_user_beauty layout, whose root must
 * be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id once and stops at the first one that is absent. Callers then read the public
 * fields instead of searching the tree again, and getRoot returns the view that a list or
 * container should display.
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

public final class ItemUserBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageSquare;

  @NonNull
  public final TextView itemTitle;

  private ItemUserBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatImageView itemImageSquare,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageSquare = itemImageSquare;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater cannot create layout params for the root
    // from a container, so whoever adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_user_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the
    // first missing view, checked in the order item_image, item_image_square, item_title.
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_square;
      AppCompatImageView itemImageSquare = ViewBindings.findChildViewById(rootView, id);
      if (itemImageSquare == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemUserBeautyBinding((LinearLayout) rootView, itemImage, itemImageSquare,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
