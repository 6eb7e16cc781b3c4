/*
 * Turns the outcome of a payment promotions request into a Resource posted to the given LiveData.
 * Each handler sets value directly, so it has to be called on the main thread.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

internal class BankPaymentPromotionsCallback(val mutableData: MutableLiveData<Resource<List<CreditCardPromo>>>) : ServerInterface<OnlyDataList<CreditCardPromo>> {

    override fun onSuccess(data: OnlyDataList<CreditCardPromo>) {
        // Only the inner list is kept; the wrapper is dropped.
        mutableData.value = Resource.success(data.data)
    }

    override fun onError(e: Throwable) {
        // The throwable's detail is discarded and a fixed message is shown instead.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        // The server's message passes through, with no payload.
        mutableData.value = Resource.error(e.message, null)
    }

}
