/*
 * Maps a virtual-payment edit result onto a Resource in the LiveData. For server errors it tries
 * to recover the typed response from the raw error body, so the error state can still carry
 * payment details.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

internal class EditPaymentVirtualCallback(val mutableData: MutableLiveData<Resource<OnlyData<PaymentResponseNew>>>) : ServerInterface<OnlyData<PaymentResponseNew>> {

    override fun onSuccess(data: OnlyData<PaymentResponseNew>) {
        mutableData.value = Resource.success(data)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        try {
            // Without a body, only the server message is posted.
            if (e.body.isNullOrEmpty()) {
                mutableData.value = Resource.error(e.message, null)
                return
            }
            val data = Gson().fromJson<OnlyData<PaymentResponseNew>>(
                e.body,
                PaymentResponseNewTypeToken().type
            )

            // The status stays error even when parsing succeeds; observers get both the message
            // and the payload.
            mutableData.value = Resource.error(e.message, data)

        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure falls back to the generic message, with no data.
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
