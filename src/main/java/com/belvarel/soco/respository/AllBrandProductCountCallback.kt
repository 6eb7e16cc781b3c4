/*
 * Maps the result of a product-count request onto a Resource held in the caller's MutableLiveData,
 * where each callback overwrites the last value.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class AllBrandProductCountCallback(private val mutableData: MutableLiveData<Resource<Int>>) :
    ServerInterface<OnlyData<Int>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, data = null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", data = null)
    }

    override fun onSuccess(data: OnlyData<Int>) {
        mutableData.value = Resource.success(
            data = data.data
        )
    }

}
