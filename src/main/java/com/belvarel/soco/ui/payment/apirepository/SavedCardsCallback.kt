/*
 * Turns a saved-cards response into a Resource on the given LiveData, which observers read for the
 * card list or an error message.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

internal class SavedCardsCallback(val mutableData: MutableLiveData<Resource<List<CreditCard>>>) : ServerInterface<OnlyDataList<CreditCard>> {

    override fun onSuccess(data: OnlyDataList<CreditCard>) {
        // Only the card list is kept.
        mutableData.value = Resource.success(data.data)
    }

    override fun onError(e: Throwable) {
        // The throwable is dropped, and users see a fixed message.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onCustomError(e: ApiError) {
        // The server's message is shown, with no data.
        mutableData.value = Resource.error(e.message, null)
    }

}
