/*
 * Backs the review section by handing out LiveData from singleton API repositories and from an
 * offline cache repository. Several getters replace a stored MutableLiveData field with the
 * repository's new instance before returning it. displayOfflineData later writes cached values
 * into whatever instances those fields hold at that moment. Offline values therefore reach an
 * observer only if the matching getter ran first and the observer still watches that instance. A
 * later call to the same getter swaps the field again.
 */
package com.belvarel.soco.ui.reviewsection.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.RecentlyReviewedApiRepository
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.barcode.repository.ReviewDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.ui.globalsearch.apirepository.GlobalSearchApiRepository
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository
import com.belvarel.soco.ui.reviewsection.repository.ReviewApiRepository
import com.belvarel.soco.ui.reviewsection.repository.ReviewOfflineApiRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class ReviewViewModel : ViewModel() {

    internal fun init(ctx: Context) {
    }

    private var shopRepository: ShopBannerRepository =
        ShopBannerRepository.getInstanceShopBannerRepository()

    private var repository: ReviewApiRepository = ReviewApiRepository.instanceReviewApiRepository
    /**
     * repositoryHome and homeRepository come from the same factory call and are used
     * interchangeably below.
     */
    private val repositoryHome: SocoHomeApiRepository =
        SocoHomeApiRepository.getInstanceSocoHomeApiRepository()

    private var offlineRepository: ReviewOfflineApiRepository =
        ReviewOfflineApiRepository.instanceReviewOfflineApiRepository

    private var searchRepository: GlobalSearchApiRepository =
        GlobalSearchApiRepository.instanceGlobalSearchApiRepository

    private var homeRepository: SocoHomeApiRepository =
        SocoHomeApiRepository.getInstanceSocoHomeApiRepository()

    private val repositoryRecentlyReviewed: RecentlyReviewedApiRepository =
        RecentlyReviewedApiRepository.getInstanceRecentlyReviewedApiRepository()

    private val repositoryUser: SocoActivityApiRepository =
        SocoActivityApiRepository.getInstanceSocoActivityApiRepository()

    private val repositoryProfile: SocoUserApiRepository =
            SocoUserApiRepository.getInstanceSocoUserApiRepository()

    private var reviewDetailApiRepo: ReviewDetailApiRepository =
            ReviewDetailApiRepository.instanceReviewApiRepository


    /**
     * These fields are reassigned by the getters and written by displayOfflineData, so each holds
     * the most recently fetched instance.
     */
    private var popularProductsPojo: MutableLiveData<Resource<List<Product>>> =
        MutableLiveData()
    private var recentlyReviewedPojo: MutableLiveData<List<NewsFeedPojo>> =
        MutableLiveData()

    private var bannerPojo: MutableLiveData<Resource<ArrayList<BannerDetailPojo>>> = MutableLiveData()
    private var editorialVideoPojo: MutableLiveData<List<NewsFeedPojo>> = MutableLiveData()
    private var recentlyBoughtPojo: MutableLiveData<Resource<ArrayList<Product>>> = MutableLiveData()
    private var trendingPojo: MutableLiveData<Resource<ArrayList<Product>>> = MutableLiveData()


    internal fun getFirstUser(): MutableLiveData<Resource<FirstPurchasePojo>> {
        return shopRepository.firstPurchase()
    }

    internal fun getPopularProducts(
        pageValue: Int,
        limit: Int
    ): MutableLiveData<Resource<List<Product>>> {
        // Replacing the field means an observer of an earlier page's LiveData receives no later
        // offline values; only this newest instance does.
        popularProductsPojo =

            searchRepository.getPopularProductsRecommendationAsync(pageValue, limit)
        return popularProductsPojo
    }

    internal fun getEditorialVideoData(): LiveData<List<NewsFeedPojo>> {
            editorialVideoPojo = repository.editorialVideosData()
            return editorialVideoPojo
    }

    internal fun getRecentlyReviewed(
        from: String,
        isExpert: Boolean
    ): MutableLiveData<List<NewsFeedPojo>> {
        recentlyReviewedPojo = homeRepository.recentlyReviewedData(from, isExpert)
        return recentlyReviewedPojo
    }

    internal fun getBookMark(id: String): MutableLiveData<BookMarkPojo> {
        // The cast gives callers the mutable type and holds only when the repository actually
        // returns a MutableLiveData; otherwise it fails at runtime.
        return repositoryRecentlyReviewed.getBookMark(id) as MutableLiveData<BookMarkPojo>
    }


    internal fun getHelpful(id: String): MutableLiveData<HelpfullPojo> {
        return repositoryRecentlyReviewed.getHelpful(id) as MutableLiveData<HelpfullPojo>
    }

    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return repositoryProfile.getUserData()
    }


    /**
     * Fills the cached screens by assigning value, which LiveData allows only on the main thread.
     * A logged-in user in VN, for example, gets recently bought data but no editorial videos.
     */
    internal fun displayOfflineData() {

        // Popular and recently bought lists are wrapped in Resource.success, while recently
        // reviewed and editorial lists go in raw and banner data is assigned as is, to match each
        // field's type.
        popularProductsPojo.value = Resource.success(offlineRepository.popularProducts)
        recentlyReviewedPojo.value = offlineRepository.recentlyReviewed
        bannerPojo.value = offlineRepository.bannerData
        // Recently bought data is pushed only for logged-in users, so a logged-out session keeps
        // whatever the field last held.
        if (BaseApplication.getPrefHelper().isLoggedIn()) {
            recentlyBoughtPojo.value = Resource.success(offlineRepository.recentlyBoughtData)
        }
        // Editorial videos are skipped when the country is VN, leaving that LiveData untouched.
        if (!BaseApplication.getPrefHelper().isCountryVN()) {
            editorialVideoPojo.value = offlineRepository.editorialVideoData
        }
    }

    /**
     * The result is passed straight through and never stored, so displayOfflineData cannot fill
     * it.
     */
    internal  fun getReviewByReviewId(reviewId: String): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>{
        return reviewDetailApiRepo.getReviewByReviewId(reviewId)
    }
    internal  fun getExpertReview(): LiveData<Resource<ArrayList<ReviewModel>>>{
        return reviewDetailApiRepo.getExpertReview()
    }

    // get offline data availability
    internal fun isOfflineDataAvailable(): Boolean {
        // Callers can check this before calling displayOfflineData, which reads the offline
        // repository without a check of its own.
        return offlineRepository.isOfflineDataAvailable
    }

    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

    internal fun getBannerData(): LiveData<Resource<ArrayList<BannerDetailPojo>>> {
        // Stored in bannerPojo so a later displayOfflineData call writes cached banners into this
        // same instance.
        bannerPojo = repositoryHome.expertBannerData()
        return bannerPojo
    }

    internal fun getRecentBoughtCount(): MutableLiveData<OnlyDataMeta<String>> {
        return homeRepository.getRecentBoughtCount()
    }

    /**
     * limit defaults to 0 and is forwarded unchanged. The stored result is the instance that
     * displayOfflineData fills when the user is logged in.
     */
    fun getRecentlyBoughtDataFromApi(pageValue: Int, limit: Int = 0): LiveData<Resource<ArrayList<Product>>> {
        recentlyBoughtPojo = repositoryHome.recentlyBoughtData(pageValue, limit)
        return recentlyBoughtPojo
    }

    fun getTrendingInSoco(): LiveData<Resource<ArrayList<Product>>> {
        // trendingPojo is kept but displayOfflineData never writes to it, so this section shows
        // only repository data.
        trendingPojo = repositoryHome.getHaveYouTried()
        return trendingPojo
    }

    /**
     * Returned without storing, so no offline fallback applies to this section.
     */
    fun getYouMightLove(): LiveData<Resource<ArrayList<Product>>> {
        return repositoryHome.getYouMightLove()
    }
    /**
     * The map is forwarded as the request's parameters; the result is not stored.
     */
    fun getCuratedSection(map: HashMap<String, String>): LiveData<Resource<ArrayList<Product>>>{
        return repositoryHome.getCuratedSection(map)
    }

    /**
     * reviewId may be null and is forwarded as is; nothing is returned for callers to observe.
     */
    internal  fun setShareReviewTracker(reviewId: String?, isEdited: Boolean){
        reviewDetailApiRepo.setShareReviewTracker(reviewId,isEdited)

    }
}
