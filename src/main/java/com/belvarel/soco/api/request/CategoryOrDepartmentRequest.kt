/*
 * Exposes catalogue-side lookups as suspend functions: product search by barcode, article and
 * video categories, and the app version check. Each returns the raw Retrofit Response. Two service
 * types back them, each built once through RestClient, and every call sends the current token from
 * prefHelper.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.CategoryOrDepartmentAPI
import com.belvarel.soco.api.services.EndpointApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.BarcodeResponse
import com.belvarel.soco.model.CategoriesNewArticlePojo
import com.belvarel.soco.model.CategoriesNewVideoPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList

import retrofit2.Response

object CategoryOrDepartmentRequest {

    private var coRoutineRequest: CategoryOrDepartmentAPI? = RestClient.createServiceData(CategoryOrDepartmentAPI::class.java)

    private var catalogEndPoint: EndpointApi? = RestClient.createService(EndpointApi::class.java)
    /**
     * Built with createServiceData, the same factory as coRoutineRequest, whereas catalogEndPoint
     * uses createService; productEan goes through this instance.
     */
    private var newEndpointRequest: EndpointApi? = RestClient.createServiceData(EndpointApi::class.java)

    suspend fun productEan(filter: HashMap<String, String>): Response<OnlyData<BarcodeResponse>> {
        // The filter map is forwarded unchanged alongside the token.
        return newEndpointRequest!!.getProductsEAN(
            BaseApplication.prefHelper.token, filter
        )
    }

    suspend fun getAllArticleCategory(): Response<CategoriesNewArticlePojo> {
        return coRoutineRequest!!.getArticleCategory(BaseApplication.prefHelper.token)
    }

    /**
     * The map is forwarded as given; the response is a list of AppVersionModel entries for the
     * caller to compare.
     */
    suspend fun forceUpdate(map: HashMap<String, String>): Response<OnlyDataList<AppVersionModel>> {
        return coRoutineRequest!!.forceUpdate(BaseApplication.prefHelper.token, map)
    }

    suspend fun getAllVideoCategory(): Response<CategoriesNewVideoPojo> {
        return coRoutineRequest!!.getVideoCategory(BaseApplication.prefHelper.token)
    }

}
