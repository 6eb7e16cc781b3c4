/*
 * Exposes CollectionsRequest's collection, product and comment calls in two forms: top-level
 * suspend functions that return the raw Retrofit Response, and CollectionsApiRepository methods
 * that return LiveData. Each repository method creates a new MutableLiveData and hands a request
 * lambda plus a ServerInterface to BaseApplication.doServerCall. That ServerInterface is the only
 * code that writes a Resource.success or Resource.error into the LiveData. Most methods build it
 * through the private `callback` helper, which folds the three outcomes into one (reply, error)
 * handler. Most methods publish the unwrapped `data`, while the comment methods publish the whole
 * wrapper.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import retrofit2.Response
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.collection.CollectionVisibilityData
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.CommentData
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.CreateCollectionResponse
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.utils.Resource
import java.util.HashMap

/**
 * These are thin wrappers that must be called from a coroutine. They set no LiveData, so checking
 * the Response status and handling exceptions is left to the caller.
 */
suspend fun getUserCollectionWishList(queryMap: HashMap<String, String>) =
    CollectionsRequest.getUserCollectionWishList(queryMap)


suspend fun getCollectionDetail(
    collectionId: String,
    map: HashMap<String, String>
): Response<OnlyData<DetailCollectionData>> = CollectionsRequest.getCollectionDetail(
    collectionId, map
)

suspend fun getRelevantCollection(): Response<OnlyDataList<DetailCollectionData>> =
    CollectionsRequest.getRelevantCollection()

suspend fun getCollectionLikeData(collectionId: String): Response<OnlyData<PollingPojo>> =
    CollectionsRequest.getCollectionLikeData(collectionId)


/**
 * Calls the recommended-products endpoint, the same one CollectionsApiRepository.getProducts uses,
 * not the search endpoint.
 */
suspend fun getProducts(map: HashMap<String, String>): Response<OnlyDataList<Product>> =
    CollectionsRequest.getRecommendedProducts(map)


suspend fun getComments(
    newsFeedId: String,
    queryMap: HashMap<String, String>
): Response<OnlyDataList<CommentPojo>> =
    CollectionsRequest.getComments(newsFeedId, queryMap)

/**
 * Holds no state between calls. Each method makes its own LiveData, so two calls never share a
 * result, and a caller must observe the instance that its own call returned.
 */
object CollectionsApiRepository {
    fun getUserCollectionWishList(queryMap: HashMap<String, String>):
            MutableLiveData<Resource<List<CollectionData>?>> {
        // A failure is sent out as `Resource.error`. A successful reply with no `data` is sent
        // out as `Resource.success(null)`, not as an error, so observers must handle a null list.
        fun getUserCollectionWishListCallback(mutableData: MutableLiveData<Resource<List<CollectionData>?>>) = callback<OnlyDataList<CollectionData>>(
            onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        // Kept as a local suspend function so that the request lambda handed to doServerCall can
        // call it.
        suspend fun getUserCollectionWishListRequest(queryMap: HashMap<String, String>) =
            CollectionsRequest.getUserCollectionWishList(queryMap)
        // Starts with no value, so observers get nothing until the callback assigns one.
        val mutableData: MutableLiveData<Resource<List<CollectionData>?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { getUserCollectionWishListRequest(queryMap) },
            getUserCollectionWishListCallback(mutableData)
        )
        // Returned before any result is known to be set, so callers should observe it instead of
        // reading `value`.
        return mutableData
    }

    fun setFeaturedCollection(collectionId: String): MutableLiveData<Resource<FeaturedCollectionData?>> {
        // A reply gives success with its `data`, which may be null. Any failure gives an error
        // carrying the ApiError's message.
        fun setFeaturedCollectionCallback(mutableData: MutableLiveData<Resource<FeaturedCollectionData?>>) = callback<OnlyData<FeaturedCollectionData>>(
            onSuccess = { data, e ->
                mutableData.value = if (e == null) Resource.success(data?.data) else Resource.error(e.message, null)
            })
        suspend fun setFeaturedCollectionRequest(collectionId: String) = CollectionsRequest.setFeatured(collectionId)
        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { setFeaturedCollectionRequest(collectionId) },
            setFeaturedCollectionCallback(mutableData)
        )
        return mutableData
    }

    // Sends a whole CollectionsListPojo in one request and yields the same FeaturedCollectionData
    // result type as the single-id setFeaturedCollection.
    fun setFeaturedCollectionBulk(collectionsListPojo: CollectionsListPojo): MutableLiveData<Resource<FeaturedCollectionData?>> {
        fun setFeaturedCollectionBulkCallback(mutableData: MutableLiveData<Resource<FeaturedCollectionData?>>) =
            callback<OnlyData<FeaturedCollectionData>>(
                onSuccess = { data, e ->
                    mutableData.value = if (e == null) Resource.success(data?.data) else Resource.error(e.message, null)
                }
            )
        suspend fun setFeaturedCollectionBulkRequest(collectionsListPojo: CollectionsListPojo) =
            CollectionsRequest.setFeaturedBulk(collectionsListPojo)

        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { setFeaturedCollectionBulkRequest(collectionsListPojo) },
            setFeaturedCollectionBulkCallback(mutableData)
        )
        return mutableData
    }

    // A list is published directly from the reply's `data`. A missing list arrives as
    // success(null), so callers need a null check before they iterate.
    fun getUserCollections(queryMap: HashMap<String, String>): MutableLiveData<Resource<List<DetailCollectionData>?>> {
        fun getUserCollectionsCallback(mutableData: MutableLiveData<Resource<List<DetailCollectionData>?>>) =
            callback<OnlyDataList<DetailCollectionData>>(
                onSuccess = { data, e ->
                    val response = data?.data
                    mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
                })
        suspend fun getUserCollectionsRequest(queryMap: HashMap<String, String>) =
            CollectionsRequest.getUserCollection(queryMap)

        val mutableData: MutableLiveData<Resource<List<DetailCollectionData>?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { getUserCollectionsRequest(queryMap) },
            getUserCollectionsCallback(mutableData)
        )
        return mutableData
    }

    // Only the id is sent, and the result is whatever CollectionVisibilityData the server returns.
    fun updateVisibilityCollection(collectionId: String):
            MutableLiveData<Resource<CollectionVisibilityData?>> {
        fun updateVisibilityCollectionCallback(mutableData: MutableLiveData<Resource<CollectionVisibilityData?>>) =
            callback<OnlyData<CollectionVisibilityData>>(
                onSuccess = { data, e ->
                    val response = data?.data
                    mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
                })
        suspend fun updateVisibilityCollectionRequest(collectionId: String) =
            CollectionsRequest.updateVisibilityCollection(collectionId)

        val mutableData: MutableLiveData<Resource<CollectionVisibilityData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { updateVisibilityCollectionRequest(collectionId) },
            updateVisibilityCollectionCallback(mutableData)
        )
        return mutableData
    }

    // Reuses CreateCollectionPojo as the request body, together with the id of the collection
    // being changed.
    fun editCollection(
        collectionId: String,
        createCollectionPojo: CreateCollectionPojo,
    ): MutableLiveData<Resource<FeaturedCollectionData?>> {
        fun editCollectionCallback(mutableData: MutableLiveData<Resource<FeaturedCollectionData?>>) =
            callback<OnlyData<FeaturedCollectionData>>(onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        suspend fun editCollectionRequest(collectionId: String, createCollectionPojo: CreateCollectionPojo) =
            CollectionsRequest.editCollection(collectionId, createCollectionPojo)

        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { editCollectionRequest(collectionId, createCollectionPojo) },
            editCollectionCallback(mutableData)
        )
        return mutableData
    }

    // This element type allows nulls (List<DetailCollectionData?>), unlike getUserCollections. The
    // callback publishes the server's list unchanged.
    fun getRelevantCollection(): MutableLiveData<Resource<List<DetailCollectionData?>>> {
        fun getRelevantCollectionCallback(mutableData: MutableLiveData<Resource<List<DetailCollectionData?>>>) =
            callback<OnlyDataList<DetailCollectionData>>(onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        suspend fun getRelevantCollectionRequest() =
            CollectionsRequest.getRelevantCollection()

        val mutableData: MutableLiveData<Resource<List<DetailCollectionData?>>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { getRelevantCollectionRequest() },
            getRelevantCollectionCallback(mutableData)
        )
        return mutableData
    }

    // Both ids are needed because a product is removed from one specific collection. The reply
    // type is the same one the featured and edit calls use.
    fun deleteProduct(
        collectionId: String,
        productId: String,
    ): MutableLiveData<Resource<FeaturedCollectionData?>> {
        fun deleteProductCallback(mutableData: MutableLiveData<Resource<FeaturedCollectionData?>>) =
            callback<OnlyData<FeaturedCollectionData>>(onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        suspend fun deleteProductRequest(collectionId: String, productId: String) =
            CollectionsRequest.deleteProductFromCollection(collectionId, productId)

        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { deleteProductRequest(collectionId, productId) },
            deleteProductCallback(mutableData)
        )
        return mutableData
    }

    // As with deleteProduct, the reply's `data` may be null and is still published as success.
    fun deleteCollection(collectionId: String): MutableLiveData<Resource<FeaturedCollectionData?>> {
        fun deleteCollectionCallback(mutableData: MutableLiveData<Resource<FeaturedCollectionData?>>) =
            callback<OnlyData<FeaturedCollectionData>>(onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        suspend fun deleteCollectionRequest(collectionId: String) =
            CollectionsRequest.deleteCollection(collectionId)

        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { deleteCollectionRequest(collectionId) },
            deleteCollectionCallback(mutableData)
        )
        return mutableData
    }

    // `map` goes to the request as extra query values next to the collection id.
    fun getCollectionDetail(
        collectionId: String,
        map: java.util.HashMap<String, String>
    ): MutableLiveData<Resource<DetailCollectionData?>> {
        fun getCollectionDetailCallback(mutableData: MutableLiveData<Resource<DetailCollectionData?>>) =
            callback<OnlyData<DetailCollectionData>>(onSuccess = { data, e ->
                val response = data?.data
                mutableData.value = if (e == null) Resource.success(response) else Resource.error(e.message, null)
            })
        suspend fun getCollectionDetailRequest(
            collectionId: String,
            map: java.util.HashMap<String, String>
        ) =
            CollectionsRequest.getCollectionDetail(collectionId, map)

        val mutableData: MutableLiveData<Resource<DetailCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall(
            { getCollectionDetailRequest(collectionId, map) },
            getCollectionDetailCallback(mutableData)
        )
        return mutableData
    }

    // Implements ServerInterface directly instead of using `callback`. The one behavioural
    // difference is that a no-internet ApiError gets a fixed message here.
    fun addMoreProducts(
        collectionId: String,
        addProductPojo: AddProductsPojo
    ): MutableLiveData<Resource<FeaturedCollectionData?>> {
        val mutableData: MutableLiveData<Resource<FeaturedCollectionData?>> =
            MutableLiveData()
        BaseApplication.doServerCall({
            CollectionsRequest.addMoreProducts(
                collectionId,
                addProductPojo
            )
        }, object : ServerInterface<OnlyData<FeaturedCollectionData>> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: OnlyData<FeaturedCollectionData>) {
                // `data.data` is published even when it is null.
                mutableData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {
                // Only the no-internet code is mapped to a fixed message, and every other code
                // keeps the ApiError's own message.
                when (e.code) {
                    ApiError.NO_INTERNET -> {
                        mutableData.value =
                            Resource.error("No internet connection. Please try again.", null)
                    }
                    else -> {
                        mutableData.value = Resource.error(e.message, null)
                    }
                }
            }

            // The Throwable is discarded, so details such as the exception type never reach
            // observers.
            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return mutableData
    }

    // This reply is an OnlyDataMeta rather than OnlyData, which is why this method does not use
    // the `callback` helper.
    fun createCollection(createCollectionPojo: CreateCollectionPojo)
            : MutableLiveData<Resource<CreateCollectionResponse?>> {
        val mutableData: MutableLiveData<Resource<CreateCollectionResponse?>> = MutableLiveData()
        BaseApplication.doServerCall(
            { CollectionsRequest.createCollection(createCollectionPojo) },
            object : ServerInterface<OnlyDataMeta<CreateCollectionResponse>> {
                override fun onSuccess(data: OnlyDataMeta<CreateCollectionResponse>) {
                    // Both checks must pass. A reply that is not successful, or one with null
                    // data, is published as an error, never as success(null).
                    if (data.isSuccessful && data.data != null) {
                        mutableData.value = Resource.success(data.data)
                    } else mutableData.value = Resource.error("No WishList Data", null)
                }

                override fun onCustomError(e: ApiError) {
                    when (e.code) {
                        ApiError.NO_INTERNET -> {
                            mutableData.value =
                                Resource.error("No internet connection. Please try again.", null)
                        }
                        else -> {
                            mutableData.value = Resource.error(e.message, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return mutableData
    }

    // getProducts and searchProducts differ only in the endpoint. Both take the whole query map
    // and publish the reply's list, which may be null.
    fun getProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> {
        fun getProductsCallback(mutableData: MutableLiveData<Resource<List<Product>?>>) =
            callback<OnlyDataList<Product>>(onSuccess = { data, e ->
                mutableData.value = if (e == null) Resource.success(data?.data) else Resource.error(e.message, null)
            })
        suspend fun getProductsRequest(map: HashMap<String, String>) = CollectionsRequest.getRecommendedProducts(map)
        val mutableData: MutableLiveData<Resource<List<Product>?>> = MutableLiveData()
        BaseApplication.doServerCall(
            { getProductsRequest(map) },
            getProductsCallback(mutableData)
        )
        return mutableData
    }

    fun searchProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> {
        fun searchProductsCallback(mutableData: MutableLiveData<Resource<List<Product>?>>) =
            callback<OnlyDataList<Product>>(onSuccess = { data, e ->
                mutableData.value = if (e == null) Resource.success(data?.data) else Resource.error(e.message, null)
            })
        suspend fun searchProductsRequest(map: HashMap<String, String>) =
            CollectionsRequest.searchProducts(map)
        val mutableData: MutableLiveData<Resource<List<Product>?>> = MutableLiveData()
        BaseApplication.doServerCall(
            { searchProductsRequest(map) },
            searchProductsCallback(mutableData)
        )
        return mutableData
    }

    /**
     * The LiveData holds the whole list wrapper, not its `data`.
     */
    fun getComments(newsFeedId: String, queryMap: java.util.HashMap<String, String>): MutableLiveData<Resource<OnlyDataList<CommentPojo>?>> {
        // The `r` passed to Resource.success is the whole OnlyDataList, so observers also see
        // whatever fields the wrapper holds besides `data`.
        fun getCommentsCallback(mutableData: MutableLiveData<Resource<OnlyDataList<CommentPojo>?>>) =
            callback<OnlyDataList<CommentPojo>>(onSuccess = {r, e -> mutableData.value = if (e == null) Resource.success(r) else Resource.error(e.message, null)})
        suspend fun getCommentsRequest(newsFeedId: String, queryMap: java.util.HashMap<String, String>)= CollectionsRequest.getComments(newsFeedId, queryMap)
        val mutableData: MutableLiveData<Resource<OnlyDataList<CommentPojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({ getCommentsRequest(newsFeedId, queryMap) },getCommentsCallback(mutableData))
        return mutableData
    }

    // Reads an OnlyDataMeta reply but publishes only its `data`, so the meta part is not passed on
    // to observers.
    fun likeUnlikeCollection(collectionId: String): MutableLiveData<Resource<NewNewsFeedLikePojo?>> {
        fun likeUnlikeCollectionCallback(mutableData: MutableLiveData<Resource<NewNewsFeedLikePojo?>>) =
            callback<OnlyDataMeta<NewNewsFeedLikePojo>>(onSuccess = {r, e ->
                mutableData.value = if (e == null) Resource.success(r?.data) else Resource.error(e.message, null)
            })
        suspend fun likeUnlikeCollectionRequest(collectionId: String) = CollectionsRequest.likeCollection(collectionId)

        val mutableData: MutableLiveData<Resource<NewNewsFeedLikePojo?>> = MutableLiveData()
        BaseApplication.doServerCall({ likeUnlikeCollectionRequest(collectionId) },likeUnlikeCollectionCallback(mutableData))
        return mutableData
    }

    // Goes through the `callback` helper, so unlike CollectionLikeDataCallback a no-internet error
    // keeps the ApiError's own message.
    fun getCollectionLikeData(collectionId: String): MutableLiveData<Resource<PollingPojo?>> {
        fun getCollectionLikeDataCallback(mutableData: MutableLiveData<Resource<PollingPojo?>>) =
            callback<OnlyData<PollingPojo>>(onSuccess = {r, e ->
                mutableData.value = if (e == null) Resource.success(r?.data) else Resource.error(e.message, null)
            })
        suspend fun getCollectionLikeDataRequest(collectionId: String) = CollectionsRequest.getCollectionLikeData(collectionId)

        val mutableData: MutableLiveData<Resource<PollingPojo?>> = MutableLiveData()
        BaseApplication.doServerCall({ getCollectionLikeDataRequest(collectionId) },getCollectionLikeDataCallback(mutableData))
        return mutableData
    }

    // Publishes the whole OnlyDataMeta reply rather than just the CommentPojo. `isReply` is passed
    // through to CollectionsRequest.replyComment.
    fun replyComment(newsFeedId: String, commentData: CommentData, isReply: Boolean)
    : MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> {
        fun replyCommentCallback(mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>>)=
            callback<OnlyDataMeta<CommentPojo>>(onSuccess = {r,e ->
                mutableData.value = if (e == null) Resource.success(r) else Resource.error(e.message, null)
            })
        suspend fun replyCommentRequest(  newsFeedId: String, commentData: CommentData, isReply: Boolean) = CollectionsRequest.replyComment(newsFeedId, commentData, isReply)
        val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({replyCommentRequest(newsFeedId, commentData, isReply)},replyCommentCallback(mutableData) )
        return mutableData
    }

    // Same shape as replyComment, but keyed by the comment's id instead of the news feed id.
    fun editComment(commentID: String, commentData: CommentData, isReply: Boolean)
    : MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> {
        fun editCommentCallback(mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>>)=
            callback<OnlyDataMeta<CommentPojo>>(onSuccess = {r,e ->
                mutableData.value = if (e == null) Resource.success(r) else Resource.error(e.message, null)
            })
        suspend fun editCommentRequest( commentID: String, commentData: CommentData, isReply: Boolean ) = CollectionsRequest.editComment( commentID,commentData, isReply)
        val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({editCommentRequest(commentID, commentData, isReply)},editCommentCallback(mutableData) )
        return mutableData
    }

    // A failed delete publishes an error with null data, so observers cannot tell which comment
    // failed from the Resource alone.
    fun deleteComment(commentID: String, isReply: Boolean)
    : MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> {
        fun deleteCommentCallback(mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>>)=
         callback<OnlyDataMeta<CommentPojo>>(onSuccess = {r,e ->
             mutableData.value = if (e == null) Resource.success(r) else Resource.error(e.message, null)
         })
        suspend fun deleteCommentRequest(commentID: String, isReply: Boolean) = CollectionsRequest.deleteComment(commentID,isReply)
        val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({deleteCommentRequest(commentID,isReply) },deleteCommentCallback(mutableData))
        return mutableData
    }

    // Like the other comment calls, this forwards `isReply` and publishes the whole OnlyDataMeta
    // reply.
    fun helpfulComment (commentID: String, isReply: Boolean)
    : MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> {
        fun helpFulCommentCallback(mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>>)=
            callback<OnlyDataMeta<CommentPojo>>(onSuccess = {r,e ->
                mutableData.value = if (e == null) Resource.success(r) else Resource.error(e.message, null)
            })

        suspend fun helpfulCommentRequest(commentID: String, isReply: Boolean) = CollectionsRequest.helpfulClick(commentID,isReply)
        val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({helpfulCommentRequest(commentID,isReply) },helpFulCommentCallback(mutableData))
        return mutableData
    }
}

/**
 * Wraps a result handler as a ServerInterface. The handler gets the reply and no error (null), or
 * on a failure no reply and the error, so the LiveData gets a value either way.
 */
private fun <T> callback(onSuccess: (T?, ApiError?) -> Unit): ServerInterface<T> =
    object : ServerInterface<T> {
        // The reply is passed on with a null error, which the handlers in CollectionsApiRepository
        // treat as success.
        override fun onSuccess(data: T) = onSuccess(data, null)
        // The Throwable is replaced by a new ApiError that carries a generic message and null as
        // its second argument.
        override fun onError(e: Throwable) = onSuccess(null, ApiError("Something went wrong, please try again later.", null))
        // The ApiError is passed through unchanged, so a no-internet error shows its own message
        // rather than a fixed one.
        override fun onCustomError(er: ApiError) = onSuccess(null, er)
    }
