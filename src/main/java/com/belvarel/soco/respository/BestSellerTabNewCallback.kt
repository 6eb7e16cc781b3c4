/*
 * Maps the result of a best-seller tab request onto the given MediatorLiveData. A success with
 * items posts the whole response, while errors and empty results post null, so observers must
 * treat null as nothing to show.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList

class BestSellerTabNewCallback(private val tabBestSeller: MediatorLiveData<OnlyDataList<BestSellerPojoData>>) :
    ServerInterface<OnlyDataList<BestSellerPojoData>> {
    override fun onCustomError(e: ApiError) {
        tabBestSeller.value = null

    }

    override fun onError(e: Throwable) {
        tabBestSeller.value = null

    }

    override fun onSuccess(data: OnlyDataList<BestSellerPojoData>) {
        // A null list and a zero-length list both count as empty here.
        if (!data.data.isNullOrEmpty()) {

            tabBestSeller.value = data
        } else {
            tabBestSeller.value = null

        }
    }
}
