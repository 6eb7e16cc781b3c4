/*
 * Feeds product search results into the LiveData as Resource values, unwrapping the list from
 * OnlyDataList on success.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SearchProductsCallback (private val productsList: MutableLiveData<Resource<List<Product>>>):
    ServerInterface<OnlyDataList<Product>> {
    override fun onCustomError(e: ApiError) {
        // Every ApiError, a no-internet one included, is shown with its own message here, with no
        // special case.
        productsList.value = Resource.error(e.message,null)
    }

    override fun onError(e: Throwable) {
        productsList.value = Resource.error("Something went wrong, please try again later.",null)
    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        productsList.value = Resource.success(data.data)
    }

}
