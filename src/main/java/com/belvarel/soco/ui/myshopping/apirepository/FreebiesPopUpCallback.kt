/*
 * Turns the freebies pop-up response into a Resource in one LiveData: a thrown error or a failed
 * or empty response gives a fixed generic message, while an ApiError passes its own message
 * through.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.orderresponse.FreebiesPopUp
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class FreebiesPopUpCallback(private val liveData: MutableLiveData<Resource<FreebiesPopUp?>>) : ServerInterface<OnlyData<FreebiesPopUp>> {
    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        liveData.value = Resource.error(e.message, null)
    }

    override fun onSuccess(data: OnlyData<FreebiesPopUp>) {
        // The success flag is read only when data is present, and it must be non-null there
        // because it is read with a non-null assertion.
        if (data.data != null && data.success!!) {
            liveData.value = Resource.success(data.data)
        } else
            liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
