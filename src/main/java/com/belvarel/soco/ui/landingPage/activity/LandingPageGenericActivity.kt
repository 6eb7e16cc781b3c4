/*
 * Shows a promotional landing page as a RecyclerView of sections, in either a generic or a
 * campaign mode chosen by intent extras. onCreate registers with EventBus, sets the wonderland
 * flag, builds the toolbar and picks the adapter for the mode, and then callApis requests the cart
 * count and the page data. Each observed result has its inactive banners filtered out and is
 * copied into the shared lists that the lazily built adapters hold by reference, so those lists
 * are cleared and refilled in place before notifyDataSetChanged. Once data arrives, the toolbar
 * title and the three-dot popup menu are set, while EventBus events update the cart badge and show
 * a timed collection toast.
 */
package com.belvarel.soco.ui.landingPage.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.LandingPageData
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.landingPage.adapter.LandingGenericAdapter
import com.belvarel.soco.ui.landingPage.adapter.LandingGenericCampaignAdapter
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

class LandingPageGenericActivity : AppCompatActivity() {
    private val viewModel: SocoLandingPageViewModel by viewModels()
    /**
     * Both adapters are constructed with this list, so it must be mutated in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private val landingDataSet = arrayListOf<Section>()
    /**
     * Holds the sections flagged is_child in generic mode, passed to LandingGenericAdapter next to
     * the main list.
     */
    private val tabKeyData = arrayListOf<Section>()
    /**
     * Filled only by putAll from CampaignData.childs and never cleared here, so a reload
     * overwrites matching keys and keeps the others; LinkedHashMap keeps keys in insertion order.
     */
    private val tabCampaignChildData = LinkedHashMap<String, ArrayList<Section>>()

    private val landingGenericAdapter: LandingGenericAdapter by lazy {
        LandingGenericAdapter(landingDataSet, tabKeyData)
    }

    private val landingCampaignAdapter: LandingGenericCampaignAdapter by lazy {
        LandingGenericCampaignAdapter(landingDataSet, tabCampaignChildData)
    }

    /**
     * Read with the same "valueTpe" key that start() writes through VALUE_TYPE; when absent it is
     * null and both loaders return without requesting anything.
     */
    private val valueType: String? by lazy {
        this.intent.extras?.getString("valueTpe")
    }

    /**
     * Null only through the safe call and false when the extra is missing; every use compares with
     * == true, so null is treated as generic mode.
     */
    private val isCampaignType: Boolean? by lazy {
        this.intent?.getBooleanExtra("isCampaignType", false)
    }

    private val promoTabName: String? by lazy {
        this.intent?.extras?.getString("promoTabName")
    }

    private fun callApis() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            viewModel.getCartCount()
        }
        if (isCampaignType == true) {
            getLandingPageCampaignData()
        } else {
            getLandingData()
        }
        Utils.getVersionPopUp(this@LandingPageGenericActivity, "landing_page")
    }

    private fun getLandingData() {
        // Because a lazy value cannot change after its first read, this early return guarantees
        // the !! below does not throw.
        valueType ?: return
        showLoading()
        viewModel.landingPageData(valueType!!).observe(this) {
            hideLoading()
            // A null response or null data puts the generic error message on ErrorView; the
            // campaign loader has no such branch and only hides the loader.
            it?.data?.let { d ->
                setLandingData(d)
                setTimeLine(d.slug, d.name)
            } ?: kotlin.run {
                findViewById<ErrorView>(R.id.error_view).setErrorMessage(resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    private fun getLandingPageCampaignData() {
        valueType ?: return
        showLoading()
        viewModel.getLandingCampaignData(valueType!!)
            .observe(this) {
                hideLoading()
                it?.data?.let {
                    setLandingCampaignData(it)
                    setTimeLine(it.slug, it.name)
                }
            }
    }

    private fun goToMyBagActivity() {
        // Launched for a result with request code 4009.
        startActivityForResult(
            Intent(this@LandingPageGenericActivity, MyBagActivity::class.java),
            4009
        )
    }

    private fun goToSocoActivity(){
        // SocoActivity is started with continue_shopping only when the intent carries a "Back"
        // extra; finish() runs in both cases.
        if (intent.hasExtra("Back")) {
            val toParent = Intent(this, SocoActivity::class.java)
            toParent.putExtra("continue_shopping", true)
            toParent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(toParent)
        }
        finish()
    }

    /**
     * Replaces each section's banner list with only the banners whose is_active is true. A section
     * with null banners keeps null, and if the filtered list is not an ArrayList the safe cast
     * stores null. The passed sections are mutated.
     */
    private fun removeInActiveBanners(data: List<Section>) {
        data.forEach {
            it.banner = it.banner?.filter { it1 ->
                it1.is_active == true
            } as? ArrayList<Banner>
        }
    }

    // Assigns each section its view type from banner_type/type; unsupported sections are dropped.
    private fun setBannerTypeInSections(data: ArrayList<Section>, slug: String?, name: String?): ArrayList<Section> {
        // The loop walks the original list while removing from this copy, which avoids modifying
        // the list being iterated. Dropped sections still get slugName and compaignName set but
        // are absent from the result. Example: [banner/main, none/text] returns only the first,
        // typed LANDING_MAIN_SLIDER.
        val sections = ArrayList(data)
        data.forEach {
            it.slugName = slug
            it.compaignName = name
            // The first matching branch wins, and both banner_type and type must match exactly,
            // including case.
            when {
                it.banner_type == "main" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.LANDING_MAIN_SLIDER
                }
                it.banner_type == "hero" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.SLIDER_HERO
                }
                it.banner_type == "dynamic-column" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.DYNAMIC_COLUMN_BANNER
                }
                it.banner_type == "product" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.PRODUCT_BANNER
                }
                it.banner_type == "voucher" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.VOUCHER_BANNER
                }
                it.banner_type == "tab" && it.type == "banner" ->{
                    it.landingBannerType = LandingGenericAdapter.TAB_BANNER
                }
                it.banner_type == "none" && it.type == "product" -> {
                    it.landingBannerType = LandingGenericAdapter.SHOW_PRODUCT
                }
                it.banner_type =="product-brand" && it.type == "banner"->{
                    it.landingBannerType = LandingGenericAdapter.SHOW_PRODUCT_WITH_BANNER
                }
                it.banner_type == "none" && it.type == "article" -> {
                    it.landingBannerType = LandingGenericAdapter.ARTICLE
                }
                it.banner_type == "none" && it.type == "video" -> {
                    it.landingBannerType = LandingGenericAdapter.VIDEO
                }
                it.banner_type == "none" && it.type == "video-manual" -> {
                    it.landingBannerType = LandingGenericAdapter.VIDEO_BANNER
                }
                it.banner_type == "none" && it.type == "product-category" -> {
                    it.landingBannerType = LandingGenericAdapter.PRODUCT_CATEGORY_TAB
                }
                it.banner_type == "product-sliding" && it.type == "banner" -> {
                    it.landingBannerType = LandingGenericAdapter.PRODUCT_SLIDING
                }
                else -> {
                    sections.remove(it)
                }
            }
        }
        return sections
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLandingCampaignData(data: CampaignData){
        // Clearing first makes a retry replace the previous sections instead of appending to them.
        landingDataSet.clear()
        removeInActiveBanners(data.sections)
        val listData = setBannerTypeInSections(data.sections, data.slug, data.name)
        landingDataSet.addAll(listData)
        // Each child list is filtered and typed, then cleared and refilled with the returned copy.
        // This is safe because the copy is a separate list, and the same list objects then go into
        // tabCampaignChildData.
        data.childs?.let { childs ->
            for (i in childs) {
                removeInActiveBanners(i.value)
                val listData = setBannerTypeInSections(i.value, data.slug, data.name)
                i.value.clear()
                i.value.addAll(listData)
            }
        }
        data.childs?.let { tabCampaignChildData.putAll(it) }
        landingCampaignAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLandingData(data: LandingPageData) {
        landingDataSet.clear()
        data.sections.forEach {
            it.slugName = data.slug
        }
        val listData = data.sections
        // partition puts is_child sections in first and the rest in second. Example: [A(child), B,
        // C(child)] gives tabKeyData [A, C] and landingDataSet [B].
        val (first, second) = listData.partition { st -> st.is_child }
        removeInActiveBanners(second)
        removeInActiveBanners(first)
        tabKeyData.clear()
        tabKeyData.addAll(first)
        landingDataSet.addAll(second)
        landingGenericAdapter.notifyDataSetChanged()
    }

    private fun setSessionForWonderLandEvent(){
        // The flag is reset first because the companion var is shared across instances, so a true
        // left over from an earlier launch would otherwise persist.
        IS_WONDERLAND_EVENT_DEEPLINK = false
        if (valueType == "sociolla-beauty-wonderland-atrium") {
            IS_WONDERLAND_EVENT_DEEPLINK = true
        }
    }

    private fun setTimeLine(slug: String?, titleName: String?) {
        // The screen is tracked as "SC-" plus the uppercased title, and a null title produces
        // "SC-null" through string templating.
        val urlResource = "promotion/${slug}"
        BaseApplication.screenTracker("SC-${titleName?.uppercase()}")
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(titleName?.uppercase())
        // One timeline view is built per setTimeLine call and reused by every popup opened from
        // the menu icon; each successful load installs a new timeline and listener.
        val timeline = PromotionMenuTimeline(this)
        val paramsLayout = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END)
        paramsLayout.setMargins(0, 0, 0, 0)
        timeline.findViewById<LinearLayout>(R.id.base_layout).layoutParams = paramsLayout
        // Keep only the part before "|" as the deep link value
        val indexOfDeepLink = valueType?.indexOf("|")
        // Example: "summer|tab2" gives index 6 and "summer"; without "|" the index is -1 and the
        // whole value is used; a null valueType yields null, passed on as "".
        val stringDeepLink = if (indexOfDeepLink != -1) valueType?.substring(0, indexOfDeepLink ?: 0) else valueType
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.setOnClickListener {
            val popupWindow = PopupWindow(timeline, Utils.dp2px(210F), LinearLayout.LayoutParams.WRAP_CONTENT, true)
            timeline.setPopup(popupWindow)
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this@LandingPageGenericActivity, R.drawable.transparent))
            timeline.setData("NATIVECAMPAIGN", stringDeepLink ?: "", "", "", urlResource)
            popupWindow.isOutsideTouchable = false
            // The reused timeline may still be attached to an earlier popup, so it is detached
            // before the new popup takes it as content.
            if (popupWindow.contentView.parent != null) {
                val parent = popupWindow.contentView.parent as ViewGroup
                parent.removeView(popupWindow.contentView)
            }
            // The x offset is the right edge of the toolbar content, so the popup opens toward the
            // toolbar's end.
            popupWindow.showAsDropDown(
                findViewById<ToolbarContent>(R.id.toolbar_promotion),
                findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.toolbar_content.right,
                0
            )

        }
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_promotion).let {
            it.setIconLeft(R.drawable.ic_icon_bar_back)
            it.viewHolder.frameMyBag.visibility = View.VISIBLE
            it.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            // The initial badge comes from SocoShopFragment.carCount; later changes arrive through
            // onUpdateCounterHandler.
            it.showCartCount(SocoShopFragment.carCount)
            it.viewHolder.frameMyBag.setOnClickListener {
                goToMyBagActivity()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        // Shows the inline banner with a toast icon and an HTML message with the title bolded and
        // quoted, then hides it after 2000 ms on the main looper.
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).text =
            HtmlCompat.fromHtml(
                "$message <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility = View.GONE
        }, 2000L)
    }

    fun hideLoading() {
        val loader = findViewById<ErrorView>(R.id.error_view)
        loader.hideLoading()
    }

    fun initView() {
        setToolbar()
        // Retry reruns only the page loader for the current mode, not the cart count or the
        // version popup.
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (isCampaignType == true) getLandingPageCampaignData() else getLandingData()
            }
        })
        if (isCampaignType == true) {
            // Campaign mode caches 10 item views, and generic mode caches 20 and also declares
            // fixed size.
            findViewById<RecyclerView>(R.id.main_landing_recyler).setItemViewCacheSize(10)
            findViewById<RecyclerView>(R.id.main_landing_recyler).adapter = landingCampaignAdapter
        } else {
            landingGenericAdapter.promoTabName = promoTabName
            findViewById<RecyclerView>(R.id.main_landing_recyler).apply {
                adapter = landingGenericAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(20)
            }
        }
    }

    /**
     * Without a threadMode, EventBus uses its default POSTING mode, so this runs on whichever
     * thread posts the event.
     */
    @Subscribe
    fun messageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event.data != null) {
                // The cast throws ClassCastException if the event carries data of another type.
                val data = event.data as DetailCollectionData
                showSuccessPopupFeatured(resources?.getString(R.string.product_added_to_collection_msg_2), data.title)
            }
        }
    }

    override fun onBackPressed() {
        // The system back handling runs first, then goToSocoActivity may start SocoActivity and
        // always calls finish().
        super.onBackPressed()
        goToSocoActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_landing_pages)
        // Registering here pairs with unregistering in onDestroy, so events reach only a live
        // instance.
        EventBus.getDefault().register(this);
        // The flag is set before initView and callApis, so it reflects the current valueType when
        // loading starts.
        setSessionForWonderLandEvent()
        initView()
        callApis()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "key_total_cart_items_count") {
            findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.let {
                it.txtNotifMyBag.text = event.counter.toString()
                // The badge is visible only when counter is non-null and above 0; a null counter
                // sets the text "null" but hides it.
                it.txtNotifMyBag.visibility =
                    if (event.counter?.let { count -> count > 0 } == true) View.VISIBLE else View.GONE
            }
        }
    }

    fun showLoading() {
        findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    companion object {
        private const val VALUE_TYPE = "valueTpe"
        private const val PROMO_TAB_NAME = "promoTabName"
        /**
         * A public mutable flag, process-wide and shared by all instances, written by
         * setSessionForWonderLandEvent.
         */
        var IS_WONDERLAND_EVENT_DEEPLINK = false
        const val IS_CAMPAIGN_TYPE = "isCampaignType"

        // Campaign links use the last path segment as value type and open in campaign mode.
        fun start(
            ctx: Context,
            mValueType: String,
            tabName: String? = null,
            isCampaignType: Boolean? = false
        ): Intent? {
            val intent = Intent(ctx, LandingPageGenericActivity::class.java)
            // When mValueType contains "campaign", its last "/" segment becomes the value type and
            // campaign mode is set true regardless of the argument. Example:
            // "promo/campaign/summer" gives "summer". Otherwise the value comes from
            // Utils.getLastWordUsingSubString and the isCampaignType argument is stored.
            mValueType.takeIf { it.contains("campaign") }?.split("/")?.let { parts -> parts.getOrNull(parts.size - 1) }?.let { v ->
                intent.putExtra(VALUE_TYPE, v)?.let {
                    intent.putExtra(IS_CAMPAIGN_TYPE, true)
                } ?:run {
                    intent.putExtra(VALUE_TYPE, Utils.getLastWordUsingSubString(mValueType))
                    intent.putExtra(IS_CAMPAIGN_TYPE, isCampaignType)
                }
            } ?: run {
                intent.putExtra(VALUE_TYPE, Utils.getLastWordUsingSubString(mValueType))
                intent.putExtra(IS_CAMPAIGN_TYPE, isCampaignType)
            }
            // Stored even when null; it is read back as promoTabName and used only in generic
            // mode.
            intent.putExtra(PROMO_TAB_NAME, tabName)
            // Starts the activity itself and also returns the same intent to the caller.
            ctx.startActivity(intent)
            return intent
        }
    }
}
