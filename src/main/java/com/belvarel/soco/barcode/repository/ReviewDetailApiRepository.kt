/*
 * Fetches product details, review lists, review counts, beauty-profile filters and scan feedback
 * from the server, and posts a share event. Every method builds a fresh LiveData, hands a request
 * lambda and a ServerInterface callback to BaseApplication.doServerCall, and returns the LiveData
 * at once, so callers must observe it and not read its value right away. The product,
 * expert-review and feedback methods wrap outcomes in Resource success or error, with a generic
 * fallback message. The review-list methods push the raw response, or null on failure. The class
 * keeps no state between calls, and one shared instance is reached through the companion property
 * backed by HOLDER.
 */
package com.belvarel.soco.barcode.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ScanFeedback
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

/**
 * Every callback writes through LiveData.value, which LiveData accepts only on the main thread, so
 * doServerCall must deliver its callbacks there.
 */
class ReviewDetailApiRepository {
     companion object {
        /**
         * The lazy delegate only returns HOLDER.INSTANCE, which the JVM creates once when HOLDER
         * is first used, so every read yields the same object. The constructor stays public, so
         * other instances can still be made directly.
         */
        val instanceReviewApiRepository: ReviewDetailApiRepository by lazy {
           HOLDER.INSTANCE
        }
    }

    object HOLDER {
        val INSTANCE = ReviewDetailApiRepository()
    }


     /**
      * Sends the caller's map together with the token and product id. Errors collapse to one
      * message: a custom error of "PRODUCT_NOT_FOUND" or an empty message becomes the generic
      * text, and any other server message, such as "X", is passed on as error("X").
      */
     fun getReviewOfflineProductDetail(
        productId: String,
        token: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<Product>> {
        val list = MutableLiveData<Resource<Product>>()
        BaseApplication.doServerCall(
            { ProductRequest.getReviewOfflineProductDetail( token,productId,map) },
            object : ServerInterface<OnlyDataMeta<Product>> {
                override fun onCustomError(errorPojo: ApiError) {

                    // An empty server message is never shown. It falls through to the generic text
                    // in the outer else.
                    if (errorPojo.message.isNotEmpty()) {
                        if (errorPojo.message == "PRODUCT_NOT_FOUND")
                            list.value = Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                        else
                            list.value =
                                Resource.error(errorPojo.message, null)
                    } else
                        list.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onError(error: Throwable) {
                    list.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyDataMeta<Product>) {
                    // Success needs both the isSuccessful flag and non-null data, so a successful
                    // response with no product is still reported as an error.
                    if (response.isSuccessful && response.data != null) {
                        list.value = Resource.success(response.data)

                    } else {
                        list.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return list
    }
    /**
     * Same outcome mapping as the offline variant, but no extra query map goes with the request.
     */
    fun getProductDetail(productId: String, token: String): MutableLiveData<Resource<Product>> {
        val list = MutableLiveData<Resource<Product>>()
        BaseApplication.doServerCall(
            { ProductRequest.getReviewProductDetail( token,productId) },
            object : ServerInterface<OnlyDataMeta<Product>> {
                override fun onCustomError(errorPojo: ApiError) {

                    if (errorPojo.message.isNotEmpty()) {
                        if (errorPojo.message == "PRODUCT_NOT_FOUND")
                            list.value = Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                        else
                            list.value =
                                Resource.error(errorPojo.message, null)
                    } else
                        list.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onError(error: Throwable) {
                    list.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyDataMeta<Product>) {
                    if (response.isSuccessful && response.data != null) {
                        list.value = Resource.success(response.data)

                    } else {
                        list.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return list
    }

    /**
     * Same outcome mapping as getProductDetail, except that this request always carries a fixed
     * review filter and the caller cannot add parameters.
     */
    fun getProductDetailSlug(productId: String, token: String): MutableLiveData<Resource<Product>> {
        val hashMap = HashMap<String, String>()
        // The filter value is a JSON string sent as a plain map entry. The flag is the quoted
        // string "true", not a JSON boolean.
        hashMap["filter"] = "{\"is_filter_by_review\":\"true\"}"
        val list = MutableLiveData<Resource<Product>>()
        BaseApplication.doServerCall(
            { ProductRequest.getReviewProductDetailSlug( token,productId,hashMap) },
            object : ServerInterface<OnlyDataMeta<Product>> {
                override fun onCustomError(errorPojo: ApiError) {

                    if (errorPojo.message.isNotEmpty()) {
                        if (errorPojo.message == "PRODUCT_NOT_FOUND")
                            list.value = Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                        else
                            list.value =
                                Resource.error(errorPojo.message, null)
                    } else
                        list.value =
                            Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onError(error: Throwable) {
                    list.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyDataMeta<Product>) {
                    if (response.isSuccessful && response.data != null) {
                        list.value = Resource.success(response.data)

                    } else {
                        list.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return list
    }

     /**
      * No sources are ever added to this MediatorLiveData, so it works only as a settable holder.
      * Null means a custom or transport failure, and observers must check for it. On success the
      * whole response is passed on without checking its meta code or data.
      */
     internal fun getReviewData(params: HashMap<String, String>): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        val viewData = MediatorLiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getReviewData( params) },
            object : ServerInterface<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
                override fun onCustomError(errorPojo: ApiError) {
                    viewData.value = null
                }

                override fun onError(error: Throwable) {
                    viewData.value = null
                }

                override fun onSuccess(response: OnlyDataListMeta<ReviewModel, CodeMessagePojo>) {
                    viewData.value = response

                }
            })
        return viewData
    }
    /**
     * Failures emit null, but a successful response with null data emits nothing at all. In that
     * case observers never fire, and the value stays unset rather than becoming null.
     */
    internal fun getReviewDataCount(params: HashMap<String, String>): MutableLiveData<OnlyDataMeta<String>> {
        val viewData = MutableLiveData<OnlyDataMeta<String>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getCountScan( params) },
            object : ServerInterface<OnlyDataMeta<String>> {
                override fun onCustomError(errorPojo: ApiError) {
                    viewData.value = null
                }

                override fun onError(error: Throwable) {
                    viewData.value = null
                }

                override fun onSuccess(response: OnlyDataMeta<String>) {
                    if(response.data != null){
                        viewData.value = response
                    }
                }
            })
        return viewData
    }
    /**
     * Asks for a fixed page of expert reviews: limit 10, skip 0, sorted by "-created_at". Only a
     * SUCCESS meta code with a non-empty list counts as success, so an empty result is reported as
     * the generic error, the same as a failed call.
     */
    internal fun getExpertReview(): LiveData<Resource<ArrayList<ReviewModel>>> {
        val liveExpertData = MutableLiveData<Resource<ArrayList<ReviewModel>>>()
        val hashMap = HashMap<String, String>()
        // The filter is a hand-written JSON string. Unlike the slug filter, its flags here are
        // JSON booleans.
        hashMap["filter"] = "{\"object_type\":\"add-review\",\"is_new_response\":true,\"is_expert_reviewer\":true}"
        hashMap["limit"] = "10"
        hashMap["skip"] = "0"
        hashMap["sort"] = "-created_at"
        BaseApplication.doServerCall(
            { TimelineRequest.getExpertReview( hashMap) },
            object :
                ServerInterface<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
                // The server message is passed through as it is, even if empty, unlike the product
                // methods, which replace an empty message with the generic text.
                override fun onCustomError(errorPojo: ApiError) {
                    liveExpertData.value =
                        Resource.error(errorPojo.message, null)
                }

                override fun onError(error: Throwable) {
                    liveExpertData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyDataListMeta<ReviewModel, CodeMessagePojo>) {
                    if (response.meta != null && response.meta?.code == StatusCode.SUCCESS) {
                        if (response.data != null && response.data!!.isNotEmpty()) {
                            liveExpertData.value =
                                Resource.success(ArrayList(response.data!!))
                        } else {
                            liveExpertData.value =
                                Resource.error("Something went wrong, please try again later.", null)
                        }

                    } else {
                        liveExpertData.value = Resource.error("Something went wrong, please try again later.", null)
                    }

                }
            })
        return liveExpertData
    }
    /**
     * Example: reviewId abc gives the filter {"_id":"abc"}. The result follows the getReviewData
     * rules: the raw response on success, null on any failure.
     */
    internal fun getReviewByReviewId(reviewId: String): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        val viewData = MediatorLiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>()
        val hashMap = HashMap<String, String>()
        // built as JSON so the id is escaped inside the filter
        hashMap["filter"] = JsonObject().apply { addProperty("_id", reviewId) }.toString()
        BaseApplication.doServerCall(
            { TimelineRequest.fetchReviewByReviewId( hashMap) },
            object : ServerInterface<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
                override fun onCustomError(errorPojo: ApiError) {
                    viewData.value = null
                }

                override fun onError(error: Throwable) {
                    viewData.value = null
                }

                override fun onSuccess(response: OnlyDataListMeta<ReviewModel, CodeMessagePojo>) {
                    viewData.value = response

                }
            })
        return viewData
    }
     /**
      * skip and perpage go to the request as separate arguments beside the params map, so paging
      * comes from the caller. The outcome handling is the same as getReviewData.
      */
     internal fun getReviewDataNew(
        skip: String,
        perpage: String,
        params: HashMap<String, String>
    ): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        val viewData = MediatorLiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getReviewScanFilterNew(skip, perpage, params) },
            object : ServerInterface<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
                override fun onCustomError(errorPojo: ApiError) {
                    viewData.value = null
                }

                override fun onError(error: Throwable) {
                    viewData.value = null
                }

                override fun onSuccess(response: OnlyDataListMeta<ReviewModel, CodeMessagePojo>) {
                    viewData.value = response

                }
            })
        return viewData
    }

   /**
    * Both failure callbacks are empty, so on an error the LiveData is never set and observers get
    * no signal at all. This differs from the review-list methods, which emit null.
    */
   internal fun getHairFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        val viewData = MediatorLiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getUserHairType(params) },
            object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
                override fun onCustomError(errorPojo: ApiError) {


                }

                override fun onError(error: Throwable) {

                }

                override fun onSuccess(response: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                    viewData.value = response

                }
            })
        return viewData
    }

    /**
     * Mirrors getHairFilter with the skin-type request: only a successful response is ever
     * emitted, and failures leave the LiveData unset.
     */
    internal fun getSkinFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        val viewData = MediatorLiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getUserSkinType(params) },
            object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
                override fun onCustomError(errorPojo: ApiError) {


                }

                override fun onError(error: Throwable) {

                }

                override fun onSuccess(response: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                    viewData.value = response

                }
            })
        return viewData
    }




    /**
     * Builds the request body with three keys: feedback goes under "response", scanId under "scan"
     * and productId under "result".
     */
    internal fun sendScanUserFeedback(
        feedback: String,
        scanId: String,
        productId: String
    ): MutableLiveData<Resource<ScanFeedback>> {
        val feedBackData = MutableLiveData<Resource<ScanFeedback>>()
        val scanFeedbackRequest = JsonObject()
        scanFeedbackRequest.addProperty("response", feedback)
        scanFeedbackRequest.addProperty("scan", scanId)
        scanFeedbackRequest.addProperty("result", productId)
        BaseApplication.doServerCall(
            { ProductRequest.sendUserFeedback( scanFeedbackRequest) },
            object : ServerInterface<OnlyDataMeta<ScanFeedback>> {
                override fun onCustomError(errorPojo: ApiError) {
                    // The server message is passed through unchanged, even if it is empty.
                    feedBackData.value = Resource.error(errorPojo.message, null)
                }

                override fun onError(error: Throwable) {
                    feedBackData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyDataMeta<ScanFeedback>) {
                    // No meta or null check is made, so a success Resource may carry null data.
                    feedBackData.value = Resource.success(response.data)
                }
            })
        return feedBackData
    }

     /**
      * Fire-and-forget: nothing is returned and all three callbacks are empty, so the caller never
      * learns whether the event was recorded. The referrer type depends on isEdited, and Gson
      * stores a null reviewId as a JSON null for "id".
      */
     internal fun setShareReviewTracker(reviewId: String?,isEdited: Boolean) {

        val jsonRootObject = JsonObject()
        val events = JsonObject()
        val referrerData = JsonObject()
        val target = JsonObject()
        events.addProperty("verb", "share_to_instagram_story")
        // The event object_id and the target id are sent as empty strings, and only the referrer
        // carries the review id.
        events.addProperty("object_id", "")
        events.addProperty("object_type", "button")
        referrerData.addProperty("id", reviewId)
        referrerData.addProperty("object_type", if (isEdited) "edit_review_success" else "add_review_success")
        events.add("referrer", referrerData)

        target.addProperty("id", "")
        target.addProperty("object_type", "share_sheet")
        events.add("target", target)
        jsonRootObject.add("events", events)
        BaseApplication.doServerCall(
            {
                // The session id is read inside the lambda, so it is taken when the request runs,
                // not when the method is called. A missing key falls back to the default, and the
                // !! throws only if the helper returns null anyway.
                val sessionId =
                    BaseApplication.prefHelper.readFromPreferences(
                        "session_id",
                        ""
                    )!!
                TimelineRequest.postSessionEvent( sessionId, jsonRootObject)
            },
            object : ServerInterface<OnlyData<Boolean>> {
                override fun onCustomError(errorPojo: ApiError) {


                }

                override fun onError(error: Throwable) {
                }

                override fun onSuccess(response: OnlyData<Boolean>) {

                }
            })

    }
}
