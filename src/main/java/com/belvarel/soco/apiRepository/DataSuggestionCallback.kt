/*
 * Turns a related-products suggestion response into a Resource on the LiveData; every path posts a
 * value, so observers always get a non-empty list or an error.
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

class DataSuggestionCallback(private val mutableData: MutableLiveData<Resource<List<Product>>>) :
    ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // Success needs meta with code StatusCode.SUCCESS and a non-empty product list; an empty
        // list or missing meta gets the same generic error as a thrown failure.
        if (data.meta != null && data.meta?.code == StatusCode.SUCCESS && data.data != null && data.data!!.isNotEmpty()
        )
            mutableData.value = Resource.success(data.data)
        else mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
