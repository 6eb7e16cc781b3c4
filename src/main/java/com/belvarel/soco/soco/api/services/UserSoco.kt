/*
 * Declares the account, profile, follow, expert, notification, news feed and collection HTTP
 * calls, all relative to the Retrofit base URL and all suspend functions returning Response. Error
 * statuses are read from that Response rather than caught, while network failures still throw.
 * Most calls take a nullable Authorization token, and Retrofit leaves a null header out of the
 * request entirely. Several pairs hit the same path with identical or different result types, so
 * the caller picks how the JSON body is decoded by picking the method. Query maps, path values and
 * bodies all come from callers; the interface holds no state.
 */
package com.belvarel.soco.soco.api.services

import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.BlockUserRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CountryData
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.NotificationCountData
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.model.pojo.NotificationPreferencePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.UpdateNotificationList
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.benefit.model.LevelChangeModel

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserSoco {

    @GET("user/me")
    suspend fun getUserMe(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataMeta<UserPojoNew>>


    @GET("user/me/badges")
    suspend fun getBadgesList(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataMeta<ArrayList<BadgesItemList>>>


    /**
     * The slug fills the segment after vouchers, and the body decodes as a list of vouchers even
     * though the route names a single slug.
     */
    @GET("user/me/vouchers/{slug}")
    suspend fun getBenefitVoucherDetail(
        @Header("Authorization") auth: String?,
        @Path("slug") slug: String?
    ): Response<OnlyData<List<VoucherPojoData>>>

    @GET("user/me/rewards/level")
    suspend fun getLevelChangeInfo(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataList<LevelChangeModel>>

    /**
     * Posts with no request body; both path values are substituted into the route, and only a
     * String comes back in data.
     */
    @POST("user/{userId}/rewards/{rewardId}/popup")
    suspend fun popUpShown(
        @Header("Authorization") auth: String?,
        @Path("userId") userId: String?,
        @Path("rewardId") rewardId: String?,
    ): Response<OnlyData<String>>

    /**
     * Unlike getBadgesList, which reads the signed-in user, this call targets another user through
     * the path and forwards extra query entries.
     */
    @GET("user/{user_id}/rewards")
    suspend fun getOtherUserBadgesList(
        @Header("Authorization") auth: String?,
        @Path("user_id") userId: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<ArrayList<BadgesItemList>>>

    /**
     * Sends BeautyProfileRequest as the JSON body; updateBeautyAsyncScreen issues exactly the same
     * request and decodes the same Boolean result.
     */
    @POST("user/me/tags")
    @Headers("Content-Type: application/json")
    suspend fun updateBeautyAsync(
        @Header("Authorization") auth: String?,
        @Body beauty: BeautyProfileRequest?
    ): Response<OnlyDataMeta<Boolean>>

    @POST("user/me/tags")
    @Headers("Content-Type: application/json")
    suspend fun updateBeautyAsyncScreen(
        @Header("Authorization") auth: String?,
        @Body beauty: BeautyProfileRequest?
    ): Response<OnlyDataMeta<Boolean>>

    /**
     * Same request as updateProfile: a PUT of RegisterUserData as the body to the users path of
     * the given id, returning the updated user shape.
     */
    @PUT("users/{user_id}")
    suspend fun updateEditProfile(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @Body requestData: RegisterUserData?
    ): Response<OnlyDataMeta<UserPojoNew>>

    @PUT("users/{user_id}")
    suspend fun updateProfile(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @Body requestData: RegisterUserData?
    ): Response<OnlyDataMeta<UserPojoNew>>

    /**
     * Form-encoded, and the Kotlin names differ from the wire names: old_password is sent as
     * current_password and new_password_confirmation as new_password_confirm. A null argument
     * leaves its field out of the form.
     */
    @FormUrlEncoded
    @POST("auth/change-password")
    suspend fun updatePassword(
        @Header("Authorization") auth: String?,
        @Field("current_password") old_password: String?,
        @Field("new_password") new_password: String?,
        @Field("new_password_confirm") new_password_confirmation: String?,
        @Field("id") id: String?
    ): Response<OnlyDataMeta<CodeMessagePojo>>

    /**
     * Identical request and result type to getExpertFeaturedUserData; the query map alone varies
     * what is listed.
     */
    @GET("expert-users")
    suspend fun getMeetOurExpertUserData(
        @Header("Authorization") auth: String?,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>>

    /**
     * The argument named sort is sent as the name query parameter; a null value sends no parameter
     * at all.
     */
    @GET("countries")
    suspend fun getCountryName(@Query("name") sort: String?): Response<OnlyDataList<CountryData>>

    /**
     * The page argument goes out as skip and per_page as limit, so "20" and "10" give
     * ?skip=20&limit=10; any null argument drops its parameter.
     */
    @GET("user/{user_id}/follower")
    suspend fun getFollower(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @Query("filter") q: String?,
        @Query("skip") page: String?,
        @Query("limit") per_page: String?
    ): Response<OnlyDataMeta<List<UserPojoNew>>>

    /**
     * Same query shape as getFollower, but reads the followee path for the given user.
     */
    @GET("user/{user_id}/followee")
    suspend fun getFollowing(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @Query("filter") q: String?,
        @Query("skip") page: String?,
        @Query("limit") per_page: String?
    ): Response<OnlyDataMeta<List<UserPojoNew>>>

    /**
     * Takes no filters; the roles route returns data in the same user list shape as the expert
     * listings.
     */
    @GET("expert-users/roles")
    suspend fun getExpertFeaturedFilterData(
        @Header("Authorization") auth: String?,
    ): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>>

    @GET("expert-users")
    suspend fun getExpertFeaturedUserData(
        @Header("Authorization") auth: String?,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>>

    /**
     * Form-encoded report: userId is sent as the _id field, and a null others value drops that
     * field from the form.
     */
    @FormUrlEncoded
    @POST("users/report")
    suspend fun sendUserReport(
        @Header("Authorization") auth: String?,
        @Field("_id") userId: String?,
        @Field("type") typeReport: String?,
        @Field("others") other: String?
    ): Response<OnlyDataMeta<Boolean>>

    /**
     * Sends DELETE with no body to the status path of the given user; the result is only a
     * Boolean.
     */
    @DELETE("user/{id}/status")
    suspend fun deleteUser(
        @Header("Authorization") auth: String?,
        @Path("id") id: String?
    ): Response<OnlyDataMeta<Boolean>>

    @POST("users/block")
    suspend fun blockUser(
        @Header("Authorization") auth: String?,
        @Body blockUserRequest: BlockUserRequest
    ): Response<OnlyDataMeta<Boolean>>


    /**
     * Uses the generic HTTP annotation because Retrofit's DELETE annotation does not allow a
     * request body, and this call must carry the same BlockUserRequest JSON that blockUser posts.
     */
    @HTTP(method = "DELETE", path = "users/block", hasBody = true)
    suspend fun unblockUser(
        @Header("Authorization") auth: String?,
        @Body blockUserRequest: BlockUserRequest
    ): Response<OnlyDataMeta<Boolean>>

    /**
     * Same request and result as getBeautyProfile against the users path; the query map decides
     * which users are returned.
     */
    @GET("users")
    suspend fun getBeautyInterest(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>>

    @GET("users")
    suspend fun getBeautyProfile(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>>

    @GET("newsfeeds/user/{user_id}/countAll")
    suspend fun getContentCount(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?
    ): Response<OnlyDataMeta<List<ArticleContentPojo>>>

    @GET("users/me/notifications")
    suspend fun getNotificationList(
        @Header("Authorization") auth: String?,
        @Query("sort") sortId: String?,
        @Query("skip") page: String?,
        @Query("limit") per_page: String?
    ): Response<OnlyDataMeta<List<NotificationPojo>>>


    /**
     * Adds the caller's map entries alongside the fixed sort, skip and limit parameters, so a key
     * also present in the map is sent twice.
     */
    @GET("users/me/notifications")
    suspend fun getNotificationsBySections(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Query("sort") sortId: String?,
        @Query("skip") page: String?,
        @Query("limit") per_page: String?
    ): Response<OnlyDataMeta<List<NotificationPojo>>>


    @POST("users/me/notifications/seen")
    suspend fun seenAllNotification(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataMeta<String>>


    /**
     * Same GET path as resetCounterNotif, but with query entries and data decoded as
     * NotificationCountData instead of a String.
     */
    @GET("users/me/notifications/unread/count")
    suspend fun getAllNotificationsUnreadCount(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<NotificationCountData>>


    @GET("users/me/notifications/unread/count")
    suspend fun resetCounterNotif(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataMeta<String>>


    /**
     * Same POST path as seenAllNotification; the map entries are added as query parameters to
     * narrow which notifications are marked.
     */
    @POST("users/me/notifications/seen")
    suspend fun seenAllNotificationByType(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<String>>


    @GET("newsfeeds/user/{user_id}")
    suspend fun getNewsFeedUser(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<NewsFeedPojo>>>

    /**
     * Same path and query as getNewsFeedUser; choosing this method decodes each data element as
     * PollingPojo instead of NewsFeedPojo.
     */
    @GET("newsfeeds/user/{user_id}")
    suspend fun getNewsFeedUserPolling(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<PollingPojo>>>


    @GET("newsfeeds/user-reviews/{user_id}")
    suspend fun getNewsFeedExpertUser(
        @Header("Authorization") auth: String?,
        @Path("user_id") user_id: String?,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<NewsFeedPojo>>>

    /**
     * Sends the nullable preference list as the PUT body; the result decodes into the same type
     * getNotificationPreferenceData returns.
     */
    @PUT("users/me/notification-preferences")
    suspend fun updateNotificationPreference(
        @Header("Authorization") auth: String?,
        @Body requestData: UpdateNotificationList?
    ): Response<OnlyDataMeta<NotificationPreferencePojo>>

    @GET("users/me/notification-preferences")
    suspend fun getNotificationPreferenceData(
        @Header("Authorization") auth: String?
    ): Response<OnlyDataMeta<NotificationPreferencePojo>>

    @GET("collections")
    suspend fun getFeaturedCollection(
        @Header("Authorization") auth: String?,
        @QueryMap filterMap: HashMap<String, String>?
    ): Response<OnlyDataList<CollectionData>>

    /**
     * Unlike the other query maps here, the values are typed nullable; each entry becomes one
     * query parameter on the profile path.
     */
    @GET("profile")
    suspend fun getUserProfileNew(
        @Header("Authorization") auth: String?,
        @QueryMap queryMap: HashMap<String, String?>
    ): Response<OnlyDataMeta<UserPojoNew>>


}
