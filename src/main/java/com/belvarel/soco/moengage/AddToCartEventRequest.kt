/*
 * Sends an add-to-cart event for a session and fills in device information itself, so callers
 * supply only the session id, app version and product JSON.
 */
package com.belvarel.soco.moengage

import com.google.gson.JsonObject
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

internal suspend fun addToCartEventRequest(
    sessionId: String, appVersion: String, productObj: JsonObject
): Response<OnlyData<Sessions>> = TimelineRequest.sendAddToCartEvent(
    sessionId, InternalTracking.getDeviceInformation(), appVersion, productObj
)
