/*
 * Wraps the gift_designe_content layout, whose top view is a CardView, and exposes its gift image
 * and selected-image LinearLayout as fields. inflate builds the view tree and hands it to bind,
 * which finds each child by ID and throws if one is absent. bind can also be called directly on a
 * view already inflated from this layout.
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

public final class GiftDesigneContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final LinearLayout selectedImageLL;

  private GiftDesigneContentBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgGift,
      @NonNull LinearLayout selectedImageLL) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.selectedImageLL = selectedImageLL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDesigneContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDesigneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent; attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_designe_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDesigneContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order img_gift, then selected_imageLL; the first null breaks out with id
    // still holding that view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.img_gift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.selected_imageLL;
      LinearLayout selectedImageLL = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageLL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a CardView.
      return new GiftDesigneContentBinding((CardView) rootView, imgGift, selectedImageLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
