/*
 * Describes one cart action as an event object, where eventId holds one of the companion codes and
 * the other fields carry that action's data. The secondary constructors are chosen by argument
 * types. Each fills only its own payload fields and passes null for the rest.
 */
package com.belvarel.soco.model.cart

import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.eventbus.NumberPickerPojo
import com.belvarel.soco.model.product.Product

data class CartEvent (
    val eventId: Int,
    val cartProduct: CartProduct?,
    val numberPicker: NumberPickerPojo?,
    val beautyPoints: Int?,
    val voucherCode: String?,
    val extraBagRequest: PinkBoxPostRequest?,
    val productCheckBoxChecked: Boolean?,
    val product: Product? = null,
    val action: String? = null,
) {
    constructor(eventId: Int): this(eventId, null,null, null, null, null, null, null, null)
    /**
     * Sets both the number picker result and the cart product it belongs to, unlike the
     * single-payload constructors.
     */
    constructor(eventId: Int, numberPicker: NumberPickerPojo, cartProduct: CartProduct?) : this(eventId, cartProduct,numberPicker,null,null, null, null, null, null)

    constructor(eventId: Int,cartProduct: CartProduct?) : this(eventId, cartProduct,null,null,null, null, null, null, null)

    /**
     * The constructors here and the two below differ only in the type of the second argument, so
     * passing an Int, a String or a Boolean decides which field is filled.
     */
    constructor(eventId: Int,beautyPoints: Int) : this(eventId, null,null,beautyPoints,null, null, null, null, null)

    constructor(eventId: Int,voucherCode: String) : this(eventId,null,null,null,voucherCode, null, null, null, null)

    constructor(eventId: Int,request: PinkBoxPostRequest) : this(eventId,null,null,null,null, request, null, null, null)

    constructor(eventId: Int,productCheckBoxChecked: Boolean) : this(eventId,null,null,null,null, null, productCheckBoxChecked, null, null)

    // the bank promotion ids are accepted but not stored
    constructor(eventId: Int,voucherCode: String?,id_bank_promotion: String?,voucher_id: String?) : this(eventId,null,null,null,voucherCode, null, null, null, null)

    /**
     * Sets productCheckBoxChecked to false rather than null, alongside the product and action.
     */
    constructor(eventId: Int,product: Product,action: String?) : this(eventId,null,null,null,null, null, false, product, action)

    /**
     * All thirteen codes are distinct, and every code but SELECT_PRODUCT_COLLECTION falls within
     * 9012 to 9028.
     */
    companion object {
        const val REDEEM_BEAUTY_POINTS = 9014
        const val TOGGLE_EXTRA_BAGS = 9018
        const val SET_BEAUTY_POINTS = 9025
        const val ADD_VOUCHER_DIALOG = 9024
        const val DELETE_PRODUCT = 9012
        const val ADD_REMOVE_PRODUCT = 9013
        const val DELETE_OOS_PRODUCT = 9021
        const val COACH_MARK_VISITED = 9019
        const val PRODUCT_CHECK_BOX = 9020
        const val RELOAD_CART = 9022
        const val DELETE_DANGEROUS_PRODUCT = 9027
        const val DELETE_ALL_OOS_PRODUCT_VN = 9028

        const val SELECT_PRODUCT_COLLECTION = 10111
    }
}
