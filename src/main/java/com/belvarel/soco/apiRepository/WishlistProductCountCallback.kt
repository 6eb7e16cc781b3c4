/*
 * Posts the count from an OnlyDataCount response to the given LiveData, or null when the call
 * fails by either route, so observers see null when no count is available.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataCount

class WishlistProductCountCallback (val mutableData:MutableLiveData<Int?>): ServerInterface<OnlyDataCount<Int>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataCount<Int>) {
        mutableData.value=data.count
    }


}
