package com.belvarel.soco.activity

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.util.ArrayMap
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.pdpPromoVN.PromoListBottomSheet
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.CombinationVariantRootContent
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {
    private var dialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var combinationShadeRootContent: CombinationShadeRootContent? = null
    private var combinationSizeRootContent: CombinationSizeRootContent? = null
    private var combinationVariantRootContent: CombinationVariantRootContent? = null
    private var airLocation: AirLocation? = null
    private var productId: Int = 0
    private var slugName: String = ""
    /**
     * Read once when the activity is created. A later country change in prefs is not seen here.
     */
    private val isVN = BaseApplication.prefHelper.isCountryVN

    private var oldCombinationClickedId: String? = null
    private var addToBagUtil: AddToBagUtil? = null

    private var ratingFilter: MutableList<String> = ArrayList()
    private var mostRecentFilter: MutableList<String> = ArrayList()

    private var product: Product? = null
    private var selectedCombination: Combinations? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var promoList: ArrayList<ProductVoucher>? = null
    /**
     * Maps each size to its shades, and variantSizeArrayMap does the same for variants. Any entry
     * marks the product as dual-combination.
     */
    private val shadeSizeArrayMap = ArrayMap<Size, List<Shade>>()
    private val variantSizeArrayMap = ArrayMap<Size, List<Shade>>()
    private fun initViews() {
        addToBagUtil = AddToBagUtil(this)
        dialog = Dialog(this)
        dialog?.setContentView(R.layout.progress_dialog)
        dialog?.setCancelable(false)
        progressBar = dialog?.findViewById(R.id.progressBar)

        findViewById<FrameLayout>(R.id.layoutChat).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.fab).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.notifymeButton).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.reviewPage).setOnClickListener(this)
        findViewById<TextView>(R.id.seeRev).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.addToBag).setOnClickListener(this)
        findViewById<ButtonBrandonNew>(R.id.buyNow).setOnClickListener(this)
        findViewById<ButtonBrandonNew>(R.id.btn_add_bundle).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.soldOut_button).setOnClickListener(this)

        findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
        // Appended, not replaced, so the filter lists only hold one copy if initViews runs once.
        ratingFilter.addAll(resources.getStringArray(R.array.rating_array).toMutableList())
        mostRecentFilter.addAll(resources.getStringArray(R.array.recent_array).toMutableList())
        combinationShadeRootContent = CombinationShadeRootContent(this@ProductDetailActivity)
        combinationSizeRootContent = CombinationSizeRootContent(this@ProductDetailActivity)
        combinationVariantRootContent = CombinationVariantRootContent(this@ProductDetailActivity)
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry repeats whichever loading path startup used, slug-based when slugName is
                // non-empty.
                if (slugName != "") {
                    initObserversUsingSlug()
                } else initObservers()
            }
        })
        setupProductSuggestion()
        hitApiPeopleAlsoBuy()
        setUpPromotionAdapter()
        setScrollListener()
        trustedReviewSpannableText()
        // Runs after the adapters and listeners above are set up.
        if (slugName != "") initObserversUsingSlug() else initObservers()
        if (BaseApplication.prefHelper.isCountryID) {
            findViewById<FrameLayout>(R.id.layoutChat).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.layoutChat).visibility = View.GONE
            // Outside ID the chat button is hidden, so buy now gets a larger weight to take its
            // space.
            val layoutParams = findViewById<ButtonBrandonNew>(R.id.buyNow).layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1.5f
        }
        findViewById<RelativeLayout>(R.id.specialPromoLayout).setOnClickListener {
            openPromoBottomSheet()
        }
        findViewById<View>(R.id.viewPromoLay).setOnClickListener {
            openPromoBottomSheet()
        }
        // The points prompt shows only for logged-in users whose beauty profile is marked not
        // completed.
        if (BaseApplication.prefHelper.isLoggedIn) {
            if (BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                findViewById<LinearLayout>(R.id.tvPointsLL).visibility = View.VISIBLE

            }
        }
        findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn && BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                openBeautyProfileActivity(false)

            }
        }
        findViewById<LinearLayout>(R.id.tvPointsLL).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn && BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                openBeautyProfileActivity(false)
            }
        }
        findViewById<TextView>(R.id.user_review_login_case_tv).setOnClickListener {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                this, true, "review_details"
            )
        }
    }

    private fun openBeautyProfileActivity(update: Boolean) {
        val intent = Intent(this, SocoUserProfileActivity::class.java).apply {
            putExtra("BeautyFragment", "BeautyFragment")
            putExtra("screen_name", "ShopPDP")
            putExtra("redirected_from", "PDP")
            putExtra("updateBeauty", update)
        }
        // The result returns under request code 1234.
        startActivityForResult(intent, 1234)
    }

    private fun initializeAirLocation() {
        airLocation = AirLocation(this, object : AirLocation.Callback {
            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
            }

            // Only the first reported location is used. An empty list clears any earlier
            // coordinates, and a failure leaves them as they were.
            override fun onSuccess(locations: ArrayList<Location>) {
                if (locations.size > 0) {
                    latitude = locations[0].latitude.toString()
                    longitude = locations[0].longitude.toString()
                    if (isAvailableOnOfflineStore()) {
                        getStoreName()
                    }
                } else {
                    latitude = null
                    longitude = null
                }
            }

        })
    }

    private fun isAvailableOnOfflineStore(): Boolean {
        // Matched case-insensitively. A null classification also fails this check and falls
        // through.
        if (product?.classification?.equals("bundle_virtual", true) == true) return false
        // A null combinations list yields null, which is not true, so it counts as none available.
        if (product?.combinations?.any { it.is_active_in_offline_store } != true) return false
        // Returns true only when the store lookup should run now. Virtual bundles, products with
        // no offline-active combination, and an inactive selected combination all stop it before
        // location is checked.
        selectedCombination?.let {
            if (!it.is_active_in_offline_store) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility = View.GONE
                oldCombinationClickedId = selectedCombination?._id
                return false
            }
        }
        // Without coordinates, non-VN users see the availability view with no store data and the
        // location-missing flag, which is always true in this branch. The combination id is still
        // recorded as the last one checked.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            if (!isVN) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility = View.VISIBLE
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setData(
                    null,
                    latitude.isNullOrEmpty() || longitude.isNullOrEmpty(),
                    selectedCombination?._id,
                    productId.toString()
                )
            }
            oldCombinationClickedId = selectedCombination?._id
            return false

        } else {
            // Only reached with coordinates. In VN a null combination falls through to the id
            // comparison instead of showing the prompt.
            if (selectedCombination == null && !isVN) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility = View.VISIBLE
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setSelectCombMsg()
                return false
            }
            // String?.equals treats two nulls as equal, so re-clicking the same combination (or
            // none twice) skips the lookup. Products with size maps always pass, since one id can
            // show under different sizes.
            if (oldCombinationClickedId.equals(
                    selectedCombination?._id,
                    false
                ) && !isItsDualCombProduct()
            ) return false
            oldCombinationClickedId = selectedCombination?._id
            return true
        }
    }

    private fun isItsDualCombProduct(): Boolean {
        // A product counts as dual-combination when either size-keyed map has entries.
        if (shadeSizeArrayMap.isNotEmpty() || variantSizeArrayMap.isNotEmpty()) {
            return true
        }
        return false
    }

    private fun isPackCombinationAvailable(): Boolean {
        return product?.pack_detail?.any {
            // True only when some pack has more than one combination. A null pack_detail gives
            // false.
            it.combinations?.isNotEmpty() == true && it.combinations!!.size > 1
        } ?: false
    }

    private fun notifyForProduct() {
        clickOnNotification(product, selectedCombination, productId)
    }

    private fun onAddProductBagClicked() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // Both tracking events are sent before any validation, so they fire even when no
            // variant is selected.
            product?.let {
                EventTracker.SetUserAttributes.addToCartTrackEvent(
                    it, "Product Detail Page"
                )
            }
            MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(
                product,
                "Product Detail Page"
            )
            if (selectedCombination?._id.isNullOrEmpty()) {
                Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                return
            }
           // Guests ordering a pre-order product are sent to login. The chosen combination id is
           // stored on the product that travels in the PostLoginAddProductEvent.
           if (!BaseApplication.prefHelper.isLoggedIn && product?.is_pre_order == true){
               product?.apply {
                   selectedComId = selectedCombination?._id
               }
               BaseApplication.prefHelper.handleUserNotLoggedInFromPDP(
                   this,
                   true,
                    "add_to_cart",PostLoginAddProductEvent(product, false, true),selectedCombination?.available_for_guest
               )
               return
           }
            // Virtual bundles are added as a whole product through AddToBagUtil rather than as a
            // single combination.
            if (product?.classification.equals("bundle_virtual", true)) {
                addToBagUtil?.addToBagFromProductDetailsAddToBag(product!!, true)

            } else {
                // Rechecked because product.id may still be null even with a combination selected.
                if (!selectedCombination?._id.isNullOrEmpty() && product?.id != null) {
                    val bagProduct = BagProduct(
                        selectedCombination?._id,
                        product!!.id,
                        1,
                        arrayListOf()
                    )
                    // Always adds quantity 1 of the selected combination. The pre-order flag comes
                    // from the combination, not the product.
                    val bag = Bag("add", bagProduct, null)
                    bag.preOrder = selectedCombination?.is_pre_order == true
                    productAddToBag(bag,false)
                } else {
                    Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                }
            }
        } else {
            Utils.showToast(
                this,
                resources.getString(R.string.connection_error)
            )
        }
    }

    private fun onBuyNowClicked() {
        if (selectedCombination?._id.isNullOrEmpty()) {
            Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
            return
        }
        // Unlike add to bag, buy now does not check connectivity before these steps.
        if (!BaseApplication.prefHelper.isLoggedIn && product?.is_pre_order == true){
            product?.apply {
                selectedComId = selectedCombination?._id
            }
            BaseApplication.prefHelper.handleUserNotLoggedInFromPDP(
                this,
                true,"buy_now",
                PostLoginAddProductEvent(product, true, false),
                selectedCombination?.available_for_guest)
            return
        }
        if (product != null && selectedCombination != null) {
            clickOnBuyNow(product!!, selectedCombination!!)
            product?.let {
                MixPanelEvent.SetUserAttributes.sendProductBuyNowData(
                    it
                )
            }
        } else {
            Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
        }

    }


    /**
     * With no promo list loaded, tapping does nothing.
     */
    private fun openPromoBottomSheet() {
        this@ProductDetailActivity.promoList?.let {
            PromoListBottomSheet.show(this@ProductDetailActivity, it)
        }

    }
}
