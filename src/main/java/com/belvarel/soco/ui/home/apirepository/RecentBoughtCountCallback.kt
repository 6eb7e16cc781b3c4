/*
 * Publishes the count response from the fetch to the caller's LiveData, and clears it to null when
 * the call fails.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta

class RecentBoughtCountCallback(val mutableData: MutableLiveData<OnlyDataMeta<String>>) :
    ServerInterface<OnlyDataMeta<String>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataMeta<String>) {
        // A success with null data leaves the previous value in place rather than clearing it.
        if (data.data != null) {
            mutableData.value = data
        }

    }

}
