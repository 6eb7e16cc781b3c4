/*
 * Binds item_your_collection, a FrameLayout root holding a ConstraintLayout, a checkbox image, a
 * LinearLayout and four TextViews, to public final fields. inflate creates the tree and always
 * passes it to bind, which looks up all seven children in the order the constructor takes them.
 * The binding is built only when each lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * The root is the FrameLayout; constraintMain is a separate child found by id under it.
 */
public final class ItemYourCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatImageView imageCheckbox;

  @NonNull
  public final LinearLayout linearfeatured;

  @NonNull
  public final TextView textCollectionName;

  @NonNull
  public final TextView textFeatured;

  @NonNull
  public final TextView textProductCount;

  @NonNull
  public final TextView textSetAsFeatured;

  /**
   * Seven child views plus the root are taken in the same order bind finds them; only bind calls
   * this private constructor.
   */
  private ItemYourCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull AppCompatImageView imageCheckbox,
      @NonNull LinearLayout linearfeatured, @NonNull TextView textCollectionName,
      @NonNull TextView textFeatured, @NonNull TextView textProductCount,
      @NonNull TextView textSetAsFeatured) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.imageCheckbox = imageCheckbox;
    this.linearfeatured = linearfeatured;
    this.textCollectionName = textCollectionName;
    this.textFeatured = textFeatured;
    this.textProductCount = textProductCount;
    this.textSetAsFeatured = textSetAsFeatured;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYourCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater even when attachToParent is false, since
    // the view is never attached at this step.
    View root = inflater.inflate(R.layout.item_your_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Seven lookups share one id variable; the block ends either in the return or in a break that
    // leaves id on the failing lookup.
    missingId: {
      id = R.id.constraint_main;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      // If this lookup fails, constraint_main was already found but nothing after image_checkbox
      // is checked, and the error names image_checkbox.
      id = R.id.image_checkbox;
      AppCompatImageView imageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox == null) {
        break missingId;
      }

      id = R.id.linearfeatured;
      LinearLayout linearfeatured = ViewBindings.findChildViewById(rootView, id);
      if (linearfeatured == null) {
        break missingId;
      }

      id = R.id.text_collection_name;
      TextView textCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionName == null) {
        break missingId;
      }

      id = R.id.text_featured;
      TextView textFeatured = ViewBindings.findChildViewById(rootView, id);
      if (textFeatured == null) {
        break missingId;
      }

      id = R.id.text_product_count;
      TextView textProductCount = ViewBindings.findChildViewById(rootView, id);
      if (textProductCount == null) {
        break missingId;
      }

      id = R.id.text_set_as_featured;
      TextView textSetAsFeatured = ViewBindings.findChildViewById(rootView, id);
      if (textSetAsFeatured == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, so a root of another type throws
      // ClassCastException only after all seven children were found.
      return new ItemYourCollectionBinding((FrameLayout) rootView, constraintMain, imageCheckbox,
          linearfeatured, textCollectionName, textFeatured, textProductCount, textSetAsFeatured);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
