package com.belvarel.soco.ui.myshopping.orderDetail

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.CancelOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.soco.event.PreviewProductEvent
import com.belvarel.soco.soco.event.RefundActivityResultsEvent
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_order_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity : AppCompatActivity() {

    private var orderDetail: BankTransferResponse? = null
    private var referenceCode: String? = null
    private var productId: String = ""

    private lateinit var viewModel: MyShoppingViewModel


    private var isSelfPickUp = false
    private var isNotification = false

    companion object {

        fun start(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, OrderDetailActivity::class.java).apply {
                putExtra("ORDER_DATA", orderDetail)
            }
            ctx.startActivity(intent)
        }

    }



    fun hitOrderDetailsApi(productId: String) {
        val filterString: HashMap<String, String> = HashMap()
        if (!referenceCode.isNullOrEmpty()) {
            filterString["filter"] = "{\"reference_code\":\"$referenceCode\"}"
        }
        // A product id, when given, replaces the reference code filter
        if (productId.isNotEmpty()) {
            filterString["filter"] = "{\"_id\":\"$productId\"}"
        }

        // The content stays hidden until a non-empty successful result arrives. An empty result
        // shows the empty view instead.
        nestedScroll_orderDetails.visibility = View.GONE
        error_view_order_details.showLoading()
        viewModel.getAllOrder(filterString).observe(this, { resource ->
            if (resource != null && resource.status === ResponseStatus.SUCCESS) {
                if (resource.data.isNullOrEmpty()){
                    error_view_order_details.showEmptyView()
                }else{
                    nestedScroll_orderDetails.visibility = View.VISIBLE
                    error_view_order_details.hideLoading()
                    // Only the first matching order is shown; any further results are ignored.
                    orderDetail = resource.data!![0]
                    initViews()
                }
            } else {
                error_view_order_details.setErrorMessage(resource.message)
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Omnichannel orders reload pick-up details and pass the result on to other subscribers.
        // Other orders only re-fetch this order.
        if (requestCode == 8212) {
            if (orderDetail?.is_omnichannel == true) {
                selfPickDetailsApi()
                EventBus.getDefault().post(RefundActivityResultsEvent(requestCode))
            } else {
                hitOrderDetailsApi(productId)
            }
        }

    }

    /**
     * Restyles the screen as cancelled: a grey status bullet, a reorder button, and no payment
     * instructions.
     */
    @Subscribe
    fun onCancelOrder(event: CancelOrderEvent) {

        statusPaymentOrderHistory.text = resources?.getString(R.string.cancelled_title)
        val unwrappedDrawableDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.pink_bullets)
        if (unwrappedDrawableDrawable != null) {
            unwrappedDrawableDrawable.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.greyColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
        statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(
            unwrappedDrawableDrawable,
            null,
            null,
            null
        )

        confirmButtonText.text = resources?.getString(R.string.reorder)
        confirmButtonText.setTextColor(ContextCompat.getColor(this, R.color.colorDarkPink))
        confirmButtonLayout.setBackgroundResource(R.drawable.background_border_dark_pink_4dp)
        setConfirmButtomVisibility()
        howToPay.visibility = View.GONE

    }

    inner class PickUpProgressStep(
        val number: TextView,
        val title: TextView,
        val line: ImageView? = null
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        /**
         * Paired with unregister in onDestroy, so events reach this screen for its whole lifetime,
         * even while stopped.
         */
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setToolBar()
        /**
         * The first matching branch wins: self pick-up, then notification by productId, then
         * reference code. Only when none apply must an order already be held, otherwise the screen
         * closes.
         */
        if (isSelfPickUp){
            selfPickDetailsApi()
        }
        else if (isNotification) {
            hitOrderDetailsApi(productId)
        } else if (!referenceCode.isNullOrEmpty()) {
            // An empty id keeps the reference code filter in place.
            hitOrderDetailsApi("")
        } else {
            if (orderDetail == null) {
                finish()
                // Returning here skips attaching the retry listener to a screen that is closing.
                return
            } else {
                initViews()
            }
        }
        error_view_order_details.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry always filters by productId. When the screen was opened by reference code,
                // productId is still "", so the filter falls back to the reference code.
                hitOrderDetailsApi(productId)
            }
        })
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: PreviewProductEvent) {
        when (event.tag) {
            "isBeautyXchange" -> {
                // Missing ids fall back to "" and 0.
                redCarpetProductApi(event.product.redcarpet_id ?:"",event.product.id ?:0)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // True only between onResume and onStop.
        isInFront = true
    }


    private var isInFront = false
    override fun onStop() {
        super.onStop()
        isInFront = false
    }
}
