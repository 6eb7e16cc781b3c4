/*
 * Wraps the landing_inner_recyler_data layout, a LinearLayout root holding three
 * AppCompatImageView children and two LinearLayout children. inflate creates the views and hands
 * the root to bind, and bind looks up all five children by ID. Both the showOneImage and
 * showAllImage containers must exist even though a caller may show only one of them; this class
 * never changes their visibility. A missing child stops bind at that ID, which is reported in a
 * NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LandingInnerRecylerDataBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imagePromo, imagePromoOne and imagePromoTwo are separate views with separate IDs, each checked
   * on its own in bind.
   */
  @NonNull
  public final AppCompatImageView imagePromo;

  @NonNull
  public final AppCompatImageView imagePromoOne;

  @NonNull
  public final AppCompatImageView imagePromoTwo;

  @NonNull
  public final LinearLayout showAllImage;

  @NonNull
  public final LinearLayout showOneImage;

  private LandingInnerRecylerDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imagePromo, @NonNull AppCompatImageView imagePromoOne,
      @NonNull AppCompatImageView imagePromoTwo, @NonNull LinearLayout showAllImage,
      @NonNull LinearLayout showOneImage) {
    this.rootView = rootView;
    this.imagePromo = imagePromo;
    this.imagePromoOne = imagePromoOne;
    this.imagePromoTwo = imagePromoTwo;
    this.showAllImage = showAllImage;
    this.showOneImage = showOneImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingInnerRecylerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingInnerRecylerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.landing_inner_recyler_data, parent, false);
    // The flag assumes a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingInnerRecylerDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path below, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.imagePromo;
      AppCompatImageView imagePromo = ViewBindings.findChildViewById(rootView, id);
      if (imagePromo == null) {
        break missingId;
      }

      id = R.id.imagePromoOne;
      AppCompatImageView imagePromoOne = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoOne == null) {
        break missingId;
      }

      id = R.id.imagePromoTwo;
      AppCompatImageView imagePromoTwo = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoTwo == null) {
        break missingId;
      }

      // Looked up even when it will be hidden, so a layout variant lacking either container makes
      // bind throw.
      id = R.id.showAllImage;
      LinearLayout showAllImage = ViewBindings.findChildViewById(rootView, id);
      if (showAllImage == null) {
        break missingId;
      }

      id = R.id.showOneImage;
      LinearLayout showOneImage = ViewBindings.findChildViewById(rootView, id);
      if (showOneImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the five children were already checked to be
      // non-null.
      return new LandingInnerRecylerDataBinding((LinearLayout) rootView, imagePromo, imagePromoOne,
          imagePromoTwo, showAllImage, showOneImage);
    }
    // For example, with imagePromoTwo missing, id holds R.id.imagePromoTwo and the message reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
