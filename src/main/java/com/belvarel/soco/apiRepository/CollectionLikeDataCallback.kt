/*
 * Turns the result of a collection like-data request into a Resource<PollingPojo> held by the
 * given LiveData. A reply publishes the unwrapped `data`, and each failure publishes an error with
 * no data. Assigning `value` is LiveData.setValue, so the callbacks must run on the main thread.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class CollectionLikeDataCallback(private val mutableData: MutableLiveData<Resource<PollingPojo>>) :
    ServerInterface<OnlyData<PollingPojo>> {
    override fun onCustomError(e: ApiError) {
        // Only the no-internet code is given a fixed message; the other codes keep the server's
        // message.
        if (e.code == ApiError.NO_INTERNET) {
            mutableData.value = Resource.error("No internet connection. Please try again.", null)
        } else
            mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyData<PollingPojo>) {
        // A reply whose `data` is null is still published as success(null), not as an error.
        mutableData.value = Resource.success(data.data)

    }
}
