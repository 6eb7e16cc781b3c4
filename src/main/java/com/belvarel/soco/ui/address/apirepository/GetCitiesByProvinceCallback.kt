/*
 * Posts a province's city list to a LiveData. Success unwraps data.data without checking the
 * status code, a server error keeps its message, and thrown errors get a fixed message.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class GetCitiesByProvinceCallback(private val mutableData: MutableLiveData<Resource<List<CityPojo>>>) : ServerInterface<OnlyDataList<CityPojo>> {

    override fun onSuccess(data: OnlyDataList<CityPojo>) {
        mutableData.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
