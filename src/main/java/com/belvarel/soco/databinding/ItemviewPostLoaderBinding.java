/*
 * Binds the views of the itemview_post_loader layout, whose root must be a CardView, to typed
 * final fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws an exception
 * naming the first missing view. Instances come only from bind, so every field is non-null once a
 * caller holds one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Unlike the pay promo binding, this class exposes the root only through getRoot, with no second
 * field pointing at it.
 */
public final class ItemviewPostLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView avatarLoader;

  @NonNull
  public final TextViewBrandon avatarNameLoader;

  @NonNull
  public final TextViewBrandon categoryLoader;

  @NonNull
  public final TextViewBrandon manufactureNameLoader;

  @NonNull
  public final TextViewBrandon noOfReviews;

  @NonNull
  public final ImageView productImageLoader;

  @NonNull
  public final TextView productNameLoader;

  @NonNull
  public final ImageView reviewTimeLoader;

  /**
   * Reached only from bind, after all eight lookups have succeeded; it stores each argument in the
   * field of the same name.
   */
  private ItemviewPostLoaderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView avatarLoader, @NonNull TextViewBrandon avatarNameLoader,
      @NonNull TextViewBrandon categoryLoader, @NonNull TextViewBrandon manufactureNameLoader,
      @NonNull TextViewBrandon noOfReviews, @NonNull ImageView productImageLoader,
      @NonNull TextView productNameLoader, @NonNull ImageView reviewTimeLoader) {
    this.rootView = rootView;
    this.avatarLoader = avatarLoader;
    this.avatarNameLoader = avatarNameLoader;
    this.categoryLoader = categoryLoader;
    this.manufactureNameLoader = manufactureNameLoader;
    this.noOfReviews = noOfReviews;
    this.productImageLoader = productImageLoader;
    this.productNameLoader = productNameLoader;
    this.reviewTimeLoader = reviewTimeLoader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPostLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the
    // caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewPostLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the layout root that bind needs;
    // a parent, when given, only supplies layout params here. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemview_post_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewPostLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.avatarLoader;
      // A view absent from the layout gives null here rather than an exception, and the break
      // below turns that into the named failure.
      AppCompatImageView avatarLoader = ViewBindings.findChildViewById(rootView, id);
      if (avatarLoader == null) {
        break missingId;
      }

      id = R.id.avatarNameLoader;
      TextViewBrandon avatarNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (avatarNameLoader == null) {
        break missingId;
      }

      id = R.id.categoryLoader;
      TextViewBrandon categoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (categoryLoader == null) {
        break missingId;
      }

      id = R.id.manufactureNameLoader;
      TextViewBrandon manufactureNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (manufactureNameLoader == null) {
        break missingId;
      }

      id = R.id.noOfReviews;
      TextViewBrandon noOfReviews = ViewBindings.findChildViewById(rootView, id);
      if (noOfReviews == null) {
        break missingId;
      }

      id = R.id.productImageLoader;
      ImageView productImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (productImageLoader == null) {
        break missingId;
      }

      id = R.id.productNameLoader;
      TextView productNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (productNameLoader == null) {
        break missingId;
      }

      id = R.id.reviewTimeLoader;
      ImageView reviewTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView, and it runs only after
      // every child lookup has passed.
      return new ItemviewPostLoaderBinding((CardView) rootView, avatarLoader, avatarNameLoader,
          categoryLoader, manufactureNameLoader, noOfReviews, productImageLoader, productNameLoader,
          reviewTimeLoader);
    }
    // The message names the first view that was not found, for example
    // "com.belvarel.soco:id/avatarLoader" when the avatar view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
