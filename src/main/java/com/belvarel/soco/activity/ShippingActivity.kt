/*
 * Runs the checkout step between the bag and payment, for either home delivery or store pickup.
 * onCreate reads the Intent extras into fields, wires the views and calls getData. The cart
 * callback feeds setDataShipping, which calls getShippingFees; the fees callback decides which
 * shipping cards show and calls setDataAccordingToShippingMethod to set the shipping cost and
 * grand total. Shared mutable fields such as cartPojo, shippingFeeResource, selectedShipping and
 * isPickupSelected carry state between callbacks, so the cart must load before fees, and fees
 * before any selection. EventBus events and activity results re-enter this flow through getData or
 * getShippingFees.
 */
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
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belvarel.soco.model.cart.AppliedVoucherPojo
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.StringUtils
import com.belvarel.soco.view.CheckBoxBrandon
import com.belvarel.soco.view.ExpressCoachMarkView
import android.os.Build
import com.belvarel.soco.view.TextViewStrike
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewPrice
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.ui.helper.fragments.BottomEmbedFragment
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupShippingTC
import android.widget.Toast
import com.belvarel.soco.bottomsheet.BottomSheetTermsCondition
import com.belvarel.soco.grab.GrabMapsActivity
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.address.activity.SelectAddressActivity
import com.belvarel.soco.ui.shipping.ShippingInfoVNActivity
import com.belvarel.soco.ui.vouchers_points.PointsAndPromoActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.helper.Constants
import com.google.gson.Gson
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.ShippingType
import com.belvarel.soco.model.shipping.SelectShippingPostRequest
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupSearch
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.widget.ImageView
import com.belvarel.soco.helper.Utils.showPrice
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.helper.ImageUtils
import kotlin.math.ceil
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.belvarel.soco.bottomsheet.BottomSheetInfoView
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import java.util.ArrayList
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListProducts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShippingActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Holds constants shared with other screens, plus static click helpers that receive the
     * activity as a parameter. Because they sit inside the companion of the same class, they can
     * read and write the activity's private fields directly.
     */
    companion object {
        /**
         * Request code for the points-and-promo screen. onActivityResult has no branch for it, so
         * its result takes the general path: the cart reloads and save_pin_point is read.
         */
        private const val SELECTED_VOUCHER = 1001
        /**
         * The class compares selectedShipping against literal strings that carry these same values
         * rather than against these constants. Renaming a value here would not change those
         * comparisons.
         */
        const val SAME_DAY_SHIPPING = "sameday"
        const val INSTANT_DAY_SHIPPING = "instant_grab"
        const val EXPRESS_SHIPPING = "express"
        const val EXPRESS_DELIVERY_SHIPPING = "express_on_delivery"
        const val REGULAR_SHIPPING = "regular"
        const val SELF_PICK_UP_SHIPPING = "self_pick_up"
        const val EXPRESS_GRAB_SHIPPING = "express_grab"

        // Provinces where dangerous products can be shipped
        @JvmField val allowedProvincesList: MutableList<String> = mutableListOf(
            "DKI Jakarta",
            "Jawa Barat",
            "Jawa Tengah",
            "Jawa Timur",
            "Banten",
            "DI Yogyakarta"
        )
        /**
         * Request code shared by the system location-settings screen and the app-details settings
         * screen. onActivityResult handles it before anything else by calling getLocation again
         * and returning, so no cart reload happens for it.
         */
        const val RC_LOCATION_ON = 1983

        fun getAllowedProvincesList(): List<String> {
            return allowedProvincesList
        }

        /**
         * Handler for the instant radio image. When instant_grab has no shipping_err, it draws the
         * image and border as selected and runs instantShippingSelectionUi. When there is an
         * error, it only redraws the disabled radio, so the option can't be chosen. A null
         * shippingFeeResource (fees not loaded yet) counts as "no error", because the safe-call
         * chain yields null and isNullOrEmpty is true for null.
         */
        private fun instantShippingClick(activity: ShippingActivity, view: View) {
            if (activity.shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
                activity.findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_2)
                activity.findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(activity, R.drawable.border_pink_3)
                activity.instantShippingSelectionUi()
            } else {
                activity.findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
            }
        }

        /**
         * Same pattern as instantShippingClick, for the express_grab entry and the instant
         * same-day card. Selection goes through instantSameDayShippingSelectionUi only when
         * express_grab carries no shipping_err.
         */
        private fun instantSameDayClick(activity: ShippingActivity, view: View) {
            if (activity.shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
                activity.findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_2)
                activity.findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(activity, R.drawable.border_pink_3)
                activity.instantSameDayShippingSelectionUi()
            } else {
                activity.findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
            }
        }

        /**
         * Opens the points info sheet from the soco_points_earned row, which socoPointSection and
         * setDataShipping show outside VN.
         */
        private fun socoPointInfoClick(activity: ShippingActivity, view: View) {
            activity.showSocoPointInfoDialog()
        }

        /**
         * Same sheet as socoPointInfoClick, opened from the VN variant of the points row
         * (soco_points_earned_VN).
         */
        private fun socoPointInfoSecondClick(activity: ShippingActivity, view: View) {
            activity.showSocoPointInfoDialog()
        }

        private fun termsClick(activity: ShippingActivity, view: View) {
            BottomSheetTermsCondition.show(activity)
        }

        /**
         * Opens the points-and-promo screen only when the cart has an id and nothing is applied
         * yet. While isVoucherApplied is true the tap does nothing; removal then goes through the
         * cancel_redeem link set up in setDataShipping. The screen is started without a request
         * code, so its result never reaches onActivityResult.
         */
        private fun pointsPromoClick(activity: ShippingActivity, view: View) {
            if (!activity.cartPojo?._id.isNullOrEmpty() && !activity.isVoucherApplied) {
                activity.startActivity(Intent(activity, PointsAndPromoActivity::class.java).apply {
                    putExtra("CART", activity.cartPojo)
                    putExtra("isFromPickupStore", activity.isPickupSelected)
                })
            }
        }

        /**
         * Passes the header and description stored by getAlertShipping. Both stay empty strings
         * until that request has returned with data in VN.
         */
        private fun shippingInfoVnClick(activity: ShippingActivity, view: View) {
            activity.startActivity(Intent(activity, ShippingInfoVNActivity::class.java).apply {
                putExtra("header", activity.shippingHeaderVN)
                putExtra("description", activity.shippingDescriptionVN)
            })
        }

        /**
         * Sends the coach-mark key to the server as seen, but only when a user id is stored. The
         * returned LiveData is observed with an empty lambda, so its result is ignored. This
         * method does not change the coach-mark view's visibility.
         */
        private fun sameDayCoachMarkClick(activity: ShippingActivity, view: View) {
            val keyList:ArrayList<String> = ArrayList()
            keyList.add("sociolla_sameday_delivery")
            val newUserId = BaseApplication.prefHelper.newUserId
            if (!newUserId.isNullOrEmpty()) {
                activity.viewModel.setBarQrcodeSeen(
                    newUserId,
                    CoachMarkFlagDataModel(
                        keyList
                    )
                ).observe(activity) { }
            }
        }

        private fun bagClick(activity: ShippingActivity, view: View) {
            val homeIntent = Intent(activity, SocoActivity::class.java)
            homeIntent.putExtra("fromBag", true)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(homeIntent)
            activity.finish()
        }

        /**
         * In pickup mode the address card goes through getLocation. Because
         * isDeliveryOptionChanged is set first, a store picked there restarts the activity in
         * pickup mode. In delivery mode it opens the address picker with request code 1, whose
         * result takes onActivityResult's general reload path; with no network only a toast is
         * shown.
         */
        private fun addressClick(activity: ShippingActivity, view: View) {
            if (activity.isPickupSelected) {
                activity.isDeliveryOptionChanged = true
                activity.getLocation()

            } else {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    val selectAddressIntent =
                        Intent(activity, SelectAddressActivity::class.java)
                    selectAddressIntent.putExtra(
                        "addressId",
                        activity.selectedAddressId
                    )
                    selectAddressIntent.putExtra("cartPojo", activity.cartPojo)
                    activity.startActivityForResult(
                        selectAddressIntent,
                        1
                    )
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.internet_connection),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        /**
         * Toggles the order list between collapsed and full. It depends on orderAdapter, which
         * setProductList creates.
         */
        private fun moreItemsClick(activity: ShippingActivity, view: View) {
            activity.showHideMoreItems()
        }

        /**
         * Opens the payment list. showPaymentBottomSheet first writes the shipping choice into
         * cartPojo, so the fragment sees it.
         */
        private fun paymentClick(activity: ShippingActivity, view: View) {
            activity.showPaymentBottomSheet()
        }
    }

    /**
     * Set only from the isStorePickup extra. Switching between delivery and pickup restarts the
     * activity with a different extra (changeDeliveryOption, changeShippingType) instead of
     * flipping this flag.
     */
    private var isPickupSelected = false
    /**
     * True while setDataShipping finds a voucher, points or bank promo on the cart;
     * setVoucherViewInitial clears it. pointsPromoClick refuses to open the promo screen while it
     * is true.
     */
    private var isVoucherApplied: Boolean = false
    /**
     * Created in initViews. Calls made through ?. before that do nothing. Many request paths show
     * it as non-cancelable, and the fees callback or an error branch hides it.
     */
    var showLoadingCustom: ShowLoadingCustom? = null
    private lateinit var myBagViewModel: MyBagViewModel
    /**
     * Fee that setTotalPriceWithShipping adds to total_price_after_shipping.
     * makeFormattedShippingCost sets it to 0 for pickup or a free cost, and otherwise to the
     * discounted cost.
     */
    private var shippingFees: Int = 0
    private var points: Points? = null
    private val dataShippingPopup: ArrayList<Addres> = ArrayList()

    /**
     * Id of the extra bag currently applied; an empty string means removed. The TOGGLE_EXTRA_BAGS
     * event and removeIfBagExist update it before the request, and toggleExtraBag's callback reads
     * it to pick the added or removed message.
     */
    var extraBagId: String? = null
    private var idAddress: String? = null

    /**
     * Kept so that a second tap while the sheet is visible does not open another one. It is
     * replaced whenever it is null or not visible.
     */
    private var paymentListBottomSheet: PaymentListFragment? = null
    /**
     * Chosen payment. setPlaceHolderBtnEnabled requires it to be non-null before proceed can be
     * enabled. setUnselectedPaymentTypeOnUi resets it to null, for example after a voucher reload
     * or when express is chosen while cash on delivery was selected.
     */
    private var selectedPaymentOption: PaymentOption? = null

    private lateinit var viewModel: AddressViewModel


    /**
     * Cart shown on screen. It starts as the Intent copy and is replaced by every successful
     * getData response. Many methods use !! on its fields, so they assume a loaded cart.
     */
    private var cartPojo: Cart? = null
    /**
     * Address id taken from the cart in setDataShipping. It is sent in the select-shipping request
     * and stored in ShippingType before payment.
     */
    private var selectedAddressId: String? = null

    private lateinit var orderAdapter: OrderDetailAdapter
    /**
     * Click spans built in initViews and attached in spannable() and showTnC. They are null before
     * initViews, so those methods must run after it.
     */
    private var privacy: ClickableSpan? = null
    private var termsAndCondition: ClickableSpan? = null
    private var termsAndCondition2: ClickableSpan? = null

    private var totalPoints: Int? = null
    /**
     * Set when the non-VN shipping banner appears. setEstimateDeliveryInfo then keeps the
     * estimated delivery row hidden.
     */
    private var isVisibleBannerCheckout = false
    private var shippingExpressFlag = false
    /**
     * When true, a store chosen in the store search restarts the activity in pickup mode. When
     * false, the chosen store only replaces selectedStore and the header is redrawn
     * (changeShippingType).
     */
    private var isDeliveryOptionChanged = false
    /**
     * Pickup date from the selectedDate extra, sent as pickup_date. changeShippingType always
     * passes an empty string when restarting.
     */
    private var selectedDate: String? = null

    private var extraBoxAdapter: ExtraBoxAdapter? = null

    /**
     * Address last drawn by setDataShipping. An empty lat_long on it makes the instant cards ask
     * for a map pin and makes choosing an instant method open the location flow.
     */
    private var shippingContentPojo: Addres? = null

    /**
     * selectedStore is the pickup store in use. otherStore keeps the store tapped in the search
     * when some cart products are out of stock there; after those products are deleted, getData
     * switches to it and clears it.
     */
    private var selectedStore: PickupStoreLocation? = null
    private var otherStore: PickupStoreLocation? = null
    private var bottomSheetDangerousProduct: BottomSheetDangerousProducts? = null
    private var dialogConfirmation: DialogConfirmationYes? = null
    /**
     * Tells deleteProduct which sheet to update afterwards: the dangerous-products sheet when true
     * (then reset to false), otherwise the out-of-stock sheet.
     */
    private var isDangerousProdDel = false
    /**
     * Last fee response, null until the first fees callback. Several helpers take a parameter with
     * the same name but of type Resource<ShippingFee>; inside those helpers the name refers to the
     * parameter, not this field.
     */
    private var shippingFeeResource: ShippingFee? = null
    /**
     * Set by the RELOAD_CART event and cleared by setVoucherViewInitial. While true, the fees
     * callback keeps the user's shipping method instead of resetting to regular, and the default
     * branch leaves the cards as they are.
     */
    private var isReloadCardForVoucher = false
    /**
     * Set before an out-of-stock deletion. The next successful getData then calls
     * changeShippingType with otherStore and resets this flag.
     */
    private var isDeleteOOSProduct = false
    /**
     * Copied from the cart in getData. It hides extra bags, the voucher row and the added-cost
     * row, shows the convenience fee, and changes how handleBeautyExchangeAmount writes the
     * subtotal.
     */
    private var isBeautyXchange = false
    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    private var extraBags: MutableList<ExtraBags> = ArrayList()

    /**
     * Key of the method in effect, such as "regular" or "express". The get*ShippingCost methods
     * set it, selectShipping sends it, and openPageAsPerType reads it. It can differ from what the
     * user tapped, because setDataAccordingToShippingMethod falls back to another method when the
     * requested one has no cost.
     */
    private var selectedShipping = REGULAR_SHIPPING
    private var source = ""
    private var shippingType = ""

    private var isExpanded = false
    private var haveEGiftProduct = false
    private var isEnableSendAsGift: Boolean = false
    private var sendAsGift: SendAsGift? = null
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    /**
     * Hold the location bottom sheet currently shown, or null. Non-null makes onResume and the
     * location broadcast call getLocation again, which dismisses and re-evaluates so the sheet
     * goes away once permission or location is on.
     */
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null
    /**
     * API 30+ only. It records that the system permission prompt was already requested in this
     * activity instance; after that, a later tap may open app settings instead.
     */
    private var isLocationPermissionRequested = false
    /**
     * True between onResume and onStop. The out-of-stock and dangerous-product deletion events are
     * ignored while it is false.
     */
    private var isForeground = false
    /**
     * Suppresses the loading dialog in getData and blocks the reload in onRestart. onPause,
     * onBackPressed and the end of onActivityResult set it to true; only onActivityResult sets it
     * to false, just before its own getData call.
     */
    private var isOnActivityCalled = false
    private var nameSendAsGift: String = ""
    private var phoneNoSendAsGift: String = ""
    /**
     * VN shipping message header and description saved by getAlertShipping for
     * ShippingInfoVNActivity.
     */
    private var shippingHeaderVN: String = ""
    private var shippingDescriptionVN: String = ""
    /**
     * Both must be true for proceed to be enabled. They start true, and nothing in this class sets
     * them to false.
     */
    private var senderNameValidate = true
    private var senderPhoneValidate = true
    /**
     * Rebuilt on each out-of-stock store tap in selectStore. DELETE_ALL_OOS_PRODUCT_VN sends the
     * whole list to the wish list in one request.
     */
    private var productOOSList: ArrayList<CartProduct> = ArrayList()
    private var txtDownload: String = ""
    /**
     * Value of the save_pin_point result extra. While non-empty, the fees callback keeps the
     * current method instead of resetting to regular. Its default branch clears it back to empty
     * instead of redrawing the regular card.
     */
    private var savePoint: String = ""


    /**
     * From pickup, a cart without an address first opens AddressActivity (request 88, handled by
     * the general reload). Otherwise the activity restarts in delivery mode with the current cart
     * and this instance finishes; the store, date and bag extras are not passed. From delivery it
     * goes through getLocation, which opens the store search, or the map screen when an instant
     * method is selected.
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
     * With isDeliveryOptionChanged, the activity restarts in pickup mode with the chosen store, an
     * empty date and the current bag id; the new instance's onCreate removes that bag before
     * loading. Without it, only selectedStore and the header change. getData also calls this with
     * otherStore after reloading the cart for that store.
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
        if (data != null && !data.contains("PickupAtStoreShippingAddress")) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(200)
                findViewById<NestedScrollView>(R.id.scroll).scrollTo(0, 0)
                delay(100)
                val view =
                    LayoutInflater.from(this@ShippingActivity)
                        .inflate(R.layout.coach_mark_shipping_store_pickup, null)
                (window.decorView as ViewGroup).addView(view)
                val pointer = IntArray(2)
                findViewById<TextView>(R.id.other_delivery_option).getLocationOnScreen(pointer)
                // The overlay's top area ends where the other delivery option starts
                val top = view.findViewById<View>(R.id.top)
                val params = top.layoutParams
                params.height = pointer[1]
                top.layoutParams = params
                view.findViewById<View>(R.id.layoutIntroDialogOk).setOnClickListener {
                    (window.decorView as ViewGroup).removeView(view)
                }
                val modal = CoachMarkFlagDataModel(arrayListOf("PickupAtStoreShippingAddress"))
                viewModel.setCoachMarkVisited(BaseApplication.prefHelper.getNewUserId() ?: "", modal)
                if (TempData.coachmark_visited == null) {
                    TempData.coachmark_visited = ArrayList()
                }
                TempData.coachmark_visited?.add("PickupAtStoreShippingAddress")
            }

        }
    }

    /**
     * Collects products flagged dangerous and shows the non-cancelable sheet when the cart address
     * has no province name, or a province not in allowedProvincesList. It expects a non-null
     * product list and a non-null isDangerous on every product, because both are read with !!.
     * getData calls it only in delivery mode, after confirming the cart has products.
     */
    private fun checkIfDangerousProductExist() {
        val products = arrayListOf<CartProduct>()
        for (i in cartPojo?.products?.indices!!) {
            if (cartPojo?.products!![i].isDangerous!!) {
                products.add(cartPojo?.products!![i])
            }
        }
        if (products.isNotEmpty()) {
            // Example: province "Bali" is not in the list, so the sheet opens. "Banten" is in the
            // list, so nothing happens. The comparison is an exact, case-sensitive string match.
            if (cartPojo?.address?.province?.name == null || cartPojo?.address?.province!!.name!! !in allowedProvincesList) {
                showDangerousProducts(products)
            }
        }
    }

    /**
     * Shows the change-location link only when the view model emits true; null or false hide it.
     * checkPickupStore runs this in delivery mode, so a new observer is added each time.
     */
    private fun checkIsStoreList() {
        viewModel.isStoreList().observe(this) {
            if (it == true) {
                findViewById<TextView>(R.id.layout_change_location).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.layout_change_location).visibility = View.GONE
            }
        }
    }

    /**
     * Pickup shows the store card and the link to switch to delivery, and hides the address card,
     * packing section and change-location link. Delivery does the reverse and leaves
     * change-location to checkIsStoreList.
     */
    private fun checkPickupStore() {
        if (isPickupSelected) {
            findViewById<TextView>(R.id.store_title).text = selectedStore?.name ?: ""
            findViewById<TextView>(R.id.store_address).text = selectedStore?.address ?: ""
            findViewById<LinearLayout>(R.id.layout_address_delivery).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_address_store).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_address).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_additional_packing).visibility = View.GONE
            findViewById<TextView>(R.id.selected_delivery_type_title).setText(R.string.pickup_at_store)
            findViewById<TextView>(R.id.other_delivery_option).visibility = View.VISIBLE
            findViewById<TextView>(R.id.layout_change_location).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.other_delivery_option).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_address_delivery).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_address_store).visibility = View.GONE
            findViewById<TextView>(R.id.selected_delivery_type_title).setText(R.string.delivery_adddress)
            checkIsStoreList()
        }
    }


    /**
     * Last step of every removal chain. On success reloadCart redraws the voucher area from the
     * server state. On failure this method hides the loader itself, because on success hiding is
     * left to the reload's fees callback.
     */
    fun deleteBankPromo() {
        viewModel.deleteBankPromo(
            cartPojo?._id,
            cartPojo?.bank_promotion_voucher_applied,
        ).observe(this)
        {
            if (it?.status == ResponseStatus.SUCCESS) {
                reloadCart()
            } else {
                showLoadingCustom?.hide()
                Utils.showToast(this, it?.message)
            }
        }
    }

    /**
     * Removes what is applied to the cart: the points first (then the voucher, if any), a voucher
     * together with a bank promo, a voucher alone, or else the bank promo.
     */
    private fun cancelApplyVoucher() {
        showLoadingCustom?.showWithNonCancelable()
        when {
            // deleteSP is told whether a voucher code exists and then chains into deleteVoucher.
            // Example: points plus voucher "ABC" gives deleteSP(true), then deleteVoucher, then
            // reloadCart. A bank promo applied together with points is not part of this chain.
            cartPojo?.pointApplied != null -> deleteSP(!TextUtils.isEmpty(cartPojo?.voucherCode))
            !TextUtils.isEmpty(cartPojo?.voucherCode) && cartPojo?.bank_promotion_voucher_applied != null -> deleteBoth()
            !TextUtils.isEmpty(cartPojo?.voucherCode) -> deleteVoucher()
            else -> deleteBankPromo()
        }
    }

    /**
     * Removes the voucher, then the bank promo. It stops at the first failure and shows the server
     * message, which leaves the bank promo still applied when the voucher removal failed.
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
     * Registered in onStart for location mode changes and unregistered in onStop. It reacts only
     * while a location sheet is showing: turning location on then re-runs getLocation, which
     * dismisses the sheet and continues to the store search or map.
     */
    private val locationSwitcherReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
                getLocation()
            }
        }
    }



    /**
     * Uses only the first message entry, and only when its description is non-empty. In VN it
     * reveals the info row and stores header and description for ShippingInfoVNActivity. Elsewhere
     * it shows the banner with HTML stripped and sets isVisibleBannerCheckout, which keeps the
     * estimated delivery row hidden from then on.
     */
    private fun getAlertShipping() {
        viewModel.getShippingMessage().observe(this, Observer {
            if (it != null && !it.data.isNullOrEmpty() && !it.data!![0].description.isNullOrEmpty()) {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    findViewById<RelativeLayout>(R.id.layout_estimated_delivery_info_VN).visibility = View.VISIBLE
                    shippingDescriptionVN = it.data!![0].description.toString()
                    shippingHeaderVN = it.data!![0].more_info?.header.toString()
                } else {
                    findViewById<LinearLayout>(R.id.layout_banner_shipping).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
                    isVisibleBannerCheckout = true

                    findViewById<TextView>(R.id.textBannerDesc).text =
                        StringUtils.noHtmlTextView(it.data!![0].description.toString())
                            .trim()
                    findViewById<TextView>(R.id.textBannerHead).text =
                        StringUtils.noHtmlTextView(it.data!![0].more_info?.header.toString())
                            .trim()
                }
            }
        })
    }

    /**
     * Hides the loader as soon as the response arrives, even when deleteVoucher follows, so the
     * chained request runs without the loader. On success it continues to deleteVoucher or
     * reloadCart; on failure it shows the server message and stops.
     */
    private fun deleteSP(isPromoApplied: Boolean) {
        viewModel.deleteSP().observe(this, Observer { res ->
            showLoadingCustom?.hide()
            if (res.status === ResponseStatus.SUCCESS) {
                if (isPromoApplied) {
                    deleteVoucher()
                } else {
                    reloadCart()
                }
            } else {
                Utils.showToast(this, res.message)
            }
        })
    }

    /**
     * Returns without a request when id or combination id is missing. On success getData(true)
     * reloads, and because callFromDelApi is true, an empty cart afterwards finishes the activity.
     * When the response carries data, the product is also removed from the sheet that started the
     * deletion.
     */
    private fun deleteProduct(cartProduct: CartProduct) {
        if (cartProduct.id == null || cartProduct.combination_id == null) return
        myBagViewModel.callDeleteItemApis(
            cartProduct.id!!,
            cartProduct.combination_id!!,
            cartProduct.egift,
            cartProduct.is_special_price,
            cartProduct.special_price_voucher_id
        ).observe(this, Observer { res ->
            showLoadingCustom?.hide()
            if (res.status === ResponseStatus.SUCCESS) {
                getData(true)

                if (res.data?.data != null) {
                    if (isDangerousProdDel) {
                        isDangerousProdDel = false
                        bottomSheetDangerousProduct?.updateListAdapter(cartProduct)
                    } else {
                        bottomSheetOOSProduct?.updateListAdapter(cartProduct)
                    }
                }
            } else {
                Utils.showToast(this, res.message)
            }
        })
    }

    /**
     * Removes the voucher code stored on the cart; on success reloadCart redraws everything from
     * the server.
     */
    private fun deleteVoucher() {
        viewModel.deleteVoucher(cartPojo?.voucherCode)
            .observe(this, Observer { res ->
                showLoadingCustom?.hide()
                if (res.status === ResponseStatus.SUCCESS) {
                    reloadCart()
                } else {
                    showLoadingCustom?.hide()
                    Utils.showToast(this, res.message)
                }
            })
    }

    /**
     * Picks the last applied voucher whose voucher_type is not "automatic", so automatic vouchers
     * never fill the voucher row. Example: [manual A, automatic B] gives A; [automatic B] alone
     * gives null; a null cart or list also gives null.
     */
    private fun getAppliedVoucher(cart: Cart?): AppliedVoucherPojo? {
        return cart?.discount?.applied_vouchers?.lastOrNull { it.voucher_type != "automatic" }
    }

    private fun getCoachMarkFlags() {
        viewModel.getCoachmarkFlags().observe(this, Observer {
            if (it?.coachmark_visited?.contains("sociolla_sameday_delivery") == false) {
                if (!isPickupSelected) {
                    findViewById<ExpressCoachMarkView>(R.id.trisectionLayoutText1).visibility = View.VISIBLE
                    window.apply {
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        statusBarColor = ContextCompat.getColor(this@ShippingActivity, R.color.transparentMark2)
                    }
                }
            }
        })
    }

    /**
     * VN only. In delivery mode it greys out and disables proceed and shows the terms checkbox;
     * ticking it goes through spannableCheckedChangeListener. spannable() builds the linked
     * checkbox text in VN for pickup too, although the checkbox rows are only made visible here
     * for delivery.
     */
    private fun enableCheckBox() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            if (!isPickupSelected) {
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(R.drawable.rectangle_box_4_grey)
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                setPlaceHolderBtnEnabled(false)
                findViewById<CheckBoxBrandon>(R.id.checkTc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_checkbox).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.checkBoxLL).visibility = View.VISIBLE
            }
            spannable()
        }
    }

    /**
     * Shows the regular radio image only when regular exists together with at least one other
     * method. Regular alone, or no regular entry, hides it. The fees callback calls this last, so
     * it overrides the visibility that setShippingToInitial set.
     */
    private fun disableRegularButtonUi(shippingFeeResource: Resource<ShippingFee>) {

        if (shippingFeeResource.data?.regular != null &&
            (shippingFeeResource.data?.express_grab != null ||
                    shippingFeeResource.data?.instant_grab != null ||
                    shippingFeeResource.data?.express != null ||
                    shippingFeeResource.data?.express_on_delivery != null ||
                    shippingFeeResource.data?.sameday != null)
        ) {
            findViewById<AppCompatImageView>(R.id.regularShippingImage).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.regularShippingImage).visibility = View.GONE
        }
    }

    /**
     * Asks for express_on_delivery when that entry exists, otherwise express;
     * setDataAccordingToShippingMethod may still fall back to another method. Instant radios are
     * drawn disabled when their entry has a shipping_err. A selected cash-on-delivery payment is
     * cleared here, so after choosing express the user has to pick a payment again.
     */
    private fun expressShippingSelectionUi() {
        val method =if (shippingFeeResource?.express_on_delivery != null) "express_on_delivery" else  "express"
        findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
        findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.GONE

        setDataAccordingToShippingMethod(method)

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.border_pink_3)

        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        if (selectedPaymentOption?.code == "cash_on_delivery") {
            setUnselectedPaymentTypeOnUi()
        }
    }

    /**
     * Loads the cart for the current mode and redraws most of the screen from it. With
     * callFromDelApi true, an empty or failed response finishes the activity, since a deletion
     * removed the last items. With false, it instead checks is_removed_preorder_product and opens
     * the missed-out screen. Any other failure only hides the loader.
     */
    fun getData(callFromDelApi: Boolean = false, pickupStoreId: String? = null) {
        if (!isOnActivityCalled) {
            showLoadingCustom?.showWithNonCancelable()
        }
        // Store id sent with the request. Example: pickup mode with selectedStore "S1" and no
        // argument sends "S1". An explicit pickupStoreId such as otherStore's id wins. In delivery
        // mode the argument passes through, usually null.
        val pickupIdStore = if (isPickupSelected && pickupStoreId == null) {
            selectedStore?.id
        } else
            pickupStoreId

        viewModel.getCart(isPickupSelected, pickupIdStore)
            .observe(this) { listResource ->
                if (listResource.status === ResponseStatus.SUCCESS && (listResource.data?.products?.size
                        ?: 0) > 0
                ) {
                    cartPojo = listResource.data
                    // Beauty exchange replaces the added-cost row with the convenience-fee row. A
                    // fee of 0 shows the free label and any other value shows the price.
                    if (cartPojo?.isBeautyXchange == true) {
                        isBeautyXchange = true
                        findViewById<LinearLayout>(R.id.layoutAddedCost).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.linearConvenientFee).visibility =
                            View.VISIBLE
                        if (cartPojo?.convenienceFee == 0) {
                            findViewById<TextView>(R.id.totalConvenience).text =
                                resources?.getString(R.string.free_price_caps)
                        } else {
                            findViewById<TextView>(R.id.totalConvenience).text =
                                Utils.showPrice(cartPojo?.convenienceFee.toString())
                        }
                    }

                    showTnC()
                    setProductList(cartPojo)
                    // Dangerous products matter only for delivery. setDataShipping then starts the
                    // fees request for the cart's address, or draws the no-address state.
                    if (cartPojo != null) {
                        if (!isPickupSelected) {
                            checkIfDangerousProductExist()
                        }
                        setDataShipping(cartPojo!!.address)
                    } else {
                        showLoadingCustom?.hide()
                    }
                    // Extra bags are offered unless the first product's classification is
                    // mask_packages or egift (case-insensitive), or the cart is beauty exchange.
                    // Only products[0] decides, even when later products differ.
                    if (!cartPojo?.products?.get(0)?.classification.equals("mask_packages", true) && !cartPojo?.products?.get(
                            0
                        )?.classification.equals("egift", true) && !isBeautyXchange
                    ) {
                        getExtraBags()
                    }

                    if (cartPojo?.isBeautyXchange == true) {
                        findViewById<LinearLayout>(R.id.voucher_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.layout_additional_packing).visibility =
                            View.GONE
                    }

                    // Runs after an out-of-stock deletion: it switches to the store the user
                    // tapped in the search. otherStore is cleared so a later reload does not
                    // switch again.
                    if (isDeleteOOSProduct) {
                        isDeleteOOSProduct = false
                        otherStore?.also {
                            changeShippingType(it)
                        }
                        otherStore = null
                    }
                } else {
                    showLoadingCustom?.hide()
                    // A deletion left nothing to check out, so the screen closes instead of
                    // showing an empty cart.
                    if (callFromDelApi) {
                        finish()
                    } else {
                        if (listResource.data?.is_removed_preorder_product == true) {

                            SorryMissedOutActivity.start(this@ShippingActivity, false)
                            finish()
                        }
                    }
                }

            }

    }

    /**
     * On a non-empty success it shows the packing section and lets handleExtraBags mark which bags
     * the cart already has. Any error or empty list hides the section.
     */
    private fun getExtraBags() {
        viewModel.getExtraBags().observe(this) {
            if (it.status === ResponseStatus.SUCCESS
                &&
                it.data?.data?.isNotEmpty() == true
            ) {
                extraBags = it.data?.data!!.toMutableList()
                if (extraBags.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.layout_additional_packing).visibility =
                        View.VISIBLE
                    handleExtraBags()
                } else {
                    findViewById<LinearLayout>(R.id.layout_additional_packing).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.layout_additional_packing).visibility = View.GONE
            }
        }
    }

    /**
     * One of six cost setters sharing one pattern: record the method, show cost against actual
     * through makeFormattedShippingCost, and set the grand total to the discounted cart total plus
     * this method's cost (pickup shows the bare total). The grand total is left untouched when
     * total_amount_after_discount is null.
     */
    private fun getExpressShippingCost() {
        selectedShipping = "express"
        findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).visibility = View.GONE

        // express.cost is read with !! below, so callers must first check that it exists;
        // setDataAccordingToShippingMethod calls this only when express.cost is non-null.
        val discountedShippingCost = shippingFeeResource?.express?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grand_total).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    // Example: total_amount_after_discount 200000 and express cost 15000 give
                    // showPrice("215000").
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express?.cost!!
                    findViewById<TextView>(R.id.grand_total).text = Utils.showPrice("" + price)
                }
            }
        }

    }

    /**
     * On TIRAMISU and above the typed getParcelableExtra is used. Older versions use the untyped
     * form with a safe cast, so an extra of the wrong type reads as null. A missing ShippingData
     * leaves cartPojo null, which makes onCreate finish.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("ShippingData")) {
            cartPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ShippingData", Cart::class.java)
            } else {
                intent.getParcelableExtra("ShippingData") as? Cart
            }
        }
        isPickupSelected = intent.getBooleanExtra("isStorePickup", false)

        selectedStore = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "selectedStore",
                PickupStoreLocation::class.java
            )
        } else {
            intent.getParcelableExtra("selectedStore") as? PickupStoreLocation
        }
        selectedDate = intent.getStringExtra("selectedDate")
        extraBagId = intent.getStringExtra("extraBagID")

        // When present, this seeds shippingFeeResource before the first fees request, so the click
        // helpers can read error flags right away.
        if (intent.hasExtra("shippingFeeResource")) {
            shippingFeeResource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("shippingFeeResource", ShippingFee::class.java)
            } else {
                intent.getParcelableExtra("shippingFeeResource") as? ShippingFee
            }
        }

    }

    /**
     * Same pattern as getExpressShippingCost, for the express_on_delivery entry; its cost is also
     * read with !! outside pickup.
     */
    private fun getExpressOnDeliveryShippingCost() {
        selectedShipping = "express_on_delivery"
        findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).visibility = View.GONE

        val discountedShippingCost = shippingFeeResource?.express_on_delivery?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express_on_delivery?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grand_total).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express_on_delivery?.cost!!
                    findViewById<TextView>(R.id.grand_total).text = Utils.showPrice("" + price)
                }
            }
        }

    }

    /**
     * Same pattern for express_grab, the instant same-day option. setDataAccordingToShippingMethod
     * calls it only when express_grab.cost is non-null.
     */
    private fun getInstantGrabSameDayShippingCost() {
        selectedShipping = "express_grab"
        findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).visibility = View.GONE

        val discountedShippingCost = shippingFeeResource?.express_grab?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express_grab?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grand_total).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express_grab?.cost!!
                    findViewById<TextView>(R.id.grand_total).text = Utils.showPrice("" + price)
                }
            }
        }

    }

    /**
     * Same pattern for instant_grab. Example: total 100000 and instant cost 25000 show
     * showPrice("125000") outside pickup.
     */
    private fun getInstantGrabShippingCost() {
        selectedShipping = "instant_grab"

        with(findViewById<TextViewStrike>(R.id.shipping_cost_before_discount)) {
            visibility = View.GONE
        }

        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.instant_grab?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.instant_grab?.cost ?: 0
        )

        if (cartPojo?.total_amount_after_discount != null) {
            if (isPickupSelected) {
                findViewById<TextView>(R.id.grand_total).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                val final =
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.instant_grab?.cost!!)
                findViewById<TextView>(R.id.grand_total).text = Utils.showPrice("" + final)
            }
        }

    }

    /**
     * Single entry point for anything that needs location. It first dismisses any location sheet.
     * With fine or coarse permission and location on, it moves to openPageAsPerType. It is re-run
     * from onResume, the location broadcast, onRequestPermissionsResult and the settings result,
     * so each run rebuilds the sheets for the current state.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getLocation() {
        isLocationPermissionDialogShowing?.dismissAllowingStateLoss()
        isLocationRequestDialogShowing?.dismissAllowingStateLoss()
        isLocationPermissionDialogShowing = null
        isLocationRequestDialogShowing = null

        // Either permission is enough; coarse alone also passes this check.
        if (ContextCompat.checkSelfPermission(
                this@ShippingActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this@ShippingActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Utils.isLocationEnabled(this@ShippingActivity)) {
                openPageAsPerType()
            } else {
                // Location service is off. The sheet stays referenced in
                // isLocationRequestDialogShowing, so turning location on elsewhere triggers
                // getLocation again.
                isLocationRequestDialogShowing =
                    BottomSheetLocationManage.show(this, BottomSheetLocationManage.FOR_LOCATION_OFF)
                isLocationRequestDialogShowing?.setCloseListener(object :
                    BottomSheetLocationManage.ClickCross {
                    override fun onClickCross(dialog: BottomSheetLocationManage) {

                        // Closing a location sheet clicks the regular card, which moves the
                        // selection away from an instant method that needed the location.
                        findViewById<LinearLayout>(R.id.regularShippingSelection)?.performClick()
                    }

                })
                isLocationRequestDialogShowing?.setListener(object :
                    BottomSheetLocationManage.ClickListener {
                    override fun onSelect(dialog: BottomSheetLocationManage) {
                        dialog.dismiss()
                        if (!Utils.isLocationEnabled(this@ShippingActivity)) {
                            // Location is still off after the sheet's button. This opens the
                            // system location settings, and the result comes back under
                            // RC_LOCATION_ON for another check.
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                RC_LOCATION_ON
                            )
                        } else {
                            getLocation()
                        }
                    }

                })
            }
        } else {
            isLocationPermissionDialogShowing =
                BottomSheetLocationManage.show(this, BottomSheetLocationManage.FOR_REQUEST_PERMISSION)
            isLocationPermissionDialogShowing?.setCloseListener(object :
                BottomSheetLocationManage.ClickCross {
                override fun onClickCross(dialog: BottomSheetLocationManage) {

                    findViewById<LinearLayout>(R.id.regularShippingSelection)?.performClick()
                }

            })
            isLocationPermissionDialogShowing?.setListener(object :
                BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    dialog.dismiss()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and above, once the permissions were requested, if either
                        // permission returns false for rationale, the system prompt is skipped and
                        // the app details settings screen opens instead.
                        if (isLocationPermissionRequested && (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ShippingActivity, Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            || !ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ShippingActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                            ))
                        ) {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            startActivityForResult(intent, RC_LOCATION_ON)
                        } else {
                            // Set before the request, so a later tap, once the system reports no
                            // rationale, is routed to the app details screen.
                            isLocationPermissionRequested = true
                            ActivityCompat.requestPermissions(
                                this@ShippingActivity, arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ), 1
                            )
                        }
                    } else {
                        // Below API 30 the system prompt is requested on every tap. Request code 1
                        // is never checked, because onRequestPermissionsResult re-runs getLocation
                        // for any code.
                        ActivityCompat.requestPermissions(
                            this@ShippingActivity, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 1
                        )
                    }
                }

            })

        }
    }

    /**
     * Unlike the other setters, this one tolerates a missing regular cost: the grand total is then
     * the bare discounted total. Example: total 90000 with regular cost 10000 shows
     * showPrice("100000"); with cost null it shows showPrice("90000").
     */
    private fun getRegularShippingCost() {
        selectedShipping = "regular"
        with(findViewById<TextViewStrike>(R.id.shipping_cost_before_discount)) {
            visibility = View.GONE
        }

        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.regular?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.regular?.cost ?: 0
        )
        if (cartPojo?.total_amount_after_discount != null) {

            if (isPickupSelected) {
                findViewById<TextView>(R.id.grand_total).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                // Example: total 90000 and regular cost null give showPrice("90000"); with cost 0
                // the result is the same.
                val final = if (shippingFeeResource?.regular?.cost != null) {
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.regular?.cost!!)
                } else {
                    cartPojo?.total_amount_after_discount!!
                }

                findViewById<TextView>(R.id.grand_total).text =
                    Utils.showPrice("" + final)
            }

        }
    }

    /**
     * Same pattern for the sameday entry; sameday.cost is read with !! outside pickup.
     */
    private fun getSameDayShippingCost() {
        selectedShipping = "sameday"
        with(findViewById<TextViewStrike>(R.id.shipping_cost_before_discount)) {
            visibility = View.GONE
        }

        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.sameday?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.sameday?.cost ?: 0
        )

        if (cartPojo?.total_amount_after_discount != null) {

            if (isPickupSelected) {
                findViewById<TextView>(R.id.grand_total).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                val final =
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.sameday?.cost!!)
                findViewById<TextView>(R.id.grand_total).text = Utils.showPrice("" + final)
            }

        }
    }

    /**
     * Asks for fees for the address and the cart's discounted total, then rebuilds all shipping
     * cards in the callback. Nothing happens when the id or the total is null. The try covers only
     * creating and observing the request; the callback runs later, outside it.
     */
    private fun getShippingFees(id: String?) {
        if (id != null) {
            if (cartPojo?.total_amount_after_discount != null)
                try {
                    viewModel.getShippingFees(id, cartPojo?.total_amount_after_discount!!)
                        .observe(
                            this
                        ) { resource ->
                            if (resource == null) {
                                showLoadingCustom?.hide()
                                return@observe
                            }
                            // Stored first, because the selection and cost helpers read this field
                            // rather than the resource passed to them.
                            shippingFeeResource = resource.data

                            // A plain load resets the selection to regular. A pin-point return
                            // (savePoint set) or a voucher reload (isReloadCardForVoucher) keeps
                            // the user's choice.
                            if (savePoint.length==0&&!isReloadCardForVoucher) {
                                    setShippingToInitial()
                            }
                            // The instant cards are handled apart from the chain below, because
                            // they can appear together with express, express_on_delivery or
                            // sameday. Either helper may reset the selection to regular when its
                            // entry reports an error.
                            setInstantSameDayGrabUi(resource)
                            setInstantGrabUi(resource)

                            // Only one of express, express_on_delivery or sameday gets its card
                            // set up, in that order of priority. Example: a response with both
                            // express and sameday sets up only the express card and leaves the
                            // sameday card's visibility untouched.
                            if (resource.data?.express != null) {
                                findViewById<LinearLayout>(R.id.expressShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true
                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.VISIBLE
                                shippingExpressFlag = true
                                // The cut-off text appears only for ID, and only when
                                // available_time_to is non-empty. Other countries get INVISIBLE,
                                // which keeps the row's space.
                                if (resource.data?.express?.available_time_to != null
                                    && resource.data?.express?.available_time_to?.length != 0
                                ) {
                                    if (BaseApplication.prefHelper.isCountryID()) {
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.VISIBLE
                                        resource.data?.express?.cut_off_time?.let {
                                            findViewById<TextViewPrice>(R.id.expressDeliveryText).text =
                                                java.lang.String.format(
                                                    getString(
                                                        R.string.pembayaran_yang_diterima_di_ata_
                                                    ), it
                                                )
                                        }
                                    }else{
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.INVISIBLE
                                    }

                                }
                                // setting express price according to shipping service
                                setExpressPrice(resource)
                                // setting regular price according to shipping service
                                setRegularPrice(resource)


                            } else if (resource.data?.express_on_delivery != null) {
                                findViewById<LinearLayout>(R.id.expressShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true
                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.VISIBLE
                                shippingExpressFlag = true
                                if (resource.data?.express_on_delivery?.available_time_to != null
                                    && resource.data?.express_on_delivery?.available_time_to?.length != 0
                                ) {
                                    if(BaseApplication.prefHelper.isCountryID()) {
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.VISIBLE
                                        resource.data?.express_on_delivery?.cut_off_time?.let {
                                            findViewById<TextViewPrice>(R.id.expressDeliveryText).text =
                                                java.lang.String.format(
                                                    getString(
                                                        R.string.pembayaran_yang_diterima_di_ata_
                                                    ), it
                                                )
                                        }
                                    }else{
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.INVISIBLE
                                    }
                                }
                                // setting express on delivery price according to shipping service
                                setExpressOnDeliveryPrice(resource)
                                // setting regular price according to shipping service
                                setRegularPrice(resource)
                            } else if (resource.data?.sameday != null) {
                                findViewById<LinearLayout>(R.id.samedayShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.sameday_cardViewLayout2).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true

                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.GONE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.GONE

                                setSameDayDeliveryPrice(resource)
                                setRegularPrice(resource)

                            } else { // by default shipping set from here
                                // Reached when none of express, express_on_delivery or sameday
                                // exists. Regular is selected and the free-shipping progress
                                // drawn, unless a voucher reload is running; a set savePoint is
                                // consumed (cleared) here instead. min_order is read with !!, so
                                // this path expects free_shipping_rules in the regular entry.
                                if (savePoint.length == 0) {
                                    if (!isReloadCardForVoucher) {
                                        findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.card_view_layout1).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.sameday_cardViewLayout2).visibility =
                                            View.GONE
                                        selectedShipping = "regular"
                                        getRegularShippingCost()

                                        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(
                                            R.drawable.ic_default_3
                                        )
                                        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(
                                            R.drawable.ic_default_3
                                        )
                                        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
                                            ContextCompat.getDrawable(
                                                this,
                                                R.drawable.rounded_corners
                                            )
                                        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
                                            ContextCompat.getDrawable(
                                                this,
                                                R.drawable.rounded_corners
                                            )
                                        // setting regular price according to shipping service
                                        setRegularPrice(resource)
                                        // Example: min_order 150000 and total 100000 put
                                        // formatRupiah("50000") between the two string resources.
                                        // A total of exactly 150000 is not above the threshold, so
                                        // the message shows a remainder of 0.
                                        val freePrice =
                                            resource.data?.regular?.free_shipping_rules?.min_order!!
                                        if (cartPojo?.total_amount_after_discount != null && cartPojo?.total_amount_after_discount!! > freePrice) {
                                            findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                                View.GONE
                                            if (resource.data?.regular?.free_shipping_text != null
                                                && resource.data?.regular?.free_shipping_text?.length != 0
                                            ) {
                                                findViewById<RelativeLayout>(R.id.layout_ship_info).visibility =
                                                    View.VISIBLE
                                                findViewById<TextViewBrandon>(R.id.textShipExtraInfo).text =
                                                    HtmlCompat.fromHtml(
                                                        resource.data?.regular?.free_shipping_text!!,
                                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                                    )
                                            }
                                        } else {
                                            findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                                View.VISIBLE
                                            findViewById<RelativeLayout>(R.id.layout_ship_info).visibility =
                                                View.GONE

                                            // Difference between the threshold and the current
                                            // discounted total; it is never negative here because
                                            // this branch runs only when the total is not above
                                            // min_order.
                                            val remainingAmount =
                                                freePrice - cartPojo?.total_amount_after_discount!!
                                            val amount =
                                                Utils.formatRupiah(remainingAmount.toString())
                                            val text = resources.getString(R.string.tambah_rp)
                                            val lagi = resources.getString(R.string.lagi)
                                            findViewById<TextView>(R.id.message_heading_text).text =
                                                "$text $amount $lagi"
                                        }
                                    }
                                } else {
                                    savePoint = ""
                                }
                            }
                            // Pickup has no shipping method choice, so shipment type, shipping
                            // info and packing are hidden regardless of the branches above.
                            if(isPickupSelected){
                                //for pickup case hide shipment type, shipping info and packing views
                                findViewById<LinearLayout>(R.id.layoutShipmentType).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.layout_additional_packing).visibility = View.GONE
                            }else {
                                //display shipping method selection when any shipping option is available
                                if (resource.data?.regular != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.sameday != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.express != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.express_on_delivery != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.GONE
                                }

                                // Egift carts replace the info text with the egift note and hide
                                // the shipment type.
                                if (haveEGiftProduct) {
                                    findViewById<RelativeLayout>(R.id.layout_ship_info).visibility =
                                        View.VISIBLE
                                    findViewById<TextViewBrandon>(R.id.textShipExtraInfo).setText(
                                        R.string.egift_delivery_info
                                    )
                                    findViewById<LinearLayout>(R.id.layoutShipmentType).visibility =
                                        View.GONE
                                }
                            }

                            //display free shipping message
                            if (resource.data?.regular?.free_shipping_text != null
                                && resource.data?.regular?.free_shipping_text?.length != 0
                            ) {
                                // This block runs last for every branch and for pickup too, so its
                                // choices for message_box_layout and layout_ship_info override
                                // those made earlier in this callback. Example: min_order 100000
                                // and total 120000 hide the progress box and show the
                                // free-shipping text in the info row.
                                findViewById<TextView>(R.id.message_box).text =
                                    HtmlCompat.fromHtml(
                                        resource.data?.regular?.free_shipping_text!!,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                    View.VISIBLE

                                val freePrice =
                                    resource.data?.regular?.free_shipping_rules?.min_order!!
                                // The total is read with !!, so this block needs
                                // total_amount_after_discount; getShippingFees is only entered
                                // when it is non-null.
                                if (cartPojo?.total_amount_after_discount!! > freePrice) {
                                    findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                        View.GONE
                                    if (resource.data?.regular?.free_shipping_text?.length!! > 0) {
                                        findViewById<RelativeLayout>(R.id.layout_ship_info).visibility =
                                            View.VISIBLE
                                        findViewById<TextViewBrandon>(R.id.textShipExtraInfo).text =
                                            HtmlCompat.fromHtml(
                                                shippingFeeResource?.regular?.free_shipping_text!!,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                    }
                                } else {
                                    findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                        View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.layout_ship_info).visibility =
                                        View.GONE

                                    val remainingAmount =
                                        freePrice - cartPojo?.total_amount_after_discount!!
                                    val amount = Utils.formatRupiah(remainingAmount.toString())
                                    val text = resources.getString(R.string.tambah_rp)
                                    val lagi = resources.getString(R.string.lagi)
                                    findViewById<TextView>(R.id.message_heading_text).text =
                                        "$text $amount $lagi"
                                }
                            } else {
                                findViewById<LinearLayout>(R.id.message_box_layout).visibility =
                                    View.GONE
                            }

                            // The regular card's delivery text is updated only when non-empty.
                            // Otherwise it keeps its previous text.
                            if (resource.data?.regular?.expected_delivery_time != null
                                && resource.data?.regular?.expected_delivery_time?.length != 0
                            ) {
                                findViewById<TextViewBrandon>(R.id.regularDeliveryText).text =
                                    resource.data?.regular?.expected_delivery_time
                            }

                            // The loader is hidden only after every card is built. Then the
                            // current selectedShipping is applied, so cost and grand total match
                            // it, and finally the regular radio's visibility is settled.
                            showLoadingCustom?.hide()
                            setDataAccordingToShippingMethod(selectedShipping)

                            disableRegularButtonUi(resource)
                        }
                } catch (e: Exception) {
                }
        }
    }

    // Process a payment option selected from list
    private fun goToSelectedPaymentScreen() {
        // Adds the shipping fee to the cart's after-shipping total and writes the shipping, pickup
        // and store choices into cartPojo before the payment fragment reads the cart.
        setShippingEgiftAndStoreData()
        // Runs only when a payment was chosen and the payment sheet was created earlier by
        // showPaymentBottomSheet; otherwise proceed ends here without opening payment.
        selectedPaymentOption?.let { paymentOption ->
            cartPojo?.let {
                paymentListBottomSheet?.paymentMethodClickAction(paymentOption, this, it)
            }
        }
    }

    /**
     * Writes the subtotal. Without points, or outside beauty exchange, it is total_amount minus a
     * non-zero convenience fee, or total_amount itself. With points it becomes a price, a " + "
     * and the points with an icon. Example: total 120000, fee 20000, 50 points give
     * showPrice("100000") + " + " + "50" and the icon.
     */
    private fun handleBeautyExchangeAmount() {
        if (cartPojo?.totalPoint == 0 || !isBeautyXchange) {
            if (isBeautyXchange && cartPojo?.convenienceFee != 0) {
                val total = cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                findViewById<TextView>(R.id.txt_sub_total).text = Utils.showPrice(total.toString())
            } else {
                findViewById<TextView>(R.id.txt_sub_total).text = Utils.showPrice(cartPojo?.total_amount.toString())
            }
        } else {
            // Three trailing spaces leave room for the icon, which replaces the last two
            // characters; one space stays between the number and the icon.
            val lastWords = "${cartPojo?.totalPoint}   "
            val spannable = SpannableString(lastWords)
            val imageSpan = ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_CENTER)
            spannable.setSpan(imageSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.text_soco_points).text = " + ${cartPojo?.totalPoint}"
            findViewById<TextView>(R.id.text_soco_points).visibility = View.VISIBLE
            // A total of 0 or null shows only the points and icon. When the total equals the fee,
            // the price and " + " are also left out.
            if (cartPojo?.total_amount != null && cartPojo?.total_amount != 0) {
                // Without a convenience fee the subtotal text is left as it is
                if (cartPojo?.convenienceFee != null) {
                    val total = cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                    val joinedText = SpannableStringBuilder()
                    if (total != 0) {
                        joinedText.append(Utils.showPrice(total.toString()))
                        joinedText.append(" + ")
                    }
                    joinedText.append(spannable)
                    findViewById<TextView>(R.id.txt_sub_total).text = joinedText
                }
            } else {
                findViewById<TextView>(R.id.txt_sub_total).text = spannable
            }
        }
    }

    /**
     * A bag is marked checked when its _id matches any rule id in extraBagRules. The inner loop
     * stops at the first match, so a false from an earlier rule is overwritten. With null or empty
     * rules, each bag keeps the checked value it arrived with.
     */
    private fun handleExtraBags() {
        for (bags in extraBags){
            if (cartPojo?.extraBagRules != null) {
                for (bagObj in cartPojo?.extraBagRules!!) {
                    if (bags._id == bagObj.id){
                        bags.checked = true
                        break
                    } else {
                        bags.checked = false
                    }
                }
            }
        }
        // The grand total is passed only when known; the adapter keeps its previous total
        // otherwise.
        extraBoxAdapter?.addAll(extraBags)
        if (cartPojo?.total_amount_after_discount != null) {
            extraBoxAdapter?.setGrandTotal(cartPojo?.total_amount_after_discount!!)
        }
    }

    /**
     * Only warns: a phone that is missing or shorter than 7 characters shows a toast, and nothing
     * is blocked. Example: "123456" warns; "0812345" does not.
     */
    private fun handleSpinnerAddressClick(item: Addres?) {
        if (item != null && (item.phone.isNullOrEmpty() || item.phone!!.length < 7)) {
            Utils.showToast(this, getString(R.string.error_add_phone_in_selected_address))
        }
    }

    /**
     * Reuses the error banner to show the pin-point success message for 2 seconds. The posted
     * runnable keeps a reference to this activity until it runs.
     */
    private fun handleSuccessMessage() {
        findViewById<View>(R.id.shipping_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.shipping_error_display).findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_code_copy)
        findViewById<View>(R.id.shipping_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).let {
            it.text = it.resources.getString(R.string.pin_point_berhasi)
        }
        // Runs on the main looper after 2000 ms; a second success within that time posts another
        // runnable without cancelling the first.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            findViewById<View>(R.id.shipping_error_display).visibility = View.GONE
        }, 2000)
    }

    /**
     * Must run after getDataFromIntent, because the layout choices below read the Intent's cart.
     * getData has not returned yet, so this is the only data available.
     */
    private fun initViews() {
        // dialog confirmation
        dialogConfirmation = DialogConfirmationYes(this)
        // The loader is created and shown before any request; the fees callback or an error branch
        // hides it.
        showLoadingCustom = ShowLoadingCustom(this)
        showLoadingCustom?.showWithNonCancelable()
        findViewById<TextView>(R.id.other_delivery_option).setOnClickListener(this)
        // Opens an embedded page sheet with a download action. updateDrawState drops the underline
        // and tints the link, so the link text keeps its look whether tapped or not.
        privacy = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val bottomSheetFragment = BottomEmbedFragment.newInstance(
                        "https://vn.shop.example/page/privacypolicy",
                        getString(R.string.registration_text_4_vn),
                        txtDownload)
                bottomSheetFragment.setActionLink("https://s3.ap-southeast-1.amazonaws.com/images.shop.example/policies/Chinh+sach+bao+mat.pdf")
                bottomSheetFragment.show(
                        supportFragmentManager, "Bottom embed sheet Dialog Fragment")
            }

            // Called whenever the span is drawn. The base call sets link styling first, and these
            // lines then override it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        termsAndCondition = object : ClickableSpan() {
            override fun onClick(p1: View) {
                val termAndConditionFragment = BottomEmbedFragment.newInstance(
                        "https://vn.shop.example/page/termsandconditions",
                        getString(R.string.registration_text_2_vn),
                        txtDownload)
                termAndConditionFragment.setActionLink("https://s3.ap-southeast-1.amazonaws.com/images.shop.example/policies/Dieu+khoan+va+dieu+kien.pdf")
                termAndConditionFragment.show(
                        supportFragmentManager, "Bottom embed sheet Dialog Fragment")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        // Opens the pickup terms sheet; isBeautyXchange is read at tap time, not when the span was
        // created.
        termsAndCondition2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                BottomSheetStorePickupShippingTC.show(this@ShippingActivity, isBeautyXchange)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        // The OK button on the same-day coach mark stores the seen flag through
        // sameDayCoachMarkClick.
        findViewById<ExpressCoachMarkView>(R.id.trisectionLayoutText1).findViewById<TextViewBrandon>(R.id.okMark)
                .setOnClickListener {
                    sameDayCoachMarkClick(this, it)
        }
        // Returns RESULT_OK with ADD_MORE_ITEMS_FLAG copying this screen's FROM_CART extra (false
        // when absent), then closes.
        findViewById<TextView>(R.id.add_more_product).setOnClickListener {
            val returnIntent = Intent()
            val checkFromCart = intent.getBooleanExtra(Constants.FROM_CART, false)
            returnIntent.putExtra(Constants.ADD_MORE_ITEMS_FLAG, checkFromCart)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setOnClickListener(this)
        findViewById<TextView>(R.id.layout_change_location).setOnClickListener(this)
        // Forwards to change-location only when the first product has the classification_m
        // classification; for other carts the tap does nothing.
        findViewById<TextView>(R.id.layout_address_change).setOnClickListener {
            if (cartPojo?.products?.get(0)?.classification == getString(R.string.classification_m)) {
                findViewById<TextView>(R.id.layout_change_location).performClick()
            }
        }
        findViewById<ConstraintLayout>(R.id.layout_address).setOnClickListener {
            addressClick(this, it)
        }
        val covidDescription = getString(R.string.covid_desc)
        val emailCovid = getString(R.string.email_text)
        val covidDescriptionPlusEmail = covidDescription+ emailCovid+ "."
        val covidSpanObj = SpannableString(covidDescriptionPlusEmail)
        var colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink))
        covidSpanObj.setSpan(colorSpan, covidDescription.length, covidDescription.length + emailCovid.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var fontSpan = Utils.getFont(this, R.font.lato_bold_xml)?.let {
            CustomTypefaceSpan("", it)
        }
        fontSpan?.let {
            covidSpanObj.setSpan(
                    it,
                    covidDescription.length, covidDescription.length + emailCovid.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // Layout is chosen by the first product's classification. Egift hides address, shipping
        // cost, methods and voucher. classification_m keeps only the regular method card. Anything
        // else shows the normal layout.
        if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty() && cartPojo?.products?.get(0)?.classification == getString(R.string.classification_eg)) {
            haveEGiftProduct = true
            findViewById<LinearLayout>(R.id.egift_info).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.voucher_layout).visibility = View.GONE
            findViewById<View>(R.id.view_voucher_bottom).visibility = View.GONE
        } else if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty() && cartPojo?.products?.get(0)?.classification == getString(R.string.classification_m)) {
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.expressShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.card_view_layout1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.sameday_cardViewLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.egift_info).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.voucher_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.view_voucher_bottom).visibility = View.VISIBLE
        }
        // Card taps route to the selection methods; the radio images of the instant cards have
        // their own listeners below.
        findViewById<LinearLayout>(R.id.regularShippingSelection).setOnClickListener {
            regularShippingSelectionUi()
        }
        findViewById<LinearLayout>(R.id.expressShippingSelection).setOnClickListener {
            expressShippingSelectionUi()
        }
        findViewById<LinearLayout>(R.id.samedayShippingSelection).setOnClickListener {
            samedayShippingSelectionUi()
        }
        // Tapping the instant card sets its labels, hides the date, payment and pickup-schedule
        // rows, and redraws the subtotal. Choosing the instant method itself goes through the
        // radio image's listener (instantShippingClick).
        findViewById<LinearLayout>(R.id.instantShippingSelection).setOnClickListener {
            findViewById<TextView>(R.id.selectedShippingOption).text = getString(R.string.instant_delivery)
            source = "FULL SERVICE"
            findViewById<TextView>(R.id.shippingMethod).text = getString(R.string.instant_delivery)
            shippingType = "Instant Shipping"
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).text = getString(R.string.setence_btn_search_payment)
            findViewById<View>(R.id.promiseDate).visibility = View.GONE
            findViewById<View>(R.id.paymentMethodLayout).visibility = View.GONE
            findViewById<View>(R.id.pickupScheduleDateLayout).visibility = View.GONE
            when {
                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.expressShippingSelection).performClick()
                }
                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.samedayShippingSelection).performClick()
                }
                findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).performClick()
                }
            }
            handleBeautyExchangeAmount()
        }
        // The radio image is the control that actually selects instant, and only when the entry
        // carries no shipping_err.
        findViewById<AppCompatImageView>(R.id.instantSelectionImage).setOnClickListener {
            instantShippingClick(this, it)
        }
        findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setOnClickListener {
            instantSameDayClick(this, it)
        }
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).setOnClickListener {
            findViewById<TextView>(R.id.selectedShippingOption).text = getString(R.string.instant_sameday_delivery)
            source = "SERVICE"
            findViewById<TextView>(R.id.shippingMethod).text = getString(R.string.instant_sameday_delivery)
            shippingType = "Instant Shipping"
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).text = getString(R.string.setence_btn_search_payment)
            findViewById<View>(R.id.promiseDate).visibility = View.GONE
            findViewById<View>(R.id.paymentMethodLayout).visibility = View.GONE
            findViewById<View>(R.id.pickupScheduleDateLayout).visibility = View.GONE
            when {
                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.expressShippingSelection).performClick()
                }
                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.samedayShippingSelection).performClick()
                }
                findViewById<CardView>(R.id.instantCardViewLayout2).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.instantShippingSelection).performClick()
                }
            }
            handleBeautyExchangeAmount()
        }
        // The ID and VN info icons show the same dialog built from the same two strings.
        findViewById<AppCompatImageView>(R.id.soco_point_dialog).setOnClickListener {
            Utils.getSociollaDialog(dialogConfirmation,
                    this@ShippingActivity,
                    getString(R.string.soco_point_trans_holder_title),
                    getString(R.string.soco_point_trans_holder_message),
                    null, true)
        }
        findViewById<AppCompatImageView>(R.id.soco_point_dialog_VN).setOnClickListener {
            Utils.getSociollaDialog(dialogConfirmation,
                    this@ShippingActivity,
                    getString(R.string.soco_point_trans_holder_title),
                    getString(R.string.soco_point_trans_holder_message),
                    null, true)
        }
        // Shows the promised-date hint for 5 seconds. Each tap posts a new timer, so an earlier
        // timer may hide the hint before the newest one ends.
        findViewById<AppCompatImageView>(R.id.info_image_click).setOnClickListener {
            findViewById<View>(R.id.txtPromisedDeliveryDate).visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(Runnable { findViewById<View>(R.id.txtPromisedDeliveryDate).visibility = View.GONE }, 5000)
        }
        findViewById<RelativeLayout>(R.id.voucher_view).setOnClickListener {
            val intent = Intent(this@ShippingActivity, PointsAndPromoActivity::class.java)
            intent.putExtra("CART", cartPojo)
            intent.putExtra("isFromPickupStore", isPickupSelected)
            // The voucher list opens for this cart; onActivityResult reloads the cart afterwards.
            startActivityForResult(intent, SELECTED_VOUCHER)
        }
        findViewById<RelativeLayout>(R.id.layout_estimated_delivery_info_VN).setOnClickListener {
            shippingInfoVnClick(this, it)
        }
        findViewById<LinearLayout>(R.id.soco_points_earned).setOnClickListener {
            socoPointInfoClick(this, it)
        }
        findViewById<LinearLayout>(R.id.soco_points_earned_VN).setOnClickListener {
            socoPointInfoSecondClick(this, it)
        }
        // Routed through pointsPromoClick, which refuses to open while a discount is applied.
        findViewById<LinearLayout>(R.id.promo_layout).setOnClickListener {
            pointsPromoClick(this, it)
        }
    }

    /**
     * Applies the instant_grab cost first, then, when the address has no lat_long, goes through
     * getLocation. Order matters: openPageAsPerType opens the map only if selectedShipping is
     * already "instant_grab". If instant_grab has no cost, the fallback picks another method and
     * the store search opens instead.
     */
    private fun instantShippingSelectionUi() {
        setDataAccordingToShippingMethod("instant_grab")
        findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE

        findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        // No pin on the address means instant can't be priced, so the user is sent to set one.
        if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
            redirectToMap()
        }
    }

    /**
     * Same as instantShippingSelectionUi for express_grab. A missing pin leads to the map only
     * when express_grab has a cost and so becomes selectedShipping.
     */
    private fun instantSameDayShippingSelectionUi() {
        setDataAccordingToShippingMethod("express_grab")
        findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE

        findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
            redirectToMap()
        }
    }

    /**
     * With a discount (actual above discounted), the actual is shown struck through and the
     * discounted as cost, or the free label at 0. Without a discount the strike line is hidden.
     * Example: 20000/5000 strikes showPrice("20000"), shows showPrice("5000") and sets
     * shippingFees 5000 in delivery. 10000/10000 shows no strike and sets 10000.
     */
    private fun makeFormattedShippingCost(actualShippingCost: Int, discountedShippingCost: Int) {
        if (actualShippingCost > discountedShippingCost) {

            setShippingStrikeText(Utils.showPrice(actualShippingCost.toString()))

            if (discountedShippingCost == 0) {
                setShippingCost(getString(R.string.free))
                shippingFees = 0
            } else {
                shippingFees = if (isPickupSelected) 0 else discountedShippingCost
                setShippingCost(Utils.showPrice(discountedShippingCost.toString()))
            }

            // For VN, a discounted cost also hides the shipping info row.
            if (BaseApplication.prefHelper.isCountryVN) {
                findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
            }

        } else {
            findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).visibility = View.GONE
            shippingFees = if (isPickupSelected) 0 else discountedShippingCost
            if (discountedShippingCost == 0) {
                setShippingCost(getString(R.string.free))
            } else {
                setShippingCost(Utils.showPrice(discountedShippingCost.toString()))
            }
        }
    }

    /**
     * Called once location is available. Instant methods open the map screen for the cart's
     * address, and anything else opens the store search.
     */
    private fun openPageAsPerType() {
        if (selectedShipping == "instant_grab" || selectedShipping == "express_grab") {
            GrabMapsActivity.startForResult(this@ShippingActivity, cartPojo?.address, false)
        } else {
            selectStore()
        }
    }

    /**
     * Sends the instant flows through the same permission and location checks as the store search.
     */
    private fun redirectToMap() {
        getLocation()
    }

    /**
     * Selects regular and redraws the free-shipping progress. A missing min_order counts as 0, so
     * any positive total is above it. Example: min_order 100000 and total 120000 hide the progress
     * box and show the free-shipping text; total 80000 shows formatRupiah("20000").
     */
    private fun regularShippingSelectionUi() {
        selectedShipping = "regular"
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage)
            .setImageResource(R.drawable.ic_default_3)

        if (!shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        if (!shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.border_pink_3
            )
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        setDataAccordingToShippingMethod("regular")

        // Null rules or a null min_order give 0.
        val minOrder = shippingFeeResource?.regular?.free_shipping_rules?.min_order ?: 0

        if ((cartPojo?.total_amount_after_discount ?: 0) > minOrder) {
            findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.GONE
            val shipmentText = shippingFeeResource?.regular?.free_shipping_text
            if (!shipmentText.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.VISIBLE
                val textView = findViewById<TextViewBrandon>(R.id.textShipExtraInfo)
                textView.setText(HtmlCompat.fromHtml(shipmentText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
        } else {
            // This branch reads the total with !!, so it needs a loaded cart total.
            findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
            val minText = cartPojo?.total_amount_after_discount!!
        val moreRupees =    Utils.formatRupiah("${minOrder - minText}")
            val get_more = resources.getString(R.string.tambah_rp)
            val to_get_freeshipping = resources.getString(R.string.lagi)
            findViewById<TextView>(R.id.message_heading_text).text =
                "$get_more $moreRupees $to_get_freeshipping"
        }
    }

    /**
     * Module-visible way to call getData with its default arguments, used by the removal chains.
     */
    internal fun reloadCart() {
        getData()
    }

    /**
     * Used when pickup starts with a bag carried over from delivery. extraBagId is cleared before
     * the request so toggleExtraBag's callback takes the removed path, reloads with getData(true)
     * for selectedStore and shows the removed message. It needs a non-null extraBagId; onCreate
     * calls it only when the id is non-empty.
     */
    private fun removeIfBagExist() {
        val request = PinkBoxPostRequest()
        request.action = "remove"
        request.id = extraBagId!!
        extraBagId = ""
        toggleExtraBag(request)
    }

    /**
     * Requests "sameday", but setDataAccordingToShippingMethod never matches sameday by name; the
     * cost comes from its fallback order. Example: without a voucher, an existing express cost is
     * applied before sameday's.
     */
    private fun samedayShippingSelectionUi() {
        setDataAccordingToShippingMethod("sameday")
        findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
        findViewById<LinearLayout>(R.id.message_box_layout).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage)
            .setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_2)

        if (!shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        if (!shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_corners
            )
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.border_pink)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
    }

    /**
     * Writes the choices into cartPojo itself, so the payment fragment created from this cart sees
     * them. It must run before the payment list opens and before payment is processed.
     */
    private fun saveShippingAndStoreData() {
        cartPojo?.shipping = ShippingType(selectedAddressId, selectedShipping, sendAsGift)
        cartPojo?.isPickupSelected = isPickupSelected
        cartPojo?.selectedStore = selectedStore
        cartPojo?.selectedDate = selectedDate
    }

    /**
     * Posts the shipping choice, then opens the chosen payment's flow. It does nothing without
     * network (a toast), without a cart, or when the cart has no id.
     */
    private fun selectShipping() {
        if (NetworkUtils.isNetworkConnected(this)){
            if (cartPojo != null) {
                if (cartPojo?._id.isNullOrEmpty().not()) {
                    if (selectedShipping.isEmpty()) {
                        Toast.makeText(
                            this,
                            getString(R.string.shipping_meths),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Reads the cached user JSON only for the point count sent with the checkout
                    // event. An empty preference skips parsing and leaves totalPoints as it was.
                    val prefHelper = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
                    if (prefHelper.isNullOrEmpty().not()) {
                        val userPojoNew = Gson().fromJson(prefHelper, UserPojoNew::class.java)
                        if (userPojoNew != null) {
                            points = userPojoNew.points
                            totalPoints = points?.count ?: 0
                        }
                    }
                    showLoadingCustom?.showWithNonCancelable()
                    // The request is built with the current selectedShipping. In pickup mode the
                    // field and shipping_type are then overwritten with self_pick_up, and date and
                    // store are added. Guests also send the guest cart id and the total.
                    val selectShippingPostRequest = SelectShippingPostRequest(selectedAddressId, selectedShipping, null, null, cartPojo?._id)
                    if (isPickupSelected) {
                        selectedShipping = "self_pick_up"
                        selectShippingPostRequest.pickup_date=selectedDate
                        selectShippingPostRequest.shipping_type=("self_pick_up")
                        // idServer is filled from id (empty when absent) before the store is
                        // converted for the request.
                        selectedStore?.idServer = selectedStore?.id ?: ""
                        selectShippingPostRequest.pick_up_store=(selectedStore?.createForServeRequest())
                        if (BaseApplication.prefHelper.isGuestLogined()) {
                            selectShippingPostRequest.cart_id=(BaseApplication.prefHelper.guestCartID)
                            selectShippingPostRequest.total_amount_after_discount=(cartPojo?.total_amount_after_discount)
                        }
                    }
                    viewModel.selectShipping(selectShippingPostRequest).observe(this, { response ->
                        showLoadingCustom?.hide()
                        // On success the tracking events fire, then goToSelectedPaymentScreen
                        // opens payment. Any other response shows the server message or a fixed
                        // fallback text.
                        if (response.data?.success == true) {
                            BaseApplication.eventTracker("Ship Address", "Ship Address - Proceed")
                            MixPanelEvent.SetUserAttributes.sendCheckOutData(
                                cartPojo,
                                totalPoints.toString(),
                                isPickupSelected
                            )
                            // The purchase event is sent only when the address line has text,
                            // which pickup and no-address carts may lack.
                            if (cartPojo != null) {
                                if (!findViewById<TextView>(R.id.address_desc).text.isNullOrEmpty()) {
                                    EventTracker.SetUserAttributes.initiatePurchageTrackingEventAndPaymentInfo(
                                        cartPojo,
                                        findViewById<TextView>(R.id.address_desc).text.toString(),
                                        findViewById<TextView>(R.id.shipping_total).text.toString(),
                                        findViewById<TextView>(R.id.grand_total).text.toString(),
                                        true
                                    )
                                }
                            }
                            goToSelectedPaymentScreen()
                        } else {
                            SnackBarUtils.onFailed(
                                findViewById(android.R.id.content),
                                response.message ?: "Something went wrong, please try again later."
                            )
                        }
                    })
                }
            }
        }else {
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the store search at once, then asks for one high-accuracy location and passes it to
     * the sheet when it arrives. The hand-made CancellationToken never reports cancellation, so
     * the request runs until it completes.
     */
    @SuppressLint("MissingPermission")
    private fun selectStore() {
        val storeLocation = BottomSheetStorePickupSearch.show(
            this, "", "",
            null, this, cartPojo?.products?.size, selectedStore?.id
        )
        try {
            // Permission was already confirmed by getLocation before this point, which is why the
            // missing-permission lint is suppressed on the method.
            fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                        CancellationTokenSource().token

                    override fun isCancellationRequested(): Boolean = false
                }).addOnCompleteListener { task ->
                try {
                    storeLocation.setLocation(task.result?.latitude.toString(), task.result?.longitude.toString())
                } catch (e: Exception) {
                    // The store search works without a location
                }
            }
        } catch (e: Exception) {
            // The store search works without a location
        }

        // The sheet reports either a store with products missing there (onClickOOSProduct) or a
        // usable store (onSelect).
        storeLocation.setListener( object : BottomSheetStorePickupSearch.ClickListener {
            // Cart products are matched against the store's product list by combination id and
            // product id; VN also checks free products. Matches fill the out-of-stock sheet, and
            // otherStore remembers the store so getData can switch to it after the deletions. With
            // no matches the search just closes.
            override fun onClickOOSProduct(
                dialog: BottomSheetStorePickupSearch,
                data: PickupStoreLocation
            ) {
                otherStore = data
                productOOSList = ArrayList()
                cartPojo?.products?.let { mProductList ->
                    mProductList.forEach { cProduct ->
                        data.products.forEach {  product ->
                            if(cProduct.combination_id == product.combination_id && cProduct.id == product.id_product) {
                                productOOSList.add(cProduct)
                            }
                        }
                    }
                }
                // Only VN checks free products here. Elsewhere a free product listed by the store
                // does not appear in the sheet.
                if(BaseApplication.prefHelper.isCountryVN()) {
                    cartPojo?.free_products?.let { mProductList ->
                        mProductList.forEach { cProduct ->
                            data.products.forEach {  product ->
                                if(cProduct.combination_id == product.combination_id && cProduct.id == product.id_product) {
                                    productOOSList.add(cProduct)
                                }
                            }
                        }
                    }
                }

                // The sheet is created only when something matched; a previous sheet reference is
                // replaced.
                if(productOOSList.isNotEmpty()) {
                    bottomSheetOOSProduct = BottomSheetOOSProduct.newInstance(productOOSList)
                    bottomSheetOOSProduct!!.setStoreName(data.name)
                    bottomSheetOOSProduct?.show(supportFragmentManager, BottomSheetOOSProduct.javaClass.name)
                }
                dialog.dismiss()
            }

            // The chosen store goes through changeShippingType: a restart when switching from
            // delivery, or an in-place update.
            override fun onSelect(
                dialogStoreSearch: BottomSheetStorePickupSearch,
                storeSelected: PickupStoreLocation
            ) {
                dialogStoreSearch.dismiss()
                changeShippingType(storeSelected)
            }
        })


    }

    /**
     * Adds the product to the wish list and deletes it from the cart only when the response
     * reports it wishlisted. Any other response just hides the loader and keeps the product in the
     * cart.
     */
    private fun sendProductToWishList(cartProduct: CartProduct) {
        val data = WishListUpdateData(
            cartProduct.id.toString(), // Product ID
            cartProduct.combination_id, // Combination ID
            "add", // Wishlist action
        )
        myBagViewModel.updateWishList(data).observe(this) {
            showLoadingCustom?.hide()
            if (it?.data?.is_wishlisted == true) {
                deleteProduct(cartProduct)
            }

        }
    }

    /**
     * Fallback order depends on the free-shipping voucher. With the voucher and
     * max_shipping_discount above 0: express, sameday, express_on_delivery, instant_grab. With the
     * voucher and no positive discount: the same without instant_grab. Without the voucher:
     * express, express_on_delivery, sameday. Only regular is tested on actual_shipping_fee; the
     * others are tested on cost.
     */
    private fun setDataAccordingToShippingMethod(method: String) {
        // Use the requested method when it has a cost, otherwise fall back to the next available one
        if(cartPojo?.applied_voucher_free_shipping == true) {
            if (cartPojo?.max_shipping_discount!! > 0) {
                if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                    getRegularShippingCost()
                else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
                else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                    getInstantGrabSameDayShippingCost()
                else if (shippingFeeResource?.express?.cost!=null)
                    getExpressShippingCost()
                else if (shippingFeeResource?.sameday?.cost!=null)
                    getSameDayShippingCost()
                else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                    getExpressOnDeliveryShippingCost()
                else if (shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
            } else {
                if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                    getRegularShippingCost()
                else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
                else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                    getInstantGrabSameDayShippingCost()
                else if (shippingFeeResource?.express?.cost!=null)
                    getExpressShippingCost()
                else if (shippingFeeResource?.sameday?.cost!=null)
                    getSameDayShippingCost()
                else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                    getExpressOnDeliveryShippingCost()
            }
        }else{
            if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                getRegularShippingCost()
            else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                getInstantGrabShippingCost()
            else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                getInstantGrabSameDayShippingCost()
            else if (shippingFeeResource?.express?.cost!=null)
                getExpressShippingCost()
            else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                getExpressOnDeliveryShippingCost()
            else if (shippingFeeResource?.sameday?.cost!=null)
                getSameDayShippingCost()
        }

        // The tracking event is sent on every call while the address line has text, including the
        // calls made by each fees callback.
        if(cartPojo!=null){
            if(!findViewById<TextView>(R.id.address_desc).text.isNullOrEmpty()){
                EventTracker.SetUserAttributes.initiatePurchageTrackingEventAndPaymentInfo(this.cartPojo,findViewById<TextView>(R.id.address_desc).text.toString(),findViewById<TextView>(R.id.shipping_total).text.toString(),
                    findViewById<TextView>(R.id.grand_total).text.toString(),false)

            }
        }

        // The estimate shown follows the requested method, not the one the fallback chose.
        // Example: "sameday" requested while express was applied shows the sameday estimate.
        when (method) {
            "regular" ->{
                if (shippingFeeResource?.regular?.est_delivery_time != null && shippingFeeResource?.regular?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.regular?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "instant_grab" ->{
                if (shippingFeeResource?.instant_grab?.est_delivery_time != null && shippingFeeResource?.instant_grab?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.instant_grab?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

               }
            "express_grab" ->{
                if (shippingFeeResource?.express_grab?.est_delivery_time != null && shippingFeeResource?.express_grab?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express_grab?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

                  }
            "express",
            ->{
                if (shippingFeeResource?.express?.est_delivery_time != null && shippingFeeResource?.express?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "sameday",
            ->{
                if (shippingFeeResource?.sameday?.est_delivery_time != null && shippingFeeResource?.sameday?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.sameday?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "express_on_delivery",
            ->{
                if (shippingFeeResource?.express_on_delivery?.est_delivery_time != null && shippingFeeResource?.express_on_delivery?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express_on_delivery?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }

            else -> {
                findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE

            }
        }
        // Egift carts never show an estimate or a weight, whatever the method.
        if(cartPojo?.products!=null && cartPojo?.products?.isNotEmpty()==true){
            if(cartPojo?.products!![0].classification == "egift") {
                findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
                findViewById<TextView>(R.id.shippingWeight_tv).visibility = View.GONE
            }
        }

    }

    // Fills the shipping address, price totals, voucher, soco point, bank promo and extra bag views from the cart.
    private fun setDataShipping(dataShippingSelected: Addres?) {
        // In delivery mode the address card is forced visible, even when guest handling in
        // onCreate had hidden it.
        if (findViewById<ConstraintLayout>(R.id.layout_address).visibility != View.VISIBLE && !isPickupSelected) {
            findViewById<ConstraintLayout>(R.id.layout_address).visibility = View.VISIBLE
        }

        // With an address, the fees request starts before the address views are filled; its
        // callback runs later on the main thread.
        if (dataShippingSelected != null) {
            shippingContentPojo = dataShippingSelected
            selectedAddressId = dataShippingSelected._id
            getShippingFees(dataShippingSelected._id)
            idAddress = dataShippingSelected._id
            findViewById<TextView>(R.id.address_alias).text = dataShippingSelected.name

            if (!TextUtils.isEmpty(dataShippingSelected.contact_person)) {
                findViewById<TextView>(R.id.tv_name).text = dataShippingSelected.contact_person
            }
            if (!TextUtils.isEmpty(dataShippingSelected.phone)) {
                findViewById<ImageView>(R.id.iv_dot).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.tv_phone).visibility = View.VISIBLE
                // Prefixes "0" unless the number starts with '0' or '+'. Example: "81234" becomes
                // "081234"; "+6281" stays as it is.
                if (dataShippingSelected.phone?.get(0) != '0' && dataShippingSelected.phone?.get(0) != '+')
                    findViewById<TextViewBrandon>(R.id.tv_phone).text = "0" + dataShippingSelected.phone
                else findViewById<TextViewBrandon>(R.id.tv_phone).text = dataShippingSelected.phone
            }

            // Builds street1 followed by the non-empty district, city and province names and the
            // postal code, separated by ", ", then reads the result as HTML. Example: street "Main
            // 1", district "B", no city, province "C" gives "Main 1, B, C".
            var value = dataShippingSelected.street1
            if (!dataShippingSelected.district?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.district?.name
            if (!dataShippingSelected.city?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.city?.name
            if (!dataShippingSelected.province?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.province?.name
            if (!dataShippingSelected.postal_code.isNullOrEmpty())
                value += ", " + dataShippingSelected.postal_code


            if (!TextUtils.isEmpty(value)) {
                findViewById<TextView>(R.id.address_desc).text = HtmlCompat.fromHtml(value!!, 0)
            }
            // Passing true still leaves proceed disabled until a payment option is chosen.
            setPlaceHolderBtnEnabled(true)

            handleSpinnerAddressClick(dataShippingSelected)

        } else {
            // No address: no fees request starts, so the loader is hidden here, shipping shows as
            // free and the grand total is the bare discounted total.
            showLoadingCustom?.hide()
            findViewById<TextView>(R.id.shipping_total).text = getString(R.string.free)
            findViewById<TextView>(R.id.grand_total).text = Utils.showPrice(cartPojo?.total_amount_after_discount.toString())

            findViewById<LinearLayout>(R.id.layoutShipmentType).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
        }
        // Pickup always shows free shipping and the bare total, overriding anything drawn above.
        if (isPickupSelected) {
            findViewById<TextView>(R.id.shipping_total).text = getString(R.string.free)
            findViewById<TextView>(R.id.grand_total).text = Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
        }

        if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty()) {

            socoPointSection()
            // Nothing applied shows the initial voucher look. Otherwise the cancel link, the
            // applied background and the total-discount text appear, followed by one of the cases
            // below.
            if (TextUtils.isEmpty(cartPojo?.voucherCode) && cartPojo?.pointApplied == null && cartPojo?.bank_promotion_voucher_applied == null)
                setVoucherViewInitial()
            else {
                findViewById<TextView>(R.id.cancel_redeem).visibility = View.VISIBLE
                isVoucherApplied = true
                findViewById<RelativeLayout>(R.id.voucher_view).setBackgroundResource(R.drawable.bg_voucher_checkout)
                findViewById<TextView>(R.id.cancel_redeem).setOnClickListener {
                    cancelApplyVoucher()
                }

                if (cartPojo?.total_discount_amount != null) {
                    findViewById<TextView>(R.id.discount_text).text = getString(R.string.Kamu_mendapatkan) + " " + Utils.showPrice(cartPojo?.total_discount_amount.toString())
                }
                // Only the first matching case is drawn: points plus bank promo, voucher plus bank
                // promo, voucher alone with a positive discount, points alone, then bank promo
                // alone. Example: points and a voucher without a bank promo draw the voucher row
                // only.
                val appliedVoucher = getAppliedVoucher(cartPojo)
                // Both points and a bank promo: the points row is always drawn, the bank row only
                // when its amount is positive.
                if (cartPojo?.pointApplied != null && cartPojo?.bank_promotion_voucher_applied != null) {

                    val image = ImageSpan(this, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_CENTER)
                    val pagesString = cartPojo?.pointApplied.toString()
                    val content = getString(R.string.redeem_discount_label)

                    val hbString = SpannableString("$pagesString   $content")
                    // With pagesString of length n, the icon covers index n+1, the middle of the
                    // three spaces. Example: "50" puts it at index 3.
                    hbString.setSpan(image, pagesString.length + 1, pagesString.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    findViewById<LinearLayout>(R.id.redeem_soco_point_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.label_redeem_soco_point).text = hbString
                    // Points are shown as money at 100 per point. Example: 50 points give
                    // showPriceRpWithDash("5000").
                    findViewById<TextView>(R.id.tvRedeemSocoPoint).text = Utils.showPriceRpWithDash((cartPojo!!.pointApplied!! * 100).toString())

                    if(cartPojo!!.bank_promotion_voucher_applied!!.amount>0){
                        findViewById<LinearLayout>(R.id.promo_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                        findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                    }

                } else if (appliedVoucher != null && !appliedVoucher.code.isNullOrEmpty() && cartPojo?.bank_promotion_voucher_applied != null) {

                    if (appliedVoucher.total_discount_amount != null && appliedVoucher.total_discount_amount!!.toInt()  > 0) {
                        findViewById<LinearLayout>(R.id.voucher_price_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.voucherText).text = getString(R.string.voucher_with_code, appliedVoucher?.code)
                        findViewById<TextView>(R.id.voucherDiscountTotal).text = Utils.showPriceRpWithDash(appliedVoucher.total_discount_amount.toString())
                    }

                    if(cartPojo?.bank_promotion_voucher_applied?.amount!=null && cartPojo?.bank_promotion_voucher_applied?.amount!!>0){
                        findViewById<LinearLayout>(R.id.promo_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                        findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                    }

                } else if (appliedVoucher != null && !appliedVoucher.code.isNullOrEmpty() && appliedVoucher.total_discount_amount != null && appliedVoucher.total_discount_amount!!.toInt() > 0) {
                    findViewById<LinearLayout>(R.id.voucher_price_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.voucherText).text = getString(R.string.voucher_with_code, appliedVoucher?.code)
                    findViewById<TextView>(R.id.voucherDiscountTotal).text = Utils.showPriceRpWithDash(appliedVoucher.total_discount_amount.toString())
                } else if (cartPojo?.pointApplied != null) {

                    val image = ImageSpan(this, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_CENTER)
                    val pagesString = cartPojo?.pointApplied.toString()
                    val content = getString(R.string.redeem_discount_label)

                    val hbString = SpannableString("$pagesString   $content")
                    hbString.setSpan(image, pagesString.length + 1, pagesString.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    findViewById<LinearLayout>(R.id.redeem_soco_point_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.label_redeem_soco_point).text = hbString
                    findViewById<TextView>(R.id.tvRedeemSocoPoint).text = Utils.showPriceRpWithDash((cartPojo!!.pointApplied!! * 100).toString())

                } else if (cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
                    findViewById<LinearLayout>(R.id.promo_layout).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                    findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                }
            }

            // Beauty exchange with a non-zero fee shows total minus fee.
            // handleBeautyExchangeAmount then rewrites the same view, adding points when there are
            // any.
            if (isBeautyXchange && !(cartPojo?.convenienceFee == 0)) {

                val value = cartPojo!!.total_amount!! - cartPojo!!.convenienceFee!!
                findViewById<TextView>(R.id.txt_sub_total).text = Utils.showPrice(value.toString())
            } else
                findViewById<TextView>(R.id.txt_sub_total).text = Utils.showPrice(cartPojo?.total_amount.toString())

            // Must run after the subtotal line above, because it may replace that text.
            handleBeautyExchangeAmount()

            // Zero earned points hide the row even if socoPointSection showed it. Guests and
            // resellers are not checked again here, so a non-zero value can show the row for them.
            if (BaseApplication.prefHelper.isCountryID()) {
                if (cartPojo?.beauty_points_earned == 0) {
                    findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_beauty_points_earned).text = cartPojo?.beauty_points_earned.toString()
                }
            } else {
                if (cartPojo?.beauty_points_earned == 0) {
                    findViewById<LinearLayout>(R.id.soco_points_earned_VN).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.soco_points_earned_VN).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_beauty_points_earned_VN).text = cartPojo?.beauty_points_earned.toString()
                }
            }
        }

        // The extra bag total appears only when the cart has bag rules; an empty list hides it.
        if (cartPojo?.extraBagRules != null && cartPojo?.extraBagRules!!.isNotEmpty()) {

            // a rule without a fee counts as zero
            val price: Int? =
                cartPojo?.extraBagRules?.map { it.fee }?.sumOf { it ?: 0 }
            // Example: fees [5000, null, 3000] give showPrice("8000").
            findViewById<TextView>(R.id.pink_box_total).text = Utils.showPrice(price.toString())
            findViewById<LinearLayout>(R.id.extraBagLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.extraBagLayout).visibility = View.GONE
        }
    }

    // Removes whatever discount is applied to the cart: points, voucher, bank promo or both
    private fun setDataShippingClick(instance: ShippingActivity, view: View) {
        showLoadingCustom?.showWithNonCancelable()
        if (cartPojo?.pointApplied != null) {
            deleteSP(cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0)
        } else if (!cartPojo?.voucherCode.isNullOrEmpty() && cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
            deleteBoth()
        } else if (!cartPojo?.voucherCode.isNullOrEmpty()) {
            deleteVoucher()
        } else if (cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
            deleteBankPromo()
        }
    }

    /**
     * VN, or a visible shipping banner, keep the estimate row hidden. Otherwise it is shown with
     * the given text, which may be null.
     */
    private fun setEstimateDeliveryInfo(estimatedDeliveryTime: String?) {
        if (BaseApplication.prefHelper.isCountryVN || isVisibleBannerCheckout) {
            findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.VISIBLE
            val textView = findViewById<TextView>(R.id.estimated_delivery_time_tv)
            if (textView != null) {
                textView.text = estimatedDeliveryTime
                textView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The card text is always actual_shipping_fee. The first branch only asks for the strike
     * style, when cost is below actual and outside pickup. Example: cost 10000 and actual 15000
     * show showPrice("15000") struck through.
     */
    private fun setExpressOnDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.express_on_delivery?.cost != null && shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee != null &&
            shippingFeeResource.data!!.express_on_delivery!!.cost!! < shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee.toString()), "express_on_delivery", true)
        } else {
            setShippingCostText(showPrice((shippingFeeResource.data?.express_on_delivery?.actual_shipping_fee ?: "0").toString()), "express_on_delivery", false)
        }
    }

    /**
     * Same rule as setExpressOnDeliveryPrice, writing into the shared express price view.
     */
    private fun setExpressPrice(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.express?.cost != null && shippingFeeResource.data!!.express!!.actual_shipping_fee != null &&
            shippingFeeResource.data!!.express!!.cost!! < shippingFeeResource.data!!.express!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.express!!.actual_shipping_fee.toString()), "express", true)
        } else {
            setShippingCostText(showPrice((shippingFeeResource.data?.express?.actual_shipping_fee ?: "0").toString()), "express", false)
        }
    }

    /**
     * With a discount, the cost goes into the main price view and the actual into a second view,
     * which is struck through. Example: cost 8000 and actual 12000 show showPrice("8000") and a
     * struck showPrice("12000"). Without a discount the second view is hidden and the actual is
     * shown unstruck.
     */
    private fun setInstantDayDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.instant_grab?.cost != null && shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee != null && shippingFeeResource.data!!.instant_grab!!.cost!! < shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.instant_grab!!.cost!!.toString()), "instant_grab", true)
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.VISIBLE
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).text = showPrice(shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee.toString())
        } else {
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
            setShippingCostText(showPrice((shippingFeeResource.data?.instant_grab?.actual_shipping_fee ?: "0").toString()), "instant_grab", false)
        }
    }

    /**
     * Three states when instant_grab exists: no map pin asks for one and hides the prices; a pin
     * without error shows the prices; an error makes the card unclickable, shows the error in red,
     * draws the radio disabled and resets the selection to regular. With no instant_grab entry the
     * card is hidden.
     */
    private fun setInstantGrabUi(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.instant_grab != null) {
            findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = true
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.VISIBLE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.VISIBLE
            // lat_long on the drawn address decides whether the card can be priced at all.
            if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
                findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.instantTextMessage).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
            } else {
                if (shippingFeeResource.data!!.instant_grab!!.shipping_err.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = true
                    findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantTextMessage).visibility = View.VISIBLE
                    findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    findViewById<TextViewBrandon>(R.id.instantTextMessage).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    setInstantDayDeliveryPrice(shippingFeeResource = shippingFeeResource)
                    setRegularPrice(shippingFeeResource)
                } else {
                    // setShippingToInitial runs inside the fees callback before the cost is
                    // applied, so the regular cost set at the end of the callback matches the
                    // reset selection.
                    findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = false
                    findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantTextMessage).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantTextMessage).text = shippingFeeResource.data!!.instant_grab!!.shipping_err
                    findViewById<TextViewBrandon>(R.id.instantTextMessage).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.red_tone))
                    findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.grey_light_touch))
                    findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
                    setShippingToInitial()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.GONE
        }
    }

    /**
     * Same as setInstantDayDeliveryPrice, for express_grab and the instant same-day views.
     */
    private fun setInstantSameDayDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.express_grab?.cost != null && shippingFeeResource.data!!.express_grab!!.actual_shipping_fee != null && shippingFeeResource.data!!.express_grab!!.cost!! < shippingFeeResource.data!!.express_grab!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.express_grab!!.cost!!.toString()), "express_grab", true)
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.VISIBLE
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).text = showPrice(shippingFeeResource.data!!.express_grab!!.actual_shipping_fee.toString())
        } else {
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
            setShippingCostText(showPrice((shippingFeeResource.data?.express_grab?.actual_shipping_fee ?: "0").toString()), "express_grab", false)
        }
    }

    /**
     * Same three states as setInstantGrabUi, for express_grab and the instant same-day card.
     */
    private fun setInstantSameDayGrabUi(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.express_grab != null) {
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = true
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.VISIBLE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.VISIBLE
            if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
                findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
            } else {
                if (shippingFeeResource.data!!.express_grab!!.shipping_err.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = true
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).visibility = View.VISIBLE
                    findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    setInstantSameDayDeliveryPrice(shippingFeeResource = shippingFeeResource)
                    setRegularPrice(shippingFeeResource)
                } else {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = false
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).text = shippingFeeResource.data!!.express_grab!!.shipping_err
                    findViewById<TextViewBrandon>(R.id.instantSameDayTextMessage).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.red_tone))
                    findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.grey_light_touch))
                    findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
                    setShippingToInitial()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.GONE
        }
    }

    /**
     * Proceed is enabled only when the caller passes true, a payment option is chosen and both
     * sender checks hold. Example: ticking the terms box before choosing payment leaves proceed
     * disabled; paymentEvent later enables it.
     */
    private fun setPlaceHolderBtnEnabled(isActive: Boolean) {
        if (isActive && selectedPaymentOption != null && senderNameValidate && senderPhoneValidate) {
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).isEnabled = true
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).isClickable = true
        } else {
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).isEnabled = false
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).isClickable = false
        }
    }

    // Shows the pre-order notice only when every product in the list is a pre-order
    private fun setPreOrderLevel(dataList: java.util.ArrayList<CartProduct>) {
        if (dataList.size > 0) {
            // Keeps products whose is_pre_order is exactly false. A null flag is not kept, so a
            // list of nulls and trues shows the notice.
            val preOrders = dataList.filter { cartProduct ->
                cartProduct.is_pre_order == false
            }
            // The date shown is the first product's delivery_date; an empty string is passed when
            // it is null.
            if (preOrders.isEmpty() && dataList.size > 0) {
                findViewById<LinearLayout>(R.id.pre_order_LL).visibility = View.VISIBLE
                var preOrderDate = getString(R.string.pre_order_date_text1)
                preOrderDate += " ${
                    Utils.getIndoDateFromTimeStamp(
                        dataList[0].delivery_date ?: "",
                        false
                    )
                }"
                findViewById<TextView>(R.id.pre_order_text).text = preOrderDate
            } else {
                findViewById<LinearLayout>(R.id.pre_order_LL).visibility = View.GONE
            }
        }
    }

    private fun setProductList(cartPojo: Cart?) {
        // Merge the free products into the product list as GWP items
        val cartPojoNew = cartPojo?.cloneTo()
        // Free products are tagged GWP and added to the list returned by cloneTo, not to
        // cartPojo's own products. The item count below includes them.
        if (cartPojoNew?.free_products?.isNotEmpty() == true) {
            cartPojoNew?.free_products?.forEach {
                it.type = "GWP"
                cartPojoNew?.products!!.add(it)
            }
        }
        // The adapter gets a new ArrayList of the merged products, plus the cart as loaded,
        // without the merge.
        orderAdapter = OrderDetailAdapter(
            this,
            ArrayList(cartPojoNew?.products ?: emptyList()),
            cartPojo,
            isPickupSelected
        )
        // More than one item shows the see-more toggle and the plural label. Exactly one hides the
        // toggle.
        cartPojoNew?.products?.let {
            if (it.size > 1) {
                findViewById<TextView>(R.id.tvSeeMoreLess).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_item_count).text =
                    getString(R.string.multiple_items, it.size)
            } else {
                findViewById<TextView>(R.id.tvSeeMoreLess).visibility = View.GONE
                findViewById<TextView>(R.id.tv_item_count).text =
                    getString(R.string.single_item, it.size)
            }
        }
        findViewById<RecyclerView>(R.id.order_list_recyclerView).adapter = orderAdapter
    }

    /**
     * With a discount outside pickup, the cost goes into the price view and the actual into a
     * second view that is struck. Example: cost 5000 and actual 15000 show showPrice("5000") and a
     * struck showPrice("15000"). Pickup hides the second view and shows the actual unstruck.
     */
    private fun setRegularPrice(it: Resource<ShippingFee>) {
        if (it.data?.regular?.cost != null && it.data.regular.actual_shipping_fee != null && it.data.regular.cost < it.data.regular.actual_shipping_fee) {
            if (!isPickupSelected) {
                setShippingCostText(
                    Utils.showPrice(it.data.regular.cost.toString()),
                    shipping = "regular",
                    true
                )
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.VISIBLE
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).text =
                    Utils.showPrice(it?.data?.regular?.actual_shipping_fee.toString())
            } else {
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.GONE
                setShippingCostText(
                    Utils.showPrice(it?.data?.regular?.actual_shipping_fee.toString()),
                    shipping = "regular",
                    false
                )
            }
        } else {
            findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.GONE
            setShippingCostText(
                Utils.showPrice(it?.data?.regular?.actual_shipping_fee?.toString() ?: "0"),
                shipping = "regular",
                false
            )
        }
    }

    /**
     * The card always shows actual_shipping_fee; the strike applies only with a discount outside
     * pickup. A missing actual shows showPrice("0").
     */
    private fun setSameDayDeliveryPrice(it: Resource<ShippingFee>) {
        if (it.data?.sameday?.cost != null && it.data.sameday.actual_shipping_fee != null && it.data.sameday.cost < it.data.sameday.actual_shipping_fee) {
            if (!isPickupSelected) {
                setShippingCostText(
                    Utils.showPrice(it?.data?.sameday?.actual_shipping_fee.toString()),
                    shipping = "sameday",
                    true
                )
            } else {
                setShippingCostText(
                    Utils.showPrice(it?.data?.sameday?.actual_shipping_fee.toString()),
                    shipping = "sameday",
                    false
                )
            }
        } else {
            setShippingCostText(
                Utils.showPrice(it?.data?.sameday?.actual_shipping_fee?.toString() ?: "0"),
                shipping = "sameday",
                false
            )
        }
    }

    /**
     * A card payment outside VN shows the card logo and formatted number, but only when a logo
     * resource is present; otherwise the row stays as it was. Other options show the logo URL and
     * name. ovo and atome append the phone, and VN card, momo and cash on delivery use fixed
     * strings.
     */
    private fun setSelectedPaymentTypeOnUi(paymentClickEvent: PaymentListFragment.PaymentClickEvent) {
        if (paymentClickEvent.paymentOption?.code == "credit_debit_card" &&
            !BaseApplication.prefHelper.isCountryVN()
        ) {
            paymentClickEvent.paymentOption?.paymentEventCreditCard?.cardLogoResId?.let {
                findViewById<ImageView>(R.id.iv_payment_method).apply {
                    ImageUtils.setImageByDrawable(
                        this@ShippingActivity,
                        this,
                        it
                    )
                }
                findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
                findViewById<TextView>(R.id.payment_change_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_payment_method).apply {
                    this.text =
                        paymentClickEvent.paymentOption?.paymentEventCreditCard?.formattedCreditCardNo
                    this?.typeface = ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold_xml)
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_payment_method).apply {
                ImageUtils.setImageByUrlPlaceHolder(
                    this,
                    selectedPaymentOption?.logo
                )
            }
            findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
            findViewById<TextView>(R.id.payment_change_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_payment_method).text = selectedPaymentOption?.name
            if (paymentClickEvent.paymentOption?.code == "ovo" || paymentClickEvent.paymentOption?.code == "atome") {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    selectedPaymentOption?.name + " (" + selectedPaymentOption?.phone_no + ")"
                findViewById<TextView>(R.id.tv_payment_method).typeface =
                    ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold)
            } else if ((paymentClickEvent.paymentOption?.code == "credit_debit_card") && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).typeface =
                    ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold)
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.credit_card_vn)
            } else if ((paymentClickEvent.paymentOption?.code == "momo") && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.momo_wallet_title)
            } else if ((paymentClickEvent.paymentOption?.code ?: "") == "cash_on_delivery" && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.cash_on_delivery_text)
            } else {
                findViewById<TextView>(R.id.tv_payment_method).typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Pickup always shows free. The weight line rounds up: 1.2 shows 2 kg. It is only ever shown
     * here; a zero weight, or VN, leaves it as it was.
     */
    private fun setShippingCost(shippingCost: String) {
        if (isPickupSelected) {
            findViewById<TextView>(R.id.shipping_total).text = getString(R.string.free)
        } else {
            findViewById<TextView>(R.id.shipping_total).text = shippingCost
        }
        // A null weight counts as 0.0 and skips the line.
        if ((cartPojo?.shippingWeight ?: 0.0) > 0.0 && !BaseApplication.prefHelper.isCountryVN()) {
            findViewById<TextView>(R.id.shippingWeight_tv).visibility = View.VISIBLE
            val shippingWeight =
                "${getString(R.string.berat_produk)} ${ceil(cartPojo?.shippingWeight ?: 0.0).toInt()} kg"
            findViewById<TextView>(R.id.shippingWeight_tv).text = shippingWeight
        }
    }

    /**
     * Writes the card price for one method. For regular and the instant methods, the strike goes
     * to a different view than the text; for sameday and express it is the same view. express and
     * express_on_delivery share one view. An unknown key changes nothing.
     */
    private fun setShippingCostText(shippingCost: String, shipping: String, isStrike: Boolean) {
        when (shipping) {
            "regular" -> {
                findViewById<TextViewPrice>(R.id.regularShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.regularDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.regularDeliveryPrice).setStrike()
                }
            }
            "sameday" -> {
                findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).setStrike()
                }
            }
            "express_on_delivery", "express" -> {
                findViewById<TextViewPrice>(R.id.expressDeliveryPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.expressDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.expressDeliveryPrice).setStrike()
                }
            }
            "instant_grab" -> {
                findViewById<TextViewPrice>(R.id.instantShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).setStrike()
                }
            }
            "express_grab" -> {
                findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).setStrike()
                }
            }
        }
    }

    /**
     * The order matters: the shipping fee is added to the total before the choices are saved into
     * cartPojo.
     */
    private fun setShippingEgiftAndStoreData() {
        setTotalPriceWithShipping()
        saveShippingAndStoreData()
    }

    /**
     * Pickup never shows a struck-through shipping cost.
     */
    private fun setShippingStrikeText(shippingCost: String) {
        if (!isPickupSelected) {
            findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).visibility = View.VISIBLE
            findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).text = shippingCost
            findViewById<TextViewStrike>(R.id.shipping_cost_before_discount).setStrike()
        }
    }

    /**
     * Resets the choice to regular and redraws the radios and borders, but sets no cost. The fees
     * callback applies the cost afterwards through setDataAccordingToShippingMethod.
     */
    private fun setShippingToInitial() {
        selectedShipping = "regular"
        findViewById<ImageView>(R.id.regularShippingImage).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
            findViewById<TextViewBrandon>(R.id.instantDeliveryLabel)
                .setTextColor(ContextCompat.getColor(this, R.color.purple_brown))
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
            findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel)
                .setTextColor(ContextCompat.getColor(this, R.color.purple_brown))
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.border_pink_3)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
    }

    /**
     * Adds shippingFees only when the after-shipping total is not above the discounted total,
     * meaning shipping is not yet included. Example: both 100000 with a fee of 9000 give 109000. A
     * second call sees 109000 > 100000 and adds nothing.
     */
    private fun setTotalPriceWithShipping() {
        val priceAfterShipping = cartPojo?.total_price_after_shipping ?: 0
        val amountAfterDiscount = cartPojo?.total_amount_after_discount ?: 0
        if (priceAfterShipping <= amountAfterDiscount) {
            cartPojo?.let {
                it.total_price_after_shipping = (it.total_price_after_shipping ?: 0) + shippingFees
            }
        }
    }

    /**
     * Clears the payment choice and disables proceed. This is called at start, after a voucher
     * reload, and when express is chosen with cash on delivery.
     */
    private fun setUnselectedPaymentTypeOnUi() {
        selectedPaymentOption = null
        setPlaceHolderBtnEnabled(false)
        findViewById<ImageView>(R.id.iv_payment_method).setImageResource(R.drawable.ic_payment_method)
        findViewById<TextView>(R.id.tv_payment_method).typeface = ResourcesCompat.getFont(this, R.font.lato_bold)
        findViewById<ImageView>(R.id.iv_next).visibility = View.VISIBLE
        findViewById<TextView>(R.id.payment_change_tv).visibility = View.GONE
        findViewById<TextView>(R.id.tv_payment_method).text = getString(R.string.select_payment_method)
    }

    /**
     * Must run before handleExtraBags, which calls the adapter through ?. and does nothing while
     * it is null. onCreate calls it right after requesting data, which is enough because no
     * LiveData value reaches an observer before the activity is started.
     */
    private fun setUpExtraBoxView() {
        extraBoxAdapter = ExtraBoxAdapter()
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView)?.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView).adapter = extraBoxAdapter
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView)?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
    }

    /**
     * The back icon routes through onBackPressed, so the flag set there applies to toolbar back
     * too.
     */
    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.checkout))
    }

    /**
     * Also clears isReloadCardForVoucher, so after a voucher is removed the next fees load resets
     * the selection to regular again.
     */
    private fun setVoucherViewInitial() {
        findViewById<TextView>(R.id.cancel_redeem).visibility = View.GONE
        findViewById<LinearLayout>(R.id.promo_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.voucher_price_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.redeem_soco_point_layout).visibility = View.GONE
        isVoucherApplied = false
        isReloadCardForVoucher = false
        findViewById<TextView>(R.id.discount_text).text = resources.getString(R.string.voucher_egift_point)
        findViewById<RelativeLayout>(R.id.voucher_view).setBackgroundResource(R.drawable.bg_voucher_checkout_initial)
    }

    /**
     * The sheet can't be dismissed by the user; it closes through its own actions, which send
     * DELETE_DANGEROUS_PRODUCT events here.
     */
    private fun showDangerousProducts(dangerousProduct: ArrayList<CartProduct>) {
        bottomSheetDangerousProduct = BottomSheetDangerousProducts.newInstance(dangerousProduct)
        bottomSheetDangerousProduct?.isCancelable = false
        bottomSheetDangerousProduct?.show(
                supportFragmentManager,
                BottomSheetDangerousProducts.Companion::class.java.name
        )
    }

    /**
     * Toggles the adapter between collapsed and full. orderAdapter is lateinit and only set by
     * setProductList, so a tap before the first cart load throws.
     */
    private fun showHideMoreItems() {
        if (isExpanded) {
            isExpanded = false
            findViewById<TextView>(R.id.tvSeeMoreLess).text = getString(R.string.see_more)
            findViewById<TextView>(R.id.tvSeeMoreLess).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.see_more_arrow, 0)
            orderAdapter.viewAll = false
            findViewById<RecyclerView>(R.id.order_list_recyclerView).requestFocus()
        } else {
            isExpanded = true
            findViewById<TextView>(R.id.tvSeeMoreLess).text = getString(R.string.show_less)
            findViewById<TextView>(R.id.tvSeeMoreLess).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_components_icons_arrow_down, 0)
            orderAdapter.viewAll = true
            findViewById<RecyclerView>(R.id.order_list_recyclerView).requestFocus()
        }

    }

    /**
     * Saves the shipping choice into cartPojo first, because the fragment is built from this cart.
     */
    private fun showPaymentBottomSheet() {
        saveShippingAndStoreData()
        if (paymentListBottomSheet == null || paymentListBottomSheet?.isVisible == false) {
            paymentListBottomSheet = PaymentListFragment.newInstance(this.cartPojo)
            paymentListBottomSheet?.show(supportFragmentManager, "Payment")
        }
    }

    private fun showSocoPointInfoDialog() {
        val firstLine = this.getString(R.string.soco_pts)
        val rest = this.getString(R.string.soco_pts_test)

        BottomSheetInfoView.show(this, firstLine, rest)
    }

    /**
     * Builds text 1, the terms link, text 3, the privacy link and text 5; each link has a color
     * span and a click span. flag marks where each link starts, including its leading space.
     */
    private fun spannable() {
        val sb = SpannableStringBuilder()
        sb.append(resources.getString(R.string.shipping_text_1))
        // Start of the terms link, taken before the space is appended, so the space is part of the
        // link.
        var flag = sb.length
        sb.append(" " + resources.getString(R.string.registration_text_4))

        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.red_button
                )
            ), flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(termsAndCondition, flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.append(" " + resources.getString(R.string.registration_text_3))
        flag = sb.length

        sb.append(" " + resources.getString(R.string.registration_text_2))
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.red_button
                )
            ), flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(privacy, flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(" " + resources.getString(R.string.shipping_text_5))

        findViewById<TextView>(R.id.text_checkbox).text = sb
        findViewById<TextView>(R.id.text_checkbox).movementMethod = LinkMovementMethod.getInstance()
        val activity = this
        // Each checkbox change calls spannableCheckedChangeListener, which builds a new lambda
        // every time and runs it at once.
        findViewById<CheckBoxBrandon>(R.id.checkTc).setOnCheckedChangeListener { buttonView, isChecked ->
            spannableCheckedChangeListener()(buttonView, isChecked)
        }
    }

    /**
     * Runs for pickup or beauty exchange only. It builds the terms text, resets the tick to
     * unticked and disables proceed, so the user must tick before continuing. getData calls it
     * again on each load, which resets the tick each time.
     */
    private fun showTnC() {
        if (isPickupSelected || isBeautyXchange) {
            findViewById<LinearLayout>(R.id.layout_store_pickup_tnc).visibility = View.VISIBLE
            val textToShow = if (isBeautyXchange) getString(R.string.dengan_ini_saya_beauty_exchange) else getString(R.string.dengan_ini_saya_menyetujui_syara_1)
            val spannable = SpannableStringBuilder(textToShow)
            if (BaseApplication.prefHelper.isCountryVN()) {
                val tos = getString(R.string.terms_of_service_vn)
                val pp = getString(R.string.privacy_policy_vn)
                val tos2 = getString(R.string.terms_of_service_vn2)
                // Each link covers its substring plus one extra character. indexOf returns the
                // first occurrence, so the resource text must contain each phrase once.
                val tosStartIndex = textToShow.indexOf(tos)
                val privacyStartIndex = textToShow.indexOf(pp)
                val tos2StartIndex = textToShow.indexOf(tos2)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), tosStartIndex, tosStartIndex + tos.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), tosStartIndex, tosStartIndex + tos.length + 1, 33)
                spannable.setSpan(termsAndCondition, tosStartIndex, tosStartIndex + tos.length + 1, 33)

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), privacyStartIndex, privacyStartIndex + pp.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), privacyStartIndex, privacyStartIndex + pp.length + 1, 33)
                spannable.setSpan(privacy, privacyStartIndex, privacyStartIndex + pp.length + 1, 33)

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), tos2StartIndex, tos2StartIndex + tos2.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), tos2StartIndex, tos2StartIndex + tos2.length + 1, 33)
                spannable.setSpan(termsAndCondition2, tos2StartIndex, tos2StartIndex + tos2.length + 1, 33)
            } else {
                // Outside VN the spans use fixed character offsets (27 to 47, 60 to 75) into the
                // resource text. Changing the translation moves what they cover, and a text
                // shorter than 75 characters makes setSpan throw.
                if (!isBeautyXchange) {
                    spannable.setSpan(
                        UnderlineSpan(),
                        27, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ),
                    27, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), 27, 47, 33)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 60, 75, 33)
            }
            findViewById<TextView>(R.id.textStorePickupTnC).text = spannable
            findViewById<TextView>(R.id.textStorePickupTnC).movementMethod = LinkMovementMethod.getInstance()
            // Outside VN, or for beauty exchange, tapping the text opens the terms sheet. In VN
            // pickup only the link spans react.
            findViewById<TextView>(R.id.textStorePickupTnC).setOnClickListener {
                if (isBeautyXchange || !BaseApplication.prefHelper.isCountryVN())
                    BottomSheetStorePickupShippingTC.show(this@ShippingActivity, isBeautyXchange)
            }
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = false
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_default)
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(
                R.drawable.rectangle_box_4_grey
            )
            findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(ContextCompat.getColor(this, R.color.white))
            setPlaceHolderBtnEnabled(false)
            // The tick state lives in the view's isSelected, not in a field. Ticking enables
            // proceed only when a payment is also chosen.
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).setOnClickListener {
                if (findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected) {
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = false
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_default)
                    findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(
                        R.drawable.rectangle_box_4_grey
                    )
                    findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(ContextCompat.getColor(this, R.color.white))
                    setPlaceHolderBtnEnabled(false)
                } else {
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = true
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_active)
                    findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(
                        R.drawable.checkout_button_background_selector
                    )
                    findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey_2
                        )
                    )
                    setPlaceHolderBtnEnabled(true)
                }
            }
        }
    }

    /**
     * Guests are left untouched. Resellers hide both rows. Others see the row for their country.
     * setDataShipping runs this first and then may hide the row again when zero points are earned.
     */
    private fun socoPointSection() {
        if (BaseApplication.prefHelper.isGuestLogined()) {
            return
        } else {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_reseller", false)) {
                findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.GONE
                findViewById<LinearLayout>(R.id.soco_points_earned_VN).visibility = View.GONE
            } else {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    findViewById<LinearLayout>(R.id.soco_points_earned_VN).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.soco_points_earned_VN).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Order matters: the view models exist before any request, getDataFromIntent runs before
     * cartPojo is read, and initViews creates the loader and spans before getData, showTnC and
     * enableCheckBox use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shipping_activity)

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)

        // Both view models are scoped to this activity, so they live as long as this screen.
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        myBagViewModel = ViewModelProvider(this).get(MyBagViewModel::class.java)
        setUpToolbar()
        // Fills cartPojo, the pickup flag, store, date, bag id and any seeded fees.
        getDataFromIntent()
        txtDownload = getString(R.string.txt_download)
        // Guests skip the shipping message. The pre-order check uses the Intent cart before free
        // products are merged in.
        if (!BaseApplication.prefHelper.isGuestLogined()) {
            getAlertShipping()
            setPreOrderLevel(ArrayList(cartPojo?.products ?: emptyList()))
        }
        // Without a cart extra the activity finishes. finish does not stop onCreate, so the else
        // branch keeps the rest of the setup from running.
        if (cartPojo == null) finish()
        else {


            // Free products are appended to the Intent cart's products as GWP items, so initViews'
            // classification check sees them. getData later replaces cartPojo with the server
            // copy.
            if (!cartPojo?.free_products.isNullOrEmpty()){
                cartPojo?.free_products?.forEach {
                    it.apply {
                        type = "GWP" }
                    cartPojo?.products!!.add(
                        it
                    )
                }
            }

            // enableCheckBox follows initViews because it needs the spans, and spannable()
            // attaches them.
            initViews()
            enableCheckBox()
            // Pickup with a carried bag id removes the bag first. Its callback loads the cart, so
            // getData is not also called here.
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

            // Created after the first request is sent; the response can't arrive before onStart,
            // so the adapter exists by the time handleExtraBags runs.
            setUpExtraBoxView()
            checkPickupStore()
            showTnC()

            // Guests get no delivery switch, location change, address card, shipping info or
            // points row.
            if (BaseApplication.prefHelper.isGuestLogined()) {
                findViewById<TextView>(R.id.other_delivery_option).visibility = View.GONE
                findViewById<TextView>(R.id.layout_change_location).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_address).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_ship_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.soco_points_earned).visibility = View.GONE
            }


            findViewById<TextView>(R.id.tvSeeMoreLess).setOnClickListener {
                moreItemsClick(this, it)
            }

            // Proceed starts disabled and the payment card asks for a method. It is enabled by
            // choosing a payment option or by ticking the checkbox.
            setUnselectedPaymentTypeOnUi()
            // The payment card opens the list through paymentClick, which saves the shipping
            // choice first.
            findViewById<CardView>(R.id.payment_method_view).setOnClickListener {
                paymentClick(this, it)

            }


        }
    }

    /**
     * With ifLoadData false the cart is not reloaded. CartEvent.TOGGLE_EXTRA_BAGS passes false.
     */
    private fun toggleExtraBag(request: PinkBoxPostRequest, ifLoadData: Boolean = true) {
        showLoadingCustom?.showWithNonCancelable()
        // On success, the current extraBagId, already changed by the caller, picks the added or
        // removed message. The loader is hidden as soon as any response arrives.
        viewModel.toggleExtraBag(request).observe(this) { res ->
            showLoadingCustom?.hide()
            when (res?.status) {
                ResponseStatus.SUCCESS -> {
                    // Hiding Progressbar
                    showLoadingCustom?.hide()
                    // A set bag id means the bag was applied, an empty one that it was removed
                    if (!extraBagId.isNullOrEmpty()) {
                        // getData(true) means an empty cart after the change finishes the
                        // activity. otherStore's id is used when set; otherwise the mode's default
                        // store applies.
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

                ResponseStatus.ERROR -> {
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
        // Each product becomes a wish-list entry from its id and combination id. A null id becomes
        // the text "null" through toString.
        val list = ArrayList<WishListUpdateData>()
        for (product in deleteProductList) {
            list.add(WishListUpdateData(product.id.toString(), product.combination_id))
        }
        // One bulk request. Success dismisses the sheet and reloads for pickup_store_id, and
        // isDeleteOOSProduct, set by the caller, makes that reload switch to otherStore. Failure
        // hides the loader and keeps the sheet open.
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
     * Checked restyles proceed and passes true to setPlaceHolderBtnEnabled, which still needs a
     * payment choice. Unchecked always greys it out and disables it.
     */
    private fun spannableCheckedChangeListener(): (CompoundButton, Boolean) -> Unit {
        return { compoundButton, isChecked ->
            if (isChecked) {
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(R.drawable.checkout_button_background_selector)
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(ContextCompat.getColor(this, R.color.grey_2))
                setPlaceHolderBtnEnabled(isActive = true)
            } else {
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setBackgroundResource(R.drawable.rectangle_box_4_grey)
                findViewById<Button>(R.id.btn_proceed_payment_shipping_bottom).setTextColor(ContextCompat.getColor(this, R.color.white))
                setPlaceHolderBtnEnabled(isActive = false)
            }


        }
    }

    /**
     * The flag is set after super, while the activity is already finishing; it keeps onRestart
     * from reloading.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isOnActivityCalled = true
    }

    /**
     * Paired with the register call in onCreate. Events posted after this no longer reach the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every pause sets the flag, so onRestart's reload is skipped after a normal pause. The loader
     * is hidden so it does not outlive the screen.
     */
    override fun onPause() {
        super.onPause()
        isOnActivityCalled = true
        showLoadingCustom?.hide()
    }

    /**
     * Whatever the user answered, and for any request code, the checks run again: granted
     * continues to the store search or map, and denied shows the permission sheet again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getLocation()
    }

    /**
     * Reloads only when isOnActivityCalled is false, which onPause's assignment normally prevents.
     * Without network it shows a toast.
     */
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

    /**
     * A location sheet still referenced means the user may have changed settings while away, so
     * the checks run again.
     */
    override fun onResume() {
        super.onResume()
        isForeground = true
        if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
            getLocation()
        }

    }

    /**
     * The receiver is live only between onStart and onStop; location changes while stopped are
     * picked up by onResume instead.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(
            locationSwitcherReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        )
    }

    /**
     * Any exception from unregistering is swallowed.
     */
    override fun onStop() {
        super.onStop()
        isForeground = false
        try {
            unregisterReceiver(locationSwitcherReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Dispatches EventBus cart events. The deletion events are ignored while the activity is not
     * in the foreground, and the VN bulk and bag events are handled at any time.
     */
    @Subscribe
    fun cartEventHandler(event: CartEvent) {
        when (event.eventId) {
            // reload shipping fees and cart
            CartEvent.RELOAD_CART -> {
                // The flag is set before the fees request so its callback keeps the current
                // method. Fees are fetched for the current address, then the cart reloads (which
                // fetches fees again), and the payment choice is cleared.
                isReloadCardForVoucher = true
                getShippingFees(selectedAddressId)
                getData()
                setUnselectedPaymentTypeOnUi()
            }
            // delete a free product, or move the product to the wish list
            CartEvent.DELETE_OOS_PRODUCT -> {
                // Sets isDeleteOOSProduct before deleting, so the following reload switches to
                // otherStore.
                if (!isForeground) return
                isDeleteOOSProduct = true
                event.cartProduct?.let {
                    // Free products are deleted from the cart directly. Others are added to the
                    // wish list first and deleted only when that succeeds.
                    if (it.is_applied_free_product == true) {
                        showLoadingCustom?.showWithNonCancelable()
                        deleteProduct(it)
                    } else {
                        sendProductToWishList(it)
                    }
                }
            }
            // delete a dangerous product
            CartEvent.DELETE_DANGEROUS_PRODUCT -> {
                // Sets isDangerousProdDel so deleteProduct updates the dangerous-products sheet
                // afterwards.
                if (!isForeground) return
                event.cartProduct?.let {
                    isDangerousProdDel = true
                    showLoadingCustom?.showWithNonCancelable()
                    deleteProduct(it)
                }
            }

            // move all out-of-stock products to the wish list
            CartEvent.DELETE_ALL_OOS_PRODUCT_VN -> {
                // Nothing happens when no out-of-stock products were collected.
                if (productOOSList.isNotEmpty()) {
                    isDeleteOOSProduct = true
                    wishListOOSProductsVN(otherStore?.id, productOOSList)
                }
            }

            // apply or remove the extra bag
            CartEvent.TOGGLE_EXTRA_BAGS -> {
                // "apply" sets the id. "remove" clears it only when the id matches exactly, with a
                // case-sensitive compare. The request is then sent without a cart reload.
                event.extraBagRequest?.let { extraBagRequest ->
                    if (extraBagRequest.action == "apply") extraBagId = extraBagRequest.id
                    if (extraBagRequest.action == "remove" && extraBagId.equals(
                            extraBagRequest.id,
                            false
                        )
                    ) extraBagId = ""
                    // ifLoadData false means the cart is not reloaded, so totals refresh only on a
                    // later load.
                    toggleExtraBag(extraBagRequest,false)
                }
            }
        }
    }

    /**
     * Any FinishPojo posted on the default bus closes this screen.
     */
    @Subscribe
    fun finishThisClass(finishPojo: FinishPojo) {
        finish()
    }

    /**
     * RC_LOCATION_ON only re-runs the location checks. Every other result reloads the cart with
     * the loader (flag false), reads save_pin_point on RESULT_OK, and sets the flag back to true
     * at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns before the reload, so a settings round trip does not refetch the cart.
        if (requestCode == RC_LOCATION_ON) {
            getLocation(); return
        }
        // Cleared so getData below shows its loader.
        isOnActivityCalled = false
        if (NetworkUtils.isNetworkConnected(this)) {
            getData()
            // getData was called before savePoint is set, but its fees callback arrives later and
            // sees the value set here. A non-empty value also shows the success banner.
            if (resultCode == RESULT_OK) {
                savePoint = data?.getStringExtra("save_pin_point") ?: ""
                if (savePoint.isNotEmpty()) handleSuccessMessage()

                // For request code 87, the edited_data JSON replaces the dataShippingPopup entry
                // with the same _id. No match, or no JSON, leaves the list unchanged.
                if (requestCode == 87) {
                    val addresData = data?.getStringExtra("edited_data")
                    val gson = Gson()
                    val model = gson.fromJson(addresData, Addres::class.java)
                    if (model != null) {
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
        // Set again so a following onRestart does not reload a second time.
        isOnActivityCalled = true
    }

    // view listener
    override fun onClick(p0: View) {
        // Matches by id. The first two branches look the views up to read their ids, which equal
        // the R.id constants.
        when (p0.id) {
            findViewById<TextView>(R.id.other_delivery_option).id -> {
                changeDeliveryOption()
            }
            findViewById<TextView>(R.id.layout_change_location).id -> {
                isDeliveryOptionChanged = true
                getLocation()
            }
            // Pickup always proceeds. Delivery proceeds only while the address card is visible;
            // otherwise a message asks for an address.
            R.id.btn_proceed_payment_shipping_bottom -> {
                if (isPickupSelected) selectShipping()
                else if (findViewById<ConstraintLayout>(R.id.layout_address).isVisible) selectShipping()
                else SnackBarUtils.onFailed(
                    findViewById<View>(android.R.id.content),
                    getString(R.string.please_select_shipping_address)
                )

            }
        }
    }

    @Subscribe
    fun paymentEvent(event: PaymentListFragment.PaymentClickEvent) {
        // Stored first, because setPlaceHolderBtnEnabled reads selectedPaymentOption. Example: VN
        // delivery with the box unticked passes false and proceed stays disabled; ID passes true
        // and proceed is enabled.
        selectedPaymentOption = event.paymentOption
        // A payment choice enables proceed; a VN delivery checkout also needs the terms checkbox.
        setPlaceHolderBtnEnabled(!(BaseApplication.prefHelper.isCountryVN() && !isPickupSelected) || findViewById<CheckBoxBrandon>(R.id.checkTc).isChecked)
        // Updates the payment row after the button state, using both the event's option and the
        // stored one.
        setSelectedPaymentTypeOnUi(event)
    }
}
