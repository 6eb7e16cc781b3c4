package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The province of an address: id, name and code, each possibly null.
 */
@Parcelize
data class Province(
    var id: String?,
    var name: String?,
    var code: String? = null
) : Parcelable
