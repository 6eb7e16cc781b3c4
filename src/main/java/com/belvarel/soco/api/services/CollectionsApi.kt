/*
 * Declares the Retrofit calls behind collections: product search and suggestions; creating,
 * editing, featuring, hiding and deleting collections; and likes and comment threads on newsfeed
 * items. The methods hold no state and need no fixed order. Most of them act on an id the caller
 * took from an earlier reply, such as a collection_id, newsfeed_id or comment_id. Paths with a
 * leading slash resolve from the host root and skip any path segment in the base URL, while the
 * others are appended to that path. Every call returns a Response that the caller must test for
 * success.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.collection.CollectionVisibilityData
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.CommentData
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.CreateCollectionResponse
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap

interface CollectionsApi {

    /**
     * This reads one newsfeed item by id and parses it as PollingPojo.
     */
    @GET("/newsfeed/{newsfeedId}")
    suspend fun getCollectionLikeData(
        @Header("Authorization") authorization: String,
        @Path("newsfeedId") newsfeedId: String
    ): Response<OnlyData<PollingPojo>>


    /**
     * Every filter entry becomes a query parameter on the v3 search path.
     */
    @GET("v3/search")
    suspend fun searchProductsCollection(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Query entries pass through unchanged, and items parse as Product, the same model the search
     * call uses.
     */
    @GET("products/trending")
    suspend fun getRecommendedProducts(
        @Header("Authorization") authorization: String,
        @QueryMap filter: HashMap<String, String>): Response<OnlyDataList<Product>>

    /**
     * This path has a leading slash but the one on getCollections does not, so creating and
     * listing can resolve to different URLs when the base URL carries a path.
     */
    @POST("/collections")
    suspend fun publishCollection(
        @Header("Authorization") authorization: String,
        @Body createCollectionPojo: CreateCollectionPojo
    ): Response<OnlyDataMeta<CreateCollectionResponse>>

    /**
     * getCollections, getUserCollections and getUserCollectionsWishlist all GET the same path.
     * They differ only in the query map and in whether items parse as DetailCollectionData or
     * CollectionData.
     */
    @GET("collections")
    suspend fun getCollections(
        @Header("Authorization") authorization: String): Response<OnlyDataList<DetailCollectionData>>


    @GET("collections")
    suspend fun getUserCollections(@Header("Authorization") authorization: String,
                                   @QueryMap filter: HashMap<String, String>): Response<OnlyDataList<DetailCollectionData>>

    @GET("collections")
    suspend fun getUserCollectionsWishlist(@Header("Authorization") authorization: String,
                                           @QueryMap filter: HashMap<String, String>): Response<OnlyDataList<CollectionData>>


    @GET("collections/relevant")
    suspend fun getRelevantCollection(@Header("Authorization") authorization: String
    ): Response<OnlyDataList<DetailCollectionData>>

    /**
     * This uses the singular collection segment, unlike the plural listing path, and appends the
     * filter entries as query parameters.
     */
    @GET("collection/{collectionId}/products")
    suspend fun getCollectionDetail(
        @Header("Authorization") authorization: String,
        @Path("collectionId") collectionId: String,
        @QueryMap filter: HashMap<String, String>): Response<OnlyData<DetailCollectionData>>

    /**
     * No body is sent; the request carries only the collection id in the path.
     */
    @PUT("collection/{collection_id}/featured")
    suspend fun setFeatured(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String
    ): Response<OnlyData<FeaturedCollectionData>>

    /**
     * editCollection and addMoreProducts both PUT to this same path with different body types, so
     * the body alone tells the server which change is meant. addMoreProductsNew targets the
     * /products subpath instead.
     */
    @PUT("collection/{collection_id}")
    suspend fun editCollection(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String,
        @Body createCollectionPojo: CreateCollectionPojo
    ): Response<OnlyData<FeaturedCollectionData>>

    @DELETE("collection/{collection_id}")
    suspend fun deleteCollection(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String
    ): Response<OnlyData<FeaturedCollectionData>>

    /**
     * No body is sent, so the request holds no target visibility, only the collection id.
     */
    @PUT("collection/{collection_id}/private")
    suspend fun updateVisibilityCollection(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String
    ): Response<OnlyData<CollectionVisibilityData>>

    /**
     * Several collections are featured in one POST, listed in the CollectionsListPojo body.
     */
    @POST("collection/featured/bulk")
    suspend fun setFeaturedBulk(
        @Header("Authorization") auth: String,
        @Body collectionsListPojo: CollectionsListPojo
    ): Response<OnlyData<FeaturedCollectionData>>

    /**
     * Both ids go into the path, so removing a product needs no body.
     */
    @DELETE("collection/{collection_id}/product/{product_id}")
    suspend fun deleteProductFromCollection(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String,
        @Path("product_id") productId: String
    ): Response<OnlyData<FeaturedCollectionData>>

    @PUT("collection/{collection_id}")
    suspend fun addMoreProducts(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String,
        @Body addProductPojo: AddProductsPojo
    ): Response<OnlyData<FeaturedCollectionData>>

    @PUT("collection/{collection_id}/products")
    suspend fun addMoreProductsNew(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: String,
        @Body addProductPojo: AddProductsPojo
    ): Response<OnlyData<FeaturedCollectionData>>

    //comments Api endpoints
    @GET("newsfeed/{newsfeed_id}/comments")
    suspend fun getComments(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>>

    /**
     * This posts a top-level comment on a newsfeed item. Replies to an existing comment go through
     * replyChildComment, which adds the parent comment_id to the path.
     */
    @POST("newsfeed/{newsfeed_id}/comments")
    suspend fun replyComment(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @Body commentData: CommentData
    ): Response<OnlyDataMeta<CommentPojo>>

    /**
     * Editing a top-level comment and editing a reply use the same comment_id path variable and
     * differ only by the /reply suffix that actionEditReplyComment adds. The two delete calls
     * follow the same pattern, so passing a reply's id to the wrong method targets the wrong path.
     */
    @PUT("comments/{comment_id}")
    suspend fun actionEditComment(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String,
        @Body commentData: CommentData
    ): Response<OnlyDataMeta<CommentPojo>>

    @PUT("comments/{comment_id}/reply")
    suspend fun actionEditReplyComment(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String,
        @Body commentData: CommentData
    ): Response<OnlyDataMeta<CommentPojo>>

    @DELETE("comments/{comment_id}")
    suspend fun actionDeleteComment(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String
    ): Response<OnlyDataMeta<CommentPojo>>


    @DELETE("comments/{comment_id}/reply")
    suspend fun actionDeleteChildComment(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String
    ): Response<OnlyDataMeta<CommentPojo>>

    @POST("newsfeed/{newsfeed_id}/comments/{comment_id}/replies")
    suspend fun replyChildComment(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @Path("comment_id") commentId: String,
        @Body commentData: CommentData
    ): Response<OnlyDataMeta<CommentPojo>>

    /**
     * This is a POST with no body, and the reply is parsed as NewNewsFeedLikePojo.
     */
    @POST("newsfeed/{newsfeed_id}/likes")
    suspend fun likeCollection(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedId: String
    ): Response<OnlyDataMeta<NewNewsFeedLikePojo>>

    /**
     * helpfulClick and helpfulClickOnReply post to paths that differ only by the reply segment, so
     * a reply's id must go to the second method.
     */
    @POST("newsfeed/comment/{comment_id}/likes")
    suspend fun helpfulClick(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String
    ): Response<OnlyDataMeta<CommentPojo>>

    @POST("newsfeed/comment/reply/{comment_id}/likes")
    suspend fun helpfulClickOnReply(
        @Header("Authorization") auth: String,
        @Path("comment_id") commentId: String
    ): Response<OnlyDataMeta<CommentPojo>>

}
