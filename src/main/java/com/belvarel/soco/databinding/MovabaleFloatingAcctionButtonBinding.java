/*
 * Binds the movabale_floating_acction_button layout, whose root is a ConstraintLayout holding two
 * image views. inflate builds the layout and hands its root to bind, which looks up fab_cancel and
 * fab_image below the root and throws, naming the first one missing. rootlayout is not looked up
 * but is the root itself.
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

public final class MovabaleFloatingAcctionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fabCancel;

  @NonNull
  public final AppCompatImageView fabImage;

  /**
   * Same object as rootView; bind assigns both from the one view it receives.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  private MovabaleFloatingAcctionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fabCancel, @NonNull AppCompatImageView fabImage,
      @NonNull ConstraintLayout rootlayout) {
    this.rootView = rootView;
    this.fabCancel = fabCancel;
    this.fabImage = fabImage;
    this.rootlayout = rootlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovabaleFloatingAcctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovabaleFloatingAcctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movabale_floating_acction_button, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovabaleFloatingAcctionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, fab_image is never searched and the message names fab_cancel.
      id = R.id.fab_cancel;
      AppCompatImageView fabCancel = ViewBindings.findChildViewById(rootView, id);
      if (fabCancel == null) {
        break missingId;
      }

      id = R.id.fab_image;
      AppCompatImageView fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, since findChildViewById searches only below the
      // root and would not return it; the cast requires the root to be a ConstraintLayout.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      return new MovabaleFloatingAcctionButtonBinding((ConstraintLayout) rootView, fabCancel,
          fabImage, rootlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
