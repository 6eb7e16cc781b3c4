/*
 * Holds every home-screen feed as LiveData and fills it either from the network or from offline
 * storage. apiCalls starts the guest feeds and, for a logged-in user, the personal ones through
 * apiLoggedIn and wishListApiCalls, replacing each field with the LiveData the repository returns.
 * displayOfflineData instead pushes stored values into the current objects with setValue. Since
 * the network path swaps objects while the offline path writes into them, observers have to read
 * the getters after apiCalls to see network results. Login state from the preference helper
 * decides which personal feeds are touched on both paths.
 */
package com.belvarel.soco.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository
import com.belvarel.soco.ui.home.apirepository.SocoHomeOfflineRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList

class SocoHomeViewModel : ViewModel() {
    private val repository = SocoHomeApiRepository.getInstanceSocoHomeApiRepository()
    private val shopRepository = ShopBannerRepository.instanceShopBannerRepository
    /**
     * Only read here, by isOfflineDataAvailable and displayOfflineData.
     */
    private var offlineRepository = SocoHomeOfflineRepository.getInstanceSocoHomeOfflineRepository()
    private var bannerPojo = MutableLiveData<Resource<ArrayList<BannerDetailPojo>>>()
    private var userPojoNew = MutableLiveData<UserPojoNew>()
    private var productYouLovePojo = MutableLiveData<Resource<ArrayList<Product>>>()
    private var recommendedVideoPojo = MutableLiveData<List<NewsFeedPojo>>()
    private var recommendedArticlePojo = MutableLiveData<List<NewsFeedPojo>>()
    private var trendingVideosPojo = MutableLiveData<List<NewsFeedPojo>>()
    private var trendingArticlesPojo = MutableLiveData<List<NewsFeedPojo>>()
    private var hotCategoriesPojo = MutableLiveData<OnlyDataList<BestSellerPojoData>>()
    private var peopleToFollowPojo = MutableLiveData<ArrayList<UserPojo>>()
    private var horoscopePojo = MutableLiveData<NewsFeedPojo>()
    private var mostReviewedProductPojo = MutableLiveData<List<Product>>()
    private var recentlyBoughtPojo=MutableLiveData<Resource<ArrayList<Product>>>()
    private var recentlyReviewedPojo=MutableLiveData<List<NewsFeedPojo>>()
    private var glossaryPojo = MutableLiveData<List<Glossary>>()

    /**
     * Passing false makes apiLoggedIn skip product-you-love, because wishListApiCalls at the end
     * requests it for a logged-in user. This way it is fetched once, not twice.
     */
    internal fun apiCalls() {
        if (BaseApplication.getPrefHelper().isLoggedIn()) {
            apiLoggedIn(false)
        }
        bannerPojo = repository.bannerData()
        trendingVideosPojo = repository.trendingVideosData()
        trendingArticlesPojo = repository.trendingArticlesData()
        peopleToFollowPojo = repository.peopleToFollowData()
        recentlyReviewedPojo = repository.recentlyReviewedData()
        glossaryPojo=repository.glossaryData()
        wishListApiCalls()
    }

    /**
     * Re-requests only the profile-dependent feeds, meaning tags, recommendations and, when logged
     * in, product-you-love. Their fields are replaced, so previous observers keep the old objects.
     */
    fun apiForUpdateBeautyProfile() {
        userPojoNew = repository.tagsData()
        recommendedVideoPojo = repository.recommendedVideosData()
        recommendedArticlePojo = repository.recommendedArticlesData()
        if (BaseApplication.getPrefHelper().isLoggedIn()){
            productYouLovePojo = repository.productYouLoveData()
        }
    }

    /**
     * Requests the feeds that need a signed-in user. Callers that do not follow with
     * wishListApiCalls pass true so product-you-love is still requested.
     */
    fun apiLoggedIn(shouldCallWishListApi: Boolean) {
        userPojoNew = repository.tagsData()
        recommendedVideoPojo = repository.recommendedVideosData()
        recommendedArticlePojo = repository.recommendedArticlesData()
        recentlyBoughtPojo = repository.recentlyBoughtData()
        horoscopePojo = repository.horoscopeData()
        // The cart count result is not stored in this class.
        repository.getCartCount(BaseApplication.getPrefHelper().getToken())
        if (shouldCallWishListApi) {
            productYouLovePojo = repository.productYouLoveData()
        }
    }

    internal fun getBannerData(): LiveData<Resource<ArrayList<BannerDetailPojo>>> {
        return bannerPojo
    }

    /**
     * Not cached: each call asks the shop repository again and returns whatever LiveData it gives.
     */
    internal fun getFirstUser():MutableLiveData<Resource<FirstPurchasePojo>>{
        return shopRepository.firstPurchase()
    }

    /**
     * Each call goes straight to the repository with the given user id and flags and returns its
     * LiveData.
     */
    internal fun setBarQrcodeSeen(userId:String, coachMarkFlagDataModel: CoachMarkFlagDataModel):LiveData<CoachMarkFlagDataModel>{
        return repository.setCoachMarkVisited(userId,coachMarkFlagDataModel)
    }

    internal fun getTagsData(): LiveData<UserPojoNew> {
        return userPojoNew
    }

    internal fun getProductYouLoveData(): LiveData<Resource<ArrayList<Product>>> {
        return productYouLovePojo
    }

    internal fun getRecommendedVideoData(): LiveData<List<NewsFeedPojo>> {
        return recommendedVideoPojo
    }

    internal fun getRecommendedArticleData(): LiveData<List<NewsFeedPojo>> {
        return recommendedArticlePojo
    }

    internal fun getTrendingVideosData(): LiveData<List<NewsFeedPojo>> {
        return trendingVideosPojo
    }

    internal fun getTrendingArticlesData(): LiveData<List<NewsFeedPojo>> {
        return trendingArticlesPojo
    }

    internal fun getHotOnCategoriesData(): LiveData<OnlyDataList<BestSellerPojoData>> {
        return hotCategoriesPojo
    }

    internal fun getPeopleToFollowData(): MutableLiveData<ArrayList<UserPojo>> {
        return peopleToFollowPojo
    }

    internal fun getHoroscopeData(): LiveData<NewsFeedPojo> {
        return horoscopePojo
    }

    internal fun getMostReviewedProductData(): LiveData<List<Product>> {
        return mostReviewedProductPojo
    }

    internal fun getGlossaryData():LiveData<List<Glossary>>{
        return  glossaryPojo
    }

    /**
     * Product-you-love is requested only for a logged-in user. Hot categories and most-reviewed
     * products are requested for everyone.
     */
    internal fun wishListApiCalls() {
        if (BaseApplication.getPrefHelper().isLoggedIn()) {
            productYouLovePojo = repository.productYouLoveData()
        }
        hotCategoriesPojo = repository.hotOnSociollaCategoriesData()
        mostReviewedProductPojo = repository.mostReviewedProductsData()
    }

    /**
     * The getter runs a new repository request on every read, so reading it twice starts two
     * requests and returns two different LiveData objects.
     */
    val recentlyBoughtDataFromApi: LiveData<Resource<ArrayList<Product>>>
        get() = repository.recentlyBoughtData()

    /**
     * As above, each read starts a fresh request rather than returning recentlyReviewedPojo.
     */
    val recentlyReviewedDataFromApi: LiveData<List<NewsFeedPojo>>
        get() = repository.recentlyReviewedData()

    internal fun isOfflineDataAvailable (): Boolean{
        return offlineRepository.isOfflineDataAvailable()
    }

    /**
     * setValue must run on the main thread under LiveData's rules. It only reaches observers of
     * the objects the fields hold at this moment.
     */
    internal fun displayOfflineData() {
        val offlineDataProvider: SocoHomeOfflineRepository = this.offlineRepository
        if (BaseApplication.getPrefHelper().isLoggedIn()) {
            // These five personal feeds are filled only for a logged-in user. Guests keep whatever
            // the fields already held.
            userPojoNew.setValue(offlineDataProvider.getTagsData())
            // Offline product lists carry no load state, so they are wrapped in Resource.success
            // to match the type the network path uses.
            productYouLovePojo.setValue(
                Resource.success(
                    offlineDataProvider.getProductYouLoveData()
                )
            )
            recommendedVideoPojo.setValue(offlineDataProvider.getRecommendedVideoData())
            recommendedArticlePojo.setValue(offlineDataProvider.getRecommendedArticleData())
            recentlyBoughtPojo.setValue(
                Resource.success(
                    offlineDataProvider.getRecentlyBoughtData()
                )
            )
        }
        bannerPojo.setValue(offlineDataProvider.getBannerData())
        trendingVideosPojo.setValue(offlineDataProvider.getTrendingVideosData())
        trendingArticlesPojo.setValue(offlineDataProvider.getTrendingArticlesData())
        peopleToFollowPojo.setValue(offlineDataProvider.getPeopleToFollowData())
        // The horoscope is set here for guests too, although the network path requests it only
        // inside apiLoggedIn.
        horoscopePojo.setValue(offlineDataProvider.getHoroscopeData())
        mostReviewedProductPojo.setValue(offlineDataProvider.getMostReviewedProductData())
        recentlyReviewedPojo.setValue(offlineDataProvider.getRecentlyReviewedData())
        glossaryPojo.setValue(offlineDataProvider.getGlossaryData())
        hotCategoriesPojo.setValue(offlineDataProvider.getHotOnSociolla())
    }
}
