package com.belvarel.soco.model.payment.orderresponse.banktransfer

/**
 * One product image of an order; url may be null.
 */
data class Image(
	val url: String?,
	val is_cover: Boolean?
)
