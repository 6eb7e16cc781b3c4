/*
 * Binds the item_relevant_collection layout: an avatar inside a frame, three images, a level image
 * and two text views, all children of a ConstraintLayout root. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and hand it to bind. bind resolves
 * the eight children in a fixed order and throws on the first one it cannot find, so a returned
 * instance has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemRelevantCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView imageSocoLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  private ItemRelevantCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull FrameLayout frameImageAvtar,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView imageSocoLevel,
      @NonNull TextView textName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frameImageAvtar = frameImageAvtar;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageSocoLevel = imageSocoLevel;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelevantCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelevantCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relevant_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelevantCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below. For example,
    // if avatar and frame_image_avtar are found but image1 is not, id still holds R.id.image1 at
    // the break, and the message names that id.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_soco_level;
      AppCompatImageView imageSocoLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoLevel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast throws
      // ClassCastException when the bound view is not a ConstraintLayout.
      return new ItemRelevantCollectionBinding((ConstraintLayout) rootView, avatar,
          frameImageAvtar, image1, image2, image3, imageSocoLevel, textName, textTitle);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/entry, so the
    // message names the layout child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
