/*
 * Wraps the views of the beauty_profile_type_layout layout so callers reach the image and text as
 * typed fields instead of repeated id lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds each required child by id and builds the binding through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BeautyProfileTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text;

  /**
   * Same object as the root view, because bind casts rootView for both, so getRoot and this field
   * always return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout textItemLayout;

  private BeautyProfileTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView text,
      @NonNull ConstraintLayout textItemLayout) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.textItemLayout = textItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyProfileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyProfileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, which is what
    // bind needs. The parent still supplies layout params, and the view is added by hand below. A
    // true flag needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.beauty_profile_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyProfileTypeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was missing. For example, if image is found but text is not, the message names
    // R.id.text.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      ConstraintLayout textItemLayout = (ConstraintLayout) rootView;

      return new BeautyProfileTypeLayoutBinding((ConstraintLayout) rootView, image, text,
          textItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
