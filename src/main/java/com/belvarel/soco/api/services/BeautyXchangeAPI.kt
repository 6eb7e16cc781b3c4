/*
 * Retrofit service for partnership programs, partner vouchers, entry banners, settings and
 * red-carpet product lists. Most calls require a non-null Authorization string and take their
 * filters as a query map. The last three calls accept a nullable auth, and a null auth omits the
 * header. Each suspend call returns the raw Response, so callers check the status before reading
 * the typed body.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.RulesPojo
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.model.bxchange.VoucherUsed
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BeautyXchangeAPI {
    @GET("/partnership-programs")
    suspend fun getProgramList(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<PartnerShipProgramData>>

    @GET("/partner-vouchers")
    suspend fun getBXVouchers(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<BXVoucherModel>>

    @GET("/banners")
    suspend fun getEntryBanner(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<ShopPromotion>>

    @GET("/settings")
    suspend fun getGeneralSettings(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyData<GeneralCategoryData>>

    /**
     * Three methods hit this red-carpet products path with the map's filters, but they decode
     * differently. Here and in getXchangeProducts the reply is a list, while
     * getRedCarpetProductDetail expects a single Product, so the caller must pick the method whose
     * type fits what the filters return.
     */
    @GET("/v3/red-carpets/{carpetId}/products")
    suspend fun getProductsBySort(
        @Header("Authorization") authorization: String,
        @Path("carpetId") carpetId: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("/v3/red-carpets/{carpetId}/products")
    suspend fun getRedCarpetProductDetail(
        @Header("Authorization") authorization: String,
        @Path("carpetId") carpetId: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyData<Product>>

    @GET("/v3/red-carpets/{carpetId}/products")
    suspend fun getXchangeProducts(
        @Header("Authorization") authorization: String,
        @Path("carpetId") carpetId: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Reads the current user's red-carpet rules from the v3/users/me path, with filters taken from
     * the map.
     */
    @GET("/v3/users/me/red-carpets")
    suspend fun geProductRules(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyData<RulesPojo>>

    /**
     * No query map is sent here; the reply is a bare Int wrapped in OnlyData.
     */
    @GET("/v3/red-carpets/{carpetId}/products/count")
    suspend fun getProductsCount(
        @Header("Authorization") authorization: String,
        @Path("carpetId") carpetId: String
    ): Response<OnlyData<Int>>


    /**
     * These paths have no leading slash, so they resolve under the base URL's path rather than
     * from the host root like the calls above.
     */
    @GET("partnership-programs/{id}")
    suspend fun getPartnerShipProgramDetailFromID(
        @Header("Authorization") auth: String?,
        @Path("id") id: String
    ): Response<OnlyData<PartnerShipProgramData>>

    /**
     * A bodiless POST in which the program id in the path selects what is redeemed; the reply is
     * decoded as PartnerShipProgramData.
     */
    @POST("partnership-programs/{id}/redeem")
    suspend fun redeemPartnershipProgramVoucherCode(
        @Header("Authorization") auth: String?,
        @Path("id") id: String
    ): Response<OnlyData<PartnerShipProgramData>>

    /**
     * VoucherUsed is serialized as the PUT body, and the reply wraps a Boolean.
     */
    @PUT("partner-vouchers/{id}")
    suspend fun markVoucherAsUsed(
        @Header("Authorization") auth: String?,
        @Path("id") id: String, @Body data:VoucherUsed
    ): Response<OnlyData<Boolean>>
}
