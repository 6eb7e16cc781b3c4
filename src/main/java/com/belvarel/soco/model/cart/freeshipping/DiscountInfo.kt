/*
 * Holds a shipping fee discount amount, which is zero when not given.
 */
package com.belvarel.soco.model.cart.freeshipping

data class DiscountInfo(
    val shipping_fee_discount: Int? = 0
)
