/*
 * Carries the shipping details of an order response, including carriers, delivery address and
 * pick-up store; every field is nullable.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class Shipping(
	val can_track_order: Boolean?,
	val carrier: List<Carrier>?,
	val delivery_address: DeliveryAddress?,
	val pick_up_store: PickUpStore?,
	val delivery_type: String?,
	val pickup_date: String?,
	val code: String?,
	val id: String?,
	val tracking_link: String?
)
