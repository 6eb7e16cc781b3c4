/*
 * Wraps the server calls used while writing a product review: fetching an image upload URL,
 * uploading an image, loading one product, searching products, loading tags, and creating or
 * editing a review. Each method makes a fresh LiveData, hands a request lambda and a
 * ServerInterface callback to BaseApplication.doServerCall or doServerCallWithRetry, and returns
 * the LiveData at once, before any result exists. The callback later fills it, either with a
 * Resource success or error, or with the raw response. Calls share no state apart from the single
 * instance held in HOLDER. Some HTTP 401 failures also log the user out through prefHelper.
 */
package com.belvarel.soco.soco.writereview.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.TagsDataResponse
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.BeautyJournalRequest
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import com.belvarel.soco.utils.Resource

import retrofit2.HttpException

import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no fields, so every call is independent and the shared instance can serve any number of
 * callers.
 */
class WriteReviewRepository {

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access and returns that same object on
         * every later access.
         */
        val instanceWriteReviewRepository: WriteReviewRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * The JVM initialises this object once, on first use, so INSTANCE is created a single time.
     */
    object HOLDER {
        val INSTANCE = WriteReviewRepository()
    }


    /**
     * fromScreen defaults to an empty string and goes to the request unchanged.
     */
    fun getImageUrlFromS3Server(fromScreen: String? = ""): LiveData<Resource<ImageUploadUrlDataPojo>> {
        val imageUrlResponse = MediatorLiveData<Resource<ImageUploadUrlDataPojo>>()
        BaseApplication.doServerCall(
            { ImageUploadRequest.getImageUploadUrl(fromScreen) },
            object : ServerInterface<OnlyDataMeta<ImageUploadUrlDataPojo>> {
                override fun onSuccess(data: OnlyDataMeta<ImageUploadUrlDataPojo>) {
                    // A reply counts as success only when it is marked successful and carries
                    // data; a successful reply with null data is posted as an error.
                    if (data.isSuccessful() && data.data != null) {
                        imageUrlResponse.value = Resource.success(data.data)
                    } else {
                        imageUrlResponse.value =
                            Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                    }
                }

                // Every failure path here posts the same generic string with null data, so
                // observers cannot tell a network failure from a rejected request.
                override fun onError(e: Throwable) {
                    imageUrlResponse.value =
                        Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }

                override fun onCustomError(e: ApiError) {
                    imageUrlResponse.value =
                        Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }
            })
        return imageUrlResponse
    }

    /**
     * Uses the retry variant and posts the raw OnlyData without a Resource wrapper, so a failure
     * shows up only as a null value, which observers must handle.
     */
    fun getProductDetailNew(id_produc_soco: String): LiveData<OnlyData<Product>> {
        val productDetail = MediatorLiveData<OnlyData<Product>>()
        BaseApplication.doServerCallWithRetry(
            { ProductSocoRequest.getProductSocoId(id_produc_soco) },
            object : ServerInterface<OnlyData<Product>> {
                override fun onSuccess(data: OnlyData<Product>) {
                    productDetail.value = data
                }

                override fun onCustomError(e: ApiError) {
                    productDetail.value = null
                }

                override fun onError(e: Throwable) {
                    productDetail.value = null
                    // Only HTTP failures carry a status code; other throwables just post null
                    // without logging out.
                    if (e is HttpException) {
                        if (e.code() == StatusCode.UNAUTHORIZED) {
                            BaseApplication.prefHelper.logoutUser()
                        }
                    }
                }
            })
        return productDetail
    }


    /**
     * count is sent as the skip offset with a fixed page size of 10, so a count of "20" asks for
     * results 21 to 30.
     */
    fun getProductSearch(
        searchKeyword: String,
        count: String
    ): MutableLiveData<Resource<OnlyDataList<Product>>> {
        val productSearchResponse = MutableLiveData<Resource<OnlyDataList<Product>>>()

        val parameters = HashMap<String, String>()

        // The two branches differ only in the activity flag, is_active_in_review_vn versus
        // is_active_in_review; limit and skip are set identically.
        if (BaseApplication.prefHelper.isCountryVN) {
            // JSONObject.quote escapes the keyword and wraps it in quotes, so a keyword like ab"c
            // becomes "ab\"c" and the filter stays valid JSON. The escaped dollar signs stop
            // Kotlin templating, and the query keeps non-deleted, purchased products that have a
            // name and a brand.
            val filter = "{\"\$and\":[{\"\$or\":[{\"deleted_at\":null},{\"deleted_at\":{\"\$exists\":false}}]}],\"keyword\":${JSONObject.quote(searchKeyword)},\"is_active_in_review_vn\":true,\"is_purchased_product\":true,\"name\":{\"\$ne\":null},\"brand\":{\"\$ne\":null}}".toString()
            parameters["filter"] = filter
            parameters["limit"] = "10"
            parameters["skip"] = count
        } else {
            val filter = "{\"\$and\":[{\"\$or\":[{\"deleted_at\":null},{\"deleted_at\":{\"\$exists\":false}}]}],\"keyword\":${JSONObject.quote(searchKeyword)},\"is_active_in_review\":true,\"is_purchased_product\":true,\"name\":{\"\$ne\":null},\"brand\":{\"\$ne\":null}}".toString()
            parameters["filter"] = filter
            parameters["limit"] = "10"
            parameters["skip"] = count
        }



        // The parameter map is built before the lambda and captured by it, so each retry sends the
        // same filter, limit and skip.
        BaseApplication.doServerCallWithRetry(
            {
                ProductSocoRequest.getProductSearchSoco(
                    parameters
                )
            },
            object :
                ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    productSearchResponse.value = Resource.success(data)
                }

                // Uses a fixed English message rather than the string resource used by the other
                // methods.
                override fun onError(e: Throwable) {
                    productSearchResponse.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                // Falls back to the fixed message when the server sends no text, so observers
                // always get a non-empty error string.
                override fun onCustomError(e: ApiError) {
                    if (e.message.isNullOrEmpty())
                        productSearchResponse.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    else
                        productSearchResponse.value = Resource.error(e.message, null)
                }
            })
        return productSearchResponse
    }


    /**
     * Only success writes a value; both failure callbacks do nothing, so on failure the returned
     * LiveData never emits.
     */
    fun getTags(keyword: String): LiveData<OnlyData<ArrayList<TagsDataResponse>>> {
        val tagsResponse = MediatorLiveData<OnlyData<ArrayList<TagsDataResponse>>>()
        BaseApplication.doServerCall(
            { BeautyJournalRequest.getTagsForProduct(keyword) },
            object : ServerInterface<OnlyData<ArrayList<TagsDataResponse>>> {
                override fun onSuccess(data: OnlyData<ArrayList<TagsDataResponse>>) {
                    tagsResponse.value = data
                }

                override fun onCustomError(e: ApiError) {

                }

                override fun onError(e: Throwable) {

                }
            })
        return tagsResponse
    }

    /**
     * isEdit picks between editing the review identified by reviewId and creating a new one; the
     * create path ignores reviewId. Despite its name, imageUploadResponse carries the review
     * result.
     */
    fun postReviewToServer(
        reviewBody: WriteReviewPojo,
        isEdit: Boolean,
        reviewId: String
    ): LiveData<Resource<OnlyData<WriteReviewPojo>>> {
        val imageUploadResponse = MediatorLiveData<Resource<OnlyData<WriteReviewPojo>>>()

        if (isEdit) {
            BaseApplication.doServerCall(
                { ProductSocoRequest.editReviewProduct(reviewBody, reviewId) },
                object : ServerInterface<OnlyData<WriteReviewPojo>> {
                    override fun onSuccess(data: OnlyData<WriteReviewPojo>) {
                        imageUploadResponse.value = Resource.success(data)
                    }

                    // Posts the ApiError message as it is, with no generic fallback.
                    override fun onCustomError(e: ApiError) {
                        imageUploadResponse.value = Resource.error(
                            e.message, null
                        )
                    }

                    override fun onError(e: Throwable) {
                        // A 401 also logs the user out. A 403 posts the server's message when the
                        // body has one; every other failure posts the generic error.
                        var errorMessage = BaseApplication.instance.getString(R.string.error_general)
                        if (e is HttpException) {
                            if (e.code() == StatusCode.UNAUTHORIZED) {
                                BaseApplication.prefHelper.logoutUser()
                            } else if (e.code() == StatusCode.RESOURCE_FORBIDDEN) {
                                // The server explains the refusal in the JSON error body
                                val body = e.response()?.errorBody()
                                // A missing body becomes an empty string and JSONObject of it
                                // throws, so the catch yields an empty object and the generic
                                // message stays. A body of {"message":"X"} posts X instead.
                                val jObjError = try {
                                    JSONObject(body?.string().orEmpty())
                                } catch (ex: Exception) {
                                    JSONObject()
                                }
                                if (jObjError.has("message")) {
                                    errorMessage = jObjError.getString("message")
                                }
                            }
                        }
                        imageUploadResponse.value = Resource.error(errorMessage, null)
                    }
                })
        } else {
            // Creation mirrors the edit path; both give the same Resource shape, so observers need
            // not know which call ran.
            BaseApplication.doServerCall(
                { ProductSocoRequest.createReviewProduct(reviewBody) },
                object : ServerInterface<OnlyData<WriteReviewPojo>> {
                    override fun onSuccess(data: OnlyData<WriteReviewPojo>) {
                        imageUploadResponse.value = Resource.success(data)
                    }

                    // Same mapping as the edit branch: a 401 logs out and posts the generic
                    // message, a 403 may post the server's message, and anything else posts the
                    // generic message.
                    override fun onError(e: Throwable) {
                        var errorMessage = BaseApplication.instance.getString(R.string.error_general)
                        if (e is HttpException) {
                            if (e.code() == StatusCode.UNAUTHORIZED) {
                                BaseApplication.prefHelper.logoutUser()
                            } else if (e.code() == StatusCode.RESOURCE_FORBIDDEN) {
                                // The server explains the refusal in the JSON error body
                                val body = e.response()?.errorBody()
                                // Any parse failure, including a body that is not JSON, falls back
                                // to an empty object, so the generic message stays.
                                val jObjError = try {
                                    JSONObject(body?.string().orEmpty())
                                } catch (ex: Exception) {
                                    JSONObject()
                                }
                                if (jObjError.has("message")) {
                                    errorMessage = jObjError.getString("message")
                                }
                            }
                        }
                        imageUploadResponse.value = Resource.error(errorMessage, null)
                    }

                    // As in the edit branch, the ApiError message is posted without a fallback.
                    override fun onCustomError(e: ApiError) {
                        imageUploadResponse.value = Resource.error(
                            e.message, null
                        )
                    }
                })
        }
        return imageUploadResponse
    }


    /**
     * imageUrl, filePath and fromScreen go unchanged to the upload request; fromScreen defaults to
     * an empty string, as in getImageUrlFromS3Server.
     */
    fun saveImageToS3Server(
        imageUrl: String,
        filePath: String,
        fromScreen: String? = ""
    ): LiveData<Resource<OnlyDataMeta<OnlySuccess>>> {
        val imageUploadResponse = MediatorLiveData<Resource<OnlyDataMeta<OnlySuccess>>>()
        BaseApplication.doServerCall(
            { ImageUploadRequest.postImageUpload(imageUrl, filePath, fromScreen) },
            object : ServerInterface<OnlyDataMeta<OnlySuccess>> {
                override fun onSuccess(data: OnlyDataMeta<OnlySuccess>) {
                    // On success the whole OnlyDataMeta envelope is posted, not just its data, so
                    // observers can still read its other fields.
                    if (data.isSuccessful() && data.data != null) {
                        imageUploadResponse.value = Resource.success(data)
                    } else {
                        imageUploadResponse.value =
                            Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                    }
                }

                // As with the URL fetch, all failures look the same to observers: a generic string
                // with null data.
                override fun onError(e: Throwable) {
                    imageUploadResponse.value =
                        Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }

                override fun onCustomError(e: ApiError) {
                    imageUploadResponse.value =
                        Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }
            })
        return imageUploadResponse
    }

}
