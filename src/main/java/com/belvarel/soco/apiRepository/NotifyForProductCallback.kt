/*
 * Turns the three outcomes of a notify-for-product server call into a Resource posted on the
 * supplied LiveData. An error with a body is parsed as OnlyData to choose a message; otherwise the
 * ApiError message or a generic text is used. On success, the payload is posted only when it is
 * non-null and flagged successful.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class NotifyForProductCallback (val mutableData:MutableLiveData<Resource<Any>>): ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {

        if (e.body!=null && e.body.isNotEmpty()) {
            // A body that fails to parse gives null, so the branches below fall through to the
            // generic message.
            val data: OnlyData<Any>? = try { Gson().fromJson(e.body, object:TypeToken<OnlyData<Any>>(){}.type) } catch (ex: Exception) { null }
            if (data?.errorCode == "INVALID_EMAIL") {
                mutableData.value=Resource.error("Invalid Email Id",null)
            } else {
                if (data?.message?.isNotEmpty() == true) {
                    mutableData.value=Resource.error(data?.message!!,null)
                } else {
                    mutableData.value=Resource.error("Something went wrong, please try again later.",null)
                }
            }
        } else {
            if (e.message.isNotEmpty()){
                mutableData.value=Resource.error(e.message,null)
            } else {
                mutableData.value=Resource.error("Something went wrong, please try again later.",null)
            }
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value=Resource.error("Something went wrong, please try again later.",null)
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        // A null payload and isSuccessful being false both post the same "Data Empty" error.
        if (data.data!=null && data.isSuccessful) {
            mutableData.value=Resource.success(data.data)
        } else {
            mutableData.value=Resource.error("Data Empty",null)
        }
    }

}
