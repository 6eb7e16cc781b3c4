/*
 * Runs a pay-later checkout on one waiting screen. It submits the order, or re-submits against an
 * earlier order when the payment method is being changed. It then opens the returned redirect URL
 * in an external app and polls the payment status until it settles. Each server call returns
 * observed view-model data. Success passes cart and order details to the thank-you screen, failure
 * opens the failed screen, and error codes lead to the missed-out screen, the shopping bag or an
 * in-place error layout. paymentResponse, set only by a successful submit, is the state that
 * polling, redirecting, analytics, the thank-you handoff and the payment sheet all read.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.view.ErrorView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class KredivoMidtransWaitingActivity : AppCompatActivity() {

    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Read lazily from the launch intent. API 33+ uses the typed getter, and older versions use a
     * safe cast, so a missing or wrong-typed extra yields null rather than throwing.
     */
    private val orderPostRequest: OrderPostRequest? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(ORDER_REQUEST, OrderPostRequest::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(ORDER_REQUEST) as? OrderPostRequest
            }
        }
    }

    /**
     * Read the same way as the order request; its orderIdOfPrevPayment decides whether onCreate
     * edits an existing order instead of creating one.
     */
    private val cart: Cart? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(CART, Cart::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(CART) as? Cart
            }
        }
    }

    /**
     * Null until a create or edit call succeeds, so onRestart, polling and the thank-you data have
     * no order id before then.
     */
    private var paymentResponse: OvoResponse? = null

    private var deepLinkUri: String? = null

    private var paymentListFragment: PaymentListFragment? = null

    /**
     * True from the moment a status check is scheduled until its response is observed; onRestart
     * reads it to avoid launching a second check.
     */
    private var isPollingStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kredivo_midtrans_waiting)

        proceedToCreateOrder()

        findViewById<Button>(R.id.open_app_btn).setOnClickListener { redirectToPaymentApp() }
        findViewById<TextView>(R.id.change_payment_method).setOnClickListener { showPaymentBottomSheet() }
        // A screen opened for a payment-method change hides both change-method views.
        if (orderPostRequest?.is_payment_method_change == true) {
            findViewById<TextView>(R.id.change_payment_method).visibility = View.GONE
            findViewById<TextView>(R.id.change_payment_method_textview).visibility = View.GONE
        }
        BaseApplication.screenTracker("PaymentWaiting")
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from the payment app checks the status at once, but only if an order exists
        // and no check is already pending.
        paymentResponse?.id_order?.let { if (!isPollingStatus) checkForTransactionStatus() }
    }

    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // The request is mutated in place before either the edit path or the create path sends
            // it.
            orderPostRequest?.midtrans_type = "direct"
            orderPostRequest?.let {
                // The edit path needs both the change flag and a previous order id; if either is
                // missing, a new order is created after the price check.
                if (it.is_payment_method_change == true) {
                    cart?.orderIdOfPrevPayment?.let {
                        editPaymentMethods()
                        // Returning here skips validateFinalPrice and createOrder for the edit
                        // path.
                        return
                    }
                }
            }
            validateFinalPrice { createOrder() }
        } else {
            Utils.showToast(
                this,
                getString(R.string.connection_error)
            )
        }
    }

    /**
     * The status string drives the loop. "pending" schedules another check three seconds later, so
     * polling repeats until "success" or "failed". A null or unknown status stops polling with the
     * flag cleared, so the next onRestart starts it again.
     */
    private fun getTransactionStatus() {
        paymentResponse?.id_order?.let { orderId ->
            viewModel.paymentCallback(RetryOvoPostRequest(orderId))
                .observe(
                    this@KredivoMidtransWaitingActivity
                ) {
                    findViewById<ErrorView>(R.id.errorView).hideLoading()
                    isPollingStatus = false
                    when (it?.data?.status) {
                        "success" -> {
                            goToPaymentThankYouScreen()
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
    }

    private fun createOrder() {
        findViewById<ErrorView>(R.id.errorView).showLoading(true)
        // Relies on the launch intent having carried an order request; the !! throws otherwise.
        viewModel.createPaymentOrder(orderPostRequest!!).observe(this@KredivoMidtransWaitingActivity
        ) {
            findViewById<ErrorView>(R.id.errorView).hideLoading()
            // Three outcomes: success with no error code proceeds; no error code but no success
            // (including a null response) opens the failed screen; any error code goes to
            // showErrorDialog.
            if (it?.success == true && it.errorCode.isNullOrEmpty()) {
                paymentResponse = it.data
                setReferenceCodeAndDate()
                // Order matters: the redirect opens the app, polling starts, then the 30-minute
                // timeout and the order-placed event are registered.
                redirectToPaymentApp()
                checkForTransactionStatus()
                hideChangePaymentMethodBtn()
                sendEvent()
            } else if (it?.errorCode.isNullOrEmpty()) {
                showPaymentFailedScreen()
            } else {
                showErrorDialog(it!!)
            }
        }
    }

    private fun editPaymentMethods() {
        findViewById<ErrorView>(R.id.errorView).showLoading(true)
        // Same outcome handling as createOrder, but the request is sent against the previous
        // order's id.
        viewModel.editPaymentMethods(cart?.orderIdOfPrevPayment!!, orderPostRequest!!).observe(
            this@KredivoMidtransWaitingActivity
        ) {
            findViewById<ErrorView>(R.id.errorView).hideLoading()
            if (it?.success == true && it.errorCode.isNullOrEmpty()) {
                paymentResponse = it.data
                setReferenceCodeAndDate()
                redirectToPaymentApp()
                checkForTransactionStatus()
                hideChangePaymentMethodBtn()
                sendEvent()
            } else if (it?.errorCode.isNullOrEmpty()) {
                showPaymentFailedScreen()
            } else {
                showErrorDialog(it!!)
            }
        }
    }

    private fun checkForTransactionStatus() {
        // The flag is set before the coroutine starts, so an onRestart during the three-second
        // delay sees a check already pending.
        isPollingStatus = true
        lifecycleScope.launch {
            delay(3.seconds)
            getTransactionStatus()
        }
    }

    /**
     * Despite its name, this schedules a 30-minute timeout on lifecycleScope; the timeout is
     * cancelled if the activity is destroyed, and otherwise it swaps in the error layout, which
     * hides the open-app and change-method controls.
     */
    private fun hideChangePaymentMethodBtn() {
        lifecycleScope.launch {
            if (isActive) {
                delay(30.minutes)
                showThirtyMinErrorLayout()
            }
        }
    }

    private fun setReferenceCodeAndDate() {
        findViewById<TextView>(R.id.referenceNumberValue).apply {
            text = paymentResponse?.reference_code
        }
        findViewById<TextView>(R.id.orderTotalValue).apply {
            // The total comes from the order request, not from the server response.
            text = Utils.showPrice(orderPostRequest?.total_price.toString())
        }
    }

    /**
     * Also bound to the open-app button, so the user can reopen the payment app; with no redirect
     * URL only a general error toast is shown.
     */
    private fun redirectToPaymentApp() {
        deepLinkUri = paymentResponse?.redirect_url
        if (deepLinkUri == null) {
            Utils.showToast(this, getString(R.string.error_general))
        } else {
            Utils.showToast(
                this,
                getString(R.string.redirecting_to_kredivopay)
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri)))
        }
    }

    /**
     * The timeout calls this with no arguments, keeping the layout's default text and reference.
     * The error path passes the server message and the order code to overwrite them.
     */
    private fun showThirtyMinErrorLayout(msg: String? = null, orderCode: String? = null) {
        findViewById<LinearLayout>(R.id.paymet_failed_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.thirty_min_error_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.kredivo_2).visibility = View.GONE
        findViewById<TextView>(R.id.kredivo_3).visibility = View.GONE
        findViewById<Button>(R.id.open_app_btn).visibility = View.GONE
        findViewById<TextView>(R.id.change_payment_method).visibility = View.GONE
        if (msg != null) {
            findViewById<TextView>(R.id.payment_failed_text).text = msg
        }
        if (orderCode != null) {
            findViewById<TextView>(R.id.referenceNumberValue).text = orderCode
        }
        findViewById<TextView>(R.id.change_payment_method_textview).visibility = View.GONE
        findViewById<TextView>(R.id.go_to_orders_txt).setOnClickListener {
            goToMyOrder()
        }
    }

    private fun showPaymentFailedScreen() {
        startActivity(Intent(this, PaymentFailedScreen::class.java))
        finish()
    }

    private fun goToPaymentThankYouScreen() {
        // The cart is serialized to JSON for the thank-you screen.
        val cartJson = Gson().toJson(cart)
        // The reference is read back from the view, so it is whatever setReferenceCodeAndDate last
        // wrote.
        val refCode = findViewById<TextView>(R.id.referenceNumberValue).text.toString()
        // Falls back from the top-level created_at to the nested payment response, then to an
        // empty string.
        val createdAt = paymentResponse?.created_at ?: paymentResponse?.payment_response?.created_at ?: ""
        val orderId = paymentResponse?.id_order
        val paymentMethod = getString(R.string.kredivo_pay)
        val totalPrice = orderPostRequest?.total_price.toString()
        // No voucher discount is passed from this flow.
        val voucherDiscountValue = 0
        val isOmnichannel = orderPostRequest?.is_omnichannel ?: false
        val storeName = orderPostRequest?.pick_up_store?.name

        PaymentsThankYouScreen.start(
            this,
            cartJson,
            refCode,
            createdAt,
            orderId,
            paymentMethod,
            totalPrice,
            voucherDiscountValue,
            isOmnichannel,
            storeName
        )
        finish()
    }

    private fun sendEvent() {
        // Order-placed analytics fire once per successful submit, with fields taken from the
        // server response.
        MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
            paymentResponse?.id_order,
            (paymentResponse?.order_code),
            paymentResponse?.payment_method?.name,
            paymentResponse?.total_paid.toString(),
            orderPostRequest?.is_omnichannel)
    }

    private fun showErrorDialog(onlyData: OnlyData<OvoResponse>) {// a removed preorder product leads to the missed-out screen
        if (onlyData.data?.errorCode == "no_product" || onlyData.data?.errorCode == "out_of_stock") {
            if (onlyData.data?.innerError?.is_removed_preorder_product == true) {
                SorryMissedOutActivity.start(this, false)
                finish()
                return
            }
        }

        // After the preorder case, "out_of_stock" returns to the bag; every other code, including
        // "no_product" without the preorder flag, shows the error layout with the server message.
        if (onlyData.data?.errorCode == "out_of_stock") {
            redirectToShoppingBag()
        } else {
            showThirtyMinErrorLayout(
                msg = onlyData.message,
                orderCode = onlyData.data?.innerError?.order_code
            )
        }
    }

    private fun redirectToShoppingBag() {
        startActivity(Intent(this, MyBagActivity::class.java).apply {
            // CLEAR_TOP reuses an existing bag activity and drops the screens above it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()
    }

    private fun showPaymentBottomSheet() {
        // A second sheet is not stacked while one is visible. The current order id and payment
        // method id are passed along and are null before an order exists.
        if (paymentListFragment?.isVisible != true) {
            paymentListFragment = PaymentListFragment.newInstance(
                cart,
                true,
                paymentResponse?.id_order,
                paymentResponse?.payment_method?.id
            )
            paymentListFragment?.show(supportFragmentManager, "Payment")
        }
    }

    private fun validateFinalPrice(invoke: () -> Unit) {
        // A null cart counts as zero, so a total of 0 (or less) shows a toast and no order is
        // sent.
        if ((cart?.total_price_after_shipping ?: 0) <= 0) {
            Utils.showToast(
                this,
                getString(R.string.message_payment_unprocess)
            )
        } else {
            invoke()
        }
    }

    private fun goToMyOrder() {
        val socoIntent = Intent(this, SocoActivity::class.java)
        socoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds a two-screen stack: SocoActivity as the root of a cleared task, with
        // MyOrderNewActivity on top.
        startActivities(arrayOf(socoIntent, Intent(this, MyOrderNewActivity::class.java)))
        finish()
    }

    private fun goToSoco() {
        val i = Intent(this, SocoActivity::class.java)
        // Opens the main screen with the continue_shopping extra in a cleared task.
        i.putExtra("continue_shopping", true)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always ends in the main screen, even while a status check is pending.
        goToSoco()
    }

    companion object {
        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"

        /**
         * Attaches both parcelables under the keys the lazy properties read, starts the activity
         * and returns the intent it built.
         */
        fun start(ctx: Context, orderRequest: OrderPostRequest?, cart: Cart?) =
            Intent(
                ctx,
                KredivoMidtransWaitingActivity::class.java
            ).apply {
                putExtra(ORDER_REQUEST, orderRequest)
                putExtra(CART, cart)
                ctx.startActivity(this)
            }
    }
}
