/*
 * Publishes special price products into the LiveData as a plain list, dropping the wrapper around
 * it, or as an error Resource with null data on failure.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class GetSpecialPriceProductsCallback(private val mutableData: MutableLiveData<Resource<List<Product>>>):ServerInterface<OnlyDataList<Product>>{
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)

    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        // Only the inner list is kept, so anything else the wrapper carries never reaches
        // observers.
        mutableData.value = Resource.success(data.data)
    }

}
