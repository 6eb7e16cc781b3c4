/*
 * Shows a bank virtual-account payment screen: it creates an order (or switches an existing order
 * to this method), then displays the account number, amount and bank-specific instructions.
 * `onCreate` wires the buttons and calls `proceedToCreateOrder`, which goes either to
 * `editPaymentMethods` or to `validateFinalPrice` and then `createOrder`. Both results arrive in
 * `onPaymentResponse`, which stores `response`, fills the UI, sends tracking, starts a 30-minute
 * expiry timer and starts 3-second status polling. `response` and `accountTitle` are shared state
 * written there and read later by navigation, polling and the thank-you screen, so the UI must be
 * filled before polling can finish.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class VirtualAccountActivity : AppCompatActivity() {

    /**
     * Every network call goes through this view model, and its LiveData is observed with this
     * activity as lifecycle owner, so callbacks stop when the activity is destroyed.
     */
    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Read once from the extras written by `start`. On Android 13+ it uses the typed overload;
     * older versions cast the result, so a missing or mismatched extra yields null.
     * `proceedToCreateOrder` mutates this cached instance, and later reads see that change.
     */
    private val orderPostRequest: OrderPostRequest? by lazy {
        intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(ORDER_REQUEST, OrderPostRequest::class.java)
            else getParcelableExtra<Parcelable>(ORDER_REQUEST) as? OrderPostRequest
        }
    }

    /**
     * Supplies `orderIdOfPrevPayment` for the edit path and `total_price_after_shipping` for price
     * validation. It is also passed to tracking and to the payment bottom sheet.
     */
    private val cart: Cart? by lazy {
        intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(CART, Cart::class.java)
            else getParcelableExtra<Parcelable>(CART) as? Cart
        }
    }

    /**
     * Matched against the companion constants in `setUiAccordingToPaymentType`. Any other value,
     * including null, leaves the bank-specific views unchanged.
     */
    private val accountType: String? by lazy {
        intent?.getStringExtra(ACCOUNT_TYPE)
    }

    /**
     * Null until a successful payment response arrives. Anything that reads it earlier gets nulls;
     * for example, `checkOrderStatus` would pass a null reference code.
     */
    private var response: PaymentResponseNew? = null

    /**
     * Set only by the `setUiFor…` methods. It stays null when `accountType` matches no bank and is
     * then handed to the thank-you screen as null.
     */
    private var accountTitle: String? = null

    /**Payment Fragment For PaymentMethods - User Can update payments for VA*/
    private var paymentListFragment: PaymentListFragment? = null

    /**
     * After the default back handling, the home screen is opened on a cleared task, so back never
     * returns to the checkout flow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        continueShoppingHomeScreen()
    }

    /**
     * Listeners are attached before the order request starts, so buttons work as soon as the
     * response fills the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_account)
        initViews()
        proceedToCreateOrder()
        BaseApplication.screenTracker("VirtualPaymentAccount")
    }

    private fun initViews() {

        findViewById<TextView>(R.id.check_order_status).setOnClickListener {
            checkOrderStatus()
        }
        findViewById<TextViewBrandon>(R.id.copy_text).setOnClickListener {
            copyToClipBoard()
        }

        findViewById<TextView>(R.id.change_payment_method).setOnClickListener {
            showPaymentBottomSheet()
        }

        // When this screen was opened to change the payment method of an existing order, both
        // change-method controls are hidden, so a second change cannot be started from here.
        orderPostRequest?.run {
            if (this.is_payment_method_change == true) {
                findViewById<TextView>(R.id.change_payment_method).visibility = View.GONE
                findViewById<TextView>(R.id.change_payment_method_textview).visibility = View.GONE
            }
        }

    }

    /**
     * Launches a two-entry back stack: `SocoActivity` on a cleared task as the root and
     * `OrderDetailActivity` on top, so pressing back from the details lands on home.
     */
    private fun checkOrderStatus() {
        val it = Intent(this, SocoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("fromBag", true)
        }
        val intent = Intent(this, OrderDetailActivity::class.java)
        orderPostRequest?.run {
            if (this.is_omnichannel == true) {
                intent.putExtra("self_pick_up", true)
            }
        }
        intent.putExtra("reference_code", response?.reference_code)
        startActivities(arrayOf(it, intent))
    }

    private fun continueShoppingHomeScreen() {
        val intent = Intent(this, SocoActivity::class.java).apply {
            putExtra("fromBag", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Copies whatever the account-number view currently shows. If it is still empty, because no
     * response has arrived, it returns without touching the clipboard or showing the snackbar.
     */
    private fun copyToClipBoard() {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).run {
            val textToCopy = findViewById<TextViewBrandon>(R.id.account_number).text?.toString() ?: ""
            if (textToCopy.isNotEmpty()) {
                setPrimaryClip(ClipData.newPlainText("text", textToCopy))
            } else {
                return
            }
            val content: View = findViewById<View>(android.R.id.content)
            SnackBarUtils.onCopied(content, resources.getString(R.string.nomor_rekening))
        }
    }

    /**
     * Without a network only a toast is shown and the activity stays open. `midtrans_type` is set
     * on the shared request before either request path uses it.
     */
    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            orderPostRequest?.apply {
                midtrans_type = "direct"
            }
            // The edit path needs all three: the change flag, a previous order id in the cart and
            // a request. Otherwise a present request goes through price validation and creation,
            // and a missing request closes the screen.
            if (orderPostRequest?.run { this.is_payment_method_change } == true && cart?.orderIdOfPrevPayment != null && orderPostRequest != null) {
                editPaymentMethods()
            } else if (orderPostRequest != null) validateFinalPrice {
                createOrder()
            } else finish()
        } else {
            Utils.showToast(this, resources.getString(R.string.connection_error))
        }
    }

    /**
     * The `!!` operators rely on the caller having checked both values for null.
     */
    private fun editPaymentMethods() {
        showLoading(true)
        viewModel.editPaymentVirtual(
            cart?.orderIdOfPrevPayment!!,
            orderPostRequest!!
        ).observe(this) { response ->
            onPaymentResponse(response)
        }
    }


    private fun createOrder() {
        showLoading(true)
        viewModel.createOrder(orderPostRequest!!).observe(this) { response ->
            onPaymentResponse(response)
        }
    }

    /**
     * Asks for one order, skipping none, sorted by `created_at` descending (the leading minus), so
     * the result is the newest order. The last element of the returned list is sent as the
     * purchase event.
     */
    private fun getOrderDetails() {
        val queryMap = hashMapOf<String, String>(
            "skip" to "0",
            "limit" to "1",
            "sort" to "-created_at"
        )
        viewModel.getAllOrder(queryMap).observe(this) {
            if (it != null) {
                if (it.status == ResponseStatus.SUCCESS) {
                    if (!it.data.isNullOrEmpty()) {
                        InternalTracking.sendPurchaseEventMethod(it.data!![it.data!!.size - 1])
                    }
                }
            }
        }
    }


    /**
     * Success requires both the SUCCESS status and a non-null inner payload. `response` is stored
     * first because every later step reads it, and the UI is filled before polling so that
     * `accountTitle` exists when the thank-you screen opens. ERROR goes to `handleErrorResponse`;
     * any other case, including a null resource or success without data, opens the failed screen.
     */
    private fun onPaymentResponse(response: Resource<OnlyData<PaymentResponseNew>>?) {
        showLoading(false)
        if (response?.status == ResponseStatus.SUCCESS && response.data?.data != null) {
            this@VirtualAccountActivity.response = response.data?.data
            setUiAccordingToPaymentType()
            sendEvents()
            hideChangePaymentMethodBtn()
            checkForTransactionStatus()
            getOrderDetails()
        } else if (response?.status == ResponseStatus.ERROR) handleErrorResponse(response.data)
        else showPaymentFailedScreen()
    }

    /**
     * Checks run in order. First, a removed preorder product with inner code `no_product` or
     * `out_of_stock` opens the missed-out screen and finishes. Next, an outer `out_of_stock` code
     * opens the bag without finishing. Anything else opens the failed screen. For the two listed
     * inner codes, the literal `INSUFFICIENT_POINTS` is appended to the message: "Gagal" becomes
     * "GagalINSUFFICIENT_POINTS", and a null message becomes just "INSUFFICIENT_POINTS".
     */
    private fun handleErrorResponse(data: OnlyData<PaymentResponseNew>?) {

        if (data?.data?.innerError?.is_removed_preorder_product == true) {
            if (data?.data?.errorCode == "no_product") {
                SorryMissedOutActivity.start(this, false)
                finish()
                return
            }
            if (data?.data?.errorCode == "out_of_stock") {
                SorryMissedOutActivity.start(this, false)
                finish()
                return
            }
        }

        if (data?.errorCode == "out_of_stock") {
            redirectToShoppingBag()
        } else {
            val errorMessage = if (data?.data?.errorCode == "INSUFFICIENT_POINTS" || data?.data?.errorCode == "INVALID_PRODUCT") {
                "${data?.message.orEmpty()}INSUFFICIENT_POINTS"
            } else data?.message
            showPaymentFailedScreen(errorMessage)
        }
    }

    /**
     * `FLAG_ACTIVITY_CLEAR_TOP` removes activities above an existing bag instance. This activity
     * is not finished here.
     */
    private fun redirectToShoppingBag() {
        Intent(this, MyBagActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(it)
        }
    }

    /**
     * Toggles the loading state of the shared `ErrorView` overlay.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) findViewById<ErrorView>(R.id.errorView).showLoading(true)
        else findViewById<ErrorView>(R.id.errorView).hideLoading()
    }

    /**
     * Reads the stored response, so it must run after `response` has been assigned.
     */
    private fun sendEvents() {
        MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
            response?.id_order, response?.reference_code, response?.payment_method?.name, response?.gross_amount, orderPostRequest?.is_omnichannel
        )
        EventTracker.SetUserAttributes.purchaseTrackEvent(
            cart, response?.gross_amount, response?.id_order, response?.payment_method?.name
        )
    }

    /**
     * After 30 minutes the payment actions are replaced by the expiry view. The coroutine runs in
     * `lifecycleScope`, so it is cancelled if the activity is destroyed first. Every successful
     * response starts another timer.
     */
    private fun hideChangePaymentMethodBtn() {
        lifecycleScope.launch {
            if (isActive) {
                delay(30.minutes)
                showThirtyMinutesErrorView()
            }
        }
    }

    /**
     * Hides the status, change-method and payment-detail views and shows the failed and 30-minute
     * layouts, whose link opens the order list.
     */
    private fun showThirtyMinutesErrorView() {
        val relativeLayout = findViewById<RelativeLayout>(R.id.completePaymentViewRelativeLayout)
        findViewById<TextView>(R.id.check_order_status).visibility = View.GONE
        findViewById<TextView>(R.id.change_payment_method).visibility = View.GONE
        findViewById<TextView>(R.id.change_payment_method_textview).visibility = View.GONE
        relativeLayout.visibility = View.GONE
        findViewById<LinearLayout>(R.id.paymetFailedLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.thirtyMinErrorLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.go_to_my_orders_tv).apply {
            setOnClickListener {
                goToMyOrder()
            }
        }
    }

    /**
     * Same two-entry back stack pattern as `checkOrderStatus`, with the order list on top of a
     * fresh home task. This activity is then finished.
     */
    private fun goToMyOrder() {
        Intent(this, SocoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also { socoActivity ->
            Intent(this, MyOrderNewActivity::class.java).also {
                startActivities(arrayOf(socoActivity, it))
            }
        }
        finish()
    }


    /**
     * Waits 3000 ms and then queries once. A "pending" result calls this method again, so polling
     * repeats roughly every three seconds plus the request time. It ends on "success", on
     * "failed", on any other status, or when the activity is destroyed.
     */
    private fun checkForTransactionStatus() {
        lifecycleScope.launch {
            delay(3000)
            getTransactionStatus()
        }
    }


    /**
     * Each call attaches a new observer to a new LiveData. The status string picks the thank-you
     * screen, the failed screen or another poll; an unrecognised or null status does nothing.
     */
    private fun getTransactionStatus() {
        viewModel.paymentCallback(RetryOvoPostRequest(response?.id_order)).observe(this) { response ->
            when (response?.data?.status) {
                "success" -> {
                    goToThankYouScreen()
                }
                "failed" -> {
                    showPaymentFailedScreen()
                }
                "pending" -> {
                    checkForTransactionStatus()
                }
            }
        }
    }

    /**
     * Uses `accountTitle`, which `setUiAccordingToPaymentType` set earlier, along with the stored
     * order fields, and then finishes this screen.
     */
    private fun goToThankYouScreen() {
        PaymentsThankYouScreen.start(
            this, null, response?.order_id, response?.created_at, response?.id_order, accountTitle, response?.gross_amount, 0,
            orderPostRequest?.is_omnichannel, orderPostRequest?.pick_up_store?.name
        )
        finish()
    }

    /**
     * The amount and reference number are filled for every account type, including one that
     * matches no bank.
     */
    private fun setUiAccordingToPaymentType() {
        when (accountType) {
            BCA_VA -> {
                setUiForBCAVirtualAccount()
            }
            BRI_VA -> {
                setUiForBRIVirtualAccount()
            }
            BNI_VA -> {
                setUiForBNIVirtualAccount()
            }
            MANDIRI_VA -> {
                setUiForMandiriVirtualAccount()
            }
            PERMATA_VA -> {
                setUiForPermataVirtualAccount()
            }
        }
        findViewById<TextView>(R.id.amountTv).apply {
            text = Utils.showPrice(response?.gross_amount)
        }
        findViewById<TextView>(R.id.reference_number).apply {
            text = response?.run { this.order_id }
        }

    }

    /**
     * The account number is the first entry of `va_numbers`, or null if the list is empty. The
     * deadline text is formatted from `created_at`.
     */
    private fun setUiForBCAVirtualAccount() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(
            R.array.bca_virtual_account, "bca_virtual_account", 0
        )
        findViewById<AppCompatImageView>(R.id.bankImages).apply {
            setImageResource(R.drawable.bca)
        }
        findViewById<TextView>(R.id.accountNoTitleTv).apply {
            text = getString(R.string.bca_virtual_number)
        }
        accountTitle = getString(R.string.transfer_bank_bca_virtual_account)
        findViewById<TextViewBrandon>(R.id.account_number).apply {
            text = response?.va_numbers?.getOrNull(0)?.va_number
        }
        findViewById<TextView>(R.id.dateTimeTv).apply {
            val date = Utils.formatValidAtFullMonth(response?.created_at)
            text = getString(R.string.payment_till_1, date)
        }
    }

    /**
     * Same layout as BCA with the BNI array, image and strings. The number again comes from the
     * first `va_numbers` entry.
     */
    private fun setUiForBNIVirtualAccount() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(
            R.array.bni_virtual_account, "bni_virtual_account", 0
        )
        findViewById<AppCompatImageView>(R.id.bankImages).apply {
            setImageResource(R.drawable.bni)
        }
        findViewById<TextView>(R.id.accountNoTitleTv).apply {
            text = getString(R.string.bni_virtual_number)
        }
        accountTitle = getString(R.string.transfer_bank_bni_virtual_account)
        findViewById<TextViewBrandon>(R.id.account_number).apply {
            text = response?.va_numbers?.getOrNull(0)?.va_number
        }
        findViewById<TextView>(R.id.dateTimeTv).apply {
            val date = Utils.formatValidAtFullMonth(response?.created_at)
            text = getString(R.string.payment_till_1, date)
        }
    }

    /**
     * Same layout as BCA with the BRI resources and the first `va_numbers` entry.
     */
    private fun setUiForBRIVirtualAccount() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(
            R.array.bri_virtual_account, "bri_virtual_account", 0
        )
        findViewById<AppCompatImageView>(R.id.bankImages).apply {
            setImageResource(R.drawable.bri_virtual_image)
        }
        findViewById<TextView>(R.id.accountNoTitleTv).apply {
            text = getString(R.string.bri_virtual_number)
        }
        accountTitle = getString(R.string.transfer_bank_bri_virtual_account)
        findViewById<TextViewBrandon>(R.id.account_number).apply {
            text = response?.va_numbers?.getOrNull(0)?.va_number
        }
        findViewById<TextView>(R.id.dateTimeTv).apply {
            val date = Utils.formatValidAtFullMonth(response?.created_at)
            text = getString(R.string.payment_till_1, date)
        }
    }

    /**
     * Unlike BCA, BNI and BRI, the displayed number is `bill_key` from `payment_response`, not a
     * `va_numbers` entry.
     */
    private fun setUiForMandiriVirtualAccount() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(
            R.array.mandiri_virtual_account, "mandiri_virtual_account", 0
        )
        findViewById<AppCompatImageView>(R.id.bankImages).apply {
            setImageResource(R.drawable.mandiri)
        }
        findViewById<TextView>(R.id.accountNoTitleTv).apply {
            text = getString(R.string.midtrans_virtual_number)
        }
        accountTitle = getString(R.string.transfer_bank_mandiri_virtual_account)
        findViewById<TextViewBrandon>(R.id.account_number).apply {
            text = response?.payment_response?.run { this.bill_key }
        }
        findViewById<TextView>(R.id.dateTimeTv).apply {
            val date = Utils.formatValidAtFullMonth(response?.created_at)
            text = getString(R.string.payment_till_1, date)
        }
    }

    /**
     * The number comes from `permata_va_number`, and the deadline comes from `valid_at` instead of
     * `created_at`.
     */
    private fun setUiForPermataVirtualAccount() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(
            R.array.permata_virtual_account, "permata_virtual_account", 0
        )
        findViewById<AppCompatImageView>(R.id.bankImages).apply {
            setImageResource(R.drawable.permata_bank)
        }
        findViewById<TextView>(R.id.accountNoTitleTv).apply {
            text = getString(R.string.permata_virtual_number)
        }
        accountTitle = getString(R.string.transfer_permata_virtual_account)
        findViewById<TextViewBrandon>(R.id.account_number).apply {
            text = response?.run { this.permata_va_number }
        }
        findViewById<TextView>(R.id.dateTimeTv).apply {
            val date = Utils.formatValidAtFullMonth(response?.valid_at)
            text = getString(R.string.payment_till_1, date)
        }
    }


    /**
     * The visibility check stops a second sheet from stacking on one that is already showing. The
     * order id and current method id come from the stored response and are null before it arrives.
     */
    private fun showPaymentBottomSheet() {
        if (paymentListFragment?.isVisible != true) {
            paymentListFragment = PaymentListFragment.newInstance(
                cart, true, response?.run { this.id_order }, response?.run { this.payment_method?.id }
            )
            paymentListFragment?.show(supportFragmentManager, "Payment")
        }
    }
    /**
     * A null total counts as 0. For example, a total of 0 shows the toast, skips `block`, and
     * leaves the screen open without an order.
     */
    private fun validateFinalPrice(block: () -> Unit) {
        if ((cart?.total_price_after_shipping ?: 0) > 0) block()
        else Utils.showToast(
            this, this.getString(
                R.string.message_payment_unprocess
            )
        )
    }

    /**
     * The `MESSAGE` extra may be null, which is what the no-argument calls pass.
     */
    private fun showPaymentFailedScreen(msg: String? = null) {
        startActivity(Intent(this, PaymentFailedScreen::class.java).apply {
            putExtra("MESSAGE",msg)
        })
        finish()
    }

    /**
     * The five public constants are the `accountType` values that `setUiAccordingToPaymentType`
     * recognises.
     */
    companion object {
        const val BCA_VA = "bcaVirtualAccount"
        const val MANDIRI_VA = "mandiriVirtualAccount"
        const val BNI_VA = "bniVirtualAccount"
        const val BRI_VA = "briVirtualAccount"
        const val PERMATA_VA = "permataVirtualAccount"

        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"
        private const val ACCOUNT_TYPE = "accountType"
        /**
         * All three arguments may be null. A null request makes `proceedToCreateOrder` finish the
         * screen at once, and a null account type leaves the bank-specific views unset.
         */
        fun start(ctx: Context, orderRequest: OrderPostRequest?, cart: Cart?, accountType: String?) {
            Intent(ctx, VirtualAccountActivity::class.java).apply {
                putExtra(ACCOUNT_TYPE, accountType)
                putExtra(ORDER_REQUEST, orderRequest)
                putExtra(CART, cart)
            }.also {
                ctx.startActivity(it)
            }
        }
    }
}
