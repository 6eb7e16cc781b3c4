/*
 * Binds the greate_mission_header_view layout, whose root is a FrameLayout, to fields for its
 * banner image, arrow button, description text and card. Either inflate method creates the tree,
 * and bind finds the four children by id, throwing if any is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Unlike the CardView-rooted bindings, the root has no separate public field; it is reached only
 * through getRoot.
 */
public final class GreateMissionHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImg;

  @NonNull
  public final AppCompatImageButton cardArrow;

  @NonNull
  public final TextView descriptionMainBanner;

  @NonNull
  public final CardView tncCardView;

  private GreateMissionHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull AppCompatImageButton cardArrow,
      @NonNull TextView descriptionMainBanner, @NonNull CardView tncCardView) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.cardArrow = cardArrow;
    this.descriptionMainBanner = descriptionMainBanner;
    this.tncCardView = tncCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreateMissionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is added after inflation so
   * that bind gets the layout's root, not the parent.
   */
  @NonNull
  public static GreateMissionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.greate_mission_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, as the final cast requires; the four lookups run in field
   * order and the first null ends them.
   */
  @NonNull
  public static GreateMissionHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_img;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.cardArrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.descriptionMainBanner;
      TextView descriptionMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMainBanner == null) {
        break missingId;
      }

      id = R.id.tncCardView;
      CardView tncCardView = ViewBindings.findChildViewById(rootView, id);
      if (tncCardView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a wrong root type
      // surfaces only when every child exists.
      return new GreateMissionHeaderViewBinding((FrameLayout) rootView, bannerImg, cardArrow,
          descriptionMainBanner, tncCardView);
    }
    // Example: with tncCardView absent, id is R.id.tncCardView and the message ends with that id's
    // name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
