/*
 * Shows one partner promotion's details: description, minimum purchase, promo period, voucher code
 * and HTML terms. The promotion can arrive as a parcelable in the launch intent, be fetched by id
 * through PartnerPromotionViewModel, or both. When both are given, the intent copy is shown first
 * and is replaced once the fetch succeeds. setAllData() is the single place where shopPromotion is
 * written into the views, so every data source ends by calling it.
 */
package com.belvarel.soco.promotion

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.partnerpromotion.viewmodel.PartnerPromotionViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale

class PartnerPromotionDetailNew : AppCompatActivity() {

    /**
     * The promotion currently on screen; it starts as the intent copy and is replaced by the first
     * item of a successful fetch.
     */
    private var shopPromotion: ShopPromotion? = null
    private lateinit var viewModel: PartnerPromotionViewModel
    /**
     * Collects the items of every successful response; only element 0 of each response is
     * displayed.
     */
    private val dataSet = mutableListOf<ShopPromotion>()
    /**
     * An empty or null id disables fetching and retry, so the screen then relies only on the
     * parcelable.
     */
    private var promotionID: String? = null

    companion object {
        const val PROMOTION_DATA: String = "promotion_data"
        const val PROMOTION_ID: String = "promotionid"
        fun start(
            ctx: Context,
            shopPromotion: ShopPromotion?,
            promotionPickerDataId: String?
        ) {
            val intent = Intent(ctx, PartnerPromotionDetailNew::class.java).apply {
                // The parcelable is attached only when present, but PROMOTION_ID is always put,
                // even as null.
                shopPromotion?.let { putExtra(PROMOTION_DATA, it) }
                putExtra(PROMOTION_ID, promotionPickerDataId)
            }
            ctx.startActivity(intent)
        }
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(PROMOTION_DATA))
            shopPromotion = intent.extras?.getParcelable(PROMOTION_DATA)
        if (intent.hasExtra(PROMOTION_ID))
            // Bundle.getString with a default turns an explicitly stored null id into "", which
            // isNullOrEmpty treats the same as no id.
            promotionID = intent.extras?.getString(PROMOTION_ID, "")
    }

    private fun initViews() {
        // The fetch starts before the intent copy is drawn, but its result arrives through the
        // observer, so the local data is normally shown first.
        if (!promotionID.isNullOrEmpty()) {
            partnerPromotionDetailApi()
        }
        if (shopPromotion!=null) {
            setAllData()
         }
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            // Retry shows the loader again and refetches; with no id it only shows the loader,
            // since nothing else hides it.
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_view).showLoading()
                if (!promotionID.isNullOrEmpty()) {
                    partnerPromotionDetailApi()
                }
            }
        })
    }

    private fun partnerPromotionDetailApi() {
        viewModel.observePartnerPromotionData(promotionID).observe(this) {
            findViewById<ErrorView>(R.id.error_view).hideLoading()
            // Success alone is not enough: an empty or null list falls to the error branch, so
            // setAllData never runs with a missing item.
            if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                dataSet.addAll(it.data!!)
                // Only the first returned item is shown, for example the promotion at index 0 of a
                // three-item list.
                shopPromotion = it.data[0]
                setAllData()
            } else {
                if(!promotionID.isNullOrEmpty()){
                    findViewById<ErrorView>(R.id.error_view).setErrorMessage(it.message)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setAllData() {
        findViewById<TextViewBrandon>(R.id.short_Description).text =
            shopPromotion?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() }

        if(shopPromotion?.more_info?.minimum_purchase == null && shopPromotion?.more_info?.voucher_code == null && shopPromotion?.more_info?.promo_period == null &&
            shopPromotion?.more_info?.promo_period == "" && shopPromotion?.more_info?.minimum_purchase == "" && shopPromotion?.more_info?.voucher_code == ""){
            findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
        }

        // A non-empty promotion title replaces the default toolbar title that setUpToolbar set.
        if (!shopPromotion?.title.isNullOrEmpty()) {
            findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(shopPromotion?.title)
        }

        // Each optional row below is shown only when its field is neither null nor empty, and it
        // is hidden otherwise so stale values from an earlier call do not stay visible.
        if (shopPromotion?.more_info?.minimum_purchase != null && shopPromotion?.more_info?.minimum_purchase != "") {
            findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.minimum_value).text = getString(R.string.minimum_transaction)
            findViewById<TextViewBrandon>(R.id.minimum_price).text =
                Utils.showPrice("${shopPromotion?.more_info?.minimum_purchase}")
        } else {
            findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.GONE
        }

        //show hidden period feild based on promo period
        if (shopPromotion?.more_info?.promo_period != null && shopPromotion?.more_info?.promo_period != "") {
            findViewById<RelativeLayout>(R.id.periode_layout).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.periode_value).text = getString(R.string.promo_period)
            findViewById<TextViewBrandon>(R.id.periode_time).text = shopPromotion?.more_info?.promo_period
        } else {
            findViewById<RelativeLayout>(R.id.periode_layout).visibility = View.GONE
        }
        if (shopPromotion?.more_info?.voucher_code != null && shopPromotion?.more_info?.voucher_code != "") {
            findViewById<RelativeLayout>(R.id.promoMainLayout).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.promo_value).text = getString(R.string.promo_code)
            // The code is shown upper-cased with Locale.ROOT, e.g. "save10" becomes "SAVE10", so
            // the result does not depend on the device locale, and the copy button copies this
            // upper-cased text.
            findViewById<TextViewBrandon>(R.id.promo_text).text = shopPromotion?.more_info?.voucher_code?.uppercase(Locale.ROOT)
        } else {
            findViewById<RelativeLayout>(R.id.promoMainLayout).visibility = View.GONE
        }

        val typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        findViewById<TextViewBrandon>(R.id.textTitleForDescription).text = getString(R.string.syarat)

        findViewById<WebView>(R.id.termAndConditionWebView).settings?.javaScriptEnabled = true
        findViewById<WebView>(R.id.termAndConditionWebView).settings?.setFixedFontFamily(typeface.toString())
        // WebView font sizes are in CSS pixels, so 13 sets the base size for terms that carry no
        // size of their own.
        findViewById<WebView>(R.id.termAndConditionWebView).settings?.defaultFontSize = 13

        // lists bring their own indentation; plain text gets a left margin
        if (shopPromotion?.more_info?.tnc?.contains("<ul>") == true && shopPromotion?.more_info?.tnc?.contains("<li>") == true) {
        } else {
            val layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in raw pixels, not dp, so this indent looks different on
            // screens of different density.
            layoutParam.leftMargin = 20
            findViewById<WebView>(R.id.termAndConditionWebView).layoutParams =
                layoutParam
        }

        // A null base URL and the inline style block let the terms load from a string; the CSS
        // caps media at the container width and loads the Lato font from app resources.
        findViewById<WebView>(R.id.termAndConditionWebView).loadDataWithBaseURL(
            null,
            "<style>img, iframe,video{display: inline;height: auto;max-width: 100%;width:100%;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#222222}</style>${
                shopPromotion?.more_info?.tnc?.trim().toString()
            }",
            "text/html",
            "utf-8",
            ""
        )

        // The listener is set again on each setAllData call, replacing the earlier one, and it
        // reads promo_text at click time so it copies whatever code is shown then.
        findViewById<RelativeLayout>(R.id.code_copy).setOnClickListener {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData =
                ClipData.newPlainText("promocode", findViewById<TextViewBrandon>(R.id.promo_text).text)
            clipboardManager.setPrimaryClip(clipData)
            val rootView = findViewById<View>(android.R.id.content)
            // Call snackBar utility
            SnackBarUtils.onCopied(rootView, getString(R.string.voucher_berhasil_disalin))
        }


    }
    private fun setUpToolbar() {
        // This placeholder title stays only if the promotion has no title.
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(getString(R.string.details_partner_promotion))
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    // The left toolbar icon only closes the screen; it does not pass a result
                    // back.
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.partnership_detail_screen_new)
        // The view model must exist before initViews, because partnerPromotionDetailApi uses it at
        // once when an id is present.
        viewModel = ViewModelProvider(this)[PartnerPromotionViewModel::class.java]
        setUpToolbar()
        getDataFromIntent()
        // initViews needs both the inflated layout and the intent data, so it runs last.
        initViews()
    }

}
