/*
 * Shows a URL from intent extras in a WebView, either after installing a session cookie fetched
 * through InAppViewModel or after clearing every cookie. onCreate reads the extras and sets up the
 * toolbar. It then either hands social-network links to a native app through openOtherApp, or
 * configures the WebView in initViews and starts loading with loadView. For session pages,
 * getInAppResponse observes the view model, turns the returned data into cookieString, and
 * setCookiesAndLoadUrl writes that cookie before loading. With PAYMENT_REQUEST, the WebViewClient
 * watches requested URLs and finishes with RESULT_OK once an order URL appears, while the file
 * chooser, downloads and fullscreen video are bridged to the activity.
 */
package com.belvarel.soco.inappbrowser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.InAppViewModel

/**
 * Fields are filled by getDataFromIntent before any view setup, and a missing or empty url makes
 * onCreate finish before anything else runs.
 */
class InAppBrowserActivity : AppCompatActivity() {

    /**
     * Process-wide CookieManager, assigned in onCreate before loadView or setCookiesAndLoadUrl can
     * touch it; those would throw if they ran first.
     */
    private lateinit var cookieManager: CookieManager

    private lateinit var viewModel: InAppViewModel

    /**
     * Stays null when the extra is absent, and a null string value becomes an empty string; either
     * way onCreate finishes.
     */
    private var url: String? = null
    private var screenName: String = ""
    private var isSessionRequired: Boolean = true
    /**
     * Switches the WebViewClient between scheme filtering and order-URL detection, and picks the
     * payment style of the loading view.
     */
    private var requestType: Int = NORMAL_REQUEST
    /**
     * Fallback toolbar title used when the passed screen name is empty.
     */
    private var SOCO_BY_SOCIOLLA = "Example Shop"
    /**
     * Compared against the passed screen name; a match is replaced by the localized help_center
     * string.
     */
    private var HELP_CENTER = "Help Center"

    /**
     * Set only after the gallery chooser has started, and cleared once onActivityResult has
     * delivered a result, so each chooser request is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Non-null while a fullscreen view from onShowCustomView is attached to the decor view.
     */
    private var mCustomView: View? = null

    /**
     * Cookie text built in getInAppResponse; it ends with an open domain attribute that
     * setCookiesAndLoadUrl completes by appending each domain.
     */
    private var cookieString: String? = null

    /**
     * getInAppResponse reads indices 0, 3 and 4, so the response data needs at least five
     * semicolon-separated parts.
     */
    private lateinit var segments: List<String>

    /**
     * System UI flags saved when fullscreen starts and restored when it ends.
     */
    private var mOriginalSystemUiVisibility = 0

    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    companion object {

        /**
         * Request code passed to requestPermissions when storage access is missing in
         * onShowFileChooser.
         */
        private const val PERMISSION_STORAGE_AND_CAMERA = 1
        /**
         * Request code that onActivityResult matches to route the gallery result to
         * filePathCallback.
         */
        private const val CODE_GALLERY = 64

        /**
         * Extra keys written by newIntent, both start overloads and startResult, and read back by
         * getDataFromIntent.
         */
        private const val IN_APP_BROWSER_URL = "url"
        private const val IS_SESSION_REQUIRED = "IS_SESSION_REQUIRED"
        private const val screenNameText = "screenNameText"
        private const val REQUEST_TYPE = "REQUEST_TYPE"
        /**
         * Passing this makes the screen set RESULT_OK and finish once an order URL is requested,
         * so it pairs with startResult or with newIntent plus startActivityForResult.
         */
        const val PAYMENT_REQUEST = 778
        private const val NORMAL_REQUEST = 777

        /**
         * Builds the intent without starting it. No showToolBar extra is set, so onCreate falls
         * back to showing the toolbar.
         */
        fun newIntent(ctx: Context, url: String, screenName: String, isSessionRequired: Boolean = true, requestType: Int = NORMAL_REQUEST): Intent {
            val intent = Intent(ctx, InAppBrowserActivity::class.java)
            intent.putExtra(IN_APP_BROWSER_URL, url)
            intent.putExtra(screenNameText, screenName)
            intent.putExtra(IS_SESSION_REQUIRED, isSessionRequired)
            intent.putExtra(REQUEST_TYPE, requestType)
            return intent
        }

        /**
         * hideRefreshAndOption has no default, so a call that omits it resolves to the overload
         * below.
         */
        fun start(ctx: Context, url: String, screenName: String, isSessionRequired: Boolean = true, showToolBar: Boolean = true, requestType: Int = NORMAL_REQUEST, hideRefreshAndOption: Boolean) {
            val intent = Intent(ctx, InAppBrowserActivity::class.java)
            intent.putExtra(IN_APP_BROWSER_URL, url)
            intent.putExtra(screenNameText, screenName)
            intent.putExtra(IS_SESSION_REQUIRED, isSessionRequired)
            intent.putExtra("showToolBar", showToolBar)
            intent.putExtra("hideRefreshAndOption", hideRefreshAndOption)
            intent.putExtra(REQUEST_TYPE, requestType)
            ctx.startActivity(intent)
        }

        /**
         * Sets no hideRefreshAndOption extra, so onCreate reads it as false and the refresh and
         * menu icons stay visible.
         */
        fun start(ctx: Context, url: String, screenName: String, isSessionRequired: Boolean = true, showToolBar: Boolean = true, requestType: Int = NORMAL_REQUEST) {
            val intent = Intent(ctx, InAppBrowserActivity::class.java)
            intent.putExtra(IN_APP_BROWSER_URL, url)
            intent.putExtra(screenNameText, screenName)
            intent.putExtra(IS_SESSION_REQUIRED, isSessionRequired)
            intent.putExtra("showToolBar", showToolBar)
            intent.putExtra(REQUEST_TYPE, requestType)
            ctx.startActivity(intent)
        }

        /**
         * The parameter named resultCode is passed to startActivityForResult as the request code.
         */
        fun startResult(ctx: Activity?, url: String, screenName: String, resultCode: Int = 0, isSessionRequired: Boolean = true, showToolBar: Boolean = true, requestType: Int = NORMAL_REQUEST) {
            val intent = Intent(ctx, InAppBrowserActivity::class.java)
            intent.putExtra(IN_APP_BROWSER_URL, url)
            intent.putExtra(screenNameText, screenName)
            intent.putExtra(IS_SESSION_REQUIRED, isSessionRequired)
            intent.putExtra("showToolBar", showToolBar)
            intent.putExtra(REQUEST_TYPE, requestType)
            ctx?.startActivityForResult(intent, resultCode)
        }

    }

    /**
     * Each field keeps its default when its extra is absent. For example, an empty screen name
     * becomes SOCO_BY_SOCIOLLA, and "Help Center" becomes the localized help_center string.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra(IN_APP_BROWSER_URL)) {
            url = intent.getStringExtra(IN_APP_BROWSER_URL) ?: ""
        }

        if (intent.hasExtra(screenNameText)) {
            val data = intent.getStringExtra(screenNameText)
            screenName = data ?: ""
            if (screenName.isEmpty()) {
                screenName = SOCO_BY_SOCIOLLA
            } else if (screenName == HELP_CENTER) {
                screenName = getString(R.string.help_center)
            }
        }

        if (intent.hasExtra(IS_SESSION_REQUIRED)) {
            isSessionRequired = intent.getBooleanExtra(IS_SESSION_REQUIRED, true)
        }

        if (intent.hasExtra(REQUEST_TYPE)) {
            requestType = intent.getIntExtra(REQUEST_TYPE, NORMAL_REQUEST)
        }
    }

    /**
     * Observes with this activity as lifecycle owner. A successful response with data installs the
     * cookie and loads the page; any other response shows its message in the error view.
     */
    private fun getInAppResponse() {
        viewModel.inAppResponse.observe(this) { recentlyViewProductList ->
            if (recentlyViewProductList != null && recentlyViewProductList.status == ResponseStatus.SUCCESS && recentlyViewProductList.data != null) {
                segments = recentlyViewProductList.data.split(";")
                // Example: data "p0;p1;p2;p3;p4" gives "p0;p4;p3; domain=." with any GMT text in
                // p4 replaced. After setCookiesAndLoadUrl appends a domain, this reads "p0;p4;p3;
                // domain=.app.example".
                cookieString = segments[0] + ";" + (segments[4].replace("GMT", "UTS")) + ";" + segments[3] + "; domain=."
                setCookiesAndLoadUrl()
            } else {
                findViewById<ErrorView>(R.id.error_view).setErrorMessage(recentlyViewProductList.message)
            }
        }
    }

    /**
     * Called two seconds after each page finishes loading.
     */
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.error_view).hideLoading()
    }

    /**
     * Configures the WebView. The chrome client handles fullscreen video and file picking, the
     * view client handles URL filtering, payment detection and errors, and the error view's retry
     * action is set here too.
     */
    private fun initViews() {
        findViewById<ErrorView>(R.id.error_view).isSecurePayment()
        // Remote debugging of page contents follows the app's debuggable flag.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        findViewById<WebView>(R.id.webview_in_app_browser).settings.allowContentAccess = true
        // Access to file paths is turned off while content access stays on.
        findViewById<WebView>(R.id.webview_in_app_browser).settings.allowFileAccess = false
        findViewById<WebView>(R.id.webview_in_app_browser).settings.allowFileAccessFromFileURLs = false
        findViewById<WebView>(R.id.webview_in_app_browser).settings.allowUniversalAccessFromFileURLs = false
        findViewById<WebView>(R.id.webview_in_app_browser).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview_in_app_browser).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webview_in_app_browser).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webview_in_app_browser).settings.databaseEnabled = true
        findViewById<WebView>(R.id.webview_in_app_browser).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<WebView>(R.id.webview_in_app_browser).settings.loadsImagesAutomatically = true
        // Every download, whatever its URL, is queued to the public Downloads directory under the
        // same file name. An exception while building or queueing the request shows the general
        // error toast instead.
        findViewById<WebView>(R.id.webview_in_app_browser).setDownloadListener(DownloadListener { url, _, _, _, _ ->
            try {
                val request = DownloadManager.Request(Uri.parse(url))
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) //Notify client once download is completed!
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "image-soc")
                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()
            } catch (_: Exception) {
                Toast.makeText(applicationContext, resources.getString(R.string.error_general), Toast.LENGTH_LONG).show()
            }
        })
        findViewById<WebView>(R.id.webview_in_app_browser).webChromeClient = object : WebChromeClient() {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onHideCustomView() {
                super.onHideCustomView()
                (window.decorView as FrameLayout).removeView(mCustomView)
                mCustomView = null
                window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // A show request while one view is already showing only hides the current one; the
                // new view is not shown.
                if (mCustomView != null) {
                    onHideCustomView()
                    return
                }
                mCustomView = view
                // Saved before the flags are overwritten below, so onHideCustomView can restore
                // them.
                mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                mCustomViewCallback = callback
                (window.decorView as FrameLayout).addView(
                    mCustomView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier callback is dropped first; the new one is kept only after the
                // chooser has actually launched.
                this@InAppBrowserActivity.filePathCallback = null
                // Without storage permission, the prompt is shown and false is returned, so the
                // page gets no file from this attempt.
                if (ContextCompat.checkSelfPermission(
                        this@InAppBrowserActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@InAppBrowserActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        PERMISSION_STORAGE_AND_CAMERA
                    )
                } else {
                    val intent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    try {
                        startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.select_file)),
                            CODE_GALLERY
                        )
                        // Returning true means this activity now has to answer the callback, which
                        // onActivityResult does.
                        this@InAppBrowserActivity.filePathCallback = filePathCallback
                        return true
                    } catch (_: Exception) {
                    }
                }
                // Reached when permission is missing or the launch threw; false leaves the
                // callback with the WebView.
                return false
            }


        }
        findViewById<WebView>(R.id.webview_in_app_browser).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (requestType != PAYMENT_REQUEST) {
                    // Only http(s) pages stay in the WebView
                    return !(request?.url?.scheme?.startsWith("http") == true || request?.url?.scheme?.startsWith(
                        "https"
                    ) == true)
                }
                // In payment flows, every navigation gets the default handling, including non-http
                // schemes.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // This callback runs on a background thread, so stopLoading is posted to the main
                // looper while the result and finish are set right away. The check covers
                // subresource requests, not only page navigations.
                if (requestType == PAYMENT_REQUEST && request?.url.toString()
                        .contains("shopping/my-orders")
                ) {
                    Handler(mainLooper).post {
                        findViewById<WebView>(R.id.webview_in_app_browser).stopLoading()
                    }
                    setResult(RESULT_OK)
                    finish()
                }
                if (requestType == PAYMENT_REQUEST && request?.url.toString()
                        .contains("/order")
                ) {
                    Handler(mainLooper).post {
                        findViewById<WebView>(R.id.webview_in_app_browser).stopLoading()
                    }
                    setResult(RESULT_OK)
                    finish()
                }
                // The default returns no response, so the WebView fetches the resource itself.
                return super.shouldInterceptRequest(view, request)
            }

            // Every finished page, redirects included, schedules its own delayed hide.
            override fun onPageFinished(view: WebView?, url: String?) {
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoading()
                }, 2000)
            }

            // Replaces the loading view with the general error message. The retry button then runs
            // the session path again.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                findViewById<ErrorView>(R.id.error_view).setErrorMessage(resources.getString(R.string.error_general))
            }

        }
        // Retry shows the loader and goes through getInAppResponse whatever isSessionRequired is.
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getInAppResponse()
            }

        })
    }

    /**
     * Session pages need a logged-in user and wait for the view model response. Public pages load
     * at once after cookies are cleared. A logged-out user is handed to the login handling and
     * this screen finishes. The refresh icon also runs this method.
     */
    private fun loadView() {
        showLoading()
        if (isSessionRequired) {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this, true)
                finish()
            } else {
                getInAppResponse()
            }
        } else {
            // The CookieManager is shared by every WebView in the app, so this also removes
            // cookies set for other screens.
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
            findViewById<WebView>(R.id.webview_in_app_browser).loadUrl(url.toString())
        }
    }

    /**
     * Picks the target package from the url field but uses otherAppUrl as the data; onCreate
     * passes the same value for both. If no activity resolves, or anything throws, the link is
     * shown in this WebView instead.
     */
    private fun openOtherApp(context: Context?, otherAppUrl: String?) {
        context?.let {
            try {
                val pm = it.packageManager
                val intent = Intent(Intent.ACTION_VIEW)

                // Checks run in order and the first matching substring wins. A URL matching none
                // of them targets the package in the final branch.
                if (url?.contains("api.whatsapp.com") == true || url?.contains("wa.me") == true) {
                    intent.setPackage("com.whatsapp")
                } else if (url?.contains("www.instagram.com") == true) {
                    intent.setPackage("com.instagram.android")
                } else if (url?.contains("vt.tiktok.com") == true) {
                    intent.setPackage("com.ss.android.ugc.trill")
                } else if (url?.contains("www.facebook.com") == true) {
                    intent.setPackage("com.facebook.katana")
                } else if (url?.contains("twitter.com") == true) {
                    intent.setPackage("com.twitter.android")
                } else if (url?.contains("page.line.me") == true) {
                    intent.setPackage("jp.naver.line.android")
                } else if (url?.contains("www.youtube.com") == true) {
                    intent.setPackage("com.google.android.youtube")
                } else {
                    intent.setPackage("com.belvarel.soco")
                }
                intent.data = Uri.parse(otherAppUrl)

                // With no installed activity for that package and URL, the link stays in this app
                // and goes through the normal WebView setup.
                if (intent.resolveActivity(pm) != null) {
                    startActivity(intent)
                    // Finishing removes this screen once the external app has been launched.
                    finish()
                } else {
                    initViews()
                    loadView()
                }
            } catch (e: Exception) {
                Log.e("ERROR WHATSAPP", e.toString())
                initViews()
                loadView()
            }
        }
    }

    /**
     * Replaces every cookie with cookieString for each listed domain, then loads url. The load
     * happens inside the asynchronous removal callback, so the removal cannot wipe cookies written
     * after it.
     */
    private fun setCookiesAndLoadUrl() {
        val domains = ArrayList<String>()
        if ("production".equals("production", true)) {
            domains.add("app.example")
            domains.add("shop.example")
        } else {
            domains.add("app.example")
        }

        CookieManager.getInstance()
        this.cookieManager.setAcceptCookie(true)
        // The boolean only says whether any cookie was removed. Both branches write the same
        // cookies, so the page loads either way.
        this.cookieManager.removeAllCookies {
            if (it) {
                domains.filter { str -> str.isNotEmpty() }.forEach { domain ->
                    cookieManager.setCookie(domain, cookieString + domain)
                }
                this.cookieManager.setAcceptThirdPartyCookies(
                    findViewById(R.id.webview_in_app_browser),
                    true
                )
            } else {
                domains.filter { str -> str.isNotEmpty() }.forEach { domain ->
                    cookieManager.setCookie(domain, cookieString + domain)
                }
                this.cookieManager.setAcceptThirdPartyCookies(
                    findViewById(R.id.webview_in_app_browser),
                    true
                )
            }
            // Runs after the cookies are written, in the same removal callback.
            findViewById<WebView>(R.id.webview_in_app_browser).loadUrl(url.toString())
        }
    }

    /**
     * Back goes through onBackPressed, so the Back extra handling applies to the toolbar arrow as
     * well.
     */
    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_in_app_browser).apply {
            setTitle(screenName)
            setIconLeft(R.drawable.ic_arrow_back)
            this.isToolbarLine(true)
            this.showRefreshIcon()
            setColorTxtRight(R.color.colorRosePink)
            this.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            viewHolder.icMenuThreeDots.visibility = View.VISIBLE
            // Each tap builds a new popup. Its menu gets the current url and screenName only when
            // url is not empty.
            viewHolder.icMenuThreeDots.setOnClickListener {
                val promotionMenuTimeline =
                    PromotionMenuTimeline(this@InAppBrowserActivity)
                val popup =
                    PopupWindow(promotionMenuTimeline, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)

                promotionMenuTimeline.setPopup(popup)

                popup.animationStyle = android.R.style.Animation_Dialog
                popup.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this@InAppBrowserActivity,
                        R.drawable.transparent
                    )
                )
                popup.isOutsideTouchable = false
                url?.let {
                    if (it.isNotEmpty()) {
                        promotionMenuTimeline.setData("IN_APP_BROWSER", it, screenName, "", it)
                    }
                }

                // Anchored to the tapped icon, shifted right by the toolbar's right edge and up 10
                // pixels.
                popup.showAsDropDown(
                    it,
                    findViewById<ToolbarContent>(R.id.toolbar_in_app_browser).viewHolder.toolbar_content.right,
                    -10
                )
            }
            // Runs loadView again, which clears cookies again for public pages or waits for the
            // session response again.
            viewHolder.refreshIcon.setOnClickListener {
                loadView()
            }
        }
    }

    private fun showLoading() {
        // The loader uses its payment style only when requestType is PAYMENT_REQUEST.
        findViewById<ErrorView>(R.id.error_view).showLoading(requestType == PAYMENT_REQUEST)
    }

    /**
     * Serves assets from this activity's current Resources object.
     */
    override fun getAssets(): AssetManager = resources.assets
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only gallery results are forwarded. parseResult gives null for a cancelled or empty
        // result, which tells the page that no file was chosen.
        if (requestCode == CODE_GALLERY) {
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            filePathCallback = null
        }
    }

    /**
     * The view model and cookieManager are set before any path uses them, and extras are read
     * before the toolbar and URL checks. initViews runs before loadView so the WebView is
     * configured before it loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_browser)
        viewModel = ViewModelProvider(this)[InAppViewModel::class.java]
        this.cookieManager = CookieManager.getInstance()
        getDataFromIntent()
        val intent = this@InAppBrowserActivity.intent
        val isShowToolbarView = intent.getBooleanExtra("showToolBar", true)
        if (!isShowToolbarView) {
            findViewById<ToolbarContent>(R.id.toolbar_in_app_browser).visibility = View.GONE
        }
        // Without a URL, the screen closes before the toolbar menu or WebView is set up.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        setToolbar()
        val hideRefreshAndOption =
            this@InAppBrowserActivity.intent.getBooleanExtra("hideRefreshAndOption", false)
        if (hideRefreshAndOption) {
            findViewById<ToolbarContent>(R.id.toolbar_in_app_browser).viewHolder.icMenuThreeDots.visibility =
                View.GONE
            findViewById<ToolbarContent>(R.id.toolbar_in_app_browser).viewHolder.refreshIcon.visibility =
                View.GONE
        }
        val isOtherAppUrl = listOf(
            "api.whatsapp.com",
            "wa.me",
            "www.instagram.com",
            "vt.tiktok.com",
            "www.facebook.com",
            "twitter.com",
            "page.line.me",
            "www.youtube.com"
        ).any { url.orEmpty().contains(it) }

        if (!isOtherAppUrl) {
            initViews()
            loadView()
        } else {
            openOtherApp(this, url)
        }
    }

    /**
     * The activity finishes in both branches. When a Back extra is present, SocoActivity is also
     * started in a new task with continue_shopping set to true.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent?.putExtra("continue_shopping", true)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }


    }

}
