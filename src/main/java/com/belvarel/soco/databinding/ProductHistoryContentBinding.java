/*
 * Holds typed references to the views of the product_history_content layout so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id, casts the root to LinearLayout and passes
 * everything to the private constructor. It fails fast: the first id it cannot find is turned into
 * its resource name and thrown as a NullPointerException, so a returned binding has every field
 * set. The object keeps no state beyond these final references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class ProductHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ButtonBrandonNew btnReview;

  @NonNull
  public final TextView combinationType;

  @NonNull
  public final TextView curatedBoxText;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView greyTopView;

  @NonNull
  public final AppCompatImageView ivBadgedBeautyXchange;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout linearPacksVirtual;

  @NonNull
  public final LinearLayout packDetail;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView soldOut;

  @NonNull
  public final ImageView viewAboveReceiver;

  @NonNull
  public final ImageView viewAboveSender;

  @NonNull
  public final TextView viewDot;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists; it just stores the references.
   */
  private ProductHistoryContentBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull ButtonBrandonNew btnReview, @NonNull TextView combinationType,
      @NonNull TextView curatedBoxText, @NonNull View divider, @NonNull ImageView greyTopView,
      @NonNull AppCompatImageView ivBadgedBeautyXchange, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout linearPacksVirtual, @NonNull LinearLayout packDetail,
      @NonNull AppCompatImageView productImage, @NonNull LinearLayout productLayout,
      @NonNull TextView productName, @NonNull TextView productPrice, @NonNull TextView quantity,
      @NonNull TextView receiver, @NonNull TextView sender, @NonNull TextView soldOut,
      @NonNull ImageView viewAboveReceiver, @NonNull ImageView viewAboveSender,
      @NonNull TextView viewDot) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.btnReview = btnReview;
    this.combinationType = combinationType;
    this.curatedBoxText = curatedBoxText;
    this.divider = divider;
    this.greyTopView = greyTopView;
    this.ivBadgedBeautyXchange = ivBadgedBeautyXchange;
    this.layoutRoot = layoutRoot;
    this.linearPacksVirtual = linearPacksVirtual;
    this.packDetail = packDetail;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.quantity = quantity;
    this.receiver = receiver;
    this.sender = sender;
    this.soldOut = soldOut;
    this.viewAboveReceiver = viewAboveReceiver;
    this.viewAboveSender = viewAboveSender;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below so that inflate returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.product_history_content, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHistoryContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id in id before the lookup, so code after this labelled block knows
    // which view broke out. Lookups run in field order, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.brandName;
      // findChildViewById returns null when no view with that id sits under rootView. A view of
      // another class under this id instead fails with ClassCastException at this assignment.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.btn_review;
      ButtonBrandonNew btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.combinationType;
      TextView combinationType = ViewBindings.findChildViewById(rootView, id);
      if (combinationType == null) {
        break missingId;
      }

      id = R.id.curatedBoxText;
      TextView curatedBoxText = ViewBindings.findChildViewById(rootView, id);
      if (curatedBoxText == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same R that is already imported.
      id = com.belvarel.soco.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grey_top_view;
      ImageView greyTopView = ViewBindings.findChildViewById(rootView, id);
      if (greyTopView == null) {
        break missingId;
      }

      id = R.id.iv_badged_beauty_xchange;
      AppCompatImageView ivBadgedBeautyXchange = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgedBeautyXchange == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error. No id is assigned here, so id
      // still holds the previous lookup's value.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.linear_packs_virtual;
      LinearLayout linearPacksVirtual = ViewBindings.findChildViewById(rootView, id);
      if (linearPacksVirtual == null) {
        break missingId;
      }

      id = R.id.packDetail;
      LinearLayout packDetail = ViewBindings.findChildViewById(rootView, id);
      if (packDetail == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.view_above_receiver;
      ImageView viewAboveReceiver = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveReceiver == null) {
        break missingId;
      }

      id = R.id.view_above_sender;
      ImageView viewAboveSender = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveSender == null) {
        break missingId;
      }

      id = R.id.view_dot;
      TextView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as layoutRoot.
      return new ProductHistoryContentBinding((LinearLayout) rootView, brandName, btnReview,
          combinationType, curatedBoxText, divider, greyTopView, ivBadgedBeautyXchange, layoutRoot,
          linearPacksVirtual, packDetail, productImage, productLayout, productName, productPrice,
          quantity, receiver, sender, soldOut, viewAboveReceiver, viewAboveSender, viewDot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
