/*
 * Wraps the UserSoco Retrofit service for user calls: profile lookup, follow lists, password
 * change, beauty data, notifications, badges, news feeds, expert lists and voucher detail. Each
 * suspend method reads the session token from BaseApplication.prefHelper, and sometimes the stored
 * user id or country flag. It builds any query map or JSON filter and returns the raw Retrofit
 * Response untouched, so callers check the status and body themselves. Three service instances are
 * made once, when the object is first touched, and shared by every call. Apart from the network
 * calls, only userMe writes outside state, copying coachmark data into TempData.
 */
package com.belvarel.soco.soco.api.request

import com.google.gson.Gson
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.BeautyProfileReqPojo
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.BlockUserRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CountryData
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.NotificationCountData
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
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
import com.belvarel.soco.model.pojo.UserProfileReqest
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.soco.api.services.UserSoco
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.utils.TempData
import retrofit2.Response

object UserSocoRequest {

    /**
     * Service behind nearly every method. The three fields are nullable and each use unwraps them
     * with !!, so a null from RestClient surfaces as a NullPointerException at the first call, not
     * at object creation.
     */
    private var coRoutineRequest: UserSoco? = RestClient.createServiceData(UserSoco::class.java)
    /**
     * Used only by getBenefitVoucherDetail.
     */
    private var promoEndPoint: UserSoco? = RestClient.createServiceForPromo(UserSoco::class.java)
    /**
     * Used only by userMe and its userData alias.
     */
    private var coRoutineAccountRequest: UserSoco? =
        RestClient.createServiceForAccounts(UserSoco::class.java)

    /**
     * Always sends a single "filter" query entry, and the branch picks who it selects. A null or
     * empty username selects the signed-in user by the stored my_sql_id. Any other name is matched
     * through a Gson-serialised UserProfileReqest.
     */
    suspend fun getUserProfile(username: String?): Response<OnlyDataMeta<UserPojoNew>> {
        val map = hashMapOf<String, String?>()
        val userProfileRequest = UserProfileReqest()
        if (username.isNullOrEmpty()) {
            // Hand-built JSON. A stored id of 42 gives {"my_sql_id":"42"}.
            map["filter"] = "{\"my_sql_id\":\"" + BaseApplication.prefHelper.getString("my_sql_id") + "\"}"
        } else {
            userProfileRequest.user_name = username
            val filter = Gson().toJson(userProfileRequest)
            map["filter"] = filter
        }
        return coRoutineRequest!!.getUserProfileNew(BaseApplication.prefHelper.token, map)
    }

    /**
     * userName must be non-null or the !! throws before any request is sent.
     */
    suspend fun getUserContentCount(userName: String?): Response<OnlyDataMeta<List<ArticleContentPojo>>> {
        return coRoutineRequest!!.getContentCount(BaseApplication.prefHelper.token, userName!!)
    }

    /**
     * All four arguments must be non-null; empty strings are passed through as given.
     * getUserFollower below has the same contract.
     */
    suspend fun getUserFollowing(
        userid: String?, keyword: String?, page: String?, count: String?
    ): Response<OnlyDataMeta<List<UserPojoNew>>> {
        return coRoutineRequest!!.getFollowing(
            BaseApplication.prefHelper.token, userid!!, keyword!!, page!!, count!!
        )
    }

    suspend fun getUserFollower(
        userid: String?, keyword: String?, page: String?, count: String?
    ): Response<OnlyDataMeta<List<UserPojoNew>>> {
        return coRoutineRequest!!.getFollower(
            BaseApplication.prefHelper.token, userid!!, keyword!!, page!!, count!!
        )
    }

    /**
     * Needs a non-null stored newUserId as well as the three passwords. The values go to the
     * server as given, with no local check that the new and confirm passwords match.
     */
    suspend fun resetPassword(
        oldPassword: String?, newPassword: String?, confirmPassword: String?
    ): Response<OnlyDataMeta<CodeMessagePojo>> {
        return coRoutineRequest!!.updatePassword(
            BaseApplication.prefHelper.token,
            oldPassword!!,
            newPassword!!,
            confirmPassword!!,
            BaseApplication.prefHelper.newUserId!!
        )
    }

    /**
     * Filters on the stored newUserId and asks only for the "beauty" fields. beautyInterest below
     * builds the same filter but asks for "interest" and calls a different service method.
     */
    suspend fun beautyProfile(): Response<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>> {
        val beautyProfileRequest = BeautyProfileReqPojo()
        beautyProfileRequest._id = BaseApplication.prefHelper.newUserId
        val map = hashMapOf<String, String>()
        val filter = Gson().toJson(beautyProfileRequest)
        map["filter"] = filter.toString()
        map["fields"] = "beauty"
        return coRoutineRequest!!.getBeautyProfile(BaseApplication.prefHelper.token, map)
    }

    suspend fun beautyInterest(): Response<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>> {
        val beautyProfileRequest = BeautyProfileReqPojo()
        beautyProfileRequest._id = BaseApplication.prefHelper.newUserId
        val map = hashMapOf<String, String>()
        val filter = Gson().toJson(beautyProfileRequest)
        map["filter"] = filter
        map["fields"] = "interest"
        return coRoutineRequest!!.getBeautyInterest(BaseApplication.prefHelper.token, map)
    }

    /**
     * Sends only the token to the service's resetCounterNotif.
     */
    suspend fun unreadNotif(): Response<OnlyDataMeta<String>> {
        return coRoutineRequest!!.resetCounterNotif(BaseApplication.prefHelper.token)
    }

    /**
     * Pairs the reward id with the stored newUserId, which must be non-null.
     */
    suspend fun popUpShown(rewardId: String): Response<OnlyData<String>> {
        return coRoutineRequest!!.popUpShown(BaseApplication.prefHelper.token, BaseApplication.prefHelper.newUserId!!, rewardId)
    }

    /**
     * unblockUser below takes the same request type and differs only in the service method called.
     */
    suspend fun blockUser(blockUserRequest: BlockUserRequest): Response<OnlyDataMeta<Boolean>> {
        return coRoutineRequest!!.blockUser(BaseApplication.prefHelper.token, blockUserRequest)
    }

    suspend fun unblockUser(blockUserRequest: BlockUserRequest): Response<OnlyDataMeta<Boolean>> {
        return coRoutineRequest!!.unblockUser(BaseApplication.prefHelper.token, blockUserRequest)
    }

    suspend fun deleteUser(userId: String): Response<OnlyDataMeta<Boolean>> {
        return coRoutineRequest!!.deleteUser(BaseApplication.prefHelper.token, userId)
    }

    suspend fun sendUserReport(
        userId: String, typeReport: String, other: String
    ): Response<OnlyDataMeta<Boolean>> {
        return coRoutineRequest!!.sendUserReport(
            BaseApplication.prefHelper.token, userId, typeReport, other
        )
    }

    suspend fun updateBeautyAsyncScreen(beautyJournalRequest: BeautyProfileRequest): Response<OnlyDataMeta<Boolean>> {
        return coRoutineRequest!!.updateBeautyAsyncScreen(
            BaseApplication.prefHelper.token, beautyJournalRequest
        )
    }

    /**
     * updateEditProfile below has the same inputs but calls a different service method. Both need
     * a non-null stored newUserId.
     */
    suspend fun updateProfile(requestData: RegisterUserData): Response<OnlyDataMeta<UserPojoNew>> {
        return coRoutineRequest!!.updateProfile(
            BaseApplication.prefHelper.token, BaseApplication.prefHelper.newUserId!!, requestData
        )
    }

    suspend fun updateEditProfile(requestData: RegisterUserData): Response<OnlyDataMeta<UserPojoNew>> {
        return coRoutineRequest!!.updateEditProfile(
            BaseApplication.prefHelper.token, BaseApplication.prefHelper.newUserId!!, requestData
        )
    }

    /**
     * The country name comes from the stored flag alone: true gives "Vietnam", anything else
     * "Indonesia". This call sends no token.
     */
    suspend fun getCountryName(): Response<OnlyDataList<CountryData>> {
        val countryName: String = if (BaseApplication.prefHelper.isCountryVN)
            "Vietnam"
        else
            "Indonesia"
        return coRoutineRequest!!.getCountryName(countryName)
    }

    /**
     * Sort and page size are fixed here: "-created_at" and 10 per page. The caller supplies only a
     * non-null page.
     */
    suspend fun getNotification(page: String?): Response<OnlyDataMeta<List<NotificationPojo>>> {
        val tokenUser = BaseApplication.prefHelper.token
        return coRoutineRequest!!.getNotificationList(tokenUser, "-created_at", page!!, "10")
    }

    /**
     * The caller's map carries the section filters and goes to the service unchanged, with the
     * same fixed sort and page size as getNotification.
     */
    suspend fun getNotificationsAll(
        map: HashMap<String, String>, page: String?
    ): Response<OnlyDataMeta<List<NotificationPojo>>> {
        val tokenUser = BaseApplication.prefHelper.token
        return coRoutineRequest!!.getNotificationsBySections(tokenUser, map, "-created_at", page!!, "10")
    }

    suspend fun seenAllNotification(): Response<OnlyDataMeta<String>> {
        val token = BaseApplication.prefHelper.token
        return coRoutineRequest!!.seenAllNotification(token)
    }

    /**
     * The map is forwarded unchanged to select which notification types are marked seen.
     */
    suspend fun seenAllNotificationByType(map: HashMap<String, String>): Response<OnlyDataMeta<String>> {
        val token = BaseApplication.prefHelper.token
        return coRoutineRequest!!.seenAllNotificationByType(token, map)
    }

    /**
     * The map is forwarded unchanged to scope which unread notifications are counted.
     */
    suspend fun getAllUnreadNotifCount(map: HashMap<String, String>): Response<OnlyDataMeta<NotificationCountData>> {
        val token = BaseApplication.prefHelper.token
        return coRoutineRequest!!.getAllNotificationsUnreadCount(token, map)
    }

    /**
     * userid must be non-null. The map of paging and filter options is forwarded as is.
     * getUserNewsFeed below differs only in the service method.
     */
    suspend fun getExpertUserNewsFeed(
        userid: String?, map: HashMap<String, String>
    ): Response<OnlyDataMeta<List<NewsFeedPojo>>> {
        val token = BaseApplication.prefHelper.token
        return coRoutineRequest!!.getNewsFeedExpertUser(token, userid!!, map)
    }

    suspend fun getUserNewsFeed(
        userid: String?, map: HashMap<String, String>
    ): Response<OnlyDataMeta<List<NewsFeedPojo>>> {
        val token = BaseApplication.prefHelper.token
        return coRoutineRequest!!.getNewsFeedUser(token, userid!!, map)
    }

    suspend fun getExpertFeaturedFilterData(): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
        return coRoutineRequest!!.getExpertFeaturedFilterData(BaseApplication.prefHelper.token)
    }

    /**
     * The map is forwarded unchanged. The featured filter call above takes no map.
     */
    suspend fun getExpertUserProfileData(map: HashMap<String, String>): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
        return coRoutineRequest!!.getMeetOurExpertUserData(BaseApplication.prefHelper.token, map)
    }

    suspend fun getExpertFeaturedUserData(map: HashMap<String, String>): Response<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
        return coRoutineRequest!!.getExpertFeaturedUserData(BaseApplication.prefHelper.token, map)
    }

    suspend fun getNotificationPreferenceData(): Response<OnlyDataMeta<NotificationPreferencePojo>> =
        coRoutineRequest!!.getNotificationPreferenceData(
            BaseApplication.prefHelper.token
        )

    suspend fun updateNotificationPreference(updateNotificationData: UpdateNotificationList): Response<OnlyDataMeta<NotificationPreferencePojo>> {
        return coRoutineRequest!!.updateNotificationPreference(
            BaseApplication.prefHelper.token,
            updateNotificationData
        )
    }

    suspend fun getBadgesList(): Response<OnlyDataMeta<ArrayList<BadgesItemList>>> {
        return coRoutineRequest!!.getBadgesList(BaseApplication.prefHelper.token)
    }

    /**
     * The caller's filter map is sent as is with the token.
     */
    suspend fun getFeaturedCollection(filter: HashMap<String, String>): Response<OnlyDataList<CollectionData>> {
        return coRoutineRequest!!.getFeaturedCollection(BaseApplication.prefHelper.token, filter)
    }

    /**
     * The user id and query map go to the service unchanged.
     */
    suspend fun getOtherUserBadgesList(
        userId: String, queryParam: HashMap<String, String>
    ): Response<OnlyDataMeta<ArrayList<BadgesItemList>>> {
        return coRoutineRequest!!.getOtherUserBadgesList(
            BaseApplication.prefHelper.token,
            userId, queryParam
        )
    }

    suspend fun getLevelChangeInfo(): Response<OnlyDataList<LevelChangeModel>> {
        return coRoutineRequest!!.getLevelChangeInfo(BaseApplication.prefHelper.token)
    }

    /**
     * The only call made through the promo service.
     */
    suspend fun getBenefitVoucherDetail(slug: String): Response<OnlyData<List<VoucherPojoData>>> {
        return promoEndPoint!!.getBenefitVoucherDetail(BaseApplication.prefHelper.token, slug)
    }

    /**
     * Fetches the account through the accounts service, then caches its coachmark list in
     * TempData. The Response is returned whether or not that caching step succeeds.
     */
    suspend fun userMe(): Response<OnlyDataMeta<UserPojoNew>> {
        val token = BaseApplication.prefHelper.token
        val responseUserMe = coRoutineAccountRequest!!.getUserMe(token)
        try {
            // Retrofit gives a null body for error responses, so the safe-call chain yields null
            // and TempData is cleared.
            val coachmarkVisited = responseUserMe.body()?.data?.coachmark_visited
            // A body with coachmark_visited ["a","b"] stores a new two-element list. A null or
            // empty list stores null, so TempData never holds an empty list.
            TempData.coachmark_visited = if (coachmarkVisited.isNullOrEmpty()) {
                null
            } else {
                // Copies into a new ArrayList, so later changes to TempData do not alter the list
                // held by the response body.
                ArrayList(coachmarkVisited)
            }
        } catch (e: Exception) {
            // Caching the visited coachmarks must not fail the request
        }

        return responseUserMe
    }

    // Names the user repository calls; each hands on to the request above.
    suspend fun userProfile() = beautyProfile()

    suspend fun userProfileByName(username: String?) = getUserProfile(username)

    /**
     * Goes to the expert feed. loadUserPostAsync below goes to the regular feed with the same
     * arguments.
     */
    suspend fun loadExpertUserPostAsync(userId: String, options: HashMap<String, String>) =
        getExpertUserNewsFeed(userId, options)

    suspend fun loadUserPostAsync(userId: String, options: HashMap<String, String>) =
        getUserNewsFeed(userId, options)

    /**
     * The user id is passed in as the userName argument of getUserContentCount.
     */
    suspend fun loadPosStatisticAsync(userId: String) = getUserContentCount(userId)

    /**
     * Goes through userMe, so it also refreshes TempData.coachmark_visited.
     */
    suspend fun userData() = userMe()

    suspend fun showBadgesData() = getBadgesList()

    suspend fun showOtherUserBadgesData(userId: String, options: HashMap<String, String>) =
        getOtherUserBadgesList(userId, options)

    /**
     * Marks the reward pop-up as shown for the stored user id.
     */
    suspend fun updatePopUp(rewardId: String) = popUpShown(rewardId)

}
