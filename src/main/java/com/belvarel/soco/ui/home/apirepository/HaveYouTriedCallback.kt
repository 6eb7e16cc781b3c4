/*
 * Publishes the result of a product-list fetch into the caller's LiveData as a Resource: either a
 * success with the products, or an error whose data is null. API errors keep their own message,
 * while thrown errors use one fixed message.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class HaveYouTriedCallback(val recentlyBoughtPojo: MutableLiveData<Resource<ArrayList<Product>>>) :
    ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) {
        recentlyBoughtPojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        recentlyBoughtPojo.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // An empty list or a missing meta counts as failure, not as an empty success.
        if (data.meta?.code == StatusCode.SUCCESS && !data.data.isNullOrEmpty()) {
            recentlyBoughtPojo.value = Resource.success(ArrayList(data.data!!))
        } else {
            recentlyBoughtPojo.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
