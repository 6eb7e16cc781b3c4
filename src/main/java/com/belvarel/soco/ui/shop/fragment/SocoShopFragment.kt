package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.belvarel.soco.BuildConfig
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.Constants
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.MaskBannerUtil
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.ui.ContinueBrowsingActivity
import com.belvarel.soco.ui.main.MainActivity
import com.belvarel.soco.ui.newarrival.viewmodel.NewArrivalViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.DeptActivityViewModel1
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import java.util.ArrayList
import android.content.Intent
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.announcement.AnnouncementPojo
import com.belvarel.soco.soco.activity.AppUpdateActivity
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Date
import android.util.Log
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.view.FloatingIconHorizontal
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.ShopMaskBanner
import com.belvarel.soco.view.ToolbarSoco
import android.widget.FrameLayout
import com.belvarel.soco.activity.NewArrivalActivity
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.newarrival.activity.NewArrivalUpdateActivity
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.utils.TempData
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import android.location.Location
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.belvarel.soco.activity.BestSellerActivity
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.ui.bestseller.BestSellerMainActivity
import com.belvarel.soco.view.RevampTitleContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.FirstPurchase
import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.AnnouncementEvent
import com.belvarel.soco.model.eventbus.AppRefreshEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment behind the shop page. As a FlashSaleInterface it supplies checkLive, and as the voucher
 * view's click listener it supplies onClick, which stops the voucher message toggle from
 * rescheduling itself. Most other work runs through the private loaders below, driven by the
 * lifecycle callbacks and the EventBus subscribers near the end of the class.
 */
class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {

    /**
     * Companion members exist once for the class, so latitude and longitude are shared by every
     * instance of this fragment and outlive any single instance for as long as the process lives.
     */
    companion object {
        /**
         * Coordinates are kept as decimal text. The AirLocation success callback fills both from
         * the first location returned. Both go back to null when no location arrives or when the
         * store banner reports permission or location off, so getStoreLocationForBanner may send
         * nulls.
         */
        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = 0

        private const val BANNER_SLUG = "Example Shop"

        const val FREE_SHIPPING_TYPE_STRING = "Free_shipping"
        const val CASH_BACK_TYPE_STRING = "CashBack"
        const val VOUCHER_TYPE_STRING = "Voucher"

        const val ALL_VOUCHERS_TYPE_STRING = "All Vouchers"

    /**
     * Shows or hides the store banner from a store-location result. Only the first entry is
     * considered, and it must be active and carry a distance. The loader is hidden in every case
     * before the decision. The banner view is passed in because, as a companion function, this
     * code has no fragment instance to look views up from.
     */
    private fun bindStoreLocationBanner(
        storePageLL: StorePageBanner,
        data: List<StoreLocation?>?
    ) {
      storePageLL.hideLoader()
      if (!data.isNullOrEmpty() && data[0]?.distance != null && data[0]?.is_active == true
      ) {
        val distance = data[0]?.distance ?: return
        // Only show the banner when the nearest active store is close enough
        if (distance.toDouble() <= 15000.0) {
          storePageLL.visibility = View.VISIBLE
          storePageLL.showGpsOnLayout(data[0]?.name, data[0]?._id)
        } else {
          storePageLL.visibility = View.GONE
        }
      } else {
        storePageLL.visibility = View.GONE
      }
    }
    }

    /**
     * True while the pop-up banner dialog is on screen. It keeps showPopUpBanner from showing the
     * dialog twice, and it tells bannerWork, banners and onAppRefreshEvent that a dialog must be
     * dismissed before another is built.
     */
    private var isPopUpBannerShown: Boolean = false
    private var  flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private var dailyDealsAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
    var valuePackedAdapter: GenericSocoShopAdapter<Product>? = null
    private var sociollaExclusiveAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaShopByCollectionAdapter: GenericSocoShopAdapter<Banner>? = null
    private var whatsnewAdapter: GenericSocoShopAdapter<Product>? = null
    private var promotionAdapter: GenericSocoShopAdapter<ShopPromotion>? = null
    private var ourPicksAdapter: GenericSocoShopAdapter<Product>? = null
    private lateinit var viewModel: DeptActivityViewModel1
    private var airLocation: AirLocation? = null
    /**
     * The countdown timer runs on this dedicated thread. startCountDownOfTimer creates and starts
     * a new thread for each countdown, and stopCountDownTimer quits it and clears both fields.
     * Because counterStart always stops before it starts, at most one thread/timer pair is
     * referenced at a time.
     */
    private var countDownThread: HandlerThread? = null
    private var countDown: CountDownTimer? = null

    /**
     * Paging state for the recently viewed and value-pack lists. Each page counter starts at 0,
     * advances only when a page returns items, and is reset to 0 by onRefresh. The loading flags
     * are cleared whenever a response arrives, and the last flags are set once a response marks
     * the end of the list.
     */
    private var recentlyViewedPage = 0
    var valuePackPage = 0
    var isRecentlyViewedLoading : Boolean = false
    var isRecentlyViewedLast : Boolean = false
    var isValuePackLoading : Boolean = false
    var isValuePackLast : Boolean = false
    /**
     * Whether the movable floating button is currently popped in. Scrolling pops it in and sets
     * this flag, and a delayed touch-up callback pops it out and clears it, so the two animations
     * alternate instead of repeating on every scroll step.
     */
    private var isUp: Boolean = false
    private var flexibleBannerAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    /**
     * Latest first-purchase voucher data from getFirstUser. hitVoucherUserMeApi also mirrors it
     * into TempData.firstPurchasePojo.
     */
    private var firstPurchasePojo: FirstPurchasePojo? = null
    private var newArrivalCampaign = false
    /**
     * Set once callApiAtBottom has fired the value-pack, featured-tab and recently-viewed
     * requests, so later scroll events in the same load do not fire them again. onRefresh clears
     * it to allow the next load.
     */
    private var isApiHit: Boolean = false
    /**
     * Becomes true as soon as any offline cache yields data. After that, an empty cache no longer
     * calls setStatus, so one empty section does not put the whole page into the error state while
     * other sections show cached content. Nothing in this class sets it back to false.
     */
    private var checkOfflineData: Boolean = false
    private val BESTSELLER = "best-seller"
    /**
     * Beauty-profile completion, read from preferences after each user fetch. While it is false,
     * the voucher view alternates its messages or shows only the beauty-profile message.
     */
    private var isBpComplete = false
    private var storeFlashSale: String? = null
    /**
     * Id of the flash sale whose products fill the flash sale list. It is handed to the movable
     * floating button, and the see-more link in onViewCreated opens FlashSaleActivity with it only
     * when it is non-null.
     */
    var flashId: String? = null
    private var viewNewArrivalModel: NewArrivalViewModel? = null
    /*flash sale pojo*/
    private var homeFlashSalePojo = ArrayList<Product>()
    /**
     * brandLaunchPojos and maskBannerPojo are not given to any adapter. They are cleared and
     * refilled from allBannerData just before their first entry is bound to a view.
     */
    private var brandLaunchPojos = ArrayList<ShopPromotion>()
    private var maskBannerPojo = ArrayList<ShopPromotion>()
    private var exclusiveDailyPojo = ArrayList<ExclusiveDailyPojo>()
    private var recentlyReviwedNewPojos = ArrayList<Product>()
    private var valuePackNewPojos = ArrayList<Product>()
    private var exclusivePojos = ArrayList<ExclusiveDailyPojo>()
    private var flexibleBannerPojo = ArrayList<ExclusiveDailyPojo>()
    private var shopByCollectionPojos = ArrayList<Banner>()


    private var storeShopCollection: String? = null
    private var storeValuePack: String? = null
    private var storeRecentyReviwed: String? = null
    private var storeUpdateReview: String? = null
    private var title_shop: String? = null
    /**
     * App version entries parsed from the offline "Updateapi" cache in getVersionPopUp. Only the
     * first entry is compared with the installed version.
     */
    private var updateData = ArrayList<AppVersionModel>()
    /**
     * The pop-up banner dialog most recently built by bannerWork. A tap on its image dismisses it
     * and drops the reference. A new bannerWork call dismisses a shown dialog before replacing the
     * reference.
     */
    private var settingsDialog: Dialog? = null
    /**
     * Once set, by the voucher view's onClick or by a beauty-profile update event, the toggle
     * runnable stops rescheduling itself. Nothing here clears it again, so the toggle stays
     * stopped for the rest of the fragment's life.
     */
    private var isCloseView = false
    /**
     * Which message the voucher view shows next. The runnable passes the current value to
     * showBPData and then flips it, so successive runs alternate false, true, false and so on.
     */
    private var isShowingBp: Boolean = false
    private var isversionPopUp: Boolean = false
    /**
     * Banner configuration, read from preferences by loadBannerData and not assigned anywhere
     * else. Every banner loader reads this field, so loadBannerData must run before them, as it
     * does at the start of initBanners.
     */
    private var allBannerData: AllBannerData? = null

    /**
     * Bound to the main looper, so posted runnables such as the voucher toggle run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Shows the current message of the voucher view, flips to the other one and schedules the next toggle
    private var runnable = Runnable {
        // The runnable calls requireView, so it must not run after the view is destroyed;
        // onDestroyView removes pending posts through closeToggleMsg. With isShowingBp starting
        // false, the first run calls showBPData(false) and the next showBPData(true), two seconds
        // apart.
        requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)
            ?.showBPData(isShowingBp)
        isShowingBp = !isShowingBp
        // Only the next repost is affected. If a tap sets isCloseView while a post is pending,
        // that post still runs once and then ends the chain.
        if (!isCloseView)
            startToggleMsg()
    }

    /**
     * Builds the pop-up banner dialog for one promotion and wires its image tap to the promotion's
     * target. A null promotion does nothing, not even dismiss an old dialog. A dialog already on
     * screen is dismissed first so two never stack. The new dialog is shown only when the
     * promotion has at least one image, and only if showPopUpBanner's visibility checks pass.
     */
    @SuppressLint("InflateParams")
    private fun bannerWork(data: ShopPromotion?) {
        if (data != null) {
            if (isPopUpBannerShown) {
                isPopUpBannerShown = false
                settingsDialog?.dismiss()
            }
            val more_info = data.more_info

            settingsDialog = Dialog(requireContext()).apply {
                setCancelable(true)
            }
            // Window features must be requested before setContentView, so the no-title request and
            // the transparent background come before the layout is set.
            settingsDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            settingsDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            settingsDialog?.setContentView(layoutInflater.inflate(R.layout.pop_up_friday, null))

            // The cast is not nullable, so the pop_up_friday layout must contain pop_up_image or
            // this line throws. The local name view hides the fragment's own view property inside
            // this method.
            val view = settingsDialog?.findViewById<View>(R.id.pop_up_image) as ImageView
            val cross = settingsDialog?.findViewById<View>(R.id.cross)
            cross?.setOnClickListener {
                settingsDialog?.dismiss()
            }
            if ((data.images?.size ?: 0) >= 1) {
                ImageUtils().showImageDefaultListener(BaseApplication.instance, view, data.images?.get(0)?.url)
                showPopUpBanner()
                // The dialog width is the screen width minus 40dp. Example: a screen 1080 px wide
                // at density 3 gives 1080 - 120 = 960 px; the height wraps the image.
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels - resources.getDimension(R.dimen.size_40dp)
                settingsDialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Routing order on tap: an open_url wins over deep links. Among deep links, product
            // detail, product listing, best seller and new-arrival detail are checked in that
            // order, and any other screen, or no deep link at all, falls through to maskBanner
            // with its last flag true. The dialog is dismissed before navigating.
            view.setOnClickListener {
                settingsDialog?.dismiss()

                if (more_info?.open_url != null) {
                    // A URL containing "http" opens in ContinueBrowsingActivity under the "url"
                    // extra. Any other open_url is passed to MaskBannerUtil.maskBanner.
                    if (more_info.open_url?.contains("http") == true) {
                        val intent = ContinueBrowsingActivity.getIntent(context)
                        intent.putExtra("url", more_info.open_url)
                        startActivity(intent)
                    } else {
                        // When promotion_items is null, its size is null and null != 0 is true, so
                        // this branch is taken and null items are passed, just as the else branch
                        // would pass them. Only an empty list reaches the else.
                        if (more_info.meta != null && more_info.meta?.promotion_items?.size != 0) {
                            activity?.let {
                                MaskBannerUtil.maskBanner(more_info, more_info.meta?.promotion_items, it, false)
                            }
                        } else {
                            activity?.let {
                                MaskBannerUtil.maskBanner(
                                    more_info,
                                    null, it, false
                                )
                            }
                        }
                    }

                } else {
                    if (more_info?.deep_link?.screen == Constants.productsDetail) {
                        activity?.let { it1 ->
                            if (more_info.meta != null && more_info.meta?.promotion_items?.size != 0) {
                                MaskBannerUtil.maskBanner(more_info, more_info.meta?.promotion_items, it1, false)
                            } else {
                                MaskBannerUtil.maskBanner(more_info, null, it1, false)
                            }
                        }
                    } else if (more_info?.deep_link?.screen == Constants.productListing) {
                        // The nullable cast accepts a missing activity, but it throws
                        // ClassCastException when the host is any activity other than
                        // MainActivity, so this route requires MainActivity.
                        val activity = activity as MainActivity?
                        when {
                            // Filtering by hashtag applies only in the "altflavor" build flavor,
                            // compared without regard to case. Other flavors go on to the
                            // subcategory check.
                            more_info.hashtag != null && BuildConfig.FLAVOR.equals("altflavor", true) -> {
                                MaskBannerUtil.openFilterBrands(
                                    more_info.hashtag,
                                    more_info.meta,
                                    activity, true, more_info, more_info.meta?.promotion_items, getString(R.string.shop_by_brands), false, true, true
                                )
                            }

                            // A subcategory with a category id opens category filtering titled
                            // with the subcategory name. Otherwise brand filtering opens with the
                            // promotion title, or with the shop-by-brands string when the title is
                            // null.
                            more_info.meta?.subcategory?.category_id != null -> {
                                MaskBannerUtil.openFilterCategory(
                                    more_info.meta,
                                    activity, more_info, more_info.meta?.promotion_items, more_info.meta?.subcategory?.name, true, false
                                )
                            }

                            else -> {
                                MaskBannerUtil.openFilterBrands(null, more_info.meta, activity,
                                    false, more_info, more_info.meta?.promotion_items, (more_info.title ?: getString(R.string.shop_by_brands)), false, true, true)
                            }
                        }

                    } else if (more_info?.deep_link?.screen == BESTSELLER) {
                        // The best-seller deep link reuses category filtering, titled with the
                        // best-sellers string.
                        val activity = activity as MainActivity?
                        MaskBannerUtil.openFilterCategory(more_info.meta, activity, more_info, more_info.meta?.promotion_items, getString(R.string.best_sellers))
                    } else if (more_info?.deep_link?.screen == Constants.NewArrivalsDetail) {
                        // New-arrival detail passes no promotion items and sets
                        // fromNewArrivalTitle.
                        activity?.let { it1 -> MaskBannerUtil.maskBanner(more_info, null, it1, fromNewArrivalTitle = true) }
                    } else {
                        activity?.let {
                            MaskBannerUtil.maskBanner(
                                more_info,
                                more_info?.meta?.promotion_items, it, true
                            )
                        }
                    }
                }
                // The reference is dropped after a tap, while isPopUpBannerShown keeps its value.
                // The next bannerWork, banners or onAppRefreshEvent call clears that flag.
                settingsDialog = null
            }
        }
    }

    /**
     * Context captured in onAttach. Every use of ctx, including the cast to AppCompatActivity in
     * initViews, assumes onAttach has already run.
     */
    private lateinit var ctx: Context

    /**
     * Handles the banners API result. Only a success counts: it saves the "coach" preference as
     * true, then passes the first pop-up banner to bannerWork, or null when the list is null or
     * empty, which bannerWork ignores. Loading and error results change nothing.
     */
    private fun onBannersResult(it: Resource<AllBannerData?>?) {
        if (it?.status == ResponseStatus.SUCCESS) {
            BaseApplication.prefHelper.saveToPreference("coach", true)
            val bannerData = it.data
            if (bannerData != null) {
                val popupBanner = bannerData.popup_banner
                val data = if (popupBanner.isNullOrEmpty()) null else popupBanner[0]
                if (data != null) {
                    bannerWork(data)
                } else {
                    bannerWork(null)
                }
            }
        }
    }


    /**
     * Assigned in onActivityCreated. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel

    /**
     * Loads the flash sale background as a bitmap into the sale layout's bg image. CustomTarget is
     * given no size, so Glide loads the image at its original size. DiskCacheStrategy.ALL keeps
     * both the source and the decoded form on disk.
     */
    @SuppressLint("RestrictedApi")
    private fun bitmapFromUrl(url: String) {
        Glide.with(this).asBitmap().load(url)
            .error(R.drawable.flash_sale_default_background)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap?>() {
                // Glide calls this when the load is cleared. After that the delivered bitmap must
                // no longer be shown, so the image falls back to the default drawable instead of
                // keeping it.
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

                // Wraps the bitmap in a BitmapDrawable with the fragment's resources so it takes
                // the display's density. It is then set on the bg image if the sale layout and the
                // image are both present.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout) != null) {
                        if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                .findViewById<ImageView>(R.id.bg) != null
                        ) {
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

    /**
     * Fires the lower-page requests once per load. It shows the value-pack section's loader, then
     * requests value packs, featured tabs and recently viewed items, and sets isApiHit so later
     * triggers return at once. checkScreenSize and hitApiWhenScrollToBottom both call it; nothing
     * happens while the view is absent.
     */
    private fun callApiAtBottom() {
        if (!isApiHit) {
            if (view != null) {
                requireView().findViewById<RootHeaderRecyclerLayout?>(R.id.rootValuePackedLayout)
                    ?.findViewById<ErrorView?>(R.id.error_view)?.showLoading()
                getValuePackData()
                getFeaturedProductTab()
                getRecentlyViewedData()
                isApiHit = true
            }

        }
    }


    // Each process other than the main one needs its own WebView data directory.
    private fun checkCurrentProcessForWebView() {
        // setDataDirectorySuffix exists only from API 28, and it must run before the process
        // creates its first WebView; the platform throws if a WebView is already initialized. In
        // the main process, whose name equals the package name, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = BaseApplication.getInstance().getProcessName(ctx)
            if (ctx.packageName != process) {
                if (process != null) WebView.setDataDirectorySuffix(process)
            }
        }
    }

    /**
     * Loads the lower sections at once when the content is already much taller than the scroll
     * viewport. Example: a viewport 1800 px tall over content 2100 px tall gives 300 > 200, so
     * callApiAtBottom runs; content 1900 px tall gives 100 and nothing happens. getHomeFlashSale
     * calls it after each flash sale response.
     */
    private fun checkScreenSize() {

        val scrollLayout = requireView().findViewById<NestedScrollView?>(R.id.nested_scroll_shop)
        if (scrollLayout != null) {
            val height = scrollLayout.height
            if (requireView()
                    .findViewById<ConstraintLayout?>(R.id.constraint_ll) != null
            ) {
                val constraintLayout =
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_ll)
                if ((constraintLayout.height - height) > 200) {
                    callApiAtBottom()
                }
            }
        }
    }

    /**
     * Shows a top banner slot only when its entry is active for apps and Utils.hasExpiredPost does
     * not report its end date as expired. An inactive entry skips the date check and hides the
     * slot, and a missing end date is passed as an empty string. position must be a valid index
     * into top_banners; getTopBanner passes 0 or 1 only when the list is long enough.
     */
    private fun checkVisibility(imageBanner: TopBannerViewLayout?, position: Int) {

        val hasData = allBannerData?.top_banners?.get(position)?.is_active_for_apps == true
        val hasHitEndItem: Boolean = if (hasData) {
            !Utils.hasExpiredPost(
                allBannerData?.top_banners?.get(position)?.end_date ?: ""
            )
        } else {
            false
        }

        if (hasData && hasHitEndItem) {
            imageBanner?.visibility = View.VISIBLE
        } else {
            imageBanner?.visibility = View.GONE
        }
    }

    /**
     * Removes only pending posts of runnable. A toggle that is already running is not interrupted,
     * and startToggleMsg can start the chain again.
     */
    private fun closeToggleMsg() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Turns the sale window into a countdown length. A started sale counts down to its end and a
     * future sale to its start. Example: with 90 minutes left until the end of a live sale,
     * diffInMsec is 5,400,000. The previous timer and its thread are stopped first, so only one
     * countdown is active.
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


    /**
     * First load and each refresh start here. Offline, the full-screen loader is hidden and four
     * cached sections are replayed from ApiOfflineUtility. Online, the loader is shown and flash
     * sale, shop collection and campaign data are requested, with the cart count fetched only for
     * logged-in or guest users. User data is requested either way.
     */
    private fun fetchApiData() {
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            hideLoading()
            // Order matters for checkOfflineData. If the flash sale cache is empty but a later
            // cache has data, setStatus still runs once here, before a later loader sets the flag.
            getFlashSaleData()
            getRecentlyData()
            getValueData()
            getShopCollectionData()
        } else {
            showLoading()
            getHomeFlashSale()
            getShopCollection()
            getCampaignData()
            if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined) {
                viewModelShopBanner.getCartCount()
            }
        }
        // getUserData returns at once when the view is gone. Otherwise its observer also runs the
        // voucher banner logic.
        getUserData()
    }

    private fun forceUpdate(
        message: String?,
        isForceUpdate: Boolean,
        positiveText: String?,
        negativeText: String?,
        subTitleVisibility: Boolean,
        popupTitle: String?,
        isHideDismissBtn: Boolean
    ) {
        // The prompt texts and flags are forwarded in order to start on a newly constructed
        // AppUpdateActivity, together with the current activity.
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

    /**
     * Shows the emergency announcement view when allBannerData has a non-empty
     * emergency_anouncement list and hides it otherwise. Showing an announcement also hides the
     * full-screen loader. The !! on the view lookup means the layout must contain
     * announcement_customLayout.
     */
    private fun getAnnouncementList() {
        var isAnnouncement = false
        if (allBannerData!=null) {

            if (allBannerData!!.emergency_anouncement!=null){

                if (allBannerData!!.emergency_anouncement!!.isNotEmpty()){
                    isAnnouncement = true
                    hideLoading()

                    requireView().findViewById<AnnouncementView?>(R.id.announcement_customLayout)!!.visibility =
                        View.VISIBLE
                    // The list is cast to ArrayList, so any other List implementation in the
                    // banner data fails this cast.
                    requireView().findViewById<AnnouncementView?>(R.id.announcement_customLayout)!!
                        .setData(allBannerData?.emergency_anouncement as ArrayList<AnnouncementPojo>)
                }
            }
        }

        if (!isAnnouncement)
            requireView().findViewById<AnnouncementView?>(R.id.announcement_customLayout)!!.visibility =
                View.GONE
    }

    /**
     * Hides the announcement view for the toggle case of an AnnouncementEvent. allBannerData is
     * left untouched, so the next initBanners can show the announcement again.
     */
    private fun getAnnouncementToggle() {
        requireView().findViewById<AnnouncementView>(R.id.announcement_customLayout).visibility =
            View.GONE
    }


    /**
     * Fills and shows the main banner carousel from allBannerData.home. When there is nothing to
     * show, the offline "BannerApi" entry is cleared and the carousel is hidden.
     */
    private fun getBannerList() {
        var isBannerList = false
        if (allBannerData!=null) {
            if (allBannerData!!.home!=null){
                if (allBannerData!!.home!!.isNotEmpty()){
                    isBannerList = true
                    if (requireView().findViewById<BannerView?>(R.id.banner_customLayout) != null)
                        requireView().findViewById<BannerView>(R.id.banner_customLayout)
                            .setData(allBannerData?.home as ArrayList<ExclusiveDailyPojo>)
                    requireView().findViewById<BannerView?>(R.id.banner_customLayout)?.visibility =
                        View.VISIBLE
                    hideLoading()
                }
            }
        }

        if (!isBannerList){
            ApiOfflineUtility.clearParticularApiOffline("BannerApi")
            requireView().findViewById<BannerView?>(R.id.banner_customLayout)?.visibility =
                View.GONE

        }
    }

    /**
     * Refills brandLaunchPojos from allBannerData.brand_launch and shows the brand-launch section
     * bound to its first entry. An absent or empty list hides the section and leaves the previous
     * contents of brandLaunchPojos in place.
     */
    private fun getBrandLaunchListData() {
        var isBrandLaunch = false
        if (allBannerData!=null) {
            if (allBannerData!!.brand_launch!=null) {
                if (allBannerData!!.brand_launch!!.isNotEmpty()) {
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

    /**
     * Requests campaign data and shows the gamification token view for the first campaign flagged
     * for Android icons, stopping at that entry. Every entry before it hides the view, so with no
     * flagged entry the view ends hidden, and a null or empty list leaves the view as it was. A
     * null is_display_icon_android fails the !!. The view must exist, which is checked before
     * observing.
     */
    private fun getCampaignData() {
        if (view != null && isAdded) {
            viewModelShopBanner.shopCampaignmodel().observe(viewLifecycleOwner) { data ->
                if (data.data!=null) {

                    if (data.data!!.isNotEmpty()) {
                        hideLoading()

                        for(index in 0 until data.data!!.size) {
                            // Example: flags [false, true, true] hide the view on the first entry,
                            // then show and bind the second and break, so the third is never read.
                            if (data.data!![index].is_display_icon_android!!){
                                requireView().findViewById<GamificationTokenView>(R.id.gamification_layout).visibility =
                                    View.VISIBLE
                                requireView().findViewById<GamificationTokenView>(R.id.gamification_layout).setData(
                                    data.data!![index]
                                )
                                break
                            }
                            else if (!BaseApplication.prefHelper.isLoggedIn){
                                requireView().findViewById<GamificationTokenView>(R.id.gamification_layout).visibility =
                                    View.GONE
                            }else {
                                requireView().findViewById<GamificationTokenView>(R.id.gamification_layout).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Daily deals come from allBannerData.daily_deals: the adapter's items are replaced with them,
     * the header comes from daily_deals_title, and the section and its list are shown. With no
     * deals the section is hidden and the adapter keeps its old items.
     */
    private fun getDailyDealsListData() {
        var isDailyDeals = false
        if (allBannerData!=null) {
            if (allBannerData!!.daily_deals!=null) {
                if (allBannerData!!.daily_deals!!.isNotEmpty()) {
                    isDailyDeals = true
                    if (dailyDealsAdapter != null)
                        dailyDealsAdapter!!.clearAddAll(allBannerData!!.daily_deals!!)
                    setDataDailyDeals(allBannerData?.daily_deals_title)
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals).visibility =
                        View.VISIBLE
                    requireView().findViewById<RootShopCustomLayout?>(R.id.rootShopCustomLayoutDailyDeals)
                        ?.findViewById<RecyclerView?>(R.id.recyclerViewRootContent)?.visibility =
                        View.VISIBLE
                    hideLoading()
                }
            }
        }

        if (!isDailyDeals)
            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals).visibility =
                View.GONE
    }

    /**
     * Observes the featured product tabs. On success with at least one tab, it shows the tab view
     * and its two dividers, caches up to 10 tabs under "FeaturedProductTabApi" and builds the tabs
     * with the child fragment manager. Any other result hides them and clears that cache entry. It
     * is reached through callApiAtBottom, so it runs once per load.
     */
    private fun getFeaturedProductTab() {
        viewModelShopBanner.getFeaturedProductTab().observe(viewLifecycleOwner){ resource ->

            var hasFeaturedTab = false
            if (resource!=null) {
                if (resource.status == ResponseStatus.SUCCESS) {
                    if (resource.data!=null) {

                        if (resource.data!!.isNotEmpty()) {
                            hasFeaturedTab = true
                            requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
                            // The list is cast to ArrayList only for caching; the tab view still
                            // receives the original list.
                            storeFeaturedProductData(resource.data as ArrayList<FeaturedProductPojo>)
                            requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).setTabs(
                                resource.data,
                                "FEATURED PRODUCT SHOP",
                                childFragmentManager
                            )
                        }
                    }
                }
            }

            if (!hasFeaturedTab){
                requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                requireView().findViewById<View>(R.id.view2).visibility = View.GONE
                ApiOfflineUtility.clearParticularApiOffline("FeaturedProductTabApi")
                requireView().findViewById<FeaturedProdcutTabView>(R.id.featuredTabViewNew).visibility = View.GONE
            }
        }
    }



    /**
     * Reloads the flash sale list for the sale chosen in a FlashSaleEvent. The request filter adds
     * the event's id as product_price_rule, and the response is filtered again by _id, so only the
     * matching sale reaches handleFlashSaleResponseAll. The preloader that checkFlashSale showed
     * is hidden whatever the result.
     */
    private fun getHomeFlashSale2(event: FlashSaleEvent) {
        val map = HashMap<String, String>()
        map["skip"] = "0"
        map["limit"] = "15"
        // The filter is JSON text built by concatenation, with the event id placed between quotes.
        // A null id becomes the text null inside those quotes.
        map["filter"] = "{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true,\"product_price_rule\":\"" + event._id + "\"}"
        viewModelShopBanner.getFlashSaleList(map).observe(viewLifecycleOwner, Observer {
            // An empty or null result leaves the list hidden, as checkFlashSale left it, and
            // flashId unchanged.
            if (!it.data.isNullOrEmpty()) {
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)!!
                    .findViewById<RecyclerView>(R.id.recycler_flash_sale_content).visibility =
                    View.VISIBLE
                flashId = event._id
                val list = it.data!!.filter {
                    it._id == event._id
                }
                handleFlashSaleResponseAll(ArrayList(list), event)
            }
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
            hideLoading()
        })

    }

    /**
     * Requests up to 15 featured flash-sale entries with product details. A non-empty result
     * replaces the "flashsaleApi" cache and goes to handleFlashSaleResponse; an empty result
     * clears the cache and hides the sale section. Either way the loader goes away and
     * checkScreenSize may start the lower-page loads. It returns early when the fragment is not
     * added or has no view.
     */
    private fun getHomeFlashSale() {
        if (!isAdded || view == null) {
            return
        }

        val map = HashMap<String, String>()
        map["skip"] = "0"
        map["limit"] = "15"
        map["filter"] = "{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true}"

        viewModelShopBanner.getFlashSaleList(map).observe(viewLifecycleOwner, Observer {

            // The adapter's own loading row is removed before the result is applied.
            flashSaleAdapter?.hideLoading()
            if (!it.data.isNullOrEmpty()) {
                ApiOfflineUtility.clearParticularApiOffline("flashsaleApi")
                // cache part of the list for offline use
                val savePojo = it.data!!.subList(0, minOf(it.data!!.size, 10))
                // With 23 entries, subList(0, 10) keeps the first 10; with 4 entries it keeps all
                // 4. Only these are serialized, so an offline start replays at most 10 sales.
                val json = Gson().toJson(savePojo)
                ApiOfflineUtility.saveApiData("flashsaleApi", json)
                handleFlashSaleResponse(it.data!!)
            } else {
                ApiOfflineUtility.clearParticularApiOffline("flashsaleApi")

                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).visibility =
                    View.GONE
            }
            hideLoading()
            checkScreenSize()
        })

    }

    /**
     * Binds the mask subscription banner from allBannerData.home_mask_subscription. Unlike the
     * other loaders, it does not hide the view when the list is absent or empty, so the view keeps
     * its previous visibility; initBanners hides it separately when isCountryVN is true.
     */
    private fun getMasKBannerData() {

        allBannerData?.let {
            it.home_mask_subscription?.let { data ->
                if (!data.isNullOrEmpty()) {
                    maskBannerPojo.clear()
                    hideLoading()
                    maskBannerPojo.addAll(data)
                    requireView().findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).visibility =
                        View.VISIBLE


                    setDataMask(maskBannerPojo)
                }
            }
        }
    }

    /**
     * Applies the regular flash-sale theme through setFlashSaleBackground when allBannerData has
     * one. Otherwise the default background and the text title are used instead of a title image.
     */
    private fun getFlashSaleBannerData() {
        allBannerData?.let {

            if (!it.regular_flashsale_theme.isNullOrEmpty()) {
                it.regular_flashsale_theme?.let { theme -> setFlashSaleBackground(theme) }
                return
            }
        }

        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .findViewById<ImageView>(R.id.bg)
            .setImageResource(R.drawable.flash_sale_default_background)

        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .setFlashSaleImageView(false)
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .setFlashSaleTextView(true)
        Log.e("Andorid:", "check 6")

    }

    /**
     * Replaces the flexible banner adapter's items with allBannerData.flexible_banner, sets the
     * header through setTitleFlexiBleBanner and shows the section. With no data the section is
     * hidden.
     */
    private fun getFlexibleBannerListData() {
        allBannerData?.let {
            if (!it.flexible_banner.isNullOrEmpty()) {
                flexibleBannerAdapter?.clearAddAll(it.flexible_banner!!)
                setTitleFlexiBleBanner()
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).visibility =
                    View.VISIBLE

                (requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)?.findViewById<RecyclerView>(
                    R.id.recyclerViewRootContent
                ))?.visibility = View.VISIBLE

                hideLoading()
                return
            }
        }
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).visibility =
            View.GONE


    }

    /**
     * Runs only when the preference helper's isfloatingIconState is true; otherwise the horizontal
     * floating icon is left as it is. With data, only the first horizontal_icon_apps entry is
     * bound.
     */
    private fun getFloatingHorizontalIconBanner() {
        if (BaseApplication.prefHelper.isfloatingIconState()) {
            allBannerData?.let {
                if (!it.horizontal_icon_apps.isNullOrEmpty()) {
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal).setData(it.horizontal_icon_apps!![0])
                } else {
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                        View.GONE
                }
            } ?: kotlin.run {
                requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shows the movable floating button bound to the first floating_icon_apps entry, passing the
     * button itself as the second argument, or hides it when there is no data. Unlike the
     * horizontal icon, no preference gates it here.
     */
    private fun getFloatingIconBanner() {

        allBannerData?.let {
            if (!it.floating_icon_apps.isNullOrEmpty()) {
                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)?.visibility =
                    View.VISIBLE

                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)
                    .setData(it.floating_icon_apps!![0], requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop))
            } else {

                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)?.visibility =
                    View.GONE
            }
        } ?: kotlin.run {
            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)?.visibility =
                View.GONE
        }

    }

    @SuppressLint("RestrictedApi")
    private fun getMiddleBannerImage() {
        allBannerData?.let {
            it.top_middle_banner?.let { data ->
                if (!data.isNullOrEmpty() && data[0].images!!.isNotEmpty()) {
                    var image: Image? = null
                    data[0].images?.let { listImage ->
                        image = listImage.firstOrNull { imageData ->
                            imageData.type == "image_mobile"
                        }
                        image?.let { imageData ->
                            if (!imageData.url.isNullOrEmpty())
                                requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                    .bindToolbarBpom(image!!.url!!)
                        }
                    }

                }
            }
        }

    }

    /**
     * Replaces the exclusive adapter's items with the exclusive list from allBannerData, then
     * shows the section through storeSociollaExclusive, which also sets its header. An absent or
     * empty list hides the section.
     */
    private fun getHomeExclusive() {
        allBannerData?.let {
            if (!it.sociolla_exclusive.isNullOrEmpty()) {
                sociollaExclusiveAdapter?.clear()
                hideLoading()
                it.sociolla_exclusive?.let { it1 ->
                    sociollaExclusiveAdapter?.addAll(
                        it1
                    )
                }
                sociollaExclusiveAdapter?.dataList?.let { dataListExclusive ->
                    storeSociollaExclusive(
                        dataListExclusive
                    )
                }
                return
            }
        }
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).visibility =
            View.GONE
    }

    /**
     * Offline replay of the flash sale section from the "flashsaleApi" cache that getHomeFlashSale
     * writes. A non-empty cache sets checkOfflineData and runs handleFlashSaleResponse on the
     * parsed list; an empty cache shows the error state unless another cache already had data.
     * Parse errors, and running out of memory while parsing, are caught and only printed.
     */
    private fun getFlashSaleData() {
        try {
            storeFlashSale = ApiOfflineUtility.getApiData("flashsaleApi")
            if (!storeFlashSale.isNullOrEmpty()) {
                flashSaleAdapter?.clear()

                checkOfflineData = true
                // A TypeToken is needed because generic type arguments are erased at runtime;
                // without it Gson could not know the elements are FlashSalePojo.
                val listType = object : TypeToken<ArrayList<FlashSalePojo>>() {}.type
                val list = Gson().fromJson<ArrayList<FlashSalePojo>>(storeFlashSale, listType)


                if (list.isNotEmpty()) {
                    handleFlashSaleResponse(list)
                }

            } else {
                if (!checkOfflineData) {
                    setStatus()
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        hideLoading()
    }




  /**
   * Chooses which new-arrival screen to open. The campaign counts as active when its Android flag
   * is true and it has at least one section; then, when isCountryID is true,
   * NewArrivalUpdateActivity opens, and otherwise NewArrivalActivity. The host must be a
   * SocoActivity, because it is told the campaign state through a hard cast, and each emission of
   * the observed data runs this choice again.
   */
  private fun getNewArrivalCampaignData() {
    viewNewArrivalModel?.getNewArrivalData(true)?.observe(viewLifecycleOwner, { campaignData ->
      newArrivalCampaign = (campaignData?.data?.is_active?.android == true) &&
              campaignData?.data?.sections.isNullOrEmpty().not() &&
              ((campaignData?.data?.sections?.size ?: 0) > 0)
      if (BaseApplication.prefHelper.isCountryID && newArrivalCampaign) {
        val intent = Intent(ctx, NewArrivalUpdateActivity::class.java)
        intent.putExtra("comingFrom", "Shop")
        startActivity(intent)
      } else {
        getNewArrivalData()
      }
      (activity as SocoActivity).setNewArrivalActiveCampaign(newArrivalCampaign)
    })
  }

  /**
   * Opens NewArrivalActivity with "comingFrom" set to "Shop". This is the fallback when no
   * campaign is active or isCountryID is false.
   */
  private fun getNewArrivalData() {
    val intent = Intent(ctx, NewArrivalActivity::class.java)
    intent.putExtra("comingFrom", "Shop")
    startActivity(intent)
  }



  /**
   * Offline replay of the recently viewed section from the "recentlyViewedApi" cache. The JSON is
   * parsed once to test for items and a second time as a List for addAll. Any parse error is
   * swallowed and leaves the section as it was. An absent or empty cache shows the error state
   * unless checkOfflineData is already set.
   */
  private fun getRecentlyData() {
      storeRecentyReviwed = ApiOfflineUtility.getApiData("recentlyViewedApi")
     if (storeRecentyReviwed!= null && storeRecentyReviwed?.length!! > 0){
         recentlyViewedAdapter?.clear()
         checkOfflineData = true
         try {
           val data: ArrayList<Product>
               = Gson().fromJson(storeRecentyReviwed,  object : TypeToken<ArrayList<Product>>(){}
               .type)
           if (data.isNotEmpty()) {
             recentlyViewedAdapter?.addAll(
                 Gson().fromJson(storeRecentyReviwed,  object : TypeToken<List<Product>>(){}
                     .type))
             requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                 .visibility =
                 View.VISIBLE
             requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                 .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility =
                 View.VISIBLE
             setDataProductRecentlyViewed()
           }
         }catch (e: Exception){
         }
     } else {
          if (!checkOfflineData) setStatus()
       }
  }

  /**
   * Requests the next recently viewed page, for logged-in users only. Items are appended and
   * tagged with the "Shop Page" source, and the first 10 of the whole list are cached. An empty
   * first page clears the cache and hides the section. An empty page at any position marks the
   * list as finished and removes its padding; a non-empty page advances recentlyViewedPage.
   */
  fun getRecentlyViewedData() {
    if (BaseApplication.prefHelper.isLoggedIn() == true) {
      viewModelShopBanner.getRecentlyViewedListData(recentlyViewedPage).observe(viewLifecycleOwner, { data ->
        isRecentlyViewedLoading = false
        recentlyViewedAdapter?.apply {
          hideLoading()
        }
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
          ?.findViewById<ErrorView>(R.id.error_view)?.hideLoading()
        if (data?.data.isNullOrEmpty().not()) {
          hideLoading()
          recentlyViewedAdapter?.addAll(data.data!!)
          recentlyViewedAdapter?.setPageSourceMethod("Shop Page")
          if (recentlyViewedAdapter?.dataList != null) {
            storeRecentlyViewedData(recentlyViewedAdapter?.dataList!!)
          }
        } else {
          if (recentlyViewedPage == 0) {
            ApiOfflineUtility.clearParticularApiOffline("recentlyViewedApi")
            requireView().findViewById<FrameLayout>(R.id.rootRecentlyViewedLayout)?.visibility =
              View.GONE
          }
        }
        // Example: pages 0 and 1 return items, so the counter goes 0, 1, 2. Page 2 returns
        // nothing, so isRecentlyViewedLast becomes true and the counter stays at 2. Unlike value
        // packs, a short page does not end this list.
        if (data.data.isNullOrEmpty()) {
          isRecentlyViewedLast = true
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            ?.findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.setPadding(0, 0, 0, 0)
        } else
          recentlyViewedPage++
      })
    }
  }

  /**
   * Requests the shop collection and keeps only sections titled "mini-banner", using the first
   * one. Its banners replace the adapter's items; when the collection has a name, the first 10
   * banners are cached and the name becomes the section title. A failure or no sections clears the
   * "shopCollectionApi" cache and hides the section, while no matching section only hides it.
   */
  private fun getShopCollection() {
    if(view != null && isAdded) {
      viewModel.getShopCollection().observe(viewLifecycleOwner) { data ->
        if (data.status == ResponseStatus.SUCCESS && data.data?.sections.isNullOrEmpty().not()) {
          val list = data.data?.sections?.filterTo(ArrayList()) {
            it.title == "mini-banner"
          }
          val name = data.data?.name

          if (!list.isNullOrEmpty()) {
            hideLoading()
            requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
              View.VISIBLE
            // banner!! requires the matching section to carry a banner list; a null list throws
            // here.
            sociollaShopByCollectionAdapter?.clearAddAll(list[0].banner!!)

            if (sociollaShopByCollectionAdapter?.dataList != null && name != null) {
              storeShopCollectionData(name, sociollaShopByCollectionAdapter?.dataList!!)
            }
          } else {
            requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
              View.GONE
          }
        } else {
          ApiOfflineUtility.clearParticularApiOffline("shopCollectionApi")
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
            View.GONE
        }
      }
    }
  }

  /**
   * Offline replay of the shop collection from the "shopCollectionApi" cache, parsed twice as in
   * getRecentlyData. The section title is applied only when title_shop holds a value.
   */
  private fun getShopCollectionData() {
    storeShopCollection = ApiOfflineUtility.getApiData("shopCollectionApi")
    if (storeShopCollection!= null && storeShopCollection?.length!! > 0){
      sociollaShopByCollectionAdapter?.clear()
      checkOfflineData = true
      try {
        val data: ArrayList<Banner>
                = Gson().fromJson(storeShopCollection,  object : TypeToken<ArrayList<Banner>>(){}
            .type)
        if (data.isNotEmpty()) {
          sociollaShopByCollectionAdapter?.addAll(
              Gson().fromJson(storeShopCollection,  object : TypeToken<List<Banner>>(){}
                  .type))

          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
              .visibility =
              View.VISIBLE
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
              .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility =
              View.VISIBLE
          title_shop?.let { setDataShopCollection(it) }
        }
      }catch (e: Exception){
      }
    } else {
      if (!checkOfflineData) setStatus()
    }
  }



    /**
     * Binds the two top banner slots from allBannerData.top_banners. Two or more entries fill both
     * slots from the first two, and any further entries are ignored. One entry fills only the
     * first slot and leaves the second slot's visibility as it was; none hides both slots.
     * checkVisibility then shows or hides each filled slot.
     */
    private fun getTopBanner() {

        if (allBannerData != null && !(allBannerData?.top_banners).isNullOrEmpty()) {
            if (allBannerData?.top_banners?.size == 2) {
                (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)
                }
                (requireView().findViewById(R.id.bannerImage2) as TopBannerViewLayout).let {
                    checkVisibility(it, 1)
                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).setData(
                        it
                    )
                }

                allBannerData?.top_banners?.get(1)?.let {

                    (requireView().findViewById(R.id.bannerImage2) as TopBannerViewLayout).setData(
                        it
                    )
                }
             } else if (allBannerData?.top_banners?.size == 1) {
                (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)

                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).setData(
                        it
                    )
                }
            } else if ((allBannerData?.top_banners?.size ?: 0) > 2) {
                 (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)

                }
                (requireView().findViewById(R.id.bannerImage2) as TopBannerViewLayout).let {
                    checkVisibility(it, 1)

                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).setData(
                        it
                    )

                }

                allBannerData?.top_banners?.get(1)?.let {

                    (requireView().findViewById(R.id.bannerImage2) as TopBannerViewLayout).setData(
                        it
                    )
                }
             }
        } else {
             (requireView().findViewById(R.id.bannerImage1) as TopBannerViewLayout).visibility =
                    View.GONE

            (requireView().findViewById(R.id.bannerImage2) as TopBannerViewLayout).visibility =
                    View.GONE
        }
    }

    /**
     * Fetches the current user and mirrors many profile fields into preferences and TempData.
     * Every emission, even a null user, then reads the beauty-profile flag and runs the voucher
     * banner logic. That logic reads isBpComplete, so the flag is read first.
     */
    private fun getUserData() {
        if (view == null) return

        viewModelShopBanner.getUserData().observe(viewLifecycleOwner, Observer {

            it?.let {
                TempData.user = it

                BaseApplication.getPrefHelper()
                    .saveToPreference("USER_ME_DATA", Gson().toJson(it))
                BaseApplication.getPrefHelper()
                    .saveToPreference("march_token", it.total_march_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("oct_token", it.total_october_campaign_tokens)
                BaseApplication.getPrefHelper().saveToPreference("is_new_otp_user", it.is_new_otp_user)
                BaseApplication.getPrefHelper().saveToPreference("is_verified_phone", it.is_verified_phone)
                BaseApplication.getPrefHelper().saveToPreference("is_verified_email", it.is_verified_email)
                BaseApplication.getPrefHelper().saveToPreference("is_subscribed", it.is_mask_subscribed)
                BaseApplication.getPrefHelper().saveToPreference("address", it.addressList?.size)
                BaseApplication.getPrefHelper().saveToPreference("beauty_profile", it.beauty.isNullOrEmpty().not())

                BaseApplication.getPrefHelper().saveToPreference("address", it.addressList?.size)


                // The completed-profile preference is only ever set to true here. A user without
                // that milestone leaves any earlier value in place.
                if(it.milestone?.contains("completed_profile") == true)
                    BaseApplication.getPrefHelper().saveToPreference("profile_profile", true)

                // == false holds only when the coach mark list exists and lacks the notification
                // entry. A null list gives null, which skips the call. The host must be a
                // SocoActivity for the cast.
                if (it.coachmark_visited?.contains("coach_update_notification") == false) {
                    (activity as SocoActivity).setNotificationCoachMarkVisited()
                }

                // A visible gamification view refreshes its token count. Any other state is set to
                // GONE, so this step never makes the view visible.
                if ((requireView().findViewById(R.id.gamification_layout) as GamificationTokenView).visibility == View.VISIBLE)
                    (requireView().findViewById(R.id.gamification_layout) as GamificationTokenView).getTokenCount()
                else
                    (requireView().findViewById(R.id.gamification_layout) as GamificationTokenView).visibility =
                            View.GONE



            }
           // Read after the preference writes above, since hitVouhcherMeApi below depends on this
           // value.
           isBpComplete = BaseApplication.getPrefHelper().isBeautyProfileCompleted()


            hitVouhcherMeApi()
        })
    }

    /**
     * Offline replay of the value-pack section from the "valuePackApi" cache, parsed twice as in
     * getRecentlyData.
     */
    private fun getValueData() {
        storeValuePack = ApiOfflineUtility.getApiData("valuePackApi")
        // This reads as (length ?: 0) > 0, because the elvis operator binds tighter than the
        // comparison.
        if (storeValuePack !=null && storeValuePack?.length ?: 0>0){
            valuePackedAdapter?.clear()
            checkOfflineData = true
            try {
               val x = Gson().fromJson<ArrayList<Product>>(
                    storeValuePack,
                    object : TypeToken<ArrayList<Product?>?>() {}.getType()
                )
               if (x.isNotEmpty()){
                   valuePackedAdapter?.addAll(
                       Gson().fromJson(
                           storeValuePack,
                           object : TypeToken<List<Product?>?>() {}.getType()
                       )
                   )
                   (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout).visibility =
                       View.VISIBLE
                   (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout)
                       .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility =
                       View.VISIBLE
                   setDataProductValuePack()
               }
            } catch (e: Exception) {
            }
        }else{
            if (!checkOfflineData)
                setStatus()
     }
    }

    /**
     * Requests the next value-pack page. The combined list's first 10 items are cached. An empty
     * first page clears the cache and hides the section. It is internal, so code elsewhere in the
     * module may call it; in this class callApiAtBottom, onRefresh and a type-500 WishListEvent
     * call it.
     */
    internal fun getValuePackData() {
        if (view == null) return
        viewModelShopBanner.getValuePackListData(valuePackPage).observe(viewLifecycleOwner) {
            isValuePackLoading = false
            valuePackedAdapter?.hideLoading()

            (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout?)?.findViewById<ErrorView>(
                R.id.error_view
            )?.hideLoading()

            if (!it?.data.isNullOrEmpty()) {
                hideLoading()
                // Page 0 replaces the adapter's items; later pages append to them.
                if (valuePackPage == 0) {
                    valuePackedAdapter?.clear()
                }
                valuePackedAdapter?.addAll(it?.data!!)
                valuePackedAdapter?.setPageSourceMethod("Shop Page")

                if (valuePackedAdapter?.dataList != null){
                    storeValuePackData(valuePackedAdapter?.dataList!!)
                }

            } else if (valuePackPage == 0) {
               ApiOfflineUtility.clearParticularApiOffline("valuePackApi")
                (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout).visibility =
                    View.GONE
            }
            // A page with fewer than 5 items is the last one
            if (it.data.isNullOrEmpty() || (it.data?.size ?: 0) < 5) {
                isValuePackLast = true
                (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout?)?.findViewById<RecyclerView>(
                    R.id.recyclerViewRootContent
                )?.setPadding(0, 0, 0, 0)
            } else {
                // Example: page 0 returns 10 items, so valuePackPage becomes 1. Page 1 returns 3,
                // fewer than 5, so isValuePackLast is set, the list's padding is removed and the
                // counter stays at 1.
                valuePackPage += 1
            }

        }
    }


    /**
     * Shows the app update prompt when the first cached version entry is newer than the installed
     * app. Only the second and third dot-separated parts are compared: a higher second part opens
     * the prompt with the fifth argument true, and an equal second part with a higher third part
     * opens it with false. Any error on the way, such as a version with fewer than three parts or
     * a part that is not a number, is caught and no prompt appears.
     */
    private fun getVersionPopUp() {
        isversionPopUp = false
        // toString turns a missing cache entry into the text "null". Parse failures are swallowed
        // and leave updateData as it was.
        storeUpdateReview = ApiOfflineUtility.getApiData("Updateapi").toString()
        try {
            if (storeUpdateReview?.length!! > 0) {
                val g = Gson()
                updateData = g.fromJson(storeUpdateReview!!, object : TypeToken<ArrayList<AppVersionModel>>() {}.type)
            }
        } catch (e: Exception) {
        }
        // The check passes if any entry lacks mobile_apps_link, but the comparison below always
        // uses the first entry.
        if (!updateData?.filter { it.mobile_apps_link == null }.isNullOrEmpty()) {
            // The version is split on a dot regex and trailing empty parts are dropped, so a
            // string shaped like x.y.z becomes three parts, and a trailing dot adds none.
            val data = updateData?.get(0)?.version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (data?.isNotEmpty() == true) {
                try {
                    val data1 = data[1]
                    val data2 = data[2]
                    val pInfo = context?.packageManager?.getPackageInfo(ctx.getPackageName(), 0)
                    val version = pInfo?.versionName
                    Log.e("version number is pac", version ?: "")
                    val verArray = version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    val data3 = verArray?.get(1)!!
                    val data4 = verArray[2]
                    val currentMinor = data3.toInt()
                    val latestMinor = data1.toInt()
                    if (data3.isNotEmpty() && data1.isNotEmpty()) {
                        // A higher second part always prompts, whatever the third parts are. The
                        // first part is never compared.
                        if (latestMinor > currentMinor) {
                            forceUpdate(
                                updateData!![0].message,
                                updateData!![0].show_button,
                                updateData!![0].button_text,
                                updateData!![0].title,
                                true,
                                updateData!![0].cancel_button_title,
                                updateData!![0].show_cancel_button
                            )
                        } else if (latestMinor == currentMinor) {
                            // With equal second parts, the prompt appears only when the installed
                            // third part is lower, so equal versions show nothing.
                            if (data4.toInt() < data2.toInt()) {
                                forceUpdate(
                                    updateData!![0].message,
                                    updateData!![0].show_button,
                                    updateData!![0].button_text,
                                    updateData!![0].title,
                                    false,
                                    updateData!![0].cancel_button_title,
                                    updateData!![0].show_cancel_button
                                )
                            }
                        }
                    }

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * Reads the first voucher_top_banner entry. When it has a voucher code, setVoucherBanner
     * decides visibility from its image; when the code is missing, the banner layout keeps its
     * previous visibility. Only an absent or empty list hides the layout here.
     */
    private fun getVoucherTopBanner() {
        var isShow = false
        if (allBannerData != null) {
            if (allBannerData?.voucher_top_banner != null && allBannerData?.voucher_top_banner!!.isNotEmpty()) {
                isShow = true
                if (!allBannerData?.voucher_top_banner?.get(0)?.more_info?.voucher_code.isNullOrEmpty()) {
                    setVoucherBanner(allBannerData?.voucher_top_banner!![0])
                }
            }
        }
        if (!isShow)
            requireView().findViewById<FrameLayout>(R.id.bannerLayout).visibility = View.GONE
    }


    /**
     * Fills the flash sale section from a list of sales. For each sale with products, it sets the
     * status label, copies the sale's live, coming-soon and ended state onto its products, appends
     * those products to the adapter, and starts the countdown or hides the timing row. flashId
     * ends as the id of the last sale with products. The whole list then goes to
     * setTimeRecyclerView.
     */
    @SuppressLint("SetTextI18n")
    private fun handleFlashSaleResponse(pojo: ArrayList<FlashSalePojo>)
    {
        for (i in pojo.indices) {
            val products = pojo[i].products
            // Sales without products are skipped entirely, so they change neither the status label
            // nor flashId.
            if (products.isNullOrEmpty()) {
                continue
            }

            var hasStarted = false

            // Live takes precedence: a sale flagged both live and coming soon is treated as live
            // and its coming-soon flag is cleared. A sale that is neither keeps the label an
            // earlier iteration set, with hasStarted false.
            when {

                pojo[i].is_live -> {

                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                        findViewById<TextView>(R.id.sale_status).visibility= View.VISIBLE
                        findViewById<TextView>(R.id.sale_status).text = getString(
                            R.string.now_live
                        )
                        findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                    }
                    pojo[i].is_coming_soon = false
                    hasStarted = true
                }
                pojo[i].is_coming_soon -> {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                        findViewById<TextView>(R.id.sale_status).visibility= View.VISIBLE

                        findViewById<TextView>(R.id.sale_status).text = getString(
                            R.string.next_at
                        )
                        findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                        pojo[i].is_coming_soon = true
                    }

                }

            }

            // hasStarted later picks the countdown target in setDataFlashSale: the end date when
            // true, the start date when false.
            pojo[i].hasStarted = hasStarted
            for (products1 in products) {
                products1.hasStarted = hasStarted
                products1.is_ended = pojo[i].is_ended
                products1.is_live = pojo[i].is_live
                products1.is_coming_soon = pojo[i].is_coming_soon
            }
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).visibility = View.VISIBLE
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<RecyclerView>(R.id.recycler_flash_sale_content).visibility = View.VISIBLE
            // addAll appends, so products from several sales accumulate in the adapter in list
            // order. Callers that need a fresh list clear the adapter first, as onRefresh,
            // getFlashSaleData and the type-500 WishListEvent do.
            pojo[i].products?.let {
                if (!pojo[i].products.isNullOrEmpty())
                    flashSaleAdapter?.addAll(it)
            }

            flashSaleAdapter?.setPageSourceMethod("Shop Page")

            // A sale that has not ended shows the timing row and starts its countdown; an ended
            // one shows the ended text and hides the timing row. Each qualifying sale restarts the
            // countdown, so the last sale that has not ended owns the timer left running.
            if (!pojo[i].is_ended) {
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<LinearLayout>(
                    R.id.lay_timing).visibility = View.VISIBLE

                setDataFlashSale(pojo[i], pojo[i]._id!!)
            } else {

                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<TextView>(
                    R.id.sale_status).apply {
                    visibility = View.VISIBLE
                    text = "FLASH SALE ENDED"

                }
               requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                    .findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE

                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<LinearLayout>(
                    R.id.lay_timing).visibility = View.GONE
            }
            // The !! requires every sale with products to have an id.
            this@SocoShopFragment.flashId = pojo[i]._id!!
            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop).setFlashId(flashId!!)
        }

        // Only the current flash sale keeps its products; the others are listed for their timing only
        val list = ArrayList<FlashSalePojo>()
        // map is used only for its side effects. Every sale is added to list, and all but the one
        // matching flashId lose their products. Example: sales A, B and C with flashId B pass A
        // and C without products and B with them.
        pojo.map {
           if(it._id!= this.flashId)
            {
                it.products= null
                list.add(it)
            }else
               list.add(it)
        }
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .setTimeRecyclerView(list, true)
    }

    /**
     * Shows only the sale named by a FlashSaleEvent. The adapter is cleared first and then filled
     * with that sale's products. The status label follows coming soon, then live, then ended, and
     * any other state is treated as coming soon; hasStarted is true only for live. An ended sale
     * hides the timing row; otherwise its countdown starts.
     */
    private fun handleFlashSaleResponseAll(data: ArrayList<FlashSalePojo>, event: FlashSaleEvent) {

        flashSaleAdapter?.clear()
        for (i in data.indices) {
            val products = data[i].products
            if (products.isNullOrEmpty()) {
                continue
            }
            // Entries that have products but another id are not shown, yet flashId is still set to
            // the event id for them below.
            if (data[i]._id == event._id) {
                val hasStarted: Boolean
                when {

                    data[i].is_coming_soon -> {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                            findViewById<TextView>(R.id.sale_status).text = getString(
                                R.string.next_flash_sale
                            )
                            findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                            data[i].is_coming_soon = true
                        }
                        hasStarted = false

                    }
                    data[i].is_live -> {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                            findViewById<TextView>(R.id.sale_status).text = getString(
                                R.string.now_live_caps
                            )
                            findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                            data[i].is_coming_soon = false
                        }
                        hasStarted = true
                    }
                    data[i].is_ended -> {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                            findViewById<TextView>(R.id.sale_status).text = getString(
                                R.string.flash_sale_ended
                            )
                            findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                            data[i].is_coming_soon = false
                        }
                        hasStarted = false
                    }
                    else -> {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).apply {
                            findViewById<TextView>(R.id.sale_status).text = getString(
                                R.string.next_flash_sale
                            )
                            findViewById<ImageView>(R.id.flash_now_live_img).visibility = View.GONE
                            data[i].is_coming_soon = true
                        }
                        hasStarted = false
                    }

                }
                data[i].hasStarted = hasStarted
                for (products1 in products) {
                    products1.hasStarted = hasStarted
                    products1.is_ended = data[i].is_ended
                    products1.is_live = data[i].is_live
                    products1.is_coming_soon = data[i].is_coming_soon
                }
                data[i].products?.let { flashSaleAdapter?.clearAddAll(it) }

               requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).visibility = View.VISIBLE
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<RecyclerView>(
                    R.id.recycler_flash_sale_content).visibility = View.VISIBLE

                if (!data[i].is_ended) {

                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<TextView>(
                        R.id.sale_status).visibility= View.VISIBLE
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<LinearLayout>(R.id.lay_timing).visibility = View.VISIBLE
                    setDataFlashSale(data[i], event._id!!)
                } else {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<TextView>(
                        R.id.sale_status).visibility= View.VISIBLE

                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).findViewById<LinearLayout>(
                        R.id.lay_timing).visibility = View.GONE
                }
            }

            flashId = event._id
            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop).setFlashId(flashId)
        }
    }



    /**
     * Sets the toolbar's resting state and wires scroll and touch handling. At rest the category
     * and brand row is hidden and the toolbar is transparent. Scrolling down shows the row on a
     * white toolbar with a bottom line, returning to the top restores the resting state, and
     * either scroll direction pops the floating button in. Every scroll change also checks whether
     * the lower sections should load.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun hideFloatingButtonWhenScrollView() {
        //start with the category and brand icons hidden
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.visibility = View.GONE
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.findViewById<ConstraintLayout>(R.id.search_layout)?.background =
            ContextCompat.getDrawable(
                ctx,
                R.drawable.background_f3f3f4_radius_10dp
            )
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
            ?.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                   android.R.color.transparent
                )
            )
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.showBottomLineToolbar(false)
        setStatusColor(R.color.white)
        requireView().findViewById<NestedScrollView>(R.id.nested_scroll_shop)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    if (!isUp) {
                        if(requireView().findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)
                                .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            isUp = true
                        }
                    }
                    //show category and search icon when scrolling down
                    val isCategoryVisible = requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                        ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.visibility
                    // Checking visibility first means only the first downward step after the row
                    // was hidden restyles the toolbar, not every step.
                    if (isCategoryVisible == View.GONE) {
                        // The zero-duration animation sets alpha to 1 at once, and its start
                        // listener makes the row visible.
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.animate()
                            ?.alpha(1f)
                            ?.setDuration(0)
                            ?.setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                        ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.visibility = View.VISIBLE
                                }
                            })
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<ConstraintLayout>(R.id.search_layout)?.background =
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.background_f3f3f4_radius_10dp
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
                            ?.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.white
                                )
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.showBottomLineToolbar(true)
                        setStatusColor(R.color.white)
                    }
                }

                // Scrolling up pops the button in as well. Only the delayed touch-up callback
                // hides it again.
                if (scrollY < oldScrollY) {
                    if (!isUp) {
                        if(requireView().findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)
                                .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            isUp = true
                        }
                    }

                }

                // At the very top the row fades out at once and is set to GONE when the animation
                // ends, and the toolbar returns to transparent without a bottom line.
                if ( scrollY== 0) {
                    val isCategoryVisible = requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                        ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.visibility
                    if (isCategoryVisible == View.VISIBLE) {
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.animate()
                            ?.alpha(0f)
                            ?.setDuration(0)
                            ?.setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                        ?.findViewById<LinearLayout>(R.id.category_brand_layout)?.visibility = View.GONE
                                }
                            })
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<ConstraintLayout>(R.id.search_layout)?.background =
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.background_f3f3f4_radius_10dp
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
                            ?.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    android.R.color.transparent
                                )
                            )
                        setStatusColor(R.color.white)
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.showBottomLineToolbar(false)
                    }
                }
                // Runs on every scroll change, whatever the direction.
                hitApiWhenScrollToBottom(view, scrollY)
            })


        // pop out after 3 sec
        requireView().findViewById<NestedScrollView>(R.id.nested_scroll_shop)?.setOnTouchListener { v, event ->
            when (event.action) {
                // Each release or cancel posts a new delayed callback on its own main-looper
                // Handler, so several may be pending. The first to run pops the button out and
                // clears isUp. Later ones find isUp false and do nothing, unless scrolling popped
                // the button in again in the meantime.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable {
                        if (isUp) {
                            if(view?.findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                                isUp = false
                                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop)
                                    .popOut(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            }
                        }
                    }, 3000)
                }
            }
            // Returning false leaves the touch to the scroll view, so scrolling itself is
            // unaffected.
            return@setOnTouchListener false
        }
    }



    /**
     * Hides the full-screen loader and stops the pull-to-refresh spinner. Many section loaders
     * call it as soon as their own data arrives, so the first section to load ends the loading
     * state.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.error_view_shop)?.hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing == true) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing = false
        }

    }



    /**
     * Loads the lower sections when the viewport is within 2000 px of the content bottom, with the
     * scroll view's last child taken as the content. diff is that child's bottom minus the
     * viewport height and the scroll position. Example: bottom 6000, height 1800 and scrollY 2500
     * give 1700, which triggers; scrollY 2000 gives 2200, which does not.
     */
    private fun hitApiWhenScrollToBottom(v: NestedScrollView, scrollY: Int) {
        val view = v.getChildAt(v.childCount - 1) as View
        val diff = view.bottom - (v.height + scrollY)
        if (diff < 2000) {
            callApiAtBottom()
        }
    }

    /**
     * Fetches first-purchase voucher data. A success with an id shows the voucher view bound to
     * it, stores it on TempData and, when the beauty profile is incomplete, starts the message
     * toggle. Any other result shows only the beauty-profile message when the profile is
     * incomplete, and hides the view when it is complete.
     */
    private fun hitVoucherUserMeApi() {
        if (isAdded && view != null) {
            viewModelShopBanner.getFirstUser()
                .observe(viewLifecycleOwner) { resource->
                    if(resource != null && resource.status == ResponseStatus.SUCCESS && !resource.data?._id.isNullOrEmpty()){
                        requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.VISIBLE
                        firstPurchasePojo = resource.data
                        TempData.firstPurchasePojo = firstPurchasePojo
                        firstPurchasePojo?.let { requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.setData(it) }
                        if (!isBpComplete)
                            startToggleMsg()

                    } else {
                        if (!isBpComplete) {
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.VISIBLE
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.showBPData(true)
                        } else
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * Applies the banner configuration to every section that takes its data from banners.
     * loadBannerData must come first, because each later step reads allBannerData. The mask banner
     * is hidden instead of loaded when isCountryVN is true, and the pop-up banner is built only
     * while the isCoachMark preference is set. A BANNER_DATA_LOADED message also calls this.
     */
    private fun initBanners() {
        loadBannerData()
        getBannerList()
        getHomeExclusive()
        getAnnouncementList()
        getDailyDealsListData()
        getBrandLaunchListData()
        getFlashSaleBannerData()
        getMiddleBannerImage()
        getFloatingIconBanner()
        getFloatingHorizontalIconBanner()
        getVoucherTopBanner()
        getFlexibleBannerListData()
        getTopBanner()
        if (!BaseApplication.prefHelper.isCountryVN) {
            getMasKBannerData()
        } else {
            requireView().findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).visibility = View.GONE
        }
        if(BaseApplication.prefHelper.isCoachMark){
            loadPopupBannerData()
        }
    }

    private fun hitVouhcherMeApi(){
        //handle free shipping banner
        if (BaseApplication.prefHelper.isLoggedIn) {
            // Any pending toggle is removed first, so a repeated user fetch does not start a
            // second toggle chain. Users who are not logged in have the voucher view hidden.
            closeToggleMsg()
            hitVoucherUserMeApi()
        } else {
            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.GONE
        }
    }


    /**
     * Sets up the toolbar, the retry action and every horizontal list with its adapter, layout
     * manager and spacing, then wires the shortcut buttons. It runs in onViewCreated, before
     * onActivityCreated creates the view models and starts the first fetch, so the adapters exist
     * when data arrives. The second GenericSocoShopAdapter argument is a view type, and some of
     * these numbers are matched again in the WishListEvent subscriber.
     */
    private fun initViews() {

        //toolbar
        requireView().findViewById<ToolbarSoco>(R.id.toolbar).bindButtonsShop(
            requireView().findViewById<LinearLayout>(R.id.explore_category_btn),
            requireView().findViewById<LinearLayout>(R.id.explore_brand_btn))


        //toolbar
        requireView().findViewById<ToolbarSoco>(R.id.toolbar).bindButtonsShop(
            requireView().findViewById<LinearLayout>(R.id.explore_categoryLinearLayout),
            requireView().findViewById<LinearLayout>(R.id.explore_brandLinearLayout))

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .findViewById<TextView>(R.id.explore_category_tv).text =ctx.resources.getString(R.string.shop_by)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .findViewById<TextView>(R.id.explore_brand_tv).text = ctx.resources.getString(R.string.shop_by)

        // The category and brand row starts hidden; the scroll listener shows it later.
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .setCategoryBrandVisibility(View.GONE)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .setProfileBarCodeVisibility(View.VISIBLE)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                .setFavIconVisibility(View.VISIBLE)

        // Retry on the page error view runs the full refresh.
        requireView().findViewById<ErrorView>(R.id.error_view_shop).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                onRefresh()
            }
        })

        //set banner 1
        val displayMetrices = DisplayMetrics()
        (ctx as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrices)
        val padding = ctx.resources.getDimensionPixelSize(R.dimen.size_8dp)
        val padding16 = ctx.resources.getDimensionPixelSize(R.dimen.size_16dp)
        // The main banner is as wide as the screen, with its height set to two thirds of the width
        // using integer steps. Example: 1080 px wide gives 1080 / 3 * 2 = 720 px tall, and 1000 px
        // gives 333 * 2 = 666 px, because the division truncates first.
        val lp = LinearLayout.LayoutParams(
            displayMetrices.widthPixels,
            displayMetrices.widthPixels / 3 * 2
        )
        requireView().findViewById<BannerView>(R.id.banner_customLayout).layoutParams = lp
        requireView().findViewById<BannerView>(R.id.banner_customLayout)
                .setPadding(padding16,padding,padding16,padding)

        requireView().findViewById<BannerView>(R.id.banner_customLayout)
                .setBannerRadius(ctx.resources.getDimension(R.dimen.size_4dp))

        //flash sale
        flashSaleAdapter = GenericSocoShopAdapter(homeFlashSalePojo, 107)
        // Flash sale items use view type 107 in a horizontal list with 8dp item spacing.
        val dealsFlashManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            ?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.layoutManager = dealsFlashManager
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            ?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.adapter = flashSaleAdapter
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.addItemDecoration(
            RecyclerViewMargin(ctx.resources.getDimensionPixelSize(R.dimen.size_8dp))
        )

        //flexible banner
        flexibleBannerAdapter = GenericSocoShopAdapter(
            flexibleBannerPojo,
            144
        )
        // Flexible banners use view type 144. Padding of 8dp at the start and 16dp at the end,
        // with clipToPadding off, lets items scroll through the padded area.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
            ?.findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.layoutManager =
            WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
            ?.findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.adapter =
            flexibleBannerAdapter
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RecyclerView>(R.id.recyclerViewRootContent)
                .setPadding(resources.getDimensionPixelSize(R.dimen.size_8dp),0,resources.getDimensionPixelSize(R.dimen.size_16dp),0)
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RecyclerView>(R.id.recyclerViewRootContent).clipToPadding = false

        //daily deals
        dailyDealsAdapter = GenericSocoShopAdapter(exclusiveDailyPojo, 122)
        // Daily deals use view type 122.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals)?.findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.layoutManager =
            WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals)
            ?.findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.adapter =
            dailyDealsAdapter

        //recently viewed
        recentlyViewedAdapter =
            GenericSocoShopAdapter(recentlyReviwedNewPojos, 179)
        // Recently viewed uses view type 179. This same manager is handed to
        // RecentlyViewedPagination together with this fragment.
        val recentlyViewedManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager =
            recentlyViewedManager
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent).adapter =
            recentlyViewedAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent)?.addOnScrollListener(
            RecentlyViewedPagination(recentlyViewedManager, this)
        )


        //value packed
        valuePackedAdapter =
            GenericSocoShopAdapter(valuePackNewPojos, 199)
        // Same pattern as recently viewed: this manager instance is shared with the
        // ValuePackPagination below.
        val valuePackedManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager =
            valuePackedManager
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent).adapter =
            valuePackedAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recyclerViewRootContent).addOnScrollListener(
            ValuePackPagination(valuePackedManager, this)
        )


        //Exclusive
        sociollaExclusiveAdapter = GenericSocoShopAdapter(exclusivePojos,104)
        // Exclusive items use view type 104, with 12dp item spacing and 4dp side padding.
        val manageExclusive = WrapContentLinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager = manageExclusive
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recyclerViewRootContent).adapter = sociollaExclusiveAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recyclerViewRootContent).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recyclerViewRootContent).setPadding(Utils.dp2px(4f),0,Utils.dp2px(4f),0)


        //shop by collection
        sociollaShopByCollectionAdapter = GenericSocoShopAdapter(shopByCollectionPojos,141)
        // Shop-by-collection banners use view type 141, spaced and padded like the exclusive list.
        val manageShopByCollection = WrapContentLinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager = manageShopByCollection
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recyclerViewRootContent).adapter = sociollaShopByCollectionAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recyclerViewRootContent).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recyclerViewRootContent).setPadding(Utils.dp2px(4f),0,Utils.dp2px(4f),0)


        // Each shortcut has an icon and a label with separate listeners that log the same message,
        // so tapping either one is recorded the same way; new arrivals and best seller also open
        // their pages.
        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.new_arrivals_iv).setOnClickListener {
            Utils.psLog("click new arrivals")
            openNewArrival()
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.new_arrivals_tv).setOnClickListener {
            Utils.psLog("click new arrivals")
            openNewArrival()
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.best_seller_iv).setOnClickListener {
            Utils.psLog("click market place")
            openBestSeller()
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.best_seller_tv).setOnClickListener {
            Utils.psLog("click market place")
            openBestSeller()
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.promotions_iv).setOnClickListener {
            Utils.psLog("click promotions")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.promotions_tv).setOnClickListener {
            Utils.psLog("click promotions")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.e_gift_card_iv).setOnClickListener {
            Utils.psLog("click e card")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.e_gift_card_tv).setOnClickListener {
            Utils.psLog("click e card")
        }
    }


    /**
     * Sets the daily deals header from daily_deals_title. When the first title entry has images,
     * the header shows an image: the first "image_mobile" image is loaded if there is one, and the
     * text title is hidden. Without images, or with no title entry at all, the text title shows
     * the daily deals string. The see-all link is hidden in every case.
     */
    private fun setDataDailyDeals(dailyTitlePojo: List<ExclusiveDailyPojo>?) {
        // A null list is handled the same way as an empty one.
        if (!dailyTitlePojo.isNullOrEmpty()) {
            val linearRoot: LinearLayout = requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById(R.id.linear_root_product)
            // Applies an 8dp bottom margin to the section's product row.
            setMarginBottom12(linearRoot)


            if (dailyTitlePojo[0].images?.isNotEmpty() == true) {
                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.VISIBLE


                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.img_daily_deals_title.visibility =
                    View.VISIBLE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.txt_title.visibility = View.GONE

                // run { this } returns the filtered list unchanged.
                val imageUrl = dailyTitlePojo[0].images
                    ?.filter {
                        return@filter it.type == "image_mobile"
                    }?.run {
                        this
                    }

                // With images but none of type "image_mobile", the image view is shown but nothing
                // new is loaded into it.
                if (imageUrl?.isNotEmpty() == true) {
                    ImageUtils.setImageByUrlAndCache(
                        ctx,
                        requireView().findViewById<RootShopCustomLayout>(
                            R.id.rootShopCustomLayoutDailyDeals
                        ).findViewById<RevampTitleContent>(
                            R.id.titleContent
                        ).viewHolder.img_daily_deals_title,
                        imageUrl[0].url
                    )
                }

            } else {
                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.GONE


                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.img_daily_deals_title.visibility = View.GONE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.txt_title.visibility = View.VISIBLE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.titleContent
                ).viewHolder.txt_title.text = ctx.getString(R.string.daily_deals)
            }

        } else {
            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.titleContent
            ).viewHolder.img_daily_deals_title_cardView.visibility =
                View.GONE


            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.titleContent
            ).viewHolder.img_daily_deals_title.visibility = View.GONE

            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.titleContent
            ).viewHolder.txt_title.visibility = View.VISIBLE

            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.titleContent
            ).viewHolder.txt_title.text = ctx.getString(R.string.daily_deals)
        }

        requireView().findViewById<RootShopCustomLayout>(
            R.id.rootShopCustomLayoutDailyDeals
        ).findViewById<RevampTitleContent>(
            R.id.titleContent
        ).viewHolder.txt_see_all.visibility = View.GONE
    }
    /**
     * allBannerData is assigned only here, so it keeps the same snapshot until initBanners runs
     * again.
     */
    private fun loadBannerData() {
        allBannerData = BaseApplication.prefHelper.bannerData
    }

    /**
     * Builds the pop-up from the first popup_banner entry, or passes null when there is none, in
     * which case bannerWork does nothing.
     */
    private fun loadPopupBannerData() {
        if (BaseApplication.prefHelper.isCoachMark)
            bannerWork(
                if ((allBannerData?.popup_banner?.isNotEmpty()) == true) {
                    allBannerData?.popup_banner?.get(0)
                } else {
                    null
                }
            )
    }

    /**
     * Binds only the first brand launch entry.
     */
    private fun setDataBrandLaunch(shopPromotion: ArrayList<ShopPromotion>) {
        if (shopPromotion.isNotEmpty()) {
            (requireView().findViewById<BrandLaunchCustomLayout>(
                R.id.rootShopCustomLayoutBrandLaunch
            ))?.setData(shopPromotion[0])
        }
    }
    private val NEW_ARRIVAL = "newarrival"


    /**
     * The campaign is checked only when isCountryID is true; otherwise NewArrivalActivity opens
     * directly.
     */
    private fun openNewArrival() {
        if (BaseApplication.prefHelper.isCountryID()) {
            getNewArrivalCampaignData()
        } else {
            getNewArrivalData()
        }
    }

    @Deprecated("not in use")
    private fun redirectStore() {
        val uri = Uri.parse("market://details?id=com.belvarel.soco")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(goToMarket)
    }

    /**
     * Creates the location helper once, in onCreate. A location fix stores the first location's
     * coordinates in the companion and, unless isCountryVN is true, fetches the nearest store for
     * the banner. An empty result clears the coordinates, and a failure hides the store banner.
     * startAirLocation starts the helper later, and this fragment forwards activity and permission
     * results to it.
     */
    private fun initializeAirLocation() {
        airLocation = AirLocation(requireActivity(), object : AirLocation.Callback {
            override fun onSuccess(locations: ArrayList<Location>) {
                if (locations.size > 0) {
                    latitude = locations[0].latitude.toString()
                    longitude = locations[0].longitude.toString()
                    if (!BaseApplication.prefHelper.isCountryVN())
                        getStoreLocationForBanner()
                } else {
                    latitude = null
                    longitude = null
                }
            }

            // The failure reason is not inspected; every failure hides the banner.
            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
                (requireView().findViewById(R.id.store_page_ll) as StorePageBanner?)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * Each read of this property clears the flash sale list and then calls onRefresh.
     */
    val flashSaleTimerFinish: Unit
        get() {
            resetAdapter()
            refreshAppData()
        }

    /**
     * Shared route to onRefresh for flashSaleTimerFinish and onAppRefreshEvent.
     */
    private fun refreshAppData() {
        onRefresh()
    }

    /**
     * Clears only the flash sale adapter.
     */
    private fun resetAdapter() = flashSaleAdapter?.clear()
    /**
     * Opens the best seller screen. When isCountryID is true, the "best-seller" campaign is
     * checked first: an active Android campaign with sections opens BestSellerMainActivity, and
     * any other answer opens BestSellerActivity. Otherwise BestSellerActivity opens directly.
     */
    private fun openBestSeller() {
        if (BaseApplication.prefHelper.isCountryID()) {
            viewNewArrivalModel?.checkBestSellerActive(BESTSELLER)?.observe(viewLifecycleOwner, Observer {
                if (it?.data is CampaignData && it.data?.is_active?.android == true) {
                   val campaignData = it.data as CampaignData
                   val sections = campaignData.sections
                    if (sections != null && sections.isNotEmpty()) {
                        val intent = Intent(
                            ctx,
                            BestSellerMainActivity::class.java
                        )
                        ctx.startActivity(intent)
                    } else {
                        val intent = Intent(
                            ctx,
                            BestSellerActivity::class.java
                        )
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        ctx,
                        BestSellerActivity::class.java
                    )
                    startActivity(intent)
                }
            })
        } else {
            startActivity(Intent(ctx, BestSellerActivity::class.java))
        }
    }


    /**
     * Sets the exclusive section header. If the first entry of the exclusive title list has
     * images, its first "mobile_web" image replaces the text title, or the exclusive string is
     * used when no image has that type, and the method returns. Otherwise the text title is set
     * when there are items, and the see-all link is hidden when there are none.
     */
    private fun setDataExclusive(exclusivePojo: ArrayList<ExclusiveDailyPojo>) {
        if (allBannerData?.sociolla_exclusive_title.isNullOrEmpty().not()) {
            if ((allBannerData?.sociolla_exclusive_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.sociolla_exclusive_title?.get(0)
                if (pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web" }
                    if (list.isNullOrEmpty().not()) {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .viewHolder.txt_title.text = ctx.getString(R.string.sociolla_exclusive)
                    }
                    return
                }
            }
        }

        if (exclusivePojo.isNotEmpty()) {
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                .findViewById<RevampTitleContent>(R.id.titleContent)
                .viewHolder.txt_title.text = ctx.getString(R.string.sociolla_exclusive)
        } else {
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                .findViewById<RevampTitleContent>(R.id.titleContent)
                .viewHolder.txt_see_all.visibility = View.GONE
        }
    }

    /**
     * Parses the sale's UTC timestamps and starts the countdown. Both dates must parse and the
     * sale must have products; products!! requires a non-null list. The dates are then formatted
     * and parsed again in the device time zone, and counterStart receives those parsed instants. A
     * ParseException is printed and no countdown starts.
     */
    private fun setDataFlashSale(pojo: FlashSalePojo, id: String) {
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        // The pattern quotes 'Z' as a literal, so SimpleDateFormat does not read it as a zone; the
        // zone is set to UTC explicitly so the text is read as UTC.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val dateStart = pojo.start_date?.let { dateFormatter.parse(it) }
            val dateEnd = pojo.end_date?.let { dateFormatter.parse(it) }

            if (dateStart != null && dateEnd != null && pojo.products!!.isNotEmpty()) {
                dateFormatter.timeZone = TimeZone.getDefault()
                val formatStart = dateFormatter.format(dateStart)
                val formatEnd = dateFormatter.format(dateEnd)
                val parseStart = dateFormatter.parse(formatStart)
                val parseEnd = dateFormatter.parse(formatEnd)

                if(parseStart != null && parseEnd != null) {
                    counterStart(parseStart, parseEnd, pojo.hasStarted)
                }
            }
        } catch (e : ParseException)  {
            e.printStackTrace()
        }
    }

    /**
     * Binds only the first mask banner entry; view!! requires the view to exist.
     */
    private fun setDataMask(brandLaunchPojos: ArrayList<ShopPromotion>) {
        if (brandLaunchPojos.isNotEmpty()) {
            view!!.findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).setData(brandLaunchPojos[0])
        }
    }

    /**
     * Sets the recently viewed header and gives its product row an 8dp top margin. The first
     * recently_viewed_title entry's first "mobile_web" image replaces the text title. An entry
     * with images but none of that type, or no title entry at all, falls back to the recently
     * viewed string.
     */
    private fun setDataProductRecentlyViewed() {
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        if(allBannerData?.recently_viewed_title.isNullOrEmpty().not()) {
            if ((allBannerData?.recently_viewed_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.recently_viewed_title?.get(0)
                if(pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web"}
                    if (list.isNullOrEmpty().not()) {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .viewHolder.txt_title.text = resources.getString(R.string.recently_viewed)
                    }

                    return
                }
            }
        }
        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            .findViewById<RevampTitleContent>(R.id.titleContent)
            .viewHolder.txt_title.text = resources.getString(R.string.recently_viewed)
    }

    /**
     * Sets the value-pack header. A "mobile_web" title image from value_pack_title wins.
     * Otherwise, when isCountryVN is true, the title is fetched from the server and shown in lower
     * case; other countries use the value pack string directly.
     */
    private fun setDataProductValuePack() {
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        if(allBannerData?.value_pack_title.isNullOrEmpty().not()) {
            if ((allBannerData?.value_pack_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.value_pack_title?.get(0)
                if(pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web"}
                    if (list.isNullOrEmpty().not()) {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                            .findViewById<RevampTitleContent>(R.id.titleContent)
                            .viewHolder.txt_title.text = resources.getString(R.string.value_pack)
                    }

                    return
                }
            }
        }

        if (BaseApplication.prefHelper.isCountryVN()) {
            viewModelShopBanner.shopValuePackTitle().observe(viewLifecycleOwner) { resources ->
                val title = resources?.let { resource ->
                    if (ResponseStatus.SUCCESS == resource.status) {
                        val data = resource.data
                        if (!data.isNullOrEmpty()) {
                            data[0].title
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } ?: ""

                // The elvis chain above turns a missing result, a failure or an empty list into an
                // empty title, and a null or empty title falls back to the value pack string.
                if (title.isNullOrEmpty()) {
                    val valuePack = ctx.resources.getString(R.string.value_pack)

                    view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                        .findViewById<RevampTitleContent>(R.id.titleContent)
                        .viewHolder.txt_title.text = valuePack
                } else {
                    view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                        .findViewById<RevampTitleContent>(R.id.titleContent)
                        .viewHolder.txt_title.text = title.lowercase()
                }
            }
        } else {
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                .findViewById<RevampTitleContent>(R.id.titleContent)
                .viewHolder.txt_title.text = ctx.resources.getString(R.string.value_pack)
        }
    }

    /**
     * Shows the collection name in lower case as the section title and gives the product row an
     * 8dp top margin. The parameter shadows the title_shop field.
     */
    private fun setDataShopCollection(title_shop: String) {
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
            .findViewById<RevampTitleContent>(R.id.titleContent)
            .viewHolder.txt_title.text = title_shop.lowercase()
    }


    /**
     * Sets the flash sale background and title from the first theme entry. Online, the first image
     * of type "banner_link_apps" is loaded as the background, and each image before it resets the
     * background to the default; offline, or without images, the default is used. A
     * "banner_link_apps_title" image with a URL replaces the text title with an image when online;
     * every other case shows the text title.
     */
    @SuppressLint("RestrictedApi")
    private fun setFlashSaleBackground(promotion: List<ShopPromotion>) {
        if (promotion.isNotEmpty()) {
           var check_images =promotion.isNotEmpty()
            if(check_images){
                if (promotion[0].images != null && promotion[0].images!!.isNotEmpty()) {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        // Example: images [title, banner_link_apps] first set the default
                        // background, then load the second image and stop. A matching image with
                        // an empty URL stops the loop without loading anything.
                        for (i in promotion[0].images!!.indices) {
                            if (promotion[0].images!![i].type.equals("banner_link_apps")) {
                                if (promotion[0].images!![i].url != null && promotion[0].images!![i].url!!.isNotEmpty()) {
                                    bitmapFromUrl(promotion[0].images!![i].url!!)
                                }
                                break

                            } else {
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                    .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                            }
                        }
                    } else {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                            .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                    }
                } else {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                        .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                }
            }else{
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                    .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
            }



//set Text Banner View
            if (promotion.isNotEmpty()) {
                if (promotion[0].images != null && promotion[0].images!!.isNotEmpty()) {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        val bannerTitleImage= promotion[0].images?.filter {
                            it.type == "banner_link_apps_title"
                        }

                        if (!bannerTitleImage.isNullOrEmpty()) {
                            if (bannerTitleImage[0].url != null) {
                                Log.e("Andorid:","check 1")
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(true)
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(false)
                                ImageUtils.showImageWithCacheCustomPlaceHolder(
                                    ctx,
                                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).viewHolder.tvFalshSales,
                                    bannerTitleImage[0].url!!,R.drawable.ic_falsh_sale_icon
                                )

                            } else {
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                                Log.e("Andorid:","check 2")
                            }
                        } else {
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                            Log.e("Andorid:","check 2")
                        }
                    } else {
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                        Log.e("Andorid:","check 4")
                    }

                } else {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                    Log.e("Andorid:","check 4")
                }
            }else{
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                Log.e("Andorid:","check 4")
            }

        } else {
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
            Log.e("Andorid:","check 5")
        }
    }

    /**
     * Despite the name, the bottom margin is 8dp. The row gets new FrameLayout params, full width
     * with wrapped height, replacing its earlier params.
     */
    private fun setMarginBottom12(nav: LinearLayout) {
        val frameLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParam.setMargins(0, 0, 0, Utils.dp2px(8f))

        nav.layoutParams = frameLayoutParam
    }

    /**
     * Same as setMarginBottom12, but the 8dp margin goes on top.
     */
    private fun setMarginTop12(nav: LinearLayout) {
        val frameLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParam.setMargins(0, Utils.dp2px(8f), 0, 0)

        nav.layoutParams = frameLayoutParam
    }


    /**
     * Shows the general error message on the page error view and stops the pull-to-refresh
     * spinner. The offline loaders fall back to it when their cache is empty and no other cache
     * had data.
     */
    private fun setStatus() {

        requireView().findViewById<ErrorView>(R.id.error_view_shop).setErrorMessage(ctx.getString(R.string.error_general))

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing == true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing =
                false
    }

    /**
     * statusBarColor exists only from API 21, hence the version check.
     */
    private fun setStatusColor(res: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = ContextCompat.getColor(ctx, res)
        }
    }

    /**
     * Spreads a remaining time over six digit views, two each for hours, minutes and seconds,
     * under a label reading ends in when the sale has started and starting in otherwise. Example:
     * 3,725,000 ms gives 62 minutes and 1 hour, so 2 remaining minutes and 3725 - 3720 = 5
     * seconds, shown as 0 1, 0 2, 0 5. It returns without change if the sale layout is missing.
     */
    fun setTimerText(millisUntilFinished: Long, hasStarted: Boolean) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val remainingMinutes = minutes - TimeUnit.HOURS.toMinutes(hours)
        // Seconds are counted past all whole minutes, so they stay below 60.
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)

        // "%02d" pads to at least two digits. For hours, the last digit goes in the second view
        // and all earlier digits in the first.
        val formattedHours = String.format("%02d", hours)
        val formattedMinutes = String.format("%02d", remainingMinutes)
        val formattedSeconds = String.format("%02d", remainingSeconds)

        if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout) != null) {
            val endTitle = if (hasStarted) getString(R.string.ends_in) else getString(R.string.starting_in)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextView>(R.id.tv_sale_timers).text = endTitle

            // Example: 125 hours formats as "125", which puts "12" in this view and "5" in the
            // second hour view.
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>( R.id.timein_hour).text = formattedHours.substring(0, formattedHours.length - 1)

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timein_hour2).text = formattedHours.last().toString()

            // For a non-negative time, minutes and seconds are below 60, so "%02d" yields exactly
            // two characters to split.
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timein_min).text = formattedMinutes.toCharArray()[0].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timein_min2).text = formattedMinutes.toCharArray()[1].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timein_second).text = formattedSeconds.toCharArray()[0].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timein_second2).text = formattedSeconds.toCharArray()[1].toString()
        }
    }


/**
 * Sets the flexible banner header from title_flexible_banner. If the first entry has images, its
 * first "mobile_web" image is loaded and the text title hidden. Failing that, a non-empty entry
 * title is shown as text, and otherwise the whole header is hidden. A null allBannerData, or an
 * absent or empty title list, changes nothing.
 */
@SuppressLint("SuspiciousIndentation")
private fun setTitleFlexiBleBanner(){

    if (allBannerData != null) {
        if (allBannerData?.title_flexible_banner != null && allBannerData?.title_flexible_banner!!.isNotEmpty()) {
            // The list is cast to ArrayList, so any other List implementation fails here.
            val exclusiveDailyDealImages =
                allBannerData?.title_flexible_banner as ArrayList<ExclusiveDailyPojo>
            if (exclusiveDailyDealImages.isNotEmpty()) {
                if (exclusiveDailyDealImages.size > 0) {
                    if (exclusiveDailyDealImages[0].images != null && exclusiveDailyDealImages[0].images!!.isNotEmpty()) {

                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                            View.VISIBLE
                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                            View.VISIBLE
                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                            View.GONE
                        val privewImages = exclusiveDailyDealImages[0].images?.filter {
                            it.type == "mobile_web"
                        }
                        if (!privewImages.isNullOrEmpty()) {
                            ImageUtils.setImageByUrlAndCache(
                                ctx,
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title,
                                privewImages[0].url
                            )

                        }

                    } else {
                        if (exclusiveDailyDealImages.size > 0) {
                            if (exclusiveDailyDealImages[0].title != null && exclusiveDailyDealImages[0].title!!.isNotEmpty()) {
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>( R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                                    View.VISIBLE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>( R.id.titleContent).viewHolder.txt_title.text =
                                    exclusiveDailyDealImages[0].title

                            } else {

                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                                    View.GONE

                            }
                        } else {

                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                                View.GONE
                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                                View.GONE
                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                                View.GONE

                        }
                    }
                } else {

                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                        View.GONE
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                        View.GONE
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                        View.GONE

                }
            } else {

                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.GONE
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.img_daily_deals_title.visibility =
                    View.GONE
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility =
                    View.GONE

            }
        }
    }
    }


    /**
     * Binds the voucher top banner. The first "mobile_app" image with a URL is loaded and the
     * banner shown; without such an image the banner is hidden. The close icon reports the banner
     * as dismissed to the server, and tapping the image opens a terms dialog with a copy-code
     * button.
     */
    @SuppressLint("SetTextI18n")
    private fun setVoucherBanner(data: ShopPromotion) {

        var img_url = ""
        data.images?.firstOrNull {
            it.type == "mobile_app" && !it.url.isNullOrEmpty()
        }.also { item ->
            img_url = item?.url ?: ""
        }

        if (img_url.isNotEmpty()) {
            ImageUtils.showImageWithCustomPlaceHolder(
                ctx,
                requireView().findViewById<AppCompatImageView>(R.id.img_voucher),
                img_url,
                R.drawable.banner_placeholder
            )
            requireView().findViewById<FrameLayout>(R.id.bannerLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.bannerLayout).visibility = View.GONE
        }
        // The close icon hides nothing by itself: updateFirstPurchaseVoucher hides the banner only
        // after the server reports success, and shows it again on failure.
        requireView().findViewById<ImageView>(R.id.img_cross).setOnClickListener {
            updateFirstPurchaseVoucher()
        }
        requireView().findViewById<AppCompatImageView>(R.id.img_voucher).setOnClickListener {
            val dialogBuilder =
                AlertDialog.Builder(ctx, R.style.MyCustomThemeForTermsAndCondition)

            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dialog_first_purchase_terms_condtion, null)

            val ciImageView: ImageView = dialogView.findViewById(R.id.imageClose)
            val button: Button = dialogView.findViewById(R.id.buttonCopy)
            val textHeader: TextView = dialogView.findViewById(R.id.textHeader)
            val textCode: TextView = dialogView.findViewById(R.id.textCode)
            val textTermsConditions: WebView = dialogView.findViewById(R.id.textTermsConditions)

            dialogBuilder.setView(dialogView)
            // With cancelable off, neither the back button nor a tap outside closes the dialog;
            // only the close icon and the copy button do.
            dialogBuilder.setCancelable(false)
            textHeader.text = data.more_info?.tnc_title
            textCode.text = "KODE : " + data.more_info?.voucher_code
            // The terms are HTML rendered with no base URL; tnc!! requires the voucher to carry
            // terms text.
            textTermsConditions.loadDataWithBaseURL(
                null,
                data.more_info?.tnc!!,
                "text/html",
                "utf-8",
                null
            )
            textTermsConditions.setBackgroundColor(Color.parseColor("#fff5f5"))
            val alertDialog: AlertDialog = dialogBuilder.create()
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            alertDialog.show()
            ciImageView.setOnClickListener {
                alertDialog.dismiss()
            }
            button.setOnClickListener {

                // Copies the voucher code as plain text labelled "voucher", confirms with a
                // snackbar and closes the dialog.
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("voucher", data.more_info?.voucher_code)
                clipboard.setPrimaryClip(clip)
                SnackBarUtils.onCopied(
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_ll),
                    getString(R.string.voucher_code_copied)
                )
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Shows the page loader only when the pull-to-refresh spinner is not already running, so a
     * pull does not show two indicators.
     */
    private fun showLoading() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop) != null && !requireView().findViewById<SwipeRefreshLayout>(
                R.id.swipeLayoutShop
            ).isRefreshing
        ) {
            requireView().findViewById<ErrorView>(R.id.error_view_shop)?.showLoading()
        }
    }

    /**
     * Shows the prepared dialog once, and only while the fragment is added, visible and has its
     * menu visible. If those checks fail, onHiddenChanged tries again when the fragment is shown.
     */
    @SuppressLint("RestrictedApi")
    private fun showPopUpBanner() {
        if (!isPopUpBannerShown && isVisible && isAdded && isMenuVisible) {
            settingsDialog?.let {
                it.show()
                isPopUpBannerShown = true
            }
        }
    }


    /**
     * Shows an inline confirmation: the text, then the brand name in bold quotes after
     * Utils.getFirstCharacterInCap, with the markup parsed by HtmlCompat in legacy mode.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(text: String?, brandName: String?) {
        requireView().findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<TextViewBrandon>(R.id.error_text_message).text =
            HtmlCompat.fromHtml(
                "$text <b>“${
                    Utils.getFirstCharacterInCap(brandName)
                }”</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Hide the message again after two seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // The view?. lookup means a view destroyed within the two seconds causes no exception.
            view?.findViewById<View>(R.id.include_error_display)?.visibility = View.GONE
        }, 2000)
    }

    /**
     * Starts the location helper only when the store banner reports permission and location on;
     * otherwise the shared coordinates are cleared. The banner is hidden when isCountryVN is true
     * and shown otherwise, before any location arrives.
     */
    private fun startAirLocation() {
        if (isAdded && activity != null) {
            val storePageBanner =
                requireView().findViewById<StorePageBanner>(R.id.store_page_ll)
            if (storePageBanner != null) {
                if (storePageBanner.isPermissionAndLocationOn()) {
                    airLocation?.start()
                } else {
                    latitude = null
                    longitude = null
                }
                if (BaseApplication.prefHelper.isCountryVN())
                    storePageBanner.visibility = View.GONE
                else
                    storePageBanner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts a fresh thread for each countdown and creates the timer on that thread's looper
     * through a posted runnable. A CountDownTimer delivers its ticks on the looper of the thread
     * that created it, so ticks arrive on this thread, not the main thread. A newly constructed
     * thread has not started, so isAlive is false and the block runs; countDown is stored only
     * once the post runs.
     */
    private fun startCountDownOfTimer(millisUntilFinished: Long, isStarted: Boolean) {
        countDownThread = HandlerThread("CountDownThread")
        if (!countDownThread!!.isAlive) {
            countDownThread?.let { thread ->
                thread.start()
                // The timer is created on the background thread's looper
                Handler(thread.looper).post {
                    countDown = CountDownTicker(
                        millisUntilFinished,
                        this@SocoShopFragment,
                        isStarted
                    )
                        .start()
                }
            }
        }
    }

    /**
     * Posts one toggle two seconds later. The runnable reposts itself, so this starts a chain.
     */
    private fun startToggleMsg() {
        handler.postDelayed(runnable, 2000)
    }

    /**
     * quitSafely lets messages that are already due finish and drops later ones, then the timer is
     * cancelled. The timer is cancelled only when a thread exists. Both fields are cleared, so a
     * second call does nothing.
     */
    private fun stopCountDownTimer() {
        countDownThread?.let { thread ->
            thread.quitSafely()
            countDownThread = null
            countDown?.let {
                it.cancel()
                countDown = null
            }

        }
    }

    /**
     * Shows the brand-launch section and binds its first entry.
     */
    private fun storeBrandLaunchData(brandlaunchPojos: ArrayList<ShopPromotion>) {
        requireView().findViewById<BrandLaunchCustomLayout>(R.id.rootShopCustomLayoutBrandLaunch)
            ?.visibility = View.VISIBLE


        setDataBrandLaunch(brandlaunchPojos)

    }

    /**
     * Caches at most the first 10 featured tabs as JSON under "FeaturedProductTabApi"; a null list
     * is written as JSON null.
     */
    private fun storeFeaturedProductData(featuredProdcutData: ArrayList<FeaturedProductPojo>?) {

        val offlineResponse = featuredProdcutData?.subList(0, minOf(featuredProdcutData.size, 10))
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("FeaturedProductTabApi", json)

    }

    /**
     * Caches at most the first 10 recently viewed products, shows the section, sets its header and
     * redraws the whole list. Example: after three pages of 10 items, only the first 10 of the 30
     * are cached.
     */
    private fun storeRecentlyViewedData(recentReviwedPojo: ArrayList<Product>) {
        val offlineResponse = recentReviwedPojo.subList(0, minOf(recentReviwedPojo.size, 10))
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("recentlyViewedApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.VISIBLE

        setDataProductRecentlyViewed()
        recentlyViewedAdapter?.notifyDataSetChanged()
    }

    /**
     * Caches at most the first 10 collection banners under "shopCollectionApi", shows the section,
     * sets its title from the collection name and redraws the list.
     */
    private fun storeShopCollectionData(
        title_shop: String,
        shopCollectionPojos: ArrayList<Banner>
    ) {
        val offlineResponse = shopCollectionPojos.subList(0, minOf(shopCollectionPojos.size, 10))
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("shopCollectionApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.VISIBLE

        setDataShopCollection(title_shop)
        sociollaShopByCollectionAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the exclusive section, sets its header and redraws the list. Nothing is cached for
     * this section.
     */
    private fun storeSociollaExclusive(exclusivePojo: ArrayList<ExclusiveDailyPojo>) {
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.VISIBLE

        setDataExclusive(exclusivePojo)
        sociollaExclusiveAdapter?.notifyDataSetChanged()
    }

    /**
     * Caches at most the first 10 value-pack products under "valuePackApi", shows the section,
     * sets its header (which starts a title request when isCountryVN is true and no title image
     * exists) and redraws the list.
     */
    private fun storeValuePackData(valuePackNewPojos: ArrayList<Product>) {
        val offlineResponse = valuePackNewPojos.subList(0, minOf(valuePackNewPojos.size, 10))
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("valuePackApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).visibility =
            View.VISIBLE

        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.VISIBLE

        setDataProductValuePack()
        valuePackedAdapter?.notifyDataSetChanged()

    }

    /**
     * Reports the voucher banner as dismissed with the values "popup-banner" and "banners", then
     * hides the banner layout on success.
     */
    private fun updateFirstPurchaseVoucher() {
        val firstPurchase = FirstPurchase("popup-banner", "banners")
        viewModelShopBanner.updateFirstPurchaseBanner(firstPurchase)
            .observe(viewLifecycleOwner) {
                if (it.status == ResponseStatus.SUCCESS) {
                    requireView().findViewById<FrameLayout>(R.id.bannerLayout).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.bannerLayout).visibility =
                        View.VISIBLE
                }
            }
    }

    /**
     * Looks for an update prompt only while the fragment is added and its menu is visible.
     */
    @SuppressLint("RestrictedApi")
    private fun versionPopUp() {
        if (isAdded && isMenuVisible) {
            getVersionPopUp()
        }
    }




    /**
     * ctx is captured here, before onCreate, so initializeAirLocation and every later step can use
     * it.
     */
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

    /**
     * EventBus registration lasts from here to onDestroy, longer than the view exists. The
     * location helper is created here, before the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initializeAirLocation()
    }

    /**
     * When the fragment is shown again, a pop-up banner that could not be shown earlier gets
     * another chance.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showPopUpBanner()
    }

    /**
     * Runs before onActivityCreated. It styles the swipe refresh spinner and registers this
     * fragment as its listener, so a pull calls onRefresh. It then builds the lists in initViews,
     * starts location, sets up scroll handling and prepares the WebView data directory.
     */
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
        // The see-more link opens FlashSaleActivity only after a flash sale has set flashId.
        view.findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)?.findViewById<TextView>(R.id.tv_see_more_data)
            ?.setOnClickListener {
                flashId?.let { id -> FlashSaleActivity.start(ctx, id) }

            }
    }

    /**
     * View models are created here, scoped to this fragment, and the first fetch starts; every
     * loader that observes them depends on this having run. A SocoActivity host is also asked to
     * load its banner store data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelShopBanner = ViewModelProvider(this).get(SocoShopBannerViewModel::class.java)
        viewModel = ViewModelProvider(this).get(DeptActivityViewModel1::class.java)
        viewNewArrivalModel = ViewModelProvider(this).get(NewArrivalViewModel::class.java)
        fetchApiData()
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

    /**
     * Requests banners from the server and passes the result to onBannersResult, dismissing any
     * pop-up on screen first.
     */
    fun banners() {
        if (isPopUpBannerShown) {
            isPopUpBannerShown = false
            settingsDialog?.dismiss()
        }
        viewModelShopBanner.getBanners().observe(viewLifecycleOwner) { resource ->
            onBannersResult(resource)
        }
    }

    /**
     * Shows the store banner's loader and requests store locations for the shared coordinates;
     * bindStoreLocationBanner then hides the loader and decides visibility. Nothing happens if the
     * layout has no store banner.
     */
    fun getStoreLocationForBanner() {
        requireView().findViewById<StorePageBanner>(R.id.store_page_ll)?.let { storePageLL ->
            storePageLL.showLoader()
            viewModelShopBanner.getStoreLocation(latitude, longitude)
                .observe(viewLifecycleOwner) { list ->
                    bindStoreLocationBanner(storePageLL, list)
                }
        }
    }

    /**
     * requireView throws when there is no view.
     */
    fun getToolbar(): ToolbarSoco? = requireView().findViewById(R.id.toolbar)

    /**
     * Delivered on the main thread; an event flag of true restarts location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeLocationEvent(storeLocationEvent: StoreLocationEvent) {
        if (storeLocationEvent.event)
            startAirLocation()
    }

    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event. Only
     * events from "forFragment" are handled: the preloader is shown, the list hidden and the
     * chosen sale reloaded through getHomeFlashSale2.
     */
    @Subscribe
    fun checkFlashSale(event: FlashSaleEvent) {
        if (event.from == "forFragment") {
            storeFlashSale = ApiOfflineUtility.getApiData("flashsaleApi")
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ProgressBar>(R.id.preLoader).visibility = View.VISIBLE
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)!!
                .findViewById<RecyclerView>(R.id.recycler_flash_sale_content).visibility =
                View.GONE
            getHomeFlashSale2(event)
        }
    }

    override fun checkLive(startDate: String, islive: Boolean) {
    }

    /**
     * Animates the scroll view's scrollY to 0 over 800 ms.
     */
    fun scrollToTop() {
        val nestedScrollView: NestedScrollView? =
            requireView().findViewById(R.id.nested_scroll_shop)
        if (nestedScrollView != null) {
            ObjectAnimator.ofInt(nestedScrollView, "scrollY", 0).setDuration(800).start()
        }
    }

    /**
     * Restarts location once after the app comes back from the background, clearing the shared
     * flag so later resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.isAppWasMinimized) {
            BaseApplication.isAppWasMinimized = false
            startAirLocation()
        }
    }

    /**
     * Full reload. It resets the locale and paging state, clears the promotion, recently viewed
     * and flash sale adapters, and asks a SocoActivity host to reload banners. It then refetches
     * the top sections and value packs, restarts location and checks for an update prompt.
     * Clearing isApiHit lets the next bottom-reach load the lower sections again.
     */
    override fun onRefresh() {
        super.onRefresh()
        Utils.setLocale(ctx)
        initNotificationService()
        isApiHit = false
        promotionAdapter?.clear()
        recentlyViewedAdapter?.clear()
        resetAdapter()
        // Page counters go back to 0, so the next value-pack response replaces its list rather
        // than extending it; the recently viewed list was cleared just above.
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
        // and a second stop must be harmless. The voucher toggle needs the view, so it stops here.
        stopCountDownTimer()
        closeToggleMsg()
        super.onDestroyView()
    }

    /**
     * The timer is stopped before super.onDestroy, and the EventBus registration from onCreate
     * ends last.
     */
    override fun onDestroy() {
        stopCountDownTimer()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only events with closeView set act, and both of their branches hide the announcement view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnnouncementEvent(announcementEvent: AnnouncementEvent) {
        if (announcementEvent.closeView) {
            if (announcementEvent.toggleApi) getAnnouncementToggle() else
                requireView().findViewById<AnnouncementView>(R.id.announcement_customLayout).visibility =
                    View.GONE
        }
    }

    /**
     * Voucher view tap: sets isCloseView, so the message toggle stops after any pending run.
     */
    override fun onClick() {
        isCloseView = true
    }

    /**
     * Runs on the posting thread. Closing a floating icon is remembered in preferences under
     * "IsFloatingIcon" or "IsFloatingHorizontalIcon". BANNER_DATA_LOADED re-applies all banners,
     * UPDATE_VERSION_POP_UP looks for an update prompt, and a beauty-profile update stops the
     * voucher toggle and shows the message for a completed profile. A wishlist-to-collection
     * message also shows a confirmation with the collection title.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        val status = event.status
        if (status == MessageEvent.CLOSE_FLOATING_ICON) {
            requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewShop).visibility =
                View.GONE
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
                // removeCallbacksAndMessages(null) clears everything posted to this handler, not
                // only the toggle, and isCloseView keeps a toggle that is already running from
                // reposting.
                handler?.removeCallbacksAndMessages(null)
                isCloseView = true
                requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)
                    ?.showBPData(false)
            }
        }

        if (event?.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event!!.data != null) {
                // The event data must be a DetailCollectionData; any other type fails the cast.
                var data = event!!.data as DetailCollectionData


                showSuccessPopupFeatured(ctx.resources?.getString(R.string.product_added_to_collection_msg_2), data.title)
        }
    }
    }

    /**
     * A login triggers a full refresh.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        onRefresh()
    }

    /**
     * Routes a wishlist change to the adapter whose view type matches: 107, 199 and 179 are the
     * types given to the flash sale, value pack and recently viewed adapters in initViews. Type
     * 500 reloads all three lists: recently viewed and value packs are cleared and fetched again
     * from their current page counters, and the flash sale list is cleared and requested again.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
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

    /**
     * Any String posted on EventBus triggers a full refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: String) {
        onRefresh()
    }

    /**
     * An app refresh dismisses a pop-up on screen first, then reloads.
     */
    @Subscribe
    fun onAppRefreshEvent(event: AppRefreshEvent) {
        if (isPopUpBannerShown) {
            isPopUpBannerShown = false
            settingsDialog?.dismiss()
        }
        refreshAppData()

    }


}
