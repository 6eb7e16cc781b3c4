package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.cart.SPPostRequest
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

suspend fun goAddBeautyPointRequest(selectedRedeemBeautyPoints: Int): r_2<OnlyData<Any>> {
    // The point count goes into SPPostRequest unchanged, with no range check here.
    return CartRequest.addBeautyPoint(SPPostRequest(selectedRedeemBeautyPoints))
}
