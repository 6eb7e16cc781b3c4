/*
 * Pairs optional free-shipping rules with optional discount info in one object.
 */
package com.belvarel.soco.model.cart.freeshipping

data class FreeShippingPojo(
    val rules: Rules?,
    val discount_info: DiscountInfo?
)
