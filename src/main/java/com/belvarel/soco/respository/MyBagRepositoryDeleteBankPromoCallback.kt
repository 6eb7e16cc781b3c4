/*
 * Posts the outcome of a bank-promo delete call to the given LiveData as a Resource: success wraps
 * the returned cart data, while a custom API error passes on its message and any other failure a
 * fixed message, both with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class MyBagRepositoryDeleteBankPromoCallback(
    private val mutableData: MutableLiveData<Resource<OnlyDataMeta<Cart>>>
): ServerInterface<OnlyDataMeta<Cart>> {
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
