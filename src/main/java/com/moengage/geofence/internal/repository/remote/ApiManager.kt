/*
 * Builds and sends the geofence sync and geofence hit POST requests for one SDK instance, and
 * returns the raw RestResponse for parsing. Both methods follow the same path: the base URI plus
 * an encoded path, a POST request builder, the request's default params extended with
 * call-specific fields, all nested under "query_params" in a JSON body, and then execution by
 * RestClient. Any throwable raised while building or executing is logged and turned into
 * ErrorResponse(-100, "") instead of propagating.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.RestClient
import geofence.GeofenceHitRequest
import geofence.SyncRequest
import model.SdkInstance
import network.ErrorResponse
import network.RestResponse
import org.json.JSONObject
import utils.RestUtils

class ApiManager(private val sdkInstance: SdkInstance) {

    private val tag = "Geofence_3.0.1_ApiManager"

    fun fetchGeofence(request: SyncRequest): RestResponse {
        return try {
            val endPoint = RestUtils.getBaseUriBuilder(sdkInstance).appendEncodedPath("v1/geoFences").build()
            val requestBuilder = RestUtils.getBaseRequestBuilder(endPoint, RequestType.POST, sdkInstance)
            val queryParams = request.defaultParams
            // Coordinates are sent as strings via toString, so a latitude of 12.5 goes out as
            // "12.5".
            queryParams.putString("lat", request.location.latitude.toString())
                .putString("lng", request.location.longitude.toString())
                .putBoolean("isForeground", request.isForeground)
            val payload = JSONObject()
            // The parameters are nested rather than sent as flat top-level fields, giving a body
            // shaped like {"query_params": {...}}.
            payload.put("query_params", queryParams.build())
            requestBuilder.addBody(payload)

            return RestClient(requestBuilder.build(), sdkInstance).execute()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag fetchGeofence() : " }
            return ErrorResponse(-100, "")
        }
    }

    fun geofenceHit(request: GeofenceHitRequest): RestResponse {
        return try {
            val endPoint = RestUtils.getBaseUriBuilder(sdkInstance).appendEncodedPath("v1/geoFenceHit").build()

            val builder = RestUtils.getBaseRequestBuilder(endPoint, RequestType.POST, sdkInstance)
            val queryParams = request.defaultParams
            queryParams.putString("geoIds", request.geoIds)
                .putBoolean("isForeground", request.isForeground)
                .putString("transitionType", request.transitionType)
                .putString("push_id", request.pushId)
            val payload = JSONObject()
            payload.put("query_params", queryParams.build())
            builder.addBody(payload)

            return RestClient(builder.build(), sdkInstance).execute()
        } catch (throwable: Throwable) {
            // This is the same fallback as fetchGeofence, so callers get an ErrorResponse instead
            // of the exception.
            sdkInstance.logger.log(1, throwable) { "$tag geofenceHit() : " }
            return ErrorResponse(-100, "")
        }
    }
}
