/*
 * Binds the partner_promotion_cell_index layout, a LinearLayout root with a card, a banner image
 * and a title text, to typed final fields. Either inflate overload inflates the layout and hands
 * its root to bind. bind finds the three views by id in a fixed order and only then casts the
 * root. It throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind because the constructor is private, and each field is assigned
 * once there.
 */
public final class PartnerPromotionCellIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView imagePartnerBanner;

  @NonNull
  public final TextViewBrandon textPartnerTitle;

  private PartnerPromotionCellIndexBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardContainer, @NonNull AppCompatImageView imagePartnerBanner,
      @NonNull TextViewBrandon textPartnerTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imagePartnerBanner = imagePartnerBanner;
    this.textPartnerTitle = textPartnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerPromotionCellIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerPromotionCellIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The root is not
    // attached yet, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.partner_promotion_cell_index, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerPromotionCellIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the views under the root at any depth but not the root itself.
      // id is set before each lookup, so if cardContainer is found and imagePartnerBanner is not,
      // id is left at R.id.imagePartnerBanner.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imagePartnerBanner;
      AppCompatImageView imagePartnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (imagePartnerBanner == null) {
        break missingId;
      }

      id = R.id.textPartnerTitle;
      TextViewBrandon textPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException, which happens only after the missing-view checks.
      return new PartnerPromotionCellIndexBinding((LinearLayout) rootView, cardContainer,
          imagePartnerBanner, textPartnerTitle);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the absent
    // view. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
