/*
 * Forwards video, tag and device-token requests to one data service instance. Video and tag calls
 * add the stored token. The messaging-token calls use whatever token the caller passes. The
 * device-token deletion sends prefHelper.tokenWithoutBearer instead of prefHelper.token.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.VideoAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddVideoContent
import com.belvarel.soco.model.FcmTokenModel

import java.util.HashMap

object VideoRequest {
    private var videoAPI: VideoAPI? = RestClient.createServiceData(VideoAPI::class.java)

    suspend fun getAllVideo(queryMap: HashMap<String, String>) = videoAPI!!.getAllVideo(
        BaseApplication.prefHelper.token,
        queryMap,
    )

    suspend fun getTags(queryMap: HashMap<String, String>) = videoAPI!!.getTags(
        BaseApplication.prefHelper.token,
        queryMap,
    )

    suspend fun postVideo(addVideoContent: AddVideoContent) = videoAPI!!.postVideo(
        BaseApplication.prefHelper.token,
        addVideoContent,
    )

    /**
     * Sends the same body as postVideo, plus the id of the video being updated.
     */
    suspend fun putVideo(
        addVideoContent: AddVideoContent,
        videoId: String
    ) = videoAPI!!.putVideo(
        BaseApplication.prefHelper.token,
        addVideoContent,
        videoId,
    )

    /**
     * The caller supplies the token here, so the stored token is not used.
     */
    suspend fun sendMessageToken(
        token: String,
        fcmtokenModel: FcmTokenModel
    ) = videoAPI!!.sendMessageToken(
        token,
        fcmtokenModel
    )

    suspend fun deleteMessageToken(
        token: String,
        fcmtokenModel: FcmTokenModel
    ) = videoAPI!!.deleteMessageToken(
        token,
        fcmtokenModel
    )

    suspend fun deleteDeviceToken(
         queryMap: HashMap<String, String>
    ) = videoAPI!!.deleteDeviceToken(
        BaseApplication.prefHelper.tokenWithoutBearer,
        queryMap
    )

}
