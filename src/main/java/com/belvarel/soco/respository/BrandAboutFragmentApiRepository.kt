/*
 * Turns brand, product, category, voucher and cart-count requests into LiveData that screens can
 * observe. Each method creates a fresh MutableLiveData, hands a request lambda and a
 * ServerInterface callback to BaseApplication.doServerCall, and returns the LiveData at once, so
 * it holds no value until a callback sets it. Every method except getCategories wraps the outcome
 * in a Resource: success carries the response's data field, a plain Throwable becomes a fixed
 * error text, and an ApiError passes its own message on. No state is kept between calls, so each
 * call sends its own request and yields its own LiveData.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class BrandAboutFragmentApiRepository {

    companion object {
        /**
         * The lazy block reads HOLDER.INSTANCE on first access. HOLDER is a Kotlin object, so its
         * INSTANCE is built once, when HOLDER is first initialized, and every read of this
         * property returns that same object.
         */
        val instanceBrandAboutFragmentApiRepository by lazy { HOLDER.INSTANCE }
        /**
         * The property above already compiles to a JVM getter named
         * getInstanceBrandAboutFragmentApiRepository, so this function needs a different JVM name
         * to avoid a clashing signature. Kotlin callers still use the plain name, and both routes
         * return the same instance.
         */
        @JvmName("getInstanceBrandAboutFragmentApiRepositoryFunction") fun getInstanceBrandAboutFragmentApiRepository() = instanceBrandAboutFragmentApiRepository
    }

    /**
     * A Kotlin object is initialized on first access, so the instance is not created until the
     * companion's lazy block first touches HOLDER.
     */
    object HOLDER {
        val INSTANCE = BrandAboutFragmentApiRepository()
    }

    /**
     * The map goes to ManufacturerRequest as given, so the caller's keys alone shape the query.
     * The observer gets the response's inner data list, not the OnlyDataList wrapper.
     */
    internal fun getAllBrandProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val model = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllBrandProduct(map) }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onSuccess(data: OnlyDataList<Product>) {
                model.value = Resource.success(data.data)
            }

            // The Throwable itself is not passed on; observers see only this fixed text, whatever
            // kind of failure occurred.
            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            // The server's own message from ApiError reaches the observer unchanged. Both error
            // paths pass null as the data, so observers must not read data from an error Resource.
            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        // Returned before the request finishes; observers receive the Resource only once a
        // callback assigns value. LiveData's value setter must run on the main thread, so these
        // callbacks need to be delivered there.
        return model
    }

    /**
     * Same flow and error handling as getAllBrandProduct; it differs only in the
     * ManufacturerRequest call it makes with the map.
     */
    internal fun getAllBrandProduct2(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val model = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllBrandProduct2(map) }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onSuccess(data: OnlyDataList<Product>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * Same pattern again for the skincare-concern product list, with the map forwarded as given.
     */
    internal fun getAllSkincareConcernProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val model = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllSkincareConcernProduct(map) }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onSuccess(data: OnlyDataList<Product>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * This asks the count endpoint for the filter getAllBrandProduct uses and returns only the
     * count. Callers who need both make two requests.
     */
    internal fun getAllBrandProductCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        // The count is the data field of an OnlyData<Int> and is passed on with no conversion,
        // unlike getCartCount, which must cast an untyped value.
        val model = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllBrandProductCount(map) }, object : ServerInterface<OnlyData<Int>> {
            override fun onSuccess(data: OnlyData<Int>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * This is the count counterpart of getAllBrandProduct2. It sends the same filter and returns
     * the count.
     */
    internal fun getAllBrandProductCount2(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        val model = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllBrandProductCount2(map) }, object : ServerInterface<OnlyData<Int>> {
            override fun onSuccess(data: OnlyData<Int>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * This is the count counterpart of getAllSkincareConcernProduct. It sends the same filter and
     * returns the count.
     */
    internal fun getAllSkincareConcernProductCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        val model = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ ManufacturerRequest.getAllSkincareConcernProductCount(map) }, object : ServerInterface<OnlyData<Int>> {
            override fun onSuccess(data: OnlyData<Int>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }


    /**
     * Writes the fields key into the caller's own map before sending. The map stays changed after
     * this returns, so reusing it for another request carries this field list along.
     */
    internal fun getAboutBrand(brandId: String,map: HashMap<String, String>): MutableLiveData<Resource<ManufacturerPojo>> {
        val model = MutableLiveData<Resource<ManufacturerPojo>>()
        // Any fields value the caller already put in the map is replaced by this list, so the
        // response is limited to these brand properties.
        map["fields"]= "slug,name,is_active_in_sociolla,description,short_description,logo,flag,country,total_products"
        // The response arrives as OnlyDataMeta; only its data part reaches the observer and the
        // meta part is dropped.
        BaseApplication.doServerCall({ ManufacturerRequest.getAboutBrand(brandId, map) }, object : ServerInterface<OnlyDataMeta<ManufacturerPojo>> {
            override fun onSuccess(data: OnlyDataMeta<ManufacturerPojo>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * Builds its own query map, so callers cannot add parameters. The slug travels as a separate
     * argument, not inside the filter.
     */
    internal fun getAboutBrandWithSlug(slugName: String): MutableLiveData<Resource<ManufacturerPojo>> {
        val map = HashMap<String, String>()
        // The filter value is a JSON object encoded as a string, here
        // {"is_filter_by_review":"true"}, with true sent as a quoted string rather than a boolean.
        map["filter"] = "{\"is_filter_by_review\":\"true\"}"
        val model = MutableLiveData<Resource<ManufacturerPojo>>()
        BaseApplication.doServerCall({ManufacturerRequest.getAboutBrandSlugName(slugName,map)}, object : ServerInterface<OnlyDataMeta<ManufacturerPojo>> {
            override fun onSuccess(data: OnlyDataMeta<ManufacturerPojo>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }
    /**
     * Calls ManufacturerRequest.getAllBrand, so the result is a list of ManufacturerPojo rather
     * than a single brand. The map is forwarded unchanged as the query.
     */
    internal fun getBrandDetails(map: HashMap<String, String>): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        val model = MutableLiveData<Resource<List<ManufacturerPojo>>>()
        BaseApplication.doServerCall({ManufacturerRequest.getAllBrand(map)}, object : ServerInterface<OnlyDataMeta<List<ManufacturerPojo>>>{
            override fun onSuccess(data: OnlyDataMeta<List<ManufacturerPojo>>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * The map is forwarded as given, and the observer gets the BrandBannerData list from inside
     * the OnlyDataList wrapper.
     */
    internal fun getBrandExtra(map: HashMap<String, String>): MutableLiveData<Resource<List<BrandBannerData>>> {
        val model = MutableLiveData<Resource<List<BrandBannerData>>>()
        BaseApplication.doServerCall({ManufacturerRequest.getBrandExtra(map)},object :ServerInterface<OnlyDataList<BrandBannerData>>{
            override fun onSuccess(data: OnlyDataList<BrandBannerData>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })

        return model
    }

    /**
     * Public, unlike most methods here. It builds its own map, so the caller chooses the brand
     * only through brandId.
     */
    fun getBrandVoucher(brandId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        val model = MutableLiveData<Resource<List<ProductVoucher>>>()
        val map = HashMap<String,String>()
        // The field names are separated by a comma and a space, exactly as written. The response
        // pairs the voucher list with a CodeMessagePojo meta, which success drops.
        map["fields"]="voucher_info, rules, free_products_type, name, code, to_date, is_display_sociolla, is_display_sociolla_vn, discount_type, voucher_type"
        BaseApplication.doServerCall({ManufacturerRequest.getBrandVoucher(brandId, map)}, object : ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>>{
            override fun onSuccess(data: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })

        return model
    }
    /**
     * Sends the same request as getCategories; the two differ only in how they report the result.
     */
    internal fun getBrandCategory(map: HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        val model = MutableLiveData<Resource<List<CategorySocoBrand>>>()
        BaseApplication.doServerCall({ManufacturerRequest.getBrandCategory(map)}, object :ServerInterface<OnlyDataList<CategorySocoBrand>>{
            override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * Posts the bare list instead of a Resource. Both error paths post null and drop every
     * message, so observers must read null as failure and have no text to show.
     */
    internal fun getCategories(map: HashMap<String, String>): MutableLiveData<List<CategorySocoBrand>> {
        val model = MutableLiveData<List<CategorySocoBrand>>()
        BaseApplication.doServerCall({ManufacturerRequest.getBrandCategory(map)}, object :ServerInterface<OnlyDataList<CategorySocoBrand>>{
            override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
                model.value = data.data
            }

            override fun onError(e: Throwable) {
                model.value = null
            }

            override fun onCustomError(e: ApiError) {
                model.value = null
            }

        })
        return model
    }
    /**
     * The slugName argument is matched against my_soco_sql_id inside the filter, not against a
     * slug field.
     */
    internal fun getCategoriesDetails(slugName: String): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        val model = MutableLiveData<Resource<List<CategorySocoBrand>>>()
        val req = HashMap<String,String>()
        // escape the id so it cannot break out of the JSON filter string
        val escapedSlugName = slugName.replace("\\", "\\\\").replace("\"", "\\\"")
        req["filter"] = "{\"my_soco_sql_id\":\"$escapedSlugName\"}"
        BaseApplication.doServerCall({ManufacturerRequest.getCategoriesDetails(req)}, object :ServerInterface<OnlyDataList<CategorySocoBrand>>{
            override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
                model.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }

    /**
     * A success can carry either a count or the server's message, but never both.
     */
    fun getCartCount(token: String): MutableLiveData<Resource<Int>> {
        val model = MutableLiveData<Resource<Int>>()
        // The token is the only input. The response type is OnlyDataMeta<Any> because data may
        // hold a number or be absent, and the two cases are handled below.
        BaseApplication.doServerCall({ManufacturerRequest.getCartCount(token)},object : ServerInterface<OnlyDataMeta<Any>>{
            override fun onSuccess(data: OnlyDataMeta<Any>) {
                // When the server sends no count, the success has null data and carries the
                // server's message. Observers must check for null data before reading the count.
                if (data.data == null){
                    model.value = Resource.success(null,data.message)
                }else{
                    // The cast expects the untyped count to arrive as a Double; any other type in
                    // data would make it throw. toInt drops the fraction, so 3.0 becomes 3 and 2.9
                    // becomes 2.
                    model.value = Resource.success((data.data as Double).toInt())
                }
            }

            // Errors match the other methods: fixed text for a Throwable, the ApiError message
            // otherwise, with null data in both.
            override fun onError(e: Throwable) {
                model.value = Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onCustomError(e: ApiError) {
                model.value = Resource.error(e.message,null)
            }

        })
        return model
    }
}
