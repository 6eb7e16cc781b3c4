/*
 * Two suspending wrappers fetch an order's tracking list, one for the order itself and one for its
 * return. Each returns OrderRequest's Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.TrackingData
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

suspend fun fetchTrackingData(idOrder : String) : Response<OnlyDataList<TrackingData>> {
    return OrderRequest.getTrackingData(idOrder)
}

suspend fun fetchReturnTrackingData(idOrder: String): Response<OnlyDataList<TrackingData>> {
    return OrderRequest.getReturnTrackingData(idOrder)
}
