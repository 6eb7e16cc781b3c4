package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion

import network.ApiResponse

/**
 * Takes no parameters because UserRequest builds the whole request.
 */
suspend fun getShippingAlertMessage(): ApiResponse<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> =
    UserRequest.getShippingAlertMessage()
