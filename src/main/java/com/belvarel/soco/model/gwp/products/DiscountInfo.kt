/*
 * Lists applied free products using the separate product-model Product type, not this package's
 * own Product.
 */
package com.belvarel.soco.model.gwp.products

data class DiscountInfo(
    val applied_free_products: List<com.belvarel.soco.model.product.Product>?
)
