/*
 * Wraps a bank promotions request, built from a promotion body and a payment code, as a
 * suspendable callable.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

internal class BankPromotionsCall(
    private val body: BankPromotionRequest,
    private val paymentCode: String
) {
    /**
     * Get Bank Promotion from a coroutine
     */
    suspend operator fun invoke(): Response<OnlyDataList<CreditCardPromo>> {
        // Both stored values go to OrderRequest on every invoke, so one instance repeats the same
        // request.
        return OrderRequest.getBankPromotions(body, paymentCode)
    }
}
