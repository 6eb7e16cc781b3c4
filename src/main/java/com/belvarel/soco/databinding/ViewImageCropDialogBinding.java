/*
 * Binds the image crop dialog layout: a LinearLayout root holding TextViewBrandon cancel and crop
 * actions, a FrameLayout container and a CropImageView. inflate creates the tree and passes it to
 * bind. bind finds the four children by id in the order cancel, crop, container, image, and throws
 * naming the first one absent. Callers then reach the actions and the crop view through the
 * binding's final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CropImageView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewImageCropDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon actionCancel;

  @NonNull
  public final TextViewBrandon actionCrop;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final CropImageView image;

  private ViewImageCropDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon actionCancel, @NonNull TextViewBrandon actionCrop,
      @NonNull FrameLayout containerImage, @NonNull CropImageView image) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionCrop = actionCrop;
    this.containerImage = containerImage;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageCropDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCropDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView below, and only if
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_image_crop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCropDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    // The lookups run in a fixed order, so the reported id is predictable. If action_crop and
    // image are both missing, action_cancel passes, the second lookup breaks out, and the message
    // names action_crop.
    missingId: {
      id = R.id.action_cancel;
      TextViewBrandon actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_crop;
      TextViewBrandon actionCrop = ViewBindings.findChildViewById(rootView, id);
      if (actionCrop == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field of the new binding is non-null.
      return new ViewImageCropDialogBinding((LinearLayout) rootView, actionCancel, actionCrop,
          containerImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
