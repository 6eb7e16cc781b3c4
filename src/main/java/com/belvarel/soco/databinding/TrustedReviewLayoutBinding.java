/*
 * Binds the trusted_review_layout resource into final fields: the ConstraintLayout root, a star
 * image and a plain TextView. Both inflate overloads inflate the layout, attach it only if asked,
 * and hand the root to bind. bind does every lookup and null check once, then builds the immutable
 * holder through the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class TrustedReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the root view cast to ConstraintLayout, so it is the same object getRoot
   * returns, not a child.
   */
  @NonNull
  public final ConstraintLayout layoutTruested;

  @NonNull
  public final AppCompatImageView starImg;

  /**
   * Typed as TextView here. A view subclass placed under text_trusted still binds, but a view that
   * is not a TextView fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView textTrusted;

  private TrustedReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTruested, @NonNull AppCompatImageView starImg,
      @NonNull TextView textTrusted) {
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
  public static TrustedReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-based layout params.
    // addView below is the only attach step, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.trusted_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view just searched. The break skips the return, so
    // the exception reports that ID, and only the first missing one.
    missingId: {
      ConstraintLayout layoutTruested = (ConstraintLayout) rootView;

      id = R.id.star_img;
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.text_trusted;
      TextView textTrusted = ViewBindings.findChildViewById(rootView, id);
      if (textTrusted == null) {
        break missingId;
      }

      return new TrustedReviewLayoutBinding((ConstraintLayout) rootView, layoutTruested, starImg,
          textTrusted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
