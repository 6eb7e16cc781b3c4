/*
 * Receives the category tab result from the server and pushes it into the shared MediatorLiveData
 * passed in, which observers read.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList

class HotOnSociollaCategoriesCallback(
    private val tabBestSeller: MediatorLiveData<OnlyDataList<BestSellerPojoData>>
) : ServerInterface<OnlyDataList<BestSellerPojoData>> {
    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onSuccess(data: OnlyDataList<BestSellerPojoData>) {

        // A null or empty data list publishes null rather than the response, so observers see null
        // when there are no tabs. A list of one or more entries publishes the whole response
        // object, including its success flag, which is not checked here.
        if (!data.data.isNullOrEmpty()) {
            tabBestSeller.value = data
        } else {
            tabBestSeller.value = null
        }
    }

}
