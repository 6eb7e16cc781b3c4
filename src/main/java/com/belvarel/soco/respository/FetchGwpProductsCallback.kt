/*
 * Publishes the gift-with-purchase product fetch into the LiveData, passing the parsed body
 * through on success and an error Resource with null data on any failure.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.gwp.products.GwpProducts
import com.belvarel.soco.utils.Resource

class FetchGwpProductsCallback(private val mutableData: MutableLiveData<Resource<GwpProducts>>):ServerInterface<GwpProducts>{
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)

    }

    override fun onError(e: Throwable) {
        // The throwable is dropped, so observers get the same fixed text whatever the failure was.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: GwpProducts) {
        mutableData.value = Resource.success(data)
    }

}
