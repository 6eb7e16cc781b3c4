/*
 * Wraps the server calls for password and Facebook login, guest login, user-profile fetches,
 * merging non-login cart data and a registration resend, turning each callback into a Resource
 * inside a MutableLiveData. Each public method creates a fresh LiveData, passes a request-building
 * lambda and a ServerInterface callback to BaseApplication.doServerCall, and returns the LiveData
 * at once; observers get a success or error Resource only when a callback later assigns it. The
 * only state shared between calls is the preference store behind BaseApplication.prefHelper, which
 * the success paths fill with identity, tokens and flags. login and loginWithFacebook share the
 * two private handlers for success and server-side errors.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.NonLoginMergeRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.ui.shopasguest.GuestLoginPojo
import com.belvarel.soco.utils.Resource
import java.lang.reflect.Type
import java.net.HttpURLConnection

/**
 * Holds no fields of its own; everything it remembers between calls goes into
 * BaseApplication.prefHelper, so callers use the shared instance below.
 */
class LoginRepository {

    /**
     * The JVM initializes this nested object once, on first access, so INSTANCE is built a single
     * time per process.
     */
    internal object HOLDER {
        val INSTANCE = LoginRepository()
    }

    companion object {
        /**
         * lazy uses synchronized mode by default, so every caller, from any thread, receives the
         * same HOLDER.INSTANCE.
         */
        val instanceLoginRepository: LoginRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    /**
     * Turns a server-side login failure into an error Resource with a user-facing message. Errors
     * without a body use ApiError.message; errors with a body are parsed to read an errorCode,
     * known codes map to localized strings, and anything else falls back to the body's message or
     * a generic text.
     */
    private fun handleLoginCustomError(
        e: ApiError,
        mutableData: MutableLiveData<Resource<LoginPojo>>
    ) {

        // No body means nothing to parse, so only the message carried by the ApiError is
        // available; an empty one is replaced by the generic text.
        if (e.body.isNullOrEmpty()) {

            if (e.message!!.isNotEmpty()) {
                mutableData.value = Resource.error(e.message!!, null)
            } else {
                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }
        } else {

            // The TypeToken subclass keeps the generic argument that erasure would otherwise drop,
            // so Gson builds OnlyData<LoginPojo> with a typed payload.
            val type: Type =
                object : TypeToken<OnlyData<LoginPojo>>() {}.type
            val onlyData: OnlyData<LoginPojo> = Gson().fromJson(
                e.body,
                type
            )

            if (onlyData.errorCode != null) {
                // errorCode is compared as text. Each matched case sets a localized message and
                // returns, so the fallback further down cannot overwrite it. Example: a body whose
                // errorCode is USER_NOT_FOUND yields the username_not_found string; a code outside
                // these five cases falls through to the message fallback.
                when (onlyData.errorCode.toString()) {
                    "INCORRECT_PASSWORD" -> {
                        mutableData.value = Resource.error(
                            BaseApplication.instance.getString(
                                R.string.incorrect_passowrd
                            ), null
                        )
                        return
                    }

                    "USER_NOT_FOUND" -> {
                        mutableData.value = Resource.error(
                            BaseApplication.instance.getString(
                                R.string.username_not_found
                            ), null
                        )
                        return
                    }

                    "UNFINISH_QUICK_REGISTER" -> {
                        mutableData.value =
                            Resource.error(
                                BaseApplication.instance.getString(
                                    R.string.quick_registration
                                ), null
                            )
                        return
                    }

                    "USER_ALREADY_REMOVED" -> {
                        mutableData.value =
                            Resource.error(
                                BaseApplication.instance.getString(
                                    R.string.user_already_removed
                                ), null
                            )
                        return
                    }

                    "ACCOUNT_LOCKED_FOR_TOO MANY_FAILED_ATTEMPTS!" -> {
                        // The lock is recorded in preferences before the error is emitted;
                        // handleLoginSuccess later writes the same key from the server's
                        // account_locked value.
                        BaseApplication.prefHelper.saveToPreference(
                            "is_account_reattempt",
                            true
                        )
                        mutableData.value =
                            Resource.error(
                                BaseApplication.instance.getString(
                                    R.string.account_loacked
                                ), null
                            )
                        return
                    }
                }
            }

            // Reached when errorCode is null or unmatched: the server's own message is used if it
            // is non-empty, otherwise the generic text.
            if (onlyData.message != null && onlyData.message!!.isNotEmpty()) {
                mutableData.value =
                    Resource.error(onlyData.message as String, null)
            } else {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }
        }
    }

    /**
     * Accepts the response only when the code is 200 and both data and data.user are present; it
     * then caches the user's identity and token in preferences and emits success, and anything
     * else becomes the generic error.
     */
    private fun handleLoginSuccess(
        data: OnlyDataMeta<LoginPojo>,
        mutableData: MutableLiveData<Resource<LoginPojo>>
    ) {
        //handle with preferences
        if (data.code == HttpURLConnection.HTTP_OK && (data.data != null && data.data!!.user != null))
        {
            // These keys are written before the success value is set, so an observer reacting to
            // success already finds the new identity in preferences.
            BaseApplication.prefHelper.saveToPreference(
                "username",
                data.data!!.user!!.username
            )
            BaseApplication.prefHelper.saveToPreference(
                "userid",
                data.data!!.user!!.id
            )
            BaseApplication.prefHelper.saveToPreference(
                "my_sql_id",
                data.data!!.user!!.my_sql_id
            )
            BaseApplication.prefHelper.saveToPreference(
                "email",
                data.data!!.user!!.email
            )

            BaseApplication.prefHelper.saveToPreference(
                "is_new_otp_user",
                data.data!!.user!!.is_new_otp_user
            )
            BaseApplication.prefHelper.saveToPreference(
                "is_verified_phone",
                data.data!!.user!!.is_verified_phone
            )
            BaseApplication.prefHelper.saveToPreference(
                "is_verified_email",
                data.data!!.user!!.is_verified_email
            )
            // Same key that the account-locked error path sets to true; a successful login
            // replaces it with what the server reports for this user.
            BaseApplication.prefHelper.saveToPreference(
                "is_account_reattempt",
                data.data!!.user!!.account_locked
            )
            BaseApplication.prefHelper.saveToPreference(
                "accesstoken", data.data!!.token
            )
            // The ?. chain stores null when clients or sociolla is missing from the user.
            BaseApplication.prefHelper.saveToPreference(
                "socoUserID",
                data.data!!.user?.clients?.sociolla?.userId
            )
            // Stored ready to use as an authorization header: a token abc becomes Bearer abc,
            // while a token equal to the empty string (case-insensitive compare) is stored as
            // empty rather than as a bare Bearer prefix.
            BaseApplication.prefHelper.saveToPreference(
                "token_soco", if (data.data!!.token.equals("", true)) "" else
                    "Bearer ${data.data!!.token}"
            )
            mutableData.value = Resource.success(data.data)
        } else {
            // Covers a non-200 code and a 200 response whose data or user is null.
            mutableData.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }

    /**
     * Fetches the signed-in user via UserSocoRequest.userMe and caches profile fields, flags and a
     * JSON snapshot in preferences. The parameters are not part of the request; userId and
     * appSocoToken only decide whether a login session is created, and both default to empty.
     */
    fun getUserMe(
        userName: String = "",
        userId: String = "",
        appSocoToken: String = ""
    ):
            MutableLiveData<Resource<UserPojoNew>> {
        val mutableData = MutableLiveData<Resource<UserPojoNew>>()

        BaseApplication.doServerCall({
            return@doServerCall UserSocoRequest.userMe()
        }, object :
            ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {

                // Only a 200 response with a payload updates preferences; otherwise the stored
                // values stay as they were.
                if (data.code == HttpURLConnection.HTTP_OK && data.data != null) {
                    val user = data.data!!

                    BaseApplication.prefHelper.saveToPreference(
                        "fname",
                        user.firstNameNew
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "lname",
                        user.lastNameNew
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "Phone",
                        user.phoneNo
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "email",
                        user.email
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "gender",
                        user.gender
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "dob",
                        user.dob
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "username",
                        user.userNameNew
                    )

                    // A missing phoneCode is stored as an empty string rather than null.
                    BaseApplication.prefHelper.setCountryCode(
                        if (user.phoneCode != null) user.phoneCode!! else ""
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "name",
                        user.nickname
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "user_id",
                        user.clients?.sociolla?.uId
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "avatar",
                        user.image
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "my_sql_id",
                        user.my_sql_id
                    )
                    // Stores the whole payload as JSON so it can be rebuilt later without another
                    // request.
                    BaseApplication.prefHelper.saveToPreference(
                        "USER_ME_DATA",
                        Gson().toJson(data.data!!)
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_new_otp_user",
                        user.is_new_otp_user
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_phone",
                        user.is_verified_phone
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_email",
                        user.is_verified_email
                    )
                    // Stores the number of addresses, or null when the list is absent, not the
                    // addresses themselves.
                    BaseApplication.prefHelper.saveToPreference(
                        "address",
                        user.addressList?.size
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "SOCO_POINTS",
                        user.points?.count
                    )

                    BaseApplication.prefHelper.saveToPreference(
                        "user_beauty_level",
                        user.userLevelNew
                    )

                    BaseApplication.prefHelper.saveToPreference(
                        "is_reseller",
                        user.is_reseller
                    )

                    // Written only when both lists are present; it becomes true if either is
                    // empty. Example: beauty empty and interest holding one item gives true; a
                    // null list leaves the previous value untouched.
                    if (user.beauty != null && user.interest != null) {
                        BaseApplication.prefHelper.saveToPreferenceBoolean(
                            "not_completing_user_profile",
                            user.beauty?.size == 0 || user.interest?.size == 0
                        )
                    }

                    // Only ever sets this to true when the milestone list contains
                    // completed_profile; nothing here sets it back to false.
                    if (user.milestone != null) {
                        if (user.milestone!!.contains("completed_profile")) {
                            BaseApplication.prefHelper.saveToPreference(
                                "profile_profile",
                                true
                            )
                        }
                    }

                    BaseApplication.prefHelper.saveToPreference(
                        "is_new_otp_user",
                        user.is_new_otp_user
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_phone",
                        user.is_verified_phone
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_email",
                        user.is_verified_email
                    )

                    // When no context is available the analytics login event is skipped; the rest
                    // of the success path still runs.
                    BaseApplication.context?.let { context ->
                        val bundle1 = Bundle()
                        bundle1.putString("username", BaseApplication.prefHelper.username)

                        // The username comes from prefHelper, read after the username key was
                        // written above.
                        FirebaseAnalytics.getInstance(context).logEvent(
                            "login", bundle1)

                    }

                    // Both values must be non-empty; with the defaults, for example getUserMe(),
                    // no session is created and no tracking identity is set.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appSocoToken)) {

                        BaseApplication.prefHelper.createLoginSession(
                            user.firstNameNew + " " + user.lastNameNew,
                            user.userNameNew,
                            userId, appSocoToken,
                            user.image, user.email
                        )

                        EventTracker.SetUserAttributes.setIdentity(userId)
                    }
                    // set with preference
                    BaseApplication.prefHelper.saveToPreference(
                        "beauty_point",
                        user.pointbeauty
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "user_level",
                        user.userLevelNew
                    )

                    // The three trackers receive the whole user object after the preference writes
                    // above.
                    EventTracker.SetUserAttributes.setLoginEvent(user)

                    EventTracker.SetUserAttributes.setUserLoginAttributes(user)

                    FaceBookEvents.FaceBookAttributes.faceBookLoginEvent(user)

                    val totalMarchCampaignTokens = user.total_march_campaign_tokens
                    // A count of zero is skipped so the stored value is kept; null or any other
                    // number is written. Example: 0 leaves march_token unchanged, 3 stores 3, null
                    // stores null.
                    if (totalMarchCampaignTokens == null || totalMarchCampaignTokens.toInt() != 0) {
                        BaseApplication.prefHelper.saveToPreference(
                            "march_token",
                            totalMarchCampaignTokens
                        )
                    }

                    val totalOctoberCampaignTokens = user.total_october_campaign_tokens
                    if (totalOctoberCampaignTokens == null || totalOctoberCampaignTokens.toInt() != 0) {
                        BaseApplication.prefHelper.saveToPreference(
                            "oct_token",
                            totalOctoberCampaignTokens
                        )
                    }
                    BaseApplication.prefHelper.saveToPreference(
                        "user_level",
                        user.userLevelNew
                    )

                    // Success is set only after all preference writes and tracking calls in this
                    // branch.
                    mutableData.value =
                        Resource.success(data.data)
                } else {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            // The ApiError message is passed through unchanged, unlike the login paths, which also
            // read the error body.
            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message!!, null)
            }

            override fun onError(e: Throwable) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return mutableData

    }

    /**
     * Fetches a profile by userName and, on a 200 response with data, always creates a login
     * session with the given userId and appSocoToken. It writes fewer preference keys than
     * getUserMe and sets the tracking identity without checking for empty values.
     */
    fun getUserProfile(
        userName: String,
        userId: String,
        appSocoToken: String
    ):
            MutableLiveData<Resource<UserPojoNew>> {
        val mutableData = MutableLiveData<Resource<UserPojoNew>>()

        BaseApplication.doServerCall({
            return@doServerCall UserSocoRequest.getUserProfile(userName)
        }, object :
            ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {

                // Non-200 or empty responses emit the generic error and create no session.
                if (data.code == HttpURLConnection.HTTP_OK && data.data != null) {

                    val user = data.data!!

                    // Same rule as in getUserMe: both lists must be present, and either one empty
                    // means true.
                    if (user.beauty != null && user.interest != null) {
                        BaseApplication.prefHelper.saveToPreferenceBoolean(
                            "not_completing_user_profile",
                            user.beauty?.size == 0 || user.interest?.size == 0
                        )
                    }

                    BaseApplication.prefHelper.saveToPreference(
                        "is_new_otp_user",
                        user.is_new_otp_user
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_phone",
                        user.is_verified_phone
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_email",
                        user.is_verified_email
                    )

                    BaseApplication.context?.let { context ->
                        val bundle1 = Bundle()
                        bundle1.putString("username", BaseApplication.prefHelper.username)

                        FirebaseAnalytics.getInstance(context).logEvent(
                            "login", bundle1)

                    }

                    // Unlike getUserMe, no emptiness check guards this call, so empty userId or
                    // token values are stored as given.
                    BaseApplication.prefHelper.createLoginSession(
                        user.firstNameNew + " " + user.lastNameNew,
                        user.userNameNew, userId,
                        appSocoToken, user.image, user.email
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "beauty_point",
                        user.pointbeauty
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "user_level",
                        user.userLevelNew
                    )

                    EventTracker.SetUserAttributes.setLoginEvent(user)
                    EventTracker.SetUserAttributes.setUserLoginAttributes(user)
                    FaceBookEvents.FaceBookAttributes.faceBookLoginEvent(user)

                    // Called after the login-event tracking, with the userId passed by the caller
                    // rather than a value from the response.
                    EventTracker.SetUserAttributes.setIdentity(userId)

                    mutableData.value =
                        Resource.success(data.data)
                } else {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onCustomError(e: ApiError) {

                mutableData.value = Resource.error(e.message!!, null)
            }

            override fun onError(e: Throwable) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)


            }
        })
        return mutableData

    }

    /**
     * Authenticates with email and password, passing screenLocation along with the request.
     * Success and server errors go through the shared handlers, so preferences are filled before
     * the success value appears; transport failures give the generic message.
     */
    fun login(
        email: String,
        password: String,
        screenLocation: String?
    ): MutableLiveData<Resource<LoginPojo>> {

        // A new LiveData per call, so each login attempt has its own result stream.
        val mutableData = MutableLiveData<Resource<LoginPojo>>()

        BaseApplication.doServerCall({
            return@doServerCall UserRequest.newLoginAuthenticate(
                email, password,
                screenLocation
            )
        }, object : ServerInterface<OnlyDataMeta<LoginPojo>> {
            override fun onSuccess(data: OnlyDataMeta<LoginPojo>) {
                handleLoginSuccess(data, mutableData)
            }

            override fun onCustomError(e: ApiError) {

                handleLoginCustomError(e, mutableData)

            }

            override fun onError(e: Throwable) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }
        })

        return mutableData
    }

    /**
     * Requests a guest login for a mobile number. The success path emits data.data without
     * checking the response code, and every failure, custom or transport, becomes the generic
     * message.
     */
    internal fun loginAsGuest(mobileNo: String):
            MutableLiveData<Resource<GuestLoginPojo>> {

        val mutableData = MutableLiveData<Resource<GuestLoginPojo>>()

        BaseApplication.doServerCall({
            return@doServerCall CartRequest.loginAsaGuest(
                mobileNo
            )
        }, object : ServerInterface<OnlyDataMeta<GuestLoginPojo>> {
            // data.data may be null, in which case observers receive a success Resource with null
            // data.
            override fun onSuccess(data: OnlyDataMeta<GuestLoginPojo>) {

                mutableData.value = Resource.success(data.data)
            }

            // The server's error message is discarded here; only the generic text is shown.
            override fun onCustomError(e: ApiError) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onError(e: Throwable) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }
        })

        return mutableData
    }

    /**
     * Logs in with a prepared Facebook request and reuses the same success and error handling as
     * login, so both flows store identical preference keys.
     */
    fun loginWithFacebook(
        request: FacebookLoginRequest
    ): MutableLiveData<Resource<LoginPojo>> {

        val mutableData = MutableLiveData<Resource<LoginPojo>>()


        BaseApplication.doServerCall({
            return@doServerCall UserRequest.loginWithFacebook(request)
        }, object : ServerInterface<OnlyDataMeta<LoginPojo>> {
            override fun onSuccess(data: OnlyDataMeta<LoginPojo>) {
                handleLoginSuccess(data, mutableData)

            }

            override fun onCustomError(e: ApiError) {

                handleLoginCustomError(e, mutableData)

            }

            override fun onError(e: Throwable) {

                mutableData.value =
                    Resource.error("Something went wrong, please try again later.", null)

            }
        })

        return mutableData
    }

    /**
     * Wraps the three nullable values in a NonLoginMergeRequest and sends it through
     * CartRequest.mergeNonLogin. Success emits the untyped payload as is, custom errors pass the
     * server message, and transport errors pass the throwable's message.
     */
    internal fun mergeNonLogin(
        userToken: String?,
        userId: String?,
        userEmail: String?
    ):
            MutableLiveData<Resource<Any>> {

        val mutableData = MutableLiveData<Resource<Any>>()

        val request = NonLoginMergeRequest(userToken, userId, userEmail)

        BaseApplication.doServerCall({
            return@doServerCall CartRequest.mergeNonLogin(request)
        }, object : ServerInterface<OnlyData<Any>> {
            override fun onSuccess(data: OnlyData<Any>) {

                mutableData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {

                mutableData.value = Resource.error(e.message!!, null)

            }

            override fun onError(e: Throwable) {

                // toString() turns a null throwable message into the text null instead of
                // throwing.
                mutableData.value = Resource.error(e.message.toString(), null)

            }
        })
        return mutableData
    }

    /**
     * Sends the email to the register-resend check wrapped in a JSON object; the result is placed
     * in a LiveData created inside this method.
     */
    internal fun registerResend(email: String) {

        val jsonObject = JsonObject()
        // The JSON body has a single property, entity, holding the email as given.
        jsonObject.addProperty("entity", email)
        val mutableData = MutableLiveData<Resource<Boolean>>()

        BaseApplication.doServerCall({
            return@doServerCall UserRequest.checkRegisterResend(jsonObject)
        }, object : ServerInterface<OnlyData<Boolean>> {
            override fun onSuccess(data: OnlyData<Boolean>) {

                mutableData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {

                // Both failure callbacks set the value to null instead of an error Resource.
                mutableData.value = null

            }

            override fun onError(e: Throwable) {

                mutableData.value = null

            }
        })
    }
}
