/*
 * Publishes the result of editing an order's bank-transfer payment to LiveData. A successful body
 * is passed through directly. A server error body is parsed by Gson into the same OnlyData type,
 * so callers read both through one shape. Null stands for every failure that has no usable body.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData

class EditPaymentBankTransferCallback(
    private val mutableData: MutableLiveData<OnlyData<BankTransferResponse>>
) : ServerInterface<OnlyData<BankTransferResponse>> {
    override fun onCustomError(e: ApiError) {
        try {
            // An empty or null error body cannot be parsed, so null is published.
            if (e.body.isNullOrEmpty()) mutableData.value = null
            else {
                // The TypeToken captures OnlyData<BankTransferResponse> at runtime, which erasure
                // would otherwise lose.
                val type = object : TypeToken<OnlyData<BankTransferResponse>>() {}.type
                mutableData.value = Gson().fromJson<OnlyData<BankTransferResponse>>(e.body, type)
            }
        } catch (e2: Exception) {
            // Any parse exception is printed and turned into null.
            e2.printStackTrace()
            mutableData.value = null
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<BankTransferResponse>) {
        mutableData.value = data
    }
}
