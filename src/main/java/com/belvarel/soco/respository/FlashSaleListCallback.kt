/*
 * Turns the outcome of a flash sale request into a Resource on a MediatorLiveData. A server error
 * passes on its own message, and a thrown failure gets a generic message.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

internal class FlashSaleListCallback(
    private val homeFlashSalePojo: MediatorLiveData<Resource<ArrayList<FlashSalePojo>>>
) : ServerInterface<OnlyDataList<FlashSalePojo>>
{
    override fun onSuccess(data: OnlyDataList<FlashSalePojo>)
    {
        // The list is copied into a new ArrayList to fit the LiveData's type; a null list throws
        // NullPointerException at the !! and never reaches observers.
        homeFlashSalePojo.value = Resource.success(ArrayList(data.data!!))
    }

    override fun onCustomError(e: ApiError)
    {
        homeFlashSalePojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable)
    {
        homeFlashSalePojo.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

}
