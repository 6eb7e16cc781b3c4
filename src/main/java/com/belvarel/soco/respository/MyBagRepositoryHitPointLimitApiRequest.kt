/*
 * Fetches the beauty-point limit as a raw Retrofit response, for HitPointLimitApiCallback to
 * interpret.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun hitPointLimitApiRequest(): Response<OnlyData<Int> > = CartRequest.hitPointLimitApi()
