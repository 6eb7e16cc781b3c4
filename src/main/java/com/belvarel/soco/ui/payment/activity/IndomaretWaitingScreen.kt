/*
 * Places an order, or changes the payment on an earlier order, using the request and cart passed
 * in the intent. It then shows the returned payment code as text and as a CODE_39 barcode, along
 * with the total, order id and payment deadline. onCreate calls initViews and then either
 * proceedToCreateOrder, which picks editPayment or createOrder, or, on recreation, shows the saved
 * response again. Both order calls observe PaymentViewModel results: success goes through setData
 * and then trackEvent, which calls getOrderDetails, while errors go to handleErrorResponse or the
 * payment-failed screen. placedOrder is the state that survives recreation through
 * onSaveInstanceState. Back and the check-status button both leave by starting a fresh task.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.zxing.BarcodeFormat
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView

class IndomaretWaitingScreen: AppCompatActivity() {
    private val viewModel by viewModels<PaymentViewModel>()
    private var countDownTimer: CountDownTimer? = null
    private var mReferenceCode: String? = null
    /**
     * Read once from the intent. On API 33 and later the typed getParcelableExtra is used; older
     * versions use the untyped call and a safe cast, so a missing extra or one of the wrong type
     * gives null. When it is null, proceedToCreateOrder finishes the screen.
     */
    private val orderPostRequest by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(ORDER_REQUEST, OrderPostRequest::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(ORDER_REQUEST) as? OrderPostRequest
            }
        }
    }
    /**
     * The placed order's answer that setData shows, kept in onSaveInstanceState and read back when
     * the screen is recreated.
     */
    private var placedOrder: PaymentResponseNew? = null
    /**
     * Uses the same version split as orderPostRequest. It may be null, since start accepts a null
     * cart, and editPayment is chosen only when it carries orderIdOfPrevPayment.
     */
    private val cart by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(CART, Cart::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(CART) as? Cart
            }
        }
    }

    private fun initViews() {
        // This changes the same lazily read request object that createOrder and editPayment later
        // send, so it must run before proceedToCreateOrder.
        orderPostRequest?.midtrans_type = "direct"
        handleBackButton()
        // For a guest session the status button is hidden and the guest is logged out as soon as
        // the screen opens.
        if(BaseApplication.prefHelper.isGuestLogined()){
            findViewById<TextView>(R.id.checkOrderStatus).visibility = View.GONE
            BaseApplication.prefHelper.logoutGuestUser()
        }

        findViewById<PaymentDropDownView>(R.id.paymentDropDown).apply {
            setTitleFont(R.font.lato_bold_xml)
            setLineVisibility(View.GONE)
            setData(R.array.indomaret_info_title, "indomaret_info_waiting", 0)
        }

        findViewById<TextView>(R.id.checkOrderStatus).setOnClickListener {
            checkOrderStatus()
        }
    }

    private fun checkOrderStatus() {
        // The two intents build a back stack with home at the bottom, in a cleared new task, and
        // order details on top, so leaving order details returns to home. reference_code is null
        // until an order call has succeeded or a saved order was restored.
        val homeIntent = Intent(this, SocoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("fromBag", true)
        }
        val orderIntent = Intent(this, OrderDetailActivity::class.java).apply {
            if (orderPostRequest?.is_omnichannel == true) {
                putExtra("self_pick_up", true)
            }
            putExtra("reference_code", mReferenceCode)
        }
        startActivities(arrayOf(homeIntent, orderIntent))
        finish()
    }

    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // editPayment needs the change flag, a previous order id on the cart and a request.
            // Otherwise a request alone leads to createOrder, and no request finishes the screen.
            // When offline, only a toast is shown and no order is placed; nothing here retries.
            if (orderPostRequest?.is_payment_method_change == true && cart?.orderIdOfPrevPayment != null && orderPostRequest != null) {
                editPayment()
            } else {
                if (orderPostRequest != null) {
                    createOrder()
                } else
                    finish()
            }
        } else {
            Utils.showToast(this, getString(R.string.connection_error))
        }
    }

    private fun createOrder() {
        showLoading(true)
        // The !! holds because proceedToCreateOrder checked the request. The observer is bound to
        // this activity's lifecycle and adds a new observer on each call.
        viewModel.createOrder(orderPostRequest!!)
            .observe(this, Observer {
                showLoading(false)
                // There are three outcomes: SUCCESS with an inner payload shows and tracks it;
                // ERROR goes to handleErrorResponse; anything else, including SUCCESS without
                // inner data, shows a toast with the message or error code and opens the failed
                // screen.
                if (it?.status == ResponseStatus.SUCCESS && it.data?.data != null) {
                    mReferenceCode = it.data!!.data?.reference_code
                    setData(it.data!!.data)
                    trackEvent(it.data!!.data)
                } else if(it?.status == ResponseStatus.ERROR) {
                    handleErrorResponse(it.data)
                } else{
                    Utils.showToast(this, it.data?.message ?: it.data?.errorCode)
                    showPaymentFailedScreen()
                }
            })
    }

    private fun editPayment() {
        showLoading(true)
        // Follows the same result handling as createOrder, but sends the request against the
        // earlier order's id.
        viewModel.editPaymentVirtual(cart?.orderIdOfPrevPayment!!, orderPostRequest!!)
            .observe(this, Observer {
                showLoading(false)
                if (it?.status == ResponseStatus.SUCCESS && it.data?.data != null) {
                    mReferenceCode = it.data!!.data?.reference_code
                    setData(it.data!!.data)
                    trackEvent(it.data!!.data)
                } else if(it?.status == ResponseStatus.ERROR) {
                    handleErrorResponse(it.data)
                } else{
                    Utils.showToast(this, it.data?.message ?: it.data?.errorCode)
                    showPaymentFailedScreen()
                }
            })
    }

    private fun handleErrorResponse(data: OnlyData<PaymentResponseNew>?) {
        // A removed preorder product whose inner code is no_product or out_of_stock ends on the
        // sorry screen. With any other inner code the check falls through to the outer checks
        // below.
        if (data?.data?.innerError?.is_removed_preorder_product == true) {
            if (data.data?.errorCode == "no_product") {
                SorryMissedOutActivity.start(this@IndomaretWaitingScreen, false)
                finish()
                return
            } else if (data.data?.errorCode == "out_of_stock") {
                SorryMissedOutActivity.start(this@IndomaretWaitingScreen, false)
                finish()
                return
            }
        }
        // This checks the outer errorCode, not the inner one. It opens the shopping bag without
        // finishing this screen.
        if (data?.errorCode == "out_of_stock") {
            redirectToShoppingBag()
        } else {
            // For INSUFFICIENT_POINTS or INVALID_PRODUCT the message goes to the failed screen
            // with no toast. Any other code shows a toast and passes "" instead. For example, an
            // inner INVALID_PRODUCT with message M opens PaymentFailedScreen with MESSAGE set to
            // M.
            var error: String? = ""
            when {
                data?.data?.errorCode == "INSUFFICIENT_POINTS" -> error = data.message
                data?.data?.errorCode == "INVALID_PRODUCT" -> error = data.message
                else -> Utils.showToast(this, data?.message ?: data?.errorCode)
            }
            showPaymentFailedScreen(error)
        }
    }

    private fun setData(response: PaymentResponseNew?) {
        // Stored before any view is touched, so onSaveInstanceState sees the latest response, even
        // a null one.
        placedOrder = response
        response?.let {
            // The deadline line is set only when valid_at is non-empty; otherwise the layout's own
            // text stays.
            if (!response.valid_at.isNullOrEmpty()) {
                val dateTime = Utils.formatValidAt(response.valid_at)
                findViewById<TextView>(R.id.completePaymentDateTimeTextview).text =
                    getString(R.string.payment_till_1, dateTime)
            }
            findViewById<TextView>(R.id.orderTotalValue).text = Utils.showPrice(it.gross_amount)
            findViewById<TextView>(R.id.referenceNumberValue).text = it.order_id
            findViewById<TextView>(R.id.accountNumber).text = it.payment_code
            // The barcode encodes the same payment_code shown above it, sized from the 328dp and
            // 28dp dimension resources.
            findViewById<ImageView>(R.id.barCode).setImageBitmap(
                Utils.encodeAsBitmap(
                    it.payment_code,
                    BarcodeFormat.CODE_39,
                    resources.getDimensionPixelSize(R.dimen.size_328dp),
                    resources.getDimensionPixelSize(R.dimen.size_28dp)
                )
            )
        }
    }

    /**
     * The status button is hidden while a request runs and shown again when it ends, whatever the
     * result.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ErrorView>(R.id.errorView).showLoading(true)
            findViewById<TextView>(R.id.checkOrderStatus).visibility = View.GONE
        } else {
            findViewById<ErrorView>(R.id.errorView).hideLoading()
            findViewById<TextView>(R.id.checkOrderStatus).visibility = View.VISIBLE
        }
    }

    /**
     * Both analytics calls run only for a non-null response, but getOrderDetails is called either
     * way.
     */
    private fun trackEvent(response: PaymentResponseNew?) {
        response?.let {
            MixPanelEvent.SetUserAttributes.sendOrderPlacedData(
                it.id_order,
                it.reference_code,
                it.payment_method?.name,
                it.gross_amount,
                orderPostRequest?.is_omnichannel
            )
            EventTracker.SetUserAttributes.purchaseTrackEvent(
                cart,
                it.gross_amount,
                it.id_order,
                it.payment_method?.name
            )

        }
        getOrderDetails()
    }
    private fun getOrderDetails() {
        // Asks for a single order (skip 0, limit 1) under the "-created_at" sort. With limit 1,
        // data[data.size - 1] is the only element returned.
        val req: HashMap<String, String> = HashMap()
        req["skip"] = "0"
        req["limit"] = "1"
        req["sort"] = "-created_at"
        viewModel.getAllOrder(req).observe(this, Observer {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                val data = it.data
                if (data != null && data.isNotEmpty() && data.isNotEmpty()) {
                    InternalTracking.sendPurchaseEventMethod(data[data.size - 1])
                }
            }
        })
    }

    private fun showPaymentFailedScreen(msg:String? = null) {
        // MESSAGE may be null, from createOrder and editPayment, or "" or a server message, from
        // handleErrorResponse.
        startActivity(Intent(this, PaymentFailedScreen::class.java).putExtra("MESSAGE",msg))
        finish()
    }

    private fun handleBackButton() {
        // On API 33 and later the platform OnBackInvokedCallback is registered; earlier versions
        // use the AndroidX dispatcher. Both send the user home instead of back to the checkout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher
                .registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) {
                    continueShoppingHomeScreen()
                }
        } else {
            onBackPressedDispatcher.addCallback {
                continueShoppingHomeScreen()
            }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK removes this screen and the checkout screens beneath it before home
     * opens. The fromBag extra is passed to SocoActivity.
     */
    private fun continueShoppingHomeScreen() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("fromBag", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun redirectToShoppingBag() {
        val intent = Intent(this, MyBagActivity::class.java)
        // CLEAR_TOP reuses an existing bag activity in the stack and drops the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * initViews runs first so the back handler and midtrans_type are in place before the order
     * request goes out. A screen recreated after its order was placed shows that order again
     * instead of placing a second one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_indomaret_waiting_screen)
        BaseApplication.screenTracker("Payment: Indomaret")
        // The saved response is read with the same API 33 split as the intent extras. It is null
        // on a first launch or when no order had succeeded before recreation.
        val savedOrder = savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(PLACED_ORDER, PaymentResponseNew::class.java)
            else
                getParcelable<Parcelable>(PLACED_ORDER) as? PaymentResponseNew
        }
        initViews()
        if (savedOrder == null)
            proceedToCreateOrder()
        else {
            mReferenceCode = savedOrder.reference_code
            setData(savedOrder)
        }
        BaseApplication.screenTracker("PaymentWaiting")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when an order succeeded. A screen recreated before that has no saved order,
        // so it sends the order request again.
        placedOrder?.let { outState.putParcelable(PLACED_ORDER, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
    companion object {
        /**
         * These keys are shared by start, which writes them, the lazy readers and the saved state
         * bundle. Renaming one side alone loses the value.
         */
        private const val ORDER_REQUEST = "ORDER_REQUEST"
        private const val CART = "CART"
        private const val PLACED_ORDER = "PLACED_ORDER"

        /**
         * Both parcelables go into the intent here and are read lazily by orderPostRequest and
         * cart.
         */
        fun start(ctx: Context, orderRequest: OrderPostRequest, cart: Cart?) {
            ctx.startActivity(
                Intent(ctx, IndomaretWaitingScreen::class.java).apply {
                    putExtra(ORDER_REQUEST, orderRequest)
                    putExtra(CART, cart)
                }
            )
        }
    }

}
