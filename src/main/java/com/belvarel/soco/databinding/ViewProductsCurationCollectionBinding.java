/*
 * Binds a curated product collection section: a LinearLayout root with an ErrorView, a banner
 * image, a product RecyclerView, title and see-more texts and a top divider view. inflate builds
 * the tree and calls bind, which looks up all six children in field order and throws on the first
 * one absent, using its resource name. No field aliases the root; it is reached only through
 * getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class ViewProductsCurationCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topViewLine;

  private ViewProductsCurationCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull ImageView imageBanner,
      @NonNull RecyclerView recyclerProducts, @NonNull TextView seeMore, @NonNull TextView title,
      @NonNull View topViewLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.imageBanner = imageBanner;
    this.recyclerProducts = recyclerProducts;
    this.seeMore = seeMore;
    this.title = title;
    this.topViewLine = topViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsCurationCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsCurationCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_products_curation_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsCurationCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups share id, so after any break it names the one that failed. For example, with
    // errorView and imageBanner present but no RecyclerView, the message names recyclerProducts.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The fully qualified name resolves to the same com.belvarel.soco.R as the imported ids
      // above.
      id = com.belvarel.soco.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topViewLine;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View topViewLine = ViewBindings.findChildViewById(rootView, id);
      if (topViewLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException here.
      return new ViewProductsCurationCollectionBinding((LinearLayout) rootView, errorView,
          imageBanner, recyclerProducts, seeMore, title, topViewLine);
    }
    // getResourceName supplies the readable id for the message; the throw is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
