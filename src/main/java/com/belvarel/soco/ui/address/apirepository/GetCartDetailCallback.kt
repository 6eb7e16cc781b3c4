/*
 * Feeds a cart request's result into a LiveData as a Resource, unwrapping the cart on success.
 * Even a delivered response is checked, so a non-200 code or a missing cart is reported with the
 * generic message rather than any text from the server.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class GetCartDetailCallback(private val mutableData: MutableLiveData<Resource<Cart>>) : ServerInterface<OnlyDataMeta<Cart>> {

    override fun onSuccess(data: OnlyDataMeta<Cart>) {
        // Only a 200 code with non-null data posts the cart. Otherwise an error is posted.
        if(data.code == StatusCode.SUCCESS && data.data!= null)
            // The non-null assertion depends on the null check just above it.
            mutableData.value = Resource.success(data.data!!)
        else
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
