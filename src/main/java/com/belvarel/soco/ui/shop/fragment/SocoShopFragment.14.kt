package com.belvarel.soco.ui.shop.fragment

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.AnnouncementEvent
import com.belvarel.soco.model.eventbus.AppRefreshEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.newarrival.viewmodel.NewArrivalViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.view.AnnouncementView
import com.belvarel.soco.view.FloatingIconHorizontal
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.DeptActivityViewModel1
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {
    var flashId: String? = null
    private val handler = Handler()
    lateinit var runnable: Runnable
    var settingsDialog: Dialog? = null

    private var airLocation: AirLocation? = null

    private var ourPicksAdapter: GenericSocoShopAdapter<Product>? = null
    private var whatsnewAdapter: GenericSocoShopAdapter<Product>? = null
    private var valuePackedAdapter: GenericSocoShopAdapter<Product>? = null
    private var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
    private var promotionAdapter: GenericSocoShopAdapter<ShopPromotion>? = null
    private var flashSaleAdapter: GenericSocoShopAdapter<Product>? = null

    private var viewModel: DeptActivityViewModel1? = null
    private var viewNewArrivalModel: NewArrivalViewModel? = null
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel

    private var recentlyViewedPage = 1
    private var valuePackPage = 1
    private var storeFlashSale: String? = null

    private lateinit var ctx: Context
    private var isRecentlyViewedLast = false
    private var isApiHit = false
    private var isCloseView = false
    private var isPopUpBannerShown = false

    companion object {
        /**
         * Companion values are shared by every instance of this fragment.
         */
        var carCount: Int? = 0
        var latitude: String? = null
        var longitude: String? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_soco_shop, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view does. Handlers that
        // call requireView() throw IllegalStateException if an event arrives while no view exists.
        EventBus.getDefault().register(this)
        initializeAirLocation()
    }

    /**
     * Runs when the fragment is shown or hidden by a transaction. The pop-up banner is offered
     * each time it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showPopUpBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.setOnRefreshListener(this)
        initViews()
        startAirLocation()
        hideFloatingButtonWhenScrollView()
        checkCurrentProcessForWebView()
        view.findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)?.findViewById<TextView>(R.id.tvSeeMoreData)
            ?.setOnClickListener {
                onSeeMoreClicked(this, it)

            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These view models are scoped to this fragment, not shared with the host activity.
        viewModelShopBanner = ViewModelProvider(this).get(SocoShopBannerViewModel::class.java)
        viewModel = ViewModelProvider(this).get(DeptActivityViewModel1::class.java)
        viewNewArrivalModel = ViewModelProvider(this).get(NewArrivalViewModel::class.java)
        fetchApiData()
        // Banner store data is only requested when the host is SocoActivity.
        if (activity is SocoActivity)
            (requireActivity() as SocoActivity).getBannerStoreData()
        MixPanelEvent.SetUserAttributes.sendShopPageLoadedData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        airLocation?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        airLocation?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun banners() {
        // Dismisses the pop-up banner shown earlier before banners reload, so a second dialog does
        // not stack on it.
        if (isPopUpBannerShown) {
            isPopUpBannerShown = false
            settingsDialog?.dismiss()
        }
        // The observer is tied to the view lifecycle, so it is removed in onDestroyView.
        viewModelShopBanner.getBanners().observe(viewLifecycleOwner) { resource ->
            onBannersLoaded(resource)
        }
    }

    fun getStoreLocationForBanner() {
        requireView().findViewById<StorePageBanner>(R.id.store_page_ll)?.let { storePageLL ->
            storePageLL.showLoader()
            // The shared companion coordinates are passed as they are and stay null until a
            // location has been stored.
            viewModelShopBanner.getStoreLocation(latitude, longitude)
                .observe(viewLifecycleOwner) { list ->
                    showStoreLocations(storePageLL, list)
                }
        }
    }

    fun getToolbar(): ToolbarSoco? = requireView().findViewById(R.id.toolbar)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeLocationEvent(storeLocationEvent: StoreLocationEvent) {
        // Location lookup restarts only when the event carries true.
        if (storeLocationEvent.event)
            startAirLocation()
    }

    /**
     * Without a threadMode, EventBus delivers this on the thread that posted the event, yet the
     * handler changes views.
     */
    @Subscribe
    fun checkFlashSale(event: FlashSaleEvent) {
        // Only events tagged "forFragment" are handled. The loader is shown and the list hidden
        // before the flash sale is fetched again.
        if (event.from == "forFragment") {
            // Reads the cached flash sale response stored under the key "flashsaleApi".
            storeFlashSale = ApiOfflineUtility.getApiData("flashsaleApi")
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ProgressBar>(R.id.pre_loader).visibility = View.VISIBLE
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)!!
                .findViewById<RecyclerView>(R.id.recycler_flash_sale_content).visibility =
                View.GONE
            getHomeFlashSale2(event)
        }
    }

    override fun checkLive(startDate: String, islive: Boolean) {
    }

    fun scrollToTop() {
        val nestedScrollView: NestedScrollView? =
            requireView().findViewById(R.id.nestedScrollShop)
        if (nestedScrollView != null) {
            // Animates scrollY to 0 over 800 ms instead of jumping.
            ObjectAnimator.ofInt(nestedScrollView, "scrollY", 0).setDuration(800).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is one-shot. It is cleared here so later resumes do not restart location unless
        // the app is minimized again.
        if (BaseApplication.isAppWasMinimized) {
            BaseApplication.isAppWasMinimized = false
            startAirLocation()
        }
    }

    /**
     * Paging counters, flags and adapters are reset before the fetches below, so new results are
     * not appended to stale lists.
     */
    override fun onRefresh() {
        super.onRefresh()
        Utils.setLocale(ctx)
        initNotificationService()
        isApiHit = false
        promotionAdapter?.clear()
        recentlyViewedAdapter?.clear()
        resetAdapter()
        recentlyViewedPage = 0
        isRecentlyViewedLast = false
        valuePackPage = 0
        if (activity is SocoActivity)
            (requireActivity() as SocoActivity).initBanners()
        fetchApiData()
        getValuePackData()
        startAirLocation()
        versionPopUp()
    }

    override fun onDestroyView() {
        // The timer is stopped both here and in onDestroy, so it stops whichever callback runs,
        // and a second stop must be harmless.
        stopCountDownTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        stopCountDownTimer()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnnouncementEvent(announcementEvent: AnnouncementEvent) {
        if (announcementEvent.closeView) {
            // When the view is closing, toggleApi re-queries the announcement toggle. Otherwise
            // the announcement is hidden at once.
            if (announcementEvent.toggleApi) getAnnouncementToggle() else
                requireView().findViewById<AnnouncementView>(R.id.announcementCustomLayout).visibility =
                    View.GONE
        }
    }

    override fun onClick() {
        isCloseView = true
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        val status = event.status
        if (status == MessageEvent.CLOSE_FLOATING_ICON) {
            requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop).visibility =
                View.GONE
            // The dismissal is stored under "IsFloatingIcon" as false.
            BaseApplication.prefHelper.saveToPreference(
                "IsFloatingIcon",
                false
            )
        } else if (status == MessageEvent.CLOSE_FLOATING_HORIZONTAL_ICON) {
            requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)
                ?.visibility =
                View.GONE
            BaseApplication.prefHelper.saveToPreference(
                "IsFloatingHorizontalIcon",
                false
            )
        } else if (status == MessageEvent.BANNER_DATA_LOADED) {
            event.parentId
            initBanners()
        } else if (status == MessageEvent.UPDATE_VERSION_POP_UP) {
            versionPopUp()
        } else if (status == MessageEvent.UPDATE_BEAUTY_PROFILE) {
            if (event.updateBeauty) {
                // Removes every pending callback and message on this handler, not only the
                // runnable.
                handler?.removeCallbacksAndMessages(null)
                isCloseView = true
                requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)
                    ?.showBPData(false)
            }
        }

        // This check runs on statustr, separate from the status branches above, so it is handled
        // whatever the status is.
        if (event?.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event!!.data != null) {
                var data = event!!.data as DetailCollectionData


                showSuccessPopupFeatured(ctx.resources?.getString(R.string.product_added_to_collection_msg_2), data.title)
        }
    }
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // A completed login reloads the whole page.
        onRefresh()
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Each view type code selects one adapter that updates a single item. Code 500 clears and
        // reloads recently viewed, value pack and flash sale instead.
        when (event.viewType) {
            107 -> {
                flashSaleAdapter?.notifyItem(event)
            }
            102 -> {
                ourPicksAdapter?.notifyItem(event)
            }
            103 -> {
                whatsnewAdapter?.notifyItem(event)
            }
            199 -> {
                valuePackedAdapter?.notifyItem(event)
            }
            179 -> {
                recentlyViewedAdapter?.notifyItem(event)
            }
            500 -> {
                recentlyViewedAdapter?.clear()
                getRecentlyViewedData()
                valuePackedAdapter?.clear()
                getValuePackData()
                resetAdapter()
                getHomeFlashSale()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: String) {
        onRefresh()
    }

    @Subscribe
    fun onAppRefreshEvent(event: AppRefreshEvent) {
        if (isPopUpBannerShown) {
            isPopUpBannerShown = false
            settingsDialog?.dismiss()
        }
        refreshAppData()

    }

}
