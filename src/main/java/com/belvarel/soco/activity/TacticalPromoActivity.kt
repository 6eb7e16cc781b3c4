/*
 * Shows one promotion screen: it reads a promo id from the launching intent, loads the sale record
 * through the view model, runs a countdown to the sale's start or end, and then loads the sale's
 * products into a two-column grid, ten per page. The sale record must arrive before any product
 * query, because the query filter is built from its _id. The page index, sort label and search
 * filter are fields that every product reload reads, so each of the refresh, retry, sort,
 * filter-result and reset paths changes them and then restarts from page 0. EventBus is registered
 * in onCreate and unregistered in onDestroy, and it feeds the cart badge and wishlist state.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.TacticalPromoAdapter
import com.belvarel.soco.databinding.TacticlePromoActivityBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.globalsearchfilter.GlobalSearchFilter
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.globalsearch.activity.SearchFilter
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.TacticlPromoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TacticalPromoActivity:AppCompatActivity(),SwipeRefreshLayout.OnRefreshListener,LoadMoreAdapter.LoadMoreAdapterListener {

    private lateinit var binding:TacticlePromoActivityBinding
    private lateinit var viewModel: TacticlPromoViewModel
    private lateinit var adapter: TacticalPromoAdapter
    /**
     * Zero-based page index; each request skips page times 10 items.
     */
    private var page = 0
    /**
     * The same list instance is passed to the adapter; the emptiness checks and wishlist lookups
     * here read that list.
     */
    private var productList = ArrayList<FlashSaleProduct>()
    /**
     * Set only by getSaleInfo; the product query dereferences its _id with !!, so products cannot
     * be requested before this is loaded.
     */
    private var flashSalePojo: FlashSalePojo? = null
    /**
     * Human-readable sort label that getProductByCategories maps to a sort key; empty means no
     * sort parameter is sent.
     */
    private var sorting = ""
    private var promoId = ""
    /**
     * Swapped with the radius-less variant by the app bar listener, depending on whether the
     * header is collapsed.
     */
    private var innerBackground: Drawable? = null
    private var innerBackgroundWithoutRadius: Drawable? = null
    private var timerTextBackground: Drawable? = null
    private var globalSearchFilter = GlobalSearchFilter()
    /**
     * Cancelled before any replacement timer starts and again in onDestroy.
     */
    private var countDown: CountDownTimer? = null


    companion object {

        private const val PROMO_ID = "PROMO_ID"

        /**
         * An empty promo id makes the activity finish right away in onCreate.
         */
        fun start(ctx: Context, promoId:String){
            val i = Intent(ctx, TacticalPromoActivity::class.java)
            i.putExtra(PROMO_ID, promoId)
            ctx.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TacticlePromoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[TacticlPromoViewModel::class.java]
        // Registration happens before the empty-id check, but onDestroy still runs after finish(),
        // so the subscription is released either way.
        EventBus.getDefault().register(this)
        getDataFromIntent()

        if (promoId.isEmpty()){
            finish()
            return
        }
        showLoading()
        binding.errorView.showLoading()

        setUpToolbar()
        initViews()
        getSaleInfo()
    }

    /**
     * A missing or null extra leaves promoId empty, which triggers the early finish.
     */
    private fun getDataFromIntent(){
        if (intent.hasExtra(PROMO_ID)){
            promoId = intent.getStringExtra(PROMO_ID) ?: ""
        }
    }

    private fun initViews(){
        globalSearchFilter.comingFrom = "tactical"
        innerBackground = ContextCompat.getDrawable(this,R.drawable.tactical_timer_inner_background)
        innerBackgroundWithoutRadius = ContextCompat.getDrawable(this,R.drawable.tactical_timer_inner_background_without_radius)
        timerTextBackground = ContextCompat.getDrawable(this,R.drawable.tactical_timer_text_background)
        binding.innerBackgroundLayout.background = innerBackground
        adapter = TacticalPromoAdapter(binding.flashSaleRecycler,productList,this)
        binding.flashSaleRecycler.adapter = adapter
        val margin = resources.getDimensionPixelSize(R.dimen.size_8dp)
        binding.flashSaleRecycler.addItemDecoration(RecyclerViewMargin(margin,2,1))
        // The cast assumes the RecyclerView's layout manager is already a GridLayoutManager; any
        // other type throws ClassCastException here.
        val layoutManager = binding.flashSaleRecycler.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // loader and view type 8989 take the full row of 2, normal items take 1
                return when (adapter.getItemViewType(position)) {
                    adapter.loader -> {
                        2
                    }
                    TacticalPromoAdapter.SORTING_VIEW -> 2
                    else -> {
                        1
                    }
                }
            }
        }

        binding.mAppBarLayout.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{

            // These sizes and layoutParams are captured once, when the listener object is created,
            // and reused on every offset change.
            val dp8=resources.getDimensionPixelSize(R.dimen.size_8dp)
            val dp16=resources.getDimensionPixelSize(R.dimen.size_16dp)
            val layoutParams = binding.flashTimerLayout.layoutParams as LinearLayout.LayoutParams

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

                // Zero only when the bar is fully collapsed: for a scroll range of 300, an offset
                // of -300 gives 0, while -120 gives -180 and keeps the expanded style.
                val offset = abs(verticalOffset)-appBarLayout.totalScrollRange
                if (offset == 0){
                    binding.container.setBackgroundColor(ContextCompat.getColor(this@TacticalPromoActivity,R.color.tactical_background))
                    binding.flashTimerLayout.setBackgroundResource(R.drawable.tactical_timer_background_without_radius)
                    binding.innerBackgroundLayout.background = innerBackgroundWithoutRadius
                    // The margins are changed on the existing params object, so the requestLayout
                    // call below is what applies them.
                    layoutParams.setMargins(0,0,0,dp16)
                }else{
                    binding.container.setBackgroundColor(ContextCompat.getColor(this@TacticalPromoActivity,R.color.white))
                    binding.flashTimerLayout.setBackgroundResource(R.drawable.tactical_timer_background)
                    binding.innerBackgroundLayout.background = innerBackground
                    layoutParams.setMargins(dp8,0,dp8,dp16)
                }
                binding.flashTimerLayout.requestLayout()
            }
        })

        val mSwipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        mSwipeRefreshLayout.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )

        // A pull-to-refresh reloads the sale record, which in turn restarts the timer and reloads
        // page 0.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)

        binding.errorView.setListener(object :ErrorCallBack{
            override fun onRetryClick() {
                showLoading()
                getSaleInfo()
            }
        })

        binding.floatingFilter.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)){
                // The chosen filter comes back through onActivityResult.
                startActivityForResult(SearchFilter.newInstance(this, globalSearchFilter), SearchFilter.REQUEST_CODE)
            }else{
                Utils.showToast(this, resources.getString(R.string.connection_error))
            }
        }

        binding.resetBtn.setOnClickListener {
            // A fresh filter keeps only the sale's category keyword and the origin tag; the
            // sorting label is not reset.
            globalSearchFilter = GlobalSearchFilter()
            globalSearchFilter.keyword = flashSalePojo?.category?.id
            globalSearchFilter.comingFrom = "tactical"
            showLoading()
            setFilterNotApplied()
            getProductByCategories(false)
        }
    }

    private fun getSaleInfo(){
        // Only the first element of data is used; its is_live flag becomes hasStarted for the
        // timer and for every product loaded later.
        viewModel.getSaleInfo(promoId).observe(this){ response->
            if (response!=null && checkForError(response.status,response.message,false)){
                if (!response.data.isNullOrEmpty()){
                    flashSalePojo = response.data!![0]
                    flashSalePojo?.hasStarted = flashSalePojo?.is_live ?: false
                    setCountDownTimer(flashSalePojo?.start_date,flashSalePojo?.end_date,flashSalePojo?.is_live ?: false)
                    if (flashSalePojo?.name != null){
                        // For example, a name of "summer-sale" becomes the title "SUMMER SALE".
                        val name = flashSalePojo?.name?.replace("-"," ")?.uppercase()
                        binding.toolbar.setTitle(name)
                    }
                    // Products load only when the sale has a category id; without one, only the
                    // timer and title are filled.
                    if (flashSalePojo?.category?.id != null){
                        globalSearchFilter.keyword = flashSalePojo?.category?.id
                        getProductByCategories(false)
                    }
                }else{
                    binding.errorView.showEmptyView()
                }
            }
        }
    }

    /**
     * Returns false only for ERROR. When products are already shown and the request is a load-more
     * or a swipe refresh, the error is only toasted and the spinner stopped; in every other case
     * the error view shows the message.
     */
    private fun checkForError(responseStatus: ResponseStatus, message: String?, loadMore:Boolean): Boolean {
        if (responseStatus == ResponseStatus.ERROR) {
            if (productList.isNotEmpty()) {
                if (loadMore || binding.swipeRefresh.isRefreshing) {
                    Utils.showToast(this, message)
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                } else {
                    showError(message)
                }
            } else {
                showError(message)
            }
            return false
        }
        return true
    }

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 62, minutesLeft 2 and seconds 3725 - 3720 = 5,
     * shown as 01:02:05. Each field fills two views; extra hour digits share the first hour
     * view.
     */
    private fun setTimerText(duration: Long, hasStarted: Boolean) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutesLeft = minutes - TimeUnit.HOURS.toMinutes(hours)
        // Subtracting whole minutes keeps seconds in 0..59; minutesLeft does the same for minutes
        // within the hour.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes)

        val showHours = String.format("%02d", hours).toString()
        val showMinutes = String.format("%02d", minutesLeft).toString()
        val showSeconds = String.format("%02d", seconds).toString()
        // The label tracks hasStarted only, so it stays "SALE STARTING IN" even after a pre-start
        // countdown reaches zero.
        val saleTimerText = if (hasStarted) "SALE ENDS IN" else "SALE STARTING IN"
        binding.tvSaleTimers.text = saleTimerText
        binding.timeinHour.text = showHours.substring(0, showHours.length - 1)
        binding.timeinHour2.text = java.lang.String.valueOf(showHours.last())
        binding.timeinMin.text = java.lang.String.valueOf(showMinutes[0])
        binding.timeinMin2.text = java.lang.String.valueOf(showMinutes[1])
        binding.timeinSecond.text = java.lang.String.valueOf(showSeconds[0])
        binding.timeinSecond2.text = java.lang.String.valueOf(showSeconds[1])
    }

    private fun setUpToolbar(){
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.toolbar.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbar.viewHolder.frameMyBag.setOnClickListener {
            startActivity(Intent(this, MyBagActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(priceEvent: NotifEvent) {
        val tag = priceEvent.tag
        if (tag == "key_total_cart_items_count") {
            binding.toolbar.viewHolder.txtNotifMyBag.text = priceEvent.counter.toString()
            // The event must carry a non-null counter; a count of zero or less hides the badge.
            binding.toolbar.viewHolder.txtNotifMyBag
                .visibility = if (priceEvent.counter!! > 0) View.VISIBLE else View.GONE
        }
    }

    private fun getProductByCategories(loadMore: Boolean){

        // Any non-load-more call restarts from the first page, so sort, filter, reset and refresh
        // all replace the list.
        if (!loadMore){
            page = 0
        }

        // Labels must match these strings exactly; any other label, including the initial empty
        // one, yields an empty key and no sort parameter.
        val sort = when (sorting) {
            "Rating" -> {
                "-review_stats.average_rating"
            }
            "Review" -> {
                "-review_stats.total_reviews"
            }
            "Terlaris" -> {
                "-total_orders"
            }
            "Terbaru" -> {
                "-enabled_at_sociolla"
            }
            "A-Z" -> {
                "name"
            }
            "Z-A" -> {
                "-name"
            }
            "Harga: Tinggi - Rendah" -> {
                "-default_combination.price_after_discount"
            }

            "Harga: Rendah - Tinggi" -> {
                "default_combination.price_after_discount"
            }
            else -> {
                ""
            }
        }

        val filterString: StringBuilder
        // For category "c1" and sale id "p9" this starts
        // {"$and":[{"categories.id":"c1"}],"id":"p9" and leaves the object open; the closing brace
        // is appended after all optional clauses.
        filterString = if (globalSearchFilter.category != null && !globalSearchFilter.category.isNullOrEmpty()) {
            StringBuilder("{\"\$and\":[{\"categories.id\":\"" + globalSearchFilter.category + "\"}],\"id\":\"" + flashSalePojo?._id!! + "\"")
        } else {
            StringBuilder("{\"id\":\"" + flashSalePojo?._id!! + "\"")
        }
        if (globalSearchFilter.isPrice) {
            // With a minimum of 10000 and a maximum of 50000 this appends ,
            // "default_combination.price_after_discount":{"$gte":10000,"$lte":50000}.
            filterString.append(", \"default_combination.price_after_discount\":{\"\$gte\":")
                .append(globalSearchFilter.priceParameters?.minimumAmount)
                .append(",\"\$lte\":")
                .append(globalSearchFilter.priceParameters?.maxAmount)
                .append("}")
        }


        if (globalSearchFilter.isBrands) {
            // An empty brand list adds no clause even when isBrands is set; ids "a" and "b" give ,
            // "brand.id":{"$in":["a", "b"]}.
            if (!globalSearchFilter.selectedBrands.isNullOrEmpty()) {
                filterString.append(", \"brand.id\":{\"\$in\":[")
                for ((index, item) in globalSearchFilter.selectedBrands!!.withIndex()) {
                    if (index == 0) {
                        filterString.append("\"").append(item._id).append("\"")
                    } else {
                        filterString.append(", \"").append(item._id).append("\"")
                    }
                }
                filterString.append("]}")
            }
        }

        if (globalSearchFilter.isSale) {
            filterString.append(", \"is_sale\":true")
        }
        // Always appended last, so every filter requires the active flag and ends with the single
        // closing brace.
        filterString.append(", \"is_active_in_sociolla\":true").append("}")

        val queryMap = HashMap<String, String>()
        // Page 2 gives skip 20 and limit 10.
        queryMap["skip"] = (page*10).toString()
        queryMap["limit"] = "10"


        if (sort.isNotEmpty()) {
            queryMap["sort"] = sort
        }
        queryMap["filter"] = filterString.toString()

        // The count request goes out with the same query map as the list request and updates the
        // header on its own.
        getProductCount(queryMap)

        viewModel.getProductListBasisOfCategoryId(queryMap).observe(this){response->
            if (response!=null && checkForError(response.status,response.message,loadMore)){
                if (!response.data.isNullOrEmpty()){
                    // Used only for its side effect: each product inherits the sale's live state.
                    response.data?.map {
                        it.hasStarted = flashSalePojo?.is_live ?: false
                    }
                    // Load-more appends to the list; every other call replaces it.
                    if (loadMore){
                        adapter.addMore(response.data)
                    }else{
                        adapter.addNewList(response.data)
                    }
                    binding.emptyLayout.visibility = View.GONE
                    binding.errorView.hideLoading()
                    hideLoading()
                }else if (productList.isNotEmpty()){
                    if (loadMore) adapter.isLoadMoreEnabled(false) else showEmptyView()
                }else{
                    showEmptyView()
                }
            }else{
                // A null response or an error also stops paging, so a failed page is not requested
                // again automatically.
                adapter.isLoadMoreEnabled(false)
            }
        }
    }

    private fun getProductCount(queryMap: HashMap<String, String>) {
        viewModel.getProductListCount(queryMap).observe(this){
            if (it!=null){
                // Header text such as "42 products"; nothing is set while the adapter has no root
                // title.
                adapter.getRootTitle()?.setHeaderText("$it products")
            }
        }
    }

    private fun showEmptyView(){

        // Reveals the empty layout and clears every loading indicator, including the swipe
        // spinner.
        binding.emptyLayout.visibility = View.VISIBLE
        binding.anotherLayout.visibility = View.VISIBLE
        binding.errorView.hideLoading()
        binding.errorViewProduct.hideLoading()
        if (binding.swipeRefresh.isRefreshing){
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showError(message: String?){
        binding.errorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing){
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showLoading(){
        // Skipped during a swipe refresh, since that spinner already shows progress.
        if (!binding.swipeRefresh.isRefreshing){
            binding.anotherLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            binding.errorViewProduct.showLoading()
        }
    }

    private fun hideLoading(){
        // Hides the loading overlay and stops the swipe spinner after a successful page.
        binding.anotherLayout.visibility = View.GONE
        binding.errorViewProduct.hideLoading()
        if (binding.swipeRefresh.isRefreshing){
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setFilterApplied() {
        // A tick icon marks the floating filter button when any filter is active.
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_pink_lipstick, 0, 0, 0)
    }

    private fun setFilterNotApplied() {
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_icon, 0, 0, 0)
    }

    private fun isFilterApplied(): Boolean {
        // Any of the sale, brand or price flags, or a non-empty category, counts as an applied
        // filter.
        return globalSearchFilter.isSale || globalSearchFilter.isBrands || globalSearchFilter.isPrice || !globalSearchFilter.category.isNullOrEmpty()
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, and the handler touches
     * the adapter.
     */
    @Subscribe
    fun onProductEvents(wishListEvent: WishListEvent) {
        // The lookup depends on FlashSaleProduct equality matching a product built from the id
        // alone.
        val dataForRemove = FlashSaleProduct(wishListEvent.productId)
        val index = productList.indexOf(dataForRemove)
        if (index != -1) {
            val product = productList[index]
            // Updates only when the event's combination is the product's default combination,
            // which must be non-null.
            if (wishListEvent.combinationId == product.default_combination!!._id) {
                product.default_combination!!.is_wishlist = wishListEvent.isWishList
                // Adapter positions are taken as one ahead of list indices, hence the +1.
                adapter.notifyItemChanged(index + 1)
            }
        }
    }

    private fun setCountDownTimer(startDate: String?, endDate: String?, hasStarted: Boolean) {
        binding.flashTimerLayout.visibility = View.VISIBLE
        // Both dates are parsed as UTC ISO timestamps with milliseconds, such as
        // 2000-01-01T00:00:00.000Z.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val timerStartDate = startDate?.let { simpleDateFormat.parse(it) }
            val timerEndDate = endDate?.let { simpleDateFormat.parse(it) }
            // A null date leaves the timer layout visible with no countdown; a parse failure is
            // printed and has the same result.
            if (timerStartDate != null && timerEndDate != null) {
                simpleDateFormat.timeZone = TimeZone.getDefault()
                // endTime and mEndDate hold the start instant, and allTime and mLatestDate hold
                // the end; they are formatted and reparsed in the device zone before counting.
                val endTime: String = simpleDateFormat.format(timerStartDate)
                val allTime: String = simpleDateFormat.format(timerEndDate)
                val mEndDate = simpleDateFormat.parse(endTime)
                val mLatestDate = simpleDateFormat.parse(allTime)
                if (mEndDate != null && mLatestDate != null) {
                    counterStart(mEndDate, mLatestDate, hasStarted)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun counterStart(startDate: Date, endDate: Date, hasStarted: Boolean) {
        // Only one timer runs at a time, so each refresh replaces the previous countdown.
        countDown?.cancel()
        if (hasStarted) {
            //countDown started
            startCountDownOfTimer(endDate.time - Date().time,hasStarted)
        } else {
            //count down gonna be start soon
            startCountDownOfTimer(startDate.time - Date().time,hasStarted)
        }
    }

    private fun startCountDownOfTimer(timeDifference: Long, hasStarted: Boolean) {
        // Ticks every second. A non-positive difference, such as a start time already passed,
        // makes CountDownTimer call onFinish at once, which shows all zeros.
        countDown = object : CountDownTimer(timeDifference, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished,hasStarted)
            }

            override fun onFinish() {
                setTimerText(0,hasStarted)
            }
        }.start()

    }

    /**
     * A null name keeps the previous sort. Setting refreshing first makes showLoading a no-op and
     * makes errors on a non-empty list appear as toasts.
     */
    fun handleSorting(event: SortEvent) {
        if (event.name != null) {
            sorting = event.name!!
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        getProductByCategories(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only the filter screen's own request and result codes and a result that carries
        // a FILTER extra.
        if (requestCode == SearchFilter.REQUEST_CODE && resultCode == SearchFilter.RESULT_CODE && data != null && data.hasExtra("FILTER")) {
            // API 33 and later use the typed getParcelableExtra; older versions cast and drop
            // anything that is not a GlobalSearchFilter.
            val globalSearchFilter1: GlobalSearchFilter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("FILTER", GlobalSearchFilter::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("FILTER") as? GlobalSearchFilter
            }

            globalSearchFilter1?.let {
                // availableForOrder is carried over from the current filter, so the filter screen
                // cannot change it.
                it.availableForOrder = globalSearchFilter.availableForOrder
                globalSearchFilter = it
                if (isFilterApplied()) {
                    setFilterApplied()
                } else {
                    setFilterNotApplied()
                }
                showLoading()
                getProductByCategories(false)
            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing into the views of a destroyed activity.
        countDown?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A "Back" extra sends the user to SocoActivity with continue_shopping set, in a new task.
        if (intent.hasExtra("Back")){
            val nextScreenIntent = Intent(this, SocoActivity::class.java)
            nextScreenIntent.putExtra("continue_shopping", true)
            nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(nextScreenIntent)
            finish()
        } else {
            finish()
        }
    }

    override fun onLoadMore(current_page: Int, total_PageCount: Int, view: RecyclerView?) {
        page = current_page
        // Paging continues only when total_PageCount exceeds 9; a value of 9 or less disables
        // load-more.
        if (total_PageCount > 9) {
            getProductByCategories(true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    override fun onRefresh() {
        // A refresh reloads the sale record rather than just the products, so the title and
        // countdown are refreshed too.
        getSaleInfo()
    }
}
