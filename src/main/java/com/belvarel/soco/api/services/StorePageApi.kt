/*
 * Declares the Retrofit endpoints for store pages: the nearest stores, the user's store list, one
 * store's detail, banners, catalog-rule products and store vouchers. Each call is a suspend
 * function that returns a Retrofit Response, so HTTP error statuses come back inside it rather
 * than as exceptions, and callers must check it.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.offline_store.StorePageProductModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store.StoreData
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.model.voucher.StoreVoucherModel

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StorePageApi {

    @GET("stores/me/nearest")
    suspend fun getStoreLocation(
        @Header("Authorization") authorization: String,
        @Query("filter") filter: String
    ): Response<OnlyDataList<StoreLocation>>

    @GET("stores/me")
    suspend fun getStoresList(
        @Header("Authorization") authorization: String,
        @Query("filter") filter: String
    ): Response<OnlyDataList<StoreData>>


    /**
     * Retrofit URL-encodes the stores value into the path, so a slash in it stays part of one
     * segment rather than starting a new path level.
     */
    @GET("stores/{store_id}")
    suspend fun getStoreInfo(
        @Header("Authorization") auth: String,
        @Path("store_id") stores: String
    ): Response<OnlyData<StoreLocation>>

    /**
     * This is the only call here without an Authorization header, and all of its filters go in as
     * query parameters.
     */
    @GET("banners/all")
    suspend fun getBanners(@QueryMap map: HashMap<String, String>): Response<OnlyDataMeta<AllBannerData>>

    @GET("v3/catalog-rules/detail")
    suspend fun getProductsByType(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<StorePageProductModel>>

    @GET("vouchers/stores")
    suspend fun getStoreVoucher(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<StoreVoucherModel>>
}
