/*
 * Routes store page requests to three service instances built from the same StorePageApi interface
 * by different RestClient factories. Store info, locations and lists go through the POS client,
 * banners and products by type through the default client, and vouchers through the promo client.
 * Every call except the banner lookup attaches the stored token; the banner lookup sends none.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.StorePageApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.OnlyDataMeta

import java.util.HashMap

import retrofit2.Response

object StorePageRequest {
    private var bannerRequest: StorePageApi? = RestClient.createService(StorePageApi::class.java)
    private var storeInfoRequest: StorePageApi? = RestClient.createServiceForPOS(StorePageApi::class.java)
    private var endpointRequest: StorePageApi? = RestClient.createServiceForPromo(StorePageApi::class.java)
    suspend fun getStoreInfo(storeId: String) = storeInfoRequest!!.getStoreInfo(
        BaseApplication.prefHelper.token,
        storeId
    )
    suspend fun getStoreLocation(filter: String) = storeInfoRequest!!.getStoreLocation(
        BaseApplication.prefHelper.token,
        filter
    )
    suspend fun getStoresList(filter: String) = storeInfoRequest!!.getStoresList(
        BaseApplication.prefHelper.token,
        filter
    )
    suspend fun getStoreBanners(storeId: String) : Response<OnlyDataMeta<AllBannerData>> {
        val params = HashMap<String, String>()
        // Builds a JSON filter string that limits banners to the offline store page location and
        // the given store, e.g. storeId 12 gives
        // {"locations":["offline_store_page"],"stores.id":"12"}.
        params["filter"] = "{\"locations\":[\"offline_store_page\"],\"stores.id\":\"${storeId}\"}"
        return bannerRequest!!.getBanners(params)
    }

    suspend fun getProductsByType(params: HashMap<String, String>) = bannerRequest!!.getProductsByType(
        BaseApplication.prefHelper.token,
        params,
    )

    suspend fun getUserStoreVoucherData(params: HashMap<String, String>) = endpointRequest!!.getStoreVoucher(
        BaseApplication.prefHelper.token,
        params
    )
}
