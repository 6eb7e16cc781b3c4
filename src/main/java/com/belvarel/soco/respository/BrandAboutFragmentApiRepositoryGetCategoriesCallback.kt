/*
 * Turns the outcome of a brand-category server call into LiveData updates: a successful call
 * publishes the returned list, and both failure paths publish null, so observers see the same null
 * for an API error and a thrown exception.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList

class BrandAboutFragmentApiRepositoryGetCategoriesCallback(private val mutableData : MutableLiveData<List<CategorySocoBrand>>) : ServerInterface<OnlyDataList<CategorySocoBrand>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
        mutableData.value = data.data
    }
}
