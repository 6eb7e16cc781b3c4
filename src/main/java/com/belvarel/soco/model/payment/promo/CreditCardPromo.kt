package com.belvarel.soco.model.payment.promo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank (credit card) promotion for a cart. discount_type is "amount" or "percentage";
 * total_paid_after_disc is the price with the promotion, additional_total_order how much more the
 * cart needs to reach min_order. When is_eligible is false, reason says why. isChecked marks the
 * promotion the user picked.
 */
@Parcelize
data class CreditCardPromo(
    var id_bank_promotion: String? = null,
    var id_voucher: String? = null,
    var promo_name: String? = null,
    var bank_name: String? = null,
    var logo: String? = null,
    var discount_type: String? = null,
    var discount_value: Int? = null,
    var min_order: Int? = null,
    var total_paid_after_disc: Int? = null,
    var additional_total_order: Int? = null,
    var is_free_shipping: Boolean? = null,
    @get:JvmName("getIsEligible")
    var is_eligible: Boolean = false,
    var reason: String? = null,
    var tnc: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var isChecked: Boolean = false
) : Parcelable {

    fun is_eligible(): Boolean = is_eligible
}
