/*
 * Wraps a mutable list of Product in one property, and is marked deprecated.
 */
package com.belvarel.soco.model.product

@Deprecated("not in use")
data class NestedlevelProductListing(
    var productListing: ArrayList<Product>
)
