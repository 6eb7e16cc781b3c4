/*
 * Holds one flash sale as plain data: its products, start and end dates kept as unparsed strings,
 * and mutable status and channel flags that default to false.
 */
package com.belvarel.soco.model.flashsale

import com.belvarel.soco.model.pojo.CategoryPojo

/**
 * Products and category are nullable vars, so readers must handle null and callers may replace
 * them after construction.
 */
data class FlashSalePojo(
        var products: List<FlashSaleProduct>?,
        val start_date: String?,
        val end_date: String?,
        var hasStarted: Boolean = false,
        var is_live: Boolean = false,
        var is_ended: Boolean = false,
        var is_coming_soon: Boolean = false,
        val _id: String?,
        val name: String?,
        val apply_discount_for: String?,
        val tactical_promo_type: String?,

        var is_flashsale : Boolean = false,

        var is_active_in_lulla : Boolean = false,
        var is_active_in_offline_store : Boolean = false,
        var is_active_in_sociolla_vn : Boolean = false,

        var category : CategoryPojo?,
        var selectedPosition : Boolean = false
)
