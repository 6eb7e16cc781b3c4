/*
 * Wraps the ProductSoco service for writing reviews and looking up products, using three instances
 * built by different RestClient factories. Review calls and keyword search go through the first
 * instance, and the map-driven listing calls go through the second. The single-product fetch goes
 * through the third. Calls that send the stored token pass it first, and every method returns the
 * raw Response.
 */
package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.ProductSocoPojo
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.services.ProductSoco

import java.util.HashMap

import retrofit2.Response

object ProductSocoRequest {

    suspend fun createReviewProduct(reviewPojo: WriteReviewPojo): Response<OnlyData<WriteReviewPojo>> {
        return productSoco!!.createReviewProduct(BaseApplication.prefHelper.getToken(), reviewPojo)
    }
    suspend fun editReviewProduct(reviewPojo: WriteReviewPojo, reviewId : String): Response<OnlyData<WriteReviewPojo>> {
        // The review id is passed before the body, which reverses this method's parameter order.
        return productSoco!!.editReviewProduct(BaseApplication.prefHelper.getToken(), reviewId, reviewPojo)
    }


    suspend fun getProductSoco(keyword: String, page: String, count: String ): Response<OnlyDataListMeta<ProductSocoPojo, CodeMessagePojo>>{
        // Matches the keyword against the name, manufacturer name and category name under
        // or-prefixed keys. Two and-prefixed keys fix is_active and is_new_response to 1. For the
        // keyword "serum", each of the three or-keys gets the value "serum,like".
        var hashMap = HashMap<String, String>()
        hashMap.put("page", page)
        hashMap.put("per_page", count)
        hashMap.put("filter[or0][name]","$keyword,like")
        hashMap.put("filter[or1][manufacture.name]","$keyword,like")
        hashMap.put("filter[or2][categories.name]","$keyword,like")
        hashMap.put("filter[and3][is_active]","1,=")
        hashMap.put("filter[and4][is_new_response]","1,=")
        return productSoco!!.getProductSoco(
            BaseApplication.prefHelper.getToken(),
            hashMap)
    }

    suspend fun getSocoProduct(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>>{
        // This call and the next two forward the caller's map unchanged and send no token.
        return productSocoNewUrl!!.getSocoProduct(map)
    }

    suspend fun getSocoProductCategory(map: HashMap<String, String>): Response<OnlyDataList<CategorySocoBrand>>{
        return productSocoNewUrl!!.getSocoProductCategory(map)
    }

    suspend fun getBrandCategory(map: HashMap<String, String>): Response<OnlyDataList<CategorySocoBrand>>{
        return productSocoNewUrl!!.getBrandCategory(map)
    }
    suspend fun getProductSearchSoco(map: HashMap<String, String>): Response<OnlyDataList<Product>>{
        return productSocoNewUrl!!.getProductSearch(BaseApplication.prefHelper.getToken(),map)
    }

    suspend fun getProductSocoId(id_produc_soco : String): Response<OnlyData<Product>>{
        // Two fixed strings follow the id as extra arguments to the service method.
        return productSocoIdNewUrl!!.getProductSocoId(BaseApplication.prefHelper.getToken(),id_produc_soco, "is_review","is_show_freebies_combination")
    }
    /**
     * All three fields have the same interface type but come from different factories.
     */
    private var productSoco = RestClient.createServiceData(ProductSoco::class.java)
    private var productSocoNewUrl = RestClient.createService(ProductSoco::class.java)
    private var productSocoIdNewUrl = RestClient.createServiceID(ProductSoco::class.java)


}
