/*
 * Sends the chosen number of beauty points to redeem through CartRequest and returns the raw
 * Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.cart.SPPostRequest
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun goAddBeautyPointRequest(selectedRedeemBeautyPoints: Int): Response<OnlyData<Any>> {
    // The integer is wrapped in SPPostRequest to form the request body.
    return CartRequest.addBeautyPoint(SPPostRequest(selectedRedeemBeautyPoints))
}
