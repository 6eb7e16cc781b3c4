/*
 * Wraps the saved-cards request as a suspendable callable; it takes no input, so each invoke sends
 * the same request.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

internal class SavedCardsCall {
    /**
     * Get Saved Cards from a coroutine
     */
    suspend operator fun invoke(): Response<OnlyDataList<CreditCard>> {
        return OrderRequest.getSavedCards()
    }
}
