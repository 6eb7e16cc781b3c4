/*
 * Loads product lists for category and home tabs from the server and hands each result back
 * through LiveData. Each method builds a string map of query parameters and passes a request
 * lambda and a ServerInterface callback to BaseApplication.doServerCall. It returns a new LiveData
 * right away, and the callback sets its value later. getBestData and getPopularTabData post bare
 * data or null, while the other two post Resource success or error wrappers.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import retrofit2.HttpException

/**
 * One instance is reached through HOLDER; each getBestData call builds its own query map with
 * the "filter" and "sort" entries before its request.
 */
class DynamicTabApiRepository {

    private val queryMap = hashMapOf<String,String>()


    companion object {
        // Resolves to HOLDER.INSTANCE on first access, so the companion property and HOLDER hand
        // out the same object.
        val instanceDynamicTabApiRepository: DynamicTabApiRepository by lazy {
            DynamicTabApiRepository.HOLDER.INSTANCE;
        }
    }

    object HOLDER {
        val INSTANCE = DynamicTabApiRepository()
    }

    /**
     * On success the whole OnlyDataListMeta is posted, meta included. The MediatorLiveData gets no
     * sources, so it behaves like a plain MutableLiveData.
     */
    internal fun getBestData(categoryId:String): MutableLiveData<OnlyDataListMeta<Product, CodeMessagePojo>>{
        val data = MediatorLiveData<OnlyDataListMeta<Product, CodeMessagePojo>>()
        val queryMap = hashMapOf<String,String>()

        /**
         * add a query for get best seller product by category
         * - by default 'is_active_in_sociolla' = true and for all product 'is_in_stock' = true
         *   'categories.id' is used to filter the certain category
         *    'sort' is best seller which is sort from total total_orders
         */

        queryMap.put("filter","{\"categories.id\":\"$categoryId\"," +
                "\"is_active_in_sociolla\":true," +
                "\"is_in_stock\":true, " +
                "\"default_combination.price\":{\"\$gt\":0}}")
        // The filter also requires default_combination.price above 0. The escaped \$ keeps $gt as
        // literal text rather than a Kotlin string template.
        queryMap.put("sort","-total_orders")

        BaseApplication.doServerCall({
            ProductRequest.getProductByCategoryBestSeller(queryMap)
        },object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>>{
            override fun onCustomError(e: ApiError) {
                data.value = null
            }

            override fun onError(e: Throwable) {
                if (e is HttpException){
                    val code = e.code()
                    // A 401 logs the user out. Every error here posts null, so observers receive
                    // null on failure.
                    if(code==StatusCode.UNAUTHORIZED){
                        BaseApplication.getPrefHelper().logoutUser()
                    }
                }
                data.value = null
            }

            override fun onSuccess(codeMessagePojo: OnlyDataListMeta<Product, CodeMessagePojo>) {
                data.value = codeMessagePojo
            }
        })

        return data
    }

    /**
     * Sends the caller's map unchanged. A server-reported ApiError passes its own message to
     * Resource.error, and any other throwable gets the fixed generic text. Unlike getBestData, a
     * 401 does not log the user out. Success wraps poj.data as it is, so a null or empty list
     * still counts as success.
     */
    internal fun getBestDataRevamp(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>>{
        val data = MutableLiveData<Resource<List<Product>>>()

        BaseApplication.doServerCall({
            ProductRequest.getProductsByCategorys(map)
        },object : ServerInterface<OnlyDataList<Product>>{
            override fun onCustomError(e: ApiError) {
                data.value = Resource.error(e.message,null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onSuccess(poj: OnlyDataList<Product>) {
                data.value = Resource.success(poj.data)
            }
        })

        return data
    }

    internal fun getPopularTabData(categoryId:String): MutableLiveData<List<Product>> {
        val data = MutableLiveData<List<Product>>()

        val map = hashMapOf<String,String>()
        // Only the first 10 products of the category are requested (skip 0, limit 10).
        map.put("filter","{\"product_category.id\":\"$categoryId\"}")
        map.put("skip","0")
        map.put("limit","10")

        BaseApplication.doServerCall({
            TimelineRequest.getPopularReviewProducts(map)
        },object : ServerInterface<OnlyDataList<Product>>{
            override fun onCustomError(e: ApiError) {
                // Both failure paths post null, and onSuccess posts null too when t.data is null,
                // so observers cannot tell a failure from a missing list.
                data.value = null
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onSuccess(t: OnlyDataList<Product>) {
                data.value = t.data
            }
        })

        return data
    }

    fun shopFeaturedProductTabDetail(page: Int,tabName:String): MutableLiveData<Resource<List<FeaturedProductPojo>>> {
        val data = MutableLiveData<Resource<List<FeaturedProductPojo>>>()

        /**
         * This is for get home product detail by tab
         */

        val map = hashMapOf<String,String>()
        map.put("filter","{\"title\":\"$tabName\",\"is_active_in_sociolla\":true}")
        map.put("sort","-created_at")
        // page is zero-based with pages of 5. Page 0 gives skip 0, and page 2 gives skip 10, so
        // items 10 to 14, newest created_at first.
        map.put("skip","${page*5}") //start from
        map.put("limit","5") //take data as large as constraint

        BaseApplication.doServerCall({
            HomeRequest.getFeaturedProdcutSection(map)
        },object : ServerInterface<OnlyDataList<FeaturedProductPojo>> {
            override fun onCustomError(e: ApiError) {
                data.value = Resource.error(e.message,null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onSuccess(s: OnlyDataList<FeaturedProductPojo>) {
                // A null or empty page is reported as an error with the same text as a network
                // failure, so paging past the last page looks like an error to observers.
                if(s.data!=null && s.data?.size!! > 0){
                    data.value = Resource.success(s.data)
                }else{
                    data.value = Resource.error("Something went wrong, please try again later.",null)
                }
            }
        })

        return data
    }

}
