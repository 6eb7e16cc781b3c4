/*
 * Turns the result of the recent-orders call into a Resource and posts it to the LiveData given to
 * the constructor. A custom ApiError passes its own message to the error Resource. Thrown errors
 * and bad responses get a fixed message. Every error Resource carries null data.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class RecentlyBoughtDataCallback(val recentlyBoughtPojo: MutableLiveData<Resource<java.util.ArrayList<Product>>>) : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // Success needs both the SUCCESS meta code and a non-null, non-empty list, so an empty
        // list with SUCCESS is still posted as an error. Setting value goes through
        // LiveData.setValue, which must run on the main thread.
        if (data.meta?.code == StatusCode.SUCCESS && data.data.orEmpty().isNotEmpty()) {
            recentlyBoughtPojo.value = Resource.success(java.util.ArrayList(data.data!!))
        } else {
            recentlyBoughtPojo.value = Resource.error("Something went wrong, please try again later.",null)
        }
    }

    override fun onError(e: Throwable) {
        recentlyBoughtPojo.value = Resource.error("Something went wrong, please try again later.",null)
    }

    override fun onCustomError(e: ApiError) {
        recentlyBoughtPojo.value = Resource.error(e.message,null)
    }
}
