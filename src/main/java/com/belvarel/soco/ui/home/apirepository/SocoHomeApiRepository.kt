/*
 * Singleton that builds query maps for the home screen's sections and fires each request through
 * BaseApplication.doServerCall. Every data method creates a fresh LiveData and passes doServerCall
 * two things: a suspend request lambda, and a callback that holds that same LiveData. It then
 * returns the LiveData, so whatever the callback writes reaches the caller's observers. No state
 * is kept between calls. Filters are JSON text placed in a string map, and the private suspend
 * helpers at the end only forward to ProductRequest or TimelineRequest.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.BannerSocoPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest

import retrofit2.Response

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.banner.BannerActionRequest
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class SocoHomeApiRepository {
    /**
     * Both accessors return the same lazily created instance. JvmName renames the property getter
     * for Java callers, because its default name, getInstanceSocoHomeApiRepository, would clash
     * with the function below.
     */
    companion object {
        @get:JvmName("instanceSocoHomeApiRepository")
        val instanceSocoHomeApiRepository: SocoHomeApiRepository by lazy { HOLDER.INSTANCE }

        fun getInstanceSocoHomeApiRepository(): SocoHomeApiRepository = instanceSocoHomeApiRepository
    }

    // Holds the single shared repository instance
    object HOLDER {
        /**
         * Created when HOLDER is first accessed, which the lazy delegate above triggers on first
         * use.
         */
        val INSTANCE = SocoHomeApiRepository()
    }

    internal fun glossaryData(): MutableLiveData<List<Glossary>> {
        val returnVal = MutableLiveData<List<Glossary>>()
        val params = HashMap<String, String>()
        // The glossary request is capped at three entries. The request object is built with the
        // map and then invoked with ().
        params["limit"] = "3"
        BaseApplication.doServerCall({ GlossaryDataRequest(params)() }, GlossaryDataCallback(returnVal))
        return returnVal
    }

    internal fun tagsData(): MutableLiveData<UserPojoNew> {
        val returnVal = MutableLiveData<UserPojoNew>()
        BaseApplication.doServerCall({ tagsDataRequest() }, TagsDataCallback(returnVal))
        return returnVal
    }

    internal fun mostReviewedProductsData(): MutableLiveData<List<Product>> {
        val returnVal = MutableLiveData<List<Product>>()
        val params = HashMap<String, String>()

        // The filter is sent as raw JSON text, and is_old_response set to false is its only
        // condition.
        params["filter"] = "{\"is_old_response\":false}"
        BaseApplication.doServerCall({ getMostReviewedProducts(params) }, MostReviewedProductsCallback(returnVal))
        return returnVal
    }

    internal fun productYouLoveData(): MutableLiveData<Resource<ArrayList<Product>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()

        val params: MutableMap<String, String> = HashMap()
        params["filter"] = "{\"is_active_in_review\":false,\"is_active_in_sociolla\":true}"

        BaseApplication.doServerCall({ getProductYouLove() }, ProductYouLoveCallback(returnVal))
        return returnVal
    }

    internal fun bannerData(): MutableLiveData<Resource<ArrayList<BannerDetailPojo>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<BannerDetailPojo>>>()
        val param = HashMap<String, String>()
        // The backslash before the dollar sign stops Kotlin from reading $in as a string template.
        // The server therefore receives a literal $in operator listing the two Android screen
        // types.
        param["filter"] =
            "{\"screen_type\":{\"\$in\":[\"mobile-android\",\"mgm-android\"]}}"
        // Requests only banners with status true, sorted by the order field.
        param["status"] = "true"
        param["sort"] = "order"


        // The callback copies each banner into BannerDetailPojo. Unlike expertBannerData, it does
        // not copy location.
        BaseApplication.doServerCall(
            { TimelineRequest.getBannerSoco(param) },
            BannerDataCallback(returnVal)
        )
        return returnVal
    }

    internal fun expertBannerData(): MutableLiveData<Resource<ArrayList<BannerDetailPojo>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<BannerDetailPojo>>>()
        val param = HashMap<String, String>()
        // Uses the same screen_type condition as bannerData, plus a location condition limited to
        // two placements, added as a second key of the same JSON object.
        param["filter"] =
            "{\"screen_type\":{\"\$in\":[\"mobile-android\",\"mgm-android\"]}, \"location\":{\"\$in\":[\"expert-choice-banner\",\"homepage-review\"]}}"
        param["status"] = "true"
        param["sort"] = "order"


        BaseApplication.doServerCall(
            { expertBannerDataRequest(param) },
            ExpertBannerDataCallback(returnVal)
        )
        return returnVal
    }

    internal fun hotOnSociollaCategoriesData(): MutableLiveData<OnlyDataList<BestSellerPojoData>> {
        // A MediatorLiveData is returned through the MutableLiveData type, which it extends.
        val returnValue = MediatorLiveData<OnlyDataList<BestSellerPojoData>>()
        BaseApplication.doServerCall(
            { getHotOnSociollaCategories() },
            HotOnSociollaCategoriesCallback(returnValue)
        )
        return returnValue
    }

    /**
     * Returns nothing, and MarkBannerSeenCallback is constructed without any LiveData.
     */
    internal fun markBannerSeenOnApi(bannerId: String) {
        BaseApplication.doServerCall(
            { com.belvarel.soco.ui.home.apirepository.markBannerSeenOnApi(bannerId) },
            MarkBannerSeenCallback()
        )
    }

    internal fun updateBannerCount(bannerActionRequest: BannerActionRequest) {
        val returnVal = MutableLiveData<Resource<Boolean>>()
        BaseApplication.doServerCall({ updateBannerCountRequest(bannerActionRequest) }, UpdateBannerCountCallback(returnVal))
    }

    internal fun recommendedVideosData(): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()
        // The recommended videos and articles calls share a limit of eight. Only the types value
        // in the filter differs between them.
        params["limit"] = "8"
        params["filter"] = "{\"types\":[\"video\"]}"
        BaseApplication.doServerCall({ recommendedVideosDataRequest(params) }, RecommendedVideosDataCallback(returnVal))
        return returnVal
    }

    internal fun recommendedArticlesData(): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()
        params["limit"] = "8"
        params["filter"] = "{\"types\":[\"article\"]}"
        BaseApplication.doServerCall({ recommendedArticlesDataRequest(params) }, RecommendedArticlesDataCallback(returnVal))
        return returnVal
    }

    internal fun trendingVideosData(): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()

        // The trending feeds add a total_views greater-or-equal-to-zero condition to the types
        // filter. The escaped dollar sign again sends a literal $gte.
        params["filter"] =
            "{\"types\":[\"video\"],\"total_views\":{\"\$gte\":0}}"
        params["limit"] = "8"
        BaseApplication.doServerCall({ trendingVideosRequest(params) }, TrendingVideosCallback(returnVal))
        return returnVal
    }

    internal fun trendingArticlesData(): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()
        params["filter"] =
            "{\"types\":[\"article\"],\"total_views\":{\"\$gte\":0}}"
        params["limit"] = "8"
        BaseApplication.doServerCall({ trendingArticlesRequest(params) }, TrendingArticlesCallback(returnVal))
        return returnVal
    }

    internal fun horoscopeData(): MutableLiveData<NewsFeedPojo> {
        val returnVal = MutableLiveData<NewsFeedPojo>()
        BaseApplication.doServerCall({ HoroscopeDataRequest()() }, HoroscopeDataCallback(returnVal))
        return returnVal
    }

    /**
     * The from parameter only changes the page size: Review_Fragment gives limit 5, and anything
     * else, including the default empty string, gives limit 10. Setting isExpert adds
     * is_expert_reviewer to the filter. Results always start at skip 0 and are sorted by
     * -created_at.
     */
    internal fun recentlyReviewedData(
        from: String = "",
        isExpert: Boolean = false
    ): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()

        params["skip"] = "0"
        if (from == "Review_Fragment")
            params["limit"] = "5"
        else
            params["limit"] = "10"

        params["filter"] =
            if (isExpert) "{\"is_new_response\":true,\"is_expert_reviewer\":true}" else "{\"is_new_response\":true}"
        params["sort"] = "-created_at"
        BaseApplication.doServerCall({ recentlyReviewedDataRequest(params) }, RecentlyReviewedDataCallback(returnVal))
        return returnVal
    }

    /**
     * Paged form of the expert branch above. skip is an item offset, not a page number, so the
     * third page of ten needs skip 20.
     */
    internal fun recentlyExpertReviewedData(skip: Int = 0): MutableLiveData<List<NewsFeedPojo>> {
        val returnVal = MutableLiveData<List<NewsFeedPojo>>()
        val params = HashMap<String, String>()
        params["skip"] = skip.toString()
        params["limit"] = "10"
        params["filter"] =
            "{\"is_new_response\":true,\"is_expert_reviewer\":true}"
        params["sort"] = "-created_at"
        BaseApplication.doServerCall({ recentlyExpertReviewedDataRequest(params) }, RecentlyExpertReviewedDataCallback(returnVal))
        return returnVal
    }

    internal fun peopleToFollowData(): MutableLiveData<ArrayList<UserPojo>> {
        val returnVal = MutableLiveData<ArrayList<UserPojo>>()
        BaseApplication.doServerCall({ getPeopleToFollow() }, PeopleToFollowCallback(returnVal))
        return returnVal
    }

    /**
     * A null or empty departmentId drops the category condition and leaves only is_reviewed. For
     * example, departmentId 12 gives the filter
     * {"is_reviewed":true,"categories.id":"12","is_use_filter":true}. The fields value limits
     * which product attributes are requested.
     */
    internal fun getHaveYouTried(departmentId: String?=""): MutableLiveData<Resource<ArrayList<Product>>> {

        val params = HashMap<String, String>()
        params["section"] = "haveYouTriedProducts"
        params["limit"] = "10"
        params["skip"] = "0"
        params["fields"] =
            "active,brand,default_category,discount_type,id,images,la_ps_product_id_product,max_price,min_price,name,has_bookmarked,price,price_after_discount,review_stats,total_reviews,parent_category,is_reviewed"
        if(departmentId!=null && departmentId.isNotEmpty()){
            params["filter"] = "{\"is_reviewed\":true,\"categories.id\":\"$departmentId\",\"is_use_filter\":true}"
        } else{
            params["filter"] = "{\"is_reviewed\":true}"
        }
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()
        BaseApplication.doServerCall({ getHaveYouTriedRequest(params) }, HaveYouTriedCallback(returnVal))

        return returnVal
    }

    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ) :MutableLiveData<CoachMarkFlagDataModel>{
        val returnValue = MutableLiveData<CoachMarkFlagDataModel>()

        BaseApplication.doServerCall(
            { setCoachMarkVisitedRequest(userId, coachMarkFlagDataModel) },
            SetCoachMarkVisitedCallback(returnValue)
        )
        return returnValue

    }

    /**
     * The caller supplies the whole query map, and it is passed through unchanged.
     */
    internal fun getCuratedSection(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<Product>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()
        BaseApplication.doServerCall(
            { getCuratedSectionRequest(map) },
            GetCuratedSectionCallback(returnVal)
        )
        return returnVal
    }

    internal fun getRecommendedProducts(): MutableLiveData<Resource<ArrayList<Product>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()
        BaseApplication.doServerCall(
            { RecommendedProductsRequest()() },
            RecommendedProductsCallback(returnVal)
        )
        return returnVal
    }

    internal fun getYouMightLove(departmentId: String?=""): MutableLiveData<Resource<ArrayList<Product>>> {
        val params = HashMap<String, String>()
        params["limit"] = "10"
        params["skip"] = "0"
        // The filter JSON is built by concatenation. It opens with a brace, optionally adds the
        // category key with a trailing comma, then appends the remaining conditions and the
        // closing brace. With departmentId 7 it starts {"categories.id":"7","is_in_stock":true,
        // and with null or empty it starts {"is_in_stock":true.
        params["filter"] = "{"
        if(departmentId!=null && departmentId.isNotEmpty()){
            params["filter"] += "\"categories.id\":\"$departmentId\","
        }
        // Whatever Utils.getBeautyTagsList() returns is inserted verbatim between the $in
        // brackets. For the filter to be valid JSON, that value must already be a comma-separated
        // list of quoted strings.
        params["filter"] += "\"is_in_stock\":true,\"is_reviewed\":true,\"is_active_in_review\":true,\"is_you_might_love\":true,\"tags.name\":{\"\$in\":[${Utils.getBeautyTagsList()}]}}"
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()
        BaseApplication.doServerCall({ YouMightLoveRequest(params)() }, YouMightLoveCallback(returnVal))
        return returnVal
    }

    /**
     * The token is forwarded to ProductRequest.getCartCount. The callback also posts the resulting
     * count on EventBus.
     */
    internal fun getCartCount(token: String): MutableLiveData<Resource<Int>> {
        val returnVal = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ getCartCountRequest(token) }, GetCartCountCallback(returnVal))
        return returnVal

    }

    internal fun getRecentBoughtCount(): MutableLiveData<OnlyDataMeta<String>> {
        val returnVal = MutableLiveData<OnlyDataMeta<String>>()
        BaseApplication.doServerCall({ RecentBoughtCountRequest()() }, RecentBoughtCountCallback(returnVal))
        return returnVal

    }

    /**
     * A limit of 0, the default, means 10. pageValue is sent unchanged as skip, so arguments (20,
     * 0) request limit 10 and skip 20.
     */
    internal fun recentlyBoughtData(pageValue: Int = 0,limit: Int =0): MutableLiveData<Resource<ArrayList<Product>>> {
        val returnVal = MutableLiveData<Resource<ArrayList<Product>>>()
        val params = hashMapOf<String,String>()
        if(limit ==0) params["limit"] = "10" else params["limit"] = limit.toString()
        params["skip"] = pageValue.toString()
        BaseApplication.doServerCall(
            { recentlyBoughtDataRequest(params) },
            RecentlyBoughtDataCallback(returnVal)
        )

        return returnVal
    }

    /**
     * Stateless pass-through. Each call returns the request layer's Response unchanged.
     */
    private suspend fun getCartCountRequest(token:String): Response<OnlyDataMeta<Any>>
    {
        return ProductRequest.getCartCount(token)
    }

    /**
     * Calls the same endpoint as bannerData. Only the filter built in expertBannerData and the
     * callback that reads the reply differ.
     */
    private suspend fun expertBannerDataRequest(params: HashMap<String, String>): Response<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>>
    {
        return TimelineRequest.getBannerSoco(params)
    }

    private suspend fun getCuratedSectionRequest(params: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getCuratedSection(params)
    }

    private suspend fun getHaveYouTriedRequest(params: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getHaveYouTried(params)
    }
}
