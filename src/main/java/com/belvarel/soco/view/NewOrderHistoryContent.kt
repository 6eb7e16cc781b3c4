/*
 * Renders one order-history card from a BankTransferResponse and wires up its taps. init inflates
 * the card layout into this FrameLayout and builds a ViewHolder over its child views, so setData
 * must run after init. Each setData call first resets the views an earlier order may have changed.
 * It then fills the seller line, quantity, total, a status label taken from soco_state (or from
 * state when that is null) and the first product's row. The status branches decide the label and
 * style of one shared action button; the label left on it when binding ends later selects, in
 * handleClickOfConfirmButton, which screen, dialog or repository call a tap starts. The
 * isRefundRequested flag carries a refund result from setRefundRequestState to displaySocoPoint
 * within the same bind.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentConfirmActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.myorder.BottomSheetFreebiesPopUp
import com.belvarel.soco.myorder.BottomSheetPackageReceivedPopUp
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.myorder.SearchMyOrderActivity
import com.belvarel.soco.soco.event.PreviewProductEvent
import com.belvarel.soco.soco.event.StoreIdCopiedEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.activity.CancelOrderActivity
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.ui.payment.fragment.HowToPayGoPayOvoDialog
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A reusable card view: every constructor funnels into init, so the card is usable the same way
 * whether it is created from code or inflated from XML.
 */
class NewOrderHistoryContent : FrameLayout {

    /**
     * Each constructor calls init, which inflates the layout and creates viewHolder; setData
     * depends on both, so a new constructor must call init too.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Set once in init and used for every resource, colour, font and navigation call; several
     * handlers cast it to AppCompatActivity, so the card must be created with such an activity as
     * its context.
     */
    private lateinit var ctx: Context
    /**
     * Created in init; shown non-cancelable while a reorder or package-confirm request is pending
     * and hidden when the observed result arrives.
     */
    private var loading: ShowLoadingCustom? = null
    private var iClickedSeeMore: IClickedSeeMore? = null
    lateinit var viewHolder: ViewHolder
    /**
     * Passed to InAppBrowserActivity.startResult when the refund button is tapped; the host sets
     * it, since init does not.
     */
    var activity: Activity? = null
    /**
     * Per-bind flag: cleared at the start of setData, set by setRefundRequestState for a
     * "requested" refund, and read by displaySocoPoint, which runs later in the same bind.
     */
    private var isRefundRequested: Boolean = false
    // Adapters bind many holders through one content view, so the colours are kept, not the views.
    private val defaultTextColors by lazy { soldOutTextViews().map { it.textColors } }
    /**
     * The shared repository instance behind the reorder and order-status calls.
     */
    private val shoppingRepo: MyShoppingApiRepository =
        MyShoppingApiRepository.instanceMyShoppingApiRepository

    interface IClickedSeeMore {
        fun onclicked()
    }

    /**
     * Looks up every child of the inflated card once. The properties are non-null, so each id must
     * exist in new_order_history_content or construction fails.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var codeOrderHistory: TextView = view.findViewById(R.id.code_order_history)
        var dateOrderHistory: TextView = view.findViewById(R.id.date_order_history)
        var statusPaymentOrderHistory: TextView = view.findViewById(R.id.status_payment_order_history)
        var txtTotalOrderHistory: TextView = view.findViewById(R.id.total_order_history)
        var txtStatusPurchased: TextView = view.findViewById(R.id.txtStatusPurchased)
        var btnConfirmPayment: TextView = view.findViewById(R.id.btnConfirmPayment)
        var refundStatus: TextView = view.findViewById(R.id.refundStatus)
        var imgProduct: ImageView = view.findViewById(R.id.imgProduct)
        var brandName: TextView = view.findViewById(R.id.brand_name)
        var productName: TextView = view.findViewById(R.id.product_name)
        var productCount: TextView = view.findViewById(R.id.productCount)
        var packageCount: TextView = view.findViewById(R.id.packageCount)
        var productLayout: LinearLayout = view.findViewById(R.id.product_layout)
        var greyTopView: ImageView = view.findViewById(R.id.grey_top_view)
        var trackOrderLayout: LinearLayout = view.findViewById(R.id.track_order_layout)
        var viewAboveTrackingLayout: ImageView = view.findViewById(R.id.view_above_trackingLayout)
        var yellowText: TextView = view.findViewById(R.id.yellowText)
        var tvPaymentInfo: TextView = view.findViewById(R.id.tv_payment_info)
        var totalPriceLabel: TextView = view.findViewById(R.id.total_price_label)
        var msgLayout: FrameLayout = view.findViewById(R.id.msg_layout)
        var refundMsg: TextView = view.findViewById(R.id.refund_msg)
        var tvTrackOrder: TextView = view.findViewById(R.id.tvTrackOrder)
        var trackMessage: TextView = view.findViewById(R.id.trackOrderMsg)
        var ivDelivery: ImageView = view.findViewById(R.id.ivDelivery)
        var reviewStatusLayout: LinearLayout = view.findViewById(R.id.reviewStatusLayout)
        var textPreOrderDeliveryLabel: TextView = view.findViewById(R.id.text_pre_order_delivery)
        var textEarnedPtLayout: TextView = view.findViewById(R.id.textEarnedPtLayout)
        var soldOut: TextView = view.findViewById(R.id.sold_out)
        var freebiesLogo: ImageView = view.findViewById(R.id.freebies_logo)
        var eventTag: AppCompatImageView = view.findViewById(R.id.event_tag)
        var innerParentView: ConstraintLayout = view.findViewById(R.id.inner_parent_view)
        var parentView: CardView = view.findViewById(R.id.parent_view)
        var ivBadgedBeautyXchange: ImageView = view.findViewById(R.id.iv_badged_beauty_xchange)
    }

    fun setClickSeeMore(iClickedSeeMore: IClickedSeeMore) {
        this.iClickedSeeMore = iClickedSeeMore
    }

    //region SetData
    @SuppressLint("SetTextI18n")
    fun setData(orderHistoryPojo: BankTransferResponse?) {
        // A null order leaves the card exactly as it was last bound.
        orderHistoryPojo ?: return

        // These resets undo what an earlier order may have set, since the same card is rebound to
        // other orders; later branches show only what the current order needs.
        viewHolder.msgLayout.visibility = View.GONE
        viewHolder.trackOrderLayout.visibility = View.GONE
        viewHolder.btnConfirmPayment.isEnabled = true
        viewHolder.btnConfirmPayment.setAllCaps(true)
        // Padding is restored to 12dp on each side because the button's background and text change
        // per status.
        viewHolder.btnConfirmPayment.setPadding(ctx.resources.getDimension(R.dimen.size_12dp).toInt(),
            0, ctx.resources.getDimension(R.dimen.size_12dp).toInt(), 0)
        // Must run before showSoldOutLabel: the first call also captures the layout's default text
        // colours, which would otherwise be captured already greyed.
        hideSoldOutLabel()
        viewHolder.freebiesLogo.visibility = View.GONE
        isRefundRequested = false

        // Only the exact source "event_microsite" shows the event tag; the same source later hides
        // the action button in several status branches.
        if (orderHistoryPojo.order_source.equals("event_microsite")) {
            viewHolder.eventTag.visibility = View.VISIBLE
        } else {
            viewHolder.eventTag.visibility = View.GONE
        }

        // With no reference code, the previous text stays in place.
        if (orderHistoryPojo.reference_code.isNullOrEmpty().not()) {
            viewHolder.codeOrderHistory.text = orderHistoryPojo.reference_code
        }


        // Omnichannel orders show the pick-up store's name, or an empty string when it is missing,
        // in place of a seller name.
        if (orderHistoryPojo.is_omnichannel) {
            val pickUpName = orderHistoryPojo.shipping?.pick_up_store?.name ?: ""
            val dateSeller = " " + Utils.getDateFromTimeStampForOrders(orderHistoryPojo.created_at)

            // The date carries a leading space, so the line reads " <date> <dot> <store> " with
            // one trailing space.
            val textCombination2 = "$dateSeller ${resources.getString(R.string.dot)} $pickUpName "
            val boldFont = Utils.getFont(ctx, R.font.lato_bold_xml)
            val sb = SpannableString(textCombination2)
            boldFont?.let {
                // dateSeller.length + 3 skips the space, the dot string and the space after it;
                // with a one-character dot and an 11-character dateSeller, bold starts at index 14
                // and runs to the end, covering the store name.
                sb.setSpan(CustomTypefaceSpan("", boldFont),
                    dateSeller.length + 3,
                    textCombination2.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            viewHolder.dateOrderHistory.text = sb

        } else {
            // The when below tests its cases in order: an order from a store named in store.name
            // shows that name even if its source also matches one of the later source codes.
            val type = orderHistoryPojo.order_source
            val sellerName = when {
                // Both source strings give the same fixed seller label.
                type == ctx.resources?.getString(R.string.lilla) || type == ctx.resources?.getString(R.string.lulla) -> {
                    "Lilla"
                }
                type == ctx.resources?.getString(R.string.vending_machine_small) -> {
                    ctx.resources?.getString(R.string.vending_machine)
                }
                // is_beauty_xchange orders show the "got from" prefix followed by the
                // beauty_xchange string.
                orderHistoryPojo.is_beauty_xchange -> {
                    "${ctx.resources?.getString(R.string.got_from)} ${ctx.resources.getString(R.string.beauty_xchange)}"
                }
                orderHistoryPojo.store?.name != null -> {
                    orderHistoryPojo.store.name
                }
                // Three source codes in a row resolve to the same sociolla_vn display string.
                type == ctx.resources?.getString(R.string.sociolla_vn_small) -> {
                    ctx.resources?.getString(R.string.sociolla_vn)
                }
                type == ctx.resources?.getString(R.string.sociolla_vn_android_small) -> {
                    ctx.resources?.getString(R.string.sociolla_vn)
                }
                type == ctx.resources?.getString(R.string.sociolla_vn_ios_small) -> {
                    ctx.resources?.getString(R.string.sociolla_vn)
                }
                // Reached only when no store name is set; for freebies orders the branch below
                // adds the "got from" prefix before this value.
                type == ctx.resources?.getString(R.string.freebies_order_small) -> {
                    ctx.resources?.getString(R.string.activity_caps)
                }
                else -> {
                    ctx.resources?.getString(R.string.sociolla)
                }
            }
            // Freebies orders read "<date> <dot> <got from>  <seller>" and show the freebies logo;
            // every other source reads "<date> <dot> <seller>".
            if (orderHistoryPojo.order_source == resources.getString(R.string.freebies_order_small)) {
                val textCombination = "${resources.getString(R.string.got_from)} "
                val dateSeller = Utils.getDateFromTimeStampForOrders(orderHistoryPojo.created_at)
                val textCombination2 =
                    "$dateSeller ${resources.getString(R.string.dot)} $textCombination $sellerName"

                val boldFont = Utils.getFont(ctx, R.font.lato_bold_xml)
                val sb = SpannableString(textCombination2)
                boldFont?.let {
                    // The same +3 offset as above: with a one-character dot, bold starts at the
                    // "got from" text and runs through the seller name.
                    sb.setSpan(CustomTypefaceSpan("", boldFont),
                        dateSeller.length + 3,
                        textCombination2.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                viewHolder.dateOrderHistory.text = sb
                viewHolder.freebiesLogo.visibility = View.VISIBLE
            } else {
                val dateSeller = Utils.getDateFromTimeStampForOrders(orderHistoryPojo.created_at)
                val textCombination2 = "$dateSeller ${resources.getString(R.string.dot)} $sellerName"
                val boldFont = Utils.getFont(ctx, R.font.lato_bold_xml)
                val sb = SpannableString(textCombination2)
                boldFont?.let {
                    sb.setSpan(CustomTypefaceSpan("", boldFont),
                        dateSeller.length + 3,
                        textCombination2.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                viewHolder.dateOrderHistory.text = sb
            }
        }

        // For mask-subscription orders with products, the count is the number of pack_detail
        // entries of the first product; an empty or null pack_detail falls back to total_quantity,
        // as do all other orders.
        val productQuantity = if (orderHistoryPojo.order_type == ctx.resources?.getString(R.string.mask_subscription_txt) && orderHistoryPojo.products.isNotEmpty()) {
            val packageDetail = orderHistoryPojo.products[0]?.pack_detail
            if (!packageDetail.isNullOrEmpty()) {
                val totalSize = orderHistoryPojo.products[0]?.pack_detail?.size
                Utils.getProductQuantityFormatted(totalSize, ctx)
            } else {
                Utils.getProductQuantityFormatted(orderHistoryPojo.total_quantity, ctx)
            }
        } else {
            Utils.getProductQuantityFormatted(orderHistoryPojo.total_quantity, ctx)
        }
        viewHolder.txtStatusPurchased.text = productQuantity

        // A package_no above 1 (null counts as 0) puts parent_order_reference in the total field
        // under the same label, in place of a price.
        if ((orderHistoryPojo.package_no ?: 0) > 1) {
            viewHolder.totalPriceLabel.text = ctx.resources.getString(R.string.total_price)
            viewHolder.txtTotalOrderHistory.text = orderHistoryPojo.parent_order_reference
        } else {
            viewHolder.totalPriceLabel.text = ctx.resources.getString(R.string.total_price)
            when {
                // Freebies show the free-price text. The compound drawable and padding are cleared
                // in this branch and the default one because the beauty-xchange branch can leave a
                // points icon on a recycled card.
                orderHistoryPojo.order_source == ctx.resources?.getString(R.string.freebies_order_small) -> {
                    viewHolder.ivBadgedBeautyXchange.visibility = View.GONE
                    viewHolder.txtTotalOrderHistory.apply {
                        text = ctx.resources?.getString(R.string.free_price)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        compoundDrawablePadding = 0
                    }
                }
                // For is_beauty_xchange orders configureBeautyXchangeTotalOrderHistoryView decides
                // between price, points, or both.
                orderHistoryPojo.is_beauty_xchange -> configureBeautyXchangeTotalOrderHistoryView(orderHistoryPojo)
                else -> {
                    viewHolder.ivBadgedBeautyXchange.visibility = View.GONE
                    viewHolder.txtTotalOrderHistory.apply {
                        text = Utils.showPrice(orderHistoryPojo.total_paid.toString())
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        compoundDrawablePadding = 0
                    }
                }
            }
        }

        // One bullet drawable per bind; the branches below pick a tint for it, and it is placed at
        // the start of the status text.
        val drawable = ContextCompat.getDrawable(ctx, R.drawable.pink_bullets)

        val colorFilter: PorterDuffColorFilter?
        val state = orderHistoryPojo.soco_state
        // A non-null soco_state takes this path; otherwise state.name decides through a smaller
        // set of cases in the else branch.
        if (state != null) {
            viewHolder.statusPaymentOrderHistory.visibility = View.VISIBLE
            viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
            viewHolder.btnConfirmPayment.visibility = View.VISIBLE
            viewHolder.refundStatus.visibility = View.GONE
            // The status is trimmed, then rewritten to "Refund" in three cases: "Order in
            // progress" or "Payment accepted" with a partial refund, and "Delivered" when
            // checkRefundStateForDelivered also holds. All later matching uses this rewritten
            // value.
            var textStatus = state.trim().toString()
            if (textStatus.equals("Order in progress", ignoreCase = true)) {
                if (orderHistoryPojo.is_partial_refund == true) {
                    textStatus = "Refund"
                }
            }
            if (textStatus.equals("Payment accepted", ignoreCase = true)) {
                if (orderHistoryPojo.is_partial_refund == true) {
                    textStatus = "Refund"
                }
            }
            if (textStatus.equals("Delivered", ignoreCase = true)) {
                // A delivered order with a partial refund stays "Delivered" unless its latest
                // refund history entry moved it from Delivered to Waiting for Refund Details.
                if (orderHistoryPojo.is_partial_refund == true && checkRefundStateForDelivered(
                        orderHistoryPojo
                    )
                ) {
                    textStatus = "Refund"
                }
            }

            when {
                // Each branch must assign colorFilter, a val, so Kotlin requires every path
                // through this when to set it once.
                textStatus.equals("Waiting Payment", ignoreCase = true) -> {
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    viewHolder.btnConfirmPayment.setBackgroundResource(R.drawable.background_round_red_corder)
                    viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    viewHolder.btnConfirmPayment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.lightlink),
                        PorterDuff.Mode.SRC_ATOP)

                    // Bank transfer offers payment confirmation; the second payment code offers a
                    // retry with payment info shown; any other method hides the button, divider
                    // and info. The button text set here is what the tap handler later matches.
                    if (orderHistoryPojo.payment_method?.code.equals(ctx.resources?.getString(R.string.bank_transfer_title),
                                ignoreCase = true)
                    ) {
                        viewHolder.tvPaymentInfo.visibility = View.GONE
                        viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.confirm_payment)
                        viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                        // Event-microsite orders never get the action button in this branch,
                        // whatever the payment method.
                        if (orderHistoryPojo.order_source.equals("event_microsite", false)) {
                            viewHolder.btnConfirmPayment.visibility = View.GONE
                        } else {
                            viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                            viewHolder.btnConfirmPayment.isEnabled = true
                        }
                    } else if (orderHistoryPojo.payment_method?.code.equals(ctx.resources?.getString(R.string.gopay_title),
                                ignoreCase = true)
                    ) {
                        viewHolder.tvPaymentInfo.visibility = View.VISIBLE
                        viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.retry)
                        viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                        if (orderHistoryPojo.order_source.equals("event_microsite", false)) {
                            viewHolder.btnConfirmPayment.visibility = View.GONE
                        } else {
                            viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                            viewHolder.btnConfirmPayment.isEnabled = true
                        }
                    } else {
                        viewHolder.tvPaymentInfo.visibility = View.GONE
                        viewHolder.btnConfirmPayment.visibility = View.GONE
                        viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    }
                }
                // "Payment Accepted", "Payment Verification" and "Order in progress" hide the
                // button and info and use the same tint; they differ only in the order of the
                // visibility calls.
                textStatus.equals("Payment Accepted", ignoreCase = true) -> {
                    viewHolder.tvPaymentInfo.visibility = View.GONE
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.purplePink),
                        PorterDuff.Mode.SRC_ATOP)
                }
                textStatus.equals("Payment Verification", ignoreCase = true) -> {
                    viewHolder.tvPaymentInfo.visibility = View.GONE
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.purplePink),
                        PorterDuff.Mode.SRC_ATOP)
                }
                textStatus.equals("Order in progress", ignoreCase = true) -> {
                    viewHolder.tvPaymentInfo.visibility = View.GONE
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.purplePink),
                        PorterDuff.Mode.SRC_ATOP)
                }

                // Both the refund and refunded strings are matched case-insensitively and the
                // label is normalised to the refund string; setRefundRequestState may then show
                // the refund button or a refund result line.
                textStatus.equals(resources.getString(R.string.refund_state), ignoreCase = true) || textStatus
                    .equals(resources.getString(R.string.refunded_state), ignoreCase = true) -> {
                    textStatus = ctx.resources.getString(R.string.refund_state)
                    viewHolder.tvPaymentInfo.visibility = View.GONE
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.greyColor),
                        PorterDuff.Mode.SRC_ATOP)
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    viewHolder.refundStatus.visibility = View.GONE

                    setRefundRequestState(orderHistoryPojo)

                }
                // For shipped orders, getTrackingStatus fills the tracking row first; the button
                // is then chosen in order: active "package received", refund state, or a disabled
                // grey "package received".
                textStatus.equals("Shipped", ignoreCase = true) -> {
                    viewHolder.tvPaymentInfo.visibility = View.GONE
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    getTrackingStatus(orderHistoryPojo, textStatus)
                    if (orderHistoryPojo.shipping?.can_track_order == false) {
                        viewHolder.reviewStatusLayout.visibility = View.GONE
                    }
                    // When can_package_received_order is true, the red "package received" button
                    // is enabled and its tap opens a confirmation sheet.
                    if (orderHistoryPojo.can_package_received_order == true) {
                        viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.packaged_received)
                        viewHolder.btnConfirmPayment.setBackgroundResource(R.drawable.background_round_red_corder)
                        viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                        viewHolder.btnConfirmPayment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                        viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                    } else if (orderHistoryPojo.is_partial_refund == true || orderHistoryPojo.refund_state == "Refunded") {
                        // Reached only when the package cannot be confirmed as received and the
                        // order is partially refunded or its refund_state is exactly "Refunded".
                        setRefundRequestState(orderHistoryPojo)
                    } else {
                        // A null can_package_received_order, or a delivery type other than
                        // "express" and "regular", leaves the button hidden.
                        if (orderHistoryPojo.can_package_received_order == false) {
                            when (orderHistoryPojo.shipping?.delivery_type) {
                                "express" -> {
                                    viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                                    buttonConfirmPayment()
                                }
                                "regular" -> {
                                    viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                                    buttonConfirmPayment()
                                }
                            }
                        }
                    }
                    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.purplePink),
                        PorterDuff.Mode.SRC_ATOP)
                }
                // Delivered, Cancelled and Expired share this branch; the button choice is checked
                // in order: is_beauty_xchange, cancelled wallet retry, freebies, excluded sources,
                // and finally reorder.
                textStatus.equals("Delivered", ignoreCase = true) || textStatus.equals("Cancelled",
                    ignoreCase = true) || textStatus.equals("Expired", ignoreCase = true) -> {
                    if (orderHistoryPojo.is_beauty_xchange) {
                        // hide buttons for beauty xchange
                        viewHolder.btnConfirmPayment.visibility = View.GONE
                        viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                        viewHolder.tvPaymentInfo.visibility = View.GONE
                    } else if (textStatus.equals(ctx.resources?.getString(R.string.cancelled), true) && orderHistoryPojo.payment_method?.code.equals(ctx.resources
                                    ?.getString(R.string.ovo_title), true) && orderHistoryPojo.can_retry_till == true) {
                        // Shown only for a cancelled order whose payment code matches the
                        // ovo_title string and whose can_retry_till is true; the Retry text routes
                        // the tap to the retry dialog.
                        viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.retry)
                        viewHolder.btnConfirmPayment.setBackgroundResource(R.drawable.background_round_red_corder)
                        viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                        viewHolder.btnConfirmPayment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                        if (orderHistoryPojo.order_source.equals("event_microsite", false)) {
                            viewHolder.btnConfirmPayment.visibility = View.GONE
                            viewHolder.tvPaymentInfo.visibility = View.GONE
                        } else {
                            viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                            viewHolder.tvPaymentInfo.visibility = View.VISIBLE
                        }
                    } else {
                        // Freebies never show a button here; a delivered freebies order copies its
                        // last tracking status into the track message text.
                        if (orderHistoryPojo.order_source.equals(ctx.resources?.getString(R.string.freebies_order_small), true)) {
                            viewHolder.btnConfirmPayment.visibility = View.GONE
                            viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                            viewHolder.tvPaymentInfo.visibility = View.GONE
                            if (textStatus.equals("Delivered", true)) {
                                if (!orderHistoryPojo.last_status_order_track?.status.isNullOrEmpty()) {
                                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                                    viewHolder.trackMessage.text = orderHistoryPojo.last_status_order_track?.status
                                }
                            }
                        } else {
                            // Orders whose source matches either of the two strings checked by the
                            // seller-name when, and mask subscriptions, get no reorder button.
                            if (orderHistoryPojo.order_source == ctx.resources?.getString(R.string.lilla) || orderHistoryPojo.order_source ==
                                ctx.resources?.getString(R.string.lulla) || orderHistoryPojo.order_type == ctx.resources?.getString(R.string.mask_subscription_txt)) {
                                viewHolder.btnConfirmPayment.visibility = View.GONE
                                viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                                viewHolder.tvPaymentInfo.visibility = View.GONE
                            } else {
                                // The outline style marks this as a secondary action; the Reorder
                                // text routes the tap to reOrder using the order's cart_id.
                                viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.reorder)
                                viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))
                                viewHolder.btnConfirmPayment.setBackgroundResource(R.drawable.background_border_dark_pink_4dp)
                                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                                if (orderHistoryPojo.order_source.equals("event_microsite", false)) {
                                    viewHolder.btnConfirmPayment.visibility = View.GONE
                                } else {
                                    viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                                }

                                viewHolder.tvPaymentInfo.visibility = View.GONE
                            }
                        }
                    }
                    // Only these three statuses can reach this when, so the null case is never
                    // taken in practice.
                    colorFilter = when {
                        textStatus.equals("Delivered", ignoreCase = true) ->
                            PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.colorDel),
                                PorterDuff.Mode.SRC_ATOP)
                        textStatus.equals("Cancelled", ignoreCase = true) ->
                            PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.greyColor),
                                PorterDuff.Mode.SRC_ATOP)
                        textStatus.equals("Expired", ignoreCase = true) ->
                            PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.greyColor),
                                PorterDuff.Mode.SRC_ATOP)
                        else -> null
                    }

                    // Tracking and refund details are added only for Delivered; getTrackingStatus
                    // itself hides the tracking row for this status.
                    if (textStatus.equals("Delivered", ignoreCase = true)) {
                        getTrackingStatus(orderHistoryPojo, textStatus)
                        if (orderHistoryPojo.is_partial_refund == true || orderHistoryPojo.refund_state == "Refunded") {
                            setRefundRequestState(orderHistoryPojo)
                        }
                    }
                }
                else -> {
                    // Unrecognised statuses get an untinted bullet and no button.
                    colorFilter = null
                    viewHolder.btnConfirmPayment.visibility = View.GONE
                    viewHolder.viewAboveTrackingLayout.visibility = View.GONE
                }
            }


            // This check and the ones below run after the status when and can override what it
            // showed.
            if (textStatus.equals("Waiting for E-Gift delivery", ignoreCase = true)) {
                viewHolder.reviewStatusLayout.visibility = View.GONE
            }
            // E-gift and offline-store orders never keep the action button, whatever the status
            // branch chose; only the VN cancel block below can show it again.
            if (orderHistoryPojo.order_type.equals("Egift") || orderHistoryPojo.order_type.equals("Offline Store")) {
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.viewAboveTrackingLayout.visibility = View.GONE
            }

            // The points row appears only for delivered, non-e-gift orders, and displaySocoPoint
            // may still hide it for resellers or requested refunds.
            if (orderHistoryPojo.order_type.equals("Egift")) {
                viewHolder.reviewStatusLayout.visibility = View.GONE
            } else {
                if (textStatus.equals("Delivered", ignoreCase = true)) {
                    displaySocoPoint()
                } else {
                    viewHolder.reviewStatusLayout.visibility = View.GONE
                }
            }

            //if country vn, show cancel button for cancellable states
            if (BaseApplication.prefHelper.isCountryVN) {
                // Runs last among the button checks, so for VN users it replaces any earlier
                // button with Cancel Order when one of these cancellable conditions holds,
                // including for e-gift orders.
                if ((orderHistoryPojo.can_cancel_order == true && textStatus.equals(
                        "Order Verified",
                        true
                    )) || textStatus.equals("Awaiting COD Verification", true) ||
                    (orderHistoryPojo.state?.name.equals("Awaiting Shopeepay Payment") || orderHistoryPojo.state?.name.equals
                        ("Awaiting MoMo Payment") || orderHistoryPojo.state?.name.equals("Awaiting VNPAY Payment") || orderHistoryPojo.state
                        ?.name.equals("Awaiting ZaloPay Payment")) || orderHistoryPojo.state?.name.equals("Awaiting Onepay payment")
                ) {
                    viewHolder.btnConfirmPayment.apply {
                        text = ctx.resources?.getString(R.string.cancel_oder)
                        setTextColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))
                        setBackgroundResource(R.drawable.background_border_dark_pink_4dp)
                    }
                    viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                    viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                }
            }

            // Status text in VN
            if (BaseApplication.prefHelper.isCountryVN) {
                // VN translations: most cases compare by exact case, so "Payment Accepted" with a
                // capital A falls through to else and shows unchanged; only "Waiting Payment" is
                // compared ignoring case.
                when {
                    textStatus == "Cancelled" -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.cancelled_title)
                    }
                    textStatus == "Order Verified" -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.order_verified__title)
                    }
                    textStatus.equals("Waiting Payment", true) -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.wtpayment_title)
                    }
                    textStatus == "Awaiting COD Verification" -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.acod_verification_title)
                    }
                    textStatus == "Payment accepted" -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.paymentaccepted_title)
                    }
                    textStatus == "Payment verification" -> {
                        viewHolder.statusPaymentOrderHistory.text =
                            resources.getString(R.string.paymentverification_title)
                    }
                    // Within "Order in progress", the finer state.name selects the printed-slip or
                    // in-transit text before falling back to the generic label.
                    textStatus == "Order in progress" -> {
                        when {
                            orderHistoryPojo.state?.name.equals("Delivery Slip Printed") -> {
                                viewHolder.statusPaymentOrderHistory.text =
                                    resources.getString(R.string.delivery_slip_printed)
                            }
                            orderHistoryPojo.state?.name.equals("In Transit") -> {
                                viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.in_transit)
                            }
                            else -> {
                                viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.order_progress_title)
                            }
                        }
                    }
                    textStatus == "Delivering" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.deliviring)
                    }
                    textStatus == "Refund" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.refund_title)
                    }
                    textStatus == "Shipped" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.shipped)
                    }
                    textStatus == "Delivered" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.delivered_title)
                    }
                    textStatus == "Waiting for E-Gift delivery" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.waiting_for_egift_status1)
                    }
                    textStatus == "ready to pickup" -> {
                        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.ready_to_pickup)
                    }
                    else -> {
                        viewHolder.statusPaymentOrderHistory.text = textStatus
                    }
                }
            } else {
                viewHolder.statusPaymentOrderHistory.text = textStatus
            }
            // The tint chosen in the status branches is applied here, after the text is final.
            drawable?.colorFilter = colorFilter
            viewHolder.statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(drawable,
                null,
                null,
                null)
            // The deadline line appears only for a waiting payment that has a valid_at time; every
            // other case hides it, so a recycled card never keeps an old deadline.
            if (orderHistoryPojo.valid_at != null && textStatus.equals("Waiting Payment", true)) {
                val fullValidAt = Utils.formatValidAt(orderHistoryPojo.valid_at)
                val payBefore = resources.getString(R.string.pay_before, fullValidAt)
                val ss = SpannableString(payBefore)

                // The bold span starts where the formatted time first appears in the pay_before
                // text and runs to the end of the string.
                val imin = payBefore.indexOf(fullValidAt)
                val imax = payBefore.length
                ss.setSpan(StyleSpan(Typeface.BOLD), imin, imax, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.yellowText.text = ss
                viewHolder.yellowText.visibility = View.VISIBLE
            } else
                viewHolder.yellowText.visibility = View.GONE

        } else {
            // With no soco_state, state.name alone decides: VN "Delivering", "Refunded" and
            // "Refund Failed" get a label and tint; anything else makes the status text invisible.
            var colorFilter: PorterDuffColorFilter
            viewHolder.statusPaymentOrderHistory.visibility = View.VISIBLE
            // Delivering is a VN-only label here and hides the button and deadline line.
            if (BaseApplication.prefHelper.isCountryVN &&
                orderHistoryPojo.state?.name.equals("Delivering")
            ) {
                colorFilter =
                    PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.purplePink),
                        PorterDuff.Mode.SRC_ATOP)
                drawable?.colorFilter = colorFilter
                viewHolder.statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null,
                    null,
                    null)
                viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.deliviring)
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.yellowText.visibility = View.GONE
            } else if (orderHistoryPojo.state?.name.equals("Refunded", ignoreCase = true)) {
                // Refunded shows the green "refund succeeded" line; the Refund Failed branch below
                // uses the same layout with the request colour and icon.
                colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.greyColor),
                    PorterDuff.Mode.SRC_ATOP)
                drawable?.colorFilter = colorFilter
                viewHolder.statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null,
                    null,
                    null)
                viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.refund_title)
                viewHolder.tvPaymentInfo.visibility = View.GONE
                viewHolder.reviewStatusLayout.visibility = View.GONE
                viewHolder.msgLayout.visibility = View.GONE
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                viewHolder.refundStatus.visibility = View.VISIBLE
                viewHolder.refundStatus.setTextColor(ContextCompat.getColor(ctx, R.color.return_green))
                viewHolder.refundStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_circle_green,
                    0,
                    0,
                    0)
                viewHolder.refundStatus.text = ctx.getString(R.string.refund_succeed)
                viewHolder.yellowText.visibility = View.GONE

            } else if (orderHistoryPojo.state?.name.equals("Refund Failed", ignoreCase = true)) {
                colorFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.greyColor),
                    PorterDuff.Mode.SRC_ATOP)
                drawable?.colorFilter = colorFilter
                viewHolder.statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null,
                    null,
                    null)
                viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.refund_title)
                viewHolder.tvPaymentInfo.visibility = View.GONE
                viewHolder.reviewStatusLayout.visibility = View.GONE
                viewHolder.msgLayout.visibility = View.GONE
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                viewHolder.refundStatus.visibility = View.VISIBLE
                viewHolder.refundStatus.setTextColor(ContextCompat.getColor(ctx, R.color.color_refund_request))
                viewHolder.refundStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refund_request,
                    0,
                    0,
                    0)
                viewHolder.refundStatus.text = ctx.getString(R.string.refund_requested)
                viewHolder.yellowText.visibility = View.GONE

            } else {
                // INVISIBLE keeps the status row's space in the layout; two VN-only states then
                // make it visible again with their own text.
                viewHolder.statusPaymentOrderHistory.visibility = View.INVISIBLE
                if (BaseApplication.prefHelper.isCountryVN &&
                    orderHistoryPojo.state?.name.equals("UNDELIVERED")
                ) {
                    checkUnDeliveredCaseVN()
                } else if (BaseApplication.prefHelper.isCountryVN &&
                    orderHistoryPojo.state?.name.equals("RETURN SOCIOLLA VN")
                ) {
                    checkReturnSociollaCaseVN()
                }
            }
        }

        // Both the inner area and the card open the order detail screen, passing the whole order
        // serialized as Gson JSON.
        viewHolder.innerParentView.setOnClickListener {
            OrderDetailActivity.start(ctx, Gson().toJson(orderHistoryPojo))
        }

        viewHolder.parentView.setOnClickListener {
            OrderDetailActivity.start(ctx, Gson().toJson(orderHistoryPojo))
        }

        // The track button acts only when the order is trackable and has an id, and it logs a
        // "track_order" analytics event before opening the sheet.
        viewHolder.tvTrackOrder.setOnClickListener {
            if (orderHistoryPojo.shipping?.can_track_order == true && orderHistoryPojo._id != null) {
                MixPanelEvent.SetUserAttributes.sendOrderListActionData(ctx,
                    orderHistoryPojo,
                    "track_order")

                // A missing tracking link or code counts as empty text in the link.
                val link = orderHistoryPojo.shipping?.tracking_link.orEmpty() + orderHistoryPojo.shipping?.code.orEmpty()

                // The sheet receives the order id and the tracking link followed by the shipping
                // code.
                TrackingBottomSheet.show(ctx, orderHistoryPojo._id, TrackingBottomSheet.TYPE_NORMAL, link)
            }
        }

        // Only the first product is shown in full; the rest are counted in productCount. An order
        // with no products hides the product row.
        if (orderHistoryPojo.products.isNotEmpty()) {
            viewHolder.greyTopView.visibility = View.GONE

            // The pre-order label needs both the pre-order flag and a delivery date on the first
            // product.
            if (orderHistoryPojo.products[0]?.is_pre_order == true) {
                if (!orderHistoryPojo.products[0]?.delivery_date.isNullOrEmpty()) {
                    viewHolder.textPreOrderDeliveryLabel.visibility = View.VISIBLE
                    viewHolder.textPreOrderDeliveryLabel.text = resources.getString(R.string.pre_order_date_text1) +
                            " " + Utils.getIndoDateFromTimeStamp(orderHistoryPojo.products[0]?.delivery_date.orEmpty(),
                        false)
                } else {
                    viewHolder.textPreOrderDeliveryLabel.visibility = View.GONE
                }
            } else {
                viewHolder.textPreOrderDeliveryLabel.visibility = View.GONE
            }
            viewHolder.productLayout.visibility = View.VISIBLE
            // Tapping the product of an is_beauty_xchange order posts a preview event whose form
            // depends on the host activity: MyOrderNewActivity adds a true flag,
            // SearchMyOrderActivity does not, and any other host posts nothing.
            viewHolder.productLayout.setOnClickListener {
                orderHistoryPojo.products[0]?.id?.let { id ->
                    val productId = id.toInt()

                    if (orderHistoryPojo.is_beauty_xchange) {
                        orderHistoryPojo.products[0]?.let {
                            if (ctx is MyOrderNewActivity) {
                                EventBus.getDefault().post(PreviewProductEvent("isBeautyXchange", it, true))
                            }
                            if (ctx is SearchMyOrderActivity) {
                                EventBus.getDefault().post(PreviewProductEvent("isBeautyXchange", it))
                            }
                        }
                    } else {
                        // Other orders open the product detail only when the first product is not
                        // an e-gift and is_active_in_sociolla is true; otherwise the tap does
                        // nothing.
                        if (orderHistoryPojo.products[0]?.classification != "egift") {
                            if (orderHistoryPojo.products[0]?.is_active_in_sociolla != null &&
                                orderHistoryPojo.products[0]?.is_active_in_sociolla == true
                            ) {
                                ProductDetailActivity.start(ctx, productId)
                            }
                        }
                    }
                }
            }
            // The image loads from the first product's first image, and only when that URL is
            // non-null.
            if (orderHistoryPojo.products[0]?.images != null && orderHistoryPojo.products[0]?.images
                    ?.isNotEmpty() == true
            ) {
                orderHistoryPojo.products[0]?.images?.get(0)?.url?.let {
                    ImageUtils.setImageByUrl(ctx, viewHolder.imgProduct, orderHistoryPojo.products[0]?.images?.get(0)?.url)
                }
            }
            orderHistoryPojo.products[0]?.brand?.name?.let {
                viewHolder.brandName.text = orderHistoryPojo.products[0]?.brand?.name
            }
            // Mask subscriptions show a fixed product title in place of the product's own name.
            if (orderHistoryPojo.order_type == ctx.resources?.getString(R.string.mask_subscription_txt)) {
                viewHolder.productName.text = ctx.getString(R.string.mask_sub)
            } else {
                orderHistoryPojo.products[0]?.name?.let {
                    viewHolder.productName.text = orderHistoryPojo.products[0]?.name
                }
            }
            showSoldOutLabel(orderHistoryPojo)

            // Subscriptions show duration and package progress; for example, package_no 2 with
            // duration 6 gives "2 of 6 Packages".
            if (orderHistoryPojo.order_type == ctx.resources?.getString(R.string.mask_subscription_txt)) {
                viewHolder.productCount.text =
                    "${orderHistoryPojo.products[0]?.duration} Month - ${orderHistoryPojo.products[0]?.name}"
                viewHolder.productCount.visibility = View.VISIBLE
                viewHolder.packageCount.text =
                    "${orderHistoryPojo.package_no} of ${orderHistoryPojo.products[0]?.duration} Packages"
                viewHolder.packageCount.visibility = View.VISIBLE
            } else {
                // With several products, the count line names the rest; three products give "(and
                // 2 more product)".
                if (orderHistoryPojo.products.size > 1) {
                    viewHolder.productCount.visibility = View.VISIBLE
                    viewHolder.packageCount.visibility = View.GONE
                    viewHolder.productCount.text = "(and ${orderHistoryPojo.products.size - 1} more product)"
                } else {
                    viewHolder.productCount.visibility = View.GONE
                    viewHolder.packageCount.visibility = View.GONE
                }
            }
        } else {
            viewHolder.productLayout.visibility = View.GONE
        }

        // The label is read once, after all branches and overrides have run; the listener compares
        // this captured text with resource strings, so the final label alone decides the tap's
        // action.
        val buttonText = viewHolder.btnConfirmPayment.text.toString()

        viewHolder.btnConfirmPayment.setOnClickListener {
            handleClickOfConfirmButton(buttonText, orderHistoryPojo)
        }

        // Tapping the order code posts the reference code in a copy event whose flag tells the two
        // host activities apart; other hosts post nothing.
        viewHolder.codeOrderHistory.setOnClickListener {
            if (ctx is MyOrderNewActivity)
                EventBus.getDefault().post(
                    StoreIdCopiedEvent(
                        orderHistoryPojo.reference_code,
                        true
                    )
                )
            if (ctx is SearchMyOrderActivity)
                EventBus.getDefault().post(
                    StoreIdCopiedEvent(
                        orderHistoryPojo.reference_code,
                        false
                    )
                )
        }
    }


    /* Shows the tracking row (courier or last status, delivery icon, track button)
     * for regular orders that are not freebies, e-gifts or offline store orders.
     * */
    private fun getTrackingStatus(
        orderHistoryPojo: BankTransferResponse,
        textStatus: String
    ) {
        // Omnichannel, freebies and e-gift orders never get a tracking row, and orders whose type
        // contains "Offline Store" stop just after.
        if (!orderHistoryPojo.is_omnichannel && !orderHistoryPojo.order_source.equals(
                resources?.getString(R.string.freebies_order_small), true) && orderHistoryPojo
                .order_type != "Egift") {
            if (orderHistoryPojo.order_type?.contains("Offline Store") == true) {
                return
            }
            // A trackable order shows the track button; its message line shows the first carrier's
            // courier name, or else the last tracking status, and both the icon and the message
            // are hidden when there is no last status.
            if (orderHistoryPojo.shipping?.can_track_order == true) {
                viewHolder.tvTrackOrder.visibility = View.VISIBLE
                if (orderHistoryPojo.last_status_order_track?.status.isNullOrEmpty()) {
                    viewHolder.ivDelivery.visibility = View.GONE
                    viewHolder.trackMessage.visibility = View.GONE
                } else {
                    viewHolder.ivDelivery.visibility = View.VISIBLE
                    viewHolder.trackMessage.visibility = View.VISIBLE
                    // Only the first carrier's courier is used; an empty carrier list gives no
                    // courier name.
                    val deliveryMan = orderHistoryPojo.shipping?.carrier?.firstOrNull()?.courier?.name
                    if (!deliveryMan.isNullOrEmpty()) {
                        viewHolder.trackMessage.text = resources?.getString(R.string.driver_text) + deliveryMan
                    } else {
                        // This branch is reached only when the last status is non-empty, so the !!
                        // does not throw here.
                        viewHolder.trackMessage.text = orderHistoryPojo.last_status_order_track?.status!!
                    }


                    // The two grab delivery codes in the companion use the express icon; any other
                    // type, including null, uses the small delivery icon.
                    when (orderHistoryPojo.shipping?.delivery_type) {
                        EXPRESS_GRAB, INSTANT_GRAB -> viewHolder.ivDelivery.setImageResource(R.drawable.express_delivery)
                        else -> viewHolder.ivDelivery.setImageResource(R.drawable.ic_delivery_small)
                    }
                }
                // Shipped orders label the button "track order"; any other status reaching here,
                // such as Delivered, gets "view detail".
                if (textStatus.equals("Shipped", true)) {
                    viewHolder.tvTrackOrder.text = resources.getString(R.string.track_order)
                } else {
                    viewHolder.tvTrackOrder.text = resources.getString(R.string.view_detail)
                }

            } else {
                // An order that cannot be tracked yet still shows the delivery icon and a "waiting
                // for confirmation" message, but no track button.
                viewHolder.ivDelivery.visibility = View.VISIBLE
                when (orderHistoryPojo.shipping?.delivery_type) {
                    EXPRESS_GRAB, INSTANT_GRAB -> viewHolder.ivDelivery.setImageResource(R.drawable.express_delivery)
                    else -> viewHolder.ivDelivery.setImageResource(R.drawable.ic_delivery_small)
                }

                viewHolder.trackMessage.visibility = View.VISIBLE
                viewHolder.trackMessage.text =
                    ctx.resources.getString(R.string.waiting_for_confirmation)
                viewHolder.tvTrackOrder.visibility = View.GONE
            }

            // The whole row stays hidden for delivered orders even after its contents are set
            // above.
            if (textStatus.equals("Delivered", true)) {
                viewHolder.trackOrderLayout.visibility = View.GONE
            } else {
                viewHolder.trackOrderLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Undoes showSoldOutLabel: white background, label hidden, and the four text views reset to
     * the colours captured on their first reset.
     */
    private fun hideSoldOutLabel() {
        viewHolder.productLayout.setBackgroundResource(R.color.white)
        viewHolder.soldOut.visibility = View.GONE
        soldOutTextViews().zip(defaultTextColors).forEach { (view, colors) -> view.setTextColor(colors) }
    }

    /**
     * The same four views, in the same order, that showSoldOutLabel greys; zip pairs each one with
     * its captured colours by position, so the list order must stay fixed.
     */
    private fun soldOutTextViews() =
        listOf(viewHolder.brandName, viewHolder.productName, viewHolder.productCount, viewHolder.packageCount)

    /**
     * The "sold out" look is driven by the first product's is_refunded flag; a null flag counts as
     * false and leaves the row as hideSoldOutLabel left it.
     */
    private fun showSoldOutLabel(orderHistoryPojo: BankTransferResponse?) {
        if (orderHistoryPojo?.products.isNullOrEmpty().not()) {
            val soldOut = orderHistoryPojo?.products!![0]?.is_refunded ?: false
            if (soldOut) {
                viewHolder.soldOut.visibility = View.VISIBLE
                viewHolder.greyTopView.visibility = View.VISIBLE
                viewHolder.brandName.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                viewHolder.productName.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                viewHolder.productCount.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                viewHolder.packageCount.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            }
        }
    }

    /**
     * Dispatches on the button text captured at bind time; text that matches none of the six
     * resource strings makes the tap do nothing.
     */
    private fun handleClickOfConfirmButton(
        buttonText: String,
        orderHistoryPojo: BankTransferResponse
    ) {
        // Confirm payment opens PaymentConfirmActivity with the order as JSON under
        // "orderHistoryPojo" and a slide-up transition, which needs ctx to be an
        // AppCompatActivity.
        if (buttonText == ctx.resources?.getString(R.string.confirm_payment)) {
            val intent = Intent(ctx, PaymentConfirmActivity::class.java)
            intent.putExtra("orderHistoryPojo", Gson().toJson(orderHistoryPojo))
            ctx.startActivity(intent)
            (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up)
        } else if (buttonText == ctx.resources?.getString(R.string.reorder)) {
            // Reorder calls the API only when cart_id is present, but the "reorder" analytics
            // event is sent either way.
            if (orderHistoryPojo.cart_id != null) {
                reOrder(orderHistoryPojo.cart_id)
            }
            MixPanelEvent.SetUserAttributes.sendOrderListActionData(ctx,
                orderHistoryPojo,
                "reorder")
        } else if (buttonText == ctx.resources?.getString(R.string.retry)) {
            retryOrder(orderHistoryPojo)
        } else if (buttonText == ctx.resources?.getString(R.string.refund_state)) {
            // The refund action logs a "refund" event, then opens the order's refund page in the
            // in-app browser for a result, using the activity field and a fixed request code.
            MixPanelEvent.SetUserAttributes.sendOrderListActionData(ctx,
                orderHistoryPojo,
                "refund")
            val refundUrl = "https://www.shop.example/shopping/refund/" + orderHistoryPojo._id
            InAppBrowserActivity.startResult(activity, refundUrl,
                "Shop App",
                8212)
        } else if (buttonText == ctx.resources?.getString(R.string.packaged_received)) {
            // Freebies orders confirm receipt through the freebies sheet for their id_freebies;
            // all others use the generic sheet. Both dismiss the sheet before calling the
            // order-status API.
            if (orderHistoryPojo.order_source.equals(ctx.resources?.getString(R.string.freebies_order_small), true)) {
                BottomSheetFreebiesPopUp.show(ctx, orderHistoryPojo.id_freebies)
                    .setListener(object : BottomSheetFreebiesPopUp.ClickListener {
                        override fun onSelect(dialog: BottomSheetFreebiesPopUp) {
                            dialog.dismiss()
                            hitConfirmAPiOfPackage(orderHistoryPojo) // hit api for confirm button
                        }
                    })
            } else {
                BottomSheetPackageReceivedPopUp.show(ctx)
                    .setListener(object : BottomSheetPackageReceivedPopUp.ClickListener {
                        override fun onClickButton(dialog: BottomSheetPackageReceivedPopUp) {
                            dialog.dismiss()
                            hitConfirmAPiOfPackage(orderHistoryPojo) // hit api for confirm button
                        }
                    })
            }
        } else if (buttonText == ctx.resources?.getString(R.string.cancel_oder)) {
            CancelOrderActivity.start(ctx, Gson().toJson(orderHistoryPojo))
            (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up)
        }
    }

    /**
     * Shows the non-cancelable loader, then observes the reorder result on the host activity's
     * lifecycle: success opens the bag screen, anything else shows the result's message as a
     * toast, and the loader is hidden in both cases.
     */
    private fun reOrder(cartId: String) {
        loading?.showWithNonCancelable()
        shoppingRepo.reOrder(ReOrderPostRequest(cartId)).observe(ctx as AppCompatActivity, {
            when (it?.status) {
                ResponseStatus.SUCCESS -> {
                    ctx.startActivity(Intent(ctx, MyBagActivity::class.java))

                }
                else -> {
                    Utils.showToast(ctx, it.message)
                }
            }
            loading?.hide()
        })
    }

    /**
     * The retry dialog receives the order as JSON and opens on its retry screen.
     */
    private fun retryOrder(orderDetail: BankTransferResponse) {
        HowToPayGoPayOvoDialog.show(ctx, HowToPayGoPayOvoDialog.RETRY_SCREEN, Gson().toJson(orderDetail))
    }

    /**
     * Confirms the package as received through the order-status call; a successful result that
     * carries earned points opens the points dialog. The loader is hidden after each result.
     */
    private fun hitConfirmAPiOfPackage(orderHistoryPojo: BankTransferResponse?) {
        loading?.showWithNonCancelable()
        if (orderHistoryPojo != null) {
            val orderId = orderHistoryPojo._id
            if (orderId != null) {
                shoppingRepo.orderStatus(orderId).observe(ctx as AppCompatActivity, {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        it.data?.earned_point?.let { earnedPoint ->
                            packagePopUpDialog(earnedPoint, orderHistoryPojo.order_source ?: "")
                        }
                    }
                    loading?.hide()
                })
            }
        }
    }

    /**
     * Resellers never see the points row. For other users the divider is shown, and the row
     * appears unless setRefundRequestState set isRefundRequested earlier in this bind.
     */
    private fun displaySocoPoint() {
        if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_reseller", false)) {
            viewHolder.reviewStatusLayout.visibility = View.GONE
        } else {
            viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
            if (!isRefundRequested) {
                viewHolder.reviewStatusLayout.visibility = View.VISIBLE
                viewHolder.textEarnedPtLayout.text = Utils.getFormattedTrustedPoints(ctx)
            } else {
                viewHolder.reviewStatusLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Converts a 24-hour "H:mm" time to a 12-hour "K:mm a" one in Locale.ROOT; "13:05" becomes
     * "1:05 PM". A parse exception is printed and the input is returned unchanged.
     */
    @Deprecated("not in use")
    private fun getAmPm(endTime: String): String {
        var stringAM = endTime
        try {
            val selfTimeFormat = SimpleDateFormat("H:mm", Locale.ROOT)
            val sdf = SimpleDateFormat("K:mm a", Locale.ROOT)
            val date: Date? = selfTimeFormat.parse(endTime)
            stringAM = date?.let { sdf.format(it) }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringAM
    }

    /**
     * Maps refund_request_status to the refund views; any value other than the four handled here
     * leaves them as the caller set them.
     */
    private fun setRefundRequestState(orderHistoryPojo: BankTransferResponse) {

        // "requested" shows the request line with no button; "rejected" and "initiated" show the
        // message box and a red Refund button; "processed" shows the green success line.
        when (orderHistoryPojo.refund_request_status) {
            "requested" -> {
                viewHolder.msgLayout.visibility = View.GONE
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                viewHolder.refundStatus.visibility = View.VISIBLE
                // displaySocoPoint hides the points row while this is true, and setData clears it
                // at the start of each bind.
                isRefundRequested = true
                viewHolder.refundStatus.setTextColor(ContextCompat.getColor(ctx,
                    R.color.color_refund_request))
                viewHolder.refundStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refund_request,
                    0,
                    0,
                    0)
                viewHolder.refundStatus.text = ctx.getString(R.string.refund_requested)
            }
            "rejected", "initiated" -> {
                // The Refund text set below is what routes the later tap to the in-app refund
                // page.
                viewHolder.refundMsg.text = ctx.getString(R.string.refund_msg)
                viewHolder.msgLayout.visibility = View.VISIBLE
                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                viewHolder.btnConfirmPayment.visibility = View.VISIBLE
                viewHolder.refundStatus.visibility = View.GONE
                viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                viewHolder.btnConfirmPayment.background = ContextCompat
                    .getDrawable(ctx, R.drawable.background_round_red_corder)
                viewHolder.btnConfirmPayment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                viewHolder.btnConfirmPayment.text = ctx.getString(R.string.refund_state)
                viewHolder.btnConfirmPayment.isAllCaps = true
                viewHolder.btnConfirmPayment.isEnabled = true
                showRefundLabel(orderHistoryPojo)
            }
            "processed" -> {
                viewHolder.msgLayout.visibility = View.GONE
                viewHolder.btnConfirmPayment.visibility = View.GONE
                viewHolder.viewAboveTrackingLayout.visibility = View.VISIBLE
                viewHolder.refundStatus.visibility = View.VISIBLE
                viewHolder.refundStatus.setTextColor(ContextCompat.getColor(ctx, R.color.return_green))
                viewHolder.refundStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_circle_green,
                    0,
                    0,
                    0)
                viewHolder.refundStatus.text = ctx.getString(R.string.refund_succeed)
            }
        }
    }

    /**
     * Shows "package received" greyed and disabled: the text matches the tap handler's case, but a
     * disabled button does not fire its click listener.
     */
    private fun buttonConfirmPayment() {
        viewHolder.btnConfirmPayment.isEnabled = false
        viewHolder.btnConfirmPayment.visibility = View.VISIBLE
        viewHolder.btnConfirmPayment.text = ctx.resources?.getString(R.string.packaged_received)
        viewHolder.btnConfirmPayment.setBackgroundResource(R.drawable.background_round_grey_round)
        viewHolder.btnConfirmPayment.setTextColor(ContextCompat.getColor(ctx, R.color.bg_status))
        viewHolder.btnConfirmPayment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * VN-only undelivered state: shows its own label and hides the button, deadline and points
     * row.
     */
    private fun checkUnDeliveredCaseVN() {
        viewHolder.statusPaymentOrderHistory.visibility = View.VISIBLE
        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.undelivered_text)
        viewHolder.btnConfirmPayment.visibility = View.GONE
        viewHolder.yellowText.visibility = View.GONE
        viewHolder.reviewStatusLayout.visibility = View.GONE
    }

    /**
     * True only when the last entry of partial_refund_status_histories went from "Delivered" to
     * "Waiting for Refund Details"; a null or empty list gives false.
     */
    private fun checkRefundStateForDelivered(orderHistoryPojo: BankTransferResponse?): Boolean {
        val listPartialRefunded = orderHistoryPojo?.partial_refund_status_histories
        if (listPartialRefunded.isNullOrEmpty().not()) {
            // The last index is size minus one; a history of 3 entries is checked at index 2.
            val lastItem = listPartialRefunded?.size?.minus(1) ?: 0
            if (listPartialRefunded?.get(lastItem)?.from_status?.name == "Delivered" &&
                listPartialRefunded?.get(lastItem)?.to_status?.name == "Waiting for Refund Details"
            ) {
                return true
            }
        }
        return false
    }

    /**
     * VN-only return state: same handling as the undelivered case, with the return text.
     */
    private fun checkReturnSociollaCaseVN() {
        viewHolder.statusPaymentOrderHistory.visibility = View.VISIBLE
        viewHolder.statusPaymentOrderHistory.text = resources.getString(R.string.vn_return_txt)
        viewHolder.btnConfirmPayment.visibility = View.GONE
        viewHolder.yellowText.visibility = View.GONE
        viewHolder.reviewStatusLayout.visibility = View.GONE
    }

    /**
     * Picks the refund message by whether any non-null product is still unrefunded, then bolds the
     * span_refund phrase inside it.
     */
    private fun showRefundLabel(orderHistoryPojo: BankTransferResponse?) {
        val statusLabel = resources.run {
            // Elvis binds tighter than the comparison, so a null product list counts as 0 and
            // selects the second message.
            if (orderHistoryPojo?.products?.filter { it != null && !it.is_refunded }?.size ?: 0 > 0)
                getString(R.string.maaf_presnan_kamu_pesnan_desc_full)
            else
                getString(R.string.maaf_presnan_kamu_pesnan_desc_more_full)
        }
        val refundFull = resources.getString(R.string.span_refund)

        val imin = statusLabel.indexOf(refundFull)
        val imax = imin + refundFull.length
        val ss = SpannableStringBuilder(statusLabel)

        // When span_refund is absent from the message, indexOf gives -1 and the text is shown with
        // no bold.
        if (imin != -1 && imax != -1)
            ss.setSpan(StyleSpan(Typeface.BOLD), imin, imax, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        viewHolder.refundMsg.text = ss
    }
    //endregion

    companion object {
        /**
         * Delivery-type codes that switch the delivery icon to the express one in
         * getTrackingStatus.
         */
        const val INSTANT_GRAB = "instant_grab"
        const val EXPRESS_GRAB = "express_grab"
    }

    /**
     * Chooses how an is_beauty_xchange total reads and shows the badge. A null total_paid counts
     * as 0; for example, a total_paid of 50000 with total_point 20 shows the formatted price, " +
     * 20", and the points icon after the text.
     */
    @SuppressLint("SetTextI18n")
    private fun configureBeautyXchangeTotalOrderHistoryView(orderHistoryPojo: BankTransferResponse) {
        viewHolder.ivBadgedBeautyXchange.visibility = View.VISIBLE

        when {
            // Elvis binds before ">", so this reads (total_paid ?: 0) > 0, and both amounts must
            // be positive for the combined form.
            orderHistoryPojo.total_paid ?: 0 > 0 && orderHistoryPojo.total_point > 0 -> {
                viewHolder.txtTotalOrderHistory.apply {
                    text = "${Utils.showPrice((orderHistoryPojo.total_paid ?: 0).toString())} + ${orderHistoryPojo.total_point}"
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                    compoundDrawablePadding = this.resources.getDimensionPixelSize(R.dimen.size_3dp)
                }
            }
            // Points alone show only the number with the points icon; if neither amount is
            // positive, the plain price is shown without an icon.
            orderHistoryPojo.total_point > 0 -> {
                viewHolder.txtTotalOrderHistory.apply {
                    text = "${orderHistoryPojo.total_point}"
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                    compoundDrawablePadding = this.resources.getDimensionPixelSize(R.dimen.size_3dp)
                }
            }
            else -> {
                viewHolder.txtTotalOrderHistory.apply {
                    text = Utils.showPrice((orderHistoryPojo.total_paid ?: 0).toString())
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                }
            }
        }
    }

    /**
     * Builds and shows the points-earned dialog once the package is confirmed; the dialog is
     * created here rather than held as a field.
     */
    @SuppressLint("SetTextI18n")
    private fun packagePopUpDialog(earnedPoint: Int, orderSource: String = "") {
        val inflater = LayoutInflater.from(ctx)
        val v = inflater.inflate(R.layout.dialog_package_pop_up, null)
        val popUpDialog = AlertDialog.Builder(ctx, R.style.TransparentCustomDialog)

        // Not cancelable, so back presses and outside taps are ignored; only the close icon
        // dismisses it.
        popUpDialog.setCancelable(false)
        popUpDialog.setView(v)

        val alertDialog = popUpDialog.create()

        val packagePopUp: AppCompatImageView = v.findViewById(R.id.image_close)
        val spannableTextView: TextView = v.findViewById(R.id.spannableTextView)

        spannableTextView.text = Utils.getFormattedEarnedPoints(ctx,
            orderSource,
            earnedPoint)

        // The MyOrderEvent is posted as the dialog opens, before the user closes it.
        EventBus.getDefault().post(MyOrderEvent())

        packagePopUp.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Must run before setData: it sets ctx, inflates the card into this view, and creates
     * viewHolder, which the lateinit property and the lazy colour list both rely on.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.new_order_history_content, this)

        // The card fills its parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The ViewHolder is built over this FrameLayout itself, so its lookups find the children
        // just inflated.
        viewHolder = ViewHolder(this)

        loading = ShowLoadingCustom(ctx)
    }
}
