/*
 * Sets up process-wide state and third-party SDKs when the process starts, and keeps static shared
 * state plus helpers that run suspend Retrofit-style calls in coroutines and send each outcome to
 * a ServerInterface. onCreate stores applicationContext, then assigns instance and prefHelper, so
 * the companion helpers that read context or prefHelper work only after it has run. Process
 * lifecycle callbacks drive an hourly refresh: an AppRefreshEvent is posted on EventBus after a
 * full hour in the foreground, or on return from background after more than an hour, with the last
 * refresh time kept in preferences under "appRefreshTime". The call helpers share one error
 * policy: a 401 for a logged-in user logs them out, a status of 500 or more produces a generic
 * message, and other error bodies are parsed as OnlyDataMeta to find a message and statusCode.
 */
package com.belvarel.soco.base

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.ads.AudienceNetworkAds
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.libraries.places.api.Places
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.common.sharedpref.SocoSharedPref
import com.belvarel.soco.data.configs.GlobalConstant
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.eventbus.AppRefreshEvent
import com.belvarel.soco.moengage.ApplicationBackgroundListener
import com.belvarel.soco.moengage.ApplicationLifecycleObserver
import com.belvarel.soco.moengage.ClickActionCallback
import com.belvarel.soco.moengage.CustomPushMessageListener
import com.belvarel.soco.moengage.InAppLifecycleCallbacks
import com.belvarel.soco.moengage.LogoutCompleteListener
import com.belvarel.soco.moengage.NotificationClickRedirectionCallback
import com.belvarel.soco.moengage.SelfHandledCallback
import com.github.michaelbull.retry.retry
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.GeofenceConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat
import com.moengage.pushbase.model.Token
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import com.moengage.geofence.MoEGeofenceHelper

/**
 * onCreate registers this object with ProcessLifecycleOwner, so the annotated methods follow the
 * whole app process rather than any single activity.
 */
class BaseApplication : MultiDexApplication(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppKilled() {
        // Cancelling and nulling the timer means the next onAppForegrounded sees a null timer and
        // builds and starts a new one.
        appRefreshCountDownTimer?.cancel()
        appRefreshCountDownTimer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        //app gone in background
        appWasInBackground = true

        // Set here and never cleared within this class; other code reads it to learn that the app
        // was minimized at some point.
        isAppWasMinimized = true

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {

        // On the first start no refresh time is stored, so getTimeDifference falls back to the
        // current time and returns 0; together with the null timer this takes the setup branch. If
        // the difference is 0 but a timer already exists, neither branch does anything.
        if (getTimeDifference() == 0L || appRefreshCountDownTimer == null) {

            if (appRefreshCountDownTimer == null) {
                // 3,600,000 ms is one hour, with a tick every 1,000 ms; onTick is empty, so only
                // onFinish matters.
                appRefreshCountDownTimer = object : CountDownTimer(3600000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        // If the app went to background before the hour ran out, onFinish does
                        // nothing and the timer stays stopped. The refresh is then decided by the
                        // elapsed-time check in onAppForegrounded.
                        if (appWasInBackground == false) {
                            EventBus.getDefault().post(AppRefreshEvent())
                            // Calling start on a finished CountDownTimer counts down another full
                            // hour, so the refresh repeats while the app stays in the foreground.
                            appRefreshCountDownTimer?.start()
                            prefHelper.saveToPreferenceLong(
                                "appRefreshTime", System.currentTimeMillis()
                            )
                        }
                    }
                }.start()
                // Records the moment the timer started, so a later getTimeDifference measures from
                // this point.
                prefHelper.saveToPreferenceLong(
                    "appRefreshTime", System.currentTimeMillis()
                )
            }
        } else {

            if (appWasInBackground == true) {

                // getTimeDifference is in seconds, so 3600 is one hour. Example: refresh stored at
                // T and return at T + 5,400,000 ms gives 5400 s, which is more than 3600, so a
                // refresh is posted and the timer restarts.
                if (getTimeDifference() > 3600) {

                    EventBus.getDefault().post(AppRefreshEvent())
                    appRefreshCountDownTimer?.start()
                    prefHelper.saveToPreferenceLong(
                        "appRefreshTime", System.currentTimeMillis()
                    )
                }
            }

        }

        // Cleared only after the checks above, so the else branch still sees whether this start
        // follows a stop.
        appWasInBackground = false
    }

    // Seconds elapsed since the last stored app refresh time
    private fun getTimeDifference(): Long {
        // A missing key defaults to the current time, which makes the difference 0. Integer
        // division truncates, so 59,999 ms counts as 59 s.
        val timeDifference = (System.currentTimeMillis() - prefHelper.readLongFromPreferences(
            "appRefreshTime", System.currentTimeMillis()
        )) / 1000
        val timeDifferenceInHours = timeDifference / 60 / 60
        return timeDifference
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
        /**
         * Assigned in onCreate and read by getDefaultTracker to build sTracker lazily.
         */
        private var sAnalytics: GoogleAnalytics? = null
        private var sTracker: Tracker? = null
        @JvmStatic
        lateinit var prefHelper: PrefHelper
        @JvmStatic
        var context: Context? = null
        /**
         * Empty until some caller sets them; nothing in this class writes them after that.
         */
        var storeId = ""
        var storeLocation = ""
        var mMixpanel: MixpanelAPI? = null
        @JvmStatic
        var appRefreshCountDownTimer: CountDownTimer? = null
        /**
         * True between ON_STOP and the end of the next ON_START, which stops a pending onFinish
         * from posting a refresh.
         */
        var appWasInBackground = false
        var isAppWasMinimized = false
        var isCoachVisbleWriteReview = false
        var isCoachVisbleWriteSeach = false
        var isCoachVisbleWriteRating = false
        var isFromOffline: Boolean = false
        @JvmStatic
        var isAppLaunchedFirstTime = true
        /**
         * Holds no value until a caller posts one, so observers get nothing before the first
         * update.
         */
        val cartCount = MutableLiveData<Int>()
        @JvmField
        var appLaunchedFirstTime = false

        // Kotlin callers also reach these three through getter-style calls.
        @JvmName("prefHelperCompat")
        fun getPrefHelper(): PrefHelper = prefHelper
        @JvmName("instanceCompat")
        fun getInstance(): BaseApplication = instance
        @JvmName("contextCompat")
        fun getContext(): Context? = context

        /**
         * The coroutine runs on Dispatchers.Main (Retrofit's suspend calls do not block it), so
         * the callbacks run on the main thread, where callers set LiveData values and views.
         * Offline and null-context errors are reported synchronously on the caller's thread, and
         * null is returned. A 2xx with a null body, or a failure with no error body, triggers no
         * callback.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> doServerCall(
            method: suspend () -> Response<T>, serverInterface: ServerInterface<T>,
            isNeedCompleteRsponse: Boolean = false
        ): Job? {
            try {

                // The let body is inline, so each return inside it leaves doServerCall itself.
                // Reaching the code after the let means context was null.
                context?.let {
                    if (NetworkUtils.isNetworkConnected(context!!)) {
                        // Each call creates its own scope that no lifecycle owns. The returned Job
                        // is the only way to cancel the request, for example when a screen closes.
                        return CoroutineScope(
                            Dispatchers.Main +
                                    getExceptionHandler(serverInterface)
                        ).launch {
                            // Failures thrown by the call, such as I/O errors, skip the checks
                            // below and go to getExceptionHandler. When method is a Retrofit call
                            // returning Response, an error status comes back as a value and is
                            // handled by handleError.
                            val responseBody = method.invoke()

                            if (responseBody.isSuccessful && responseBody.body() != null) {
                                // The flag picks between the parsed body and the whole Response,
                                // which also carries the status code and headers.
                                if (!isNeedCompleteRsponse) {
                                    serverInterface.onSuccess(responseBody.body()!!)
                                } else {
                                    serverInterface.onSuccessForBody(responseBody)
                                }

                            } else if (!responseBody.isSuccessful && responseBody.errorBody() != null) handleError(
                                responseBody,
                                serverInterface
                            )
                        }
                    } else {
                        // An empty message is used if context lost its resources, so the
                        // NO_INTERNET code is still reported.
                        val error = context?.resources?.getString(R.string.error_general) ?: ""
                        val apiError = ApiError(error, ApiError.NO_INTERNET)
                        serverInterface.onCustomError(apiError)
                        return null
                    }
                }
                val apiError = ApiError("Context null", ApiError.CONTEXT_NULL)
                serverInterface.onCustomError(apiError)
                return null

            } catch (ex: Exception) {
                // This catch sees only failures raised before the coroutine starts, such as in the
                // connectivity check or in a callback run synchronously. Failures inside the
                // coroutine go to the exception handler.
                serverInterface.onError(ex)
                return null
            }
        }

        /**
         * Branches the same way as doServerCall, but uses async, so the returned Job is a Deferred
         * that a caller can await; its result carries no value.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> doServerCall1(
            method: suspend () -> Response<T>, serverInterface: ServerInterface<T>,
            isNeedCompleteRsponse: Boolean = false
        ): Job? {
            try {

                context?.let {
                    if (NetworkUtils.isNetworkConnected(context!!)) {
                        return CoroutineScope(
                            Dispatchers.Main +
                                    getExceptionHandler(serverInterface)
                        ).async {
                            val responseBody = method.invoke()

                            if (responseBody.isSuccessful && responseBody.body() != null) {
                                if (!isNeedCompleteRsponse) {
                                    serverInterface.onSuccess(responseBody.body()!!)
                                } else {
                                    serverInterface.onSuccessForBody(responseBody)
                                }

                            } else if (!responseBody.isSuccessful && responseBody.errorBody() != null) handleError(
                                responseBody,
                                serverInterface
                            )
                        }
                    } else {
                        val error = context?.resources?.getString(R.string.error_general) ?: ""
                        val apiError = ApiError(error, ApiError.NO_INTERNET)
                        serverInterface.onCustomError(apiError)
                        return null
                    }
                }
                val apiError = ApiError("Context null", ApiError.CONTEXT_NULL)
                serverInterface.onCustomError(apiError)
                return null

            } catch (ex: Exception) {
                serverInterface.onError(ex)
                return null
            }
        }

        /**
         * Every Response, whatever its status, goes to onSuccessForBody, so the callback must
         * check the code itself. Neither handleError nor the logout on 401 applies to non-2xx
         * responses here.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> doServerCallResponse(
            method: suspend () -> Response<T>, serverInterface: ServerInterface<T>,
        ): Job? {
            try {
                context?.let {
                    if (NetworkUtils.isNetworkConnected(context!!)) {
                        return CoroutineScope(
                            Dispatchers.Main + getExceptionHandler(serverInterface)
                        ).launch {
                            val responseBody = method.invoke()
                            serverInterface.onSuccessForBody(responseBody)
                        }
                    } else {
                        val error = context?.resources?.getString(R.string.error_general) ?: ""
                        val apiError = ApiError(error, ApiError.NO_INTERNET)
                        serverInterface.onCustomError(apiError)
                        return null
                    }
                }
                val apiError = ApiError("Context null", ApiError.CONTEXT_NULL)
                serverInterface.onCustomError(apiError)
                return null

            } catch (ex: Exception) {
                serverInterface.onError(ex)
                return null
            }
        }


        /**
         * The first attempt runs once without retry. If it throws, getExceptionHandlerForRetry
         * reports the failure and, for some failures, starts a retried copy of the same call. A
         * null body makes body()!! throw, which goes down that same path.
         */
        @JvmStatic
        fun <T> doServerCallWithRetry(
            method: suspend () -> Response<T>, serverInterface: ServerInterface<T>
        ): Job? {

            context?.let {
                if (NetworkUtils.isNetworkConnected(context!!)) {
                    return CoroutineScope(
                        Dispatchers.Main + getExceptionHandlerForRetry(
                            method, serverInterface
                        )
                    ).launch {

                        val responseBody = method.invoke()

                        serverInterface.onSuccess(responseBody.body()!!)

                    }
                } else {
                    val error = context?.resources?.getString(R.string.error_general) ?: ""
                    val apiError = ApiError(error, ApiError.NO_INTERNET)
                    serverInterface.onCustomError(apiError)
                    return null
                }
            }
            val apiError = ApiError("Context null", ApiError.CONTEXT_NULL)
            serverInterface.onCustomError(apiError)
            return null
        }

        /**
         * The handler returns early for a logged-in 401 and for any status of 500 or more. Only
         * other HTTP failures and non-HTTP exceptions fall through to the retry block after
         * onError has been called.
         */
        @JvmStatic
        fun <T> getExceptionHandlerForRetry(
            method: suspend () -> Response<T>, serverInterface: ServerInterface<T>
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            // A response body can be read only once, so its text is read a single time and reused
            // for every check below.
            if (exception is retrofit2.HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                if (exception.code() == StatusCode.UNAUTHORIZED) {
                    if (prefHelper.isLoggedIn()) {
                        prefHelper.logoutUser()
                        return@CoroutineExceptionHandler
                    }
                }
                // Example: a 503 with a body gives onCustomError with the generic message and 503;
                // a 503 with an empty body gives onError. Neither case is retried.
                if (exception.code() > 499) {
                    if (!errorBody.isNullOrEmpty()) {
                        val error = context?.resources?.getString(R.string.error_general) ?: ""
                        val apiError = ApiError(error, exception.code(), errorBody)
                        serverInterface.onCustomError(apiError)
                        return@CoroutineExceptionHandler
                    }
                    serverInterface.onError(exception)
                    return@CoroutineExceptionHandler
                }
                serverInterface.onError(exception)


            } else {
                serverInterface.onError(exception)
            }


            // Used only by the retry coroutine. It reports the final failure the same way but does
            // not start another retry, so retries cannot chain.
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                if (exception is retrofit2.HttpException) {
                    val errorBody = exception.response()?.errorBody()?.string()
                    if (exception.code() == StatusCode.UNAUTHORIZED) {
                        if (prefHelper.isLoggedIn()) {
                            prefHelper.logoutUser()
                            return@CoroutineExceptionHandler
                        }
                    }
                    if (exception.code() > 499) {
                        if (!errorBody.isNullOrEmpty()) {
                            val error =
                                context?.resources?.getString(R.string.error_general) ?: ""
                            val apiError = ApiError(error, exception.code(), errorBody)
                            serverInterface.onCustomError(apiError)
                        } else serverInterface.onError(exception)
                    } else serverInterface.onError(exception)

                } else {
                    serverInterface.onError(exception)
                }
            }

            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                // Up to three attempts, two seconds apart, each calling method again. The first
                // success calls onSuccess; if all attempts fail, the last failure goes to the
                // handler above.
                retry(limitAttempts(3) + constantDelay(2000)) {
                    val responseBody = method.invoke()
                    serverInterface.onSuccess(responseBody.body()!!)
                }
            }
        }

        /**
         * Shared by doServerCall, doServerCall1 and doServerCallResponse for failures thrown
         * inside their coroutines.
         */
        @JvmStatic
        fun <T> getExceptionHandler(serverInterface: ServerInterface<T>): CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                if (exception is retrofit2.HttpException) {
                    val catchBlockResponseBody = exception.response()?.errorBody()
                    val errorBody = catchBlockResponseBody?.string()
                    // When no user is logged in, a 401 is not treated as a logout and continues
                    // through the checks below.
                    if (exception.code() == StatusCode.UNAUTHORIZED) {
                        if (prefHelper.isLoggedIn()) {
                            prefHelper.logoutUser()
                            return@CoroutineExceptionHandler
                        }
                    }
                    // Statuses of 500 or more never use the server's own message. A non-empty body
                    // gives the generic message, and an empty one gives onError.
                    if (exception.code() > 499) {
                        if (!errorBody.isNullOrEmpty()) {
                            val error = context?.resources?.getString(R.string.error_general) ?: ""
                            val apiError = ApiError(error, exception.code(), errorBody)
                            serverInterface.onCustomError(apiError)
                        } else serverInterface.onError(exception)
                    } else if (catchBlockResponseBody != null) if (!errorBody.isNullOrEmpty()) {

                        // Gson maps an untyped JSON object to LinkedTreeMap and JSON numbers to
                        // Double, which is why statusCode is read as Double and then converted to
                        // Int.
                        val errorDetails =
                            Gson().fromJson(errorBody, OnlyDataMeta::class.java)
                        if (errorDetails?.data is LinkedTreeMap<*, *>) {

                            // Example: a data map with message "Out of stock" and statusCode 400.0
                            // produces ApiError("Out of stock", 400, raw body). An empty or
                            // missing message falls back to onError.
                            if ((errorDetails?.data as LinkedTreeMap<*, *>).containsKey("message") && ((errorDetails?.data as LinkedTreeMap<*, *>)["message"] as String).length > 0) {
                                serverInterface.onCustomError(
                                    ApiError(
                                        (errorDetails?.data as LinkedTreeMap<*, *>)["message"] as String,
                                        ((errorDetails?.data as LinkedTreeMap<*, *>)["statusCode"] as Double).toInt(),
                                        errorBody
                                    )
                                )

                            } else serverInterface.onError(exception)
                        } else serverInterface.onError(exception)
                    } else serverInterface.onError(exception) else serverInterface.onError(exception)
                } else {
                    // Failures that are not HTTP failures, such as timeouts or parse errors, are
                    // passed on unchanged.
                    serverInterface.onError(exception)
                }
            }

        /**
         * Synchronized so that concurrent first calls create a single tracker. It needs sAnalytics
         * from onCreate; before that, the !! throws.
         */
        @Synchronized
        fun getDefaultTracker(): Tracker? {
            if (sTracker == null) {
                sTracker = sAnalytics!!.newTracker(R.xml.global_tracker)
            }
            return sTracker
        }

        /**
         * A null category or action makes the !! throw. The exception is caught and printed, and
         * no hit is sent.
         */
        @JvmStatic
        fun eventTracker(category: String?, eventNme: String?) {
            try {
                getDefaultTracker()!!.send(
                    HitBuilders.EventBuilder()
                        .setCategory(category!!)
                        .setAction(eventNme!!)
                        .build()
                )


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


        /**
         *
         * To track screen
         */
        @JvmStatic
        fun screenTracker(screenName: String?) {
            // The screen name set on the shared tracker stays for later hits sent through the same
            // tracker.
            try {
                getDefaultTracker()!!.setScreenName(screenName)
                getDefaultTracker()!!.send(HitBuilders.ScreenViewBuilder().build())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Runs outside the try, so the GA4 screen event is sent even when the tracker call
            // failed.
            sendScreenNameGa4(screenName)
        }

        /**
         * A null name becomes an empty string, used for both the screen name and the screen class.
         */
        private fun sendScreenNameGa4(screenName: String? = "") {
            val firebaseAnalyticsBundleMap = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName ?: "")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName ?: "")
            }
            FirebaseAnalyticsHelper.instance.sendScreenNameToGA4(firebaseAnalyticsBundleMap)
        }


        /**
         * Called only for non-2xx responses that have an error body. Unlike getExceptionHandler, a
         * status of 500 or more with an empty body triggers no callback at all.
         */
        internal fun <T> handleError(
            response: Response<T>, serverInterface: ServerInterface<T>
        ) {
            val errorBody = response.errorBody()?.string()
            // As in the exception handler, a logged-in 401 only logs the user out and skips the
            // error callbacks.
            if (response.code() == StatusCode.UNAUTHORIZED) {
                if (prefHelper.isLoggedIn()) {
                    prefHelper.logoutUser()
                    return
                }
            }
            if (response.code() > 499) {
                if (!errorBody.isNullOrEmpty()) {
                    val error = context?.resources?.getString(R.string.error_general) ?: ""
                    val apiError = ApiError(error, response.code(), errorBody)
                    serverInterface.onCustomError(apiError)
                }
                return
            }
            // An empty body triggers no callback here.
            if (!errorBody.isNullOrEmpty()) {
                val data = Gson().fromJson(errorBody, OnlyDataMeta::class.java)
                var error = ""

                if (data?.data is LinkedTreeMap<*, *>) {
                    // The message key is checked first, then errorCode. Example: a data map with
                    // no message, errorCode "E12" and statusCode 422.0 gives ApiError("E12", 422,
                    // raw body).
                    if ((data?.data as LinkedTreeMap<*, *>).containsKey("message") && ((data?.data as LinkedTreeMap<*, *>)["message"] as String).length > 0) {

                        serverInterface.onCustomError(
                            ApiError(
                                (data?.data as LinkedTreeMap<*, *>)["message"] as String,
                                ((data?.data as LinkedTreeMap<*, *>)["statusCode"] as Double).toInt(),
                                errorBody
                            )
                        )
                    } else if ((data?.data as LinkedTreeMap<*, *>).containsKey("errorCode") && ((data?.data as LinkedTreeMap<*, *>)["errorCode"] as String).length > 0) {
                        serverInterface.onCustomError(
                            ApiError(
                                (data?.data as LinkedTreeMap<*, *>)["errorCode"] as String,
                                ((data?.data as LinkedTreeMap<*, *>)["statusCode"] as Double).toInt(),
                                errorBody
                            )
                        )
                    } else {
                        // A data map with neither field still reports that map's statusCode, not
                        // the HTTP status.
                        error = context?.resources?.getString(R.string.error_general) ?: ""
                        serverInterface.onCustomError(
                            ApiError(
                                error,
                                ((data?.data as LinkedTreeMap<*, *>)["statusCode"] as Double).toInt(),
                                errorBody
                            )
                        )
                    }
                } else {
                    // When data is not a map, the HTTP status code is used with the generic
                    // message.
                    error = context?.resources?.getString(R.string.error_general) ?: ""
                    val apiError = ApiError(error, response.code(), errorBody)
                    serverInterface.onCustomError(apiError)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so the network helpers and later steps in onCreate can
        // read context.
        context = applicationContext
        // Any exception here is swallowed. If observer registration fails, the lifecycle callbacks
        // and the hourly refresh never run.
        try {
            MultiDex.install(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {

        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The SDK's own init provider has already done this where the host runs providers; then
        // it does nothing.
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        // Kept on the instance for callers that log app events through this logger.
        logger = AppEventsLogger.newLogger(this)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.getApplicationSignature(applicationContext)
        // Logs the app signature at error level under the tag KeyHash.
        Log.e("KeyHash", "" + FacebookSdk.getApplicationSignature(applicationContext))


        initializeBranch()

        // instance and prefHelper are assigned only after the Facebook and Branch setup, so
        // reading either one earlier in onCreate would hit an uninitialized lateinit.
        instance = this
        prefHelper = PrefHelper(this)
        socoSharedPref = SocoSharedPref(this, "secure_sp_so_co")
        sAnalytics = GoogleAnalytics.getInstance(this)

        // Mix Panel

        mMixpanel = MixpanelAPI.getInstance(this, GlobalConstant.MIXPANEL_TOKEN)


        // MO Engage
        initialiseMoEngage()


        // Installed after the SDK setup above, so it wraps whatever default handler exists at this
        // point.
        setUpCrashHandler()



        AudienceNetworkAds.initialize(context)

        // Both flags are reset to false on every process start, so values from an earlier session
        // do not carry over.
        prefHelper.saveToPreference("url_click", false)
        prefHelper.saveToPreference("registration_url_click", false)


        // The UI language comes from the stored country: Vietnamese when isCountryVN is true,
        // English otherwise.
        if (prefHelper.isCountryVN()) {
            Lingver.init(
                this,
                "vi"
            )
        } else {
            Lingver.init(this, "en")
        }

        // From Android P a WebView data directory cannot be shared between processes, so any
        // process other than the main one uses its own process name as a suffix. If no process
        // name is found, no suffix is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            if (packageName != processName) {
                processName?.let {
                    WebView.setDataDirectorySuffix(it)
                }
            }
        }

        // Runs last, once preferences and SDKs are ready.
        initializedPlacesInstance()
    }

    private fun initialiseMoEngage() {
        // Passes the small icon, large icon and colour resources for MoEngage notifications, along
        // with three enabled flags.
        val pushConfig = NotificationConfig(
            R.drawable.icon_notificaiton_moen,
            R.drawable.icon_logo_medium,
            R.color.moenNotify,
            true,
            true,
            true
        )


        val rttConfiguration = FcmConfig(
            true
        )
        val enabledConfig = PushKitConfig(true)
        val enabledOption = GeofenceConfig(true)
        val moEngage =
            MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
                .configureNotificationMetaData(pushConfig).configureFcm(rttConfiguration)
                .configurePushKit(enabledConfig).configureGeofence(enabledOption)
                .build()

        MoEngage.initialise(moEngage)

        // The listener, logout listener and callbacks are registered right after initialise so
        // that they are in place before any push or in-app event is delivered.
        MoECoreHelper.addAppBackgroundListener(ApplicationBackgroundListener())


        MoECoreHelper.addLogoutCompleteListener(LogoutCompleteListener())

        MoEGeofenceHelper.getInstance().startGeofenceMonitoring(this)

        setupPushCallbacks()
        setupInAppCallbacks()

        // A second process observer, separate from the one registered in onCreate, that hands
        // lifecycle events to the MoEngage side.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ApplicationLifecycleObserver(
                applicationContext
            )
        )


        MoESdkStateHelper.enableAdIdTracking(applicationContext)
        MoESdkStateHelper.enableAndroidIdTracking(applicationContext)

        // context was set at the start of onCreate, so the !! holds here. Without a network
        // connection, install and update status is not tracked on this launch.
        if (NetworkUtils.isNetworkConnected(context!!)) {
            CoroutineScope(Dispatchers.Main).launch {

                trackInstallOrUpdate()
            }
        }

    }

    private fun initializeBranch() {
        // Branch object initialization
        Branch.getAutoInstance(this)

        Branch.enableLogging()
        Branch.enableForcedSession()
        // Lets Branch start its session without waiting for an intent.
        Branch.bypassWaitingForIntent(true)
    }

    private fun initializedPlacesInstance() {
        var mApiKey: String = getString(R.string.google_maps_key)
        // Places must be initialized only once per process; the check makes repeated calls
        // harmless.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, mApiKey)
        }
    }

    /**
     * Finds this process's name by matching its pid among the running processes. Returns null when
     * context is null, the service is missing, the list is null, or no entry matches.
     */
    fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) ?: return null
        val runningAppProcesses = (manager as ActivityManager).runningAppProcesses
        if (runningAppProcesses != null) {
            for (processInfo in runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName
                }
            }
        }
        return null
    }

    private fun setUpCrashHandler() {
        // The handler read here is set again unchanged, so the second read returns the same
        // handler. Both arguments to AppExceptionHandler are therefore the handler that was
        // installed before this call.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
        val currentExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // If no default handler was installed, none is set here.
        if (defaultExceptionHandler != null && currentExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(
                AppExceptionHandler(
                    defaultExceptionHandler, currentExceptionHandler, this
                )
            )
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var socoSharedPref: SocoSharedPref


    private fun setupPushCallbacks() {
        MoEPushHelper.getInstance()
            .registerMessageListener(CustomPushMessageListener())
        // Each new FCM token is saved through prefHelper; the log line confirms receipt without
        // printing the token.
        MoEFireBaseHelper.getInstance().addTokenListener { token: Token ->

            prefHelper.saveFCMToken(
                "FCM_TOKEN",
                token.pushToken
            )
            logcat(LogPriority.DEBUG) { " fcm token received" }

        }

        // Registers a handler, built with the application context, for pushes that did not come
        // from MoEngage.
        MoEFireBaseHelper.getInstance()
            .addNonMoEngagePushListener(NotificationClickRedirectionCallback(context))
    }

    private fun setupInAppCallbacks() {
        // All three in-app listeners are set on the shared MoEAnalytics in-app helper instance at
        // startup.
        MoEInAppHelper.getInstance().setClickActionListener(ClickActionCallback())
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(InAppLifecycleCallbacks())
        MoEInAppHelper.getInstance().setSelfHandledListener(SelfHandledCallback())
    }

    /**
     * Assigned in onCreate from AppEventsLogger.newLogger.
     */
    lateinit var logger: AppEventsLogger

    private fun trackInstallOrUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // This only registers a listener. INSTALL is reported on a fresh install, and UPDATE when
        // the stored version code differs from the current one.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // The stored code is compared with this value on later launches.
            val currentVersionCode = packageInfo.versionCode.toLong()
            val savedVersionCode = prefHelper.readLongFromPreferences("appVersionCode", -1L)
            // Example: on a fresh install nothing is stored (-1) and the two install times match,
            // so INSTALL is reported and, say, 57 is stored. After an update to 58, the stored 57
            // differs, so UPDATE is reported. With nothing stored but unequal times, the -1
            // differs from the current code, so UPDATE is reported.
            if (savedVersionCode == -1L && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                MoEAnalyticsHelper.setAppStatus(applicationContext, AppStatus.INSTALL)
            } else if (savedVersionCode != currentVersionCode) {
                MoEAnalyticsHelper.setAppStatus(applicationContext, AppStatus.UPDATE)
            }
            // Stored on every success, so later launches with the same code report nothing. If the
            // Play task fails, nothing is reported or stored.
            prefHelper.saveToPreferenceLong("appVersionCode", currentVersionCode)
        }
    }

}
