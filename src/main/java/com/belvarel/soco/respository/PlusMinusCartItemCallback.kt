/*
 * Routes the result of a cart quantity change into a MediatorLiveData as a Resource wrapping the
 * updated Cart. Error payloads are always null, so observers get only a message on failure. It
 * assigns value, so each callback needs the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class PlusMinusCartItemCallback(
    val plusMinusCartItemPojos: MediatorLiveData<Resource<OnlyData<Cart>>>,
) : ServerInterface<OnlyData<Cart>> {
    override fun onCustomError(e: ApiError) {
        // An empty server message is replaced by the generic text, so the UI never shows a blank
        // error.
        if (e.message.isNotEmpty()) {
            plusMinusCartItemPojos.value = Resource.error(e.message, null)
        } else {
            plusMinusCartItemPojos.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }

    /**
     * Thrown failures always use the generic message, whatever the exception says.
     */
    override fun onError(e: Throwable) {
        plusMinusCartItemPojos.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<Cart>) {
        plusMinusCartItemPojos.value = Resource.success(data)
    }
}
