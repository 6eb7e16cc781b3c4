/*
 * Forwards a quantity change for a cart item to CartRequest.addCartItem without changing any
 * argument.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.product.Egift

/**
 * Arguments are passed in order, except the last two, which are named. A null isSpecialPrice is
 * passed through as it is.
 */
suspend fun plusMinusCartItemRequest(
    action: String,
    idProduct: Int,
    combinationId: String,
    egift: Egift,
    redCarpetId: String,
    isBeautyExhange: Boolean,
    buyOption: String,
    isSpecialPrice: Boolean?,
    specialPriceVoucherId: String,
) = CartRequest.addCartItem(
    action,
    idProduct,
    combinationId,
    egift,
    redCarpetId,
    isBeautyExhange,
    buyOption,
    isSpecialPrice = isSpecialPrice,
    specialPriceVoucherId = specialPriceVoucherId
)
