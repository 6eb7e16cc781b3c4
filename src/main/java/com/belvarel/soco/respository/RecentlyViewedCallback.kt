/*
 * Hands a recently viewed products reply straight to a MediatorLiveData, with no Resource wrapper
 * or status. Only onSuccess changes the LiveData, so after either kind of error observers keep the
 * previous value and get no update.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

class RecentlyViewedCallback(private val recentlyViewedPojo: MediatorLiveData<OnlyDataListMeta<Product, CodeMessagePojo>>)
    : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onCustomError(e: ApiError) {
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // The whole reply, meta included, is stored as is.
        recentlyViewedPojo.value = data
    }

    override fun onError(e: Throwable) {
        "check points"+e.message
    }


}
