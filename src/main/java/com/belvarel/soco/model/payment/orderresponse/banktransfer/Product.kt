/*
 * Holds one product line of a bank-transfer order response as a plain value with no logic of its
 * own; nearly every property is nullable, so any of them may be absent.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.wishlist.EventCombination

/**
 * pack_detail nests further Product values, so a pack can carry its items recursively. Only
 * total_point, is_pre_order and is_refunded are non-null (defaults 0, false, false);
 * my_sociolla_sql_id, discount_from_voucher and unit_price default to 0 but may be null. equals,
 * hashCode and copy cover every constructor property, var ones included, so changing a var changes
 * the hash.
 */
data class Product(
    val _id: String?,
    val brand: Brand?,
    val id: Int?,
    val images: List<Image>?,
    val is_reviewed: Boolean?,
    val is_active_in_review: Boolean?,
    var is_active_in_sociolla: Boolean?,
    val name: String?,
    val curated_name: String?,
    val classification: String?,
    val pack_detail: List<Product>?,
    val price: Int?,
    val unit_price_after_discount: Int?,
    val price_after_discount: Int?,
    val quantity: Int?,
    val duration: Int?,
    val image: String?,
    val product_id: String?,
    val buy_option: String?,
    val total_point: Int = 0,
    val redcarpet_id: String?,
    var my_sociolla_sql_id: Int? = 0,
    val combination: EventCombination?,
    val egift_info: Egift?,
    val is_applied_free_product: Boolean?,
    val applied_free_products_voucher_id: String?,
    var is_pre_order: Boolean = false,
    var is_refunded: Boolean = false,
    val refunded_amount: Int?,
    val refunded_quantity: Int?,
    var delivery_date : String?,
    var ean_no : String?,
    var reference_code: String?,
    var combination_id: String?,
    var id_voucher : String?,
    var discount_from_voucher : Int? = 0,
    var unit_price : Int? = 0,
    var product_price_rule_name : String?,
    var product_price_rule_id : String?,
    val category_parent: String?,
    val category_child: String?,
    val category_grandchild: String?,
    var combination_name: String?
)
