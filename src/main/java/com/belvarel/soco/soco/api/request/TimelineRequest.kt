/*
 * Wraps the app's HomeSoco Retrofit interface in one Kotlin singleton so screens can call backend
 * endpoints from coroutines without building clients themselves. Seven service instances are
 * created once, when the object is first used, each from a different RestClient factory, and each
 * method picks one of them and forwards its arguments. Most methods pass the token read from
 * BaseApplication.prefHelper at call time and return the raw Retrofit Response without checking
 * its status, so callers handle error codes and null bodies. A few methods build query maps or
 * JSON bodies themselves, one chooses an endpoint by country, and some only delegate to
 * UserRequest or to another method here.
 */
package com.belvarel.soco.soco.api.request

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.BannerSocoPojo
import com.belvarel.soco.model.BeautyUserProfilePojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CloseBeautyProfileBannerRequest
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.DeleteVoucherPost
import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.NewPollingFeedLikePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.QrData
import com.belvarel.soco.model.RecommendationCategoryPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ReviewStatsPojo
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.ShowBannerPojo
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.banner.BannerActionRequest
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.campaign.CampaignJoin
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.exchageloyaltypoints.ExchangePoints
import com.belvarel.soco.model.exchageloyaltypoints.ExchangeRequest
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.model.greatmission.DailyCheckInPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.model.greatmission.GreatMissionPointsPojo
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.IsLikePojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.model.pojo.ReshareSocoPojo
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.model.shop_global_search.InitialTabListData
import com.belvarel.soco.model.shop_global_search.SearchedTabListData
import com.belvarel.soco.model.shop_global_search.TextSuggestions
import com.belvarel.soco.model.suggestion.ContentsSuggestion
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.model.suggestion.UsersSuggestion
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherApplyResponse
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.model.voucher.VoucherRedeemResponse
import com.belvarel.soco.soco.api.services.HomeSoco
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import retrofit2.Response
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.Report
import com.belvarel.soco.utils.StringUtils

/**
 * Holds no per-call state: apart from the service fields, every value a request needs comes from
 * the arguments or from prefHelper when the method runs, so a token change takes effect on the
 * next call.
 */
object TimelineRequest {

    /* coroutine order */
    private var coRoutineRequestOrder: HomeSoco? = RestClient.createServiceForOrder(HomeSoco::class.java)
    /**
     * General-purpose service used by most methods; because every use is written
     * coRoutineRequest!!, a null from the factory would surface as a NullPointerException on the
     * first call rather than at startup.
     */
    private var coRoutineRequest: HomeSoco? = RestClient.createServiceData(HomeSoco::class.java)
    /**
     * Used only by getEditorialContent, so editorial reads go through whatever client setup
     * createServiceDataForEditorial provides instead of the general one.
     */
    private var coRoutineRequestEditorial: HomeSoco? = RestClient.createServiceDataForEditorial(HomeSoco::class.java)

    /**
     * Catalog-side service built with the plain createService factory; promotion, brand, skin
     * concern, search tab, product count, recent product and banner lookups use it.
     */
    private var catalogCoRoutineRequest: HomeSoco? = RestClient.createService(HomeSoco::class.java)

    /**
     * Tracking service shared by session events, internal tracker events, banner tap counts,
     * newsfeed data and the popular-product search in getPopularProductsAsync.
     */
    private var coRoutineTrackingRequest: HomeSoco? = RestClient.createServiceForTracking(HomeSoco::class.java)
    /**
     * Only getBeautyJournalData goes through this instance.
     */
    private var coRoutineBeautyRequest: HomeSoco? = RestClient.createServiceForBeauty(HomeSoco::class.java)
    /**
     * Serves the review photo listing and the scan count; getReviewPhotosAsync is the one call on
     * it that sends no token.
     */
    private var coRoutineMaskReview: HomeSoco? = RestClient.createServiceForMask(HomeSoco::class.java)

    /**
     * Takes no arguments; which profile comes back is decided by the token alone.
     */
    suspend fun userBeautyProfile(): Response<OnlyDataList<BeautyUserProfilePojo>> {
        return coRoutineRequest!!.getUserBeautyProfile(BaseApplication.prefHelper.token)
    }

    /**
     * The params map is forwarded untouched through the beauty service, the only method here that
     * uses that instance.
     */
    suspend fun getBeautyJournalData(params: HashMap<String, String>): Response<OnlyDataList<BeautyJournelPojo>> {
        return coRoutineBeautyRequest!!.getBeautyJournal(BaseApplication.prefHelper.token, params)
    }

    /**
     * The caller-built JSON body is sent as is; no field is added here, not even the user id.
     */
    suspend fun userMeCheckIn(jsonObject: JsonObject): Response<OnlyData<DailyCheckInPojo>> {
        return coRoutineRequest!!.userMeCheckIn(BaseApplication.prefHelper.token, jsonObject)
    }

    /**
     * missionId is declared nullable but unwrapped with !!, so passing null throws a
     * NullPointerException before any request is made.
     */
    suspend fun getCheckInsData(missionId: String?): Response<OnlyDataMeta<List<DailyCheckInPojo>>> {
        return coRoutineRequest!!.getCheckInsData(BaseApplication.prefHelper.token, missionId!!)
    }

    /**
     * Unlike getCheckInsData, the mission id is non-null by type, so no unwrapping is needed.
     */
    suspend fun getGreatMissionPointsData(missionId: String): Response<OnlyData<GreatMissionPointsPojo>> {
        return coRoutineRequest!!.getGreatMissionPointsData(BaseApplication.prefHelper.token, missionId)
    }

    suspend fun getMissionWithFilter(map: HashMap<String, String>): Response<OnlyData<GreatMissionData>> {
        return coRoutineRequest!!.getMissionDataWithFilter(BaseApplication.prefHelper.token, map)
    }

    /**
     * Sent through the tracking service with the session id as a separate argument next to the
     * event body.
     */
    suspend fun postSessionEvent(id: String, jsonObject: JsonObject): Response<OnlyData<Boolean>> {
        return coRoutineTrackingRequest!!.postSessionEvent(BaseApplication.prefHelper.token, id, jsonObject)
    }

    /**
     * Takes no filters; the list depends only on the token.
     */
    suspend fun getProductsUllLove(): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequest!!.getProductsUllLove(BaseApplication.prefHelper.token)
    }

    suspend fun getMostReviewed(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getMostReviewed(BaseApplication.prefHelper.token, map)
    }

    /**
     * Banner placement and paging come entirely from the caller's params map.
     */
    suspend fun getBannerSoco(params: HashMap<String, String>): Response<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>> {
        return coRoutineRequest!!.getBannerSoco(BaseApplication.prefHelper.token, params)
    }

    /**
     * The body is a plain list of strings rather than model objects.
     */
    suspend fun getTrending(map: HashMap<String, String>): Response<OnlyDataList<String>> {
        return coRoutineRequest!!.getTrending(BaseApplication.prefHelper.token, map)
    }

    suspend fun getPopularCategoriesById(id: String): Response<OnlyDataList<CategorySocoBrand>> {
        return coRoutineRequest!!.getPopularCategoriesById(BaseApplication.prefHelper.token, id)
    }

    /**
     * The scanned code is forwarded verbatim as an argument; no parsing or validation happens
     * here.
     */
    suspend fun qrAuth(qrCode: String): Response<OnlyData<QrData>> {
        return coRoutineRequest!!.qrAuth(BaseApplication.prefHelper.token, qrCode)
    }

    /**
     * Goes to the same getBeautyUser endpoint as getUserHairType; the two differ only in the
     * queryMap the caller supplies.
     */
    suspend fun getUserSkinType(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return coRoutineRequest!!.getBeautyUser(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Uses the separate getBeautyUserCoroutines service method with the same argument shapes as
     * getUserSkinType.
     */
    suspend fun getUserSkinTypeCoroutiens(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return coRoutineRequest!!.getBeautyUserCoroutines(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Same request as getUserSkinType; skin versus hair is selected purely by the query map
     * contents.
     */
    suspend fun getUserHairType(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return coRoutineRequest!!.getBeautyUser(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Sends no token, so the result cannot depend on the signed-in user.
     */
    suspend fun getPopularCategories(map: HashMap<String, String>): Response<OnlyDataList<CategorySocoBrand>> {
        return coRoutineRequest!!.getPopularCategories(map)
    }


    /**
     * Also sent without a token, through the getSkinMaskCategory service method.
     */
    suspend fun getSkinMaskFilters(map: HashMap<String, String>): Response<OnlyDataList<SkinFilter>> {
        return coRoutineRequest!!.getSkinMaskCategory(map)
    }

    suspend fun getReviewData(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        return coRoutineRequest!!.getReviewData(BaseApplication.prefHelper.token, queryMap)
    }


    /**
     * skip and perpage are passed as separate arguments next to queryMap, so they should not also
     * be placed in the map unless the endpoint tolerates both.
     */
    suspend fun getReviewScanFilterNew(
            skip: String,
            perpage: String,
            queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        return coRoutineRequest!!.getReviewScanFilterNew(BaseApplication.prefHelper.token, skip, perpage, queryMap)
    }

    /**
     * Anonymous like getPopularCategories: the map is the only input.
     */
    suspend fun getPopularReviewProducts(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getPopularReviewProducts(map)
    }


    /**
     * The user id is passed explicitly, so stats for a user other than the token's owner can be
     * requested.
     */
    suspend fun getReviewDetailCorutiens(userID: String): Response<OnlyDataMeta<ReviewStatsPojo>> {
        return coRoutineRequest!!.getReviewDetailCorutiens(BaseApplication.prefHelper.token, userID)
    }

    /**
     * The category string is the whole request; no token is attached.
     */
    suspend fun getRecommendedCategory(category: String): Response<OnlyDataListMeta<RecommendationCategoryPojo, CodeMessagePojo>> {
        return coRoutineRequest!!.getRecommendedCategory(category)
    }

    /**
     * Builds the comment body here: the newsfeed id goes both in the path argument and in the
     * body, user_id comes from prefHelper.newUserId and throws a NullPointerException if none is
     * stored, and mention is embedded with toJsonTree so it arrives as nested JSON rather than as
     * a quoted string.
     */
    suspend fun postComment(
            newsfeedID: String, parentID: String,
            content: String, replyPojo: ReplyContentPojo
    ): Response<OnlyDataMeta<CommentPojo>> {
        val gson = JsonObject().apply {
            addProperty("newsfeed_id", newsfeedID)
            addProperty("user_id", BaseApplication.prefHelper.newUserId!!)
            addProperty("parent_id", parentID)
            addProperty("content", content)
            add("mention", Gson().toJsonTree(replyPojo.mention))
        }
        return coRoutineRequest!!.postCommentNew1(BaseApplication.prefHelper.token, newsfeedID, gson)
    }

    /**
     * Shares the ReviewModel list shape with getReviewData, so the same parsing code can handle
     * both.
     */
    suspend fun getExpertReview(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        return coRoutineRequest!!.getExpertReview(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Builds the filter by appending ",=" to the review id, so id r1 becomes "r1,="; the sort is
     * fixed to DESC and no token is sent. The service call takes perPage before page, the reverse
     * of this method's parameter order.
     */
    suspend fun getReviewPhotosAsync(
            review_soco_id: String, page: String,
            perPage: String
    ): Response<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>> {
        val filter = ("$review_soco_id,=")
        return coRoutineMaskReview!!.getReviewPhotosAsync("DESC", filter, perPage, page)
    }

    /**
     * One of two methods on the mask service; the whole query comes from the caller.
     */
    suspend fun getCountScan(queryMap: HashMap<String, String>): Response<OnlyDataMeta<String>> {
        return coRoutineMaskReview!!.getCountScan(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Differs from getProductsFromVoucher in taking no voucher code argument, so any voucher
     * selection must be in params.
     */
    suspend fun getAllProductsFromVoucher(params: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getAllProductsFromVoucher(BaseApplication.prefHelper.token, params)
    }

    /**
     * Always filters on location payment_promo_page; with promotionId p9 the filter is
     * {"location":"payment_promo_page","_id":"p9"}, and with null only the location key is sent.
     * The id is inserted into the JSON text as is, and the catalog call carries no token.
     */
    suspend fun getPartnerPromotionList(promotionId: String?): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        val params = HashMap<String, String>()
        if (promotionId != null) {
            params["filter"] = "{\"location\":\"payment_promo_page\",\"_id\":\"$promotionId\"}"
        } else {
            params["filter"] = "{\"location\":\"payment_promo_page\"}"
        }
        return catalogCoRoutineRequest!!.getPartnerPromotion(params)
    }

    /**
     * Partner listing parameters are forwarded unchanged.
     */
    suspend fun getPartnerData(map: HashMap<String, String>): Response<OnlyDataList<Partner>> {
        return coRoutineRequest!!.getPartnerData(BaseApplication.prefHelper.token, map)
    }

    /**
     * Valid, used and history lookups for partner vouchers are separate service methods; this one
     * forwards only the caller's params.
     */
    suspend fun getPartnerVoucherData(params: HashMap<String, String>): Response<OnlyDataList<PartnerVoucher>> {
        return coRoutineRequest!!.getPartnerVoucherData(BaseApplication.prefHelper.token, params)
    }

    suspend fun getUsedPartnerVoucher(params: HashMap<String, String>): Response<OnlyDataList<PartnerVoucher>> {
        return coRoutineRequest!!.getUsedPartnerVoucher(BaseApplication.prefHelper.token, params)
    }

    /**
     * The body object decides which vouchers are affected; the response reports only success.
     */
    suspend fun deleteExpiredVouchers(params: DeleteVoucherPost): Response<OnlySuccess> {
        return coRoutineRequest!!.deleteExpiredVouchers(BaseApplication.prefHelper.token, params)
    }

    /**
     * The voucher code travels as its own argument while paging or sorting goes in map.
     */
    suspend fun getProductsFromVoucher(voucherCode: String, map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getProductsFromVoucher(BaseApplication.prefHelper.token, voucherCode, map)
    }

    /**
     * The valid, expired and used voucher lists are three separate endpoints with the same
     * parameter and result shapes, so one list adapter can serve all three.
     */
    suspend fun getValidVoucherData(params: HashMap<String, String>): Response<OnlyDataList<VoucherPojo>> {
        return coRoutineRequest!!.getValidVoucherData(BaseApplication.prefHelper.token, params)
    }

    suspend fun getExpiredVoucherData(params: HashMap<String, String>): Response<OnlyDataList<VoucherPojo>> {
        return coRoutineRequest!!.getExpiredVoucherData(BaseApplication.prefHelper.token, params)
    }

    suspend fun getUsedVoucherData(params: HashMap<String, String>): Response<OnlyDataList<VoucherPojo>> {
        return coRoutineRequest!!.getUsedVoucherData(BaseApplication.prefHelper.token, params)
    }

    /**
     * Curated, have-you-tried and you-might-love sections share the same request and result shapes
     * and differ only by endpoint.
     */
    suspend fun getCuratedSection(queryMap:HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequest!!.getCuratedSection(BaseApplication.prefHelper.token, queryMap)
    }

    suspend fun getHaveYouTried(queryMap:HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequest!!.getHaveYouTried(BaseApplication.prefHelper.token, queryMap)
    }

    suspend fun getYouMightLove(queryMap:HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequest!!.getYouMightLove(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * Brands come back without meta, so paging information must be derived by the caller.
     */
    suspend fun getPopularBrands(map: HashMap<String, String>): Response<OnlyDataList<Brands>> {
        return coRoutineRequest!!.getPopularBrands(BaseApplication.prefHelper.token, map)
    }

    /**
     * Point history paging and filters come entirely from params.
     */
    suspend fun getPointHistory(params: HashMap<String, String>): Response<OnlyDataList<PointHistory>> {
        return coRoutineRequest!!.getPointHistory(BaseApplication.prefHelper.token, params)
    }

    suspend fun getRewardsData(params: HashMap<String, String>): Response<OnlyDataList<RewardsClique>> {
        return coRoutineRequest!!.getRewardsData(BaseApplication.prefHelper.token, params)
    }

    /**
     * Looks up one voucher by id and returns a single object instead of a list.
     */
    suspend fun getPartnerVoucherHistory(voucherId: String): Response<OnlyData<PartnerVoucher>> {
        return coRoutineRequest!!.getPartnerVoucherHistory(BaseApplication.prefHelper.token, voucherId)
    }

    /**
     * Related and recommended content use separate endpoints but both return newsfeed lists from a
     * caller-built map.
     */
    suspend fun getRelatedContent(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequest!!.getRelatedContent(BaseApplication.prefHelper.token, params)
    }

    suspend fun getRecommendedContent(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequest!!.getRecommendedContent(BaseApplication.prefHelper.token, params)
    }

    /**
     * Unlike postComment, mention is serialized with toJson into a string and sent inside a map,
     * and the user id is string-templated, so a missing id is sent as the text null instead of
     * throwing. parentID and comment_id are passed separately to the service.
     */
    suspend fun replyComment(
            newsfeedID: String, parentID: String, comment_id: String,
            content: String, replyPojo: ReplyContentPojo
    ): Response<OnlyDataMeta<CommentPojo>> {
        val map = HashMap<String, String>().apply { put("mention", Gson().toJson(replyPojo.mention)) }
        return coRoutineRequest!!.replyComment(BaseApplication.prefHelper.token, newsfeedID,
                "${BaseApplication.prefHelper.newUserId}", parentID, comment_id, content, map)
    }

    /**
     * No parameters; the token alone determines the suggestions.
     */
    suspend fun recommendedUser(): Response<OnlyDataList<UserPojo>> {
        return coRoutineRequest!!.getRecommendedUser(BaseApplication.prefHelper.token)
    }

    suspend fun actionFollow(userID: String): Response<OnlyDataList<FollowPojo>> {
        return coRoutineRequest!!.actionFollow(BaseApplication.prefHelper.token, userID)
    }

    /**
     * Alias kept so callers using the Async name get exactly actionFollow's request and result.
     */
    suspend fun goFollowAsync(userID: String) = actionFollow(userID)

    /**
     * Calls the service's actionUnFollow, a distinct service method from the actionUnfollow used
     * by the next function despite the near-identical name.
     */
    suspend fun actionUnFollowAsync(userId: String): Response<OnlyDataList<UnfollowPojo>> {
        return coRoutineRequest!!.actionUnFollow(BaseApplication.prefHelper.token, userId)
    }

    /**
     * Goes to the service's actionUnfollow; both unfollow methods return the same UnfollowPojo
     * list type.
     */
    suspend fun actionUnfollow(userID: String): Response<OnlyDataList<UnfollowPojo>> {
        return coRoutineRequest!!.actionUnfollow(BaseApplication.prefHelper.token, userID)
    }

    /**
     * The star-projected OnlyData means callers cannot rely on any particular data type in the
     * body, only on the status and wrapper.
     */
    suspend fun actionDeleteRequest(newFeedID: String): Response<OnlyData<*>> {
        return coRoutineRequest!!.actionDeleteRequest(BaseApplication.prefHelper.token, newFeedID)
    }

    // Deleting from the review screens goes through the same newsfeed delete.
    suspend fun actionDeleteRequestFromRecentlyReviewDetails(newFeedID: String) = actionDeleteRequest(newFeedID)

    suspend fun actionDeleteRequestFromReviewDetails(newFeedID: String) = actionDeleteRequest(newFeedID)

    // Comment deletes and reports are served by the account API, as in UserRequest.
    suspend fun actionDeleteChildComment(commentId: String) = UserRequest.actionDeleteChildComment(commentId)

    suspend fun actionDeleteComment(commentId: String) = UserRequest.actionDeleteComment(commentId)

    /**
     * Both arguments are nullable in the signature but unwrapped with !!, so a null comment id or
     * report throws before UserRequest is reached.
     */
    suspend fun actionReportComment(commentId: String?, report: Report?) =
        UserRequest.actionReportComment(commentId!!, report!!)

    /**
     * Same null handling as actionReportComment; only the UserRequest target differs.
     */
    suspend fun actionReportReply(commentId: String?, report: Report?) =
        UserRequest.actionReportReply(commentId!!, report!!)

    /**
     * A single call, with no separate remove method here; the returned BookMarkPojo carries the
     * resulting bookmark data.
     */
    suspend fun actionBookmark(newsFeedID: String): Response<OnlyDataMeta<BookMarkPojo>> {
        return coRoutineRequest!!.actionBookmark(BaseApplication.prefHelper.token, newsFeedID)
    }

    /**
     * The report type is a free string forwarded as is; the result reuses the CommentPojo wrapper.
     */
    suspend fun actionReport(
            newsfeedID: String,
            type: String
    ): Response<OnlyDataMeta<CommentPojo>> {
        return coRoutineRequest!!.actionReport(BaseApplication.prefHelper.token, newsfeedID, type)
    }

    /**
     * The same newsfeed id is passed for both of the service's id arguments.
     */
    suspend fun actionReshare(newsfeedID: String): Response<OnlyDataMeta<ReshareSocoPojo>> {
        return coRoutineRequest!!.reshareNewsfeed(BaseApplication.prefHelper.token, newsfeedID, newsfeedID)
    }

    /**
     * Like actionLikeUnlike, one call per tap with the outcome described by the returned pojo.
     */
    suspend fun actionHelpFull(newsFeedID: String): Response<OnlyDataMeta<HelpfullPojo>> {
        return coRoutineRequest!!.actionHelpFull(BaseApplication.prefHelper.token, newsFeedID)
    }

    /**
     * Uses actionLikeUnlike on the service; actionLikeUnlikeAsync further down targets a separate
     * service method with the same types.
     */
    suspend fun actionLikeUnlike(newsFeedID: String): Response<OnlyDataMeta<NewNewsFeedLikePojo>> {
        return coRoutineRequest!!.actionLikeUnlike(BaseApplication.prefHelper.token, newsFeedID)
    }

    /**
     * Poll likes have their own endpoint and result type distinct from normal newsfeed likes.
     */
    suspend fun actionPollingLikeUnlike(newsFeedID: String): Response<OnlyDataMeta<NewPollingFeedLikePojo>> {
        return coRoutineRequest!!.actionPollingLikeUnlike(BaseApplication.prefHelper.token, newsFeedID)
    }

    /**
     * Renames the caller's keys: page becomes skip, per_page becomes limit and sort is copied, all
     * unchanged in value, so page 2 is sent as skip 2. Any of those three keys missing throws a
     * NullPointerException; newsfeed_id is read separately and may be null, and other keys are
     * dropped.
     */
    suspend fun getComments(queryMap: HashMap<String, String>): Response<OnlyDataList<CommentPojo>> {
        val params = HashMap<String, String>().apply {
            put("skip", queryMap["page"]!!)
            put("limit", queryMap["per_page"]!!)
            put("sort", queryMap["sort"]!!)
        }
        return coRoutineRequest!!.getComments(BaseApplication.prefHelper.token, queryMap["newsfeed_id"], params)
    }

    /**
     * Same key mapping and null behaviour as getComments, but sent to the service's getComment
     * method.
     */
    suspend fun getCommentLevel1(queryMap: HashMap<String, String>): Response<OnlyDataList<CommentPojo>> {
        val params = HashMap<String, String>().apply {
            put("skip", queryMap["page"]!!)
            put("limit", queryMap["per_page"]!!)
            put("sort", queryMap["sort"]!!)
        }
        return coRoutineRequest!!.getComment(BaseApplication.prefHelper.token, queryMap["newsfeed_id"], params)
    }

    /**
     * Passes the map through without renaming, so the caller must already use the endpoint's own
     * query keys.
     */
    suspend fun getCommentAsync1(
            newsFeedId: String,
            queryMap: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>> {
        return coRoutineRequest!!.getCommentAsync(BaseApplication.prefHelper.token, newsFeedId, queryMap)
    }

    /**
     * Sends exactly the same request as getCommentAsync1.
     */
    suspend fun getCommentAsync2(
            newsFeedId: String,
            queryMap: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>> {
        return coRoutineRequest!!.getCommentAsync(BaseApplication.prefHelper.token, newsFeedId, queryMap)
    }

    /**
     * Home feed paging and filters come entirely from params.
     */
    suspend fun getHome(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequest!!.getHome(BaseApplication.prefHelper.token, params)
    }

    /**
     * Campaign lists use the caller's params; details and joining are separate calls below.
     */
    suspend fun getCampaigns(params: HashMap<String, String>): Response<OnlyDataList<Campaigns>> {
        return coRoutineRequest!!.getCampaigns(BaseApplication.prefHelper.token, params)
    }

    /**
     * Category products are filtered by whatever keys the caller puts in map.
     */
    suspend fun getCategoryData(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getCategoryData(BaseApplication.prefHelper.token, map)
    }

    /**
     * Takes a single string rather than a map; it is forwarded unchanged.
     */
    suspend fun getRewardPoints(params: String): Response<UserRewards> {
        return coRoutineRequest!!.getRewardPoints(BaseApplication.prefHelper.token, params)
    }


    /**
     * The voucher code is sent as is and the response has its own type, not one of the OnlyData
     * wrappers.
     */
    suspend fun applyVoucherCode(voucher: String): Response<VoucherApplyResponse> {
        return coRoutineRequest!!.applyVoucherCode(BaseApplication.prefHelper.token, voucher)
    }

    /**
     * Despite the voucher name in the method, the only argument is a partner id.
     */
    suspend fun redeemVoucherCode(partnerId: String): Response<VoucherRedeemResponse> {
        return coRoutineRequest!!.redeemVoucherCode(BaseApplication.prefHelper.token, partnerId)
    }

    /**
     * The Any-typed body means only the status matters to callers.
     */
    suspend fun markBannerSeenOnApi(bannerId: String): Response<OnlyDataMeta<Any>> {
        return coRoutineRequest!!.markBannerSeenOnApi(BaseApplication.prefHelper.token, bannerId)
    }

    /**
     * The only method here that takes the token from the caller instead of prefHelper, so it can
     * run with a token other than the stored one.
     */
    suspend fun exchangeLoyaltyPoints(token: String, request: ExchangeRequest): Response<ExchangePoints> {
        return coRoutineRequest!!.exchangeLoyaltyPoints(token, request)
    }

    /**
     * Returns a single campaign wrapped in OnlyData, unlike the list from getCampaigns.
     */
    suspend fun getCampaignDetails(campaignId: String): Response<OnlyData<Campaigns>> {
        return coRoutineRequest!!.getCampaignDetails(BaseApplication.prefHelper.token,campaignId)
    }
    /**
     * Joining uses only the campaign id; the result type is CampaignJoin, not a wrapper.
     */
    suspend fun joinCampaign(campaignId: String): Response<CampaignJoin> {
        return coRoutineRequest!!.joinCampaign(BaseApplication.prefHelper.token,campaignId)
    }

    /**
     * Same argument and result types as actionLikeUnlike but a separate service method.
     */
    suspend fun actionLikeUnlikeAsync(newsFeedID: String): Response<OnlyDataMeta<NewNewsFeedLikePojo>> {
        return coRoutineRequest!!.actionLikeUnlikeAsync(BaseApplication.prefHelper.token, newsFeedID)
    }

    /**
     * Despite taking a whole map, this targets the review-by-id endpoint, so the review id must be
     * one of the map's keys.
     */
    suspend fun fetchReviewByReviewId(queryMap: HashMap<String, String>): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {
        return coRoutineRequest!!.getReviewByReviewId(BaseApplication.prefHelper.token, queryMap)
    }

    /**
     * User, product and content suggestions are three parallel endpoints, each with its own result
     * type.
     */
    suspend fun getSuggestionUsers(map: HashMap<String, String>): Response<UsersSuggestion> {
        return coRoutineRequest!!.getSuggestionUsers(BaseApplication.prefHelper.token, map)
    }

    suspend fun getSuggestionProducts(map: HashMap<String, String>): Response<ProductsSuggestion> {
        return coRoutineRequest!!.getSuggestionProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getSuggestionContents(map: HashMap<String, String>): Response<ContentsSuggestion> {
        return coRoutineRequest!!.getSuggestionContents(BaseApplication.prefHelper.token, map)
    }

    /**
     * Returns one NewsfeedSemua object, not a list of newsfeed items.
     */
    suspend fun getNewsFeedFromApi(params: HashMap<String, String>): Response<OnlyData<NewsfeedSemua>> {
        return coRoutineRequest!!.getNewsFeedFromApi(BaseApplication.prefHelper.token, params)
    }

    /**
     * Asks for the beauty profile banner state of the given user id, which is passed separately
     * from the token.
     */
    suspend fun showBeautyProfileBannerAPi(userID: String): Response<OnlyData<ShowBannerPojo>> {
        return coRoutineRequest!!.showBeautyProfileBannerAPi(BaseApplication.prefHelper.token, userID)
    }

    /**
     * The close request object is sent as the body; the response reuses ShowBannerPojo, so the
     * updated banner state can be read from it.
     */
    suspend fun hitCloseBannerAPi(userID: String, closeBeautyProfileBannerRequest: CloseBeautyProfileBannerRequest): Response<OnlyData<ShowBannerPojo>> {
        return coRoutineRequest!!.hitCloseBannerAPi(BaseApplication.prefHelper.token, userID, closeBeautyProfileBannerRequest)
    }

    /**
     * The flag model is both the body and the returned data type.
     */
    suspend fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): Response<OnlyData<CoachMarkFlagDataModel>> {
        return coRoutineRequest!!.setCoachMarkVisited(BaseApplication.prefHelper.token, userId, coachMarkFlagDataModel)
    }

    /**
     * Takes no arguments; the response still carries a keyword list.
     */
    suspend fun clearSearchHistory(): Response<OnlyDataList<SearchKeyword>> {
        return coRoutineRequest!!.clearSearchHistory(BaseApplication.prefHelper.token)
    }

    /**
     * Goes to the catalog service with a token and a single string argument, unlike
     * getPartnerPromotionList, which builds its filter and sends no token.
     */
    suspend fun getOtherPromosPromotionData(params: String): Response<OnlyDataMeta<ShopPromotion>> {
        return catalogCoRoutineRequest!!.getPartnerDetailPromotionDataResponse(BaseApplication.prefHelper.token, params)
    }

    /**
     * Uses the general service; the recommendation variant has its own service method.
     */
    suspend fun getPopularProductsRecommendationAsync(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getPopularProductsRecommendationAsync(BaseApplication.prefHelper.token, map)
    }

    /**
     * Calls the general service's getPopularProductsAsync directly, so it skips the country switch
     * and tracking service used by this object's getPopularProductsAsync.
     */
    suspend fun getPopularProductsWriteReview(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return coRoutineRequest!!.getPopularProductsAsync(BaseApplication.prefHelper.token, map)
    }

    /**
     * When prefHelper.isCountryVN is true the VN search endpoint is used with its country-specific
     * fixed string; otherwise the default search endpoint and string are used. Both go through the
     * tracking service with the same map.
     */
    suspend fun getPopularProductsAsync(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return if (BaseApplication.prefHelper.isCountryVN) {
            coRoutineTrackingRequest!!.getPopularProductsAsyncSearchVN(
                    BaseApplication.prefHelper.token, "sociolla_vn", map)
        } else {
            coRoutineTrackingRequest!!.getPopularProductsAsyncSearch(
                    BaseApplication.prefHelper.token, "sociolla", map)
        }
    }

    /**
     * The search history entry is sent as a typed body; only success is reported back.
     */
    suspend fun saveSearchedData(post: SearchHistoryPost): Response<OnlySuccess> {
        return coRoutineRequest!!.saveSearchedData(BaseApplication.prefHelper.token, post)
    }

    /**
     * Catalog lookup without a token; the category must be inside map.
     */
    suspend fun getBrandsByCategory(map: HashMap<String, String>): Response<OnlyDataList<ManufacturerPojo>> {
        return catalogCoRoutineRequest!!.getBrandsByCategory(map)
    }

    /**
     * The filter sent matches tag names case-insensitively through the $regex with option i and
     * also requires is_show_in_search true, then goes to the catalog service with the token.
     */
    suspend fun getsuggestedSkinConcernTag(keyword: String): Response<OnlyDataList<SkinConcernTagPojo>> {
        val params = HashMap<String, String>()
        params["filter"] = "{\"is_show_in_search\":true}"
        // the keyword's regex metacharacters are escaped so it matches literally, and it is written as an
        // escaped JSON string so quotes in it cannot break the filter
        params["filter"] = "{\"name\":{\"\$regex\":${Gson().toJson(StringUtils.escapeRegex(keyword))},\"\$options\":\"i\"}, \"is_show_in_search\":true}"
        // The same catalog endpoint serves getSkinConcernTag below, which sends fixed fields and a
        // limit instead of a filter.
        return catalogCoRoutineRequest!!.getSkinConcernTag(BaseApplication.prefHelper.token, params)
    }

    /**
     * Initial and searched tab data are separate catalog endpoints taking the same map shape.
     */
    suspend fun getInitialTabListData(map: HashMap<String, String>): Response<OnlyData<InitialTabListData>> {
        return catalogCoRoutineRequest!!.getInitialTabListData(BaseApplication.prefHelper.token, map)
    }

    suspend fun getSearchedTabListData(map: HashMap<String, String>): Response<OnlyData<SearchedTabListData>> {
        return catalogCoRoutineRequest!!.getSearchedTabListData(BaseApplication.prefHelper.token, map)
    }

    /**
     * Returns only a count as an Int, suitable for updating a result label without loading
     * products.
     */
    suspend fun fetchProductCount(map: HashMap<String, String>): Response<OnlyData<Int>> {
        return catalogCoRoutineRequest!!.fetchProductCount(BaseApplication.prefHelper.token, map)
    }

    /**
     * Asks only for name, icon and image of at most 5 tags, with no filter.
     */
    suspend fun getSkinConcernTag(): Response<OnlyDataList<SkinConcernTagPojo>> {
        val params = HashMap<String, String>().apply {
            put("fields", "name,icon,image")
            put("limit", "5")
        }
        return catalogCoRoutineRequest!!.getSkinConcernTag(BaseApplication.prefHelper.token, params)
    }

    /**
     * Recent products come from the catalog service, while recent keywords below come from the
     * general one.
     */
    suspend fun getRecentProducts(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return catalogCoRoutineRequest!!.getRecentProducts(BaseApplication.prefHelper.token, map)
    }

    suspend fun getRecentlySearchedKeywords(map: HashMap<String, String>): Response<OnlyDataList<SearchKeyword>> {
        return coRoutineRequest!!.getRecentlySearchedKeywords(BaseApplication.prefHelper.token, map)
    }

    /**
     * Removes one keyword by id and returns that single keyword entry.
     */
    suspend fun removeKeyword(id: String): Response<OnlyData<SearchKeyword>> {
        return coRoutineRequest!!.removeKeyword(BaseApplication.prefHelper.token, id)
    }

    /**
     * Suggestions for partly typed text use the map as given.
     */
    suspend fun getTextSuggestion(map: HashMap<String, String>): Response<OnlyData<TextSuggestions>> {
        return coRoutineRequest!!.getTextSuggestion(BaseApplication.prefHelper.token, map)
    }

    /**
     * Only the filter and limit entries are read from params and sent as separate arguments; other
     * keys are ignored and a missing key is passed as null.
     */
    suspend fun getTrendingContent(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequest!!.getTrendingContent(BaseApplication.prefHelper.token,
                params["filter"], params["limit"])
    }

    /**
     * The only call on the editorial service instance; params go through unchanged.
     */
    suspend fun getEditorialContent(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequestEditorial!!.getEditorialContent(BaseApplication.prefHelper.token, params)
    }

    /**
     * Timeline paging and filters come entirely from params.
     */
    suspend fun getTimeline(params: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
        return coRoutineRequest!!.getTimeline(BaseApplication.prefHelper.token, params)
    }

    /**
     * The service receives perPage before skip, so callers passing positional strings must keep
     * this order.
     */
    suspend fun getTimelineUserLikes(newsfeedID: String, perPage: String, skip: String): Response<OnlyDataMeta<List<IsLikePojo>>> {
        return coRoutineRequest!!.getTimelineUserLikes(BaseApplication.prefHelper.token, newsfeedID, perPage, skip)
    }

    /**
     * missionId is unwrapped with !!, so null throws; skip and limit are forwarded as strings.
     */
    suspend fun aprilRamadhanHistory(missionId: String?, skip: String, limit: String): Response<OnlyDataMeta<List<AprilRamadhanHistoryPojo>>> {
        return coRoutineRequest!!.getAPrilRamadhanHistory(BaseApplication.prefHelper.token, missionId!!, skip, limit)
    }

    /**
     * Same null handling for missionId as aprilRamadhanHistory, with no paging arguments.
     */
    suspend fun tapDiSiniPlayApi(missionId: String?): Response<OnlyDataMeta<AprilRamadhanHistoryPojo>> {
        return coRoutineRequest!!.tapDiSiniPlayApi(BaseApplication.prefHelper.token, missionId!!)
    }

    /**
     * Glossary entries are filtered by the caller's params.
     */
    suspend fun getGlossary(params: HashMap<String, String>): Response<OnlyDataList<Glossary>> {
        return coRoutineRequest!!.getGlossary(BaseApplication.prefHelper.token, params)
    }

    /**
     * The typed body is sent as is and the Any-typed data means callers check only the status.
     */
    suspend fun updateForFirstPurchaseBanner(firstPurchase: FirstPurchase): Response<OnlyDataMeta<Any>> {
        return coRoutineRequest!!.updateForFirstPurchaseBanner(BaseApplication.prefHelper.token, firstPurchase)
    }

    /**
     * The only call on the order service; it takes no arguments besides the stored token.
     */
    suspend fun getRecentBoughtCount(): Response<OnlyDataMeta<String>> {
        return coRoutineRequestOrder!!.getRecentBoughtCount(BaseApplication.prefHelper.token)
    }

    /**
     * The search, view product, add to cart, purchase and complete registration senders issue the
     * identical tracker request with the fixed platform string Android, so which event is recorded
     * depends only on what the caller puts in the arguments, chiefly productObj.
     */
    suspend fun sendSearchEvent(sessionId: String, deviceData: JsonObject, appVersion: String, productObj: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.postInternalTrackerEvent(BaseApplication.prefHelper.token,
                "Android", sessionId, deviceData, appVersion, productObj)
    }

    /**
     * Sends the session and user ids through the tracking service's getTracker method and returns
     * only a Boolean.
     */
    suspend fun setInternalTracker(sessionID: String, userId: String): Response<OnlyData<Boolean>> {
        return coRoutineTrackingRequest!!.getTracker(BaseApplication.prefHelper.token, sessionID, userId)
    }

    /**
     * Starts an average-session record from the caller's JSON; the response carries a Sessions
     * object.
     */
    suspend fun setAverageSession(jsonObject: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.getAverageSession(BaseApplication.prefHelper.token, jsonObject)
    }

    /**
     * Sends the id separately from the JSON body and gets back only a Boolean, unlike
     * setAverageSession.
     */
    suspend fun setAverageSessionClose(id: String, jsonObject: JsonObject): Response<OnlyData<Boolean>> {
        return coRoutineTrackingRequest!!.getAverageSessionClose(BaseApplication.prefHelper.token, id, jsonObject)
    }

    /**
     * Same request as sendSearchEvent.
     */
    suspend fun sendViewProductEvent(sessionId: String, deviceData: JsonObject, appVersion: String, productObj: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.postInternalTrackerEvent(BaseApplication.prefHelper.token,
                "Android", sessionId, deviceData, appVersion, productObj)
    }

    /**
     * Same request as sendSearchEvent.
     */
    suspend fun sendAddToCartEvent(sessionId: String, deviceData: JsonObject, appVersion: String, productObj: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.postInternalTrackerEvent(BaseApplication.prefHelper.token,
                "Android", sessionId, deviceData, appVersion, productObj)
    }

    /**
     * Same request as sendSearchEvent.
     */
    suspend fun sendPurchaseEvent(sessionId: String, deviceData: JsonObject, appVersion: String, productObj: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.postInternalTrackerEvent(BaseApplication.prefHelper.token,
                "Android", sessionId, deviceData, appVersion, productObj)
    }

    /**
     * Uses named arguments, so the call keeps working if the service declares auth and request in
     * another order.
     */
    suspend fun updateBannerCount(bannerActionRequest: BannerActionRequest): Response<OnlyData<Boolean>> {
        return coRoutineTrackingRequest!!.tapCountOnBanner(
                auth = BaseApplication.prefHelper.token,
                request = bannerActionRequest)
    }

    /**
     * Same request as sendSearchEvent.
     */
    suspend fun sendCompleteRegistrationEvent(sessionId: String, deviceData: JsonObject, appVersion: String, productObj: JsonObject): Response<OnlyData<Sessions>> {
        return coRoutineTrackingRequest!!.postInternalTrackerEvent(BaseApplication.prefHelper.token,
                "Android", sessionId, deviceData, appVersion, productObj)
    }

    /**
     * Requests banners only for the searchbar_promo_text location through the catalog service.
     */
    suspend fun getTotalBanners(): Response<OnlyDataMeta<AllBannerData>> {
        val params = HashMap<String, String>().apply {
            put("filter", "{\"locations\":[\"searchbar_promo_text\"]}")
        }
        return catalogCoRoutineRequest!!.getAllBanners(BaseApplication.prefHelper.token, params)
    }

    /**
     * Posts the caller's newsfeed JSON to the tracking service rather than the general one,
     * returning only a Boolean.
     */
    suspend fun sendNewsFeedData(jsonObject: JsonObject): Response<OnlyData<Boolean>> {
        return coRoutineTrackingRequest!!.sendNewsFeedData(BaseApplication.prefHelper.token, jsonObject)
    }
}
