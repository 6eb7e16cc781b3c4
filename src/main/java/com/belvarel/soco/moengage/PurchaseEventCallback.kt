/*
 * Turns the purchase-event call's result into Resource updates on the given LiveData. Whoever
 * observes that LiveData receives success with Sessions, or an error message with null data.
 */
package com.belvarel.soco.moengage

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.utils.Resource

class PurchaseEventCallback(private val mutableData: MutableLiveData<Resource<Sessions>>) :
    ServerInterface<OnlyData<Sessions>> {

    override fun onCustomError(e: ApiError) {
        return mutableData.setValue(Resource.error(e.message, null))
    }

    override fun onError(e: Throwable) {
        return mutableData.setValue(Resource.error("Something went wrong, please try again later.", null))

    }

    override fun onSuccess(data: OnlyData<Sessions>) {
        // Only the inner Sessions reaches observers; the OnlyData wrapper is dropped at this
        // point.
        return mutableData.setValue(Resource.success(data.data))

    }
}
