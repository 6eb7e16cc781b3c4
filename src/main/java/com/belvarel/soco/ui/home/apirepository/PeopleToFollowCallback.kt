/*
 * Copies a successful, non-empty list of recommended users into a fresh ArrayList and publishes it
 * to the LiveData passed in; any other outcome publishes nothing.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class PeopleToFollowCallback(private var peopleToFollowPojo: MutableLiveData<ArrayList<UserPojo>>) :
    ServerInterface<OnlyDataList<UserPojo>> {
    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onSuccess(data: OnlyDataList<UserPojo>) {
        if (data.success) {
            if (!data.data.isNullOrEmpty()) {
                // A new ArrayList is built because the LiveData holds an ArrayList, while the
                // response only guarantees a collection; the copy also keeps later changes to the
                // response list out of the observed state.
                val usersToFollow = ArrayList<UserPojo>()
                usersToFollow.addAll(data.data!!)
                peopleToFollowPojo.value = usersToFollow
            }
        }
    }
}
