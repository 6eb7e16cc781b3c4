/*
 * Publishes a product list to the given LiveData as a Resource. It posts success only when the
 * meta code equals StatusCode.SUCCESS and the list has items.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class TrandingNowCallback(private val mutableData:MutableLiveData<Resource<List<Product>>>)
    : ServerInterface<OnlyDataListMeta<Product,CodeMessagePojo>> {
    override fun onSuccess(data: OnlyDataListMeta<Product,CodeMessagePojo>) {
        // The checks are nested and end in an early return. If either the code check or the list
        // check fails, control falls through to the single error post below.
        if (data.meta?.code==StatusCode.SUCCESS) {
            if(!data.data.isNullOrEmpty()){
                mutableData.value= Resource.success(data.data)
                return
            }
        }
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
