/*
 * Turns card payment retry outcomes into Resource values on the given LiveData. An ApiError keeps
 * the server's message, any other throwable gets a fixed message, and both carry null data.
 * Success wraps the whole OnlyData envelope.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class RetryCcPaymentCallback(private val mutableData: MutableLiveData<Resource<OnlyData<PaymentResponseNew>>>) : ServerInterface<OnlyData<PaymentResponseNew>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<PaymentResponseNew>) {
        mutableData.value = Resource.success(data)
    }
}
