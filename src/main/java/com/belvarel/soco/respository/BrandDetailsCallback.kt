/*
 * Maps manufacturer-detail request callbacks onto a Resource in the given LiveData: the list from
 * the response wrapper on success, an error with no data otherwise.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class BrandDetailsCallback(private val mutableData: MutableLiveData<Resource<List<ManufacturerPojo>>>) :
    ServerInterface<OnlyDataMeta<List<ManufacturerPojo>>> {

    /**
     * A server-side error keeps the server's message, while any thrown exception gets the fixed
     * generic text below.
     */
    override fun onCustomError(e: ApiError) { mutableData.value = Resource.error(e.message, null) }

    override fun onError(e: Throwable) { mutableData.value = Resource.error("Something went wrong, please try again later.", null) }

    override fun onSuccess(data: OnlyDataMeta<List<ManufacturerPojo>>) { mutableData.value = Resource.success(data.data) }
}
