/*
 * Puts the server's trending video list into the LiveData it was given. A thrown failure sets that
 * LiveData to null.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class TrendingVideosCallback(private val trendingVideoPojo: MutableLiveData<List<NewsFeedPojo>>) : ServerInterface<OnlyDataList<NewsFeedPojo>> {

    override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
        trendingVideoPojo.value = data.data
    }

    /**
     * Custom API errors leave the LiveData as it was, so only onError clears the list.
     */
    override fun onCustomError(e: ApiError) {}

    override fun onError(e: Throwable) {
        trendingVideoPojo.value = null
    }
}
