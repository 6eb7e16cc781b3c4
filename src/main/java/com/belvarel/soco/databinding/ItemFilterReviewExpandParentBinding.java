/*
 * Binds the parent row of an expandable review filter, inflated from
 * R.layout.item_filter_review_expand_parent, exposing its icon, title text and a nested
 * RecyclerView. bind treats the root ConstraintLayout as containerItem, then resolves the image,
 * the list and the text in that order, stopping at the first absent id with an exception naming
 * it. The inflate overloads only create the tree and hand it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemFilterReviewExpandParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView itemFilterImgParent;

  /**
   * Only the reference is held; bind sets no layout manager or adapter, so the caller must supply
   * both before the list shows anything.
   */
  @NonNull
  public final RecyclerView itemFilterRvChild;

  @NonNull
  public final TextView itemFilterTvParent;

  private ItemFilterReviewExpandParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull ImageView itemFilterImgParent,
      @NonNull RecyclerView itemFilterRvChild, @NonNull TextView itemFilterTvParent) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.itemFilterImgParent = itemFilterImgParent;
    this.itemFilterRvChild = itemFilterRvChild;
    this.itemFilterTvParent = itemFilterTvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterReviewExpandParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root comes
    // back without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterReviewExpandParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_review_expand_parent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterReviewExpandParentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Same object as rootView; the cast also means a root that is not a ConstraintLayout fails
      // before any child is looked up.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.itemFilterImgParent;
      ImageView itemFilterImgParent = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgParent == null) {
        break missingId;
      }

      id = R.id.itemFilterRvChild;
      RecyclerView itemFilterRvChild = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterRvChild == null) {
        break missingId;
      }

      id = R.id.itemFilterTvParent;
      TextView itemFilterTvParent = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTvParent == null) {
        break missingId;
      }

      return new ItemFilterReviewExpandParentBinding((ConstraintLayout) rootView, containerItem,
          itemFilterImgParent, itemFilterRvChild, itemFilterTvParent);
    }
    // For example, if only itemFilterTvParent is absent, the two earlier lookups pass and id still
    // equals R.id.itemFilterTvParent when its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
