package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import rh.r_2

/**
 * Invokable wrapper; the saved cards come back as a list inside OnlyDataList.
 */
class SaveCreditCardCall(private val body: OrderPostRequest) {
    suspend operator fun invoke(): r_2<OnlyDataList<CreditCard>> {
        return OrderRequest.saveCreditCard(body)
    }
}
