/*
 * Holds a nullable cart id and nullable integer totals for discount, payment, products and
 * shipping.
 */
package com.belvarel.soco.model.payment

data class BankPromotionRequest(
    var id_cart: String? = null,
    var total_discount: Int? = null,
    var total_paid: Int? = null,
    var total_product_with_discount: Int? = null,
    var total_product_without_discount: Int? = null,
    var total_shipping: Int? = null
)
