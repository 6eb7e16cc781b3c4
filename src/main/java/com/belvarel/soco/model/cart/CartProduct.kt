/*
 * Holds one cart line as Gson maps it from JSON through the SerializedName keys, and can be passed
 * between Android components as a Parcelable. Packs and mask subscriptions carry their nested
 * items in lists on the line itself.
 */
package com.belvarel.soco.model.cart

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.CategoriesType
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.PreOrder
import com.belvarel.soco.ui.masksubscription.model.MaskDetailCartPojo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, and detail and isAvailable have no
 * default, so every caller must supply them.
 */
@Parcelize
open class CartProduct(
    @SerializedName("pack_detail")
    var pack_detail: List<CartPackProduct>? = mutableListOf(),
    @SerializedName("mask_detail")
    var maskDetail: ArrayList<MaskDetailCartPojo>? = arrayListOf(),

    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("duration")
    var duration: Int? = 0,
    @SerializedName("combination_id")
    var combination_id: String? = "",
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @SerializedName("detail")
    var detail: Detail?,
    @SerializedName("is_available")
    var isAvailable: Boolean?,
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("classification")
    var classification: String? = "",
    @SerializedName("delivery_date")
    var delivery_date: String? = "",
    @SerializedName("egift_info")
    var egift: Egift? = null,
    @SerializedName("categories")
    var categories: List<CategoriesType>? = mutableListOf(),
    @SerializedName("curated_box_id")
    var curatedBoxId: String? = null,
    @SerializedName("is_same_mask_every_month")
    var is_same_mask_every_month: Boolean? = false,
    @SerializedName("is_pre_order")
    var is_pre_order: Boolean? = false,
    @SerializedName("preorder")
    val preorder: List<PreOrder>? = mutableListOf(),
    @SerializedName("is_dangerous")
    var isDangerous: Boolean? = false,
    @SerializedName("is_applied_free_product")
    var is_applied_free_product: Boolean? = false,
    @SerializedName("url_sociolla")
    var url_sociolla: String? = "",
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("buy_option")
    var buyOption: String? = "",
    @SerializedName("redcarpet_id")
    var redcarpetId: String? = "",
    @SerializedName("special_price_voucher_id")
    var special_price_voucher_id: String? = "",
    @SerializedName("is_special_price")
    var is_special_price: Boolean? = false,

    ) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // Lines are equal when their ids match, even if quantity, combination or selection differ;
        // two null ids also match, and non-CartProduct objects never do.
        return if (other is CartProduct) this.id == other.id else false
    }

    override fun hashCode(): Int {
        // The hash is the id, with null as 0, which keeps it consistent with equals; a null-id
        // line and an id-0 line share a hash without being equal.
        return id ?: 0
    }
}
