/*
 * Suspends while TimelineRequest sends the FirstPurchase to update the first purchase banner; the
 * reply's data is untyped and is returned unchecked.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

internal suspend fun updateFirstPurchaseBanner(firstPurchase: FirstPurchase): Response<OnlyDataMeta<Any>>
{
    return TimelineRequest.updateForFirstPurchaseBanner(firstPurchase)
}
