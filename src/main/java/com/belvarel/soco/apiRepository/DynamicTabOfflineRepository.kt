/*
 * Rebuilds product models with Gson from the JSON text that ApiOfflineUtility.getApiData returns
 * for a key. Each method reads that text twice, once to check it and once to parse it, and returns
 * null when it is null or empty. The class holds no state.
 */
package com.belvarel.soco.apiRepository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

class DynamicTabOfflineRepository {

    internal fun getPopularProducts(key:String):List<Product>?{
        var productsList:List<Product>
        if(!ApiOfflineUtility.getApiData(key).isNullOrEmpty()){
            // The anonymous TypeToken subclass keeps the List<Product> element type, which a plain
            // class literal would lose to erasure.
            val type=object: TypeToken<List<Product>>(){}.type
            productsList=Gson().fromJson(ApiOfflineUtility.getApiData(key),type)
            return productsList
        }
        return null
    }

    internal fun getBestSellerProductOffline(key:String): OnlyDataListMeta<Product, CodeMessagePojo>? {
        if(!ApiOfflineUtility.getApiData(key).isNullOrEmpty()){
            val type=object: TypeToken<OnlyDataListMeta<Product, CodeMessagePojo>>(){}.type
            return Gson().fromJson(ApiOfflineUtility.getApiData(key),type)
        }
        return null
    }

    internal fun getHotProductsOffline(key:String): OnlyDataListMeta<Product, CodeMessagePojo>? {
        if(!ApiOfflineUtility.getApiData(key).isNullOrEmpty()){
            // Same parsing as the best-seller method, with a different key.
            val type=object: TypeToken<OnlyDataListMeta<Product, CodeMessagePojo>>(){}.type
            return Gson().fromJson(ApiOfflineUtility.getApiData(key),type)
        }
        return null
    }
}
