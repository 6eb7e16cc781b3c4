/*
 * Publishes the extra bags result into the LiveData. On success the whole list wrapper is passed
 * through unchanged, and any failure gives an error Resource with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class GetExtraBagsCallback(private val mutableData: MutableLiveData<Resource<OnlyDataList<ExtraBags>>>): ServerInterface<OnlyDataList<ExtraBags>>{
    override fun onCustomError(e: ApiError) {
        // Unlike onError, this keeps the server-supplied message.
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // The throwable's own message is not shown, so every unexpected failure reads the same to
        // the user.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<ExtraBags>) {
        mutableData.value = Resource.success(data)
    }

}
