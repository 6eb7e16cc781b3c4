/*
 * Callback that turns a shipping-selection result into a Resource in the given LiveData. Success
 * wraps the whole payload, a server error keeps its own message, and any thrown failure gets a
 * fixed retry message.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class SelectShippingCallback(private val mutableData:MutableLiveData<Resource<OnlyData<Any>>>) : ServerInterface<OnlyData<Any>> {
  override fun onCustomError(e: ApiError) {
    mutableData.value=Resource.error(e.message,null)
  }
  override fun onError(e: Throwable) {
    mutableData.value=Resource.error("Something went wrong, please try again later.",null)
  }
  override fun onSuccess(data: OnlyData<Any>) {
      mutableData.value=Resource.success(data)
  }
}
