/*
 * Turns the outcome of a bundle-products request into a Resource on the given MutableLiveData: a
 * server-reported ApiError keeps its own message, any other failure gets a fixed generic message,
 * and a success unwraps the product list from OnlyDataList.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class BundleProductsListCallback(private val mutableData: MutableLiveData<Resource<List<Product>>>) :
    ServerInterface<OnlyDataList<Product>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        mutableData.setValue(Resource.success(data.data))
    }
}
