/*
 * Delivers wishlist collection data to the LiveData it wraps. It has three outcomes: a fixed
 * no-internet message, the server's error message, or a success holding the unwrapped list.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class WishListCollectionCallback(private val mutableData: MutableLiveData<Resource<List<CollectionData>>>) :
    ServerInterface<OnlyDataList<CollectionData>> {
    override fun onCustomError(e: ApiError) {
        when (e.code) {
            ApiError.NO_INTERNET -> mutableData.value =
                Resource.error("No internet connection. Please try again.", null)
            else -> mutableData.value = Resource.error(e.message, null)
        }
    }

    /**
     * Exceptions outside ApiError are not inspected; each one yields the same generic error with
     * null data.
     */
    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyDataList<CollectionData>) {
        // Observers receive data.data, the bare list without its OnlyDataList wrapper, passed on
        // as it is.
        mutableData.value = Resource.success(data.data)
    }

}
