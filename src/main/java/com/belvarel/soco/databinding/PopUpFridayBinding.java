/*
 * Gives typed access to the pop_up_friday layout: a FrameLayout root holding two
 * AppCompatImageView children, cross and popUpImage. Callers either inflate it, optionally into a
 * parent, or bind a view that is already inflated. Either way bind looks up both children by ID
 * and throws a NullPointerException if one is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PopUpFridayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final AppCompatImageView popUpImage;

  private PopUpFridayBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cross,
      @NonNull AppCompatImageView popUpImage) {
    this.rootView = rootView;
    this.cross = cross;
    this.popUpImage = popUpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpFridayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_friday, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cross before pop_up_image, so if both are absent the message names cross. The root is
   * cast to FrameLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public static PopUpFridayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.pop_up_image;
      AppCompatImageView popUpImage = ViewBindings.findChildViewById(rootView, id);
      if (popUpImage == null) {
        break missingId;
      }

      return new PopUpFridayBinding((FrameLayout) rootView, cross, popUpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
