/*
 * Publishes the outcome of a select or unselect request to a MediatorLiveData as a Resource of
 * OnlyData<String>, on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class SelectUnselectProductsCallback(val itemPojos: MediatorLiveData<Resource<OnlyData<String>>>) :
    ServerInterface<OnlyData<String>> {
    override fun onCustomError(e: ApiError) {
        // The server message is used as it is, even when empty, unlike the fallback in
        // PlusMinusCartItemCallback.
        itemPojos.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // Exceptions map to a fixed message with no data.
        itemPojos.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<String>) {
        itemPojos.value = Resource.success(data)
    }
}
