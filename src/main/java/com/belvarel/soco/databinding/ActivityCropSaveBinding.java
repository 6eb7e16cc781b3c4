/*
 * Holds typed references to the views of the activity_crop_save layout: a Button, a FrameLayout, a
 * CropImageView and a ToolbarContent, all beneath a ConstraintLayout root. The inflate overloads
 * produce a detached root, attach it to the parent on request, and delegate to bind. bind looks up
 * each child by id in order and builds the holder only if all four exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CropImageView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityCropSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the View given to bind, so the layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final FrameLayout containerImage;

  /**
   * Must be a CropImageView in the layout. A plain image view under this id would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CropImageView imageMain;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityCropSaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull FrameLayout containerImage, @NonNull CropImageView imageMain,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.containerImage = containerImage;
    this.imageMain = imageMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the ConstraintLayout that bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_crop_save, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. For example, a missing image_main skips
    // the toolbar check and reports R.id.image_main.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.image_main;
      CropImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field of the result is null.
      return new ActivityCropSaveBinding((ConstraintLayout) rootView, buttonSave, containerImage,
          imageMain, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
