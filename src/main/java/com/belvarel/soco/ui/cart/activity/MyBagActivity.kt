/*
 * Runs the shopping-bag screen. It loads the cart through MyBagViewModel, copies the rows into
 * myBagData for the list adapter, and redraws totals, voucher state, GWP offers, wishlist and
 * special-price rows, and a rotating top message strip from each cart response. Most actions
 * (quantity change, select, delete with a four-second undo, wishlist, voucher removal) show the
 * progress dialog, call the view model, and on success call getCart so setCartData rebuilds the
 * screen from the server copy. Checkout is a chain: phone-verification gate, shipping-method
 * lookup, an optional store-pickup choice using device location and distances, address capture,
 * then a fresh cart load. In that load, handleCartFlags opens ShippingActivity when
 * isUserDoingCheckout or isDeleteOOSProduct is set. The activity reacts to EventBus events for
 * cart actions, wishlist changes, verification, login and finish requests, so it registers in
 * onCreate and unregisters in onDestroy.
 */
package com.belvarel.soco.ui.cart.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShippingActivity
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityMyBagBinding
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.SelectHomeTab
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.eventbus.AddToCartEvent
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.model.eventbus.NumberPickerPojo
import com.belvarel.soco.model.eventbus.WishListBulk
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.gwp.products.GwpProducts
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.userpojonew.Points
import com.belvarel.soco.model.wishlist.DeleteProductData
import com.belvarel.soco.model.wishlist.SelectUnselectProduct
import com.belvarel.soco.model.wishlist.SelectUnselectProductData
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.cart.adapter.GwpProductAdapter
import com.belvarel.soco.ui.cart.adapter.MyBagAdapter
import com.belvarel.soco.ui.cart.dialog.TermsAndConditionDialog
import com.belvarel.soco.ui.shopasguest.GuestProductNoAvailableBottomSheet
import com.belvarel.soco.ui.shopasguest.GuestStoreErrorResponse
import com.belvarel.soco.ui.store_pickup.BottomSheetLocationManage
import com.belvarel.soco.ui.store_pickup.BottomSheetOOSProduct
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupSearch
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupSelection
import com.belvarel.soco.ui.vouchers_points.PointsAndPromoActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.MyBagTopPopupData
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.WishListOrDeleteChooser
import com.belvarel.soco.view.tooltip.gwp.ToolTipGWP
import com.belvarel.soco.view.tooltip.gwp.ToolTipViewGWP
import com.belvarel.soco.viewmodel.MyBagViewModel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Serves as its own pull-to-refresh listener, where onRefresh reloads the cart and wishlist, and
 * as the GWP adapter's tooltip listener, where clickGWPToolTip shows the tooltip.
 */
class MyBagActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener,
    GwpProductAdapter.TooltipListener {
    /**
     * True between onStart and onStop. The EventBus registration lasts until onDestroy, so the OOS
     * delete events check this flag and are ignored while the screen is stopped.
     */
    private var isInFront = false
    /**
     * Set when a delete comes from the OOS sheet. A successful delete of that single product then
     * also removes it from the sheet's list, and the flag is cleared at that point.
     */
    private var isFromOOSDialog = false
    /**
     * Last shipping-fee reply for the cart's address. It stays null until getShippingFees
     * succeeds, and goToShippingActivity passes it on for delivery checkout.
     */
    private var shippingFeeResource: ShippingFee? = null
    /**
     * Holds the open permission sheet. A non-null value makes onResume and the location receiver
     * re-run getLocation, and getLocation clears it before deciding again.
     */
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    /**
     * Set once permissions have been requested from the sheet. After that, a false rationale makes
     * the sheet's button open the app settings screen instead of asking again.
     */
    private var isLocationPermissionRequested = false
    /**
     * Holds the open location-off sheet. It plays the same re-check role as the permission sheet
     * reference.
     */
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null
    /**
     * Inflated on first access. onCreate hands its root to setContentView before any view is
     * touched.
     */
    internal val binding: ActivityMyBagBinding by lazy {
        ActivityMyBagBinding.inflate(layoutInflater)
    }
    /**
     * Tells handleCartFlags that the cart load now running was started by a checkout step, so it
     * should continue to ShippingActivity. handleCartFlags consumes it, and onStop clears it so a
     * later reload does not navigate.
     */
    private var isUserDoingCheckout: Boolean = false
    private val viewModel: MyBagViewModel by viewModels()
    /**
     * Latest cart from the server. setCartData replaces it, most screen logic reads it, and
     * getCartPojo and setCartPojo expose it.
     */
    internal var cartPojo: Cart? = null
    /**
     * Points from the cached profile, filled by getEarnedPoint.
     */
    private var points: Points? = null
    /**
     * Gate for quantity changes. ADD_REMOVE_PRODUCT is acted on only while this is true. It is set
     * false when a change starts and back to true when addSubQuantity exits early or gets its
     * reply, so picker changes run one at a time.
     */
    private var isChangedPicker: Boolean = true
    /**
     * This flag, isVoucherApplied and isBankPromo are set by setDataVoucherView from the cart's
     * voucher code, applied points and bank promotion. The remove-voucher click picks its delete
     * chain from these three flags.
     */
    private var isPointRemoved: Boolean = false
    private var isVoucherApplied: Boolean = false
    private var isBankPromo: Boolean = false
    /**
     * Latest GWP offer response. Its rules feed checkGwpMatchedProduct, and its voucher terms feed
     * the info icon dialog.
     */
    private var gwpProduct: GwpProducts? = null
    /**
     * Created on first use; selectStore uses it for the current device location.
     */
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Rows shown by cartAdapter, in the order selected products, unselected products, then free
     * products tagged type GWP. setCartData and reAddProductOnCartOnUndo rebuild it, and it is
     * trimmed locally during the undo window.
     */
    private val myBagData = arrayListOf<CartProduct>()
    /**
     * Created on first access, and that first access also attaches it to the cart RecyclerView. It
     * shares the myBagData list, so changes to that list need a notify call before they show.
     */
    private val cartAdapter by lazy {
        MyBagAdapter(myBagData).also {
            binding.cartRecyclerView.adapter = it
        }
    }
    /**
     * Pickup stores from the last store lookup. selectStoreOnLocation writes city, coordinates and
     * distance onto these same objects.
     */
    private var storeList: MutableList<PickupStoreLocation>? = null
    /**
     * Pickup choice and chosen store carried into goToShippingActivity. The delivery path resets
     * both fields.
     */
    private var isPickupSelectedTemp: Boolean = false
    private var selectedStoreTemp: PickupStoreLocation? = null
    /**
     * Product ids passed in the intent under PRODUCT_IDS. They are read once and matched by
     * redirectedFromPayment.
     */
    private val idProductsArrayValue: ArrayList<String>? by lazy {
        intent?.getStringArrayListExtra(PRODUCT_IDS)
    }
    /**
     * Adapter over gwpProductList, created in setGwpRecyclerAdapter.
     */
    private var gwpProductAdapter: GwpProductAdapter? = null
    /**
     * OOS sheet shown for a tapped store. It is updated after a delete from it and dismissed when
     * a store-specific cart loads.
     */
    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    /**
     * Set before the bulk OOS wishlist move. The next handleCartFlags consumes it and continues to
     * ShippingActivity when the cart still has products.
     */
    private var isDeleteOOSProduct: Boolean = false

    /**
     * Shared non-cancelable loader. showDialog skips show when it is already up, so overlapping
     * requests share one dialog and the first hideDialog closes it.
     */
    private val progressDialog: Dialog by lazy {
        Dialog(this).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
        }
    }
    /**
     * Backing lists for the horizontal wishlist and special-price rows; their adapters are created
     * in initViews and setSpecialPriceProductLayout.
     */
    private val wishList = arrayListOf<Product>()
    private val specialPriceProducts = arrayListOf<Product>()
    private var wishListAdapter: ProductGenericAdapter? = null
    private var specialProductsAdapter: ProductGenericAdapter? = null
    /**
     * Set when a cart response reports isBeautyXchange. getCart is the only place that sets it,
     * always to true, so it stays on for the activity's life and switches off GWP, wishlist,
     * special price, bulk actions and store pickup.
     */
    private var isBeautyExchange: Boolean = false
    /**
     * Wishlist-or-delete chooser currently shown for one row; onDestroy dismisses it if visible.
     */
    private var wishListOrDeleteChooser: WishListOrDeleteChooser? = null
    /**
     * Offer products shown in the GWP section. getGwpProducts replaces its contents, and the GWP
     * adapter reads the same list.
     */
    private val gwpProductList = arrayListOf<Product>()
    /**
     * When true, onRestart shows the loader and reloads the cart.
     */
    private var shouldRestart = true
    /**
     * Cart rows found out of stock at the store tapped in the OOS flow. It is reset for each
     * tapped store and moved to the wishlist in bulk on DELETE_ALL_OOS_PRODUCT_VN.
     */
    private var productOOSList: ArrayList<CartProduct> = arrayListOf()

    /**
     * Registered in onStart for location mode changes. While a location sheet is pending, a change
     * re-runs getLocation, so the sheet closes by itself once location turns on.
     */
    private val locationSwitcherReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
                    getLocation()
                }
            }
        }

    /**
     * Sends a one-step quantity change for the row at numberPickerPojo.id. A count of -1 means
     * minus and any other value means plus, so a count of 1 sends "plus". On success the cart and
     * count reload. On failure the row is redrawn and the server message is shown. Each early exit
     * and each reply set isChangedPicker back to true so the next picker event is accepted.
     */
    private fun addSubQuantity(
        numberPickerPojo: NumberPickerPojo,
        cartEvent: CartEvent,
    ) {
        val pickerId =
            numberPickerPojo.id ?: run {
                isChangedPicker = true
                return
            }
        val numberPickerState = if (numberPickerPojo.count == -1) "minus" else "plus"
        // pickerId is used as an index into myBagData, so it must equal the adapter position of
        // the row.
        val productID = myBagData[pickerId].id
        val combinationID = myBagData[pickerId].combination_id
        val isEgiftProduct = myBagData[pickerId].egift
        // Rows without a product id or a combination id send no request and only reopen the picker
        // gate.
        if (productID != null && !combinationID.isNullOrEmpty()) {
            showDialog()
            viewModel.callPlusMinusCartItem(
                numberPickerState,
                productID,
                combinationID,
                isEgiftProduct,
                cartEvent.cartProduct?.redcarpetId ?: "",
                isBeautyExchange,
                cartEvent.cartProduct?.buyOption ?: "",
                cartEvent.cartProduct?.is_special_price,
                cartEvent.cartProduct?.special_price_voucher_id,
            ).observe(
                this@MyBagActivity,
            ) {
                isChangedPicker = true
                if (it?.status == ResponseStatus.SUCCESS) {
                    getCart()
                    getCartCount()
                } else {
                    hideDialog()
                    // Redraws the row so its shown quantity falls back to the unchanged data.
                    cartAdapter.notifyItemChanged(numberPickerPojo.id!!)
                    it?.message?.let { message -> Utils.openAlert(this@MyBagActivity, message) }
                }
            }
        } else {
            isChangedPicker = true
        }
    }

    /**
     * True when the cart has products, every one of them has isAvailable true, and at least one is
     * not an applied free product. A cart holding just one applied free product returns false, and
     * so does a null cart or null product list.
     */
    private fun areAllProductAvailable(): Boolean {
        val isProductAvailable =
            cartPojo?.products?.run {
                isNotEmpty() && !any { it.isAvailable != true }
            } ?: false
        val isSelectedProductAvailable = cartPojo?.products?.filter { it.is_applied_free_product != true }?.run { isNotEmpty() } ?: false
        return isProductAvailable && isSelectedProductAvailable
    }

    /**
     * Runs at start and on pull-to-refresh. The swipe spinner is stopped here because getCart
     * shows the progress dialog instead.
     */
    private fun callApis() {
        binding.swipeRefresh.isRefreshing = false
        getCart()
        getWishList(false)
    }

    /**
     * Marks checkout intent before reloading. setCartData then calls handleCartFlags, which opens
     * ShippingActivity when shouldEnableCheckOutBtn passes, or shows a not-enough-quantity toast.
     */
    private fun checkCartForCheckout() {
        isUserDoingCheckout = true
        getCart()
    }

    /**
     * Checks whether any cart product whose is_applied_free_product is false meets the GWP rule.
     * Only one rule kind is tested: brands when present, else categories, else products, which is
     * a list of lists. An offer with no rules counts as matched. For example, a brand rule with id
     * B matches when any such product's detail brand id is B.
     */
    private fun checkGwpMatchedProduct(): Boolean {
        val brands = gwpProduct?.data?.rules?.brands
        val categories = gwpProduct?.data?.rules?.categories
        val products = gwpProduct?.data?.rules?.products
        val cartItemProducts = cartPojo?.products
        if (!brands.isNullOrEmpty()) {
            return cartItemProducts?.any { cartProduct ->
                brands.any { brand -> brand?.id == cartProduct.detail?.brand?.id && cartProduct.is_applied_free_product == false }
            } ?: false
        } else if (!categories.isNullOrEmpty()) {
            return cartItemProducts?.any { cartProduct ->
                cartProduct.detail?.categories?.any { cartCategory ->
                    categories.any { category -> category?.id == cartCategory?.id && cartProduct.is_applied_free_product == false }
                } ?: false
            } ?: false
        } else if (!products.isNullOrEmpty()) {
            return cartItemProducts?.any { cartProduct ->
                products.any { product -> product?.any { it?.id == cartProduct.id && cartProduct.is_applied_free_product == false } ?: false }
            } ?: false
        }
        // Reached only when all three rule lists are null or empty, so this returns true.
        return brands.isNullOrEmpty() && categories.isNullOrEmpty() && products.isNullOrEmpty()
    }

    /**
     * When the stored is_verified_phone flag is false, adds a strip entry whose second part is a
     * pink, bold, tappable link. The phone number comes from the cached profile JSON and stays
     * empty without it. Tapping opens VerificationActivity when online, otherwise shows a
     * connection toast.
     */
    private fun checkUserVerificationCompleted() {
        if (!BaseApplication.prefHelper.readFromPreferencesBoolean(
                "is_verified_phone",
                false,
            )
        ) {
            var phoneNumber = ""
            BaseApplication.prefHelper.readFromPreferences(
                "USER_ME_DATA",
                "",
            )?.let { myBagResponse ->
                val profileResponse =
                    Gson().fromJson(
                        myBagResponse,
                        UserPojoNew::class.java,
                    )
                phoneNumber = profileResponse?.phoneNo ?: ""
            }
            val clickableSpan: ClickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (NetworkUtils.isNetworkConnected(this@MyBagActivity)) {
                            val intent = Intent(this@MyBagActivity, VerificationActivity::class.java)
                            intent.putExtra("mobilenumber", phoneNumber)
                            intent.putExtra("screenname", MyBagActivity::class.java.simpleName)
                            intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                            intent.putExtra("from", MyBagActivity::class.java.simpleName)
                            this@MyBagActivity.startActivity(intent)
                        } else {
                            Utils.showToast(this@MyBagActivity, resources.getString(R.string.connection_error))
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color =
                            ContextCompat.getColor(this@MyBagActivity, R.color.gamificationPink)
                    }
                }
            val mbtnText = resources.getString(R.string.verify_soco_points_text)
            val mbtnText2 = resources.getText(R.string.verify_now_soco_points_text)
            // The two strings are joined with one space, so the three spans cover mbtnText.length
            // + 1 to the end. With a 10-character first part they run from 11 to 11 plus the
            // second part's length.
            val ss =
                SpannableString("$mbtnText $mbtnText2")
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.gamificationPink,
                    ),
                ),
                mbtnText.length + 1,
                mbtnText.length + 1 + mbtnText2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                mbtnText.length + 1,
                mbtnText.length + 1 + mbtnText2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ss.setSpan(
                clickableSpan,
                mbtnText.length + 1,
                mbtnText.length + 1 + mbtnText2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setDataIntoTopPopup(R.drawable.undo_tick_icon, ss)
        }
    }

    /**
     * Builds the tooltip look: white text in the lato_regular_xml font, the given background, 12dp
     * padding on each side and 5dp corners.
     */
    private fun createToolTip(
        text: CharSequence,
        backgroundColor: Int,
    ): ToolTipGWP {
        val padding = resources.getDimensionPixelSize(R.dimen.size_12dp)
        return ToolTipGWP.Builder()
            .withText(text)
            .withTextColor(Color.WHITE)
            .withTextSize(resources.getDimensionPixelSize(R.dimen.size_12sp))
            .withTypeface(Utils.getFont(this, R.font.lato_regular_xml))
            .withBackgroundColor(backgroundColor)
            .withPadding(padding, padding, padding, padding)
            .withCornerRadius(resources.getDimensionPixelSize(R.dimen.size_5dp))
            .build()
    }

    /**
     * Anchors the tooltip to anchorView, 250dp wide, at the given gravity. Showing it is left to
     * the caller.
     */
    private fun createToolTipView(
        toolTip: ToolTipGWP,
        anchorView: View,
        gravity: Int,
    ): ToolTipViewGWP {
        val toolTipView =
            ToolTipViewGWP.Builder(this)
                .withAnchor(anchorView)
                .withToolTip(toolTip)
                .withWidth(Utils.dp2px(250F))
                .withGravity(gravity)
                .build()
        return toolTipView
    }

    /**
     * Removes the applied bank promotion by cart id and promo. It is the last step of the remove
     * chains, so it closes the loader and reloads the cart on success, or shows a toast with the
     * server message.
     */
    private fun deleteBankPromo() {
        viewModel.deleteBankPromo(
            cartPojo?._id,
            cartPojo?.bank_promotion_voucher_applied,
        ).observe(
            this@MyBagActivity,
        ) {
            hideDialog()
            if (it?.status == ResponseStatus.SUCCESS) {
                getCart()
            } else {
                Utils.showToast(this, it?.message)
            }
        }
    }

    /**
     * Calls deleteSP. With isPromoDelete it goes on to deleteBankPromo and leaves the loader up
     * until that call finishes; otherwise it reloads the cart. On failure the chain stops with a
     * toast.
     */
    private fun deleteSP(isPromoDelete: Boolean) {
        viewModel.deleteSP().observe(
            this@MyBagActivity,
        ) {
            if (it?.status == ResponseStatus.SUCCESS) {
                if (isPromoDelete) {
                    deleteBankPromo()
                } else {
                    getCart()
                }
            } else {
                hideDialog()
                Utils.showToast(this, it?.message)
            }
        }
    }

    /**
     * Deletes one product when cartProduct is given, otherwise every row getSelectedProducts
     * returns, each with its id, combination and quantity. On success it shows a snackbar, reloads
     * count and cart, writes is_non_login_merge false for non-logged-in users, and updates the OOS
     * sheet when needed. On failure it only closes the loader.
     */
    private fun deleteSelectedProduct(cartProduct: CartProduct? = null) {
        showDialog()
        val products = arrayListOf<DeleteProductData>()
        if (cartProduct != null) {
            DeleteProductData(
                id = cartProduct.id,
                combination_id = cartProduct.combination_id,
                quantity = cartProduct.quantity,
            ).let {
                products.add(it)
            }
        } else {
            getSelectedProducts().forEach { cart ->
                DeleteProductData(
                    id = cart.id,
                    combination_id = cart.combination_id,
                    quantity = cart.quantity,
                ).let { products.add(it) }
            }
        }
        viewModel.deleteSelectedProduct(
            SelectedDeleteProduct(
                products = products,
                cartId = cartPojo?._id,
            ),
        ).observe(this) {
            if (it?.data?.success == true) {
                SnackBarUtils.onSuccess(binding.mainLayout, getString(R.string.product_deleted_successfully))
                getCartCount()
                getCart()
                if (!BaseApplication.prefHelper.isLoggedIn) {
                    BaseApplication.prefHelper.saveToPreference(
                        "is_non_login_merge",
                        false,
                    )
                }
                // cartProduct is null for bulk deletes, so only a single delete started from the
                // OOS sheet removes a row from that sheet.
                if (isFromOOSDialog && cartProduct != null) {
                    bottomSheetOOSProduct?.updateListAdapter(cartProduct)
                    isFromOOSDialog = false
                }
            } else {
                hideDialog()
            }
        }
    }

    /**
     * Removes the applied voucher by its id. With isPromoDelete it continues to deleteBankPromo,
     * otherwise it reloads the cart; a failure stops with a toast.
     */
    private fun deleteVoucher(isPromoDelete: Boolean) {
        viewModel.deleteVoucher(
            cartPojo?.voucherID,
        ).observe(
            this@MyBagActivity,
        ) {
            hideDialog()
            if (it?.status == ResponseStatus.SUCCESS) {
                if (isPromoDelete) {
                    deleteBankPromo()
                } else {
                    getCart()
                }
            } else {
                Utils.showToast(this, it?.message)
            }
        }
    }

    /**
     * Delivery path of checkout, and it returns at once when no cart is loaded. After analytics, a
     * cart with an address goes to the cart re-check in checkCartForCheckout, and a cart without
     * one goes to AddressActivity. In both branches a user flagged is_new_otp_user whose phone is
     * not verified is sent to VerificationActivity instead.
     */
    private fun deliveryCheckout() {
        if (cartPojo == null) return
        cartPojo?.run {
            if (total_amount != null && total_discount_amount != null) {
                BaseApplication.eventTracker(
                    "Shop Bag",
                    "Shop Bag - Checkout - " + (total_amount!! - total_discount_amount!!),
                )
            }
            MixPanelEvent.SetUserAttributes.sendCheckOutDetailsData(this)
        }
        if (cartPojo?.address != null) {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_new_otp_user", false)) {
                if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                        "is_verified_phone",
                        false,
                    )
                ) {
                    checkCartForCheckout()
                } else {
                    val intent = Intent(this, VerificationActivity::class.java)
                    val phone =
                        BaseApplication.prefHelper.readFromPreferences(
                            "Phone",
                            "",
                        )
                    intent.putExtra("mobilenumber", phone ?: "")
                    intent.putExtra("screenname", MyBagActivity::class.java.simpleName)
                    intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                    intent.putExtra("from", MyBagActivity::class.java.simpleName)
                    startActivity(intent)
                }
            } else {
                checkCartForCheckout()
            }
        } else {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_new_otp_user", false)) {
                if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                        "is_verified_phone",
                        false,
                    )
                ) {
                    goToAddressActivity()
                } else {
                    val intent = Intent(this, VerificationActivity::class.java)
                    val phone =
                        BaseApplication.prefHelper.readFromPreferences(
                            "Phone",
                            "",
                        )
                    intent.putExtra("mobilenumber", phone ?: "")
                    intent.putExtra("screenname", MyBagActivity::class.java.simpleName)
                    intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                    intent.putExtra("from", MyBagActivity::class.java.simpleName)
                    startActivity(intent)
                }
            } else {
                goToAddressActivity()
            }
        }
    }

    /**
     * Greys out and disables the redeem row when the first product's classification equals the
     * egift string, ignoring case. Nothing in this class enables it again.
     */
    private fun disableRedeemVoucher() {
        if (cartPojo?.products?.getOrNull(
                index = 0,
            )?.classification.equals(getString(R.string.egift), ignoreCase = true)
        ) {
            binding.redeemLayout.isClickable = false
            binding.redeemLayout.isEnabled = false
            binding.redeemLayout.alpha = 0.7f
        }
    }

    /**
     * Checkout entry from the button and the post-login event. A new OTP user without a verified
     * phone is sent to VerificationActivity; everyone else goes to performCheckout.
     */
    private fun doNormalUserCheckout() {
        if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_new_otp_user", false)) {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                    "is_verified_phone",
                    false,
                )
            ) {
                performCheckout()
            } else {
                val intent = Intent(this, VerificationActivity::class.java)
                val phone =
                    BaseApplication.prefHelper.readFromPreferences(
                        "Phone",
                        "",
                    )
                intent.putExtra("mobilenumber", phone ?: "")
                intent.putExtra("screenname", MyBagActivity::class.java.simpleName)
                intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                intent.putExtra("from", MyBagActivity::class.java.simpleName)
                startActivity(intent)
            }
        } else {
            performCheckout()
        }
    }

    /**
     * Shows the GWP section only when the cart has products, the offer has rules, the cart is not
     * beauty exchange, offer products are loaded and no product is classified egift. It then
     * passes the number of applied free products, the cart total (0 when null) and the rule match
     * result so the adapter can redraw its rows. Otherwise the section is hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterGwpRecyclerAdapter() {
        if (!cartPojo?.products.isNullOrEmpty() && gwpProduct?.data?.rules != null && !isBeautyExchange && gwpProductList.isNotEmpty() && cartPojo?.products?.none { it.classification == getString(R.string.egift) } == true) {
            val totalGWPProduct = cartPojo?.products?.filter { it.is_applied_free_product == true }?.size ?: 0
            binding.gwpProductLayout.root.visibility = View.VISIBLE
            gwpProductAdapter?.updateGwpData(
                totalGWPProduct,
                cartPojo?.total_amount ?: 0,
                checkGwpMatchedProduct(),
            )
            gwpProductAdapter?.notifyDataSetChanged()
        } else {
            binding.gwpProductLayout.root.visibility = View.GONE
        }
    }

    /**
     * Central reload that most actions end in. A successful reply with data goes to setCartData.
     * Any other result refreshes the GWP section against the old cart. The loader closes in both
     * cases.
     */
    private fun getCart() {
        showDialog()
        viewModel.getCartDetail().observe(
            this@MyBagActivity,
        ) {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                if (it.data.isBeautyXchange == true) {
                    isBeautyExchange = true
                    showXchangeAlertView()
                }
                setCartData(it.data)
            } else {
                filterGwpRecyclerAdapter()
            }
            hideDialog()
        }
    }

    /**
     * Asks the view model to refresh the cart count; nothing here observes the result.
     */
    private fun getCartCount() {
        viewModel.getCartCount()
    }

    /**
     * Loads the cart for the chosen pickup store and closes the OOS sheet whatever the result. A
     * successful load runs setCartData, whose handleCartFlags may then continue to shipping.
     */
    private fun getCartWithStoreId(pickupStoreId: String?) {
        showDialog()
        viewModel.getCartWithStoreId(pickupStoreId).observe(this) {
            hideDialog()
            bottomSheetOOSProduct?.dismiss()
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                setCartData(it.data)
            }
        }
    }

    /**
     * Haversine great-circle distance between two points given in degrees, returned in kilometers
     * because of the 6372.8 radius. Two points one degree of latitude apart on the same meridian
     * give dLat 0.01745 rad, a about 7.62e-5 and c about 0.01745, so about 111.2 km. Equal points
     * give 0.
     */
    private fun getDistance(
        latitude01: Double,
        longitude01: Double,
        latitude02: Double,
        longitude02: Double,
    ): Double {
        val R = 6372.8 // In kilometers
        val dLat = Math.toRadians(latitude02 - latitude01)
        val dLon = Math.toRadians(longitude02 - longitude01)
        val a =
            sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(
                Math.toRadians(
                    latitude01,
                ),
            ) * cos(
                Math.toRadians(latitude02),
            )
        val c = 2 * asin(sqrt(a))
        return R * c
    }

    /**
     * Reads the cached profile JSON, keeps its points, and sends the bag-loaded analytics with the
     * selected-row count, total after discount and point count (0 when absent). An empty or
     * missing cache skips all of it.
     */
    private fun getEarnedPoint(cartPojo: Cart?) {
        val profileData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (!profileData.isNullOrEmpty()) {
            val userPojo =
                Gson().fromJson(
                    profileData,
                    UserPojoNew::class.java,
                )
            if (userPojo != null) {
                points = userPojo.points
                MixPanelEvent.SetUserAttributes.sendShoppingBagLoadedData(
                    totalQuantity.toString(),
                    cartPojo?.total_amount_after_discount.toString(),
                    (points?.count ?: 0).toString(),
                )
            }
        }
    }

    /**
     * Runs for logged-in users only. It hides the GWP section while loading. On success it stores
     * the offer, replaces gwpProductList with the applied free products, passes the quota numbers
     * (0 when absent) and re-runs filterGwpRecyclerAdapter, which decides visibility. A reply
     * without applied free products leaves the section hidden.
     */
    private fun getGwpProducts() {
        if (!BaseApplication.prefHelper.isLoggedIn) return
        binding.gwpProductLayout.root.visibility = View.GONE
        viewModel.getGwpProducts().observe(
            this@MyBagActivity,
        ) {
            hideDialog()
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                if (it.data?.data != null) {
                    gwpProduct = it.data
                    it.data.data?.discount_info?.applied_free_products?.let {
                            eachProduct ->
                        gwpProductList.clear()
                        gwpProductList.addAll(eachProduct)
                        gwpProductAdapter?.setQuota(
                            gwpProduct?.data?.quota_per_user ?: 0,
                            gwpProduct?.data?.total_quota ?: 0,
                            gwpProduct?.data?.max_free_products ?: 0,
                        )
                        // Keeps as many off-screen row views as there are offer products, so rows
                        // are not rebound when scrolled back.
                        binding.gwpProductLayout.gwpRecycler.setItemViewCacheSize(gwpProductList.size)
                        filterGwpRecyclerAdapter()
                    }
                }
            }
        }
    }

    /**
     * Gate for store pickup, re-entered from permission results, activity results, the mode-change
     * receiver and onResume. It first closes and forgets any location sheet. Then it shows the
     * permission sheet when neither fine nor coarse permission is granted, shows the location-off
     * sheet when location is off, and otherwise runs selectStore. Clearing the references first
     * stops the re-entry callers from firing again once everything is in place.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getLocation() {
        isLocationPermissionDialogShowing?.dismissAllowingStateLoss()
        isLocationRequestDialogShowing?.dismissAllowingStateLoss()
        isLocationPermissionDialogShowing = null
        isLocationRequestDialogShowing = null
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            isLocationPermissionDialogShowing = BottomSheetLocationManage.show(this, BottomSheetLocationManage.FOR_REQUEST_PERMISSION)
            isLocationPermissionDialogShowing?.setListener(object : BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    isLocationPermissionDialogShowing = null
                    dialog.dismiss()
                    // On Android 11 and later, after an earlier request, a false rationale for
                    // either permission sends the user to this app's settings screen. Its return
                    // comes back through onActivityResult with RC_LOCATION_ON.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isLocationPermissionRequested &&
                        (
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                this@MyBagActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ) || !ActivityCompat.shouldShowRequestPermissionRationale(
                                this@MyBagActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            )
                        )
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivityForResult(
                            intent,
                            RC_LOCATION_ON,
                        )
                    } else {
                        isLocationPermissionRequested = true
                        // Request code 1 is not checked later, because onRequestPermissionsResult
                        // calls getLocation for any result.
                        ActivityCompat.requestPermissions(
                            this@MyBagActivity,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                            1,
                        )
                    }
                }
            })
        } else if (!Utils.isLocationEnabled(this)) {
            isLocationRequestDialogShowing = BottomSheetLocationManage.show(this, BottomSheetLocationManage.FOR_LOCATION_OFF)
            isLocationRequestDialogShowing?.setListener(object : BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    isLocationRequestDialogShowing = null
                    dialog.dismiss()
                    // Checks again on tap, since location may have been turned on while the sheet
                    // was open.
                    if (!Utils.isLocationEnabled(this@MyBagActivity)) {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            RC_LOCATION_ON,
                        )
                    } else {
                        getLocation()
                    }
                }
            })
        } else {
            selectStore()
        }
    }

    /**
     * Rows the user ticked, leaving out GWP-tagged rows and applied free products. Bulk delete,
     * bulk wishlist and the undo removal use it.
     */
    private fun getSelectedProducts(): List<CartProduct> {
        return myBagData.filter { it.type != "GWP" }
            .filter { it.is_applied_free_product != true && it.isSelected == true }
    }

    /**
     * Needs both the address id and the discounted total. Without either, no request is made and
     * shippingFeeResource keeps its old value. A success stores the fee and builds the
     * minimum-order messages.
     */
    private fun getShippingFees() {
        if (cartPojo?.address?.id != null && cartPojo?.total_amount_after_discount != null) {
            val address =
                viewModel.getShippingFees(
                    cartPojo?.address?.id!!,
                    cartPojo?.total_amount_after_discount!!,
                )
            address.observe(
                this@MyBagActivity,
            ) {
                if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                    shippingFeeResource = it.data
                    setShippingMinOrderText()
                }
            }
        }
    }

    /**
     * Joins the two texts with one space and makes the second pink and bold. "A" and "B" give "A
     * B", styled from index 2 to 3.
     */
    private fun getSpannableText(
        mbtnText: String,
        mbtnText2: String,
    ): CharSequence {
        val ss = SpannableString("$mbtnText $mbtnText2")
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.gamificationPink,
                ),
            ),
            mbtnText.length + 1,
            mbtnText.length + 1 + mbtnText2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            mbtnText.length + 1,
            mbtnText.length + 1 + mbtnText2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return ss
    }

    /**
     * Joins three texts with single spaces and styles the first part and the last part pink and
     * bold. With lengths 20, 15 and 8 the string has 45 characters. The first spans cover 0 to 21,
     * taking in the space after it, and the second spans cover 36 to 45, from the space before the
     * last part to the end.
     */
    private fun getSpannableText2(
        mbtnText: String,
        mbtnText21: String,
        mbtnText22: String,
    ): CharSequence {
        val ss = SpannableString("$mbtnText $mbtnText21 $mbtnText22")
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.gamificationPink,
                ),
            ),
            0,
            mbtnText.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            mbtnText.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.gamificationPink,
                ),
            ),
            mbtnText.length + mbtnText21.length + 1,
            mbtnText.length + mbtnText21.length + 1 + mbtnText22.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            mbtnText.length + mbtnText21.length + 1,
            mbtnText.length + mbtnText21.length + 1 + mbtnText22.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        return ss
    }

    /**
     * Skipped for users who are not logged in and for beauty exchange carts. The amount sent is
     * total after extra charges when the extra charge is positive, otherwise total after discount;
     * an extra charge of 5000 picks total_amount_after_extra, and a null amount sends 0. The
     * section shows only when the reply has a non-empty list.
     */
    private fun getSpecialPriceProducts() {
        if (!BaseApplication.prefHelper.isLoggedIn || isBeautyExchange) return
        val minAmount = if ((cartPojo?.total_extra_charge ?: 0) > 0) cartPojo?.total_amount_after_extra else cartPojo?.total_amount_after_discount
        viewModel.getSpecialPriceProducts(minAmount ?: 0).observe(this) {
            binding.specialPriceRootTitle.findViewById<ErrorView>(R.id.error_view)
                .hideLoading()
            if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                specialProductsAdapter?.addNewList(it.data)
                binding.specialPriceRootTitle.visibility = View.VISIBLE
                specialProductsAdapter?.setPageSourceMethod("My Shopping Bag")
            } else {
                binding.specialPriceRootTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Restores the checkout button first. Success goes to storeSuccessResponseAction. An error
     * with code 400 is handled as a stock error parsed from the message. Any other error falls
     * back to delivery checkout.
     */
    private fun getStoresFromApi() {
        viewModel.getStores().observe(this) {
            binding.checkoutBtn.visibility = View.VISIBLE
            binding.checkoutBtnWait.visibility = View.GONE
            if (it.status == ResponseStatus.SUCCESS) {
                storeSuccessResponseAction(it.data.orEmpty().toMutableList())
            } else if (it.status == ResponseStatus.ERROR) {
                if (it.code == 400) {
                    storeErrorResponseAction(it.message)
                } else {
                    deliveryCheckout()
                }
            }
        }
    }

    /**
     * Row count for the checkout button and analytics, not a sum of quantities. With isCountryVN
     * it also counts GWP rows and applied free products; otherwise it counts selected rows only.
     * Two selected rows plus one GWP row give 3 with isCountryVN and 2 without.
     */
    private val totalQuantity: Int
        get() {
            return myBagData.filter {
                if (BaseApplication.prefHelper.isCountryVN) {
                    it.isSelected == true || it.type == "GWP" || it.is_applied_free_product == true
                } else {
                    it.isSelected == true
                }
            }.size
        }

    /**
     * Runs for logged-in users only. It fetches the first 5 wishlist items and shows those active
     * in either flag. The section is hidden on failure, on empty data or for beauty exchange
     * carts. hideDialog lets the wishlist-event caller close the loader it opened.
     */
    private fun getWishList(hideDialog: Boolean) {
        if (!BaseApplication.prefHelper.isLoggedIn) return
        viewModel.getWishList(
            skip = "0",
            limit = "5",
        ).observe(this@MyBagActivity) {
            if (it?.status == ResponseStatus.SUCCESS && it.data?.data?.isNotEmpty() == true && !isBeautyExchange) {
                it.data.data?.filter { item -> item.is_active_in_sociolla == true || item.is_active_in_review == true }
                    ?.let {
                            eachWishListProduct ->
                        wishListAdapter?.addNewList(eachWishListProduct)
                        wishListAdapter?.setPageSourceMethod("My Shopping Bag Page")
                        binding.wishListProductsRootTitle.visibility = View.VISIBLE
                    } ?: let { binding.wishListProductsRootTitle.visibility = View.GONE }
            } else {
                binding.wishListProductsRootTitle.visibility = View.GONE
            }
            if (hideDialog) {
                hideDialog()
            }
        }
    }

    /**
     * Opens AddressActivity with request code AddressActivity.ADDED. onActivityResult re-checks
     * the cart and continues checkout unless the result is AddressActivity.NOT_ADDED.
     */
    private fun goToAddressActivity() {
        val intent = Intent(this, AddressActivity::class.java)
        intent.putExtra("NotAdded", true)
        startActivityForResult(intent, AddressActivity.ADDED)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Last checkout step, run after a fresh cart load. It sends the cart; pickup adds the chosen
     * store, and delivery adds the shipping fee, which is null if getShippingFees has not
     * answered. Offline it only shows a connection toast.
     */
    private fun goToShippingActivity() {
        if (NetworkUtils.isNetworkConnected(this)) {
            cartPojo?.run {
                FaceBookEvents.FaceBookAttributes.initiateCheckoutEvent(
                    this,
                )
            }
            val intent = Intent(this, ShippingActivity::class.java)
            intent.putExtra("ShippingData", cartPojo)
            when (isPickupSelectedTemp) {
                true -> {
                    intent.putExtra("isStorePickup", true)
                    intent.putExtra("selectedStore", selectedStoreTemp)
                    // On the pickup path a failure to start the screen is caught and shown as a
                    // toast.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        Utils.showToast(this, "Date is Invalid..")
                    }
                }

                else -> {
                    intent.putExtra("shippingFeeResource", shippingFeeResource)
                    startActivity(intent)
                }
            }
        } else {
            Utils.showToast(this, resources.getString(R.string.connection_error))
        }
    }

    /**
     * Hides sections not used for beauty exchange carts. handleCartFlags runs it on every load
     * while the flag is set, so sections shown earlier in setCartData are hidden again.
     */
    private fun handleBeautyExchangeProducts() {
        binding.linearTanpaBiaya.visibility = View.GONE
        binding.guestLoginMsgLayout.visibility = View.GONE
        binding.gwpProductLayout.root.visibility = View.GONE
        binding.gwpProductLayout.root.visibility = View.GONE
        binding.gwpProductLayout.root.visibility = View.GONE
        binding.toolTipLayout.visibility = View.GONE
        binding.specialPriceRootTitle.visibility = View.GONE
        binding.redeemLayout.visibility = View.GONE
        binding.layoutRemove.visibility = View.GONE
        binding.wishListProductsRootTitle.visibility = View.GONE
    }

    /**
     * Total line for beauty exchange carts. With zero points it shows total after discount when
     * the convenience fee is 0, otherwise total minus fee. With points it shows the price, " + ",
     * the points and an icon, all in dark pink, and drops the price part when it is 0. Total
     * 50000, fee 5000 and 250 points give the price of 45000 followed by " + 250" and the icon. A
     * total of 0 or null shows only the points and icon.
     */
    @SuppressLint("InlinedApi")
    private fun handleTotalCartAmountBeautyExchange() {
        if (cartPojo?.totalPoint == 0) {
            if (cartPojo?.convenienceFee == 0) {
                binding.cartTotal.text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                val finalTotalAmount =
                    cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                binding.cartTotal.text =
                    Utils.showPrice(finalTotalAmount.toString())
            }
        } else {
            // The three trailing spaces make room for the icon, which replaces the last two; "250
            // " has length 6, so the icon spans 4 to 6.
            val totalSp = "${cartPojo?.totalPoint}   "
            val span2 = SpannableString(totalSp)
            span2.setSpan(
                ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_CENTER),
                span2.length - 2,
                span2.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            if (cartPojo?.total_amount != null && cartPojo?.total_amount != 0) {
                if (cartPojo?.convenienceFee != null) {
                    val beforeSp = cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                    val cartText = SpannableStringBuilder()
                    if (beforeSp != 0) {
                        cartText.append(Utils.showPrice(beforeSp.toString())).append(" + ")
                    }
                    cartText.append(span2)
                    cartText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this,
                                R.color.dark_pink2,
                            ),
                        ),
                        0,
                        cartText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    binding.cartTotal.text = cartText
                }
            } else {
                span2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_pink2,
                        ),
                    ),
                    0,
                    span2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.cartTotal.text = span2
            }
        }
    }

    /**
     * Closes the loader and stops a pull-to-refresh spinner, so the end of any request clears
     * both.
     */
    private fun hideDialog() {
        progressDialog.dismiss()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Undoes showEmptyView for a cart with rows; the bulk bar and top strip are set separately in
     * setCartData.
     */
    private fun hideEmptyView() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.buttonTotalLayout.visibility = View.VISIBLE
        binding.redeemLayout.visibility = View.VISIBLE
        binding.trustedReview.root.visibility = View.VISIBLE
        binding.emptyView.hide()
    }

    /**
     * One-time view setup from onCreate, before the first load: the GWP, wishlist and
     * special-price lists, select-all and bulk buttons, the rotating strip, refresh colours and
     * the click handlers.
     */
    private fun initViews() {
        binding.undoCard.visibility = View.GONE
        setGwpRecyclerAdapter()
        setSelectedClickLayout()
        setMyBagPopUpSlider()
        setSpecialPriceProductLayout()
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco,
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        // With isCountryVN the fee icon and the wishlist header style are swapped.
        if (BaseApplication.prefHelper.isCountryVN) {
            binding.imgRp.setImageResource(R.drawable.ic_rp_fees_vn)
        }
        if (BaseApplication.prefHelper.isCountryVN) {
            binding.run {
                wishListProductsRootTitle.setHeaderSize(resources.getDimensionPixelOffset(R.dimen.size_12sp))
                wishListProductsRootTitle.setHeaderFont(RootTitleRecycler.SVN_BRANDON_BOLD)
                wishListProductsRootTitle.setHeaderTextSpacing(0.17F)
            }
        }
        binding.wishListProductsRootTitle.recyclerView.apply {
            // The wishlist row is backed by the shared wishList list with -1 as its second
            // argument.
            wishListAdapter = ProductGenericAdapter(true, -1, this, wishList, null)
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = wishListAdapter
            addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        }
        binding.wishListProductsRootTitle.setOnRightButtonClickListener(
            resources.getString(R.string.see_all),
            object :
                RootTitleRecycler.RightButtonClickListener {
                override fun onRightButtonClickListener() {
                    val intent = Intent(this@MyBagActivity, WishListCollectionActivity::class.java)
                    startActivity(intent)
                }
            },
        )
        // on Cart Empty
        binding.emptyView.setOnClickContinueShopping {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        binding.emptyView.setOnClickContinueShopOtherProducts {
            EventBus.getDefault().post(SelectHomeTab("SHOP"))
            finish()
        }
        // Visitors who are not shopping as a guest go through the login handler instead of checkout.
        binding.checkoutBtn.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined) {
                doNormalUserCheckout()
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedInFromMyBag(this, true, "my_bag")
            }
        }
        binding.gwpProductLayout.gwpIconInfo.setOnClickListener {
            // The terms dialog opens only when the offer has non-empty terms.
            if (!gwpProduct?.data?.voucher_info?.tnc.isNullOrEmpty()) {
                TermsAndConditionDialog.newInstance(gwpProduct?.data?.voucher_info?.tnc ?: "")
                    .show(supportFragmentManager, "dialog")
            }
        }
        binding.redeemLayout.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                // Opens points and promo only when a cart id exists and the remove link is hidden,
                // meaning no voucher, points or promo is shown as applied; otherwise it must be
                // removed first.
                if (cartPojo?._id != null && cartPojo?._id?.isNotEmpty() == true && binding.tvRemoveVoucher.visibility == View.GONE) {
                    val intent = Intent(this, PointsAndPromoActivity::class.java)
                    intent.putExtra("CART", cartPojo)
                    startActivity(intent)
                }
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this, "my_bag")
            }
        }
        // Picks a delete chain from the flags set by setDataVoucherView. SP with a bank promo
        // deletes SP and then the promo. A voucher with a bank promo deletes the voucher and then
        // the promo. After that come voucher alone, SP alone, and finally the bank promo alone.
        // Each chain ends in getCart on success.
        binding.tvRemoveVoucher.setOnClickListener {
            showDialog()
            if (isPointRemoved && isBankPromo) {
                deleteSP(true)
            } else if (isBankPromo && isVoucherApplied) {
                deleteVoucher(true)
            } else if (isVoucherApplied) {
                deleteVoucher(false)
            } else if (isPointRemoved) {
                deleteSP(false)
            } else {
                deleteBankPromo()
            }
        }
        // Select-all stays disabled for users who are not logged in.
        if (!BaseApplication.prefHelper.isLoggedIn) {
            binding.selectAllCheckBox.isEnabled = false
        }
    }

    /**
     * Shows the verification message in the undo card, without the undo button, for four seconds.
     * The hide step runs in lifecycleScope, so it is dropped if the activity is destroyed first.
     */
    private fun mobileVerificationMessage() {
        binding.undoText.text = resources.getString(R.string.verifikasi_message)
        binding.undoCard.visibility = View.VISIBLE
        binding.undoBtn.visibility = View.GONE
        lifecycleScope.launch {
            delay(4.seconds)
            binding.undoCard.visibility = View.GONE
        }
    }

    /**
     * Swaps the button for a wait view and asks for shipping methods. When store pickup is
     * available and the cart is not beauty exchange, it loads stores. Otherwise it clears any
     * pickup choice, restores the button and continues with delivery.
     */
    private fun performCheckout() {
        binding.checkoutBtn.visibility = View.GONE
        binding.checkoutBtnWait.visibility = View.VISIBLE
        viewModel.getShippingMethods().observe(this) {
            val isStorePickupAvailable = it?.data?.inStorePickup == true
            if (isStorePickupAvailable && !isBeautyExchange) {
                getStoresFromApi()
            } else {
                isPickupSelectedTemp = false
                selectedStoreTemp = null
                binding.checkoutBtn.visibility = View.VISIBLE
                binding.checkoutBtnWait.visibility = View.GONE
                deliveryCheckout()
                lifecycleScope.launch {
                    delay(0.milliseconds)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reAddProductOnCartOnUndo(isNotify: Boolean = false) {
        myBagData.clear()
        cartPojo?.products?.let { data -> myBagData.addAll(data) }
        cartPojo?.unselectedProducts?.let { data -> myBagData.addAll(data) }
        cartPojo?.free_products?.run {
            myBagData.addAll(this)
        }
        if (isNotify) cartAdapter.notifyDataSetChanged()
    }

    /**
     * When product ids came in the intent, lists the names of cart products with those ids inside
     * an error message. Ids ["12"] with product 12 named A give "[A]", from the list's toString.
     * With no ids or no matches the error is hidden.
     */
    private fun redirectedFromPayment() {
        if (!idProductsArrayValue.isNullOrEmpty()) {
            val products =
                cartPojo?.products?.filter {
                    idProductsArrayValue?.contains(
                        it.id.toString(),
                    ) == true && !it.detail?.name.isNullOrEmpty()
                }
                    ?.mapNotNull { it.detail?.name ?: "" }
            products?.run {
                if (isNotEmpty()) {
                    binding.productError.visibility = View.VISIBLE
                    val errorMessage =
                        resources.getString(
                            R.string.redirect_from_payment_error,
                            this.toString(),
                        )
                    binding.productError.text = errorMessage
                } else {
                    binding.productError.visibility = View.GONE
                }
            }
        } else {
            binding.productError.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeProductFromAdapter(cartProduct: CartProduct?) {
        if (cartProduct != null) {
            myBagData.remove(cartProduct)
        } else {
            getSelectedProducts().forEach {
                myBagData.remove(it)
            }
        }
        cartAdapter.notifyDataSetChanged()
    }

    @SuppressLint("MissingPermission")
    private fun selectStore() {
        val pickupStoreDialog =
            BottomSheetStorePickupSearch.show(
                this,
                "",
                "",
                storeList,
                this,
                cartPojo?.products?.size,
            )
        try {
            fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                        CancellationTokenSource().token

                    override fun isCancellationRequested(): Boolean = false
                },
            ).addOnCompleteListener {
                selectStoreOnLocation(pickupStoreDialog, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pickupStoreDialog.setListener(object : BottomSheetStorePickupSearch.ClickListener {
            // Picking a store keeps it, sends checkout analytics, and runs the same verification
            // gate as delivery. It reloads the cart with checkout intent, so handleCartFlags opens
            // shipping with the pickup store.
            override fun onSelect(
                dialog: BottomSheetStorePickupSearch,
                selectedStore: PickupStoreLocation,
            ) {
                selectedStoreTemp = selectedStore

                if (cartPojo == null) return
                cartPojo?.run {
                    if (total_amount != null && total_discount_amount != null) {
                        BaseApplication.eventTracker(
                            "Shop Bag",
                            "Shop Bag - Checkout - " + (total_amount!! - total_discount_amount!!),
                        )
                    }
                }
                if (cartPojo != null) {
                    MixPanelEvent.SetUserAttributes.sendCheckOutDetailsData(cartPojo)
                }
                if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                        "is_new_otp_user",
                        false,
                    )
                ) {
                    if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                            "is_verified_phone",
                            false,
                        )
                    ) {
                        checkCartForCheckout()
                    } else {
                        val intent = Intent(this@MyBagActivity, VerificationActivity::class.java)
                        val phone =
                            BaseApplication.prefHelper.readFromPreferences(
                                "Phone",
                                "",
                            )
                        intent.putExtra("mobilenumber", phone ?: "")
                        intent.putExtra("screenname", MyBagActivity::class.java.simpleName)
                        intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                        intent.putExtra("from", MyBagActivity::class.java.simpleName)
                        startActivity(intent)
                    }
                } else {
                    checkCartForCheckout()
                }

                dialog.dismiss()
            }

            // Collects the cart rows listed as out of stock at the tapped store, matching both
            // combination id and product id, and adds free products too with isCountryVN. It shows
            // the OOS sheet when any row matches, and keeps the list for
            // DELETE_ALL_OOS_PRODUCT_VN.
            override fun onClickOOSProduct(
                dialog: BottomSheetStorePickupSearch,
                data: PickupStoreLocation,
            ) {
                productOOSList = arrayListOf()
                selectedStoreTemp = data
                cartPojo?.products?.forEach { cart ->
                    data.products.forEach { productsItem ->
                        if (cart.combination_id == productsItem.combination_id && cart.id == productsItem.id_product) {
                            productOOSList.add(cart)
                        }
                    }
                }
                if (BaseApplication.prefHelper.isCountryVN) {
                    cartPojo?.free_products?.forEach { cart ->
                        data.products.forEach { productsItem ->
                            if (cart.combination_id == productsItem.combination_id && cart.id == productsItem.id_product) {
                                productOOSList.add(cart)
                            }
                        }
                    }
                }
                if (productOOSList.isNotEmpty()) {
                    bottomSheetOOSProduct =
                        BottomSheetOOSProduct.newInstance(productOOSList).apply {
                            setStoreName(data.name)
                        }
                    bottomSheetOOSProduct?.show(
                        supportFragmentManager,
                        BottomSheetOOSProduct.Companion::class.java.name,
                    )
                }
                dialog.dismiss()
            }
        })
    }

    /**
     * Writes each store's city, coordinates and distance from the device, then gives the device
     * location to the sheet. Each store has its own try, so a bad coordinate string skips only
     * that store's distance. A failed location task throws on it.result: inside the loop each
     * store catches it, and the outer catch stops setLocation.
     */
    private fun selectStoreOnLocation(
        bottomSheetStorePickupSearch: BottomSheetStorePickupSearch,
        it: Task<Location>,
    ) {
        try {
            storeList?.forEach { store ->
                try {
                    store.city = store.cityInfo?.name ?: ""
                    store.latitude = store.information?.latitude
                    store.longitude = store.information?.longitude
                    if (store.latitude?.isNotEmpty() == true && store.longitude?.isNotEmpty() == true) {
                        store.distance =
                            getDistance(
                                it.result.latitude,
                                it.result.longitude,
                                store.latitude?.toDouble() ?: 0.0,
                                store.longitude?.toDouble()
                                    ?: 0.0,
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            bottomSheetStorePickupSearch.setLocation(
                it.result.latitude.toString(),
                it.result.longitude.toString(),
            )
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    /**
     * Sends the isSelected state of every row except applied free GWP rows, with null sent as
     * false, and reloads the cart on success. Callers flip the flags on the rows before calling.
     */
    private fun selectUnselectProduct() {
        showDialog()
        val products = arrayListOf<SelectUnselectProductData>()
        myBagData.filter {
            !(it.type == "GWP" && it.is_applied_free_product == true)
        }.forEach { cart ->
            SelectUnselectProductData(
                product_id = cart.id,
                combination_id = cart.combination_id,
                is_selected = cart.isSelected ?: false,
            ).let {
                products.add(it)
            }
        }
        viewModel.selectUnselectProducts(
            SelectUnselectProduct(
                products = products,
                id = cartPojo?._id,
            ),
        ).observe(this@MyBagActivity) {
            if (it?.data?.success == true) {
                getCart()
            } else {
                hideDialog()
            }
        }
    }

    /**
     * Adds one product to the wishlist. When the reply says it is wishlisted, it refreshes the
     * wishlist row and deletes the product from the cart.
     */
    private fun sendProductToWishList(cartProduct: CartProduct) {
        viewModel.updateWishList(
            WishListUpdateData(
                product_id = cartProduct.id.toString(),
                product_combination_id = cartProduct.combination_id,
                action = "add",
            ),
        ).observe(this@MyBagActivity) {
            if (it?.data?.is_wishlisted == true) {
                getWishList(false)
                deleteSelectedProduct(cartProduct)
            }
        }
    }

    /**
     * The bulk buttons show when at least one eligible row, meaning any row that is not an applied
     * free GWP row, has isSelected other than false. A null isSelected therefore counts as
     * selected here.
     */
    private fun setBulkDeleteAndWishlistVisibility() {
        binding.bulkActionLayout.visibility = View.VISIBLE
        val unSelectedProducts =
            myBagData.filter { !(it.type == "GWP" && it.is_applied_free_product == true) }
        if (unSelectedProducts.isEmpty() or unSelectedProducts.all { it.isSelected == false }) {
            binding.wishListSelectedBtn.visibility = View.GONE
            binding.deleteSelectedBtn.visibility = View.GONE
        } else {
            binding.wishListSelectedBtn.visibility = View.VISIBLE
            binding.deleteSelectedBtn.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCartData(data: Cart) {
        cartPojo = data
        getShippingFees()
        // The strip is cleared here and refilled by entries built below and by the shipping-fee
        // reply when it arrives.
        binding.topPopupView.clearData()
        binding.topPopupView.visibility = View.GONE
        if (cartPojo?.products.isNullOrEmpty() && cartPojo?.unselectedProducts.isNullOrEmpty()) {
            showEmptyView()
            if (!isBeautyExchange) {
                getSpecialPriceProducts()
            }
            setDataVoucherView(cartPojo)
            handleCartFlags()
            return
        }

        myBagData.clear()
        myBagData.addAll(cartPojo?.products!!)
        if (!cartPojo?.unselectedProducts.isNullOrEmpty()) {
            myBagData.addAll(cartPojo?.unselectedProducts!!)
        }
        // Free products are tagged GWP so the row filters treat them apart from chosen items.
        cartPojo?.free_products?.forEach {
            it.type = "GWP"
        }
        myBagData.addAll(cartPojo?.free_products!!)
        cartAdapter.notifyDataSetChanged()

        if (isBeautyExchange && cartPojo?.unselectedProducts == null) {
            cartPojo?.unselectedProducts = arrayListOf()
        }
        setSelectAllCheckBox()
        cartPojo?.gwpErrorMessage?.run {
            if (this.isNotEmpty()) setDataIntoTopPopup(R.drawable.ic_gwp_gift, this)
        }
        if (isBeautyExchange) {
            handleTotalCartAmountBeautyExchange()
        } else {
            binding.cartTotal.text =
                Utils.showPrice((cartPojo?.total_amount_after_discount ?: 0).toString())
        }
        // The button label carries totalQuantity, so three counted rows show the checkout string
        // formatted with 3.
        binding.checkoutBtn.text =
            getString(R.string.checkout_with_quantity, totalQuantity)
        binding.checkoutBtn.isEnabled = shouldEnableCheckOutBtn()
        if (!isBeautyExchange) {
            getGwpProducts()
            setBulkDeleteAndWishlistVisibility()
            getSpecialPriceProducts()
        } else {
            binding.bulkActionLayout.visibility = View.GONE
            binding.wishListSelectedBtn.visibility = View.GONE
            binding.deleteSelectedBtn.visibility = View.GONE
        }
        disableRedeemVoucher()
        redirectedFromPayment()
        hideEmptyView()
        getEarnedPoint(cartPojo)
        EventTracker.SetUserAttributes.viewCartTrackingEvent(cartPojo, "Shopping Bag")
        setDataVoucherView(cartPojo)
        handleCartFlags()
    }

    /**
     * Consumes one-shot flags after a cart load. Checkout intent opens shipping or shows a
     * warning, and an OOS bulk removal opens shipping if products remain. It then reapplies the
     * beauty exchange hiding and fills the top strip.
     */
    private fun handleCartFlags() {
        if (isUserDoingCheckout) {
            isUserDoingCheckout = false
            if (shouldEnableCheckOutBtn()) {
                goToShippingActivity()
            } else {
                Utils.showToast(
                    this,
                    getString(R.string.product_quantity_not_enough),
                )
            }
        }
        if (isDeleteOOSProduct) {
            isDeleteOOSProduct = false
            if (!cartPojo?.products.isNullOrEmpty()) {
                goToShippingActivity()
            }
        }
        if (isBeautyExchange) {
            handleBeautyExchangeProducts()
        }
        setDataOnTopPopupSlider()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickableWhenUndo(value: Boolean) {
        binding.checkoutBtn.isClickable = value
        binding.checkoutBtn.isEnabled = value
        binding.redeemLayout.isClickable = value
        binding.wishListSelectedBtn.isClickable = value
        binding.deleteSelectedBtn.isClickable = value
        binding.selectAllCheckBox.isClickable = value
    }

    /**
     * Adds one message to the rotating strip and makes the strip visible; it does nothing for
     * users who are not logged in.
     */
    private fun setDataIntoTopPopup(
        icon: Int,
        text: CharSequence,
    ) {
        if (!BaseApplication.prefHelper.isLoggedIn) return
        if (binding.topPopupView.visibility != View.VISIBLE) {
            binding.topPopupView.visibility = View.VISIBLE
        }
        binding.topPopupView.setTopPopupData(
            MyBagTopPopupData(
                icon,
                text,
            ),
        )
    }

    /**
     * Fills the strip with verification, egift and shipping messages for logged-in users.
     */
    private fun setDataOnTopPopupSlider() {
        if (BaseApplication.prefHelper.isLoggedIn) {
            checkUserVerificationCompleted()
            setEGiftPopupText()
            setShippingText()
        }
    }

    /**
     * Shows the discount text and remove link when a total discount exists. It then sets the three
     * flags in this order of cases: voucher code with a positive bank promo, points with a
     * positive bank promo, voucher only, points only, bank promo only. When none apply, the redeem
     * prompt and arrow come back.
     */
    private fun setDataVoucherView(cartPojo: Cart?) {
        if (cartPojo?.total_discount_amount != null) {
            val eGiftText =
                getString(R.string.Kamu_mendapatkan) +
                    " " + Utils.showPrice(
                        cartPojo.total_discount_amount.toString(),
                    )
            binding.tvRedeemVoucherEgift.text = eGiftText
            binding.ivArrow.visibility = View.GONE
            binding.tvRemoveVoucher.visibility = View.VISIBLE
        }
        if (!cartPojo?.voucherCode.isNullOrEmpty() && cartPojo?.bank_promotion_voucher_applied != null && cartPojo.bank_promotion_voucher_applied!!.amount > 0) {
            isPointRemoved = false
            isBankPromo = true
            isVoucherApplied = true
        } else if (cartPojo?.pointApplied != null && cartPojo.bank_promotion_voucher_applied != null && cartPojo.bank_promotion_voucher_applied!!.amount > 0) {
            isPointRemoved = true
            isBankPromo = true
            isVoucherApplied = false
        } else if (!cartPojo?.voucherCode.isNullOrEmpty()) {
            isPointRemoved = false
            isBankPromo = false
            isVoucherApplied = true
        } else if (cartPojo?.pointApplied != null) {
            isPointRemoved = true
            isBankPromo = false
            isVoucherApplied = false
        } else if (cartPojo?.bank_promotion_voucher_applied != null && cartPojo.bank_promotion_voucher_applied!!.amount > 0) {
            isPointRemoved = false
            isVoucherApplied = false
            isBankPromo = true
        } else {
            binding.tvRedeemVoucherEgift.text =
                getString(R.string.redeem_voucher_soco_points_egift_text)
            binding.ivArrow.visibility = View.VISIBLE
            binding.tvRemoveVoucher.visibility = View.GONE
        }
    }

    /**
     * Compares the first product's classification with the egift string case-sensitively before
     * adding the egift message.
     */
    private fun setEGiftPopupText() {
        if (cartPojo?.products?.getOrNull(0)?.classification == getString(R.string.egift)) {
            setDataIntoTopPopup(
                R.drawable.ic_delivery_2,
                resources.getText(R.string.egift_message_cart),
            )
        }
    }

    /**
     * The adapter shares gwpProductList, so getGwpProducts fills that list before asking it to
     * redraw.
     */
    private fun setGwpRecyclerAdapter() {
        binding.gwpProductLayout.gwpRecycler.setHasFixedSize(true)
        binding.gwpProductLayout.gwpRecycler.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp),
            ),
        )
        gwpProductAdapter = GwpProductAdapter(this, gwpProductList)
        gwpProductAdapter?.setToolTipListener(this)
        binding.gwpProductLayout.gwpRecycler.adapter = gwpProductAdapter
    }

    /**
     * Moves the strip every 5 seconds after an initial 5-second wait. The loop ends when
     * lifecycleScope is cancelled on destroy.
     */
    private fun setMyBagPopUpSlider() {
        lifecycleScope.launch {
            delay(5000)
            while (true) {
                binding.topPopupView.slidePopUp()
                delay(5000)
            }
        }
    }

    /**
     * Checked when every available unselected product is an applied free one. An empty set of
     * available ones checks it, and a null list unchecks it. Unselected rows made of one available
     * free product and one unavailable paid product give a checked box.
     */
    private fun setSelectAllCheckBox() {
        binding.selectAllCheckBox.isChecked =
            cartPojo?.unselectedProducts?.filter {
                it.isAvailable == true
            }?.all { it.is_applied_free_product == true } ?: false
    }

    /**
     * Select-all ticks every row, GWP rows included, while unticking leaves applied free GWP rows
     * alone; either way the full state goes to the server. Bulk delete goes through the undo card
     * with null, which means all selected rows.
     */
    private fun setSelectedClickLayout() {
        binding.selectAllCheckBox.setOnClickListener {
            when {
                binding.selectAllCheckBox.isChecked -> {
                    myBagData.forEach { it.isSelected = true }
                }

                else -> {
                    myBagData.filter {
                        !(it.type == "GWP" && it.is_applied_free_product == true)
                    }.forEach { it.isSelected = false }
                }
            }
            selectUnselectProduct()
        }
        binding.wishListSelectedBtn.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                wishListSelectedProducts()
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this, "my_bag")
            }
        }
        binding.deleteSelectedBtn.setOnClickListener {
            binding.trustedReview.root.visibility = View.GONE
            setUndoCard(null)
        }
    }

    /**
     * Builds up to two strip messages from the free-shipping rule. With a positive minimum order
     * and maximum discount, one message names both amounts in pink bold, located with indexOf in
     * the formatted text. If the discounted total is below the minimum, another names the gap, so
     * a minimum of 150000 and a total of 100000 give 50000.
     */
    private fun setShippingMinOrderText() {
        var minOrderAmount = shippingFeeResource?.regular?.free_shipping_rules?.min_order!!
        if (minOrderAmount > 0 && !shippingFeeResource?.regular?.free_shipping_rules?.max_discount.isNullOrEmpty() && shippingFeeResource?.regular?.free_shipping_rules?.max_discount?.toInt()!! > 0) {
            val freeShipMinOrder =
                Utils.showPrice(shippingFeeResource?.regular?.free_shipping_rules?.max_discount)
            val minOrder = Utils.showPrice(minOrderAmount.toString())
            val mbtnText = resources.getString(R.string.gratis, freeShipMinOrder, minOrder)
            val min = mbtnText.indexOf(freeShipMinOrder)
            val max = mbtnText.indexOf(minOrder)
            val ss = SpannableString(mbtnText)
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.gamificationPink)),
                min,
                min + freeShipMinOrder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                min,
                min + freeShipMinOrder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.gamificationPink)),
                max,
                max + minOrder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                max,
                max + minOrder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setDataIntoTopPopup(R.drawable.ic_delivery, ss)
        }

        if (cartPojo?.total_amount_after_discount != null && cartPojo?.total_amount_after_discount!! < minOrderAmount) {
            minOrderAmount -= cartPojo?.total_amount_after_discount!!
            val price = Utils.formatRupiah(minOrderAmount.toString())
            val mbtnText = resources.getString(R.string.tambah_rp1)
            val mbtnText2 = resources.getString(R.string.lagi)
            val mbtnText21 = "$mbtnText $price $mbtnText2."
            val mbtnText4 = resources.getString(R.string.gratis_ongkir_ke)
            val mbtnText22 =
                Utils.showPrice((shippingFeeResource?.regular?.free_shipping_rules?.min_order).toString())
            setDataIntoTopPopup(
                R.drawable.ic_bag_min_order,
                getSpannableText2(mbtnText21, mbtnText4, mbtnText22),
            )
        }
    }

    /**
     * Adds a discount message unless the first product is egift. A voucher shows either the
     * free-shipping text or the discount amount. Applied points show the points, an icon and the
     * discount.
     */
    private fun setShippingText() {
        if (cartPojo?.products?.getOrNull(
                index = 0,
            )?.classification.equals(getString(R.string.egift), ignoreCase = true)
        ) return
        var infoText: CharSequence? = null
        if (!cartPojo?.voucherCode.isNullOrEmpty()) {
            infoText =
                if (cartPojo?.applied_voucher_free_shipping == true) {
                    resources.getString(R.string.free_shipping_checkout_msg)
                } else {
                    val eGiftText = resources.getString(R.string.Kamu_mendapatkan)
                    getSpannableText(
                        eGiftText,
                        Utils.showPrice(cartPojo?.total_discount_amount.toString()),
                    )
                }
        } else if (cartPojo?.pointApplied != null) {
            val eGiftText = resources.getString(R.string.kamu_melakukan_redeem)
            val points = cartPojo?.pointApplied
            val discountPart = resources.getString(R.string.soco_points_r_msg)
            val cartAmountAfterPoint = Utils.showPrice(cartPojo?.total_discount_amount.toString())
            val finalText =
                "$eGiftText $points   $discountPart $cartAmountAfterPoint"
            val span = VerticalImageSpan(this, R.drawable.ic_sp_small)
            val discountAmount = SpannableString(finalText)
            // The icon replaces the middle of the three spaces after the points. With a
            // 10-character lead and points "120", the spaces sit at 14, 15 and 16, and the span is
            // 15 to 16.
            discountAmount.setSpan(
                span,
                eGiftText.length + cartPojo?.pointApplied.toString().length + 2,
                eGiftText.length + cartPojo?.pointApplied.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            infoText = discountAmount
        }
        infoText?.run { setDataIntoTopPopup(R.drawable.ic_delivery, this) }
    }

    private fun setSpecialPriceProductLayout() {
        // With isCountryVN the special-price header gets the smaller font setup used for the
        // wishlist header.
        if (BaseApplication.prefHelper.isCountryVN) {
            binding.run {
                specialPriceRootTitle.setHeaderSize(resources.getDimensionPixelOffset(R.dimen.size_12sp))
                specialPriceRootTitle.setHeaderFont(RootTitleRecycler.SVN_BRANDON_BOLD)
                specialPriceRootTitle.setHeaderTextSpacing(0.17F)
            }
        }
        binding.specialPriceRootTitle.recyclerView.apply {
            // 138 tags this adapter, and onWishListEvent passes only events with viewType 138 on
            // to it.
            specialProductsAdapter =
                ProductGenericAdapter(
                    true,
                    138,
                    this,
                    specialPriceProducts,
                    null,
                    true,
                )
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = specialProductsAdapter
            addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        }
    }

    /**
     * Back arrow in the toolbar goes through onBackPressed, so the "Back" extra handling applies.
     */
    private fun setToolbar() {
        binding.toolbar.setTitle(getString(R.string.my_bag))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * Starts the four-second undo window: shows the card, locks controls and removes the rows
     * locally. If the job is still active at the end, the rows are restored from cartPojo so
     * getSelectedProducts can find them, and then the server delete runs. Undo cancels the job,
     * restores the rows with a notify and reloads. Closing the card hides it and unlocks controls
     * while the pending delete still runs.
     */
    private fun setUndoCard(cartProduct: CartProduct?) {
        val undoJob =
            lifecycleScope.launch {
                showProductDeletedPopup()
                setClickableWhenUndo(false)
                removeProductFromAdapter(cartProduct)
                delay(4.seconds)
                if (isActive) {
                    binding.undoCard.visibility = View.GONE
                    reAddProductOnCartOnUndo()
                    deleteSelectedProduct(cartProduct)
                    setClickableWhenUndo(true)
                }
            }

        binding.undoBtn.setOnClickListener {
            undoJob.cancel()
            undoJob.cancelChildren()
            reAddProductOnCartOnUndo(true)
            binding.undoCard.visibility = View.GONE
            setClickableWhenUndo(true)
            lifecycleScope.launch {
                getCart()
            }
        }

        binding.closeDeletedPopupIv.setOnClickListener {
            binding.undoCard.visibility = View.GONE
            setClickableWhenUndo(true)
        }
    }

    /**
     * Same result as areAllProductAvailable; checkout is enabled and continued only when it
     * passes.
     */
    private fun shouldEnableCheckOutBtn(): Boolean {
        if (areAllProductAvailable()) {
            return true
        }
        return false
    }

    /**
     * Choosing pickup goes into the location flow; choosing delivery clears the pickup choice and
     * runs deliveryCheckout.
     */
    private fun showCheckoutOptionDialog() {
        BottomSheetStorePickupSelection.show(this)
            .setListener(object : BottomSheetStorePickupSelection.ClickListener {
                override fun onSelect(
                    dialog: BottomSheetStorePickupSelection,
                    isPickupSelected: Boolean,
                ) {
                    dialog.dismiss()
                    when {
                        isPickupSelected -> {
                            isPickupSelectedTemp = true
                            getLocation()
                        }

                        else -> {
                            isPickupSelectedTemp = false
                            deliveryCheckout()
                        }
                    }
                }
            })
    }

    private fun showDialog() {
        // Guards against showing the dialog twice when requests overlap.
        if (!progressDialog.isShowing) progressDialog.show()
    }

    /**
     * Hides the cart content, totals, redeem, bulk bar, strip and review block, and passes the
     * preorder-removed flag to the empty view.
     */
    private fun showEmptyView() {
        binding.contentLayout.visibility = View.GONE
        binding.buttonTotalLayout.visibility = View.GONE
        binding.redeemLayout.visibility = View.GONE
        binding.emptyView.show(cartPojo?.is_removed_preorder_product)
        binding.bulkActionLayout.visibility = View.GONE
        binding.topPopupView.visibility = View.GONE
        binding.trustedReview.root.visibility = View.GONE
    }

    private fun showProductDeletedPopup() {
        binding.undoCard.visibility = View.VISIBLE
        binding.undoBtn.visibility = View.VISIBLE
        binding.undoText.text = resources.getString(R.string.product_deleted_successfully)
    }

    private fun showProductNotDeletedPopup() {
        binding.undoText.text = resources.getString(R.string.product_returned_successfully)
        binding.undoCard.visibility = View.VISIBLE
        binding.undoBtn.visibility = View.GONE
    }

    /**
     * The anchor's tag acts as a toggle. A tap while a tooltip is attached removes it and clears
     * the tag. Otherwise a new tooltip is shown, after delay ms when positive, and stored in the
     * tag, which is cleared again when the tooltip itself is tapped.
     */
    private fun showToolTipView(
        anchorView: View,
        gravity: Int,
        text: CharSequence,
        backgroundColor: Int,
        delay: Long,
    ) {
        if (anchorView.tag != null) {
            (anchorView.tag as ToolTipViewGWP).remove()
            anchorView.tag = null
            return
        }
        val toolTip = createToolTip(text, backgroundColor)
        val toolTipView = createToolTipView(toolTip, anchorView, gravity)
        if (delay > 0L) {
            toolTipView.showDelayed(delay)
        } else {
            toolTipView.show()
        }
        anchorView.tag = toolTipView
        toolTipView.setOnToolTipClickedListener {
            anchorView.tag = null
        }
    }

    /**
     * Asks whether to move the product to the wishlist or delete it. Delete goes through the undo
     * card; wishlist shows the loader and runs sendProductToWishList.
     */
    private fun showWishListDialog(cartProduct: CartProduct) {
        wishListOrDeleteChooser = WishListOrDeleteChooser.newInstance(cartProduct)
        wishListOrDeleteChooser?.setListener(
            object : WishListOrDeleteChooser.WishListOrDeleteListener {
                override fun onDeleteClicked() {
                    wishListOrDeleteChooser?.dismiss()
                    setUndoCard(cartProduct)
                }

                override fun onWishListClicked() {
                    wishListOrDeleteChooser?.dismiss()
                    showDialog()
                    sendProductToWishList(cartProduct)
                }
            },
        )
        wishListOrDeleteChooser?.show(supportFragmentManager, "DeleteClick")
    }

    private fun showXchangeAlertView() {
        binding.beautyXchangeAlertView.root.visibility = View.VISIBLE
    }

    /**
     * Parses the error message as a GuestStoreErrorResponse JSON and lists the cart products whose
     * id and combination appear in its innerError. The sheet shows only when something matches.
     */
    private fun storeErrorResponseAction(message: String?) {
        val gson = GsonBuilder().create()
        val googleSheetDataModel: GuestStoreErrorResponse? =
            gson.fromJson(message, object : TypeToken<GuestStoreErrorResponse>() {}.type)
        val selectedOOSProductList = arrayListOf<CartProduct>()
        cartPojo?.products?.forEach { cartProduct ->
            googleSheetDataModel?.data?.innerError?.forEach {
                if (cartProduct.combination_id == it.combination_id && cartProduct.id == it.product_id) {
                    selectedOOSProductList.add(cartProduct)
                }
            }
        }
        if (selectedOOSProductList.isNotEmpty()) {
            GuestProductNoAvailableBottomSheet.newInstance(selectedOOSProductList)
                .show(supportFragmentManager, GuestProductNoAvailableBottomSheet.Companion::class.java.name)
        }
    }

    /**
     * Guest users skip the choice: the first store is used for pickup and shipping opens at once,
     * and nothing opens if the list is empty. Other users go to delivery when the list is empty,
     * otherwise to the pickup-or-delivery choice.
     */
    private fun storeSuccessResponseAction(data: MutableList<PickupStoreLocation>) {
        storeList = data
        when {
            BaseApplication.prefHelper.isGuestLogined -> {
                isPickupSelectedTemp = true
                isUserDoingCheckout = true
                storeList?.getOrNull(0)?.let { store ->
                    selectedStoreTemp = store
                    goToShippingActivity()
                }
            }

            else -> {
                if (storeList?.isEmpty() == true) {
                    deliveryCheckout()
                } else {
                    showCheckoutOptionDialog()
                }
            }
        }
        binding.checkoutBtn.visibility = View.VISIBLE
        binding.checkoutBtnWait.visibility = View.GONE
    }

    /**
     * Moves the OOS rows to the wishlist in one call. On success it reloads the cart for the
     * chosen store, where isDeleteOOSProduct leads on to shipping.
     */
    private fun wishListOOSProductsVN(
        pickupStoreId: String?,
        productOOSList: ArrayList<CartProduct>,
    ) {
        showDialog()
        val products = arrayListOf<WishListUpdateData>()
        productOOSList.forEach { oosProduct ->
            WishListUpdateData(
                product_id = oosProduct.id.toString(),
                product_combination_id = oosProduct.combination_id,
            ).let {
                products.add(it)
            }
        }
        viewModel.updateBulkWishList(
            WishListProducts(
                products = products,
            ),
        ).observe(this) {
            if (it?.data?.is_wishlisted == true) {
                getCartWithStoreId(pickupStoreId)
            } else {
                hideDialog()
            }
        }
    }

    /**
     * Moves all selected rows to the wishlist in one call. On success it deletes them from the
     * cart, refreshes the wishlist and posts WishListBulk.
     */
    private fun wishListSelectedProducts() {
        showDialog()
        val products = arrayListOf<WishListUpdateData>()
        getSelectedProducts().forEach { cart ->
            WishListUpdateData(product_id = cart.id.toString(), product_combination_id = cart.combination_id)
                .let {
                    products.add(it)
                }
        }
        viewModel.updateBulkWishList(
            WishListProducts(
                products = products,
            ),
        ).observe(this@MyBagActivity) {
            if (it?.data?.is_wishlisted == true) {
                SnackBarUtils.onSuccess(
                    binding.mainLayout,
                    getString(R.string.product_wishlist_success),
                )
                deleteSelectedProduct()
                getWishList(false)
                EventBus.getDefault().post(WishListBulk())
            } else {
                hideDialog()
            }
        }
    }

    @Subscribe
    fun cartEventHandler(cartEvent: CartEvent) {
        when (cartEvent.eventId) {
            CartEvent.DELETE_PRODUCT -> {
                if (cartEvent.cartProduct != null) {
                    if (cartEvent.cartProduct.is_applied_free_product == true) {
                        setUndoCard(cartEvent.cartProduct)
                    } else {
                        showWishListDialog(cartEvent.cartProduct)
                    }
                }
            }

            CartEvent.ADD_REMOVE_PRODUCT -> {
                if (isChangedPicker) {
                    cartEvent.numberPicker?.run {
                        isChangedPicker = false
                        addSubQuantity(this, cartEvent)
                    }
                }
            }

            CartEvent.DELETE_ALL_OOS_PRODUCT_VN -> {
                if (!isInFront) return
                if (productOOSList.isNotEmpty()) {
                    isDeleteOOSProduct = true
                    val pickupStoreId = selectedStoreTemp?.id
                    wishListOOSProductsVN(pickupStoreId, productOOSList)
                }
            }

            CartEvent.PRODUCT_CHECK_BOX -> {
                selectUnselectProduct()
            }

            CartEvent.DELETE_OOS_PRODUCT -> {
                if (!isInFront) return
                isFromOOSDialog = true
                if (cartEvent.cartProduct != null) {
                    if (cartEvent.cartProduct.is_applied_free_product == true) {
                        deleteSelectedProduct(cartEvent.cartProduct)
                    } else {
                        sendProductToWishList(cartEvent.cartProduct)
                    }
                }
            }

            CartEvent.RELOAD_CART -> {
                getCart()
            }
        }
    }

    /**
     * Shows the GWP tooltip under the tapped view at once, in dark pink. Both arguments must be
     * non-null.
     */
    override fun clickGWPToolTip(
        gwpBtn: View?,
        toolTipDescription: String?,
    ) {
        showToolTipView(
            gwpBtn!!,
            Gravity.BOTTOM,
            toolTipDescription!!,
            ContextCompat.getColor(this, R.color.colorDarkPink),
            0L,
        )
    }

    @Subscribe
    fun finishThisClass(finishPojo: FinishPojo) {
        finish()
    }

    fun getCartPojo(): Cart? {
        return cartPojo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun moveToShipping(postLoginAddProductEvent: PostLoginAddProductEvent) {
        if (BaseApplication.prefHelper.isLoggedIn) doNormalUserCheckout()
    }

    /**
     * RC_LOCATION_ON returns from either settings screen and re-runs the location gate. An address
     * result other than NOT_ADDED re-checks the cart with checkout intent.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_LOCATION_ON) {
            getLocation()
        }
        if (requestCode == AddressActivity.ADDED) {
            if (resultCode != AddressActivity.NOT_ADDED) {
                checkCartForCheckout()
            }
        }
    }

    @Subscribe
    fun onAddToCart(event: AddToCartEvent) {
        getCart()
    }

    /**
     * When the intent carried "Back", opens the home activity in continue-shopping mode before
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Content view comes first, then event registration, toolbar and views, and callApis last, so
     * adapters exist before the first data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        BaseApplication.screenTracker("Shopping Bag")
        setToolbar()
        initViews()
        callApis()
    }

    /**
     * Closes the loader and an open chooser before unregistering from EventBus.
     */
    override fun onDestroy() {
        hideDialog()
        if (wishListOrDeleteChooser != null && wishListOrDeleteChooser?.isVisible == true) {
            wishListOrDeleteChooser?.dismissAllowingStateLoss()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == MessageEvent.MOBILE_VERIFIED) {
            getCart()
            mobileVerificationMessage()
        }
    }

    override fun onRefresh() {
        callApis()
    }

    /**
     * Re-runs the location gate for any permission result, granted or not.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getLocation()
    }

    /**
     * Coming back to the screen reloads the cart when shouldRestart is set.
     */
    override fun onRestart() {
        super.onRestart()
        if (shouldRestart) {
            showDialog()
            getCart()
        }
    }

    /**
     * Re-checks on return from settings or a permission prompt while a location sheet reference is
     * held.
     */
    override fun onResume() {
        super.onResume()
        if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
            getLocation()
        }
    }

    /**
     * Removes the AndroidX saved-state registry entry from the bundle after the default save.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    /**
     * The receiver is registered only while started, matching the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        isInFront = true
        registerReceiver(locationSwitcherReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    /**
     * Clears checkout intent so a reload after returning does not navigate. The unregister is
     * wrapped in a try because a failure there is only printed.
     */
    override fun onStop() {
        super.onStop()
        isInFront = false
        isUserDoingCheckout = false
        try {
            unregisterReceiver(locationSwitcherReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onWishListEvent(wishListEvent: WishListEvent) {
        showDialog()
        getWishList(true)
        if (wishListEvent.viewType == 138) {
            specialProductsAdapter?.notifyItemWishList(wishListEvent)
        }
    }

    fun setCartPojo(cartPojo: Cart?) {
        this.cartPojo = cartPojo
    }

    /**
     * RC_LOCATION_ON is the request code for both settings screens opened from getLocation.
     * PRODUCT_IDS is the intent key read by idProductsArrayValue.
     */
    companion object {
        const val RC_LOCATION_ON = 1982
        const val PRODUCT_IDS = "productIds"
    }
}
