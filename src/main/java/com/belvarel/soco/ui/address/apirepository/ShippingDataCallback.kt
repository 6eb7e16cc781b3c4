/*
 * Turns the result of the address-data request into a Resource in the given LiveData. A
 * server-reported ApiError keeps its own message, and any other throwable gets one fixed message.
 * On success only the data list is passed on.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.utils.Resource

class ShippingDataCallback(private val mutableData: MutableLiveData<Resource<List<AddressDataField>>>) :
    ServerInterface<OnlyDataListMeta<AddressDataField, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    /**
     * The CodeMessagePojo meta part of the response is dropped and only data.data reaches
     * observers.
     */
    override fun onSuccess(data: OnlyDataListMeta<AddressDataField, CodeMessagePojo>) {
        mutableData.value = Resource.success(data.data)
    }

}
