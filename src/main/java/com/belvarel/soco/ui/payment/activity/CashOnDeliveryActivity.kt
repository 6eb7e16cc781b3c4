/*
 * Screen for placing a cash-on-delivery order from an order request and cart passed in as intent
 * extras. The place-order button checks that the cart's post-shipping total is positive, tags the
 * request's source by country, and observes the LiveData from PaymentViewModel.createOrder. A
 * result with data opens the thank-you screen. Other results go to the sorry-missed-out screen,
 * the shopping bag or the payment-failed screen. Use start() to launch it so both extras are set
 * under the keys this class reads.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.activity.viewModels
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PaymentPriceHeader
import com.belvarel.soco.view.ToolbarContent

class CashOnDeliveryActivity : AppCompatActivity() {
    private val viewModel: PaymentViewModel by viewModels()

    // API 33 added the typed getParcelableExtra; older versions need a safe cast
    private val orderPostRequest: OrderPostRequest? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(ORDER_REQUEST, OrderPostRequest::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra(ORDER_REQUEST) as? OrderPostRequest
            }
        }
    }

    /**
     * Read once on first access, the same way as orderPostRequest. It is null when the extra is
     * missing or holds another type.
     */
    private val cart: Cart? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(CART, Cart::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra(CART) as? Cart
            }
        }
    }

    private fun addOrder() {
        // Without a request there is nothing to send, so the tap does nothing.
        if (orderPostRequest == null) {
            return
        }

        // This mutates the same lazily held object that is later sent and read by
        // goToThankYouScreen.
        if (BaseApplication.prefHelper.isCountryVN()) {
            orderPostRequest?.source = "sociolla_vn_android"
        } else {
            orderPostRequest?.source = "android"
        }
        // Hiding button_layout while loading keeps further taps from starting a second order until
        // the response arrives.
        showLoading()

        viewModel.createOrder(orderPostRequest!!).observe(this) {
            hideLoading()
            // Both conditions are required. A SUCCESS status with null inner data goes to
            // handleErrorResponse, which treats any non-ERROR status as a failure with an empty
            // message.
            if (it?.status == ResponseStatus.SUCCESS && it.data?.data != null) {
                goToThankYouScreen(it.data?.data)
            } else {
                handleErrorResponse(it)
            }
        }
    }

    private fun goToThankYouScreen(data: PaymentResponseNew?) {
        // The cart is passed as a Gson JSON string, and payment-method and pickup details are read
        // from the request.
        PaymentsThankYouScreen.start(
            this@CashOnDeliveryActivity,
            Gson().toJson(cart),
            data?.reference_code,
            data?.created_at,
            data?._id,
            getString(R.string.cash_on_delivery),
            orderPostRequest?.total_price.toString(),
            0,
            orderPostRequest?.is_omnichannel,
            orderPostRequest?.pick_up_store?.name
        )
    }

    /**
     * The checks run in a fixed order. First come the preorder-removal cases on the nested
     * errorCode, which finish this screen. Next is the top-level errorCode out_of_stock, which
     * opens the bag. Anything else opens the failure screen.
     */
    private fun handleErrorResponse(resource: Resource<OnlyData<PaymentResponseNew>>) {
        if (resource.status == ResponseStatus.ERROR) {
            if (resource.data?.data?.innerError?.is_removed_preorder_product == true) {
                if (resource.data?.data?.errorCode == "no_product") {
                    SorryMissedOutActivity.start(this@CashOnDeliveryActivity, false)
                    finish()
                    return
                }

                if (resource.data?.data?.errorCode == "out_of_stock") {
                    SorryMissedOutActivity.start(this@CashOnDeliveryActivity, false)
                    finish()
                    return
                }
            }

            // This reads the outer errorCode, unlike the checks above that read
            // data.data.errorCode. This screen is not finished here.
            if (resource.data?.errorCode == "out_of_stock") {
                redirectToShoppingBag()
            } else {
                var message = resource.data?.message
                if (resource.data?.data?.errorCode == "INSUFFICIENT_POINTS"
                    || resource.data?.data?.errorCode == "INVALID_PRODUCT"
                ) {
                    // The literal text is appended to the server message. For example, "Not enough
                    // points" becomes "Not enough pointsINSUFFICIENT_POINTS", and a null message
                    // gives just "INSUFFICIENT_POINTS".
                    message = resource.data?.message.orEmpty() + "INSUFFICIENT_POINTS"
                }
                showPaymentFailedScreen(message)
            }
        } else {
            showPaymentFailedScreen("")
        }
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<CardView>(R.id.button_layout).visibility = View.VISIBLE
    }

    private fun initViews() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.cash_on_delivery))
        findViewById<PaymentPriceHeader>(R.id.priceHeader).setData(cart)
        findViewById<TextView>(R.id.btnPlaceOrder).setOnClickListener {
            validateFinalPrice(cart) {
                addOrder()
            }
        }
    }

    private fun redirectToShoppingBag() {
        val intent = Intent(this, MyBagActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MyBagActivity in the task, instead of
        // stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading(true)
        findViewById<CardView>(R.id.button_layout).visibility = View.GONE
    }

    /**
     * The message travels in the "MESSAGE" extra. Finishing here keeps Back from returning to this
     * screen.
     */
    private fun showPaymentFailedScreen(msg: String?) {
        startActivity(Intent(this, PaymentFailedScreen::class.java).putExtra("MESSAGE", msg))
        finish()
    }

    /**
     * A null cart or null total counts as 0. A total of 0 or less shows a toast and never calls
     * invoke, so no order is placed.
     */
    private fun validateFinalPrice(cart: Cart?, invoke: () -> Unit) {
        val priceAfterShipping = cart?.total_price_after_shipping ?: 0
        if (priceAfterShipping <= 0) {
            Utils.showToast(this, getString(R.string.message_payment_unprocess))
        } else {
            invoke.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because every helper here looks its views up
        // with findViewById.
        setContentView(R.layout.activity_cash_on_delivery)
        initViews()
    }

    companion object {
        /**
         * Null arguments are accepted. A null orderRequest makes addOrder return without doing
         * anything.
         */
        fun start(ctx: Context, orderRequest: OrderPostRequest?, cart: Cart?) {
            val intent = Intent(ctx, CashOnDeliveryActivity::class.java)
            intent.putExtra(ORDER_REQUEST, orderRequest)
            intent.putExtra(CART, cart)
            ctx.startActivity(intent)
        }

        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"
    }
}
