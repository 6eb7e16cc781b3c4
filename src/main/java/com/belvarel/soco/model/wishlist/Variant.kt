/*
 * Plain id-and-name pair, the same shape as this package's Size.
 */
package com.belvarel.soco.model.wishlist

data class Variant(
    val id: String?,
    val name: String?
)
