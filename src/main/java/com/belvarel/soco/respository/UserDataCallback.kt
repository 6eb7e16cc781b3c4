/*
 * Handles the user response. A success status with data publishes the user to the MutableLiveData
 * and caches selected fields through BaseApplication.prefHelper, while errors, other status codes
 * or missing data post null.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew

class UserDataCallback(private val mutableData: MutableLiveData<UserPojoNew>) :
    ServerInterface<OnlyDataMeta<UserPojoNew>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null

    }

    override fun onError(e: Throwable) {
        mutableData.value = null

    }

    override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
        // The success code and non-null data are both required.
        if (data.code == StatusCode.SUCCESS && data.data != null) {
            mutableData.value = data.data!!
            // Nested safe calls pass null for this key when points is missing, instead of
            // throwing.
            BaseApplication.prefHelper.saveToPreference(
                "SOCO_POINTS",
                data.data?.points?.count
            )
            BaseApplication.prefHelper.saveToPreference(
                "user_level",
                data.data?.userLevelNew
            )
            BaseApplication.prefHelper.saveToPreference("is_reseller", data.data?.is_reseller)
            BaseApplication.prefHelper.saveToPreference("soco_point_refferal", data.data?.totalPointsByRefferalsVi)
            // The profile flag is only ever set to true here, and is never cleared when the
            // milestone is absent.
            if (data.data?.milestone != null && data.data?.milestone!!.contains("completed_profile")) {
                BaseApplication.prefHelper.saveToPreference("profile_profile", true)
            }
        } else {
            mutableData.value = null
        }
    }
}
