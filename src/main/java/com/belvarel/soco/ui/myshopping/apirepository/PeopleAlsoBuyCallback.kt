/*
 * Publishes the people-also-buy response into a MediatorLiveData as a Resource holding the whole
 * response, list and meta together; each failure becomes an error Resource with a message and no
 * data.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MediatorLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class PeopleAlsoBuyCallback(
    private val liveData: MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>>
) : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        // Only the NO_INTERNET code replaces the server message with the fixed connection message;
        // a null code keeps the server message.
        if (e.code == null || e.code != ApiError.NO_INTERNET) {
            liveData.value = Resource.error(e.message, null)
        } else {
            liveData.value = Resource.error("No internet connection. Please try again.", null)
        }
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // An empty product list is reported as the generic error, not as an empty success.
        if (data.data != null && data.data!!.isNotEmpty()) {
            liveData.value = Resource.success(data)
        } else {
            liveData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
