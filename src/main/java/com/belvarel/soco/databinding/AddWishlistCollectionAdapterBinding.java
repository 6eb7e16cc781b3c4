/*
 * Binds the add_wishlist_collection_adapter layout, a ConstraintLayout root with a framed image
 * and a name label. inflate creates the layout, and bind resolves the three children by id and
 * then reuses the root as textItemLayout, so rootView and textItemLayout are the same object. A
 * missing child id throws with its resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
public final class AddWishlistCollectionAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collectionFrameLayout;

  @NonNull
  public final AppCompatImageView collectionImageView;

  @NonNull
  public final TextView collectionName;

  /**
   * The same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout textItemLayout;

  private AddWishlistCollectionAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collectionFrameLayout, @NonNull AppCompatImageView collectionImageView,
      @NonNull TextView collectionName, @NonNull ConstraintLayout textItemLayout) {
    this.rootView = rootView;
    this.collectionFrameLayout = collectionFrameLayout;
    this.collectionImageView = collectionImageView;
    this.collectionName = collectionName;
    this.textItemLayout = textItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWishlistCollectionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWishlistCollectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than the parent, which only lends layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_wishlist_collection_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWishlistCollectionAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root's own view cannot be found
      // this way and is taken directly further down.
      id = R.id.collectionFrameLayout;
      FrameLayout collectionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionFrameLayout == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      AppCompatImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collectionName;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      // The root layout itself doubles as the text item layout.
      ConstraintLayout textItemLayout = (ConstraintLayout) rootView;

      // Both the root and textItemLayout arguments receive the same view; the cast throws
      // ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new AddWishlistCollectionAdapterBinding((ConstraintLayout) rootView,
          collectionFrameLayout, collectionImageView, collectionName, textItemLayout);
    }
    // Only the three looked-up ids can reach here; textItemLayout is never looked up, so it is
    // never reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
