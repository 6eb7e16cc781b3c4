/*
 * Holds one voucher code and runs its deletion on demand; invoking the instance suspends and
 * returns the raw Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import retrofit2.Response

internal class DeleteVoucherRequest(private val voucherCode:String) {

    suspend operator fun invoke(): Response<OnlyDataMeta<Cart>> {
        return CartRequest.deleteVoucher(voucherCode)
    }
}
