/*
 * Receives the server's reply to marking a coach mark as visited and puts the returned flag model
 * into the LiveData it was built with. This LiveData is changed only on success. A failure logs
 * the user out only when it is an HttpException whose status equals StatusCode.UNAUTHORIZED.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.HttpException

class SetCoachMarkVisitedCallback(private val rewardsStatus: MutableLiveData<CoachMarkFlagDataModel>)  : ServerInterface<OnlyData<CoachMarkFlagDataModel>>{
    override fun onSuccess(data: OnlyData<CoachMarkFlagDataModel>) {
        rewardsStatus.value = data.data
    }

    /**
     * Custom API errors leave rewardsStatus untouched, so observers keep the last value they saw.
     */
    override fun onCustomError(e: ApiError) {}

    /**
     * Only an HttpException carries a status code, so any other throwable changes nothing here.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            if (e.code() == StatusCode.UNAUTHORIZED)
                BaseApplication.prefHelper.logoutUser()
        }
    }
}
