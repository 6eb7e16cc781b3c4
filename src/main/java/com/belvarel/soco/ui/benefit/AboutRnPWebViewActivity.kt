package com.belvarel.soco.ui.benefit

import android.annotation.SuppressLint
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
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.InAppViewModel
import kotlinx.android.synthetic.main.activity_webview_header.*

class AboutRnPWebViewActivity : AppCompatActivity() {
    private lateinit var viewModel : InAppViewModel

    private lateinit var segments: List<String>
    private var cookieString: String? = null
    private var webUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_header)
        viewModel = ViewModelProvider(this).get(InAppViewModel::class.java)
        initWebView()
        getDataIntent()
        setToolbar()
    }

    private fun getDataIntent() {
        if(intent.hasExtra("webUrl")) {
            webUrl = intent.getStringExtra("webUrl")
        }
        showLoading()
        getInAppResponse()
    }

    private fun getInAppResponse() {
        viewModel.getInAppResponse().observe(this, Observer {
            if(it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                segments  = it.data.split(";")

                cookieString = segments[0] + ";" +
                        segments[4].replace("GMT","UTS")+ ";" +
                        segments[3] + ";" + " domain=.";

                setCookiesAndLoadUrl()

            } else {
                errorView.setErrorMessage(it.message)
            }
        })
    }

    private fun hideLoading() {
        errorView.hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        WebView.setWebContentsDebuggingEnabled(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.databaseEnabled = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings.loadsImagesAutomatically = true
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

        }

        errorView.setListener(object : ErrorCallBack {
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
        cookieManager.removeAllCookies {
            // a callback which is executed when the cookies have been removed
            if (it) {
                // the cookies have been cleared

                for (domain in domainList.filter { !it.isNullOrEmpty() }) {
                    cookieManager.setCookie(domain, cookieString + domain)
                }

                cookieManager.setAcceptThirdPartyCookies(webView,true)
            } else {
                // the cookies could not be cleared

                for (domain in domainList.filter { !it.isNullOrEmpty() }) {
                    cookieManager.setCookie(domain, cookieString + domain)
                }

                cookieManager.setAcceptThirdPartyCookies(webView,true)
            }
        }
        webView.loadUrl(webUrl.toString())
    }

    private fun setToolbar() {
        iv_back.setOnClickListener {
            onBackPressed()
        }
    }
    private fun showLoading() {
        errorView.showLoading()
    }

    override fun onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }


    }

    override fun onDestroy() {
        if (webView != null) {
            webView.stopLoading()
        }
        super.onDestroy()
    }
}
