/*
 * Lets the user pick a reason for cancelling an order, or type one, and then sends the
 * cancellation. onCreate parses the order JSON from the intent, sets up the toolbar and list, and
 * then loads the reasons into the adapter with a custom-reason entry added at the end. Tapping a
 * reason sets the confirm button's click action. A successful cancel posts CancelOrderEvent and
 * closes the screen.
 */
package com.belvarel.soco.ui.myshopping.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.CancelResonPojo
import com.belvarel.soco.model.eventbus.CancelOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myshopping.adapter.CancelOrdersAdapter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.ToolbarContent

import org.greenrobot.eventbus.EventBus

class CancelOrderActivity : AppCompatActivity(), CancelOrdersAdapter.OrderAtListener {

    private lateinit var viewModel: MyShoppingViewModel
    /**
     * Created in initViews. Until then, calls through the null-safe reference do nothing.
     */
    private var cancelOrderAdapter: CancelOrdersAdapter? = null
    /**
     * Parsed from the ORDER_DATA extra. cancelOrder needs its _id and reference_code.
     */
    private var orderDetail: BankTransferResponse? = null
    private var isNotification: Boolean = false
    private var productId: String? = ""
    /**
     * Holds the reasons from the server plus the appended custom-reason entry, and is rebuilt on
     * every emission.
     */
    private var orderAtList: ArrayList<CancelResonPojo> = arrayListOf()
    private var loading: ShowLoadingCustom? = null

    private fun cancelOrder(reason: String) {
        // The request needs both _id and reference_code from the parsed order; if either is null,
        // no request is sent and no loader is shown.
        orderDetail?._id?.let { id ->
            orderDetail?.reference_code?.let { referenceCode ->
                loading?.showWithNonCancelable()
                // Every emission hides the loader. The screen only closes when the status is
                // SUCCESS and the data is not null. Otherwise it stays open so the user can try
                // again.
                viewModel.getCancelOrder(reason, id, referenceCode)
                    .observe(this, Observer { replyFeedResource ->
                        if (replyFeedResource != null && replyFeedResource.status == ResponseStatus.SUCCESS && replyFeedResource.data != null
                        ) {
                            // The event is posted before finish(), so subscribers hear about the
                            // cancellation while this screen is closing.
                            EventBus.getDefault().post(CancelOrderEvent())
                            finish()
                        }
                        loading?.hide()
                    })
            }
        }
    }

    private fun getCancelOrder() {
        loading?.showWithNonCancelable()
        // A null emission leaves the list unchanged but still hides the loader.
        viewModel.getCancelOrdeReason().observe(this, Observer { cancelResponse ->
            if (cancelResponse != null) {
                // Clearing first means a repeated emission does not append a second custom-reason
                // entry.
                orderAtList.clear()
                orderAtList.addAll(cancelResponse)
                // Extra entry that lets the user type a custom reason
                val pojo =CancelResonPojo(cancellation_reason = "Lý do khác")
                orderAtList.add(pojo)
                // The adapter gets the whole list, so the custom-reason entry is always shown
                // last.
                cancelOrderAdapter?.addAll(orderAtList)
            }
            loading?.hide()
        })
    }

    companion object {
        private const val ORDER_DATA = "ORDER_DATA"
        private var referenceCode: String? = null

        /**
         * Only ORDER_DATA is set here. The isNotification, id and reference code extras are read
         * only when another caller adds them to the intent.
         */
        fun start(
            ctx: Context,
            orderDetail: String
        ) {
            val intent = Intent(ctx, CancelOrderActivity::class.java)
            intent.putExtra(ORDER_DATA, orderDetail)
            ctx.startActivity(intent)
        }
    }

    private fun getDataFromIntent() {
        intent.apply {
            if (hasExtra(ORDER_DATA)) {
                // If the extra is missing, orderDetail stays null and no cancel request can be
                // sent.
                orderDetail =
                    Gson().fromJson(getStringExtra(ORDER_DATA), BankTransferResponse::class.java)
            }
            if (hasExtra("isNotification")) {
                isNotification = getBooleanExtra("isNotification", false)
            }
            if (hasExtra("id")) {
                // A null value becomes an empty string, so productId is never null after this
                // line.
                productId = getStringExtra("id") ?: ""
            }
            if (hasExtra(resources?.getString(R.string.reference_code))) {
                if (intent.getStringExtra(resources?.getString(R.string.reference_code)) != null) {
                    referenceCode = intent.getStringExtra("reference_code")
                }
            }
        }
    }

    private fun initViews() {
        loading = ShowLoadingCustom(this)
        cancelOrderAdapter = CancelOrdersAdapter(this@CancelOrderActivity)
        // All four calls look up the same RootTitleRecycler and configure its inner RecyclerView.
        findViewById<RootTitleRecycler>(R.id.cancelorderRecyclerView).recyclerView.adapter =
            cancelOrderAdapter
        findViewById<RootTitleRecycler>(R.id.cancelorderRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RootTitleRecycler>(R.id.cancelorderRecyclerView).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )
        // The header is hidden because the toolbar already shows the title.
        findViewById<RootTitleRecycler>(R.id.cancelorderRecyclerView).setHeaderVisibility(View.GONE)
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.cancel_oder))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_order)
        // The order matters: viewModel is lateinit and getCancelOrder uses it, and initViews must
        // create the loader and adapter before getCancelOrder can fill the list.
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        getDataFromIntent()
        setToolBar()
        initViews()
        getCancelOrder()
        BaseApplication.screenTracker("OrderCancelReason")
    }

    /**
     * Selecting a reason toggles the free-text field. Any other reason hides the field and clears
     * it, so typed text from an earlier custom choice is dropped.
     */
    override fun onOrderAtClicked(event: CancelResonPojo) {
        if (event.cancellation_reason != null) {
            if (event.cancellation_reason == "Lý do khác") {
            findViewById<EditTextBrandon>(R.id.searchReason).visibility = View.VISIBLE
            } else {
                findViewById<EditTextBrandon>(R.id.searchReason).visibility = View.GONE
                findViewById<EditTextBrandon>(R.id.searchReason).setText("")
            }
        }
        // The confirm button turns red once a reason has been selected. Nothing in this screen
        // sets it back.
        findViewById<FrameLayout>(R.id.confirmButtonLayout).setBackgroundResource(R.drawable.background_round_red_corder)
        findViewById<TextView>(R.id.confirmButtonText).setTextColor(
            ContextCompat.getColor(this, R.color.white)
        )
        findViewById<TextView>(R.id.confirmButtonText).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )
        // Each selection replaces the listener. For example, if the user taps reason A and then
        // the custom entry, a click sends the typed text and not A.
        findViewById<FrameLayout>(R.id.confirmButtonLayout).setOnClickListener {
            if (event.cancellation_reason.equals("Lý do khác") == true) {
                val reason=findViewById<EditTextBrandon>(R.id.searchReason).text.toString()
                // Empty input sends nothing and gives no message.
                if(!reason.isNullOrEmpty()){
                    cancelOrder(reason)
                }
            } else {
                event.cancellation_reason?.let { cancelOrder(it) }
            }

        }
    }

}
