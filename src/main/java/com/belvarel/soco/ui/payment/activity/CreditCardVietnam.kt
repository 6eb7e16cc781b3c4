/*
 * Runs a card payment for a cart. On creation it checks that the cart's final price is positive,
 * then posts the order request with the payment method set. On success it shows the total,
 * reference and date, starts a five-minute countdown and opens the returned redirect URL in
 * BrowserActivity for a result. After the browser returns, and on each resume once an order id is
 * known, it polls the payment callback, asking again while the status is pending. It then routes
 * to the thank-you, failed, missed-out or shopping-bag screen. paymentResponse is set by
 * createOrder and read by the display, browser, polling and thank-you steps; countDownTimer is
 * created once and cancelled in onDestroy.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrowserActivity
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PaymentResponseCredit
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import java.util.concurrent.TimeUnit

class CreditCardVietnam : AppCompatActivity() {
    companion object {
        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"
        private const val PAYMENT_CODE = "onepay"
        /**
         * Matched in onActivityResult so that only the return from the payment browser starts a
         * status check.
         */
        private const val PAYMENT_REQUEST_CODE = 8798
        /**
         * Either extra may be null: a null cart makes onCreate show the unprocessable toast, and a
         * null request makes createOrder do nothing.
         */
        fun start(
            ctx: Context,
            orderRequest: OrderPostRequest?,
            cart: Cart?
        ) {
            val activity = Intent(ctx, CreditCardVietnam::class.java)
            activity.putExtra(ORDER_REQUEST, orderRequest)
            activity.putExtra(CART, cart)
            ctx.startActivity(activity)
        }

    }


    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Read lazily from the launching intent. API 33 and up use the typed overload; older versions
     * use a safe cast, so an extra of the wrong type gives null instead of throwing.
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
     * Set only when createOrder gets a success with non-null data. Until then the open-app button,
     * onResume and onActivityResult all do nothing.
     */
    private var paymentResponse: PaymentResponseCredit? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_vietnam)
        setToolbar()
        // No order is created unless total_price_after_shipping is above 0. For example, a null
        // cart gives 0, so the toast shows and the screen stays without an order.
        validateFinalPrice(cart) {
            proceedToCreateOrder()
        }

        // Reopens the payment page; does nothing until a redirect_url has been received.
        findViewById<Button>(R.id.openAppBtn).setOnClickListener {
            goToBrowserActivity()
        }

        findViewById<TextView>(R.id.homePageBtn).setOnClickListener {
            goToSoco()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that onTick and onFinish no longer update views after
        // destruction.
        countDownTimer?.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        goToSoco()
    }

    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("continue_shopping", true)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so SocoActivity becomes the
        // root and back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setToolbar() {
        val toolbar = findViewById<ToolbarContent>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.waiting_payment))
        toolbar.hideHumburger(true)
        toolbar.isToolbarLine(false)
    }

    private fun validateFinalPrice(cart: Cart?, onSuccess: () -> Unit) {
        val finalPrice = cart?.total_price_after_shipping ?: 0
        if (finalPrice > 0) {
            onSuccess.invoke()
        } else {
            Utils.showToast(this, getString(R.string.message_payment_unprocess))
        }
    }

    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            findViewById<ErrorView>(R.id.errorView).showLoading(true)
        } else {
            findViewById<ErrorView>(R.id.errorView).hideLoading()
        }
    }

    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            createOrder()
        } else {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createOrder() {
        // With a null request nothing runs, so no loader and no order call.
        orderPostRequest?.apply {
            payment_method = PAYMENT_CODE
            payment_type = PAYMENT_CODE
            source = "sociolla_vn_android"

            showLoading(true)

            // Each emission hides the loader first. A success with non-null inner data continues
            // the payment, ERROR goes to the error handling, and anything else, such as a success
            // with null data, opens the failed screen.
            viewModel.createOrder1(this).observe(this@CreditCardVietnam) {
                showLoading(false)
                if (it?.status == ResponseStatus.SUCCESS && it.data?.data != null) {
                    paymentResponse = it.data?.data
                    onPaySuccessResponse()
                } else if (it?.status == ResponseStatus.ERROR) {
                    handleErrorResponse(it.data)
                } else {
                    showPaymentFailedScreen()
                }
            }
        }
    }


    private fun getTransactionStatus(orderId: String) {
        viewModel.paymentCallback(
            RetryOvoPostRequest(
                orderId,
            )
        ).observe(this) {
            showLoading(false)

            // A pending status sends a new request at once, with no delay. Any other status,
            // including a null response, leaves the screen as it is and stops polling.
            if (it?.data?.status == "success") {
                goToThankYouScreen(orderId)
            } else if (it?.data?.status == "pending") {
                // Still pending: ask for the status again
                getTransactionStatus(orderId)
            } else if (it?.data?.status == "failed") {
                showPaymentFailedScreen()
            }
        }
    }


    private fun onPaySuccessResponse() {
        setData()
        // The browser is opened for a result, so its return triggers onActivityResult and the
        // first status check.
        startTimer()

        goToBrowserActivity()
    }

    private fun handleErrorResponse(onlyData: OnlyData<PaymentResponseCredit>?) {
        // The checks run in this order. A removed preorder product with no_product or out_of_stock
        // in the inner data goes to the missed-out screen and finishes. An out_of_stock code on
        // the outer object goes to the shopping bag and leaves this activity open. Every other
        // case opens the failed screen.
        if (onlyData?.data?.innerError?.is_removed_preorder_product == true && onlyData.data?.errorCode == "no_product") {
            SorryMissedOutActivity.start(this, false)
            finish()
        } else if (onlyData?.data?.innerError?.is_removed_preorder_product == true && onlyData.data?.errorCode == "out_of_stock") {
            SorryMissedOutActivity.start(this, false)
            finish()
        } else if (onlyData?.errorCode == "out_of_stock") {
            redirectToShoppingBag()
        } else {
            var message = onlyData?.message
            // For these two inner codes the literal INSUFFICIENT_POINTS is appended to the
            // message. For example, "Not enough" becomes "Not enoughINSUFFICIENT_POINTS", and a
            // null message becomes just "INSUFFICIENT_POINTS".
            if (onlyData?.data?.errorCode == "INSUFFICIENT_POINTS" || (onlyData?.data?.errorCode == "INVALID_PRODUCT")) {
                message = onlyData?.message.orEmpty() + "INSUFFICIENT_POINTS"
            }

            showPaymentFailedScreen(message)
        }
    }

    private fun showPaymentFailedScreen(msg: String? = null) {
        // The message goes in the MESSAGE extra and is null when no message is given. Finishing
        // afterwards keeps back navigation from returning here.
        startActivity(
            Intent(this@CreditCardVietnam, PaymentFailedScreen::class.java)
                .putExtra("MESSAGE", msg)
        )
        finish()
    }


    private fun setData() {
        // The total shown comes from the order request's total_price, not from the cart's
        // after-shipping price used in validation.
        findViewById<TextView>(R.id.total_price).text = Utils.showPrice(orderPostRequest?.total_price.toString())
        findViewById<TextView>(R.id.reference_number).text = paymentResponse?.payment_response?.reference_code ?: ""
        val formattedDate =
            Utils.formatValidAtNumberMonth(paymentResponse?.created_at)
        findViewById<TextView>(R.id.paymentDate).text =
            this.getString(R.string.before_created_at, "", formattedDate)
    }

    private fun goToBrowserActivity() {
        // With no redirect URL, nothing is launched.
        paymentResponse?.payment_response?.redirect_url?.let {
            @Suppress("DEPRECATION")
            startActivityForResult(
                BrowserActivity.newIntent(
                    this,
                    it,
                    "Payment",
                    false,
                    BrowserActivity.PAYMENT_REQUEST
                ), PAYMENT_REQUEST_CODE
            )
        }
    }


    private fun goToThankYouScreen(orderId: String) {
        // The cart is passed to the thank-you screen as a JSON string; unique_code is always 0 for
        // this payment method.
        val cartGson = Gson().toJson(cart)
        PaymentsThankYouScreen.start(
            ctx = this@CreditCardVietnam,
            data = cartGson,
            reference = paymentResponse?.payment_response?.reference_code,
            dateValue = paymentResponse?.created_at,
            orderid = orderId,
            payment = getString(R.string.credit_card_vn_title),
            total_amount = orderPostRequest?.total_price.toString(),
            unique_code = 0,
            is_pickup_selected = orderPostRequest?.is_omnichannel,
            store_name = orderPostRequest?.pick_up_store?.name
        )
        finish()
    }

    private fun redirectToShoppingBag() {
        val intent = Intent(
            this@CreditCardVietnam,
            MyBagActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_REQUEST_CODE) {
            // Any result code from the browser leads to a status check, provided an order id
            // exists; otherwise nothing happens.
            val orderId = paymentResponse?.payment_response?.id_order
            if (orderId != null) {
                showLoading(true)
                getTransactionStatus(orderId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the browser calls onActivityResult before onResume, so both start a
        // status request for the same order id.
        paymentResponse?.payment_response?.id_order?.let { getTransactionStatus(it) }
    }

    private fun startTimer() {
        // The timer is built only once. Later calls restart the same instance from the full five
        // minutes.
        if (countDownTimer == null) {
            // 300,000 ms in total, with a tick every 1,000 ms.
            countDownTimer = object : CountDownTimer(5 * 60 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.timer_minutes_tv).text =
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toString()
                    // The seconds shown are the total seconds minus the whole minutes. For
                    // example, 125,000 ms shows 2 minutes and 125 − 120 = 5 seconds.
                    findViewById<TextView>(R.id.timer_seconds_tv).text = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )).toString()
                }

                override fun onFinish() {
                    // When the timer runs out, the page only switches to the failed layout; it
                    // does not check the status or navigate.
                    setPaymentErrorLayout()
                }
            }
        }

        countDownTimer?.start()
    }

    private fun setPaymentErrorLayout() {
        // Shows the failed panel and the home button and hides the timer, logo, link and open-app
        // button, so the payment page can no longer be reopened from here.
        findViewById<ConstraintLayout>(R.id.paymetFailedLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.homePageBtn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.h3).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.h1).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.logo).visibility = View.GONE
        findViewById<LinearLayout>(R.id.timer_layout).visibility = View.GONE
        findViewById<TextView>(R.id.web_link_tv).visibility = View.GONE
        findViewById<Button>(R.id.openAppBtn).visibility = View.GONE
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(resources.getString(R.string.your_payment_status_has_failed))
    }


}
