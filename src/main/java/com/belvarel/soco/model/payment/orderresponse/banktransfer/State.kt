/*
 * Holds an id and a name; only the name can be reassigned.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class State(
	val _id: String?,
	var name: String?
)
