package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyData
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlySuccessData
import com.belvarel.soco.utils.Resource

/*
This class helps to communicate to the outside world to fetch the list of all available addresses.
 */
class SelectAddresApiRepository {
    companion object {
        /**
         * The lazy delegate over HOLDER builds the single instance on first access. Kotlin's lazy
         * is synchronized by default.
         */
        val instanceSelectAddresApiRepository: SelectAddresApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = SelectAddresApiRepository()
    }

    /**
     * This returns at once with an empty LiveData, and the value arrives later from the callback.
     * Both error paths set null, so observers must treat null as failure. They cannot tell API
     * errors from network ones.
     */
    fun deleteAddress(id_address: String): MutableLiveData<OnlyData<OnlySuccessData, CodeMessagePojo>> {
        val mutableData = MutableLiveData<OnlyData<OnlySuccessData, CodeMessagePojo>>()
        BaseApplication.doServerCall(
            {
                AddressRequest.deleteAddress(
                    id_address
                )
            },
            object : ServerInterface<OnlyData<OnlySuccessData, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    mutableData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableData.value = null
                }

                override fun onSuccess(data: OnlyData<OnlySuccessData, CodeMessagePojo>) {
                    mutableData.value = data
                }
            }
        )
        return mutableData
    }

    /**
     * Each call starts a new request and returns a fresh LiveData, so keep one reference rather
     * than calling this repeatedly.
     */
    internal fun getAddressListData(): MutableLiveData<Resource<List<AddressDataField>>> {
        val addressList: MutableLiveData<Resource<List<AddressDataField>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { AddressRequest.getAllDataAddress() },
            object :
                ServerInterface<OnlyDataListMeta<AddressDataField, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    //Mutable live data to change the data values
                    //as an error for handling
                    //custom API error responses
                    addressList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    //Mutable live data to change the data values
                    //as an error for handling response
                    //when API fails
                    addressList.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<AddressDataField, CodeMessagePojo>) {
                    //Mutable live data to change the data values
                    //as a successful response for handling
                    //succeed responses for API requests
                    addressList.value = Resource.success(data.data)
                }
            })
        return addressList
    }
}
