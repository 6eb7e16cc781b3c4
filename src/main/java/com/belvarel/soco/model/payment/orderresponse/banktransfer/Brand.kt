package com.belvarel.soco.model.payment.orderresponse.banktransfer

/**
 * The brand of an ordered product; id and name may be null.
 */
data class Brand(
	val id: String?,
	val name: String?
)
