/*
 * ViewModel that forwards collection, comment, follow, profile, cart, image-upload and wishlist
 * requests to repositories and returns their LiveData as received. Apart from three repository
 * references taken from shared accessors, it holds no state. Most calls go to the
 * CollectionsApiRepository object. Follow and profile calls go to the user repository, the cart
 * count to the product detail repository, image calls to the review repository and the wishlist to
 * WishListApiRepository. No results are mapped or cached here, so every call returns whatever
 * Resource-wrapped LiveData its repository returns.
 */
package com.belvarel.soco.ui.collections.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.CollectionsApiRepository
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.soco.writereview.repository.WriteReviewRepository
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.CommentData
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.CreateCollectionResponse
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class CollectionsViewModel: ViewModel() {
    /**
     * These references are fetched once per ViewModel instance from each repository's accessor.
     * writeReviewRepository is left public, so callers can also reach it directly.
     */
    private val repository = SocoUserApiRepository.getInstanceSocoUserApiRepository()
    private val repositoryProductDetails = ProductDetailApiRepository.getInstanceProductDetailApiRepository()
    val writeReviewRepository = WriteReviewRepository.instanceWriteReviewRepository

    /**************************    Remote Data    **************************/

    fun getUserCollections(map: HashMap<String, String>): MutableLiveData<Resource<List<DetailCollectionData>?>> =
        CollectionsApiRepository.getUserCollections(map)

    /**
     * The collection id and the query map are passed through unchanged. The map supplies any extra
     * request parameters the repository sends.
     */
    fun getCollectionDetail(collectionId: String, map: HashMap<String, String>): MutableLiveData<Resource<DetailCollectionData?>> =
        CollectionsApiRepository.getCollectionDetail(collectionId, map)

    fun getRecommendedProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> =
        CollectionsApiRepository.getProducts(map)

    fun createCollection(createCollectionPojo: CreateCollectionPojo): MutableLiveData<Resource<CreateCollectionResponse?>> =
        CollectionsApiRepository.createCollection(createCollectionPojo)

    fun addMoreProduct(collectionId: String, addProductPojo: AddProductsPojo): MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.addMoreProducts(collectionId, addProductPojo)

    /**
     * Passes an empty string as the only argument to getImageUrlFromS3Server.
     */
    fun getImageUrl(): LiveData<Resource<ImageUploadUrlDataPojo>> =
        writeReviewRepository.getImageUrlFromS3Server("")

    /**
     * Both arguments are forwarded to saveImageToS3Server in the same order they are received.
     */
    fun uploadImageUrl(imageUrl: String, filePath: String): LiveData<Resource<OnlyDataMeta<OnlySuccess>>> =
        writeReviewRepository.saveImageToS3Server(imageUrl, filePath)

    fun editCollection(collectionId: String, createCollectionPojo: CreateCollectionPojo): MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.editCollection(collectionId, createCollectionPojo)

    fun deleteCollection(collectionId: String): MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.deleteCollection(collectionId)

    fun deleteProduct(collectionId: String, productId: String) : MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.deleteProduct(collectionId, productId)

    fun searchCollectionProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> =
        CollectionsApiRepository.searchProducts(map)

    fun getComments(newsFeedId:String, map: HashMap<String, String>):MutableLiveData<Resource<OnlyDataList<CommentPojo>?>> =
        CollectionsApiRepository.getComments(newsFeedId, map)

    /**
     * This class does not interpret isReply. Callers pass it unchanged through delete, reply, edit
     * and helpful, and each repository call decides what it means.
     */
    fun deleteComment(commentId: String, isReply: Boolean): MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> =
        CollectionsApiRepository.deleteComment(commentId, isReply)

    fun replyComment(newsFeedId: String, commentData: CommentData, isReply: Boolean): MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> =
        CollectionsApiRepository.replyComment(newsFeedId, commentData, isReply)

    fun editComment(commentId: String, commentData: CommentData, isReply: Boolean): MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> =
        CollectionsApiRepository.editComment(commentId, commentData, isReply)

    fun helpfulComment(commentId: String, isReply: Boolean): MutableLiveData<Resource<OnlyDataMeta<CommentPojo>?>> =
        CollectionsApiRepository.helpfulComment(commentId, isReply)

    /**
     * Forwards to likeUnlikeCollection. This class keeps no liked state, so whether a call likes
     * or unlikes is left entirely to that repository call.
     */
    fun likeCollection(collectionId: String): MutableLiveData<Resource<NewNewsFeedLikePojo?>> =
        CollectionsApiRepository.likeUnlikeCollection(collectionId)

    fun actionUnFollow(userId: String ) : MutableLiveData<Resource<OnlyDataList<UnfollowPojo>>> =
        repository.actionUnFollow(userId)

    fun goFollow(userId: String ) : MutableLiveData<Resource<OnlyDataList<FollowPojo>>> =
        repository.goFollow(userId)

    fun getUserProfile(username: String? ) : MutableLiveData<Resource<UserPojoNew>> =
        repository.getUserProfile(username)

    /**
     * The token is read from BaseApplication.prefHelper at call time, so each call uses whatever
     * token is stored at that moment.
     */
    fun getCartCount() : MutableLiveData<Resource<Int?>> =
        repositoryProductDetails.getCartCount(BaseApplication.prefHelper.token)

    fun setFeatured(collectionId: String): MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.setFeaturedCollection(collectionId)

    fun setFeaturedBulk(collectionsListPojo: CollectionsListPojo): MutableLiveData<Resource<FeaturedCollectionData?>> =
        CollectionsApiRepository.setFeaturedCollectionBulk(collectionsListPojo)

    /**
     * Takes no parameters. Unlike getUserCollections, where the whole list may be null, here the
     * list elements themselves are nullable.
     */
    fun getRelevantCollection(): MutableLiveData<Resource<List<DetailCollectionData?>>> = CollectionsApiRepository.getRelevantCollection()

    /**
     * The query map is forwarded unchanged, and the result comes back wrapped in OnlyDataMeta
     * rather than as a plain list.
     */
    fun getWishListRevamp(map : HashMap<String, String>) : MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> =
        WishListApiRepository.getWishListRevamp(map)

    /**
     * Only the collection id is sent. The result type is nullable, so observers must handle a
     * missing payload.
     */
    fun getCollectionLikeData(collectionId: String) : MutableLiveData<Resource<PollingPojo?>> =
        CollectionsApiRepository.getCollectionLikeData(collectionId)

}
