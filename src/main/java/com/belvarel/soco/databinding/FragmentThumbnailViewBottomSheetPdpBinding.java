/*
 * Holds typed references to the nine required child views of the
 * fragment_thumbnail_view_bottom_sheet_pdp layout, rooted at a LinearLayout. The inflate overloads
 * inflate that layout and hand the root to bind, which can also be called on an existing view.
 * bind finds each child by id, throws a NullPointerException naming the first one absent, and
 * otherwise passes all of them to the private constructor. Every field of a returned binding is
 * therefore non-null.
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
import com.belvarel.soco.view.TextViewStrike;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentThumbnailViewBottomSheetPdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final TextView manufactureName;

  /**
   * Typed as TextViewStrike, so bind accepts the priceDiscProduct view only if it is that class or
   * a subclass.
   */
  @NonNull
  public final TextViewStrike priceDiscProduct;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView savePercentage;

  @NonNull
  public final RecyclerView userPhotosRecyclerView;

  @NonNull
  public final ViewPager viewPagerProductDetail;

  /**
   * Nothing here ties this indicator to viewPagerProductDetail; the caller receives both and does
   * any wiring.
   */
  @NonNull
  public final CircleIndicator viewpagerPagerIndicator;

  /**
   * Reachable only from bind, which calls it after all nine lookups have succeeded.
   */
  private FragmentThumbnailViewBottomSheetPdpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeValue, @NonNull TextView manufactureName,
      @NonNull TextViewStrike priceDiscProduct, @NonNull TextView priceProduct,
      @NonNull TextView productName, @NonNull TextView savePercentage,
      @NonNull RecyclerView userPhotosRecyclerView, @NonNull ViewPager viewPagerProductDetail,
      @NonNull CircleIndicator viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.attributeValue = attributeValue;
    this.manufactureName = manufactureName;
    this.priceDiscProduct = priceDiscProduct;
    this.priceProduct = priceProduct;
    this.productName = productName;
    this.savePercentage = savePercentage;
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
  public static FragmentThumbnailViewBottomSheetPdpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the returned root must
    // be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbnailViewBottomSheetPdpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, lets the inflater build LayoutParams from the root's layout_
    // attributes; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_thumbnail_view_bottom_sheet_pdp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbnailViewBottomSheetPdpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The nine checks run in a fixed order and the first null breaks out with id still set. For
    // example, if save_percentage and userPhotosRecyclerView are both absent, five lookups
    // succeed, the sixth breaks, and only save_percentage is named.
    missingId: {
      id = R.id.attribute_value;
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextView manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.priceDiscProduct;
      // The result is cast to TextViewStrike on assignment, so a plain TextView under this id
      // throws ClassCastException here instead of reaching the null check.
      TextViewStrike priceDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscProduct == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.save_percentage;
      TextView savePercentage = ViewBindings.findChildViewById(rootView, id);
      if (savePercentage == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentThumbnailViewBottomSheetPdpBinding((LinearLayout) rootView, attributeValue,
          manufactureName, priceDiscProduct, priceProduct, productName, savePercentage,
          userPhotosRecyclerView, viewPagerProductDetail, viewpagerPagerIndicator);
    }
    // getResourceName converts the integer id into a string of the form package:id/entry, so the
    // exception message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
