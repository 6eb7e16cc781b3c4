/*
 * Backs the address-picking screen by forwarding list loading and deletion to the select-address
 * repository singleton and returning its LiveData for observation; deleteAddress yields raw
 * OnlyData with a CodeMessagePojo rather than the Resource wrapper that getAddressList uses.
 */
package com.belvarel.soco.ui.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyData
import com.belvarel.soco.model.OnlySuccessData
import com.belvarel.soco.ui.address.apirepository.SelectAddresApiRepository
import com.belvarel.soco.utils.Resource

class SelectAddressViewModel : ViewModel() {
    private val repository = SelectAddresApiRepository.instanceSelectAddresApiRepository
    fun getAddressList(): MutableLiveData<Resource<List<AddressDataField>>> {
        return repository.getAddressListData()
    }
    fun deleteAddress(addressId: String): MutableLiveData<OnlyData<OnlySuccessData, CodeMessagePojo>>  {
        return repository.deleteAddress(addressId)
    }

}
