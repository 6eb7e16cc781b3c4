package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The courier of a carrier; name may be null.
 */
@Parcelize
data class Courier(
	val id: String?,
	val name: String?
) : Parcelable
