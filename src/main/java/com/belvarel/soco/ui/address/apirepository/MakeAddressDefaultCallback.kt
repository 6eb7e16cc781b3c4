/*
 * Callback that publishes a default-address result into the given LiveData. Success stores the
 * payload, and both error paths store null, so null is the only failure signal it gives.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData

class MakeAddressDefaultCallback(private val mutableData:MutableLiveData<OnlyData<Any>?>) : ServerInterface<OnlyData<Any>> {
  override fun onCustomError(e: ApiError) {
    mutableData.value = null
  }
  override fun onError(e: Throwable) {
    mutableData.value = null
  }
  override fun onSuccess(data: OnlyData<Any>) {
      mutableData.value = data
  }

}
