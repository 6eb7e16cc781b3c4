package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource
import nh.c_2

/**
 * Posts the cart count as a Resource; a reply failing the checks below posts nothing and keeps the
 * old value.
 */
class CartCountCallback(val mutableData: MutableLiveData<Resource<Int>>) :
    ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        if (data.data != null && data.code == 200 && data.isSuccessful) {
            // The count arrives as a Double and is truncated to Int, e.g. 3.0 becomes 3.
            mutableData.value = Resource.success((data.data as Double).toInt())
            // Broadcast the new cart item count to other listeners
            val totalCartItems = (data.data as Double).toInt()
            c_2.c().l(
                NotifEvent(
                    totalCartItems,
                    "key_total_cart_items_count",
                )
            )
        }
    }
}
