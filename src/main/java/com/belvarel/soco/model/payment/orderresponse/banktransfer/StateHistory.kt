/*
 * Records one status change: the status before and after, when it happened, and who made it.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class StateHistory(
	val _id: String?,
	val created_at: String?,
	val from_status: FromStatus?,
	val status_changed_by: String?,
	val status_changed_by_name: String?,
	val to_status: ToStatus?
)
