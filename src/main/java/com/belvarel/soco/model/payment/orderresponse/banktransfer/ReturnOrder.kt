package com.belvarel.soco.model.payment.orderresponse.banktransfer

/**
 * The return request of an order: its id and state, each possibly null.
 */
data class ReturnOrder(
	val _id: String?,
	val status: String?
)
