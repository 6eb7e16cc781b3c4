/*
 * Shows a web page inside the app after planting session cookies built from an in-app response.
 * onCreate configures the WebView and its retry listener first, then reads the target URL from the
 * intent and starts observing the ViewModel's inAppResponse. A successful response is split into
 * cookie parts, reassembled and written for each domain, and only then is the URL loaded. The
 * shared error view shows loading until the page finishes and reports failures, and back
 * navigation walks the WebView history before closing.
 */
package com.belvarel.soco.ui.benefit

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityWebviewHeaderBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.InAppViewModel

class AboutRnPWebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewHeaderBinding
    private lateinit var viewModel : InAppViewModel

    /**
     * segments holds the in-app response split on semicolons. cookieString is the rebuilt cookie,
     * ending in " domain=." so that each host can be appended to it.
     */
    private lateinit var segments: List<String>
    private var cookieString: String? = null
    /**
     * If the intent lacks the webUrl extra, this stays null, and the later webUrl.toString() hands
     * the WebView the string null.
     */
    private var webUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(InAppViewModel::class.java)
        // initWebView runs before getDataIntent so that the page client and retry listener exist
        // before any response can arrive and trigger a load.
        initWebView()
        getDataIntent()
        setToolbar()
    }

    private fun getDataIntent() {
        if(intent.hasExtra("webUrl")) {
            webUrl = intent.getStringExtra("webUrl")
        }
        // Loading shows from here until onPageFinished hides it, or until the error view replaces
        // it with a message.
        showLoading()
        getInAppResponse()
    }

    private fun getInAppResponse() {
        viewModel.inAppResponse.observe(this, Observer {
            // Only a SUCCESS status with non-null data builds cookies. Any other status shows the
            // response message instead.
            if(it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                // The data must split into at least five parts, since indexes 0, 3 and 4 are read;
                // fewer parts would throw IndexOutOfBoundsException.
                segments  = it.data.split(";")

                // Keeps part 0, then part 4 with its GMT replaced, then part 3, then the domain
                // attribute. For parts a;b;c;d;e the result is "a;e;d; domain=." before any host
                // is added.
                cookieString = segments[0] + ";" +
                        segments[4].replace("GMT","UTS")+ ";" +
                        segments[3] + ";" + " domain=.";

                setCookiesAndLoadUrl()

            } else {
                binding.errorView.setErrorMessage(it.message)
            }
        })
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Remote debugging of WebView contents is turned on only in builds flagged debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        // File URLs may not read other file URLs or any other origin, even though general file
        // access is on.
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.settings.loadsImagesAutomatically = true
        // onPageFinished ends the loading state that getDataIntent or a retry started, while
        // onPageStarted adds nothing beyond the default.
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

        }

        // Retry shows loading again and registers an observer on inAppResponse once more, with
        // this activity as owner.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getInAppResponse()
            }
        })


    }

    private fun setCookiesAndLoadUrl() {
        val domainList =  ArrayList<String>()
        if("production".equals("production", true)){
            domainList.add("shop.example")
            domainList.add("store.example")
        } else {
            domainList.add("shop.example")
        }

        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Existing cookies are cleared first. The callback receives whether clearing succeeded,
        // but both branches write the same cookies, so the page loads either way.
        cookieManager.removeAllCookies {
            // a callback which is executed when the cookies have been removed
            if (it) {
                // the cookies have been cleared

                for (domain in domainList.filter { !it.isNullOrEmpty() }) {
                    // Appending the host completes the domain attribute. For shop.example, "a;e;d;
                    // domain=." becomes "a;e;d; domain=.shop.example".
                    cookieManager.setCookie(domain, cookieString + domain)
                }

                cookieManager.setAcceptThirdPartyCookies(binding.webView,true)
            } else {
                // the cookies could not be cleared

                for (domain in domainList.filter { !it.isNullOrEmpty() }) {
                    cookieManager.setCookie(domain, cookieString + domain)
                }

                cookieManager.setAcceptThirdPartyCookies(binding.webView,true)
            }
            // The load sits inside the callback so that the page request runs only after the new
            // cookies are written.
            binding.webView.loadUrl(webUrl.toString())
        }
    }

    private fun setToolbar() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
    private fun showLoading() {
        binding.errorView.showLoading()
    }

    /**
     * Walks the WebView's history first; the activity closes only when there is no earlier page.
     */
    override fun onBackPressed() {
        if(binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }


    }

    override fun onDestroy() {
        if (binding.webView != null) {
            // Stops any page still loading before the activity is torn down.
            binding.webView.stopLoading()
        }
        super.onDestroy()
    }
}
