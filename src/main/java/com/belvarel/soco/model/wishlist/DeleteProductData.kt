/*
 * One entry in SelectedDeleteProduct's products list; every field is nullable.
 */
package com.belvarel.soco.model.wishlist

data class DeleteProductData(
    val id: Int?,
    val combination_id: String?,
    val quantity: Int?
)
