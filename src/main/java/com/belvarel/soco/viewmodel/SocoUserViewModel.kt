/*
 * Gathers the profile, points, rewards, feed and collection calls that user screens need, and
 * forwards each one to one of nine repositories without transforming data. Seven repositories are
 * read from instance accessors when the view model is built, while BeautyXchangeApiRepository and
 * CollectionsApiRepository are used as objects directly. No method stores the LiveData it returns.
 * Only markBannerIsSeen returns nothing, so its outcome cannot be observed through this class.
 * Paging values keep the type each repository takes: an Int skip for recently bought and recently
 * reviewed, a String skip for points, and a String page for posts.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.BeautyXchangeApiRepository
import com.belvarel.soco.apiRepository.CollectionsApiRepository
import com.belvarel.soco.apiRepository.RecentlyReviewedApiRepository
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.RulesPojo
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.ui.benefit.model.RewardDataModel
import com.belvarel.soco.ui.benefit.repository.BenefitRepository
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository
import com.belvarel.soco.ui.newsfeed.apirepository.NewsFeedFragmentRepository
import com.belvarel.soco.ui.pointsandrewards.apirepository.CampaignHistoryApiRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class SocoUserViewModel : ViewModel() {

    private val repository = SocoUserApiRepository.instanceSocoUserApiRepository
    private val newsFeedRepository = NewsFeedFragmentRepository.instanceNewsFeedFragmentRepository
    private val repositoryRecentlyReviewed = RecentlyReviewedApiRepository.instanceRecentlyReviewedApiRepository
    private val repositoryHome = SocoHomeApiRepository.instanceSocoHomeApiRepository
    private val repositoryUser = SocoActivityApiRepository.instanceSocoActivityApiRepository
    private val repositorySocoPoints = CampaignHistoryApiRepository.instanceCampaignHistoryApiRepository
    private val benefitRepository = BenefitRepository.instanceBenefitRepository
        /**
         * Holds the BeautyXchangeApiRepository object itself rather than an instance accessor, so
         * this field and the direct call in getEntryBanner reach the same object.
         */
        private val beautyXchangeRepository = BeautyXchangeApiRepository


    /**
     * Fire-and-forget: the home repository gets the id and nothing comes back, so callers cannot
     * tell whether the banner was recorded.
     */
    fun markBannerIsSeen(bannerId: String) {
       repositoryHome.markBannerSeenOnApi(bannerId)
    }

    /**
     * skip defaults to 0, so a call with no argument asks for the first slice of recently bought
     * products.
     */
    fun getRecentlyBoughtDataFromApi(skip:Int=0) : LiveData<Resource<ArrayList<Product>>>{
        return  repositoryHome.recentlyBoughtData(skip)
    }

    /**
     * userId, filter and page are all Strings and are forwarded in that order; loadExpertUserPost
     * takes the same three and differs only in the repository method it calls.
     */
    fun loadUserPost(userId: String, filter: String, page: String) : MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>> {
        return repository.loadUserPost(userId,filter,page)
    }

    fun loadExpertUserPost(
        userId: String,
        filter: String,
        page: String
    ): MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>> {
        return repository.loadExpertUserPost(userId,filter,page)
    }

    /**
     * This method and getBeautyInterest return the same Resource list of NewBeautyProfileUserPojo.
     * The overload taking a username, further down, returns a single UserPojoNew instead.
     */
    fun getUserProfile(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        return repository.getUserProfile()
    }

    fun getBeautyInterest(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        return repository.getBeautyInterest()
    }

    /**
     * The bookmark and helpful lookups both yield nullable values, so observers must handle a null
     * result for the given id.
     */
    internal fun getBookMark(id: String): MutableLiveData<BookMarkPojo?> {
        return repositoryRecentlyReviewed.getBookMark(id)
    }

    internal fun getHelpfull(id: String): MutableLiveData<HelpfullPojo?> {
        return repositoryRecentlyReviewed.getHelpful(id)
    }

    /**
     * SocoShopBannerViewModel has a method of the same name backed by ShopBannerRepository; this
     * one reads from SocoUserApiRepository, and both yield UserPojoNew.
     */
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return repository.getUserData()
    }

    internal fun getRewardsData(): MutableLiveData<List<RewardDataModel>> {
        return benefitRepository.getRewardsData()
    }

    internal fun getBenefitVoucherDetail(slug: String): MutableLiveData<VoucherPojoData> {
        return repository.getBenefitVoucherDetail(slug)
    }

    internal fun getRecommended(): MutableLiveData<Resource<ArrayList<Product>>> {
        return repositoryHome.getRecommendedProducts()
    }

    /**
     * Calls the BeautyXchangeApiRepository object by name, the same object held in
     * beautyXchangeRepository; the map is passed on without copying.
     */
    internal fun getEntryBanner(map: HashMap<String, String>
    ): MutableLiveData<Resource<List<ShopPromotion>>> {
        return BeautyXchangeApiRepository.getEntryBanner(map)
    }

    internal fun getFeaturedCollection(userId:String): MutableLiveData<OnlyDataList<CollectionData>> {
        return repository.getFeaturedCollection(userId)
    }

    /**
     * Takes an Int skip, while the points methods below page with a String skip.
     */
    internal fun getRecentlyReviewed(skip:Int): MutableLiveData<List<NewsFeedPojo>> {
        return repositoryHome.recentlyExpertReviewedData(skip)
    }

    /**
     * skip is a String and goes straight to getActivePointsNew; nothing here parses or checks it.
     */
    internal fun getActivePoints(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        return repositorySocoPoints.getActivePointsNew(skip)
    }

    internal fun getNearExpireActivePoints(): MutableLiveData<Resource<MutableList<PointHistory>>> {
        // Called with no paging argument.
        return repositorySocoPoints.getNearExpireActivePoints()
    }

    internal fun getPointHistory(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        return repositorySocoPoints.getPointHistoryNew(skip)
    }


    /**
     * Same signature and return type as getPointHistory but routed to getPointHistoryCustom, so
     * picking one or the other decides which repository query runs.
     */
    internal fun getPointHistoryCustom(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        return repositorySocoPoints.getPointHistoryCustom(skip)
    }

    internal fun getLevelChangeInfo(): MutableLiveData<List<LevelChangeModel>> {
       return repository.getLevelChangeInfo()
    }

    /**
     * rewardId is forwarded unchecked, and the LiveData that comes back carries a plain String.
     */
    internal fun popUpShown(rewardId: String): MutableLiveData<String> {
        return repository.popUpShown(rewardId)
    }

    /**
     * Forwards both the userId and the flag model to the activity repository; the returned
     * LiveData carries a CoachMarkFlagDataModel.
     */
    internal fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId,coachMarkFlagDataModel)
    }
    internal fun getPointsEValuation(): MutableLiveData<Resource<UserRewards>> {
        // Also called with no argument, like getNearExpireActivePoints.
        return  benefitRepository.getRewardsPointgte()
    }

    /**
     * Load post and statistic info
     */
    fun loadPosStatistic(userId : String):MutableLiveData<Resource<List<ArticleContentPojo>>>{
        return  repository.loadPosStatistic(userId)
    }
    /**
     * Overloads the no-argument getUserProfile. username is nullable and passed as is, and the
     * result is one UserPojoNew in a Resource rather than a profile list.
     */
    fun getUserProfile(username: String?): MutableLiveData<Resource<UserPojoNew>> {
        return repository.getUserProfile(username)
    }

    /**
     * Follow and unfollow are separate calls with separate result types, FollowPojo and
     * UnfollowPojo, each inside OnlyDataList and Resource.
     */
    fun goFollow(userId: String): MutableLiveData<Resource<OnlyDataList<FollowPojo>>> {
        return repository.goFollow(userId)
    }

    fun actionUnFollow(userId: String): MutableLiveData<Resource<OnlyDataList<UnfollowPojo>>> {
        return repository.actionUnFollow(userId)
    }

    /**
     * Own badges and another user's badges share the OnlyDataMeta result type but use different
     * repository methods; only the second needs a userId.
     */
    fun loadBadgesUser(): MutableLiveData<OnlyDataMeta<kotlin.collections.ArrayList<BadgesItemList>>> {
        return repository.showBadgesData()
    }

    fun loadBadgesOtherUser(userId: String): MutableLiveData<OnlyDataMeta<kotlin.collections.ArrayList<BadgesItemList>>> {
        return repository.showOtherUserBadgesData(userId)
    }

    /**
     * The profile, expert and voucher banners all come from the news feed repository as
     * OnlyDataList of NewsFeedFlotingModel, each from its own method.
     */
    fun getProfileBannerData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        return newsFeedRepository.floatingButtonData()
    }

    fun getExpertBannerData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        return newsFeedRepository.getExpertUserBannerData()
    }

    fun getVoucherBannerData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        return newsFeedRepository.getVoucherBannerData()
    }


    fun getBeautyXchangeStatus() : MutableLiveData<Resource<RulesPojo>>{
         return beautyXchangeRepository.beautyXchangeStatus()
    }

    /**
     * Reads getSettings from the BeautyXchange object; the GeneralCategoryData inside the Resource
     * is nullable.
     */
    fun getGeneralCategory(): MutableLiveData<Resource<GeneralCategoryData?>> {
        return beautyXchangeRepository.getSettings()
    }


    /**
     * Sends the whole CollectionsListPojo in one call to the CollectionsApiRepository object; the
     * FeaturedCollectionData in the result is nullable.
     */
    fun setFeaturedBulk(collectionsListPojo: CollectionsListPojo): MutableLiveData<Resource<FeaturedCollectionData?>> {
      return  CollectionsApiRepository.setFeaturedCollectionBulk(collectionsListPojo)
    }

}
