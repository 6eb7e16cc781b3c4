/*
 * Publishes the available-store list, or an error message, to the given LiveData as a Resource.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.utils.Resource

class StoreNameListCallback(private val liveData: MutableLiveData<Resource<List<AvailableStoreListResponse>>>)
    : ServerInterface<OnlyDataList<AvailableStoreListResponse>> {
    override fun onSuccess(data: OnlyDataList<AvailableStoreListResponse>) {

        // There is no meta or emptiness check, so whatever data holds is posted as success,
        // including null or an empty list.
        liveData.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        // A no-internet ApiError gets its own fixed message, while any other code passes the
        // error's own message through.
        if (e.code==ApiError.NO_INTERNET)
            liveData.value = Resource.error("No internet connection. Please try again.", null)
        else
            liveData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
