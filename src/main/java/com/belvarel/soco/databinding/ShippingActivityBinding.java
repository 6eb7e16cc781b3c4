/*
 * Holds one inflated instance of R.layout.shipping_activity and keeps a typed, final reference to
 * each named view in it, so callers do not repeat findViewById calls. There are two ways in:
 * inflate inflates the layout, optionally adds it to a parent, and then calls bind; bind looks up
 * every id inside the root in a fixed order. If all ids resolve, bind passes the views to the
 * private constructor. If one does not, it stops at the first id with no view and throws a
 * NullPointerException naming that id. After construction no field changes, and every field points
 * into the same live view tree that the root owns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CheckBoxBrandon;
import com.belvarel.soco.view.ExpressCoachMarkView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;
import com.belvarel.soco.view.TextViewStrike;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Implements ViewBinding, and getRoot returns the FrameLayout that bind received. The only
 * constructor is private, so inflate and bind are the only ways to get an instance. Because the
 * constructor is reached only after every lookup succeeds, every public field holds a non-null
 * view before the object exists.
 */
public final class ShippingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes this same FrameLayout object here and
   * again as shippingMainLayout, so both names refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.add_more_product, the first id bind checks. If this view is absent, the
   * failure names it even when later ids are missing too.
   */
  @NonNull
  public final TextView addMoreProduct;

  /**
   * Filled from R.id.address_alias, the id checked directly after addMoreProduct.
   */
  @NonNull
  public final TextView addressAlias;

  @NonNull
  public final TextView addressDesc;

  /**
   * Filled from R.id.address_layout. layoutAddress further down is a different ConstraintLayout,
   * found at R.id.layout_address, so take care not to swap these two similar names when editing.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * Typed as Button. bind assigns the view found at R.id.btn_proceed_payment_shipping_bottom to
   * this type through an unchecked generic. A layout that puts a non-Button at that id therefore
   * fails inside bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final Button btnProceedPaymentShippingBottom;

  /**
   * TextView from R.id.cancel_redeem. The other redeem views are labelRedeemSocoPoint,
   * redeemSocoPointLayout and tvRedeemSocoPoint, taken from R.id.label_redeem_soco_point,
   * R.id.redeem_soco_point_layout and R.id.tvRedeemSocoPoint.
   */
  @NonNull
  public final TextView cancelRedeem;

  /**
   * cardViewLayout1 and cardViewLayoutRegular come from R.id.card_view_layout1 and
   * R.id.card_view_layout_regular. Both are CardView, so the compiler cannot catch them being
   * passed to the constructor in swapped positions.
   */
  @NonNull
  public final CardView cardViewLayout1;

  @NonNull
  public final CardView cardViewLayoutRegular;

  /**
   * Named exactly as its id, R.id.checkBoxLL, because that id is already camel case.
   */
  @NonNull
  public final LinearLayout checkBoxLL;

  /**
   * Holds a CheckBoxBrandon from R.id.checkTc. For the cast in bind to succeed, the layout must
   * declare that class or a subclass at this id.
   */
  @NonNull
  public final CheckBoxBrandon checkTc;

  /**
   * Filled from R.id.delivery_duration_label_tv and typed TextViewBrandon. By contrast,
   * estimatedDeliveryTimeTv from R.id.estimated_delivery_time_tv is a plain TextView.
   */
  @NonNull
  public final TextViewBrandon deliveryDurationLabelTv;

  @NonNull
  public final TextView discountText;

  /**
   * LinearLayout from R.id.egift_info. bind has no optional views, so this one must exist in the
   * layout like all the others, or construction fails.
   */
  @NonNull
  public final LinearLayout egiftInfo;

  @NonNull
  public final TextView estimatedDeliveryTimeTv;

  /**
   * The three express views use the ids R.id.expressDelivery, R.id.expressDeliveryPrice and
   * R.id.expressDeliveryText unchanged. The last two are both TextViewPrice, so their order in the
   * constructor argument list matters.
   */
  @NonNull
  public final TextViewBrandon expressDelivery;

  @NonNull
  public final TextViewPrice expressDeliveryPrice;

  @NonNull
  public final TextViewPrice expressDeliveryText;

  @NonNull
  public final LinearLayout expressShippingSelection;

  /**
   * The field and its id, R.id.expresssSelectionImage, share the same spelling. Renaming one
   * without the other breaks either the lookup or the build.
   */
  @NonNull
  public final AppCompatImageView expresssSelectionImage;

  @NonNull
  public final LinearLayout extraBagLayout;

  /**
   * grandTotal, shippingTotal, pinkBoxTotal, promoDiscountTotal and voucherDiscountTotal are plain
   * TextView fields. They come from R.id.grand_total, R.id.shipping_total, R.id.pink_box_total,
   * R.id.promoDiscountTotal and R.id.voucherDiscountTotal, so the case style of their ids is not
   * uniform.
   */
  @NonNull
  public final TextView grandTotal;

  /**
   * ImageView from R.id.imageStorePickupTnCTick. The related layoutStorePickupTnC and
   * textStorePickupTnC come from R.id.layout_store_pickup_tnc and R.id.textStorePickupTnC, so the
   * three ids are spelled differently.
   */
  @NonNull
  public final ImageView imageStorePickupTnCTick;

  /**
   * AppCompatImageView from R.id.imgRp; the name is kept as it is in the id.
   */
  @NonNull
  public final AppCompatImageView imgRp;

  /**
   * AppCompatImageView from R.id.info_image_click. It is distinct from tvInfo and ivShipExtraInfo,
   * which bind fills from R.id.tv_info and R.id.ivShipExtraInfo.
   */
  @NonNull
  public final AppCompatImageView infoImageClick;

  /**
   * instantCardViewLayout2 and instantSameDayCardViewLayout2 are separate cards. Each field
   * prefixed instant or instantSameDay maps to an id of the same name; for example,
   * instantSameDayDeliveryPrice comes from R.id.instantSameDayDeliveryPrice.
   */
  @NonNull
  public final CardView instantCardViewLayout2;

  @NonNull
  public final TextViewBrandon instantDeliveryLabel;

  /**
   * Although the name says label, this view is a TextViewPrice. bind takes the type from this
   * declaration, so changing the class in the layout means changing this declaration too.
   */
  @NonNull
  public final TextViewPrice instantDeliveryPointLabel;

  @NonNull
  public final TextViewPrice instantDeliveryPrice;

  @NonNull
  public final CardView instantSameDayCardViewLayout2;

  @NonNull
  public final TextViewBrandon instantSameDayDeliveryLabel;

  @NonNull
  public final TextViewPrice instantSameDayDeliveryPointLabel;

  @NonNull
  public final TextViewPrice instantSameDayDeliveryPrice;

  @NonNull
  public final AppCompatImageView instantSameDaySelectionImage;

  @NonNull
  public final TextViewPrice instantSameDayShippingPrice;

  @NonNull
  public final LinearLayout instantSameDayShippingSelection;

  @NonNull
  public final TextViewBrandon instantSameDayTextMessage;

  /**
   * instantSelectionImage, instantSameDaySelectionImage, regularShippingImage,
   * expresssSelectionImage and samedaySelectionImage are all AppCompatImageView, so the compiler
   * cannot tell them apart if they are misordered.
   */
  @NonNull
  public final AppCompatImageView instantSelectionImage;

  @NonNull
  public final TextViewPrice instantShippingPrice;

  /**
   * LinearLayout from R.id.instantShippingSelection. The five fields ending in ShippingSelection
   * (express, instant, instantSameDay, regular and sameday) are all LinearLayout, each under an id
   * of the same name.
   */
  @NonNull
  public final LinearLayout instantShippingSelection;

  @NonNull
  public final TextViewBrandon instantTextMessage;

  /**
   * The iv-prefixed image fields are looked up through snake_case ids such as R.id.iv_arrow. The
   * exception is ivShipExtraInfo, whose id R.id.ivShipExtraInfo is already camel case.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivShipExtraInfo;

  @NonNull
  public final TextView labelRedeemSocoPoint;

  @NonNull
  public final LinearLayout layoutAddedCost;

  @NonNull
  public final LinearLayout layoutAdditionalPacking;

  /**
   * ConstraintLayout from R.id.layout_address; see addressLayout for the similarly named layout.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * A TextView despite the layout prefix, found at R.id.layout_address_change. The same is true of
   * layoutChangeLocation, found at R.id.layout_change_location.
   */
  @NonNull
  public final TextView layoutAddressChange;

  @NonNull
  public final LinearLayout layoutAddressDelivery;

  @NonNull
  public final ConstraintLayout layoutAddressStore;

  @NonNull
  public final LinearLayout layoutBannerShipping;

  @NonNull
  public final TextView layoutChangeLocation;

  @NonNull
  public final LinearLayout layoutEstimatedDeliveryInfo;

  /**
   * RelativeLayout from R.id.layout_estimated_delivery_info_VN. This field ends in Vn, while
   * socoPointDialogVN and the other VN fields keep upper case, so search by id rather than by
   * field name when tracing it.
   */
  @NonNull
  public final RelativeLayout layoutEstimatedDeliveryInfoVn;

  @NonNull
  public final RelativeLayout layoutShipInfo;

  @NonNull
  public final LinearLayout layoutShipmentType;

  @NonNull
  public final LinearLayout layoutStorePickupTnC;

  /**
   * LinearLayout from R.id.linearConvenientFee. totalConvenience, a TextView from
   * R.id.totalConvenience, is bound separately.
   */
  @NonNull
  public final LinearLayout linearConvenientFee;

  /**
   * messageBox, messageBoxLayout and messageHeadingText come from R.id.message_box,
   * R.id.message_box_layout and R.id.message_heading_text. messgaeLL below is a separate
   * RelativeLayout.
   */
  @NonNull
  public final TextView messageBox;

  @NonNull
  public final LinearLayout messageBoxLayout;

  @NonNull
  public final TextView messageHeadingText;

  /**
   * The name is kept as spelled in its id, R.id.messgaeLL. Correcting only one side makes bind or
   * its callers stop compiling.
   */
  @NonNull
  public final RelativeLayout messgaeLL;

  /**
   * TextViewBrandon from R.id.no_added_cost. layoutAddedCost is a different view, a LinearLayout
   * from R.id.layoutAddedCost.
   */
  @NonNull
  public final TextViewBrandon noAddedCost;

  /**
   * orderListRecyclerView from R.id.order_list_recyclerView and pinkBoxRecyclerView from
   * R.id.pinkBoxRecyclerView are handed over as found. bind only locates them and sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final TextView otherDeliveryOption;

  @NonNull
  public final TextView paymentChangeTv;

  /**
   * CardView from R.id.payment_method_view. The related ivPaymentMethod, tvPaymentMethod and
   * paymentChangeTv come from R.id.iv_payment_method, R.id.tv_payment_method and
   * R.id.payment_change_tv.
   */
  @NonNull
  public final CardView paymentMethodView;

  @NonNull
  public final RecyclerView pinkBoxRecyclerView;

  @NonNull
  public final TextView pinkBoxTotal;

  /**
   * preOrderIcon, preOrderLL and preOrderText use three different id styles: R.id.preOrderIcon,
   * R.id.pre_order_LL and R.id.pre_order_text.
   */
  @NonNull
  public final ImageView preOrderIcon;

  @NonNull
  public final LinearLayout preOrderLL;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final TextView promoDiscountTotal;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final LinearLayout redeemSocoPointLayout;

  /**
   * regularDeliveryPrice and regularShippingPrice are both TextViewPrice from ids of the same
   * name, while regularDeliveryText and regularText are TextViewBrandon.
   */
  @NonNull
  public final TextViewPrice regularDeliveryPrice;

  @NonNull
  public final TextViewBrandon regularDeliveryText;

  @NonNull
  public final AppCompatImageView regularShippingImage;

  @NonNull
  public final TextViewPrice regularShippingPrice;

  @NonNull
  public final LinearLayout regularShippingSelection;

  @NonNull
  public final TextViewBrandon regularText;

  /**
   * sameDayDeliveryLabel, sameDayDeliveryPrice and sameDayDeliveryText are all TextViewPrice and
   * sit next to each other in the constructor. An ordering slip there binds a view to the wrong
   * field with no compile error.
   */
  @NonNull
  public final TextViewPrice sameDayDeliveryLabel;

  @NonNull
  public final TextViewPrice sameDayDeliveryPrice;

  @NonNull
  public final TextViewPrice sameDayDeliveryText;

  /**
   * Its id, R.id.sameday_cardViewLayout2, mixes snake and camel case, and the field is spelled
   * samedayCardViewLayout2. samedaySelectionImage and samedayShippingSelection also use a
   * lower-case d, unlike the sameDay fields above.
   */
  @NonNull
  public final CardView samedayCardViewLayout2;

  @NonNull
  public final AppCompatImageView samedaySelectionImage;

  @NonNull
  public final LinearLayout samedayShippingSelection;

  /**
   * NestedScrollView from R.id.scroll. bind does not touch its scroll position or its children.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView selectedDeliveryTypeTitle;

  /**
   * TextViewStrike from R.id.shipping_cost_before_discount. As with every custom type here, the
   * view class at that id must match this type or extend it.
   */
  @NonNull
  public final TextViewStrike shippingCostBeforeDiscount;

  /**
   * RelativeLayout from R.id.shipping_cost_layout. bind looks up each view from the root, so
   * shippingCostBeforeDiscount does not depend on this layout being its parent.
   */
  @NonNull
  public final RelativeLayout shippingCostLayout;

  /**
   * Holds a FragmentErrorDisplayBinding, not a View. bind finds the view at
   * R.id.shipping_error_display and wraps it with FragmentErrorDisplayBinding.bind, so this field
   * gives typed access into that subtree.
   */
  @NonNull
  public final FragmentErrorDisplayBinding shippingErrorDisplay;

  /**
   * No lookup fills this field. bind casts the root itself, so this is the same object as the
   * private rootView.
   */
  @NonNull
  public final FrameLayout shippingMainLayout;

  /**
   * LinearLayout from R.id.shippingMethodSelection, the first id checked after the root is cast.
   */
  @NonNull
  public final LinearLayout shippingMethodSelection;

  @NonNull
  public final TextView shippingTotal;

  /**
   * TextView from R.id.shippingWeight_tv, an id that mixes camel and snake case.
   */
  @NonNull
  public final TextView shippingWeightTv;

  /**
   * socoPointDialog and socoPointDialogVN, like socoPointsEarned and socoPointsEarnedVN, come in
   * pairs from ids without and with a _VN ending. Each member of a pair is a separate view, and
   * bind requires both.
   */
  @NonNull
  public final AppCompatImageView socoPointDialog;

  @NonNull
  public final AppCompatImageView socoPointDialogVN;

  @NonNull
  public final LinearLayout socoPointsEarned;

  @NonNull
  public final LinearLayout socoPointsEarnedVN;

  /**
   * storeAddress and storeTitle come from R.id.store_address and R.id.store_title. Their
   * container-like neighbour layoutAddressStore comes from R.id.layout_address_store.
   */
  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final TextView textBannerDesc;

  @NonNull
  public final TextView textBannerHead;

  /**
   * textCheckbox, from R.id.text_checkbox, is a plain TextView; the checkbox field itself is
   * checkTc.
   */
  @NonNull
  public final TextView textCheckbox;

  @NonNull
  public final TextView textPinkBoxHead;

  @NonNull
  public final TextViewBrandon textShipExtraInfo;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView textStorePickupTnC;

  /**
   * ToolbarContent from R.id.toolbar. The assignment in bind casts to this declared type, so the
   * toolbar element in the layout must be that class or a subclass.
   */
  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView totalConvenience;

  /**
   * ExpressCoachMarkView from R.id.trisectionLayoutText1. Callers see this field type, whatever
   * the name suggests.
   */
  @NonNull
  public final ExpressCoachMarkView trisectionLayoutText1;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethod;

  /**
   * tvPhone is the only tv-prefixed field typed TextViewBrandon; all the other tv fields are plain
   * TextView.
   */
  @NonNull
  public final TextViewBrandon tvPhone;

  @NonNull
  public final TextView tvRedeemSocoPoint;

  /**
   * TextView from R.id.tvSeeMoreLess. It is one of two tv fields whose id is camel case;
   * tvRedeemSocoPoint is the other.
   */
  @NonNull
  public final TextView tvSeeMoreLess;

  @NonNull
  public final TextView tvYouWillGet;

  /**
   * txtBeautyPointsEarned and txtBeautyPointsEarnedVN map to R.id.txt_beauty_points_earned and
   * R.id.txt_beauty_points_earned_VN.
   */
  @NonNull
  public final TextView txtBeautyPointsEarned;

  @NonNull
  public final TextView txtBeautyPointsEarnedVN;

  @NonNull
  public final TextView txtSubTotal;

  /**
   * Declared as a plain View, so any view class at R.id.view_voucher_bottom passes the assignment
   * in bind.
   */
  @NonNull
  public final View viewVoucherBottom;

  @NonNull
  public final TextView voucherDiscountTotal;

  @NonNull
  public final LinearLayout voucherLayout;

  /**
   * voucherLayout and voucherPriceLayout are both LinearLayout, from R.id.voucher_layout and
   * R.id.voucher_price_layout. They sit next to each other in the constructor and could be swapped
   * without a compile error.
   */
  @NonNull
  public final LinearLayout voucherPriceLayout;

  @NonNull
  public final TextView voucherText;

  /**
   * RelativeLayout from R.id.voucher_view, the last id bind checks. A missing voucher_view is
   * reported only when every earlier lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout voucherView;

  /**
   * Only copies references; bind does every check before calling it. The parameter order must
   * match the argument list at the end of bind exactly. Many neighbours share a type, such as the
   * long runs of TextView and TextViewPrice, so a swap would compile and silently put a view in
   * the wrong field.
   */
  private ShippingActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView addMoreProduct,
      @NonNull TextView addressAlias, @NonNull TextView addressDesc,
      @NonNull ConstraintLayout addressLayout, @NonNull Button btnProceedPaymentShippingBottom,
      @NonNull TextView cancelRedeem, @NonNull CardView cardViewLayout1,
      @NonNull CardView cardViewLayoutRegular, @NonNull LinearLayout checkBoxLL,
      @NonNull CheckBoxBrandon checkTc, @NonNull TextViewBrandon deliveryDurationLabelTv,
      @NonNull TextView discountText, @NonNull LinearLayout egiftInfo,
      @NonNull TextView estimatedDeliveryTimeTv, @NonNull TextViewBrandon expressDelivery,
      @NonNull TextViewPrice expressDeliveryPrice, @NonNull TextViewPrice expressDeliveryText,
      @NonNull LinearLayout expressShippingSelection,
      @NonNull AppCompatImageView expresssSelectionImage, @NonNull LinearLayout extraBagLayout,
      @NonNull TextView grandTotal, @NonNull ImageView imageStorePickupTnCTick,
      @NonNull AppCompatImageView imgRp, @NonNull AppCompatImageView infoImageClick,
      @NonNull CardView instantCardViewLayout2, @NonNull TextViewBrandon instantDeliveryLabel,
      @NonNull TextViewPrice instantDeliveryPointLabel, @NonNull TextViewPrice instantDeliveryPrice,
      @NonNull CardView instantSameDayCardViewLayout2,
      @NonNull TextViewBrandon instantSameDayDeliveryLabel,
      @NonNull TextViewPrice instantSameDayDeliveryPointLabel,
      @NonNull TextViewPrice instantSameDayDeliveryPrice,
      @NonNull AppCompatImageView instantSameDaySelectionImage,
      @NonNull TextViewPrice instantSameDayShippingPrice,
      @NonNull LinearLayout instantSameDayShippingSelection,
      @NonNull TextViewBrandon instantSameDayTextMessage,
      @NonNull AppCompatImageView instantSelectionImage, @NonNull TextViewPrice instantShippingPrice,
      @NonNull LinearLayout instantShippingSelection, @NonNull TextViewBrandon instantTextMessage,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDiscount, @NonNull ImageView ivDot,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNext, @NonNull ImageView ivPaymentMethod,
      @NonNull ImageView ivShipExtraInfo, @NonNull TextView labelRedeemSocoPoint,
      @NonNull LinearLayout layoutAddedCost, @NonNull LinearLayout layoutAdditionalPacking,
      @NonNull ConstraintLayout layoutAddress, @NonNull TextView layoutAddressChange,
      @NonNull LinearLayout layoutAddressDelivery, @NonNull ConstraintLayout layoutAddressStore,
      @NonNull LinearLayout layoutBannerShipping, @NonNull TextView layoutChangeLocation,
      @NonNull LinearLayout layoutEstimatedDeliveryInfo,
      @NonNull RelativeLayout layoutEstimatedDeliveryInfoVn,
      @NonNull RelativeLayout layoutShipInfo, @NonNull LinearLayout layoutShipmentType,
      @NonNull LinearLayout layoutStorePickupTnC, @NonNull LinearLayout linearConvenientFee,
      @NonNull TextView messageBox, @NonNull LinearLayout messageBoxLayout,
      @NonNull TextView messageHeadingText, @NonNull RelativeLayout messgaeLL,
      @NonNull TextViewBrandon noAddedCost, @NonNull RecyclerView orderListRecyclerView,
      @NonNull TextView otherDeliveryOption, @NonNull TextView paymentChangeTv,
      @NonNull CardView paymentMethodView, @NonNull RecyclerView pinkBoxRecyclerView,
      @NonNull TextView pinkBoxTotal, @NonNull ImageView preOrderIcon,
      @NonNull LinearLayout preOrderLL, @NonNull TextView preOrderText,
      @NonNull TextView promoDiscountTotal, @NonNull LinearLayout promoLayout,
      @NonNull TextView promoText, @NonNull LinearLayout redeemSocoPointLayout,
      @NonNull TextViewPrice regularDeliveryPrice, @NonNull TextViewBrandon regularDeliveryText,
      @NonNull AppCompatImageView regularShippingImage, @NonNull TextViewPrice regularShippingPrice,
      @NonNull LinearLayout regularShippingSelection, @NonNull TextViewBrandon regularText,
      @NonNull TextViewPrice sameDayDeliveryLabel, @NonNull TextViewPrice sameDayDeliveryPrice,
      @NonNull TextViewPrice sameDayDeliveryText, @NonNull CardView samedayCardViewLayout2,
      @NonNull AppCompatImageView samedaySelectionImage,
      @NonNull LinearLayout samedayShippingSelection, @NonNull NestedScrollView scroll,
      @NonNull TextView selectedDeliveryTypeTitle,
      @NonNull TextViewStrike shippingCostBeforeDiscount,
      @NonNull RelativeLayout shippingCostLayout,
      @NonNull FragmentErrorDisplayBinding shippingErrorDisplay,
      @NonNull FrameLayout shippingMainLayout, @NonNull LinearLayout shippingMethodSelection,
      @NonNull TextView shippingTotal, @NonNull TextView shippingWeightTv,
      @NonNull AppCompatImageView socoPointDialog, @NonNull AppCompatImageView socoPointDialogVN,
      @NonNull LinearLayout socoPointsEarned, @NonNull LinearLayout socoPointsEarnedVN,
      @NonNull TextView storeAddress, @NonNull TextView storeTitle,
      @NonNull TextView textBannerDesc, @NonNull TextView textBannerHead,
      @NonNull TextView textCheckbox, @NonNull TextView textPinkBoxHead,
      @NonNull TextViewBrandon textShipExtraInfo, @NonNull TextView textSocoPoints,
      @NonNull TextView textStorePickupTnC, @NonNull ToolbarContent toolbar,
      @NonNull TextView totalConvenience, @NonNull ExpressCoachMarkView trisectionLayoutText1,
      @NonNull TextView tvAttention, @NonNull TextView tvInfo, @NonNull TextView tvItemCount,
      @NonNull TextView tvName, @NonNull TextView tvPaymentMethod, @NonNull TextViewBrandon tvPhone,
      @NonNull TextView tvRedeemSocoPoint, @NonNull TextView tvSeeMoreLess,
      @NonNull TextView tvYouWillGet, @NonNull TextView txtBeautyPointsEarned,
      @NonNull TextView txtBeautyPointsEarnedVN, @NonNull TextView txtSubTotal,
      @NonNull View viewVoucherBottom, @NonNull TextView voucherDiscountTotal,
      @NonNull LinearLayout voucherLayout, @NonNull LinearLayout voucherPriceLayout,
      @NonNull TextView voucherText, @NonNull RelativeLayout voucherView) {
    // Each assignment stores the argument reference unchanged, so the fields and the live view
    // tree refer to the same view objects.
    this.rootView = rootView;
    this.addMoreProduct = addMoreProduct;
    this.addressAlias = addressAlias;
    this.addressDesc = addressDesc;
    this.addressLayout = addressLayout;
    this.btnProceedPaymentShippingBottom = btnProceedPaymentShippingBottom;
    this.cancelRedeem = cancelRedeem;
    this.cardViewLayout1 = cardViewLayout1;
    this.cardViewLayoutRegular = cardViewLayoutRegular;
    this.checkBoxLL = checkBoxLL;
    this.checkTc = checkTc;
    this.deliveryDurationLabelTv = deliveryDurationLabelTv;
    this.discountText = discountText;
    this.egiftInfo = egiftInfo;
    this.estimatedDeliveryTimeTv = estimatedDeliveryTimeTv;
    this.expressDelivery = expressDelivery;
    this.expressDeliveryPrice = expressDeliveryPrice;
    this.expressDeliveryText = expressDeliveryText;
    this.expressShippingSelection = expressShippingSelection;
    this.expresssSelectionImage = expresssSelectionImage;
    this.extraBagLayout = extraBagLayout;
    this.grandTotal = grandTotal;
    this.imageStorePickupTnCTick = imageStorePickupTnCTick;
    this.imgRp = imgRp;
    this.infoImageClick = infoImageClick;
    this.instantCardViewLayout2 = instantCardViewLayout2;
    this.instantDeliveryLabel = instantDeliveryLabel;
    this.instantDeliveryPointLabel = instantDeliveryPointLabel;
    this.instantDeliveryPrice = instantDeliveryPrice;
    this.instantSameDayCardViewLayout2 = instantSameDayCardViewLayout2;
    this.instantSameDayDeliveryLabel = instantSameDayDeliveryLabel;
    this.instantSameDayDeliveryPointLabel = instantSameDayDeliveryPointLabel;
    this.instantSameDayDeliveryPrice = instantSameDayDeliveryPrice;
    this.instantSameDaySelectionImage = instantSameDaySelectionImage;
    this.instantSameDayShippingPrice = instantSameDayShippingPrice;
    this.instantSameDayShippingSelection = instantSameDayShippingSelection;
    this.instantSameDayTextMessage = instantSameDayTextMessage;
    this.instantSelectionImage = instantSelectionImage;
    this.instantShippingPrice = instantShippingPrice;
    this.instantShippingSelection = instantShippingSelection;
    this.instantTextMessage = instantTextMessage;
    this.ivArrow = ivArrow;
    this.ivDiscount = ivDiscount;
    this.ivDot = ivDot;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivShipExtraInfo = ivShipExtraInfo;
    this.labelRedeemSocoPoint = labelRedeemSocoPoint;
    this.layoutAddedCost = layoutAddedCost;
    this.layoutAdditionalPacking = layoutAdditionalPacking;
    this.layoutAddress = layoutAddress;
    this.layoutAddressChange = layoutAddressChange;
    this.layoutAddressDelivery = layoutAddressDelivery;
    this.layoutAddressStore = layoutAddressStore;
    this.layoutBannerShipping = layoutBannerShipping;
    this.layoutChangeLocation = layoutChangeLocation;
    this.layoutEstimatedDeliveryInfo = layoutEstimatedDeliveryInfo;
    this.layoutEstimatedDeliveryInfoVn = layoutEstimatedDeliveryInfoVn;
    this.layoutShipInfo = layoutShipInfo;
    this.layoutShipmentType = layoutShipmentType;
    this.layoutStorePickupTnC = layoutStorePickupTnC;
    this.linearConvenientFee = linearConvenientFee;
    this.messageBox = messageBox;
    this.messageBoxLayout = messageBoxLayout;
    this.messageHeadingText = messageHeadingText;
    this.messgaeLL = messgaeLL;
    this.noAddedCost = noAddedCost;
    this.orderListRecyclerView = orderListRecyclerView;
    this.otherDeliveryOption = otherDeliveryOption;
    this.paymentChangeTv = paymentChangeTv;
    this.paymentMethodView = paymentMethodView;
    this.pinkBoxRecyclerView = pinkBoxRecyclerView;
    this.pinkBoxTotal = pinkBoxTotal;
    this.preOrderIcon = preOrderIcon;
    this.preOrderLL = preOrderLL;
    this.preOrderText = preOrderText;
    this.promoDiscountTotal = promoDiscountTotal;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.redeemSocoPointLayout = redeemSocoPointLayout;
    this.regularDeliveryPrice = regularDeliveryPrice;
    this.regularDeliveryText = regularDeliveryText;
    this.regularShippingImage = regularShippingImage;
    this.regularShippingPrice = regularShippingPrice;
    this.regularShippingSelection = regularShippingSelection;
    this.regularText = regularText;
    this.sameDayDeliveryLabel = sameDayDeliveryLabel;
    this.sameDayDeliveryPrice = sameDayDeliveryPrice;
    this.sameDayDeliveryText = sameDayDeliveryText;
    this.samedayCardViewLayout2 = samedayCardViewLayout2;
    this.samedaySelectionImage = samedaySelectionImage;
    this.samedayShippingSelection = samedayShippingSelection;
    this.scroll = scroll;
    this.selectedDeliveryTypeTitle = selectedDeliveryTypeTitle;
    this.shippingCostBeforeDiscount = shippingCostBeforeDiscount;
    this.shippingCostLayout = shippingCostLayout;
    // Stores the nested binding that bind built, not the raw view found at
    // R.id.shipping_error_display.
    this.shippingErrorDisplay = shippingErrorDisplay;
    // Receives the same reference that was stored in rootView above.
    this.shippingMainLayout = shippingMainLayout;
    this.shippingMethodSelection = shippingMethodSelection;
    this.shippingTotal = shippingTotal;
    this.shippingWeightTv = shippingWeightTv;
    this.socoPointDialog = socoPointDialog;
    this.socoPointDialogVN = socoPointDialogVN;
    this.socoPointsEarned = socoPointsEarned;
    this.socoPointsEarnedVN = socoPointsEarnedVN;
    this.storeAddress = storeAddress;
    this.storeTitle = storeTitle;
    this.textBannerDesc = textBannerDesc;
    this.textBannerHead = textBannerHead;
    this.textCheckbox = textCheckbox;
    this.textPinkBoxHead = textPinkBoxHead;
    this.textShipExtraInfo = textShipExtraInfo;
    this.textSocoPoints = textSocoPoints;
    this.textStorePickupTnC = textStorePickupTnC;
    this.toolbar = toolbar;
    this.totalConvenience = totalConvenience;
    this.trisectionLayoutText1 = trisectionLayoutText1;
    this.tvAttention = tvAttention;
    this.tvInfo = tvInfo;
    this.tvItemCount = tvItemCount;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhone = tvPhone;
    this.tvRedeemSocoPoint = tvRedeemSocoPoint;
    this.tvSeeMoreLess = tvSeeMoreLess;
    this.tvYouWillGet = tvYouWillGet;
    this.txtBeautyPointsEarned = txtBeautyPointsEarned;
    this.txtBeautyPointsEarnedVN = txtBeautyPointsEarnedVN;
    this.txtSubTotal = txtSubTotal;
    this.viewVoucherBottom = viewVoucherBottom;
    this.voucherDiscountTotal = voucherDiscountTotal;
    this.voucherLayout = voucherLayout;
    this.voucherPriceLayout = voucherPriceLayout;
    this.voucherText = voucherText;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was given to bind, which is also shippingMainLayout. After
    // inflate with attachToParent true, this is the view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static ShippingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no LayoutParams
    // from any parent. Per LayoutInflater, the layout_ attributes on the root element are then
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. With false, the inflater
    // returns the inflated root rather than the parent, while a non-null parent still supplies
    // LayoutParams for that root. Attaching is done by hand on the next lines so that bind
    // receives the root.
    View root = inflater.inflate(R.layout.shipping_activity, parent, false);
    // If attachToParent is true and parent is null, the next line throws a NullPointerException,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the method throws while the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. Each id is searched under rootView through
   * ViewBindings.findChildViewById, which returns null when rootView is not a ViewGroup. For
   * example, a plain TextView passed in fails at the first lookup, and the message names
   * add_more_product. Because rootView is also cast to FrameLayout, a ViewGroup of another class
   * fails with ClassCastException instead.
   */
  @NonNull
  public static ShippingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared outside the block so its last value survives the break. Assigning it before
    // each lookup, rather than after, is what ties the error message to the view that failed.
    missingId: {
      // The id is stored in the variable instead of being passed as R.id.add_more_product inline,
      // so the code after the block can report it. Any lookup added to this block must follow the
      // same pattern.
      id = R.id.add_more_product;
      // findChildViewById walks the children in index order and returns the first match. If the
      // layout reused this id in two places, the view met first in that walk is bound.
      TextView addMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (addMoreProduct == null) {
        break missingId;
      }

      id = R.id.address_alias;
      TextView addressAlias = ViewBindings.findChildViewById(rootView, id);
      if (addressAlias == null) {
        break missingId;
      }

      id = R.id.address_desc;
      TextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btn_proceed_payment_shipping_bottom;
      Button btnProceedPaymentShippingBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPaymentShippingBottom == null) {
        break missingId;
      }

      id = R.id.cancel_redeem;
      TextView cancelRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cancelRedeem == null) {
        break missingId;
      }

      id = R.id.card_view_layout1;
      CardView cardViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout1 == null) {
        break missingId;
      }

      id = R.id.card_view_layout_regular;
      CardView cardViewLayoutRegular = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayoutRegular == null) {
        break missingId;
      }

      id = R.id.checkBoxLL;
      LinearLayout checkBoxLL = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLL == null) {
        break missingId;
      }

      // The declared variable type drives the cast implied by this assignment. If the view at
      // R.id.checkTc is not a CheckBoxBrandon, this line throws ClassCastException rather than
      // taking the break.
      id = R.id.checkTc;
      CheckBoxBrandon checkTc = ViewBindings.findChildViewById(rootView, id);
      if (checkTc == null) {
        break missingId;
      }

      id = R.id.delivery_duration_label_tv;
      TextViewBrandon deliveryDurationLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDurationLabelTv == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.egift_info;
      LinearLayout egiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (egiftInfo == null) {
        break missingId;
      }

      id = R.id.estimated_delivery_time_tv;
      TextView estimatedDeliveryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTimeTv == null) {
        break missingId;
      }

      id = R.id.expressDelivery;
      TextViewBrandon expressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (expressDelivery == null) {
        break missingId;
      }

      id = R.id.expressDeliveryPrice;
      TextViewPrice expressDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.expressDeliveryText;
      TextViewPrice expressDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryText == null) {
        break missingId;
      }

      id = R.id.expressShippingSelection;
      LinearLayout expressShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (expressShippingSelection == null) {
        break missingId;
      }

      id = R.id.expresssSelectionImage;
      AppCompatImageView expresssSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (expresssSelectionImage == null) {
        break missingId;
      }

      id = R.id.extraBagLayout;
      LinearLayout extraBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraBagLayout == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.imageStorePickupTnCTick;
      ImageView imageStorePickupTnCTick = ViewBindings.findChildViewById(rootView, id);
      if (imageStorePickupTnCTick == null) {
        break missingId;
      }

      id = R.id.imgRp;
      AppCompatImageView imgRp = ViewBindings.findChildViewById(rootView, id);
      if (imgRp == null) {
        break missingId;
      }

      id = R.id.info_image_click;
      AppCompatImageView infoImageClick = ViewBindings.findChildViewById(rootView, id);
      if (infoImageClick == null) {
        break missingId;
      }

      id = R.id.instantCardViewLayout2;
      CardView instantCardViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (instantCardViewLayout2 == null) {
        break missingId;
      }

      id = R.id.instantDeliveryLabel;
      TextViewBrandon instantDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (instantDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.instantDeliveryPointLabel;
      TextViewPrice instantDeliveryPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (instantDeliveryPointLabel == null) {
        break missingId;
      }

      id = R.id.instantDeliveryPrice;
      TextViewPrice instantDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (instantDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.instantSameDayCardViewLayout2;
      CardView instantSameDayCardViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayCardViewLayout2 == null) {
        break missingId;
      }

      id = R.id.instantSameDayDeliveryLabel;
      TextViewBrandon instantSameDayDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.instantSameDayDeliveryPointLabel;
      TextViewPrice instantSameDayDeliveryPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayDeliveryPointLabel == null) {
        break missingId;
      }

      id = R.id.instantSameDayDeliveryPrice;
      TextViewPrice instantSameDayDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.instantSameDaySelectionImage;
      AppCompatImageView instantSameDaySelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDaySelectionImage == null) {
        break missingId;
      }

      id = R.id.instantSameDayShippingPrice;
      TextViewPrice instantSameDayShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayShippingPrice == null) {
        break missingId;
      }

      id = R.id.instantSameDayShippingSelection;
      LinearLayout instantSameDayShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayShippingSelection == null) {
        break missingId;
      }

      id = R.id.instantSameDayTextMessage;
      TextViewBrandon instantSameDayTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantSameDayTextMessage == null) {
        break missingId;
      }

      id = R.id.instantSelectionImage;
      AppCompatImageView instantSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (instantSelectionImage == null) {
        break missingId;
      }

      id = R.id.instantShippingPrice;
      TextViewPrice instantShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (instantShippingPrice == null) {
        break missingId;
      }

      id = R.id.instantShippingSelection;
      LinearLayout instantShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (instantShippingSelection == null) {
        break missingId;
      }

      id = R.id.instantTextMessage;
      TextViewBrandon instantTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantTextMessage == null) {
        break missingId;
      }

      // Example: if both iv_arrow and iv_dot are absent, control breaks here with id set to
      // R.id.iv_arrow, and iv_dot is never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ivShipExtraInfo;
      ImageView ivShipExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShipExtraInfo == null) {
        break missingId;
      }

      id = R.id.label_redeem_soco_point;
      TextView labelRedeemSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelRedeemSocoPoint == null) {
        break missingId;
      }

      id = R.id.layoutAddedCost;
      LinearLayout layoutAddedCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddedCost == null) {
        break missingId;
      }

      id = R.id.layout_additional_packing;
      LinearLayout layoutAdditionalPacking = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalPacking == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_address_change;
      TextView layoutAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressChange == null) {
        break missingId;
      }

      id = R.id.layout_address_delivery;
      LinearLayout layoutAddressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressDelivery == null) {
        break missingId;
      }

      id = R.id.layout_address_store;
      ConstraintLayout layoutAddressStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressStore == null) {
        break missingId;
      }

      id = R.id.layout_banner_shipping;
      LinearLayout layoutBannerShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerShipping == null) {
        break missingId;
      }

      id = R.id.layout_change_location;
      TextView layoutChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLocation == null) {
        break missingId;
      }

      id = R.id.layout_estimated_delivery_info;
      LinearLayout layoutEstimatedDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedDeliveryInfo == null) {
        break missingId;
      }

      // The id ends in _VN, but the local variable and the field end in Vn; the constructor
      // argument keeps that spelling.
      id = R.id.layout_estimated_delivery_info_VN;
      RelativeLayout layoutEstimatedDeliveryInfoVn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedDeliveryInfoVn == null) {
        break missingId;
      }

      id = R.id.layout_ship_info;
      RelativeLayout layoutShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipInfo == null) {
        break missingId;
      }

      id = R.id.layoutShipmentType;
      LinearLayout layoutShipmentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentType == null) {
        break missingId;
      }

      id = R.id.layout_store_pickup_tnc;
      LinearLayout layoutStorePickupTnC = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorePickupTnC == null) {
        break missingId;
      }

      id = R.id.linearConvenientFee;
      LinearLayout linearConvenientFee = ViewBindings.findChildViewById(rootView, id);
      if (linearConvenientFee == null) {
        break missingId;
      }

      id = R.id.message_box;
      TextView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.message_box_layout;
      LinearLayout messageBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxLayout == null) {
        break missingId;
      }

      id = R.id.message_heading_text;
      TextView messageHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (messageHeadingText == null) {
        break missingId;
      }

      id = R.id.messgaeLL;
      RelativeLayout messgaeLL = ViewBindings.findChildViewById(rootView, id);
      if (messgaeLL == null) {
        break missingId;
      }

      id = R.id.no_added_cost;
      TextViewBrandon noAddedCost = ViewBindings.findChildViewById(rootView, id);
      if (noAddedCost == null) {
        break missingId;
      }

      id = R.id.order_list_recyclerView;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_delivery_option;
      TextView otherDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (otherDeliveryOption == null) {
        break missingId;
      }

      id = R.id.payment_change_tv;
      TextView paymentChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentChangeTv == null) {
        break missingId;
      }

      id = R.id.payment_method_view;
      CardView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.pinkBoxRecyclerView;
      RecyclerView pinkBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinkBoxRecyclerView == null) {
        break missingId;
      }

      id = R.id.pink_box_total;
      TextView pinkBoxTotal = ViewBindings.findChildViewById(rootView, id);
      if (pinkBoxTotal == null) {
        break missingId;
      }

      id = R.id.preOrderIcon;
      ImageView preOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIcon == null) {
        break missingId;
      }

      id = R.id.pre_order_LL;
      LinearLayout preOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLL == null) {
        break missingId;
      }

      id = R.id.pre_order_text;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.promoDiscountTotal;
      TextView promoDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscountTotal == null) {
        break missingId;
      }

      id = R.id.promo_layout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.redeem_soco_point_layout;
      LinearLayout redeemSocoPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemSocoPointLayout == null) {
        break missingId;
      }

      id = R.id.regularDeliveryPrice;
      TextViewPrice regularDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.regularDeliveryText;
      TextViewBrandon regularDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryText == null) {
        break missingId;
      }

      id = R.id.regularShippingImage;
      AppCompatImageView regularShippingImage = ViewBindings.findChildViewById(rootView, id);
      if (regularShippingImage == null) {
        break missingId;
      }

      id = R.id.regularShippingPrice;
      TextViewPrice regularShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularShippingPrice == null) {
        break missingId;
      }

      id = R.id.regularShippingSelection;
      LinearLayout regularShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (regularShippingSelection == null) {
        break missingId;
      }

      id = R.id.regularText;
      TextViewBrandon regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryLabel;
      TextViewPrice sameDayDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryPrice;
      TextViewPrice sameDayDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryText;
      TextViewPrice sameDayDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryText == null) {
        break missingId;
      }

      id = R.id.sameday_cardViewLayout2;
      CardView samedayCardViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (samedayCardViewLayout2 == null) {
        break missingId;
      }

      id = R.id.samedaySelectionImage;
      AppCompatImageView samedaySelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (samedaySelectionImage == null) {
        break missingId;
      }

      id = R.id.samedayShippingSelection;
      LinearLayout samedayShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (samedayShippingSelection == null) {
        break missingId;
      }

      // The search runs only below rootView, so a view with this id elsewhere in the window is not
      // considered.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selected_delivery_type_title;
      TextView selectedDeliveryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliveryTypeTitle == null) {
        break missingId;
      }

      id = R.id.shipping_cost_before_discount;
      TextViewStrike shippingCostBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shippingCostBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.shipping_cost_layout;
      RelativeLayout shippingCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingCostLayout == null) {
        break missingId;
      }

      // Found as a plain View because its only use is to be handed to
      // FragmentErrorDisplayBinding.bind.
      id = R.id.shipping_error_display;
      View shippingErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (shippingErrorDisplay == null) {
        break missingId;
      }
      // The nested binding receives only this subtree, so its own ids are searched there and not
      // across the whole shipping layout. Anything it throws leaves this method directly, without
      // the message built after the block.
      FragmentErrorDisplayBinding binding_shippingErrorDisplay = FragmentErrorDisplayBinding.bind(shippingErrorDisplay);

      // No findChildViewById and no null check here: the root itself becomes shippingMainLayout. A
      // root that is a ViewGroup but not a FrameLayout fails on this cast with ClassCastException,
      // after all earlier lookups have succeeded.
      FrameLayout shippingMainLayout = (FrameLayout) rootView;

      // id is reassigned here, after the cast. From this point on, an error names
      // shippingMethodSelection or a later view, never the error display.
      id = R.id.shippingMethodSelection;
      LinearLayout shippingMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodSelection == null) {
        break missingId;
      }

      id = R.id.shipping_total;
      TextView shippingTotal = ViewBindings.findChildViewById(rootView, id);
      if (shippingTotal == null) {
        break missingId;
      }

      id = R.id.shippingWeight_tv;
      TextView shippingWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingWeightTv == null) {
        break missingId;
      }

      id = R.id.soco_point_dialog;
      AppCompatImageView socoPointDialog = ViewBindings.findChildViewById(rootView, id);
      if (socoPointDialog == null) {
        break missingId;
      }

      id = R.id.soco_point_dialog_VN;
      AppCompatImageView socoPointDialogVN = ViewBindings.findChildViewById(rootView, id);
      if (socoPointDialogVN == null) {
        break missingId;
      }

      id = R.id.soco_points_earned;
      LinearLayout socoPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsEarned == null) {
        break missingId;
      }

      id = R.id.soco_points_earned_VN;
      LinearLayout socoPointsEarnedVN = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsEarnedVN == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.textBannerDesc;
      TextView textBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBannerDesc == null) {
        break missingId;
      }

      id = R.id.textBannerHead;
      TextView textBannerHead = ViewBindings.findChildViewById(rootView, id);
      if (textBannerHead == null) {
        break missingId;
      }

      id = R.id.text_checkbox;
      TextView textCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textCheckbox == null) {
        break missingId;
      }

      id = R.id.text_pink_box_head;
      TextView textPinkBoxHead = ViewBindings.findChildViewById(rootView, id);
      if (textPinkBoxHead == null) {
        break missingId;
      }

      id = R.id.textShipExtraInfo;
      TextViewBrandon textShipExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (textShipExtraInfo == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.textStorePickupTnC;
      TextView textStorePickupTnC = ViewBindings.findChildViewById(rootView, id);
      if (textStorePickupTnC == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalConvenience;
      TextView totalConvenience = ViewBindings.findChildViewById(rootView, id);
      if (totalConvenience == null) {
        break missingId;
      }

      id = R.id.trisectionLayoutText1;
      ExpressCoachMarkView trisectionLayoutText1 = ViewBindings.findChildViewById(rootView, id);
      if (trisectionLayoutText1 == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // The assignment casts to TextViewBrandon, so a plain TextView at R.id.tv_phone fails here
      // with ClassCastException, not with the missing-view exception.
      id = R.id.tv_phone;
      TextViewBrandon tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRedeemSocoPoint;
      TextView tvRedeemSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemSocoPoint == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreLess;
      TextView tvSeeMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreLess == null) {
        break missingId;
      }

      id = R.id.tv_you_will_get;
      TextView tvYouWillGet = ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillGet == null) {
        break missingId;
      }

      id = R.id.txt_beauty_points_earned;
      TextView txtBeautyPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (txtBeautyPointsEarned == null) {
        break missingId;
      }

      id = R.id.txt_beauty_points_earned_VN;
      TextView txtBeautyPointsEarnedVN = ViewBindings.findChildViewById(rootView, id);
      if (txtBeautyPointsEarnedVN == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      // Looked up as a View, so this check fails only when nothing carries the id, never because
      // of the view's class.
      id = R.id.view_voucher_bottom;
      View viewVoucherBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherBottom == null) {
        break missingId;
      }

      id = R.id.voucherDiscountTotal;
      TextView voucherDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (voucherDiscountTotal == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_price_layout;
      LinearLayout voucherPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherPriceLayout == null) {
        break missingId;
      }

      id = R.id.voucherText;
      TextView voucherText = ViewBindings.findChildViewById(rootView, id);
      if (voucherText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id resolved to a view.
      id = R.id.voucher_view;
      RelativeLayout voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list one for one. rootView is passed first,
      // cast again, and also goes into shippingMainLayout's slot. The nested binding goes where
      // the error display belongs.
      return new ShippingActivityBinding((FrameLayout) rootView, addMoreProduct, addressAlias,
          addressDesc, addressLayout, btnProceedPaymentShippingBottom, cancelRedeem,
          cardViewLayout1, cardViewLayoutRegular, checkBoxLL, checkTc, deliveryDurationLabelTv,
          discountText, egiftInfo, estimatedDeliveryTimeTv, expressDelivery, expressDeliveryPrice,
          expressDeliveryText, expressShippingSelection, expresssSelectionImage, extraBagLayout,
          grandTotal, imageStorePickupTnCTick, imgRp, infoImageClick, instantCardViewLayout2,
          instantDeliveryLabel, instantDeliveryPointLabel, instantDeliveryPrice,
          instantSameDayCardViewLayout2, instantSameDayDeliveryLabel,
          instantSameDayDeliveryPointLabel, instantSameDayDeliveryPrice,
          instantSameDaySelectionImage, instantSameDayShippingPrice,
          instantSameDayShippingSelection, instantSameDayTextMessage, instantSelectionImage,
          instantShippingPrice, instantShippingSelection, instantTextMessage, ivArrow, ivDiscount,
          ivDot, ivLocation, ivNext, ivPaymentMethod, ivShipExtraInfo, labelRedeemSocoPoint,
          layoutAddedCost, layoutAdditionalPacking, layoutAddress, layoutAddressChange,
          layoutAddressDelivery, layoutAddressStore, layoutBannerShipping, layoutChangeLocation,
          layoutEstimatedDeliveryInfo, layoutEstimatedDeliveryInfoVn, layoutShipInfo,
          layoutShipmentType, layoutStorePickupTnC, linearConvenientFee, messageBox,
          messageBoxLayout, messageHeadingText, messgaeLL, noAddedCost, orderListRecyclerView,
          otherDeliveryOption, paymentChangeTv, paymentMethodView, pinkBoxRecyclerView,
          pinkBoxTotal, preOrderIcon, preOrderLL, preOrderText, promoDiscountTotal, promoLayout,
          promoText, redeemSocoPointLayout, regularDeliveryPrice, regularDeliveryText,
          regularShippingImage, regularShippingPrice, regularShippingSelection, regularText,
          sameDayDeliveryLabel, sameDayDeliveryPrice, sameDayDeliveryText, samedayCardViewLayout2,
          samedaySelectionImage, samedayShippingSelection, scroll, selectedDeliveryTypeTitle,
          shippingCostBeforeDiscount, shippingCostLayout, binding_shippingErrorDisplay,
          shippingMainLayout, shippingMethodSelection, shippingTotal, shippingWeightTv,
          socoPointDialog, socoPointDialogVN, socoPointsEarned, socoPointsEarnedVN, storeAddress,
          storeTitle, textBannerDesc, textBannerHead, textCheckbox, textPinkBoxHead,
          textShipExtraInfo, textSocoPoints, textStorePickupTnC, toolbar, totalConvenience,
          trisectionLayoutText1, tvAttention, tvInfo, tvItemCount, tvName, tvPaymentMethod, tvPhone,
          tvRedeemSocoPoint, tvSeeMoreLess, tvYouWillGet, txtBeautyPointsEarned,
          txtBeautyPointsEarnedVN, txtSubTotal, viewVoucherBottom, voucherDiscountTotal,
          voucherLayout, voucherPriceLayout, voucherText, voucherView);
    }
    // Only the last id set before the break reaches here, so the message names the first missing
    // view in lookup order, not every missing one. getResourceName gives the full
    // "package:type/entry" form, for example "com.belvarel.soco:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    // String.concat appends the resource name to the fixed prefix; an absent iv_dot, for example,
    // produces a message ending in id/iv_dot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
