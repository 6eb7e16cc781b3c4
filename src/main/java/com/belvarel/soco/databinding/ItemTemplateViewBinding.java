/*
 * Binds the item_template_view layout: a ConstraintLayout root with an icon image, a template text
 * view, a LinearLayout frame and two plain views. Both inflate overloads lead to bind, which
 * resolves the five children by id in declaration order and builds the binding only when all are
 * present. A binding therefore never holds a null view reference, and each instance is fixed to
 * the one root it was built from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemTemplateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameImage;

  @NonNull
  public final AppCompatImageView imageTempIcon;

  @NonNull
  public final TextView textTemplate;

  /**
   * viewLine and viewSpace are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  private ItemTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameImage, @NonNull AppCompatImageView imageTempIcon,
      @NonNull TextView textTemplate, @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.imageTempIcon = imageTempIcon;
    this.textTemplate = textTemplate;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out with id still set to that child. For example, an absent
    // viewLine leaves id at R.id.viewLine, and the error text becomes the message prefix followed
    // by its resource name.
    missingId: {
      id = R.id.frame_image;
      LinearLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.image_temp_icon;
      AppCompatImageView imageTempIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTempIcon == null) {
        break missingId;
      }

      id = R.id.text_template;
      TextView textTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textTemplate == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemTemplateViewBinding((ConstraintLayout) rootView, frameImage, imageTempIcon,
          textTemplate, viewLine, viewSpace);
    }
    // Only reached through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
