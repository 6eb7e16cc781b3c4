/*
 * Hands the best-price response to the LiveData unchanged and posts null on either failure, so
 * observers can tell an error from a result; a success carrying null data leaves the value
 * untouched.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta

class CombinationsBestPriceCallback (private val mutableData: MutableLiveData<OnlyDataMeta<String>?>) :
    ServerInterface<OnlyDataMeta<String>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataMeta<String>) {
        if (data.data != null)
            mutableData.value = data
    }
}
