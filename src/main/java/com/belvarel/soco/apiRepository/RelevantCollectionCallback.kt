/*
 * Turns the result of a relevant-collections request into a Resource held by the given LiveData. A
 * reply publishes its `data` list, and any failure publishes an error with no data. Assigning
 * `value` is LiveData.setValue, so the callbacks must run on the main thread.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.utils.Resource

class RelevantCollectionCallback(private val mutableData: MutableLiveData<Resource<List<DetailCollectionData>>>) :
    ServerInterface<OnlyDataList<DetailCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // Only the no-internet code gets the fixed message, and any other ApiError keeps its own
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
    override fun onSuccess(data: OnlyDataList<DetailCollectionData>) {
        // The server's list is published unchanged, including when it is null or empty.
        mutableData.value = Resource.success(data.data)

    }
}
