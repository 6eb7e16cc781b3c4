/*
 * Turns the result of a collection-detail request into a Resource held by the given LiveData. A
 * reply publishes its unwrapped `data`, and any failure publishes an error with no data. Every
 * path assigns `value`, which is LiveData.setValue, so these methods must be invoked on the main
 * thread.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.utils.Resource

class CollectionDetailCallback(private val mutableData: MutableLiveData<Resource<DetailCollectionData>>) :
    ServerInterface<OnlyData<DetailCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // A no-internet ApiError gets a fixed message. Any other ApiError passes its own message
        // through.
        if (e.code == ApiError.NO_INTERNET) {
            mutableData.value = Resource.error("No internet connection. Please try again.", null)
        } else {
            mutableData.value = Resource.error(e.message, null)
        }
    }

    /**
     * The Throwable is dropped, and observers only see a generic message.
     */
    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<DetailCollectionData>) {
        mutableData.value = Resource.success(data.data)
    }
}
