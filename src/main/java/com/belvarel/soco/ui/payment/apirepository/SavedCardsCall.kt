package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.pojo.OnlyDataList
import rh.r_2

/**
 * Takes no arguments; invoke fetches saved cards via getSavedCards inside a coroutine.
 */
internal class SavedCardsCall {
    /**
     * Get Saved Cards from a coroutine
     */
    suspend operator fun invoke(): r_2<OnlyDataList<CreditCard>> {
        return OrderRequest.getSavedCards()
    }
}
