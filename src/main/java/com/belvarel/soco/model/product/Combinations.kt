/*
 * Holds one purchasable variant of a product, read from JSON and passed between Android components
 * as a Parcelable: prices, deductions, stock, flash-sale quotas, pre-order data and per-store
 * flags. Identity rests on _id alone, so collections treat two instances with the same _id as the
 * same variant. The short constructor builds an instance carrying only the ids that still compares
 * equal to a fully populated one.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Combinations (
    var attributes: Attributes?,
    var is_wishlist: Boolean?,
    var images: List<Images>?,
    var reference: String? = "",
    var _id: String? = "",
    var id: String? = "",
    var price: Int? = 0,
    var video_url: String? = "",
    var stock: Long?,
    var deduction_type: String? = "",
    var beauty_points_earned: Int? = 0,
    var price_after_discount: Int? = 0,
    var deduction_amount: Int? = 0,
    var deduction_percentage: Double? = 0.0,
    var isSelected: Boolean = false,
    var stores: List<Stores>?,
    var is_active_in_offline_store: Boolean = false,
    var is_active_in_sociolla: Boolean? = false,
    var is_out_of_stock_sociolla: Boolean = false,
    var is_out_of_stock_sociolla_vn: Boolean = false,
    var is_active_in_review: Boolean? = false,
    var total_price: Int? = 0,
    var is_flashsale: Boolean = false,
    var show_flashsale_pdp: Boolean = false,
    var product_number: String? = "",
    var label: String? = "",
    var variant: String? = "",
    var frame_url: String? = "",
    var is_verified_purchase: Boolean? = false,
    var is_reviewed: Boolean? = false,
    var enabled_in_freebies: Boolean = false,
    var is_pre_order: Boolean? = false,
    var delivery_date: String? = "",
    var product_preorder_rules_id: String? = "",
    var fs_end_date: String? = "",
    var fs_start_date: String? = "",
    val sold_quota: Int = 0,
    val total_quota: Int = 0,
    val max_display_quota: Int = 0,
    var available_for_guest: Boolean? = false,
    val available_quota: Int? = 0,
    var is_red_carpet: Boolean? = false,
    var id_red_carpet: String? = null,
    var value_amount: Int? = 0,
    var value_point: Int? = 0,
    var value_amount_formatted: String? = "",
    var value_amount_original_formatted: String? = "",
    var value_amount_original: String? = "",
    var total_value_amount: Int? = 0,
    var total_value_point: Int? = 0,
    var ean_no: String? = "",
    var tracker_combination_name: String? = "",
    var bpom_reg_no: String? = "",

    @SerializedName("attribute")
    @Expose
    var attribute: Attributes? = null
    ) : Parcelable {

    // Declared outside the primary constructor, so it is not parcelled, not carried over by
    // copy(), and not part of equals, hashCode or toString. After a parcel round trip it is back
    // to false.
    var isClicked: Boolean? = false

    // Passes 31 positional values that line up with the first 31 primary parameters, from
    // attributes through enabled_in_freebies, and every later parameter takes its default.
    // Reordering or inserting primary parameters within that range silently shifts these values.
    // Example: Combinations("abc") gives _id "abc", id "" and stock 0, and equals any Combinations
    // whose _id is "abc".
    constructor(_id: String, id: String = "") : this(
            null, false, null, "", _id, id, 0, "", 0L, "", 0, 0, 0, 0.0,
            false, null, false, false, false, false, false, 0, false, false,
    "", "", "", "", false, false, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check keeps equality symmetric, and a null other also fails here.
        if (javaClass != other?.javaClass) return false

        other as Combinations

        // Only _id is compared, so differing prices, stock or flags do not matter, and two
        // instances whose _id is null are equal.
        if (_id != other._id) return false

        return true
    }

    // Hashes the same single field that equals compares, keeping HashSet and HashMap lookups
    // consistent. A null _id hashes to 0.
    override fun hashCode(): Int {
        return _id?.hashCode() ?: 0
    }

    // Replaces the generated toString with a listing of all primary constructor properties but not
    // isClicked. A property added to the constructor appears here only if it is also added to this
    // string.
    override fun toString(): String {
        return "Combinations(attributes=$attributes, is_wishlist=$is_wishlist, images=$images, reference=$reference, _id=$_id, id=$id, price=$price, video_url=$video_url, stock=$stock, deduction_type=$deduction_type, beauty_points_earned=$beauty_points_earned, price_after_discount=$price_after_discount, deduction_amount=$deduction_amount, deduction_percentage=$deduction_percentage, isSelected=$isSelected, stores=$stores, is_active_in_offline_store=$is_active_in_offline_store, is_active_in_sociolla=$is_active_in_sociolla, is_out_of_stock_sociolla=$is_out_of_stock_sociolla, is_out_of_stock_sociolla_vn=$is_out_of_stock_sociolla_vn, is_active_in_review=$is_active_in_review, total_price=$total_price, is_flashsale=$is_flashsale, show_flashsale_pdp=$show_flashsale_pdp, product_number=$product_number, label=$label, variant=$variant, frame_url=$frame_url, is_verified_purchase=$is_verified_purchase, is_reviewed=$is_reviewed, enabled_in_freebies=$enabled_in_freebies, is_pre_order=$is_pre_order, delivery_date=$delivery_date, product_preorder_rules_id=$product_preorder_rules_id, fs_end_date=$fs_end_date, fs_start_date=$fs_start_date, sold_quota=$sold_quota, total_quota=$total_quota, max_display_quota=$max_display_quota, available_for_guest=$available_for_guest, available_quota=$available_quota, is_red_carpet=$is_red_carpet, id_red_carpet=$id_red_carpet, value_amount=$value_amount, value_point=$value_point, value_amount_formatted=$value_amount_formatted, value_amount_original_formatted=$value_amount_original_formatted, value_amount_original=$value_amount_original, total_value_amount=$total_value_amount, total_value_point=$total_value_point, ean_no=$ean_no, tracker_combination_name=$tracker_combination_name, bpom_reg_no=$bpom_reg_no, attribute=$attribute)"
    }


}
