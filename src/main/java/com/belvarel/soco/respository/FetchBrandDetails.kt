/*
 * Suspending wrapper that forwards the map to ManufacturerRequest.getBrandDetails and returns its
 * Retrofit Response as is.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun fetchBrandDetails(map: HashMap<String, String>)
: Response<OnlyDataMeta<List<ManufacturerPojo>>> {
    return ManufacturerRequest.getBrandDetails(map)
}
