package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import rh.r_2

internal class DeleteVoucherRequest(private val voucherCode:String) {

    /**
     * Each instance is bound to one voucher code, so build a new one for every removal.
     */
    suspend operator fun invoke(): r_2<OnlyDataMeta<Cart>> {
        return CartRequest.deleteVoucher(voucherCode)
    }
}
