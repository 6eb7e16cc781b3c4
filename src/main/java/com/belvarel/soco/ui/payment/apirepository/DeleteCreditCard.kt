package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

/**
 * Passes cardId to OrderRequest.deleteCreditCard unchanged.
 */
suspend fun deleteCreditCard(cardId: String): r_2<OnlyData<CreditCardDeleteResponse>> =
        OrderRequest.deleteCreditCard(cardId)
