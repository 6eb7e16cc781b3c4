/*
 * Binds the rating filter row: a LinearLayout root containing a RatingBar and a TextViewBrandon
 * label. The inflate overloads create the view and pass it to bind, which finds the two children
 * by ID in order, takes the root itself as ratingViewLayout, and throws naming the first ID it
 * could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class RatingFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextViewBrandon ratingText;

  @NonNull
  public final LinearLayout ratingViewLayout;

  private RatingFilterViewBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rating,
      @NonNull TextViewBrandon ratingText, @NonNull LinearLayout ratingViewLayout) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingText = ratingText;
    this.ratingViewLayout = ratingViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; the explicit addView below is
    // the single place the view joins the parent.
    View root = inflater.inflate(R.layout.rating_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The block has already exited if rating was missing, so a layout lacking both children
      // reports R.id.rating, not R.id.ratingText.
      id = R.id.ratingText;
      TextViewBrandon ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // ratingViewLayout is the root cast, not a lookup, so it never triggers the missing-ID
      // error; it can only fail with ClassCastException if the root has another type.
      LinearLayout ratingViewLayout = (LinearLayout) rootView;

      return new RatingFilterViewBinding((LinearLayout) rootView, rating, ratingText,
          ratingViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
