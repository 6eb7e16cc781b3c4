/*
 * Shows a web page inside a WebView after first getting a session cookie from the server. onCreate
 * reads the target url from the intent, sets up the toolbar and WebView, then calls
 * getInAppResponse, whose server call yields a Set-Cookie header. setCookiesAndLoadUrl clears the
 * stored cookies, stores the first cookie segment and only then loads the url. An ErrorView serves
 * as both the loading and the error screen; the request callbacks and MyWebClient toggle it around
 * each page load. Leaving, by the back key or the toolbar, either steps back in WebView history or
 * opens SocoActivity with a continue_shopping flag.
 */
package com.belvarel.soco.inappbrowser

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import retrofit2.Response

class RichLandingActivity : AppCompatActivity() {


    /**
     * Empty means no url extra was given, and onCreate then finishes without sending any request.
     */
    private var url = ""

    /**
     * The Set-Cookie header split on semicolons. It is set only after a successful request that
     * carries the header, so reading it earlier throws.
     */
    lateinit var segments: List<String>
    /**
     * The first segment, the name=value pair, read by setCookiesAndLoadUrl. It stays null until a
     * response with Set-Cookie arrives.
     */
    var firstsegments: String? = null
    private fun getDataFromIntent() {
        if (intent != null) {
            if (intent.hasExtra("url")) {
                // The !! throws if the extra exists but holds null rather than a string.
                url = intent.getStringExtra("url")!!
            }
        }
    }


    /**
     * Online, the request runs at once. Offline, only the error message shows and the request
     * waits for a retry tap. The offline retry listener replaces the one set in initViews and
     * calls the server without checking connectivity again.
     */
    private fun getInAppResponse() {
        if (NetworkUtils.isNetworkConnected(this)) {
            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.VISIBLE
            // The trailing true is passed through to doServerCall unchanged; its effect is decided
            // there.
            BaseApplication.doServerCall(
                    { UserRequest.inAppUpdate() },
                    object : ServerInterface<Any> {
                        // A failed session request shows the error with its retry, which asks again.
                        override fun onError(e: Throwable) {
                            findViewById<ErrorView>(R.id.error_view)!!.setErrorMessage()
                        }

                        override fun onCustomError(e: ApiError) {
                            findViewById<ErrorView>(R.id.error_view)!!.setErrorMessage()
                        }

                        // The outcome is read from the raw response headers, so the body-based
                        // onSuccess below does nothing.
                        override fun onSuccessForBody(response: Response<Any>) {
                            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.GONE

                            // The first part of the Set-Cookie header is the session cookie
                            val setCookie = response.headers().get("Set-Cookie")
                            // Without a Set-Cookie header the page still loads, using whatever
                            // cookies the WebView already holds.
                            if (setCookie == null) {
                                findViewById<WebView>(R.id.webview_rich_landing).loadUrl(url)
                                return
                            }
                            // For example, "sid=abc; Path=/; HttpOnly" gives ["sid=abc", "
                            // Path=/", " HttpOnly"], so firstsegments becomes "sid=abc". split
                            // always returns at least one element, so segments[0] exists even for
                            // an empty header.
                            segments = setCookie.split(";")

                            firstsegments = segments[0]

                            val cookieName = segments[0]

                            setCookiesAndLoadUrl()

                        }

                        override fun onSuccess(data: Any) {
                        }

                    }, true)
        } else {
            findViewById<ErrorView>(R.id.error_view).setErrorMessage(getString(R.string.connection_error))
            findViewById<ErrorView>(R.id.error_view).setListener(
                    object : ErrorCallBack {
                        // Same handling as the online callbacks above. A further failure leaves
                        // this listener in place, so each tap sends another request.
                        override fun onRetryClick() {

                            BaseApplication.doServerCall(
                                    { UserRequest.inAppUpdate() },
                                    object : ServerInterface<Any> {
                                        override fun onError(e: Throwable) {
                                            findViewById<ErrorView>(R.id.error_view)!!.setErrorMessage()
                                        }

                                        override fun onCustomError(e: ApiError) {
                                            findViewById<ErrorView>(R.id.error_view)!!.setErrorMessage()
                                        }

                                        override fun onSuccessForBody(response: Response<Any>) {
                                            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.GONE

                                            val setCookie = response.headers().get("Set-Cookie")
                                            if (setCookie == null) {
                                                findViewById<WebView>(R.id.webview_rich_landing).loadUrl(url)
                                                return
                                            }
                                            segments = setCookie.split(";")

                                            firstsegments = segments[0]

                                            val cookieName = segments[0]

                                            setCookiesAndLoadUrl()

                                        }

                                        override fun onSuccess(data: Any) {
                                        }

                                    }, true)

                        }
                    }
            )
        }
    }

    private fun initViews() {

        // Remote inspection of page content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))

        // File URLs may not read other files or other origins, while scripts, DOM storage,
        // automatic window opening and database storage are allowed for the loaded page.
        findViewById<WebView>(R.id.webview_rich_landing).settings.allowFileAccessFromFileURLs =
            false
        findViewById<WebView>(R.id.webview_rich_landing).settings.allowUniversalAccessFromFileURLs = false
        findViewById<WebView>(R.id.webview_rich_landing).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview_rich_landing).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webview_rich_landing).settings.javaScriptCanOpenWindowsAutomatically =
            true
        findViewById<WebView>(R.id.webview_rich_landing).settings.databaseEnabled = true
        // Must be set before any loadUrl so that the loading overlay and in-view navigation apply
        // from the first page.
        findViewById<WebView>(R.id.webview_rich_landing).webViewClient = MyWebClient()
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // A retry from here re-runs the whole check, including the connectivity test.
                findViewById<ErrorView>(R.id.error_view).showLoading()
                getInAppResponse()
            }
        })

    }


    // Replaces the stored cookies with the session cookie, then loads the page
    fun setCookiesAndLoadUrl() {
        var theNewCookie: String? = null
        val cookieManager: CookieManager = CookieManager.getInstance()
        // The cookie is written and the page loaded only inside the completion callback, so the
        // asynchronous removal cannot wipe the new cookie or let the page load with the old ones.
        // The flag says whether anything was removed; both branches act the same, so an empty
        // store changes nothing.
        cookieManager.removeAllCookies {
            if (it) {
                // The domain attribute makes the cookie apply to subdomains of the host as well.
                theNewCookie = firstsegments + "; domain=.shop.example"
                cookieManager.setCookie("shop.example", theNewCookie)
                // Lets this WebView also accept cookies set by content from other sites.
                cookieManager.setAcceptThirdPartyCookies(
                    findViewById(R.id.webview_rich_landing),
                    true
                )
            } else {
                theNewCookie = firstsegments + "; domain=.shop.example"
                cookieManager.setCookie("shop.example", theNewCookie)
                cookieManager.setAcceptThirdPartyCookies(
                    findViewById(R.id.webview_rich_landing),
                    true
                )
            }
            findViewById<WebView>(R.id.webview_rich_landing).loadUrl(url)
        }

    }


    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbarRichLandingActivity)
            .apply {
                setTitle("Beauty Shop")
                setIconLeft(R.drawable.ic_arrow_back)
                isToolbarLine(true)
                setColorTxtRight(R.color.colorRosePink)
                // The left icon routes to onBackPressed, which leaves for SocoActivity.
                setOnClickLeft(object : OnClickInterfaceObject<String> {
                    override fun dataClicked(data: String) {
                        onBackPressed()
                    }
                })

            }
    }

    /**
     * Hides the WebView behind the ErrorView while a page loads and shows it again when loading
     * ends, so partly drawn pages are not seen.
     */
    inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view.visibility = View.INVISIBLE
            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            view.visibility = View.VISIBLE
            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.GONE
        }


        /**
         * Loading the url in the same view and returning true keeps every link inside this WebView
         * rather than handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            findViewById<ErrorView>(R.id.error_view)!!.visibility = View.VISIBLE

            view.loadUrl(url)
            return true
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rich_landing)
        // The ErrorView shows its loading state until the first page finishes or the request
        // fails.
        findViewById<ErrorView>(R.id.error_view).showLoading()

        getDataFromIntent()
        // finish() here skips all setup, and no request is sent.
        if (url.isEmpty())
            finish()
        else {
            setToolbar()
            initViews()
            // Runs after initViews so the WebView client and retry listener exist before any page
            // load.
            getInAppResponse()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key is handled here; other keys get the default handling. Returning true
        // at the end consumes the back key.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        // With the Back extra, the back key goes straight to SocoActivity and skips WebView
        // history.
        if (intent.hasExtra("Back")) {
            val i = Intent(this, SocoActivity::class.java)
            i.putExtra("continue_shopping", true)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Without the extra, the back key first walks back through WebView history and
                // opens SocoActivity only when no earlier page remains.
                if (findViewById<WebView>(R.id.webview_rich_landing).canGoBack()) {
                    findViewById<WebView>(R.id.webview_rich_landing).goBack()
                    return true
                }
            }

            val i = Intent(this, SocoActivity::class.java)
            i.putExtra("continue_shopping", true)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        }





        return true
    }

    /**
     * super.onBackPressed by default finishes this activity. Then, whether or not the Back extra
     * is present, SocoActivity opens with continue_shopping set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val i = Intent(this, SocoActivity::class.java)
            i.putExtra("continue_shopping", true)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        } else {
            val i = Intent(this, SocoActivity::class.java)
            i.putExtra("continue_shopping", true)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        }


    }

}
