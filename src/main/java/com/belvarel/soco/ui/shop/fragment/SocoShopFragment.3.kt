package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.announcement.AnnouncementPojo
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.activity.AppUpdateActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.AnnouncementView
import com.belvarel.soco.view.BannerView
import com.belvarel.soco.view.BrandLaunchCustomLayout
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.FeaturedProdcutTabView
import com.belvarel.soco.view.GamificationTokenView
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.RootShopCustomLayout
import com.belvarel.soco.view.TopBannerViewLayout
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

import f0.c_2

import g0.b_2
import java.util.Date

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {

    /**
     * Bound to the main looper so posted runnables touch views on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var runnable: Runnable? = null
    private var isApiHit = false
    private lateinit var ctx: Context
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    private var dailyDealsAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null

    private var allBannerData: AllBannerData? = null
    private var brandLaunchPojos: ArrayList<ShopPromotion> = ArrayList()

    /**
     * These fields belong to the class, not an instance, so every SocoShopFragment in the process
     * shares them.
     */
    companion object {
        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = null
    }

    @SuppressLint("RestrictedApi")
    private fun bitmapFromUrl(url: String) {
        // Glide.with(this) ties the request to this fragment's lifecycle. A failed load falls back
        // to the default flash sale background.
        Glide.with(this).asBitmap().load(url)
            .error(R.drawable.flash_sale_default_background)
            .diskCacheStrategy(p.c_2.a)
            .into(object : c_2<Bitmap?>() {
                // When the request is cleared, the image resets to the default background instead
                // of keeping a recycled bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout) != null) {
                        if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                .findViewById<ImageView>(R.id.bg) != null
                        ) {
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                .findViewById<ImageView>(R.id.bg)
                                .setImageResource(R.drawable.flash_sale_default_background)
                        }
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: b_2<in Bitmap?>?
                ) {
                    if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout) != null) {
                        if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                .findViewById<ImageView>(R.id.bg) != null
                        ) {
                            // Wrapping with this fragment's resources lets the drawable use the
                            // screen density.
                            val bitmapDrawable =
                                BitmapDrawable(
                                    resources,
                                    resource
                                )
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                .findViewById<ImageView>(R.id.bg)
                                .setImageDrawable(bitmapDrawable)
                        }
                    }
                }
            })
    }

    private fun callApiAtBottom() {
        // Guards against repeat loads, so the lower sections are requested at most once per
        // fragment instance. The flag is set only when a view exists, so a call made without a
        // view can still run later.
        if (!isApiHit) {
            if (view != null) {
                requireView().findViewById<RootHeaderRecyclerLayout?>(R.id.rootValuePackedLayout)
                    ?.findViewById<ErrorView?>(R.id.errorView)?.showLoading()
                getValuePackData()
                getFeaturedProductTab()
                getRecentlyViewedData()
                isApiHit = true
            }

        }
    }


    // Each process other than the main one needs its own WebView data directory.
    private fun checkCurrentProcessForWebView() {
        // setDataDirectorySuffix exists from API 28 and must run before any WebView is created in
        // this process. Otherwise it throws IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = BaseApplication.getInstance().getProcessName(ctx)
            if (ctx.packageName != process) {
                if (process != null) WebView.setDataDirectorySuffix(process)
            }
        }
    }

    private fun checkScreenSize() {

        val scrollLayout = requireView().findViewById<NestedScrollView?>(R.id.nestedScrollShop)
        if (scrollLayout != null) {
            val height = scrollLayout.height
            if (requireView()
                    .findViewById<ConstraintLayout?>(R.id.constraintLl) != null
            ) {
                val constraintLayout =
                    requireView().findViewById<ConstraintLayout>(R.id.constraintLl)
                // Loads the lower sections only when the content is more than 200 px taller than
                // the scroll viewport. For example, 2000 px of content in a 1700 px viewport gives
                // 300, which triggers the load.
                if ((constraintLayout.height - height) > 200) {
                    callApiAtBottom()
                }
            }
        }
    }

    private fun checkVisibility(imageBanner: TopBannerViewLayout?, position: Int) {

        // Position must be a valid index into top_banners when the list is present. A missing list
        // or entry counts as having no data.
        val hasData = allBannerData?.top_banners?.get(position)?.is_active_for_apps == true
        val hasHitEndItem: Boolean = if (hasData) {
            !Utils.hasExpiredPost(
                allBannerData?.top_banners?.get(position)?.end_date ?: ""
            )
        } else {
            false
        }

        // The banner is shown only when it is active for apps and its end date has not passed. In
        // every other case it is removed from layout.
        if (hasData && hasHitEndItem) {
            imageBanner?.visibility = View.VISIBLE
        } else {
            imageBanner?.visibility = View.GONE
        }
    }

    private fun closeToggleMsg() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Any running timer is stopped first so two countdowns never run at once. Before the start it
     * counts down to the start date, and after it counts down to the end date. For example, an end
     * 120000 ms away gives 120000. A date already passed gives a negative value.
     */
    private fun counterStart(startDate: Date, endDate: Date, hasStarted: Boolean) {
        stopCountDownTimer()
        if (hasStarted) {
            val currDate = System.currentTimeMillis()
            val diffInMsec = endDate.time - currDate
            startCountDownOfTimer(diffInMsec, hasStarted)
        } else {
            val diffInMsec = startDate.time - System.currentTimeMillis()
            startCountDownOfTimer(diffInMsec, hasStarted)
        }
    }


    private fun fetchApiData() {
        // Without a network, the spinner is hidden and the alternate loaders run instead of the
        // remote requests. getUserData runs in both cases.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            hideLoading()
            getFlashSaleData()
            getRecentlyData()
            getValueData()
            getShopCollectionData()
        } else {
            showLoading()
            getHomeFlashSale()
            getShopCollection()
            getCampaignData()
            // The cart count is requested only for logged-in or guest sessions.
            if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined) {
                viewModelShopBanner.getCartCount()
            }
        }
        getUserData()
    }

    private fun forceUpdate(
        message: String,
        isForceUpdate: Boolean,
        positiveText: String,
        negativeText: String,
        subTitleVisibility: Boolean,
        popupTitle: String,
        isHideDismissBtn: Boolean
    ) {
        AppUpdateActivity().start(
            requireActivity(),
            message,
            isForceUpdate,
            positiveText,
            negativeText,
            subTitleVisibility,
            popupTitle,
            isHideDismissBtn
        )
    }

    private fun getAnnouncementList() {
        var isAnnouncement = false
        // The announcement view stays visible only for a non-empty emergency list. Any other state
        // hides it.
        if (allBannerData!=null) {

            if (allBannerData!!.emergency_anouncement!=null){

                if (allBannerData!!.emergency_anouncement!!.isNotEmpty()){
                    isAnnouncement = true
                    hideLoading()

                    requireView().findViewById<AnnouncementView?>(R.id.announcementCustomLayout)!!.visibility =
                        View.VISIBLE
                    requireView().findViewById<AnnouncementView?>(R.id.announcementCustomLayout)!!
                        .setData(allBannerData?.emergency_anouncement as ArrayList<AnnouncementPojo>)
                }
            }
        }

        if (!isAnnouncement)
            requireView().findViewById<AnnouncementView?>(R.id.announcementCustomLayout)!!.visibility =
                View.GONE
    }

    private fun getAnnouncementToggle() {
        requireView().findViewById<AnnouncementView>(R.id.announcementCustomLayout).visibility =
            View.GONE
    }


    private fun getBannerList() {
        var isBannerList = false
        if (allBannerData!=null) {
            if (allBannerData!!.home!=null){
                if (allBannerData!!.home!!.isNotEmpty()){
                    isBannerList = true
                    if (requireView().findViewById<BannerView?>(R.id.bannerCustomLayout) != null)
                        requireView().findViewById<BannerView>(R.id.bannerCustomLayout)
                            .setData(allBannerData?.home as ArrayList<ExclusiveDailyPojo>)
                    requireView().findViewById<BannerView?>(R.id.bannerCustomLayout)?.visibility =
                        View.VISIBLE
                    hideLoading()
                }
            }
        }

        if (!isBannerList){
            // When no banners arrive, the stored "BannerApi" offline entry is cleared along with
            // hiding the view.
            ApiOfflineUtility.clearParticularApiOffline("BannerApi")
            requireView().findViewById<BannerView?>(R.id.bannerCustomLayout)?.visibility =
                View.GONE

        }
    }

    private fun getBrandLaunchListData() {
        var isBrandLaunch = false
        if (allBannerData!=null) {
            if (allBannerData!!.brand_launch!=null) {
                if (allBannerData!!.brand_launch!!.isNotEmpty()) {
                    // The list is cleared before refilling so repeated calls do not duplicate
                    // brand launch entries.
                    brandLaunchPojos.clear()
                    isBrandLaunch = true
                    hideLoading()

                    if (allBannerData!!.brand_launch != null)
                        brandLaunchPojos.addAll(allBannerData!!.brand_launch!!)
                }
            }
        }

        if (isBrandLaunch){
            storeBrandLaunchData(brandLaunchPojos)
        }
        else{
            requireView().findViewById<BrandLaunchCustomLayout?>(R.id.rootShopCustomLayoutBrandLaunch)?.visibility =
                View.GONE
        }
    }

    private fun getCampaignData() {
        // viewLifecycleOwner throws when there is no view, so the observer is registered only
        // while the view exists.
        if (view != null && isAdded) {
            viewModelShopBanner.shopCampaignmodel().observe(viewLifecycleOwner) { data ->
                if (data.data!=null) {

                    if (data.data!!.isNotEmpty()) {
                        hideLoading()

                        // The first campaign flagged for the Android icon fills and shows the
                        // widget, then the loop stops. Each earlier unflagged entry hides it, so
                        // it stays hidden when none is flagged.
                        for(index in 0 until data.data!!.size) {
                            if (data.data!![index].is_display_icon_android!!){
                                requireView().findViewById<GamificationTokenView>(R.id.gamificationLayout).visibility =
                                    View.VISIBLE
                                requireView().findViewById<GamificationTokenView>(R.id.gamificationLayout).setData(
                                    data.data!![index]
                                )
                                break
                            }
                            else if (!BaseApplication.prefHelper.isLoggedIn){
                                requireView().findViewById<GamificationTokenView>(R.id.gamificationLayout).visibility =
                                    View.GONE
                            }else {
                                requireView().findViewById<GamificationTokenView>(R.id.gamificationLayout).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getDailyDealsListData() {
        var isDailyDeals = false
        if (allBannerData!=null) {
            if (allBannerData!!.daily_deals!=null) {
                if (allBannerData!!.daily_deals!!.isNotEmpty()) {
                    // hideLoading runs as soon as any section has content, so the spinner does not
                    // wait for every section.
                    isDailyDeals = true
                    // If the adapter is not yet created, the section is still shown but its items
                    // are not replaced here.
                    if (dailyDealsAdapter != null)
                        dailyDealsAdapter!!.clearAddAll(allBannerData!!.daily_deals!!)
                    setDataDailyDeals(allBannerData?.daily_deals_title)
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals).visibility =
                        View.VISIBLE
                    requireView().findViewById<RootShopCustomLayout?>(R.id.rootShopCustomLayoutDailyDeals)
                        ?.findViewById<RecyclerView?>(R.id.recycler_view_root_content)?.visibility =
                        View.VISIBLE
                    hideLoading()
                }
            }
        }

        if (!isDailyDeals)
            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals).visibility =
                View.GONE
    }

    private fun getFeaturedProductTab() {
        // Each call adds another observer on the view lifecycle, so this relies on callApiAtBottom
        // running it only once.
        viewModelShopBanner.getFeaturedProductTab().observe(viewLifecycleOwner){ resource ->

            var hasFeaturedTab = false
            if (resource!=null) {
                if (resource.status == ResponseStatus.SUCCESS) {
                    if (resource.data!=null) {

                        if (resource.data!!.isNotEmpty()) {
                            hasFeaturedTab = true
                            requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                            storeFeaturedProductData(resource.data as ArrayList<FeaturedProductPojo>)
                            requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).setTabs(
                                resource.data as ArrayList<FeaturedProductPojo>?,
                                "FEATURED PRODUCT SHOP",
                                childFragmentManager
                            )
                        }
                    }
                }
            }

            if (!hasFeaturedTab){
                requireView().findViewById<View>(R.id.view_1).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_2).visibility = View.GONE
                // On failure or an empty result, the divider views, the tab view and the stored
                // "FeaturedProductTabApi" offline entry are all dropped together.
                ApiOfflineUtility.clearParticularApiOffline("FeaturedProductTabApi")
                requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).visibility = View.GONE
            }
        }
    }

}
