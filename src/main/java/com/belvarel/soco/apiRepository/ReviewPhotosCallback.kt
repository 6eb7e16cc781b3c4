/*
 * Maps the result of a review-photos request onto the given LiveData as a Resource. On success it
 * keeps the whole list-and-meta wrapper rather than just the list.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.utils.Resource

class ReviewPhotosCallback(private val mutableData:MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>>>)
    : ServerInterface<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>> {
    override fun onSuccess(data: OnlyDataListMeta<UserPhotoData,CodeMessagePojo>) {
        // Only the list is checked here and meta is ignored. A null or empty list yields the Data
        // Empty error, so observers never receive a success with no photos.
        if (!data.data.isNullOrEmpty()) {
            mutableData.value= Resource.success(data)
        } else {
            mutableData.value = Resource.error("Data Empty", null)
        }
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
