/*
 * Feeds the recommended-videos list into the LiveData given to the constructor. Thrown errors post
 * null. An HTTP error whose code equals StatusCode.UNAUTHORIZED also triggers logoutUser on the
 * shared preference helper.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.HttpException

class RecommendedVideosDataCallback(val recommendedVideosPojo : MutableLiveData<List<NewsFeedPojo>>):ServerInterface<OnlyDataList<NewsFeedPojo>> {
    override fun onCustomError(e: ApiError) {

    }

    override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
        recommendedVideosPojo.value = data.data
    }

    override fun onError(e: Throwable) {
        // Clearing first means every thrown error, auth-related or not, leaves observers with
        // null.
        recommendedVideosPojo.value = null
        if (e is HttpException && e.code() == StatusCode.UNAUTHORIZED) {
            BaseApplication.prefHelper.logoutUser()
        }
    }

}
