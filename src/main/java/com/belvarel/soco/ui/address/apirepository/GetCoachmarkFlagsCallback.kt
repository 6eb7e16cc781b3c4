/*
 * Handles the current-user response. A 200 code with data publishes the user to the LiveData and
 * caches selected fields in preferences. Every other outcome publishes null, so observers cannot
 * tell a failure from a non-success code, and preferences stay unchanged.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew

class GetCoachmarkFlagsCallback(private val coachMarkFlagDataModel: MutableLiveData<UserPojoNew?>) :
    ServerInterface<OnlyDataMeta<UserPojoNew>> {
    override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {

        if (data.code == StatusCode.SUCCESS && data.data != null) {
            coachMarkFlagDataModel.value = data.data
            // Cache the user's tokens, points, level and address count in preferences
            BaseApplication.prefHelper.saveToPreference("march_token",data.data!!.total_march_campaign_tokens)
            BaseApplication.prefHelper.saveToPreference("oct_token",data.data!!.total_october_campaign_tokens)
            // These ?. chains hand null to saveToPreference when the points, level or address list
            // is absent.
            BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", data.data?.points?.count)
            BaseApplication.prefHelper.saveToPreference("user_level", data.data?.userLevelNew)
            BaseApplication.prefHelper.saveToPreference("address", data.data?.addressList?.size)
            // This flag is only ever set to true here, so a milestone list without the entry
            // leaves any earlier stored value as it was.
            if(data.data?.milestone?.contains("completed_profile") == true){
                BaseApplication.prefHelper.saveToPreference("profile_profile",true)

            }
        } else {
            coachMarkFlagDataModel.value = null
        }
    }

    override fun onCustomError(e: ApiError) {
        coachMarkFlagDataModel.value = null
    }

    override fun onError(e: Throwable) {
        coachMarkFlagDataModel.value = null
    }

}
