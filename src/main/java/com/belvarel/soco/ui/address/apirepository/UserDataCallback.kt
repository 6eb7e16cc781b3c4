/*
 * Callback that puts the signed-in user's data into LiveData and caches parts of it in
 * preferences. Success counts only when the status code is SUCCESS and the data is non-null.
 * Otherwise, as on both error paths, it posts null and writes no preferences.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew

class UserDataCallback(private val mutableData:MutableLiveData<UserPojoNew?>) : ServerInterface<OnlyDataMeta<UserPojoNew>> {
  override fun onCustomError(e: ApiError) {
    mutableData.value = null
  }
  override fun onError(e: Throwable) {
    mutableData.value = null
  }
  override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
      if(data.code == StatusCode.SUCCESS && data.data!=null){
          mutableData.value = data.data
          // Points and level are saved on every valid response. The profile flag is only ever set
          // to true here and is never cleared.
          BaseApplication.prefHelper.saveToPreference("SOCO_POINTS",data.data?.points?.count)
          BaseApplication.prefHelper.saveToPreference("user_level",data.data?.userLevelNew)
          if(data.data?.milestone?.contains("completed_profile") == true){
              BaseApplication.prefHelper.saveToPreference("profile_profile",true)
          }
      }else{
        mutableData.value = null
      }
  }
}
