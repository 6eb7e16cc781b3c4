/*
 * Fetches the article and video category lists and the Android app-version records, each with a
 * caller-supplied authorization value. The leading slash on every path makes Retrofit resolve it
 * from the host root and ignore any path in the base URL.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.CategoriesNewArticlePojo
import com.belvarel.soco.model.CategoriesNewVideoPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import java.util.HashMap

interface CategoryOrDepartmentAPI {

    @GET("/article/categories")
    suspend fun getArticleCategory(@Header("Authorization") appKey: String): Response<CategoriesNewArticlePojo>

    @GET("/video/categories")
    suspend fun getVideoCategory(@Header("Authorization") appKey: String): Response<CategoriesNewVideoPojo>

    /**
     * A null token leaves the header out. HTTP header names are case-insensitive, so the lowercase
     * authorization header reaches the server the same way as Authorization.
     */
    @GET("/app-versions/android")
    suspend fun forceUpdate(
        @Header("authorization") token: String?,
        @QueryMap data: HashMap<String, String>?
    ): Response<OnlyDataList<AppVersionModel>>

}
