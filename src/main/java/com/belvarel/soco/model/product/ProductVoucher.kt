/*
 * Holds a product voucher parsed from JSON by Gson as a Parcelable value: its info, rules, free
 * product types, name, code, expiry and display flags.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.cart.freeshipping.Rules
import kotlinx.parcelize.Parcelize

/**
 * Only the two display flags are non-null; explicit JSON names let camelCase properties such as
 * discountType read snake_case keys.
 */
@Parcelize
data class ProductVoucher(
    @SerializedName("voucher_info")
    val voucher_info: VoucherInfo?,
    @SerializedName("rules")
    val rules: Rules?,
    @SerializedName("free_products_type")
    val freeProductsType: ArrayList<String>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("to_date")
    val to_date: String?,
    @SerializedName("is_display_sociolla")
    val is_display_sociolla: Boolean,
    @SerializedName("is_display_sociolla_vn")
    val is_display_sociolla_vn: Boolean,
    @SerializedName("discount_type")
    val discountType: String?,
    @SerializedName("voucher_type")
    val voucher_type: String?
) : Parcelable
