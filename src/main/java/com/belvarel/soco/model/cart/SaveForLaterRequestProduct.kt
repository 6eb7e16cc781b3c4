/*
 * Holds one product's request fields, including an optional list of pack items.
 */
package com.belvarel.soco.model.cart

/**
 * Every field is nullable and mutable; id and quantity default to 0, is_pack to false, the rest to
 * null.
 */
data class SaveForLaterRequestProduct (
    var id : Int? = 0,
    var combination_id : String? = null,
    var quantity : Int? = 0,
    var is_pack : Boolean? = false,
    var buy_option: String? = null,
    var redcarpet_id: String? = null,
    var pack: List<CartPackProduct>? = null
)
