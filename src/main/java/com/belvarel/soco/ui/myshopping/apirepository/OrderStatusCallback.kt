/*
 * Turns the outcome of an order-status request into a Resource on the supplied LiveData, so an
 * observer gets either the bank-transfer response or an error message.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class OrderStatusCallback(
    private val liveData: MutableLiveData<Resource<BankTransferResponse>>
) : ServerInterface<OnlyData<BankTransferResponse>> {
    override fun onSuccess(data: OnlyData<BankTransferResponse>) {
        // A success whose payload is null posts nothing, so observers keep their previous value
        // rather than receiving an empty success.
        data.data?.let {
            liveData.value = Resource.success(it)
        }
    }

    override fun onCustomError(e: ApiError) {
        liveData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        val error = BaseApplication.instance.getString(R.string.message_error_connection)
        liveData.value = Resource.error(error, null)
    }
}
