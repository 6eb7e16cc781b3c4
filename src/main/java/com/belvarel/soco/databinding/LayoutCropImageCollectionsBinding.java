/*
 * Gives typed references to the views of the crop-image layout so callers skip repeated lookups.
 * Both inflate overloads build the tree from R.layout.layout_crop_image_collections and pass its
 * root to bind. bind finds the nine required children by ID and hands them, with the root, to the
 * private constructor. The references are captured once and never refreshed, and a missing child
 * makes the whole bind fail instead of leaving a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class LayoutCropImageCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonCrop;

  @NonNull
  public final CardView cardButton;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final AppCompatImageView imageBulb;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final TextView textNote;

  private LayoutCropImageCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonCrop, @NonNull CardView cardButton,
      @NonNull CardView cardImage, @NonNull FrameLayout containerImage,
      @NonNull CropImageView cropImage, @NonNull AppCompatImageView imageBulb,
      @NonNull AppCompatImageView imageClose, @NonNull LinearLayout linearHeader,
      @NonNull TextView textNote) {
    this.rootView = rootView;
    this.buttonCrop = buttonCrop;
    this.cardButton = cardButton;
    this.cardImage = cardImage;
    this.containerImage = containerImage;
    this.cropImage = cropImage;
    this.imageBulb = imageBulb;
    this.imageClose = imageClose;
    this.linearHeader = linearHeader;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropImageCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropImageCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and makes inflate return
    // the layout's own root instead of the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_crop_image_collections, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropImageCollectionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the ID that failed, so
    // the code after the block can name it.
    missingId: {
      id = R.id.button_crop;
      ButtonBrandonNew buttonCrop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrop == null) {
        break missingId;
      }

      id = R.id.card_button;
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.image_bulb;
      AppCompatImageView imageBulb = ViewBindings.findChildViewById(rootView, id);
      if (imageBulb == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new LayoutCropImageCollectionsBinding((ConstraintLayout) rootView, buttonCrop,
          cardButton, cardImage, containerImage, cropImage, imageBulb, imageClose, linearHeader,
          textNote);
    }
    // For example, if card_image is absent, id still equals R.id.card_image and the message ends
    // with its full package:id/card_image name; only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
