/*
 * Declares the HTTP calls the app makes for products, categories, banners, promotions, vouchers,
 * wishlists, carts and partner programs, for Retrofit to implement at runtime. Each method is a
 * suspend call. Retrofit fills the URL from @Path values, appends @Query and @QueryMap entries,
 * sets @Header values and serialises any @Body object. It then hands back a Response, so an error
 * status does not throw and callers must check it and read the body themselves. Many reads take a
 * caller-built HashMap of filter, paging and field options, so the data returned depends on keys
 * assembled outside this interface. Several methods share one path and differ only in the type the
 * body is parsed into.
 */
package com.belvarel.soco.api.services

import com.google.gson.JsonObject
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.BarcodeResponse
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CompaignData
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ProductRevampImage.ProductRevampImage
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ScanFeedback
import com.belvarel.soco.model.TacticalPromoBanner
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.bxchange.BXHistoryModel
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.model.egift.EgiftTemplatePojo
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataCount
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promocategory.PromoCategory
import com.belvarel.soco.model.promotion.PromotionPage
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.QueryName

/**
 * Paths without a leading slash resolve relative to the base URL, while paths starting with '/'
 * keep only its host and replace its path. The two forms can reach different URLs even when they
 * read alike.
 */
interface EndpointApi {


    /**
     * Posts the Notify body to register an availability alert. The data is typed Any, so callers
     * judge the outcome from the Response status rather than a typed result.
     */
    @POST("v3/product-availability-alert")
    suspend fun notifyForProduct(
        @Header("Authorization") authorization: String,
        @Body notify: Notify,
    ): Response<OnlyDataMeta<Any>>


    /**
     * The banners path is shared with getMaskSubBanner, getDailyDealsData, getFlexibleBannerData
     * and getfloatingBannerData. Which banners come back depends only on the filter entries, and
     * only this call and getMaskSubBanner parse them as ShopPromotion with CodeMessagePojo meta.
     */
    @GET("banners")
    suspend fun getPromotion(
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>

    /**
     * Shares v3/promotions with getPromotionalCuratedCollection. The map picks the result, and the
     * return type only fixes that items are parsed as Product.
     */
    @GET("v3/promotions")
    suspend fun getPromotionalProducts(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Three methods hit v3/categories/children and differ only in the parsed type, so the query
     * map should request the shape that matches ShopCategory.
     */
    @GET("v3/categories/children")
    suspend fun getAllCategory(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<OnlyDataMeta<ShopCategory>>

    /**
     * Same request as getAllCategory, but the body is parsed as CategorySocoBrand.
     */
    @GET("v3/categories/children")
    suspend fun getAllChildOfCategory(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<OnlyDataMeta<CategorySocoBrand>>

    /**
     * Sends no Authorization header, unlike the other two children calls.
     */
    @GET("v3/categories/children")
    suspend fun getDepartment(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<DepartmentPojo>>

    /**
     * The leading slash resolves this against the host root, so any path segment in the base URL
     * is dropped.
     */
    @GET("/partner-vouchers")
    suspend fun getBXVouchers(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<BXVoucherModel>>

    /**
     * Also rooted at the host by its leading slash. Paging and filtering of the transaction list
     * come from the filter map.
     */
    @GET("/user/me/transactions")
    suspend fun getBXHistory(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<BXHistoryModel>>

    @GET("/partnership-programs")
    suspend fun getProgramList(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<PartnerShipProgramData>>

    @GET("v3/product-price-rules/new")
    suspend fun getHomeFlashSale(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<FlashSalePojo>>

    /**
     * The Int id is written into the path as text, e.g. 42 gives vouchers/products/42, and the map
     * adds its options after it.
     */
    @GET("vouchers/products/{id}")
    suspend fun getVoucher(
        @Header("Authorization") authorization: String,
        @Path("id") id: Int, @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>>

    /**
     * The data arrives as a single String rather than a voucher list, so callers must interpret
     * that value themselves.
     */
    @GET("vouchers/best-deal")
    suspend fun getCombinationsBestPrice(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ):
            Response<OnlyDataMeta<String>>

    /**
     * categoryId fills the path segment as given. Path values are percent-encoded, so a value
     * containing '/' stays one segment.
     */
    @GET("category/{categoryId}/vouchers")
    suspend fun getSpecialCategoryVoucher(
        @Header("Authorization") authorization: String,
        @Path("categoryId") categoryId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>>

    @GET("brand/{brandId}/vouchers")
    suspend fun getBrandVoucher(
        @Header("Authorization") authorization: String,
        @Path("brandId") brandId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>>

    /**
     * Uses the same v3/categories/{slug} template as getBannerUrlApi and getCategoryMainBanner,
     * which parse the reply as different types.
     */
    @GET("v3/categories/{slug}")
    suspend fun getCategoriesDetailsFromSlugName(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String?,
        @QueryMap map: HashMap<String, String>
    ):
            Response<OnlyData<DepartmentPojo>>

    /**
     * banners/all is also used by getTacticalPromoBanner and getListPromotionBanner, each parsing
     * a different type from it.
     */
    @GET("banners/all")
    suspend fun getAllBanners(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<AllBannerData>>

    /**
     * A caller that omits sort sends sort=-created_at.
     */
    @GET("v3/best-seller")
    suspend fun getBestSellerTabNew(
        @Header("Authorization") authorization: String,
        @Query("sort") sort: String = "-created_at"
    ): Response<OnlyDataList<BestSellerPojoData>>

    @GET("v3/categories/{id}")
    suspend fun getBannerUrlApi(
        @Path("id") idParent: String, @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<BannerUrlNew>>

    /**
     * The path is a fixed literal with spaces, so only the query map varies between calls.
     */
    @GET("product/categories/Shop By Departments")
    suspend fun getReviewTabDepartments(
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<DepartmentPojo>>

    @GET("search")
    suspend fun getProductsByCategory(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * The data is itself a list inside OnlyDataMeta, one entry per store returned for the product
     * id.
     */
    @GET("products/{id}/stores")
    suspend fun getStoreNameList(
        @Header("Authorization") auth: String,
        @Path("id") productId: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataMeta<List<AvailableStoreListResponse>>>

    /**
     * getProductDetail and getProductDetailSlug fill the same v3/products/{…} slot, so the server
     * alone tells an id from a slug.
     */
    @GET("v3/products/{id}")
    suspend fun getProductDetail(
        @Header("Authorization") authorization: String,
        @Path("id") productID: String
    ): Response<OnlyDataMeta<Product>>

    @GET("v3/products/{slug}")
    suspend fun getProductDetailSlug(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String
    ): Response<OnlyDataMeta<Product>>

    /**
     * The barcode lookup is driven only by the map entries, and the result is a single
     * BarcodeResponse, not a list.
     */
    @GET("products-ean")
    suspend fun getProductsEAN(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<BarcodeResponse>>

    @GET("products/{id}")
    suspend fun getReviewProductDetail(
        @Header("Authorization") authorization: String,
        @Path("id") productID: String,
        @QueryName isReview: String?
    ): Response<OnlyDataMeta<Product>>

    /**
     * Uses the unversioned products/{id} path, unlike getProductDetail, so the Product is returned
     * in that endpoint's form.
     */
    @GET("products/{id}")
    suspend fun getReviewOfflineProductDetail(
        @Header("Authorization") authorization: String,
        @Path("id") productID: String,
        @QueryMap map: HashMap<String, String>?
    ): Response<OnlyDataMeta<Product>>

    @GET("products/{slug}")
    suspend fun getReviewProductDetailSlug(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String,
        @QueryMap map: HashMap<String, String>?
    ): Response<OnlyDataMeta<Product>>

    @GET("products/reviews/{id}/images")
    suspend fun getPhotos(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ProductRevampImage>>

    /**
     * Sends no query options, so the popular reviews are whatever the server returns for the
     * category id alone.
     */
    @GET("reviews/category/{id}/popular")
    suspend fun getMostPopularReviewed(
        @Header("authorization") token: String,
        @Path("id") id: String
    ): Response<OnlyDataList<ReviewModel>>

    /**
     * The value passed as productId fills the {id} after reviews/brands.
     */
    @GET("reviews/brands/{id}/popular")
    suspend fun getBrandPopularReviews(
        @Header("Authorization") auth: String,
        @Path("id") productId: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ReviewModel>>

    /**
     * getRelatedProducts and getMostReviewedProducts send the same request shape. Only the map
     * entries make them differ.
     */
    @GET("products")
    suspend fun getRelatedProducts(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("products")
    suspend fun getMostReviewedProducts(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * A null authorization leaves the header out, so the search is sent without credentials.
     */
    @GET("search")
    suspend fun getNewArrivalData(
        @Header("Authorization") authorization: String?,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Same path and type as getFlexibleBannerData, so the two differ only by the map the caller
     * builds.
     */
    @GET("banners")
    suspend fun getDailyDealsData(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ExclusiveDailyPojo>>

    @GET("banners")
    suspend fun getFlexibleBannerData(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ExclusiveDailyPojo>>

    @GET("v3/products/{id}/bundles")
    suspend fun getBundleProducts(
        @Header("authorization") token: String,
        @Path("id") productID: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * v3/products is shared by four methods here. This one and getWhatsNewProducts parse a plain
     * list, while getProducts and getValuePackData also read CodeMessagePojo meta.
     */
    @GET("v3/products")
    suspend fun getProductsBycategory(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("v3/products")
    suspend fun getProducts(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Pairs with getProductListCountTacticlePromo. Passing the same map to both keeps the count
     * consistent with the listed products.
     */
    @GET("v3/promo/products")
    suspend fun getProductsTacticlePromo(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<FlashSaleProduct, CodeMessagePojo>>

    /**
     * The leading slash roots this at the host, so it can reach a different URL from the relative
     * v3/promotions/{categoryId} calls.
     */
    @GET("/v3/promotions/{id}")
    suspend fun getCategoryBannerAndProduct(
        @Header("Authorization") authorization: String,
        @Path("id") categoryId: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<PromoCategory>>

    /**
     * fields is the only query sent, so any filtering is fixed by the category id in the path.
     */
    @GET("v3/categories/{id}/featured-brand")
    suspend fun getFeaturedBrandApi(
        @Path("id") id: String,
        @Query("fields") fields: String
    ): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>>

    /**
     * Parameters become query pairs in declaration order, e.g. skip "0" and limit "10" give
     * …&skip=0&limit=10 after filter and fields.
     */
    @GET("v3/brands")
    suspend fun getManufactureHome(
        @Query(value = "filter") filter: String,
        @Query(value = "fields") fields: String,
        @Query(value = "skip") skip: String,
        @Query(value = "limit") limit: String,
    ): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>>

    @GET("banners")
    suspend fun getMaskSubBanner(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>

    @GET("v3/products/mask")
    suspend fun getFilterMaskDataList(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Reads the category record as ShopPromotion, using the fields selected in queryMap.
     */
    @GET("v3/categories/{slug}")
    suspend fun getCategoryMainBanner(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String,
        @QueryMap queryMap: HashMap<String, String>
    ):
            Response<OnlyDataMeta<ShopPromotion>>

    /**
     * An overload of the next method, with extra query options. Kotlin picks between them by
     * argument count.
     */
    @GET("v3/promotions/{categoryId}")
    suspend fun getCategoryMiniTinyBanner(
        @Header("Authorization") authorization: String,
        @Path("categoryId") categoryId: String,
        @QueryMap queryMap: HashMap<String, String>
    ):
            Response<OnlyDataMeta<CategoryBanner>>

    /**
     * Sends no query options, so the server's default fields apply.
     */
    @GET("v3/promotions/{categoryId}")
    suspend fun getCategoryMiniTinyBanner(
        @Header("Authorization") authorization: String,
        @Path("categoryId") categoryId: String
    ):
            Response<OnlyDataMeta<CategoryBanner>>


    /**
     * Returns a bare Int count inside OnlyData.
     */
    @GET("v3/promo/products/count")
    suspend fun getProductListCountTacticlePromo(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<Int>>

    @GET("v3/promotions")
    suspend fun getPromotionalCuratedCollection(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<CuratedCollection>>

    /**
     * Parameter order does not affect the request: the map becomes the query and the header is set
     * either way.
     */
    @GET("v3/users/me/wishlists/count")
    suspend fun getWishlistProductCount(
        @QueryMap map: HashMap<String, String>,
        @Header("Authorization") authorization: String
    ): Response<OnlyDataCount<Int>>

    @GET("v3/users/me/wishlists")
    suspend fun getWishlist(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<List<Product>>>


    /**
     * Despite the name, this POSTs the WishListUpdateData body and so changes the wishlist.
     */
    @POST("v3/users/me/wishlists")
    suspend fun getWishlistUpdated(
        @Header("Authorization") authorization: String,
        @Body wishListUpdateData: WishListUpdateData
    ): Response<OnlyDataMeta<Data>>

    /**
     * Sends several products in one WishListProducts body instead of one POST per item.
     */
    @POST("v3/users/me/wishlists/bulk")
    suspend fun updateBulkWishList(
        @Header("Authorization") authorization: String,
        @Body products: WishListProducts
    ): Response<OnlyDataMeta<Data>>


    @GET("v3/catalog-rules")
    suspend fun getValuePackTitle(
        @Header("authorization") token: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<FeaturedProductPojo>>

    /**
     * Same result type as getValuePackTitle but a detail path. The data map selects which rule is
     * expanded.
     */
    @GET("v3/catalog-rules/detail")
    suspend fun getfeaturedProdcut(
        @Header("authorization") token: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<FeaturedProductPojo>>

    @GET("v3/products")
    suspend fun getValuePackData(
        @Header("authorization") token: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Recently viewed products come from v3/product-views and are parsed with the same Product and
     * meta types as v3/products.
     */
    @GET("v3/product-views")
    suspend fun getRecentProducts(
        @Header("authorization") token: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("v3/products")
    suspend fun getWhatsNewProducts(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>


    @GET("products")
    suspend fun getAllBrandProducts(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Pairs with getAllBrandProducts. Giving both the same filter map makes the count match the
     * list.
     */
    @GET("products/count")
    suspend fun getAllBrandProductCount(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<Int>>

    /**
     * The {ID} segment takes the product identifier with no query options.
     */
    @GET("v3/people-also-buy/{ID}")
    suspend fun getPeopleAlsoBuy(
        @Header("Authorization") authorization: String,
        @Path("ID") id: String,
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("v3/product-recommendation-sociolla/{ID}")
    suspend fun getRecommendedProductsSociolla(
        @Header("Authorization") authorization: String,
        @Path("ID") id: String,
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Similar products are selected by one filter string rather than a map.
     */
    @GET("product/similar")
    suspend fun getPeopleAlsoBuyTracking(
        @Header("Authorization") authorization: String,
        @Query("filter") filter: String,
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("v3/search")
    suspend fun getAllSkincareConcernProduct(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Count companion to getAllSkincareConcernProduct, read as a bare Int.
     */
    @GET("v3/search/count")
    suspend fun getAllSkincareConcernProductCount(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<Int>>

    /**
     * No auth header is sent. The single filter string picks which brands are listed.
     */
    @GET("v3/brands/distinct/products")
    suspend fun getBrandMaskData(
        @Query(value = "filter") filter: String
    ): Response<OnlyDataListMeta<Brands, CodeMessagePojo>>

    /**
     * Rooted at the host by the leading slash. id picks the brand whose recommendations are
     * fetched.
     */
    @GET("/v3/brand/{id}/products/recommendation")
    suspend fun getRecommendedProducts(
        @Header("authorization") token: String,
        @Path("id") id: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Null headers and queries are left out. With only authorization and user_token_id set, no
     * GUEST-CHECKOUT header or filter is sent. guestLogin true adds "GUEST-CHECKOUT: true", and a
     * guestCartId adds ?filter=<id>.
     */
    @GET("/user/me/carts/count")
    suspend fun getCartCount(
        @Header("Authorization") authorization: String,
        @Header("user_token_id") user_token_id: String?,
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = null,
        @Query("filter") guestCartId: String? = null
    ): Response<OnlyDataMeta<Any>>

    /**
     * The data is a list of ManufacturerPojo inside OnlyDataMeta, chosen by the map.
     */
    @GET("/brands")
    suspend fun getBrandDetails(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<List<ManufacturerPojo>>>

    @GET("banners")
    suspend fun getfloatingBannerData(
        @Header("authorization") token: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedFlotingModel>>

    /**
     * Same banners/all request as getAllBanners and getListPromotionBanner, but the data is read
     * as one TacticalPromoBanner.
     */
    @GET("banners/all")
    suspend fun getTacticalPromoBanner(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<TacticalPromoBanner>>

    @GET("banners/all")
    suspend fun getListPromotionBanner(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<PromotionPage>>

    /**
     * Header order does not matter. A null user_token_id or isGuestCheckout is omitted, and the
     * Bag body carries what is added.
     */
    @POST("/user/me/carts")
    suspend fun addToBag(
        @Header("Authorization") authorization: String,
        @Header("user_token_id") user_token_id: String?,
        @Body bag: Bag,
        @Header("GUEST-CHECKOUT") isGuestCheckout: Boolean? = null
    ): Response<OnlyDataMeta<AddToBag>>


    /**
     * The JsonObject is serialised as the body as the caller built it, so its keys must match what
     * the feedback endpoint expects.
     */
    @POST("user-feedback/scan-product-barcode")
    suspend fun userFeedback(
        @Header("Authorization") authorization: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyDataMeta<ScanFeedback>>

    /**
     * Takes only the auth header, so the voucher returned depends on the user behind the token.
     */
    @GET("first-purchase-voucher")
    suspend fun userFirstPurchase(
        @Header("Authorization") authorization: String,
    ): Response<OnlyData<FirstPurchasePojo>>

    /**
     * Rooted at the host. It returns a CategoryBanner, the same type as the category mini banner
     * calls.
     */
    @GET("/v3/promotions/weekly-highlight")
    suspend fun getShopCollection(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ):
            Response<OnlyDataMeta<CategoryBanner>>


    /**
     * Sent without an Authorization header. The leading slash makes it resolve differently from
     * the relative v3/promotions calls.
     */
    @GET("/v3/promotions")
    suspend fun getCampaignData(
        @QueryMap map: HashMap<String, String>
    ):
            Response<OnlyDataList<CompaignData>>

    /**
     * Templates are listed by the map's options and parsed as EgiftTemplatePojo.
     */
    @GET("v3/egift-templates")
    suspend fun getEgiftTemplates(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<EgiftTemplatePojo>>


}
