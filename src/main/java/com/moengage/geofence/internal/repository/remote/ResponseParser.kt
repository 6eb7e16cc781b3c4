package com.moengage.geofence.internal.repository.remote

import geo.Location
import geofence.Campaign
import geofence.CampaignData
import model.ApiFailure
import model.ApiResult
import model.ApiSuccess
import model.SdkInstance
import network.ErrorResponse
import network.RestResponse
import network.SuccessResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Consumes network response and parse to usable response
 */
class ResponseParser(private val sdkInstance: SdkInstance) {

    private val tag = "Geofence_3.0.1_ResponseParser"

    /**
     * Parse the @param response from [ApiManager.fetchGeofence] and parse response to usable response.
     * Can be [ApiFailure] in case of Remote error or [ApiSuccess] with [CampaignData].
     */
    fun parseFetchResponse(response: RestResponse): ApiResult {
        return try {
            when (response) {
                is SuccessResponse -> {
                    // A successful HTTP response still counts as a failure unless its body has
                    // "result" equal to "OK".
                    if (!isSuccessfulResult(response.data)) {
                        ApiFailure()
                    } else {
                        val responseJson = JSONObject(response.data)
                        // A missing "fencesInfo" array throws here, and the whole response becomes
                        // ApiFailure.
                        val fenceArray = responseJson.getJSONArray("fencesInfo")
                        val campaigns = ArrayList<Campaign>()
                        for (index in 0 until fenceArray.length()) {
                            val fenceObject = fenceArray.getJSONObject(index)
                            // A bad entry is skipped rather than failing the list. An empty array
                            // gives ApiSuccess with no campaigns.
                            campaignFromJson(fenceObject)?.let { campaigns.add(it) }
                        }
                        ApiSuccess(CampaignData(campaigns))
                    }
                }
                is ErrorResponse -> ApiFailure()
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag parseFetchResponse() : " }
            ApiFailure()
        }
    }

    /**
     * Parse the @param campaignJson and return valid [Campaign],
     * Return null in case of error or for a dwell campaign without a loitering delay.
     */
    private fun campaignFromJson(campaignJson: JSONObject): Campaign? {
        return try {
            // A missing "expiry" or "ldelay" becomes -1. A missing "responsiveness_time" becomes 0
            // through optInt's default.
            val campaign = Campaign(
                transitionType = parseTransitionType(campaignJson.getString("transitionType")),
                location = Location(
                    latitude = campaignJson.getDouble("lat"),
                    longitude = campaignJson.getDouble("lng")
                ),
                radius = campaignJson.getDouble("distance").toFloat(),
                expiry = campaignJson.optInt("expiry", -1).toLong(),
                loiteringDelay = campaignJson.optInt("ldelay", -1),
                responsiveness = campaignJson.optInt("responsiveness_time"),
                fenceId = campaignJson.getString("geoId"),
                campaignId = campaignJson.optString("cid"),
                uniqueId = "${sdkInstance.instanceMeta.instanceId}_${
                    campaignJson.getString(
                        "geoId"
                    )
                }"
            )
            // 4 is the dwell transition type
            if (campaign.transitionType == 4 && campaign.loiteringDelay == -1) {
                null
            } else {
                campaign
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag campaignFromJson() : " }
            null
        }
    }

    /**
     * Parse [transitionType] to the supported transition type value.
     */
    private fun parseTransitionType(transitionType: String): Int {
        // An unknown string throws. campaignFromJson catches it and drops only that campaign.
        return when (transitionType) {
            "enter" -> 1
            "exit" -> 2
            "dwell" -> 4
            else -> throw IllegalArgumentException("Not a valid transition type")
        }
    }

    /**
     * Check if the Remote server returned as successful,
     * return true for success.
     */
    @Throws(JSONException::class)
    private fun isSuccessfulResult(responsePayload: String?): Boolean {
        // A null or blank body is a plain false. Malformed JSON or a missing "result" key throws
        // to the caller.
        if (responsePayload.isNullOrBlank()) return false
        val resultJson = JSONObject(responsePayload)
        return resultJson.getString("result") == "OK"
    }

    /**
     * Parse the @response and return [ApiResult] with value of type [Boolean]
     * [ApiSuccess] with [Boolean] == true represents payload has been received from remote server.
     * [ApiFailure] represents payload non receival from remote server.
     */
    fun parseHitResponse(response: RestResponse): ApiResult {
        return try {
            when (response) {
                is SuccessResponse -> {
                    // A success response whose result is not "OK" gives ApiSuccess(false), not
                    // ApiFailure.
                    ApiSuccess(isSuccessfulResult(response.data))
                }
                is ErrorResponse -> ApiFailure()
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag parseHitResponse() : " }
            ApiFailure()
        }
    }
}
