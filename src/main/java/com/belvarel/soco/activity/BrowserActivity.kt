/*
 * Hosts a JavaScript-enabled WebView that loads the URL passed in the intent and shows a loading
 * overlay while a page is loading. Navigations are checked for a vpc_TxnResponseCode query
 * parameter equal to "0". When one arrives, the screen finishes with RESULT_OK, so a caller that
 * launched it for a result can react to a completed payment. Callers use start to open the browser
 * directly or newIntent to build a launch intent with extra options.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.SocoActivity

class BrowserActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var layoutLoading: RelativeLayout? = null

    companion object {
        private const val KEY_URL = "KEY_URL"

        private const val IN_APP_BROWSER_URL = "url"
        private const val screenNameText = "screenNameText"
        /**
         * Request-type codes stored in the intent; PAYMENT_REQUEST is public for callers that
         * launch this screen for a result.
         */
        private const val NORMAL_REQUEST = 777
        const val PAYMENT_REQUEST = 778
        private const val IS_SESSION_REQUIRED = "IS_SESSION_REQUIRED"
        private const val REQUEST_TYPE = "REQUEST_TYPE"

        /**
         * Puts only the URL in the intent, so the other extras are absent.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(IN_APP_BROWSER_URL, url)
            context.startActivity(intent)
        }

        /**
         * Builds the launch intent without starting it; the session flag defaults to true and the
         * request type to NORMAL_REQUEST (777).
         */
        fun newIntent(
            ctx: Context,
            url: String,
            screenName: String,
            isSessionRequired: Boolean = true,
            requestType: Int = NORMAL_REQUEST
        ): Intent {
            return Intent(ctx, BrowserActivity::class.java)
                .putExtra(IN_APP_BROWSER_URL, url)
                .putExtra(screenNameText, screenName)
                .putExtra(IS_SESSION_REQUIRED, isSessionRequired)
                .putExtra(REQUEST_TYPE, requestType)

        }
    }

    /**
     * The !! relies on onCreate assigning layoutLoading before the WebView can report page events.
     */
    private fun hideLoading() {
        layoutLoading!!.visibility = View.GONE
    }

    private fun showLoading() {
        layoutLoading!!.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When the caller set a "Back" extra, leaving returns to SocoActivity with
        // continue_shopping set; FLAG_ACTIVITY_NEW_TASK is added to that launch.
        if (intent.hasExtra("Back")) {
            val intent = Intent(this@BrowserActivity, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_onepya)
        layoutLoading = findViewById(R.id.layout_loading) as RelativeLayout
        webView = findViewById(com.belvarel.soco.R.id.webview)
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        // Page start and finish events switch the overlay, so each navigation shows the loader
        // until its page is complete.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            // Each navigation URL is parsed with Utils.splitQuery. A response code of "0" consumes
            // the navigation and closes the screen with RESULT_OK. Returning false for other URLs
            // lets the WebView load them itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (Utils.splitQuery(url)["vpc_TxnResponseCode"] != null && Utils.splitQuery(
                        url
                    )["vpc_TxnResponseCode"] == "0"
                ) {
                    if (Utils.splitQuery(url)["vpc_TxnResponseCode"] != null && Utils.splitQuery(
                            url
                        )["vpc_TxnResponseCode"] == "0"
                    )
                        setResult(Activity.RESULT_OK)
                    else
                        setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                return false
            }
        }
        val url = intent.getStringExtra(IN_APP_BROWSER_URL)
        // TextUtils.isEmpty is true for both null and empty strings; in either case nothing is
        // loaded.
        if (!TextUtils.isEmpty(url)) {
            webView!!.loadUrl(url ?: "https://www.store.example/")
        }

    }

    override fun onDestroy() {
        // Stops any page load still running before the activity is torn down.
        webView?.stopLoading()
        super.onDestroy()
    }
}
