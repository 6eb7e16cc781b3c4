/*
 * Receives the cart item count and stores it in the LiveData as a success Resource. It also posts
 * the count on the default EventBus under key_total_cart_items_count, so subscribers that do not
 * observe this LiveData still get it.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource

import org.greenrobot.eventbus.EventBus

class GetCartCountCallback(private val mutableData: MutableLiveData<Resource<Int>>):
    ServerInterface<OnlyDataMeta<Any>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // All three checks must pass. Otherwise nothing is written and the LiveData keeps its
        // previous value, unlike the two error callbacks above.
        if (data.data!=null&&data.code==StatusCode.SUCCESS&&data.isSuccessful()){
            // The payload is typed Any, so it is cast to Double and then truncated. For example,
            // 4.0 becomes 4.
            mutableData.value=Resource.success((data.data as Double).toInt())

            // Trigger the event
            EventBus.getDefault().post(NotifEvent((data.data as Double).toInt(), "key_total_cart_items_count"))
        }
    }


}
