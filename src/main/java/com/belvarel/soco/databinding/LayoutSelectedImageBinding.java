/*
 * Binds a ConstraintLayout-rooted layout with a photo ImageView and an AppCompatImageView named
 * removePhoto. Both inflate overloads end in bind. bind looks up the two children in order under
 * the given root and returns a binding only when both are found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutSelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final AppCompatImageView removePhoto;

  private LayoutSelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePhoto, @NonNull AppCompatImageView removePhoto) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.removePhoto = removePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches the view. The following addView does that, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image_photo;
      // findChildViewById is generic, so a found view of another class fails with
      // ClassCastException at this assignment rather than being reported as a missing id.
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      // Reached only when image_photo was found. If remove_photo is then missing, the exception
      // names remove_photo.
      id = R.id.remove_photo;
      AppCompatImageView removePhoto = ViewBindings.findChildViewById(rootView, id);
      if (removePhoto == null) {
        break missingId;
      }

      return new LayoutSelectedImageBinding((ConstraintLayout) rootView, imagePhoto, removePhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
