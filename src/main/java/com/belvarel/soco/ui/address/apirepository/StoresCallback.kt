/*
 * Callback for the pickup store lookup. It writes a Resource holding the store list into the given
 * LiveData and keeps the repository's isStoreList flag in step with it: false after any error or
 * an empty list, true otherwise.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.utils.Resource

class StoresCallback(private val mutableData:MutableLiveData<Resource<List<PickupStoreLocation>>>,private val repository: AddressApiRepository) : ServerInterface<OnlyDataList<PickupStoreLocation>> {
  override fun onCustomError(e: ApiError) {
    // Server text is shown only to a guest who gets code 400. Every other API error gets the
    // generic message but still carries its code, or -1.
    if(BaseApplication.prefHelper.isGuestLogined() && e.code!=null && e.code==400){
      mutableData.value=Resource.error(e.body?:e.message,null,e.code?:-1)
    }else{
    mutableData.value=Resource.error("Something went wrong, please try again later.",null,e.code?:-1)}
    repository.isStoreList.value=false
  }
  override fun onError(e: Throwable) {
    mutableData.value=Resource.error("Something went wrong, please try again later.",null)
    repository.isStoreList.value=false
  }
  override fun onSuccess(data: OnlyDataList<PickupStoreLocation>) {
      // LiveData.setValue must run on the main thread, so these callbacks must be invoked there.
      // The list is published before the flag changes.
      mutableData.value=Resource.success(data.data)
      if(data.data?.isEmpty()==true){
        repository.isStoreList.value=false
      }else{
        repository.isStoreList.value=true
      }
  }
}
