/*
 * Declares Retrofit endpoints for video journal content, video tags, push token registration and
 * mobile logout. Every call takes the Authorization header from its caller and is a suspend
 * function returning a Retrofit Response, so non-success statuses must be checked there. Paths
 * that start with a slash resolve against the host root and drop any path in the base URL, while
 * the push-notification and auth paths resolve relative to that base.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.AddVideoContent
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.FcmSavePojo
import com.belvarel.soco.model.FcmTokenModel
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.TagPojo

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface VideoAPI {
    @GET("/videos")
    suspend fun getAllVideo(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<VideoJournalPojo>>>


    @POST("/videos")
    suspend fun postVideo(
        @Header("Authorization") authorization: String,
        @Body addVideoContent: AddVideoContent
    ): Response<OnlySuccess>

    @GET("/video/tags")
    suspend fun getTags(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<TagPojo>>

    /**
     * This hits the same endpoint as getTags, but the body is parsed into a list-with-meta wrapper
     * instead of a plain list wrapper.
     */
    @GET("/video/tags")
    suspend fun getTagsOld(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<TagPojo, CodeMessagePojo>>


    @POST("push-notification/save-token")
    suspend fun sendMessageToken(
        @Header("Authorization") authorization: String,
        @Body fcmtokenModel: FcmTokenModel
    ): Response<OnlyDataMeta<FcmSavePojo>>

    @POST("push-notification/delete-token")
    suspend fun deleteMessageToken(
        @Header("Authorization") authorization: String,
        @Body fcmtokenModel: FcmTokenModel
    ): Response<OnlyDataMeta<FcmSavePojo>>

    /**
     * This DELETE sends no body, so any device details travel only as query parameters.
     */
    @DELETE("auth/logout/mobile")
    suspend fun deleteDeviceToken(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyData<Boolean>>


    /**
     * Sends the full AddVideoContent for the video named by videoId, which Retrofit URL-encodes
     * into the path.
     */
    @PUT("/videos/{videoId}")
    suspend fun putVideo(
        @Header("Authorization") authorization: String,
        @Body addVideoContent: AddVideoContent,
        @Path("videoId") videoId: String
    ): Response<OnlySuccess>

}
