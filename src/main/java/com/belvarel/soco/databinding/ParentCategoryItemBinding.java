/*
 * Binds the parent_category_item layout, a LinearLayout root holding an image view and a text
 * view, to two typed fields. inflate passes the inflated root to bind. bind finds both views by id
 * below the root and returns a binding, or throws a NullPointerException that names the first id
 * it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ParentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgParent;

  @NonNull
  public final AppCompatTextView txtCategory;

  private ParentCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgParent, @NonNull AppCompatTextView txtCategory) {
    this.rootView = rootView;
    this.imgParent = imgParent;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens on the next lines. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.parent_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // img_parent is checked first, so if both views are missing the message names img_parent.
      id = R.id.img_parent;
      AppCompatImageView imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Because the cast
      // comes after both lookups, a missing view is reported before a wrong root type.
      return new ParentCategoryItemBinding((LinearLayout) rootView, imgParent, txtCategory);
    }
    // Converts the id left by the break into its resource name so the exception says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
