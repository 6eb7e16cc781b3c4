/*
 * Binds the my_order_pick_up_store_content layout, whose root is a LinearLayout, to 24 public
 * references to text, image and container views inside it. inflate builds the view tree and passes
 * the root to bind. bind searches the root's descendants for each ID in the order the fields are
 * declared, and it returns a binding only when all 24 are found. The first failed lookup stops the
 * search and is reported by resource name in a NullPointerException, so callers never receive a
 * partly filled binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class MyOrderPickUpStoreContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not one found inside it; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateAndTimeLL;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final AppCompatImageView eventTagPickUp;

  @NonNull
  public final FrameLayout gosendPickupBtn;

  @NonNull
  public final AppCompatImageView locationPinImage;

  @NonNull
  public final LinearLayout locationPinLL;

  @NonNull
  public final TextView pickupStoreTv;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FrameLayout productImageFrameLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout productReceivedLL;

  @NonNull
  public final TextView productReceivedTextview;

  @NonNull
  public final TextView qrCodeDateTv;

  @NonNull
  public final TextView refundButtonBtn;

  @NonNull
  public final TextView refundMessageTv;

  @NonNull
  public final RelativeLayout refundViewRl;

  @NonNull
  public final FrameLayout selfPickupBtn;

  @NonNull
  public final TextView selfPickupBtnVn;

  @NonNull
  public final LinearLayout selfPickupLay;

  @NonNull
  public final RelativeLayout selfPickupLayVn;

  @NonNull
  public final LinearLayout showQrCodeRl;

  @NonNull
  public final TextView statusPaymentOrderHistory;

  @NonNull
  public final CardView storePickCardView;

  @NonNull
  public final TextView totalProductWithDateTv;

  /**
   * The constructor is private, so bind is the only place an instance is built. The arguments
   * arrive in field declaration order and each is stored as given.
   */
  private MyOrderPickUpStoreContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateAndTimeLL, @NonNull TextView dateTimeText,
      @NonNull AppCompatImageView eventTagPickUp, @NonNull FrameLayout gosendPickupBtn,
      @NonNull AppCompatImageView locationPinImage, @NonNull LinearLayout locationPinLL,
      @NonNull TextView pickupStoreTv, @NonNull AppCompatImageView productImage,
      @NonNull FrameLayout productImageFrameLayout, @NonNull TextView productName,
      @NonNull LinearLayout productReceivedLL, @NonNull TextView productReceivedTextview,
      @NonNull TextView qrCodeDateTv, @NonNull TextView refundButtonBtn,
      @NonNull TextView refundMessageTv, @NonNull RelativeLayout refundViewRl,
      @NonNull FrameLayout selfPickupBtn, @NonNull TextView selfPickupBtnVn,
      @NonNull LinearLayout selfPickupLay, @NonNull RelativeLayout selfPickupLayVn,
      @NonNull LinearLayout showQrCodeRl, @NonNull TextView statusPaymentOrderHistory,
      @NonNull CardView storePickCardView, @NonNull TextView totalProductWithDateTv) {
    this.rootView = rootView;
    this.dateAndTimeLL = dateAndTimeLL;
    this.dateTimeText = dateTimeText;
    this.eventTagPickUp = eventTagPickUp;
    this.gosendPickupBtn = gosendPickupBtn;
    this.locationPinImage = locationPinImage;
    this.locationPinLL = locationPinLL;
    this.pickupStoreTv = pickupStoreTv;
    this.productImage = productImage;
    this.productImageFrameLayout = productImageFrameLayout;
    this.productName = productName;
    this.productReceivedLL = productReceivedLL;
    this.productReceivedTextview = productReceivedTextview;
    this.qrCodeDateTv = qrCodeDateTv;
    this.refundButtonBtn = refundButtonBtn;
    this.refundMessageTv = refundMessageTv;
    this.refundViewRl = refundViewRl;
    this.selfPickupBtn = selfPickupBtn;
    this.selfPickupBtnVn = selfPickupBtnVn;
    this.selfPickupLay = selfPickupLay;
    this.selfPickupLayVn = selfPickupLayVn;
    this.showQrCodeRl = showQrCodeRl;
    this.statusPaymentOrderHistory = statusPaymentOrderHistory;
    this.storePickCardView = storePickCardView;
    this.totalProductWithDateTv = totalProductWithDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was inflated or handed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static MyOrderPickUpStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater applies none of the root's layout_ attributes from the
    // XML; the caller supplies layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderPickUpStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, if any, only shapes the layout
    // params. Attaching is done explicitly below, so bind gets the same root in both cases.
    View root = inflater.inflate(R.layout.my_order_pick_up_store_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. A missing child is detected only afterwards in bind, so on failure
      // the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderPickUpStoreContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.dateAndTimeLL;
      // findChildViewById is generic, so the result is cast to the declared local type when
      // assigned. If a view exists under this ID but is not a LinearLayout, this line throws
      // ClassCastException instead of taking the missing-view path. The same holds for each later
      // lookup.
      LinearLayout dateAndTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeLL == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.eventTagPickUp;
      AppCompatImageView eventTagPickUp = ViewBindings.findChildViewById(rootView, id);
      if (eventTagPickUp == null) {
        break missingId;
      }

      // This ID is written as a numeric literal rather than an R.id constant, but it is searched
      // for the same way. If the lookup fails, getResourceName below resolves the number to a name
      // for the message. If no resource has that ID, getResourceName throws
      // Resources.NotFoundException instead.
      id = 2131363636;
      FrameLayout gosendPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (gosendPickupBtn == null) {
        break missingId;
      }

      id = R.id.locationPinImage;
      AppCompatImageView locationPinImage = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImage == null) {
        break missingId;
      }

      id = R.id.locationPinLL;
      LinearLayout locationPinLL = ViewBindings.findChildViewById(rootView, id);
      if (locationPinLL == null) {
        break missingId;
      }

      id = R.id.pickupStoreTv;
      TextView pickupStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreTv == null) {
        break missingId;
      }

      // Another literal ID. A failure here follows the same break path as the R.id lookups.
      id = 2131365446;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageFrameLayout;
      FrameLayout productImageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageFrameLayout == null) {
        break missingId;
      }

      id = 2131365457;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productReceivedLL;
      LinearLayout productReceivedLL = ViewBindings.findChildViewById(rootView, id);
      if (productReceivedLL == null) {
        break missingId;
      }

      id = R.id.productReceivedTextview;
      TextView productReceivedTextview = ViewBindings.findChildViewById(rootView, id);
      if (productReceivedTextview == null) {
        break missingId;
      }

      id = R.id.qrCodeDateTv;
      TextView qrCodeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDateTv == null) {
        break missingId;
      }

      id = R.id.refundButtonBtn;
      TextView refundButtonBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundButtonBtn == null) {
        break missingId;
      }

      id = R.id.refundMessageTv;
      TextView refundMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (refundMessageTv == null) {
        break missingId;
      }

      id = R.id.refundViewRl;
      RelativeLayout refundViewRl = ViewBindings.findChildViewById(rootView, id);
      if (refundViewRl == null) {
        break missingId;
      }

      // The literal ID for selfPickupBtn is a separate lookup from self_pickup_btn_vn below. Both
      // views must exist, or bind stops at whichever of them is missing first.
      id = 2131366144;
      FrameLayout selfPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupBtn == null) {
        break missingId;
      }

      id = R.id.self_pickup_btn_vn;
      TextView selfPickupBtnVn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupBtnVn == null) {
        break missingId;
      }

      id = R.id.self_pickup_lay;
      LinearLayout selfPickupLay = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupLay == null) {
        break missingId;
      }

      // self_pickup_lay_vn is required in addition to self_pickup_lay, and it must be a
      // RelativeLayout, while self_pickup_lay must be a LinearLayout.
      id = R.id.self_pickup_lay_vn;
      RelativeLayout selfPickupLayVn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupLayVn == null) {
        break missingId;
      }

      id = R.id.showQrCodeRl;
      LinearLayout showQrCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (showQrCodeRl == null) {
        break missingId;
      }

      // This literal ID is checked before the last two R.id lookups, so its failure hides whether
      // storePickCardView and totalProductWithDateTv are present.
      id = 2131366399;
      TextView statusPaymentOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusPaymentOrderHistory == null) {
        break missingId;
      }

      id = R.id.storePickCardView;
      CardView storePickCardView = ViewBindings.findChildViewById(rootView, id);
      if (storePickCardView == null) {
        break missingId;
      }

      id = R.id.totalProductWithDateTv;
      TextView totalProductWithDateTv = ViewBindings.findChildViewById(rootView, id);
      if (totalProductWithDateTv == null) {
        break missingId;
      }

      // All 24 lookups have succeeded at this point. The cast of rootView to LinearLayout is the
      // last check and throws ClassCastException if bind was given a root of another type.
      return new MyOrderPickUpStoreContentBinding((LinearLayout) rootView, dateAndTimeLL,
          dateTimeText, eventTagPickUp, gosendPickupBtn, locationPinImage, locationPinLL,
          pickupStoreTv, productImage, productImageFrameLayout, productName, productReceivedLL,
          productReceivedTextview, qrCodeDateTv, refundButtonBtn, refundMessageTv, refundViewRl,
          selfPickupBtn, selfPickupBtnVn, selfPickupLay, selfPickupLayVn, showQrCodeRl,
          statusPaymentOrderHistory, storePickCardView, totalProductWithDateTv);
    }
    // Worked trace: if refundViewRl is missing, the 15 lookups before it passed and id still holds
    // R.id.refundViewRl. The message then names that view, and the 8 views declared after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
