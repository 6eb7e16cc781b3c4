/*
 * Shows a two-column grid of exclusive products for one carpet ID and pages through them ten at a
 * time. onCreate gets the view model, registers for EventBus events and calls initView, which
 * reads the intent extras, asks for the product count and the first page, and wires up the grid,
 * bag button, sort sheet and close button. getProductsList either replaces the list (fresh load)
 * or appends to it (load-more), and onLoadMore drives the appending by updating page first.
 * EventBus events update the cart badge or briefly show an error card.
 */
package com.belvarel.soco.ui.beautyexchange.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.beautyexchange.view.BottomSheetSortBy
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExclusiveProductsActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * Read from the "carpetId" intent extra; every product query uses it, with null passed on as
     * an empty ID.
     */
    private var carpetId: String? = null
    /**
     * Defaults to 0 when the intent has no "totalSocoPoints" extra; it is only handed to the
     * adapter.
     */
    private var totalSocoPoints: Int = 0
    private var viewModel: BeautyExchangeViewModel? = null
    private lateinit var productAdapter: ProductGenericAdapter
    /**
     * Starts empty; the adapter's addNewList and addMore calls fill it.
     */
    private val productList = arrayListOf<Product>()
    /**
     * Current sort key; the sort sheet overwrites it so later load-more calls keep the chosen
     * order.
     */
    private var sortBy: String = "value_point"
    /**
     * Zero-based page index set by onLoadMore and reset to 0 on every fresh load; multiplied by 10
     * to get the query offset.
     */
    private var page: Int = 0

    /**
     * Only updates the label when data is non-null, so a failed count leaves the previous text.
     */
    private fun getProductsCount(carpetId: String) {
        viewModel?.getProductsCount(carpetId)?.observe(this) {
            if (it.data!=null){
                findViewById<TextView>(R.id.text_products_count).text = "${it.data.toString()} products"
            }
        }
    }

    /**
     * A fresh load (isLoadingMore false) shows the loading view and restarts at page 0; a
     * load-more keeps the page that onLoadMore set.
     */
    internal fun getProductsList(carpetId: String, sortBy: String, isLoadingMore: Boolean) {
        if (!isLoadingMore){
            findViewById<ErrorView>(R.id.error_view).showLoading()
            page = 0
        }
        // offset of the requested page, 10 products per page
        val limit = page * 10
        viewModel?.getSortedProducts(carpetId, sortBy, limit.toString())?.observe(this) {
            // Non-empty results replace the grid on a fresh load or are appended when loading
            // more.
            if (!it.data.isNullOrEmpty()){
                if (isLoadingMore){
                    productAdapter.addMore(it.data)
                }else{
                    productAdapter.addNewList(it.data)
                }
                findViewById<ErrorView>(R.id.error_view).hideLoading()
            }else{
                // An empty fresh load clears the grid. Either way, an empty result turns off
                // further load-more requests.
                if (!isLoadingMore){
                    productAdapter.addNewList(arrayListOf())
                    findViewById<ErrorView>(R.id.error_view).hideLoading()
                }
                productAdapter.isLoadMoreEnabled(false)
            }
        }
    }

    // Maps the short sort label shown on screen to the full option text of the bottom sheet
    private fun getSelectedText(textView: TextView): String {
        val selectedText = textView.text
        return when {
            selectedText == resources.getString(R.string.point_terendah_only) -> {
                resources.getString(R.string.point_terendah_tertinggi)
            }
            selectedText == resources.getString(R.string.point_tertinggi_onnly) -> {
                resources.getString(R.string.point_tertinggi_terendah)
            }
            selectedText == resources.getString(R.string.harga_terendah_only) -> {
                resources.getString(R.string.harga_terendah_tertinggi)
            }
            selectedText == resources.getString(R.string.harga_tertinggi_only) -> {
                resources.getString(R.string.harga_tertinggi_terendah)
            }
            else -> {
                ""
            }
        }
    }

    private fun initView() {
        AddToBagUtil(this).getCartCount()
        carpetId = intent.getStringExtra("carpetId")
        totalSocoPoints = intent.getIntExtra("totalSocoPoints", 0)
        // The fresh load starts with the default "value_point" sort.
        getProductsCount(carpetId ?: "")
        getProductsList(carpetId ?: "", sortBy, false)
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler_exclusive).layoutManager = layoutManager
        // productList is shared with the adapter, which renders this same list.
        productAdapter = ProductGenericAdapter(787, findViewById(R.id.recycler_exclusive), productList, this)
        productAdapter.setTotalSocoPoints(totalSocoPoints)
        findViewById<RecyclerView>(R.id.recycler_exclusive).adapter = productAdapter
        // Item animations are turned off, so replacing or appending items does not animate.
        findViewById<RecyclerView>(R.id.recycler_exclusive).itemAnimator = null
        findViewById<RecyclerView>(R.id.recycler_exclusive).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        findViewById<RelativeLayout>(R.id.relative_bag).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn()) {
                val intent = Intent(this, MyBagActivity::class.java)
                startActivity(intent)
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this, "my_bag")
            }
        }
        findViewById<LinearLayout>(R.id.linear_bottomsheet_sort).setOnClickListener {
            val text = findViewById<TextView>(R.id.text_sortBy)
            // The label is expanded to the full option text so the sheet can show which option is
            // active.
            val textSelected = getSelectedText(text)
            BottomSheetSortBy.show(this, textSelected).setListener(object : BottomSheetSortBy.ClickListener {
                override fun onClickSort(selectedSort: String, sortBy: String) {
                    // Only the text before the first "-" is kept as the on-screen label; for
                    // example "A - B" becomes "A".
                    val result = selectedSort.split("-")
                    if (result.isNotEmpty()){
                        findViewById<TextView>(R.id.text_sortBy).text = result[0].trim()
                    }
                    // Stored before reloading so the next onLoadMore uses the new order.
                    this@ExclusiveProductsActivity.sortBy = sortBy
                    // A sort change always starts a fresh load from offset 0.
                    getProductsList(carpetId ?: "", sortBy, false)
                }
            })
        }
        findViewById<AppCompatImageView>(R.id.img_close_bar).setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exclusive_products)
        viewModel = ViewModelProvider(this).get(BeautyExchangeViewModel::class.java)
        // Paired with unregister in onDestroy so the bus stops calling into a destroyed activity.
        EventBus.getDefault().register(this)
        initView()
        BaseApplication.screenTracker("SocoXchangeExclusiveBeautyProduct")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The listener's page becomes the offset source; for example page 2 gives offset 20 in
     * getProductsList.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        // With fewer than 10 items, the first page was already short, so there is nothing more to
        // fetch and load-more is turned off.
        if (totalItemsCount >= 10){
            getProductsList(carpetId ?: "", sortBy, true)
        }else{
            productAdapter.isLoadMoreEnabled(false)
        }
    }

    /**
     * Called on the main thread, which allows direct view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "key_total_cart_items_count") {
            findViewById<TextViewBrandon>(R.id.txt_cart_soco).text = event.counter.toString()
            val counter = event.counter
            // The badge is hidden when the counter is null or zero and shown for any positive
            // count.
            findViewById<TextViewBrandon>(R.id.txt_cart_soco).visibility =
                if (counter != null && counter > 0) View.VISIBLE else View.GONE
        } else if (event.tag == "KEY_ERROR_FRESH_ACCOUNT") {
            findViewById<TextView>(R.id.text_error_info)?.text = resources.getString(R.string.error_msg_signup_fresh)
            findViewById<CardView>(R.id.card_error_msg)?.visibility = View.VISIBLE
            // The error card is hidden again 2000 ms after it appears; the safe calls skip the
            // update if the view is missing.
            val handler = Handler(Looper.getMainLooper())
            val postDelayedRunnable = Runnable { findViewById<CardView>(R.id.card_error_msg)?.visibility = View.GONE }
            handler.postDelayed(postDelayedRunnable, 2000L)
        }
    }
}
