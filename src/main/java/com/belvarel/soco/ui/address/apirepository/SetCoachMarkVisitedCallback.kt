/*
 * Receives the result of a server call carrying a coach-mark flag: on success it publishes the
 * returned flag to the supplied LiveData, and on failure it publishes nothing.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.HttpException

class SetCoachMarkVisitedCallback(val rewardsStatus: MutableLiveData<CoachMarkFlagDataModel>) :
    ServerInterface<OnlyData<CoachMarkFlagDataModel>> {
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val code = e.code()
            // An unauthorized HTTP response calls logoutUser on the shared preference helper;
            // other HTTP codes and non-HTTP errors are ignored.
            if (code == StatusCode.UNAUTHORIZED) {
                BaseApplication.prefHelper.logoutUser()
            }
        }

    }

    override fun onSuccess(data: OnlyData<CoachMarkFlagDataModel>) {
        rewardsStatus.value = data.data
    }

    override fun onCustomError(e: ApiError) {

    }
}
