/*
 * Turns the extra-bag toggle response into a Resource wrapping the updated Cart on mutableData.
 * Callbacks must run on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class ToggleExtraBagCallback(val mutableData: MutableLiveData<Resource<OnlyData<Cart>>>) :
    ServerInterface<OnlyData<Cart>> {
    override fun onCustomError(e: ApiError) {
        // Server-reported errors keep their message but drop any response body.
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // Other failures publish a generic message with null data.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<Cart>) {
        mutableData.value = Resource.success(data)
    }
}
