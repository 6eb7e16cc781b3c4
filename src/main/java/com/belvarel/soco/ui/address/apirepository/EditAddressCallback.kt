/*
 * Turns the three outcomes of an address edit request into Resource values on one LiveData.
 * Success passes the whole OnlyDataMeta wrapper through, a server error keeps the server's
 * message, and a thrown error gets a fixed message.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class EditAddressCallback(private val mutableData: MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>>) : ServerInterface<OnlyDataMeta<AddressDataField>> {

    override fun onSuccess(data: OnlyDataMeta<AddressDataField>) {
        mutableData.value = Resource.success(data)
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    /**
     * Every thrown error gets the same fixed text, whatever its cause, and no data.
     */
    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
