/*
 * Binds a filter option row, inflated from R.layout.item_filter_review_image_text, that pairs an
 * image and a rounded MaterialCardView with a text label and a check image. bind first requires
 * cardRound, then takes the root ConstraintLayout as containerItem, then requires the check image,
 * the image and its text, throwing on the first id not found. Every field refers into the single
 * tree kept in rootView, and inflate just builds that tree before delegating.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belvarel.soco.R;

public final class ItemFilterReviewImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardRound;

  /**
   * Not a separate child: bind assigns the root itself here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView itemFilterImgCheck;

  @NonNull
  public final AppCompatImageView itemFilterImgTx;

  @NonNull
  public final TextView itemFilterImgTxText;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private ItemFilterReviewImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardRound, @NonNull ConstraintLayout containerItem,
      @NonNull ImageView itemFilterImgCheck, @NonNull AppCompatImageView itemFilterImgTx,
      @NonNull TextView itemFilterImgTxText) {
    this.rootView = rootView;
    this.cardRound = cardRound;
    this.containerItem = containerItem;
    this.itemFilterImgCheck = itemFilterImgCheck;
    this.itemFilterImgTx = itemFilterImgTx;
    this.itemFilterImgTxText = itemFilterImgTxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterReviewImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterReviewImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params come from it, while attach stays false so the addView
    // below is the only place the row joins the parent.
    View root = inflater.inflate(R.layout.item_filter_review_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterReviewImageTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // cardRound is checked before the root cast, so a tree missing it reports cardRound even if
      // the root type is also wrong.
      id = R.id.cardRound;
      MaterialCardView cardRound = ViewBindings.findChildViewById(rootView, id);
      if (cardRound == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout; reached only once
      // cardRound was found.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.itemFilterImgCheck;
      ImageView itemFilterImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgCheck == null) {
        break missingId;
      }

      id = R.id.itemFilterImgTx;
      AppCompatImageView itemFilterImgTx = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgTx == null) {
        break missingId;
      }

      id = R.id.itemFilterImgTxText;
      TextView itemFilterImgTxText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgTxText == null) {
        break missingId;
      }

      return new ItemFilterReviewImageTextBinding((ConstraintLayout) rootView, cardRound,
          containerItem, itemFilterImgCheck, itemFilterImgTx, itemFilterImgTxText);
    }
    // id holds the failing lookup, e.g. R.id.itemFilterImgTxText if that is the only absent child,
    // so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
