/*
 * Fetches home-page and shop data (banners, products, promotions, brands, departments, flash
 * sales) through three EndpointApi services that RestClient builds once. Most methods take a query
 * map built by the caller and pass it through unchanged. Where the endpoint takes the saved auth
 * token from BaseApplication.prefHelper, it is attached at call time. A few methods build a fixed
 * "filter" JSON string themselves. Results come back as raw retrofit Response objects, so the
 * caller must check success and read the body, and every suspend method must be called from a
 * coroutine.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.EndpointApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CompaignData
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.TacticalPromoBanner
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promocategory.PromoCategory
import com.belvarel.soco.model.promotion.PromotionPage
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.api.request.UserSocoRequest

import java.util.HashMap

import retrofit2.Response

/**
 * Because this is a Kotlin object, the service fields below are created once, on first use of
 * HomeRequest, and every caller shares them.
 */
object HomeRequest {

    /**
     * This service is made by createServiceData and is used here only by the floating-banner calls
     * and getReviewTabDepartments; most other requests go through catalogCoRoutineRequest.
     */
    private var newEndpointRequest: EndpointApi = RestClient.createServiceData(EndpointApi::class.java)
    private var catalogCoRoutineRequest: EndpointApi = RestClient.createService(EndpointApi::class.java)
    private var maskReviewRequest: EndpointApi = RestClient.createServiceForMask(EndpointApi::class.java)

    /**
     * No token is sent for this request, so the promotion banner page is fetched the same way
     * whether or not a user is signed in.
     */
    suspend fun getListPromotionBanner(map: HashMap<String, String>): Response<OnlyData<PromotionPage>> = catalogCoRoutineRequest.getListPromotionBanner(map)

    /**
     * getSpecialDeals, getNewFresh, getCuratedList and getJustArriveData all call the same
     * getProducts endpoint, so what each returns depends only on the entries the caller puts in
     * the map.
     */
    suspend fun getSpecialDeals(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        // The token is read from prefHelper on every call rather than cached, so a login or logout
        // is picked up by the next request.
        return catalogCoRoutineRequest.getProducts(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * The floating, voucher and expert-user banner methods hit one endpoint with identical
     * arguments, so the caller's map alone decides which banner set comes back.
     */
    suspend fun getFloatingData(map: HashMap<String, String>): Response<OnlyDataList<NewsFeedFlotingModel>> {
        return newEndpointRequest.getfloatingBannerData(BaseApplication.prefHelper.token, map)
    }

    suspend fun getVoucherBannerData(map: HashMap<String, String>): Response<OnlyDataList<NewsFeedFlotingModel>> {
        return newEndpointRequest.getfloatingBannerData(BaseApplication.prefHelper.token, map)
    }

    suspend fun getExpertUserBannerData(map: HashMap<String, String>): Response<OnlyDataList<NewsFeedFlotingModel>> {
        return newEndpointRequest.getfloatingBannerData(BaseApplication.prefHelper.token, map)
    }


    /**
     * This does the same call as getHomePromo; neither sends a token.
     */
    suspend fun getPromotionListAsync(map: HashMap<String, String>): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getPromotion(map)
    }

    suspend fun getTacticalPromoBanner(map: HashMap<String, String>): Response<OnlyData<TacticalPromoBanner>> {
        return catalogCoRoutineRequest.getTacticalPromoBanner(map)
    }

    /**
     * Method to get flash banners
     */
    suspend fun getFlashBanners(): Response<OnlyDataMeta<AllBannerData>> {
        // A new map is built on each call, so nothing carries over between requests.
        val map = HashMap<String, String>()
        // The filter value is a JSON object whose "locations" array names the banner placements to
        // return; here it names one placement.
        map["filter"] = "{\"locations\":[\"regular_flashsale_theme\"]}"
        return catalogCoRoutineRequest.getAllBanners(map)
    }

    suspend fun getHomeFlashSale(map: HashMap<String, String>): Response<OnlyDataList<FlashSalePojo>> {
        return catalogCoRoutineRequest.getHomeFlashSale(BaseApplication.prefHelper.token, map)
    }

    suspend fun getTotalBanners(): Response<OnlyDataMeta<AllBannerData>> {
        val map = HashMap<String, String>()
        // This one filter names every placement the home page uses, so a single request returns
        // banners for all of them. Adding a placement means editing this string, and the escaped
        // quotes and commas must still form a valid JSON array or the filter breaks.
        map["filter"] =
                "{\"locations\":[\"home\",\"regular_flashsale_theme\", " +
                        "\"brand_launch\", \"daily_deals\",\"daily_deals_title\"" +
                        ",\"sociolla_exclusive\",\"top_middle_banner\",\"fullscreen_popup_banner\"" +
                        ",\"popup_banner\",\"top_banners\",\"emergency_anouncement\",\"flexible_banner\"" +
                        ",\"title_flexible_banner\",\"partner_bank_promotion\",\"promo_text_banner\",\"voucher_top_banner\"" +
                        ",\"featured_brand_title\",\"horizontal_icon_apps\",\"floating_icon_apps\",\"sociolla_logo_thematic\"" +
                        ",\"sociolla_exclusive_title\",\"recently_viewed_title\",\"value_pack_title\"" +
                        ",\"searchbar_promo_text\"]}"

        return catalogCoRoutineRequest.getAllBanners(map)
    }

    /**
     * Method to get popup banners
     */
    suspend fun getPopUpBanners(): Response<OnlyDataMeta<AllBannerData>> {
        val map = HashMap<String, String>()
        // This asks the server for popup banners only, unlike getPopUpBannersFromPreferences,
        // which reads a stored copy.
        map["filter"] = "{\"locations\":[\"popup_banner\"]}"
        return catalogCoRoutineRequest.getAllBanners(map)
    }

    /**
     * This is not a suspend function and makes no network call; it returns whatever banner data
     * prefHelper holds, and it returns null when none is stored.
     */
    fun getPopUpBannersFromPreferences(): AllBannerData? {
        return BaseApplication.prefHelper.bannerData
    }

    suspend fun campaignData(map: HashMap<String, String>): Response<OnlyDataList<CompaignData>> {
        return catalogCoRoutineRequest.getCampaignData(map)
    }

    suspend fun getFeaturedProdcutSection(map: HashMap<String, String>): Response<OnlyDataList<FeaturedProductPojo>> {
        return catalogCoRoutineRequest.getfeaturedProdcut(BaseApplication.prefHelper.token, map)
    }

    suspend fun getFilterMaskDataList(map: java.util.HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getFilterMaskDataList(BaseApplication.prefHelper.token, map)
    }

    /**
     * The category id is passed separately from the query map, so the caller should not also put
     * it in the map.
     */
    suspend fun getCategoryBannerAndProduct(categoryId: String, map: HashMap<String, String>): Response<OnlyData<PromoCategory>> {
        return catalogCoRoutineRequest.getCategoryBannerAndProduct(BaseApplication.prefHelper.token, categoryId, map)
    }

    suspend fun getNewFresh(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getFeaturedBrandApi(fields: String, id: String): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getFeaturedBrandApi(id, fields)

    }

    /**
     * The slug is nullable and is passed on as is; this method does no check for null or empty.
     */
    suspend fun getCategoriesDetailsFromSlugName(
            slugName: String?,
            map: HashMap<String, String>
    ): Response<OnlyData<DepartmentPojo>> {
        return catalogCoRoutineRequest.getCategoriesDetailsFromSlugName(BaseApplication.prefHelper.token, slugName, map)
    }

    suspend fun getCuratedList(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getJustArriveData(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getTabCategoriesNew(): Response<OnlyDataList<BestSellerPojoData>> {
        return catalogCoRoutineRequest.getBestSellerTabNew(BaseApplication.prefHelper.token)
    }

    suspend fun getDepartment(map: HashMap<String, String>): Response<OnlyData<DepartmentPojo>> {
        return catalogCoRoutineRequest.getDepartment(map)
    }

    /**
     * The body wraps a single Int, the number of matching tactical-promo products, not the
     * products themselves; getProductsTacticlePromo below fetches those.
     */
    suspend fun getProductListCountTacticlePromo(map: HashMap<String, String>): Response<OnlyData<Int>> {
        return catalogCoRoutineRequest.getProductListCountTacticlePromo(BaseApplication.prefHelper.token, map)

    }

    suspend fun getProductsTacticlePromo(map: HashMap<String, String>): Response<OnlyDataListMeta<FlashSaleProduct, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getProductsTacticlePromo(BaseApplication.prefHelper.token, map)
    }

    suspend fun getRecentlyReviwed(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getRecentProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getHomePromo(filter: java.util.HashMap<String, String>)
            : Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getPromotion(filter)
    }

    /**
     * All four arguments are strings passed in order; skip and limit page through the brand list,
     * for example skip "20" with limit "10" asks for the third page of ten.
     */
    suspend fun getManufactureHome(filter: String, fields: String, skip: String, limit: String)
            : Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getManufactureHome(filter, fields, skip, limit)
    }

    suspend fun getReviewTabDepartments(
            map: HashMap<String, String>
    ): Response<OnlyDataList<DepartmentPojo>> {
        // No token is sent here, and this uses the data service instead of the catalog one.
        return newEndpointRequest.getReviewTabDepartments(map)
    }

    suspend fun getValuePackData(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getValuePackData(BaseApplication.prefHelper.token, map)
    }
    suspend fun getValuePackDataTitle(map: HashMap<String, String>): Response<OnlyDataList<FeaturedProductPojo>> {
        return catalogCoRoutineRequest.getValuePackTitle(BaseApplication.prefHelper.token, map)
    }

    suspend fun getBrandMask(filter: String): Response<OnlyDataListMeta<Brands, CodeMessagePojo>> {
        return catalogCoRoutineRequest.getBrandMaskData(filter)
    }

    /**
     * The flag picks one of two promo placements. For example, true sends
     * {"location":"is_mask_subs_history_promo"} and false sends the "empty_" variant. Unlike the
     * banner filters above, this filter holds a single "location" value rather than a list.
     */
    suspend fun getMaskSubscriptionBannerData(activeSubscribtion: Boolean):
            Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        val map = HashMap<String, String>()
        if (activeSubscribtion) {
            map["filter"] = "{\"location\":\"is_mask_subs_history_promo\"}"
        } else {
            map["filter"] = "{\"location\":\"empty_mask_subs_history_promo\"}"
        }

        return catalogCoRoutineRequest.getMaskSubBanner(map)
    }

    // Names the shop-banner repository calls; each hands on to the request above or beside it.
    suspend fun doGetUser() = UserSocoRequest.userMe()

    /**
     * The first-purchase update is handed to TimelineRequest as is; this object adds no token or
     * checks.
     */
    suspend fun updateFirstPurchaseBanner(firstPurchase: FirstPurchase) =
        TimelineRequest.updateForFirstPurchaseBanner(firstPurchase)

    /**
     * Each shop* alias adds no logic of its own, so a change to the target method also changes the
     * alias.
     */
    suspend fun shopDepartmentData(map: HashMap<String, String>) = getDepartment(map)

    suspend fun shopFlashSaleList(map: HashMap<String, String>) = getHomeFlashSale(map)

    suspend fun shopCampaignmodel(map: HashMap<String, String>) = campaignData(map)

    suspend fun shopBestSellerTabNew() = getTabCategoriesNew()

    suspend fun shopPromotionData(map: HashMap<String, String>) = getHomePromo(map)

    suspend fun shopFeaturedProductTab(map: HashMap<String, String>) = getFeaturedProdcutSection(map)

    suspend fun shopValuePackTitle(map: HashMap<String, String>) = getValuePackDataTitle(map)

    /**
     * The token is read here and handed to ProductRequest, which takes it as an argument instead
     * of reading prefHelper itself.
     */
    suspend fun getAllCategoryReview(map: HashMap<String, String>) =
        ProductRequest.getAllCategory(BaseApplication.prefHelper.token, map)

    suspend fun getAllChildOfCategory(map: HashMap<String, String>) =
        ProductRequest.getAllChildOfCategory(BaseApplication.prefHelper.token, map)

    suspend fun getCartCount() = ProductRequest.getCartCount(BaseApplication.prefHelper.token)

    suspend fun getBeautyJournalData(map: HashMap<String, String>) = TimelineRequest.getBeautyJournalData(map)

    /**
     * The brand list comes from getManufactureHome with the same four paging strings.
     */
    suspend fun getBrands(filter: String, fields: String, skip: String, limit: String) =
        getManufactureHome(filter, fields, skip, limit)

    suspend fun getFeaturedBrands(fields: String, id: String) = getFeaturedBrandApi(fields, id)

    /**
     * Despite the general name, this returns only the network popup banners from getPopUpBanners.
     */
    suspend fun getBannersData() = getPopUpBanners()

}
