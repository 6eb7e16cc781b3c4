/*
 * Holds a product id and combination id as strings; every field is mutable and action defaults to
 * null.
 */
package com.belvarel.soco.model.wishlist

data class WishListUpdateData(
    var product_id: String?,
    var product_combination_id: String?,
    var action: String? = null
)
