/*
 * Posts a successful orders response straight into the LiveData. Failures only print a stack trace
 * or do nothing, so the LiveData keeps its previous value.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList

internal class OrdersDataCallback(val mutableData: MutableLiveData<OnlyDataList<BankTransferResponse>>) : ServerInterface<OnlyDataList<BankTransferResponse>> {

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onSuccess(data: OnlyDataList<BankTransferResponse>) {
        // Stores the whole wrapper, not just its list.
        mutableData.value = data
    }

    override fun onCustomError(e: ApiError) {

    }

}
