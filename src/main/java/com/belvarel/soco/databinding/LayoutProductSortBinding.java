/*
 * Wraps a product sort sheet layout: a close icon and five TextViews for the sort choices, under a
 * LinearLayout root. Callers inflate it or bind an existing root. bind looks up all six children
 * in the order they are declared and throws on the first one missing, so any returned binding has
 * every field set. The class only exposes the views and attaches no listeners to them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutProductSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView firstNew;

  @NonNull
  public final TextView firstOld;

  @NonNull
  public final TextView popular;

  @NonNull
  public final TextView ratingHigh;

  @NonNull
  public final TextView ratingLow;

  /**
   * Assignment only; bind has already checked each view before calling this.
   */
  private LayoutProductSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView firstNew, @NonNull TextView firstOld, @NonNull TextView popular,
      @NonNull TextView ratingHigh, @NonNull TextView ratingLow) {
    this.rootView = rootView;
    this.close = close;
    this.firstNew = firstNew;
    this.firstOld = firstOld;
    this.popular = popular;
    this.ratingHigh = ratingHigh;
    this.ratingLow = ratingLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the step below attaches only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSortBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the lines after this block, skipping the remaining lookups
    // and the return.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.firstNew;
      TextView firstNew = ViewBindings.findChildViewById(rootView, id);
      if (firstNew == null) {
        break missingId;
      }

      id = R.id.firstOld;
      TextView firstOld = ViewBindings.findChildViewById(rootView, id);
      if (firstOld == null) {
        break missingId;
      }

      id = R.id.popular;
      TextView popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      id = R.id.ratingHigh;
      TextView ratingHigh = ViewBindings.findChildViewById(rootView, id);
      if (ratingHigh == null) {
        break missingId;
      }

      id = R.id.ratingLow;
      TextView ratingLow = ViewBindings.findChildViewById(rootView, id);
      if (ratingLow == null) {
        break missingId;
      }

      return new LayoutProductSortBinding((LinearLayout) rootView, close, firstNew, firstOld,
          popular, ratingHigh, ratingLow);
    }
    // If, for example, only ratingLow is missing, the five earlier lookups succeed and this builds
    // the message from ratingLow's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
