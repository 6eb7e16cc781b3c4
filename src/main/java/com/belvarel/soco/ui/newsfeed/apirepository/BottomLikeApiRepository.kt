/*
 * Loads the users who liked a news feed entry through TimelineRequest, passing the fixed value
 * "10" and the caller's skip, and reports the outcome through LiveData. The LiveData is returned
 * at once, and one of the three callbacks later sets it to a success list or an error message. A
 * shared instance is reached through the lazily read holder object.
 */
package com.belvarel.soco.ui.newsfeed.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.IsLikePojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class BottomLikeApiRepository {
    internal fun getLikeData(newsFeedId: String, skip: String): MutableLiveData<Resource<List<UserPojoNew>>> {
        val mutableData = MutableLiveData<Resource<List<UserPojoNew>>>()

        BaseApplication.doServerCall({
            TimelineRequest.getTimelineUserLikes(newsFeedId, "10", skip)
        }, object : ServerInterface<OnlyDataMeta<List<IsLikePojo>>> {
            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }

            override fun onSuccess(data: OnlyDataMeta<List<IsLikePojo>>) {
                // A response with no data gets the same generic error text as a thrown failure.
                if (data.data != null) {
                    val list = arrayListOf<UserPojoNew>()
                    // The !! requires every like record to carry a user.
                    data.data?.forEach { list.add(it.userPojo!!) }
                    mutableData.value = Resource.success(list)
                } else {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return mutableData
    }

    object HOLDER {
        val INSTANCE = BottomLikeApiRepository()
    }

    companion object {
        /**
         * Singleton instance of BottomLikeApiRepository
         */
        val instanceBottomLikeApiRepository by lazy { HOLDER.INSTANCE }
    }
}
