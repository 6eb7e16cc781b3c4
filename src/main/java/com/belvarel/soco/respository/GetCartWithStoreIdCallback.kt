/*
 * Unwraps a cart response for a pickup store into a Resource of just the Cart, using the same two
 * checks as GetCartDetailCallback.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class GetCartWithStoreIdCallback(private val mutableData: MutableLiveData<Resource<Cart>>):ServerInterface<OnlyDataMeta<Cart>>{
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)

    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Cart>) {
        // A success needs both the body code StatusCode.SUCCESS and non-null data. Any other mix,
        // such as a null cart with a matching code, is published as the generic error, so
        // observers never receive a null Cart marked as success.
        if (data.code == StatusCode.SUCCESS && data.data != null) {
            mutableData.value = Resource.success(data.data)
        }
        else {
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }


    }

}
