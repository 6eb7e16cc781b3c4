/*
 * Wraps the outcome of a card deletion in a Resource for LiveData observers. Errors carry a
 * message and null data, while success carries only the inner payload.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class DeleteCreditCardCallback(
        private val mutableData: MutableLiveData<Resource<CreditCardDeleteResponse>>
) : ServerInterface<OnlyData<CreditCardDeleteResponse>> {
    override fun onCustomError(e: ApiError) {
        // The server-supplied ApiError message is shown as is.
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // Transport failures get a fixed user-facing message, and the Throwable is dropped.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyData<CreditCardDeleteResponse>) {
        // The OnlyData envelope is unwrapped, so observers receive data.data alone.
        mutableData.value = Resource.success(data.data)
    }
}
