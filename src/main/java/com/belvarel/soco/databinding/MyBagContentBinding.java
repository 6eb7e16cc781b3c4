/*
 * Turns one inflated bag-row layout into an object whose public fields point straight at its child
 * views, so callers never call findViewById themselves. Both inflate methods end in bind, and bind
 * can also be called on a view the caller already has. bind looks up thirty-seven child ids in a
 * fixed order, takes the root itself as the thirty-eighth view, and hands all of them to the
 * private constructor, which only stores them. After that the instance does no more lookups, so
 * every field keeps pointing at the view found when bind ran.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.NumberPickerCustom;

public final class MyBagContentBinding implements ViewBinding {
  /**
   * Same object as frameMyBag, because bind passes the cast root into both parameters. Only
   * getRoot exposes it under this name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final TextView brandNameMyBagContent;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout egiftInfo;

  @NonNull
  public final TextView egiftTxtTotal;

  /**
   * Not found by id: bind fills this with the root view cast to ConstraintLayout. That makes it
   * and getRoot() the same view, so changes made through either one show in both.
   */
  @NonNull
  public final ConstraintLayout frameMyBag;

  @NonNull
  public final TextView freeProductQuantity;

  @NonNull
  public final AppCompatImageView imageGradientBxchange;

  @NonNull
  public final ImageView imgDeleteGwp;

  @NonNull
  public final ImageView imgDeleteMyBag;

  @NonNull
  public final ImageView imgMyBag;

  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout linearLayoutForPack;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView minPurchaseTv;

  /**
   * The app's own picker class. The lookup result is cast to this type on assignment, so a view of
   * another class under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberPickerCustom numberPickerCustom;

  @NonNull
  public final TextView outOfStock;

  @NonNull
  public final ImageView preOrderIcon;

  @NonNull
  public final RelativeLayout preOrderLL;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView productNameMyBagContent;

  @NonNull
  public final AppCompatCheckBox productSelection;

  @NonNull
  public final LinearLayout quantityPriceLayout;

  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final AppCompatImageView textBeautyXchngeTag;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView tvShade;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtProductAttribute1;

  @NonNull
  public final TextView txtProductContent;

  @NonNull
  public final TextView txtReceiverEmail;

  @NonNull
  public final TextView txtReceiverPhone;

  @NonNull
  public final TextView txtUnitPrice;

  @NonNull
  public final TextView txtUnitPriceCoret;

  @NonNull
  public final TextView txtUnitPriceSaving;

  @NonNull
  public final View viewSpaceBeauty;

  @NonNull
  public final View viewSpaceForBeauty;

  /**
   * Stores each reference as given and checks nothing, so every non-null guarantee comes from
   * bind. Because the constructor is private, bind is the only way to build an instance.
   */
  private MyBagContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout brandLayout,
      @NonNull TextView brandNameMyBagContent, @NonNull LinearLayout deliveryLayout,
      @NonNull LinearLayout egiftInfo, @NonNull TextView egiftTxtTotal,
      @NonNull ConstraintLayout frameMyBag, @NonNull TextView freeProductQuantity,
      @NonNull AppCompatImageView imageGradientBxchange, @NonNull ImageView imgDeleteGwp,
      @NonNull ImageView imgDeleteMyBag, @NonNull ImageView imgMyBag, @NonNull View lastLine,
      @NonNull LinearLayout linearLayoutForPack, @NonNull LinearLayout mainLayout,
      @NonNull TextView minPurchaseTv, @NonNull NumberPickerCustom numberPickerCustom,
      @NonNull TextView outOfStock, @NonNull ImageView preOrderIcon,
      @NonNull RelativeLayout preOrderLL, @NonNull TextView preOrderText,
      @NonNull LinearLayout priceLayout, @NonNull TextView productNameMyBagContent,
      @NonNull AppCompatCheckBox productSelection, @NonNull LinearLayout quantityPriceLayout,
      @NonNull LinearLayout receiverLayout, @NonNull AppCompatImageView textBeautyXchngeTag,
      @NonNull TextView textSocoPoints, @NonNull TextView tvShade, @NonNull TextView txtDeliveryDate,
      @NonNull TextView txtProductAttribute1, @NonNull TextView txtProductContent,
      @NonNull TextView txtReceiverEmail, @NonNull TextView txtReceiverPhone,
      @NonNull TextView txtUnitPrice, @NonNull TextView txtUnitPriceCoret,
      @NonNull TextView txtUnitPriceSaving, @NonNull View viewSpaceBeauty,
      @NonNull View viewSpaceForBeauty) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.brandNameMyBagContent = brandNameMyBagContent;
    this.deliveryLayout = deliveryLayout;
    this.egiftInfo = egiftInfo;
    this.egiftTxtTotal = egiftTxtTotal;
    this.frameMyBag = frameMyBag;
    this.freeProductQuantity = freeProductQuantity;
    this.imageGradientBxchange = imageGradientBxchange;
    this.imgDeleteGwp = imgDeleteGwp;
    this.imgDeleteMyBag = imgDeleteMyBag;
    this.imgMyBag = imgMyBag;
    this.lastLine = lastLine;
    this.linearLayoutForPack = linearLayoutForPack;
    this.mainLayout = mainLayout;
    this.minPurchaseTv = minPurchaseTv;
    this.numberPickerCustom = numberPickerCustom;
    this.outOfStock = outOfStock;
    this.preOrderIcon = preOrderIcon;
    this.preOrderLL = preOrderLL;
    this.preOrderText = preOrderText;
    this.priceLayout = priceLayout;
    this.productNameMyBagContent = productNameMyBagContent;
    this.productSelection = productSelection;
    this.quantityPriceLayout = quantityPriceLayout;
    this.receiverLayout = receiverLayout;
    this.textBeautyXchngeTag = textBeautyXchngeTag;
    this.textSocoPoints = textSocoPoints;
    this.tvShade = tvShade;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtProductAttribute1 = txtProductAttribute1;
    this.txtProductContent = txtProductContent;
    this.txtReceiverEmail = txtReceiverEmail;
    this.txtReceiverPhone = txtReceiverPhone;
    this.txtUnitPrice = txtUnitPrice;
    this.txtUnitPriceCoret = txtUnitPriceCoret;
    this.txtUnitPriceSaving = txtUnitPriceSaving;
    this.viewSpaceBeauty = viewSpaceBeauty;
    this.viewSpaceForBeauty = viewSpaceForBeauty;
  }

  /**
   * Returns the root that bind received. Callers use this to place the whole row, for example as
   * an adapter item view or a content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params instead of ones fitted to a
   * container, and nothing is attached.
   */
  @NonNull
  public static MyBagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // params here. Any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.my_bag_content, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a view is missing, the exception is thrown while the inflated
    // row is already a child of parent.
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root that contains, below it, every id looked up here, each of the
   * declared class. The result holds references into this exact tree, so binding the same root
   * twice gives two objects pointing at the same views.
   */
  @NonNull
  public static MyBagContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block, which skips the constructor call and
    // falls through to the throw below. id still holds the id whose lookup failed. Because lookups
    // run in this order, only the first missing id is reported. For example, if both img_my_bag
    // and tvShade are absent, the message names img_my_bag.
    missingId: {
      id = R.id.brand_layout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name_my_bag_content;
      TextView brandNameMyBagContent = ViewBindings.findChildViewById(rootView, id);
      if (brandNameMyBagContent == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.egift_info;
      LinearLayout egiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (egiftInfo == null) {
        break missingId;
      }

      id = R.id.egift_txt_total;
      TextView egiftTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (egiftTxtTotal == null) {
        break missingId;
      }

      // The root cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only once the five lookups above have succeeded; if one of
      // those fails first, the missing-view error wins.
      ConstraintLayout frameMyBag = (ConstraintLayout) rootView;

      id = R.id.free_product_quantity;
      TextView freeProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (freeProductQuantity == null) {
        break missingId;
      }

      id = R.id.image_gradient_bxchange;
      AppCompatImageView imageGradientBxchange = ViewBindings.findChildViewById(rootView, id);
      if (imageGradientBxchange == null) {
        break missingId;
      }

      id = R.id.img_delete_gwp;
      ImageView imgDeleteGwp = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteGwp == null) {
        break missingId;
      }

      id = R.id.img_delete_my_bag;
      ImageView imgDeleteMyBag = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteMyBag == null) {
        break missingId;
      }

      id = R.id.img_my_bag;
      ImageView imgMyBag = ViewBindings.findChildViewById(rootView, id);
      if (imgMyBag == null) {
        break missingId;
      }

      id = R.id.lastLine;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutForPack;
      LinearLayout linearLayoutForPack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForPack == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.min_purchase_tv;
      TextView minPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (minPurchaseTv == null) {
        break missingId;
      }

      // Like every typed lookup here, the assignment casts the found view. A mismatch fails at
      // this line rather than producing a null.
      id = R.id.number_picker_custom;
      NumberPickerCustom numberPickerCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCustom == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      TextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.preOrderIcon;
      ImageView preOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIcon == null) {
        break missingId;
      }

      id = R.id.preOrderLL;
      RelativeLayout preOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLL == null) {
        break missingId;
      }

      id = R.id.preOrderText;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_name_my_bag_content;
      TextView productNameMyBagContent = ViewBindings.findChildViewById(rootView, id);
      if (productNameMyBagContent == null) {
        break missingId;
      }

      id = R.id.productSelection;
      AppCompatCheckBox productSelection = ViewBindings.findChildViewById(rootView, id);
      if (productSelection == null) {
        break missingId;
      }

      id = R.id.quantityPriceLayout;
      LinearLayout quantityPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityPriceLayout == null) {
        break missingId;
      }

      id = R.id.receiver_layout;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.text_beauty_xchnge_tag;
      AppCompatImageView textBeautyXchngeTag = ViewBindings.findChildViewById(rootView, id);
      if (textBeautyXchngeTag == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.tvShade;
      TextView tvShade = ViewBindings.findChildViewById(rootView, id);
      if (tvShade == null) {
        break missingId;
      }

      id = R.id.txt_delivery_date;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_product_attribute_1;
      TextView txtProductAttribute1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAttribute1 == null) {
        break missingId;
      }

      id = R.id.txt_product_content;
      TextView txtProductContent = ViewBindings.findChildViewById(rootView, id);
      if (txtProductContent == null) {
        break missingId;
      }

      id = R.id.txt_receiver_email;
      TextView txtReceiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiverEmail == null) {
        break missingId;
      }

      id = R.id.txt_receiver_phone;
      TextView txtReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiverPhone == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_unit_price_coret;
      TextView txtUnitPriceCoret = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPriceCoret == null) {
        break missingId;
      }

      id = R.id.txt_unit_price_saving;
      TextView txtUnitPriceSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPriceSaving == null) {
        break missingId;
      }

      id = R.id.view_space_beauty;
      View viewSpaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceBeauty == null) {
        break missingId;
      }

      id = R.id.view_space_for_beauty;
      View viewSpaceForBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceForBeauty == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. The root is cast again to fill
      // rootView, alongside frameMyBag.
      return new MyBagContentBinding((ConstraintLayout) rootView, brandLayout,
          brandNameMyBagContent, deliveryLayout, egiftInfo, egiftTxtTotal, frameMyBag,
          freeProductQuantity, imageGradientBxchange, imgDeleteGwp, imgDeleteMyBag, imgMyBag,
          lastLine, linearLayoutForPack, mainLayout, minPurchaseTv, numberPickerCustom, outOfStock,
          preOrderIcon, preOrderLL, preOrderText, priceLayout, productNameMyBagContent,
          productSelection, quantityPriceLayout, receiverLayout, textBeautyXchngeTag, textSocoPoints,
          tvShade, txtDeliveryDate, txtProductAttribute1, txtProductContent, txtReceiverEmail,
          txtReceiverPhone, txtUnitPrice, txtUnitPriceCoret, txtUnitPriceSaving, viewSpaceBeauty,
          viewSpaceForBeauty);
    }
    // getResourceName gives the full package:type/entry form. For a missing txt_unit_price, the
    // text becomes the package name followed by ":id/txt_unit_price". An id with no resource entry
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. A layout that
    // lacks a required view fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
