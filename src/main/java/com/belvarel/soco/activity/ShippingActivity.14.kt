package com.belvarel.soco.activity

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.store_pickup.BottomSheetLocationManage
import com.belvarel.soco.ui.store_pickup.BottomSheetOOSProduct
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.MyBagViewModel
import nh.c_2
import nh.l_2

/**
 * Shipping checkout screen that holds the cart passed in, the choice between pickup and delivery,
 * the extra bag, and the chosen payment option.
 */
class ShippingActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Registered in onStart and unregistered in onStop, so location mode changes are only received
     * while the activity is started.
     */
    private val locationSwitcherReceiver = LocationSwitcherReceiver()

    /**
     * True from onResume until onStop. Cart events 9021 and 9027 are ignored while it is false.
     */
    private var isForeground: Boolean = false

    private var isPickupSelected: Boolean = false
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null
    private var otherStore: PickupStoreLocation? = null
    private var isDeliveryOptionChanged: Boolean = false
    private var isReloadCardForVoucher: Boolean = false
    private var productOOSList: ArrayList<CartProduct> = ArrayList()
    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    internal var showLoadingCustom: ShowLoadingCustom? = null
    private lateinit var viewModel: AddressViewModel
    private lateinit var myBagViewModel: MyBagViewModel
    private var isDangerousProdDel: Boolean = false
    private var isDeleteOOSProduct: Boolean = false
    private var selectedAddressId: String? = null
    private lateinit var savePoint: String
    private var cartPojo: Cart? = null

    private val dataShippingPopup = ArrayList<Addres>()

    private var selectedPaymentOption: PaymentOption? = null
    /**
     * onRestart reloads data only while this is false. onBackPressed, onPause and the end of
     * onActivityResult set it to true.
     */
    private var isOnActivityCalled: Boolean = false

    private lateinit var txtDownload: String

    /**
     * An empty string means no extra bag. Event 9018 sets and clears it.
     */
    private var extraBagId: String? = ""

    companion object {
        /**
         * Lives in the companion object and is mutable, so any change is shared by every instance
         * for the life of the process.
         */
        val allowedProvincesList =
            mutableListOf("DKI Jakarta", "Jawa Barat", "Jawa Tengah", "Jawa Timur", "Banten", "DI Yogyakarta")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shipping_activity)

        // Paired with c_2.c().r(this) in onDestroy.
        c_2.c().p(this)

        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        myBagViewModel = ViewModelProvider(this).get(MyBagViewModel::class.java)
        setUpToolbar()
        getDataFromIntent()
        txtDownload = getString(R.string.txt_download)
        // Guests skip these calls. With a null cart, setPreOrderLevel still runs here and receives
        // an empty list.
        if (!BaseApplication.prefHelper.isGuestLogined()) {
            getAlertShipping()
            setPreOrderLevel(ArrayList(cartPojo?.products ?: emptyList()))
        }
        // finish() does not return early, so all remaining setup sits in the else branch.
        if (cartPojo == null) finish()
        else {


            // Free products are appended to products with type "GWP". products must be non-null
            // whenever free_products is non-empty, or the !! throws.
            if (!cartPojo?.free_products.isNullOrEmpty()){
                cartPojo?.free_products?.forEach {
                    it.apply {
                        type = "GWP" }
                    cartPojo?.products!!.add(
                        it
                    )
                }
            }

            initViews()
            enableCheckBox()
            // For pickup with a preset bag id, removeIfBagExist is called instead of getData.
            if (isPickupSelected) {
                if (!extraBagId.isNullOrEmpty()) {
                    removeIfBagExist()
                } else {
                    getData()
                }
            } else {
                getData()
            }
            BaseApplication.screenTracker("Shipping Checkout")

            setUpExtraBoxView()
            checkPickupStore()
            showTnC()

            if (BaseApplication.prefHelper.isGuestLogined()) {
                findViewById<TextView>(R.id.otherDeliveryOption).visibility = View.GONE
                findViewById<TextView>(R.id.layoutChangeLocation).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layoutAddress).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
                findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.GONE
            }


            findViewById<TextView>(R.id.tv_see_more_less).setOnClickListener {
                val tvSeeMoreLess = findViewById<TextView>(R.id.tv_see_more_less)
                val layoutShipInfo = findViewById<RelativeLayout>(R.id.layoutShipInfo)
                // The cast requires layoutShipInfo to sit inside a LinearLayout, or it throws
                // ClassCastException.
                val params = layoutShipInfo.layoutParams as LinearLayout.LayoutParams
                // Collapsed info has zero height, so expand it; otherwise collapse it
                if (params.height == 0) {
                    tvSeeMoreLess.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.baseline_expand_more_24,
                        0
                    )
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    tvSeeMoreLess.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.baseline_more_24,
                        0
                    )
                    params.height = 0

                }
                // Converts 6dp to pixels. Density 2.0 gives 12 px, and 2.625 gives 15 px because
                // 15.75 is truncated.
                params.topMargin = (6f * resources.displayMetrics.density).toInt()
                layoutShipInfo.layoutParams = params
            }

            // Proceed starts disabled. It is enabled by choosing a payment option or by ticking
            // the checkbox.
            setPlaceHolderBtnEnabled(false)
            findViewById<CardView>(R.id.payment_method_view).setOnClickListener {
                PaymentListFragment.newInstance(true, "")?.show(
                    supportFragmentManager, "payment"
                )

            }


        }
    }


    /**
     * With ifLoadData false the cart is not reloaded. Event 9018 passes false.
     */
    private fun toggleExtraBag(request: PinkBoxPostRequest, ifLoadData: Boolean = true) {
        showLoadingCustom?.showWithNonCancelable()
        // Loading is hidden on every emission, including those whose status is neither SUCCESS nor
        // ERROR.
        viewModel.toggleExtraBag(request).observe(this) { res ->
            showLoadingCustom?.hide()
            when (res?.status) {
                Resource.Status.SUCCESS -> {
                    // Hiding Progressbar
                    showLoadingCustom?.hide()
                    // A set bag id means the bag was applied, an empty one that it was removed
                    if (!extraBagId.isNullOrEmpty()) {
                        if (ifLoadData) {
                            this.getData(true, pickupStoreId = otherStore?.id)
                        }
                        SnackBarUtils.onFailed(
                            findViewById<View>(android.R.id.content),
                            getString(R.string.bag_added)
                        )

                    } else {
                        if (ifLoadData) {
                            this.getData(true, pickupStoreId = otherStore?.id)
                        } else {
                            showLoadingCustom?.hide()
                        }
                        SnackBarUtils.onFailed(
                            findViewById<View>(android.R.id.content),
                            getString(R.string.bag_removed)
                        )
                    }
                }

                Resource.Status.ERROR -> {
                    showLoadingCustom?.hide()
                    SnackBarUtils.onFailed(
                        findViewById<View>(android.R.id.content),
                        getString(R.string.something_went_wrong)
                    )

                }
                else -> {}
            }
        }
    }

    // Moves the given out-of-stock products to the wish list, then reloads the cart
    private fun wishListOOSProductsVN(pickup_store_id: String?, deleteProductList: ArrayList<CartProduct>) {
        // Adds one entry per product with its id as a string. Duplicates are sent as they are.
        val list = ArrayList<WishListUpdateData>()
        for (product in deleteProductList) {
            list.add(WishListUpdateData(product.id.toString(), product.combination_id))
        }
        myBagViewModel.updateBulkWishList(WishListProducts(list)).observe(this) { resource: Resource<Data>? ->
            if (resource?.data?.is_wishlisted == true) {
                bottomSheetOOSProduct?.dismiss()
                getData(true, pickup_store_id)
            } else {
                showLoadingCustom?.hide()
            }
        }
    }

    /**
     * Builds the checkbox listener. Checking it restyles the proceed button and enables it;
     * unchecking greys it out and disables it.
     */
    private fun spannableCheckedChangeListener(): (CompoundButton, Boolean) -> Unit {
        return { compoundButton, isChecked ->
            if (isChecked) {
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(R.drawable.checkout_button_background_selector)
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(ContextCompat.getColor(this, R.color.grey_2))
                setPlaceHolderBtnEnabled(isActive = true)
            } else {
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(R.drawable.rectangle_box_4_grey)
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(ContextCompat.getColor(this, R.color.white))
                setPlaceHolderBtnEnabled(isActive = false)
            }


        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        isOnActivityCalled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        c_2.c().r(this)
    }

    override fun onPause() {
        super.onPause()
        isOnActivityCalled = true
        showLoadingCustom?.hide()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for every permission result, whether it was granted or denied.
        getLocation()
    }

    override fun onRestart() {
        super.onRestart()
        if (NetworkUtils.isNetworkConnected(this)) {
            if (!isOnActivityCalled) getData()
        } else {
            Toast.makeText(
                this, getString(R.string.internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        // Either location bottom sheet reference being non-null makes a return to the screen
        // re-run the location check.
        if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
            getLocation()
        }

    }

    override fun onStart() {
        super.onStart()
        registerReceiver(
            locationSwitcherReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
        // unregisterReceiver throws if the receiver is not registered. The exception is swallowed
        // here.
        try {
            unregisterReceiver(locationSwitcherReceiver)
        } catch (e: Exception) {
        }
    }

    @l_2
    fun cartEventHandler(event: CartEvent) {
        when (event.eventId) {
            // reload shipping fees and cart
            9022 -> {
                // Besides reloading fees and cart, this clears the payment type shown, so the user
                // must choose again.
                isReloadCardForVoucher = true
                getShippingFees(selectedAddressId)
                getData()
                setUnselectedPaymentTypeOnUi()
            }
            // delete a free product, or move the product to the wish list
            9021 -> {
                // Background events are dropped, not queued.
                if (!isForeground) return
                isDeleteOOSProduct = true
                event.cartProduct?.let {
                    if (it.is_applied_free_product == true) {
                        showLoadingCustom?.showWithNonCancelable()
                        deleteProduct(it)
                    } else {
                        sendProductToWishList(it)
                    }
                }
            }
            // delete a dangerous product
            9027 -> {
                if (!isForeground) return
                event.cartProduct?.let {
                    isDangerousProdDel = true
                    showLoadingCustom?.showWithNonCancelable()
                    deleteProduct(it)
                }
            }

            // move all out-of-stock products to the wish list
            9028 -> {
                // An empty out-of-stock list makes this event a no-op.
                if (productOOSList.isNotEmpty()) {
                    isDeleteOOSProduct = true
                    wishListOOSProductsVN(otherStore?.id, productOOSList)
                }
            }

            // apply or remove the extra bag
            9018 -> {
                event.extraBagRequest?.let { extraBagRequest ->
                    if (extraBagRequest.action == "apply") extraBagId = extraBagRequest.id
                    // On remove, the id is cleared only when it matches the stored one exactly
                    // (case-sensitive).
                    if (extraBagRequest.action == "remove" && extraBagId.equals(
                            extraBagRequest.id,
                            false
                        )
                    ) extraBagId = ""
                    toggleExtraBag(extraBagRequest,false)
                }
            }
        }
    }

    @l_2
    fun finishThisClass(finishPojo: FinishPojo) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 1983 only re-runs getLocation. It skips the reload and leaves isOnActivityCalled as
        // it is.
        if (requestCode == 1983) {
            getLocation(); return
        }
        isOnActivityCalled = false
        if (NetworkUtils.isNetworkConnected(this)) {
            getData()
            if (resultCode == RESULT_OK) {
                // Reset on every OK result, becoming an empty string when the extra is absent.
                // Only a non-empty value shows the success message.
                savePoint = data?.getStringExtra("save_pin_point") ?: ""
                if (savePoint.isNotEmpty()) handleSuccessMessage()

                if (requestCode == 87) {
                    val addresData = data?.getStringExtra("edited_data")
                    val gson = Gson()
                    // Gson returns null for a null string, so a missing extra skips the update
                    // below.
                    val model = gson.fromJson(addresData, Addres::class.java)
                    if (model != null) {
                        // Replaces the address with the same _id in place. An unknown _id is
                        // ignored.
                        dataShippingPopup.find { it._id == model._id }?.let {
                            val index = dataShippingPopup.indexOf(it)
                            dataShippingPopup[index] = model
                        }
                    }
                }

            }
        } else {
            Toast.makeText(
                this, getString(R.string.internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
        // Set true at the end so that the next onRestart does not reload again.
        isOnActivityCalled = true
    }

    // view listener
    override fun onClick(p0: View) {
        when (p0.id) {
            findViewById<TextView>(R.id.otherDeliveryOption).id -> {
                changeDeliveryOption()
            }
            findViewById<TextView>(R.id.layoutChangeLocation).id -> {
                isDeliveryOptionChanged = true
                getLocation()
            }
            R.id.btnProceedPaymentShippingBottom -> {
                // Pickup proceeds without an address. Delivery requires the address layout to be
                // visible.
                if (isPickupSelected) selectShipping()
                else if (findViewById<ConstraintLayout>(R.id.layoutAddress).isVisible) selectShipping()
                else SnackBarUtils.onFailed(
                    findViewById<View>(android.R.id.content),
                    getString(R.string.please_select_shipping_address)
                )

            }
        }
    }

    @l_2
    fun paymentEvent(event: PaymentListFragment.PaymentClickEvent) {
        selectedPaymentOption = event.paymentOption
        // A payment choice enables proceed regardless of the checkbox state.
        setPlaceHolderBtnEnabled(true)
        setSelectedPaymentTypeOnUi(event)
    }
}
