package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList
import rh.r_2

/**
 * Passes HomeRequest.getTabCategoriesNew's result through unchanged; call from a coroutine.
 */
suspend fun getHotOnSociollaCategories(): r_2<OnlyDataList<BestSellerPojoData>> {
    return HomeRequest.getTabCategoriesNew()
}
