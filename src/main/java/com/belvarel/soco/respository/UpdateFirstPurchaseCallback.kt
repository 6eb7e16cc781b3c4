/*
 * Turns the result of a server call into a Resource posted to a shared LiveData: an API error
 * passes on the server's message, any other throwable gets a fixed message, and success posts
 * true.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class UpdateFirstPurchaseCallback(private val updateFirstPurchase: MediatorLiveData<Resource<Boolean>>) :
        ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {
        // Setting value directly, not posting it, means these callbacks must run on the main
        // thread.
        updateFirstPurchase.value = Resource.error(
            e.message, null
        )
    }

    override fun onError(e: Throwable) {
        updateFirstPurchase.value = Resource.error(
            "Something went wrong, please try again later.", null
        )
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // The response body is ignored, so any successful reply counts as true.
        updateFirstPurchase.value = Resource.success(true)
    }

}
