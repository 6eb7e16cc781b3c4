/*
 * Publishes the result of a payment request as the raw wrapped response, and refreshes the cart
 * count only after a success. A null value is the one failure signal, for network errors and for
 * missing, empty or unparseable error bodies.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.pojo.OnlyData

class PaymentCallback(
    private val mutableData: MutableLiveData<OnlyData<PaymentResponse>>,
    private val repository: MyShoppingApiRepository
) : ServerInterface<OnlyData<PaymentResponse>> {
    override fun onSuccess(data: OnlyData<PaymentResponse>) {
        mutableData.value = data
        repository.getCartCount()
    }

    override fun onCustomError(e: ApiError) {
        e.body?.let {
            if (it.isNotEmpty()) {
                // An error body that parses as the same wrapper is published as if it were a
                // normal response, and the return keeps the null below from overwriting it.
                val model = object : TypeToken<OnlyData<PaymentResponse>>() {}.type
                try {
                    mutableData.value = Gson().fromJson<OnlyData<PaymentResponse>>(e.body, model)
                    return
                } catch (ex: JsonParseException) {
                    // Unparseable body falls through to the failure value below.
                }
            }
        }
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }
}
