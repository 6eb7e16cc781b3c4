/*
 * Routes a product list response into the held LiveData: success publishes the data list and drops
 * the meta part, while either failure publishes null.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

class BestReviewDataCallback(
    val mutableData: MutableLiveData<List<Product>>
) : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>>  {
    override fun onCustomError(e: ApiError) {
        // Null stands for failure here, so observers cannot tell an ApiError from a thrown
        // exception.
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        mutableData.value = data.data
    }

}
