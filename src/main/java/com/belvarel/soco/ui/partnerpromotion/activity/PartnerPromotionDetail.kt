/*
 * Shows one partner promotion in detail: a banner, a description, the minimum purchase, the promo
 * period, a copyable voucher code, terms and conditions in a WebView, a best-seller tab strip and
 * a horizontal list of other promotions. The promotion comes either ready-made as a Parcelable
 * extra or is fetched through PartnerPromotionViewModel by an id extra. Intent extras are read
 * first and the views are set up after, so the stored promotion and id decide what initViews
 * renders or requests. setAllData renders the current shopPromotion and then starts the tab and
 * other-promo requests, which also read that same field.
 */
package com.belvarel.soco.ui.partnerpromotion.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.partnerpromotion.adapter.PromotionDetailAdapter
import com.belvarel.soco.ui.partnerpromotion.viewmodel.PartnerPromotionViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DynamicTabViewNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TitleContent
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale

/**
 * Detail screen for one ShopPromotion, started through start() with a promotion object, an id, or
 * both.
 */
class PartnerPromotionDetail : AppCompatActivity() {
    private lateinit var partnerPromotionAdapter: PromotionDetailAdapter
    /**
     * Receives every item list from a successful detail response.
     */
    private val dataSet = mutableListOf<ShopPromotion>()
    /**
     * The promotion being rendered; set from the intent extra and replaced by the first item of a
     * successful detail response.
     */
    private var shopPromotion: ShopPromotion? = null
    /**
     * An empty or null id means no detail request is made.
     */
    private var promotionID: String?=null
    private lateinit var viewModel: PartnerPromotionViewModel

    companion object {
        /**
         * The promotion extra is added only when it is non-null, but the id key is always put. A
         * null id still creates the key, and Bundle.getString with a default then turns it into
         * "", which the isNullOrEmpty checks treat as no id.
         */
        fun start(ctx: Context, shopPromotion: ShopPromotion?, promotionPickerDataId: String?) {
            val starter = Intent(ctx, PartnerPromotionDetail::class.java)
            if (shopPromotion != null)
                starter.putExtra(PROMOTION_DATA, shopPromotion)
            starter.putExtra(PROMOTION_ID,promotionPickerDataId)
            ctx.startActivity(starter)
        }
        const val PROMOTION_DATA = "promotion_data"
        const val PROMOTION_ID = "promotionid"
    }

    /**
     * The ViewModel and the intent data must be ready before initViews, because initViews reads
     * promotionID and shopPromotion and may call the ViewModel right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.partnership_detail_screen)
        viewModel = ViewModelProvider(this).get(PartnerPromotionViewModel::class.java)
        setUpToolbar()
        getDataFromIntent()
        initViews()
        BaseApplication.screenTracker("PartnerPromotionDetail")
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(PROMOTION_DATA)) {
            val bundle = intent.extras
            shopPromotion = bundle?.getParcelable(PROMOTION_DATA)
        }
        if (intent.hasExtra(PROMOTION_ID)){
            val bundle = intent.extras
            promotionID = bundle?.getString(PROMOTION_ID,"")
        }
    }

    private fun getHotTabs() {
        viewModel.getOurTabs().observe(this) {
            // Hides the tab strip when the response has no items or when the first item has no
            // category ids. Otherwise the first item's ids feed the tabs, so the !! at setTabs
            // cannot fail.
            if (it?.data.isNullOrEmpty() || it?.data?.get(0)?.idCategories.isNullOrEmpty()) {
                findViewById<DynamicTabViewNew>(R.id.dynamic_tab_view).visibility=View.GONE
            } else {
                findViewById<DynamicTabViewNew>(R.id.dynamic_tab_view).findViewById<TitleContent>(R.id.titleContent).viewHolder.txt_title.text=getString(R.string.best_seller)
                findViewById<DynamicTabViewNew>(R.id.dynamic_tab_view).visibility = View.VISIBLE
                findViewById<DynamicTabViewNew>(R.id.dynamic_tab_view).setTabs(it.data!![0].idCategories!!, "BEST_SELLER", supportFragmentManager)
            }
        }
    }

    private fun initViews() {
        // Adds a 12dp margin decoration to the other-promos list once here, not in
        // preparingComponents, so that list rendering repeated later does not stack decorations.
        findViewById<RootTitleRecycler>(R.id.other_promo_list).recyclerView.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_view).showLoading()
                // Retry re-requests the detail only when an id exists.
                if (!promotionID.isNullOrEmpty()){
                    partnerPromotionDetailApi()
                }
            }
        })
        // With both extras present, the passed promotion is rendered at once, and a successful
        // detail response renders the screen again with the fetched data.
        if (!promotionID.isNullOrEmpty()){
            partnerPromotionDetailApi()
        }
        if (shopPromotion!=null){
            setAllData()
        }
    }

    private fun otherPromoListData() {
        // Needs the promotion's _id; without one no other-promos request is made.
        shopPromotion?._id?.let { id ->
            viewModel.callInitialCreatePromotion(id)
                .observe(this@PartnerPromotionDetail) { it1 ->
                    when {
                        // An empty or missing other_promos list leaves the other-promos section as
                        // it is.
                        it1?.other_promos.isNullOrEmpty() -> {
                        }
                        else -> {
                            preparingComponents(it1?.other_promos!!)
                        }
                    }
                }
        }
    }

    private fun partnerPromotionDetailApi() {
        viewModel.observePartnerPromotionData(promotionID).observe(this) {
            // Loading is hidden on every response, success or failure.
            findViewById<ErrorView>(R.id.error_view).hideLoading()
            when(it?.status){
                ResponseStatus.SUCCESS -> {
                    // A successful response with no items is treated like an error and shows the
                    // response message.
                    if (it?.data.isNullOrEmpty()){
                        if(!promotionID.isNullOrEmpty()){
                            findViewById<ErrorView>(R.id.error_view).setErrorMessage(it.message)
                        }
                    }else{
                        dataSet.addAll(it?.data as Collection<ShopPromotion>)
                        // Only the first returned promotion is displayed.
                        shopPromotion=it.data?.get(0)
                        setAllData()
                    }
                }
                else->{
                    if(!promotionID.isNullOrEmpty()){
                        findViewById<ErrorView>(R.id.error_view).setErrorMessage(it.message)
                    }
                }
            }
        }
    }

    /**
     * Makes the section visible, wires both the header's right button and the see-all text to open
     * PartnerPromotionContainerActivity, and attaches a new horizontal adapter over the given
     * list.
     */
    private fun preparingComponents(other_promos: MutableList<ShopPromotion>) {
        findViewById<RootTitleRecycler>(R.id.other_promo_list).visibility = View.VISIBLE
        findViewById<RootTitleRecycler>(R.id.other_promo_list).setOnRightButtonClickListener(
            getString(
                    R.string.lihat_semua
            ), object : RootTitleRecycler.RightButtonClickListener {
                override fun onRightButtonClickListener() {
                    PartnerPromotionContainerActivity.start(this@PartnerPromotionDetail)
                }
            })
        findViewById<RootTitleRecycler>(R.id.other_promo_list).setHeaderText(getString(R.string.other_promo))
        partnerPromotionAdapter = PromotionDetailAdapter(this@PartnerPromotionDetail, other_promos)
        findViewById<RootTitleRecycler>(R.id.other_promo_list).recyclerView.adapter = partnerPromotionAdapter
        findViewById<RootTitleRecycler>(R.id.other_promo_list).recyclerView.layoutManager = LinearLayoutManager(this@PartnerPromotionDetail, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RootTitleRecycler>(R.id.other_promo_list).findViewById<TextViewBrandon>(R.id.see_all).setOnClickListener {
            PartnerPromotionContainerActivity.start(this@PartnerPromotionDetail)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setAllData() {
        // Picks the first image whose type is "detail_banner". The banner is loaded only when that
        // image exists and has a non-empty url; otherwise the image view is left untouched.
        val images = shopPromotion?.images
        var imageObj: Image? = null
        if (shopPromotion != null && images != null) {
            imageObj = images.find {
                it.type == "detail_banner"
            }
        }

        if (imageObj != null && !imageObj.url.isNullOrEmpty()) {
            ImageUtils.showImageWithCacheCenterCrop(this@PartnerPromotionDetail, findViewById<AppCompatImageView>(R.id.banner_image_view), imageObj.url)
        }
        // The description is HTML and is rendered as styled text. A null description clears the
        // text.
        findViewById<TextViewBrandon>(R.id.short_Description).text = shopPromotion?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        val moreInfo = shopPromotion?.more_info
        val minimum_purchase = moreInfo?.minimum_purchase
        val voucher_code = moreInfo?.voucher_code
        val promo_period = moreInfo?.promo_period

        when {
            minimum_purchase != null -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }
            voucher_code != null -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }
            promo_period != null -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }
            promo_period!="" -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }
            minimum_purchase!="" -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }
            voucher_code!="" -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.VISIBLE
            }else -> {
                findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.GONE
            }
        }

        when {
            // Each of the three blocks below hides its row when the value is null or empty, and
            // otherwise shows a label with the value. For example, minimum_purchase "50000" shows
            // the row with Utils.showPrice("50000").
            minimum_purchase != null -> {
                if (minimum_purchase==""){
                    findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.GONE
                }else{
                    findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.minimum_value).setText(getString(R.string.minimum_transaction))
                    findViewById<TextViewBrandon>(R.id.minimum_price).text = Utils.showPrice(minimum_purchase.toString())
                }

            }
            else -> {
                findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.GONE
            }
        }
        when {
            promo_period != null -> {
                if (promo_period==""){
                    findViewById<RelativeLayout>(R.id.periode_layout).visibility = View.GONE
                }else{
                    findViewById<RelativeLayout>(R.id.periode_layout).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.periode_value).text = getString(R.string.promo_period)
                    findViewById<TextViewBrandon>(R.id.periode_time).text = promo_period
                }
            }
            else -> {
                findViewById<RelativeLayout>(R.id.periode_layout).visibility = View.GONE
            }
        }
        when {
            voucher_code != null -> {
                if (voucher_code==""){
                    findViewById<RelativeLayout>(R.id.promoMainLayout).visibility = View.GONE
                }else{
                    findViewById<RelativeLayout>(R.id.promoMainLayout).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.promo_value).text = getString(R.string.promo_code)
                    // Locale.ROOT keeps the uppercasing the same on every device locale, so
                    // "abc12" always shows as "ABC12".
                    findViewById<TextViewBrandon>(R.id.promo_text).text = voucher_code.uppercase(Locale.ROOT)
                }
            }
            else -> {
                findViewById<RelativeLayout>(R.id.promoMainLayout).visibility = View.GONE
            }
        }
        val typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        findViewById<TextViewBrandon>(R.id.textTitleForDescription).setText(getString(R.string.syarat))
        findViewById<WebView>(R.id.termAndCondition).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.termAndCondition).settings.setFixedFontFamily(typeface.toString())
        findViewById<WebView>(R.id.termAndCondition).settings.defaultFontSize = 13
        // Prepends a style block that loads the bundled Lato font from android_res and sets body
        // and link colours, then appends the terms-and-conditions HTML.
        findViewById<WebView>(R.id.termAndCondition).loadDataWithBaseURL("", "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#222222}a{color: #B32656;text-decoration: none} </style>" + moreInfo?.tnc, "text/html", "UTF-8", "")
        // Copies the text currently shown in promo_text, which is the uppercased code, and
        // confirms with a snackbar.
        findViewById<RelativeLayout>(R.id.code_copy).setOnClickListener {
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("promocode",findViewById<TextViewBrandon>(R.id.promo_text).text)
            clipboard.setPrimaryClip(clip)
            SnackBarUtils.onCopied(findViewById(android.R.id.content), getString(R.string.promo_code_copied))
        }
        // The heading shows the promo name in upper case and is cleared when the name is missing.
        findViewById<TextViewBrandon>(R.id.detailbanner_heading).text = moreInfo?.promo_name?.uppercase(Locale.ROOT)
        // These requests run after rendering so they use the promotion just displayed. Each call
        // to setAllData starts them again.
        getHotTabs()
        otherPromoListData()
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(getString(R.string.details_partner_promotion))
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        // The back icon closes this screen.
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }
}
