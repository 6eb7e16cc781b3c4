/*
 * Posts the result of deleting the selected cart products to the given MediatorLiveData as a
 * Resource. Unlike the add-voucher callback, it does not parse a custom API error body, so both
 * error paths leave data null and only success carries the untyped list.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class MyBagRepositoryDeleteSelectedCartItemCallback(
    private val deleteCartItemPojos: MediatorLiveData<Resource<OnlyDataList<Any>>>
) : ServerInterface<OnlyDataList<Any>> {
    override fun onCustomError(e: ApiError) {
        deleteCartItemPojos.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        deleteCartItemPojos.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<Any>) {
        deleteCartItemPojos.value = Resource.success(data)
    }
}
