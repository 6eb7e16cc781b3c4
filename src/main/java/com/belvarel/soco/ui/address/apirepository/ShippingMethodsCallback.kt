/*
 * Maps the shipping methods request outcome onto the given LiveData as a Resource. On success it
 * holds the unwrapped ShippingMethods, and on either error path it holds a message with null data.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.store_pickup.ShippingMethods
import com.belvarel.soco.utils.Resource

class ShippingMethodsCallback(private val mutableData: MutableLiveData<Resource<ShippingMethods>>) :
    ServerInterface<OnlyData<ShippingMethods>> {

    /**
     * The message comes from the server's ApiError, unlike onError, which uses a fixed text.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<ShippingMethods>) {
        mutableData.value = Resource.success(data.data)
    }

}
