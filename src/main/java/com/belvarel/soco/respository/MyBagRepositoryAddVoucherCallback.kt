/*
 * Posts the outcome of an add-voucher call to the given LiveData as a Resource: success wraps the
 * data, a custom API error also parses its body into the response shape, and other failures carry
 * a fixed message with no data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import java.lang.reflect.Type

class MyBagRepositoryAddVoucherCallback(
    private val mutableData: MutableLiveData<Resource<OnlyData<VoucherSPResponse>>>
): ServerInterface<OnlyData<VoucherSPResponse>> {
    override fun onCustomError(e: ApiError) {
        val json = Gson()
        // The anonymous TypeToken subclass keeps the generic arguments, which erasure would
        // otherwise hide from Gson.
        val type: Type = object : TypeToken<OnlyData<VoucherSPResponse>>() {}.type
        val errMessage: OnlyData<VoucherSPResponse>? = json.fromJson(e.body, type)
        mutableData.value = Resource.error(e.message, errMessage)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<VoucherSPResponse>) {
        mutableData.value = Resource.success(data)
    }
}
