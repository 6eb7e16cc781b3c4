package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BrandLaunchCustomLayout
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

/**
 * Shop tab fragment. It receives the flash-sale countdown through FlashSaleInterface and passes
 * itself to ShopCountDownTimer for that.
 */
class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {

    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    private var airLocation: AirLocation? = null
    private var countDownThread: HandlerThread? = null
    private var countDown: CountDownTimer? = null

    /**
     * These values are shared by every instance of the fragment. startAirLocation sets latitude
     * and longitude back to null whenever location permission or location services are off.
     */
    companion object {
        var carCount: Int? = null
        var latitude: String? = null
        var longitude: String? = null
    }

    private lateinit var ctx: Context

    private var valuePackNewPojos = ArrayList<Product>()
    private var sociollaExclusiveAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaShopByCollectionAdapter: GenericSocoShopAdapter<Banner>? = null
    internal var valuePackedAdapter: GenericSocoShopAdapter<Product>? = null
    internal var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
    private var settingsDialog: Dialog? = null
    private var isPopUpBannerShown = false
    /**
     * Bound to the main looper, so runnables posted here may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    @SuppressLint("SetTextI18n")
    private fun setVoucherBanner(data: ShopPromotion) {

        // Uses the first image of type "mobile_app" that has a non-empty url. If there is none,
        // img_url stays empty and the banner layout is hidden.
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
            requireView().findViewById<FrameLayout>(R.id.banner_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.banner_layout).visibility = View.GONE
        }
        // The close icon does not hide the banner itself. The banner disappears only after the
        // server update in updateFirstPurchaseVoucher succeeds.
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
            // Not cancelable, so the dialog closes only through the close icon or the copy button.
            dialogBuilder.setCancelable(false)
            textHeader.text = data.more_info?.tnc_title
            textCode.text = "KODE : " + data.more_info?.voucher_code
            textTermsConditions.loadDataWithBaseURL(
                null,
                data.more_info?.tnc!!,
                "text/html",
                "utf-8",
                null
            )
            textTermsConditions.setBackgroundColor(Color.parseColor("#fff5f5"))
            val alertDialog: AlertDialog = dialogBuilder.create()
            // A window feature must be requested before the dialog installs its content, which
            // happens on show(). This call has to stay above show().
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            alertDialog.show()
            ciImageView.setOnClickListener {
                alertDialog.dismiss()
            }
            button.setOnClickListener {

                // Copies the voucher code to the clipboard under the label "voucher", confirms
                // with a snackbar, then closes the dialog.
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("voucher", data.more_info?.voucher_code)
                clipboard.setPrimaryClip(clip)
                SnackBarUtils.onCopied(
                    requireView().findViewById<ConstraintLayout>(R.id.constraintLl),
                    getString(R.string.voucher_code_copied)
                )
                alertDialog.dismiss()
            }
        }
    }

    /**
     * The error view's loader is skipped while the swipe-refresh spinner is already running, so
     * only one loading indicator is shown.
     */
    private fun showLoading() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop) != null && !requireView().findViewById<SwipeRefreshLayout>(
                R.id.swipeLayoutShop
            ).isRefreshing
        ) {
            requireView().findViewById<ErrorView>(R.id.errorViewShop)?.showLoading()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showPopUpBanner() {
        // The pop-up appears at most once per fragment instance, and only while this fragment is
        // the visible, attached page. The flag is set only if a dialog actually exists, so a later
        // call can still show it.
        if (!isPopUpBannerShown && isVisible && isAdded && isMenuVisible) {
            settingsDialog?.let {
                it.show()
                isPopUpBannerShown = true
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(text: String, brandName: String) {
        // The message is built as HTML: the text, then the brand name in bold inside curly quotes,
        // after passing through getFirstCharacterInCap.
        requireView().findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<AppCompatImageView>(R.id.errorImage)
            .setImageResource(R.drawable.ic_toast_icon)
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<TextViewBrandon>(R.id.errorTextMessage).text =
            HtmlCompat.fromHtml(
                "$text <b>“${
                    Utils.getFirstCharacterInCap(brandName)
                }”</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Hide the message again after two seconds
        Handler(Looper.getMainLooper()).postDelayed({
            requireView().findViewById<View>(R.id.include_error_display).visibility = View.GONE
        }, 2000)
    }

    private fun startAirLocation() {
        // Runs only while attached, because requireView and the activity are needed below.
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
                // The store page banner is hidden for the VN country setting and shown otherwise,
                // whatever the location state.
                if (BaseApplication.prefHelper.isCountryVN())
                    storePageBanner.visibility = View.GONE
                else
                    storePageBanner.visibility = View.VISIBLE
            }
        }
    }

    private fun startCountDownOfTimer(millisUntilFinished: Long, isStarted: Boolean) {
        // A new thread is created on every call. The timer is built on that thread's looper, so
        // its tick and finish callbacks run off the main thread.
        countDownThread = HandlerThread("CountDownThread")
        if (!countDownThread!!.isAlive) {
            countDownThread?.let { thread ->
                thread.start()
                // The timer is created on the background thread's looper
                Handler(thread.looper).post {
                    countDown = ShopCountDownTimer(
                        millisUntilFinished,
                        this@SocoShopFragment,
                        isStarted
                    )
                        .start()
                }
            }
        }
    }

    private fun startToggleMsg() {
        // Runs runnable once, two seconds from now, on the main thread. Any repeat has to be
        // scheduled by the runnable itself.
        handler.postDelayed(runnable, 2000)
    }

    private fun stopCountDownTimer() {
        // quitSafely lets messages that are already due finish before the looper stops. The timer
        // is cancelled only when a thread was started, so a timer without a thread is left alone.
        countDownThread?.let { thread ->
            thread.quitSafely()
            countDownThread = null
            countDown?.let {
                it.cancel()
                countDown = null
            }

        }
    }

    private fun storeBrandLaunchData(brandlaunchPojos: ArrayList<ShopPromotion>) {
        // The section is made visible before its data is bound.
        requireView().findViewById<BrandLaunchCustomLayout>(R.id.rootShopCustomLayoutBrandLaunch)
            ?.visibility = View.VISIBLE


        setDataBrandLaunch(brandlaunchPojos)

    }

    private fun storeFeaturedProductData(featuredProdcutData: ArrayList<FeaturedProductPojo>?) {

        val offlineResponse = featuredProdcutData?.subList(0, featuredProdcutData.size % 10)
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("FeaturedProductTabApi", json)

    }

    private fun storeRecentlyViewedData(recentReviwedPojo: ArrayList<Product>) {
        val offlineResponse = recentReviwedPojo.subList(0, recentReviwedPojo.size % 10)
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("recentlyViewedApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility = View.VISIBLE

        // The list is bound first and the adapter notified afterwards, so the now-visible recycler
        // redraws with the new items.
        setDataProductRecentlyViewed()
        recentlyViewedAdapter?.notifyDataSetChanged()
    }

    private fun storeShopCollectionData(
        title_shop: String,
        shopCollectionPojos: ArrayList<Banner>
    ) {
        val offlineResponse = shopCollectionPojos.subList(0, shopCollectionPojos.size % 10)
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("shopCollectionApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
            .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility = View.VISIBLE

        setDataShopCollection(title_shop)
        sociollaShopByCollectionAdapter?.notifyDataSetChanged()
    }

    private fun storeSociollaExclusive(exclusivePojo: ArrayList<ExclusiveDailyPojo>) {
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).visibility =
            View.VISIBLE
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
            .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility = View.VISIBLE

        setDataExclusive(exclusivePojo)
        sociollaExclusiveAdapter?.notifyDataSetChanged()
    }

    /**
     * The parameter shadows the property of the same name, so the property is not updated here.
     */
    private fun storeValuePackData(valuePackNewPojos: ArrayList<Product>) {
        val offlineResponse = valuePackNewPojos.subList(0, valuePackNewPojos.size % 10)
        val json = Gson().toJson(offlineResponse)
        ApiOfflineUtility.saveApiData("valuePackApi", json)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).visibility =
            View.VISIBLE

        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
            .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility = View.VISIBLE

        setDataProductValuePack()
        valuePackedAdapter?.notifyDataSetChanged()

    }

    private fun updateFirstPurchaseVoucher() {
        // Identifies the pop-up banner of type "banners" as the one the server should mark.
        val firstPurchase = FirstPurchase("popup-banner", "banners")
        viewModelShopBanner.updateFirstPurchaseBanner(firstPurchase)
            .observe(viewLifecycleOwner) {
                if (it.status == ResponseStatus.SUCCESS) {
                    requireView().findViewById<FrameLayout>(R.id.banner_layout).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.banner_layout).visibility =
                        View.VISIBLE
                }
            }
    }

    @SuppressLint("RestrictedApi")
    private fun versionPopUp() {
        // Asks for the version pop-up only when the fragment is attached and is the current page.
        if (isAdded && isMenuVisible) {
            getVersionPopUp()
        }
    }


}
