/*
 * Adapts a server callback to LiveData by turning each outcome of the beauty-point request into a
 * Resource on the shared mutableData. Because it assigns value directly, every callback must run
 * on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class GoAddBeautyPointCallback(val mutableData: MutableLiveData<Resource<OnlyData<Any>>>) :
    ServerInterface<OnlyData<Any>> {
    override fun onCustomError(e: ApiError) {
        // The TypeToken keeps the generic argument through erasure, so Gson parses the error body
        // as OnlyData<Any>. That parsed body is sent along with the server's message.
        val type = object : TypeToken<OnlyData<Any>>() {}.type
        val errorResponse = Gson().fromJson<OnlyData<Any>>(e.body, type)
        mutableData.value = Resource.error(e.message, errorResponse)
    }

    override fun onError(e: Throwable) {
        // Transport or unexpected failures carry no payload, only a fixed user-facing message.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<Any>) {
        mutableData.value = Resource.success(data)
    }
}
