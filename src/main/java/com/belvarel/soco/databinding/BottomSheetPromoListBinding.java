/*
 * Binds the bottom_sheet_promo_list layout, whose root is a RelativeLayout, to typed fields. One
 * of these fields wraps an included layout in its own FragmentErrorDisplayBinding. inflate builds
 * the view tree and passes it to bind. bind resolves each child id in order and stops at the first
 * absent one, throwing an exception that names it. parentLayVnPromo is not looked up but cast from
 * the root, so it and getRoot() are the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomSheetPromoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout parentLayVnPromo;

  /**
   * Holds a nested binding over the snackBarText view, not the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final FragmentErrorDisplayBinding snackBarText;

  @NonNull
  public final TextViewBrandon tvSpecialPromo;

  @NonNull
  public final ImageView vnCrossImg;

  @NonNull
  public final RecyclerView vnPromoList;

  private BottomSheetPromoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull RelativeLayout parentLayVnPromo, @NonNull FragmentErrorDisplayBinding snackBarText,
      @NonNull TextViewBrandon tvSpecialPromo, @NonNull ImageView vnCrossImg,
      @NonNull RecyclerView vnPromoList) {
    this.rootView = rootView;
    this.image1 = image1;
    this.parentLayVnPromo = parentLayVnPromo;
    this.snackBarText = snackBarText;
    this.tvSpecialPromo = tvSpecialPromo;
    this.vnCrossImg = vnCrossImg;
    this.vnPromoList = vnPromoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // This view comes from rootView rather than a search, so the step cannot fail on a missing
      // id. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayVnPromo = (RelativeLayout) rootView;

      id = R.id.snackBarText;
      View snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so a missing snackBarText is
      // reported by this method's own message.
      FragmentErrorDisplayBinding binding_snackBarText = FragmentErrorDisplayBinding.bind(snackBarText);

      id = R.id.tv_special_promo;
      TextViewBrandon tvSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPromo == null) {
        break missingId;
      }

      id = R.id.vn_cross_img;
      ImageView vnCrossImg = ViewBindings.findChildViewById(rootView, id);
      if (vnCrossImg == null) {
        break missingId;
      }

      id = R.id.vnPromoList;
      RecyclerView vnPromoList = ViewBindings.findChildViewById(rootView, id);
      if (vnPromoList == null) {
        break missingId;
      }

      return new BottomSheetPromoListBinding((RelativeLayout) rootView, image1, parentLayVnPromo,
          binding_snackBarText, tvSpecialPromo, vnCrossImg, vnPromoList);
    }
    // Reached only through a break. Example: when vn_cross_img is absent, image1, snackBarText and
    // tvSpecialPromo were already found, id holds R.id.vn_cross_img, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
