/*
 * Turns brand-category request callbacks into Resource values posted to the supplied LiveData,
 * unwrapping the list from the response wrapper on success.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class BrandCategoryCallback(private val mutableData: MutableLiveData<Resource<List<CategorySocoBrand>>>) :
    ServerInterface<OnlyDataList<CategorySocoBrand>> {

    /**
     * Both failure paths post an identical error with null data, so observers cannot tell a server
     * error from a thrown exception.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error("", null) }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("", null) }

    override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
        mutableData.value = Resource.success(data.data) }

}
