/*
 * Declares read-only brand endpoints: brand details by id or by slug, product counts from search,
 * new flash-sale price rules and brand extra banners. Only the product count call sends an
 * Authorization header.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ManufacturerAPI {

    /**
     * getAboutBrand and getAboutBrandWithSlugName build the same URL shape, so an id and a slug
     * both land in the one path segment and are sent the same way.
     */
    @GET("/v3/brands/{brandId}")
    suspend fun getAboutBrand(
        @Path("brandId") manufacturerID: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<ManufacturerPojo>>

    @GET("/v3/brands/{slugname}")
    suspend fun getAboutBrandWithSlugName(
        @Path("slugname") manufacturerID: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<ManufacturerPojo>>

    @GET("search/count")
    suspend fun getAllBrandProductCount(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<Int>>

    @GET("/v3/product-price-rules/new")
    suspend fun getFlashSaleList(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<ArrayList<FlashSalePojo>>>

    /**
     * encoded = true makes Retrofit send keys and values as given, so the caller must URL-encode
     * them first.
     */
    @GET("/v3/brand-extra")
    suspend fun getBrandExtra(
        @QueryMap(encoded = true) map: HashMap<String, String>
    ): Response<OnlyDataList<BrandBannerData>>
}
