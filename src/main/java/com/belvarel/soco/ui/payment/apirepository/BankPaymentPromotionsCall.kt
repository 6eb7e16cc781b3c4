/*
 * Wraps a bank payment promotions request as a suspendable callable whose body is fixed when the
 * object is built.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

internal class BankPaymentPromotionsCall(private val body: BankPromotionRequest) {
    /**
     * Get Bank Payment Promotions from a coroutine
     */
    suspend operator fun invoke(): Response<OnlyDataList<CreditCardPromo>> {
        // The raw Retrofit response is returned without checks; callers inspect its status and
        // body.
        return OrderRequest.getBankPaymentPromotions(body)
    }
}
