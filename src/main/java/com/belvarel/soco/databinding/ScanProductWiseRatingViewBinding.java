/*
 * Binds scan_product_wise_rating_view. The root LinearLayout is kept both as the root and as
 * parentRelativeLayout. bind then finds the rating and ratingText text views by ID, rating first,
 * and the first null aborts with a NullPointerException naming that ID.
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

public final class ScanProductWiseRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is the layout's root, not a child found by ID.
   */
  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ratingText;

  private ScanProductWiseRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentRelativeLayout, @NonNull TextView rating,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.rating = rating;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanProductWiseRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanProductWiseRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params, while attaching stays under the caller's
    // control; a true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.scan_product_wise_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanProductWiseRatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type throws
      // ClassCastException before missing IDs are checked.
      LinearLayout parentRelativeLayout = (LinearLayout) rootView;

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // rating and ratingText are both TextView, so this argument order must match the
      // constructor's or the two fields would hold each other's views.
      return new ScanProductWiseRatingViewBinding((LinearLayout) rootView, parentRelativeLayout,
          rating, ratingText);
    }
    // Reached only when one of the two lookups breaks out with id set to its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
