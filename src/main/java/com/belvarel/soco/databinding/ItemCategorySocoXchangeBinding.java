/*
 * Gives typed access to item_category_soco_xchange, a LinearLayout root with an icon image and a
 * title text. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves both ids in order, icon first, and returns a holder only if both exist; otherwise it
 * throws a NullPointerException naming the absent id.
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

public final class ItemCategorySocoXchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIconCategory;

  @NonNull
  public final TextView textTitleCategory;

  private ItemCategorySocoXchangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageIconCategory, @NonNull TextView textTitleCategory) {
    this.rootView = rootView;
    this.imageIconCategory = imageIconCategory;
    this.textTitleCategory = textTitleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySocoXchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySocoXchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, so the returned view is the
    // LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_category_soco_xchange, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySocoXchangeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the throw with id still set. If both views are missing, only
    // image_icon_category is reported, because it is checked first.
    missingId: {
      id = R.id.image_icon_category;
      AppCompatImageView imageIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageIconCategory == null) {
        break missingId;
      }

      id = R.id.text_title_category;
      TextView textTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ItemCategorySocoXchangeBinding((LinearLayout) rootView, imageIconCategory,
          textTitleCategory);
    }
    // getResourceName expands the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
