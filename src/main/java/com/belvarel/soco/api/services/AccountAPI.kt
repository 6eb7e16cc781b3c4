/*
 * Declares the Retrofit contract for the app's account, login, registration, OTP, comment and
 * preference calls. Retrofit generates the implementation from these annotations, and each suspend
 * method sends one HTTP request and suspends until the reply arrives. Every method returns
 * Response<T>, so HTTP error statuses come back as values and not as exceptions: callers must
 * check isSuccessful before reading body(). No token is stored here, so callers pass Authorization
 * on each call, and several endpoints have overloads that differ only in the form fields they
 * send.
 */
package com.belvarel.soco.api.services

import com.google.gson.JsonObject
import com.belvarel.soco.model.ActivitiesPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.FeatureToggleServicePojo
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.RegisterPojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UsernameSuggestionModel
import com.belvarel.soco.model.otpmodel.SendSmsModel
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.DataMessagePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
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
 * Holds no state, so calls are independent of each other. The base URL comes from whichever
 * Retrofit instance creates this interface.
 */
interface AccountAPI {

    /**
     * The converter serializes the JsonObject as the body, so the caller chooses the JSON keys.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/email/check")
    suspend fun checkEmail(@Body email: JsonObject): Response<EmailModel>

    /**
     * Each map entry becomes a query parameter, so the phone value travels in the URL and not in a
     * body.
     */
    @GET("auth/phone/check")
    @Headers("Content-Type: application/json")
    suspend fun checkPhone(@QueryMap phone: HashMap<String, String>): Response<PhoneNumberModel>

    /**
     * Sends the credentials as an application/x-www-form-urlencoded body, not JSON.
     */
    @FormUrlEncoded
    @POST("auth/login/mobile")
    suspend fun newLogin(
        @Field("email") email: String,
        @Field("password") password: String

    ): Response<OnlyDataMeta<LoginPojo>>

    /**
     * Same endpoint as newLogin with one extra screen_location field, so changes to the login
     * fields must be made in both methods.
     */
    @FormUrlEncoded
    @POST("auth/login/mobile")
    suspend fun newLoginWithScreenLocation(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("screen_location") screenLoaction: String

    ): Response<OnlyDataMeta<LoginPojo>>

    /**
     * Takes nine non-null Strings, so callers pass empty strings for values they lack instead of
     * leaving fields out.
     */
    @FormUrlEncoded
    @POST("auth/register/mobile")
    suspend fun checkAuthRegistration(
        @Field("user_name") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstname: String,
        @Field("last_name") lastname: String,
        @Field("gender") gender: String,
        @Field("phone_no") phone: String,
        @Field("referral_code") referralCode: String,
        @Field("phone_code") phone_code: String

    ): Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>

    /**
     * Same registration endpoint with the UTM and affiliate fields added. phone_code stays the
     * last argument in all four registration variants.
     */
    @FormUrlEncoded
    @POST("auth/register/mobile")
    suspend fun checkAuthRegistrationUtm(
        @Field("user_name") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstname: String,
        @Field("last_name") lastname: String,
        @Field("gender") gender: String,
        @Field("phone_no") phone: String,
        @Field("referral_code") referralCode: String,
        @Field("utm_source") utm_source:String,
        @Field("utm_medium") utm_medium:String,
        @Field("utm_campaign") utm_campaign:String,
        @Field("aff_sid") aff_sid:String,
        @Field("affiliate_code") affiliate_code:String,
        @Field("phone_code") phone_code: String

    ): Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>

    /**
     * Adds screen_location but no UTM fields.
     */
    @FormUrlEncoded
    @POST("auth/register/mobile")
    suspend fun checkAuthRegistrationWithScreenLocation(
        @Field("user_name") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstname: String,
        @Field("last_name") lastname: String,
        @Field("gender") gender: String,
        @Field("phone_no") phone: String,
        @Field("referral_code") referralCode: String,
        @Field("screen_location") screenLoaction: String,
        @Field("phone_code") phone_code: String

        ): Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>

    /**
     * Carries both screen_location and the UTM and affiliate fields, fifteen fields in all, the
     * most of the four registration calls.
     */
    @FormUrlEncoded
    @POST("auth/register/mobile")
    suspend fun checkAuthRegistrationWithScreenLocationUtm(
        @Field("user_name") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstname: String,
        @Field("last_name") lastname: String,
        @Field("gender") gender: String,
        @Field("phone_no") phone: String,
        @Field("referral_code") referralCode: String,
        @Field("screen_location") screenLoaction: String,
        @Field("utm_source") utmsource:String,
        @Field("utm_medium") utmmedium:String,
        @Field("utm_campaign") utmcampaign:String,
        @Field("aff_sid") aff_sid:String,
        @Field("affiliate_code") affiliate_code:String,
        @Field("phone_code") phone_code: String

        ): Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>





    /**
     * Same endpoint as registerUser, but reads the reply as UnfollowPojo with meta.
     */
    @POST("auth/register/update")
    suspend fun register(
        @Header("Authorization") appKey: String,
        @Body requestData: RegisterUserData
    ): Response<OnlyDataMeta<UnfollowPojo>>

    /**
     * Sets JSON explicitly and reads the reply as LoginPojo without meta, so choose the method
     * whose response shape the caller needs.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register/update")
    suspend fun registerUser(
        @Header("Authorization") appKey: String,
        @Body requestData: RegisterUserData
    ): Response<OnlyData<LoginPojo>>



    //POST login api
    @POST("auth/login/registration_hash")
    suspend fun registrationHashLogin(
        @Body requestData: JsonObject
    ): Response<OnlyDataMeta<LoginPojo>>

    /**
     * The type filter is fixed in the relative URL, so callers cannot change it. getInterest
     * differs only in that value and shares this response type.
     */
    @GET("tags?type=beauty-profile")
    suspend fun getBeautyAsync(
        @Header("Authorization") authorization: String
    ): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>

    @GET("tags?type=beauty-interest")
    suspend fun getInterest(
        @Header("Authorization") authorization: String
    ): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>

    //Send Otp To User
    @Headers("Content-Type: application/json")
    @POST("auth/otp/code")
    suspend fun sendOtpSms(
        @Body value: JsonObject,
        @Header("Authorization") auth: String
    ): Response<SendSmsModel>

    //Verify otp
    @Headers("Content-Type: application/json")
    @POST("auth/otp/verify")
    suspend fun verifyOtp(
        @Body value: JsonObject,
        @Header("Authorization") auth: String
    ): Response<SendSmsModel>

    //Verify otp
    @Headers("Content-Type: application/json")
    @POST("auth/otp/verify")
    suspend fun verifyOtp(
        @Body value: JsonObject
    ): Response<SendSmsModel>

    /**
     * Report paths use the singular "comment" segment, unlike the edit and delete paths below.
     * Retrofit throws at call time on a null path value or a null body, so commentId and report
     * must be non-null despite their types. A null auth only drops the header.
     */
    @POST("comment/{comment_id}/report/reply")
    suspend fun actionReportReply(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?,
        @Body report: Report?
    ): Response<OnlyData<*>>

    @POST("comment/{comment_id}/report")
    suspend fun actionReportComment(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?,
        @Body report: Report?
    ): Response<OnlyData<*>>

    /**
     * Sends the serialized CommentPojo as the new content of the reply.
     */
    @PUT("comments/{comment_id}/reply")
    suspend fun actionEditReplyNew(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?,
        @Body commentPojo: CommentPojo?
    ): Response<OnlyData<*>>

    /**
     * Has no body, so only the header and the path decide what is deleted.
     */
    @DELETE("comments/{comment_id}/reply")
    suspend fun actionDeleteChildComment(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?
    ): Response<OnlyData<*>>

    @PUT("comments/{comment_id}")
    suspend fun actionEditCommentNew(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?,
        @Body commentPojo: CommentPojo?
    ): Response<OnlyData<*>>

    @DELETE("comments/{comment_id}")
    suspend fun actionDeleteComment(
        @Header("Authorization") auth: String?,
        @Path("comment_id") commentId: String?
    ): Response<OnlyData<*>>

    /**
     * All four flags are sent as separate form fields on every call, so one request writes every
     * preference at once.
     */
    @FormUrlEncoded
    @POST("user/me/preferences")
    suspend fun updateNewsletter(
        @Header("Authorization") authorization: String?,
        @Field("email_beauty") beauty: Boolean,
        @Field("email_event") events: Boolean,
        @Field("email_lifestyle") lifestyle: Boolean,
        @Field("email_promo") promo: Boolean
    ): Response<OnlyDataMeta<String>>


    /**
     * Map entries become query parameters. The list comes back without meta.
     */
    @GET("countries")
    @Headers("Content-Type: application/json")
    suspend fun getCountyCodeList(
        @Header("Authorization") authorization: String?,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<CountyCodePojo>>

    /**
     * Takes no Authorization header, unlike most calls here.
     */
    @GET("feature-toggles")
    @Headers("Content-Type: application/json")
    suspend fun checkFeatureoggleServices(
        @QueryMap phone: HashMap<String, String>
    ): Response<OnlyDataList<FeatureToggleServicePojo>>

    /**
     * Sends the JsonObject as the body of a PUT, and the reply data is a Boolean.
     */
    @Headers("Content-Type: application/json")
    @PUT("auth/quick-register/resend")
    suspend fun checkRegisterResend(
        @Header("Authorization") authorization: String?,
        @Body jsonObject: JsonObject
        ): Response<OnlyData<Boolean>>

    /**
     * The userId argument goes out as the filter query parameter, and fields selects what the
     * server returns.
     */
    @GET("users")
    suspend fun getUserNewsletter(
        @Header("Authorization") authorization: String, @Query("filter") userId: String,
        @Query("fields") fields: String
    ): Response<OnlyDataList<NewsletterUserResponse>>


    /**
     * Returns the same LoginPojo wrapper as the email login calls, so post-login handling can be
     * shared.
     */
    @POST("auth/login/facebook")
    suspend fun loginWithFacebook(
        @Body request: FacebookLoginRequest
    ): Response<OnlyDataMeta<LoginPojo>>

    @Headers("Content-Type: application/json")
    @POST("auth/username/suggestions")
    suspend fun usernameSuggestionApi(
        @Body username: JsonObject
    ): Response<UsernameSuggestionModel>


    /**
     * Paging uses the skip and limit parameters, with sort for ordering. A null argument drops its
     * parameter from the URL.
     */
    @GET("user/me/activities")
    suspend fun getActivities(
        @Header("Authorization") authorization: String?, @Query("sort") appSecret: String?,
        @Query("skip") page: String?, @Query("limit") per_page: String?
    ): Response<OnlyDataMeta<List<ActivitiesPojo>>>

    /**
     * Returns the same wrapper as the form-based registration calls, but takes a JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/quick-register")
    suspend fun checkAuthQuickRegistration(
        @Header("Authorization") authorization: String?,
        @Body jsonObject: JsonObject
    ): Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>

    @Headers("Content-Type: application/json")
    @POST("user/me/tags")
    suspend fun updateInterestScreen(
        @Header("Authorization") authorization: String?,
        @Body beauty: InterestProfileRequest
    ): Response<OnlyData<Boolean>>


    /**
     * The leading slash resolves against the host root and drops any path in the base URL. The
     * token travels as the jwt query parameter, not as a header, and Response<Any> leaves parsing
     * the reply to the caller.
     */
    @POST("/")
    suspend fun inAppUpdate(
        @Query("command") command: String,
        @Query("broker") broker: String,
        @Query("jwt") authorization: String
    ): Response<Any>
}
