package com.belvarel.soco.model.wishlist

/**
 * Differs from com.belvarel.soco.model.product.Size, which EventCombination uses instead.
 */
data class Size(
    val id: String?,
    val name: String?
)
