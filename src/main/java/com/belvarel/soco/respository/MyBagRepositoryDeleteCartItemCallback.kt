/*
 * Posts the result of deleting a single cart item to the given MediatorLiveData as a Resource.
 * Success wraps the returned cart; a custom API error keeps only its message, and any other
 * throwable maps to a fixed message, both with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class MyBagRepositoryDeleteCartItemCallback(
    private val deleteCartItemPojos: MediatorLiveData<Resource<OnlyData<Cart>>>
) : ServerInterface<OnlyData<Cart>> {
    override fun onCustomError(e: ApiError) {
        // Assigning value calls LiveData's setValue, which must be called on the main thread.
        deleteCartItemPojos.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        deleteCartItemPojos.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<Cart>) {
        deleteCartItemPojos.value = Resource.success(data)
    }

}
