package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.pojo.OnlyDataList
import rh.r_2

/**
 * Suspending call that hands map to getBrandExtra as is and returns its result unchanged.
 */
suspend fun fetchBrandExtra(map: HashMap<String, String>
): r_2<OnlyDataList<BrandBannerData>> {
    return ManufacturerRequest.getBrandExtra(map)
}
