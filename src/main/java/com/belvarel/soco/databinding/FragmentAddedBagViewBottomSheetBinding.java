/*
 * Wraps the fragment_added_bag_view_bottom_sheet layout in typed fields for eight child views
 * under a LinearLayout root: status texts, a product detail ConstraintLayout, product name,
 * details and image, and size labels. The inflate overloads inflate the layout and pass the root
 * to bind, which is also usable on its own with an already inflated root. bind resolves all eight
 * ids in a fixed order before calling the private constructor, so either every field is non-null
 * or no binding is returned and a NullPointerException names the first id that was missing.
 * getRoot returns the LinearLayout the fields were found under.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentAddedBagViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueShoppingStatus;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final TextViewBrandon productDetails;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeTextValue;

  @NonNull
  public final TextView viewShoppingBagStatus;

  private FragmentAddedBagViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueShoppingStatus, @NonNull ConstraintLayout productDetailLayout,
      @NonNull TextViewBrandon productDetails, @NonNull ImageView productImage,
      @NonNull TextViewBrandon productName, @NonNull TextView sizeText,
      @NonNull TextView sizeTextValue, @NonNull TextView viewShoppingBagStatus) {
    this.rootView = rootView;
    this.continueShoppingStatus = continueShoppingStatus;
    this.productDetailLayout = productDetailLayout;
    this.productDetails = productDetails;
    this.productImage = productImage;
    this.productName = productName;
    this.sizeText = sizeText;
    this.sizeTextValue = sizeTextValue;
    this.viewShoppingBagStatus = viewShoppingBagStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddedBagViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the bottom sheet root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddedBagViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here because attachToRoot is false; attaching
    // happens in the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_added_bag_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddedBagViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names the view that was not
      // found; for example if size_text is absent, the seven lookups before it succeed and the
      // message names size_text while view_shopping_bag_status is never searched.
      id = R.id.continue_shopping_status;
      TextView continueShoppingStatus = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingStatus == null) {
        break missingId;
      }

      id = R.id.product_detail_layout;
      ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.product_details;
      TextViewBrandon productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.size_text_value;
      TextView sizeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextValue == null) {
        break missingId;
      }

      id = R.id.view_shopping_bag_status;
      TextView viewShoppingBagStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewShoppingBagStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new FragmentAddedBagViewBottomSheetBinding((LinearLayout) rootView,
          continueShoppingStatus, productDetailLayout, productDetails, productImage, productName,
          sizeText, sizeTextValue, viewShoppingBagStatus);
    }
    // Converts the failing numeric id into its resource name so the message reads as the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
