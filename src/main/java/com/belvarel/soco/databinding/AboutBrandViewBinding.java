/*
 * Binds the about_brand_view layout to typed fields, so callers reach its views without doing
 * their own lookups. Either inflate overload inflates the layout and passes the root to bind, or a
 * caller can call bind on a view that is already inflated. bind looks up each required child in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. The private constructor sets every field once. The layout root also serves as
 * productDetailLayout, so that field and getRoot return the same view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AboutBrandViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutBrandTv;

  @NonNull
  public final TextViewBrandon manufactureName;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FrameLayout productImagell;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final TextView viewBrandTv;

  private AboutBrandViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutBrandTv,
      @NonNull TextViewBrandon manufactureName, @NonNull ConstraintLayout productDetailLayout,
      @NonNull AppCompatImageView productImage, @NonNull FrameLayout productImagell,
      @NonNull TextViewBrandon productName, @NonNull TextView viewBrandTv) {
    this.rootView = rootView;
    this.aboutBrandTv = aboutBrandTv;
    this.manufactureName = manufactureName;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productImagell = productImagell;
    this.productName = productName;
    this.viewBrandTv = viewBrandTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, and
    // inflate returns the layout root itself rather than the parent. Attaching is done separately
    // below for that reason.
    View root = inflater.inflate(R.layout.about_brand_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBrandViewBinding bind(@NonNull View rootView) {
    // The first required child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.about_brand_tv;
      // The lookup order decides which id the exception names when several views are absent. If
      // both about_brand_tv and view_brand_tv are missing, the block is left here at
      // about_brand_tv.
      TextView aboutBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutBrandTv == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextViewBrandon manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      // No lookup happens here, because the layout root is itself the detail layout. The cast
      // fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout productDetailLayout = (ConstraintLayout) rootView;

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImagell;
      FrameLayout productImagell = ViewBindings.findChildViewById(rootView, id);
      if (productImagell == null) {
        break missingId;
      }

      id = R.id.productName;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.view_brand_tv;
      TextView viewBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandTv == null) {
        break missingId;
      }

      return new AboutBrandViewBinding((ConstraintLayout) rootView, aboutBrandTv, manufactureName,
          productDetailLayout, productImage, productImagell, productName, viewBrandTv);
    }
    // getResourceName returns the full "package:type/entry" form. If manufacture_name is missing,
    // the message therefore ends with the app package followed by ":id/manufacture_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
