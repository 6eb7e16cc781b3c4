package com.belvarel.soco.ui.myshopping.orderDetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon

/**
 * Shows one order's details. Header, address, status, payment actions, refund state and product
 * list are all driven by a BankTransferResponse.
 */
class OrderDetailActivity : AppCompatActivity() {

    companion object {
        private const val ORDER_DATA: String = "ORDER_DATA"
        /**
         * The order is passed as a String extra under ORDER_DATA.
         */
        fun start(ctx: Context, orderDetail: String) {
            val starter = Intent(ctx, OrderDetailActivity::class.java)
            starter.putExtra(ORDER_DATA, orderDetail)
            ctx.startActivity(starter)
        }
    }
    /**
     * Set only when the first non-null product is refunded.
     */
    private var hideLine: Boolean = false
    private var orderDetail: BankTransferResponse? = null
    private var progressDialog: Dialog? = null
    private var loading: ShowLoadingCustom? = null
    /**
     * Set when a refund request is pending. It hides the earned-points row for delivered orders.
     */
    private var isRefundRequested: Boolean = false

    // Fills the order detail screen from the loaded order.
    @SuppressLint("SetTextI18n")
    private fun initViews() {

        val prefHelper = BaseApplication.prefHelper

        // For Vietnam the confirm button and how-to-pay start hidden. Later status branches and
        // the cancel rule may change them again.
        if (prefHelper.isCountryVN()){
            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
        }else{
            setConfirmButtomVisibility()
            setHowToPayVisiBileGone()
        }

                // Mask-subscription orders from package 2 onward hide the payment section. A null
                // package_no, or package 1, keeps it visible, as every other order type does.
                if (orderDetail?.order_type == resources?.getString(R.string.mask_subscription_txt) && orderDetail?.package_no !=null){
                    if (orderDetail?.package_no!! >= 2){
                        findViewById<View>(R.id.view_above_payment).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.GONE
                    }else{
                        findViewById<View>(R.id.view_above_payment).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.VISIBLE
                    }
                }else{
                    findViewById<View>(R.id.view_above_payment).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.VISIBLE
                }

        setEarnedPoint()
        if (orderDetail?.order_source.equals("event_microsite")){
            findViewById<AppCompatImageView>(R.id.eventTag).visibility = View.VISIBLE
        }else{
            findViewById<AppCompatImageView>(R.id.eventTag).visibility = View.GONE
        }

        // The pickup buttons appear only for omnichannel orders whose soco_state is exactly "Ready
        // to Pickup". Vietnam gets a single in-store pickup action, and other countries get a
        // courier option and a self-pickup option.
        if (orderDetail != null && orderDetail!!.is_omnichannel()){

            if (orderDetail?.soco_state == "Ready to Pickup"){
                findViewById<ImageView>(R.id.orderPickupInfoBg).setBackgroundResource(R.drawable.ic_group_7_2)
                if (prefHelper.isCountryVN()){
                    findViewById<RelativeLayout>(R.id.pick_up_btn_layoutVN).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE

                    findViewById<RelativeLayout>(R.id.pick_up_btn_layoutVN).setOnClickListener {
                        initOctaPeople(pickUpAction= OctaPeopleEvents.PICKUP_IN_STORE ,orderDetail= orderDetail!! )
                    }

                }else{
                    findViewById<RelativeLayout>(R.id.pick_up_btn_layoutVN).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.VISIBLE

                    findViewById<FrameLayout>(R.id.gosend_pickup_btn).setOnClickListener {
                        initOctaPeople(pickUpAction= OctaPeopleEvents.PICKUP_BY_GOJEK ,orderDetail= orderDetail!! )
                    }
                    findViewById<FrameLayout>(R.id.self_pickup_btn).setOnClickListener {
                        initOctaPeople(pickUpAction= OctaPeopleEvents.PICKUP_BY_MYSELF,orderDetail= orderDetail!!)
                    }
                }
            }
            else{
                findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.pick_up_btn_layoutVN).visibility = View.GONE
            }
        }else{
            findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.pick_up_btn_layoutVN).visibility = View.GONE
        }

        loading = ShowLoadingCustom(this)
        // Hidden by default. Only freebies orders show the logo again.
        findViewById<ImageView>(R.id.freebiesLogo).visibility = View.GONE

        // The state is trimmed and compared case-insensitively. The tracking call needs a non-null
        // _id.
        if (orderDetail?.soco_state?.trim().toString().equals("Shipped", true) || orderDetail?.soco_state?.trim().toString().equals("Delivered", true)) {
            if (orderDetail?._id != null) {
                getTrackingStatus(orderDetail!!, orderDetail?.soco_state!!)
            }
        }



        showPreOrderLabel(orderDetail)

        findViewById<TextViewBrandon>(R.id.codeOrderHistory).text = orderDetail?.reference_code
        if (orderDetail != null && orderDetail!!.is_omnichannel()){
            val pickUpStore = orderDetail?.shipping?.pick_up_store
            val pickUpStoreName = pickUpStore?.name ?:""
            // The leading space in orderDate is counted in the bold offset below.
            val orderDate = " ${Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)}"
            val orderName = "$orderDate ${resources.getString(R.string.dot)} $pickUpStoreName "

            val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
            val span = SpannableString(orderName)
            // With no bold font available, the text is shown unstyled.
            fontBold?.let {
                // bold everything after the date and the dot separator
                span.setSpan(
                    CustomTypefaceSpan("", fontBold),
                    orderDate.length + 3,
                    orderName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            findViewById<TextView>(R.id.dateOrderHistory).text = span

        }else{
            findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility = View.GONE
            findViewById<TextView>(R.id.dateOrderHistory).visibility = View.VISIBLE

            // The first match wins. A store name takes precedence over the Vietnam and freebies
            // source names. Lilla and lulla both map to "Little Nest".
            val sourceName: String? = when (orderDetail?.order_source) {
                resources?.getString(R.string.lilla),resources?.getString(R.string.lulla) -> {
                    "Little Nest"
                }
                resources?.getString(R.string.vending_machine_small) -> {
                    resources?.getString(R.string.vending_machine)
                }
                else -> {
                    if (orderDetail != null && orderDetail!!.is_beauty_xchange()){
                        "${resources?.getString(R.string.got_from)} ${resources.getString(R.string.beauty_xchange)}"
                    }else {
                        if (orderDetail?.store?.name != null){
                            orderDetail?.store?.name
                        }else{
                            if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_android_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.freebies_order_small)) {
                                resources?.getString(R.string.activity_caps)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_ios_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else{
                                resources?.getString(R.string.sociolla)
                            }
                        }

                    }
                }
            }


            if (orderDetail?.order_source == resources.getString(R.string.freebies_order_small)) {
                val optional = resources.getString(R.string.got_from) + " "
                val orderDate = Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)
                // The optional text already ends in a space, so two spaces come before sourceName.
                // Bold starts at orderDate.length + 3 and covers the got-from text and the source
                // name. Here orderDate has no leading space, unlike the omnichannel branch.
                val gotFromString = "$orderDate ${resources.getString(R.string.dot)} $optional $sourceName"
                val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
                val span = SpannableString(gotFromString)
                fontBold?.let {
                    span.setSpan(
                        CustomTypefaceSpan("", fontBold),
                        orderDate.length + 3,
                        gotFromString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.dateOrderHistory).text = span
                findViewById<ImageView>(R.id.freebiesLogo).visibility = View.VISIBLE
            }else{
                val orderDate = Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)
                val gotFromString = "$orderDate ${resources.getString(R.string.dot)} $sourceName"
                val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
                val span = SpannableString(gotFromString)
                fontBold?.let {
                    span.setSpan(
                        CustomTypefaceSpan("", fontBold),
                        orderDate.length + 3,
                        gotFromString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.dateOrderHistory).text = span

            }



        }




        findViewById<TextView>(R.id.paymentMethod).text = orderDetail?.payment_method?.name

        // Only the first product's egift_info decides this branch. The delivery address and phone
        // are shown without the store or offline handling below.
        if (orderDetail?.products != null && !orderDetail?.products!!.isEmpty() && orderDetail?.products!![0]?.egift_info != null) {
            findViewById<TextView>(R.id.deliveryAddress).text = getAddress(orderDetail?.shipping?.delivery_address)
            if (orderDetail != null && orderDetail?.shipping != null && orderDetail?.shipping?.delivery_address != null) {
                val phoneNum = orderDetail?.shipping?.delivery_address?.phone
                if (phoneNum != null) {
                    findViewById<TextView>(R.id.phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phone).text=phoneNum
                }
            }
        } else {
            // Offline Store orders show the store name in place of an address. It is empty when
            // the store or its name is missing.
            if (orderDetail?.order_type.equals("Offline Store", true)) {
                findViewById<TextView>(R.id.deliveryAddressLabel).setText(R.string.store_address)
                var storeAddress = "";
                if(orderDetail != null && orderDetail!!.store != null && orderDetail!!.store?.name != null){
                    storeAddress = orderDetail!!.store?.name!!;
                }
                findViewById<TextView>(R.id.deliveryAddress).text = storeAddress;
            }else{
                findViewById<TextView>(R.id.deliveryAddressLabel).setText(R.string.delivery_adddress)
                findViewById<TextView>(R.id.deliveryAddress).text = getAddress(orderDetail?.shipping?.delivery_address)
            }
            if (orderDetail != null && orderDetail?.shipping != null && orderDetail?.shipping?.delivery_address != null) {
                val phoneNum = orderDetail?.shipping?.delivery_address?.phone
                if (phoneNum != null) {
                    findViewById<TextView>(R.id.phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phone).text=phoneNum
                }
            }
            if (orderDetail?.total_shipping != null && orderDetail?.total_shipping!! > 0) {

                // Weight is shown only when shipping was charged, the weight is positive, and the
                // country is not Vietnam.
                val isWeightInfo =
                    orderDetail != null && orderDetail?.total_weight != null && orderDetail?.total_weight!! > 0.0 && !prefHelper.isCountryVN()
                if (isWeightInfo){
                    // Weight is rounded up to whole kilograms, so 1.2 is shown as "2kg".
                    findViewById<TextView>(R.id.shipping_weight_tv).text = "(${resources.getString(R.string.product_weight)} ${Math.ceil(orderDetail?.total_weight ?:0.0).toInt()}kg)"
                }

            }

            // Omnichannel orders never show the shipping fee rows.
            if (!(orderDetail != null && orderDetail!!.is_omnichannel())) {
                findViewById<TextView>(R.id.shippingFees).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.shippingFeesLabel).visibility = View.VISIBLE
            }
        }

        if (orderDetail?.order_source.equals(resources.getString(R.string.freebies_order_small), true)) {
            findViewById<TextView>(R.id.getDirection).visibility = View.GONE
            updatePaymentSection(orderDetail?.order_source)

            if (!(orderDetail != null && orderDetail!!.is_omnichannel())) {
                findViewById<LinearLayout>(R.id.shippingFeesLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.shippingFees).visibility = View.VISIBLE
            }

        }

        // The same bullet drawable is tinted per status and placed before the status text.
        val statusDrawable = ContextCompat.getDrawable(this@OrderDetailActivity,R.drawable.pink_bullets)
        var customColorFilter: PorterDuffColorFilter? = null

        // A null soco_state falls through to the state.name handling at the end.
        if (orderDetail?.soco_state != null) {

            findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
            var status = orderDetail?.soco_state?.trim().toString()
            // The raw state is rewritten to "Refund" before the status when runs. So partially
            // refunded in-progress or accepted orders never reach the order_in_progress or
            // payment_accepted branches. They match those branches only if those resources equal
            // "Refund".
            if (status.equals("Order in progress",true) || status.equals("Payment accepted",true)){
                if (orderDetail != null && orderDetail!!.is_partial_refund() == true){
                    status = "Refund"
                }
            }

            // Delivered orders are shown as "Refund" only when they are partial refunds and
            // checkRefundStateForDelivered also agrees. Otherwise they keep the Delivered handling
            // in the else branch.
            if (status.equals("Delivered",true)){
                if (orderDetail != null && orderDetail!!.is_partial_refund() == true){

                    if (checkRefundStateForDelivered(orderDetail)){
                        status = "Refund"
                    }

                }
            }

            if (status != null) {
                // Only the first matching branch runs. "Shipped" must stay above the catch-all
                // that excludes Delivered, Cancelled and Expired. Those three states, and anything
                // the earlier branches skip, fall through to else.
                when {
                    status.equals("Waiting Payment", true) -> {
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                        findViewById<TextView>(R.id.confirmButtonText).setTextColor(ContextCompat.getColor(this@OrderDetailActivity, R.color.white))
                        findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        // Each branch only chooses a tint here; the filter is applied once, after
                        // the when.
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.lightlink), PorterDuff.Mode.SRC_ATOP)

                        // Payment codes are compared case-insensitively against the title
                        // resources.
                        if (resources?.getString(R.string.bank_transfer_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.confirmButtonText).text = resources?.getString(R.string.confirm_payment)
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.VISIBLE

                        } else if (resources?.getString(R.string.gopay_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.confirmButtonText).text = resources?.getString(R.string.retry)
                            setConfirmButtomVisibility()

                        } else if (resources?.getString(R.string.shopee_pay_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE

                        } else if(resources?.getString(R.string.bca_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.permata_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.indomaret_title).equals(orderDetail?.payment_method?.code, true)
                        ) {

                            findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE

                        }else if(resources?.getString(R.string.bri_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.bni_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.mandiri_virtual_account_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                        } else {
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }
                    }
                    status.equals(resources?.getString(R.string.payment_accepted), true) -> {
                        findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)

                        if(orderDetail!=null && orderDetail!!.is_omnichannel()) {
                            if (orderDetail?.queue_number!=null){
                                // The number is shown with a leading hash, so 12 is shown as
                                // "#12".
                                val numberQ=orderDetail?.queue_number?.toInt()
                                findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.textQueueNumber).text ="#"+numberQ
                            }
                        }
                        else{
                            findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.GONE
                        }
                    }
                    status.equals(resources?.getString(R.string.payment_verification),true) -> {
                        findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                    }
                    status.equals(resources?.getString(R.string.order_in_progress),true) && orderDetail != null && orderDetail!!.is_partial_refund() == false -> {
                        findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)

                        if (orderDetail != null && orderDetail!!.is_omnichannel()){
                            if (orderDetail?.queue_number!=null){
                                val numberQ=orderDetail?.queue_number?.toInt()
                                findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.textQueueNumber).text ="#"+numberQ
                            }


                        }else{
                            findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.GONE
                        }
                    }
                    // Both refund and refunded states are shown with the same refund_state label
                    // and a grey bullet.
                    status.equals(resources?.getString(R.string.refund_state), true) || status.equals(resources?.getString(R.string.refunded_state), true) -> {

                        status = getString(R.string.refund_state)
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)

                        findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE

                        // Handles refund_request_status. "requested" marks the refund as pending.
                        // "rejected" and "initiated" offer the refund button again. "processed"
                        // shows the finished refund. Any other value, including null, leaves the
                        // buttons as set above.
                        when (orderDetail?.refund_request_status) {
                            "requested" -> {
                                findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                refundRequested()
                                isRefundRequested = true
                            }
                            "rejected", "initiated" -> {
                                findViewById<FrameLayout>(R.id.msgLayout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.confirmButtonText).text =  resources?.getString(R.string.refund_state)
                                findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                findViewById<TextView>(R.id.confirmButtonText).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                findViewById<TextView>(R.id.confirmButtonText).setLetterSpacing(0.09f)

                                findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.VISIBLE
                                showRefundLabel(orderDetail)
                            }
                            "processed" -> {
                                findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                refundProceed()
                            }
                            else -> { }
                        }
                        findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
                    }
                    status.equals("Shipped",true) -> {

                        findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE

                        // Tracking is fetched only for non-omnichannel, non-Egift orders that have
                        // both a carrier and a shipping code.
                        if (orderDetail?.shipping?.carrier != null && orderDetail?.shipping?.code != null && !orderDetail!!.is_omnichannel() && !orderDetail?.order_type.equals("Egift",true)) {
                            getTrackingStatus(orderDetail!!, status)
                        }

                        // When receipt confirmation is allowed, it takes precedence over the
                        // confirm-payment and refund handling.
                        if (orderDetail?.can_package_received_order == true ) {
                            findViewById<FrameLayout>(R.id.packageReceivedLayout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.packageButtonText).setOnClickListener {
                                initOctaPeople(pickUpAction= OctaPeopleEvents.PACKAGE_RECEIVED ,orderDetail= orderDetail!!)

                            }
                        }else if (orderDetail?.is_partial_refund() != true && orderDetail?.refund_state != resources?.getString(R.string.refunded_state)) {
                            // The ignoreCase flag is false, so only lowercase "express" and
                            // "regular" offer the confirm action when package receipt is not
                            // allowed.
                            if (orderDetail?.can_package_received_order == false && ( orderDetail?.shipping?.delivery_type.equals("express",false) || orderDetail?.shipping?.delivery_type.equals("regular",false))) {
                                buttonConfirmPayment()
                            }
                        }else{
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            if (orderDetail != null && orderDetail!!.is_partial_refund() == true){
                                if (orderDetail?.refund_request_status != null){

                                    when (orderDetail?.refund_request_status) {
                                        "requested" -> {
                                            findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                            refundRequested()
                                            isRefundRequested = true
                                        }
                                        "rejected", "initiated" -> {
                                            findViewById<FrameLayout>(R.id.msgLayout).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.confirmButtonText).text =  resources?.getString(R.string.refund_state)
                                            findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                            findViewById<TextView>(R.id.confirmButtonText).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                            findViewById<TextView>(R.id.confirmButtonText).setLetterSpacing(0.09f)

                                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.VISIBLE
                                            showRefundLabel(orderDetail)
                                        }
                                        "processed" -> {
                                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                            findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                            refundProceed()
                                        }
                                        else -> { }
                                    }
                                }

                            }else{
                                findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.GONE
                            }
                        }
                    }
                    // Non-terminal states other than those above. Only "Ready to Pickup" and the
                    // waiting-for-egift state change anything here; other states keep the buttons
                    // as set earlier.
                    !status.equals("Delivered", true) && !status.equals("Cancelled", true) && !status.equals("Expired", true) -> {
                        if (status.equals("Ready to Pickup", true)){
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.pig_pink), PorterDuff.Mode.SRC_ATOP)

                            showRefundInStorePickUp(orderDetail)
                            if(orderDetail!=null && orderDetail!!.is_omnichannel()) {
                                if (orderDetail?.queue_number!=null){
                                    val numberQ=orderDetail?.queue_number?.toInt()
                                    findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.VISIBLE
                                    findViewById<TextView>(R.id.textQueueNumber).text ="#"+numberQ
                                }
                            }
                            else{
                                findViewById<RelativeLayout>(R.id.queueNumberLayout).visibility=View.GONE
                            }
                        }else if (status.equals(resources?.getString(R.string.waiting_for_egift), true)){
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }
                    }
                    else -> {

                        // A cancelled OVO order that can still be retried gets a retry button in
                        // place of reorder.
                        if (status.equals(resources?.getString(R.string.cancelled),true)
                            && orderDetail?.payment_method?.code.equals(resources?.getString(R.string.ovo_title),true)
                            && orderDetail?.can_retry_till == true){

                            findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                            findViewById<TextView>(R.id.confirmButtonText).text =  resources?.getString(R.string.retry)
                            findViewById<TextView>(R.id.confirmButtonText).setTextColor(ContextCompat.getColor(this@OrderDetailActivity, R.color.white))
                            findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            setConfirmButtomVisibility()

                        }else if (orderDetail?.order_source.equals(resources.getString(R.string.freebies_order_small), true)){
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }else if(orderDetail?.is_beauty_xchange() != null && orderDetail?.is_beauty_xchange() == true){
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }else if (orderDetail?.order_source == resources?.getString(R.string.lilla) || orderDetail?.order_source == resources?.getString(R.string.lulla)){
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }else if (orderDetail?.order_type == resources?.getString(R.string.mask_subscription_txt)){
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.confirmButtonText).text =  resources?.getString(R.string.reorder)
                            findViewById<TextView>(R.id.confirmButtonText).setTextColor(ContextCompat.getColor(this@OrderDetailActivity,R.color.colorDarkPink))
                            findViewById<FrameLayout>(R.id.confirmButtonLayout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_border_dark_pink_4dp)
                            setConfirmButtomVisibility()
                            findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                        }
                        // Partial refunds on Delivered orders reuse the same refund_request_status
                        // handling as the refund branch. The red button styling is set here too,
                        // because the reorder styling above would otherwise remain.
                        if (status.equals("Delivered", true)){

                            if (!orderDetail!!.is_omnichannel() && !orderDetail?.order_type.equals("Egift",true)) {
                                getTrackingStatus(orderDetail!!, status)
                            }

                            if (orderDetail != null && orderDetail!!.is_partial_refund() == true){

                                when (orderDetail?.refund_request_status) {
                                    "requested" -> {
                                        findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                        refundRequested()
                                        isRefundRequested = true
                                    }
                                    "rejected", "initiated" -> {
                                        findViewById<FrameLayout>(R.id.msgLayout).visibility=View.VISIBLE
                                        findViewById<TextView>(R.id.confirmButtonText).text =  resources?.getString(R.string.refund_state)
                                        findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                        findViewById<TextView>(R.id.confirmButtonText).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                        findViewById<TextView>(R.id.confirmButtonText).setLetterSpacing(0.09f)

                                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.VISIBLE
                                        findViewById<TextView>(R.id.confirmButtonText).setTextColor(ContextCompat.getColor(this@OrderDetailActivity,R.color.white))
                                        findViewById<FrameLayout>(R.id.confirmButtonLayout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                                        showRefundLabel(orderDetail)
                                    }
                                    "processed" -> {
                                        findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility= View.GONE
                                        findViewById<FrameLayout>(R.id.msgLayout).visibility=View.GONE
                                        refundProceed()
                                    }
                                    else -> { }
                                }
                            }else{
                                findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.GONE
                            }
                        }
                        // The earned-points row is hidden for Egift orders (case-sensitive match),
                        // for resellers, and when a refund was requested. isRefundRequested is set
                        // by the partial-refund block just above, so that block must run first.
                        if (status.equals("Delivered", true)){
                            if (orderDetail?.order_type.equals("Egift")){
                                findViewById<LinearLayout>(R.id.earnedPtLayout).visibility= View.GONE
                            }else if(status.equals("Delivered", true)){
                                if(prefHelper.readFromPreferencesBoolean("is_reseller",false)){
                                    findViewById<LinearLayout>(R.id.earnedPtLayout).visibility= View.GONE
                                }else{
                                    // True only if a "requested" refund status was handled earlier
                                    // in this same pass.
                                    if(isRefundRequested) {
                                        findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.GONE
                                    } else {
                                        findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tv_earnedPtLayout).setText(
                                            Utils.getFormattedTrustedPoints(
                                                this@OrderDetailActivity
                                            )
                                        )
                                    }
                                }
                            }
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.colorDel), PorterDuff.Mode.SRC_ATOP)
                        }else if (status.equals("cancelled",true)){
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)
                        }else if (status.equals("Expired",true)){
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }

                // Vietnam shows localized labels keyed on the lowercased status. Unknown states
                // show the raw status text.
                if (prefHelper.isCountryVN()) {
                    when(status.lowercase()){
                        "awaiting cod verification" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.acod_verification_title)
                        }
                        "order verified" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.order_verified__title)
                        }
                        "refund" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.refund_title)
                        }
                        "payment accepted" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.paymentaccepted_title)
                        }
                        "payment verification" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.paymentverification_title)
                        }
                        "delivered" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.delivered_title)
                        }
                        "ready to pickup" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.ready_to_pickup)
                        }
                        "cancelled" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.cancelled_title)
                        }
                        "order in progress" -> {
                            // In Vietnam, "order in progress" is refined by state.name into
                            // slip-printed or in-transit labels.
                            if(orderDetail?.state?.name.equals("Delivery Slip Printed", true)){
                                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.delivery_slip_printed)
                            }else if(orderDetail?.state?.name.equals("In Transit", true)){
                                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.in_transit)
                            }else{
                                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.order_progress_title)
                            }
                        }
                        "waiting payment" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.wtpayment_title)
                        }
                        "delivering" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.deliviring)
                        }
                        "shipped" ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.shipped)
                        }
                        else ->{
                            findViewById<TextView>(R.id.statusPaymentOrderHistory).text = status
                        }
                    }
                }else{
                    findViewById<TextView>(R.id.statusPaymentOrderHistory).text = status
                }

                // This applies whichever filter the last matching branch assigned. If no branch
                // assigned one, it is null and the bullet stays untinted.
                statusDrawable?.colorFilter = customColorFilter

                findViewById<TextView>(R.id.statusPaymentOrderHistory).setCompoundDrawablesWithIntrinsicBounds(statusDrawable,null,null,null)

            // set validity
            if (orderDetail?.valid_at != null && (status.equals(resources?.getString(R.string.waiting_payment),true) || status.equals("Waiting Payment",true))){
                val validAt = formatValidAt(orderDetail?.valid_at)
                val txtPayBefore = resources.getString(R.string.pay_before, validAt)
                val ss = SpannableString(txtPayBefore)
                // This relies on pay_before inserting validAt verbatim. Bold runs from the first
                // occurrence of validAt to the end of the text.
                val boldStart = txtPayBefore.indexOf(validAt)
                val boldEnd = txtPayBefore.length
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.yellowText).text = ss
                findViewById<TextView>(R.id.yellowText).visibility= View.VISIBLE
            }else{
                findViewById<TextView>(R.id.yellowText).visibility= View.GONE
            }

            // Vietnamese orders that can still be cancelled get a cancel action
            if (prefHelper.isCountryVN()) {
                // Shows the cancel label in two cases. The first is when the status is "Awaiting
                // COD Verification", or when the order exists, can_cancel_order is true and the
                // status is "Order Verified". The second is when state.name is exactly one of the
                // listed awaiting-payment names, compared case-sensitively. Whether the view then
                // shows is left to setHowToPayVisiBileGone.
                if (!((orderDetail == null || orderDetail?.can_cancel_order != true || !status.equals("Order Verified", true)) && !status.equals("Awaiting COD Verification", true))
                    || orderDetail?.state?.name.equals("Awaiting Shopeepay Payment")
                    || orderDetail?.state?.name.equals("Awaiting MoMo Payment")
                    || orderDetail?.state?.name.equals("Awaiting VNPAY Payment")
                    || orderDetail?.state?.name.equals("Awaiting ZaloPay Payment")
                    || orderDetail?.state?.name.equals("Awaiting Onepay payment")
                ) {
                    findViewById<TextView>(R.id.howToPay).text = resources?.getString(R.string.cancel_oder)
                    setHowToPayVisiBileGone()
                }
            }
        }

        }else{
            // These states come from state.name because soco_state is null here. Delivering,
            // undelivered and return labels apply only in Vietnam.
            if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("Delivering",true)){
                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.deliviring)
                val customColorFilterr = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                statusDrawable?.colorFilter = customColorFilterr
                findViewById<TextView>(R.id.statusPaymentOrderHistory).setCompoundDrawablesWithIntrinsicBounds(statusDrawable,null,null,null)
            }else if (orderDetail?.state?.name.equals("Refunded",true)){
                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = getString(R.string.refund_state)
                findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                findViewById<FrameLayout>(R.id.msgLayout).visibility = View.GONE
                findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
                refundProceed()

            }else if (orderDetail?.state?.name.equals("Refund Failed",true)){
                findViewById<TextView>(R.id.statusPaymentOrderHistory).text = getString(R.string.refund_state)
                findViewById<TextView>(R.id.howToPay).visibility = View.GONE
                findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                findViewById<FrameLayout>(R.id.msgLayout).visibility = View.GONE
                findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
                refundRequested()
            }else{
                // INVISIBLE keeps the status row's space in the layout while hiding it.
                findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.INVISIBLE
                if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("UNDELIVERED",true)){
                    findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.undelivered_text)
                    findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                    findViewById<TextView>(R.id.yellowText).visibility = View.GONE
                }else if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("RETURN SOCIOLLA VN",true)){
                    findViewById<TextView>(R.id.statusPaymentOrderHistory).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.statusPaymentOrderHistory).text = resources?.getString(R.string.vn_return_txt)
                    findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
                    findViewById<TextView>(R.id.yellowText).visibility = View.GONE
                }
            }

        }
        // The product rows are cleared first so that calling this again does not duplicate them.
        findViewById<LinearLayout>(R.id.linearProduct).removeAllViews()

        // Egift orders hide the address section and reuse the message area for the egift note.
        if (orderDetail?.order_type.equals("Egift", true)){
            findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.GONE
            findViewById<View>(R.id.view_above_address).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.order_address_layout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.msgLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.refundMsg).text = resources.getString(R.string.egift_msg)
        }

        if(orderDetail?.products != null && !orderDetail?.products!!.isEmpty()) {
            var count = 0
            // count grows only for non-null items. hideLine is set only when the first non-null
            // product is refunded.
            for (item: Product? in orderDetail!!.products) {
                if (item != null) {
                    if (item.is_refunded() && count==0){
                        hideLine=true
                    }
                    count+=1
                    // For mask subscriptions, each product is added along with its free items and
                    // its pack_detail entries, which are shown without price.
                    if (orderDetail?.order_type==resources?.getString(R.string.mask_subscription_txt)){

                        addProduct(item,"mask-subscription")
                        addAllFreeProducts("mask-subscription-free")

                        if (item.pack_detail != null && item.pack_detail.isNotEmpty()){
                            item.pack_detail.forEach {
                                addProduct(it,"normal_with_out_price")
                            }
                        }

                    }else if (item.applied_free_products_voucher_id != null){
                        val freeText = resources.getString(R.string.free_title)
                        addProduct(item, freeText)
                    }else{
                        addProduct(item, "normal")
                    }

                }
            }
        }

        // For orders other than mask subscriptions, free products are added once, after all order
        // products.
        if (orderDetail?.order_type != resources?.getString(R.string.mask_subscription_txt)){
            addAllFreeProducts("free")
        }

        // The same reorder handler runs whatever label the status branches gave the button.
        findViewById<FrameLayout>(R.id.confirmButtonLayout).setOnClickListener {
            onClickReorder(false, enterFrom = EnterFrom.MY_ORDER_DETAIL)
        }

        findViewById<TextView>(R.id.tv_track_order).setOnClickListener {
            // Only the first carrier's link is used, and it opens only when it matches
            // Patterns.WEB_URL.
            val webLink=orderDetail?.shipping?.carrier?.get(0)?.getWebLink()
            if (Patterns.WEB_URL.matcher(webLink).matches()){
                val intent= Intent(Intent.ACTION_VIEW, Uri.parse(webLink))
                startActivity(intent)
            }
        }
        findViewById<TextView>(R.id.tv_view_detail).setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, TrackingStatusActivity::class.java)
            intent.putExtra(TrackingStatusActivity.TRACKING_DATA, orderDetail)
            activityResultLauncher.launch(intent)
        }

        // Tapping the reference code copies it to the clipboard.
        findViewById<TextViewBrandon>(R.id.codeOrderHistory).setOnClickListener {
            Utils.copyTextToClipboard(this,orderDetail?.reference_code)
        }

        findViewById<TextView>(R.id.howToPay).setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, HowToPayActivity::class.java)
            intent.putExtra("orderData", orderDetail)
            startActivity(intent)
        }
        handleEventTracker()

        setOrderProgress()
        MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail)

        setPaymentView()

        // The dialog is built here but not shown. It cannot be dismissed by the user once shown.
        progressDialog = Dialog(this)
                progressDialog?.setContentView(R.layout.progress_dialog)
                progressDialog?.findViewById<ProgressBar>(R.id.progress_bar_progress)?.visibility = View.VISIBLE
                progressDialog?.setCancelable(false)


    }

}
