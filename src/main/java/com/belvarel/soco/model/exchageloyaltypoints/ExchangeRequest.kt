/*
 * Bundles points, partner id, partner name and phone number into one immutable value.
 */
package com.belvarel.soco.model.exchageloyaltypoints

data class ExchangeRequest(
	private val points: Int?,
	private val partner_id: String?,
	private val partner_name: String?,
	private val phone_no: String?
)
