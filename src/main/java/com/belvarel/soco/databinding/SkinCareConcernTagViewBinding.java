/*
 * Gives typed access to the image and text children of the skin_care_concern_tag_view layout. Both
 * inflate methods build the view tree and pass it to bind, which looks up each child, throws on
 * the first one missing, and otherwise returns an immutable binding.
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

public final class SkinCareConcernTagViewBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView skinConcernTagImage;

  @NonNull
  public final TextView skinConcernTagTextView;

  private SkinCareConcernTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView skinConcernTagImage, @NonNull TextView skinConcernTagTextView) {
    this.rootView = rootView;
    this.skinConcernTagImage = skinConcernTagImage;
    this.skinConcernTagTextView = skinConcernTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinCareConcernTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinCareConcernTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, because with true the inflater
    // returns the parent instead; parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.skin_care_concern_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinCareConcernTagViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.skinConcernTagImage;
      AppCompatImageView skinConcernTagImage = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernTagImage == null) {
        break missingId;
      }

      id = R.id.skinConcernTagTextView;
      TextView skinConcernTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernTagTextView == null) {
        break missingId;
      }

      return new SkinCareConcernTagViewBinding((ConstraintLayout) rootView, skinConcernTagImage,
          skinConcernTagTextView);
    }
    // Reached only through a break, so id holds the lookup that failed; with only the text child
    // absent, the message names skinConcernTagTextView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
