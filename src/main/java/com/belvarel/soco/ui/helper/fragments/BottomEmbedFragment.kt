/*
 * Shows a web page inside a bottom sheet, with an optional title and subtitle above it, and
 * downloads a file when the subtitle is tapped. newInstance stores the URI and titles in the
 * arguments, and onCreate copies them into fields. onViewCreated then calls initWebView to fill
 * the header and load the page. The download link is not set by newInstance. It must reach
 * actionLink through setActionLink or the arguments before the subtitle is tapped, because it is
 * lateinit.
 */
package com.belvarel.soco.ui.helper.fragments

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentBottomEmbedBinding
import kotlin.jvm.JvmStatic

class BottomEmbedFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentBottomEmbedBinding
    /**
     * These stay empty unless the matching argument is present, and an empty title hides its view.
     */
    private var uriWeb = ""
    private var titleHeadWeb = ""
    private var titleHeadSubWeb = ""

    /**
     * It is reset at each page start and set to true when a load error arrives while the fragment
     * is added.
     */
    private var isErrorLoad = false

    /**
     * It is set in onAttach and used for colour lookups and for getting the DownloadManager.
     */
    private lateinit var ctx: Context

    private lateinit var actionLink: String;


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // INVISIBLE keeps the empty title's space in the layout instead of collapsing it.
        if (titleHeadWeb.length > 0) binding.titleText.text = titleHeadWeb else binding.titleText.visibility =
                View.INVISIBLE
        if (titleHeadSubWeb.length > 0) binding.titleSubText.text = titleHeadSubWeb else binding.titleSubText.visibility =
                View.INVISIBLE

        // The subtitle colour depends on the country flag stored in the preferences.
        if(BaseApplication.prefHelper.isCountryVN())
            binding.titleSubText.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
        else
            binding.titleSubText.setTextColor(ContextCompat.getColor(ctx, R.color.black))


        // The subtitle doubles as the download button that onClick handles.
        binding.titleSubText.setOnClickListener(this)

        val webSettings = binding.webView.settings
        webSettings.allowFileAccess = true
        // A fixed desktop-browser user agent is sent with every page request.
        webSettings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.86 Safari/537.36"
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = false

        // Colour 0 is fully transparent, so the sheet's background shows behind the page.
        binding.webView.setBackgroundColor(0)

        binding.webView.webChromeClient = WebChromeClient()

        // The flag is appended as a query string, so "/page" is loaded as "/page?appsmode=1".
        binding.webView.loadUrl(StringBuilder(uriWeb).append("?appsmode=1").toString())
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The isAdded check stops late callbacks from touching the binding after the
                // fragment has been removed.
                if (isAdded) binding.progressLoading.visibility = View.INVISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressLoading.visibility = View.VISIBLE
                isErrorLoad = false
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (isAdded) {
                    binding.progressLoading.visibility = View.INVISIBLE
                    isErrorLoad = true
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context;
    }


    override fun onClick(v: View?) {
        v?.let {
            // Only the subtitle view starts a download, and any other clicked view is ignored.
            if(it.id == binding.titleSubText.id) {

                val downloadManager  : DownloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(actionLink)
                val request = DownloadManager.Request(uri)
                // The system download notification stays visible while downloading and after it
                // finishes.
                request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                downloadManager.enqueue(request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Bundle.getString returns "" for a key that is present but holds null, so a null title
        // from newInstance ends up hidden.
        arguments?.let {
            if (it.containsKey(WEB_HEAD_TITLE)) titleHeadWeb = it.getString(WEB_HEAD_TITLE, "")
            if (it.containsKey(WEB_HEAD_TITLE_SUB)) titleHeadSubWeb =
                    it.getString(WEB_HEAD_TITLE_SUB, "")
            if (it.containsKey(WEB_URI)) uriWeb = it.getString(WEB_URI, "")
            if (it.containsKey(WEB_ACTION_LINK)) actionLink = it.getString(WEB_ACTION_LINK, "")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentBottomEmbedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        // Tapping the close icon dismisses the whole sheet.
        binding.imageClose.setOnClickListener { v ->
            dismiss()
        }
    }

    fun setActionLink(url:String) {
        actionLink = url;
        // Writing it into the arguments lets onCreate restore the link when the fragment is
        // recreated. If there are no arguments, only the field is set.
        arguments?.putString(WEB_ACTION_LINK, url)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val WEB_HEAD_TITLE = "WEB_HEAD_TITLE"
        private const val WEB_HEAD_TITLE_SUB = "WEB_HEAD_TITLE_SUB"
        private const val WEB_URI = "WEB_URI"
        private const val WEB_ACTION_LINK = "WEB_ACTION_LINK"

        @JvmStatic
        fun newInstance(webUri: String?, webTitle: String?, webSubTitle: String?): BottomEmbedFragment {
            val fragment = BottomEmbedFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putString(WEB_URI, webUri)
            fragment.arguments?.putString(WEB_HEAD_TITLE, webTitle)
            fragment.arguments?.putString(WEB_HEAD_TITLE_SUB, webSubTitle)
            return fragment
        }
    }
}
