/*
 * Holds quota counts beside discount, rules and voucher parts; every field is nullable, so each
 * needs a null check.
 */
package com.belvarel.soco.model.gwp.products

data class Data(
    val _id: String?,
    val discount_info: DiscountInfo?,
    val rules: Rules?,
    val voucher_info: VoucherInfo?,
    val total_quota: Int?,
    val quota_per_user: Int?,
    val max_free_products: Int?,
    val available_quota: Int?
)
