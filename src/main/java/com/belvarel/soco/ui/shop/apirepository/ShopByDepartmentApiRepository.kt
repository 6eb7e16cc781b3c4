/*
 * Wraps the shop-by-department server calls behind LiveData. Each method builds a fresh
 * MutableLiveData, hands BaseApplication.doServerCall a request lambda plus a ServerInterface
 * callback, and returns the LiveData at once, so the caller observes it and the result lands later
 * through onSuccess, onCustomError or onError. Some methods publish the bare payload and null on
 * any failure, while the others wrap results in Resource.success or Resource.error with the API
 * message or a fixed fallback text. No state is kept between calls; the only shared object is the
 * singleton reached through the companion.
 */
package com.belvarel.soco.ui.shop.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource

import org.greenrobot.eventbus.EventBus

/**
 * Stateless repository; every method returns its own new LiveData, so two calls to the same method
 * never share results and each observer must subscribe to the object it was given.
 */
class ShopByDepartmentApiRepository {

    /**
     * Publishes response.data without checking any status code, and both failure callbacks post
     * null, so an observer sees null alike for an API error, a transport failure or an empty
     * payload.
     */
    fun getBannerUrl(departmentId:String): MutableLiveData<BannerUrlNew> {
        val data = MutableLiveData<BannerUrlNew>()
        BaseApplication.doServerCall({ ProductRequest.getBannerUrlApi(departmentId)},
            object : ServerInterface<OnlyDataMeta<BannerUrlNew>> {
                override fun onSuccess(response: OnlyDataMeta<BannerUrlNew>) {
                    // Uses value (setValue), which LiveData only allows on the main thread, so
                    // these callbacks must be delivered there for the assignment not to throw.
                    data.value = response.data
                }

                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

            })
        return data
    }

    /**
     * The token is passed in by the caller here, unlike the banner methods below, which read it
     * from the preference helper.
     */
    fun getCartCount(token:String): MutableLiveData<Resource<Int>> {
        val data = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ ProductRequest.getCartCount(token) },
            object : ServerInterface<OnlyDataMeta<Any>> {
                override fun onSuccess(response: OnlyDataMeta<Any>) {
                    // All three checks must pass; if any fails, nothing is posted and the LiveData
                    // keeps no value, so the observer is simply never notified for that response.
                    if (response.data != null && response.code==StatusCode.SUCCESS && response.isSuccessful()) {
                        // The untyped payload is cast to Double before truncating, so a payload of
                        // 4.0 gives 4 and 4.9 gives 4; a payload that is not a Double makes the
                        // cast throw.
                        data.setValue(Resource.success((response.data as Double).toInt()))
                        // Broadcast the new cart item count to listeners
                        val integer = (response.data as Double).toInt()
                        // Broadcast only happens on a fully successful response and after the
                        // LiveData is set, so other screens listening for this key get the same
                        // count the caller receives.
                        EventBus.getDefault().post(NotifEvent(integer, "key_total_cart_items_count"))
                    }
                }
                override fun onCustomError(e: ApiError) {
                    // Forwards the server-supplied message; the data part of the Resource is null
                    // on every error path.
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    // Transport or parsing failures carry no server message, so a fixed
                    // user-facing text is used instead.
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Resolves a category from its slug but asks only for a reduced set of fields, so the returned
     * DepartmentPojo will carry just what the field filter lets through.
     */
    fun getCategoriesDetailsFromSlugName( slugName: String): MutableLiveData<DepartmentPojo> {
        val data = MutableLiveData<DepartmentPojo>()
        val map = hashMapOf<String, String>()
        // The fields query parameter limits the response to the listed attributes; adding a field
        // the UI needs means extending this string.
        map["fields"] = "_id, name"
        BaseApplication.doServerCall({ HomeRequest.getCategoriesDetailsFromSlugName(slugName, map) },
            object : ServerInterface<OnlyData<DepartmentPojo>> {
                override fun onSuccess(response: OnlyData<DepartmentPojo>) {
                    data.value = response.data
                }
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

            })
        return data
    }

    /**
     * Fetches the banner shown at the top of a category page and wraps it in a Resource.
     */
    fun getCategoryMainBanner(slug: String): MutableLiveData<Resource<ShopPromotion>> {
        val data = MutableLiveData<Resource<ShopPromotion>>()
        val map = hashMapOf<String, String>()
        map["fields"] = "image_mobile, slug, name"
        // The token is read from the preference helper inside the request lambda rather than taken
        // as a parameter.
        BaseApplication.doServerCall({ ProductRequest.getCategoryMainBanner(BaseApplication.getPrefHelper().token, slug, map) },
            object : ServerInterface<OnlyDataMeta<ShopPromotion>> {
                override fun onSuccess(response: OnlyDataMeta<ShopPromotion>) {
                    // Same gate as the cart count: a response failing any check posts nothing, so
                    // the observer only ever gets success or error values.
                    if (response.data != null && response.code==StatusCode.SUCCESS && response.isSuccessful()) {
                        data.setValue(Resource.success(response.data))

                    }
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Variant without a query map; the overload further down forwards an extra map to the same
     * request method.
     */
    fun getCategoryMiniTinyBanner(categoryId: String): MutableLiveData<Resource<CategoryBanner>> {
        val data = MutableLiveData<Resource<CategoryBanner>>()
        BaseApplication.doServerCall({ ProductRequest.getCategoryMiniTinyBanner(BaseApplication.getPrefHelper().token, categoryId)},
            object : ServerInterface<OnlyDataMeta<CategoryBanner>> {
                override fun onSuccess(response: OnlyDataMeta<CategoryBanner>) {
                    if (response.data != null && response.code==StatusCode.SUCCESS &&  response.isSuccessful()) {
                        data.setValue(Resource.success((response.data)))
                    }
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Returns a list of categories for a department id via the timeline request, posting null on
     * either failure path instead of a Resource.
     */
    fun getDepartmentForReview(departmentId: String): MutableLiveData<List<CategorySocoBrand>> {
        val data = MutableLiveData<List<CategorySocoBrand>>()
        BaseApplication.doServerCall({ TimelineRequest.getPopularCategoriesById(departmentId)},
            object : ServerInterface<OnlyDataList<CategorySocoBrand>> {
                override fun onSuccess(response: OnlyDataList<CategorySocoBrand>) {
                    data.value = response.data
                }
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

            })
        return data
    }

    /**
     * The caller's query map is sent unchanged, so filtering and field selection are entirely up
     * to the caller.
     */
    fun getDepartments(map: HashMap<String, String>): MutableLiveData<DepartmentPojo> {
        val data = MutableLiveData<DepartmentPojo>()
        BaseApplication.doServerCall({ HomeRequest.getDepartment(map)},
            object : ServerInterface<OnlyData<DepartmentPojo>> {
                override fun onSuccess(response: OnlyData<DepartmentPojo>) {
                    data.value = response.data
                }
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

            })
        return data
    }

    /**
     * Calls the same product-by-category request as getProducts; only the caller's map
     * distinguishes e-gift-card products from others.
     */
    fun getEGiftCardProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val data = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getProductsByCategory(map)},
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(response: OnlyDataList<Product>) {
                    // Unlike the banner and cart methods, no status code or null check is made
                    // before reporting success.
                    data.setValue(Resource.success(response.data))
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * New-arrival listing; filtering, paging and sorting come only from the caller's map.
     */
    fun getNewArrivalProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val data = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getNewArrivalProduct(map)},
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(response: OnlyDataList<Product>) {
                    data.setValue(Resource.success(response.data))
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * General product listing by category, built the same way as getEGiftCardProducts.
     */
    fun getProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val data = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getProductsByCategory(map)},
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(response: OnlyDataList<Product>) {
                    data.setValue(Resource.success(response.data))
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Goes through the related-products request, not the category one, with the caller's map as
     * its parameters.
     */
    fun getProductsForReview(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val data = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getRelatedProducts(map)},
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(response: OnlyDataList<Product>) {
                    data.setValue(Resource.success(response.data))
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Fetches promotional vouchers for a category with a fixed field list and sort order, posting
     * success only when at least one voucher comes back.
     */
    fun getSpecialPromoVoucher(categoryId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        val data = MutableLiveData<Resource<List<ProductVoucher>>>()
        val map = hashMapOf<String, String>()
        // Field list and sort are fixed here, so callers cannot change what voucher attributes are
        // returned.
        map["fields"] = "_id,name,discount_type,free_products_type,voucher_info,image,to_date,code"
        map["sort"] = "-created_at"
        BaseApplication.doServerCall({ ProductRequest.getSpecialPromoVoucher(categoryId, map) },
            object : ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
                override fun onSuccess(response: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
                    // Status is taken from the meta object of this response type rather than from
                    // a top-level code as in the other methods.
                    val meta = response.meta
                    if (meta!=null && meta.code==StatusCode.SUCCESS) {
                        val data1 = response.data
                        // An empty or null list posts nothing, so the observer sees no update at
                        // all when a category has no vouchers, rather than an empty success.
                        if (data1 != null && data1.isNotEmpty()) {
                            data.setValue(Resource.success(response.data))
                        }
                    }
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Overload of getCategoryMiniTinyBanner that also forwards a caller-supplied query map;
     * response handling is identical.
     */
    fun getCategoryMiniTinyBanner(categoryId: String, map: HashMap<String, String>): MutableLiveData<Resource<CategoryBanner>> {
        val data = MutableLiveData<Resource<CategoryBanner>>()
        BaseApplication.doServerCall({ ProductRequest.getCategoryMiniTinyBanner(BaseApplication.getPrefHelper().token, categoryId,map)},
            object : ServerInterface<OnlyDataMeta<CategoryBanner>> {
                override fun onSuccess(response: OnlyDataMeta<CategoryBanner>) {
                    if (response.data != null && response.code==StatusCode.SUCCESS &&  response.isSuccessful()) {
                        data.setValue(Resource.success((response.data)))
                    }
                }
                override fun onCustomError(e: ApiError) {
                    data.setValue(Resource.error(e.message, null))

                }

                override fun onError(e: Throwable) {
                    data.setValue(Resource.error("Something went wrong, please try again later.", null))

                }

            })
        return data
    }

    /**
     * Singleton access point; the repository holds no state, so sharing one instance across
     * screens is harmless.
     */
    companion object{
        /**
         * The lazy delegate defers touching HOLDER until the first read, and the default lazy mode
         * is synchronized, so concurrent first reads still get one instance.
         */
        val instanceShopByDepartmentApiRepository: ShopByDepartmentApiRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * A Kotlin object is initialized once on first access by the JVM class loader, which is what
     * gives INSTANCE its single-instance guarantee.
     */
    object HOLDER {
        val INSTANCE = ShopByDepartmentApiRepository()
    }
}
