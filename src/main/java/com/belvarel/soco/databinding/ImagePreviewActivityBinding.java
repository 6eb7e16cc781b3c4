/*
 * Binds the image_preview_activity layout: a LinearLayout root holding a LinearLayout, an androidx
 * Toolbar and a ViewPager, each required. Inflating creates the tree and delegates to bind, which
 * resolves the three ids in order and constructs the binding only when all are found. Otherwise it
 * throws, naming the first missing view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;

public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root; bind fails if the element with this id is another
   * view type.
   */
  @NonNull
  public final LinearLayout linearRoundImagePreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerImagePreview;

  private ImagePreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRoundImagePreview, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerImagePreview) {
    this.rootView = rootView;
    this.linearRoundImagePreview = linearRoundImagePreview;
    this.toolbar = toolbar;
    this.viewPagerImagePreview = viewPagerImagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself; addView attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If toolbar and view_pager_image_preview are both missing, the break at toolbar leaves its
      // id in id, and the pager is never searched.
      id = R.id.linear_round_image_preview;
      LinearLayout linearRoundImagePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearRoundImagePreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_image_preview;
      ViewPager viewPagerImagePreview = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImagePreview == null) {
        break missingId;
      }

      // The root cast means only a LinearLayout root can be bound.
      return new ImagePreviewActivityBinding((LinearLayout) rootView, linearRoundImagePreview,
          toolbar, viewPagerImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
