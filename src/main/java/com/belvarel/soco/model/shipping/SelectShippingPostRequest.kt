/*
 * Request data for choosing shipping: address and cart ids, a shipping type defaulting to
 * "regular", plus an optional pickup date, pickup store and discounted total.
 */
package com.belvarel.soco.model.shipping

import com.belvarel.soco.model.store_pickup.PickupStoreLocation

data class SelectShippingPostRequest(
    val address_id: String?,
    var shipping_type:String? = "regular",
    var pickup_date:String? = null,
    var pick_up_store: PickupStoreLocation.PickupStoreRequest? = null,
    var cart_id:String?,
    var total_amount_after_discount:Int? = null
)
