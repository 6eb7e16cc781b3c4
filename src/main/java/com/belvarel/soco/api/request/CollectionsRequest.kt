/*
 * Wraps each collection and comment network call as a suspend function that forwards its arguments
 * to one of two CollectionsApi services, putting the current token from BaseApplication.prefHelper
 * first on every call. Both services are created by RestClient when the object is first accessed,
 * and every call except searchProducts goes through the one made by createServiceData. Comment
 * operations take an isReply flag that picks between the endpoint for top-level comments and the
 * one for replies, so callers must pass the flag that matches the comment they hold. Each method
 * returns whatever the service method returns, with no mapping or error handling here.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.CollectionsApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.CommentData
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo

import java.util.HashMap

object CollectionsRequest {

    /**
     * Built with createServiceData and used by every method here except searchProducts; the !! at
     * each call site throws NullPointerException if this field is ever null.
     */
    private var collectionsRequestSocoPublic: CollectionsApi? = RestClient.createServiceData(CollectionsApi::class.java)
    /**
     * Built with createService and used only by searchProducts.
     */
    private var collectionsRequest: CollectionsApi? = RestClient.createService(CollectionsApi::class.java)

    /**
     * The token is read when the call is made, not cached, so a token changed in prefHelper is
     * used by the next request.
     */
    suspend fun getUserCollection(queryMap: HashMap<String, String>) =
        collectionsRequestSocoPublic!!.getUserCollections(
            BaseApplication.prefHelper.token, queryMap
        )

    suspend fun getUserCollectionWishList(queryMap: HashMap<String, String>) =
        collectionsRequestSocoPublic!!.getUserCollectionsWishlist(
            BaseApplication.prefHelper.token, queryMap
        )

    suspend fun getCollectionDetail(collectionId: String, queryMap: HashMap<String, String>) =
        collectionsRequestSocoPublic!!.getCollectionDetail(
            BaseApplication.prefHelper.token, collectionId, queryMap
        )

    suspend fun searchProducts(queryMap: HashMap<String, String>) =
        collectionsRequest!!.searchProductsCollection(
            BaseApplication.prefHelper.token, queryMap
        )

    suspend fun addMoreProducts(collectionId: String, addProductPojo: AddProductsPojo) =
        collectionsRequestSocoPublic!!.addMoreProductsNew(
            BaseApplication.prefHelper.token,
            collectionId, addProductPojo
        )

    suspend fun getRecommendedProducts(queryMap: HashMap<String, String>) =
        collectionsRequestSocoPublic!!.getRecommendedProducts(
            BaseApplication.prefHelper.token,
            queryMap
        )

    suspend fun setFeatured(collectionId: String) =
        collectionsRequestSocoPublic!!.setFeatured(
            BaseApplication.prefHelper.token,
            collectionId
        )

    suspend fun setFeaturedBulk(collectionsListPojo: CollectionsListPojo) =
        collectionsRequestSocoPublic!!.setFeaturedBulk(
            BaseApplication.prefHelper.token,
            collectionsListPojo
        )

    suspend fun updateVisibilityCollection(collectionId: String) =
        collectionsRequestSocoPublic!!.updateVisibilityCollection(
            BaseApplication.prefHelper.token,
            collectionId
        )

    suspend fun likeCollection(collectionId: String) =
        collectionsRequestSocoPublic!!.likeCollection(
            BaseApplication.prefHelper.token,
            collectionId
        )

    suspend fun getCollectionLikeData(collectionId: String) =
        collectionsRequestSocoPublic!!.getCollectionLikeData(
            BaseApplication.prefHelper.token,
            collectionId
        )

    suspend fun getComments(newsFeedId: String, queryMap: HashMap<String, String>) =
        collectionsRequestSocoPublic!!.getComments(
            BaseApplication.prefHelper.token,
            newsFeedId, queryMap
        )

    /**
     * When isReply is true the edit goes to the reply endpoint, otherwise to the top-level comment
     * endpoint; the same commentData body is sent either way.
     */
    suspend fun editComment(commentId: String, commentData: CommentData, isReply: Boolean) =
        if (isReply) {
            collectionsRequestSocoPublic!!.actionEditReplyComment(
                BaseApplication.prefHelper.token,
                commentId, commentData
            )
        } else {
            collectionsRequestSocoPublic!!.actionEditComment(
                BaseApplication.prefHelper.token,
                commentId, commentData
            )
        }

    /**
     * For a reply, the parent comment id comes from commentData.parent_id, and a null parent_id is
     * sent as "0"; for example, parent_id null with isReply true calls replyChildComment(token,
     * newsFeedId, "0", commentData). A top-level comment passes no separate parent id, only
     * newsFeedId and the body.
     */
    suspend fun replyComment(newsFeedId: String, commentData: CommentData, isReply: Boolean) =
        if (isReply) {
            collectionsRequestSocoPublic!!.replyChildComment(
                BaseApplication.prefHelper.token,
                newsFeedId, commentData.parent_id ?: "0", commentData
            )
        } else {
            collectionsRequestSocoPublic!!.replyComment(
                BaseApplication.prefHelper.token,
                newsFeedId, commentData
            )
        }

    /**
     * As in editComment, isReply chooses the child-comment delete endpoint over the top-level one;
     * only the comment id is sent.
     */
    suspend fun deleteComment(commentId: String, isReply: Boolean) =
        if (isReply) {
            collectionsRequestSocoPublic!!.actionDeleteChildComment(
                BaseApplication.prefHelper.token,
                commentId
            )
        } else {
            collectionsRequestSocoPublic!!.actionDeleteComment(
                BaseApplication.prefHelper.token,
                commentId
            )
        }

    /**
     * The isReply flag selects the reply variant of the helpful action; passing the wrong flag
     * sends the same id to the other endpoint.
     */
    suspend fun helpfulClick(commentId: String, isReply: Boolean) =
        if (isReply) {
            collectionsRequestSocoPublic!!.helpfulClickOnReply(
                BaseApplication.prefHelper.token,
                commentId
            )
        } else {
            collectionsRequestSocoPublic!!.helpfulClick(
                BaseApplication.prefHelper.token,
                commentId
            )
        }

    suspend fun deleteProductFromCollection(collectionId: String, productId: String) =
        collectionsRequestSocoPublic!!.deleteProductFromCollection(
            BaseApplication.prefHelper.token,
            collectionId, productId
        )

    /**
     * Sent to the publishCollection endpoint; editCollection reuses the same CreateCollectionPojo
     * body and adds the collection id.
     */
    suspend fun createCollection(createCollectionPojo: CreateCollectionPojo) =
        collectionsRequestSocoPublic!!.publishCollection(
            BaseApplication.prefHelper.token, createCollectionPojo
        )

    suspend fun getRelevantCollection() =
        collectionsRequestSocoPublic!!.getRelevantCollection(BaseApplication.prefHelper.token)

    suspend fun editCollection(collectionId: String, createCollectionPojo: CreateCollectionPojo) =
        collectionsRequestSocoPublic!!.editCollection(
            BaseApplication.prefHelper.token, collectionId,
            createCollectionPojo
        )

    suspend fun deleteCollection(collectionId: String) =
        collectionsRequestSocoPublic!!.deleteCollection(
            BaseApplication.prefHelper.token, collectionId
        )
}
