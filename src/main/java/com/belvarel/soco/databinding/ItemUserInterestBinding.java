/*
 * Binds the item_user_interest layout, whose root must be a LinearLayout, to typed fields for its
 * two image views and its title text. Either inflate overload creates the tree and delegates to
 * bind. bind resolves every child exactly once and rejects the tree if any one is missing. After
 * that, the returned object is the only handle callers need, with getRoot giving the top view to
 * place on screen.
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

public final class ItemUserInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageSquare;

  @NonNull
  public final TextView itemTitle;

  private ItemUserInterestBinding(@NonNull LinearLayout rootView,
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
  public static ItemUserInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without adding it. The manual addView that follows then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path with id
    // still set to the view that failed. If several are missing, only the first in lookup order is
    // reported.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. Because all
      // three lookups succeeded, none of the fields passed here is null.
      return new ItemUserInterestBinding((LinearLayout) rootView, itemImage, itemImageSquare,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
