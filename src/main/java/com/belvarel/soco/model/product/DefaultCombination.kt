/*
 * A Parcelable holder for one product variant's data, covering price and deduction values, stock,
 * stores, flash-sale quota and dates, and pre-order details. Its only behaviour is converting
 * itself into a Combinations object, exposed both as a function and as a property that delegates
 * to it. Each conversion reads the current field values, so callers see whatever was last assigned
 * to the mutable fields.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so only constructor
 * properties are written to and read from a Parcel. A derived property such as combination is not
 * stored.
 */
@Parcelize
data class DefaultCombination(
    var attributes: Attributes?,
    var is_wishlist: Boolean?,
    var images: ArrayList<Images?>?,
    var reference: String?,
    var price: Int?,
    var video_url: String?,
    var _id: String?,
    var stock: Long?,
    var deduction_type: String?,
    var beauty_points_earned: Int?,
    var price_after_discount: Int?,
    var deduction_amount: Int?,
    var deduction_percentage: Double?,
    var stores: List<Stores>?,
    var is_active_in_offline_store: Boolean = false,
    var enabled_in_freebies: Boolean = false,
    var is_limited: Boolean?,
    var frame_url: String? = "",
    var saving: String?,
    var total_masks: Int,
    var is_active_in_sociolla: Boolean? = false,

    var is_out_of_stock_sociolla: Boolean = false,
    var price_after_discount_format: String? = null,
    var is_pre_order: Boolean? = false,
    var delivery_date: String? = "",
    var product_preorder_rules_id: String? = "",
    var is_verified_purchase: Boolean = false,
    var fs_end_date: String? = "",
    var fs_start_date: String? = "",
    val sold_quota: Int = 0,
    val total_quota: Int = 0,
    val max_display_quota: Int = 0,
    var is_flashsale: Boolean = false,
    var show_flashsale_pdp: Boolean = false,
    var available_for_guest: Boolean? = false,
    var ean_no: String? = "",
    var tracker_combination_name: String? = ""
) : Parcelable{

    /**
     * The Combinations that getCombination() builds, read as a property.
     */
    val combination: Combinations
        /**
         * The JvmName is needed because this property's default JVM getter would be named
         * getCombination(), which clashes with the function below. Each read builds a new object
         * rather than caching one.
         */
        @JvmName("combinationProperty") get() = getCombination()

    /**
     * Builds a new Combinations on every call. isSelected is always false here, and
     * enabled_in_freebies is not carried over. Fields such as is_limited, saving, total_masks and
     * tracker_combination_name are not carried over.
     */
    fun getCombination(): Combinations{
        // Arguments are positional up to isSelected and partly positional after it, so their order
        // must match the Combinations constructor. filterNotNull returns a new list without null
        // entries: a list of [a, null, b] becomes [a, b], and a null images list stays null.
        return Combinations(
                this.attributes,
                this.is_wishlist,
                this.images?.filterNotNull(),
                this.reference,
                this._id,
                "",
                this.price,
                this.video_url,
                this.stock,
                this.deduction_type,
                this.beauty_points_earned,
                this.price_after_discount,
                this.deduction_amount,
                this.deduction_percentage,
                isSelected = false,
                this.stores,
                is_active_in_offline_store = this.is_active_in_offline_store,
                this.is_active_in_sociolla,
                is_flashsale = this.is_flashsale,
                show_flashsale_pdp = this.show_flashsale_pdp,
                is_pre_order = this.is_pre_order,
                delivery_date = this.delivery_date,
                fs_end_date = this.fs_end_date,
                fs_start_date = this.fs_start_date,
                sold_quota = this.sold_quota,
                total_quota = this.total_quota,
                max_display_quota = this.max_display_quota,
                available_for_guest = this.available_for_guest,
                ean_no = this.ean_no

        )
    }
}
