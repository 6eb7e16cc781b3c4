/*
 * Suspending wrapper returning HomeRequest.getTabCategoriesNew(), called here without any
 * arguments.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest

suspend fun shopBestSellerTabNew() = HomeRequest.getTabCategoriesNew(
)
