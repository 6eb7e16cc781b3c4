package com.belvarel.soco.model.payment.orderresponse.banktransfer

import com.google.gson.annotations.SerializedName

/**
 * The store an order is picked up from. The JSON key "id" maps to idServer.
 */
data class PickUpStore(
	@SerializedName("id")
	val idServer: String?,
	val name: String?,
	val address: String?,
	val latitude: String?,
	val longitude: String?
)
