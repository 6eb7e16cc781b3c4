/*
 * Maps the orders-count response onto a Resource of Int in one LiveData: a success carries the
 * count, and each failure carries a user-facing message instead of data.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.PaymentCount
import com.belvarel.soco.utils.Resource

class OrdersCountCallback(private val liveData: MutableLiveData<Resource<Int>>) :
    ServerInterface<PaymentCount> {
    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        // An ApiError whose code is missing or not NO_INTERNET shows the server message; only
        // NO_INTERNET gets the fixed connection message.
        if (e.code == null || e.code != ApiError.NO_INTERNET) {
            liveData.value = Resource.error(e.message, null)
        } else {
            liveData.value = Resource.error("No internet connection. Please try again.", null)
        }
    }

    override fun onSuccess(data: PaymentCount) {
        // A missing count or a false success flag is reported as the generic error.
        if (data.data != null && data.success) {
            liveData.value = Resource.success(data.data)
        } else {
            liveData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
