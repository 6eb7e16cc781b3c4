/*
 * Fetches the shop promotion list and reports it through LiveData. A single shared instance is
 * created lazily via the nested holder object. getPromotion makes a new LiveData on every call,
 * hands the request lambda and a callback to BaseApplication.doServerCall, and returns the
 * LiveData at once, so callers observe it for the result.
 */
package com.belvarel.soco.ui.shop.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

class PromotionApiRepository
{
    companion object {
        val instancePromotionApiRepository: PromotionApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = PromotionApiRepository()
    }

    internal fun getPromotion(map : HashMap<String, String>) : MutableLiveData<Resource<List<ShopPromotion>>> {

        val liveData = MutableLiveData<Resource<List<ShopPromotion>>>()

        BaseApplication.doServerCall({ HomeRequest.getPromotionListAsync(map)},
            object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                // data.data is passed on as the success value without checking meta or emptiness,
                // so it may be null or empty.
                override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) = liveData.setValue(
                    Resource.success(
                        data.data
                    )
                )

                // Any thrown failure maps to a fixed message, whereas onCustomError passes on the
                // API's own message.
                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )


        return liveData
    }

}
