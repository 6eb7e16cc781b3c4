/*
 * Declares the Retrofit contract for the app's home feed, vouchers, campaigns, missions, search,
 * reviews, banners and session tracking; Retrofit generates the implementation at runtime, and
 * each suspend method becomes one HTTP request. Most methods take the Authorization value as a
 * plain string, and Retrofit places it in the header as given. A few methods take no auth
 * parameter at all. Query options usually arrive as a HashMap whose entries Retrofit appends one
 * by one as query parameters, while @Path arguments are percent-encoded into the relative URL.
 * Every method returns retrofit2.Response, so an HTTP error status comes back as a value the
 * caller must check rather than as a thrown exception.
 */
package com.belvarel.soco.soco.api.services

import com.google.gson.JsonObject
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
import com.belvarel.soco.model.UserPojoNew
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
import com.belvarel.soco.model.pojo.ReshareSocoPojo
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.model.pojo.ZodiacPojo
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
import com.belvarel.soco.ui.masksubscription.model.SkinFilter

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Several methods below share one verb and path. They differ only in the model the body is parsed
 * into, or in whether an auth header is sent, so choosing between them changes parsing, not the
 * request.
 */
interface HomeSoco {


    /**
     * Each entry of data becomes one query parameter, so an empty map requests the bare
     * partner-vouchers path.
     */
    @GET("partner-vouchers")
    suspend fun getPartnerVoucherData(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<PartnerVoucher>>

    /**
     * Valid, expired and used Sociolla vouchers all parse into the same VoucherPojo list model.
     * Only the path suffix selects the set.
     */
    @GET("sociolla-vouchers")
    suspend fun getValidVoucherData(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<VoucherPojo>>

    /**
     * The voucher code is percent-encoded into its path segment, so a slash or space inside a code
     * stays within that segment instead of splitting the path.
     */
    @POST("voucher/{voucher}/apply")
    suspend fun applyVoucherCode(
        @Header("Authorization") auth: String,
        @Path("voucher") voucher: String
    ): Response<VoucherApplyResponse>


    /**
     * Posts with no body; the partner voucher id in the path is the only input besides the token.
     */
    @POST("partner-vouchers/{id}/redeem")
    suspend fun redeemVoucherCode(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<VoucherRedeemResponse>

    /**
     * Returns one partner voucher in the OnlyData wrapper, unlike the list endpoints around it.
     */
    @GET("partner-vouchers/{id}")
    suspend fun getPartnerVoucherHistory(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyData<PartnerVoucher>>

    /**
     * Query handling matches getValidVoucherData; only the expired suffix differs.
     */
    @GET("sociolla-vouchers/expired")
    suspend fun getExpiredVoucherData(
        @Header("Authorization") auth: String,
         @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<VoucherPojo>>

    @GET("sociolla-vouchers/used")
    suspend fun getUsedVoucherData(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<VoucherPojo>>

    /**
     * Redeemed partner vouchers come from the redeems sub-path rather than from a filter on
     * partner-vouchers.
     */
    @GET("partner-vouchers/redeems")
    suspend fun getUsedPartnerVoucher(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<PartnerVoucher>>

    @GET("partners")
    suspend fun getPartnerData(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<Partner>>

    /**
     * Same GET posts request as getEditorialContent, but parsed into BeautyJournelPojo instead of
     * NewsFeedPojo.
     */
    @GET("posts")
    suspend fun getBeautyJournal(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<BeautyJournelPojo>>

    /**
     * voucherCode fills the path while map adds query parameters, so one call can combine a
     * specific code with paging or filters.
     */
    @GET("products/voucher/{voucherCode}")
    suspend fun getProductsFromVoucher(
        @Header("Authorization") auth: String,
        @Path("voucherCode") voucherCode: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>


    /**
     * With no code in the path, the query map alone decides which voucher products come back.
     */
    @GET("products/voucher")
    suspend fun getAllProductsFromVoucher(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>


    /**
     * Same GET newsfeeds request as getNewsFeedFromApi; this method parses the body as a list of
     * NewsFeedPojo.
     */
    @GET("newsfeeds")
    suspend fun getHome(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedPojo>>


    /**
     * Check-in records for one mission id come back as a List inside OnlyDataMeta.
     */
    @GET("mission/{id}/checkins")
    suspend fun getCheckInsData(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyDataMeta<List<DailyCheckInPojo>>>

    /**
     * The tags path is also read by getSkinMaskCategory, getBeautyUser and getBeautyUserCoroutines
     * with other models. The query map decides which tags are returned.
     */
    @GET("tags")
    suspend fun getSkinConcernTag(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<SkinConcernTagPojo>>

    /**
     * Paging uses explicit skip and limit strings in parameter order. For example, skip "0" and
     * limit "10" produce ?skip=0&limit=10.
     */
    @GET("mission-histories/{id}")
    suspend fun getAPrilRamadhanHistory(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String
    ): Response<OnlyDataMeta<List<AprilRamadhanHistoryPojo>>>

    @GET("newsfeeds/recommend-content/user")
    suspend fun getRecommendedContent(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedPojo>>

    /**
     * Same request as getNewsFeedDetail; the single item comes back as one NewsFeedPojo inside
     * OnlyDataMeta.
     */
    @GET("newsfeed/{article_id}")
    suspend fun getDetailArticle(
        @Header("Authorization") auth: String,
        @Path("article_id") articleId: String
    ): Response<OnlyDataMeta<NewsFeedPojo>>


    @GET("glossary/random")
    suspend fun getGlossary(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<Glossary>>

    /**
     * No user id is sent; only the token and the query map accompany the request.
     */
    @GET("user/me/transactions")
    suspend fun getPointHistory(
        @Header("Authorization") auth: String,

        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<PointHistory>>

    /**
     * The ExchangeRequest body is serialized by whatever converter the Retrofit instance for this
     * interface was built with.
     */
    @POST("user/me/points/redeem")
    suspend fun exchangeLoyaltyPoints(
        @Header("Authorization") auth: String,
        @Body request: ExchangeRequest
    ): Response<ExchangePoints>


    @GET("campaigns")
    suspend fun getCampaigns(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<Campaigns>>


    /**
     * Detail for one campaign id, in the single-item OnlyData wrapper.
     */
    @GET("campaigns/{id}")
    suspend fun getCampaignDetails(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyData<Campaigns>>

    /**
     * Join posts no body; the campaign id in the path is the only input besides the token.
     */
    @POST("campaigns/{id}/join")
    suspend fun joinCampaign(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<CampaignJoin>

    /**
     * Same request as getHome, but parsed as a single NewsfeedSemua object. The caller picks the
     * method by the response shape it expects for its query.
     */
    @GET("newsfeeds")
    suspend fun getNewsFeedFromApi(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyData<NewsfeedSemua>>

    @GET("newsfeeds/trending")
    suspend fun getTrendingContent(
        @Header("Authorization") auth: String,
        @Query("filter") filter: String?, @Query("limit") limit: String?
    ): Response<OnlyDataList<NewsFeedPojo>>


    @GET("newsfeeds/related")
    suspend fun getRelatedContent(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedPojo>>

    /**
     * The check-in body is a raw JsonObject, so its fields are not checked at compile time. The
     * reply parses into the recorded DailyCheckInPojo.
     */
    @POST("user/me/checkin")
    suspend fun userMeCheckIn(
        @Header("Authorization") auth: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyData<DailyCheckInPojo>>



    /**
     * Same posts endpoint as getBeautyJournal, parsed as NewsFeedPojo.
     */
    @GET("posts")
    suspend fun getEditorialContent(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedPojo>>


    @GET("newsfeeds/reviews")
    suspend fun getTimeline(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<NewsFeedPojo>>


    /**
     * Issues the same request as getDetailArticle with the same result type.
     */
    @GET("newsfeed/{id}")
    suspend fun getNewsFeedDetail(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyDataMeta<NewsFeedPojo>>


    @GET("newsfeed/{newsfeed_id}/comments")
    suspend fun getComments(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String?,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>>

    /**
     * Identical request to getComments, with the same rule that newsfeedID must not be null.
     */
    @GET("newsfeed/{newsfeed_id}/comments")
    suspend fun getComment(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String?,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>>



    /**
     * Form-encoded reply: user_id, parent_id and content go in the request body as fields. Each
     * replyPojo entry is appended to the URL as a query parameter, and newsfeed_id and comment_id
     * fill the path.
     */
    @FormUrlEncoded
    @POST("newsfeed/{newsfeed_id}/comments/{comment_id}/replies")
    suspend fun replyComment(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @Field("user_id") userID: String,
        @Field("parent_id") parentID: String,
        @Path("comment_id") comment_id: String,
        @Field("content") content: String,
        @QueryMap replyPojo : HashMap<String, String>
    ): Response<OnlyDataMeta<CommentPojo>>


    //POST /user/action/history
    @POST("user/action/history")
    suspend fun updateForFirstPurchaseBanner(
        @Header("Authorization") auth: String,
        @Body firstPurchase: FirstPurchase
    ): Response<OnlyDataMeta<Any>>

    /**
     * Bookmark posts no body; the reply is parsed as BookMarkPojo.
     */
    @POST("newsfeed/{newsfeed_id}/bookmarks")
    suspend fun actionBookmark(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String
    ): Response<OnlyDataMeta<BookMarkPojo>>

    /**
     * The star-projected OnlyData lets callers inspect the wrapper but gives no typed payload.
     */
    @DELETE("newsfeed/{newsfeed_id}")
    suspend fun actionDeleteRequest(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String
    ): Response<OnlyData<*>>

    @FormUrlEncoded
    @POST("newsfeed/{newsfeed_id}/reshares")
    suspend fun reshareNewsfeed(
        @Header("Authorization") auth: String,
        @Field("parent_id") parentID: String,
        @Path("newsfeed_id") newsfeedID: String
    ): Response<OnlyDataMeta<ReshareSocoPojo>>

    /**
     * Four methods post to this same likes path and differ only in the reply model: HelpfullPojo
     * here, NewNewsFeedLikePojo in the next two, and NewPollingFeedLikePojo for polls.
     */
    @POST("newsfeed/{newsfeed_id}/likes")
    suspend fun actionHelpFull(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String
    ): Response<OnlyDataMeta<HelpfullPojo>>

    @POST("newsfeed/{newsfeed_id}/likes")
    suspend fun actionLikeUnlike(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedId: String
    ): Response<OnlyDataMeta<NewNewsFeedLikePojo>>

    /**
     * Identical to actionLikeUnlike; both are suspend functions, so the Async suffix changes
     * nothing about how it is called.
     */
    @POST("newsfeed/{newsfeed_id}/likes")
    suspend fun actionLikeUnlikeAsync(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedId: String
    ): Response<OnlyDataMeta<NewNewsFeedLikePojo>>

    @POST("newsfeed/{newsfeed_id}/likes")
    suspend fun actionPollingLikeUnlike(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedId: String
    ): Response<OnlyDataMeta<NewPollingFeedLikePojo>>

    /**
     * The report type is sent as a form field, and the reply reuses the CommentPojo model.
     */
    @FormUrlEncoded
    @POST("newsfeed/{newsfeed_id}/reports")
    suspend fun actionReport(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @Field("type") type: String
    ): Response<OnlyDataMeta<CommentPojo>>

    /**
     * Same request as getComments, but newsfeedID is non-null here, so Kotlin callers cannot hit
     * the null-path failure.
     */
    @GET("newsfeed/{newsfeed_id}/comments")
    suspend fun getCommentAsync(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CommentPojo>>

    /**
     * The comment body is a JsonObject, and the static Content-Type header labels it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("newsfeed/{newsfeed_id}/comments")
    suspend fun postCommentNew1(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String,
        @Body replyPojo: JsonObject
    ): Response<OnlyDataMeta<CommentPojo>>


    /**
     * The argument named newsfeedId fills the user_id path segment, so the value passed is the id
     * of the user to follow.
     */
    @POST("user/{user_id}/follow")
    suspend fun actionFollow(
        @Header("Authorization") auth: String,
        @Path("user_id") newsfeedId: String
    ): Response<OnlyDataList<FollowPojo>>

    /**
     * Like actionFollow, the newsfeedId argument fills the user_id segment.
     */
    @POST("user/{user_id}/unfollow")
    suspend fun actionUnFollow(
        @Header("Authorization") auth: String,
        @Path("user_id") newsfeedId: String
    ): Response<OnlyDataList<UnfollowPojo>>

    /**
     * Same request and types as actionUnFollow; the two differ only in the letter case of the
     * name.
     */
    @POST("user/{user_id}/unfollow")
    suspend fun actionUnfollow(
        @Header("Authorization") auth: String,
        @Path("user_id") newsfeedId: String,
    ): Response<OnlyDataList<UnfollowPojo>>


    @GET("banners/all")
    suspend fun getAllBanners(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataMeta<AllBannerData>>

    /**
     * Keeps the meta part, typed CodeMessagePojo. getPartnerPromotion calls the same path without
     * an auth parameter and parses ShopPromotion instead.
     */
    @GET("banners")
    suspend fun getBannerSoco(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. qr_code is sent as a form field.
     */
    @FormUrlEncoded
    @POST("/users/qr-auth/login")
    suspend fun qrAuth(
        @Header("Authorization") auth: String,
        @Field("qr_code") content: String
    ): Response<OnlyData<QrData>>



    @GET("rewards")
    suspend fun getRewardsData(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<RewardsClique>>

    /**
     * No auth parameter; only the map's query parameters go with the request.
     */
    @GET("banners")
    suspend fun getPartnerPromotion(
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>

    /**
     * getPopularProductsAsyncSearch and getPopularProductsAsyncSearchVN are identical requests.
     * source travels as a custom header rather than a query parameter.
     */
    @GET("product/ppr?")
    suspend fun getPopularProductsAsyncSearch(
        @Header("Authorization") auth: String,
        @Header("source") source: String, @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("product/ppr?")
    suspend fun getPopularProductsAsyncSearchVN(
        @Header("Authorization") auth: String,
        @Header("source") source: String, @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>


    /**
     * Takes no arguments, so the request carries no query parameters and no auth value from this
     * method.
     */
    @GET("horoscopes/newsfeed")
    suspend fun listZodiacAsync(): Response<OnlyDataListMeta<ZodiacPojo, CodeMessagePojo>>

    @GET("horoscopes/newsfeed/post")
    suspend fun getHomeHoroScope(@Header("Authorization") auth: String):Response<OnlyDataList<NewsFeedPojo>>

    /**
     * No auth parameter; the query map alone shapes the random product list.
     */
    @GET("products/random")
    suspend fun getBeTheFirstToReview(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>


    @GET("products/featured/have-you-tried")
    suspend fun getHaveYouTried(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>


    /**
     * getCuratedSection and getPopularProductsAsync call the same trending path. The former keeps
     * the meta part, the latter parses only a data list.
     */
    @GET("products/featured/trending")
    suspend fun getCuratedSection(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("products/featured/trending")
    suspend fun getPopularProductsAsync(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("products/sociolla/recommendation")
    suspend fun getPopularProductsRecommendationAsync(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Same path as getPopularProductsRecommendationAsync but sends no query parameters and keeps
     * the meta part.
     */
    @GET("products/sociolla/recommendation")
    suspend fun getProductsUllLove(
        @Header("Authorization") auth: String
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * No auth parameter is taken for this featured category request.
     */
    @GET("products/featured/popular-category")
    suspend fun getPopularReviewProducts(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("product/categories")
    suspend fun getPopularCategories(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CategorySocoBrand>>

    //GET /product/categories/{id}/children
    @GET("product/categories/{id}/children")
    suspend fun getPopularCategoriesById(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyDataList<CategorySocoBrand>>

    /**
     * Deprecated, so call sites get a compiler warning. It differs from getPopularCategories only
     * by sending the auth header.
     */
    @Deprecated("not in use")
    @GET("product/categories")
    suspend fun getPopularCategoriesTab(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CategorySocoBrand>>

    @GET("brands")
    suspend fun getPopularBrands(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Brands>>

    /**
     * The count arrives as a String inside OnlyDataMeta, so numeric use needs a conversion first.
     */
    @GET("reviews/count")
    suspend fun getCountScan(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataMeta<String>>

    /**
     * The leading slash resolves from the host root. getExpertReview, getReviewScanFilterNew and
     * getReviewByReviewId hit this same path with the same result type.
     */
    @GET("/reviews")
    suspend fun getReviewData(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>


    /**
     * The global-search path is parsed as UsersSuggestion here, and as ContentsSuggestion,
     * ProductsSuggestion and TextSuggestions in the other methods. Only the query map differs
     * between those calls.
     */
    @GET("global-search")
    suspend fun getSuggestionUsers(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<UsersSuggestion>

    @GET("global-search")
    suspend fun getSuggestionContents(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<ContentsSuggestion>


    @GET("global-search")
    suspend fun getSuggestionProducts(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<ProductsSuggestion>

    /**
     * Trending search terms come back as plain strings.
     */
    @GET("search/trending")
    suspend fun getTrending(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<String>>

    /**
     * The arguments named page and per_page fill the skip and limit keys. For example, page "20",
     * per_page "10" and keyword "x" send ?skip=20&limit=10&keyword=x.
     */
    @GET("search")
    suspend fun searchUserCommentNew(
        @Header("Authorization") auth: String,
        @Query("skip") page: String,
        @Query("limit") per_page: String,
        @Query("keyword") keyword: String
    ): Response<OnlyDataList<UserPojoNew>>

    /**
     * HTTP header names are case-insensitive, so the lowercase authorization matches
     * Authorization. The session and user ids travel as headers, not query parameters.
     */
    @GET("user/me/visit")
    suspend fun getTracker(
        @Header("authorization") token: String,
        @Header("session_id") sessionId: String,
        @Header("user_id") userId: String
    ): Response<OnlyData<Boolean>>

    /**
     * Posts an event into the session named by sessionId in the path; the reply is only a Boolean
     * flag.
     */
    @POST("sessions/me/{sessionId}")
    suspend fun postSessionEvent(
        @Header("authorization") token: String, @Path("sessionId") sessionId: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyData<Boolean>>

    /**
     * deviceData is a JsonObject passed as a header, so Retrofit converts it to a string for the
     * header value. postInternalTrackerEvent sends the same request plus a mobapp-version header.
     */
    @POST("sessions/me")
    suspend fun postEvent(
        @Header("authorization") token: String,
        @Header("soc-platform") android: String,
        @Header("session_id") sessionId: String,
        @Header("device_data") deviceData: JsonObject,
        @Body productObj: JsonObject
    ): Response<OnlyData<Sessions>>

    @POST("sessions/me")
    suspend fun postInternalTrackerEvent(
        @Header("authorization") token: String,
        @Header("soc-platform") android: String,
        @Header("session_id") sessionId: String,
        @Header("device_data") deviceData: JsonObject,
        @Header("mobapp-version") appVersion: String,
        @Body productObj: JsonObject
    ): Response<OnlyData<Sessions>>

    /**
     * Shares sessions/me with postEvent but sends only the body, without the platform, session or
     * device headers.
     */
    @POST("sessions/me")
    suspend fun getAverageSession(
        @Header("authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyData<Sessions>>

    @POST("sessions/me/:{id}")
    suspend fun getAverageSessionClose(
        @Header("authorization") token: String,
        @Path("id") id: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyData<Boolean>>

    @GET("/reviews")
    suspend fun getExpertReview(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>

    /**
     * The id segment is filled from an argument named userID, and the stats come from a v2 path
     * inside OnlyDataMeta.
     */
    @GET("v2/product/review/{id}")
    suspend fun getReviewDetailCorutiens(
        @Header("Authorization") authorization: String,
        @Path("id") userID: String
    ): Response<OnlyDataMeta<ReviewStatsPojo>>

    /**
     * The explicit skip and limit are added before the map entries, so a skip or limit key inside
     * the map would add a second value for that name.
     */
    @GET("product/{id}/reviews")
    suspend fun getReviewScanFilter(
        @Header("Authorization") authorization: String,
        @Path("id") userID: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>

    /**
     * Same paging shape as getReviewScanFilter, but on the root-level /reviews path with no id
     * segment.
     */
    @GET("/reviews")
    suspend fun getReviewScanFilterNew(
        @Header("Authorization") authorization: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>


    /**
     * This overload takes no auth and uses fixed query names on the root-level review-images/all
     * path. The other overload sends auth and a free map to review-images.
     */
    @GET("/review-images/all")
    suspend fun getReviewPhotosAsync(
        @Query("sort[created_at]") sort: String,
        @Query("filter[][review.product_id]") reviewId: String,
        @Query("per_page") page: String, @Query("page") perpage: String
    ): Response<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>

    @GET("review-images")
    suspend fun getReviewPhotosAsync(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>

    @GET("/reviews")
    suspend fun getReviewByReviewId(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>

    @GET("global-search")
    suspend fun getTextSuggestion(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyData<TextSuggestions>>

    /**
     * v3 brand lookup with no auth parameter; the map alone carries the filters.
     */
    @GET("v3/brands/distinct/products")
    suspend fun getBrandsByCategory(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<ManufacturerPojo>>


    @GET("v3/search")
    suspend fun getElasticSearchProducts(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("v3/search/suggestions")
    suspend fun getInitialTabListData(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyData<InitialTabListData>>

    /**
     * Same suggestions path as getInitialTabListData, parsed into SearchedTabListData instead.
     */
    @GET("v3/search/suggestions")
    suspend fun getSearchedTabListData(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyData<SearchedTabListData>>

    @GET("search-history-keywords")
    suspend fun getRecentlySearchedKeywords(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<SearchKeyword>>

    /**
     * Deletes one saved keyword by id and returns the removed SearchKeyword in OnlyData.
     */
    @DELETE("search-history-keywords/{id}")
    suspend fun removeKeyword(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<OnlyData<SearchKeyword>>

    /**
     * Clear-all takes no id or query and parses the reply as a keyword list.
     */
    @DELETE("search-history-keywords-clear")
    suspend fun clearSearchHistory(
        @Header("Authorization") authorization: String
    ): Response<OnlyDataList<SearchKeyword>>

    /**
     * The product count comes back as an Int inside OnlyData.
     */
    @GET("v3/search/count")
    suspend fun fetchProductCount(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyData<Int>>

    /**
     * Mirrors actionBookmark for products, but uses the OnlyData wrapper instead of OnlyDataMeta.
     */
    @POST("product/{productId}/bookmarks")
    suspend fun bookmarkProduct(
        @Header("Authorization") auth: String,
        @Path("productId") productId: String
    ): Response<OnlyData<BookMarkPojo>>

    /**
     * Records a search click through a typed SearchHistoryPost body; the reply is parsed as
     * OnlySuccess.
     */
    @POST("search-history-clicks")
    suspend fun saveSearchedData(
        @Header("Authorization") authorization: String,
        @Body body: SearchHistoryPost
    ): Response<OnlySuccess>

    /**
     * Leading slash and no auth; type is the only query parameter.
     */
    @GET("/offline-store/store-cms/cover")
    suspend fun getRecommendedCategory(
        @Query("type") type: String
    ): Response<OnlyDataListMeta<RecommendationCategoryPojo, CodeMessagePojo>>


    /**
     * Marks a banner seen with an empty POST. The payload is typed Any, so nothing typed is read
     * back.
     */
    @POST("banners/{id}/seen")
    suspend fun markBannerSeenOnApi(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyDataMeta<Any>>

    /**
     * Shares user/me/actions with sendNewsFeedData. This method sends a typed BannerActionRequest,
     * while that one sends a raw JsonObject.
     */
    @POST("user/me/actions")
    suspend fun tapCountOnBanner(
        @Header("Authorization") auth: String,
        @Body request: BannerActionRequest
    ): Response<OnlyData<Boolean>>


    /**
     * Reads the tags path without auth and parses the entries as SkinFilter.
     */
    @GET("tags")
    suspend fun getSkinMaskCategory(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<SkinFilter>>

    @GET("products/beauty-profile")
    suspend fun getCategoryData(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Hiding vouchers is a POST whose DeleteVoucherPost body carries the selection.
     */
    @POST("vouchers/hide")
    suspend fun deleteExpiredVouchers(
        @Header("Authorization") auth: String,
        @Body request: DeleteVoucherPost
    ): Response<OnlySuccess>

    @GET("missions")
    suspend fun getMissionData(
        @Header("Authorization") auth: String
    ): Response<OnlyData<GreatMissionData>>

    /**
     * Same request as getMissionData plus query parameters; with an empty map the two send
     * identical requests.
     */
    @GET("missions")
    suspend fun getMissionDataWithFilter(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyData<GreatMissionData>>

    @GET("mission-extra/{id}")
    suspend fun getGreatMissionPointsData(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyData<GreatMissionPointsPojo>>


    @GET("products/trending/weekly")
    suspend fun getMostReviewed(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * Paging here puts limit before skip. For example, perPage "10" and skip "0" yield
     * ?limit=10&skip=0.
     */
    @GET("newsfeed/{newsfeed_id}/likes")
    suspend fun getTimelineUserLikes(
        @Header("Authorization") auth: String,
        @Path("newsfeed_id") newsfeedID: String, @Query("limit") perPage: String,
        @Query("skip") skip: String
    ): Response<OnlyDataMeta<List<IsLikePojo>>>

    /**
     * reward_type must be a non-null String, and the body parses straight into UserRewards with no
     * data wrapper.
     */
    @GET("user/rewards")
    suspend fun getRewardPoints(
        @Header("Authorization") auth: String, @Query("reward_type") query: String
    ): Response<UserRewards>


    /**
     * Paging is fixed in the path as skip=1 and limit=5, so callers cannot change it through this
     * method.
     */
    @GET("user/me/recommended-user?skip=1&limit=5")
    suspend fun getRecommendedUser(
        @Header("Authorization") auth: String
    ): Response<OnlyDataList<UserPojo>>

    /**
     * setCoachMarkVisited and hitCloseBannerAPi both PUT to users/{user_id}. Only the body type
     * decides which user fields are sent.
     */
    @PUT("users/{user_id}")
    suspend fun setCoachMarkVisited(
        @Header("Authorization") auth: String,  @Path("user_id") userId: String,
        @Body coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): Response<OnlyData<CoachMarkFlagDataModel>>

    @PUT("users/{user_id}")
    suspend fun hitCloseBannerAPi(
        @Header("Authorization") auth: String,
        @Path("user_id") userId:String,
        @Body closeBeautyProfileBannerRequest: CloseBeautyProfileBannerRequest
    ): Response<OnlyData<ShowBannerPojo>>

    @GET("user/{user_id}/reminder-banner")
    suspend fun showBeautyProfileBannerAPi(
        @Header("Authorization") auth: String,
        @Path("user_id") userId:String
    ): Response<OnlyData<ShowBannerPojo>>

    /**
     * The leading slash resolves this path from the host root rather than from under the base URL
     * path.
     */
    @GET("/user/me/beauty-profile")
    suspend fun getUserBeautyProfile(
        @Header("Authorization") auth: String
    ): Response<OnlyDataList<BeautyUserProfilePojo>>

    @POST("user/me/actions")
    suspend fun sendNewsFeedData(
        @Header("Authorization") auth: String,
        @Body jsonObject: JsonObject
    ): Response<OnlyData<Boolean>>


    @POST("mission/{id}/assgin")
    suspend fun tapDiSiniPlayApi(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Response<OnlyDataMeta<AprilRamadhanHistoryPojo>>


    /**
     * Takes only the token; the count comes back as a String inside OnlyDataMeta.
     */
    @GET("recently-boughts/count")
    suspend fun getRecentBoughtCount(
        @Header("Authorization") auth: String,
    ): Response<OnlyDataMeta<String>>

    @GET("tags")
    suspend fun getBeautyUser(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>

    @GET("products")
    suspend fun getYouMightLove(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Identical request and result type to getBeautyUser.
     */
    @GET("tags")
    suspend fun getBeautyUserCoroutines(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>

    @GET("v3/product-views")
    suspend fun getRecentProducts(
        @Header("Authorization") authorization: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * The argument named userId fills the banner id segment, and the single banner is parsed as
     * ShopPromotion.
     */
    @GET("banners/{id}")
    suspend fun getPartnerDetailPromotionDataResponse(
        @Header("Authorization") auth: String,
        @Path("id") userId: String
    ): Response<OnlyDataMeta<ShopPromotion>>

}
