package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The city of an address: id, name and code, each possibly null.
 */
@Parcelize
data class City(
    var id: String?,
    var name: String?,
    var code: String? = null
) : Parcelable
