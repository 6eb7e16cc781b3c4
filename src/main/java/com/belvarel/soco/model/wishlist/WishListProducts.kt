/*
 * Wraps WishListUpdateData entries with a mutable action that is null unless set.
 */
package com.belvarel.soco.model.wishlist

data class WishListProducts(
    val products: ArrayList<WishListUpdateData>,
    var action:String? = null
)
