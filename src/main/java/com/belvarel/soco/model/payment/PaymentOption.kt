package com.belvarel.soco.model.payment

import android.os.Parcelable
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.bankdetails.BankTransfer
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferFlow
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One payment method offered for a cart. When is_eligible is false the cart's vouchers don't
 * apply with it: total_paid is the price to pay instead, and is_remove_voucher/remove_voucher_id
 * say which voucher the order drops. The last three properties are filled in on the phone (the
 * chosen card, the bank-transfer steps, and whether an unpaid order switches its method) and travel
 * with the option between screens.
 */
@Parcelize
data class PaymentOption(
    @SerializedName("_id")
    @get:JvmName("getId")
    var _id: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("phone_no")
    var phone_no: String? = null,
    @SerializedName("is_new")
    var is_new: Boolean? = null,
    @SerializedName("is_active")
    @get:JvmName("getIsActive")
    var is_active: Boolean? = null,
    @SerializedName("promo_info")
    var promo_info: String? = null,
    @SerializedName("is_eligible")
    @get:JvmName("getIsEligible")
    var is_eligible: Boolean? = null,
    @SerializedName("total_paid")
    var total_paid: Int? = null,
    @SerializedName("is_remove_voucher")
    @get:JvmName("getIsRemoveVoucher")
    var is_remove_voucher: Boolean? = null,
    @SerializedName("remove_voucher_id")
    var remove_voucher_id: String? = null,
    @SerializedName("is_eligible_bank_promotion")
    @get:JvmName("getIsEligibleBankPromotion")
    var is_eligible_bank_promotion: Boolean? = null,
    @SerializedName("is_use_bank_promotion")
    var is_use_bank_promotion: Boolean? = null,
    @SerializedName("bank_transfer_list")
    var bank_transfer_list: BankTransfer? = null,
    @set:JvmName("assignPaymentEventCreditCard")
    var paymentEventCreditCard: PaymentEvents? = null,
    @set:JvmName("assignBankTransferFlow")
    var bankTransferFlow: BankTransferFlow? = null,
    @set:JvmName("assignPaymentMethodChanged")
    var isPaymentMethodChanged: Boolean = false
) : Parcelable {

    fun get_id(): String? = _id

    fun is_active(): Boolean? = is_active

    fun is_eligible(): Boolean? = is_eligible

    fun is_remove_voucher(): Boolean? = is_remove_voucher

    fun is_eligible_bank_promotion(): Boolean? = is_eligible_bank_promotion

    fun setPaymentEventCreditCard(paymentEvents: PaymentEvents?) {
        paymentEventCreditCard = paymentEvents
    }

    fun setBankTransferFlow(flow: BankTransferFlow?) {
        bankTransferFlow = flow
    }

    fun setPaymentMethodChanged(changed: Boolean) {
        isPaymentMethodChanged = changed
    }
}
