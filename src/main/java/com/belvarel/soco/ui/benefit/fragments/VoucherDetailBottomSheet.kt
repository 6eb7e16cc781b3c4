/*
 * Shows one voucher's details in a bottom sheet, using a parcelable model passed in the fragment's
 * arguments. onAttach keeps the context. Later, onActivityCreated reads the model, sets the app
 * locale to Vietnamese or English from the country preference, and calls setAllData to fill the
 * inflated layout. Each optional field fills its view or hides it when the value is missing. The
 * extra-info HTML is shown in a WebView with a style block added in front of it.
 */
package com.belvarel.soco.ui.benefit.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.view.TextViewBrandon

class VoucherDetailBottomSheet  : BottomSheetDialogFragment() {
    private var currentLevelName : String? = null
    /**
     * Set in onAttach, which runs before onActivityCreated reads it for the locale change.
     */
    private lateinit var ctx1 : Context

    private var newsFeedFloatingModel : NewsFeedFlotingModel? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setAllData(){
        requireView().findViewById<AppCompatImageView>(R.id.closeDetail).setOnClickListener {
           dismiss()
        }

        // A null or empty title hides the title view rather than showing blank text.
        if(!newsFeedFloatingModel?.header_title.isNullOrEmpty()) {
            requireView().findViewById<TextViewBrandon>(R.id.voucherName)
                .text = newsFeedFloatingModel?.header_title ?: ""
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.voucherName).visibility = View.GONE
        }
        if(!newsFeedFloatingModel?.image.isNullOrEmpty()) {
            ImageUtils.showImage(
                requireView().findViewById<AppCompatImageView>(R.id.imgBanner), newsFeedFloatingModel?.image ?: ""
            )
        } else {
            requireView().findViewById<CardView>(R.id.bannerCardLayout).visibility = View.GONE
        }
        if(!newsFeedFloatingModel?.short_description.isNullOrEmpty()) {
            // The isNullOrEmpty check above ensures the value is non-null here.
            setDescription(newsFeedFloatingModel?.short_description!!)
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.voucherOff).visibility = View.GONE
        }

        val wvTnc = requireView().findViewById<WebView>(R.id.termAndCondition)
        val wvTncSettings = wvTnc.settings
        wvTnc.settings.javaScriptEnabled = true
        wvTncSettings.defaultFontSize =  13
        // Only null is tested, so an empty string still shows the section title and loads just the
        // style block.
        if (newsFeedFloatingModel?.more_info_description != null) {
            requireView().findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =  View.VISIBLE
            // The left margin applies unless the HTML has both "<ul>" and "<li>". For example,
            // "<p>Valid once</p>" gets full width with a 20 px indent, while "<ul><li>A</li></ul>"
            // keeps the layout's own params.
            if (!(newsFeedFloatingModel?.more_info_description!!.contains("<ul>") && newsFeedFloatingModel?.more_info_description!!.contains("<li>"))) {
                val textWebViewLayoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                textWebViewLayoutParam.leftMargin = 20   // Left margin
                wvTnc.layoutParams = textWebViewLayoutParam
            }
            // The added style scales images, iframes and videos to the view's width, loads the
            // Lato font from app resources, makes text black and colors links without underlines.
            // The description is trimmed of surrounding whitespace.
            wvTnc.loadDataWithBaseURL("", "<style>img, iframe,video" +
                    "{display: inline;height: auto;max-width: 100%;width:100%;}" +
                    "@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}" +
                    "body {font-family: 'Font', lato_regular;color:#000000}" +
                    "a{color: #B32656;text-decoration: none}</style> " + newsFeedFloatingModel?.more_info_description?.trim(), "text/html", "UTF-8", "")
        } else{
            requireView().findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =  View.GONE
        }
    }

    private fun setDescription(text: String) {
        // Flags 0 is the legacy mode, which turns the HTML tags into a styled Spanned.
        val htmlParse = HtmlCompat.fromHtml(/* source = */ text, /* flags = */ 0)
        requireView().findViewById<TextViewBrandon>(R.id.voucherOff).text = htmlParse
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key must match the one written in newInstance. If it is missing, the model stays
        // null and every optional view is hidden.
        newsFeedFloatingModel = arguments?.getParcelable("voucher_details")

        // The locale is applied before setAllData, so strings resolved while filling the views use
        // the chosen language.
        if (BaseApplication.prefHelper.isCountryVN()) {
            Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "vi")
        } else {
            Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "en")
        }
        setAllData()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx1 = context
    }
    /**
     * The value of run is its last expression, the inflated layout, and that becomes the returned
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).run {inflater.inflate(R.layout.voucher_bottom_sheet, container, false)}

    fun setCurrentLevel(currentLevelName: String?){
            this.currentLevelName = currentLevelName
    }
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the model under "voucher_details", so it survives when the fragment is recreated
         * from its arguments.
         */
        fun newInstance(newsFeedFloatingModel: NewsFeedFlotingModel): VoucherDetailBottomSheet {
            val voucherDetailBottomSheet = VoucherDetailBottomSheet()
            val args = Bundle()
            args.putParcelable("voucher_details", newsFeedFloatingModel)
            voucherDetailBottomSheet.arguments = args
            return voucherDetailBottomSheet
        }
    }
}
