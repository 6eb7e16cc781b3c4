package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The country of an address: id and name, each possibly null.
 */
@Parcelize
data class Country(
    var id: String?,
    var name: String?
) : Parcelable
