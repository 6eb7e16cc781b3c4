/*
 * Shows the post-payment confirmation screen, filled either straight from intent extras or after
 * checking the payment with the server. The full start overload passes cart JSON, reference,
 * amounts and payment names. onCreate reads these through lazy fields, shows them and sends them
 * to trackers. The orderId-only overload sets IS_CHECK_REQUIRED, so onCreate instead runs
 * checkPayment, then hitOrderDetailsApi, then one of two order-detail calls that end in setData or
 * the error view. Both paths also refresh the count of orders awaiting bank wire payment. They
 * wire buttons to order detail, home and the beauty profile screen, whose result can bring up a
 * profile popup.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NavDrawerEvent
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.SocoUserViewModel
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PaymentsThankYouScreen : BaseActivity() {
    /* read intent data */
    private val cartData: String? by lazy {
        intent?.getStringExtra(
            CART_DATA
        )
    }
    /**
     * Holds the most recently built beauty-profile popup. Each popup call overwrites it with a new
     * Dialog.
     */
    private var settingsDialog: Dialog? = null

    private val reference: String? by lazy {
        intent?.getStringExtra(
            REFERENCE
        )
    }
    /**
     * Raw date string handed to Utils.getDateFromTimeStampWithFullMonth for the order date label.
     */
    private val dateValue: String? by lazy {
        intent?.getStringExtra(
            DATE_VALUE
        )
    }
    private val orderId: String? by lazy {
        intent?.getStringExtra(
            ORDER_ID
        )
    }
    private val paymentName: String? by lazy {
        intent?.getStringExtra(
            PAYMENT_TITLE
        )
    }
    /**
     * Order total as a decimal string. onCreate converts it with toInt and adds uniqueCode before
     * showing the amount paid.
     */
    private val totalAmount: String? by lazy {
        intent?.getStringExtra(
            TOTAL_AMOUNT
        )
    }
    /**
     * Defaults to 0 when the extra is missing, so the displayed total is then just totalAmount.
     */
    private val uniqueCode: Int by lazy {
        intent?.getIntExtra(UNIQUE_CODE, 0) ?: 0
    }
    private val storeName: String? by lazy {
        intent?.getStringExtra(
            STORE_NAME
        )
    }
    /**
     * Only its presence matters here: a non-null bankName switches the payment label to "Transfer
     * " plus the upper-cased paymentName.
     */
    private val bankName: String? by lazy {
        intent?.getStringExtra(
            BANK_NAME
        )
    }

    /**
     * Chooses the pickup layout in onCreate, the pickup order-detail endpoint in
     * hitOrderDetailsApi and the extra passed to OrderDetailActivity. The orderId-only start never
     * sets it, so it is false on that path.
     */
    private val isPickUpSelected: Boolean by lazy {
        intent?.getBooleanExtra(
            IS_PICK_UP_SELECTED,
            false
        ) ?: false
    }

    /**
     * ViewModel responsible for handling transaction request.
     */
    private lateinit var viewModel: PaymentViewModel
    private lateinit var viewModelUser: SocoUserViewModel

    /**
     * Set from the intent in onCreate. When true, the screen is filled from the server through
     * checkPayment instead of from the extras.
     */
    private var isCheckRequired: Boolean = false

    /**
     * User profile parsed from the "USER_ME_DATA" preference JSON, refreshed after the profile
     * screen returns.
     */
    private var userMe: UserPojoNew? = null

    companion object {
        /**
         * Mutable flag shared by every instance. onCreate reads it and resets it to false, so the
         * guest handling applies only to the next screen that is created.
         */
        var IS_GUEST_LOGIN: Boolean = false
        private const val CART_DATA: String = "data"
        private const val REFERENCE: String = "reference"
        private const val DATE_VALUE: String = "dateValue"
        private const val ORDER_ID: String = "orderid"
        private const val PAYMENT_TITLE: String = "payment"
        private const val TOTAL_AMOUNT: String = "total_amount"
        private const val UNIQUE_CODE: String = "unique_code"
        private const val STORE_NAME: String = "store_name"
        private const val BANK_NAME: String = "bank_name"
        private const val IS_PICK_UP_SELECTED: String = "is_pickup_selected"
        private const val IS_CHECK_REQUIRED: String = "IS_CHECK_REQUIRED"

        /**
         * Entry point used when the caller already knows every order detail. Each argument becomes
         * an extra under the matching key, and bank_name may be omitted.
         */
        fun start(ctx: Context, data: String?, reference: String?,
                  dateValue: String?, orderid: String?,
                  payment: String?, total_amount: String?,
                  unique_code: Int?, is_pickup_selected: Boolean?,
                  store_name: String?, bank_name: String? = null) {
            val intent = Intent(ctx, PaymentsThankYouScreen::class.java).apply {
                putExtra(CART_DATA, data)
                putExtra(REFERENCE, reference)
                putExtra(DATE_VALUE, dateValue)
                putExtra(ORDER_ID, orderid)
                putExtra(PAYMENT_TITLE, payment)
                putExtra(TOTAL_AMOUNT, total_amount)
                putExtra(UNIQUE_CODE, unique_code)
                putExtra(IS_PICK_UP_SELECTED, is_pickup_selected)
                putExtra(STORE_NAME, store_name)
                putExtra(BANK_NAME, bank_name)
            }
            ctx.startActivity(intent)
        }

        /**
         * Entry point that carries only the order id. isCheckRequired = true makes onCreate
         * confirm the payment with the server and load the order before showing anything.
         */
        fun start(ctx: Context, orderId: String, isCheckRequired: Boolean = false) {
            val intent = Intent(ctx, PaymentsThankYouScreen::class.java).apply {
                putExtra(ORDER_ID, orderId)
                putExtra(IS_CHECK_REQUIRED, isCheckRequired)
            }
            ctx.startActivity(intent)
        }
    }


    /**
     * Builds a non-cancelable, untitled popup on a transparent window background. Only its done
     * button dismisses it. requestFeature has to run before setContentView, or the window rejects
     * it.
     */
    @SuppressLint("InflateParams")
     private fun beautyPopUpDialog() {
        settingsDialog = Dialog(this)
        settingsDialog?.setCancelable(false)
        settingsDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        settingsDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogView = layoutInflater.inflate(R.layout.beauty_profile_pop_up, null)
        settingsDialog?.setContentView(dialogView)
        val okButton = settingsDialog?.findViewById<ButtonBrandonNew>(R.id.button_done)
        okButton?.setOnClickListener {
            settingsDialog?.dismiss()
        }
        settingsDialog?.show()
    }

    @SuppressLint("InflateParams")
    private fun beautyPopUpDialogVn() {
        settingsDialog = Dialog(this)
        settingsDialog?.setCancelable(false)
        settingsDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        settingsDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogView = layoutInflater.inflate(R.layout.beauty_profile_pop_up_vn, null)
        settingsDialog?.setContentView(dialogView)
        val okButton = settingsDialog?.findViewById<ButtonBrandonNew>(R.id.button_vn_done)
        okButton?.setOnClickListener {
            settingsDialog?.dismiss()
        }
        settingsDialog?.show()
    }


    /**
     * Sets up the view models, status bar and guest or profile state, then fills the screen by one
     * of two paths chosen by isCheckRequired, and finally wires the buttons and starts the
     * bank-wire count request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thankyou_screens)
        // Sends a FinishPojo to any subscriber on the default EventBus as soon as the screen
        // exists.
        EventBus.getDefault().post(FinishPojo())
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        viewModelUser = ViewModelProvider(this).get(SocoUserViewModel::class.java)


        // statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window? = this.window
            window?.statusBarColor = ContextCompat.getColor(this, R.color.thank_u_pink)
        }

        isCheckRequired = intent.getBooleanExtra(IS_CHECK_REQUIRED, false)

        // For a guest checkout, the order-status link and profile prompt are hidden and the stored
        // guest session is logged out. The static flag is then cleared.
        if (IS_GUEST_LOGIN) {
            findViewById<TextViewBrandon>(R.id.checko_order_status).visibility = View.GONE
            findViewById<View>(R.id.complete_profile_msg).visibility = View.GONE
            BaseApplication.prefHelper.logoutGuestUser()
            IS_GUEST_LOGIN = false
        }

        // If a cached user exists, userVerfication hides the complete-profile prompt once the
        // beauty profile milestone is done.
        val userMeData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA","")
        if (!userMeData.isNullOrEmpty()){
            userMe = Gson().fromJson(userMeData,UserPojoNew::class.java)
            userMe?.let {
                userVerfication(it)
            }
        }
        if (isPickUpSelected){
            findViewById<TextViewBrandon>(R.id.storeLabel).visibility=View.VISIBLE
            findViewById<TextViewBrandon>(R.id.store).visibility=View.VISIBLE
            findViewById<TextViewBrandon>(R.id.store).text=storeName
            findViewById<TextViewBrandon>(R.id.msg).text = getString(R.string.barang_siap_diambil_di_)
        }

        // The server-check path shows the loading view first. A retry on the error view shows
        // loading again and repeats checkPayment. Nothing is requested when orderId is null.
        if (isCheckRequired) {
            if (orderId != null) {
                findViewById<ErrorView>(R.id.error_view).showLoading()
                findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
                    override fun onRetryClick() {
                        findViewById<ErrorView>(R.id.error_view).showLoading()
                        checkPayment(orderId!!)
                    }

                })

                checkPayment(orderId!!)
            }
        } else {

            // Read directly from the intent; neither start overload sets it, so it is true only
            // when another caller adds "is_from_midtrans".
            val isMidTrans = intent.getBooleanExtra("is_from_midtrans", false)
            // A pay-at-cashier payment gets the "successful" title and the styled message. Every
            // other payment name gets the "done" title.
            if (paymentName == getString(R.string.payatcashier_title)) {
                findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.payment_successful))
                setSpannableText()

            } else {
                findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.payment_done))

            }


            if (!cartData.isNullOrEmpty()) {
                val data = Gson().fromJson(cartData, Cart::class.java)
                data?.let {
                    EventTracker.SetUserAttributes.purchaseTrackEvent(
                        it,
                        totalAmount,
                        orderId,
                        paymentName
                    )
                }
            }


            findViewById<TextViewBrandon>(R.id.order_date)?.text =
                Utils.getDateFromTimeStampWithFullMonth(dateValue)
            // Example: totalAmount "150000" and uniqueCode 123 give 150123, shown through
            // Utils.showPrice("150123"). When totalAmount is null, totalrow stays null.
            val totalrow: Int? = totalAmount?.let { it.toInt() + uniqueCode }
            findViewById<TextViewBrandon>(R.id.order_reference)?.text = reference
            findViewById<TextViewBrandon>(R.id.total_paid)?.text = Utils.showPrice("$totalrow")
            // Example labels: with is_from_midtrans, "gopay" shows as "GOPAY" and other names as
            // given. Otherwise, with no bank name, "permata virtual account" (any case) or exactly
            // "BCA Virtual Account" becomes "Transfer <name>". With a bank name, "bni" becomes
            // "Transfer BNI".
            if (isMidTrans) {
                if (paymentName.equals("ovo", true) || paymentName.equals("gopay", true)) {
                    findViewById<TextViewBrandon>(R.id.paymentMethod)?.text =
                        paymentName?.uppercase(Locale.ROOT)
                } else
                    findViewById<TextViewBrandon>(R.id.paymentMethod)?.text = paymentName
            } else {

                if (bankName == null)
                    if (paymentName.equals("Permata Virtual Account", true)
                        || paymentName == "BCA Virtual Account"
                    )
                        findViewById<TextViewBrandon>(R.id.paymentMethod)?.text =
                            "Transfer $paymentName"
                    else
                        findViewById<TextViewBrandon>(R.id.paymentMethod)?.text = paymentName
                else
                    findViewById<TextViewBrandon>(R.id.paymentMethod)?.text =
                        "Transfer " + paymentName?.uppercase(Locale.ROOT)

            }
            BaseApplication.eventTracker(
                "Thank you",
                "Thank you- $reference- $totalAmount"
            )
            // Fetches the newest order for purchase and status tracking. This request does not
            // change what the screen shows.
            getOrderDetails(
                orderId,
                reference,
                totalAmount
            )

            // Sent only when all four values are non-empty. getOrderDetails sends order-placed
            // data again once the newest order arrives, using the payment method name from the
            // server.
            if (!orderId.isNullOrEmpty() && !reference.isNullOrEmpty() && !paymentName.isNullOrEmpty() && !totalAmount.isNullOrEmpty()) {
                MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
                    orderId!!,
                    reference!!,
                    paymentName!!,
                    totalAmount!!
                )
            }
        }


        // Builds a two-level back stack, SocoActivity as a fresh task root and then
        // OrderDetailActivity, so backing out of order detail lands on the home screen. Pickup
        // orders pass "self_pick_up", others pass "isNotification". This screen then finishes.
        findViewById<TextViewBrandon>(R.id.checko_order_status).setOnClickListener {
            try {
                val intent = Intent(this, OrderDetailActivity::class.java)
                if (isPickUpSelected) {
                    intent.putExtra("self_pick_up", true)
                } else {
                    intent.putExtra("isNotification", true)
                }
                intent.putExtra("id", orderId)

                val parentIntent = Intent(this, SocoActivity::class.java)
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                parentIntent.putExtra("fromBag", true)
                val stackBuilder: TaskStackBuilder =
                    TaskStackBuilder.create(this)
                stackBuilder.addNextIntent(parentIntent)
                stackBuilder.addNextIntentWithParentStack(intent)
                stackBuilder.startActivities()
                finish()
            } catch (e: Exception) {
            }

        }

        findViewById<TextViewBrandon>(R.id.continue_shopping_btn).setOnClickListener {
            goToSoco()
        }
        // VN users see a VN-specific profile image and no beauty section.
        if (BaseApplication.prefHelper.isCountryVN()){
            findViewById<View>(R.id.complete_profile_msg).findViewById<AppCompatImageView>(R.id.imageCompleteProfile).setImageResource(R.drawable.thanku_complete_vn)
            findViewById<View>(R.id.beauty_layout).visibility = View.GONE
        }

        findViewById<View>(R.id.complete_profile_msg).findViewById<AppCompatImageView>(R.id.crossImg).setOnClickListener {
            findViewById<View>(R.id.complete_profile_msg).visibility = View.GONE
        }
        // Opens the beauty profile editor with request code 200. onActivityResult matches that
        // code to reload the user.
        findViewById<View>(R.id.complete_profile_msg).findViewById<AppCompatImageView>(R.id.imageCompleteProfile).setOnClickListener {
            val intent = Intent(this, SocoUserProfileActivity::class.java).apply {
                putExtra("BeautyFragment", "BeautyFragment")
                putExtra("screen_Name", "soco_android_create_order")
            }
            startActivityForResult(intent,200)
        }

        getPaymentConfirmation()

        BaseApplication.screenTracker("Thank you page")
        findViewById<View>(R.id.beauty_layout).findViewById<TextViewBrandon>(R.id.learMoreText).setOnClickListener {
            LandingPageGenericActivity.start(this, "waste-down-beauty-up")
        }
    }


    /**
     * Request 200 comes from the profile image click. Any result code triggers a user reload,
     * which may show the completion popup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                getUserDataForProfile()
            }
        }
    }

    /**
     * Asks the server for the payment state of orderId. Only a response with status "success" and
     * a non-null referenceCode goes on to load the order. Anything else, including a null
     * response, opens PaymentFailedScreen and closes this screen. Each call registers a new
     * observer tied to this activity's lifecycle.
     */
    private fun checkPayment(orderId: String) {
        viewModel.paymentCallback(RetryOvoPostRequest(orderId, null)).observe(this) {
            val response = it?.data
            val referenceCode = response?.referenceCode
            if (response != null && response.status == "success" && referenceCode != null) {
                hitOrderDetailsApi(referenceCode)
            } else {
                startActivity(Intent(this, PaymentFailedScreen::class.java))
                finish()
            }
        }
    }

    /**
     * Queries orders sorted by "-created_at" with skip 0 and limit 1, so the list holds at most
     * the newest order, and last() returns it. It forwards that order to the tracking calls and
     * does nothing when the result is not SUCCESS or the list is empty.
     */
    private fun getOrderDetails(
        orderId: String?,
        reference: String?,
        total_amount: String?
    ) {
        val map = HashMap<String, String>()
        map["skip"] = 0.toString()
        map["limit"] = 1.toString()
        map["sort"] = "-created_at"
        viewModel.getAllOrder(map).observe(this) {
            // The data is cast to a list of BankTransferResponse. A null cast result or an empty
            // list skips all tracking.
            if (it != null && it.status == ResponseStatus.SUCCESS && !(it.data as? List<BankTransferResponse>).isNullOrEmpty()) {
                val data = (it.data as List<BankTransferResponse>).last()
                if(cartData.isNullOrEmpty().not()){
                    val cartDataRequest = Gson().fromJson(cartData, Cart::class.java)
                    cartDataRequest?.let {
                        EventTracker.SetUserAttributes.setOrderStatusEvent(
                            data, it
                        )
                    }
                }
                FaceBookEvents.FaceBookAttributes.setOrderStatusEvent(data)
                InternalTracking.sendPurchaseEventMethod(data)
                if (!orderId.isNullOrEmpty() && !reference.isNullOrEmpty() && !total_amount.isNullOrEmpty()) {
                    MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
                        orderId = orderId!!,
                        reference = reference!!,
                        paymentName = data.payment_method?.name,
                        totalAmount = total_amount!!
                    )
                }

            }

        }

    }

    /**
     * Signals a bottom-menu selection of nav_social before the default back handling, then
     * restarts the home screen through goToSoco.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(BottomMenuClicked(R.id.nav_social))
        super.onBackPressed()
        goToSoco()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the current task's activities, so SocoActivity
     * becomes the only screen, started with "fromBag".
     */
    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java).apply {
            putExtra("fromBag", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        }
        startActivity(intent)
        finish()
    }


    /**
     * Counts orders whose state name is "Awaiting bank wire payment", up to 50 (skip 0). A
     * non-empty result stores the count under "conf_pay" and posts a refresh NavDrawerEvent. An
     * empty or null result leaves the stored count unchanged.
     */
    private fun getPaymentConfirmation() {
        val map = HashMap<String, String>()
        map["filter"] = "{\"state.name\": \"Awaiting bank wire payment\"}"

        map["skip"] = 0.toString()

        map["limit"] = 50.toString()
        viewModel.getOrdersData(params = map).observe(this) {
            it?.data?.let { list ->
                if (list.isNotEmpty()) {
                    BaseApplication.prefHelper.saveToPreference(
                        "conf_pay",
                        list.size
                    )
                    EventBus.getDefault().post(NavDrawerEvent().apply {
                        currentState = NavDrawerEvent.STATE_REFRESH
                    })
                }
            }
        }
    }

    /**
     * Reloads the user after the profile screen closes and caches it as JSON under "USER_ME_DATA".
     * It then parses that JSON back into userMe. When the milestone list includes
     * "completed_beauty_profile", the prompt is hidden and the VN or default popup is shown.
     */
    private fun getUserDataForProfile() {
        viewModelUser.getUserData().observe(this) { user ->
            if (user != null) {
                BaseApplication.prefHelper.saveToPreference("USER_ME_DATA", Gson().toJson(user))
                val userMeData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
                if (!userMeData.isNullOrEmpty()) {
                    userMe = Gson().fromJson(userMeData, UserPojoNew::class.java)
                    userMe?.let{
                        if (it.milestone?.contains("completed_beauty_profile") == true) {
                            findViewById<View>(R.id.complete_profile_msg).visibility = View.GONE
                            if (BaseApplication.prefHelper.isCountryVN()) {
                                beautyPopUpDialogVn()
                            } else {
                                beautyPopUpDialog()
                            }
                        }

                    }

                }
            }
        }

    }

    /**
     * Builds a JSON filter on the reference code. Example: "ABC123" gives
     * {"reference_code":"ABC123"}. The pickup flag then picks which order endpoint receives it.
     */
    private fun hitOrderDetailsApi(
        referenceCode: String
    ) {
        val map = HashMap<String, String>()
        map["filter"] = "{\"reference_code\":\"${referenceCode}\"}"
        if (isPickUpSelected) {
            inStorePickUpDetailApi(map)
        } else {
            normalOrderDetailApi(map)
        }
    }

    /**
     * Loads the pickup order for the filter and shows the first match. A failed or empty result
     * switches the error view to its error message, which offers retry.
     */
    private fun inStorePickUpDetailApi(
        map: HashMap<String, String>
    ) {
        viewModel.getInStorePickUpOrder(map).observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS && !(it.data as? List<BankTransferResponse>).isNullOrEmpty()) {
                setData((it.data as List<BankTransferResponse>)[0])
                findViewById<ErrorView>(R.id.error_view).hideLoading()
            } else
                findViewById<ErrorView>(R.id.error_view).setErrorMessage()


        }

    }

    /**
     * Same as inStorePickUpDetailApi but uses the general order list endpoint.
     */
    private fun normalOrderDetailApi(
        map: HashMap<String, String>
    ) {
        viewModel.getAllOrder(map).observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS && !(it.data as? List<BankTransferResponse>).isNullOrEmpty()) {
                setData((it.data as List<BankTransferResponse>)[0])
                findViewById<ErrorView>(R.id.error_view).hideLoading()
            } else
                findViewById<ErrorView>(R.id.error_view).setErrorMessage()


        }

    }

    /**
     * Fills the labels from the server order: creation date, reference code, total paid and
     * payment method name. It logs the same "Thank you" event the extras path logs, using server
     * values instead.
     */
    private fun setData(data: BankTransferResponse) {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.payment_done))

        val orderDate = Utils.getDateFromTimeStampWithFullMonth(data.created_at)
        findViewById<TextViewBrandon>(R.id.order_date)?.text = orderDate
        findViewById<TextViewBrandon>(R.id.order_reference)?.text = data.reference_code
        findViewById<TextViewBrandon>(R.id.total_paid)?.text =
            Utils.showPrice(data.total_paid.toString())
            findViewById<TextViewBrandon>(R.id.paymentMethod)?.text = data.payment_method?.name
        BaseApplication.eventTracker(
            "Thank you",
            "Thank you- ${data.reference_code}- ${data.total_paid}"
        )

    }




    /**
     * Colors and bolds the part of kamu_akan_msg that equals kamu_akan_font_msg. It relies on the
     * second string appearing inside the first: a match at index 10 with length 5 spans 10 to 15.
     * The bold span is added only when the font resource loads.
     */
    private fun setSpannableText() {
        val completeText = resources.getString(R.string.kamu_akan_msg)
        val styledText = resources.getString(R.string.kamu_akan_font_msg)
        val startIndexOfLink = completeText.indexOf(styledText)
        val endIndexOfLink = startIndexOfLink + styledText.length
        val fontFamily = Utils.getFont(this, R.font.lato_bold_xml)
        val spanText = SpannableStringBuilder(completeText).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@PaymentsThankYouScreen,
                        R.color.blackShopBy
                    )
                ), startIndexOfLink, endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fontFamily?.let {
                setSpan(
                    CustomTypefaceSpan("", it), startIndexOfLink, endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        findViewById<TextViewBrandon>(R.id.msg).text = spanText


    }

    /**
     * Puts a back icon on the toolbar whose click runs the same onBackPressed flow as the system
     * back button.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).apply {
            setIconLeft(R.drawable.ic_icon_bar_back)
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * Hides the complete-profile prompt when the cached user's milestones already include
     * "completed_beauty_profile". A null milestone list leaves it visible.
     */
    private fun userVerfication(userPojo: UserPojoNew){
        userPojo.milestone?.let{
            if (it.contains("completed_beauty_profile") ){
                findViewById<View>(R.id.complete_profile_msg).visibility = View.GONE

            }
        }
    }

}
