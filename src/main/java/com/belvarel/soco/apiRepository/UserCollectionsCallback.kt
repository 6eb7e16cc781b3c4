/*
 * Publishes a user's collections as a Resource on the given LiveData. On success it unwraps
 * OnlyDataList.data, and each failure becomes an error Resource with null data.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.utils.Resource

class UserCollectionsCallback(private val mutableData: MutableLiveData<Resource<List<DetailCollectionData>>>) :
    ServerInterface<OnlyDataList<DetailCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // NO_INTERNET gets a fixed message; any other ApiError code falls through to the message
        // the error already carries.
        when (e.code) {
            ApiError.NO_INTERNET -> mutableData.value =
                Resource.error("No internet connection. Please try again.", null)
            else -> mutableData.value = Resource.error(e.message, null)
        }
    }

    override fun onError(e: Throwable) {
        // Non-API throwables all share one generic message, so the cause is not shown to
        // observers.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyDataList<DetailCollectionData>) {
        mutableData.value = Resource.success(data.data)
    }
}
