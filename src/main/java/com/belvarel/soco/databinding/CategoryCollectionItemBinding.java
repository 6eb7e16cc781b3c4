/*
 * Binds the category_collection_item layout, a CardView root with one image, imgCollection.
 * inflate creates the tree and calls bind, which finds the image by id. If the image is absent,
 * bind throws a NullPointerException that names imgCollection.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CategoryCollectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgCollection;

  private CategoryCollectionItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgCollection) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is typed as CardView, so callers get the card's own methods without casting.
    return rootView;
  }

  @NonNull
  public static CategoryCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root even when a parent is given. Attaching
    // happens afterwards, and only if asked.
    View root = inflater.inflate(R.layout.category_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCollection;
      AppCompatImageView imgCollection = ViewBindings.findChildViewById(rootView, R.id.imgCollection);
      if (imgCollection == null) {
        break missingId;
      }

      // The CardView cast runs only after the image lookup succeeds; any other root type throws
      // ClassCastException here.
      return new CategoryCollectionItemBinding((CardView) rootView, imgCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
