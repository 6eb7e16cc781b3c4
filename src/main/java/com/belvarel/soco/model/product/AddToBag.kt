package com.belvarel.soco.model.product

import com.google.gson.annotations.SerializedName

/**
 * The answer to an add-to-bag request: the id of the cart the product went into.
 */
data class AddToBag(
    @SerializedName("cart_id")
    val cartId: String?
)
