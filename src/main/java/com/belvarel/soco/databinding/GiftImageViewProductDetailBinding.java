/*
 * Binds the gift_image_view_product_detail layout, a ConstraintLayout holding a change-photo card,
 * a gift image, a stock text and a plain view. inflate creates the tree and passes it to bind.
 * bind finds four children by ID in a fixed order and throws, naming the first one that is
 * missing. The egiftImageConstraintLayout field and the root are the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GiftImageViewProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same ConstraintLayout that egiftImageConstraintLayout
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView changePhotoCardView;

  @NonNull
  public final ConstraintLayout egiftImageConstraintLayout;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final TextView txtIsStock;

  @NonNull
  public final View view;

  private GiftImageViewProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView changePhotoCardView,
      @NonNull ConstraintLayout egiftImageConstraintLayout,
      @NonNull AppCompatImageView giftImageView, @NonNull TextView txtIsStock,
      @NonNull View view) {
    this.rootView = rootView;
    this.changePhotoCardView = changePhotoCardView;
    this.egiftImageConstraintLayout = egiftImageConstraintLayout;
    this.giftImageView = giftImageView;
    this.txtIsStock = txtIsStock;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftImageViewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftImageViewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView call below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_image_view_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftImageViewProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is changePhotoCardView, gift_imageView, txt_isStock, view. If gift_imageView and view
    // are both absent, the break at gift_imageView leaves id set to that ID, so the message names
    // gift_imageView and view is never checked.
    missingId: {
      id = R.id.changePhotoCardView;
      CardView changePhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoCardView == null) {
        break missingId;
      }

      // The root itself fills this field by a cast rather than a lookup, so no ID is set and no
      // break can happen here. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout egiftImageConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.gift_imageView;
      AppCompatImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.txt_isStock;
      TextView txtIsStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIsStock == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Both the root argument and egiftImageConstraintLayout come from casting the same rootView,
      // so they refer to one object.
      return new GiftImageViewProductDetailBinding((ConstraintLayout) rootView,
          changePhotoCardView, egiftImageConstraintLayout, giftImageView, txtIsStock, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
