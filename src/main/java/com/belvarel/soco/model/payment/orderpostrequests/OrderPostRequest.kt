/*
 * Holds one payment order request as a mutable data class whose properties all accept null, so it
 * can be passed between Android components as a Parcelable. Its fields cover cart and order ids,
 * the payment method with card, bank-account or e-wallet details, promotion and voucher removal
 * flags, tracking and affiliate values, and shipping or store-pickup choices.
 */
package com.belvarel.soco.model.payment.orderpostrequests

import android.os.Parcelable
import com.google.gson.JsonObject
import com.belvarel.soco.model.payment.Sociolla
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize generates the parcel writing and reading for every constructor property; affiliation
 * is marked RawValue, so its JsonObject goes through the generic Parcel value path instead of a
 * generated adapter. Every field defaults to null except source, which defaults to "android", and
 * is_remove_voucher, is_omnichannel, is_payment_method_change and is_sbwe, which default to false.
 */
@Parcelize
data class OrderPostRequest(

        var cart_id: String? = null,

        var payment_method: String? = null,

        var payment_type: String? = null,

        var total_price: Int? = null,

        var id_payment_method: String? = null,

        var id_bank_promotion: String? = null,

        var midtrans_type: String? = null,

        var account_name: String? = null,

        var account_number: String? = null,

        var bank_name: String? = null,

        var sociolla: Sociolla? = null,

        var id_bank_account: String? = null,

        var phone_no: String? = null,

        var shopeepay_type: String? = null,

        var momo_type: String? = null,

        var id_cart: String? = null,

        var id_order: String? = null,

        var card_number: String? = null,

        var card_cvv: String? = null,

        var card_exp_month: String? = null,

        var card_exp_year: String? = null,

        var save_cc: Boolean? = null,

        var save_token_id: String? = null,

        var bank_promotion: CreditCardPromo? = null,

        var source: String? = "android",

        var utm_source: String? = null,
        var utm_medium: String? = null,
        var utm_campaign: String? = null,
        var remove_voucher_id: String? = null,
        var is_remove_voucher: Boolean? = false,
        var affiliate_code  : String? = null,
        var aff_sid         : String? = null,
        var affiliation     : @RawValue JsonObject? = null,
        var shipping_type   : String? =null,
        var is_omnichannel  : Boolean? = false,
        var shipping        : ShippingType? = null,
        var pickup_date     : String? =null,
        var pick_up_store   : PickupStoreLocation? =null,
        var is_payment_method_change : Boolean? = false,
        var is_sbwe         : Boolean? = false,
        var is_remove_bank_promo : Boolean? = null,
        var total_point     : Int? = null

) : Parcelable
