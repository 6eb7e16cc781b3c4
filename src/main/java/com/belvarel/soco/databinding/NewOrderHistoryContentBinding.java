/*
 * Holds direct references to the views of one order-history card, so callers can reach each of
 * them without repeated lookups. The inflate methods build the CardView-rooted hierarchy from
 * R.layout.new_order_history_content and pass its root to bind. bind looks up each required child
 * by id, stops at the first one that is absent, and reports that id's resource name in a
 * NullPointerException. Only bind calls the private constructor, so every instance that exists has
 * all of its view fields set. The class holds no state beyond these final references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Implements ViewBinding so that generic code can get the card's top view through getRoot without
 * knowing this class's other fields.
 */
public final class NewOrderHistoryContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its CardView type. It is
   * the same object as the public parentView field, because bind passes the same root view for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView btnConfirmPayment;

  @NonNull
  public final RelativeLayout btnConfirmPaymentLay;

  @NonNull
  public final TextView codeOrderHistory;

  @NonNull
  public final TextView dateOrderHistory;

  /**
   * Several image fields are typed as AppCompatImageView rather than ImageView. This mirrors the
   * concrete view class bind expects at that id, so callers can use the AppCompat type without
   * casting.
   */
  @NonNull
  public final AppCompatImageView eventTag;

  @NonNull
  public final ImageView freebiesLogo;

  @NonNull
  public final ImageView greyTopView;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final ConstraintLayout innerParentView;

  @NonNull
  public final RelativeLayout innerTrackingView;

  @NonNull
  public final AppCompatImageView ivBadgedBeautyXchange;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final FrameLayout msgLayout;

  @NonNull
  public final RelativeLayout orderDate;

  @NonNull
  public final TextView packageCount;

  /**
   * Unlike the other public fields, this one is not found by an id search. bind fills it by
   * casting the root view itself, so it and getRoot() always refer to one object.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView refundMsg;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final LinearLayout reviewStatusLayout;

  @NonNull
  public final TextView soldOut;

  @NonNull
  public final TextView statusPaymentOrderHistory;

  @NonNull
  public final TextView textEarnedPtLayout;

  /**
   * Typed with the app's own TextViewBrandon class. bind therefore expects the view at
   * text_pre_order_delivery to be of that class.
   */
  @NonNull
  public final TextViewBrandon textPreOrderDelivery;

  @NonNull
  public final TextView totalOrderHistory;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final LinearLayout trackOrderLayout;

  @NonNull
  public final TextView trackOrderMsg;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvTrackOrder;

  @NonNull
  public final TextView txtStatusPurchased;

  @NonNull
  public final ImageView viewAbovePrice;

  @NonNull
  public final ImageView viewAboveTrackingLayout;

  @NonNull
  public final ImageView viewBelowPrice;

  @NonNull
  public final TextView yellowText;

  /**
   * Private, so instances come only from bind. By the time bind calls this, its null checks have
   * made sure that none of the arguments are null.
   */
  private NewOrderHistoryContentBinding(@NonNull CardView rootView, @NonNull TextView brandName,
      @NonNull TextView btnConfirmPayment, @NonNull RelativeLayout btnConfirmPaymentLay,
      @NonNull TextView codeOrderHistory, @NonNull TextView dateOrderHistory,
      @NonNull AppCompatImageView eventTag, @NonNull ImageView freebiesLogo,
      @NonNull ImageView greyTopView, @NonNull AppCompatImageView imgProduct,
      @NonNull ConstraintLayout innerParentView, @NonNull RelativeLayout innerTrackingView,
      @NonNull AppCompatImageView ivBadgedBeautyXchange, @NonNull ImageView ivDelivery,
      @NonNull FrameLayout msgLayout, @NonNull RelativeLayout orderDate,
      @NonNull TextView packageCount, @NonNull CardView parentView,
      @NonNull RelativeLayout priceLayout, @NonNull TextView productCount,
      @NonNull LinearLayout productLayout, @NonNull TextView productName,
      @NonNull TextView refundMsg, @NonNull TextView refundStatus,
      @NonNull LinearLayout reviewStatusLayout, @NonNull TextView soldOut,
      @NonNull TextView statusPaymentOrderHistory, @NonNull TextView textEarnedPtLayout,
      @NonNull TextViewBrandon textPreOrderDelivery, @NonNull TextView totalOrderHistory,
      @NonNull TextView totalPriceLabel, @NonNull LinearLayout totalPriceLayout,
      @NonNull LinearLayout trackOrderLayout, @NonNull TextView trackOrderMsg,
      @NonNull TextView tvPaymentInfo, @NonNull TextView tvTrackOrder,
      @NonNull TextView txtStatusPurchased, @NonNull ImageView viewAbovePrice,
      @NonNull ImageView viewAboveTrackingLayout, @NonNull ImageView viewBelowPrice,
      @NonNull TextView yellowText) {
    // Each argument is stored unchanged into the field of the same name. Nothing is copied or
    // wrapped, so changes made through a field affect the live view in the inflated hierarchy.
    this.rootView = rootView;
    this.brandName = brandName;
    this.btnConfirmPayment = btnConfirmPayment;
    this.btnConfirmPaymentLay = btnConfirmPaymentLay;
    this.codeOrderHistory = codeOrderHistory;
    this.dateOrderHistory = dateOrderHistory;
    this.eventTag = eventTag;
    this.freebiesLogo = freebiesLogo;
    this.greyTopView = greyTopView;
    this.imgProduct = imgProduct;
    this.innerParentView = innerParentView;
    this.innerTrackingView = innerTrackingView;
    this.ivBadgedBeautyXchange = ivBadgedBeautyXchange;
    this.ivDelivery = ivDelivery;
    this.msgLayout = msgLayout;
    this.orderDate = orderDate;
    this.packageCount = packageCount;
    this.parentView = parentView;
    this.priceLayout = priceLayout;
    this.productCount = productCount;
    this.productLayout = productLayout;
    this.productName = productName;
    this.refundMsg = refundMsg;
    this.refundStatus = refundStatus;
    this.reviewStatusLayout = reviewStatusLayout;
    this.soldOut = soldOut;
    this.statusPaymentOrderHistory = statusPaymentOrderHistory;
    this.textEarnedPtLayout = textEarnedPtLayout;
    this.textPreOrderDelivery = textPreOrderDelivery;
    this.totalOrderHistory = totalOrderHistory;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceLayout = totalPriceLayout;
    this.trackOrderLayout = trackOrderLayout;
    this.trackOrderMsg = trackOrderMsg;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvTrackOrder = tvTrackOrder;
    this.txtStatusPurchased = txtStatusPurchased;
    this.viewAbovePrice = viewAbovePrice;
    this.viewAboveTrackingLayout = viewAboveTrackingLayout;
    this.viewBelowPrice = viewBelowPrice;
    this.yellowText = yellowText;
  }

  /**
   * Returns the CardView that bind received, which is also what inflate attached to the parent
   * when asked to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that will place the card themselves. With no parent, the layout
   * is inflated without a parent view group, and the caller must add getRoot() to a container.
   */
  @NonNull
  public static NewOrderHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Accepts a nullable parent, but attachToParent true needs a non-null parent. Otherwise the
   * addView call below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static NewOrderHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for attachment. The parent is
    // still supplied, so the root's layout parameters are built for that container. The return
    // value is then the inflated root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.new_order_history_content, parent, false);
    // Adds the view by hand only after inflation, so the same root-based result comes back whether
    // or not the caller wanted it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as a NullPointerException from bind. If attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Can also be called on a view that was inflated elsewhere, as long as it has this layout's
   * structure. The root must be a CardView, and every listed id must be present among its
   * descendants.
   */
  @NonNull
  public static NewOrderHistoryContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code after the block. Only a run in which every lookup succeeds reaches the return
    // inside.
    missingId: {
      // id is assigned before each lookup and left unchanged when the lookup fails. After a break,
      // it therefore still holds the id that was not found, and the error message below uses it.
      id = R.id.brand_name;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. That
      // is why the root is handled separately by a cast further down instead of by an id lookup.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in a fixed order, and the first null ends the search. For example, if both
      // brand_name and sold_out are absent, only brand_name is reported.
      if (brandName == null) {
        break missingId;
      }

      id = R.id.btnConfirmPayment;
      TextView btnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPayment == null) {
        break missingId;
      }

      id = R.id.btnConfirmPaymentLay;
      RelativeLayout btnConfirmPaymentLay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPaymentLay == null) {
        break missingId;
      }

      id = R.id.code_order_history;
      TextView codeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (codeOrderHistory == null) {
        break missingId;
      }

      id = R.id.date_order_history;
      TextView dateOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (dateOrderHistory == null) {
        break missingId;
      }

      id = R.id.event_tag;
      AppCompatImageView eventTag = ViewBindings.findChildViewById(rootView, id);
      if (eventTag == null) {
        break missingId;
      }

      id = R.id.freebies_logo;
      ImageView freebiesLogo = ViewBindings.findChildViewById(rootView, id);
      if (freebiesLogo == null) {
        break missingId;
      }

      id = R.id.grey_top_view;
      ImageView greyTopView = ViewBindings.findChildViewById(rootView, id);
      if (greyTopView == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.inner_parent_view;
      ConstraintLayout innerParentView = ViewBindings.findChildViewById(rootView, id);
      if (innerParentView == null) {
        break missingId;
      }

      id = R.id.inner_tracking_view;
      RelativeLayout innerTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (innerTrackingView == null) {
        break missingId;
      }

      id = R.id.iv_badged_beauty_xchange;
      AppCompatImageView ivBadgedBeautyXchange = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgedBeautyXchange == null) {
        break missingId;
      }

      id = R.id.ivDelivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      FrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.order_date;
      RelativeLayout orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.packageCount;
      TextView packageCount = ViewBindings.findChildViewById(rootView, id);
      if (packageCount == null) {
        break missingId;
      }

      // A plain cast with no null check. If the root is not a CardView, this throws
      // ClassCastException at this point. It does so only when every lookup above has succeeded; a
      // missing earlier id is reported first.
      CardView parentView = (CardView) rootView;

      // Lookups resume after the root cast. A missing id from here on is still reported only if
      // the cast above succeeded.
      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.refund_msg;
      TextView refundMsg = ViewBindings.findChildViewById(rootView, id);
      if (refundMsg == null) {
        break missingId;
      }

      id = R.id.refundStatus;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.reviewStatusLayout;
      LinearLayout reviewStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatusLayout == null) {
        break missingId;
      }

      id = R.id.sold_out;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.status_payment_order_history;
      TextView statusPaymentOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusPaymentOrderHistory == null) {
        break missingId;
      }

      id = R.id.textEarnedPtLayout;
      TextView textEarnedPtLayout = ViewBindings.findChildViewById(rootView, id);
      if (textEarnedPtLayout == null) {
        break missingId;
      }

      id = R.id.text_pre_order_delivery;
      TextViewBrandon textPreOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textPreOrderDelivery == null) {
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

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.track_order_layout;
      LinearLayout trackOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderLayout == null) {
        break missingId;
      }

      id = R.id.trackOrderMsg;
      TextView trackOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderMsg == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvTrackOrder;
      TextView tvTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      id = R.id.txtStatusPurchased;
      TextView txtStatusPurchased = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPurchased == null) {
        break missingId;
      }

      id = R.id.view_above_price;
      ImageView viewAbovePrice = ViewBindings.findChildViewById(rootView, id);
      if (viewAbovePrice == null) {
        break missingId;
      }

      id = R.id.view_above_trackingLayout;
      ImageView viewAboveTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveTrackingLayout == null) {
        break missingId;
      }

      id = R.id.view_below_price;
      ImageView viewBelowPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowPrice == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every field except the root-derived ones
      // has a non-null view.
      id = R.id.yellowText;
      TextView yellowText = ViewBindings.findChildViewById(rootView, id);
      if (yellowText == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. It is the same object already held
      // in parentView, so both fields share one reference.
      return new NewOrderHistoryContentBinding((CardView) rootView, brandName, btnConfirmPayment,
          btnConfirmPaymentLay, codeOrderHistory, dateOrderHistory, eventTag, freebiesLogo,
          greyTopView, imgProduct, innerParentView, innerTrackingView, ivBadgedBeautyXchange,
          ivDelivery, msgLayout, orderDate, packageCount, parentView, priceLayout, productCount,
          productLayout, productName, refundMsg, refundStatus, reviewStatusLayout, soldOut,
          statusPaymentOrderHistory, textEarnedPtLayout, textPreOrderDelivery, totalOrderHistory,
          totalPriceLabel, totalPriceLayout, trackOrderLayout, trackOrderMsg, tvPaymentInfo,
          tvTrackOrder, txtStatusPurchased, viewAbovePrice, viewAboveTrackingLayout,
          viewBelowPrice, yellowText);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // into its package-qualified name, so the message identifies which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, not a checked exception. Callers of
    // bind and inflate are not forced to handle it, and it surfaces at runtime when a layout and
    // this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
