/*
 * Suspends while the cart request layer sends the bank-promo delete, and returns the raw Retrofit
 * response so the caller can check its status and body.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.BankPromoDeleteRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import retrofit2.Response

suspend fun deleteBankPromoRequest(bankPromoDeleteRequest: BankPromoDeleteRequest): Response<OnlyDataMeta<Cart>> {
    return CartRequest.deleteBankPromo(bankPromoDeleteRequest)
}
