/*
 * Runs the waiting screen for an e-wallet payment: it reads the order request, cart and wallet
 * type from the launching intent, creates the order (or changes the payment method of an earlier
 * order), then sends the user to the wallet app or web page. After creation it shows the reference
 * code, a five-minute countdown and a thirty-minute expiry layout, and it polls the transaction
 * status every three seconds until the result is success or failed. The shared `paymentResponse`
 * field holds the server reply that every later redirect, retry and status check reads.
 * `initViews` must run before `proceedToCreateOrder`, because the per-wallet UI setup writes
 * wallet-specific fields into the request before it is sent.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.GoPayAction
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.EventTracker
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
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import java.util.concurrent.TimeUnit

class EWalletWaitingActivity : AppCompatActivity() {

    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Latch for the wallet-app check: once set to true by `checkIfAppInstalled`, it is never
     * reset, so later redirects skip the package lookup.
     */
    private var isAppInstalled = false
    /**
     * Written by each `redirectTo…` method just before `openDeepLink` reads it. If a method does
     * not assign it, the value from the previous redirect stays.
     */
    private var deepLinkUri: String? = null

    /**
     * Created once by `startTimer` and reused on retry; cancelled in `onDestroy` so no tick
     * reaches views after the activity is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Null until order creation succeeds; `orderId`, redirects, the reference code, events and the
     * thank-you screen all read from it, and `setRetryData` updates it in place.
     */
    private var paymentResponse: OvoResponse? = null

    /**
     * Lazy, so every later use refers to the same parcel instance; the `setUiFor…` methods change
     * its fields and the changed object is what gets sent.
     */
    private val orderPostRequest by lazy {
        intent?.let {
            // On API 33 and above the typed `getParcelableExtra` is used; on older releases the
            // untyped call plus a safe cast gives null instead of throwing if the extra has
            // another type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(ORDER_REQUEST, OrderPostRequest::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(ORDER_REQUEST) as? OrderPostRequest
            }
        }
    }

    private val cart by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(CART, Cart::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(CART) as? Cart
            }
        }
    }

    private val accountType: String? by lazy {
        intent?.getStringExtra(ACCOUNT_TYPE)
    }

    /**
     * Vietnam responses nest the order id in `payment_response`, other countries keep it at the
     * top level. While this is null, status checks and retries return without doing anything.
     */
    private val orderId: String?
        get() = if (BaseApplication.prefHelper.isCountryVN())
            paymentResponse?.payment_response?.id_order
        else
            paymentResponse?.id_order

    /**
     * Only used as the title passed to the thank-you screen; an unknown account type gives an
     * empty title.
     */
    private val paymentTitle: String
        get() {
            return when (accountType) {
                OVO_PAYMENT -> getString(R.string.ovo)
                ATOME_PAYMENT -> getString(R.string.atome_pay)
                MOMO_PAYMENT -> getString(R.string.momo_wallet_title)
                SHOPEE_PAY_PAYMENT -> getString(R.string.shopeepay_title)
                VN_PAY_PAYMENT -> getString(R.string.vn_pay)
                GO_PAY_PAYMENT -> getString(R.string.gopay)
                else -> ""
            }
        }

    private var paymentListFragment: PaymentListFragment? = null

    /**
     * Views are configured before the order is created, so the request mutations in
     * `setUiAccordingToPaymentType` are already in place when `createPaymentOrder` or
     * `editPaymentMethods` sends it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_e_wallet_waiting)
        setUpToolbar()
        initViews()
        proceedToCreateOrder()

        BaseApplication.screenTracker("PaymentWaiting")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        goToSoco()
    }

    /**
     * Each return to the screen, for example back from the wallet app, schedules one status check
     * three seconds later once an order exists. Before creation succeeds, `orderId` is null and
     * nothing happens.
     */
    override fun onResume() {
        super.onResume()

        orderId?.let {
            checkForTransactionStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).apply {
            setTitle(getString(R.string.waiting_payment))
            hideHumburger(true)
            isToolbarLine(false)
        }
    }

    private fun initViews() {
        setUiAccordingToPaymentType()

        findViewById<TextView>(R.id.retryBtn).setOnClickListener {
            // The loading state is only shown when a status request will actually be made;
            // `getTransactionStatus` returns early without an order id, and `hideLoading` runs
            // only in its observer.
            if (orderId != null) findViewById<ErrorView>(R.id.error_view).showLoading(true)
            // With retry enabled, a pending status re-issues the payment through `retryOrder`
            // instead of polling again, and a failed status opens the failure screen.
            getTransactionStatus(true)
        }

        findViewById<TextView>(R.id.changePaymentMethod).setOnClickListener {
            showPaymentBottomSheet()
        }

        findViewById<Button>(R.id.openAppBtn).setOnClickListener {
            redirectToPaymentApp(paymentResponse)
        }

        findViewById<TextView>(R.id.homeBtn).setOnClickListener {
            goToSoco()
        }
    }

    /**
     * Offline, only a toast is shown and no order is created or retried automatically. Without an
     * order request and without a valid payment-method change, the activity closes at once.
     */
    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            when {
                // The payment-method-change path needs both the flag and the previous order id. If
                // only the flag is set, it falls through to creating a new order.
                orderPostRequest?.is_payment_method_change == true && cart?.orderIdOfPrevPayment != null -> {
                    editPaymentMethods()
                }
                orderPostRequest != null -> {
                    validateFinalPrice {
                        createOrder()
                    }
                }
                else -> {
                    finish()
                }
            }
        } else {
            Utils.showToast(this, getString(R.string.connection_error))
        }
    }

    private fun validateFinalPrice(proceed: () -> Unit) {
        // A missing cart counts as a zero total, so no order is created when the cart is null or
        // the total after shipping is zero or less; only a toast is shown.
        if ((cart?.total_price_after_shipping ?: 0) <= 0) {
            Utils.showToast(this, getString(R.string.message_payment_unprocess))
        } else {
            proceed()
        }
    }

    private fun editPaymentMethods() {
        findViewById<ErrorView>(R.id.error_view).showLoading(true)
        // The `!!` operators rely on `proceedToCreateOrder` reaching this method only when both
        // values were checked as non-null.
        viewModel.editPaymentMethods(cart?.orderIdOfPrevPayment!!, orderPostRequest!!)
            .observe(this, ::onPaymentResponse)
    }

    private fun createOrder() {
        findViewById<ErrorView>(R.id.error_view).showLoading(true)

        // Only called from the branch where `orderPostRequest` was checked as non-null.
        viewModel.createPaymentOrder(orderPostRequest!!)
            .observe(this, ::onPaymentResponse)
    }

    /**
     * Shared callback for order creation and payment-method change. Success requires `success ==
     * true` and an empty top-level error code. A non-empty error code goes to `showError`.
     * Anything else, including a null response, shows the message (or error code) as a toast and
     * opens the failure screen.
     */
    private fun onPaymentResponse(response: OnlyData<OvoResponse>?) {
        findViewById<ErrorView>(R.id.error_view).hideLoading()

        val errorCode = response?.errorCode
        if (response != null && response.success == true && errorCode.isNullOrEmpty()) {
            paymentResponse = response.data
            createOrderSuccess()

        } else if (!errorCode.isNullOrEmpty()) {
            showError(response)
        } else {
            Utils.showToast(this, response?.message ?: response?.errorCode)
            showPaymentFailedActivity()
        }
    }

    /**
     * The response must already be stored in `paymentResponse`, because each step below reads it.
     * Only OVO_PAYMENT starts polling here; it has no redirect, while the other wallets rely on
     * the check scheduled from `onResume` when the user comes back.
     */
    private fun createOrderSuccess() {
        setReferenceCodeAndDate()
        startTimer()
        redirectToPaymentApp(paymentResponse)
        sendEvents()
        setThirtyMinutesTimer()

        if (accountType == OVO_PAYMENT) {
            getTransactionStatus()
        }
    }

    private fun showError(data: OnlyData<OvoResponse>?) {
        // The server text comes from `innerError.response.message`; if that is null or empty,
        // `innerError.payment_response.message` is used instead.
        val logText = data?.data?.innerError?.response?.message.takeIf { !it.isNullOrEmpty() }
            ?: data?.data?.innerError?.payment_response?.message

        when {
            logText == null -> handleError(data)
            // Matched by substring, so a message that includes "Invalid Mobile Number" anywhere
            // shows the invalid-phone layout on this screen. All other texts, or no text, go to
            // `handleError`.
            logText.contains(PHONE_NUMBER_INVALID) -> {
                val message = resources.getString(R.string.error_invalid_phone)

                setPaymentErrorLayout(message, data?.data?.innerError?.order_code)
            }
            logText.contains(TIMEOUT) -> {
                val message = resources.getString(R.string.error_payment_timeout)

                setPaymentErrorLayout(message, data?.data?.innerError?.order_code)
            }
            else -> handleError(data)
        }
    }

    /**
     * Replaces the waiting UI with the failure layout while staying on this screen. Null arguments
     * keep the current failure text and reference number. This is used by the countdown end and by
     * the phone and timeout errors.
     */
    private fun setPaymentErrorLayout(msg: String? = null, orderCode: String?) {
        findViewById<LinearLayout>(R.id.paymet_failed_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.h1).visibility = View.GONE
        findViewById<TextView>(R.id.h3).visibility = View.GONE
        findViewById<LinearLayout>(R.id.timer_layout).visibility = View.GONE
        findViewById<TextView>(R.id.webLinkTv).visibility = View.GONE
        findViewById<Button>(R.id.openAppBtn).visibility = View.GONE

        msg?.let { findViewById<TextView>(R.id.paymentFailedText).text = it }
        orderCode?.let { findViewById<TextView>(R.id.referenceNumber).text = it }

        showRetryOption()

        // Vietnam gets only the home button. Elsewhere, the change-payment option is offered
        // unless this screen is already the result of a payment-method change.
        when {
            BaseApplication.prefHelper.isCountryVN() -> {
                findViewById<TextView>(R.id.homeBtn).visibility = View.VISIBLE
            }
            orderPostRequest?.is_payment_method_change != true -> {
                findViewById<TextView>(R.id.changePaymentMethod).visibility = View.VISIBLE
                findViewById<TextView>(R.id.changePaymentMsgTv).visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.goToMyOrdersTv).setOnClickListener {
            goToMyOrder()
        }
    }

    private fun showPaymentBottomSheet() {
        // Prevents a second sheet while one is visible. The new sheet gets the cart, the top-level
        // order id and the current method id, so another method can be picked for the same order.
        if (paymentListFragment?.isVisible != true) {
            val orderId = paymentResponse?.id_order
            val currentPaymentMethodId = paymentResponse?.payment_method?.id

            paymentListFragment = PaymentListFragment.newInstance(cart, true, orderId, currentPaymentMethodId)
            paymentListFragment?.show(supportFragmentManager, "Payment")
        }
    }

    /**
     * Finishes this screen, so back navigation from the failure screen does not return here.
     */
    private fun showPaymentFailedActivity(msg: String? = null) {
        startActivity(
            Intent(this, PaymentFailedScreen::class.java).putExtra("MESSAGE", msg)
        )
        finish()
    }

    /**
     * Bound to `lifecycleScope`, so a pending delay is cancelled when the activity is destroyed.
     * Together with the pending branch of `getTransactionStatus`, this forms a polling loop with a
     * three-second gap.
     */
    private fun checkForTransactionStatus() {
        lifecycleScope.launch {
            delay(3.seconds)
            getTransactionStatus()
        }
    }

    /**
     * Starts a one-shot 30-minute coroutine each time an order is created successfully; it ends
     * with the expiry layout unless the activity is destroyed first.
     */
    private fun setThirtyMinutesTimer() {
        lifecycleScope.launch {
            if (isActive) {
                delay(30.minutes)
                showThirtyMinErrorLayout()
            }
        }
    }

    /**
     * Hides every action, including retry, home and change-payment, so after thirty minutes the
     * screen only shows the expiry and failure layouts.
     */
    private fun showThirtyMinErrorLayout() {
        findViewById<LinearLayout>(R.id.thirty_min_error_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.paymet_failed_layout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.h3).visibility = View.GONE
        findViewById<LinearLayout>(R.id.timer_layout).visibility = View.GONE
        findViewById<TextView>(R.id.webLinkTv).visibility = View.GONE
        findViewById<Button>(R.id.openAppBtn).visibility = View.GONE
        findViewById<TextView>(R.id.changePaymentMethod).visibility = View.GONE
        findViewById<TextView>(R.id.changePaymentMsgTv).visibility = View.GONE
        findViewById<TextView>(R.id.homeBtn).visibility = View.GONE
        findViewById<TextView>(R.id.retryBtn).visibility = View.GONE
    }

    /**
     * Retry is offered only outside Vietnam and never for ATOME_PAYMENT or GO_PAY_PAYMENT.
     */
    private fun showRetryOption() {
        if (!BaseApplication.prefHelper.isCountryVN() &&
            accountType != ATOME_PAYMENT &&
            accountType != GO_PAY_PAYMENT
        ) {
            findViewById<TextView>(R.id.retryBtn).visibility = View.VISIBLE
        }
    }

    /**
     * The install check runs first because several redirect methods choose between an app link and
     * a web link with `isAppInstalled`. OVO_PAYMENT has no redirect; its result comes from status
     * polling only.
     */
    private fun redirectToPaymentApp(data: OvoResponse?) {
        checkIfAppInstalled()

        when (accountType) {
            OVO_PAYMENT -> {
                // No Work
            }
            MOMO_PAYMENT -> {
                redirectToMomoApp(data)
            }
            ATOME_PAYMENT -> {
                redirectToAtomePayApp(data)
            }
            SHOPEE_PAY_PAYMENT -> {
                redirectToShopeePayApp(data)
            }
            VN_PAY_PAYMENT -> {
                redirectToVnPayWeb(data)
            }
            GO_PAY_PAYMENT -> {
                redirectToGoPayApp(data)
            }
        }
    }

    private fun redirectToVnPayWeb(data: OvoResponse?) {
        // The nested `payment_response.redirect_url` takes priority, and the top-level
        // `redirect_url` is the fallback.
        deepLinkUri = data?.payment_response?.redirect_url ?: data?.redirect_url
        openDeepLink(getString(R.string.redirecting_to_vnpay))
    }

    private fun redirectToMomoApp(data: OvoResponse?) {
        deepLinkUri = data?.payment_response?.deeplink
        // MoMo has no web fallback: if the app is missing, only a toast is shown and no link is
        // opened.
        if (isAppInstalled) {
            openDeepLink(getString(R.string.redirecting_to_momo))
        } else {
            Utils.showToast(this, getString(R.string.momo_not_installed))
        }
    }

    private fun redirectToAtomePayApp(data: OvoResponse?) {
        deepLinkUri = if (isAppInstalled)
            data?.appPaymentUrl
        else
            data?.redirect_url

        openDeepLink(getString(R.string.redirecting_to_atomepay))
    }

    private fun redirectToShopeePayApp(data: OvoResponse?) {
        // Vietnam always uses the nested HTTP link, even when the app is installed. Elsewhere the
        // app link is used if the app is present, otherwise the HTTP link.
        deepLinkUri = when {
            BaseApplication.prefHelper.isCountryVN() -> {
                data?.payment_response?.redirect_url_http
            }
            isAppInstalled -> {
                data?.redirect_url_app
            }
            else -> {
                data?.redirect_url_http
            }
        }

        openDeepLink(getString(R.string.redirecting_to_shopeepay))
    }

    private fun redirectToGoPayApp(data: OvoResponse?) {
        // Only the action named "deeplink-redirect" is used. Without it, nothing is opened and
        // `deepLinkUri` keeps its earlier value.
        val deeplinkRedirect: GoPayAction? = data?.actions?.find { it.name == "deeplink-redirect" }

        if (deeplinkRedirect != null) {
            deepLinkUri = deeplinkRedirect.url
            openDeepLink(getString(R.string.redirecting_to_gopay))
        }
    }

    /**
     * The redirect toast appears whenever a URI is set, even if no installed activity can handle
     * it; in that case nothing is started and no error is shown.
     */
    private fun openDeepLink(redirectingText: String) {
        deepLinkUri?.let {
            Toast.makeText(this, redirectingText, Toast.LENGTH_SHORT).show()

            Intent(Intent.ACTION_VIEW, Uri.parse(it)).also { intent ->
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The reference code and the date field both depend on the wallet and the country. For
     * example, SHOPEE_PAY_PAYMENT in Vietnam uses the nested order code and the numeric-month
     * format, while elsewhere it uses the top-level order code and the full-month format. Unknown
     * types leave the reference text unchanged and the date empty.
     */
    private fun setReferenceCodeAndDate() {
        val referenceNumber = findViewById<TextView>(R.id.referenceNumber)

        val date = when (accountType) {
            OVO_PAYMENT -> {
                referenceNumber.text = paymentResponse?.order_code
                Utils.formatValidAtFullMonth(paymentResponse?.date)
            }
            ATOME_PAYMENT -> {
                referenceNumber.text = paymentResponse?.reference_code
                // Uses the creation time of the first state-history entry; `getOrNull(0)` gives
                // null for an empty or missing list instead of throwing.
                Utils.formatValidAtFullMonth(paymentResponse?.state_histories?.getOrNull(0)?.created_at)
            }
            MOMO_PAYMENT -> {
                referenceNumber.text = paymentResponse?.reference_code
                Utils.formatValidAtNumberMonth(paymentResponse?.created_at)
            }
            SHOPEE_PAY_PAYMENT, VN_PAY_PAYMENT -> {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    referenceNumber.text = paymentResponse?.payment_response?.order_code ?: ""
                    Utils.formatValidAtNumberMonth(paymentResponse?.created_at)
                } else {
                    referenceNumber.text = paymentResponse?.order_code
                    Utils.formatValidAtFullMonth(paymentResponse?.created_at)
                }
            }
            GO_PAY_PAYMENT -> {
                referenceNumber.text = paymentResponse?.order_id
                Utils.formatValidAtFullMonth(paymentResponse?.created_at)
            }
            else -> ""
        }

        findViewById<TextView>(R.id.paymentDate).text = getString(R.string.before_created_at, "", date)
    }

    /**
     * Runs once per successful order creation, not on retry. A missing total is reported as "0".
     */
    private fun sendEvents() {
        paymentResponse?.let { response ->
            MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
                response.id_order,
                response.order_code,
                response.payment_method?.name,
                (orderPostRequest?.total_price ?: 0).toString(),
                orderPostRequest?.is_omnichannel
            )

            EventTracker.SetUserAttributes.purchaseTrackEvent(
                cart,
                (orderPostRequest?.total_price ?: 0).toString(),
                response.id_order,
                response.payment_method?.name
            )
        }
    }

    /**
     * Hides both change-payment views first, so only `setUiForAtomePay` and
     * `setPaymentErrorLayout` can show them again.
     */
    private fun setUiAccordingToPaymentType() {
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setLineVisibility(View.GONE)
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setTitleFont(R.font.lato_bold_xml)

        findViewById<TextView>(R.id.changePaymentMsgTv).visibility = View.GONE
        findViewById<TextView>(R.id.changePaymentMethod).visibility = View.GONE

        when (accountType) {
            OVO_PAYMENT -> {
                setUiForOvoPayment()
            }
            MOMO_PAYMENT -> {
                setUiForMomoPay()
            }
            ATOME_PAYMENT -> {
                setUiForAtomePay()
            }
            SHOPEE_PAY_PAYMENT -> {
                setUiForShoppePay()
            }
            VN_PAY_PAYMENT -> {
                setUiForVNPay()
            }
            GO_PAY_PAYMENT -> {
                setUiForGoPayPayment()
            }
        }

        // `toString()` on a null total gives "null", and that text is what `Utils.showPrice`
        // receives.
        findViewById<TextView>(R.id.total_price).text = Utils.showPrice(orderPostRequest?.total_price.toString())
    }

    private fun setUiForOvoPayment() {
        // This write, like those in the other `setUiFor…` methods, changes the request that is
        // later sent when the order is created.
        orderPostRequest?.midtrans_type = "direct"

        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.ic_ovo_logo_1)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.ovoPay_web_click_text)

        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.ovo_title, "ovo", 0)
    }

    private fun setUiForMomoPay() {
        orderPostRequest?.source = "sociolla_vn_android"
        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.ic_momo)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.momoPay_web_click_text)

        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.momo_title, "momo_info", 0)
    }

    private fun setUiForAtomePay() {
        orderPostRequest?.midtrans_type = "direct"
        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.atome_payment)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.atomePay_web_click_text)

        // ATOME_PAYMENT is the only type that hides the instruction dropdown and shows the
        // change-payment option right away.
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottomLayout).gravity = Gravity.BOTTOM

        if (orderPostRequest?.is_payment_method_change != true) {
            findViewById<TextView>(R.id.changePaymentMsgTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.changePaymentMethod).visibility = View.VISIBLE
        }
    }

    private fun setUiForShoppePay() {
        orderPostRequest?.shopeepay_type = "direct-app"
        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.shopee_pay)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.shoppePay_web_click_text)

        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.shopeepay_title_vn, "shoppe_pay_vn_info", 0)
        } else {
            findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.shopeepay_title, "shoppe_pay_info", 0)
        }
    }

    private fun setUiForVNPay() {
        orderPostRequest?.source = "sociolla_vn_android"
        orderPostRequest?.midtrans_type = "direct"
        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.vnpay_logo)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.vnPay_web_click_text)
    }

    private fun setUiForGoPayPayment() {
        orderPostRequest?.midtrans_type = "direct"
        findViewById<AppCompatImageView>(R.id.logo).setImageResource(R.drawable.gopay_vertical)
        findViewById<TextView>(R.id.webLinkTv).text = resources.getString(R.string.goPay_web_click_text)

        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.go_pay_title, "go_pay", 0)
    }

    /**
     * Returns early for a null type. OVO_PAYMENT and VN_PAY_PAYMENT have no app check, so their
     * `isAppInstalled` stays false.
     */
    private fun checkIfAppInstalled() {
        when (accountType ?: return) {
            MOMO_PAYMENT -> {
                checkIfAppInstalled("com.mservice.momotransfer")
            }
            SHOPEE_PAY_PAYMENT -> {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    checkIfAppInstalled("com.shopee.vn")
                } else {
                    checkIfAppInstalled("com.shopee.id")
                }
            }
            ATOME_PAYMENT -> {
                checkIfAppInstalled("id.co.shopintar")
            }
            GO_PAY_PAYMENT -> {
                checkIfAppInstalled("com.gojek.app")
            }
        }
    }

    /**
     * Once the flag is true it is never checked again, so an app uninstalled while this screen is
     * open is still treated as installed.
     */
    private fun checkIfAppInstalled(appPackageName: String) {
        if (!isAppInstalled) {
            isAppInstalled = Utils.isAppInstalled(this, appPackageName)
        }
    }

    /**
     * Copies the retry reply into the stored response so the next `redirectToPaymentApp` uses the
     * new links. `redirect_url` and both nested URLs all take `redirect_url_http`, and the GoPay
     * "deeplink-redirect" action URL takes `deeplink`. If `paymentResponse` is null, only the
     * reference number view is updated.
     */
    private fun setRetryData(resource: Resource<PaymentResponse>) {
        paymentResponse?.apply {
            order_code = resource.data?.referenceCode
            redirect_url_app = resource.data?.redirect_url_app
            redirect_url_http = resource.data?.redirect_url_http
            redirect_url = resource.data?.redirect_url_http
            payment_response?.redirect_url = resource.data?.redirect_url_http
            payment_response?.redirect_url_http = resource.data?.redirect_url_http
            actions?.find { it.name == "deeplink-redirect" }?.url = resource.data?.deeplink
        }

        findViewById<TextView>(R.id.referenceNumber).text = resource.data?.referenceCode
    }

    /**
     * Switches the failure layout back to the waiting layout with its timer and open-app button,
     * and hides retry so it cannot be tapped again until the next failure.
     */
    private fun setRetryUi() {
        findViewById<TextView>(R.id.retryBtn).visibility = View.GONE
        findViewById<LinearLayout>(R.id.paymet_failed_layout).visibility = View.GONE
        findViewById<TextView>(R.id.changePaymentMethod).visibility = View.GONE
        findViewById<TextView>(R.id.changePaymentMsgTv).visibility = View.GONE

        findViewById<TextView>(R.id.h3).visibility = View.VISIBLE
        findViewById<TextView>(R.id.webLinkTv).visibility = View.VISIBLE
        findViewById<Button>(R.id.openAppBtn).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.timer_layout).visibility = View.VISIBLE
    }

    /**
     * 300000 ms is five minutes, with one tick per second. For `millisUntilFinished` of 185000,
     * minutes are 3 and seconds are 185 minus 180, which is 5. On a retry, `start()` is called
     * again on the same instance.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(300000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.timer_minutes_tv).text = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toString()
                    findViewById<TextView>(R.id.timer_seconds_tv).text = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))).toString()
                }

                override fun onFinish() {
                    // Passing nulls keeps the current failure message and reference number while
                    // switching to the failure layout.
                    setPaymentErrorLayout(null, null)
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Each call observes a new LiveData from `paymentCallback`. "success" always opens the
     * thank-you screen. "pending" either retries the payment (retry button) or schedules another
     * check three seconds later. "failed" opens the failure screen only when called from the retry
     * button; in polling mode it, and any other status, ends the loop quietly.
     */
    private fun getTransactionStatus(enableRetry: Boolean = false) {
        val orderId = orderId ?: return
        viewModel.paymentCallback(RetryOvoPostRequest(orderId)).observe(this) { data ->
            findViewById<ErrorView>(R.id.error_view).hideLoading()

            when (data?.data?.status) {
                "success" -> {
                    goToThankYouScreen()
                }
                "pending" -> {
                    if (enableRetry) {
                        retryOrder()
                    } else {
                        checkForTransactionStatus()
                    }
                }
                "failed" -> {
                    if (enableRetry) {
                        showPaymentFailedActivity()
                    }
                }
            }
        }
    }

    private fun goToThankYouScreen() {
        // The cart is passed on as JSON. The reference code is read back from the view because
        // `setReferenceCodeAndDate` or `setRetryData` already picked the right field for the
        // wallet and country.
        val cartPost = Gson().toJson(cart)

        val referenceCode = findViewById<TextView>(R.id.referenceNumber).text.toString()
        // Date fallback order: top-level `created_at`, then the nested `created_at`, then `date`.
        val date = paymentResponse?.created_at ?: paymentResponse?.payment_response?.created_at ?: paymentResponse?.date

        PaymentsThankYouScreen.start(
            this@EWalletWaitingActivity,
            cartPost,
            referenceCode,
            date,
            orderId,
            paymentTitle,
            orderPostRequest?.total_price.toString(),
            0,
            orderPostRequest?.is_omnichannel,
            orderPostRequest?.pick_up_store?.name
        )

        finish()
    }

    /**
     * Re-issues the payment for the existing order instead of creating a new one. On success, the
     * stored links and reference are refreshed, the countdown restarts, the waiting UI returns and
     * the user is sent to the wallet again. On failure, only a toast is shown.
     */
    private fun retryOrder() {
        val orderId = orderId ?: return

        findViewById<ErrorView>(R.id.error_view).showLoading(true)

        viewModel.retryOrder(orderId).observe(this) { resource ->
            findViewById<ErrorView>(R.id.error_view).hideLoading()

            if (resource.status == ResponseStatus.SUCCESS) {
                setRetryData(resource)

                startTimer()
                setRetryUi()
                redirectToPaymentApp(paymentResponse)
            } else {
                Utils.showToast(this, resource.message)
            }
        }
    }

    /**
     * The removed-preorder case checks the error code inside `data`, while the shopping-bag case
     * checks the top-level error code. The bag redirect does not finish this activity.
     */
    private fun handleError(paymentResponse: OnlyData<OvoResponse>?) {
        when {
            (paymentResponse?.data?.errorCode == "no_product" || paymentResponse?.data?.errorCode == "out_of_stock") &&
                paymentResponse?.data?.innerError?.is_removed_preorder_product == true -> {
                SorryMissedOutActivity.start(this, false)

                finish()
            }
            paymentResponse?.errorCode == "out_of_stock" -> {
                redirectToShoppingBag()
            }
            else -> {
                // For INSUFFICIENT_POINTS and INVALID_PRODUCT, the server message is passed to the
                // failure screen. For all other codes, the text is shown as a toast and an empty
                // message is passed instead.
                var logText: String? = paymentResponse?.message ?: paymentResponse?.errorCode
                if (paymentResponse?.data?.errorCode == "INSUFFICIENT_POINTS" ||
                    paymentResponse?.data?.errorCode == "INVALID_PRODUCT") {
                    logText = paymentResponse?.message
                } else {
                    Utils.showToast(this, logText)
                    logText = ""
                }

                showPaymentFailedActivity(logText)
            }
        }
    }

    private fun redirectToShoppingBag() {
        val mIntent = Intent(this, MyBagActivity::class.java)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mIntent)
    }

    private fun checkOrderStatus() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("fromBag", true)
        val intent1 = Intent(this, OrderDetailActivity::class.java)
        if (orderPostRequest?.is_omnichannel == true) {
            intent1.putExtra("self_pick_up", true)
        }
        intent1.putExtra("reference_code", findViewById<TextView>(R.id.referenceNumber).text)
        startActivities(arrayOf(intent, intent1))
        finish()
    }

    /**
     * Clears the task and starts the home activity with the order list on top, so back from the
     * order list leads to home and not to this screen.
     */
    private fun goToMyOrder() {
        val intentSoco = Intent(this, SocoActivity::class.java)
        intentSoco.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        val intentMyOrder = Intent(this, MyOrderNewActivity::class.java)
        startActivities(arrayOf(intentSoco, intentMyOrder))
        finish()
    }

    /**
     * The same task-clearing navigation is used by the back button and the home button, so no
     * earlier checkout screens stay on the back stack.
     */
    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("continue_shopping", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Intent extra keys used only by `start` and the lazy properties above; the payment
         * constants are the values that both sides compare `accountType` against.
         */
        private const val ACCOUNT_TYPE = "accountType"
        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"
        const val OVO_PAYMENT = "ovoPayment"
        const val ATOME_PAYMENT = "atomePayment"
        const val MOMO_PAYMENT = "momoPayment"
        const val SHOPEE_PAY_PAYMENT = "shopeePayPayment"
        const val VN_PAY_PAYMENT = "vnPayPayment"
        const val GO_PAY_PAYMENT = "goPayPayment"

        /**
         * Substrings searched for in the server error text by `showError`.
         */
        private const val PHONE_NUMBER_INVALID = "Invalid Mobile Number"
        private const val TIMEOUT = "Timeout Exceeded"

        /**
         * The only place where the three extras are written. A null `orderPostRequest` makes the
         * new activity finish right after creation.
         */
        fun start(ctx: Context, orderPostRequest: OrderPostRequest?, cart: Cart?, accountType: String?) {
            val startIntent = Intent(ctx, EWalletWaitingActivity::class.java)
            startIntent.putExtra(ACCOUNT_TYPE, accountType)
            startIntent.putExtra(ORDER_REQUEST, orderPostRequest)
            startIntent.putExtra(CART, cart)
            ctx.startActivity(startIntent)
        }
    }
}
