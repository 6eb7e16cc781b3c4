/*
 * Binds the filter_review_layout view tree, whose ConstraintLayout root holds a star image and a
 * text view. Both inflate methods end in bind. bind exposes the root twice, as rootView and as
 * layoutTruested, then finds the two children by ID and throws if either is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FilterReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTruested;

  @NonNull
  public final AppCompatImageView starImg;

  @NonNull
  public final TextViewBrandon textTrusted;

  private FilterReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTruested, @NonNull AppCompatImageView starImg,
      @NonNull TextViewBrandon textTrusted) {
    this.rootView = rootView;
    this.layoutTruested = layoutTruested;
    this.starImg = starImg;
    this.textTrusted = textTrusted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterReviewLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with a
    // ClassCastException before a missing child could be reported; it is taken directly because
    // findChildViewById searches only below rootView.
    ConstraintLayout layoutTruested = (ConstraintLayout) rootView;

    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // If star_img is missing, id still holds star_img when the block is left, and text_trusted is
    // never looked up.
    missingId: {
      id = R.id.star_img;
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.text_trusted;
      TextViewBrandon textTrusted = ViewBindings.findChildViewById(rootView, id);
      if (textTrusted == null) {
        break missingId;
      }

      // rootView and layoutTruested are the same object.
      return new FilterReviewLayoutBinding((ConstraintLayout) rootView, layoutTruested, starImg,
          textTrusted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
