/*
 * Shows one flash sale: a banner, a row of sale times, a countdown and a paged product list.
 * onCreate reads a sale id from the intent. Without one, getHomeFlashSale fetches featured sales
 * and picks the first live one before getData loads its products ten at a time from
 * FlashSaleViewModel. Each observed response selects the matching sale, sets the status text,
 * restarts the CountDownTimer toward the sale's start or end, and passes products to
 * FlashSaleAdapter. Swipe refresh, paging, retry and EventBus events all call getData again;
 * EventBus is registered in onCreate and unregistered in onDestroy, where the timer is also
 * cancelled.
 */
package com.belvarel.soco.ui.shop.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.adapter.SalaListTimeAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.FlashSaleAdapter
import com.belvarel.soco.ui.shop.viewmodel.FlashSaleViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own refresh and load-more listener, so a pull gesture calls onRefresh and list
 * paging calls onLoadMore.
 */
class FlashSaleActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreAdapter.LoadMoreAdapterListener {
    /**
     * Set in initViews; getData's observer calls it, so initViews has to run before any product
     * response arrives, as onCreate arranges.
     */
    lateinit var adapter: FlashSaleAdapter
    /**
     * Holds at most one live timer: counterStart cancels the previous one before a new one is
     * assigned, and onDestroy cancels the last.
     */
    private var countDown: CountDownTimer? = null
    /**
     * Zero-based page of the product query; getData turns it into skip = page * 10, so page 3 asks
     * for items 30 to 39.
     */
    private var page = 0
    private lateinit var viewModel: FlashSaleViewModel
    /**
     * Handed to FlashSaleAdapter in initViews; getData and checkForError check whether it is empty
     * to tell a first load from a later page, and onProductEvents searches it for wishlist rows.
     */
    internal var productList = ArrayList<FlashSaleProduct>()
    /**
     * Index, in the latest response, of the sale whose products are shown; -1 until one is found.
     * getData does not reset it, so its bounds and null checks also cover an index kept from an
     * earlier response.
     */
    internal var activeSaleIndex: Int = -1
    /**
     * Id of the selected sale, sent as product_price_rule. It comes from the intent, from the
     * first live featured sale or from a FlashSaleEvent.
     */
    internal var flashId = ""

    /**
     * Returns false only for an ERROR status; any other status, null included, counts as success.
     * On error with nothing listed, the full error view replaces the screen. With products already
     * shown, a toast is used so the list stays visible, and the refresh spinner is stopped.
     */
    internal fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        return if (status == ResponseStatus.ERROR) {
            if (productList.isEmpty()) {
                showError(message)
            } else {
                Utils.showToast(this, message)
                if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                        false
            }
            false
        } else
            true
    }

    /**
     * Counts down to the end once the sale has started, and to the start otherwise; a start 30
     * minutes from now gives 1,800,000 ms. Cancelling first keeps two timers from writing the same
     * views.
     */
    private fun counterStart(start: Date, end: Date, hasStarted: Boolean) {
        if (countDown != null) {
            countDown!!.cancel()
        }
        if (hasStarted) {
            val endTime = System.currentTimeMillis()
            startCountDownOfTimer(end.time - endTime, hasStarted)
        } else {
            val startTime = System.currentTimeMillis()
            startCountDownOfTimer(start.time - startTime, hasStarted)
        }
    }

    /**
     * Hides the banner when the response has no items or the first item has no images.
     */
    private fun getBanner() {
        val parameters = HashMap<String, String>()
        parameters["filter"] = """{"location":"see_more_flash_sale_banner"}"""
        parameters["fields"] = "images"
        val response = viewModel.getBanner(parameters)
        response.observe(this){
            if (it?.data.isNullOrEmpty()) {
                findViewById<AppCompatImageView>(R.id.banner).visibility = View.GONE
            } else {
                if (!it.data?.get(0)?.images.isNullOrEmpty()) {
                    // The loop does not break, so when several images match, the last matching one
                    // is the image loaded.
                    for (data in it.data?.get(0)?.images!!) {
                        if (data.type == "mobile_web" || data.type == "image_400") {
                            ImageUtils.setImageByUrl(
                                this,
                                findViewById<AppCompatImageView>(R.id.banner),
                                data.url
                            )
                            findViewById<AppCompatImageView>(R.id.banner).visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.banner).visibility = View.GONE
                }
            }
        }
    }

    /**
     * A fresh load resets page to 0, and only onLoadMore passes isLoadMore. The sale id comes from
     * the event when one is given, otherwise from flashId.
     */
    private fun getData(flashSaleEvent: FlashSaleEvent? = null, isLoadMore: Boolean = false) {
        if (!isLoadMore)
            page = 0
        val parameters = HashMap<String, String>()
        parameters["limit"] = "10"
        parameters["skip"] = (page * 10).toString()
        if (flashSaleEvent == null) {
            parameters["filter"] =
                """{"is_flashsale":true,"get_product_detail":true,"product_price_rule":"$flashId"}"""
        } else {
            parameters["filter"] =
                """{"is_flashsale":true,"get_product_detail":true,"product_price_rule":"${flashSaleEvent._id}"}"""
        }

        val response = viewModel.getProductByCategory(parameters)
        response.observe(this) {
            // Runs on the main dispatcher because everything below touches views and the adapter.
            GlobalScope.launch(Dispatchers.Main) {
                // Only the selected sale keeps its products in the time list
                val saleTimeList = arrayListOf<FlashSalePojo>()
                // The same objects stay in it.data, so nulling products here also removes those
                // sales from the search below. That search therefore lands on the first sale
                // matching the event id or flashId that still has products.
                it?.data?.map { timeInfo ->
                    if (timeInfo._id == flashSaleEvent?._id || timeInfo._id == flashId) {
                        saleTimeList.add(timeInfo)
                    } else {
                        timeInfo.products = null
                        saleTimeList.add(timeInfo)
                    }
                }
                // On an ERROR status nothing below runs; checkForError has already shown the error
                // or toast.
                if (it != null && checkForError(it.status, it.message)) {
                    if (!it.data.isNullOrEmpty()) {
                        val size = it.data.size - 1
                        var hasStarted = false
                        // Stops at the first sale with products. is_live counts toward the end;
                        // is_ended shows the ended text; anything else is marked coming soon and
                        // counts toward the start.
                        for (i in 0..size) {
                            if (!it.data[i].products.isNullOrEmpty()) {
                                if (it.data[i].is_live) {
                                    hasStarted = true
                                    findViewById<TextView>(R.id.saleStatus).text =
                                        getString(R.string.now_live)
                                    it.data[i].is_coming_soon = false
                                } else if (it.data[i].is_ended) {
                                    hasStarted = false
                                    findViewById<TextView>(R.id.saleStatus).text =
                                        getString(R.string.flash_sale_ended)
                                    it.data[i].is_coming_soon = false
                                } else {
                                    hasStarted = false
                                    findViewById<TextView>(R.id.saleStatus).text =
                                        getString(R.string.next_flash_sale)
                                    it.data[i].is_coming_soon = true
                                }
                                activeSaleIndex = i
                                break
                            }
                        }
                        // The time row is rebuilt only on a fresh load without an event, so
                        // event-driven loads and later pages keep the existing row.
                        if (flashSaleEvent == null && !isLoadMore) {
                            findViewById<RecyclerView>(R.id.saleTimeRecyclerView).adapter =
                                SalaListTimeAdapter(saleTimeList, true)
                        }

                        // Nothing to show when no sale matched, the index is past this response's
                        // end, or its products are null. On a later page with items already
                        // listed, the list is left as it is.
                        if (activeSaleIndex == -1 || it.data.size <= activeSaleIndex || it.data[activeSaleIndex].products == null) {
                            if (productList.isEmpty() || !isLoadMore)
                                showEmptyView()
                        } else {
                            // The sale's state is copied onto each product so the adapter can read
                            // it per item.
                            it.data[activeSaleIndex].hasStarted = hasStarted
                            for (product in it.data[activeSaleIndex].products!!) {
                                product.hasStarted = hasStarted
                                product.is_ended = it.data[activeSaleIndex].is_ended
                                product.is_live = it.data[activeSaleIndex].is_live
                                product.is_coming_soon = it.data[activeSaleIndex].is_coming_soon
                            }
                            if (!it.data[activeSaleIndex].products.isNullOrEmpty()) {
                                // An ended sale hides the timer row. Otherwise the row is shown
                                // and the countdown restarts from the sale dates on every
                                // response, later pages included.
                                if (!it.data[activeSaleIndex].is_ended) {
                                    findViewById<LinearLayout>(R.id.time_Lay).visibility =
                                        View.VISIBLE
                                    setCountDownTimer(
                                        it.data[activeSaleIndex].start_date,
                                        it.data[activeSaleIndex].end_date,
                                        hasStarted
                                    )
                                } else {
                                    findViewById<LinearLayout>(R.id.time_Lay).visibility =
                                        View.GONE
                                }
                                // Appended pages keep only products whose is_active_in_sociolla is
                                // true, while a fresh load passes the full list unfiltered.
                                if (isLoadMore) {
                                    val list = ArrayList<FlashSaleProduct>()
                                    it.data[activeSaleIndex].products?.map { result ->
                                        if (result.is_active_in_sociolla == true) {
                                            list.add(result)
                                        }
                                    }
                                    adapter.addMore(list)
                                } else {
                                    adapter.addNewList(it.data[activeSaleIndex].products!!)
                                }
                                hideLoading()
                            } else {
                                // An empty later page turns paging off instead of replacing the
                                // list with the empty view.
                                if (!productList.isEmpty() && isLoadMore) {
                                    adapter.isLoadMoreEnabled(false)
                                } else {
                                    showEmptyView()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when the intent carried no sale id: fetches up to five featured flash sales and passes
     * a non-empty result on. An empty result loads nothing further.
     */
    private fun getHomeFlashSale() {
        val parameters = HashMap<String, String>()
        parameters["skip"] = "0"
        parameters["limit"] = "5"
        parameters["filter"] =
            """{"is_flashsale":true,"get_product_detail":true, "is_featured":true}"""

        val response = viewModel.getFlashSaleList(parameters)
        response.observe(this){
            if (!it?.data.isNullOrEmpty()) {
                handleFlashSaleResponse(it?.data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleFlashSaleResponse(data: ArrayList<FlashSalePojo>?) {
        if (data.isNullOrEmpty()) return

        val size = data.size - 1
        for (i in 0..size) {
            if (!data[i].products.isNullOrEmpty() && data[i].is_live) {
                flashId = data[i]._id!!
                break
            }
        }

        getData()
    }

    /**
     * Clears both loading indicators, the error view's loading state and the swipe spinner.
     */
    internal fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false
    }

    /**
     * Retrying from the error view shows loading, then reloads the banner and the first product
     * page.
     */
    private fun initViews() {
        adapter = FlashSaleAdapter(
            findViewById(R.id.flashSaleRecycler), productList, this
        )
        findViewById<RecyclerView>(R.id.flashSaleRecycler).adapter = adapter
        findViewById<RecyclerView>(R.id.flashSaleRecycler).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(
            this
        )

        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getBanner()
                getData()
            }
        })
    }

    /**
     * A missing date or text not matching the pattern starts no timer; a ParseException is caught
     * and printed.
     */
    internal fun setCountDownTimer(
        startSaleTime: String?, endSaleTime: String?, hasStarted: Boolean
    ) {
        val p: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        // The Z in the pattern is a quoted literal, not an offset, so the text is read in whatever
        // zone is set here; setting UTC makes the trailing Z hold.
        p.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val d1: Date? = startSaleTime?.let { it1 -> p.parse(it1) }
            val d2: Date? = endSaleTime?.let { it1 -> p.parse(it1) }
            if (d1 != null && d2 != null) {
                // Re-read both dates in the device time zone
                p.timeZone = TimeZone.getDefault()
                val time1 = p.format(d1)
                val time2 = p.format(d2)
                val startDate = p.parse(time1)
                val endDate = p.parse(time2)
                if (startDate != null && endDate != null) {
                    counterStart(startDate, endDate, hasStarted)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the screen for one sale; onCreate reads the id back under FLASH_ID.
     */
    companion object {
        const val FLASH_ID = "flashId"
        fun start(ctx: Context, flashId: String) {
            val intent = Intent(ctx, FlashSaleActivity::class.java)
            intent.putExtra(FLASH_ID, flashId)
            ctx.startActivity(intent)
        }
    }

    /**
     * Splits the remaining time into whole hours, minutes left after the hours, and seconds left
     * after the minutes. For 3,725,000 ms: minutes 62, hour 1, remMinute 2, second 3,725 - 3,720 =
     * 5, shown as 01 02 05. Hours are not capped, so 125 hours gives "125".
     */
    internal fun setTimerText(millisUntilFinished: Long, hasStarted: Boolean) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val remMinute = minutes - TimeUnit.HOURS.toMinutes(hour)
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)

        val hourString = String.format("%02d", hour)
        val remMinuteString = String.format("%02d", remMinute)
        val secondBottom = String.format("%02d", second)
        val timeTitle: String
        if (hasStarted) {
            timeTitle = getString(R.string.ends_in)
        } else {
            timeTitle = getString(R.string.starting_in)

        }
        findViewById<TextViewBrandon>(R.id.tvSaleTimers).text = timeTitle
        // Each field is padded to at least two characters. For hours, the last digit goes in the
        // second view and all earlier digits in the first.
        findViewById<TextViewBrandon>(R.id.timeinHour).text = hourString.substring(0, hourString.length - 1)
        findViewById<TextViewBrandon>(R.id.timeinHour2).text = hourString.last().toString()
        // Minutes and seconds stay below 60, so each padded string has exactly two characters, one
        // per view.
        findViewById<TextViewBrandon>(R.id.timeinMin).text =
            remMinuteString.toCharArray()[0].toString()
        findViewById<TextViewBrandon>(R.id.timeinMin2).text =
            remMinuteString.toCharArray()[1].toString()
        findViewById<TextViewBrandon>(R.id.timeinSecond).text =
            secondBottom.toCharArray()[0].toString()
        findViewById<TextViewBrandon>(R.id.timeinSecond2).text =
            secondBottom.toCharArray()[1].toString()
    }

    /**
     * The back arrow goes through onBackPressed, so the Back extra handling applies there too; the
     * bag icon opens MyBagActivity.
     */
    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.flash_sale))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.frameMyBag.setVisibility(
            View.VISIBLE
        )
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.frameMyBag.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MyBagActivity::class.java
                )
            )
        }
    }

    /**
     * Switches to the error view's empty state and stops the refresh spinner.
     */
    internal fun showEmptyView() {
        findViewById<ErrorView>(R.id.errorView).showEmptyView()
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false
    }

    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false
    }

    /**
     * Skips the full-screen loading view while the swipe spinner is showing, so a pull-to-refresh
     * shows a single indicator.
     */
    private fun showLoading() {
        if (!findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            findViewById<ErrorView>(R.id.errorView).showLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        val closeImage =
            findViewById<View>(R.id.include_error_display)
                .findViewById<AppCompatImageView>(R.id.error_image)
        closeImage.setImageResource(R.drawable.ic_toast_icon)
        val errorText = findViewById<View>(R.id.include_error_display)
            .findViewById<TextViewBrandon>(R.id.error_text_message)
        errorText.text = HtmlCompat.fromHtml(
            message + " " + "<b>“" + Utils.getFirstCharacterInCap(title) + "”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Handler(Looper.getMainLooper()).postDelayed(
            {
                findViewById<View>(R.id.include_error_display).visibility = View.GONE
            },
            2000L
        )
    }

    /**
     * Ticks once a second. onFinish writes 0 so the display ends at 00 00 00 rather than at the
     * last tick's value.
     */
    private fun startCountDownOfTimer(countDownTime: Long, hasStarted: Boolean) {
        countDown = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished, hasStarted)
            }

            override fun onFinish() {
                setTimerText(0, hasStarted)
            }
        }
        countDown!!.start()
    }

    /**
     * Storing the event's id as flashId makes refresh, retry and later pages query the same sale;
     * the reload then starts from page 0.
     */
    @Subscribe
    fun checkFlashSale(event: FlashSaleEvent) {
        flashId = event._id
        showLoading()
        getData(event)
    }

    @Subscribe
    fun messageEvent(event: MessageEvent) {
        // Only the collection-added message with data is handled, and that data has to be a
        // DetailCollectionData for the cast.
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event.data != null) {
                val data: DetailCollectionData = event.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources?.getString(R.string.product_added_to_collection_msg_2),
                    data.title
                )
            }
        }
    }

    /**
     * When launched with the Back extra, also opens SocoActivity in a new task with
     * continue_shopping set; either way the screen finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * The view model is created before any fetch, and initViews runs before getData so adapter is
     * set. The cart count is fetched only for logged-in or guest users. With a sale id in the
     * intent, products load at once; otherwise the featured list picks one first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_sale)
        viewModel = ViewModelProvider(this)[FlashSaleViewModel::class.java]
        EventBus.getDefault().register(this)
        if (intent.hasExtra(FLASH_ID)) {
            flashId = intent.getStringExtra(FLASH_ID) ?: ""
        }
        showLoading()
        setUpToolbar()
        if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined()) {
            viewModel.getCartCount()
        }
        initViews()
        getBanner()
        if (flashId.isNotEmpty()) {
            getData()
        } else {
            getHomeFlashSale()
        }
        BaseApplication.screenTracker("FS Detail")
    }

    /**
     * Cancelling the timer stops ticks writing to views of a destroyed screen; unregistering
     * matches the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDown?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Takes the page number from the load-more listener. A list of 9 items or fewer means the
     * first page fell short of its 10-item limit, so paging is turned off; 10 or more fetches the
     * next page.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getData(isLoadMore = true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if(productList.isNotEmpty()){
            val size = productList.size-1
            for (index  in 0..size){
                if(productList[index]?.default_combination?._id == (event.combinationId)) {
                    if (productList[index].default_combination!!._id == event.combinationId){
                        productList[index].default_combination?.is_wishlist = event.isWishList
                        adapter.notifyItemChanged(index)
                        return
                    }
                }
            }
        }

    }

    /**
     * Reloads the banner and the first page; getData resets page to 0.
     */
    override fun onRefresh() {
        getBanner()
        getData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so whatever super stored under this key is dropped from the saved
        // bundle.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }
    /**
     * Runs on the main thread because it writes toolbar views. Only the cart-count tag updates the
     * badge, which is hidden at 0; counter must be non-null for that tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar).viewHolder.txtNotifMyBag.text =
                    event.counter.toString()
                findViewById<ToolbarContent>(R.id.toolbar).viewHolder.txtNotifMyBag.visibility =
                    if (event.counter!! > 0) View.VISIBLE else View.GONE
            }
            else -> {
                return
            }
        }
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        showLoading()
        getData()
    }
}
