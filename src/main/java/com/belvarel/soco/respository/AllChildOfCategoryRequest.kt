package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.OnlyDataMeta

import java.util.HashMap

import rh.r_2

suspend fun allChildOfCategoryRequest(map: HashMap<String, String>) : r_2<OnlyDataMeta<CategorySocoBrand>>
{
    // The token is fetched per call, so a token change applies to the next request.
    val token = BaseApplication.prefHelper.getToken()
    return ProductRequest.getAllChildOfCategory(token,map)
}
