/*
 * Suspending pass-through that hands the query map to HomeRequest.getFeaturedProdcutSection
 * unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest

suspend fun shopFeaturedProductTab(map: HashMap<String, String>) =
    HomeRequest.getFeaturedProdcutSection(map)
