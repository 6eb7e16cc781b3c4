/*
 * Publishes the result of an OVO order call to LiveData. The success body is passed through as is.
 * A server error body is parsed with Gson into the same OnlyData type. A missing body, unparseable
 * JSON or a thrown error all become null.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData

class CreatePaymentOrderCallback(
        private val mutableData: MutableLiveData<OnlyData<OvoResponse>>
) : ServerInterface<OnlyData<OvoResponse>> {
    override fun onCustomError(e: ApiError) {
        try {
            // A null or empty body skips Gson entirely and yields null.
            if (e.body.isNullOrEmpty()) mutableData.value = null
            else {
                // The TypeToken subclass keeps the full generic type so Gson can build the nested
                // OvoResponse.
                val type = object : TypeToken<OnlyData<OvoResponse>>() {}.type
                mutableData.value = Gson().fromJson<OnlyData<OvoResponse>>(e.body, type)
            }
        } catch (e2: Exception) {
            // A parse failure is only printed, and observers see null.
            e2.printStackTrace()
            mutableData.value = null
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<OvoResponse>) {
        mutableData.value = data
    }
}
