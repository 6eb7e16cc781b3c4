/*
 * Starts a password-change server call and returns a MutableLiveData that the callbacks later fill
 * with a CodeMessagePojo describing the outcome. The request comes from
 * UserSocoRequest.resetPassword and is run through BaseApplication.doServerCall. The callback
 * turns success, API errors and HTTP errors into code/message pairs, and sets null when no code is
 * available. A single shared instance is reached through the companion object.
 */
package com.belvarel.soco.ui.preferences.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.HttpException

class ChangePasswordApiRepository {

    object HOLDER {
        val INSTANCE = ChangePasswordApiRepository()
    }

    companion object{
        /**
         * The lazy delegate hands out the HOLDER object's instance, so every caller shares one
         * repository.
         */
        val instanceChangePasswordApiRepository: ChangePasswordApiRepository by lazy { HOLDER.INSTANCE }
    }

    internal fun changePassword(currentPassword : String,newPassword : String,confirmPassword : String): MutableLiveData<CodeMessagePojo> {
        // A new LiveData is made for each call, so each caller observes only its own result.
        val dataResponse = MutableLiveData<CodeMessagePojo>()
        BaseApplication.doServerCall( { UserSocoRequest.resetPassword(currentPassword,newPassword,confirmPassword) },
            object  : ServerInterface<OnlyDataMeta<CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    val mData = CodeMessagePojo()
                    mData.message = e.message
                    // Without a code, observers receive null instead of a pojo and must handle it.
                    if(e.code==null){
                        dataResponse.value = null
                        return
                    }else{
                        mData.code = e.code!!
                    }
                    dataResponse.value = mData

                }

                override fun onSuccess(data: OnlyDataMeta<CodeMessagePojo>) {
                    val mData = CodeMessagePojo()
                    mData.code = data.code
                    mData.message = "Success"
                    dataResponse.value = mData

                }

                override fun onError(e: Throwable) {
                    val mData = CodeMessagePojo()

                    // Only HTTP failures carry a status code; any other throwable sets null.
                    if (e is HttpException){
                        mData.code = e.code()
                        mData.message = e.message()
                        dataResponse.value = mData
                    }else{
                        dataResponse.value = null
                    }

                }
            })

        return dataResponse
    }

}
