/*
 * Fetches product-related data for screens such as product detail, trending lists, reviews,
 * vouchers, store availability and the bag. Every method builds its parameters and starts an
 * asynchronous request through BaseApplication.doServerCall, using a lambda that calls the
 * matching ProductRequest function. Each method then returns a new LiveData straight away, and the
 * ServerInterface callback fills it in later. Most methods wrap results in Resource.success or
 * Resource.error. A few expose the raw response wrapper and ignore failures, so their LiveData
 * never emits when a call fails. The class keeps no shared state of its own: addToBag writes the
 * cart id to preferences and then starts a cart-count request.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ReviewStatsPojo
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataCount
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.utils.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

public class ProductDetailApiRepository {
    /**
     * The single shared instance lives in a nested object, and the JVM creates it only when HOLDER
     * is first accessed.
     */
    object HOLDER {
        val INSTANCE = ProductDetailApiRepository()
    }

    companion object {
        /**
         * The lazy delegate adds a second layer of deferral on top of HOLDER. JvmName is needed
         * because this function's JVM name would otherwise clash with the getter generated for the
         * property above.
         */
        val instanceProductDetailApiRepository by lazy { HOLDER.INSTANCE }
        @JvmName("getInstanceProductDetailApiRepositoryFunction") fun getInstanceProductDetailApiRepository() = instanceProductDetailApiRepository
    }

    /**
     * Looks a product up by slug rather than id. The token goes to ProductRequest first, in the
     * reverse of this method's parameter order. A successful response with no data still emits
     * success, carrying null.
     */
    fun getProductDetailSliug(SLug: String, token: String): MutableLiveData<Resource<Product?>> {
        val mutableData = MutableLiveData<Resource<Product?>>()
        BaseApplication.doServerCall({ ProductRequest.getProductDetailSliug(token, SLug) }, object : ServerInterface<OnlyDataMeta<Product>> {
            override fun onSuccess(data: OnlyDataMeta<Product>) {
                mutableData.value = Resource.success(data.data)
            }

            // The exception is discarded and a fixed generic message is shown instead.
            // onCustomError below passes the server's own message through.
            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * Returns at most five trending products starting at offset skip. The filter and sort depend
     * on the country check in preferences.
     */
    fun getTrandingNow(skip: Int): MutableLiveData<Resource<List<Product>>> {
        // The date is formatted in UTC, so the literal 'Z' in the pattern correctly marks the time
        // as UTC.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val cal = Calendar.getInstance()
        // The cutoff is the current time moved back two calendar months. Only the non-country
        // branch below uses it.
        cal.add(Calendar.MONTH, -2)// 2 months ago

        var requestParams: HashMap<String, String> = HashMap()

        // When isCountryID is true, the filter uses the is_trending flag and sorts by
        // thirty_days_total_orders. Otherwise it keeps only products created on or after the
        // cutoff and sorts by seven_days_total_orders. Both branches require is_active_in_sociolla
        // and is_in_stock.
        if (BaseApplication.prefHelper.isCountryID()) {
            requestParams["filter"] =
                    "{\"is_trending\":true,\"is_active_in_sociolla\":true, \"is_in_stock\":true}"
            requestParams["sort"] = "-thirty_days_total_orders+_id"// hardcode
        } else {
            requestParams["filter"] =
                    "{\"use_limit\":true,\"is_active_in_sociolla\":true, \"is_in_stock\":true,\"created_at\":{\"\$gte\":\"${formatter.format(cal.time)}\"}}"
            requestParams["sort"] =
                "-seven_days_total_orders+_id"// hardcode
        }
        requestParams["skip"] = skip.toString()
        // The limit is fixed at 5, so skip is the only paging value a caller controls.
        requestParams["limit"] = "5"

        val mutableData = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getTrandingNow(requestParams) }, object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                mutableData.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * Lists stores for a product. The query map is forwarded as given.
     */
    internal fun getStoreNameList(
        productId: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<List<AvailableStoreListResponse>>> {
        val mutableData = MutableLiveData<Resource<List<AvailableStoreListResponse>>>()
        BaseApplication.doServerCall(
            { ProductRequest.getStoreNameList(productId, map) },
            object :
                ServerInterface<OnlyDataMeta<List<AvailableStoreListResponse>>> {
                override fun onSuccess(data: OnlyDataMeta<List<AvailableStoreListResponse>>) {
                    // A response counts as success only when code equals StatusCode.SUCCESS and
                    // isSuccessful() also holds. The !! operators mean a successful response
                    // without data, or a failed one without a message, throws instead of emitting.
                    if (data.code == StatusCode.SUCCESS && data.isSuccessful()) {
                        mutableData.value = Resource.success(data.data!!)
                    } else {
                            mutableData.value = Resource.error(data.message!!,null)
                    }
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }
            })

        return mutableData
    }

    /**
     * Emits the raw wrapper, not a Resource, and only when isSuccessful() is true. Failed
     * responses and both error callbacks leave the LiveData without a value, so observers never
     * hear of a failure.
     */
    internal fun getCombinationsBestPrice(params: HashMap<String, String>): MutableLiveData<OnlyDataMeta<String>> {
        val mutableData = MutableLiveData<OnlyDataMeta<String>>()
        BaseApplication.doServerCall(
            { ProductRequest.getCombinationsBestPrice(params) },
            object : ServerInterface<OnlyDataMeta<String>> {
                override fun onSuccess(data: OnlyDataMeta<String>) {
                    if (data.isSuccessful()) {
                        mutableData.value = data
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onCustomError(e: ApiError) {

                }
            })

        return mutableData
    }

    /**
     * Posts the bag and, on success, records the returned cart id and then requests a cart count.
     */
    fun addToBag(token: String, bag: Bag): MutableLiveData<Resource<AddToBag>> {
        val mutableData = MutableLiveData<Resource<AddToBag>>()
        BaseApplication.doServerCall(
            { ProductRequest.addToBag(token, bag) },
            object : ServerInterface<OnlyDataMeta<AddToBag>> {
                override fun onSuccess(data: OnlyDataMeta<AddToBag>) {
                    // Success needs all three conditions: data present, code equal to
                    // StatusCode.SUCCESS, and isSuccessful(). If any one fails, the caller gets
                    // the generic message.
                    if (data.data != null && data.code == StatusCode.SUCCESS && data.isSuccessful()) {
                        mutableData.value = Resource.success(data.data)

                        // The cart id is stored under the "cart_id" preference key. This happens
                        // after the success value is set on the LiveData.
                        BaseApplication.prefHelper.saveToPreference(
                            "cart_id",
                            data.data?.cartId
                        )

                        // token is a non-null String, so this block always runs. It starts a
                        // separate getCartCount request once the bag has been saved.
                        token?.let {
                            getCartCount(it)
                        }

                    } else {
                        mutableData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    // There are three outcomes. No connection gives a fixed offline message. An
                    // empty body gives the ApiError message. Otherwise the body is parsed to look
                    // for a known conflict code.
                    if (e.code != ApiError.NO_INTERNET) {
                        if (e.body.isNullOrEmpty()) {
                            mutableData.value = Resource.error(e.message, null)
                        } else {
                            val type = object : TypeToken<OnlyData<AddToBag>>() {}.type
                            // A body that is not valid JSON makes Gson throw JsonParseException,
                            // or a subclass of it. That becomes null, which falls through to
                            // e.message below.
                            val errCodePojo: OnlyData<AddToBag>? = try {
                                Gson().fromJson(e.body, type)
                            } catch (ex: JsonParseException) {
                                null
                            }
                            // For the three conflict codes, the Resource message is the bare code
                            // itself. For example, a body with errorCode "CONFLICT_CART_TYPE"
                            // emits error("CONFLICT_CART_TYPE"), so observers can compare the
                            // message against these constants. Any other errorCode uses e.message.
                            if (errCodePojo?.errorCode == "CONFLICT_PRODUCT_TYPE"
                                || errCodePojo?.errorCode == "CONFLICT_DELIVERY_DATE"
                                || errCodePojo?.errorCode == "CONFLICT_CART_TYPE"
                            ) {
                                // The !! cannot throw here, because the condition above matched
                                // errorCode against non-null strings.
                                mutableData.value = Resource.error(errCodePojo?.errorCode!!, null)
                            } else {
                                mutableData.value = Resource.error(e.message, null)
                            }
                        }
                    } else {
                        mutableData.value =
                            Resource.error("No internet connection. Please try again.", null)
                    }
                }
            })

        return mutableData
    }

    /**
     * Suggests products from the same brand. brandId is inserted directly into the JSON filter,
     * which also requires default_combination.price greater than zero.
     */
    fun getDataSuggestion(brandId: String): MutableLiveData<Resource<List<Product>>> {
        var requestParams = HashMap<String, String>()
        requestParams["filter"] =
                "{\"brand.id\":\"$brandId\",\"is_active_in_sociolla\":true, \"default_combination.price\":{\"\$gt\":0}}"
        requestParams["sort"] = "-is_most_popular"// hardcode

        val mutableData = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ ProductRequest.getDataSuggestion(requestParams) }, object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                mutableData.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * Lists bundle products. The token goes to ProductRequest first, then productId, then the
     * query map.
     */
    fun getBundleProductsList(productId: String, token: String, map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> {
        val mutableData = MutableLiveData<Resource<List<Product>?>>()
        BaseApplication.doServerCall({ ProductRequest.getBundleProductsList(token, productId, map) }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onSuccess(data: OnlyDataList<Product>) {
                mutableData.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * Returns the number of items in the cart for the given token.
     */
    fun getCartCount(token: String): MutableLiveData<Resource<Int?>> {
        val mutableData = MutableLiveData<Resource<Int?>>()
        BaseApplication.doServerCall({ ProductRequest.getCartCount(token) }, object : ServerInterface<OnlyDataMeta<Any>> {
            override fun onSuccess(data: OnlyDataMeta<Any>) {
                // data is typed Any, and Gson parses an untyped JSON number as Double. The cast
                // followed by toInt therefore turns 3.0 into 3. A null count emits success(null).
                // A non-numeric value fails the cast and throws ClassCastException.
                mutableData.value = Resource.success((data.data as Double?)?.toInt())
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * The same as getProductDetailSliug, but looked up by product id instead of slug.
     */
    fun getProductDetail(productId: String, token: String): MutableLiveData<Resource<Product?>> {
        val mutableData = MutableLiveData<Resource<Product?>>()
        BaseApplication.doServerCall({ ProductRequest.getProductDetail(token, productId) }, object : ServerInterface<OnlyDataMeta<Product>> {
            override fun onSuccess(data: OnlyDataMeta<Product>) {
                mutableData.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })
        return mutableData
    }


    /**
     * No sources are ever added to this MediatorLiveData, so it behaves like a plain
     * MutableLiveData. It emits the raw response only on success, and both error callbacks leave
     * it without a value.
     */
    internal fun getReviewData(params: HashMap<String, String>): LiveData<OnlyDataListMeta<ReviewModel,CodeMessagePojo>> {
        val data = MediatorLiveData<OnlyDataListMeta<ReviewModel,CodeMessagePojo>>()
        BaseApplication.doServerCall({ ProductRequest.getReviewData(params) }, object : ServerInterface<OnlyDataListMeta<ReviewModel,CodeMessagePojo>> {
            override fun onSuccess(o: OnlyDataListMeta<ReviewModel,CodeMessagePojo>) {
                data.value = o
            }

            override fun onError(e: Throwable) {}
            override fun onCustomError(errorResponse: ApiError) {}
        })
        return data
    }

    /**
     * Fetches filter data through ProductRequest.getHari, using the caller's params. Like
     * getReviewData, it emits only on success.
     */
    internal fun getHairFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>> {
        val data = MediatorLiveData<OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>>()
        BaseApplication.doServerCall({ ProductRequest.getHari(params) }, object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
            override fun onSuccess(o: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                data.value = o
            }

            override fun onError(e: Throwable) {}
            override fun onCustomError(errorResponse: ApiError) {}
        })
        return data
    }

    /**
     * Fetches up to 20 vouchers using a fixed filter and sort -created_at. productId is sent
     * separately from the query parameters.
     */
    fun getProductVoucher(productId: Int): MutableLiveData<Resource<List<ProductVoucher>>> {
        var requestParams = HashMap<String, String>()
        requestParams["filter"] =
                "{\"is_display_sociolla\":true,\"use_sort\": true}"
        requestParams["limit"] = "20"
        requestParams["sort"] = "-created_at"

        val mutableData = MutableLiveData<Resource<List<ProductVoucher>>>()
        BaseApplication.doServerCall({ ProductRequest.getProductVoucher(productId, requestParams) }, object : ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
                mutableData.value = Resource.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }
        })

        return mutableData
    }

    /**
     * Emits the raw count response on success only. Errors never produce a value.
     */
    internal fun getReviewDataCount(params: HashMap<String, String>):MutableLiveData<OnlyDataMeta <String>> {
        val data = MutableLiveData<OnlyDataMeta <String>>()
        BaseApplication.doServerCall({ ProductRequest.getReviewDataCount(params) }, object : ServerInterface<OnlyDataMeta <String>> {
            override fun onSuccess(o: OnlyDataMeta <String>) {
                data.value = o
            }

            override fun onError(e: Throwable) {}
            override fun onCustomError(errorResponse: ApiError) {}
        })

        return data
    }

    fun getReviewDetail(productId: String): MutableLiveData<Resource<ReviewStatsPojo>> {
        val mutableData = MutableLiveData<Resource<ReviewStatsPojo>>()
        BaseApplication.doServerCall({ ProductRequest.getReviewDetail(productId) }, object : ServerInterface<OnlyDataMeta<ReviewStatsPojo>> {
            override fun onSuccess(data: OnlyDataMeta<ReviewStatsPojo>) {
                // Treats HTTP 304 (Not Modified) the same as StatusCode.SUCCESS, as long as data
                // is present. For example, code 304 with stats emits success, while code 200 with
                // null data emits the generic error.
                if (data.data != null && (data.code == StatusCode.SUCCESS || data.code == 304)) {
                    mutableData.value = Resource.success(data.data!!)
                } else {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onError(e: Throwable) {
                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }

        })

        return mutableData
    }

    /**
     * Fetches a single filter group selected by its code.
     */
    fun getSkinFilter(): MutableLiveData<Resource<NewBeautyProfilePojo>> {
        var reqparam = HashMap<String, String>()
        val data = MutableLiveData<Resource<NewBeautyProfilePojo>>()
        reqparam["filter"] = "{\"code\":{\"\$eq\":\"jenis-kulit\"}}"
        BaseApplication.doServerCall({ ProductRequest.getSkinFilter(reqparam) }, object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>> {
            override fun onSuccess(o: OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>) {
                // Only the first element of the returned list is used. An empty list throws
                // IndexOutOfBoundsException, and a null list throws NullPointerException, instead
                // of emitting.
                data.value = Resource.success(o.data!![0])
            }

            override fun onError(e: Throwable) {
                data.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(errorResponse: ApiError) {
                data.value = Resource.error(errorResponse.message, null)
            }
        })
        return data
    }

    /**
     * Wraps the whole response, paging meta included, in Resource.success. The error callbacks are
     * empty, so this LiveData never carries an error Resource.
     */
    fun getReviewPhotos(productId: Int): MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>>> {
        val data = MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>>>()
        BaseApplication.doServerCall({ ProductRequest.getReviewPhotos(productId) }, object : ServerInterface<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>> {
            override fun onSuccess(o: OnlyDataListMeta<UserPhotoData,CodeMessagePojo>) {
                data.value = Resource.success(o)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(errorResponse: ApiError) {
            }
        })
        return data
    }

    /**
     * Submits a notification request for a product. A response with null data is reported as the
     * generic error.
     */
    fun notifyForProduct(notify: Notify): MutableLiveData<Resource<Any>> {
        val mutableData = MutableLiveData<Resource<Any>>()
        BaseApplication.doServerCall({ ProductRequest.notifyForProduct(notify) }, object :
            ServerInterface<OnlyDataMeta<Any>> {
            override fun onSuccess(data: OnlyDataMeta<Any>) {
                if (data.data != null) {
                    mutableData.value = Resource.success(data.data)
                } else {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onError(e: Throwable) {
                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                if (e.body.isNullOrEmpty()) {
                    mutableData.value = Resource.error(e.message, null)
                } else {
                    // When the error has a body, the raw body text is passed as the Resource's
                    // data, so the caller can inspect the server's error payload alongside the
                    // message.
                    mutableData.value = Resource.error(e.message, e.body!!)
                }
            }
        })

        return mutableData
    }
    /**
     * The count arrives in an OnlyDataCount wrapper, not an OnlyDataMeta one. Errors are swallowed, so the
     * LiveData emits only on success.
     */
    fun getWishlistProductCount(map: HashMap<String, String>,token:String): MutableLiveData<Int> {

        val data = MutableLiveData<Int>()
        // The query map comes before the token here, the reverse of the bundle and detail calls.
        BaseApplication.doServerCall({ ProductRequest.getWishlistProductCount(map,token) }, object :
            ServerInterface<OnlyDataCount<Int>> {
            override fun onSuccess(count: OnlyDataCount<Int>) {
                data.value = count.data
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(error: ApiError) {
            }
        })
        return data
    }

}
