/*
 * Handles the server callback for a NewsFeedPojo list and publishes the first item to the LiveData
 * given at construction, but only when the response reports success and holds at least one item.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class HoroscopeDataCallback(private var horoscopePojo: MutableLiveData<NewsFeedPojo>) :
    ServerInterface<OnlyDataList<NewsFeedPojo>> {
    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
        if (data.success) {
            // A null or empty list leaves the LiveData at its previous value; assigning value must
            // happen on the main thread.
            if (!data.data.isNullOrEmpty()) horoscopePojo.value = data.data!!.toList()[0]
        }
    }


}
