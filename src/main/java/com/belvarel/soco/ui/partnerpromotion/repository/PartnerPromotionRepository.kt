/*
 * Fetches partner promotion lists, a single promotion's details and best-seller tab data from the
 * server, exposing each result as LiveData. Each method creates a new LiveData, hands a request
 * lambda and a ServerInterface callback to BaseApplication, and returns the LiveData straight
 * away. The callback sets the value when the call reports back. Only the promotion list goes
 * through doServerCallWithRetry. A shared instance is created lazily through the companion and
 * HOLDER.
 */
package com.belvarel.soco.ui.partnerpromotion.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class PartnerPromotionRepository {


    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE only on first access, so the shared repository
         * is not built until something asks for it.
         */
        val instancePartnerPromotionRepository: PartnerPromotionRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = PartnerPromotionRepository()
    }

    /**
     * Wraps the outcome in Resource and returns a MediatorLiveData typed as MutableLiveData. An
     * empty or null list gets the same generic error as a thrown failure, so observers see no
     * difference between the two.
     */
    fun getPartnerPromotions(promotionId: String? = ""): MutableLiveData<Resource<List<ShopPromotion>>> {
        val promotionList = MediatorLiveData<Resource<List<ShopPromotion>>>()
        BaseApplication.doServerCallWithRetry(
            { TimelineRequest.getPartnerPromotionList(promotionId) },
            object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
                // Server-reported errors keep their own message, unlike the generic text used
                // below.
                override fun onCustomError(e: ApiError) {
                    promotionList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    promotionList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {

                    // Success needs a non-null, non-empty list, so a response with zero promotions
                    // falls to the error branch.
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        promotionList.value = Resource.success(data.data)
                    } else {
                        promotionList.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }

            })
        return promotionList
    }

    /**
     * Every failure path and a response without data post null, so observers must read null as "no
     * detail available".
     */
    fun getDetailPartnerPromotions(idPromotion: String): MutableLiveData<ShopPromotion> {
        var promotionDetail = MutableLiveData<ShopPromotion>()
        BaseApplication.doServerCall(
            { TimelineRequest.getOtherPromosPromotionData(idPromotion) },
            object : ServerInterface<OnlyDataMeta<ShopPromotion>> {
                override fun onCustomError(e: ApiError) {
                    promotionDetail.value = null
                }

                override fun onError(e: Throwable) {
                    promotionDetail.value = null
                }

                override fun onSuccess(data: OnlyDataMeta<ShopPromotion>) {
                    if (data.data != null) {
                        promotionDetail.value = data.data
                    } else {
                        promotionDetail.value = null
                    }

                }
            }
        );

        return promotionDetail
    }

    /**
     * A value is set only for non-empty data. Errors and empty responses leave the LiveData unset,
     * so observers receive nothing in those cases.
     */
    fun shopBestSellerTab(): LiveData<OnlyDataList<BestSellerPojoData>> {
        val tabBestSeller = MediatorLiveData<OnlyDataList<BestSellerPojoData>>()
        BaseApplication.doServerCall(
            { HomeRequest.getTabCategoriesNew() },
            object : ServerInterface<OnlyDataList<BestSellerPojoData>> {
                override fun onSuccess(data: OnlyDataList<BestSellerPojoData>) {
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        // Posts the whole response wrapper rather than only its list.
                        tabBestSeller.value = data
                    }
                }

                override fun onCustomError(e: ApiError) {

                }

                override fun onError(e: Throwable) {

                }
            }
        );
        return tabBestSeller;
    }
}
