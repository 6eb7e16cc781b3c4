/*
 * Binds the two text views of an item_rating_review layout, whose root must be a LinearLayout. The
 * inflate overloads build the tree and pass it to bind, which looks up both views by id and throws
 * an exception naming the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemRatingReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemRatingName;

  @NonNull
  public final TextView tvItemRatingValue;

  private ItemRatingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemRatingName, @NonNull TextView tvItemRatingValue) {
    this.rootView = rootView;
    this.tvItemRatingName = tvItemRatingName;
    this.tvItemRatingValue = tvItemRatingValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tvItemRatingName;
      TextView tvItemRatingName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRatingName == null) {
        break missingId;
      }

      id = R.id.tvItemRatingValue;
      TextView tvItemRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRatingValue == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemRatingReviewBinding((LinearLayout) rootView, tvItemRatingName, tvItemRatingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
