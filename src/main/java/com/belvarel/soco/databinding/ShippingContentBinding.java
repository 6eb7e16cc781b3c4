/*
 * Binds one shipping address card, whose root is a CardView, exposing its text fields for name,
 * user, phone and full address, the tag containers, a radio button and the edit, delete and
 * set-as-primary labels. The inflate methods create the layout and pass it to bind, or a caller
 * can bind an already inflated card directly. bind checks the required children one by one in a
 * fixed order and throws a NullPointerException naming the first absent id. Only then does it
 * build the instance. The binding only holds references; it sets no text, state or listeners.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * The constructor is private, so instances come only from bind, and each one refers to the single
 * card view it was built from.
 */
public final class ShippingContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bannerLine;

  @NonNull
  public final RelativeLayout containerTag;

  @NonNull
  public final RelativeLayout containerTagHome;

  @NonNull
  public final TextViewBrandon fullShippingAddress;

  @NonNull
  public final TextViewBrandon itemTag;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final TextViewBrandon nameShippingAddress;

  @NonNull
  public final TextViewBrandon nameUser;

  @NonNull
  public final TextViewBrandon phone;

  /**
   * Not a separate child: bind sets it by casting the root, so it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView rectangleImgRl;

  @NonNull
  public final RelativeLayout relLayout;

  /**
   * Only the RadioButton reference is kept; checked state and any grouping across cards are left
   * to the code that uses this binding.
   */
  @NonNull
  public final RadioButton rgButton;

  @NonNull
  public final LinearLayout selectAdd;

  @NonNull
  public final TextViewBrandon sudahPinPoint;

  @NonNull
  public final TextViewBrandon tvDeleteShipping;

  @NonNull
  public final TextViewBrandon tvEditShipping;

  @NonNull
  public final TextViewBrandon tvSetAsPrimary;

  @NonNull
  public final TextViewBrandon txtHeading;

  private ShippingContentBinding(@NonNull CardView rootView, @NonNull View bannerLine,
      @NonNull RelativeLayout containerTag, @NonNull RelativeLayout containerTagHome,
      @NonNull TextViewBrandon fullShippingAddress, @NonNull TextViewBrandon itemTag,
      @NonNull AppCompatImageView ivDot, @NonNull TextViewBrandon nameShippingAddress,
      @NonNull TextViewBrandon nameUser, @NonNull TextViewBrandon phone,
      @NonNull CardView rectangleImgRl, @NonNull RelativeLayout relLayout,
      @NonNull RadioButton rgButton, @NonNull LinearLayout selectAdd,
      @NonNull TextViewBrandon sudahPinPoint, @NonNull TextViewBrandon tvDeleteShipping,
      @NonNull TextViewBrandon tvEditShipping, @NonNull TextViewBrandon tvSetAsPrimary,
      @NonNull TextViewBrandon txtHeading) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.containerTag = containerTag;
    this.containerTagHome = containerTagHome;
    this.fullShippingAddress = fullShippingAddress;
    this.itemTag = itemTag;
    this.ivDot = ivDot;
    this.nameShippingAddress = nameShippingAddress;
    this.nameUser = nameUser;
    this.phone = phone;
    this.rectangleImgRl = rectangleImgRl;
    this.relLayout = relLayout;
    this.rgButton = rgButton;
    this.selectAdd = selectAdd;
    this.sudahPinPoint = sudahPinPoint;
    this.tvDeleteShipping = tvDeleteShipping;
    this.tvEditShipping = tvEditShipping;
    this.tvSetAsPrimary = tvSetAsPrimary;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself rather than the parent; the
    // card is then added manually if requested. Passing a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.shipping_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps over the return to the throw below. Because id is assigned just before each
    // lookup, it always names the lookup that failed.
    missingId: {
      id = R.id.bannerLine;
      // findChildViewById returns null when no view has that id, and its generic result is cast at
      // this assignment. A view with the right id but a different class therefore throws
      // ClassCastException here rather than reaching the missing-view branch.
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      id = R.id.container_tag;
      RelativeLayout containerTag = ViewBindings.findChildViewById(rootView, id);
      if (containerTag == null) {
        break missingId;
      }

      id = R.id.container_tag_home;
      RelativeLayout containerTagHome = ViewBindings.findChildViewById(rootView, id);
      if (containerTagHome == null) {
        break missingId;
      }

      id = R.id.full_shipping_address;
      TextViewBrandon fullShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullShippingAddress == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextViewBrandon itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.name_shipping_address;
      TextViewBrandon nameShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameShippingAddress == null) {
        break missingId;
      }

      id = R.id.nameUser;
      TextViewBrandon nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.phone;
      TextViewBrandon phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // This cast sits between the phone and relLayout lookups, so a non-CardView root is only
      // detected once the first nine lookups succeed. A missing earlier view is reported first.
      CardView rectangleImgRl = (CardView) rootView;

      id = R.id.relLayout;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.rgButton;
      RadioButton rgButton = ViewBindings.findChildViewById(rootView, id);
      if (rgButton == null) {
        break missingId;
      }

      id = R.id.selectAdd;
      LinearLayout selectAdd = ViewBindings.findChildViewById(rootView, id);
      if (selectAdd == null) {
        break missingId;
      }

      id = R.id.sudah_pin_point;
      TextViewBrandon sudahPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (sudahPinPoint == null) {
        break missingId;
      }

      id = R.id.tv_delete_shipping;
      TextViewBrandon tvDeleteShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteShipping == null) {
        break missingId;
      }

      id = R.id.tv_edit_shipping;
      TextViewBrandon tvEditShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvEditShipping == null) {
        break missingId;
      }

      id = R.id.tv_setAsPrimary;
      TextViewBrandon tvSetAsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsPrimary == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object stored in
      // rectangleImgRl.
      return new ShippingContentBinding((CardView) rootView, bannerLine, containerTag,
          containerTagHome, fullShippingAddress, itemTag, ivDot, nameShippingAddress, nameUser,
          phone, rectangleImgRl, relLayout, rgButton, selectAdd, sudahPinPoint, tvDeleteShipping,
          tvEditShipping, tvSetAsPrimary, txtHeading);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
