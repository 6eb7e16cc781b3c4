/*
 * Wraps the reply to a banner count update in a Resource for the LiveData. Success carries the
 * returned Boolean, and both error paths post Resource.error with null data.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class UpdateBannerCountCallback(private val tapStatus: MutableLiveData<Resource<Boolean>>) : ServerInterface<OnlyData<Boolean>> {
    override fun onSuccess(data: OnlyData<Boolean>) {
        tapStatus.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        // The message comes from the ApiError itself, so it is passed through without a fallback.
        tapStatus.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // Thrown failures get a fixed message, so observers never see the cause.
        tapStatus.value =  Resource.error("Something went wrong, please try again later.", null)
    }

}
