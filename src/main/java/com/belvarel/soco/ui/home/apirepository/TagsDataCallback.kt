/*
 * Feeds the fetched UserPojoNew into the LiveData it owns. Both failure paths set that LiveData to
 * null, so observers can tell that the load failed.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew

class TagsDataCallback(private val userPojoNew: MutableLiveData<UserPojoNew>) : ServerInterface<OnlyDataMeta<UserPojoNew>> {
    override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
        userPojoNew.value = data.data
    }

    /**
     * The value is cleared first. Logout follows only when the error carries a code equal to
     * StatusCode.UNAUTHORIZED, and a null code skips the check.
     */
    override fun onCustomError(e: ApiError) {
        userPojoNew.value = null

        if (e.code != null) {
            if (e.code == StatusCode.UNAUTHORIZED)
                BaseApplication.prefHelper.logoutUser()
        }
    }

    /**
     * Unlike onCustomError, thrown failures never log out, even when they are HTTP errors.
     */
    override fun onError(e: Throwable) {
        userPojoNew.value = null
    }
}
