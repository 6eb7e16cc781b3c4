/*
 * Binds the flotaing_icon_view layout, whose root is a RelativeLayout holding two required
 * AppCompatImageView children. bind looks up floating_cross_img and then floating_image, stops at
 * the first one missing and throws with its resource name, and otherwise builds the binding. The
 * layout field is the root itself, so it and getRoot return one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class FlotaingIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView floatingCrossImg;

  @NonNull
  public final AppCompatImageView floatingImage;

  @NonNull
  public final RelativeLayout layout;

  private FlotaingIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView floatingCrossImg, @NonNull AppCompatImageView floatingImage,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.floatingCrossImg = floatingCrossImg;
    this.floatingImage = floatingImage;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlotaingIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlotaingIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root joins it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.flotaing_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlotaingIconViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Order matters for the message: with both images missing, id is still R.id.floating_cross_img
    // at the first break, so that name is reported.
    missingId: {
      id = R.id.floating_cross_img;
      // Searches only below rootView, so an image carrying this ID on the root itself would not be
      // found.
      AppCompatImageView floatingCrossImg = ViewBindings.findChildViewById(rootView, id);
      if (floatingCrossImg == null) {
        break missingId;
      }

      id = R.id.floating_image;
      AppCompatImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingImage == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup; a root of another type throws
      // ClassCastException here, after both lookups have passed.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new FlotaingIconViewBinding((RelativeLayout) rootView, floatingCrossImg, floatingImage,
          layout);
    }
    // Reached only through a break, with id set to the missing image's ID, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
