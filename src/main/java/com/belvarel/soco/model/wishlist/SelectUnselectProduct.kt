/*
 * Pairs a list of per-product selection flags with one nullable id.
 */
package com.belvarel.soco.model.wishlist

data class SelectUnselectProduct(
    val products: ArrayList<SelectUnselectProductData>,
    val id: String?
)
