/*
 * Binds the ingredient_item layout, a LinearLayout root with an image and two text views, for a
 * title and a description. inflate creates the tree and defers to bind. bind fetches the three
 * children in the order image, description, title and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class IngredientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIngredient;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private IngredientItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgIngredient, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgIngredient = imgIngredient;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. Keeping attachToRoot false means bind
    // receives the LinearLayout root instead of the parent.
    View root = inflater.inflate(R.layout.ingredient_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: a layout missing both imgIngredient and textTitle reports
      // imgIngredient.
      id = R.id.imgIngredient;
      AppCompatImageView imgIngredient = ViewBindings.findChildViewById(rootView, id);
      if (imgIngredient == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have succeeded.
      return new IngredientItemBinding((LinearLayout) rootView, imgIngredient, textDescription,
          textTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
