/*
 * Turns each outcome of a server call into a Resource set on the supplied LiveData: success wraps
 * the whole response, and errors carry a message with no data.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class SetDefaultAddressCallback(val mutableData: MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>>) :
    ServerInterface<OnlyDataMeta<AddressDataField>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message,null)
    }

    /**
     * A thrown failure gets a fixed message rather than the exception text.
     */
    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.",null)
    }

    override fun onSuccess(data: OnlyDataMeta<AddressDataField>) {
        mutableData.value = Resource.success(data)
    }
}
