/*
 * Mutable request payload with a cart id, a parent id and products.
 */
package com.belvarel.soco.model.cart

data class SaveForLaterRequest(

        var cart_id: String? = null,
        var parent_id: String? = null,
        var products: List<SaveForLaterRequestProduct>? = null
)
