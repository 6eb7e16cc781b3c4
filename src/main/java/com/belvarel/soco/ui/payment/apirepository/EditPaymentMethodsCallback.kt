/*
 * Publishes an OVO payment edit result to the LiveData as the bare wrapper, with null meaning
 * failure. Error bodies are parsed back into the same wrapper, so observers can still read them.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData

internal class EditPaymentMethodsCallback(val mutableData: MutableLiveData<OnlyData<OvoResponse>>) : ServerInterface<OnlyData<OvoResponse>> {

    override fun onSuccess(data: OnlyData<OvoResponse>) {
        mutableData.value = data
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onCustomError(e: ApiError) {
        try {
            // A missing or empty body leaves nothing to parse.
            if (e.body.isNullOrEmpty()) {
                mutableData.value = null
                return
            }
            // The token keeps the generic type at runtime for Gson.
            val data = Gson().fromJson<OnlyData<OvoResponse>>(
                e.body,
                OvoResponseTypeToken().type
            )

            mutableData.value = data

        } catch (e: Exception) {
            // Malformed JSON is reported as null, like any other failure.
            e.printStackTrace()
            mutableData.value = null
        }
    }

}
