/*
 * Routes the outcome of a cancel-reason request into one LiveData, so observers see null after
 * either kind of error and the reason list after a success.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CancelResonPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class CancelOrderReasonCallback(private val liveData: MutableLiveData<List<CancelResonPojo>>) : ServerInterface<OnlyDataList<CancelResonPojo>> {
    override fun onError(e: Throwable) {
        liveData.value = null
    }

    override fun onCustomError(e: ApiError) {
        liveData.value = null
    }

    override fun onSuccess(data: OnlyDataList<CancelResonPojo>) {
        // A success without a list leaves the previous value in place.
        if (data.data != null) {
            liveData.value = data.data
        }
    }
}
