/*
 * Maps the result of a retry-order request onto a Resource<PaymentResponse> LiveData. On API
 * errors the path depends on paymentType: for "ovo", the error body is parsed for a nested payment
 * message that is shown in place of the generic API message.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class RetryOrderCallback(
    private val liveData: MutableLiveData<Resource<PaymentResponse>>,
    private val paymentType: String
) : ServerInterface<OnlyData<PaymentResponse>> {

    override fun onSuccess(data: OnlyData<PaymentResponse>) {
        liveData.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        if (e.code == ApiError.NO_INTERNET) {
            liveData.value = Resource.error("No internet connection. Please try again.", null)
        } else {
            // Only the exact lowercase value "ovo" triggers body parsing; any other type, or a
            // null or empty body, uses e.message.
            if (paymentType == "ovo" && !e.body.isNullOrEmpty()) {
                val model = object : TypeToken<OnlyData<OvoResponse>>() {}.type
                val onlyData: OnlyData<OvoResponse>? = try {
                    Gson().fromJson(e.body, model)
                } catch (ex: JsonParseException) {
                    null
                }
                // A null anywhere along the chain, or a parse failure, yields an empty key. For
                // example, a body without innerError falls back to e.message instead of posting an
                // empty error.
                val key = onlyData?.data?.innerError?.payment_response?.message ?: ""
                if (key.isNotEmpty()) {
                    liveData.value = Resource.error(key, null)
                } else {
                    liveData.value = Resource.error(e.message, null)
                }
            } else {
                liveData.value = Resource.error(e.message, null)
            }
        }
    }

    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
