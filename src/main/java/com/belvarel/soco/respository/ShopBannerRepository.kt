/*
 * Fetches the shop home screen's content from the server and hands each result back through a
 * LiveData: user profile, first-purchase voucher, departments, flash sales, campaigns, best
 * sellers, promotions, new arrivals, value packs, categories, brands, cart count, reviews, journal
 * articles and banners. Each server-backed method creates a fresh LiveData and often fills a query
 * map of filter, sort, skip, limit or fields strings. It then passes a request lambda and a
 * ServerInterface callback to BaseApplication.doServerCall or doServerCallWithRetry, and returns
 * the LiveData, which only that callback writes to. Some methods report failure as a null value,
 * while others wrap every outcome in Resource.success or Resource.error. The repository keeps no
 * state between calls, and callers reach the shared instance through the companion object.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CompaignData
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.utils.Resource

/**
 * Stateless gateway between the shop screens and HomeRequest/ProductRequest. Every callback here
 * writes with LiveData's value setter, which must be called on the main thread, so the server-call
 * helpers are expected to deliver onSuccess, onCustomError and onError there.
 */
class ShopBannerRepository {

    /**
     * Holder object whose INSTANCE is built on the JVM the first time HOLDER is touched, which
     * here happens only through the companion's lazy property.
     */
    object HOLDER {
        val INSTANCE = ShopBannerRepository()
    }

    /**
     * Gives the Java and Kotlin callers of this repository one shared instance.
     */
    companion object {
        // Shared repository instance, resolved lazily from the holder
        val instanceShopBannerRepository: ShopBannerRepository by lazy {
            // The lazy delegate uses its default synchronized mode, so concurrent first reads
            // still yield the single HOLDER.INSTANCE.
            HOLDER.INSTANCE
        }
        /**
         * Without the JvmName, this function would compile to the same JVM name as the getter of
         * instanceShopBannerRepository and the class would not build. The renamed function still
         * returns that same instance.
         */
        @JvmName("getInstanceShopBannerRepositoryFunction") fun getInstanceShopBannerRepository() = instanceShopBannerRepository
    }

    /**
     * Emits the user's profile, or null when the call fails. A successful response whose data
     * field is null also emits null, so observers cannot tell an empty profile from a failure.
     */
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        val userDetailFromPreferences = MutableLiveData<UserPojoNew>()

        BaseApplication.doServerCall({
            HomeRequest.doGetUser()
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                // Only the inner data object is kept, and the meta part of the response is
                // dropped.
                userDetailFromPreferences.value = data.data
            }

            override fun onCustomError(apiError: ApiError) {
                userDetailFromPreferences.value = null
            }

            override fun onError(throwable: Throwable) {
                userDetailFromPreferences.value = null
            }
        })

        return userDetailFromPreferences

    }

    /**
     * Emits the first-purchase voucher as a Resource. Unlike most methods here, a success with no
     * payload is turned into an error, so a Resource.success from this method always carries data.
     */
    internal fun firstPurchase(): MutableLiveData<Resource<FirstPurchasePojo>> {
        val responseData = MutableLiveData<Resource<FirstPurchasePojo>>()
        BaseApplication.doServerCall({
            ProductRequest.firstPurchase()
        }, object : ServerInterface<OnlyData<FirstPurchasePojo>> {
            override fun onSuccess(data: OnlyData<FirstPurchasePojo>) {
                // A 2xx response with data == null goes to the generic error message rather than
                // Resource.success(null).
                if (data.data != null) {
                    responseData.value = Resource.success(data.data)
                } else {
                    responseData.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }

            }

            override fun onCustomError(apiError: ApiError) {
                // Server-supplied error text is passed straight through, so the UI can show the
                // backend's own message.
                responseData.value = Resource.error(apiError.message, null)
            }

            override fun onError(throwable: Throwable) {
                responseData.value = Resource.error(message =
                "Something went wrong, please try again later.",
                    data = null)
            }
        })
        return responseData

    }

    /**
     * Sends the FirstPurchase state to the server and emits Resource.success(true) once accepted.
     * It uses the retrying call helper, like shopPromotionData, getReviewTabDepartments,
     * getFeaturedBrandSection and getOriginBrands.
     */
    internal fun updateFirstPurchaseBanner(firstPurchase: FirstPurchase): MutableLiveData<Resource<Boolean>> {

        val mediatorLiveData = MediatorLiveData<Resource<Boolean>>()

        BaseApplication.doServerCallWithRetry({
            HomeRequest.updateFirstPurchaseBanner(firstPurchase)
        }, object : ServerInterface<OnlyDataMeta<Any>> {
            override fun onSuccess(data: OnlyDataMeta<Any>) {
                // The response body is ignored. Reaching onSuccess is the only signal, so the
                // Boolean is never false.
                mediatorLiveData.value = Resource.success(true)

            }

            override fun onCustomError(apiError: ApiError) {
                mediatorLiveData.value = Resource.error(apiError.message, null)
            }

            override fun onError(throwable: Throwable) {
                mediatorLiveData.value = Resource.error(message =
                "Something went wrong, please try again later.",
                    data = null)
            }
        })

        return mediatorLiveData
    }

    /**
     * Loads the top-level department tree and emits the root's children list, or null on any
     * failure or missing data.
     */
    fun shopDepartmentData(): LiveData<ArrayList<DepartmentPojo>> {
        val listLiveData = MediatorLiveData<ArrayList<DepartmentPojo>>()
        val map = HashMap<String, String>()
        // Depth 1 selects the root "Shop By Departments" node. Its children become the emitted
        // list, at most 50, ordered by position and reduced to name and id fields.
        map["filter"] = "{\"name\":\"Shop By Departments\", \"depth\": 1}"
        map["fields"] = "name,my_soco_sql_id"
        map["skip"] = "0"
        map["limit"] = "50"
        map["sort"] = "position"

        BaseApplication.doServerCall(
            { HomeRequest.shopDepartmentData(map) },
            object : ServerInterface<OnlyData<DepartmentPojo>> {
                override fun onSuccess(data: OnlyData<DepartmentPojo>) {
                    // Both data and children may be null, and either makes the emitted value null
                    // instead of an empty list.
                    listLiveData.value = data.data?.children
                }

                override fun onCustomError(apiError: ApiError) {
                    listLiveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    listLiveData.value = null
                }
            })

        return listLiveData
    }

    /**
     * This method always returns a non-null LiveData, as do the other LiveData-returning methods
     * here.
     */
    fun shopFlashSaleList(map: HashMap<String, String>): LiveData<Resource<ArrayList<FlashSalePojo>>> {
        // MediatorLiveData is used only as a settable LiveData here. No sources are ever added.
        val liveData: MediatorLiveData<Resource<ArrayList<FlashSalePojo>>> = MediatorLiveData()

        BaseApplication.doServerCall(
            { HomeRequest.shopFlashSaleList(map) },
            object : ServerInterface<OnlyDataList<FlashSalePojo>> {
                override fun onSuccess(data: OnlyDataList<FlashSalePojo>) {
                    // The server list is copied into a new ArrayList to match the declared element
                    // type. A null list stays null inside Resource.success, so observers must
                    // null-check even on success.
                    liveData.value = Resource.success(data.data?.let { ArrayList(it) })
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return liveData
    }

    /**
     * Emits the whole campaign response, meta included, or null on failure.
     */
    fun shopCampaignmodel(): LiveData<OnlyDataList<CompaignData>> {
        val liveData: MediatorLiveData<OnlyDataList<CompaignData>> = MediatorLiveData()
        val map = hashMapOf<String, String>()
        // The filter asks for one campaign slug that is flagged to show an icon on Android. The
        // fields value trims each record to name, slug, date range, the icon flag and url.
        map["filter"] =
            "{\"object_type\":\"campaign\",\"is_display_icon_android\":true,\"slug\":\"beautywonderland-rewards\"}"
        map["fields"] = "name,slug,start_date,end_date,is_display_icon_android,url"

        BaseApplication.doServerCall(
            { HomeRequest.shopCampaignmodel(map) },
            object : ServerInterface<OnlyDataList<CompaignData>> {
                override fun onSuccess(data: OnlyDataList<CompaignData>) {
                    // The full wrapper is emitted, so observers read data.data themselves and must
                    // handle an empty list.
                    liveData.value = data
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = null
                }
            })

        return liveData
    }

    /**
     * Emits the best-seller tab response unchanged, or null on failure. No query map is built, so
     * any filtering is left to HomeRequest.shopBestSellerTabNew.
     */
    fun shopBestSellerTabNew(): LiveData<OnlyDataList<BestSellerPojoData>> {
        val liveData: MediatorLiveData<OnlyDataList<BestSellerPojoData>> = MediatorLiveData()

        BaseApplication.doServerCall(
            { HomeRequest.shopBestSellerTabNew() },
            object : ServerInterface<OnlyDataList<BestSellerPojoData>> {
                override fun onSuccess(data: OnlyDataList<BestSellerPojoData>) {
                    liveData.value = data
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = null
                }
            })

        return liveData
    }

    /**
     * Promotions are filtered entirely by the caller's map, which is forwarded as is. A null data
     * list still arrives as Resource.success(null).
     */
    fun shopPromotionData(map: HashMap<String, String>): LiveData<Resource<List<ShopPromotion>>> {
        val liveData: MediatorLiveData<Resource<List<ShopPromotion>>> = MediatorLiveData()
        BaseApplication.doServerCallWithRetry(
            { HomeRequest.shopPromotionData(map) },
            object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {
                    liveData.value = Resource.success(data.data)
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return liveData
    }

    /**
     * Pages through active, positively priced products, newest first, ten per call. The whole
     * response is emitted so the caller can read meta for paging.
     */
    fun shopJustArriveData(page: String): LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>> {
        val liveData: MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>> =
            MediatorLiveData()
        val map = HashMap<String, String>()

        map["filter"] =
            "{\"is_active_in_sociolla\":true, \"default_combination.price\":{\"\$gt\":0}}"
        map["sort"] = "-created_at"
        // The caller's string goes into skip unchanged, so it is an item offset and not a page
        // index. With limit 10, passing "20" returns items 20 to 29. This differs from
        // geRecentlyViewedData, which multiplies its page number.
        map["skip"] = page
        map["limit"] = "10"

        BaseApplication.doServerCall(
            { ProductRequest.shopJustArriveData(map) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    liveData.value = Resource.success(data)
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return liveData
    }

    /**
     * Emits the "new_and_now" featured tabs that are active in the store, newest first. No limit
     * is set, so the server decides how many come back.
     */
    fun shopFeaturedProductTab(): MutableLiveData<Resource<List<FeaturedProductPojo>>> {
        val liveData = MutableLiveData<Resource<List<FeaturedProductPojo>>>()
        val map = HashMap<String, String>()
        map["filter"] = "{\"type\":\"new_and_now\",\"is_active_in_sociolla\":true}"
        map["sort"] = "-created_at"
        BaseApplication.doServerCall(
            { HomeRequest.shopFeaturedProductTab(map) },
            object : ServerInterface<OnlyDataList<FeaturedProductPojo>> {
                override fun onSuccess(data: OnlyDataList<FeaturedProductPojo>) {
                    liveData.value = Resource.success(data.data)
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return liveData
    }

    /**
     * Emits up to five bundle_pack featured entries. Note that the filter uses the _vn active flag
     * whatever country is selected, unlike geValuePackData.
     */
    fun shopValuePackTitle(): MutableLiveData<Resource<List<FeaturedProductPojo>>> {
        val data = MutableLiveData<Resource<List<FeaturedProductPojo>>>()
        val map = HashMap<String, String>()
        map["filter"] =
            "{\"type\":{\"\$in\":[\"bundle_pack\"]},\"is_active_in_sociolla_vn\":true}"
        map["limit"] = "5"

        BaseApplication.doServerCall(
            { HomeRequest.shopValuePackTitle(map) },
            object : ServerInterface<OnlyDataList<FeaturedProductPojo>> {
                override fun onSuccess(data: OnlyDataList<FeaturedProductPojo>) {
                    this@ShopBannerRepository.run { }
                    // The success path goes through a private helper of the callback object. The
                    // end result is the same Resource.success(response.data) that the other
                    // Resource methods produce.
                    valuePackTitleData(data)
                }

                private fun valuePackTitleData(response: OnlyDataList<FeaturedProductPojo>) {
                    dataHolder.value = Resource.success(response.data)
                }

                // This reference to the outer LiveData is set when the callback object is
                // constructed, so it exists before any callback method can run.
                private val dataHolder = data

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Pages recently viewed, in-stock, non-e-gift products five at a time, and emits the full
     * response or null on failure.
     */
    fun geRecentlyViewedData(
        recentlyViewedPage: Int,
    ): LiveData<OnlyDataListMeta<Product, CodeMessagePojo>> {
        val liveData: MediatorLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> =
            MediatorLiveData()
        val map: HashMap<String, String> = HashMap()
        map["limit"] = "5"
        map["filter"] = "{\"get_in_stock\":true, \"noegift\":true}"
        // The page index is turned into an offset: page 0 gives skip "0" and page 3 gives skip
        // "15". Together with limit 5, each call covers one block of five items.
        map["skip"] = ((recentlyViewedPage) * 5).toString()

        BaseApplication.doServerCall(
            { ProductRequest.geRecentlyViewedData(map) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    liveData.value = data
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = null
                }
            })

        return liveData
    }

    /**
     * Pages value-pack products five at a time, highest id first, choosing the filter by the
     * stored country.
     */
    fun geValuePackData(pageNo: Int): LiveData<OnlyDataListMeta<Product, CodeMessagePojo>> {
        val liveData: MediatorLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> =
            MediatorLiveData()
        val map: HashMap<String, String> = HashMap()
        // For the VN country both the bundle flag and the product flag use the _vn fields.
        // Otherwise the non-suffixed fields apply, so each country only sees packs active in its
        // own store.
        if (BaseApplication.prefHelper.isCountryVN()) {
            map["filter"] =
                "{\"is_bundle_pack.is_active_in_sociolla_vn\":true,\"is_active_in_sociolla_vn\":true}"
        } else {
            map["filter"] =
                "{\"is_bundle_pack.is_active_in_sociolla\":true,\"is_active_in_sociolla\":true}"
        }
        map["limit"] = "5"
        map["sort"] = "-id"
        // Same offset rule as geRecentlyViewedData: pageNo 2 gives skip "10".
        map["skip"] = ((pageNo) * 5).toString()

        BaseApplication.doServerCall(
            { ProductRequest.geValuePackData(map) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    liveData.value = data
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = null
                }
            })

        return liveData
    }

    /**
     * Fetches the "Shop By Departments" node at depth 3, meaning the level below the one
     * shopDepartmentData reads. It emits the single ShopCategory, with up to 30 entries ordered by
     * position.
     */
    fun getAllCategoryReview(): MutableLiveData<Resource<ShopCategory>> {
        val data = MutableLiveData<Resource<ShopCategory>>()
        val map = HashMap<String, String>()
        map["limit"] = "30"
        map["skip"] = "0"
        map["sort"] = "position"
        map["fields"] =
            "name,my_sociolla_sql_id,link_rewrite,parents,slug,banner_for_sociolla,logo,my_soco_sql_id,is_featured"
        map["filter"] = "{\"name\":\"Shop By Departments\",\"depth\":3}"

        BaseApplication.doServerCall(
            { HomeRequest.getAllCategoryReview(map) },
            object : ServerInterface<OnlyDataMeta<ShopCategory>> {
                override fun onSuccess(data: OnlyDataMeta<ShopCategory>) {
                    this@ShopBannerRepository.run { }
                    result.value = Resource.success(data.data)
                }

                // Inside onSuccess, the parameter named data shadows the outer LiveData, so this
                // alias, set when the object is built, is the only way for that method to reach
                // it.
                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Loads one category by its id at depth 3, with up to 30 entries by position, and emits it as
     * a Resource.
     */
    fun getAllChildOfCategory(categoryId: String): MutableLiveData<Resource<CategorySocoBrand>> {
        val data = MutableLiveData<Resource<CategorySocoBrand>>()
        val map = HashMap<String, String>()
        map["limit"] = "30"
        map["skip"] = "0"
        map["sort"] = "position"
        map["fields"] =
            "name,my_sociolla_sql_id,link_rewrite,parents,slug,banner_for_sociolla,logo"
        // The categoryId is placed inside the quoted _id value of the JSON filter as is. For
        // example, "abc" produces {"_id":"abc","depth":3}.
        map["filter"] = "{\"_id\":\"$categoryId\",\"depth\":3}"

        BaseApplication.doServerCall(
            { HomeRequest.getAllChildOfCategory(map) },
            object : ServerInterface<OnlyDataMeta<CategorySocoBrand>> {
                override fun onSuccess(data: OnlyDataMeta<CategorySocoBrand>) {
                    // Uses the alias because onSuccess's data parameter hides the outer LiveData
                    // of the same name.
                    result.value = Resource.success(data.data)
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Emits the number of items in the cart as a Resource<Int>.
     */
    fun getCartCount(): MutableLiveData<Resource<Int>> {
        val data = MutableLiveData<Resource<Int>>()

        BaseApplication.doServerCall(
            { HomeRequest.getCartCount() },
            object : ServerInterface<OnlyDataMeta<Any>> {
                override fun onSuccess(data: OnlyDataMeta<Any>) {
                    // The payload is typed Any, so it must be a Double or null for this cast to
                    // succeed. A value of 3.0 becomes 3 by truncation, and null stays null inside
                    // Resource.success.
                    result.value = Resource.success((data.data as Double?)?.toInt())
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Emits up to ten products with the best reviews, or null on failure. Only the product list is
     * kept and the meta is dropped.
     */
    fun getBestReviewData(): MutableLiveData<List<Product>> {
        val data = MutableLiveData<List<Product>>()

        val map = HashMap<String, String>()
        // The VN country uses a different active-product filter from the other countries. The
        // skip, limit and sort values below are shared by both.
        if (BaseApplication.prefHelper.isCountryVN()) {
            map["filter"] = "{\"is_active\":\"1,=\"}"
        } else {
            map["filter"] = "{\"is_active_in_sociolla\":true}"
        }
        map["skip"] = "0"
        map["limit"] = "10"
        // The sort is a JSON object, not a field string: highest rating first, and ties are broken
        // by the larger number of reviewing users.
        map["sort"] = "{\"counter_review_rating\":\"desc\", \"counter_review_user\":\"desc\"}"

        BaseApplication.doServerCall(
            { ProductRequest.getBestReviewData(map) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    result.value = data.data
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = null
                }

                override fun onError(throwable: Throwable) {
                    result.value = null
                }
            })

        return data
    }

    /**
     * Emits the four newest journal articles marked for display, sorted by descending _id. It
     * emits null on failure, and only the listed fields are requested.
     */
    internal fun getBeautyJournalData(): MutableLiveData<List<BeautyJournelPojo>> {
        val data = MutableLiveData<List<BeautyJournelPojo>>()

        val map = HashMap<String, String>()
        map["filter"] = "{\"post_type\":\"article\",\"is_display_sociolla\":true}"
        map["sort"] = "-_id"
        map["limit"] = "4"
        map["fields"] =
            "_id,title,slug,attachments,post_type,newsfeed_id,category,owner,sociolla_cover_image,sociolla_mobile_cover_image"

        BaseApplication.doServerCall(
            { HomeRequest.getBeautyJournalData(map) },
            object : ServerInterface<OnlyDataList<BeautyJournelPojo>> {
                override fun onSuccess(data: OnlyDataList<BeautyJournelPojo>) {
                    // Only the article list is emitted. A null data field and a failure both reach
                    // observers as null.
                    result.value = data.data
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = null
                }

                override fun onError(throwable: Throwable) {
                    result.value = null
                }
            })

        return data
    }

    /**
     * Emits the featured departments for the review tab, using the retrying helper, or null on
     * failure.
     */
    fun getReviewTabDepartments(): LiveData<OnlyDataList<DepartmentPojo>> {
        val liveData: MediatorLiveData<OnlyDataList<DepartmentPojo>> = MediatorLiveData()
        val map = HashMap<String, String>()
        // Besides the filter, the section key names the server-side query to run. Both travel in
        // the same map.
        map["section"] = "getCategoriesShopByDepartments"
        map["filter"] = "{\"is_featured\":true}"

        BaseApplication.doServerCallWithRetry(
            { HomeRequest.getReviewTabDepartments(map) },
            object : ServerInterface<OnlyDataList<DepartmentPojo>> {
                override fun onSuccess(data: OnlyDataList<DepartmentPojo>) {
                    liveData.value = data
                }

                override fun onCustomError(apiError: ApiError) {
                    liveData.value = null
                }

                override fun onError(throwable: Throwable) {
                    liveData.value = null
                }
            })

        return liveData
    }

    fun getFeaturedBrandSection(): MutableLiveData<Resource<List<ShopBrand>>> {
        val data = MutableLiveData<Resource<List<ShopBrand>>>()
        val filter = "{\"is_featured\":true}"
        val field = "name,logo,description,featured_text"
        // Emits featured brands from the first page of getBrands. The only difference from
        // getOriginBrands is that "15" is passed where that method passes "10".
        BaseApplication.doServerCallWithRetry(
            { HomeRequest.getBrands(filter, field, "0", "15") },
            object : ServerInterface<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ShopBrand, CodeMessagePojo>) {
                    result.value = Resource.success(data.data)
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    fun getFeaturedBrandApi(departmentId: String): MutableLiveData<Resource<List<ShopBrand>>> {

        val data = MutableLiveData<Resource<List<ShopBrand>>>()
        val field = "name,logo,description,featured_text"

        // Unlike the other brand methods, the department id is passed to a dedicated request with
        // no filter string. That request runs through the non-retrying helper.
        BaseApplication.doServerCall(
            { HomeRequest.getFeaturedBrands(field, departmentId) },
            object : ServerInterface<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ShopBrand, CodeMessagePojo>) {
                    result.value = Resource.success(data.data)
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Emits brands tagged with a country of origin. In the VN country the list is also limited to
     * brands active in that store.
     */
    fun getOriginBrands(countryTagId: Int): MutableLiveData<Resource<List<ShopBrand>>> {
        val data = MutableLiveData<Resource<List<ShopBrand>>>()
        // The numeric tag is written unquoted into the JSON. For example, 7 produces
        // {"country_tag_id": 7}, plus the active flag for the VN country.
        val filter: String =
            if (BaseApplication.prefHelper.isCountryVN()) "{\"country_tag_id\": $countryTagId,\"is_active_in_sociolla_vn\":true}" else "{\"country_tag_id\": $countryTagId}"
        val field = "name,logo,description,featured_text"

        BaseApplication.doServerCallWithRetry(
            { HomeRequest.getBrands(filter, field, "0", "10") },
            object : ServerInterface<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ShopBrand, CodeMessagePojo>) {
                    result.value = Resource.success(data.data)
                }

                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Fetches every banner group in one call and emits it as a Resource. Note that a success may
     * carry null data.
     */
    fun getBannersData(): MutableLiveData<Resource<AllBannerData>> {
        val data = MutableLiveData<Resource<AllBannerData>>()

        BaseApplication.doServerCall(
            { HomeRequest.getBannersData() },
            object : ServerInterface<OnlyDataMeta<AllBannerData>> {
                override fun onSuccess(data: OnlyDataMeta<AllBannerData>) {
                    result.value = Resource.success(data.data)
                }

                // Alias to the outer LiveData, needed because onSuccess's data parameter shadows
                // it.
                private val result = data

                override fun onCustomError(apiError: ApiError) {
                    result.value = Resource.error(apiError.message, null)
                }

                override fun onError(throwable: Throwable) {
                    result.value = Resource.error(message =
                    "Something went wrong, please try again later.",
                        data = null)
                }
            })

        return data
    }

    /**
     * Synchronous counterpart of getBannersData that reads previously stored pop-up banners
     * through HomeRequest, makes no server call, and may return null.
     */
    fun getBannersDataFromPref(): AllBannerData? {
        return HomeRequest.getPopUpBannersFromPreferences()
    }
}
