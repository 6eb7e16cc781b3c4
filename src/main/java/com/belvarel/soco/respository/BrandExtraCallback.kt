/*
 * Feeds brand banner results into the given LiveData as Resource values, using the same success
 * and error mapping as the other brand callbacks here.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class BrandExtraCallback(private val mutableData: MutableLiveData<Resource<List<BrandBannerData>>>)
    : ServerInterface<OnlyDataList<BrandBannerData>> {

    /**
     * Setting value on MutableLiveData must happen on the main thread, so the caller has to invoke
     * these callbacks there.
     */
    override fun onCustomError(e: ApiError) { mutableData.value = Resource.error(e.message, null) }

    override fun onError(e: Throwable) { mutableData.value = Resource.error("Something went wrong, please try again later.", null) }

    override fun onSuccess(data: OnlyDataList<BrandBannerData>) { mutableData.value = Resource.success(data.data) }

}
