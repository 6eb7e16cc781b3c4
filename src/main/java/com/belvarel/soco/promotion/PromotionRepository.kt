/*
 * Fetches promotion data from the server and exposes each response as LiveData. Each method makes
 * a fresh MutableLiveData, starts the request through BaseApplication.doServerCall with a
 * callback, and returns the LiveData at once. The callback later sets one Resource, either success
 * or error, so observers get no value until the request finishes. All callers share one instance,
 * reached through instancePromotionRepository.
 */
package com.belvarel.soco.promotion

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.promotion.PromotionPage
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

class PromotionRepository {
    /**
     * Passes the query map to the request unchanged. A success with no data list still yields
     * success, carrying a null list.
     */
    internal fun getPromotion(map: HashMap<String, String>): MutableLiveData<Resource<MutableList<ShopPromotion>?>> {
        val liveData = MutableLiveData<Resource<MutableList<ShopPromotion>?>>()
        BaseApplication.doServerCall({ HomeRequest.getPromotionListAsync(map) }, object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {
                liveData.value = Resource.success(data.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                liveData.value = Resource.error(e.message, null)
            }

            // Any other failure gets a fixed generic message, while onCustomError passes on the
            // server's own message.
            override fun onError(e: Throwable) {
                liveData.value =Resource.error("Something went wrong, please try again later.",null)
            }
        })
        return liveData
    }




    fun getListPromotionBanner(): MutableLiveData<Resource<OnlyData<PromotionPage>>> {
        val map= HashMap<String,String>()
        map["limit"]="100"
        // Asks for up to 100 banners from the four listed locations, sent as a JSON filter string.
        map["filter"]= "{\"locations\":[\"sociolla_voucher_promotion\",\"other_voucher_promotion\",\"big_promotion_banner\",\"payment_promo_page\"]}"
        val promotionBannerPojos = MutableLiveData<Resource<OnlyData<PromotionPage>>>()

        BaseApplication.doServerCall({ HomeRequest.getListPromotionBanner(map) }, object : ServerInterface<OnlyData<PromotionPage>> {

            override fun onSuccess(data: OnlyData<PromotionPage>) {
                // Unlike getPromotion, a missing data field is reported here as an error.
                if (data.data != null) promotionBannerPojos.value = Resource.success(data) else promotionBannerPojos.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                promotionBannerPojos.value = Resource.error(e.message,null)
            }

            override fun onError(e: Throwable) {
                promotionBannerPojos.value = Resource.error("Something went wrong, please try again later.",null)
            }
        })

        return promotionBannerPojos
    }



    companion object {
        /**
         * Created on first access from the holder object, so every caller gets the same
         * repository.
         */
        val instancePromotionRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    object HOLDER {
        val INSTANCE = PromotionRepository()
    }
}
