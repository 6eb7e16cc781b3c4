/*
 * Converts cart-count responses into an Int Resource for the given LiveData and, on success, also
 * posts the count to the default EventBus.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus

class CartCountCallback(private val mutableData: MutableLiveData<Resource<Int>>)
    : ServerInterface<OnlyDataMeta<Any>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null) }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null) }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // Posts only when data is non-null, code equals SUCCESS and isSuccessful holds; otherwise
        // the LiveData keeps its value.
        if (data.data != null && data.code == StatusCode.SUCCESS && data.isSuccessful) {
            // The untyped payload is cast to Double and truncated, e.g. 3.0 becomes 3.
            mutableData.value = Resource.success((data.data as Double).toInt())
            val integer = (data.data as Double).toInt()
            EventBus.getDefault().post(NotifEvent(integer, "key_total_cart_items_count")) }
    }
}
