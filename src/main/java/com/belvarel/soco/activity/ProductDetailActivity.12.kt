package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseApplication.Companion.prefHelper
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.ui.chat_pdp.BottomSheetChatType
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogAlertReview
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener, PromoHorizontalClickListener {

    private var product: Product? = null
    private var productId: Int = 0
    private var combinationData: Combinations? = null
    lateinit var relatedProductAdapter: GenericSocoShopAdapter<Product>
    private lateinit var peopleBuyAdapter: GenericSocoShopAdapter<Product>
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private var countDown: CountDownTimer? = null
    private var shadeValue = ""

    /**
     * Read once, when the activity is built. A country change while the screen is open is not
     * picked up.
     */
    private val isVN = BaseApplication.prefHelper.isCountryVN()

    private var screenName = ""
    private var pageSource = ""

    /**
     * Must be set before onShadeDataClicked runs. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var combinationList: List<Combinations>


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the stock availability sheet, if it is shown
        if (requestCode == 1235) {
            val fragment =
                supportFragmentManager.findFragmentByTag("stockAvailableFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        // The profile is fetched again only when the caller returned RESULT_OK and set the flag to
        // true. Every call adds a new observer.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1234 -> {
                    if (data != null && data.hasExtra("is_beauty_profile_updated") && data.getBooleanExtra(
                            "is_beauty_profile_updated", false)) {

                        productDetailViewModel.fetchUserProfileData().observe(this) {
                            prefHelper.saveToPreference("USER_ME_DATA", Gson().toJson(it))
                            setupUserReviews()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Only when the "Back" extra is present does back open the shop screen with
        // continue_shopping set. The activity finishes in both cases.
        if (intent.hasExtra("Back")) {
            val intentNew = Intent(this, SocoActivity::class.java)
            intentNew.putExtra("continue_shopping", true)
            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentNew)
        }
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_notify_overlay,
            R.id.tv_notify,
            -> {
                // Logged in but with no product loaded, the tap does nothing.
                if (BaseApplication.prefHelper.isLoggedIn)
                    product?.let {
                        notifyForProduct()
                    }
                else
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        this,
                        true,
                        "product_notify"
                    )
            }
            R.id.iv_shop_to_bag -> {
                product?.let {
                    AddToBagActivity.start(
                        this@ProductDetailActivity,
                        it,
                        isAddToBag = true,
                        sourceHubSpot = pageSource
                    )
                }
            }
            R.id.btn_add_to_bag,
            -> onAddProductBagClicked()

            R.id.btn_buy_now -> {
                onBuyNowClicked()
            }

            R.id.fab -> {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    Utils.showToast(
                        this, resources.getString(
                            R.string.connection_error
                        )
                    )
                    return
                }
                if (!prefHelper.isLoggedIn) {
                    prefHelper.handleUserNotLoggedIn(this, true, "wishlist")
                    return
                }

                // Wishlisting works per combination. With no selected combination, or an empty id,
                // there is nothing to send.
                if (combinationData?._id.isNullOrEmpty()) {
                    Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                    return
                }
                // Flips the icon before the request returns. It shows the opposite of the current
                // state, and a null is_wishlist counts as not wishlisted, so a first tap shows
                // "added".
                if (combinationData != null && combinationData?.is_wishlist != null) {

                    if (combinationData != null && combinationData?.is_wishlist == true) {
                        findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_add)
                    } else {
                        findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                }
                val liveData = productDetailViewModel.updateWishListProduct(
                    WishListUpdateData(productId.toString(), combinationData?._id))
                liveData.observe(this) {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        // Stores the server's flag so the next tap starts from the real state, not
                        // the guessed one.
                        combinationData?.is_wishlist = it.data?.is_wishlisted
                        updateWishListValue(it.data?.is_wishlisted ?: false)
                        if (it.data?.is_wishlisted == true) {
                            showBottomSheetOfWishListCollection()
                        } else {
                            SnackBarUtils.onFailed(
                                findViewById<AppCompatImageView>(R.id.fab),
                                resources.getString(R.string.wishlist_updated)
                            )
                        }

                        // The WishListEvent is posted only when product id, the returned flag and
                        // viewType are all non-null. Tracking still runs whenever product is
                        // non-null.
                        product?.let { product ->
                            product.id?.let { productId ->
                                it.data?.is_wishlisted?.let { isWishlisted ->
                                    product.viewType?.let { type ->
                                        EventBus.getDefault().post(
                                            WishListEvent(
                                                productId, isWishlisted, type,
                                                product.default_combination?._id
                                            )
                                        )
                                    }
                                }
                            }
                            EventTracker.SetUserAttributes.addToWishlistEvent(product, false, true)
                        }

                        // Sets the icon again from the server's answer, replacing the guess made
                        // before the request.
                        if (it.data?.is_wishlisted == true) {
                            findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                        } else {
                            findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_add)
                        }
                    } else {
                        Utils.showToast(
                            this@ProductDetailActivity, it.message
                        )
                    }
                }
            }
            R.id.tv_see_all -> {
                val intent = Intent(this, FilterReviewActivity::class.java)
                product?.let {
                    MixPanelEvent.SetUserAttributes.sendDetailReviewScreenLoadedData(
                        it, screenName
                    )
                }
                intent.putExtra("product", product)
                startActivity(intent)
            }
            R.id.fabChat -> {
                BottomSheetChatType.show(this@ProductDetailActivity)
            }
            R.id.by_user_name -> {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    Utils.showToast(
                        this, resources.getString(
                            R.string.connection_error
                        )
                    )
                }
                // Goes by the label's shown text. While it reads "see review", the tap scrolls to
                // the review list and never opens the writer.
                if (findViewById<TextViewBrandon>(R.id.reviewPage).text.toString() == getString(R.string.see_review)) {
                    findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(
                        0, findViewById<RecyclerView>(R.id.userReviewRecycleView).top
                    )
                    return
                }

                if (!prefHelper.isLoggedIn) {
                    prefHelper.handleUserNotLoggedIn(this, true, "write_review")
                    return
                }
                if (product == null) {
                    return
                }
                if (!DialogAlertReview.checkIfDialogToShow(this)) {
                    BaseApplication.eventTracker("PD", "PD-" + product?.name + "-Write Review")
                    val intent = Intent(this, WriteReviewContainerActivity::class.java)
                    intent.putExtra("product_name", product?.name)
                    intent.putExtra(
                        "SOCIOLLA_ID", product?.my_sociolla_sql_id?.toString() ?: "0"
                    )
                    intent.putExtra("id_product", product?.id.toString())
                    startActivity(intent)
                }
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // Unregistered in onDestroy. Registering twice for the same subscriber without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this)
        productDetailViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        getDataFromIntent()
        initToolbar()
        Utils.setLocale(this)
        // Cart count is fetched only for a logged-in or guest session. onRestart does the same
        // check.
        if (prefHelper.isLoggedIn || prefHelper.isGuestLogined) {
            productDetailViewModel.getCartCount()
        }
        setReviewAdapter()
        initViews()
        // Air location is set up only outside VN.
        if (!isVN) {
            initializeAirLocation()
        }
    }

    override fun onItemClickData(position: Int) {
        openPromoBottomSheet()

    }

    public override fun onDestroy() {
        super.onDestroy()
        Log.e("check", "destroy")
        EventBus.getDefault().unregister(this)
        // Stops a running countdown so it does not keep ticking after the views are gone.
        if (countDown != null) {
            countDown!!.cancel()
        }
    }

    fun onShadeDataClicked(data: Shade) {

        // A shade with no name leaves the previous shadeValue unchanged.
        data.name?.let { shadeValue = it }

        // If no combination matches the shade, the current combination stays. The pre-order label
        // below still updates from the shade's own data.
        combinationList.find {
            it._id == data.combinationId
        }?.let { combinations ->
            setProductCombinationDetail(combinations)
            updatePreOrderLabelOnSecondVariant(combinations, "shadeType")
        }
        updatePreOrderLabel(data?.isPreOrder, deliveryDate = data?.delivery_date)

    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Routes each event to the adapter whose view type matches. Any other view type is
        // ignored. This activity receives the events it posts itself.
        if (event.viewType == 501) {

            relatedProductAdapter.notifyItem(event)
        } else if (event.viewType == 135) {
            peopleBuyAdapter.notifyItem(event)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward the permission result to the stock availability sheet, if it is shown
        if (requestCode == 1243) {
            val fragment =
                supportFragmentManager.findFragmentByTag("stockAvailableFragment")
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onRestart() {
        // Refreshes the count on return, since the bag may have changed on another screen.
        if (prefHelper.isLoggedIn || prefHelper.isGuestLogined) {
            productDetailViewModel.getCartCount()
        }
        super.onRestart()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops whatever the AndroidX saved-state registry wrote under this key, so state kept
        // through that registry (for example in a SavedStateHandle) is not restored when the
        // activity is recreated.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }



}
