/*
 * Applies the same mapping as the unfiltered pick-up store callback to the filtered call. Each
 * ServerInterface outcome becomes one Resource assignment on the supplied LiveData, and error
 * results never carry data.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class PickUpStoreDataFilterCallback(
    private val liveData: MutableLiveData<Resource<List<BankTransferResponse>?>>
) : ServerInterface<OnlyDataList<BankTransferResponse>> {

    override fun onCustomError(e: ApiError) {
        // A NO_INTERNET code gets a fixed message; any other ApiError passes its message through.
        if (e.code != ApiError.NO_INTERNET) {
            liveData.value = Resource.error(
                e.message, null
            )
        } else {
            liveData.value = Resource.error(
                "No internet connection. Please try again.", null
            )
        }
    }
    override fun onError(e: Throwable) {
        liveData.value = Resource.error(
            "Something went wrong, please try again later.", null
        )
    }
    override fun onSuccess(data: OnlyDataList<BankTransferResponse>) {
        // An empty list with success true still counts as success; only a null list or success
        // false becomes the generic error.
        if (data.data != null && data.success) {
            liveData.value = Resource.success(data.data)
        } else {
            liveData.value = Resource.error(
                "Something went wrong, please try again later.", null
            )
        }
    }
}
