/*
 * Wraps an OrderPostRequest for saving a card, and invoking it in a coroutine returns the Retrofit
 * Response holding the card list.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

class SaveCreditCardCall(private val body: OrderPostRequest) {
    suspend operator fun invoke(): Response<OnlyDataList<CreditCard>> {
        return OrderRequest.saveCreditCard(body)
    }
}
