/*
 * Gives brand-related screens one place to call brand, product, review and flash-sale endpoints.
 * Each method hands its arguments to one of six Retrofit services and returns the raw Response
 * unchanged. Those services come from four RestClient factories. Most calls read
 * BaseApplication.prefHelper.token at call time, so they use the current token. getAboutBrand,
 * getAboutBrandSlugName, getBrandExtra and getFlashSaleList send none. The last few methods only
 * forward to other request objects.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.EndpointApi
import com.belvarel.soco.api.services.ManufacturerAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Response
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import com.belvarel.soco.soco.api.request.TimelineRequest

object ManufacturerRequest {

    /**
     * The service fields are made once, on first access to the object. Every call goes through !!,
     * so a null from a factory fails at the first request that uses that field.
     */
    private var coRoutineRequestNewUrl = RestClient.createService(
            ManufacturerAPI::class.java)
    private var endpointRequestProduct = RestClient.createService(
            EndpointApi::class.java)

    /**
     * reviewRequestProduct and maskReviewRequest come from the same factory call but are separate
     * instances. getBrandPopularReview uses the first, getMostPopularReviewed the second.
     */
    private var reviewRequestProduct = RestClient.createServiceForMask(EndpointApi::class.java)

    private var newProductRequestService =
            RestClient.createServiceID(EndpointApi::class.java)

    private var endpointRequestBrandProduct =
            RestClient.createServiceData(EndpointApi::class.java)

    private var maskReviewRequest = RestClient.createServiceForMask(
            EndpointApi::class.java)

    /**
     * The brand can be looked up by id here or by slug in getAboutBrandSlugName. Both return the
     * same ManufacturerPojo shape.
     */
    suspend fun getAboutBrand(
        brandId: String,
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<ManufacturerPojo>> =
            coRoutineRequestNewUrl!!.getAboutBrand(brandId, map)

    suspend fun getAboutBrandSlugName(
            slugName: String,
            map: HashMap<String, String>
    ): Response<OnlyDataMeta<ManufacturerPojo>> =
            coRoutineRequestNewUrl!!.getAboutBrandWithSlugName(slugName, map)

    suspend fun getAllBrandProduct(
        map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            endpointRequestProduct!!.getProductsByCategory(BaseApplication.prefHelper.token, map)


    /**
     * This takes the same map as getAllBrandProduct but reaches a different API method on the
     * createServiceID service. Switching between them changes the endpoint, not the arguments.
     */
    suspend fun getAllBrandProduct2(
            map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            newProductRequestService!!.getAllBrandProducts(BaseApplication.prefHelper.token, map)

    suspend fun getAllBrandProductCount(
        map: HashMap<String, String>
    ): Response<OnlyData<Int>> =
            coRoutineRequestNewUrl!!.getAllBrandProductCount(
                    BaseApplication.prefHelper.token,
                    map
            )

    /**
     * This is the count pair to getAllBrandProduct2, on the same service. getAllBrandProductCount
     * uses the ManufacturerAPI service instead.
     */
    suspend fun getAllBrandProductCount2(
            map: HashMap<String, String>
    ): Response<OnlyData<Int>> =
            newProductRequestService!!.getAllBrandProductCount(
                    BaseApplication.prefHelper.token,
                    map
            )
    suspend fun getAllSkincareConcernProduct(
            map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            endpointRequestProduct!!.getAllSkincareConcernProduct(
                    BaseApplication.prefHelper.token,
                    map)

    suspend fun getAllSkincareConcernProductCount(
            map: HashMap<String, String>
    ): Response<OnlyData<Int>> =
            endpointRequestProduct!!.getAllSkincareConcernProductCount(
                    BaseApplication.prefHelper.token,
                    map)

    suspend fun getBrandDetails(map: HashMap<String, String>): Response<OnlyDataMeta<List<ManufacturerPojo>>> =
            endpointRequestBrandProduct!!.getBrandDetails(BaseApplication.prefHelper.token, map)

    suspend fun getBrandExtra(
        map: HashMap<String, String>
    ): Response<OnlyDataList<BrandBannerData>> =
            coRoutineRequestNewUrl!!.getBrandExtra(map)


    suspend fun getBrandPopularReview(productId: String,
                                      map: HashMap<String, String>
    ): Response<OnlyDataList<ReviewModel>> =
            reviewRequestProduct!!.getBrandPopularReviews(BaseApplication.prefHelper.token, productId, map)

    suspend fun getFlashSaleList(
        map: HashMap<String, String>
    ): Response<OnlyDataMeta<ArrayList<FlashSalePojo>>> =
            coRoutineRequestNewUrl!!.getFlashSaleList(map)



    /**
     * Only the id and token are sent; there is no map for paging or filters.
     */
    suspend fun getMostPopularReviewed(id: String): Response<OnlyDataList<ReviewModel>> =
            maskReviewRequest!!.getMostPopularReviewed(BaseApplication.prefHelper.token, id)


    suspend fun getMostReviewedProducts(
        map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            endpointRequestBrandProduct!!.getMostReviewedProducts(BaseApplication.prefHelper.token, map)


    /**
     * type may be null; comparing with the literal on the left keeps that from throwing and sends
     * null down the default path.
     */
    suspend fun getProductsByBrandAndCategory(
        map: HashMap<String, String>,
        type : String?
    ): Response<OnlyDataList<Product>> {
        // getAllBrandProduct makes the same getProductsByCategory call as the fallback below. Both
        // branches therefore send identical requests, and editing getAllBrandProduct changes only
        // this branch.
        if("product_by_manufacturer" == type){
            return getAllBrandProduct(map)
        }
        return endpointRequestProduct!!.getProductsByCategory(BaseApplication.prefHelper.token, map)
    }

    suspend fun getPromotionalCuratedCollection(
        map: HashMap<String, String>
    ): Response<OnlyDataList<CuratedCollection>> =
            endpointRequestProduct!!.getPromotionalCuratedCollection(
                    BaseApplication.prefHelper.token,
                    map
            )

    suspend fun getRecommendedProducts(
        id: String,
        map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            endpointRequestProduct!!.getRecommendedProducts(
                    BaseApplication.prefHelper.token,
                    id,
                    map
            )

    suspend fun getWhatsNewProducts(
        map: HashMap<String, String>
    ): Response<OnlyDataList<Product>> =
            endpointRequestProduct!!.getWhatsNewProducts(
                    BaseApplication.prefHelper.token,
                    map
            )

    // Names the brand-about repository calls; each hands on to an existing request.
    suspend fun getAllBrand(map: HashMap<String, String>) = getBrandDetails(map)

    /**
     * Return types are inferred from the delegates, so changing a delegate's signature changes
     * these too.
     */
    suspend fun getBrandCategory(map: HashMap<String, String>) = ProductSocoRequest.getBrandCategory(map)

    suspend fun getBrandVoucher(brandId: String, map: HashMap<String, String>) =
        ProductRequest.getBrandVoucher(brandId, map)

    suspend fun getCategoriesDetails(map: HashMap<String, String>) = TimelineRequest.getPopularCategories(map)

    /**
     * This takes the token from its caller, unlike the methods above that read prefHelper.token.
     */
    suspend fun getCartCount(token: String) = ProductRequest.getCartCount(token)

}
