/*
 * Suspends on HomeRequest.getTabCategoriesNew and returns the Retrofit response of best-seller
 * category data as received, without checking its status.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

suspend fun getHotOnSociollaCategories(): Response<OnlyDataList<BestSellerPojoData>> {
    return HomeRequest.getTabCategoriesNew()
}
