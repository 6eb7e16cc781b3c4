package com.belvarel.soco.model.payment.orderresponse.banktransfer

/**
 * The latest tracking status of an order and its date; both may be null.
 */
data class LastStatusOrderTrack(
	val status: String?,
	val date: String?
)
