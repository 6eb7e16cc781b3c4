/*
 * Describes a voucher payment rule by two id fields and a name.
 */
package com.belvarel.soco.model.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put in a Bundle.
 */
@Parcelize
data class VoucherPaymentRule(
    val _id: String?,
    val id: String?,
    val name: String?
) : Parcelable
