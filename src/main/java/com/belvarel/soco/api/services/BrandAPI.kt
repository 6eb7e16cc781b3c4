/*
 * Retrofit service for brand lookups, where every call passes all its parameters through a query
 * map and sends no Authorization header. Three of the calls decode straight into
 * BrandLinkedTreeMap instead of a list wrapper. getExtraBrandDetail returns an OnlyDataList of
 * ExtraBrand.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.brands.ExtraBrand
import com.belvarel.soco.model.pojo.OnlyDataList

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface BrandAPI {

    @GET("v3/brands/letters")
    suspend fun getBrandsAlphabetList(
        @QueryMap map: HashMap<String, String>
    ): Response<BrandLinkedTreeMap>

    @GET("v3/brands/letters/distinct/products")
    suspend fun getLettersByKeyword(
        @QueryMap map: HashMap<String, String>
    ): Response<BrandLinkedTreeMap>

    @GET("v3/brand-extra")
    suspend fun getExtraBrandDetail(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ExtraBrand>>

    @GET("brands/letter")
    suspend fun getBrandsLetters(
        @QueryMap map : HashMap<String, String>
    ): Response<BrandLinkedTreeMap>


}
