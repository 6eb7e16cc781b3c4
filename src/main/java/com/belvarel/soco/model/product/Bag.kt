package com.belvarel.soco.model.product

import com.google.gson.annotations.SerializedName

/**
 * An add-to-bag request: the action ("add"), the product with its combination and quantity, and
 * the flags of the request (pre-order, beauty exchange, confirmation of a warning, e-gift). The
 * user token and guest cart id are filled in just before the request is sent.
 */
class Bag(
    @SerializedName("action")
    var action: String? = null,
    BagProduct: BagProduct? = null,
    @SerializedName("sample")
    var sample: Any? = null
) {
    @SerializedName("product")
    var bagProduct: BagProduct? = BagProduct

    @SerializedName("is_pre_order")
    @set:JvmName("assignPreOrder")
    var preOrder: Boolean = false

    @SerializedName("is_confirm")
    @set:JvmName("assignConfirm")
    var confirm: Boolean = false

    @SerializedName("beauty_xchange")
    var beautyXchange: Boolean = false

    @SerializedName("egift")
    var egift: Egift? = null

    @SerializedName("product_type")
    var productType: String? = null

    @SerializedName("guest_cart_id")
    var guestCartId: String? = null

    @SerializedName("user_token_id")
    var user_token_id: String? = null

    var isConfirm: Boolean
        get() = confirm
        @JvmName("assignIsConfirm")
        set(value) {
            confirm = value
        }

    fun setConfirm(confirm: Boolean) {
        this.confirm = confirm
    }

    fun setPreOrder(preOrder: Boolean) {
        this.preOrder = preOrder
    }
}
