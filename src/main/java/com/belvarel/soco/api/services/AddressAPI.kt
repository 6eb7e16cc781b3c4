/*
 * Declares a Retrofit service in which each suspend method maps to one HTTP call. The calls cover
 * region lookups (provinces, cities, districts), cart pickup stores and shipping, saved addresses,
 * promotion and campaign landing pages with their product, video and article sections, and
 * password reset. Each call suspends until the reply arrives and returns the whole Response, so
 * callers check isSuccessful before reading body(); HTTP error codes do not throw, but transport
 * failures do. Paths without a leading slash resolve under the base URL's path, while paths
 * starting with / resolve from the host root. Authorization is passed on each call, not kept as
 * shared state.
 */
package com.belvarel.soco.api.services

import com.google.gson.JsonObject
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.ForgotPasswordModel
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccessData
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.model.landingpage.LandingPageData
import com.belvarel.soco.model.landingpage.VideoShopModel
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shipping.SelectShippingPostRequest
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.store_pickup.ShippingMethods

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressAPI {


    /**
     * Every map entry becomes a query parameter; allProvince below sends the same GET with no
     * parameters at all.
     */
    @GET("provinces")
    suspend fun allProvinceVn(@QueryMap map: HashMap<String, String>): Response<OnlyDataListMeta<ProvincePojo, CodeMessagePojo>>

    @GET("provinces")
    suspend fun allProvince(): Response<OnlyDataListMeta<ProvincePojo, CodeMessagePojo>>

    /**
     * The id is sent as the single province_id query value, and the reply uses the same meta
     * wrapper as the province calls.
     */
    @GET("cities")
    suspend fun getCity(@Query("province_id") idProvince : String): Response<OnlyDataListMeta<CityPojo, CodeMessagePojo>>

    /**
     * Unlike allProvinceVn, the reply type drops the CodeMessagePojo meta. sort is appended next
     * to the map entries, so a map key named sort would send that parameter twice.
     */
    @GET("provinces")
    suspend fun getAllProvinces(
        @QueryMap map: HashMap<String, String>,
        @Query("sort") sort: String
    ): Response<OnlyDataList<ProvincePojo>>

    @GET("cities")
    suspend fun getCitiesByProvince(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<CityPojo>>

    @GET("districts")
    suspend fun getDistrictsByCity(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<DistrictPojo>>

    /**
     * Both optional values default to null, and Retrofit leaves out a null header or query. A
     * signed-in caller passing only auth therefore sends neither GUEST-CHECKOUT nor filter. A
     * guest passes true, sent as the text true, plus the guest cart id as filter.
     */
    @GET("user/me/carts/stores")
    suspend fun getStores(
        @Header("Authorization") auth: String,
        @Header("GUEST-CHECKOUT") isGuestLogin: Boolean? = null,
        @Query("filter") guestCartId: String? = null
    ): Response<OnlyDataList<PickupStoreLocation>>

    /**
     * Same endpoint as getStores, but the previous store id travels as the pickup_store_id header;
     * passing null drops that header and gives a plain store request.
     */
    @GET("user/me/carts/stores")
    suspend fun getStoresWithPreviousStoreId(
        @Header("Authorization") auth: String,
        @Header("pickup_store_id") pickup_store_id: String?
    ): Response<OnlyDataList<PickupStoreLocation>>

    @GET("shipping/methods")
    suspend fun getShippingMethods(
        @Header("Authorization") auth: String
    ): Response<OnlyData<ShippingMethods>>

    /**
     * auth is nullable so a guest can omit it and send GUEST-CHECKOUT true instead; filter is
     * required and always sent as a query value.
     */
    @GET("user/me/shippings")
    suspend fun getShippingFees(
        @Header("Authorization") auth: String?,
        @Query("filter") filter: String,
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = null,
    ): Response<OnlyData<ShippingFee>>


    /**
     * The request object is serialized as the body by the configured converter; the reply data is
     * typed Any, so its shape is left to the caller.
     */
    @POST("user/me/shippings")
    suspend fun selectShipping(
        @Header("Authorization") auth: String?,
        @Body request: SelectShippingPostRequest,
        @Header("GUEST-CHECKOUT") guestUser: Boolean? = null,
    ): Response<OnlyData<Any>>

    /**
     * Fetches from the banners resource, with each map entry sent as a query filter.
     */
    @GET("banners")
    suspend fun getAlertShipping(@QueryMap map: HashMap<String, String>): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>

    /**
     * valueType fills the path segment and the trailing slash stays in the URL, so a value of sale
     * requests v3/promotions/sale/ plus the map's query entries.
     */
    @GET("v3/promotions/{valueType}/")
    suspend fun landingData(
        @Path("valueType") value: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<LandingPageData>>

    /**
     * The leading slash resolves from the host root. Both ids are URL-encoded into the path, and
     * the PUT carries no body.
     */
    @PUT("/carts/{cart_id}/address/{id_address_delivery}")
    suspend fun defaultDeliveryAddress(
        @Header("Authorization") auth: String?,
        @Path("cart_id") cartId: String,
        @Path("id_address_delivery") deliveryId: String
    ): Response<OnlyData<Any>>

    /**
     * Promotion sections use the singular section segment, while the campaign calls below use
     * sections.
     */
    @GET("v3/promotions/{slugname}/section/{title}/products")
    suspend fun landingProductDetailData(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
    ): Response<OnlyDataList<Product>>


    /**
     * fields is sent as one query value, so a caller wanting several fields joins them into a
     * single string first.
     */
    @GET("/users/me/addresses")
    suspend fun getAddDataAddress(
        @Header("Authorization") auth: String?,
        @Query("fields") fields: String
    ): Response<OnlyDataListMeta<AddressDataField, CodeMessagePojo>>


    /**
     * The edit and add calls send the same AddEditAddress body, but edit is decoded as
     * AddressDataField and add as Addres.
     */
    @PUT("/addresses/{address_id}")
    suspend fun editAddressData(
        @Header("Authorization") auth: String?,
        @Path("address_id") addressId: String,
        @Body addEditAddress: AddEditAddress
    ): Response<OnlyDataMeta<AddressDataField>>

    @POST("/addresses/new")
    suspend fun addAddress(
        @Header("Authorization") auth: String?,
        @Body addEditAddress: AddEditAddress
    ): Response<OnlyDataMeta<Addres>>

    /**
     * Sets the default address with a bodiless PUT. The id goes into the singular address segment,
     * unlike the plural addresses used by the other address calls.
     */
    @PUT("/address/{soco_address_id}/default")
    suspend fun editDefaultAddress(
        @Header("Authorization") auth: String?,
        @Path("soco_address_id") addressId: String
    ): Response<OnlyDataMeta<AddressDataField>>

    /**
     * The return type is written fully qualified because the imported OnlyData names the
     * one-parameter model.pojo class, while this one takes two type parameters.
     */
    @DELETE("/addresses/{address_id}")
    suspend fun deleteAddress(
        @Header("Authorization") auth: String?,
        @Path("address_id") addressId: String,
    ): Response<com.belvarel.soco.model.OnlyData<OnlySuccessData, CodeMessagePojo>>

    @GET("v3/campaigns/{valueType}/")
    suspend fun getLandingCampaignData(
        @Path("valueType") value: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<CampaignData>>

    /**
     * Paging is done with skip and limit, and limit becomes 5 when the caller omits it. A null
     * filter is left out of the URL.
     */
    @GET("v3/campaigns/{slugname}/sections/{title}/products")
    suspend fun landingCampaignProductPageRequest(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 5,
    ): Response<OnlyDataList<Product>>

    /**
     * Builds exactly the same request as landingCampaignProductPageRequest, with the same
     * defaults; only the name differs.
     */
    @GET("v3/campaigns/{slugname}/sections/{title}/products")
    suspend fun landingCampaignProductDetailData(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 5,
    ): Response<OnlyDataList<Product>>

    /**
     * Same slug and title path as the product calls, but ending in posts/video and decoded as
     * VideoShopModel.
     */
    @GET("v3/campaigns/{slugname}/sections/{title}/posts/video")
    suspend fun landingCampaignVideoRequest(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 5,
    ): Response<OnlyDataList<VideoShopModel>>

    /**
     * Article variant of the video call, ending in posts/article and decoded as ArticleData.
     */
    @GET("v3/campaigns/{slugname}/sections/{title}/posts/article")
    suspend fun landingCampaignArticleRequest(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 5,
    ): Response<OnlyDataList<ArticleData>>

    /**
     * Sends the same request as landingProductDetailData above.
     */
    @GET("v3/promotions/{slugname}/section/{title}/products")
    suspend fun landingProductData(
        @Header("Authorization") auth: String?,
        @Path("slugname") value: String,
        @Path("title") title: String,
    ): Response<OnlyDataList<Product>>

    /**
     * The slug is fixed to best-seller; with the defaults skip 0 and limit 10, an omitted page
     * returns the first ten.
     */
    @GET("v3/campaigns/best-seller/sections/{title}/products")
    suspend fun getBestSellerCampaignProducts(
        @Header("Authorization") auth: String?,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
    ): Response<OnlyDataList<Product>>

    @GET("v3/products/reviews/best-seller")
    suspend fun getBestSellerRecentlyReviewed(
        @Header("Authorization") auth: String?,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
    ): Response<OnlyDataList<Product>>

    @GET("v3/campaigns/new-arrival")
    suspend fun getNewArrivalData(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<CampaignData>>

    /**
     * Omitting the defaults sends limit=15 and index=1, while skip has no default and must always
     * be supplied.
     */
    @GET("v3/campaigns/New-arrival/sections/{title}/products")
    suspend fun newArrivalProductDetailData(
        @Header("Authorization") auth: String?,
        @Path("title") title: String,
        @Query("filter") filter: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 15,
        @Query("index") index: Int = 1,
    ): Response<OnlyDataList<Product>>

    /**
     * Both password calls take a raw Gson JsonObject body, so the caller decides the field names;
     * neither sends an Authorization header.
     */
    @POST("auth/forget-password")
    suspend fun sendForgotPasswordWithNumber(@Body jsonObject: JsonObject): Response<OnlyData<ForgotPasswordModel>>

    @POST("auth/reset-password")
    suspend fun resetPassword(@Body jsonObject: JsonObject): Response<OnlyData<EmailModel>>


    /**
     * Sends the same request as landingData; only the name and the call sites differ.
     */
    @GET("v3/promotions/{valueType}/")
    suspend fun shopCollection(
        @Path("valueType") value: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<LandingPageData>>

}
