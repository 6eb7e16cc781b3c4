/*
 * Shows a campaign-style new arrivals page built from server sections, and falls back to the older
 * NewArrivalActivity when no active campaign is returned. onCreate inflates the layout, obtains
 * both view models, registers with EventBus, builds the toolbar, attaches the adapter and starts
 * the fetch. On a usable response, inactive banners are stripped, each section is given an adapter
 * display type from its banner_type/type pair, and unsupported sections are dropped. The adapter
 * is then notified after top-level sections go into dataSet and child lists into
 * newArrivalChildData. EventBus events update the cart badge and show a short confirmation banner.
 */
package com.belvarel.soco.ui.newarrival.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.activity.NewArrivalActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityNewArrivalUpdateBinding
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.newarrival.adapter.NewArrivalGenericAdapter
import com.belvarel.soco.ui.newarrival.viewmodel.NewArrivalViewModel
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewArrivalUpdateActivity : AppCompatActivity() {
    private var viewModel: NewArrivalViewModel? = null
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    /**
     * Top-level sections handed to the adapter; this code only ever appends to it in
     * setLandingCampaignData.
     */
    private val dataSet = arrayListOf<Section>()
    /**
     * Child section lists by key, also handed to the adapter; a linked map keeps keys in the order
     * putAll inserts them.
     */
    private val newArrivalChildData = linkedMapOf<String, ArrayList<Section>>()

    /**
     * Built lazily on first access, which happens in initView after both collections exist.
     */
    private val newArrivalAdapter: NewArrivalGenericAdapter by lazy {
        NewArrivalGenericAdapter(
            dataSet,
            newArrivalChildData,
        )
    }
    lateinit var binding: ActivityNewArrivalUpdateBinding


    private fun callApis() {
        getNewArrivalData()
    }

    private fun getNewArrivalData() {
        showLoading()
        // Loading is shown before the request and hidden when any response arrives, including a
        // null one.
        viewModel?.getNewArrivalData(false)?.observe(this){ response ->
            hideLoading()
            val data = response?.data
            // Only an explicit true counts; a null response, data or flag is treated as inactive.
            val isNewCampaign = data?.is_active?.android == true
            if (isNewCampaign && !data?.sections.isNullOrEmpty()) {
                // Store All section and child sections in dataset
                if (data != null)
                setLandingCampaignData(data)

            } else {
                // With no active campaign or no sections, this screen closes and the older
                // new-arrival screen opens with comingFrom set to "Shop".
                finish()
                val intent = Intent(this, NewArrivalActivity::class.java).apply {
                    putExtra("comingFrom", "Shop")
                }
                startActivity(intent)
            }
        }
    }
    private fun initView() {
        binding.newArrivalRecyler.adapter = newArrivalAdapter

        // set error click listener
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry reruns the same fetch, so loading shows again and a new response is
                // observed.
                callApis()
            }
        })
    }
    /**
     * Replaces each section's banner list with a new list holding only active entries. Inside run,
     * it is still the section from forEach, because run's lambda takes no parameter. A section
     * whose banner is null keeps a null banner.
     */
    private fun removeInActiveBanners(sections: MutableList<Section>) {
        sections.forEach {
            it.banner?.filterTo(arrayListOf()) {
                it.is_active
            }.run {
                it.banner = this
            }
        }
    }

    /**
     * Returns a copy of data with only the supported sections, each tagged with an adapter view
     * type. Removal happens on the copy while the original is walked, so iteration is never
     * disturbed. slugName is set on every section, including dropped ones. Example: banner_type
     * "hero" with type "banner" becomes SLIDER_HERO, while "hero" with type "product" matches no
     * branch and is removed.
     */
    private fun setBannerTypeInSections(
        data: ArrayList<Section>,
        slug: String?
    ): ArrayList<Section> {
        val filteredData = arrayListOf<Section>()
        filteredData.addAll(data)

        data.forEach {
            it.slugName = slug
            when {

                it.banner_type == "product-sliding" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.PRODUCT_SLIDING
                }
                it.banner_type == "hero" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.SLIDER_HERO
                }
                it.banner_type == "dynamic-column" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.DYNAMIC_COLUMN_BANNER
                }
                it.banner_type == "main" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.LANDING_MAIN_SLIDER
                }
                it.banner_type == "product" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.PRODUCT_BANNER
                }
                it.banner_type == "none" && it.type == "product" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.SHOW_PRODUCT
                }
                it.banner_type == "product-brand" && it.type == "banner" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.SHOW_PRODUCT_WITH_BANNER
                }

                //landing article banner
                it.banner_type == "none" && it.type == "article" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.ARTICLE
                }

                //landing video banner
                it.banner_type == "none" && it.type == "video" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.VIDEO
                }
                //landing manual video banner
                it.banner_type == "none" && it.type == "video-manual" -> {
                    it.landingBannerType = NewArrivalGenericAdapter.VIDEO_BANNER
                }
                else -> {
                    filteredData.remove(it)
                }
            }


        }
        return filteredData
    }
    /**
     * Applies the same filtering and tagging to top-level sections and to every child list, then
     * notifies the adapter once for all changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setLandingCampaignData(
        data: CampaignData
    ) {
        // Main Data
        data.sections?.let {
            removeInActiveBanners(it)
            val finalObj = setBannerTypeInSections(it, data.slug)
            dataSet.addAll(finalObj)

        }
        // Sub Data ot Child Data
        data.childs?.forEach {
            removeInActiveBanners(it.value)
            val finalSubObj = setBannerTypeInSections(it.value, data.slug)
            // finalSubObj is a separate list, so clearing it.value first does not empty the
            // result; refilling in place keeps the same list object under each key.
            it.value.clear()
            it.value.addAll(finalSubObj)
        }

        // Entries with keys already in the map are replaced by the new lists.
        data.childs?.let { newArrivalChildData.putAll(it) }
        newArrivalAdapter.notifyDataSetChanged()

    }
    private fun setUpToolBar() {
        //  Init Toolbar
        binding.toolbarNewArrival.setTitle(getString(R.string.new_arrival))
        binding.toolbarNewArrival.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbarNewArrival.isToolbarLine(false)
        binding.toolbarNewArrival.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    // The toolbar back icon follows the same path as the system back action.
                    onBackPressed()
                }
            })

        binding.toolbarNewArrival.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbarNewArrival.viewHolder.frameMyBag.setOnClickListener {
            val i = Intent(this, MyBagActivity::class.java)
            startActivity(i)
        }
        // Life Style
        binding.toolbarNewArrival.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // One menu view is created and reused; each click wraps it in a new focusable popup 210 dp
        // wide that does not close on outside touches.
        val timeline = PromotionMenuTimeline(this)
        val data: String = resources.getString(R.string.new_arrival)
        timeline.setData(data)
        binding.toolbarNewArrival.viewHolder.icMenuThreeDots.setOnClickListener { v ->
            val popupWindow = PopupWindow(
                timeline, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            timeline.setPopup(popupWindow)
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popupWindow.isOutsideTouchable = false
            popupWindow.showAsDropDown(v)
        }
        // The search icon is hidden here even though a click listener is still attached.
        binding.toolbarNewArrival.viewHolder.imgSearch.visibility = View.GONE
        binding.toolbarNewArrival.viewHolder.imgSearch.setOnClickListener {
            val toSearch = Intent(this, ShopGlobalSearchActivity::class.java)
            startActivity(toSearch)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(msg: String?, collectionName: String?) {
        binding.includeErrorDisplay.root.visibility=View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)

        // Renders the message followed by the collection name in bold and quotes, with its first
        // character capitalized through Utils.
        binding.includeErrorDisplay.errorTextMessage.text = HtmlCompat.fromHtml("$msg <b>“${Utils.getFirstCharacterInCap(collectionName)}”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The banner is hidden again on the main thread after 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.includeErrorDisplay.root.visibility=View.GONE
            }, 2000
        )
    }
    fun hideLoading() {
        binding.errorView.hideLoading()
    }

    @Subscribe
    fun messageEvent(event: MessageEvent) {
        // Only reacts to a collection-added event that carries data; that data is cast to
        // DetailCollectionData for its title.
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST && event.data != null) {
            val data = event.data as DetailCollectionData
            showSuccessPopupFeatured(
                this.resources?.getString(R.string.product_added_to_collection_msg_2),
                data.title
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // When launched with a "Back" extra, leaving also starts SocoActivity in a new task with
        // continue_shopping set to true.
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewArrivalUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both view models are scoped to this activity through ViewModelProvider.
        viewModel = ViewModelProvider(this)[NewArrivalViewModel::class.java]
        viewModelShopBanner = ViewModelProvider(this)[SocoShopBannerViewModel::class.java]
        // Registration here is paired with unregistering in onDestroy, so events stop once the
        // activity is destroyed.
        EventBus.getDefault().register(this)
        setUpToolBar()
        // The cart count is only requested for a logged-in user.
        if(BaseApplication.prefHelper.isLoggedIn()){
           viewModelShopBanner.getCartCount()
        }
        initView()
        callApis()
        // Reports this screen as "New Arrival" to the app's screen tracking.
        BaseApplication.screenTracker("New Arrival")

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    //Function gets updated cart count
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // The notification counter tag is accepted but has no effect here; only the cart count
        // updates the badge.
        when (event.tag) {
            "pref_notif_counter" -> {

            }

            "key_total_cart_items_count" -> {
                binding.toolbarNewArrival.viewHolder.txtNotifMyBag.text = "${event.counter}"

                // A null counter counts as 0, so the badge is hidden. For example, a counter of 3
                // shows "3", while 0 hides it.
                binding.toolbarNewArrival.viewHolder.txtNotifMyBag.visibility =
                    if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
            }
        }

    }


    /**
     * Used with hideLoading around the data request; the error view handles both states.
     */
    fun showLoading() {
        binding.errorView.showLoading()
    }

}
