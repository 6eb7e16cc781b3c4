/*
 * Maps the result of a re-order request onto a Resource<Cart> LiveData: the returned cart on
 * success, or an error carrying a user-facing message.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource

class ReOrderCallback(
    val liveData: MutableLiveData<Resource<Cart>>
) : ServerInterface<OnlyDataMeta<Cart>> {
    override fun onSuccess(data: OnlyDataMeta<Cart>) {
        liveData.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        // A missing connection gets a fixed message; any other API error passes the server's own
        // message through.
        if (e.code == ApiError.NO_INTERNET) {
            liveData.value = Resource.error("No internet connection. Please try again.", null)
        } else {
            liveData.value = Resource.error(e.message, null)
        }
    }

    override fun onError(e: Throwable) {
        liveData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
