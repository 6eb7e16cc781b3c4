/*
 * Suspending pass-through that fetches the shipping alert promotions, returning the raw Retrofit
 * Response so the caller checks status and body.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion

import retrofit2.Response

suspend fun getShippingAlertMessage(): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> =
    UserRequest.getShippingAlertMessage()
