/*
 * Fetches the pop-up banners with no parameters or token and returns the raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.OnlyDataMeta

import retrofit2.Response

suspend fun bannersRequest() : Response<OnlyDataMeta<AllBannerData>>
        = HomeRequest.getPopUpBanners()
