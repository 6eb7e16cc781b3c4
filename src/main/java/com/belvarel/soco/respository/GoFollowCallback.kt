/*
 * Reports the outcome of a follow action to the given LiveData as a Resource, mapping API errors
 * and thrown failures to error states.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class GoFollowCallback(
    val mutableData: MutableLiveData<Resource<OnlyDataList<FollowPojo>>>
) :
    ServerInterface<OnlyDataList<FollowPojo>> {


    override fun onCustomError(e: ApiError) {
        // Assigning value instead of calling postValue means these callbacks must run on the main
        // thread.
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    /**
     * No status code or null check is made here, so any parsed reply counts as success.
     */
    override fun onSuccess(data: OnlyDataList<FollowPojo>) {
        mutableData.value = Resource.success(data)
    }
}
