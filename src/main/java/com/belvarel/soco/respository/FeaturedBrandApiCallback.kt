/*
 * Adapts a brand list response into a Resource held by LiveData, so observers get either a success
 * carrying the list or an error carrying a message with no data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.utils.Resource

class FeaturedBrandApiCallback(
    val mutableData: MutableLiveData<Resource<List<ShopBrand>>>
) : ServerInterface<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
    override fun onCustomError(e: ApiError) {
        // The server-supplied ApiError message is passed through as the error text.
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // Any thrown failure gets one fixed user-facing text, and the Throwable itself is
        // discarded.
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<ShopBrand, CodeMessagePojo>) {
        mutableData.value = Resource.success(data.data)
    }

}
