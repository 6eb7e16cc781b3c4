package com.belvarel.soco.ui.myshopping.orderDetail

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentConfirmActivity
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.belvarel.soco.ui.payment.fragment.HowToPayBankTransferDialog
import com.belvarel.soco.ui.payment.fragment.HowToPayGoPayOvoDialog
import com.belvarel.soco.ui.payment.fragment.HowToPayIndomaretDialog
import com.belvarel.soco.utils.ResponseStatus

class OrderDetailActivity : AppCompatActivity() {

    private var orderDetail: BankTransferResponse? = null

    private val shoppingRepo = MyShoppingApiRepository.getInstanceMyShoppingApiRepository()

    // The confirm button's label decides which action it performs
    private fun handleClickOfConfirmButton() {
        // The button's action is chosen by comparing its current label with string resources, so
        // the code that sets the label must use these same resources. A label that matches none of
        // them does nothing.
        if (findViewById<TextView>(R.id.confirmButtonText).text == resources?.getString(R.string.confirm_payment)) {
            PaymentConfirmActivity.start(this, Gson().toJson(orderDetail))
        } else if (findViewById<TextView>(R.id.confirmButtonText).text == resources?.getString(R.string.track_order)
            || findViewById<TextView>(R.id.confirmButtonText).text == getString(R.string.track_return)
        ) {
            if (orderDetail?._id != null) {
                // The link is the shipping tracking_link followed directly by the shipping code.
                val trackingLink = orderDetail?.shipping?.tracking_link + orderDetail?.shipping?.code
                TrackingBottomSheet.show(this, orderDetail!!._id!!, 1010, trackingLink)
            }
        } else if (findViewById<TextView>(R.id.confirmButtonText).text == resources?.getString(R.string.reorder)) {
            if (orderDetail?.cart_id != null) {
                reOrder(orderDetail!!.cart_id)
            }
            // The reorder event is sent whether or not a cart id exists.
            MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail, "reorder")
        } else if (findViewById<TextView>(R.id.confirmButtonText).text == resources?.getString(R.string.retry)) {
            if (orderDetail != null) {
                retryOrder(orderDetail!!)
            }
        } else if (findViewById<TextView>(R.id.confirmButtonText).text == getString(R.string.refund_state)) {
            MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail, "refund")
            clickRefundButton()
        }
    }

    // Shows the payment instructions matching the payment method, or cancels the order
    private fun handleClickOfHowToPay() {
        val socoState = orderDetail?.soco_state
        val code = orderDetail?.payment_method?.code
        // The state is compared case-insensitively with a fixed English literal, not with a
        // resource.
        if (socoState != null && socoState.equals("Waiting Payment", true)) {
            if (code.equals(resources?.getString(R.string.bank_transfer_title), true)
                || code.equals(resources?.getString(R.string.bca_virtual_account_title), true)
                || code.equals(resources?.getString(R.string.permata_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.bri_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.bni_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.mandiri_virtual_account_title), true)
            ) {
                // code cannot be null here because it just matched one of the resource strings.
                HowToPayBankTransferDialog.show(this, code!!, Gson().toJson(orderDetail))
            } else if (code.equals(resources?.getString(R.string.gopay_title), true)) {
                // GoPay here and OVO in the cancelled branch both pass 2.
                HowToPayGoPayOvoDialog.show(this, 2, Gson().toJson(orderDetail))
            } else if (code.equals(resources?.getString(R.string.indomaret_txt), true)) {
                HowToPayIndomaretDialog.show(this, Gson().toJson(orderDetail))
            } else if (orderDetail != null && orderDetail?.can_cancel_order == true
                && findViewById<TextView>(R.id.howToPay).text == getString(R.string.cancel_oder)
            ) {
                cancelButtonHandle()
            }
        } else if (socoState.equals(resources?.getString(R.string.cancelled), true)) {
            if (code.equals(resources?.getString(R.string.ovo_title), true)) {
                HowToPayGoPayOvoDialog.show(this, 2, Gson().toJson(orderDetail))
            }
        } else if (orderDetail != null && orderDetail?.can_cancel_order == true
            && findViewById<TextView>(R.id.howToPay).text == getString(R.string.cancel_oder)
        ) {
            cancelButtonHandle()
        }
    }

    private fun handleEventTracker() {
        orderDetail?.let {
            EventTracker.SetUserAttributes.setPurchaseHistory(it)
            FaceBookEvents.FaceBookAttributes.fbsetPurchaseHistory(orderDetail)
        }
    }

    /**
     * Nothing is requested without an id. The popup appears only on success with earned points,
     * and the result is observed for this activity's lifecycle.
     */
    fun hitConfirmAPiOfPackage(orderDetail: BankTransferResponse?) {
        orderDetail?._id?.let {
            shoppingRepo.orderStatus(it).observe(this) { resource ->
                if (resource?.status == ResponseStatus.SUCCESS && resource.data?.earned_point != null) {
                    packagePopUpDialog(resource.data!!.earned_point!!)
                }
            }
        }
    }

}
