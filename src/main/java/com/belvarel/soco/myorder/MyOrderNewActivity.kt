/*
 * Shows the order history in two stacked parts fed by MyShoppingViewModel. loadOrders is the one
 * entry point for the first load, pull-to-refresh and a MyOrderEvent. It clears the pick-up list,
 * fetches pick-up orders and fills the pager, and only then fetches the first page of regular
 * orders; that observer ends loading and chooses between the list and the empty state. Later pages
 * come through onLoadMore from the adapter. EventBus subscriptions are registered in onCreate and
 * removed in onDestroy; they handle Beauty Xchange previews, copied codes and the toolbar back
 * arrow.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityNewMyOrderBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.PreviewProductEvent
import com.belvarel.soco.soco.event.StoreIdCopiedEvent
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's orders: the in-store pick-up orders as a pager on top, then all orders newest first,
 * ten a page. Tapping the search bar opens SearchMyOrderActivity. Launches that carry the "Back"
 * extra (from a push) go back to SocoActivity.
 */
class MyOrderNewActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityNewMyOrderBinding
    private lateinit var viewModel: MyShoppingViewModel
    /**
     * Read by the delayed task in showPopUpMessage. While it is false, that task leaves the pop-up
     * visible after the delay.
     */
    private var isInFront = false
    /**
     * Zero-based page index of regular orders. onLoadMore sets it from the adapter, and every
     * fetch that is not a load-more resets it to 0.
     */
    private var page = 0

    /**
     * Non-cancelable spinner, shown only while a red carpet product request runs.
     */
    private var progressDialog: Dialog? = null
    /**
     * Holds the pick-up orders of the current load. It is cleared at each loadOrders, and
     * getOrders also reads it to decide whether to show the empty state.
     */
    private val pickUpOrderList: ArrayList<BankTransferResponse> = ArrayList()
    /**
     * Handed to MyOrderAdapter; this class never adds to it, so the isNotEmpty check in getOrders
     * sees whatever the adapter puts into it.
     */
    private val orderList: ArrayList<BankTransferResponse> = ArrayList()
    private lateinit var adapter: MyOrderAdapter
    private lateinit var pickUpStoreAdapter: MyOrderPickUpStoreAdapter

    companion object {
        fun start(ctx: Context) {
            // Plain launch without the "Back" extra, so back only finishes this screen.
            ctx.startActivity(Intent(ctx, MyOrderNewActivity::class.java))
        }
    }

    private fun getTableSortString(): StringBuilder {
        // Sort JSON sent as table_sort by both order requests: newest created_at first. Each call
        // builds a new instance.
        return StringBuilder("{\"sort\" : \"desc\",\"field\" : \"created_at\"}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        EventBus.getDefault().register(this)
        setUpToolbar()
        // initView must run before loadOrders, which uses pickUpStoreAdapter and the views set up
        // there.
        initView()
        loadOrders()
        // Handles system back, and also the toolbar arrow, which reaches it through backToolbar.
        onBackPressedDispatcher.addCallback(this) {
            // Only a launch that carried the "Back" extra returns to SocoActivity.
            if (intent.hasExtra("Back")) {
                val i = Intent(this@MyOrderNewActivity, SocoActivity::class.java)
                i.putExtra("continue_shopping", true)
                // Unlike the empty-state button, this adds no CLEAR_TASK flag, so activities
                // already in the task are kept.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }
            finish()
        }
    }

    private fun setUpToolbar() {
        binding.toolbarSOCORegular.setIconBack()
        binding.toolbarSOCORegular.setTextToolbar(resources.getStringArray(R.array.tab_shopping)[0])
        binding.toolbarSOCORegular.setToolbarForMyOrder()
        // Both the bar and its text open the search, passing this screen's name as the caller.
        binding.layoutSearch.setOnClickListener {
            SearchMyOrderActivity.start(this, "MyOrderNewActivity")
        }
        binding.searchText.setOnClickListener {
            SearchMyOrderActivity.start(this, "MyOrderNewActivity")
        }
    }

    private fun initView() {
        // The adapter gets this activity as its LoadMoreAdapterListener, which is how onLoadMore
        // gets called.
        adapter = MyOrderAdapter(this, binding.orderRecyclerView, orderList, this)
        binding.orderRecyclerView.adapter = adapter
        pickUpStoreAdapter = MyOrderPickUpStoreAdapter(this)
        binding.bannerViewPager.adapter = pickUpStoreAdapter
        binding.bannerViewPager.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A pull restarts both lists from the first page; isRefreshing is cleared later, in the
        // observer in getOrders.
        binding.swipeRefresh.setOnRefreshListener {
            loadOrders()
        }
        binding.emptyStateBtn.setOnClickListener {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            // CLEAR_TASK with NEW_TASK leaves a fresh SocoActivity, opened in continue-shopping
            // mode, as the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        // Built once and reused for every red carpet request; onDestroy dismisses it.
        progressDialog = Dialog(this)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        progressDialog?.findViewById<ProgressBar>(R.id.pb_loading_circle)?.visibility = View.VISIBLE
        progressDialog?.setCancelable(false)
    }

    // Reloads both lists from the first page.
    private fun loadOrders() {
        binding.errorView.showLoading()
        pickUpOrderList.clear()
        pickUpStoreAdapter.notifyDataSetChanged()
        getInStorePickupOrders()
    }

    private fun getInStorePickupOrders() {
        val params = HashMap<String, String>()
        params["sort"] = "-created_at"
        params["table_sort"] = getTableSortString().toString()
        viewModel.getPickUpStoreDataFilter(params).observe(this) {
            // A failed or empty response leaves the list empty, which hides the pager section;
            // regular orders still load.
            if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                pickUpOrderList.addAll(it.data!!)
            }
            setOmnichannelData()
            // Regular orders are requested after the pick-up result, so the empty state can tell
            // whether any pick-up order is shown.
            getOrders(false)
        }
    }

    /**
     * With isLoadMore false, the list is replaced starting at page 0; with true, the page stored
     * by onLoadMore is appended.
     */
    private fun getOrders(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }
        val params = HashMap<String, String>()
        // Pages hold 10 orders, so page 2 sends skip=20 and limit=10.
        params["skip"] = "" + page * 10
        params["limit"] = "" + 10
        params["sort"] = "-created_at"
        params["table_sort"] = getTableSortString().toString()
        viewModel.getAllOrder(params).observe(this) {
            // Loading ends here and not in the pick-up step, so the indicators stay until both
            // requests have answered.
            binding.errorView.hideLoading()
            binding.swipeRefresh.isRefreshing = false
            // A failed status is handled exactly like an empty page.
            val list = if (it?.status == ResponseStatus.SUCCESS) it.data else null
            if (!list.isNullOrEmpty()) {
                showEmptyState(false)
                if (isLoadMore) {
                    adapter.addMore(list)
                } else {
                    adapter.addNewList(list)
                }
            } else if (orderList.isNotEmpty() && isLoadMore) {
                // An empty or failed further page just ends paging.
                adapter.isLoadMoreEnabled(false)
            } else {
                if (!isLoadMore) adapter.reloadList()
                // The empty state shows only when the pick-up list is also empty, so a user who
                // has only pick-up orders still sees the pager. A load-more with nothing listed
                // yet also lands here, but skips reloadList.
                showEmptyState(pickUpOrderList.isEmpty())
            }
        }
    }

    private fun showEmptyState(show: Boolean) {
        // The two views are always set opposite, so exactly one of them is visible.
        binding.emptyState.visibility = if (show) View.VISIBLE else View.GONE
        binding.orderDataLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // The adapter supplies the next page index, which getOrders turns into skip.
        this.page = page
        // Asks for more only once at least one full page of 10 is listed.
        if (totalItemsCount > 9) {
            getOrders(true)
        } else {
            // For example, with 7 orders listed, paging is turned off instead of asking again.
            adapter.isLoadMoreEnabled(false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOmnichannelData() {
        if (pickUpOrderList.size > 0) {
            binding.pickUpStoreConstraintLayout.visibility = View.VISIBLE
            // With three pick-up orders the label reads the In_Store_pick_text string followed by
            // " (3) ".
            binding.inStorePickupCount.text = resources.getString(R.string.In_Store_pick_text) + " (" + "${pickUpOrderList.size}" + ") "
            pickUpStoreAdapter.addData(pickUpOrderList)
            binding.indicator.setViewPager(binding.bannerViewPager)
            // INVISIBLE keeps the dots' space when only one order is shown.
            binding.indicator.visibility = if (pickUpOrderList.size > 1) View.VISIBLE else View.INVISIBLE
        } else {
            binding.pickUpStoreConstraintLayout.visibility = View.GONE
        }
    }

    /**
     * Opens a Beauty Xchange quick view with the user's stored SOCO_POINTS (0 if none are saved).
     * An expired rule instead shows an error pop-up without a close icon, and a response without
     * data only hides the spinner.
     */
    private fun redCarpetProductApi(redCarpetId: String, productId: Int) {
        progressDialog?.show()
        viewModel.getRedCarpetProduct(redCarpetId, productId.toString()).observe(this) {
            progressDialog?.hide()
            it.data?.let { product ->
                if (!product.is_rule_expired) {
                    val userPoints =
                        BaseApplication.getPrefHelper().readIntFromPreferences("SOCO_POINTS", 0)
                    QuickViewBeautyExchange.newInstance(
                        product,
                        userPoints.toString()
                    ).show(supportFragmentManager, "MyOrderNewActivity")
                } else {
                    showPopUpMessage(resources.getString(R.string.bx_product_not_available), false, false)
                }
            }
        }
    }

    // Beauty Xchange rows of this screen post their preview with the flag set.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: PreviewProductEvent) {
        if (event.tag == "isBeautyXchange" && event.isMyOrderNewActivity) {
            // Missing ids are still sent, as "" and 0.
            redCarpetProductApi(event.product.redcarpet_id ?: "", event.product.id ?: 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeLocationEvent(storeIdCopiedEvent: StoreIdCopiedEvent) {
        // Only codes copied from this screen's rows are handled here.
        if (storeIdCopiedEvent.isMyOrderNewActivity && !storeIdCopiedEvent.code.isNullOrEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "text" is only the clip's label; the copied value is the code.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", storeIdCopiedEvent.code.toString()))
            showPopUpMessage(resources.getString(R.string.orders_id_copied), true)
        }
    }

    // A row's "Package received" posts this; the orders are reloaded so its status shows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyOrderEvent(event: MyOrderEvent) {
        loadOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backToolbar(hamburgerClicked: HamburgerClicked) {
        // The toolbar's back arrow posts this event; only the screen that owns it reacts.
        if (hamburgerClicked.context == this) {
            // Goes through the dispatcher so the callback registered in onCreate applies its rule
            // for the "Back" extra.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * icChecked chooses the success or error icon, and actionClose controls whether the close icon
     * shows.
     */
    private fun showPopUpMessage(msg: String?, icChecked: Boolean, actionClose: Boolean = true) {
        val image = if (icChecked) R.drawable.ic_delete_account_success else R.drawable.ic_login_error
        binding.includeNotifyView.root.visibility = View.VISIBLE
        binding.includeNotifyView.ivClose.visibility = if (actionClose) View.VISIBLE else View.GONE
        binding.includeNotifyView.ivClose.setOnClickListener {
            binding.includeNotifyView.root.visibility = View.GONE
        }
        // Auto-hides after 2000 ms while the screen is in front.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInFront) binding.includeNotifyView.root.visibility = View.GONE
        }, 2000)
        binding.includeNotifyView.errorImage.setImageResource(image)
        binding.includeNotifyView.errorTextMessage.apply {
            // Spacing and font are set on every call, because the same view is reused for each
            // message.
            setLineSpacing(0.0f, 1.0f)
            typeface = Utils.getFont(this@MyOrderNewActivity, R.font.lato_regular_xml)
            text = msg
        }
    }

    override fun onResume() {
        super.onResume()
        isInFront = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared in onStop and not onPause, so a screen that is paused but still visible still
        // hides the pop-up on time.
        isInFront = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The toolbar keeps its own EventBus registration, which must be released here along with
        // this activity's.
        binding.toolbarSOCORegular.unregisterEventBus()
        EventBus.getDefault().unregister(this)
        // Dismissed so the dialog does not outlive the activity's window.
        progressDialog?.dismiss()
    }
}
