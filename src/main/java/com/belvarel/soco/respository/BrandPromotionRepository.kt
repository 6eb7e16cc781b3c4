/*
 * Loads one page of a brand's products: getProduct turns its arguments into limit, skip, filter
 * and optional sort query parameters, then starts the request through BaseApplication.doServerCall
 * with productName passed beside the map. It returns a LiveData that the anonymous callback fills
 * with a success or error Resource.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class BrandPromotionRepository {
    companion object{
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, and every later access through
         * this property returns that same object.
         */
        val instanceBrandPromotionRepository : BrandPromotionRepository by lazy { HOLDER.INSTANCE }
    }


    object HOLDER {
        val INSTANCE = BrandPromotionRepository()
    }

    fun getProduct(apiPage: Int, brandId : String?, price : String?, productName: String?) : MutableLiveData<Resource<List<Product>>>{
        val data = MutableLiveData<Resource<List<Product>>>()
        val map = HashMap<String, String>()
        // Builds a JSON object string whose first key is always the brand id. Price codes 1 to 5
        // each add one more key after a comma; for example, "3" adds a price_after_discount range
        // of 250000 to 499000.
        val filter = StringBuilder().apply {
            append("{\"brand.id\":\"${brandId}\"")
            // Any other price value, including null and the sort keys below, adds nothing, so the
            // filter holds only the brand condition.
            when (price) {
                "1" -> {
                    append(",")
                    append(" \"default_combination.discount_amount\": {\"\$gt\": 0}")
                }
                "2" -> {
                    append(",")
                    append(" \"default_combination.price_after_discount\":{\"\$gte\":0,\"\$lte\":249000}")
                }
                "3" -> {
                    append(",")
                    append(" \"default_combination.price_after_discount\":{\"\$gte\":250000,\"\$lte\":499000}")
                }
                "4" -> {
                    append(",")
                    append(" \"default_combination.price_after_discount\":{\"\$gte\":500000,\"\$lte\":999000}")
                }
                "5" -> {
                    append(",")
                    append(" \"default_combination.price_after_discount\":{\"\$gte\":1000000}")
                }
            }
            append("}")
        }.toString()

        // The same price argument also picks the sort. A leading minus marks the descending
        // variant, and codes 1 to 5 fall to else, giving an empty sort.
        val sort = when(price){
            "price:asc" -> "default_combination.price_after_discount"
            "price:desc" -> "-default_combination.price_after_discount"
            "most_reviewed" -> "-review_stats.total_reviews"
            "most_purchased" -> "-total_orders"
            "newest_item" -> "-enabled_at_sociolla"
            "sale" -> "-is_flashsale,-default_combination.discount_amount"
            "product_name:asc" -> "name"
            "product_name:desc" -> "-name"
            else -> ""
        }

        map["limit"] = "10"
        map["skip"] = apiPage.toString()
        map["filter"] = filter

        // An empty sort is left out of the map rather than sent blank.
        if (sort.isNotEmpty()){
            map["sort"] = sort
        }
        BaseApplication.doServerCall(
            { ManufacturerRequest.getProductsByBrandAndCategory(map, productName) }, (object : ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(e: ApiError) {
                data.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data1: OnlyDataList<Product>) {
                data.value = Resource.success(data1.data)
            }

        })
        )
        // The LiveData starts with no value until one of the callbacks sets it.
        return data
    }


}
