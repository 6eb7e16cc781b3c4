package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource
import nh.c_2

class CartCountCallback(private val mutableData : MutableLiveData<Resource<Int>>): ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // Only a non-null count with code 200 and isSuccessful is posted. Otherwise the LiveData
        // keeps its previous value.
        if (data.data != null && data.code == 200 && data.isSuccessful){
            // The untyped count is cast to Double and truncated, e.g. 3.0 gives 3. Any non-Double
            // value throws ClassCastException.
            mutableData.value = Resource.success((data.data as Double).toInt())
            // The same count is also sent in a NotifEvent keyed key_total_cart_items_count.
            c_2.c().l(NotifEvent((data.data as Double).toInt(), "key_total_cart_items_count"))
        }
    }
}
