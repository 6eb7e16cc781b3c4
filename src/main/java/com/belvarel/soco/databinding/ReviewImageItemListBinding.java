/*
 * Holds typed references to the four views of the review_image_item_list layout: a text view, two
 * image views and the root container. inflate builds the layout and passes it to bind. bind looks
 * up the three children by id, reuses the root as relativeContainer, and throws with the resource
 * name of the first child it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ReviewImageItemListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView extraCountText;

  @NonNull
  public final AppCompatImageView imageReview;

  @NonNull
  public final AppCompatImageView overlayImageReview;

  /**
   * The same object as rootView: bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final FrameLayout relativeContainer;

  private ReviewImageItemListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView extraCountText, @NonNull AppCompatImageView imageReview,
      @NonNull AppCompatImageView overlayImageReview, @NonNull FrameLayout relativeContainer) {
    this.rootView = rootView;
    this.extraCountText = extraCountText;
    this.imageReview = imageReview;
    this.overlayImageReview = overlayImageReview;
    this.relativeContainer = relativeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. The next step does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.review_image_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break lands after this block with id set to the missing child's id. For example, if the
    // first two lookups succeed but the overlay is absent, the message names overlayImageReview.
    missingId: {
      id = R.id.extraCountText;
      TextView extraCountText = ViewBindings.findChildViewById(rootView, id);
      if (extraCountText == null) {
        break missingId;
      }

      id = R.id.imageReview;
      AppCompatImageView imageReview = ViewBindings.findChildViewById(rootView, id);
      if (imageReview == null) {
        break missingId;
      }

      id = R.id.overlayImageReview;
      AppCompatImageView overlayImageReview = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageReview == null) {
        break missingId;
      }

      // A cast, not a lookup: the root is the container itself. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout relativeContainer = (FrameLayout) rootView;

      return new ReviewImageItemListBinding((FrameLayout) rootView, extraCountText, imageReview,
          overlayImageReview, relativeContainer);
    }
    // This line runs only after a break, so the reported name is always that of a child lookup,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
