/*
 * The target status of a change, referenced by StateHistory.to_status.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class ToStatus(
	val id: String?,
	val name: String?
)
