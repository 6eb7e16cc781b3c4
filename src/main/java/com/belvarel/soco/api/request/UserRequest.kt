/*
 * Wraps several Retrofit service interfaces in one singleton of suspend functions, which the rest
 * of the app calls for account, OTP, registration, comment, address, newsletter and landing-page
 * requests. Five service instances are built once, when the object is first accessed, each from a
 * different RestClient factory. Every method dereferences one of them with !! and forwards to it.
 * Tokens, UTM and affiliate markers, and the saved country are read from
 * BaseApplication.prefHelper at call time, so they must be stored there before the matching call.
 * Many landing methods first build small JSON filter strings or comma-separated field lists as
 * query values.
 */
package com.belvarel.soco.api.request

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.AccountAPI
import com.belvarel.soco.api.services.AddressAPI
import com.belvarel.soco.api.services.CartApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewsLetterRequest
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.model.landingpage.LandingPageData
import com.belvarel.soco.model.landingpage.VideoShopModel
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * A Kotlin object, so the service fields below are shared by all callers and are initialised
 * together on first use; no method keeps any other state between calls.
 */
object UserRequest {

    /**
     * Account service from createServiceData; most account, OTP, comment and interest calls go
     * through it, and a null here makes every such call throw NullPointerException at the !!.
     */
    private var coRoutineRequest: AccountAPI? = RestClient.createServiceData(AccountAPI::class.java)

    /**
     * Address service built by the same factory as the account service; province, city, district
     * and password-reset calls use it.
     */
    private var coRoutineRequestAddressSoco: AddressAPI? = RestClient.createServiceData(AddressAPI::class.java)

    /**
     * Second AccountAPI instance from a separate factory, used only by inAppUpdate.
     */
    private var coInAppRequest: AccountAPI? = RestClient.createServiceForCoRoutineInApp(AccountAPI::class.java)

    /**
     * AddressAPI instance from the landing factory; all landing, campaign, new-arrival,
     * best-seller and shipping-alert calls go through it rather than through the address service
     * above.
     */
    private var coAppLandingPageRequest: AddressAPI? = RestClient.createServiceForLanding(AddressAPI::class.java)

    /**
     * Created from the special-category factory but not called by any method in this object.
     */
    private var cartApiCoRoutineMsCart: CartApi? = RestClient.createServiceForSpecialCategory(CartApi::class.java)

    /**
     * Builds the header as "Bearer " plus registerToken when that is non-null, otherwise
     * accessToken, so a session still in registration takes precedence over a logged-in one.
     */
    suspend fun getInterest() = coRoutineRequest!!.getInterest(
        "Bearer ${BaseApplication.prefHelper.registerToken ?: BaseApplication.prefHelper.accessToken}"
    )

    suspend fun checkEmail(email: JsonObject) = coRoutineRequest!!.checkEmail(
        email
    )

    suspend fun checkPhone(phone: HashMap<String, String>) = coRoutineRequest!!.checkPhone(
        phone
    )

    suspend fun forgotPasswordNew(jsonObject: JsonObject) = coRoutineRequestAddressSoco!!.sendForgotPasswordWithNumber(
        jsonObject
    )

    suspend fun resetPassword(jsonObject: JsonObject) = coRoutineRequestAddressSoco!!.resetPassword(
        jsonObject
    )

    /**
     * Unlike the Bearer-building methods, this passes prefHelper.token as stored.
     */
    suspend fun sendOtpSms(jsonObject: JsonObject) =
        coRoutineRequest!!.sendOtpSms(jsonObject, BaseApplication.prefHelper.token)

    /**
     * Only the exact screen name "FragmentForgotPassword" uses the overload without a token; any
     * other value, including an empty one, sends prefHelper.token.
     */
    suspend fun verifyOtp(jsonObject: JsonObject, screenName: String) = when (screenName) {
        "FragmentForgotPassword" -> coRoutineRequest!!.verifyOtp(jsonObject)
        else -> coRoutineRequest!!.verifyOtp(jsonObject, BaseApplication.prefHelper.token)
    }

    suspend fun getUserBeautyAsync() = coRoutineRequest!!.getBeautyAsync(BaseApplication.prefHelper.token)

    suspend fun getCountyCodeList(map: HashMap<String, String>) =
        coRoutineRequest!!.getCountyCodeList(BaseApplication.prefHelper.token, map)

    /**
     * The default "" takes the plain login call, and any non-empty value selects the
     * screen-location overload. An explicit null makes `?.isEmpty()` yield null, so `!!` throws
     * instead of choosing either call.
     */
    suspend fun newLoginAuthenticate(email: String, password: String, screenLocation: String? = "") =
        if (screenLocation?.isEmpty()!!)
            coRoutineRequest!!.newLogin(email, password)
        else
            coRoutineRequest!!.newLoginWithScreenLocation(email, password, screenLocation)

    suspend fun checkRegisterResend(jsonObject: JsonObject) = coRoutineRequest!!.checkRegisterResend(
        BaseApplication.prefHelper.token, jsonObject
    )

    /**
     * Picks one of four registration endpoints: the source of tracking values (url_click first,
     * then registration_url_click, else none) chooses the UTM or plain variant, and an empty or
     * non-empty screenLocation chooses whether it is sent. A null screenLocation throws at the
     * `!!` in every branch.
     */
    suspend fun checkAuthRegistration(
        username: String,
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        gender: String,
        phone: String,
        referralCode: String,
        screenLocation: String?,
        phoneCode: String
    ) = when {
        // Checked before registration_url_click, so when both flags are true the unprefixed utm_*
        // keys win.
        BaseApplication.prefHelper.readFromPreferencesBoolean(
            "url_click",
            false
        ) ->  {
            // Missing keys default to ""; whether readFromPreferences returns that default
            // unchanged is up to prefHelper.
            val utmSource = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
            val utmMedium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
            val affiliateSid = BaseApplication.prefHelper.readFromPreferences("aff_sid", "")
            val affiliateCode = BaseApplication.prefHelper.readFromPreferences("affiliate_code", "")

            // Same empty-or-not rule as newLoginAuthenticate; only the second call sends
            // screenLocation.
            if (screenLocation?.isEmpty()!!)
                coRoutineRequest!!.checkAuthRegistrationUtm(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode,
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    affiliateSid,
                    affiliateCode, phoneCode
                )
            else
                coRoutineRequest!!.checkAuthRegistrationWithScreenLocationUtm(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode,
                    screenLocation,
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    affiliateSid,
                    affiliateCode, phoneCode
                )
        }
        // Reached only when url_click is false. The utm values come from registration_-prefixed
        // keys, while aff_sid and affiliate_code are read from the same keys as the first branch.
        // For example, with registration_utm_source="mail" the request carries utmSource "mail".
        BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false) -> {
            val utmSource = BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
            val utmMedium = BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")
            val affiliateSid = BaseApplication.prefHelper.readFromPreferences("aff_sid", "")
            val affiliateCode = BaseApplication.prefHelper.readFromPreferences("affiliate_code", "")
            if (screenLocation?.isEmpty()!!)
                coRoutineRequest!!.checkAuthRegistrationUtm(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode,
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    affiliateSid,
                    affiliateCode, phoneCode
                )
            else
                coRoutineRequest!!.checkAuthRegistrationWithScreenLocationUtm(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode,
                    screenLocation,
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    affiliateSid,
                    affiliateCode, phoneCode
                )
        }
        else -> {
            // With neither flag set, no UTM or affiliate values are sent at all.
            if (screenLocation?.isEmpty()!!)
                coRoutineRequest!!.checkAuthRegistration(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode, phoneCode
                )
            else
                coRoutineRequest!!.checkAuthRegistrationWithScreenLocation(
                    username,
                    email,
                    password,
                    firstname,
                    lastname,
                    gender,
                    phone,
                    referralCode,
                    screenLocation, phoneCode
                )
        }
    }

    /**
     * Sends the stored token along with the caller's JSON body.
     */
    suspend fun checkAuthQuickRegistration(jsonObject: JsonObject) =
        coRoutineRequest!!.checkAuthQuickRegistration(BaseApplication.prefHelper.token, jsonObject)

    /**
     * Takes no token; the caller's map is forwarded unchanged.
     */
    suspend fun checkfeatureToggleServices(map: HashMap<String, String>) =
        coRoutineRequest!!.checkFeatureoggleServices(map)

    suspend fun registrationHashLogin(jsonObject: JsonObject) =
        coRoutineRequest!!.registrationHashLogin(jsonObject)

    suspend fun actionDeleteChildComment(commentId: String) =
        coRoutineRequest!!.actionDeleteChildComment(BaseApplication.prefHelper.token, commentId)

    suspend fun actionDeleteComment(commentId: String) =
        coRoutineRequest!!.actionDeleteComment(BaseApplication.prefHelper.token, commentId)

    suspend fun actionEditCommentNew(commentId: String, commentPojo: CommentPojo) =
        coRoutineRequest!!.actionEditCommentNew(BaseApplication.prefHelper.token, commentId, commentPojo)

    suspend fun actionEditReplyNew(commentId: String, commentPojo: CommentPojo) =
        coRoutineRequest!!.actionEditReplyNew(BaseApplication.prefHelper.token, commentId, commentPojo)

    suspend fun actionReportComment(commentId: String, report: Report) =
        coRoutineRequest!!.actionReportComment(BaseApplication.prefHelper.token, commentId, report)

    suspend fun actionReportReply(commentId: String, report: Report) =
        coRoutineRequest!!.actionReportReply(BaseApplication.prefHelper.token, commentId, report)

    suspend fun loginWithFacebook(request: FacebookLoginRequest) =
        coRoutineRequest!!.loginWithFacebook(request)

    /**
     * Unlike register, this always uses accessToken and ignores registerToken.
     */
    suspend fun registerUser(requestData: RegisterUserData) = coRoutineRequest!!.registerUser(
        "Bearer ${BaseApplication.prefHelper.accessToken}",
        requestData
    )

    /**
     * Same Bearer fallback as getInterest: registerToken if non-null, else accessToken.
     */
    suspend fun register(requestData: RegisterUserData) = coRoutineRequest!!.register(
        "Bearer ${BaseApplication.prefHelper.registerToken ?: BaseApplication.prefHelper.accessToken}",
        requestData
    )

    /**
     * Reads the saved country id and formats it as a JSON filter. Only the Vietnam path sends that
     * filter; other countries call allProvince with no parameters.
     */
    suspend fun province(): Response<OnlyDataListMeta<ProvincePojo, CodeMessagePojo>> {
        // If "savecountry" was never saved, the default "" gives the filter {"country_id":""}.
        val countryId = BaseApplication.prefHelper.readFromPreferences("savecountry", "").toString()
        val params = HashMap<String, String>().apply {
            this["filter"] = """{"country_id":"$countryId"}"""
        }
        return if (BaseApplication.prefHelper.isCountryVN())
            coRoutineRequestAddressSoco!!.allProvinceVn(params)
        else
            coRoutineRequestAddressSoco!!.allProvince()
    }

    /**
     * Same filter shape as province, but the country id comes from the caller. The literal "name"
     * is passed as the second argument.
     */
    suspend fun provinces(countryId: String) = coRoutineRequestAddressSoco!!.getAllProvinces(
        HashMap<String, String>().apply {
            this["filter"] = """{"country_id":"$countryId"}"""
        },
        "name"
    )

    suspend fun getCity(provinceId: String) = coRoutineRequestAddressSoco!!.getCity(
        idProvince = provinceId
    )

    suspend fun getDistrictsByCity(map: HashMap<String, String>) =
        coRoutineRequestAddressSoco!!.getDistrictsByCity(map)

    /**
     * Same request as updateInterestScreen below; both send the registerToken-or-accessToken
     * Bearer header.
     */
    suspend fun updateInterest(isregiste : InterestProfileRequest) = coRoutineRequest!!.updateInterestScreen(
        "Bearer ${BaseApplication.prefHelper.registerToken ?: BaseApplication.prefHelper.accessToken}",
        beauty = isregiste,
    )

    suspend fun updateInterestScreen(isregiste : InterestProfileRequest) = coRoutineRequest!!.updateInterestScreen(
        "Bearer ${BaseApplication.prefHelper.registerToken ?: BaseApplication.prefHelper.accessToken}",
        beauty = isregiste,
    )

    /**
     * Fixed "-created_at" is sent ahead of the caller's page and count strings, all with
     * prefHelper.token.
     */
    suspend fun getActivities(page:String, count: String) = coRoutineRequest!!.getActivities(
        BaseApplication.prefHelper.token, "-created_at", page, count
    )

    /**
     * Fixed filter on location checkout_delivery_text, and a fields list that includes the nested
     * more_info.header.
     */
    suspend fun getShippingAlertMessage() = coAppLandingPageRequest!!.getAlertShipping(
        hashMapOf<String, String>().apply {
            put("filter", """{"location":"checkout_delivery_text"}""")
            put("fields", "description,more_info.header")
        }
    )

    /*InApp Update*/
    suspend fun inAppUpdate() = coInAppRequest!!
        .inAppUpdate(
            "saveSession",
            "dashboard",
            BaseApplication.prefHelper.tokenWithoutBearer)
    /*InApp Update*/

    /*Landing Page requests*/
    suspend fun getLandingCampaignData(
        valueType: String
    ): Response<OnlyData<CampaignData>> {
        // Fixed field list; getNewArrivalData and getBestSellerCampaign send the same list on
        // their non-short path.
        val params = HashMap<String, String>()
        params["fields"] = "_id,is_active,is_display,name,slug,sections,childs,more_info"
        return coAppLandingPageRequest!!.getLandingCampaignData(
            valueType,
            params
        )
    }

    /**
     * The only argument is prefHelper.token; no filter or paging is sent.
     */
    suspend fun getBestSellerRecentlyReviewedProducts() : Response<OnlyDataList<Product>>{
        return coAppLandingPageRequest!!.getBestSellerRecentlyReviewed(
            BaseApplication.prefHelper.token
        )
    }

    /**
     * Null slug and title become "". A null or empty tabCode sends a null filter. Otherwise
     * tabCode is inserted verbatim, e.g. "T1" gives {"is_child":true,"tab_code":"T1"}, so it must
     * not contain characters that need JSON escaping.
     */
    suspend fun landingCampaignProductDetailPageRequest(
        slugName : String?, title : String?, tabCode : String?, skip : Int
    ) = coAppLandingPageRequest!!.landingCampaignProductDetailData(
        BaseApplication.prefHelper.token,
        value = slugName ?: "", title = title ?: "",
        if(!tabCode.isNullOrEmpty()) "{\"is_child\":true,\"tab_code\":\"${tabCode}\"}" else null,
        skip
    )

    /**
     * limit defaults to 5 and categoryKey to null; slug and title nulls become "" as in the detail
     * request.
     */
    suspend fun landingCampaignProductPageRequest(
        slugName : String?, title : String?, tabCode : String?, categoryKey: String? = null, skip : Int, limit : Int = 5
    ): Response<OnlyDataList<Product>> {
        // Four cases on emptiness. Both set, e.g. tab "T1" and category "lip", gives
        // {"is_child":true,"tab_code":"T1","category":"lip"}. Only the tab gives the
        // is_child/tab_code form. Only the category gives {"category":"lip"}. Neither gives null.
        val productFilter = if (!tabCode.isNullOrEmpty() && !categoryKey.isNullOrEmpty()) {
            "{\"is_child\":true,\"tab_code\":\"${tabCode}\",\"category\":\"${categoryKey}\"}"
        } else if (!tabCode.isNullOrEmpty() && categoryKey.isNullOrEmpty()) {
            "{\"is_child\":true,\"tab_code\":\"${tabCode}\"}"
        } else if(tabCode.isNullOrEmpty() && !categoryKey.isNullOrEmpty()){
            "{\"category\":\"${categoryKey}\"}"
        }else{
            null
        }
        // Runs the call inside async on Dispatchers.IO and awaits it at once, so the caller
        // suspends for the same single response it would get from a direct call. An exception from
        // the request is rethrown at await.
        return withContext(Dispatchers.IO) {
            val users = async {
                return@async coAppLandingPageRequest!!.landingCampaignProductPageRequest(
                    BaseApplication.prefHelper.token,
                    value = slugName ?: "",
                    title = title ?: "",
                    productFilter,
                    skip,
                    limit
                )
            }
            return@withContext users.await()
        }
    }

    /**
     * Fixed filter excludes product detail and includes article detail, and the fields list limits
     * the returned page data.
     */
    suspend fun landingPageRequest(
        valueType: String
    ): Response<OnlyData<LandingPageData>> = coAppLandingPageRequest!!.landingData(
        valueType,
        map = hashMapOf<String, String>().apply {
            put("filter", "{\"is_product_detail\":false,\"is_article_detail\":true}")
            put("fields", "id,category,is_active,is_display_icon_web,name,slug,sections")
        }
    )

    /**
     * Sends only a filter, with no fields list, so the response holds whatever the server returns
     * by default.
     */
    suspend fun shopPageRequest(
        valueType: String
    ): Response<OnlyData<LandingPageData>> {
        val params = hashMapOf<String, String>().apply {
            put(
                "filter",
                "{\"is_product_detail\":false,\"is_video_detail\":true,\"is_glossary_detail\":true,\"is_article_detail\":true}"
            )
        }
        return coAppLandingPageRequest!!.shopCollection(
            valueType,
            params
        )
    }

    /**
     * campaignActive true asks for only _id, is_active and sections, the smaller set suited to an
     * active check; false asks for the full list used by getLandingCampaignData.
     */
    suspend fun getNewArrivalData(campaignActive : Boolean): Response<OnlyData<CampaignData>> =
        coAppLandingPageRequest!!.getNewArrivalData(
            map = hashMapOf<String, String>().apply {
                // Filter type new_arrival is always sent; only the fields entry depends on the
                // flag.
                put("filter", "{\"type\":\"new_arrival\"}")
                if(campaignActive) {
                    put(
                        "fields",
                        "_id,is_active,sections"
                    )
                }else{
                    put(
                        "fields",
                        "_id,is_active,is_display,name,slug," +
                            "sections,childs,more_info"
                    )
                }
            }
        )


    /**
     * Fixed new_arrival filter; a null title becomes "".
     */
    suspend fun newArrivalProductDetailPageRequest(
        title : String?, skip : Int
    ): Response<OnlyDataList<Product>> = coAppLandingPageRequest!!.newArrivalProductDetailData(
        BaseApplication.prefHelper.token,
        title = title ?: "",
        "{\"type\":\"new_arrival\"}",
        skip
    )

    /**
     * Uses the same endpoint as getLandingCampaignData but with a best_seller type filter.
     * checkIsActive defaults to false, which requests the full field list.
     */
    suspend fun getBestSellerCampaign(
        valueType: String, checkIsActive : Boolean = false
    ): Response<OnlyData<CampaignData>> {
        val filter = hashMapOf<String, String>().apply {
            put("filter", """{"type": "best_seller"}""")
            if(checkIsActive){
                put("fields", "_id,is_active,sections")
            }else{
                put(
                    "fields",
                    "_id,is_active,is_display,name,slug,sections,childs,more_info"
                )
            }
        }
        return coAppLandingPageRequest!!.getLandingCampaignData(
            valueType,
            filter
        )
    }

    /**
     * A null or empty category sends no filter; otherwise, e.g. "lip", it sends
     * {"category":"lip"}. The service receives skip before limit, the reverse of this method's
     * parameter order.
     */
    suspend fun getBestSellerCampaignProducts(
        title : String?, category : String?, limit : Int, skip : Int
    ): Response<OnlyDataList<Product>> {
        val filter = if (!category.isNullOrEmpty()) "{\"category\":\"$category\"}" else null
        return coAppLandingPageRequest!!.getBestSellerCampaignProducts(
            BaseApplication.prefHelper.token, title ?: "", filter, skip, limit
        )
    }

    /*Common API to get product detail or product list*/
    suspend fun landingProductDetailPageRequest(
        slugName : String?, title : String?
    ): Response<OnlyDataList<Product>> = coAppLandingPageRequest!!.landingProductDetailData(
        BaseApplication.prefHelper.token,
        slugName ?: "", title ?: ""
    )

    /**
     * Same IO-plus-async pattern as landingCampaignProductPageRequest; slug and title are non-null
     * here, so no defaulting is needed.
     */
    suspend fun landingProductPageRequest(slugName: String, title: String): Response<OnlyDataList<Product>> {
        return withContext(Dispatchers.IO) {
            val users = async {
                return@async coAppLandingPageRequest!!.landingProductData(
                    BaseApplication.prefHelper.token, slugName, title
                )
            }
            return@withContext users.await()
        }
    }

    /**
     * Same tabCode filter rule as landingCampaignProductDetailPageRequest. The call is run
     * directly in withContext(Dispatchers.IO) without async.
     */
    suspend fun landingCampaignArticleRequest(
        slugName : String?, title : String?, tabCode : String?, skip : Int
    ): Response<OnlyDataList<ArticleData>> {
        val articleFilter = if(!tabCode.isNullOrEmpty()){
            "{\"is_child\":true,\"tab_code\":\"${tabCode}\"}"
        }else{
            null
        }
        return withContext(Dispatchers.IO) {
            coAppLandingPageRequest!!.landingCampaignArticleRequest(
                BaseApplication.prefHelper.token,
                value = slugName ?: "",
                title = title ?: "", articleFilter, skip
            )
        }
    }

    /**
     * Mirrors landingCampaignArticleRequest, but for the video endpoint and VideoShopModel
     * results.
     */
    suspend fun landingCampaignVideoRequest(
        slugName : String?, title : String?, tabCode : String?, skip : Int
    ): Response<OnlyDataList<VideoShopModel>> {
        val videoFilter = if(!tabCode.isNullOrEmpty()){
            "{\"is_child\":true,\"tab_code\":\"${tabCode}\"}"
        }else{
            null
        }
        return withContext(Dispatchers.IO) {
            coAppLandingPageRequest!!.landingCampaignVideoRequest(
                BaseApplication.prefHelper.token,
                value = slugName ?: "", title = title ?: "", videoFilter, skip
            )
        }
    }

    /**
     * The caller builds the whole query map; nothing is added here.
     */
    suspend fun getCitiesByProvince(map: HashMap<String, String>): Response<OnlyDataList<CityPojo>> =
        coRoutineRequestAddressSoco!!.getCitiesByProvince(map)

    suspend fun usernameSuggestionApi(username: JsonObject) =
        coRoutineRequest!!.usernameSuggestionApi(username)

    /**
     * The token comes from the caller rather than prefHelper, and the four topic flags are
     * forwarded in order.
     */
    suspend fun updateNewsletter(
        token: String,
        beauty: Boolean,
        events: Boolean, lifestyle: Boolean, promo: Boolean,
    ) = coRoutineRequest!!.updateNewsletter(
        token,
        beauty,
        events,
        lifestyle,
        promo,
    )

    /**
     * Sets the request id from prefHelper.newUserId and sends the object as a Gson JSON string,
     * asking only for the four email_* fields.
     */
    suspend fun userNewsletter(): Response<OnlyDataList<NewsletterUserResponse>> {
        val newsLetterData = NewsLetterRequest()
        newsLetterData._id = BaseApplication.prefHelper.newUserId
        return coRoutineRequest!!.getUserNewsletter(
            BaseApplication.prefHelper.token,
            Gson().toJson(newsLetterData),
            "email_beauty,email_lifestyle,email_promo,email_event"
        )
    }

    /**
     * Same endpoint as getInterest, but passes prefHelper.token instead of building the
     * registerToken-or-accessToken Bearer header.
     */
    suspend fun getUserInterest() =
        coRoutineRequest!!.getInterest(
            BaseApplication.prefHelper.token
        )

    /**
     * Same endpoint as updateInterest, but with prefHelper.token in place of the Bearer fallback
     * header.
     */
    suspend fun updateUserInterest(isregiste: InterestProfileRequest) =
        coRoutineRequest!!.updateInterestScreen(
            BaseApplication.prefHelper.token, isregiste
        )
}
