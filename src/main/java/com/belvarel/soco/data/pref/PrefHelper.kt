/*
 * Keeps app and session state in the private "pref_basic" SharedPreferences file: login details,
 * guest-cart state, the chosen country, a cached banner JSON and many one-shot UI flags.
 * Constructing an instance stores the file and a single editor in companion fields that all
 * instances share, so every instance reads and writes one store through one editor, and one must
 * be built before any method runs. A login goes through createLoginSession, which clears guest
 * state first, and updateSessionData. Readers rebuild a map through getUserDetails on each call.
 * logoutUser removes every key except a fixed device-level set, clears a second preference file,
 * reports the logout to the tracking helpers, signs out of Branch and the Facebook login SDK, and
 * restarts the app at SocoActivity.
 */
package com.belvarel.soco.data.pref

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.services.NotificationService
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity

import io.branch.referral.Branch

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 * @PURPOSE : PrefHelper will be used to manage preferences
 * @USAGE : Store & retrive data from preferences
 * */
class PrefHelper(private val _context: Context) {

    /**
     * Builds a new map from the store on every call, so no session value is cached and each public
     * getter sees the latest write. Keys that are missing give the defaults listed below, so
     * callers must expect null for most fields.
     */
    private fun getUserDetails(): HashMap<String, String?> {
        // return user from session as HashMap
        val user = HashMap<String, String?>()

        user[KEY_NAME] = pref!!.getString(KEY_NAME, null)

        user[KEY_USERNAME] = pref!!.getString(KEY_USERNAME, null)

        user[KEY_UID] = pref!!.getString(KEY_UID, null)

        // Token and email default to "" rather than null, which lets getToken and
        // getTokenWithoutBearer use !! without throwing when no session is stored.
        user[KEY_TOKEN] = pref!!.getString(KEY_TOKEN, "")

        user[KEY_AVATAR] = pref!!.getString(KEY_AVATAR, null)

        user[KEY_NEW_USERID] = pref!!.getString(KEY_NEW_USERID, null)

        user[REGISTER_TOKEN] = pref!!.getString(REGISTER_TOKEN, null)

        user[EMAIL] = pref!!.getString(EMAIL, "")

        return user
    }

    /**
     * Writes through the shared companion editor and applies asynchronously. This key is not on
     * logoutUser's keep list, so logoutUser reads it with the getter beforehand and writes it back
     * with this setter afterwards.
     */
    fun coachMarkChatPDP(status: Boolean) {
        editor?.putBoolean("coach_mark_chat_pdp", status)
        editor?.apply()
    }

    /**
     * Reads false until the setter stores true.
     */
    fun coachMarkChatPDP(): Boolean {
        return pref!!.getBoolean("coach_mark_chat_pdp", false)
    }

    /**
     * This pair, like both review-filter pairs below, reads false when unset. logoutUser erases
     * the key because it is not on the keep list.
     */
    fun coachMarkShippingStorePickup(status: Boolean) {
        editor?.putBoolean(COACH_MARK_SHOWN_SHIPPING_PICKUP_STORE, status)
        editor?.apply()
    }

    fun coachMarkShippingStorePickup(): Boolean {
        return pref!!.getBoolean(COACH_MARK_SHOWN_SHIPPING_PICKUP_STORE, false)
    }

    fun coachMarkShownReviewFilter(status: Boolean) {
        editor?.putBoolean(COACH_MARK_SHOWN_REVIEW_FILTER, status)
        editor?.apply()
    }

    fun coachMarkShownReviewFilter(): Boolean {
        return pref!!.getBoolean(COACH_MARK_SHOWN_REVIEW_FILTER, false)
    }
    /**
     * Uses its own key, independent of the first review-filter flag, so each can be set without
     * touching the other.
     */
    fun coachMarkShownReviewFilter2(status: Boolean) {
        editor?.putBoolean(COACH_MARK_SHOWN_REVIEW_FILTER_2, status)
        editor?.apply()
    }

    fun coachMarkShownReviewFilter2(): Boolean {
        return pref!!.getBoolean(COACH_MARK_SHOWN_REVIEW_FILTER_2, false)
    }

    /**
     * @PREFERENCE_DATA : Create login session
     */
    fun createLoginSession(
        name: String?,
        username: String?,
        uid: String?,
        tokenSoco: String?,
        avatar: String?,
        email: String?
    ) {
        //Clear guest user details
        logoutGuestUser()

        // logoutGuestUser has already committed its guest-state edits, so these puts start a fresh
        // batch on the shared editor. IS_LOGIN is what isLoggedIn reads.
        editor!!.putBoolean(IS_LOGIN, true)
        editor!!.putString(KEY_NAME, name)
        editor!!.putString(KEY_USERNAME, username)
        //Storing Email
        if (!TextUtils.isEmpty(email))
            // A null or empty email is skipped, so an email saved by an earlier session stays in
            // place rather than being cleared.
            editor!!.putString(EMAIL, email)
        // Storing uid in prefrene key
        editor!!.putString(KEY_UID, uid)

        // Storing token in preference key
        editor!!.putString(KEY_TOKEN, tokenSoco)

        // Storing avatar in preference key
        editor!!.putString(KEY_AVATAR, avatar)

        // commit changes
        editor!!.commit()
        editor!!.apply()
    }

    fun deletePreferenceByName(preferenceName: String) {
        // Uses a fresh editor from pref.edit() rather than the shared one, so only this removal is
        // applied and any pending puts on the shared editor are left alone.
        pref!!.edit().remove(preferenceName).apply()
    }


    /**
     * @USAGE : retrive access token value from preference (nothing stores one apart from the
     * session's token, which stands in for it)
     */
    fun getAccessToken(): String? {
        // The Elvis fallback turns a missing ACCESSTOKEN into the session token. For example, a
        // stored KEY_TOKEN of "Bearer abc" returns "abc".
        return pref?.getString(ACCESSTOKEN, null) ?: getTokenWithoutBearer()
    }

    val bannerData: AllBannerData?
        /**
         * @USAGE : retrive banner data
         */
        get() {
            val gson = Gson()
            return try {
                // A missing key is read as "" before parsing. Any exception from Gson is logged
                // and turned into null, so callers must handle a null banner.
                gson.fromJson(pref?.getString(BANNER_DATA, ""),
                    AllBannerData::class.java)
            } catch (e: Exception) {
                Log.e("error", "" + e)
                null
            }
        }

    fun getCoachMarkPointsAndRewardsToolbarAbout(): Int {
        return pref!!.getInt(CHECK_COUNT_POINT_REWARDS_ABOUT, 0)
    }


    val countryCode: String
        get() {
            // The saved code wins unless it is null or empty. For example, an unset COUNTRY_CODE
            // reads as "" and falls through to the country-based code, while "+65" is returned as
            // stored.
            return if (getSavedCountryCode().isNullOrEmpty()) countryCodeOnLocale else getSavedCountryCode()!!

        }

    val countryCodeOnLocale: String
        get() {
            // CHECK_COUNTRY equal to 1 gives "+84". Every other value gives "+62", including 0 and
            // the -1 that an unset key reads as. BaseApplication.prefHelper is still a PrefHelper,
            // so it reads the same companion store.
            return if (BaseApplication.prefHelper.isCountryVN) "+84" else {
                "+62"
            }

        }


    /**
     * @PREFERENCE_DATA : get date of birth
     */
    val dob: String?
        get() = pref?.getString(DOB, "")


    fun getEditProfilePopUpSavedDate(): String? {
        return pref!!.getString(EDIT_PROFILE_POPUP_SAVED_DATE, null)
    }


    /**
     * @PREFERENCE_DATA : get email id
     */
    val email: String?
        get() {
            // Because getUserDetails defaults EMAIL to "", this returns a blank string, not null,
            // when no email was ever stored.
            val user = getUserDetails()
            return user[EMAIL]
        }


    /**
     * @PREFERENCE_DATA : get guest user card ID
     */
    fun getGuestCartID(): String? {
        // Null when no guest cart is stored. logoutGuestUser removes this key by writing null.
        return pref!!.getString(GUEST_CART_ID, null)
    }

    /**
     * @PREFERENCE_DATA : get guest user login saved time
     */
    fun getGuestLoginSavedTime(): Long {
        // The value is the epoch-millisecond time written by setGuestLogin, or 0 when no guest
        // session exists.
        return pref!!.getLong(GUEST_LOGIN_SESSION_TIME, 0L)
    }

    /**
     * A value stored under this key with another type makes getLong throw ClassCastException.
     * readLongFromPreferences catches that case.
     */
    fun getLong(key: String): Long {
        return pref!!.getLong(key, 0)
    }

    /**
     * @PREFERENCE_DATA : get user name
     */
    val name: String?
        get() {
            val user = getUserDetails()
            return user[KEY_NAME]
        }


    val newUserId: String?
        get() {
            val user = getUserDetails()
            return user[KEY_NEW_USERID]
        }

    /**
     * @PREFERENCE_DATA : get register token
     */
    fun getRegisterToken(): String? {
        val user = getUserDetails()
        return user[REGISTER_TOKEN]
    }

    /**
     * @PREFERENCE_DATA : get saved country code
     */
    fun getSavedCountryCode(): String? {
        // Defaults to "", which countryCode treats like a missing value.
        return pref!!.getString(COUNTRY_CODE, "")
    }

    /**
     * @USAGE : retrive string value from preference
     */
    fun getString(key: String): String? {
        // Returns "" for a missing key, so a blank result cannot tell a missing key from a stored
        // empty string.
        return pref!!.getString(key, "")
    }

    /**
     * @PREFERENCE_DATA : get user token
     */
    fun getToken(): String {
        val user = getUserDetails()
        // The "" default makes !! succeed when logged out, so the result is "" rather than an
        // exception.
        return user[KEY_TOKEN]!!
    }

    /**
     * @PREFERENCE_DATA : get user token without the Bearer prefix
     */
    fun getTokenWithoutBearer(): String {
        var token = getUserDetails()[KEY_TOKEN]!!
        // Whenever "Bearer " appears anywhere in the token, the first seven characters are cut,
        // which is the length of "Bearer ". For example, "Bearer abc " becomes "abc ".
        if (token.contains("Bearer ")) token = token.substring(7)
        // Trims every character at or below the space code point from both ends, so "abc " gives
        // "abc".
        return token.trim { it <= ' ' }
    }

    fun getUnreadNotificationCount(): Int {
        // Goes through readIntFromPreferences, so a value stored with a different type reads as 0.
        return readIntFromPreferences(UNREAD_NOTIFICATION_COUNT, 0)
    }


    fun getUserAvatar(): String? {
        val user = getUserDetails()
        return user[KEY_AVATAR]
    }

    /**
     * @PREFERENCE_DATA : get user ID
     */
    fun getUserId(): String? {
        val user = getUserDetails()
        return user[KEY_UID]
    }

    /**
     * Comes from Utils, not from this class's store, although logoutUser keeps
     * USER_TOKEN_ID_FOR_NON_LOGIN in pref_basic.
     */
    val userTokenIDForNonLogin: String?
        get() = Utils.getUserTokenForNonLogin()


    /**
     * @PREFERENCE_DATA : get user name
     */
    fun getUsername(): String? {
        val user = getUserDetails()
        return user[KEY_USERNAME]
    }


    /**
     * Each handleUserNotLoggedIn variant builds a new intent for
     * LoginRegistrationContainerActivity and starts it from the caller's context. The extras tell
     * that screen where the user came from, and screenLocation defaults to "".
     */
    fun handleUserNotLoggedIn(context: Context, screenLocation: String? = "") {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("screen_location", screenLocation)
        context.startActivity(mIntent)
    }

    /**
     * Adds "app_shortcut" as the string "1", not a boolean, so the receiver must read it as a
     * string.
     */
    fun handleUserNotLoggedInForAppShortCut(context: Context, screenLocation: String? = "") {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("screen_location", screenLocation)
        mIntent.putExtra("app_shortcut", "1")
        context.startActivity(mIntent)
    }

    /**
     * BACK_TO_PREVIOUS_SCREEN is carried as a boolean extra alongside screen_location.
     */
    fun handleUserNotLoggedInFromMyBag(
        context: Context,
        backToPreviousScreen: Boolean,
        screenLocation: String? = ""
    ) {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
        mIntent.putExtra("screen_location", screenLocation)
        context.startActivity(mIntent)
    }

    /**
     * The event object travels inside the intent, which compiles only because its type fits one of
     * Intent's Parcelable or Serializable putExtra overloads. guestLogin is a nullable Boolean and
     * is put boxed.
     */
    fun handleUserNotLoggedInFromPDP(
        context: Context,
        backToPreviousScreen: Boolean,
        screenLocation: String? = "",
        postLoginAddProductEvent: PostLoginAddProductEvent?,
        guestLogin: Boolean? = false
    ) {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
        mIntent.putExtra("screen_location", screenLocation)
        mIntent.putExtra("event_from_pdp", postLoginAddProductEvent)
        mIntent.putExtra("guestLogin", guestLogin)
        context.startActivity(mIntent)
    }

    /**
     * The voucher index travels as an int extra named "voucher_position".
     */
    fun handleUserNotLoggedInStorePage(
        context: Context,
        backToPreviousScreen: Boolean,
        screenLocation: String? = "",
        voucherPosition: Int
    ) {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
        mIntent.putExtra("screen_location", screenLocation)
        mIntent.putExtra("voucher_position", voucherPosition)
        context.startActivity(mIntent)
    }


    /**
     * @PREFERENCE_DATA : checking beauty profile completed
     */
    val isBeautyProfileCompleted: Boolean
        get() = pref!!.getBoolean(BEAUTY_COMPLETE, false)

    val isCartBannerVisited: Boolean
        get() {
            // Null-safe: gives false before any instance has set up the store.
            return pref?.getBoolean(CART_BANNER_STATUS, false) ?: false
        }

    /**
     * @PREFERENCE_DATA : coachmarks beauty xchange
     */
    val isCheckCoachBeautyXchange: Boolean
        get() = pref!!.getBoolean(CHECK_COACH_MARK_BEAUTY_XCHANAGE, true)

    /**
     * @PREFERENCE_DATA : coachmarks wishlist
     */
    val isCheckCoachWishlist: Boolean
        get() = pref!!.getBoolean(VISITED_COACH_MARK_WISHLIST, false)


    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMark(): Boolean {
        return pref!!.getBoolean(CHECK_Coach, false)
    }

    /**
     * @PREFERENCE_DATA : check status of coach mark
     */
    fun isCoachMarkAlready(): Boolean {
        return pref!!.getBoolean(IS_Coach_ON, false)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkAprilMission(): Boolean {
        // Defaults to true, so it reads true until false is stored under its key. This key and the
        // other mission, skin-concern and points-and-rewards flags near it are on logoutUser's
        // keep list, so they persist across accounts.
        return pref!!.getBoolean(CHECK_COACHMARK_APRIL_MISSION_FIRST_TIME, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkAprilMissionPlay(): Boolean {
        return pref!!.getBoolean(CHECK_COACHMARK_APRIL_MISSION_PLAY_TIME, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark first skin
     */
    val isCoachMarkFirstSkinConcern: Boolean
        get() = pref!!.getBoolean(CHECK_COACHMARK_FIRST_SKIN_CONCERN, true)

    /**
     * @PREFERENCE_DATA : checking first time get member
     */
    val isCoachMarkGetMember: Boolean
        get() = pref!!.getBoolean(CHECK_COACHMARK_GET_MEMBER, false)

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkGreatMission(): Boolean {
        return pref!!.getBoolean(CHECK_COACHMARK_FIRST_TIME, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time for may daily check in
     */
    fun isCoachMarkMayDailyCheckIn(): Boolean {
        return pref!!.getBoolean(CHECK_COACHMARK_MAY_DAILY_CHECKIN, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkPointsAndRewardActivity(): Boolean {
        return pref!!.getBoolean(CHECK_POINTS_AND_REWARDS_ACTIVITY, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkPointsAndRewardProfile(): Boolean {
        return pref!!.getBoolean(CHECK_POINTS_AND_REWARDS_PROFILE, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkPointsAndRewardReview(): Boolean {
        return pref!!.getBoolean(CHECK_POINTS_AND_REWARDS_REVIEW, true)
    }


    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkPointsAndRewardsDone(): Boolean {
        // Unlike its points-and-rewards siblings, this flag defaults to false. It is also kept on
        // logout.
        return pref!!.getBoolean(CHECK_POINTS_AND_REWARDS_MAIN, false)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkRating(): Boolean {
        // Defaults to true, and the key is not on logoutUser's keep list. After a logout it
        // therefore reads true again. The same holds for the two write-review checks below.
        return pref!!.getBoolean(CHECK_COACHMARK_RATING, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkReviewTab(): Boolean {
        return pref!!.getBoolean(CHECK_FIRSTREVIEW, true)
    }

    /**
     * @PREFERENCE_DATA : checking coach mark is first time
     */
    fun isCoachMarkTab(): Boolean {
        return pref!!.getBoolean(CHECK_FIRSTTIME, true)
    }

    /**
     * @PREFERENCE_DATA : coachmarks write review
     */
    fun isCoachMarkWriteReview(): Boolean {
        return pref!!.getBoolean(CHECK_WRITE_REVIEW, true)
    }

    fun isCoachWriteOwnReview(): Boolean {
        return pref!!.getBoolean(CHECK_COACHMARK_WRITEOWNREVIEW, true)
    }

    fun isCoachWriteReview(): Boolean {
        return pref!!.getBoolean(CHECK_COACHMARK_WRITEREVIEW, true)
    }

    /**
     * @PREFERENCE_DATA : check if country id
     */
    fun isCountryID(): Boolean {
        // An unset CHECK_COUNTRY reads as -1, which matches neither COUNTRY_INDONESIA (0) nor
        // COUNTRY_VIETNAM (1). Both country checks are false until saveCountry runs. The pref null
        // check returns false before init instead of throwing.
        return pref != null && pref!!.getInt(CHECK_COUNTRY, -1) == COUNTRY_INDONESIA

    }

    /**
     * @PREFERENCE_DATA : check if country vn
     */
    val isCountryVN: Boolean
        get() = pref != null && pref!!.getInt(CHECK_COUNTRY, -1) == COUNTRY_VIETNAM

    /**
     * @PREFERENCE_DATA : checking district id login
     */
    fun isDistrictID(): Boolean {
        // Defaults to true and is removed on logout, so it goes back to true for the next account.
        return pref!!.getBoolean(DISTRICT_ID, true)
    }

    /**
     * @PREFERENCE_DATA : check info of expert reviews
     */
    val isExpertReviewInfoShown: Boolean
        get() = pref!!.getBoolean(EXPERT_REVIEW_INFO, false)

    /**
     * @PREFERENCE_DATA : checking first lauch app
     */
    fun isFirstTimeLaunch(): Boolean {
        return pref!!.getBoolean(CHECK_FIRST_TIME_APP, true)
    }

    /**
     * @PREFERENCE_DATA : checking first time get member
     */
    fun isGetMemberIntroCoachMarkShown(): Boolean {
        return pref!!.getBoolean(GET_MEMBER_INTRO_COACH_MARK_SHOWN, false)
    }

    /**
     * @PREFERENCE_DATA : checking guest user login
     */
    fun isGuestLogined(): Boolean {
        return pref!!.getBoolean(GUEST_LOGIN_PREF, false)
    }

    /**
     * @PREFERENCE_DATA : checking login or not
     */
    fun isLoggedIn(): Boolean {
        // True only between createLoginSession and logoutUser, because logoutUser removes
        // IS_LOGIN.
        return pref!!.getBoolean(IS_LOGIN, false)
    }

    fun isLoyalityBannerSeen(): Boolean {
        // Reads the flag twice, once to log it and once to return it. This seen flag is a
        // different key from IS_LOYALITY_BANNER_ON, which setLoyalityBannerOnOf writes.
        Log.e("banner status", "" + pref!!.getBoolean(IS_LOYALITY_BANNER_SEEN, false))
        return pref!!.getBoolean(IS_LOYALITY_BANNER_SEEN, false)
    }

    fun isNonLoginMergeApi(): Boolean {
        return pref!!.getBoolean(IS_NON_LOGIN_API_MERGE, false)
    }

    fun isProfileCompleted(): Boolean {
        return pref!!.getBoolean(PROFILE_COMPLETE, false)
    }

    fun isScanAlreadyCall(): Boolean {
        return pref!!.getBoolean(IS_SCAN_ON, false)
    }

    val isTrustedReviewInfoShown: Boolean
        get() = pref!!.getBoolean(TRUSTED_REVIEW_INFO, false)

    /**
     * @PREFERENCE_DATA : checking unread notification
     */
    val isUnreadNotification: Boolean
        get() = pref!!.getBoolean("unread_noti", false)

    /**
     * @PREFERENCE_DATA : check state of floating icon android
     */
    fun isfloatingIconState(): Boolean {
        // Defaults to false and is removed on logout.
        return pref!!.getBoolean(IS_FLOATING_ICON, false)
    }

    /**
     * @PREFERENCE_DATA : clear guest login details
     */
    fun logoutGuestUser() {
        editor!!.putBoolean(GUEST_LOGIN_PREF, false)
        // Putting a null string through SharedPreferences.Editor has the same effect as removing
        // the key, so getGuestCartID returns null afterwards.
        editor!!.putString(GUEST_CART_ID, null)
        // Resets a static flag held on the landing page activity class. It lives in memory, not in
        // preferences.
        LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK = false
        // commit writes to disk synchronously before returning, so createLoginSession's following
        // puts start from a finished batch.
        editor!!.commit()
        editor!!.apply()
    }

    /**
     * @PREFERENCE_DATA : logout user
     */
    fun logoutUser() {
        // The tracking logout events run first, while the store still holds the session data.
        EventTracker.SetUserAttributes.setLogoutEvent()
        EventTracker.SetUserAttributes.setLogoutUserAttibutes()

        FaceBookEvents.FaceBookAttributes.faceBookLogoutEvent()

        val isCheckCoachChat = coachMarkChatPDP()


        // Takes every key in pref_basic. Each key that is not kept is removed below.
        val all = pref!!.all

        for ((key, _) in all) {
            // Every key not listed here is removed on logout; the listed keys are device-level
            // state (onboarding, coach-mark flags, country choice, the non-login token and merge
            // flag, the last seen app version code) and survive a change of account. A new flag that must outlive logout has to be
            // added to this list.
            if (key != "on_board"
                && key != CHECK_FIRSTTIME && key != CHECK_FIRSTREVIEW
                && key != CHECK_COACHMARK_FIRST_TIME && key != CHECK_COACHMARK_APRIL_MISSION_FIRST_TIME && key != CHECK_COACHMARK_APRIL_MISSION_PLAY_TIME && key != CHECK_COACHMARK_MAY_DAILY_CHECKIN && key != CHECK_COACHMARK_FIRST_SKIN_CONCERN && key != SAVECOUNTRY && key != CHECK_COUNTRY && key != CHECK_Coach && key != "isNewsLetterDialogShown" && key != CHECK_WRITE_REVIEW
                && key != CHECK_POINTS_AND_REWARDS_REVIEW && key != CHECK_POINTS_AND_REWARDS_PROFILE && key != CHECK_POINTS_AND_REWARDS_MAIN && key != CHECK_COUNT_POINT_REWARDS_ABOUT && key != CHECK_POINTS_AND_REWARDS_ACTIVITY
                && key != CHECK_FIRST_TIME_APP && key != CHECK_COACH_MARK_BEAUTY_XCHANAGE && key != USER_TOKEN_ID_FOR_NON_LOGIN && key != IS_NON_LOGIN_API_MERGE && key != "appVersionCode"


            ) {
                // Each removal is applied on its own through the shared editor.
                editor!!.remove(key).apply()

            }
        }
        // The second private file is cleared entirely, with no keep list.
        _context.getSharedPreferences(
            "secure_sp_so_co",
            Context.MODE_PRIVATE
        ).edit().clear()
            .apply()

        // Restores the chat coach-mark flag captured before the wipe, so it survives the logout.
        coachMarkChatPDP(isCheckCoachChat) // to maintain coach mark
        // post the reset notification counter event
        EventBus.getDefault().post(NotifEvent(0, "pref_notif_counter"))
        // Runs after the notification counter reset event has been posted, and is given the
        // context so the tracker can finish its own logout.
        EventTracker.SetUserAttributes.setLogout(_context)
        // Ends the Branch session for this user.
        Branch.getInstance().logout()
        // Stops the notification service for the logged-out user.
        _context.stopService(Intent(_context, NotificationService::class.java))
        // Facebook sign-out is wrapped so that any exception is only logged. The restart below
        // still happens.
        try {
            val loginManager = LoginManager.getInstance()
            if (loginManager != null) {
                loginManager.logOut()
            }
        } catch (e: Exception) {
            Log.e("exception", "" + e)
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because _context may not be an Activity, and
        // FLAG_ACTIVITY_CLEAR_TASK only works together with it. The pair removes every activity in
        // the task, so back navigation cannot return to a logged-in screen.
        val mIntent = Intent(_context, SocoActivity::class.java)
        // Closing all the Activities
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Add new Flag to start new Activitys
        _context.startActivity(mIntent)
    }


    fun readFCMToken(preferenceName: String, preferenceValue: String): String? {
        // A plain read with the caller's default. saveFCMToken is its writing counterpart under
        // the same caller-chosen key.
        return pref!!.getString(preferenceName, preferenceValue)
    }

    fun readFromPreferences(preferenceName: String, defaultValue: String): String {
        // The Elvis operator keeps the return type non-null. For a missing key the default is
        // returned.
        return pref!!.getString(preferenceName, defaultValue) ?: defaultValue

    }

    fun readFromPreferencesBoolean(preferenceName: String, defaultValue: Boolean): Boolean {
        return pref!!.getBoolean(preferenceName, defaultValue)

    }

    /**
     * The variable starts at 0 rather than at defaultValue, so a type mismatch gives 0. For
     * example, a key stored as a String yields 0 even when the caller passed 5.
     */
    fun readIntFromPreferences(preferenceName: String, defaultValue: Int): Int {
        var preferance: Int = 0
        try {
            preferance = pref!!.getInt(preferenceName, defaultValue)
        } catch (e: ClassCastException) {
        }

        return preferance

    }


    /**
     * Same pattern as the int reader: a ClassCastException gives 0L, not defaultValue.
     */
    fun readLongFromPreferences(preferenceName: String, defaultValue: Long): Long {
        var preferance: Long = 0
        try {
            preferance = pref!!.getLong(preferenceName, defaultValue)
        } catch (e: ClassCastException) {
        }

        return preferance

    }

    /**
     * @USAGE : save banner data to preference
     */
    fun saveBannersData(allBannerData: AllBannerData) {
        // The banner object is stored as one JSON string that bannerData parses back. The key is
        // not kept, so logoutUser erases the cache.
        val data = Gson().toJson(allBannerData)
        editor?.putString(BANNER_DATA, data)
        editor?.apply()
    }

    /**
     * @PREFERENCE_DATA : store country status
     */
    fun saveCountry(country: Int): Boolean {
        // Writes the country as an int that isCountryID and isCountryVN compare against 0 and 1.
        editor?.putInt(CHECK_COUNTRY, country)
        // commit is synchronous and returns whether the write succeeded. Before init the editor is
        // null and the result is false.
        return editor?.commit() ?: false
    }

    /**
     * @PREFERENCE_DATA : save push notification id
     */
    fun saveFCMToken(preferenceName: String, preferenceValue: String) {
        // Unlike saveToPreference, this writes even an empty string.
        editor!!.putString(preferenceName, preferenceValue)
        editor!!.apply()
    }

    /**
     * @USAGE : save string value to preference
     */
    fun saveToPreference(preferenceName: String, preferenceValue: String?) {

        // A null or empty value is ignored, so this overload can never clear a key. For example,
        // setCountryCode("") leaves any earlier code in place.
        if (!TextUtils.isEmpty(preferenceValue)) {
            editor!!.putString(preferenceName, preferenceValue)
            editor!!.apply()
        }
    }

    fun saveToPreference(preferenceName: String, preferenceValue: Boolean?) {

        // The Boolean, Long and Int overloads below skip only null, so false and 0 are written.
        if (preferenceValue != null) {
            editor!!.putBoolean(preferenceName, preferenceValue)
            editor!!.apply()
        }
    }

    fun saveToPreference(preferenceName: String, preferenceValue: Long?) {
        if (preferenceValue != null) {
            editor!!.putLong(preferenceName, preferenceValue)
            editor!!.apply()
        }
    }

    fun saveToPreference(preferenceName: String, preferenceValue: Int?) {
        if (preferenceValue != null) {
            editor!!.putInt(preferenceName, preferenceValue)
            editor!!.apply()
        }
    }


    /**
     * The non-null overload always writes, so it can store false where the nullable one would also
     * have written.
     */
    fun saveToPreferenceBoolean(preferenceName: String, preferenceValue: Boolean) {

        editor!!.putBoolean(preferenceName, preferenceValue)
        editor!!.apply()
    }

    fun saveToPreferenceLong(preferenceName: String, preferenceValue: Long) {
        editor?.putLong(preferenceName, preferenceValue)
        editor?.apply()
    }

    /**
     * @PREFERENCE_DATA : Cart banner seen
     */
    fun setCartBannerVisited(status: Boolean) {
        editor?.putBoolean(CART_BANNER_STATUS, status)
        editor?.apply()
    }

    fun setCountryCode(countryCode: String) {
        saveToPreference(COUNTRY_CODE, countryCode)
    }

    /**
     * @PREFERENCE_DATA : checking get member
     */
    fun setGetMemberIntroCoachMarkShown(shown: Boolean) {
        editor?.putBoolean(GET_MEMBER_INTRO_COACH_MARK_SHOWN, shown)
        editor?.apply()
    }

    /**
     * @PREFERENCE_DATA : setting value in guest login
     */
    fun setGuestLogin(cartId: String?) {
        // Writes the flag, then the cart id, then the time, each applied separately. A null or
        // empty cartId writes nothing for GUEST_CART_ID.
        saveToPreference(GUEST_LOGIN_PREF, true)
        saveToPreference(GUEST_CART_ID, cartId)
        // Calendar.getInstance().time.time is the current time in epoch milliseconds, which is
        // what getGuestLoginSavedTime returns.
        saveToPreference(GUEST_LOGIN_SESSION_TIME, Calendar.getInstance().time.time)
        // Sets a static flag on PaymentsThankYouScreen. It lives in memory, not in the store.
        PaymentsThankYouScreen.IS_GUEST_LOGIN = true
    }

    /**
     * @Method : setting coachmarks
     */
    fun setIsCoarhMarkOn() {
        // This method and setIsCoarhOn below write the same IS_Coach_ON key, which
        // isCoachMarkAlready reads. The key is removed on logout.
        editor!!.putBoolean(IS_Coach_ON, true)
        editor!!.commit()
        editor!!.apply()
    }

    fun setIsCoarhOn() {
        editor!!.putBoolean(IS_Coach_ON, true)
        editor!!.commit()
        editor!!.apply()
    }

    /**
     * @PREFERENCE_DATA : set scan status
     */
    fun setIsScanOn() {
        // Read back by isScanAlreadyCall. The key is removed on logout.
        editor!!.putBoolean(IS_SCAN_ON, true)
        editor!!.commit()
        editor!!.apply()
    }


    fun setLoyalityBannerOnOf(status: Boolean?) {
        // status must not be null, because the !! throws NullPointerException before anything is
        // written.
        editor!!.putBoolean(IS_LOYALITY_BANNER_ON, status!!)
        editor!!.commit()
        editor!!.apply()
    }

    /**
     * @PREFERENCE_DATA : setting coach mark for loyality banner
     */
    fun setLoyalityBannerSeen() {
        editor!!.putBoolean(IS_LOYALITY_BANNER_SEEN, true)
        editor!!.commit()
        editor!!.apply()
    }

    /**
     * @PREFERENCE_DATA : seting value in same day
     */
    fun setSameDayDeliveryMark() {
        editor!!.putBoolean(is_sameday_mark, true)
        editor!!.commit()
        editor!!.apply()
    }

    /**
     * @PREFERENCE_DATA : seting unread notification.
     */
    fun setUnreadNotification(value: Boolean) {
        // UNREAD_NOTI holds the same string that isUnreadNotification reads as a literal, so the
        // two stay in step.
        saveToPreference(UNREAD_NOTI, value)
    }

    /**
     * @PREFERENCE_DATA : seting unread notification count
     */
    fun setUnreadNotificationCount(count: Int) {
        // logoutUser removes this count and posts a NotifEvent carrying 0, so listeners reset
        // along with it.
        saveToPreference(
            UNREAD_NOTIFICATION_COUNT,
            count
        )
    }

    /**
     * @PREFERENCE_DATA : save user ID in preference
     */
    fun setUserId(userId: String) {
        // Goes through the String overload, so an empty userId is ignored and the old KEY_UID
        // stays.
        saveToPreference(KEY_UID, userId)
    }

    /**
     * @USAGE : update user details  in preference
     */
    fun updateSessionData(user: UserPojoNew) {

        // The first and last names are joined with one space, for example "Ana" and "Putri" give
        // "Ana Putri". Email, uid and token are left untouched.
        editor!!.putString(KEY_NAME, user.firstNameNew + " " + user.lastNameNew)

        editor!!.putString(KEY_USERNAME, user.userNameNew)

        editor!!.putString(KEY_AVATAR, user.image)

        // commit changes
        editor!!.commit()

        editor!!.apply()


    }


    /**
     * Puts the BACK_TO_PREVIOUS_SCREEN, screen_location and guestLogin extras, with guestLogin
     * taken from availableForGuest.
     */
    fun handleUserNotLoggedIn(
        context: Context,
        backToPreviousScreen: Boolean,
        screenLocation: String? = "",
        product: Product? = null,
        availableForGuest: Boolean? = false
    ) {
        val mIntent = Intent(context, LoginRegistrationContainerActivity::class.java)
        mIntent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
        mIntent.putExtra("screen_location", screenLocation)
        mIntent.putExtra("guestLogin", availableForGuest)
        context.startActivity(mIntent)
    }



    // Property forms of the getters above and function forms of the properties above: callers use both.
    val accessToken: String? @JvmName("accessTokenProperty") get() = getAccessToken()
    val guestCartID: String? @JvmName("guestCartIDProperty") get() = getGuestCartID()
    val guestLoginSavedTime: Long @JvmName("guestLoginSavedTimeProperty") get() = getGuestLoginSavedTime()
    val registerToken: String? @JvmName("registerTokenProperty") get() = getRegisterToken()
    val token: String @JvmName("tokenProperty") get() = getToken()
    val tokenWithoutBearer: String @JvmName("tokenWithoutBearerProperty") get() = getTokenWithoutBearer()
    val userAvatar: String? @JvmName("userAvatarProperty") get() = getUserAvatar()
    val userId: String? @JvmName("userIdProperty") get() = getUserId()
    val username: String? @JvmName("usernameProperty") get() = getUsername()
    val isCoachMark: Boolean @JvmName("isCoachMarkProperty") get() = isCoachMark()
    val isCoachMarkAprilMission: Boolean @JvmName("isCoachMarkAprilMissionProperty") get() = isCoachMarkAprilMission()
    val isCoachMarkAprilMissionPlay: Boolean @JvmName("isCoachMarkAprilMissionPlayProperty") get() = isCoachMarkAprilMissionPlay()
    val isCoachMarkPointsAndRewardProfile: Boolean @JvmName("isCoachMarkPointsAndRewardProfileProperty") get() = isCoachMarkPointsAndRewardProfile()
    val isCountryID: Boolean @JvmName("isCountryIDProperty") get() = isCountryID()
    val isFirstTimeLaunch: Boolean @JvmName("isFirstTimeLaunchProperty") get() = isFirstTimeLaunch()
    val isGuestLogined: Boolean @JvmName("isGuestLoginedProperty") get() = isGuestLogined()
    val isLoggedIn: Boolean @JvmName("isLoggedInProperty") get() = isLoggedIn()
    val isNonLoginMergeApi: Boolean @JvmName("isNonLoginMergeApiProperty") get() = isNonLoginMergeApi()
    /**
     * The reverse direction: each function gets a JVM name such as getBannerDataFunction so it
     * does not clash with the property getter getBannerData.
     */
    @JvmName("getBannerDataFunction") fun getBannerData(): AllBannerData? = bannerData
    @JvmName("getCountryCodeFunction") fun getCountryCode(): String = countryCode
    @JvmName("getEmailFunction") fun getEmail(): String? = email
    @JvmName("getNameFunction") fun getName(): String? = name
    @JvmName("getNewUserIdFunction") fun getNewUserId(): String? = newUserId
    @JvmName("getUserTokenIDForNonLoginFunction") fun getUserTokenIDForNonLogin(): String? = userTokenIDForNonLogin
    @JvmName("isBeautyProfileCompletedFunction") fun isBeautyProfileCompleted(): Boolean = isBeautyProfileCompleted
    @JvmName("isCheckCoachWishlistFunction") fun isCheckCoachWishlist(): Boolean = isCheckCoachWishlist
    @JvmName("isCountryVNFunction") fun isCountryVN(): Boolean = isCountryVN
    @JvmName("isExpertReviewInfoShownFunction") fun isExpertReviewInfoShown(): Boolean = isExpertReviewInfoShown
    @JvmName("isTrustedReviewInfoShownFunction") fun isTrustedReviewInfoShown(): Boolean = isTrustedReviewInfoShown
    @JvmName("isUnreadNotificationFunction") fun isUnreadNotification(): Boolean = isUnreadNotification

    companion object {
        /**
         * Companion fields are shared by every instance and set in init. Until then pref is null:
         * readers using ?. return a fallback, while readers using !! throw.
         */
        private var pref: SharedPreferences? = null
        // Editor for Shared preferences
        private var editor: SharedPreferences.Editor? = null

        private val TAG = PrefHelper::class.java.simpleName

        /**
         * @PREFERENCE_DATA : constants for the preferenc file
         */

        const val REGISTER_TOKEN = ""

        /**
         * IS_Coach_ON and IS_SCAN_ON are written only by the setters above, and neither key is on
         * logoutUser's keep list.
         */
        private const val IS_Coach_ON = "ISCoachOn"

        private const val IS_SCAN_ON = "ISScanOn"
        private const val IS_LOYALITY_BANNER_ON = "ISLoyalityBannerOn"
        private const val IS_LOYALITY_BANNER_SEEN = "IsLoyalityBanneSeen"
        const val IS_FLOATING_HORIZONTAL_ICON = "IsFloatingHorizontalIcon"

        const val IS_FLOATING_ICON = "IsFloatingIcon"
        const val IS_ALREADY_ORDER = "is_already_order"



        const val VISITED_COACH_MARK_WISHLIST = "check_coachmark_wishlist"

        //user Email
        const val EMAIL = "email"

        //user Phone
        const val PHONE = "Phone"
        /*Session Preferences*/

        const val KEY_UID = "user_id"

        const val KEY_NEW_USERID = "userid"

        const val KEY_USERNAME = "username"

        const val KEY_NAME = "name"

        const val KEY_AVATAR = "avatar"


        /**
         * The stored value may carry a "Bearer " prefix, which getTokenWithoutBearer removes.
         */
        const val KEY_TOKEN = "token_soco"



        //for Login status
        const val IS_LOGIN = "IsLoggedIn"

        const val USER_BEAUTY_LEVEL = "user_beauty_level"

        //guest login preeencce key
        const val GUEST_LOGIN_PREF = "guestLogin"


        private const val CART_BANNER_STATUS = "CART_BANNER_STATUS"

        const val EDIT_PROFILE_POPUP_SAVED_DATE = "editProfilePopDate"


        const val LASTNAME = "lname"

        /**
         * CHECK_FIRSTTIME and CHECK_FIRSTREVIEW are both kept on logout, and both read true while
         * unset.
         */
        const val CHECK_FIRSTTIME = "firstTime"

        const val CHECK_FIRSTREVIEW = "firstTimeReview"

        const val FORCE_UPDATE_DATA = "FORCE_UPDATE_DATA"

        private const val is_sameday_mark = "issamedaymark"

        /**
         * Both this key and IS_NON_LOGIN_API_MERGE survive logout, so non-login state outlives an
         * account.
         */
        const val USER_TOKEN_ID_FOR_NON_LOGIN = "user_token_id_for_non_login"
        const val IS_NON_LOGIN_API_MERGE = "is_non_login_merge"
        const val lineCount = "lineCount"
        const val SAVECOUNTRY = "savecountry"
        /**
         * Kept on logout and read by isCoachMark, defaulting to false.
         */
        const val CHECK_Coach = "coach"

        //Beauty Xchange
        const val CHECK_COACH_MARK_BEAUTY_XCHANAGE = "check_beauty_xcahange"

        const val DOB = "dob"

        const val EDIT_BEAUTY_INFO = "editBeautyInfo"

        const val FIRSTNAME = "fname"

        const val GENDER = "gender"

        //GUEST user prefernce key
        const val GUEST_CART_ID = "guestCartId"

        const val GUEST_LOGIN_SESSION_TIME = "guestLoginSession"
        const val ACCESSTOKEN = "accesstoken"


        const val CHECK_WRITE_REVIEW = "checkwritereview"



        const val KEY_AFF_SID = "aff_sid"
        const val KEY_AFFILATE_CODE = "affiliate_code"

        const val KEY_MY_SQL_ID = "my_sql_id"

        const val SOCO_POINTS_REFFERAL = "soco_point_refferal"

        const val CHECK_COACHMARK_APRIL_MISSION_FIRST_TIME = "firstTimeaprilMission"

        const val IS_POINTS_REWARDS_SEEN = "IS_POINTS_REWARDS_SEEN"

        const val BANNER_DATA = "banner_data"


        const val IS_SUBSCRIBED = "is_subscribed"
        const val SOCO_POINTS = "SOCO_POINTS"
        const val UESER_LEVEL = "user_level"
        const val USER_DESCRIPTION = "description"
        const val CHECK_COACHMARK_APRIL_MISSION_PLAY_TIME = "firstTimeaprilMissionPlay"
        const val CHECK_COACHMARK_FIRST_TIME = "firstTimegreateMission"
        const val CHECK_COACHMARK_FIRST_SKIN_CONCERN = "firsttimesearchskinconcern"
        const val CHECK_COACHMARK_MAY_DAILY_CHECKIN = "maydailycheckin"
        /**
         * Read by isFirstTimeLaunch with a true default, and kept on logout.
         */
        const val CHECK_FIRST_TIME_APP = "firsTTime"

        const val CHECK_COACHMARK_RATING = "firstTimeRating"

        const val CHECK_COACHMARK_WRITEOWNREVIEW = "firstWriteOwnReview"
        const val CHECK_COACHMARK_WRITEREVIEW = "firstWriteReview"
        const val CHECK_COUNT_POINT_REWARDS_ABOUT = "check_count_point_about_popup"


        const val CHECK_POINTS_AND_REWARDS_ACTIVITY = "check_points_and_reward_activity"
        const val CHECK_POINTS_AND_REWARDS_PROFILE = "check_points_and_reward_profile"
        const val CHECK_POINTS_AND_REWARDS_REVIEW = "check_points_and_reward_review"


        const val CHECK_POINTS_AND_REWARDS_MAIN = "check_points_and_reward_main"

        const val KEY_UTM_SOURCE_REGISTRATION = "registration_utm_source"
        const val KEY_UTM_MEDIUM_REGISTRATION = "registration_utm_medium"
        const val KEY_URL_CLICK_REGISTRATION = "registration_url_click"

        const val KEY_SAVE_DATE_REGISTRATION = "registration_save_date"

        const val GET_MEMBER_INTRO_COACH_MARK_SHOWN = "isGetMemberIntroCoachMarkShown"
        const val CHECK_COACHMARK_GET_MEMBER = "coachmarkgetmember"

        const val KEY_SAVE_DATE = "save_date"



        const val KEY_UTM_CAMPAIGN_REGISTRATION = "registration_utm_campaign"
        const val KEY_UTM_SOURCE = "utm_source"
        const val KEY_UTM_MEDIUM = "utm_medium"



        // check active address or not
        const val IS_Address_Length = "address"

        const val KEY_CAMPAIGN_NAME = "campaign_name"


        const val IS_ACCOUNT_REATTAMPT = "is_account_reattempt"


        //Countries Id
        const val COUNTRY_INDONESIA = 0

        /**
         * Compared with the int stored under CHECK_COUNTRY. COUNTRY_INDONESIA is 0, and an unset
         * key reads as -1, which matches neither.
         */
        const val COUNTRY_VIETNAM = 1

        //Check for Country
        const val CHECK_COUNTRY = "check_country_int"

        //user destrict id send to otp login
        const val DISTRICT_ID = "districtID"

        const val EXPERT_REVIEW_INFO = "expertReviewInform"

        const val TRUSTED_REVIEW_INFO = "trustedReviewInform"

        const val IS_FRESH_ACCOUNT = "is_fresh_account"
        //check skip varification
        const val IS_SKIP_VERIFICATION = "skipvarification"
        //check email verify
        const val IS_VERIFIED_EMAIL = "is_verified_email"

        //use for detct user is a new user and old user(login using otp)
        const val IS_NEW_OTP_USER = "is_new_otp_user"
        const val IS_RESELLER = "is_reseller"
        //check phone verify
        const val IS_VERIFIED_PHONE = "is_verified_phone"

        const val KEY_UTM_CAMPAIGN = "utm_campaign"

        const val COACH_MARK_STORE_PICKUP_SELECTION = "COACH_MARK_Store_pickup_selection"

        const val SOCO_USER_ID = "socoUserID"


        const val COACH_MARK_SHOWN_REVIEW_FILTER = "coachMarkShownReviewFilter"
        const val COACH_MARK_SHOWN_REVIEW_FILTER_2 = "coachMarkShownReviewFilter_2"


        const val COACH_MARK_SHOWN_SHIPPING_PICKUP_STORE = "coach_mark_shown_shipping_pickup_store"
        /**
         * Written by setCountryCode and read by getSavedCountryCode. The key is removed on logout,
         * so countryCode falls back to the country-based code afterwards.
         */
        const val COUNTRY_CODE = "country_code"


        const val USER_ME_DATA = "USER_ME_DATA"
        /**
         * Read by getUnreadNotificationCount and written by setUnreadNotificationCount.
         */
        const val UNREAD_NOTIFICATION_COUNT = "UNREAD_NOTIFICATION_COUNT"
        const val BEAUTY_COMPLETE = "beauty_profile"
        const val UPDATE_BEAUTY_PROFILE = "update_beauty_profile"
        /*Profile Completed*/
        const val PROFILE_COMPLETE = "profile_profile"

        const val KEY_URL_CLICK = "url_click"

        const val KEY_SESSION_TIME = "session_time"

        const val CART_ID = "cart_id"
        /**
         * Shares its string with the literal key in isUnreadNotification.
         */
        const val UNREAD_NOTI = "unread_noti"

        const val SESSION_ID = "session_id"

        const val APP_REFRESH_TIME = "appRefreshTime"

        const val token_Comapign = "march_token"
        const val token_Comapign_oct = "oct_token"

    }


    init {
        // MODE_PRIVATE keeps the file to this app. Each new instance reassigns the shared
        // companion fields.
        pref = _context.getSharedPreferences("pref_basic", Context.MODE_PRIVATE)
        // Every construction creates a new editor that replaces the shared one. Puts left pending
        // on the old editor are not carried over to the new one.
        editor = pref!!.edit()
    }

}
