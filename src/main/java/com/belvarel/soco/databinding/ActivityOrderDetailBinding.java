/*
 * Gives typed, already looked-up references to the views of the order detail layout, so screen
 * code reads fields instead of searching the view tree each time. inflate builds the tree from
 * R.layout.activity_order_detail, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each id under the root in a fixed order. At the first id it cannot find, it leaves a
 * labeled block and throws with that id's resource name; otherwise it passes all the views to the
 * private constructor. Two ids point at included sub-layouts, which are wrapped in their own
 * binding classes, and every reference is final and fixed at bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot, for example to pass it to setContentView. An instance can only be obtained through
 * inflate or bind, because the constructor is private.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. bind casts the root View to
   * ConstraintLayout, so a layout whose root is another class fails there with a
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own TextViewBrandon. The generic lookup result is cast to this type when it
   * is assigned, so the view under code_order_history must be that class or a subclass of it.
   */
  @NonNull
  public final TextViewBrandon codeOrderHistory;

  @NonNull
  public final FrameLayout confirmButtonLayout;

  @NonNull
  public final TextView confirmButtonText;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final TextView courierNameLabel;

  @NonNull
  public final TextView courierReferenceNumber;

  @NonNull
  public final TextView courierReferenceNumberGrab;

  /**
   * courierView and courierViewGrab are separate RelativeLayouts with separate ids. Each has its
   * own reference-number TextView and its own noResiLable variant further down, so code that fills
   * one courier block does not touch the other.
   */
  @NonNull
  public final RelativeLayout courierView;

  @NonNull
  public final RelativeLayout courierViewGrab;

  @NonNull
  public final ImageView dashedViewOrderTrack;

  @NonNull
  public final ImageView dashedViewSocoPoint;

  @NonNull
  public final ImageView dashedViewTrack;

  @NonNull
  public final TextView dateOrderHistory;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryAddressLabel;

  /**
   * A LinearLayout container, distinct from the TextView tvEarnedPtLayout whose name is close to
   * it. Both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout earnedPtLayout;

  @NonNull
  public final ErrorView errorViewOrderDetails;

  @NonNull
  public final AppCompatImageView eventTag;

  @NonNull
  public final TextView extraPinkBoxFee;

  @NonNull
  public final FrameLayout frameButtonRefund;

  @NonNull
  public final ImageView freebiesLogo;

  @NonNull
  public final TextView getDirection;

  @NonNull
  public final FrameLayout gosendPickupBtn;

  @NonNull
  public final TextView howToPay;

  @NonNull
  public final LinearLayout inStoreRefundButton;

  @NonNull
  public final TextView inStoreRefundButtonText;

  /**
   * This is a binding object, not a View. The views inside the included error display are reached
   * through its own fields, and its root is available from its getRoot.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  /**
   * innerTrackLayout sits alongside orderTrackLayout as a second ConstraintLayout. Both are looked
   * up directly under the root, so code can show or hide either one without going through the
   * other.
   */
  @NonNull
  public final ConstraintLayout innerTrackLayout;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final TextView labelConvenientFee;

  @NonNull
  public final TextView labelExtraPinkBox;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelProductDetail;

  @NonNull
  public final TextView labelPromoApplied;

  @NonNull
  public final TextView labelPromoDisCode;

  @NonNull
  public final TextView labelPromoDisPercentage;

  @NonNull
  public final TextView labelRedeemSocoPoint;

  @NonNull
  public final TextView labelSubtotal;

  @NonNull
  public final TextView labelUniqueNumber;

  @NonNull
  public final LinearLayout linearProduct;

  @NonNull
  public final FrameLayout msgLayout;

  /**
   * The scroll container is bound like any other view. Views inside it are still found by bind,
   * because lookups go down through nested children rather than stopping at direct children of the
   * root.
   */
  @NonNull
  public final NestedScrollView nestedScrollOrderDetails;

  @NonNull
  public final TextView noResiLable;

  @NonNull
  public final TextView noResiLableGrab;

  @NonNull
  public final LinearLayout normalButtonLayout;

  @NonNull
  public final ConstraintLayout orderAddressLayout;

  @NonNull
  public final ConstraintLayout orderPaymentLayout;

  @NonNull
  public final ConstraintLayout orderProductsLayout;

  @NonNull
  public final ConstraintLayout orderStatusLayout;

  @NonNull
  public final ConstraintLayout orderTrackLayout;

  @NonNull
  public final TextView packageButtonText;

  @NonNull
  public final FrameLayout packageReceivedLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout pickUpBtnLayout;

  @NonNull
  public final RelativeLayout pickUpBtnLayoutVN;

  @NonNull
  public final RelativeLayout queueNumberLayout;

  @NonNull
  public final TextView refundMsg;

  @NonNull
  public final FrameLayout selfPickupBtn;

  @NonNull
  public final TextView shippingFees;

  @NonNull
  public final LinearLayout shippingFeesLabel;

  @NonNull
  public final TextView shippingWeightTv;

  @NonNull
  public final TextView statusPaymentOrderHistory;

  /**
   * Another included sub-layout held as its own binding. Progress views for store pickup are read
   * through this object's fields, not through fields on this class.
   */
  @NonNull
  public final OrderDetailsStorePickupProgressBinding storePickupProgressLayout;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextViewBrandon textPreOrderDelivery;

  @NonNull
  public final TextView textQueueNumber;

  @NonNull
  public final TextView textRefund;

  /**
   * The toolbar uses the app's ToolbarContent class. If the layout ever declared a different class
   * under R.id.toolbar, bind would fail on the cast at assignment rather than return a binding.
   */
  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView totalConvenientFee;

  @NonNull
  public final TextView totalOrderHistory;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView trackedOrderTxt;

  @NonNull
  public final TextView tvEarnedPoint;

  @NonNull
  public final TextView tvEarnedPtLayout;

  @NonNull
  public final TextView tvPromoApplied;

  @NonNull
  public final TextView tvPromoDisCode;

  @NonNull
  public final TextView tvPromoDisPercentage;

  @NonNull
  public final TextView tvRedeemSocoPoint;

  @NonNull
  public final TextView tvTrackOrder;

  @NonNull
  public final TextView tvTrackingDates;

  @NonNull
  public final TextView tvUniqueNumber;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * viewAboveAddress, viewAbovePayment, viewAboveProduct and viewSeparation are typed as plain
   * View. Any view class in the layout satisfies them, but only View methods are available without
   * a cast.
   */
  @NonNull
  public final View viewAboveAddress;

  @NonNull
  public final View viewAbovePayment;

  @NonNull
  public final View viewAboveProduct;

  @NonNull
  public final RelativeLayout viewDetailLayout;

  @NonNull
  public final View viewSeparation;

  /**
   * Last field in the list. Fields, constructor parameters and the constructor call in bind all
   * follow the same order, and keeping that order together makes mismatches easy to spot.
   */
  @NonNull
  public final TextView yellowText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument is ever
   * null here. Most parameters share the type TextView. Swapping two of them in the call would
   * still compile and would silently wire a field to the wrong view, so the argument order in bind
   * must match this list exactly.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon codeOrderHistory, @NonNull FrameLayout confirmButtonLayout,
      @NonNull TextView confirmButtonText, @NonNull TextView courierName,
      @NonNull TextView courierNameLabel, @NonNull TextView courierReferenceNumber,
      @NonNull TextView courierReferenceNumberGrab, @NonNull RelativeLayout courierView,
      @NonNull RelativeLayout courierViewGrab, @NonNull ImageView dashedViewOrderTrack,
      @NonNull ImageView dashedViewSocoPoint, @NonNull ImageView dashedViewTrack,
      @NonNull TextView dateOrderHistory, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryAddressLabel, @NonNull LinearLayout earnedPtLayout,
      @NonNull ErrorView errorViewOrderDetails, @NonNull AppCompatImageView eventTag,
      @NonNull TextView extraPinkBoxFee, @NonNull FrameLayout frameButtonRefund,
      @NonNull ImageView freebiesLogo, @NonNull TextView getDirection,
      @NonNull FrameLayout gosendPickupBtn, @NonNull TextView howToPay,
      @NonNull LinearLayout inStoreRefundButton, @NonNull TextView inStoreRefundButtonText,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull ConstraintLayout innerTrackLayout, @NonNull ImageView ivDelivery,
      @NonNull TextView labelConvenientFee, @NonNull TextView labelExtraPinkBox,
      @NonNull TextView labelPayment, @NonNull TextView labelPaymentMethod,
      @NonNull TextView labelProductDetail, @NonNull TextView labelPromoApplied,
      @NonNull TextView labelPromoDisCode, @NonNull TextView labelPromoDisPercentage,
      @NonNull TextView labelRedeemSocoPoint, @NonNull TextView labelSubtotal,
      @NonNull TextView labelUniqueNumber, @NonNull LinearLayout linearProduct,
      @NonNull FrameLayout msgLayout, @NonNull NestedScrollView nestedScrollOrderDetails,
      @NonNull TextView noResiLable, @NonNull TextView noResiLableGrab,
      @NonNull LinearLayout normalButtonLayout, @NonNull ConstraintLayout orderAddressLayout,
      @NonNull ConstraintLayout orderPaymentLayout,
      @NonNull ConstraintLayout orderProductsLayout, @NonNull ConstraintLayout orderStatusLayout,
      @NonNull ConstraintLayout orderTrackLayout, @NonNull TextView packageButtonText,
      @NonNull FrameLayout packageReceivedLayout, @NonNull TextView paymentMethod,
      @NonNull TextView phone, @NonNull LinearLayout pickUpBtnLayout,
      @NonNull RelativeLayout pickUpBtnLayoutVN, @NonNull RelativeLayout queueNumberLayout,
      @NonNull TextView refundMsg, @NonNull FrameLayout selfPickupBtn,
      @NonNull TextView shippingFees, @NonNull LinearLayout shippingFeesLabel,
      @NonNull TextView shippingWeightTv, @NonNull TextView statusPaymentOrderHistory,
      @NonNull OrderDetailsStorePickupProgressBinding storePickupProgressLayout,
      @NonNull TextView subTotal, @NonNull TextViewBrandon textPreOrderDelivery,
      @NonNull TextView textQueueNumber, @NonNull TextView textRefund,
      @NonNull ToolbarContent toolbar, @NonNull TextView totalConvenientFee,
      @NonNull TextView totalOrderHistory, @NonNull TextView totalPriceLabel,
      @NonNull TextView trackedOrderTxt, @NonNull TextView tvEarnedPoint,
      @NonNull TextView tvEarnedPtLayout, @NonNull TextView tvPromoApplied,
      @NonNull TextView tvPromoDisCode, @NonNull TextView tvPromoDisPercentage,
      @NonNull TextView tvRedeemSocoPoint, @NonNull TextView tvTrackOrder,
      @NonNull TextView tvTrackingDates, @NonNull TextView tvUniqueNumber,
      @NonNull TextView tvViewDetail, @NonNull View viewAboveAddress,
      @NonNull View viewAbovePayment, @NonNull View viewAboveProduct,
      @NonNull RelativeLayout viewDetailLayout, @NonNull View viewSeparation,
      @NonNull TextView yellowText) {
    // Each field holds a reference to the live view in the tree. Changes made through a field,
    // such as setting text or visibility, act on what is shown, not on a snapshot.
    this.rootView = rootView;
    this.codeOrderHistory = codeOrderHistory;
    this.confirmButtonLayout = confirmButtonLayout;
    this.confirmButtonText = confirmButtonText;
    this.courierName = courierName;
    this.courierNameLabel = courierNameLabel;
    this.courierReferenceNumber = courierReferenceNumber;
    this.courierReferenceNumberGrab = courierReferenceNumberGrab;
    this.courierView = courierView;
    this.courierViewGrab = courierViewGrab;
    this.dashedViewOrderTrack = dashedViewOrderTrack;
    this.dashedViewSocoPoint = dashedViewSocoPoint;
    this.dashedViewTrack = dashedViewTrack;
    this.dateOrderHistory = dateOrderHistory;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLabel = deliveryAddressLabel;
    this.earnedPtLayout = earnedPtLayout;
    this.errorViewOrderDetails = errorViewOrderDetails;
    this.eventTag = eventTag;
    this.extraPinkBoxFee = extraPinkBoxFee;
    this.frameButtonRefund = frameButtonRefund;
    this.freebiesLogo = freebiesLogo;
    this.getDirection = getDirection;
    this.gosendPickupBtn = gosendPickupBtn;
    this.howToPay = howToPay;
    this.inStoreRefundButton = inStoreRefundButton;
    this.inStoreRefundButtonText = inStoreRefundButtonText;
    // Stores the sub-binding produced in bind for the included error display, rather than the raw
    // View that was found under its id.
    this.includeErrorDisplay = includeErrorDisplay;
    this.innerTrackLayout = innerTrackLayout;
    this.ivDelivery = ivDelivery;
    this.labelConvenientFee = labelConvenientFee;
    this.labelExtraPinkBox = labelExtraPinkBox;
    this.labelPayment = labelPayment;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelProductDetail = labelProductDetail;
    this.labelPromoApplied = labelPromoApplied;
    this.labelPromoDisCode = labelPromoDisCode;
    this.labelPromoDisPercentage = labelPromoDisPercentage;
    this.labelRedeemSocoPoint = labelRedeemSocoPoint;
    this.labelSubtotal = labelSubtotal;
    this.labelUniqueNumber = labelUniqueNumber;
    this.linearProduct = linearProduct;
    this.msgLayout = msgLayout;
    this.nestedScrollOrderDetails = nestedScrollOrderDetails;
    this.noResiLable = noResiLable;
    this.noResiLableGrab = noResiLableGrab;
    this.normalButtonLayout = normalButtonLayout;
    this.orderAddressLayout = orderAddressLayout;
    this.orderPaymentLayout = orderPaymentLayout;
    this.orderProductsLayout = orderProductsLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.orderTrackLayout = orderTrackLayout;
    this.packageButtonText = packageButtonText;
    this.packageReceivedLayout = packageReceivedLayout;
    this.paymentMethod = paymentMethod;
    this.phone = phone;
    this.pickUpBtnLayout = pickUpBtnLayout;
    this.pickUpBtnLayoutVN = pickUpBtnLayoutVN;
    this.queueNumberLayout = queueNumberLayout;
    this.refundMsg = refundMsg;
    this.selfPickupBtn = selfPickupBtn;
    this.shippingFees = shippingFees;
    this.shippingFeesLabel = shippingFeesLabel;
    this.shippingWeightTv = shippingWeightTv;
    this.statusPaymentOrderHistory = statusPaymentOrderHistory;
    // As with the error display, the sub-binding built from the found View is stored, so nested
    // views are already resolved when this constructor runs.
    this.storePickupProgressLayout = storePickupProgressLayout;
    this.subTotal = subTotal;
    this.textPreOrderDelivery = textPreOrderDelivery;
    this.textQueueNumber = textQueueNumber;
    this.textRefund = textRefund;
    this.toolbar = toolbar;
    this.totalConvenientFee = totalConvenientFee;
    this.totalOrderHistory = totalOrderHistory;
    this.totalPriceLabel = totalPriceLabel;
    this.trackedOrderTxt = trackedOrderTxt;
    this.tvEarnedPoint = tvEarnedPoint;
    this.tvEarnedPtLayout = tvEarnedPtLayout;
    this.tvPromoApplied = tvPromoApplied;
    this.tvPromoDisCode = tvPromoDisCode;
    this.tvPromoDisPercentage = tvPromoDisPercentage;
    this.tvRedeemSocoPoint = tvRedeemSocoPoint;
    this.tvTrackOrder = tvTrackOrder;
    this.tvTrackingDates = tvTrackingDates;
    this.tvUniqueNumber = tvUniqueNumber;
    this.tvViewDetail = tvViewDetail;
    this.viewAboveAddress = viewAboveAddress;
    this.viewAbovePayment = viewAbovePayment;
    this.viewAboveProduct = viewAboveProduct;
    this.viewDetailLayout = viewDetailLayout;
    this.viewSeparation = viewSeparation;
    this.yellowText = yellowText;
  }

  /**
   * Returns the same stored root on every call. The ConstraintLayout return type narrows
   * ViewBinding's View return type, so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the case with no parent. The root is inflated without a parent, so LayoutInflater
   * ignores the root's layout_ attributes. The caller is responsible for putting the returned root
   * on screen, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. With attachToParent true
   * and a null parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build layout params from the root's layout_ attributes, and the call returns the layout's
    // own root. With attachToRoot true, LayoutInflater would return the parent instead, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the layout params created from parent, and still
      // leaves root as the value passed to bind.
      parent.addView(root);
    }
    // bind searches under the root itself, so the result is the same whether or not the root was
    // just added to a parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere. The given view must be the layout's
   * ConstraintLayout root, and every id looked up below must exist under it. Otherwise this method
   * throws and returns nothing, so a caller never gets a partly filled binding.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block uses it to build the exception message.
    int id;
    // Each failed lookup does break missingId, which skips the return at the end of the block.
    // Execution reaches the lines after the block only when some view is missing.
    missingId: {
      id = R.id.code_order_history;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // The null check is what turns a missing view into the exception at the end of the method.
      TextViewBrandon codeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (codeOrderHistory == null) {
        break missingId;
      }

      id = R.id.confirm_button_layout;
      FrameLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button_text;
      TextView confirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonText == null) {
        break missingId;
      }

      id = R.id.courier_name;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike most of its neighbours. R.id names must match the
      // layout exactly, so renaming the id in the layout alone breaks compilation of this line.
      id = R.id.courierNameLabel;
      TextView courierNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (courierNameLabel == null) {
        break missingId;
      }

      id = R.id.courier_reference_number;
      TextView courierReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (courierReferenceNumber == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first miss decides the message. For example, if both
      // courier_view_grab and yellow_text were absent, the exception would name courier_view_grab,
      // because it is checked much earlier.
      id = R.id.courier_reference_number_grab;
      TextView courierReferenceNumberGrab = ViewBindings.findChildViewById(rootView, id);
      if (courierReferenceNumberGrab == null) {
        break missingId;
      }

      id = R.id.courier_view;
      RelativeLayout courierView = ViewBindings.findChildViewById(rootView, id);
      if (courierView == null) {
        break missingId;
      }

      id = R.id.courier_view_grab;
      RelativeLayout courierViewGrab = ViewBindings.findChildViewById(rootView, id);
      if (courierViewGrab == null) {
        break missingId;
      }

      id = R.id.dashed_view_order_track;
      ImageView dashedViewOrderTrack = ViewBindings.findChildViewById(rootView, id);
      if (dashedViewOrderTrack == null) {
        break missingId;
      }

      id = R.id.dashed_view_socopoint;
      ImageView dashedViewSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (dashedViewSocoPoint == null) {
        break missingId;
      }

      id = R.id.dashed_view_track;
      ImageView dashedViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (dashedViewTrack == null) {
        break missingId;
      }

      id = R.id.date_order_history;
      TextView dateOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (dateOrderHistory == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_label;
      TextView deliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLabel == null) {
        break missingId;
      }

      // Another camelCase id, like normalButtonLayout and tvEarnedPtLayout further down; the field
      // names match these ids as written.
      id = R.id.earnedPtLayout;
      LinearLayout earnedPtLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnedPtLayout == null) {
        break missingId;
      }

      id = R.id.errorViewOrderDetails;
      ErrorView errorViewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorViewOrderDetails == null) {
        break missingId;
      }

      id = R.id.event_tag;
      AppCompatImageView eventTag = ViewBindings.findChildViewById(rootView, id);
      if (eventTag == null) {
        break missingId;
      }

      id = R.id.extra_pink_box_fee;
      TextView extraPinkBoxFee = ViewBindings.findChildViewById(rootView, id);
      if (extraPinkBoxFee == null) {
        break missingId;
      }

      id = R.id.frame_button_refund;
      FrameLayout frameButtonRefund = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonRefund == null) {
        break missingId;
      }

      id = R.id.freebies_logo;
      ImageView freebiesLogo = ViewBindings.findChildViewById(rootView, id);
      if (freebiesLogo == null) {
        break missingId;
      }

      id = R.id.get_direction;
      TextView getDirection = ViewBindings.findChildViewById(rootView, id);
      if (getDirection == null) {
        break missingId;
      }

      id = R.id.gosend_pickup_btn;
      FrameLayout gosendPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (gosendPickupBtn == null) {
        break missingId;
      }

      id = R.id.how_to_pay;
      TextView howToPay = ViewBindings.findChildViewById(rootView, id);
      if (howToPay == null) {
        break missingId;
      }

      id = R.id.in_store_refund_button;
      LinearLayout inStoreRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (inStoreRefundButton == null) {
        break missingId;
      }

      id = R.id.in_store_refund_button_text;
      TextView inStoreRefundButtonText = ViewBindings.findChildViewById(rootView, id);
      if (inStoreRefundButtonText == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // For an included layout, the id resolves to the include's root, so it is held as a plain
      // View first and only null-checked here.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The included root is handed to FragmentErrorDisplayBinding.bind, which resolves the views
      // inside it. Any failure there is raised by that class, not through this method's missingId
      // path.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.inner_track_layout;
      ConstraintLayout innerTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerTrackLayout == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.label_convenient_fee;
      TextView labelConvenientFee = ViewBindings.findChildViewById(rootView, id);
      if (labelConvenientFee == null) {
        break missingId;
      }

      id = R.id.label_extra_pink_box;
      TextView labelExtraPinkBox = ViewBindings.findChildViewById(rootView, id);
      if (labelExtraPinkBox == null) {
        break missingId;
      }

      id = R.id.label_payment;
      TextView labelPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.label_payment_method;
      TextView labelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.label_product_detail;
      TextView labelProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (labelProductDetail == null) {
        break missingId;
      }

      id = R.id.label_promo_applied;
      TextView labelPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoApplied == null) {
        break missingId;
      }

      id = R.id.label_promo_dis_code;
      TextView labelPromoDisCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoDisCode == null) {
        break missingId;
      }

      id = R.id.label_promo_dis_percentage;
      TextView labelPromoDisPercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoDisPercentage == null) {
        break missingId;
      }

      id = R.id.label_redeem_soco_point;
      TextView labelRedeemSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelRedeemSocoPoint == null) {
        break missingId;
      }

      id = R.id.label_subtotal;
      TextView labelSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtotal == null) {
        break missingId;
      }

      id = R.id.label_unique_number;
      TextView labelUniqueNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelUniqueNumber == null) {
        break missingId;
      }

      id = R.id.linear_product;
      LinearLayout linearProduct = ViewBindings.findChildViewById(rootView, id);
      if (linearProduct == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      FrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      // Found by id like any other view. Later lookups for views nested inside the scroll view
      // still succeed, because the search covers descendants at any depth under rootView.
      id = R.id.nested_scroll_order_details;
      NestedScrollView nestedScrollOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollOrderDetails == null) {
        break missingId;
      }

      id = R.id.no_resi_lable;
      TextView noResiLable = ViewBindings.findChildViewById(rootView, id);
      if (noResiLable == null) {
        break missingId;
      }

      // noResiLable and noResiLableGrab are looked up separately, and each must be present.
      // Removing either one from the layout makes bind throw even if the other exists.
      id = R.id.no_resi_lable_grab;
      TextView noResiLableGrab = ViewBindings.findChildViewById(rootView, id);
      if (noResiLableGrab == null) {
        break missingId;
      }

      id = R.id.normalButtonLayout;
      LinearLayout normalButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalButtonLayout == null) {
        break missingId;
      }

      id = R.id.order_address_layout;
      ConstraintLayout orderAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLayout == null) {
        break missingId;
      }

      id = R.id.order_payment_layout;
      ConstraintLayout orderPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentLayout == null) {
        break missingId;
      }

      id = R.id.order_products_layout;
      ConstraintLayout orderProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsLayout == null) {
        break missingId;
      }

      id = R.id.order_status_layout;
      ConstraintLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.order_track_layout;
      ConstraintLayout orderTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackLayout == null) {
        break missingId;
      }

      id = R.id.package_button_text;
      TextView packageButtonText = ViewBindings.findChildViewById(rootView, id);
      if (packageButtonText == null) {
        break missingId;
      }

      id = R.id.package_received_layout;
      FrameLayout packageReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageReceivedLayout == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pick_up_btn_layout;
      LinearLayout pickUpBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpBtnLayout == null) {
        break missingId;
      }

      // The id pick_up_btn_layout_v_n and the field pickUpBtnLayoutVN are spelled differently. A
      // search by field name will not find the id string.
      id = R.id.pick_up_btn_layout_v_n;
      RelativeLayout pickUpBtnLayoutVN = ViewBindings.findChildViewById(rootView, id);
      if (pickUpBtnLayoutVN == null) {
        break missingId;
      }

      id = R.id.queue_number_layout;
      RelativeLayout queueNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueNumberLayout == null) {
        break missingId;
      }

      id = R.id.refund_msg;
      TextView refundMsg = ViewBindings.findChildViewById(rootView, id);
      if (refundMsg == null) {
        break missingId;
      }

      id = R.id.self_pickup_btn;
      FrameLayout selfPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupBtn == null) {
        break missingId;
      }

      id = R.id.shipping_fees;
      TextView shippingFees = ViewBindings.findChildViewById(rootView, id);
      if (shippingFees == null) {
        break missingId;
      }

      id = R.id.shipping_fees_label;
      LinearLayout shippingFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeesLabel == null) {
        break missingId;
      }

      id = R.id.shipping_weight_tv;
      TextView shippingWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingWeightTv == null) {
        break missingId;
      }

      id = R.id.status_payment_order_history;
      TextView statusPaymentOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusPaymentOrderHistory == null) {
        break missingId;
      }

      id = R.id.store_pickup_progress_layout;
      // Same two-step pattern as the error display include: check that the included root exists,
      // then wrap it.
      View storePickupProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storePickupProgressLayout == null) {
        break missingId;
      }
      // The pickup progress views are resolved by OrderDetailsStorePickupProgressBinding.bind on
      // the included root. Only the resulting binding object is passed on to the constructor.
      OrderDetailsStorePickupProgressBinding binding_storePickupProgressLayout = OrderDetailsStorePickupProgressBinding.bind(storePickupProgressLayout);

      id = R.id.sub_total;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.text_pre_order_delivery;
      TextViewBrandon textPreOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textPreOrderDelivery == null) {
        break missingId;
      }

      id = R.id.text_queue_number;
      TextView textQueueNumber = ViewBindings.findChildViewById(rootView, id);
      if (textQueueNumber == null) {
        break missingId;
      }

      id = R.id.text_refund;
      TextView textRefund = ViewBindings.findChildViewById(rootView, id);
      if (textRefund == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is cast to ToolbarContent when it is assigned. A view of another
      // class under this id throws ClassCastException here instead of breaking to missingId.
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_convenient_fee;
      TextView totalConvenientFee = ViewBindings.findChildViewById(rootView, id);
      if (totalConvenientFee == null) {
        break missingId;
      }

      id = R.id.total_order_history;
      TextView totalOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderHistory == null) {
        break missingId;
      }

      id = R.id.total_price_label;
      TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tracked_order_txt;
      TextView trackedOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackedOrderTxt == null) {
        break missingId;
      }

      id = R.id.tv_earned_point;
      TextView tvEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPoint == null) {
        break missingId;
      }

      id = R.id.tvEarnedPtLayout;
      TextView tvEarnedPtLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPtLayout == null) {
        break missingId;
      }

      id = R.id.tv_promo_applied;
      TextView tvPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoApplied == null) {
        break missingId;
      }

      id = R.id.tv_promo_dis_code;
      TextView tvPromoDisCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDisCode == null) {
        break missingId;
      }

      id = R.id.tv_promo_dis_percentage;
      TextView tvPromoDisPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDisPercentage == null) {
        break missingId;
      }

      id = R.id.tv_redeem_soco_point;
      TextView tvRedeemSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemSocoPoint == null) {
        break missingId;
      }

      id = R.id.tv_track_order;
      TextView tvTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      id = R.id.tv_tracking_dates;
      TextView tvTrackingDates = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingDates == null) {
        break missingId;
      }

      id = R.id.tv_unique_number;
      TextView tvUniqueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.view_above_address;
      // Typed as View, so any view class under this id passes. Only null leads to the missing-view
      // exception.
      View viewAboveAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveAddress == null) {
        break missingId;
      }

      id = R.id.view_above_payment;
      View viewAbovePayment = ViewBindings.findChildViewById(rootView, id);
      if (viewAbovePayment == null) {
        break missingId;
      }

      id = R.id.view_above_product;
      View viewAboveProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveProduct == null) {
        break missingId;
      }

      id = R.id.view_detail_layout;
      RelativeLayout viewDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLayout == null) {
        break missingId;
      }

      id = R.id.view_separation;
      View viewSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation == null) {
        break missingId;
      }

      id = R.id.yellow_text;
      // Last lookup in the chain. Getting past this check means every id above was found, and the
      // binding can be built.
      TextView yellowText = ViewBindings.findChildViewById(rootView, id);
      if (yellowText == null) {
        break missingId;
      }

      // The only successful exit. rootView is cast to ConstraintLayout here, after all the
      // lookups, so a root of the wrong class is detected only once every child has been found.
      // The argument order mirrors the constructor's parameters one for one.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, codeOrderHistory,
          confirmButtonLayout, confirmButtonText, courierName, courierNameLabel,
          courierReferenceNumber, courierReferenceNumberGrab, courierView, courierViewGrab,
          dashedViewOrderTrack, dashedViewSocoPoint, dashedViewTrack, dateOrderHistory,
          deliveryAddress, deliveryAddressLabel, earnedPtLayout, errorViewOrderDetails, eventTag,
          extraPinkBoxFee, frameButtonRefund, freebiesLogo, getDirection, gosendPickupBtn, howToPay,
          inStoreRefundButton, inStoreRefundButtonText, binding_includeErrorDisplay, innerTrackLayout,
          ivDelivery, labelConvenientFee, labelExtraPinkBox, labelPayment, labelPaymentMethod,
          labelProductDetail, labelPromoApplied, labelPromoDisCode, labelPromoDisPercentage,
          labelRedeemSocoPoint, labelSubtotal, labelUniqueNumber, linearProduct, msgLayout,
          nestedScrollOrderDetails, noResiLable, noResiLableGrab, normalButtonLayout,
          orderAddressLayout, orderPaymentLayout, orderProductsLayout, orderStatusLayout,
          orderTrackLayout, packageButtonText, packageReceivedLayout, paymentMethod, phone,
          pickUpBtnLayout, pickUpBtnLayoutVN, queueNumberLayout, refundMsg, selfPickupBtn,
          shippingFees, shippingFeesLabel, shippingWeightTv, statusPaymentOrderHistory,
          binding_storePickupProgressLayout, subTotal, textPreOrderDelivery, textQueueNumber,
          textRefund, toolbar, totalConvenientFee, totalOrderHistory, totalPriceLabel,
          trackedOrderTxt, tvEarnedPoint, tvEarnedPtLayout, tvPromoApplied, tvPromoDisCode,
          tvPromoDisPercentage, tvRedeemSocoPoint, tvTrackOrder, tvTrackingDates, tvUniqueNumber,
          tvViewDetail, viewAboveAddress, viewAbovePayment, viewAboveProduct, viewDetailLayout,
          viewSeparation, yellowText);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // the numeric id into a readable name of the form package:id/entry, for example
    // com.belvarel.soco:id/yellow_text, so the message names the view instead of an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares a throws clause, and callers
    // see the failure at startup of the screen. The message is the fixed prefix followed by the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
