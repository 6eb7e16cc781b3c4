package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.belvarel.soco.R
import com.belvarel.soco.adapter.OrderDetailAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetDangerousProducts
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.shipping.SendAsGift
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.userpojonew.Points
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.cart.adapter.ExtraBoxAdapter
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.store_pickup.BottomSheetLocationManage
import com.belvarel.soco.ui.store_pickup.BottomSheetOOSProduct
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.DialogConfirmationYes
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.MyBagViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShippingActivity : AppCompatActivity(), View.OnClickListener {


    companion object {
        const val SAME_DAY_SHIPPING = "sameday"
        const val INSTANT_DAY_SHIPPING = "instant_grab"
        const val EXPRESS_SHIPPING = "express"
        const val EXPRESS_DELIVERY_SHIPPING = "express_on_delivery"
        const val REGULAR_SHIPPING = "regular"
        const val SELF_PICK_UP_SHIPPING = "self_pick_up"
        const val EXPRESS_GRAB_SHIPPING = "express_grab"

        // Provinces where dangerous products can be shipped
        val allowedProvincesList: MutableList<String> = mutableListOf(
            "DKI Jakarta",
            "Jawa Barat",
            "Jawa Tengah",
            "Jawa Timur",
            "Banten",
            "DI Yogyakarta"
        )
        const val RC_LOCATION_ON = 1983
    }

    private var isPickupSelected = false
    private var isVoucherApplied: Boolean = false
    var showLoadingCustom: ShowLoadingCustom? = null
    private var myBagViewModel: MyBagViewModel? = null
    private var shippingFees: Int = 0
    private var points: Points? = null
    private val dataShippingPopup: ArrayList<Addres> = ArrayList()

    var extraBagId: String? = null
    private var idAddress: String? = null

    private var paymentListBottomSheet: PaymentListFragment? = null
    private var selectedPaymentOption: PaymentOption? = null

    private lateinit var viewModel: AddressViewModel


    private var cartPojo: Cart? = null
    private var selectedAddressId: String? = null

    private var orderAdapter: OrderDetailAdapter? = null
    private var privacy: ClickableSpan? = null
    private var termsAndCondition: ClickableSpan? = null
    private var termsAndCondition2: ClickableSpan? = null

    private var totalPoints: Int? = null
    private var isVisibleBannerCheckout = false
    private var shippingExpressFlag = false
    private var isDeliveryOptionChanged = false
    private var selectedDate: String? = null

    private var extraBoxAdapter: ExtraBoxAdapter? = null

    private var shippingContentPojo: Addres? = null

    private var selectedStore: PickupStoreLocation? = null
    private var otherStore: PickupStoreLocation? = null
    private var bottomSheetDangerousProduct: BottomSheetDangerousProducts? = null
    private var dialogConfirmation: DialogConfirmationYes? = null
    private var isDangerousProdDel = false
    private var shippingFeeResource: ShippingFee? = null
    private var isReloadCardForVoucher = false
    private var isDeleteOOSProduct = false
    private var isBeautyXchange = false
    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    private var extraBags: List<ExtraBags> = ArrayList()

    /**
     * Holds one of the shipping type strings above, starting as regular.
     */
    private var selectedShipping = REGULAR_SHIPPING

    private var isExpanded = false
    private var haveEGiftProduct = false
    private var isEnableSendAsGift: Boolean = false
    private var sendAsGift: SendAsGift? = null
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    /**
     * Despite the names, these hold the sheets themselves. A non-null value is what the location
     * receiver treats as the sheet being open.
     */
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null
    private var isForeground = false
    private var isOnActivityCalled = false
    private var nameSendAsGift: String = ""
    private var phoneNoSendAsGift: String = ""
    private var shippingHeaderVN: String = ""
    private var shippingDescriptionVN: String = ""
    private var senderNameValidate = true
    private var senderPhoneValidate = true
    private var productOOSList: ArrayList<CartProduct> = ArrayList()
    private var txtDownload: String = ""
    private var savePoint: String = ""


    /**
     * From pickup, delivery needs an address. With none saved, AddressActivity is opened for
     * result with request code 88; with one, the screen is relaunched for delivery. From delivery,
     * the device location is fetched before stores can be offered.
     */
    private fun changeDeliveryOption() {
        isDeliveryOptionChanged = true
        if (isPickupSelected) {
            if (cartPojo?.address == null) {
                val addAddress = Intent(this, AddressActivity::class.java)
                addAddress.putExtra("NotAdded", true)
                startActivityForResult(addAddress, 88)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else {
                // The screen is recreated for delivery rather than switched in place, so the whole
                // layout is rebuilt from cartPojo.
                val intent = Intent(this, ShippingActivity::class.java)
                intent.putExtra("ShippingData", cartPojo)
                intent.putExtra("isStorePickup", false)
                startActivity(intent)
                finish()
            }
        } else {
            getLocation()
        }
    }


    /**
     * Only after the user has switched delivery option is the screen relaunched in store pickup
     * mode with the chosen store, an empty selectedDate and the current extraBagId. Otherwise the
     * store is applied in place. finish() only marks this instance as finishing, so startActivity
     * after it still runs.
     */
    private fun changeShippingType(storeSelected: PickupStoreLocation?) {
        if (isDeliveryOptionChanged) {
            this.selectedStore = storeSelected
            finish()
            val intent = Intent(this, ShippingActivity::class.java)
            intent.putExtra("ShippingData", cartPojo)
            intent.putExtra("isStorePickup", true)
            intent.putExtra("selectedStore", selectedStore)
            intent.putExtra("selectedDate", "")
            intent.putExtra("extraBagID", extraBagId)
            startActivity(intent)
        } else {
            this.selectedStore = storeSelected
            checkPickupStore()
        }
    }


    @SuppressLint("InflateParams")
    private fun checkCoachMark() {
        val data = TempData.coachmark_visited
        // A null visited list means the coach mark is not shown at all. A list without this key
        // means it has not been shown yet.
        if (data != null && !data.contains("PickupAtStoreShippingAddress")) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The first delay lets the screen settle before scrolling to the top. The second
                // lets the scroll apply before otherDeliveryOption's screen position is read.
                delay(200)
                findViewById<NestedScrollView>(R.id.scroll).scrollTo(0, 0)
                delay(100)
                val view =
                    LayoutInflater.from(this@ShippingActivity)
                        .inflate(R.layout.coach_mark_shipping_store_pickup, null)
                (window.decorView as ViewGroup).addView(view)
                val pointer = IntArray(2)
                findViewById<TextView>(R.id.otherDeliveryOption).getLocationOnScreen(pointer)
                // The overlay's top area ends where the other delivery option starts
                val top = view.findViewById<View>(R.id.top)
                val params = top.layoutParams
                // pointer[1] is the option's y on screen. If the option starts at y = 640 px, the
                // top area is 640 px tall and ends exactly there.
                params.height = pointer[1]
                top.layoutParams = params
                view.findViewById<View>(R.id.layoutIntroDialogOk).setOnClickListener {
                    (window.decorView as ViewGroup).removeView(view)
                }
                // The flag is saved both remotely and in TempData, so the coach mark is not shown
                // again in this session before the server is re-read.
                val modal = CoachMarkFlagDataModel(arrayListOf("PickupAtStoreShippingAddress"))
                viewModel.setCoachMarkVisited(BaseApplication.prefHelper.getNewUserId() ?: "", modal)
                if (TempData.coachmark_visited == null) {
                    TempData.coachmark_visited = ArrayList()
                }
                TempData.coachmark_visited?.add("PickupAtStoreShippingAddress")
            }

        }
    }

    private fun checkIfDangerousProductExist() {
        val products = arrayListOf<CartProduct>()
        // Requires cartPojo, its product list and every product's isDangerous to be non-null, or
        // this throws before any sheet is shown.
        for (i in cartPojo?.products?.indices!!) {
            if (cartPojo?.products!![i].isDangerous!!) {
                products.add(cartPojo?.products!![i])
            }
        }
        if (products.isNotEmpty()) {
            // An address with no province name counts as outside the allowed list. The match is
            // exact and case-sensitive, so "DKI Jakarta" passes and "Dki Jakarta" does not. Only
            // the dangerous products are passed to the sheet.
            if (cartPojo?.address?.province?.name == null || cartPojo?.address?.province!!.name!! !in allowedProvincesList) {
                showDangerousProducts(products)
            }
        }
    }

    private fun checkIsStoreList() {
        viewModel.isStoreList().observe(this) {
            if (it == true) {
                findViewById<TextView>(R.id.layoutChangeLocation).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.layoutChangeLocation).visibility = View.GONE
            }
        }
    }

    private fun checkPickupStore() {
        if (isPickupSelected) {
            findViewById<TextView>(R.id.storeTitle).text = selectedStore?.name ?: ""
            findViewById<TextView>(R.id.storeAddress).text = selectedStore?.address ?: ""
            findViewById<LinearLayout>(R.id.layoutAddressDelivery).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layoutAddressStore).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutAddress).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility = View.GONE
            findViewById<TextView>(R.id.selectedDeliveryTypeTitle).setText(R.string.pickup_at_store)
            findViewById<TextView>(R.id.otherDeliveryOption).visibility = View.VISIBLE
            findViewById<TextView>(R.id.layoutChangeLocation).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.otherDeliveryOption).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutAddressDelivery).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutAddressStore).visibility = View.GONE
            findViewById<TextView>(R.id.selectedDeliveryTypeTitle).setText(R.string.delivery_adddress)
            checkIsStoreList()
        }
    }


    fun deleteBankPromo() {
        viewModel.deleteBankPromo(
            cartPojo?._id,
            cartPojo?.bank_promotion_voucher_applied,
        ).observe(this)
        {
            // Only the failure path hides the loader here. On success, reloadCart continues with
            // it still showing.
            if (it?.status == ResponseStatus.SUCCESS) {
                reloadCart()
            } else {
                showLoadingCustom?.hide()
                Utils.showToast(this, it?.message)
            }
        }
    }

    /**
     * Removal is sequential: the bank promo is deleted only after the voucher deletion succeeds. A
     * voucher failure stops the chain and leaves the bank promo applied.
     */
    private fun deleteBoth() {
        viewModel.deleteVoucher(
            cartPojo?.voucherCode
        ).observe(this) {
            if (it.status == ResponseStatus.SUCCESS) {
                deleteBankPromo()
            } else {
                showLoadingCustom?.hide()
                Utils.showToast(this, it.message)
            }
        }
    }

    /**
     * A location settings change triggers a new lookup only while one of the location sheets is
     * held. Otherwise it is ignored.
     */
    private val locationSwitcherReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
                getLocation()
            }
        }
    }


}
