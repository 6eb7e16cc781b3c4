/*
 * Describes a parcelable flash sale product that extends Product with quota counters and sale
 * status flags, and compares by the inherited id alone.
 */
package com.belvarel.soco.model.flashsale

import android.os.Parcelable

import com.belvarel.soco.model.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlashSaleProduct(
    val _id: String?,
    val slug: String?,
    val sold_quota: Int?,
    val starting_counter: Int = 0,
    val total_quota: Long = 0,
    var hasStarted: Boolean = false,
    var is_live: Boolean = false,
    var is_ended: Boolean = false,
    var is_coming_soon: Boolean = false,


    var from_generic: Boolean = false
) : Parcelable, Product() {
    override fun equals(other: Any?): Boolean {
        // Quotas and flags are ignored, so two copies with one id are equal.
        return other is FlashSaleProduct && id == other.id
    }

    override fun hashCode(): Int {
        // Throws if id is null.
        return super.hashCode() * 31 + id!!
    }

    /**
     * Leaves _id, slug and sold_quota null and other fields at defaults.
     */
    constructor(id: Int) : this(null, null, null) {
        this.id = id
    }
}
