/*
 * Handles image upload. getImageUploadUrl requests upload data from the pre-signed-url path.
 * postImageUploadAws PUTs a raw body to a full URL given at call time, with no Authorization
 * header. postImageUploadCommon posts a multipart form to a URL given by the caller.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.ArticleImageUploadResponse
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess

import java.util.HashMap

import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ImageUploadAPI {
    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped.
     */
    @GET("/pre-signed-url")
    suspend fun getImageUploadUrl(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<OnlyDataMeta<ImageUploadUrlDataPojo>>

    @PUT()
    suspend fun postImageUploadAws(
        @Header("Content-Type") contentType: String,
        @Header("Accept") accept: String,
        @Url finalUrl: String,
        @Body requestBody: RequestBody
    ): Response<OnlyDataMeta<OnlySuccess>>

    /**
     * The form holds the prepared image part plus a part named file that is built from name.
     */
    @Multipart
    @POST()
    suspend fun postImageUploadCommon(
        @Header("Authorization") authorization: String,
        @Url finalUrl: String,
        @Part image: MultipartBody.Part,
        @Part("file") name: RequestBody
    ): Response<ArticleImageUploadResponse>

}
