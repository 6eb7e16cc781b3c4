/*
 * Reports the point-limit lookup as a nullable Resource<Int> on mutableData, with null meaning
 * that no limit is available.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class HitPointLimitApiCallback(val mutableData: MutableLiveData<Resource<Int>?>) :
    ServerInterface<OnlyData<Int>> {
    override fun onCustomError(e: ApiError) {
        // Errors publish null instead of an error Resource, so observers cannot tell a failure
        // apart from a missing value.
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<Int>) {
        // A success whose data field is null also publishes null.
        mutableData.value = data.data?.let { Resource.success(it) }
    }
}
