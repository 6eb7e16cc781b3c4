/*
 * Shows a YouTube video inside a bottom sheet by loading player HTML from YoutubeUtils into a
 * WebView whose frame is sized to a 16:9 box across the screen width. newInstance stores the id
 * and title in the arguments bundle, onCreate copies them into fields, and onViewCreated sizes the
 * frame before calling initWebView, which reads those fields. The WebViewClient callbacks share
 * the isErrorLoad flag: onPageStarted clears it and shows the spinner, onReceivedError sets it on
 * main-frame failures, and onPageFinished uses it to decide whether the WebView is shown. Two
 * buttons either close the sheet or hand the video to an external viewer.
 */
package com.belvarel.soco.ui.helper.fragments

import android.annotation.SuppressLint
import android.content.Intent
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
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.view.TextViewBrandon

class BottomPlayerFragment  : BottomSheetDialogFragment() {
    /**
     * Filled from the arguments in onCreate; an empty value makes initWebView hide the title view.
     */
    private var videoTitleText: String = ""
    private var videoId: String = ""
    /**
     * Lets onPageFinished keep the WebView hidden when onReceivedError has already flagged the
     * main frame as failed during the same load.
     */
    private var isErrorLoad = false

    // Utilize the newInstance method to create instances of BottomPlayerFragment.
    companion object {
        private const val VIDEO_ID = "VIDEO_ID"
        private const val VIDEO_TITLE = "VIDEO_TITLE"

        @JvmStatic
        fun newInstance(videoId: String, videoTitle: String?): BottomPlayerFragment {
            return BottomPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(VIDEO_ID, videoId)
                    putString(VIDEO_TITLE, videoTitle)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // INVISIBLE rather than GONE keeps the title's space in the layout, so the player does not
        // shift up.
        if (videoTitleText.isNotEmpty()) {
            requireView().findViewById<TextViewBrandon>(R.id.video_title).text = videoTitleText
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.video_title).visibility = View.INVISIBLE
        }
        requireView().findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        // Replaces the default WebView user agent with a desktop browser string.
        requireView().findViewById<WebView>(R.id.webView).settings.userAgentString =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.86 Safari/537.36"
        // Enabled before the HTML is loaded below, so scripts in the generated markup can run from
        // the first load.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView)
            .loadDataWithBaseURL(
                "https://www.youtube.com",
                YoutubeUtils.getVideoHTML(videoId),
                "text/html",
                "utf-8",
                null
            )
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // requireView throws once the fragment has no view, so callbacks that arrive after
                // removal must skip the UI updates.
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading)?.visibility =
                        View.GONE
                    requireView().findViewById<WebView>(R.id.webView).visibility =
                        if (isErrorLoad) View.GONE else View.VISIBLE
                    // After each finished page, loads the string from
                    // YoutubeUtils.onPlayerStateChangeListener into the same WebView.
                    requireView().findViewById<WebView>(R.id.webView).loadUrl(YoutubeUtils.onPlayerStateChangeListener())
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors hide the player; a failed image or script request leaves
                // it visible.
                if (isAdded && request?.isForMainFrame == true) {
                    requireView().findViewById<WebView>(R.id.webView).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.progressLoading)?.visibility =
                        View.GONE
                    isErrorLoad = true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading)?.visibility =
                        View.VISIBLE
                }
                // Reset outside the isAdded check, so the flag is cleared for every new load, even
                // while detached.
                isErrorLoad = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns the default for a missing key or a stored null, and the elvis covers a
        // null arguments bundle.
        videoTitleText = arguments?.getString(VIDEO_TITLE, "") ?: ""
        videoId = arguments?.getString(VIDEO_ID, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bottom_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Height is width times 9 divided by 16 with integer division, e.g. 1080 px wide gives 607
        // px; the LinearLayout params assume the frame's parent is a LinearLayout.
        requireView().findViewById<FrameLayout>(R.id.webViewLayout).layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (Utils.getDeviceScreenWidth(activity) * 9) / 16
            )

        // Runs after the view exists and the frame is sized, because initWebView reads every view
        // through requireView.
        initWebView()
        requireView().findViewById<TextViewBrandon>(R.id.text_close).setOnClickListener {
            dismiss()
        }
        // Opens the watch URL in whatever app handles ACTION_VIEW, then closes the sheet; if the
        // context is null, nothing starts but the sheet still closes.
        requireView().findViewById<TextViewBrandon>(R.id.openWith).setOnClickListener {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + videoId)
                )
            )
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
