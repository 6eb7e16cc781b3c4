/*
 * Holds an order id, redirect URL, reference code and status.
 */
package com.belvarel.soco.model

data class PaymentResponse(
	val id_order: String,
	val redirect_url: String,
	val reference_code: String,
	val status: String
)
