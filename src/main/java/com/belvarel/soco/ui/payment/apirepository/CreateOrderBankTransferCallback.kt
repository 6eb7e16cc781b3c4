/*
 * Maps each outcome of a bank-transfer order call onto one LiveData value. Success publishes the
 * parsed body, and a server error publishes its error body parsed into the same shape. Every other
 * case publishes null.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData

class CreateOrderBankTransferCallback(
    private val mutableData: MutableLiveData<OnlyData<BankTransferResponse>>
) : ServerInterface<OnlyData<BankTransferResponse>> {
    override fun onCustomError(e: ApiError) {
        try {
            // With no error body there is nothing to parse, so observers receive null, just as for
            // a network failure.
            if (e.body.isNullOrEmpty()) mutableData.value = null
            else {
                // The anonymous TypeToken keeps the generic arguments that erasure would drop, so
                // Gson builds a BankTransferResponse inside OnlyData instead of plain maps.
                val type = object : TypeToken<OnlyData<BankTransferResponse>>() {}.type
                mutableData.value = Gson().fromJson<OnlyData<BankTransferResponse>>(e.body, type)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            // Malformed JSON ends in null, so observers cannot tell it apart from an empty error
            // body.
            mutableData.value = null
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    /**
     * Assigning value rather than posting requires these callbacks to run on the main thread.
     */
    override fun onSuccess(data: OnlyData<BankTransferResponse>) {
        mutableData.value = data
    }
}
