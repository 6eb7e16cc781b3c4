/*
 * Shows a promotion's details in a bottom sheet. newInstance puts a MoreInfo into the arguments
 * bundle, and onViewCreated reads it back, sets up the toolbar, then fills the views. setAllData
 * takes each value from the attached voucher when there is one, otherwise from the MoreInfo
 * itself, and passes it to a setter that shows or hides its own row. setUpToolbar must run before
 * setAllData, because setHeader replaces the default title only when a header exists. The copy
 * action copies whatever text setVoucherCode wrote into the promo code view.
 */
package com.belvarel.soco.ui.landingPage.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.landingpage.MoreInfo
import com.belvarel.soco.model.landingpage.campaign.VoucherCampaign
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale

class VoucherDetailBottomSheet : BottomSheetDialogFragment() {

    // Declare a variable to hold the data
    private var shopPromotion: MoreInfo? = null

    private fun setAllData() {
        requireView().findViewById<LinearLayout>(R.id.linear_layout)
            .setBackgroundResource(R.drawable.bottom_sheet_round_10dp)
        val campaign = this.shopPromotion
        // These start as the MoreInfo's own fields and act as the fallback when no voucher is
        // attached.
        var minimumPrice = campaign?.minimum_purchase
        var promoCode = campaign?.voucher_code
        var promoPeriod = campaign?.promo_period
        var requirementMet = campaign?.description
        var header = campaign?.header
        var tnC = campaign?.tnc
        val voucher: VoucherCampaign? = campaign?.voucher
        // A present voucher replaces all six values at once, even where its own fields are null.
        // For example, MoreInfo voucher_code "ABC" with voucher.voucher_code null ends with the
        // code row hidden.
        if (voucher != null) {
            minimumPrice = voucher.minimum_purchase
            promoCode = voucher.voucher_code
            promoPeriod = voucher.promo_period
            requirementMet = voucher.description
            header = voucher.header
            tnC = voucher.tnc
        }
        // The whole code section is hidden only when minimum, code and period are all null or
        // empty. Description, header and terms play no part in this choice.
        if (minimumPrice.isNullOrEmpty() &&
            promoCode.isNullOrEmpty() &&
            promoPeriod.isNullOrEmpty()
        ) {
            requireView().findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility =
                View.GONE

        } else {
            requireView().findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility =
                View.VISIBLE
        }

        setDescription(requirementMet)
        setHeader(header)
        setMinimumPurchase(minimumPrice)
        setPromoPeriod(promoPeriod)
        setVoucherCode(promoCode)
        setTermsAndCondition(tnC)
        setCopyCodeClickAction()
    }

    private fun setCopyCodeClickAction() {
        requireView().findViewById<RelativeLayout>(R.id.code_copy).setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("promocode", requireView().findViewById<TextViewBrandon>(R.id.promo_text).text)
            clipboard.setPrimaryClip(clip)
            // The snackbar is anchored to the dialog window's content view, so it appears inside
            // the sheet and not behind it.
            val rootView = dialog?.window?.decorView
            SnackBarUtils.onCopied(
                rootView!!.findViewById(android.R.id.content),
                getString(R.string.voucher_berhasil_disalin)
            )
        }
    }

    private fun setDescription(requirementMet: String?) {
        requireView().findViewById<TextViewBrandon>(R.id.short_Description).text =
            requirementMet?.let {
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim()
            }

    }

    private fun setHeader(header: String?) {
        // With a null or empty header, the title set in setUpToolbar stays.
        if (!header.isNullOrEmpty()) {
            requireView().findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(
                HtmlCompat.fromHtml(
                    header, HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim().toString()
            )
        }
    }

    private fun setMinimumPurchase(minimumPrice: String?) {
        if (!minimumPrice.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.minimum_value).text =
                getString(R.string.minimum_transaction)
            requireView().findViewById<TextViewBrandon>(R.id.minimum_price).text =
                Utils.showPrice(minimumPrice)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                View.GONE
        }

    }

    private fun setPromoPeriod(promoPeriod: String?) {
        if (!promoPeriod.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.periode_layout).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.periode_value).text =
                getString(R.string.promo_period)
            requireView().findViewById<TextViewBrandon>(R.id.periode_time).text =
                promoPeriod
        } else {
            requireView().findViewById<RelativeLayout>(R.id.periode_layout).visibility =
                View.GONE
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setTermsAndCondition(tnC: String?) {
        requireView().findViewById<TextViewBrandon>(R.id.textTitleForDescription).text =
            getString(R.string.syarat)

        requireView().findViewById<WebView>(R.id.termAndConditionWebView).apply {
            // JavaScript is turned on for the terms HTML, which is loaded below.
            settings.javaScriptEnabled = true
            // The "sans-serif" family is set as the WebView's fixed-width font family.
            this.settings.fixedFontFamily = "sans-serif"
            this.settings.defaultFontSize = 13
            // Check if the tnC text contains both <ul> and <li> tags
            if (!(tnC != null && tnC.contains("<ul>") && tnC.contains("<li>"))) {
                // Set margins programmatically if the text doesn't contain both tags
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // LayoutParams margins are in raw pixels, so the visible indent changes with
                // screen density.
                params.leftMargin = 20
                layoutParams = params
            }

            // The base URL is empty, and null terms become an empty document rather than a failed
            // load.
            loadDataWithBaseURL("", tnC?.trim().orEmpty(), "text/html", "UTF-8", "")
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<ToolbarContent>(R.id.toolbar_promotion)
            .setTitle(getString(R.string.details_partner_promotion))
        requireView().findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconVisbility()
        requireView().findViewById<ToolbarContent>(R.id.toolbar_promotion)
            .setMarginleftOfTitle()

        // The close icon is made visible explicitly and dismisses the whole sheet.
        requireView().findViewById<AppCompatImageView>(R.id.closeIv).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.closeIv).setOnClickListener {
            this.dismiss()
        }
    }

    private fun setVoucherCode(promoCode: String?) {
        if (!promoCode.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.promoMainLayout).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.promo_value).text =
                getString(R.string.promo_code)
            // Locale.ROOT keeps the result independent of the device language. Under a Turkish
            // locale, for example, "i" would become a dotted capital İ.
            requireView().findViewById<TextViewBrandon>(R.id.promo_text).text =
                promoCode.uppercase(
                    Locale.ROOT
                )
        } else {
            requireView().findViewById<RelativeLayout>(R.id.promoMainLayout).visibility =
                View.GONE
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded. The layout is inflated with attachToRoot false
        // because the dialog attaches the view itself.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.partnership_detail_screen_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read here, after the view exists, because every setter below calls
        // requireView.
        this.shopPromotion = arguments?.getParcelable(MORE_INFO)
        setUpToolbar()
        setAllData()
    }

    override fun getTheme(): Int {
        // Returning this style applies AppBottomSheetDialogTheme to the dialog the fragment
        // creates.
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * This key is shared by newInstance, which writes it, and onViewCreated, which reads it.
         */
        private const val MORE_INFO = "promotion_data"

        /**
         * Passing the data through arguments lets the framework restore it when it recreates the
         * fragment, which is why the sheet should be built here rather than with the constructor.
         */
        fun newInstance(moreInfo: MoreInfo): VoucherDetailBottomSheet {
            val fragment = VoucherDetailBottomSheet()

            val args = Bundle()
            args.putParcelable(MORE_INFO, moreInfo)
            fragment.arguments = args

            return fragment
        }

    }
}
