/*
 * Unwraps level change results into the list LiveData supplied at construction, and sets it to
 * null on both error paths so observers can tell failure from data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.benefit.model.LevelChangeModel

class LevelChangeCallback(val mutableData: MutableLiveData<List<LevelChangeModel>>) : ServerInterface<OnlyDataList<LevelChangeModel>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    /**
     * Unlike the featured collection callback, there is no emptiness check here, so an empty list
     * is published as it is.
     */
    override fun onSuccess(data: OnlyDataList<LevelChangeModel>) {
        mutableData.value = data.data
    }
}
