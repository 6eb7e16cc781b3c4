/*
 * Suspending wrapper that passes the map to ManufacturerRequest.getBrandExtra and returns its
 * Retrofit Response directly, without status checks.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

suspend fun fetchBrandExtra(map: HashMap<String, String>
): Response<OnlyDataList<BrandBannerData>> {
    return ManufacturerRequest.getBrandExtra(map)
}
