/*
 * Searches the user's orders as they type and shows two result sets. Pick-up orders appear in a
 * swipeable pager with an indicator, and regular orders appear in a list loaded ten at a time. A
 * search cancels pending HTTP calls, clears both lists, requests the match count and the pick-up
 * orders, and only after the pick-up reply fetches the first order page. Each search reply is
 * dropped if the box has been cleared meanwhile. showLayoutBased switches between the initial,
 * result and empty views, and EventBus events open a product quick view or copy an id.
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
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivitySearchMyorderBinding
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.soco.event.PreviewProductEvent
import com.belvarel.soco.soco.event.StoreIdCopiedEvent
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ShowInitialView = "show_initial_view"

private const val ShowListView = "show_list_view"

private const val ShowErrorView = "show_error_view"

class SearchMyOrderActivity() : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivitySearchMyorderBinding
    /**
     * Debounce job for typed text; every text change cancels the previous job before launching a
     * new one.
     */
    private var searchingJob: Job? = null
    private lateinit var viewModel: MyShoppingViewModel
    /**
     * True between onResume and onStop; the notice bar's delayed auto-hide only acts while this is
     * set.
     */
    private var isInFront = false
    /**
     * Zero-based page of regular orders. It is reset to 0 by a new search and set by onLoadMore
     * for the next page.
     */
    private var page = 0
    /**
     * The last keyword seen by the debounce. It is compared trimmed to avoid repeating a search,
     * and it is escaped into every filter.
     */
    internal var searchKeywordName = ""

    private var progressDialog: Dialog? = null
    /**
     * Pick-up results of the current search. Its emptiness decides whether the empty view may hide
     * the results.
     */
    private val pickUpOrderList: ArrayList<BankTransferResponse> = ArrayList()
    /**
     * Backing list handed to MyOrderAdapter; this class clears it but never adds to it directly.
     */
    private val orderList: ArrayList<BankTransferResponse> = ArrayList()
    private lateinit var adapter: MyOrderAdapter
    private lateinit var pickUpStoreAdapter : MyOrderPickUpStoreAdapter

    companion object {

        const val COMING_FROM = "comingFrom"
        fun start(ctx: Context, comingFrom: String) {
            val intent = Intent(ctx, SearchMyOrderActivity::class.java)
            intent.putExtra(COMING_FROM, comingFrom)
            ctx.startActivity(intent)
        }
    }

    private var comingFrom: String = ""

    /**
     * Uses the same key as COMING_FROM; a missing or null extra leaves an empty string.
     */
    private fun getIntentData() {
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent.getStringExtra("comingFrom") ?: ""
        }
    }

    /**
     * One JSON filter that ORs five case-insensitive $regex matches on the product, brand, extra
     * bag rule and free product names and on the reference code, all using the escaped keyword.
     */
    private fun getFilterString(): StringBuilder {
        val keyword = escapeSearchKeyword(searchKeywordName)
        return StringBuilder("{\"\$or\":[{\"products.name\": {\"\$regex\":\"" + keyword + "\" , \"\$options\":\"i\"}},{\"products.brand.name\": {\"\$regex\":\"" + keyword + "\" , \"\$options\":\"i\"}},{\"extra_bag_rules.name\": {\"\$regex\":\"" + keyword + "\" , \"\$options\":\"i\"}},{\"free_products.name\": {\"\$regex\":\"" + keyword + "\" , \"\$options\":\"i\"}},{\"reference_code\": {\"\$regex\":\"" + keyword + "\" , \"\$options\":\"i\"}}]}")
    }

    // Keeps the keyword a literal inside the regex and inside the JSON string of the filter
    private fun escapeSearchKeyword(keyword: String): String {
        // Each regex special character first gets a backslash; then every backslash is doubled and
        // each quote escaped for JSON. Example: a.b becomes a\.b for the regex and a\\.b in the
        // JSON text, which the server decodes back to a\.b.
        return Regex("[\\\\^\$.|?*+()\\[\\]{}]").replace(keyword) { "\\" + it.value }
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
    }

    /**
     * Sent as table_sort: newest created_at first, the same order as the separate sort=-created_at
     * parameter.
     */
    private fun getTableSortString(): StringBuilder {
        return StringBuilder(
            "{\"sort\" : \"desc\",\"field\" : \"created_at\"}"
        )
    }

    /**
     * Hides the count first, so an old number never shows while the request runs. A count of 0
     * keeps it hidden, 1 uses the singular string and anything above 1 the plural one; for
     * example, 7 gives the plural text formatted with 7.
     */
    private fun getOrderCount() {
        binding.tvOrder.visibility = View.GONE
        val filter = getFilterString()
        val params = HashMap<String, String>()
        params["filter"] = filter.toString()
        viewModel.getOrderCount(params)
            .observe(this) {
                if (binding.searchText.text.isNullOrBlank()) return@observe
                if (it?.status == ResponseStatus.SUCCESS) {
                    it.data?.let { data ->
                        binding.tvOrder.visibility = View.VISIBLE
                        if (data == 0) {
                            binding.tvOrder.visibility = View.GONE
                        } else if (data > 1) {
                            binding.tvOrder.text = getString(R.string.orders_found, data)
                        } else {
                            binding.tvOrder.text = getString(R.string.order_found, data)
                        }
                    }
                }
            }
    }

    /**
     * Fetches all pick-up matches with no paging. Whatever the outcome, it then calls
     * getOrders(false). Regular orders therefore always load after pick-ups, and the empty-view
     * decision sees whether any pick-ups were found.
     */
    private fun getInStorePickupOrders() {
        val filter = getFilterString()
        val sort = getTableSortString()
        val params = HashMap<String, String>()
        params.put("filter", filter.toString())
        params.put("sort", "-created_at")
        params.put("table_sort", sort.toString())
        viewModel.getPickUpStoreDataFilter(params).observe(this) {
            if (binding.searchText.text.isNullOrBlank()) return@observe
            if (it?.status == ResponseStatus.SUCCESS) {
                val list = it.data
                if (list != null && list.isNotEmpty()) {
                    pickUpOrderList.addAll(list)
                    binding.pickUpStoreConstraintLayout.visibility = View.VISIBLE
                    setOmnichannelData()
                    showLayoutBased("show_list_view")
                } else {
                    binding.pickUpStoreConstraintLayout.visibility = View.GONE
                }
                getOrders(false)
            } else {
                //not 200
                binding.pickUpStoreConstraintLayout.visibility = View.GONE
                getOrders(false)
            }
        }
    }

    /**
     * Requests ten orders per page, with skip equal to page times ten; page 2 asks for orders 21
     * to 30. A new search resets the page and replaces the adapter list, while load-more appends
     * to it. An empty or failed load-more with earlier results stops paging. Otherwise the empty
     * view is requested, which showLayoutBased ignores when pick-ups exist.
     */
    private fun getOrders(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }
        val filter = getFilterString()
        val sort = getTableSortString()
        val params = HashMap<String, String>()
        params["filter"] = filter.toString()
        params["skip"] = "" + page * 10
        params["limit"] = "" + 10
        params["sort"] = "-created_at"
        params["table_sort"] = sort.toString()
        viewModel.getAllOrder(params).observe(this) {
            if (binding.searchText.text.isNullOrBlank()) return@observe
            if (it?.status == ResponseStatus.SUCCESS) {
                val list = it.data
                if (list != null && list.isNotEmpty()) {
                    showLayoutBased("show_list_view")
                    if (isLoadMore) {
                        adapter.addMore(list)
                    } else {
                        adapter.addNewList(list)
                    }
                } else {
                    if (orderList.isNotEmpty() && isLoadMore) {
                        adapter.isLoadMoreEnabled(false)
                    } else {
                        showLayoutBased("show_error_view")
                    }
                }
            } else {
                if (orderList.isNotEmpty() && isLoadMore) {
                    adapter.isLoadMoreEnabled(false)
                } else {
                    showLayoutBased("show_error_view")
                }
            }
        }
    }

    /**
     * Clearing returns to the initial view at once, without waiting for the debounced watcher.
     */
    private fun setUpToolbar() {
        binding.searchClear.setOnClickListener {
            binding.searchText.setText("")
            showLayoutBased("show_initial_view")
        }
        binding.backImage.setOnClickListener {
            finish()
        }
        setSubscribers()
    }

    /**
     * The progress dialog is built once and cannot be cancelled by the user. It is shown only
     * while a beauty exchange product loads.
     */
    private fun initView() {
        showLayoutBased("show_initial_view")
        adapter = MyOrderAdapter(this, binding.orderRecyclerView, orderList, this)
        binding.orderRecyclerView.adapter = adapter
        setPickUpAdapter()
        binding.searchText.requestFocus()
        //setting up full screen progress dialog
        progressDialog = Dialog(this)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        val progressBar = progressDialog?.findViewById<ProgressBar>(R.id.pb_loading_circle)
        progressBar?.visibility = View.VISIBLE
        progressDialog?.setCancelable(false)
    }

    private fun setSubscribers() {

        binding.searchText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the clear icon while there is text and returns to the initial view when the
            // text empties. It then restarts a 500 ms debounce. Only a trimmed keyword longer than
            // two characters that differs from the last one starts a search, and the keyword is
            // stored either way. Example: typing lip and pausing searches once; adding a trailing
            // space does not search again.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    if (binding.searchClear.visibility != View.VISIBLE) {
                        binding.searchClear.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.searchClear.visibility != View.GONE) {
                        binding.searchClear.visibility = View.GONE
                        //hiding suggestion list view
                        showLayoutBased("show_initial_view")
                    }
                }
                //Launch a new coroutine job
                searchingJob?.cancel()
                searchingJob = lifecycleScope.launch {

                    delay(500L)
                    if (s.toString()
                            .trim().length > 2 && s.toString()
                            .trim() != searchKeywordName.trim()
                    ) {
                        searchKeywordName = s.toString()
                        handleEditTextListener()
                    } else {
                        searchKeywordName = s.toString()
                    }

                }
            }
        })

        binding.searchText.setOnTouchListener { _, _ ->
            binding.searchText.isCursorVisible = true
            binding.layoutSearch.isSelected = true
            binding.searchText.hint = resources.getString(R.string.search_orders)
            return@setOnTouchListener false
        }
        binding.searchText.setOnEditorActionListener setOnEditorActionListener@{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchText.text.toString().trim().isNotEmpty() && binding.searchText.text.toString()
                        .trim().length >= 1 &&
                    binding.searchText.text.toString().trim().length < 3
                ) {
                    searchKeywordName = binding.searchText.text.toString().trim()
                    KeyboardUtils.hideSoftInput(this)
                    handleEditTextListener()
                }
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Starts a fresh search for searchKeywordName. It asks the shared client's dispatcher to
     * cancel all calls so older replies stop, ignoring any error there, shows loading and clears
     * both lists. It then requests the count and the pick-ups, and the regular orders follow from
     * the pick-up reply.
     */
    internal fun handleEditTextListener() {
        try {
            RestClient.client?.dispatcher?.cancelAll()
        } catch (e: Exception) {
        }
        binding.errorView.showLoading()
        binding.searchText.isCursorVisible = false
        val view = currentFocus
        if (view != null) {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        orderList.clear()
        adapter.notifyDataSetChanged()
        pickUpOrderList.clear()
        getOrderCount()
        getInStorePickupOrders()
    }

    /**
     * The initial key also clears both lists and the count text. The error key shows the empty
     * view only when no pick-ups were found, so pick-up results stay visible when regular orders
     * are empty or fail. Unknown keys do nothing.
     */
    private fun showLayoutBased(view: String) {
        when (view) {
            "show_initial_view" -> {
                binding.errorView.hideLoading()
                binding.idInitialView.visibility = View.VISIBLE
                binding.myOrderSearchEmptyView.root.visibility = View.GONE
                binding.layoutOrders.visibility = View.GONE
                orderList.clear()
                pickUpOrderList.clear()
                binding.tvOrder.visibility = View.GONE
                binding.tvOrder.text = ""
            }
            "show_list_view" -> {
                binding.errorView.hideLoading()
                binding.layoutOrders.visibility = View.VISIBLE
                binding.myOrderSearchEmptyView.root.visibility = View.GONE
                binding.idInitialView.visibility = View.GONE
            }
            "show_error_view" -> {
                binding.errorView.hideLoading()
                if (pickUpOrderList.isEmpty()) {
                    binding.myOrderSearchEmptyView.root.visibility = View.VISIBLE
                    binding.layoutOrders.visibility = View.GONE
                    binding.idInitialView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMyorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        // Registered here and unregistered in onDestroy, so events arrive even while the screen is
        // stopped.
        EventBus.getDefault().register(this)
        getIntentData()
        setUpToolbar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the blocking dialog and hides it when the view model emits. If the product's rule has
     * not expired, it opens the quick view with the stored points, defaulting to 0. An expired
     * rule shows the error notice with no close button, and a null product only hides the dialog.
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
                    ).show(supportFragmentManager, "OrderDetailActivity")
                } else {
                    showPopUpMessage(resources.getString(R.string.bx_product_not_available), false, false)
                }
            }
        }
    }

    /**
     * Attaches the pick-up pager adapter once; later searches feed it through pickupStoreViewData.
     */
    private fun setPickUpAdapter() {
        pickUpStoreAdapter = MyOrderPickUpStoreAdapter(this)
        if (binding.bannerViewPager != null) binding.bannerViewPager.adapter = pickUpStoreAdapter
        binding.bannerViewPager.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Called by the adapter with the next page index. With fewer than ten items loaded, paging is
     * switched off instead of requesting more; with ten or more, the next page is fetched.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getOrders(true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOmnichannelData() {
        if (pickUpOrderList.size > 0) {
            binding.pickUpStoreConstraintLayout.visibility = View.VISIBLE
            binding.inStorePickupCount.text = resources.getString(R.string.In_Store_pick_text) + " (" + "${pickUpOrderList.size}" + ") "
            pickupStoreViewData(pickUpOrderList)
        } else {
            binding.pickUpStoreConstraintLayout.visibility = View.GONE
        }

    }

    /**
     * The indicator is bound to the pager whenever data is added. It stays INVISIBLE, keeping its
     * space, unless there are at least two items to swipe between.
     */
    private fun pickupStoreViewData(pickUpOrderList: ArrayList<BankTransferResponse>) {
        if (pickUpOrderList.size > 0) {
            pickUpStoreAdapter.addData(pickUpOrderList)
            binding.indicator?.setViewPager(binding.bannerViewPager)
        }
        //circular indicator settings
        binding.indicator.visibility = if (pickUpOrderList.size > 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the isBeautyXchange tag is handled; a missing redcarpet id or product id is sent as an
     * empty string or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: PreviewProductEvent) {
        when (event.tag) {
            "isBeautyXchange" -> {
                //call redcarpet api
                redCarpetProductApi(
                    event.product.redcarpet_id ?: "",
                    event.product.id ?: 0
                )
            }
        }
    }

    /**
     * Shows the shared notice bar with a success or error icon and an optional close icon. The bar
     * hides itself after 2000 ms unless the screen has been stopped by then, in which case it
     * stays until closed.
     */
    private fun showPopUpMessage(msg: String?, icChecked: Boolean, actionClose: Boolean = true) {
        val image = if (icChecked) R.drawable.ic_delete_account_success else R.drawable.ic_login_error
        binding.includeNotifyView.root?.visibility = View.VISIBLE
        binding.includeNotifyView.ivClose.visibility = if (actionClose) View.VISIBLE else View.GONE
        binding.includeNotifyView.ivClose.setOnClickListener {
            binding.includeNotifyView.root?.visibility = View.GONE
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInFront)
                binding.includeNotifyView.root?.visibility = View.GONE
        }, 2000)
        binding.includeNotifyView.errorImage.setImageResource(image)
        binding.includeNotifyView.errorTextMessage?.apply {
            setLineSpacing(0.0f, 1.0f)
            typeface = Utils.getFont(this@SearchMyOrderActivity, R.font.lato_regular_xml)
            text = msg
        }
    }

    override fun onResume() {
        super.onResume()
        isInFront = true
    }

    override fun onStop() {
        super.onStop()
        isInFront = false
    }

    /**
     * Ignores copies flagged for MyOrderNewActivity. A non-empty code goes to the clipboard as
     * plain text, followed by the success notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeLocationEvent(storeIdCopiedEvent: StoreIdCopiedEvent) {
        if (!storeIdCopiedEvent.isMyOrderNewActivity) {
            if (!storeIdCopiedEvent.code.isNullOrEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", storeIdCopiedEvent.code.toString())
                clipboard.setPrimaryClip(clip)
                showPopUpMessage(resources?.getString(R.string.orders_id_copied), true)
            }
        }
    }

}
