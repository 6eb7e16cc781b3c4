/*
 * Receives the result of a beauty journal list request and publishes it to the held LiveData; both
 * failure paths publish null instead of a list.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class BeautyJournalDataCallback(
    val beautyJournalPojo: MutableLiveData<List<BeautyJournelPojo>>) : ServerInterface<OnlyDataList<BeautyJournelPojo>>{
    override fun onError(e: Throwable) {
        beautyJournalPojo.value = null
    }

    override fun onSuccess(data: OnlyDataList<BeautyJournelPojo>) {
        // Assigning value rather than postValue requires this callback to run on the main thread.
        beautyJournalPojo.value = data.data
    }

    override fun onCustomError(e: ApiError) {
        beautyJournalPojo.value = null
    }

}
