/*
 * Turns the outcome of a category server call into LiveData holding a Resource: success wraps the
 * returned list, an ApiError passes its own message through, and any thrown exception gets a fixed
 * fallback text; both error cases carry null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class BrandAboutFragmentApiRepositoryGetCategoriesDetailsCallback(private val mutableData : MutableLiveData<Resource<List<CategorySocoBrand>>>) : ServerInterface<OnlyDataList<CategorySocoBrand>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)

    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
        mutableData.value = Resource.success(data.data)
    }
}
