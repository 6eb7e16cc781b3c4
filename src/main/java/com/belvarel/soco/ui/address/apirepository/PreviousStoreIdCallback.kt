/*
 * Callback for the pickup store lookup by previous store id. It writes a Resource into the given
 * LiveData and also sets the repository's isStoreList flag: false on every error and on an empty
 * list, true when stores come back.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.utils.Resource

class PreviousStoreIdCallback(private val mutableData:MutableLiveData<Resource<List<PickupStoreLocation>>>,private val repository: AddressApiRepository) : ServerInterface<OnlyDataList<PickupStoreLocation>> {
  override fun onCustomError(e: ApiError) {
    // Only a guest who gets code 400 sees the server's text: e.body, or e.message if the body is
    // null. The code is passed on, with -1 when it is absent.
    if(BaseApplication.prefHelper.isGuestLogined() && e.code!=null && e.code==400){
      mutableData.value=Resource.error(e.body?:e.message,null,e.code?:-1)
    }else{
    mutableData.value=Resource.error("Something went wrong, please try again later.",null,e.code?:-1)}
    repository.isStoreList.value=false

  }
  override fun onError(e: Throwable) {
    // A thrown failure has no API code, so Resource.error gets only the fixed message here.
    mutableData.value=Resource.error("Something went wrong, please try again later.",null)
    repository.isStoreList.value=false
  }
  override fun onSuccess(data: OnlyDataList<PickupStoreLocation>) {
      mutableData.value=Resource.success(data.data)
      if(data.data?.isEmpty()==true){
        repository.isStoreList.value=false
      }else{
        repository.isStoreList.value=true
      }
  }

}
