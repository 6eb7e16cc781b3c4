/*
 * Suspending pass-through that hands the query map to ManufacturerRequest.getAllBrandProductCount2
 * unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ManufacturerRequest

suspend fun getAllBrandProductCount2(map: HashMap<String, String>) =
    ManufacturerRequest.getAllBrandProductCount2(map)
