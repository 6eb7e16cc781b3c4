/*
 * Carries one nullable flag saying whether something is on the wishlist.
 */
package com.belvarel.soco.model.wishlist

data class Data(
    val is_wishlisted: Boolean?
)
