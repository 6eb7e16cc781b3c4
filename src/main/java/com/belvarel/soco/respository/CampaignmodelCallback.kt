/*
 * Posts a campaign response into the given MediatorLiveData only when its list holds items. Empty
 * results and both error paths leave the previous value untouched, so this callback never posts
 * null.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CompaignData
import com.belvarel.soco.model.pojo.OnlyDataList

class CampaignmodelCallback(private val tabBestSeller: MediatorLiveData<OnlyDataList<CompaignData>>) :
    ServerInterface<OnlyDataList<CompaignData>> {
    override fun onSuccess(data: OnlyDataList<CompaignData>) {
        if (data.data != null && !data.data.isNullOrEmpty()) {
            tabBestSeller.value = data
        }
    }

    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {
        
    }
}
