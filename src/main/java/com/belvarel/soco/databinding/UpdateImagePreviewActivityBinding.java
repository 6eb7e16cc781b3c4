/*
 * Binds the update_image_preview_activity layout into typed final fields: a ConstraintLayout root,
 * a close image, a FrameLayout, two LinearLayouts, a RecyclerView and an ExtendedViewPager.
 * inflate inflates the layout, attaches it when asked, and calls bind. bind casts the root first,
 * then resolves six child IDs in sequence, stopping at the first absent one. The resulting holder
 * keeps fixed references for callers to configure the pager, list and indicator.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.utils.ExtendedViewPager;

public final class UpdateImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root cast to ConstraintLayout, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final LinearLayout productImageLinearLayout;

  @NonNull
  public final RecyclerView productImageRecyclerView;

  @NonNull
  public final ExtendedViewPager viewPagerImagePreview;

  @NonNull
  public final LinearLayout viewpagerPagerIndicator;

  /**
   * Private: instances come only from bind, which guarantees all seven view arguments are
   * non-null.
   */
  private UpdateImagePreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageClose,
      @NonNull FrameLayout imageFrameLayout, @NonNull LinearLayout productImageLinearLayout,
      @NonNull RecyclerView productImageRecyclerView,
      @NonNull ExtendedViewPager viewPagerImagePreview,
      @NonNull LinearLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageClose = imageClose;
    this.imageFrameLayout = imageFrameLayout;
    this.productImageLinearLayout = productImageLinearLayout;
    this.productImageRecyclerView = productImageRecyclerView;
    this.viewPagerImagePreview = viewPagerImagePreview;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params without adding the view;
    // addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.update_image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateImagePreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so reaching the throw means a break fired. id then holds the ID
    // that was not found.
    missingId: {
      // Cast up front, before any lookup: a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing. The same cast is repeated for the first
      // constructor argument.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageFrameLayout;
      FrameLayout imageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.productImageLinearLayout;
      LinearLayout productImageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLinearLayout == null) {
        break missingId;
      }

      id = R.id.productImageRecyclerView;
      // The assignment performs the cast to RecyclerView, so a different view type under this ID
      // throws ClassCastException instead of reporting a missing view.
      RecyclerView productImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPagerImagePreview;
      ExtendedViewPager viewPagerImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImagePreview == null) {
        break missingId;
      }

      id = R.id.viewpagerPagerIndicator;
      LinearLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; with several IDs absent, only the earliest in
      // order, starting at imageClose, is ever reported.
      return new UpdateImagePreviewActivityBinding((ConstraintLayout) rootView, constraintLayout,
          imageClose, imageFrameLayout, productImageLinearLayout, productImageRecyclerView,
          viewPagerImagePreview, viewpagerPagerIndicator);
    }
    // The resource name in the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
