/*
 * Turns the outcome of a follow-list server call into a Resource on the LiveData it was given. API
 * errors keep their message, while thrown errors and a missing data list get a fixed message. A
 * present list is posted as a mutable copy.
 */
package com.belvarel.soco.ui.profile.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.utils.Resource

class FetchFollowListCallback constructor(private val mutableData: MutableLiveData<Resource<List<UserPojoNew>?>?>)
    : ServerInterface<OnlyDataMeta<List<UserPojoNew>>> {
    /**
     * Assigning value means these callbacks must run on the main thread.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(onlyDataMeta: OnlyDataMeta<List<UserPojoNew>>) {
        if (onlyDataMeta.data != null) {
            mutableData.value = Resource.success(onlyDataMeta.data?.toMutableList())
        }
        else{
            mutableData.value = Resource.error("Something went wrong, please try again later.",null)
        }
    }

}
