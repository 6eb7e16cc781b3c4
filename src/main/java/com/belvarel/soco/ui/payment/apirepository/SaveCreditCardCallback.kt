/*
 * Turns save-card outcomes into Resource values. Success unwraps OnlyDataList, so observers get
 * the bare List<CreditCard>. Errors carry null data with a message: the server's for an ApiError,
 * fixed text for any other throwable.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class SaveCreditCardCallback(private val mutableData: MutableLiveData<Resource<List<CreditCard>>>) : ServerInterface<OnlyDataList<CreditCard>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<CreditCard>) {
        mutableData.value = Resource.success(data.data)
    }
}
