/*
 * Fetches one page of activities from the server and reports the outcome through LiveData. One
 * shared instance is reached via the companion property, which lazily reads HOLDER.INSTANCE.
 * getActivityList returns its MutableLiveData at once. The server callback later fills it with
 * either a success Resource or an error Resource, both carrying null data on failure.
 */
package com.belvarel.soco.ui.notification.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ActivitiesPojo
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class ActivityApiRepository {

    object HOLDER {
        val INSTANCE = ActivityApiRepository()
    }

    companion object {
        /**
         * Created on first access.
         */
        val instanceActivityApiRepository: ActivityApiRepository by lazy { HOLDER.INSTANCE }
    }


    internal fun getActivityList(skip: Int): MutableLiveData<Resource<List<ActivitiesPojo>>> {
        var activities = MutableLiveData<Resource<List<ActivitiesPojo>>>()
        BaseApplication.doServerCall({
            // The offset and the fixed page size are both sent as strings. For example, skip 20
            // sends "20" and "10".
            UserRequest.getActivities(skip.toString(), "10")
        }, object : ServerInterface<OnlyDataMeta<List<ActivitiesPojo>>> {

            // Setting value directly requires these callbacks to run on the main thread. API
            // errors pass on the server's message, while other throwables get a fixed text.
            override fun onCustomError(e: ApiError) {
                activities.value = Resource.error(e.message, null)
            }
            override fun onError(e: Throwable) {
                activities.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataMeta<List<ActivitiesPojo>>) {
                // Only the list inside the data/meta wrapper is kept, and meta is dropped.
                activities.value = Resource.success(data.data)
            }
        })
        return activities
    }
}
