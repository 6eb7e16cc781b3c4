/*
 * Gives typed access to the dialog_select_image layout: a LinearLayout root and two LinearLayout
 * children found by IDs linear_select_camera and linear_select_gallery. Both inflate overloads
 * delegate to bind, which returns a binding only when both children exist and otherwise throws
 * naming the missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSelectCamera;

  @NonNull
  public final LinearLayout linearSelectGallery;

  private DialogSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSelectCamera, @NonNull LinearLayout linearSelectGallery) {
    this.rootView = rootView;
    this.linearSelectCamera = linearSelectCamera;
    this.linearSelectGallery = linearSelectGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Camera is looked up first, so when both children are missing the error names
      // linear_select_camera.
      id = R.id.linear_select_camera;
      LinearLayout linearSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectCamera == null) {
        break missingId;
      }

      id = R.id.linear_select_gallery;
      LinearLayout linearSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectGallery == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type fails with
      // ClassCastException rather than the missing-view error.
      return new DialogSelectImageBinding((LinearLayout) rootView, linearSelectCamera,
          linearSelectGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
