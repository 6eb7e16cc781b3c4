/*
 * Groups DeleteProductData entries with an id and an action string.
 */
package com.belvarel.soco.model.wishlist

import com.google.gson.annotations.SerializedName

data class SelectedDeleteProduct(
    val products: ArrayList<DeleteProductData>,
    @SerializedName("id")
    val cartId: String?,
    val action:String = "delete"
)
