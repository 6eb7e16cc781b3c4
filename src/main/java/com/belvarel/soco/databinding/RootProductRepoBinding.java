/*
 * Wraps the views of root_product_repo. After inflation, bind takes the root LinearLayout as it
 * is, then finds the recycler view and the title content by ID, in that order. Either lookup
 * returning null stops binding and throws a NullPointerException naming that ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TitleContent;

public final class RootProductRepoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRootProduct;

  @NonNull
  public final RecyclerView recyclerViewRootContent;

  @NonNull
  public final TitleContent titleContent;

  private RootProductRepoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootProduct, @NonNull RecyclerView recyclerViewRootContent,
      @NonNull TitleContent titleContent) {
    this.rootView = rootView;
    this.linearRootProduct = linearRootProduct;
    this.recyclerViewRootContent = recyclerViewRootContent;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootProductRepoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootProductRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // addView runs only for a true attachToParent.
    View root = inflater.inflate(R.layout.root_product_repo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootProductRepoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as linearRootProduct and is cast before any lookup. A root that is not a
      // LinearLayout throws ClassCastException before any ID is checked.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      id = R.id.recyclerViewRootContent;
      RecyclerView recyclerViewRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContent == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // The found view is cast to TitleContent on assignment, so the element with this ID must be
      // that class or a subclass, not another title view type.
      TitleContent titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new RootProductRepoBinding((LinearLayout) rootView, linearRootProduct,
          recyclerViewRootContent, titleContent);
    }
    // Only a break reaches this point, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
