/*
 * Binds the views of the select_address_content layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind can also be called directly on a tree inflated elsewhere. It
 * finds each required child by id in a fixed order and passes them all to the private constructor.
 * The instance holds only final references to those views, and a tree lacking any of the ids ends
 * in an exception instead of a partly filled binding.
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

public final class SelectAddressContentBinding implements ViewBinding {
  /**
   * The same CardView object as rectangleImgRl, since bind passes the root for both; getRoot
   * returns it.
   */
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
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final CardView rectangleImgRl;

  @NonNull
  public final RelativeLayout relLayout;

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

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null from the
   * start and is never reassigned.
   */
  private SelectAddressContentBinding(@NonNull CardView rootView, @NonNull View bannerLine,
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
  public static SelectAddressContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater.inflate returns the parent rather than the new
    // view when it attaches. Inflating detached keeps root as the layout's own top view for bind,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.select_address_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument overload never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both phone and relLayout are
      // absent the message names phone. findChildViewById searches only below rootView, which is
      // why the root is cast rather than looked up.
      id = R.id.bannerLine;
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

      id = R.id.ivDot;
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

      // The root fills this field in place of a lookup. The cast throws ClassCastException if the
      // layout's top view is not a CardView.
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

      // Casts the root again for rootView, so rootView and rectangleImgRl end up holding the same
      // object.
      return new SelectAddressContentBinding((CardView) rootView, bannerLine, containerTag,
          containerTagHome, fullShippingAddress, itemTag, ivDot, nameShippingAddress, nameUser,
          phone, rectangleImgRl, relLayout, rgButton, selectAdd, sudahPinPoint, tvDeleteShipping,
          tvEditShipping, tvSetAsPrimary, txtHeading);
    }
    // id still holds the failed lookup's id here. getResourceName turns it into the full
    // package:type/entry name, ending in id/phone when phone was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of these ids therefore fails as soon as bind runs,
    // not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
