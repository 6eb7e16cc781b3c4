/*
 * Turns the result of a voucher deletion into a Resource in the given LiveData: the whole response
 * wrapper on success, or an error with no data otherwise.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class DeleteVoucherCallback(private val mutableData: MutableLiveData<Resource<OnlyDataMeta<Cart>>>):ServerInterface<OnlyDataMeta<Cart>>{
    override fun onCustomError(e: ApiError) {
        // The message comes from the ApiError itself, so its wording is whatever that error
        // carries; writing value rather than calling postValue means this must run on the main
        // thread.
        mutableData.value = Resource.error(e.message, null)

    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Cart>) {
        mutableData.value = Resource.success(data)    }

}
