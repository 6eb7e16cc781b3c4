/*
 * Handles the cart-count response: both kinds of failure become Resource errors on the LiveData,
 * while an accepted reply with a non-null count is published in three places, namely the LiveData,
 * the static SocoShopFragment.carCount and an EventBus NotifEvent keyed
 * "key_total_cart_items_count".
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus

class CartCountCallback(private val mutableData: MutableLiveData<Resource<Int>>) :
    ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // the server sends the count as a JSON number, parsed as Double
        if (data.data != null) when (data.code) {
            StatusCode.SUCCESS -> when (data.isSuccessful) {
                true -> {
                    // toInt truncates toward zero, so 3.0 becomes 3.
                    mutableData.setValue(Resource.success((data.data as Double).toInt()))
                    SocoShopFragment.carCount = (data.data as Double).toInt()
                    EventBus.getDefault()
                        .post(NotifEvent((data.data as Double).toInt(), "key_total_cart_items_count"))
                }
                false -> {}
            }
        }
    }
}
