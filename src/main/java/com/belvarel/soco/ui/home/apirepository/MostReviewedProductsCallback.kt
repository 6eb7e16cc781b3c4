/*
 * Feeds the most-reviewed product result into a LiveData of products; both the server-error path
 * and the thrown-error path publish null.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product

class MostReviewedProductsCallback(
    private var mostReviewedProductsPojo: MutableLiveData<List<Product>>
) : ServerInterface<OnlyDataList<Product>> {
    override fun onCustomError(e: ApiError) {
        mostReviewedProductsPojo.value = null
    }

    override fun onError(e: Throwable) {
        mostReviewedProductsPojo.value = null
    }

    override fun onSuccess(data: OnlyDataList<Product>) {
        // The success flag is not checked, so a response whose data is null also publishes null,
        // and observers cannot tell that apart from an error.
        mostReviewedProductsPojo.value = data.data;
    }

}
