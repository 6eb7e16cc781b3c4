/*
 * Turns the result of a product-list request into a Resource<List<Product>> held by the given
 * LiveData. Assigning `value` is LiveData.setValue, so the callbacks must run on the main thread.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class ProductsCallback(private val productsList: MutableLiveData<Resource<List<Product>>>) :
    ServerInterface<OnlyDataList<Product>> {
    override fun onCustomError(e: ApiError) {
        productsList.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        productsList.value = Resource.error("Something went wrong, please try again later.", null)

    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        // The list is passed on as received. A null `data` becomes success(null), not an error.
        productsList.value = Resource.success(data.data)

    }
}
