/*
 * Marks one product combination as selected or not; only the flag is non-null.
 */
package com.belvarel.soco.model.wishlist

data class SelectUnselectProductData(
    val product_id: Int?,
    val combination_id: String?,
    val is_selected: Boolean
)
