/*
 * Posts the result of a delete-SP cart call to the given LiveData as a Resource: success wraps the
 * returned cart, a custom API error forwards only its message, and any other throwable maps to a
 * fixed message with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class MyBagRepositoryDeleteSPCallback(
    private val mutableData: MutableLiveData<Resource<OnlyDataMeta<Cart>>>
) : ServerInterface<OnlyDataMeta<Cart>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
    override fun onSuccess(data: OnlyDataMeta<Cart>) {
        mutableData.value = Resource.success(data)
    }
}
