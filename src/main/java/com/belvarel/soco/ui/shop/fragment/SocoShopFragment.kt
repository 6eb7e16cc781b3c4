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

/**
 * Shop tab fragment. It also receives flash-sale callbacks and clicks from the
 * voucher/free-shipping view.
 */
class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {

    /**
     * These live in the companion, so every instance of the fragment shares them for the whole
     * process.
     */
    companion object {
        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = 0
    }

    private var isPopUpBannerShown: Boolean = false
    private var ctx: Context? = null
    private var  flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private var dailyDealsAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
    var valuePackedAdapter: GenericSocoShopAdapter<Product>? = null
    private var sociollaExclusiveAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaShopByCollectionAdapter: GenericSocoShopAdapter<Banner>? = null
    private var whatsnewAdapter: GenericSocoShopAdapter<Product>? = null
    private var promotionAdapter: GenericSocoShopAdapter<ShopPromotion>? = null
    private var ourPicksAdapter: GenericSocoShopAdapter<Product>? = null
    private var viewModel: DeptActivityViewModel1? = null
    private var viewModelShopBanner: SocoShopBannerViewModel? = null
    private var airLocation: AirLocation? = null
    private var countDownThread: HandlerThread? = null
    private var countDown: CountDownTimer? = null

    private var recentlyViewedPage = 0
    var valuePackPage = 0
    var isRecentlyViewedLoading : Boolean = false
    var isRecentlyViewedLast : Boolean = false
    var isValuePackLoading : Boolean = false
    var isValuePackLast : Boolean = false
    private var isUp: Boolean = false
    private var flexibleBannerAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var firstPurchasePojo: FirstPurchasePojo? = null
    private var newArrivalCampaign = false
    private var isApiHit: Boolean = false
    private var checkOfflineData: Boolean = false
    private val BESTSELLER = "best-seller"
    private var isBpComplete = false
    private var storeFlashSale: String? = null
    private var flashId: String? = null
    private var viewNewArrivalModel: NewArrivalViewModel? = null
    /*flash sale pojo*/
    private var homeFlashSalePojo = ArrayList<Product>()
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
    private var updateData = ArrayList<AppVersionModel>()
    private var settingsDialog: Dialog? = null
    private var isCloseView = false
    private var isShowingBp: Boolean = false
    private var isversionPopUp: Boolean = false
    private var allBannerData: AllBannerData? = null

    /**
     * Bound to the main looper, so posted runnables such as the mask-banner load run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable = Runnable {
        loadMaskBanner()
    }

    /**
     * The dialog's content view is inflated with a null root because the dialog has no parent view
     * when it is inflated.
     */
    @SuppressLint("InflateParams")
    private fun bannerWork(data: ShopPromotion?) {
        // A null banner does nothing, and any popup already on screen stays up.
        if (data != null) {
            // An already shown popup is dismissed before settingsDialog is reassigned, so the old
            // dialog is not left visible with no reference to it.
            if (isPopUpBannerShown) {
                isPopUpBannerShown = false
                settingsDialog?.dismiss()
            }
            val more_info = data.more_info

            settingsDialog = Dialog(requireContext()).apply {
                setCancelable(true)
            }
            // Window features must be requested before setContentView, or Android throws.
            settingsDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // With a transparent window background, only the inflated layout is drawn.
            settingsDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            settingsDialog?.setContentView(layoutInflater.inflate(R.layout.pop_up_friday, null))

            val view = settingsDialog?.findViewById<View>(R.id.pop_up_image) as ImageView
            val cross = settingsDialog?.findViewById<View>(R.id.cross)
            cross?.setOnClickListener {
                settingsDialog?.dismiss()
            }
            // The popup is only shown and sized when the banner has images. Otherwise the dialog
            // is built but never shown here.
            if ((data.images?.size ?: 0) >= 1) {
                ImageUtils().showImageDefaultListener(BaseApplication.instance, view, data.images?.get(1)?.url)
                showPopUpBanner()
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // Dialog width is the screen width minus size_40dp. For example, on a 1080 px
                // screen where the dimension resolves to 120 px, the width is 960 px.
                val width = displayMetrics.widthPixels - resources.getDimension(R.dimen.size_40dp)
                settingsDialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Each click dismisses the popup first, then routes. A non-null open_url takes
            // priority over deep_link.
            view.setOnClickListener {
                settingsDialog?.dismiss()

                if (more_info?.open_url != null) {
                    // URLs containing "http" open in ContinueBrowsingActivity. Any other open_url
                    // value is handled as a mask banner.
                    if (more_info.open_url?.contains("http") == true) {
                        val intent = ContinueBrowsingActivity.getIntent(context)
                        intent.putExtra("url", more_info.open_url)
                        startActivity(intent)
                    } else {
                        // A null promotion_items list also takes this branch, because its size
                        // compares as null, not 0. Null is then passed on.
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
                    // Routing is chosen by deep_link.screen. A null more_info or deep_link falls
                    // through to the last branch.
                    if (more_info?.deep_link?.screen == Constants.productsDetail) {
                        activity?.let { it1 ->
                            if (more_info.meta != null && more_info.meta?.promotion_items?.size != 0) {
                                MaskBannerUtil.maskBanner(more_info, more_info.meta?.promotion_items, it1, false)
                            } else {
                                MaskBannerUtil.maskBanner(more_info, null, it1, false)
                            }
                        }
                    } else if (more_info?.deep_link?.screen == Constants.productListing) {
                        // A null activity stays null through this cast. An activity that is not
                        // MainActivity throws ClassCastException.
                        val activity = activity as MainActivity?
                        when {
                            // The hashtag filter only applies to the "altflavor" build flavor,
                            // compared case-insensitively. Other flavors fall through to the next
                            // checks.
                            more_info.hashtag != null && BuildConfig.FLAVOR.equals("altflavor", true) -> {
                                MaskBannerUtil.openFilterBrands(
                                    more_info.hashtag,
                                    more_info.meta,
                                    activity, true, more_info, more_info.meta?.promotion_items, getString(R.string.shop_by_brands), false, true, true
                                )
                            }

                            // When a subcategory id is present, the category filter opens with the
                            // subcategory name as its title.
                            more_info.meta?.subcategory?.category_id != null -> {
                                MaskBannerUtil.openFilterCategory(
                                    more_info.meta,
                                    activity, more_info, more_info.meta?.promotion_items, more_info.meta?.subcategory?.name, true, false
                                )
                            }

                            else -> {
                                // The fallback title is the banner title, or the shop-by-brands
                                // string if the title is null.
                                MaskBannerUtil.openFilterBrands(null, more_info.meta, activity,
                                    false, more_info, more_info.meta?.promotion_items, (more_info.title ?: getString(R.string.shop_by_brands)), false, true, true)
                            }
                        }

                    } else if (more_info?.deep_link?.screen == BESTSELLER) {
                        val activity = activity as MainActivity?
                        MaskBannerUtil.openFilterCategory(more_info.meta, activity, more_info, more_info.meta?.promotion_items, getString(R.string.best_sellers))
                    } else if (more_info?.deep_link?.screen == Constants.NewArrivalsDetail) {
                        activity?.let { it1 -> MaskBannerUtil.maskBanner(more_info, null, it1, fromNewArrivalTitle = true) }
                    } else {
                        // Unrecognised screens go to maskBanner with true as the last flag, unlike
                        // the other calls.
                        activity?.let {
                            MaskBannerUtil.maskBanner(
                                more_info,
                                more_info?.meta?.promotion_items, it, true
                            )
                        }
                    }
                }
                // Only a click on the image clears the reference, so a later bannerWork call's
                // dismiss does nothing to this dialog. Closing with the cross leaves the reference
                // in place.
                settingsDialog = null
            }
        }
    }
}
