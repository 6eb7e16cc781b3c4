/*
 * Inflates bottom_sheet_bundle_detail and binds its LinearLayout root plus six required children:
 * three TextViewBrandon texts, two images and an inner LinearLayout. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates detached, optionally
 * attaches, then calls bind. bind looks the children up by id in a fixed order and constructs the
 * binding only after every lookup succeeds, so no instance holds a null field. The first missing
 * view aborts with an exception naming its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomSheetBundleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon bundlePack;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final LinearLayout linearLayoutForPack;

  /**
   * Bound to the view with id txt_sale_brand_name, so the field name and the layout id differ.
   * Renaming either one means editing the lookup in bind.
   */
  @NonNull
  public final TextViewBrandon txtBrand;

  @NonNull
  public final TextViewBrandon txtProductName;

  private BottomSheetBundleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon bundlePack, @NonNull ImageView close,
      @NonNull AppCompatImageView imgProduct, @NonNull LinearLayout linearLayoutForPack,
      @NonNull TextViewBrandon txtBrand, @NonNull TextViewBrandon txtProductName) {
    this.rootView = rootView;
    this.bundlePack = bundlePack;
    this.close = close;
    this.imgProduct = imgProduct;
    this.linearLayoutForPack = linearLayoutForPack;
    this.txtBrand = txtBrand;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBundleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is not added
    // anywhere. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBundleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.bottom_sheet_bundle_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBundleDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path below, so
    // all six checks share one throw site.
    missingId: {
      id = R.id.bundlePack;
      TextViewBrandon bundlePack = ViewBindings.findChildViewById(rootView, id);
      if (bundlePack == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_product;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linearLayoutForPack;
      LinearLayout linearLayoutForPack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForPack == null) {
        break missingId;
      }

      id = R.id.txt_sale_brand_name;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextViewBrandon txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a LinearLayout
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new BottomSheetBundleDetailBinding((LinearLayout) rootView, bundlePack, close,
          imgProduct, linearLayoutForPack, txtBrand, txtProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
