/*
 * Holds a payment order reply as one record whose fields are all nullable, so it can be passed
 * between Android components through a Parcel. It groups virtual account entries, action entries,
 * payment method details and nested error and response objects.
 */
package com.belvarel.soco.model.payment.orderresponse

import android.os.Parcelable
import com.belvarel.soco.model.payment.orderresponse.banktransfer.PaymentMethod
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.InnerError
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code, so each nested type must itself be
 * parcelable. innerError, errorCode and payment_response have no defaults, so every caller must
 * pass them, even as null.
 */
@Parcelize
data class PaymentResponseNew(
    var order_id: String? = null,
    var id_order: String? = null,
    var redirect_url: String? = null,
    var created_at: String? = null,
    val payment_method: PaymentMethod? = null,
    var va_numbers:List<VirtualAccount>? = null,
    var valid_at: String? = null,
    var gross_amount: String? = null,
    var actions: List<GoPayAction>? = null,
    var permata_va_number:String? = null,
    var payment_code: String? = null,
    var payUrl: String? = null,
    var orderId: String? = null,
    val reference_code: String? = null,
    val innerError: InnerError?,
    val errorCode: String?,
    val total_paid: String? = null,
    var _id: String? = null,
    var payment_response: PaymentResponse?
): Parcelable
