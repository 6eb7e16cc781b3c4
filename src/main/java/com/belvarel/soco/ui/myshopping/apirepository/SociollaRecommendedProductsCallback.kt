/*
 * Feeds the recommended-products result into a MediatorLiveData as a Resource holding the whole
 * response, meta included, rather than only the product list. Each of the three callback outcomes
 * sets the value once.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SociollaRecommendedProductsCallback(
    private val peopleAlsoBuy: MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>>
) : ServerInterface<OnlyDataListMeta<Product,CodeMessagePojo>>{
    override fun onCustomError(e: ApiError) {
        // Only NO_INTERNET maps to fixed text; other codes reuse the server message.
        if (e.code != ApiError.NO_INTERNET) {
            peopleAlsoBuy.value = Resource.error(e.message, null)
        } else {
            peopleAlsoBuy.value = Resource.error("No internet connection. Please try again.", null)
        }
    }

    override fun onError(e: Throwable) {
        peopleAlsoBuy.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product,CodeMessagePojo>) {
        // An empty list is treated as a failure: data = [] yields the generic error, so success
        // always holds at least one product.
        if (data.data != null && data.data?.isNotEmpty() == true) {
            peopleAlsoBuy.value = Resource.success(data)
        } else {
            peopleAlsoBuy.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
