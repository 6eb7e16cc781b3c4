/*
 * Binds the add_to_bag_dialog layout, whose RelativeLayout root holds a product image and name,
 * shade and size label/value pairs, a close image and a divider. inflate creates the layout and
 * passes its root to bind, which fetches all twelve children in a fixed order before calling the
 * private constructor, so a returned holder never has a null field. Any missing id ends the lookup
 * chain, and bind throws with that id's resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AddToBagDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout to match the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addtoBagImage;

  @NonNull
  public final TextViewBrandon addtoBagText;

  @NonNull
  public final ImageView imgCross;

  /**
   * Declared as a plain View, so bind needs only the id to exist and assumes no widget type;
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewBrandon productDetail;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final RelativeLayout shadeLayout;

  @NonNull
  public final TextViewBrandon shadeText;

  @NonNull
  public final TextViewBrandon shadeValue;

  @NonNull
  public final TextViewBrandon sizeText;

  @NonNull
  public final TextViewBrandon sizeValue;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private AddToBagDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addtoBagImage, @NonNull TextViewBrandon addtoBagText,
      @NonNull ImageView imgCross, @NonNull View line, @NonNull TextViewBrandon productDetail,
      @NonNull ImageView productImage, @NonNull TextViewBrandon productName,
      @NonNull RelativeLayout shadeLayout, @NonNull TextViewBrandon shadeText,
      @NonNull TextViewBrandon shadeValue, @NonNull TextViewBrandon sizeText,
      @NonNull TextViewBrandon sizeValue) {
    this.rootView = rootView;
    this.addtoBagImage = addtoBagImage;
    this.addtoBagText = addtoBagText;
    this.imgCross = imgCross;
    this.line = line;
    this.productDetail = productDetail;
    this.productImage = productImage;
    this.productName = productName;
    this.shadeLayout = shadeLayout;
    this.shadeText = shadeText;
    this.shadeValue = shadeValue;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout; the caller must add getRoot() to a parent or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToBagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent; the parent only
    // contributes layout params, and the explicit addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_to_bag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToBagDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      id = R.id.addtoBagImage;
      AppCompatImageView addtoBagImage = ViewBindings.findChildViewById(rootView, id);
      if (addtoBagImage == null) {
        break missingId;
      }

      id = R.id.addtoBagText;
      TextViewBrandon addtoBagText = ViewBindings.findChildViewById(rootView, id);
      if (addtoBagText == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextViewBrandon productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      // product_image and product_name also occur in the bottom-sheet layout; the search stays
      // under this root, so those shared ids do not clash.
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

      id = R.id.shadeLayout;
      RelativeLayout shadeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadeLayout == null) {
        break missingId;
      }

      id = R.id.shadeText;
      TextViewBrandon shadeText = ViewBindings.findChildViewById(rootView, id);
      if (shadeText == null) {
        break missingId;
      }

      id = R.id.shadeValue;
      TextViewBrandon shadeValue = ViewBindings.findChildViewById(rootView, id);
      if (shadeValue == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextViewBrandon sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextViewBrandon sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the root to be the
      // layout's RelativeLayout.
      return new AddToBagDialogBinding((RelativeLayout) rootView, addtoBagImage, addtoBagText, imgCross, line, productDetail, productImage, productName, shadeLayout, shadeText, shadeValue, sizeText, sizeValue);
    }
    // For example, if shadeText is absent, id is R.id.shadeText and the message names
    // id/shadeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
