/*
 * Binds the loader_review_fragment layout: inflate builds the view tree and hands its root to
 * bind, which looks up four required children by ID and returns them with the root as typed
 * fields. Lookups run in a fixed order inside a labeled block. The first lookup that returns null
 * jumps out, and the ID still held in id is turned into its resource name for the exception
 * message. The root doubles as shopTabLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LoaderReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bagIconLayout;

  @NonNull
  public final CardView categoryBrandLoader;

  @NonNull
  public final ImageView logoLoader;

  @NonNull
  public final LinearLayout shopTabLayout;

  @NonNull
  public final View viewShadow;

  private LoaderReviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bagIconLayout, @NonNull CardView categoryBrandLoader,
      @NonNull ImageView logoLoader, @NonNull LinearLayout shopTabLayout, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bagIconLayout = bagIconLayout;
    this.categoryBrandLoader = categoryBrandLoader;
    this.logoLoader = logoLoader;
    this.shopTabLayout = shopTabLayout;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflater only uses parent for layout params; attaching happens
    // below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.loader_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderReviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
    // missing view. For example, if bagIconLayout and category_brand_loader are found but
    // logoLoader is not, the message names R.id.logoLoader.
    missingId: {
      id = R.id.bagIconLayout;
      ImageView bagIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagIconLayout == null) {
        break missingId;
      }

      id = R.id.category_brand_loader;
      CardView categoryBrandLoader = ViewBindings.findChildViewById(rootView, id);
      if (categoryBrandLoader == null) {
        break missingId;
      }

      id = R.id.logoLoader;
      ImageView logoLoader = ViewBindings.findChildViewById(rootView, id);
      if (logoLoader == null) {
        break missingId;
      }

      // shopTabLayout is the root itself, not a child, so it needs no null check; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout shopTabLayout = (LinearLayout) rootView;

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new LoaderReviewFragmentBinding((LinearLayout) rootView, bagIconLayout,
          categoryBrandLoader, logoLoader, shopTabLayout, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
