/*
 * Posts OVO payment retry outcomes to a nullable LiveData, where null means no usable response. An
 * ApiError with a non-empty body is parsed as the same OnlyData type as a success, so observers
 * can still read its details.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData

class RetryOvoPaymentCallback(private val mutableData: MutableLiveData<OnlyData<OvoResponse>?>) : ServerInterface<OnlyData<OvoResponse>> {

    override fun onCustomError(e: ApiError) {
        if (e.body == null || e.body.isEmpty()) {
            mutableData.value = null
        } else {
            val type = object : com.google.gson.reflect.TypeToken<OnlyData<OvoResponse>>() {}.type
            // Text that Gson cannot map to this type gives null; JsonSyntaxException is a subclass
            // of JsonParseException and is caught here too.
            mutableData.value = try {
                Gson().fromJson<OnlyData<OvoResponse>>(e.body, type)
            } catch (ex: JsonParseException) {
                null
            }
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<OvoResponse>) {
        mutableData.value = data
    }
}
