package com.belvarel.soco.ui.myshopping.orderDetail

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.belvarel.soco.view.TextViewBrandon

class OrderDetailActivity : AppCompatActivity() {

    private var isInFront: Boolean = false

    private var orderDetail: BankTransferResponse? = null

    private fun setTotalOrderHistoryView() {
        // Checked in order, so a multi-package order shows the parent reference even when it is a
        // freebies or Beauty Xchange order; only the last branch shows a price, with a missing
        // total_paid shown as 0.
        if ((orderDetail?.package_no ?: 0) > 1) {
            findViewById<TextView>(R.id.totalOrderHistory)?.text =
                orderDetail?.parent_order_reference
        } else if (orderDetail?.order_source == resources?.getString(R.string.freebies_order_small)) {
            findViewById<TextView>(R.id.totalOrderHistory)?.text =
                resources?.getString(R.string.free_price)
        } else if (orderDetail != null && orderDetail!!.is_beauty_xchange) {
            configureBeautyXchangeTotalOrderHistoryView()
        } else {
            findViewById<TextView>(R.id.totalOrderHistory)?.text =
                Utils.showPrice((orderDetail?.total_paid ?: 0).toString())
        }
    }


    private fun setUniqueNumberView() {
        // total_paid_app is cut to an Int before the check. The views are only ever made visible
        // here, so they keep their earlier state when there is no positive amount.
        if ((orderDetail?.total_paid_app?.toInt() ?: 0) > 0) {
            findViewById<TextView>(R.id.label_unique_number).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_uniqueNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_uniqueNumber).text =
                Utils.showPriceUniqueNumber(orderDetail?.total_paid_app?.toInt().toString())
        }
    }

    private fun showBankPromoView() {
        val bankPromoData = orderDetail?.voucher_bank_promo
        // Both the promo flag and a positive amount, cut to an Int, are needed before the row is
        // shown.
        if (bankPromoData?.is_bank_promo == true && (bankPromoData.amount?.toInt() ?: 0) > 0) {
            findViewById<TextView>(R.id.label_promo_dis_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_dis_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_dis_code).text =
                Utils.showPriceRpWithDash(bankPromoData.amount.toString())
        }
    }

    private fun showExtraPinBoxView() {
        val extraBagRules = orderDetail?.extra_bag_rules

        if (!extraBagRules.isNullOrEmpty()) {
            // Only the first extra bag rule's fee is shown.
            if (extraBagRules[0].fee != null) {
                findViewById<TextView>(R.id.label_extra_pink_box).visibility = View.VISIBLE
                findViewById<TextView>(R.id.extra_pink_box_fee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.extra_pink_box_fee).text =
                    Utils.showPrice(extraBagRules[0].fee.toString())
            }
        }
    }

    private fun showNormalOrderSubTotalView() {
        val subTotalPrice = when {
            orderDetail?.extra_bag_rules != null && orderDetail?.extra_bag_rules?.isNotEmpty() == true -> {
                // With extra bag rules, the extra charge is taken out only when both values are
                // positive, e.g. 150000 after extra minus 10000 extra charge gives 140000.
                // Otherwise total_amount_after_extra is shown as it is, and may be 0.
                if ((orderDetail?.total_amount_after_extra ?: 0) > 0 && (orderDetail?.total_extra_charge ?: 0) > 0) {
                    (orderDetail?.total_amount_after_extra
                        ?: 0) - (orderDetail?.total_extra_charge ?: 0)
                } else {
                    orderDetail?.total_amount_after_extra ?: 0
                }
            }
            (orderDetail?.price ?: 0) > 0 -> {
                orderDetail?.price ?: 0
            }
            else -> {
                0
            }
        }
        findViewById<TextView>(R.id.subTotal).text =
            Utils.showPrice(subTotalPrice.toString())
        // Clears any compound drawable and its padding from the subtotal view.
        findViewById<TextView>(R.id.subTotal)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.subTotal).compoundDrawablePadding = 0
    }

    private fun showPopUpMessage(
        msg: String?,
        icChecked: Boolean,
        actionClose: Boolean = true
    ) {
        val errorImageId: Int
        if (icChecked) {
            errorImageId = R.drawable.ic_delete_account_success
        } else {
            errorImageId = R.drawable.ic_login_error
        }

        findViewById<View>(R.id.include_error_display)?.isVisible = true
        findViewById<ImageView>(R.id.iv_close).isVisible = actionClose
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<View>(R.id.include_error_display)?.isVisible = false
        }
        // The popup hides itself after 2000 ms, but only while isInFront is true. The close button
        // can still hide it sooner when actionClose is true.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInFront) findViewById<View>(R.id.include_error_display)?.isVisible = false
        }, 2000)
        findViewById<AppCompatImageView>(R.id.errorImage)
            .setImageResource(errorImageId)
        findViewById<TextViewBrandon>(R.id.errorTextMessage)?.apply {
            setLineSpacing(0F, 1.0F)
            typeface = Utils.getFont(this@OrderDetailActivity, R.font.lato_regular_xml)
            text = msg
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPreOrderLabel(orderHistoryPojo: BankTransferResponse?) {
        // Only the first product decides the pre-order label. A null or empty product list leaves
        // the label's visibility unchanged.
        if (orderHistoryPojo?.products?.isNotEmpty() == true) {
            if (orderHistoryPojo.products[0]?.is_pre_order == true
                && orderHistoryPojo.products[0]?.delivery_date != null
                && !orderHistoryPojo.products[0]?.delivery_date.isNullOrEmpty()
            ) {
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).text =
                    resources.getString(R.string.pre_order_date_text1) + " "+Utils.getIndoDateFromTimeStamp(
                        orderHistoryPojo.products[0]?.delivery_date ?: "",
                        false
                    )
            } else {
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).visibility = View.GONE
            }
        }

    }

    private fun showRefundInStorePickUp(orderDetail: BankTransferResponse?) {
        // Runs only for the country ID and partial refunds. Only the "initiated" status enables
        // the refund button, and any unknown status hides it.
        if (BaseApplication.prefHelper.isCountryID() && orderDetail?.is_partial_refund == true) {
            when (orderDetail.refund_request_status) {
                "requested" -> {
                    setRefundButtonStatus(false)
                    refundRequested()
                }
                "initiated" -> {
                    setRefundButtonStatus(true)
                    refundInitiateForReadyToPickup()
                }
                "processed" -> {
                    setRefundButtonStatus(false)
                    refundProceed()
                }
                else -> findViewById<LinearLayout>(R.id.inStoreRefundButton).visibility = View.GONE
            }
        }
    }

    private fun showRefundLabel(orderHistoryPojo: BankTransferResponse?) {
        // True when at least one product has is_refunded exactly false; products with a null flag
        // do not count. If no product qualifies, the "more_full" message is used.
        val isMultipleProducts =
            (orderHistoryPojo?.products?.filter {
                it?.is_refunded == false
            }?.size ?: 0) > 0

        val maafPresnanKamu = if (!isMultipleProducts) {
            resources.getString(R.string.maaf_presnan_kamu_pesnan_desc_more_full)
        } else {
            resources.getString(R.string.maaf_presnan_kamu_pesnan_desc_full)
        }
        val spanText = resources.getString(R.string.span_refund)

        // Find the start and end indices of the words we want to make bold
        val startIndex = maafPresnanKamu.indexOf(spanText)
        val endIndex = startIndex + spanText.length

        // create SpannableStringBuilder and apply StyleSpan to make the words bold
        val spannableStringBuilder = SpannableStringBuilder(maafPresnanKamu)
        // indexOf returns -1 when the message lacks spanText, and then the text is shown with no
        // bold part.
        if (startIndex != -1 && endIndex != -1) {
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // set spannable text in TextView
        findViewById<TextView>(R.id.refundMsg).setText(spannableStringBuilder)
    }

    private fun showSocoPointView() {
        // Both the point count and its discount must be positive, and Beauty Xchange orders never
        // show this row.
        if ((orderDetail?.total_redeem_point ?: 0) > 0 && (orderDetail?.total_redeem_point_discount ?: 0) > 0 && (orderDetail != null && !orderDetail!!.is_beauty_xchange)) {
            findViewById<TextView>(R.id.label_redeem_soco_point).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_redeem_soco_point).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label_redeem_soco_point).text =
                Utils.getRedeemPoints(this, orderDetail?.total_redeem_point ?: 0)
            findViewById<TextView>(R.id.tv_redeem_soco_point).text =
                Utils.showPriceRpWithDash(
                    orderDetail?.total_redeem_point_discount
                        .toString()
                )
        } else {
            findViewById<TextView>(R.id.label_redeem_soco_point).visibility = View.GONE
            findViewById<TextView>(R.id.tv_redeem_soco_point).visibility = View.GONE
        }
    }

    private fun showSubTotalView() {
        if (orderDetail != null && orderDetail!!.is_beauty_xchange) {
            configureBeautyXchangeSubTotalView()
        } else {
            showNormalOrderSubTotalView()
        }
    }

    private fun trackOrder(isFromViewDetail: Boolean) {
        // Nothing opens without an order id.
        if (orderDetail?._id != null) {
            val trackUrl =
                "${orderDetail?.shipping?.tracking_link}${orderDetail?.shipping?.code}"

            TrackingBottomSheet.show(
                this,
                orderDetail?._id!!,
                1010,
                isFromViewDetail,
                trackUrl
            )
        }
    }

    private fun updatePaymentSection(orderSource: String?) {
        // The comparison ignores case, and a null orderSource never matches. The hidden views are
        // not restored here for other sources.
        if (orderSource.equals(
                resources.getString(R.string.freebies_order_small),
                true
            )
        ) {
            findViewById<TextView>(R.id.totalPriceLabel).visibility = View.GONE
            findViewById<TextView>(R.id.totalOrderHistory).visibility = View.GONE
            findViewById<TextView>(R.id.subTotal).visibility = View.GONE
            findViewById<TextView>(R.id.label_subtotal).visibility = View.GONE
            findViewById<TextView>(R.id.paymentMethod).visibility = View.GONE
            findViewById<TextView>(R.id.label_payment_method).visibility = View.GONE
        }
    }
}
