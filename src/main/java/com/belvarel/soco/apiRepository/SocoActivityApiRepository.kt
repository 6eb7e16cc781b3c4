/*
 * Wraps the app's server calls for session tracking, the user profile, countries, coach marks,
 * banners, vouchers, the version check, the push token and an internal tracker. Most methods
 * create a MutableLiveData, pass a request lambda and a ServerInterface callback to
 * BaseApplication.doServerCall, and return the LiveData at once, so observers only see a value
 * when a callback sets it. Failures mostly set null rather than an error Resource; only the banner
 * call reports errors as Resource.error. Callbacks also write profile values and the session id
 * into shared preferences, and setShareReviewTracker reads back the "session_id" that
 * averageSessionObserver stores, so the session call should run first.
 */
package com.belvarel.soco.apiRepository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.api.request.CategoryOrDepartmentRequest
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.api.request.VideoRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CountryData
import com.belvarel.soco.model.FcmSavePojo
import com.belvarel.soco.model.FcmTokenModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

/**
 * Has no fields of its own; any state it shares lives in BaseApplication.prefHelper or in the
 * PrefHelper that callers pass in.
 */
class SocoActivityApiRepository {


    //############################### averageSessionObserver Api ####################################
    fun averageSessionObserver(prefHelper: PrefHelper): MutableLiveData<Resource<Sessions>> {

        // The body is {"events": {...}}, with the event attached as a real nested JSON object.
        val parentJson = JsonObject()
        val jsonObjectEvent = JsonObject()
        val jsonObjectTarget = JsonObject()
        jsonObjectEvent.addProperty("verb","view")
        jsonObjectEvent.addProperty("object_type","app")
        jsonObjectTarget.addProperty("object_type","app")
        jsonObjectEvent.addProperty("session_id", Utils.getSessionID())
        // Guests send only the verb, object type and session id; logged-in users also send id,
        // email and user name.
        if (prefHelper.isLoggedIn) {
            jsonObjectEvent.addProperty("user_id", prefHelper.userId)
            jsonObjectEvent.addProperty("email", prefHelper.email)
            jsonObjectEvent.addProperty("user_name", prefHelper.username)
        }
        parentJson.add("events",jsonObjectEvent)
        // Session id and start time are saved before the request is made, so they are in
        // preferences even when the call later fails.
        BaseApplication.prefHelper.saveToPreference("session_id"
            , jsonObjectEvent.get("session_id").asString)
        BaseApplication.prefHelper.saveToPreference("session_time",
            Utils.getDateCurrent())
        val data = MutableLiveData<Resource<Sessions>>()



        // The lambda runs inside doServerCall, so the request is built when that helper invokes
        // it, not at this line.
        BaseApplication.doServerCall({
            TimelineRequest.setAverageSession(parentJson)
        }, object : ServerInterface<OnlyData<Sessions>> {

            override fun onSuccess(response: OnlyData<Sessions>) {
                prefHelper.saveToPreference("session_id", jsonObjectEvent.get("session_id").asString)
                data.value = Resource.success(response.data)
            }

            // Observers get null here, not a Resource in an error state, so they must null-check
            // the value itself.
            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })



        return data
    }

    //******************************************************************************************


    //################## average Session Empty and Close ##################################
    fun averageSessionClose(): MutableLiveData<Resource<Boolean>> {

            // Unlike the view event, both "target" and "events" are stored as serialized strings,
            // so the body nests text: events becomes a string like
            // {"verb":"close","object_type":"app","target":"{\"object_type\":\"app\"}"}.
            val parentJson = JsonObject()
            val jsonObjectEvent = JsonObject()
            val jsonObjectTarget = JsonObject()
            jsonObjectEvent.addProperty("verb","close")
            jsonObjectEvent.addProperty("object_type","app")
            jsonObjectTarget.addProperty("object_type","app")
            jsonObjectEvent.addProperty("target",jsonObjectTarget.toString())

            parentJson.addProperty("events",jsonObjectEvent.toString())
            Log.e("soco activity api","data"+parentJson)
            val data = MutableLiveData<Resource<Boolean>>()



            BaseApplication.doServerCall({
                // The session id is passed as its own argument, taken from Utils.getSessionID
                // rather than from preferences.
                TimelineRequest.setAverageSessionClose(Utils.getSessionID(),parentJson)
            }, object : ServerInterface<OnlyData<Boolean>> {

                override fun onSuccess(response: OnlyData<Boolean>) {
                    data.value = Resource.success(response.data)
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

                override fun onCustomError(error: ApiError) {
                    data.value = null
                }
            })


        return data
    }
    //***********************************************************************************************

     internal fun getCoachmarkFlags(): MutableLiveData<UserPojoNew> {
        // Uses the same userMe endpoint as getUserData; it differs only in the preference keys it
        // writes, adding the two campaign token totals.
        val data = MutableLiveData<UserPojoNew>()

        BaseApplication.doServerCall({
            UserSocoRequest.userMe()
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {

            override fun onSuccess(response: OnlyDataMeta<UserPojoNew>) {
                // Both the status code and a non-null data are required; a response with any other
                // code is treated like a failure and posts null.
                if (response.code == StatusCode.SUCCESS && response.data != null) {
                    data.value = response.data
                    // The null check just above is what lets these reads use the non-null
                    // assertion.
                    BaseApplication.prefHelper.saveToPreference("march_token", response.data!!.total_march_campaign_tokens)
                    BaseApplication.prefHelper.saveToPreference("oct_token", response.data!!.total_october_campaign_tokens)
                    BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", response.data?.points?.count)
                    BaseApplication.prefHelper.saveToPreference("user_level", response.data?.userLevelNew)

                } else {
                    data.value = null
                }

            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })



        return data
    }




    //rest Api Call
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        val data = MutableLiveData<UserPojoNew>()

        BaseApplication.doServerCall({
            UserSocoRequest.userMe()
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {

            override fun onSuccess(response: OnlyDataMeta<UserPojoNew>) {

                // Same success test as getCoachmarkFlags; this variant stores points, level and
                // the reseller flag instead of campaign tokens.
                if (response.code == StatusCode.SUCCESS && response?.data != null) {
                    data.value = response.data
                    BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", response.data?.points?.count)
                    BaseApplication.prefHelper.saveToPreference("user_level", response.data?.userLevelNew)
                    BaseApplication.prefHelper.saveToPreference("is_reseller", response.data?.is_reseller)
                } else {
                    data.value = null
                }
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })



        return data
    }

    //######################## Average Session Shared Review Event TRacker ####################
    internal fun setShareReviewTracker(eventsObject : JsonObject) {
        BaseApplication.doServerCall(
            {
                // Read when the request lambda runs, so it picks up the id last saved by
                // averageSessionObserver; if none was saved, the given default is used.
                val sessionId = BaseApplication.prefHelper.readFromPreferences("session_id", "")!!
                TimelineRequest.postSessionEvent(
                    sessionId,
                    eventsObject
                )
            },
            object : ServerInterface<OnlyData<Boolean>> {
                override fun onSuccess(response: OnlyData<Boolean>) {


                }

                override fun onError(e: Throwable) {

                }

                override fun onCustomError(error: ApiError) {

                }
            }
        )
    }
    //******************************************************************************************

    //###################### Country Lists ################################
    internal fun getCountryName(): MutableLiveData<List<CountryData>> {
        val data = MutableLiveData<List<CountryData>>()

        BaseApplication.doServerCall({
            UserSocoRequest.getCountryName()
        }, object : ServerInterface<OnlyDataList<CountryData>> {

            override fun onSuccess(response: OnlyDataList<CountryData>) {
                // Stores the first country's id, e.g. a list [A, B] saves A._id; an empty or null
                // list makes the whole chain null.
                BaseApplication.prefHelper.saveToPreference("savecountry", response.data?.firstOrNull()?._id)
                data.value = response.data
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })
        return data
    }
    //**********************************************************************

    //Set Coachmarks
    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        // Only success sets a value; both error callbacks are empty, so on failure observers never
        // get any value.
        var data = MutableLiveData<CoachMarkFlagDataModel>()

        BaseApplication.doServerCall(
            {
                TimelineRequest.setCoachMarkVisited(
                    userId,
                    coachMarkFlagDataModel
                )
            },
            object : ServerInterface<OnlyData<CoachMarkFlagDataModel>> {
                override fun onSuccess(response: OnlyData<CoachMarkFlagDataModel>) {
                    data.value = response.data
                }

                override fun onCustomError(error: ApiError) {

                }

                override fun onError(e: Throwable) {

                }

            })
        return data
    }

    //>>>>>>>>>>>>>>>>>>>> Banner API <<<<<<<<<<<<<<<<<<<<<<<<<<
    fun getAllBannersData(): MutableLiveData<Resource<AllBannerData>>{
        val data = MutableLiveData<Resource<AllBannerData>>()
        BaseApplication.doServerCall({
            HomeRequest.getTotalBanners()
        },object : ServerInterface<OnlyDataMeta<AllBannerData>>{
            override fun onSuccess(response: OnlyDataMeta<AllBannerData>) {
                Log.e("bannerdata",""+response.data)
                // Success wraps the data even if it is null; the Resource status alone does not
                // prove there are banners.
                data.value = Resource.success(response.data)
            }

            override fun onError(e: Throwable) {
                // Network or parsing failures get a fixed message, while server-reported errors on
                // the next callback carry the server's own message.
                data.value=Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(error:ApiError) {
                data.value=Resource.error(error.message, null)
            }
        })
        return data
    }

    //>>>>>>>>>>>>>>>> VOUCHER API <<<<<<<<<<<<<<<<<<<<<<<
    internal fun getVoucherList(skip: String, cartId: String): MutableLiveData<List<VoucherPojoData>> {

        var data = MutableLiveData<List<VoucherPojoData>>()

        // Paging query: skip is passed through as given and the page size is fixed at ten.
        var map = HashMap<String, String>()
        map.put("skip", skip)
        map.put("limit", "10")
        // Guests filter on the stored guest cart id under key "id" and ignore the cartId argument;
        // logged-in users filter on cartId under "cart_id", e.g. cartId "abc" gives
        // {"cart_id":"abc"}.
        if (BaseApplication.prefHelper.isGuestLogined) {
            map.put("filter", "{\"id\":\"" + BaseApplication.prefHelper.guestCartID + "\"}")

        } else {
            map.put("filter", "{\"cart_id\":\"" + cartId + "\"}")

        }
        BaseApplication.doServerCall({
            CartRequest.getUsedVoucherData(map)
        }, object : ServerInterface<OnlyDataList<VoucherPojoData>> {

            override fun onSuccess(response: OnlyDataList<VoucherPojoData>) {
                data.value = response.data
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }

        })

        return data
    }
    //***************************************************************************************

    internal fun versionCall(map : HashMap<String, String>): MutableLiveData<List<AppVersionModel>> {
        var data = MutableLiveData<List<AppVersionModel>>()
        // The caller's map is sent as the query unchanged; this method adds no keys.
        BaseApplication.doServerCall({
            CategoryOrDepartmentRequest.forceUpdate(map)
        }, object : ServerInterface<OnlyDataList<AppVersionModel>> {
            override fun onSuccess(response: OnlyDataList<AppVersionModel>) {
                data.value = response.data
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })

        return data
    }

    /**
     * Holds the single repository instance, created when HOLDER is first initialized.
     */
    object HOLDER {
        val INSTANCE = SocoActivityApiRepository()
    }

    companion object {
        /**
         * The lazy delegate is synchronized by default, so first access from any thread resolves
         * to the same HOLDER.INSTANCE.
         */
        val instanceSocoActivityApiRepository: SocoActivityApiRepository by lazy { HOLDER.INSTANCE }
        /**
         * The property's getter already compiles to getInstanceSocoActivityApiRepository, so this
         * function needs a different JVM name to avoid a signature clash for Java callers.
         */
        @JvmName("getInstanceSocoActivityApiRepositoryFunction") fun getInstanceSocoActivityApiRepository() = instanceSocoActivityApiRepository
    }

    internal fun sendRegistrationToServer(token: String): MutableLiveData<FcmSavePojo> {
        val data = MutableLiveData<FcmSavePojo>()
        // The device is always sent as "Android"; the user's auth token from preferences goes as a
        // separate argument.
        var fcmTokenModel = FcmTokenModel()
        fcmTokenModel.token = token
        fcmTokenModel.device = "Android"
        Log.e("SocoActivityapi","send token")

        BaseApplication.doServerCall({
            VideoRequest.sendMessageToken(BaseApplication.prefHelper.token,fcmTokenModel)
        }, object : ServerInterface<OnlyDataMeta<FcmSavePojo>> {
            override fun onSuccess(response: OnlyDataMeta<FcmSavePojo>) {
                data.value = response.data
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(error: ApiError) {
                data.value = null
            }
        })

        return data
    }
    //##################### Internal Tracker #############################
    fun internalTracker(): MutableLiveData<Resource<Boolean>> {
            val data = MutableLiveData<Resource<Boolean>>()
            // A null newUserId is sent as an empty value; it is read when this method is called,
            // while the session id on the next lines is read only when the request lambda runs.
            val coupontype = BaseApplication.prefHelper.newUserId ?: ""
            BaseApplication.doServerCall({
                val sessionId = Utils.getSessionID()
                TimelineRequest.setInternalTracker(sessionId,coupontype)
            }, object : ServerInterface<OnlyData<Boolean>> {
                override fun onSuccess(response: OnlyData<Boolean>) {
                    data.value = Resource.success(response.data)

                }

                override fun onError(e: Throwable) {
                    data.value =null
                }

                override fun onCustomError(error: ApiError) {
                    data.value =null
                }
            })

            return data

    }


}
