/*
 * Holds typed references to the seven required child views of the
 * fragment_thumbnail_view_bottom_sheet layout, whose root must be a LinearLayout. An instance
 * comes either from an inflate overload, which inflates the layout and passes the new root to
 * bind, or from calling bind on a view inflated elsewhere. bind is the single point where the
 * children are looked up and checked.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentThumbnailViewBottomSheetBinding implements ViewBinding {
  /**
   * Read only through getRoot; bind fills it by casting the very view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView userPhotosRecyclerView;

  @NonNull
  public final ViewPager viewPagerProductDetail;

  @NonNull
  public final CircleIndicator viewpagerPagerIndicator;

  private FragmentThumbnailViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeValue, @NonNull TextView manufactureName,
      @NonNull TextView priceTxt, @NonNull TextView productName,
      @NonNull RecyclerView userPhotosRecyclerView, @NonNull ViewPager viewPagerProductDetail,
      @NonNull CircleIndicator viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.attributeValue = attributeValue;
    this.manufactureName = manufactureName;
    this.priceTxt = priceTxt;
    this.productName = productName;
    this.userPhotosRecyclerView = userPhotosRecyclerView;
    this.viewPagerProductDetail = viewPagerProductDetail;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbnailViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create LayoutParams for the root, so its layout_
    // attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbnailViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent only supplies LayoutParams here, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_thumbnail_view_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbnailViewBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each id assignment sits just before its lookup, so a break leaves id naming the view that
    // failed. For example, with both price_txt and product_name absent, the break happens at
    // price_txt and only that id is reported.
    missingId: {
      id = R.id.attribute_value;
      // findChildViewById returns its match cast to the declared type, so a view with this id that
      // is not a TextView throws ClassCastException rather than giving null.
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextView manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.userPhotosRecyclerView;
      RecyclerView userPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotosRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager_product_detail;
      ViewPager viewPagerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProductDetail == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      CircleIndicator viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child was
      // found.
      return new FragmentThumbnailViewBottomSheetBinding((LinearLayout) rootView, attributeValue,
          manufactureName, priceTxt, productName, userPhotosRecyclerView, viewPagerProductDetail,
          viewpagerPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
