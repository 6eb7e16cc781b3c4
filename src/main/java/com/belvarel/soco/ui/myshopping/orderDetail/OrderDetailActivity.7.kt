package com.belvarel.soco.ui.myshopping.orderDetail

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.ToolbarContent
import java.util.ArrayList

class OrderDetailActivity : AppCompatActivity() {
    var orderDetail: BankTransferResponse? = null
    /**
     * Filled lazily on the first setProgressPickup call and reused afterwards, so the views are
     * looked up only once.
     */
    private val pickUpProgressSteps = ArrayList<PickUpProgressStep>(4)

    /**
     * Views for one pickup progress step. The line is null for the first step, which has no
     * connector before it.
     */
    inner class PickUpProgressStep(val number: TextView, val title: TextView, val line: ImageView? = null)

    private fun setConfirmButtomVisibility() {
        // A null order_source compares as not equal, so the button stays visible.
        if (orderDetail?.order_source.equals("event_microsite")) findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility =
            View.GONE else findViewById<FrameLayout>(R.id.confirmButtonLayout).visibility = View.VISIBLE
    }


    private fun setEarnedPoint() {
        // With null or zero points the views are not touched, so they keep whatever visibility the
        // layout gives them.
        if (orderDetail?.earned_point != null && !(orderDetail?.earned_point == 0)) {
            findViewById<ImageView>(R.id.dashed_view_soco_point).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_earned_point).visibility = View.VISIBLE
            val DATE_TEXT_YOU_WILL_GET = resources.getString(R.string.kamu_akan_mendapatkan)
            val DATE_TEXT_LABEL = resources.getString(R.string.soco_points)
            val dateText = DATE_TEXT_YOU_WILL_GET + " " + orderDetail?.earned_point.toString() + "   " + DATE_TEXT_LABEL + " "
            val img = ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_BOTTOM)

            val DINOT_FONT = Utils.getFont(this, R.font.lato_bold_xml)
            val str: Spannable = SpannableString(dateText)

            // Sample text for a prefix of length 20 and 150 points: index 20 is a space, 21 to 23
            // hold "150" and 24 to 26 are spaces. The icon replaces index 25, the middle of the
            // three spaces.
            str.setSpan(
                img,
                DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 2,
                DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (DINOT_FONT != null) {
                // The bold font covers the points and the first space after them; in the sample
                // that is indices 21 to 24.
                str.setSpan(
                    CustomTypefaceSpan("", DINOT_FONT),
                    DATE_TEXT_YOU_WILL_GET.length + 1,
                    DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            val tvItemVendorCoupon = findViewById<TextView>(R.id.tv_earned_point)
            tvItemVendorCoupon.text = str
        }
    }

    private fun setHowToPayVisiBileGone() {
        if (orderDetail?.order_source.equals("event_microsite")) findViewById<TextView>(R.id.howToPay).visibility =
            View.GONE else findViewById<TextView>(R.id.howToPay).visibility = View.VISIBLE
    }

    //order progress visibility
    private fun setOrderProgress() {
        if (orderDetail?.is_omnichannel() == true) {
            findViewById<View>(R.id.storePickupProgressLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.getDirection).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutOrderPickupInfo).visibility = View.GONE
            val pickupDate = Utils.getDateFromTimeStampCustom(orderDetail?.shipping?.pickup_date, "dd-MM-yyyy", 14)
            findViewById<TextView>(R.id.orderPickupInfo).text =
                if (BaseApplication.prefHelper.isCountryVN()) HtmlCompat.fromHtml(getString(R.string.yay_pesananmu_siap_diambil_di_vn),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                else {
                    // Event orders use the server's self_pick_up_message. When that message is
                    // null the text is set to null.
                    if (orderDetail?.order_source.equals("event_microsite")) orderDetail?.let {
                        orderDetail?.self_pick_up_message?.let {
                            getDateText(it, pickupDate)
                        }
                    } else HtmlCompat.fromHtml(getString(R.string.yay_pesananmu_siap_diambil_di_,
                        "<b>" + pickupDate + "</b>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            findViewById<TextView>(R.id.deliveryAddressLabel).setText(R.string.pickup_store)
            findViewById<TextView>(R.id.deliveryAddress).text = orderDetail?.shipping?.pick_up_store?.address?.trim() ?: ""
            findViewById<TextView>(R.id.getDirection).setOnClickListener {
                val gmmIntentUri: Uri =
                    Uri.parse("google.navigation:q=" + orderDetail?.shipping?.pick_up_store?.latitude + "," + orderDetail?.shipping?.pick_up_store?.longitude)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // This limits the intent to Google Maps. If Maps is not installed, startActivity
                // throws and the tap does nothing.
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(mapIntent)
                } catch (ex: Exception) {
                }
            }

            // State names are matched case-insensitively. Any other state hides the whole progress
            // layout.
            if (orderDetail?.soco_state.equals("Order in progress", true)) setProgressPickup(1)
            else if (orderDetail?.soco_state.equals("Ready to Pickup", true)) {
                setProgressPickup(2)
                // The pickup info block was hidden above and is shown again only while the order
                // is ready to pick up.
                findViewById<ConstraintLayout>(R.id.layoutOrderPickupInfo).visibility = View.VISIBLE
            } else if (orderDetail?.soco_state.equals("Delivered", true)) setProgressPickup(3)
            else findViewById<View>(R.id.storePickupProgressLayout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.storePickupProgressLayout).visibility = View.GONE
            findViewById<TextView>(R.id.getDirection).visibility = View.GONE
        }
    }

    private fun setPaymentView() {
        setTotalOrderHistoryView()
        showSubTotalView()
        setShippingFess(orderDetail?.total_shipping)
        showSocoPointView()
        showBankPromoView()
        showExtraPinBoxView()
        setUniqueNumberView()
        orderDetail?.let {
            val voucher = orderDetail?.voucher_applied
            val discountAmount = voucher?.amount
            // The voucher row is shown only for a positive discount. Otherwise the plain shipping
            // total stays.
            if (voucher != null && discountAmount != null && discountAmount > 0) {
                findViewById<TextView>(R.id.label_promo_applied).visibility = View.VISIBLE
                // The last two characters are masked, so "SAVE10" is shown as "SAVEXX".
                val code = voucher.code.toString().dropLast(2) + "XX"
                findViewById<TextView>(R.id.label_promo_applied).text = resources.getString(R.string.promo_codes, code)
                findViewById<TextView>(R.id.tv_promo_applied).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_promo_applied).text = Utils.showPriceRpWithDash(discountAmount.toString())
                // This overwrites the total_shipping value set above, so it has to run after
                // setShippingFess(total_shipping).
                setShippingFess(orderDetail?.total_original_shipping)
            }
        }
    }




    /**
     * Steps 1 to 3 highlight that many steps from the start, and the rest are faded. Step 0 would
     * fade every step.
     */
    private fun setProgressPickup(step: Int) {
        if (pickUpProgressSteps.isEmpty()) {
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage1),
                findViewById(R.id.orderProgressStepTitle1)))
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage3),
                findViewById(R.id.orderProgressStepTitle3),
                findViewById(R.id.orderProgressStepLine2)))
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage4),
                findViewById(R.id.orderProgressStepTitle4),
                findViewById(R.id.orderProgressStepLine3)))
        }
        pickUpProgressSteps.forEachIndexed { index, pickUpProgressStep ->
            if (step >= index + 1) {
                pickUpProgressStep.number.setTextColor(ContextCompat.getColor(this, R.color.white))
                pickUpProgressStep.number.setBackgroundResource(R.drawable.order_detail_progress_circle_select)
                pickUpProgressStep.title.setTextColor(ContextCompat.getColor(this, R.color.black))
                pickUpProgressStep.line?.setBackgroundResource(R.drawable.order_detail_progress_line)
            } else {
                pickUpProgressStep.number.setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                pickUpProgressStep.number.setBackgroundResource(R.drawable.order_detail_progress_circle_unselect)
                pickUpProgressStep.title.setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                pickUpProgressStep.line?.setBackgroundResource(R.drawable.order_detail_progress_line_fade)
            }
        }
    }

    private fun setRefundButtonStatus(isShowRefundText: Boolean = false) {
        if (isShowRefundText) {
            findViewById<LinearLayout>(R.id.inStoreRefundButton).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.inStoreRefundButton).background =
                ContextCompat.getDrawable(this, R.drawable.background_round_red_corder)
            findViewById<TextView>(R.id.inStoreRefundButtonText).text = getString(R.string.refund)
            findViewById<TextView>(R.id.inStoreRefundButtonText).setTextColor(ContextCompat.getColor(this, R.color.white))
        } else findViewById<LinearLayout>(R.id.inStoreRefundButton).visibility = View.GONE
        // The listener is attached even when the button is hidden. It acts only while the label
        // reads the refund text.
        findViewById<LinearLayout>(R.id.inStoreRefundButton).setOnClickListener {
            if (findViewById<TextView>(R.id.inStoreRefundButtonText).text == getString(R.string.refund)) clickRefundButton()
        }
    }

    private fun setShippingFess(amount: Int?) {
        // A null, zero or negative amount is shown as free.
        if ((amount ?: 0) > 0) findViewById<TextView>(R.id.shippingFees).text =
            Utils.showPrice(amount.toString()) else findViewById<TextView>(R.id.shippingFees).text = getString(R.string.free)
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.detail_order))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        // Records this screen under the name "Order Detail".
        BaseApplication.screenTracker("Order Detail")
    }


}
