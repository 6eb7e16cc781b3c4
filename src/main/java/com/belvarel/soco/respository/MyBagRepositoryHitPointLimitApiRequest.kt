package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

/**
 * Takes no arguments; the point limit comes back as an Int.
 */
suspend fun hitPointLimitApiRequest(): r_2<OnlyData<Int> > = CartRequest.hitPointLimitApi()
