/*
 * Binds the shop_by_brand_content layout, a LinearLayout root holding a brand image, a check
 * image, brand and group-heading text, and a divider under the heading. inflate builds the layout
 * and passes it to bind, which finds each child by id and constructs the holder, or throws with
 * the name of the first id it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ShopByBrandContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkListShopByBrand;

  @NonNull
  public final AppCompatImageView imgBrand;

  @NonNull
  public final LinearLayout linearBrand;

  /**
   * The root view itself: bind casts the root into this field rather than finding it by id.
   */
  @NonNull
  public final LinearLayout linearShopByBrand;

  @NonNull
  public final TextViewBrandon tvGroupText;

  @NonNull
  public final View tvGroupTextDivider;

  @NonNull
  public final TextViewBrandon txtBrand;

  /**
   * Reachable only through bind, which guarantees that none of these references is null.
   */
  private ShopByBrandContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkListShopByBrand, @NonNull AppCompatImageView imgBrand,
      @NonNull LinearLayout linearBrand, @NonNull LinearLayout linearShopByBrand,
      @NonNull TextViewBrandon tvGroupText, @NonNull View tvGroupTextDivider,
      @NonNull TextViewBrandon txtBrand) {
    this.rootView = rootView;
    this.checkListShopByBrand = checkListShopByBrand;
    this.imgBrand = imgBrand;
    this.linearBrand = linearBrand;
    this.linearShopByBrand = linearShopByBrand;
    this.tvGroupText = tvGroupText;
    this.tvGroupTextDivider = tvGroupTextDivider;
    this.txtBrand = txtBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout object as linearShopByBrand.
    return rootView;
  }

  @NonNull
  public static ShopByBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopByBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root, not the parent, is returned for binding. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.shop_by_brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopByBrandContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in a fixed order, so with two ids missing, for example img_brand and txtBrand,
    // only img_brand is reported.
    missingId: {
      id = R.id.check_list_shop_by_brand;
      AppCompatImageView checkListShopByBrand = ViewBindings.findChildViewById(rootView, id);
      if (checkListShopByBrand == null) {
        break missingId;
      }

      id = R.id.img_brand;
      AppCompatImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.linear_brand;
      LinearLayout linearBrand = ViewBindings.findChildViewById(rootView, id);
      if (linearBrand == null) {
        break missingId;
      }

      LinearLayout linearShopByBrand = (LinearLayout) rootView;

      id = R.id.tv_group_text;
      TextViewBrandon tvGroupText = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupText == null) {
        break missingId;
      }

      id = R.id.tv_group_text_divider;
      View tvGroupTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTextDivider == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      return new ShopByBrandContentBinding((LinearLayout) rootView, checkListShopByBrand, imgBrand,
          linearBrand, linearShopByBrand, tvGroupText, tvGroupTextDivider, txtBrand);
    }
    // id is the one whose lookup just returned null. getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
