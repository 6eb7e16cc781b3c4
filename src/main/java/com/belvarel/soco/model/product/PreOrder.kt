/*
 * Carries a product's pre-order quotas, dates and per-storefront activation flags as a Parcelable
 * value.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Quotas default to 0 and flags to false; every other field must be passed, though null is
 * allowed.
 */
@Parcelize
data class PreOrder(
    var total_quota: Int? = 0,
    var sold_quota: Int? = 0,
    var per_user_quota: Int? = 0,
    val _id: String?,
    val start_date: String?,
    val end_date: String?,
    val product_preorder_rules_id: String?,
    val delivery_date: String?,
    val created_at: String?,
    val updated_at: String?,
    var is_active_in_sociolla: Boolean? = false,
    var is_active_in_lulla: Boolean? = false,
    var is_active_in_sociolla_vn: Boolean? = false
) : Parcelable
