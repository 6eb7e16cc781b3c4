/*
 * Maps the outcome of a server call for a product list onto a Resource in the caller's
 * MutableLiveData, with each callback replacing the earlier value.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class AllSkincareConcernProductCallback(private val mutableData: MutableLiveData<Resource<List<Product>>>) :
    ServerInterface<OnlyDataList<Product>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, data = null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error(
                "Something went wrong, please try again later.",
                null
            )
    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        // A response whose list is null becomes an error, so observers never get a success with
        // null data, though an empty list is a success.
        data.data?.let {
            mutableData.value = Resource.success(
                data = it
            )
        } ?: run {
            mutableData.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
