/*
 * Binds the combination_root_content layout, so its root LinearLayout, a level container, a
 * RecyclerView and two text views become typed final fields. Inflation always leads into bind,
 * which checks each required descendant by id in a set order and throws on the first one it cannot
 * find, so any binding it returns has every field non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CombinationRootContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout levelLl;

  /**
   * Holds the same object as rootView, because bind fills it from the root view.
   */
  @NonNull
  public final LinearLayout linearLl;

  @NonNull
  public final RecyclerView recyclerViewMiddle;

  @NonNull
  public final TextView textAttributeTitle;

  @NonNull
  public final TextView textCombinationShape;

  private CombinationRootContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout levelLl, @NonNull LinearLayout linearLl,
      @NonNull RecyclerView recyclerViewMiddle, @NonNull TextView textAttributeTitle,
      @NonNull TextView textCombinationShape) {
    this.rootView = rootView;
    this.levelLl = levelLl;
    this.linearLl = linearLl;
    this.recyclerViewMiddle = recyclerViewMiddle;
    this.textAttributeTitle = textAttributeTitle;
    this.textCombinationShape = textCombinationShape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationRootContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationRootContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.combination_root_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationRootContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is stored before each lookup, so a break names the view that was missing; e.g.
      // recycler_view_middle if level_ll was found but it was not.
      id = R.id.level_ll;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      // This is the root passed in, so it needs no search or null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLl = (LinearLayout) rootView;

      id = R.id.recycler_view_middle;
      RecyclerView recyclerViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMiddle == null) {
        break missingId;
      }

      id = R.id.text_attribute_title;
      TextView textAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAttributeTitle == null) {
        break missingId;
      }

      id = R.id.text_combination_shape;
      TextView textCombinationShape = ViewBindings.findChildViewById(rootView, id);
      if (textCombinationShape == null) {
        break missingId;
      }

      return new CombinationRootContentBinding((LinearLayout) rootView, levelLl, linearLl,
          recyclerViewMiddle, textAttributeTitle, textCombinationShape);
    }
    // Only reached via a break; getResourceName turns the stored id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
