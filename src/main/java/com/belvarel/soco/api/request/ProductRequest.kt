/*
 * Routes product, category, banner, wishlist, bag, voucher and exchange-program calls from
 * coroutine callers to Retrofit service interfaces, and picks for each call one of eight handles
 * that RestClient builds with different factory methods. Most methods pass their arguments
 * straight through. Many read the session token from BaseApplication's preference helper instead
 * of taking it as a parameter. A few prepare data first: the banner methods build a field list,
 * getCartCount builds a guest body, and addToBag fills guest fields on the Bag. The methods at the
 * end only forward to other request objects or to earlier methods here.
 */
package com.belvarel.soco.api.request

import com.google.gson.JsonObject
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.BeautyXchangeAPI
import com.belvarel.soco.api.services.EndpointApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.RulesPojo
import com.belvarel.soco.model.ScanFeedback
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.bxchange.BXHistoryModel
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.model.bxchange.VoucherUsed
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.model.egift.EgiftTemplatePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataCount
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import com.belvarel.soco.soco.api.request.TimelineRequest

import java.util.HashMap

import retrofit2.Response

/**
 * One singleton holds every service handle. Each handle is built once, the first time the object
 * is used. Callers receive the raw `Response` result and handle any errors themselves.
 */
object ProductRequest {

    /**
     * The six EndpointApi handles share one interface but come from different RestClient
     * factories, so which handle a method uses decides which client setup serves the call;
     * switching a method to another handle changes that without any compile error. Each handle is
     * dereferenced with !!, so if a factory returns null the NullPointerException appears on the
     * first call that uses it, not when the object loads.
     */
    private var newEndPointRequest: EndpointApi? = RestClient.createServiceData(EndpointApi::class.java)
    private var endpointRequestProduct: EndpointApi? = RestClient.createService(EndpointApi::class.java)
    /**
     * createServiceID also builds productSocoIdNewUrl below, but for the BeautyXchangeAPI
     * interface; the factory is the same while the interface differs.
     */
    private var bxVoucherRequestProduct: EndpointApi? = RestClient.createServiceID(EndpointApi::class.java)
    private var promoEndPoint: EndpointApi? = RestClient.createServiceForPromo(EndpointApi::class.java)
    private var specialCategoryEndPoint: EndpointApi? = RestClient.createServiceForSpecialCategory(EndpointApi::class.java)
    private var maskReviewRequest: EndpointApi? = RestClient.createServiceForMask(EndpointApi::class.java)
    /**
     * Uses the same factory as endpointRequestProduct, with the BeautyXchangeAPI interface, so the
     * exchange methods share that client setup.
     */
    private var beautyExchangeRequest: BeautyXchangeAPI? = RestClient.createService(BeautyXchangeAPI::class.java)
    private var productSocoIdNewUrl: BeautyXchangeAPI? = RestClient.createServiceID(BeautyXchangeAPI::class.java)

    /**
     * Overload that takes a query map; the two-argument overload below calls the interface method
     * without one, and Kotlin chooses between them by argument count.
     */
    suspend fun getCategoryMiniTinyBanner(
        token: String,
        categoryId: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<CategoryBanner>> {
        return endpointRequestProduct!!.getCategoryMiniTinyBanner(token, categoryId, map)
    }

    suspend fun getCategoryMiniTinyBanner(
        token: String,
        categoryId: String
    ): Response<OnlyDataMeta<CategoryBanner>> {
        return endpointRequestProduct!!.getCategoryMiniTinyBanner(token, categoryId)
    }

    suspend fun getBundleProducts(
        token: String,
        id: String,
        map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> {
        return endpointRequestProduct!!.getBundleProducts(token, id, map)
    }

    /**
     * Identical to getProductByCategoryBestSeller apart from its name: both call getProducts with
     * the stored token, and only the map the caller passes makes the results differ.
     * getTrandingNow and getDataSuggestion also end up here.
     */
    suspend fun getRelatedProductCorutiens(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return endpointRequestProduct!!.getProducts(BaseApplication.getPrefHelper().getToken(), map)
    }

    suspend fun getProductByCategoryBestSeller(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return endpointRequestProduct!!.getProducts(BaseApplication.getPrefHelper().getToken(), queryMap)
    }

    suspend fun getNewArrivalProduct(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return endpointRequestProduct!!.getNewArrivalData(BaseApplication.getPrefHelper().getToken(), map)
    }

    suspend fun getCommonProductDetail(token: String, id: String): Response<OnlyDataMeta<Product>> {
        return endpointRequestProduct!!.getProductDetail(token, id)
    }

    suspend fun getReviewProductDetailSlug(
        token: String,
        id: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<Product>> {
        return endpointRequestProduct!!.getReviewProductDetailSlug(token, id, map)
    }

    suspend fun getReviewOfflineProductDetail(
        token: String,
        id: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<Product>> {
        // This offline variant goes through newEndPointRequest, while the slug variant above uses
        // endpointRequestProduct.
        return newEndPointRequest!!.getReviewOfflineProductDetail(token, id, map)
    }

    suspend fun getCommonProductDetailSlug(
        token: String,
        slug: String
    ): Response<OnlyDataMeta<Product>> {
        return endpointRequestProduct!!.getProductDetailSlug(token, slug)
    }

    suspend fun getReviewProductDetail(
        token: String,
        id: String
    ): Response<OnlyDataMeta<Product>> {
        // Always sends the fixed string "is_review" as the third argument, so callers can't change
        // or leave out that value.
        return newEndPointRequest!!.getReviewProductDetail(token, id, "is_review")
    }

    /**
     * The JsonObject is passed on as given; no fields are checked or added here.
     */
    suspend fun sendUserFeedback(jsonObject: JsonObject): Response<OnlyDataMeta<ScanFeedback>> {
        return newEndPointRequest!!.userFeedback(BaseApplication.getPrefHelper().getToken(), jsonObject)
    }

    suspend fun getShopCollection(
        token: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<CategoryBanner>> {
        return endpointRequestProduct!!.getShopCollection(token, map)
    }

    /**
     * getProductsByCategory and getProductsBycategory, used at getProductsByCategorys below, are
     * two separate interface methods whose names differ only in letter case; keep both calls as
     * they are when editing.
     */
    suspend fun getProductsByCategory(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return endpointRequestProduct!!.getProductsByCategory(
            BaseApplication.getPrefHelper().getToken(), map
        )
    }

    suspend fun getWishlist(
        token: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<List<Product>>> {
        return endpointRequestProduct!!.getWishlist(token, map)
    }

    suspend fun getBannerUrlApi(id: String): Response<OnlyDataMeta<BannerUrlNew>> {
        // A new map is built on each call, so callers can't add query parameters. For example,
        // getBannerUrlApi("12") sends id 12 with fields=image,name.
        val map = HashMap<String, String>()
        map["fields"] = "image,name"

        return endpointRequestProduct!!.getBannerUrlApi(id, map)
    }

    suspend fun getBannerUrlApiForCategoryPromo(id: String): Response<OnlyDataMeta<BannerUrlNew>> {
        val map = HashMap<String, String>()
        // Same request as getBannerUrlApi except for the field list. For example,
        // getBannerUrlApiForCategoryPromo("12") sends fields=image_mobile,name.
        map["fields"] = "image_mobile,name"

        return endpointRequestProduct!!.getBannerUrlApi(id, map)
    }

    /**
     * Sends a single WishListUpdateData body, whereas updateBulkWishList sends a WishListProducts
     * body through a different interface method.
     */
    suspend fun updateWishlistProduct(token: String, wishListUpdateData: WishListUpdateData): Response<OnlyDataMeta<Data>> {
        return endpointRequestProduct!!.getWishlistUpdated(token, wishListUpdateData)
    }

    suspend fun updateBulkWishList(token: String, products: WishListProducts): Response<OnlyDataMeta<Data>> {
        return endpointRequestProduct!!.updateBulkWishList(token, products)
    }

    suspend fun getProductsByCategorys(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return endpointRequestProduct!!.getProductsBycategory(
            BaseApplication.getPrefHelper().getToken(), map
        )
    }

    suspend fun getRelatedProducts(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return newEndPointRequest!!.getRelatedProducts(BaseApplication.getPrefHelper().getToken(), map)
    }

    suspend fun getAllChildOfCategory(token: String, map: HashMap<String, String>): Response<OnlyDataMeta<CategorySocoBrand>> {
        return endpointRequestProduct!!.getAllChildOfCategory(token, map)
    }

    suspend fun getCategoryMainBanner(
        token: String,
        slug: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<ShopPromotion>> {
        return endpointRequestProduct!!.getCategoryMainBanner(token, slug, map)
    }

    /**
     * Product vouchers take an Int id, while brand vouchers below take a String id; both go
     * through promoEndPoint with the stored token.
     */
    suspend fun getVoucher(productId: Int, map: HashMap<String, String>): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
        return promoEndPoint!!.getVoucher(BaseApplication.getPrefHelper().getToken(), productId, map)
    }

    suspend fun getSpecialPromoVoucher(
        categoryId: String,
        map: HashMap<String, String>
    ): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
        // Only this method and getCombinationsBestPrice go through specialCategoryEndPoint.
        return specialCategoryEndPoint!!.getSpecialCategoryVoucher(
            BaseApplication.getPrefHelper().getToken(), categoryId, map)
    }

    suspend fun getBrandVoucher(brandId : String, map: HashMap<String, String>): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
        return promoEndPoint!!.getBrandVoucher(BaseApplication.getPrefHelper().getToken(), brandId, map)
    }

    /**
     * The token parameter is used as given, but the login state and guest id come from
     * preferences, so the two can disagree if the caller passes a token for another session.
     */
    suspend fun getCartCount(token: String): Response<OnlyDataMeta<Any>> {
        // Read in both login states and always sent as the second argument; only the JSON body
        // depends on being logged out. For example, when logged out with id abc the body is
        // {"user_token_id":"abc"}, and when logged in it is null.
        val id = BaseApplication.getPrefHelper().getUserTokenIDForNonLogin()

        // Guests send their token id as a JSON body; logged-in users send none
        val guest = if (!BaseApplication.getPrefHelper().isLoggedIn()) "{\"user_token_id\":\"$id\"}" else null
        return promoEndPoint!!.getCartCount(
            token,
            id,
            BaseApplication.getPrefHelper().isGuestLogined(),
            guest
        )
    }

    suspend fun notifyForProduct(notify: Notify): Response<OnlyDataMeta<Any>> {
        return endpointRequestProduct!!.notifyForProduct(
            BaseApplication.getPrefHelper().getToken(),
            notify
        )
    }

    /**
     * Takes the map before the token, the reverse of most methods here, and keeps that order for
     * the interface call; getWishlistProductCount at the end keeps the same order.
     */
    suspend fun getWishlistCount(map: HashMap<String, String>, token: String): Response<OnlyDataCount<Int>> {
        return endpointRequestProduct!!.getWishlistProductCount(map, token)
    }

    suspend fun getAllCategory(token: String, map: HashMap<String, String>): Response<OnlyDataMeta<ShopCategory>> {
        return endpointRequestProduct!!.getAllCategory(token, map)
    }

    suspend fun firstPurchase(): Response<OnlyData<FirstPurchasePojo>> {
        return promoEndPoint!!.userFirstPurchase(BaseApplication.getPrefHelper().getToken())
    }

    suspend fun addToBag(
        token: String,
        bag: Bag,
    ): Response<OnlyDataMeta<AddToBag>> {
        // Stays null for logged-in users, so addToBag receives a null id in that case and the bag
        // keeps whatever user_token_id it already had.
        var id: String? = null
        // Changes the caller's Bag in both login states, so the guest cart id from preferences
        // replaces any value the caller set.
        bag.guestCartId = BaseApplication.getPrefHelper().getGuestCartID()
        if (!BaseApplication.getPrefHelper().isLoggedIn()) {
            id = BaseApplication.getPrefHelper().getUserTokenIDForNonLogin()
            // Saved before the request is sent, so the flag is true even if the call fails or the
            // response is an error.
            BaseApplication.getPrefHelper().saveToPreference("is_non_login_merge", true)
            bag.user_token_id = id
        }
        return promoEndPoint!!.addToBag(
            token,
            id,
            bag,
            BaseApplication.getPrefHelper().isGuestLogined()
        )
    }

    /**
     * The interface takes token, carpetId, then queryMap, while this method takes queryMap first.
     * Watch the positions when editing the exchange methods, since both values are strings and the
     * compiler won't flag a swap.
     */
    suspend fun getXchangeProducts(queryMap: HashMap<String, String>,carpetId: String): Response<OnlyDataList<Product>> {
        return beautyExchangeRequest!!.getXchangeProducts(
            BaseApplication.getPrefHelper().getToken(),carpetId,
            queryMap
        )
    }

    suspend fun getRedCarpetXchangeProduct(queryMap: HashMap<String, String>,carpetId: String): Response<OnlyData<Product>> {
        return beautyExchangeRequest!!.getRedCarpetProductDetail(
            BaseApplication.getPrefHelper().getToken(),carpetId,
            queryMap
        )
    }
    suspend fun getRedCarpetRules(queryMap: HashMap<String, String>): Response<OnlyData<RulesPojo>> {
        // The interface method's name is geProductRules, as written; it takes no carpet id, unlike
        // the product calls around it.
        return beautyExchangeRequest!!.geProductRules(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun getSortedProducts(queryMap: HashMap<String, String>,carpetId: String): Response<OnlyDataList<Product>> {
        return beautyExchangeRequest!!.getProductsBySort(
            BaseApplication.getPrefHelper().getToken(),carpetId,
            queryMap
        )
    }

    /**
     * Sends only the stored token and the caller's map; the response type is GeneralCategoryData.
     */
    suspend fun getGeneralCategory(queryMap: HashMap<String, String>): Response<OnlyData<GeneralCategoryData>> {
        return beautyExchangeRequest!!.getGeneralSettings(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun getEgiftMessagesList(map: HashMap<String, String>): Response<OnlyDataList<EgiftTemplatePojo>> {
        return endpointRequestProduct!!.getEgiftTemplates(
            BaseApplication.getPrefHelper().getToken(),
            map
        )
    }

    /**
     * The response body wraps a String, so callers parse the price data themselves.
     */
    suspend fun getCombinationsBestPrice(queryMap: HashMap<String, String>): Response<OnlyDataMeta<String>> {
        return specialCategoryEndPoint!!.getCombinationsBestPrice(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    /**
     * Takes only the carpet id and no query map; the count comes back wrapped in OnlyData.
     */
    suspend fun getXchangeProductsCount(carpetId: String): Response<OnlyData<Int>> {
        return beautyExchangeRequest!!.getProductsCount(
            BaseApplication.getPrefHelper().getToken(),
            carpetId
        )
    }

    suspend fun getBXVouchers(queryMap: HashMap<String, String>): Response<OnlyDataList<BXVoucherModel>> {
        // The voucher and history calls go through bxVoucherRequestProduct, not
        // beautyExchangeRequest, so they use the createServiceID setup while still calling
        // EndpointApi.
        return  bxVoucherRequestProduct!!.getBXVouchers(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun getBXHistory(queryMap: HashMap<String, String>): Response<OnlyDataList<BXHistoryModel>> {
        return bxVoucherRequestProduct!!.getBXHistory(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun getEntryBanner(queryMap: HashMap<String, String>): Response<OnlyDataList<ShopPromotion>> {
        return beautyExchangeRequest!!.getEntryBanner(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun getPartnerShipProgramDetailFromID(partnershipProgramId: String): Response<OnlyData<PartnerShipProgramData>> {
        // Program detail, redemption and mark-as-used go through productSocoIdNewUrl, while
        // getProgramsList below uses newEndPointRequest, so list and detail calls for the same
        // program use different client setups.
        return productSocoIdNewUrl!!.getPartnerShipProgramDetailFromID(
            BaseApplication.getPrefHelper().getToken(),
            partnershipProgramId
        )
    }

    suspend fun getProgramsList(queryMap: HashMap<String, String>): Response<OnlyDataList<PartnerShipProgramData>> {
        // Returns a list of PartnerShipProgramData, the same model that the single-program calls
        // return wrapped in OnlyData.
        return newEndPointRequest!!.getProgramList(
            BaseApplication.getPrefHelper().getToken(),
            queryMap
        )
    }

    suspend fun redeemPartnershipProgramVoucherCode(partnershipProgramId: String): Response<OnlyData<PartnerShipProgramData>> {
        // Sends only the program id with the stored token; no voucher code is passed in from the
        // caller.
        return productSocoIdNewUrl!!.redeemPartnershipProgramVoucherCode(
            BaseApplication.getPrefHelper().getToken(),
            partnershipProgramId
        )
    }

    suspend fun markVoucherAsUsed(voucherId: String, data: VoucherUsed): Response<OnlyData<Boolean>> {
        // The VoucherUsed body is sent together with the voucher id; the result wraps a Boolean.
        return productSocoIdNewUrl!!.markVoucherAsUsed(
            BaseApplication.getPrefHelper().getToken(),
            voucherId,
            data
        )
    }

    /**
     * The product id here is a String, unlike getVoucher, which takes an Int.
     */
    suspend fun getStoreNameList(productId: String, map: HashMap<String, String>): Response<OnlyDataMeta<List<AvailableStoreListResponse>>> {
        return endpointRequestProduct!!.getStoreNameList(
            BaseApplication.getPrefHelper().getToken(),
            productId,
            map
        )
    }

    // Names the shop-banner and product-detail repositories call; each hands on to an existing request.
    suspend fun shopJustArriveData(map: HashMap<String, String>) = HomeRequest.getJustArriveData(map)

    /**
     * Calls HomeRequest.getRecentlyReviwed; the names on both sides are kept as written.
     */
    suspend fun geRecentlyViewedData(map: HashMap<String, String>) = HomeRequest.getRecentlyReviwed(map)

    suspend fun geValuePackData(map: HashMap<String, String>) = HomeRequest.getValuePackData(map)

    /**
     * Goes to ProductSocoRequest.getSocoProduct, so best-review data uses that object's handles
     * and not any from this object.
     */
    suspend fun getBestReviewData(map: HashMap<String, String>) = ProductSocoRequest.getSocoProduct(map)

    /**
     * Spelled getProductDetailSliug as written; it calls getCommonProductDetailSlug unchanged.
     */
    suspend fun getProductDetailSliug(token: String, slug: String) = getCommonProductDetailSlug(token, slug)

    suspend fun getProductDetail(token: String, id: String) = getCommonProductDetail(token, id)

    suspend fun getTrandingNow(map: HashMap<String, String>) = getRelatedProductCorutiens(map)

    /**
     * Runs the same request as getTrandingNow; only the map the caller supplies makes the two
     * differ.
     */
    suspend fun getDataSuggestion(map: HashMap<String, String>) = getRelatedProductCorutiens(map)

    suspend fun getBundleProductsList(token: String, id: String, map: HashMap<String, String>) =
        getBundleProducts(token, id, map)

    suspend fun getReviewData(map: HashMap<String, String>) = TimelineRequest.getReviewData(map)

    /**
     * Named getHari and calls TimelineRequest.getUserHairType with the map as given.
     */
    suspend fun getHari(map: HashMap<String, String>) = TimelineRequest.getUserHairType(map)

    suspend fun getSkinFilter(map: HashMap<String, String>) = TimelineRequest.getUserSkinTypeCoroutiens(map)

    /**
     * Keeps the Int product id of getVoucher, so its callers can't pass a string id.
     */
    suspend fun getProductVoucher(productId: Int, map: HashMap<String, String>) = getVoucher(productId, map)

    suspend fun getReviewDataCount(map: HashMap<String, String>) = TimelineRequest.getCountScan(map)

    suspend fun getReviewDetail(productId: String) = TimelineRequest.getReviewDetailCorutiens(productId)

    /**
     * Converts the Int id to a string and always passes the fixed strings "1" and "10", so callers
     * of this name can't choose other values for those arguments.
     */
    suspend fun getReviewPhotos(productId: Int) = TimelineRequest.getReviewPhotosAsync(productId.toString(), "1", "10")

    /**
     * Calls getWishlistCount, which then calls the interface, so there are two layers above the
     * request and both take the map before the token.
     */
    suspend fun getWishlistProductCount(map: HashMap<String, String>, token: String) = getWishlistCount(map, token)

}
