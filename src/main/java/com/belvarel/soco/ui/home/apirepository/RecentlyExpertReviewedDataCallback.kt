/*
 * Posts the timeline list from a successful response to the LiveData given to the constructor.
 * Both thrown errors and custom API errors post null, so observers must treat null as the failure
 * state.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class RecentlyExpertReviewedDataCallback(val recentlyReviewedPojo: MutableLiveData<List<NewsFeedPojo>>) : ServerInterface<OnlyDataList<NewsFeedPojo>> {
    override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
        // The list is posted without filtering, so an empty list reaches observers as empty, not
        // as null.
        recentlyReviewedPojo.value = data.data
    }

    override fun onError(e: Throwable) {
        recentlyReviewedPojo.value = null
    }

    override fun onCustomError(e: ApiError) {
        recentlyReviewedPojo.value = null
    }
}
