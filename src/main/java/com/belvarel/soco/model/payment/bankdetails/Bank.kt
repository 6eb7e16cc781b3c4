package com.belvarel.soco.model.payment.bankdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank of a transfer account. Every field starts null with the empty constructor.
 */
@Parcelize
data class Bank(
    var _id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var logo: String? = null
) : Parcelable
