/*
 * Binds a text-only filter row, inflated from R.layout.item_filter_review_text, to its label and
 * check image. bind reuses the root ConstraintLayout as containerItem, then requires the text and
 * the check image in that order, throwing with the resource name of the first absent id. The
 * inflate overloads build the tree and defer to bind, so both entry points share the same checks.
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

public final class ItemFilterReviewTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself rather than a separate child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView itemFilterText;

  @NonNull
  public final ImageView itemFilterTxtImgCheck;

  /**
   * Private so callers obtain instances only through bind or inflate, where each view has been
   * checked first.
   */
  private ItemFilterReviewTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull TextView itemFilterText,
      @NonNull ImageView itemFilterTxtImgCheck) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.itemFilterText = itemFilterText;
    this.itemFilterTxtImgCheck = itemFilterTxtImgCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterReviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterReviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_review_text, parent, false);
    // Requires a non-null parent in this branch, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterReviewTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.itemFilterText;
      TextView itemFilterText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterText == null) {
        break missingId;
      }

      id = R.id.itemFilterTxtImgCheck;
      ImageView itemFilterTxtImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTxtImgCheck == null) {
        break missingId;
      }

      return new ItemFilterReviewTextBinding((ConstraintLayout) rootView, containerItem,
          itemFilterText, itemFilterTxtImgCheck);
    }
    // Reached only through a break, when id names the lookup that returned null; getResourceName
    // turns it into text such as one ending in id/itemFilterText.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as this exception rather than as a null field, so every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
