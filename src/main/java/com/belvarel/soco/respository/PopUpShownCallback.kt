/*
 * Copies the String inside an OnlyData response into the given MutableLiveData, or null on any
 * reported error.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData

class PopUpShownCallback constructor(private val mutableData:MutableLiveData<String>):
    ServerInterface<OnlyData<String>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<String>) {
        // Only the inner data field is kept and the wrapper is dropped.
        mutableData.value=data.data
    }
}
