/*
 * Wraps brand and product catalogue server calls so that each result reaches the UI as an
 * observable Resource. Every method builds a fresh MutableLiveData and hands
 * BaseApplication.doServerCall two things: a lambda that builds the request, and a ServerInterface
 * callback. It then returns the LiveData at once, before any response has arrived. Later, the
 * callback that fires writes a success Resource carrying the response's data field, or an error
 * Resource carrying either the ApiError message or a fixed fallback text. Nothing is cached
 * between calls; the only shared state is the single repository instance reached through the
 * companion.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no fields, so the methods are independent. Calling one twice starts two requests and
 * yields two separate LiveData objects, and an observer only sees results on the one it subscribed
 * to.
 */
class AllProductFragmentApiRepository {

    /**
     * Object holder whose INSTANCE is created when HOLDER is first accessed, giving one shared
     * repository without explicit locking.
     */
    object HOLDER {
        val INSTANCE = AllProductFragmentApiRepository()
    }


    companion object {
        /**
         * The lazy delegate defers touching HOLDER until this property is first read, and every
         * later read returns that same INSTANCE.
         */
        val instanceBrandAboutFragmentApiRepository: AllProductFragmentApiRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Fetches one brand's details by brandId, with the caller's map forwarded as extra request
     * parameters.
     */
    internal fun getAboutBrand(
        brandId: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<ManufacturerPojo>> {
        val mutableData: MutableLiveData<Resource<ManufacturerPojo>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getAboutBrand(brandId, map) },
            object :
                ServerInterface<OnlyDataMeta<ManufacturerPojo>> {
                override fun onSuccess(data: OnlyDataMeta<ManufacturerPojo>) {
                    // The response's data is wrapped in Resource.success with no null check,
                    // unlike the list methods further down that turn a null list into an error.
                    val manufacturerPojo = data.data
                    mutableData.value = Resource.success(manufacturerPojo)
                }

                // onCustomError carries the ApiError's own message into the error Resource.
                // onError below ignores the Throwable and uses a fixed sentence. The list methods
                // in this class repeat the same split.
                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        // Returned before the request completes, so its value stays unset until a callback assigns
        // it. Because the callbacks assign through value, which LiveData only allows on the main
        // thread, they are expected to arrive there.
        return mutableData
    }

    /**
     * Loads the product list for a brand, with filtering or paging left to whatever keys the
     * caller puts in map.
     */
    internal fun getAllBrandProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val mutableData: MutableLiveData<Resource<List<Product>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getAllBrandProduct(map) },
            object :
                ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    val manufacturerPojo = data.data
                    // A response whose data list is null is reported as the generic error instead
                    // of a success. Observers therefore never get a success with a null list from
                    // this method.
                    if (manufacturerPojo != null)
                        mutableData.value = Resource.success(manufacturerPojo)
                    else
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Loads brand categories through ProductSocoRequest rather than ManufacturerRequest, and
     * passes the data list to success without a null check.
     */
    internal fun getBrandCategory(map: HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        val mutableData: MutableLiveData<Resource<List<CategorySocoBrand>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ProductSocoRequest.getBrandCategory(map) },
            object :
                ServerInterface<OnlyDataList<CategorySocoBrand>> {
                override fun onSuccess(data: OnlyDataList<CategorySocoBrand>) {
                    val products = data.data
                    mutableData.value = Resource.success(products)
                }

                // Both failure paths here drop the server or exception message entirely, so
                // observers cannot tell a custom API error from a transport failure.
                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error("", null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("", null)
                }
            })
        return mutableData
    }

    /**
     * Fetches popular reviews for the given productId, with a query map built internally instead
     * of supplied by the caller.
     */
    internal fun getBrandPopularReview(productId: String): MutableLiveData<Resource<List<ReviewModel>>> {
        val mutableData: MutableLiveData<Resource<List<ReviewModel>>> = MutableLiveData()
        val params: HashMap<String, String> = HashMap()
        // The map always holds exactly one entry, so the request carries limit = "5". The caller
        // has no way to change the count or add other parameters.
        params["limit"] = 5.toString()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getBrandPopularReview(productId, params) },
            object :
                ServerInterface<OnlyDataList<ReviewModel>> {
                override fun onSuccess(data: OnlyDataList<ReviewModel>) {
                    val manufacturerPojo = data.data
                    mutableData.value = Resource.success(manufacturerPojo)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Loads vouchers for brandId. Unlike most methods here it is public rather than internal, and
     * its response type carries a meta block with a code and message.
     */
    fun getBrandVoucher(brandId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        val mutableData: MutableLiveData<Resource<List<ProductVoucher>>> = MutableLiveData()
        // Deliberately empty, so the voucher request is sent with no extra parameters.
        val map: HashMap<String, String> = HashMap()
        BaseApplication.doServerCall(
            { ProductRequest.getBrandVoucher(brandId, map) },
            object :
                ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
                    // Success requires both that meta.code equals StatusCode.SUCCESS and that the
                    // list is non-empty. For example, a SUCCESS response with zero vouchers, or
                    // any other code, sets no value at all, so observers receive neither success
                    // nor error for that call.
                    if (data.meta?.code == StatusCode.SUCCESS) {
                        if (!data.data.isNullOrEmpty()) {
                            mutableData.value = Resource.success(data.data)
                        }
                    }
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Despite the name, this calls TimelineRequest.getBrandsByCategory, so any category filter
     * must come through the caller's map.
     */
    internal fun getBrandsList(map: HashMap<String, String>): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        val mutableData: MutableLiveData<Resource<List<ManufacturerPojo>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { TimelineRequest.getBrandsByCategory(map) },
            object :
                ServerInterface<OnlyDataList<ManufacturerPojo>> {
                override fun onSuccess(data: OnlyDataList<ManufacturerPojo>) {
                    val manufacturerPojo = data.data
                    // Success is emitted with data.data as is, even if it is null.
                    mutableData.value = Resource.success(manufacturerPojo)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Uses OnlyDataMeta around an ArrayList rather than OnlyDataList, so the LiveData type is
     * ArrayList<FlashSalePojo> and not List.
     */
    internal fun getFlashSaleList(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<FlashSalePojo>>> {
        val mutableData: MutableLiveData<Resource<ArrayList<FlashSalePojo>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getFlashSaleList(map) },
            object :
                ServerInterface<OnlyDataMeta<ArrayList<FlashSalePojo>>> {
                override fun onSuccess(data: OnlyDataMeta<ArrayList<FlashSalePojo>>) {
                    // Wraps the flash sale list in success with no null or meta-code check.
                    mutableData.value = Resource.success(data.data)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Takes only a departmentId and no parameter map, so any limit or paging is decided by
     * ManufacturerRequest.getMostPopularReviewed.
     */
    internal fun getMostPopularReviewed(departmentId: String): MutableLiveData<Resource<List<ReviewModel>>> {
        val recentlyReviewedPojo: MutableLiveData<Resource<List<ReviewModel>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getMostPopularReviewed(departmentId) },
            object :
                ServerInterface<OnlyDataList<ReviewModel>> {
                override fun onSuccess(data: OnlyDataList<ReviewModel>) {
                    val manufacturerPojo = data.data
                    // A null list becomes the generic error. A non-null but empty list still
                    // counts as success, and observers must handle showing nothing.
                    if (manufacturerPojo != null)
                        recentlyReviewedPojo.value = Resource.success(manufacturerPojo)
                    else
                        recentlyReviewedPojo.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    recentlyReviewedPojo.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    recentlyReviewedPojo.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return recentlyReviewedPojo
    }

    /**
     * Loads the most reviewed products, with the caller's map forwarded unchanged to the request.
     */
    internal fun getMostReviewedProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val mutableData: MutableLiveData<Resource<List<Product>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getMostReviewedProducts(map) },
            object :
                ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    val manufacturerPojo = data.data
                    // The same null-to-error rule as getAllBrandProduct applies: only a non-null
                    // list reaches Resource.success.
                    if (manufacturerPojo != null)
                        mutableData.value = Resource.success(manufacturerPojo)
                    else
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Loads promotional curated collections with the caller's map as request parameters.
     */
    internal fun getPromotionalCuratedCollection(map: HashMap<String, String>): MutableLiveData<Resource<List<CuratedCollection>>> {
        val mutableData: MutableLiveData<Resource<List<CuratedCollection>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getPromotionalCuratedCollection(map) },
            object :
                ServerInterface<OnlyDataList<CuratedCollection>> {
                override fun onSuccess(data: OnlyDataList<CuratedCollection>) {
                    val manufacturerPojo = data.data
                    // A null data list is surfaced as the generic error. An empty list passes
                    // through as success.
                    if (manufacturerPojo != null)
                        mutableData.value = Resource.success(manufacturerPojo)
                    else
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Fetches recommendations for the given id, sending map alongside it. This is one of two
     * methods here that take both an identifier and a caller-supplied map.
     */
    internal fun getRecommendedProducts(
        id: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<List<Product>>> {
        val mutableData: MutableLiveData<Resource<List<Product>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getRecommendedProducts(id, map) },
            object :
                ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    val manufacturerPojo = data.data
                    // Only a non-null list becomes success; null falls into the same generic error
                    // text used by onError.
                    if (manufacturerPojo != null)
                        mutableData.value = Resource.success(manufacturerPojo)
                    else
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }

    /**
     * Calls ManufacturerRequest.getWhatsNewProducts with the caller's map and reports through the
     * same null-checked success or error pattern.
     */
    internal fun getWhatsNewProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        val mutableData: MutableLiveData<Resource<List<Product>>> = MutableLiveData()
        BaseApplication.doServerCall(
            { ManufacturerRequest.getWhatsNewProducts(map) },
            object :
                ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    val manufacturerPojo = data.data
                    // The null check keeps success values non-null, so observers of this LiveData
                    // can treat success data as present.
                    if (manufacturerPojo != null)
                        mutableData.value = Resource.success(manufacturerPojo)
                    else
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    // The ApiError message is passed through as is. This is the only error path in
                    // this method that shows server-provided text.
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return mutableData
    }
}
