/*
 * Maps the tracking list call onto a LiveData of Resource. Unlike the pick-up callbacks, it has no
 * NO_INTERNET branch and no check of the success flag.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.TrackingData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class TrackingDataCallback(private val liveData : MutableLiveData<Resource<List<TrackingData>?>>)
    : ServerInterface<OnlyDataList<TrackingData>> {
    override fun onCustomError(e : ApiError){
        liveData.value = Resource.Companion.error(
            e.message, null
        )
    }
    override fun onError(e: Throwable) {
        // The error text is read from string resources through the application instance rather
        // than hard-coded.
        liveData.value = Resource.Companion.error(
            BaseApplication.instance.getString(R.string.message_error_connection), null
        )
    }
    override fun onSuccess(data: OnlyDataList<TrackingData>) {
        // The list is posted as is, so a null list or a response with success false still arrives
        // as success.
        liveData.value = com.belvarel.soco.utils.Resource.Companion.success(data.data)
    }
}
