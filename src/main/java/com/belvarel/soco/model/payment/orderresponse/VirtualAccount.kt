/*
 * Pairs a bank value with a virtual account number, used in va_numbers of PaymentResponseNew.
 */
package com.belvarel.soco.model.payment.orderresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualAccount(
    val bank: String? = null,
    val va_number: String? = null
): Parcelable
