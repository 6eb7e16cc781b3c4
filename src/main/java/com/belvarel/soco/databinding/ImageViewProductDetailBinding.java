/*
 * Holds typed references to the six views of the image_view_product_detail layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind can also wrap
 * a tree inflated elsewhere: it looks up every required child by id and builds the binding only
 * when all six are found. After that, callers read the public fields and getRoot, and the binding
 * keeps no other state.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ImageViewProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imageViewPure;

  @NonNull
  public final TextViewBrandon txtDiscProduct;

  @NonNull
  public final TextView txtIsStock;

  private ImageViewProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconVideo, @NonNull ImageView imageFrame,
      @NonNull FrameLayout imageLayout, @NonNull ImageView imageViewPure,
      @NonNull TextViewBrandon txtDiscProduct, @NonNull TextView txtIsStock) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.imageFrame = imageFrame;
    this.imageLayout = imageLayout;
    this.imageViewPure = imageViewPure;
    this.txtDiscProduct = txtDiscProduct;
    this.txtIsStock = txtIsStock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so no parent supplies LayoutParams for the root and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, inflate would
    // return the parent, and bind would then search and cast the wrong view. The parent, when
    // given, only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.image_view_product_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one, for example icon_video ahead of image_frame.
      id = R.id.icon_video;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_pure;
      ImageView imageViewPure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPure == null) {
        break missingId;
      }

      id = R.id.txt_disc_product;
      TextViewBrandon txtDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscProduct == null) {
        break missingId;
      }

      id = R.id.txt_is_stock;
      TextView txtIsStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIsStock == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast requires the layout root to be
      // a FrameLayout, or a ClassCastException is thrown here.
      return new ImageViewProductDetailBinding((FrameLayout) rootView, iconVideo, imageFrame,
          imageLayout, imageViewPure, txtDiscProduct, txtIsStock);
    }
    // id still holds the value of the lookup that failed, so getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
