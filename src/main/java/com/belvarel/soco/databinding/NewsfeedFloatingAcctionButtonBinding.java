/*
 * Holds typed references to the views of the newsfeed_floating_acction_button layout, following
 * the same pattern as the other binding classes. inflate builds the view tree, adds it to a parent
 * only on request, and passes it to bind, which requires fab_Image and news_fab_cancel to exist
 * and the top-level view to be a ConstraintLayout; otherwise it throws a NullPointerException
 * naming the first id it did not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class NewsfeedFloatingAcctionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fabImage;

  @NonNull
  public final AppCompatImageView newsFabCancel;

  @NonNull
  public final ConstraintLayout rootLayoutNewsfeed;

  private NewsfeedFloatingAcctionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fabImage, @NonNull AppCompatImageView newsFabCancel,
      @NonNull ConstraintLayout rootLayoutNewsfeed) {
    this.rootView = rootView;
    this.fabImage = fabImage;
    this.newsFabCancel = newsFabCancel;
    this.rootLayoutNewsfeed = rootLayoutNewsfeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFloatingAcctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFloatingAcctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not the parent, is returned and can be cast
    // in bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.newsfeed_floating_acction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFloatingAcctionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both images are absent the error names fab_Image.
      id = R.id.fab_Image;
      AppCompatImageView fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.news_fab_cancel;
      AppCompatImageView newsFabCancel = ViewBindings.findChildViewById(rootView, id);
      if (newsFabCancel == null) {
        break missingId;
      }

      // rootLayoutNewsfeed is the top-level view itself, so it is identical to getRoot(); a
      // non-ConstraintLayout root throws a ClassCastException here.
      ConstraintLayout rootLayoutNewsfeed = (ConstraintLayout) rootView;

      return new NewsfeedFloatingAcctionButtonBinding((ConstraintLayout) rootView, fabImage,
          newsFabCancel, rootLayoutNewsfeed);
    }
    // For example, a layout without news_fab_cancel gives "Missing required view with ID:
    // com.belvarel.soco:id/news_fab_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still set to the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
