/*
 * Gathers product, review, filter, voucher, store, cart, wishlist, collection, brand, category and
 * user-profile requests behind one ViewModel. Each method makes exactly one repository call and
 * returns that call's LiveData unchanged, so the class keeps no state and caches nothing between
 * calls; calling a method again goes back to the repository instead of reusing an earlier result.
 * Most repositories are held as fields set when the ViewModel is built, while the wishlist and
 * collections repositories are called through their type names. Callers must keep and observe the
 * LiveData they get back to see results.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.CollectionsApiRepository
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.collection.CollectionVisibilityData
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.respository.DeptActivityRepository1
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

/**
 * Left open, so another ViewModel can extend it and inherit these forwarding methods, while the
 * repository fields stay private to this class.
 */
open class ProductDetailViewModel : ViewModel() {

    /**
     * Product-specific calls go through this field: detail, reviews, filters, vouchers, stores,
     * cart and wishlist counts, trending, bundles and adding to the bag.
     */
    private val repository: ProductDetailApiRepository = ProductDetailApiRepository.getInstanceProductDetailApiRepository()

    private val homeRepository: SocoHomeApiRepository = SocoHomeApiRepository.getInstanceSocoHomeApiRepository()
    private val brandRepository: BrandAboutFragmentApiRepository = BrandAboutFragmentApiRepository.getInstanceBrandAboutFragmentApiRepository()
    private val myShoppingrepository = MyShoppingApiRepository.instanceMyShoppingApiRepository
    /**
     * Used here only for setCoachMarkVisited, the same repository call that SocoActivityViewModel
     * makes for coach marks.
     */
    private val repositoryUser: SocoActivityApiRepository = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()
    /**
     * Serves both user reads, the beauty-profile list and the plain user data.
     */
    private var userRepository: SocoUserApiRepository = SocoUserApiRepository.getInstanceSocoUserApiRepository()
    private val deptActivityRepository1 = DeptActivityRepository1.getInstanceDeptRepository()


    /**
     * The single-item update here and updateBulkWishList below return the same wishlist Data
     * resource type.
     */
    fun updateWishListProduct(wishListUpdateData: WishListUpdateData): MutableLiveData<Resource<com.belvarel.soco.model.wishlist.Data>> {
        return WishListApiRepository.updateWishListProduct(wishListUpdateData)
    }

    fun getRecentlyReviewedDataFromApi(): MutableLiveData<List<NewsFeedPojo>> {
        return homeRepository.recentlyReviewedData()
    }

    fun notifyForProduct(notify: Notify): MutableLiveData<Resource<Any>> {
        return repository.notifyForProduct(notify)
    }

    internal fun getHairFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return repository.getHairFilter(params)
    }

    internal fun getReviewData(params: HashMap<String, String>): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        return repository.getReviewData(params)
    }

    /**
     * The count and best-price calls both give a String payload in OnlyDataMeta with no Resource
     * wrapper, unlike the product detail call.
     */
    internal fun getReviewDataCount(params: HashMap<String, String>): MutableLiveData<OnlyDataMeta<String>> {
        return repository.getReviewDataCount(params)
    }

    internal fun getCombinationsBestPrice(params: HashMap<String, String>): MutableLiveData<OnlyDataMeta<String>> {
        return repository.getCombinationsBestPrice(params)
    }

    internal fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

    /**
     * The public name is plural but it forwards to getProductVoucher, and the product id is an Int
     * here while getProductDetail takes it as a String.
     */
    fun getProductVouchers(productId: Int): MutableLiveData<Resource<List<ProductVoucher>>> {
        return repository.getProductVoucher(productId)
    }

    internal fun getAllCategory(): MutableLiveData<Resource<ShopCategory>> {
        return deptActivityRepository1.getAllCategory()
    }

    fun fetchUserBeautyProfileData(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        return userRepository.getUserProfile()
    }

    fun fetchUserProfileData(): MutableLiveData<UserPojoNew> {
        return userRepository.getUserData()
    }

    /**
     * Looks a product up by id, and getProductDetailWithSlug does the same lookup by slug; both
     * wrap a nullable Product in the Resource, so observers must handle a null product.
     */
    fun getProductDetail(productId: String, token: String): MutableLiveData<Resource<Product?>> {
        return repository.getProductDetail(productId, token)
    }

    fun getProductDetailWithSlug(slug: String, token: String): MutableLiveData<Resource<Product?>> {
        // Passed by name, so the slug lands in SLug and the token in token whatever their order in
        // the repository signature.
        return repository.getProductDetailSliug(SLug = slug, token = token)
    }

    fun getSkinFilter(): MutableLiveData<Resource<NewBeautyProfilePojo>> {
        return repository.getSkinFilter()
    }

    internal fun getStoreNameList(
        productId: String, map: HashMap<String, String>
    ): MutableLiveData<Resource<List<AvailableStoreListResponse>>> {
        return repository.getStoreNameList(productId, map)
    }

    /**
     * The token is not a parameter here: it is read from BaseApplication.prefHelper at call time,
     * so the request uses whichever token is stored when this runs.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        return repository.getCartCount(BaseApplication.prefHelper.getToken())
    }

    fun getWishListProductCount(map: HashMap<String, String>): MutableLiveData<Int> {
        // Also reads the stored token itself and passes it after the map, and the count comes back
        // as a bare Int with no Resource wrapper.
        return repository.getWishlistProductCount(map, BaseApplication.prefHelper.getToken())
    }

    fun getAboutBrand(brandId: String, map: HashMap<String, String>): MutableLiveData<Resource<ManufacturerPojo>> {
        return brandRepository.getAboutBrand(brandId, map)
    }

    fun getTrandingNow(skip: Int): MutableLiveData<Resource<List<Product>>> {
        return repository.getTrandingNow(skip)
    }

    fun getBundleProducts(productId: String, token: String, map: HashMap<String, String>): MutableLiveData<Resource<List<Product>?>> {
        return repository.getBundleProductsList(productId, token, map)
    }

    fun addToBag(bag: Bag, token: String): MutableLiveData<Resource<AddToBag>> {
        // The repository takes the token first and the bag second, the reverse of this method's
        // parameters, so keep the arguments matched if either signature changes.
        return repository.addToBag(token, bag)
    }

    /**
     * The list inside the Resource may be null.
     */
    fun getUserCollections(map: HashMap<String, String>): MutableLiveData<Resource<List<CollectionData>?>> {
        return CollectionsApiRepository.getUserCollectionWishList(map)
    }

    fun updateBulkWishList(products: WishListProducts): MutableLiveData<Resource<com.belvarel.soco.model.wishlist.Data>> {
        return WishListApiRepository.updateBulkWishList(products)
    }

    fun updateVisibilityCollection(collectionId: String): MutableLiveData<Resource<CollectionVisibilityData?>> {
        return CollectionsApiRepository.updateVisibilityCollection(collectionId)
    }

    fun addMoreProduct(collectionId: String, addProductPojo: AddProductsPojo): MutableLiveData<Resource<FeaturedCollectionData?>> {
        return CollectionsApiRepository.addMoreProducts(collectionId, addProductPojo)
    }

    /**
     * Pages by a skip passed as a String, while getWishListRevamp below takes a query map; both
     * return the same Product list shape.
     */
    fun getWishList(skip: String): MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> {
        return WishListApiRepository.getWishList(skip)
    }

    fun getWishListRevamp(map: HashMap<String, String>): MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> {
        return WishListApiRepository.getWishListRevamp(map)
    }

    /**
     * Only call routed through myShoppingrepository; it returns read-only LiveData, and the
     * Resource may hold null.
     */
    fun getPeopleAlsoBuy(id: String): LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>?>> {
        return myShoppingrepository.getPeopleAlsoBuy(id)
    }

    fun getRelevantCollection(): MutableLiveData<Resource<List<DetailCollectionData?>>> {
        return CollectionsApiRepository.getRelevantCollection()
    }
}
