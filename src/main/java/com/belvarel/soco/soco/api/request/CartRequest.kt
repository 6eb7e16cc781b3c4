package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication

/**
 * Cart calls made from the soco user screens. The count comes from the same endpoint as
 * ProductRequest.getCartCount, with the token stored at call time.
 */
object CartRequest {

    suspend fun getCartCount() = ProductRequest.getCartCount(BaseApplication.prefHelper.token)
}
