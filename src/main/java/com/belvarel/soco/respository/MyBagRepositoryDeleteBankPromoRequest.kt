package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.BankPromoDeleteRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import rh.r_2

/**
 * Suspends until CartRequest.deleteBankPromo returns and hands its result back unchanged.
 */
suspend fun deleteBankPromoRequest(bankPromoDeleteRequest: BankPromoDeleteRequest): r_2<OnlyDataMeta<Cart>> {
    return CartRequest.deleteBankPromo(bankPromoDeleteRequest)
}
