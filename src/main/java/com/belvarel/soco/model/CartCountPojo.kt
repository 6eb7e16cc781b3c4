package com.belvarel.soco.model

/**
 * The number of items in the user's cart.
 */
data class CartCountPojo(
    val count: Int? = null
)
