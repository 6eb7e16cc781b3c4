package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.BannerSocoPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest

import http.ApiResponse

/**
 * Stateless pass-through. Each call returns the request layer's ApiResponse unchanged.
 */
object SocoHomeApiRepository {
    suspend fun getCartCount(token:String): ApiResponse<OnlyDataMeta<Any>>
    {
        return ProductRequest.getCartCount(token)
    }

    /**
     * Uses the same getBannerSoco call and response type that both banner callbacks consume.
     */
    suspend fun expertBannerData(params: HashMap<String, String>): ApiResponse<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>>
    {
        return TimelineRequest.getBannerSoco(params)
    }

    /**
     * getCuratedSection and getHaveYouTried return the same response shape.
     */
    suspend fun getCuratedSection(params: HashMap<String, String>): ApiResponse<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getCuratedSection(params)
    }

    suspend fun getHaveYouTried(params: HashMap<String, String>): ApiResponse<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getHaveYouTried(params)
    }



}
