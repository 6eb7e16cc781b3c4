/*
 * Holds a status as an id and a name, either possibly null.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class FromStatus(
	val id: String?,
	val name: String?
)
