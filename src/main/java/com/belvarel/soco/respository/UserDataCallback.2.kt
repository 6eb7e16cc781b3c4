package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew

class UserDataCallback(private val mutableData: MutableLiveData<UserPojoNew>) : ServerInterface<OnlyDataMeta<UserPojoNew>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    /**
     * Needs both code 200 and non-null data. The preference writes run only then, after the
     * LiveData update. Null fields are passed to saveToPreference as they are.
     */
    override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
        if (data.code == 200 && data.data != null) {
            mutableData.value = data.data
            BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", data.data?.points?.count)
            BaseApplication.prefHelper.saveToPreference("user_level", data.data?.userLevelNew)
            BaseApplication.prefHelper.saveToPreference("is_reseller", data.data?.is_reseller)
            BaseApplication.prefHelper.saveToPreference("soco_point_refferal", data.data?.totalPointsByRefferalsVi)
            // The profile flag is only ever set to true here and is never cleared.
            if (data.data?.milestone?.contains("completed_profile") == true) {
                BaseApplication.prefHelper.saveToPreference("profile_profile", true)
            }
        } else {
            mutableData.value = null
        }
    }

}
