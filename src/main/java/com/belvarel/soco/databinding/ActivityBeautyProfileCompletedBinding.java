/*
 * Wraps the inflated activity_beauty_profile_completed layout, whose root is a NestedScrollView,
 * and keeps final references to its five id-bearing children. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and calls the private constructor only when
 * all five exist; otherwise it throws, naming the first id that was not found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityBeautyProfileCompletedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonBrandonNew buttonGoHomepage;

  @NonNull
  public final AppCompatImageView imageBp;

  @NonNull
  public final TextViewBrandon textDesc;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RootTitleRecycler viewRecommendedProducts;

  /**
   * Reached only from bind, so every field is non-null.
   */
  private ActivityBeautyProfileCompletedBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonBrandonNew buttonGoHomepage, @NonNull AppCompatImageView imageBp,
      @NonNull TextViewBrandon textDesc, @NonNull View viewDivider,
      @NonNull RootTitleRecycler viewRecommendedProducts) {
    this.rootView = rootView;
    this.buttonGoHomepage = buttonGoHomepage;
    this.imageBp = imageBp;
    this.textDesc = textDesc;
    this.viewDivider = viewDivider;
    this.viewRecommendedProducts = viewRecommendedProducts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyProfileCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyProfileCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies LayoutParams,
    // and the separate addView keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_beauty_profile_completed, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyProfileCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, a layout lacking R.id.textDesc exits with that id for the message below.
    missingId: {
      id = R.id.button_go_homepage;
      ButtonBrandonNew buttonGoHomepage = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoHomepage == null) {
        break missingId;
      }

      id = R.id.image_bp;
      AppCompatImageView imageBp = ViewBindings.findChildViewById(rootView, id);
      if (imageBp == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextViewBrandon textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_recommended_products;
      RootTitleRecycler viewRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendedProducts == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityBeautyProfileCompletedBinding((NestedScrollView) rootView,
          buttonGoHomepage, imageBp, textDesc, viewDivider, viewRecommendedProducts);
    }
    // Converts the failing int id to its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
