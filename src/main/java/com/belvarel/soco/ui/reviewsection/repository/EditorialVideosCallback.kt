/*
 * Delivers the editorial videos response into the given MutableLiveData. The list is published on
 * success and null on either error path. An unauthorized HTTP error also logs the user out.
 */
package com.belvarel.soco.ui.reviewsection.repository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.HttpException

class EditorialVideosCallback(private val editorialVideosPojo: MutableLiveData<List<NewsFeedPojo>>) : ServerInterface<OnlyDataList<NewsFeedPojo>> {

    override fun onCustomError(e: ApiError) {
        // Assigning value calls setValue, which needs the main thread. Observers receive null as
        // the failure signal.
        editorialVideosPojo.value = null
    }

    override fun onError(e: Throwable) {
        editorialVideosPojo.value = null
        if (e is HttpException && e.code() == StatusCode.UNAUTHORIZED) {
            BaseApplication.prefHelper.logoutUser()
        }
    }

    override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
        editorialVideosPojo.value = data.data
    }

}
