/*
 * Requests one page of a user's photos and hands the outcome back through LiveData. getUserPhotos
 * creates an empty MutableLiveData, starts the server call through BaseApplication.doServerCall
 * and returns at once. The three callbacks then write a success or error Resource into it. Callers
 * should observe the returned object rather than read its value right away.
 */
package com.belvarel.soco.ui.helper.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

/**
 * A single shared instance comes from the companion property, which is built lazily from HOLDER.
 */
class UserPhotosApiRepository {

    object HOLDER {
        val INSTANCE = UserPhotosApiRepository()
    }

    companion object {
        val instanceUserPhotosApiRepository: UserPhotosApiRepository
                by lazy { HOLDER.INSTANCE }
    }

    internal fun getUserPhotos(
                         socoId: String,
                         page: String
                         ): MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>> {
        // The value is set only by the callbacks below, and LiveData's value setter must run on
        // the main thread.
        val mutableData: MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>> =
            MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>>()

        BaseApplication.doServerCall(
            { TimelineRequest.getReviewPhotosAsync(socoId, page , "10") },

            object : ServerInterface<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<UserPhotoData, CodeMessagePojo>) {
                    // A response without data becomes an error with the generic message, so
                    // observers never get a success with null data.
                    if (data.data != null) {
                        mutableData.value = Resource.success(data)
                    } else {
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onCustomError(e: ApiError) {
                    // The server's own error message is passed through to the observer as-is.
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })

        return mutableData
    }
}
