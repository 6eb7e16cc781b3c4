package com.belvarel.soco.model.payment.orderresponse.banktransfer

import com.belvarel.soco.model.DistrictPojo

/**
 * The address an order is shipped to. All fields are nullable.
 */
data class DeliveryAddress(
	val contact_person: String?,
	val name: String?,
	val phone: String?,
	val street1: String?,
	val street2: String?,
	val district: DistrictPojo?,
	val city: City?,
	val province: Province?,
	val country: Country?,
	val postal_code: String?
)
