/*
 * Fetches recommendation data from the server: categories, products for a category at a store
 * location, partner bank promotions and beauty profile tags. Each method creates a new LiveData,
 * starts a request through BaseApplication's server-call helpers with a ServerInterface callback,
 * and returns the LiveData at once. The value is filled in later, when one of the callbacks runs,
 * so callers must observe the returned object rather than read it right away. One shared instance
 * is reached through the companion property.
 */
package com.belvarel.soco.ui.qrcode.apirepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BeautyUserProfilePojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.RecommendationCategoryPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class RecommendationForYouApiRepository {

    companion object {
        /**
         * The lazy property reads HOLDER.INSTANCE, so every access returns the same repository
         * object.
         */
        val instanceRecommendationForYouApiRepository: RecommendationForYouApiRepository by lazy {
            RecommendationForYouApiRepository.HOLDER.INSTANCE
        }
    }

    /**
     * Both failure callbacks post null, so an observer sees null for any error and cannot tell
     * which kind happened.
     */
    internal fun getCategories(): MutableLiveData<List<RecommendationCategoryPojo>> {
        val dataRecom = MutableLiveData<List<RecommendationCategoryPojo>>()
        BaseApplication.doServerCall(
            method = {
                TimelineRequest.getRecommendedCategory("category")
            },
            serverInterface = object : ServerInterface<OnlyDataListMeta<RecommendationCategoryPojo, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<RecommendationCategoryPojo, CodeMessagePojo>) {
                    dataRecom.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    dataRecom.value = null
                }

                override fun onError(e: Throwable) {
                    dataRecom.value = null
                }
            }
        )
        return dataRecom
    }


    /**
     * Asks for the first page only: limit 10, skip 0. Each call makes a new request and returns a
     * new LiveData.
     */
    internal fun getCategoryData(categoryId: Int, locationId: Int): MutableLiveData<List<Product>> {
       val dataCate = MutableLiveData<List<Product>>()
        val map = hashMapOf<String, String>()
        map["limit"] = "10"
        map["skip"] = "0"
        // The JSON filter is built by joining strings. For categoryId 3 and locationId 7 it
        // becomes {"store_location_id":7,"category_id":3,"is_old_response":false}.
        map["filter"] = "{\"store_location_id\":" + locationId + ",\"category_id\":" + categoryId + ",\"is_old_response\":false}"

        BaseApplication.doServerCall(
            method = {
                TimelineRequest.getCategoryData(map)
            },
            serverInterface = object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    dataCate.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    dataCate.value = null
                }

                override fun onError(e: Throwable) {
                    dataCate.value = null
                }
            }
        )

        return dataCate
    }

    /**
     * Uses the retry variant of the server call, unlike the other methods here. Results are
     * wrapped in Resource so observers can tell success from error.
     */
    fun getLatestHighlights(): LiveData<Resource<List<ShopPromotion>>> {
        val promotionList = MediatorLiveData<Resource<List<ShopPromotion>>>()
        val map = hashMapOf<String, String>()
        map["filter"] = "{\"location\":\"partner_bank_promotion\"}"
        BaseApplication.doServerCallWithRetry(
        method = {
            HomeRequest.getHomePromo(map)
        },
        serverInterface = object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {
                // A null list and an empty list are both reported as an error with the message
                // "Data Empty". Only a non-empty list counts as success.
                if (!data.data.isNullOrEmpty()) {
                    promotionList.value = Resource.success(data.data)
                } else {
                    promotionList.value = Resource.error("Data Empty", null)
                }
            }

            override fun onCustomError(e: ApiError){
                // Passes on the server's own error message. Network or parsing failures below get
                // a fixed message instead.
                promotionList.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                promotionList.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return promotionList
    }

    /**
     * Profile tags are wrapped in Resource, the same way as the promotions.
     */
    internal fun getProfileTags(): MutableLiveData<Resource<List<BeautyUserProfilePojo>>> {
        val dataApi = MutableLiveData<Resource<List<BeautyUserProfilePojo>>>()
        BaseApplication.doServerCall(
            method = {
                TimelineRequest.userBeautyProfile()
            },
            serverInterface = object : ServerInterface<OnlyDataList<BeautyUserProfilePojo>> {
                override fun onSuccess(data: OnlyDataList<BeautyUserProfilePojo>) {
                    // Only a null list becomes an error here. An empty list is still posted as
                    // success, which differs from getLatestHighlights.
                    if (data.data != null) {
                        dataApi.value = Resource.success(data.data)
                    } else {
                        dataApi.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onCustomError(e: ApiError) {
                    dataApi.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    dataApi.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return dataApi
    }

    /**
     * INSTANCE is created when HOLDER is first initialized, which happens on the first read
     * through the companion property.
     */
    object HOLDER {
        val INSTANCE = RecommendationForYouApiRepository()
    }
}
