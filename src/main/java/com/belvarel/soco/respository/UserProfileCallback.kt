/*
 * Turns a user profile response into a Resource on the LiveData supplied at construction, mapping
 * each outcome to success or to an error carrying a user-facing message and no data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.utils.Resource

class UserProfileCallback(private var mutableData: MutableLiveData<Resource<UserPojoNew>>) : ServerInterface<OnlyDataMeta<UserPojoNew>> {
    /**
     * Every ApiError is reported as a missing user, whatever its actual content.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error("User Not Found", null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
        // A result counts as success only when its code equals StatusCode.SUCCESS and data is
        // present; any other code, or missing data, falls back to the generic message.
        if (data.code == StatusCode.SUCCESS && data.data != null) {
            mutableData.value = Resource.success(data.data)
        }else{
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
