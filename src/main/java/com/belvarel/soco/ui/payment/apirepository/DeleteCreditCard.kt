/*
 * Suspend wrapper that deletes a stored credit card by id through OrderRequest.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

/**
 * The id is passed through unchecked, and the raw Response is returned.
 */
suspend fun deleteCreditCard(cardId: String): Response<OnlyData<CreditCardDeleteResponse>> =
        OrderRequest.deleteCreditCard(cardId)
