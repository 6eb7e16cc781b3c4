/*
 * Turns the outcome of a shop promotion request into a Resource on a MediatorLiveData. A success
 * passes on only the list, a server error passes on its message, and a thrown failure gets a
 * generic message.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

internal class PromotionDataCallback(
    private val promotionList: MediatorLiveData<Resource<List<ShopPromotion>>>
) : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>
{
    override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>)
    {
        // Unlike the other list callbacks, this one passes a null or empty list on as a success,
        // so observers must handle having no promotions.
        promotionList.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError)
    {
        promotionList.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable)
    {
        promotionList.value =
            Resource.error("Something went wrong, please try again later.", null)
    }
}
