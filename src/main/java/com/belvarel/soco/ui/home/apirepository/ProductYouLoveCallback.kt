/*
 * Maps the outcome of the loved-products call onto a Resource held in LiveData, so the screen
 * receives either a success wrapping the products or an error carrying a message. Server-side
 * errors pass their own message through, while thrown exceptions and unusable successes share one
 * fixed text.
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

class ProductYouLoveCallback(
    private var productYouLovePojo: MutableLiveData<Resource<ArrayList<Product>>>
) : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onCustomError(e: ApiError) {
        productYouLovePojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        productYouLovePojo.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // Success requires two things: the meta code must equal StatusCode.SUCCESS and the list
        // must hold at least one product. A null meta, any other code, or an empty list falls
        // through to the error branch.
        if (data.meta?.code == StatusCode.SUCCESS && !data.data.isNullOrEmpty()) {
            productYouLovePojo.value = Resource.success(ArrayList(data.data!!))
        } else {
            productYouLovePojo.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
