/*
 * Shows a paged, sortable and filterable product list for one skin-care keyword passed in the
 * launch intent. onCreate reads the intent, sets up the toolbar, list, sort and filter controls,
 * then calls getData, which builds a JSON filter string and a sort key and requests both one page
 * of products and the total count from CategoryPromoViewModel. Results flow through checkForError
 * and handleSocoProductResult into SkinCareConcernAdapter, replacing the list on a fresh load or
 * appending on load-more. Sorting, filter results, swipe refresh, retry, filter reset and login
 * events all restart at page zero through getData(loadMore = false). The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.SkinCareConcernAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.SkinCareConcernActivityBinding
import com.belvarel.soco.fragment.BottomSheetProductSort
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.promocategory.viewmodel.CategoryPromoViewModel
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkinCareConcernActivity : AppCompatActivity(), BottomSheetProductSort.ClickListener,LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener  {
    private lateinit var binding: SkinCareConcernActivityBinding
    /**
     * Zero-based page index; getData multiplies it by 10 to get the skip offset, and onLoadMore
     * overwrites it with the page the adapter reports.
     */
    private var page = 0
    private lateinit var skinCareConcernAdapter: SkinCareConcernAdapter
    /**
     * Last total returned by the count request, shown in the header as "<n> Products".
     */
    private var totalProduct = 0
    private lateinit var viewModel: CategoryPromoViewModel
    /**
     * Holds one of the sort labels matched in getData ("Lowest Rating", "Most Popular", and so
     * on); an empty string means no sort parameter is sent.
     */
    private var sorting = ""
    /**
     * Taken from the intent; used as the keyword clause of every filter, as the toolbar title and
     * as deptFilter.departmentId.
     */
    private var keyWordName = ""
    private var desktopUrl = ""
    /**
     * Holds the products of the most recent fresh load; checkForError and handleSocoProductResult
     * read its emptiness to decide between a full-screen error or empty view and a toast.
     */
    private val productList = ArrayList<Product?>()

    /**
     * Product widget
     */
    private var productBehaviour = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkinCareConcernActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before getDataFromIntent, getCartCount and getData, all of
        // which rely on it or on state it feeds.
        viewModel =  ViewModelProvider(this)[CategoryPromoViewModel::class.java]
        // Registration here is paired with the unregister in onDestroy, so the @Subscribe handlers
        // only run while the activity exists.
        EventBus.getDefault().register(this)
        getDataFromIntent()
        showLoading()
        // The cart badge count is requested only for a logged-in or guest session; the result
        // arrives through onUpdateCounterHandler.
        if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined) viewModel.getCartCount()
        // setToolBar runs before intiViews, so the toolbar briefly holds the promo title and the
        // overflow menu is built with that title before intiViews replaces it with the keyword.
        setToolBar()
        intiViews()
        getData(loadMore = false)
    }

    /**
     * Builds the request for one page. With loadMore false the page is reset to 0, so every sort,
     * filter or refresh starts from the top.
     */
    private fun getData(loadMore: Boolean) {
        if (!loadMore) {
            page = 0
        }
        val para = HashMap<String, String>()
        val filter = java.lang.StringBuilder()
        // The filter is a hand-built JSON object. Keyword "acne" with brands a and b becomes
        // {"keyword":"acne", "brand.id":{"$in":["a", "b"]}, "is_tag":true}. Each optional clause
        // begins with a comma because the keyword clause always comes first.
        filter.append("{\"keyword\":\"").append(keyWordName).append("\"")
        if (deptFilter.isPrice) {
            filter.append(", \"default_combination.price_after_discount\":{\"\$gte\":")
            filter.append(deptFilter.priceParameters?.minimumAmount)
            filter.append(",\"\$lte\":")
            filter.append(deptFilter.priceParameters?.maxAmount)
            filter.append("}")
        }
        // Brand, origin and category clauses are added only when their flag is set and their list
        // is non-empty, which keeps an empty $in array out of the query.
        if (deptFilter.isBrands && deptFilter.selectedBrands?.isNotEmpty() == true) {
            filter.append(", \"brand.id\":{\"\$in\":[")
            deptFilter.selectedBrands?.forEachIndexed { index, it ->
                if (index == 0) filter.append("\"$it\"") else filter.append(", \"$it\"")
            }
            filter.append("]}")
        }
        if (deptFilter.isOrigin && deptFilter.selectedCountries?.isNotEmpty() == true) {
            filter.append(", \"brand.country_tag_id\":{\"\$in\":[")
            deptFilter.selectedCountries?.forEachIndexed { index, it ->
                if (index == 0) filter.append("\"${it.countryTagId.toString()}\"") else filter.append(
                    ", \"${it.countryTagId.toString()}\""
                )
            }
            filter.append("]}")
        }
        // The rating clause covers one whole star. A rating text of "4" gives $gte 4 and $lte
        // 4.999, matching averages from 4.0 up to but not including 5.
        if (deptFilter.isRating) {
            filter.append(", \"review_stats.average_rating\":{\"\$gte\":")
            filter.append(deptFilter.ratingText)
            filter.append(",\"\$lte\":")
            filter.append(deptFilter.ratingText?.toInt()?.plus(0.999).toString())
            filter.append("}")
        }
        if (deptFilter.isCategoryType && deptFilter.categoryList?.isNotEmpty() == true) {
            filter.append(", \"categories.id\":{\"\$in\":[")
            deptFilter.categoryList?.forEachIndexed { index, it ->
                if (index == 0) filter.append("\"${it.id}\"") else filter.append(", \"${it.id}\"")
            }
            filter.append("]}")
        }
        if (deptFilter.isSale) {
            filter.append(", \"is_sale\":true")
        }
        if (deptFilter.isPreOrder) {
            filter.append(", \"is_pre_order\":true")
        }
        // The is_tag clause and the closing brace are always appended, so the string is a complete
        // object whatever flags are set.
        filter.append(", \"is_tag\":true")
        filter.append("}")
        var data = ""
        // Maps the stored sort label to the server sort field; a leading minus means descending.
        // "Highest Rating" becomes "-review_stats.average_rating", and any unknown or empty label
        // gives no sort.
        data = when (sorting) {
            "Lowest Rating" -> {
                "review_stats.average_rating"
            }
            "Most Popular" -> {
                "-review_stats.total_reviews"
            }
            "Highest Rating" -> {
                "-review_stats.average_rating"
            }
            "Newest Item" -> {
                "-_id"
            }
            "Oldest Item" -> {
                "_id"
            }
            else -> {
                ""
            }
        }
        // Every call, including load-more, also re-requests the total count with the same filter
        // and sort.
        getProductCount(data, filter.toString())
        para["filter"] = filter.toString()
        para["limit"] = "10"
        // Page size is fixed at 10, so page 2 sends skip 20.
        para["skip"] = (10 * page).toString()
        if (data.isNotEmpty()) para ["sort"] = data
        // The observer is tied to this activity's lifecycle. A null response is ignored, and an
        // error response is handled by checkForError without touching the list.
        viewModel.getAllSkincareConcernProduct(para).observe(this@SkinCareConcernActivity,Observer {
            if (it != null)
                if (checkForError(it.status, it.message, loadMore)) {
                    if (it.data != null){
                        handleSocoProductResult(ArrayList<Product?>(it.data), loadMore)
                    }

                }
        })
    }

    /**
     * Returns false on ERROR and decides where to show it. Parsed as isEmpty || (!loadMore &&
     * !refreshing): an empty list, or a fresh load that is not a swipe refresh, gets the
     * full-screen error view; otherwise a toast is shown and any refresh spinner is stopped.
     */
    private fun checkForError(status: ResponseStatus, message: String?, loadMore: Boolean?): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (productList.isEmpty() || !loadMore!! && !binding.swipeRefresh.isRefreshing) {
                showError(message)
            } else {
                Utils.showToast(this@SkinCareConcernActivity, message)
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            return false
        }
        return true
    }
    /**
     * Both extras default to empty strings; start() always puts both keys, so each branch runs
     * when launched through it.
     */
    private fun getDataFromIntent() {
        if (intent.extras != null) {
            if (intent.hasExtra(KEYWORD_NAME)) {
                keyWordName = intent?.extras?.getString(KEYWORD_NAME, "")?:""
                deptFilter.departmentId = keyWordName
            }
            if (intent.hasExtra(DESKTOP_URL)) {
                desktopUrl = intent?.extras?.getString(DESKTOP_URL, "")?:""
            }
        }
    }

    /**
     * Fills the "<n> Products" header and reports the count to the analytics event with the label
     * "Search". A response without data leaves the previous count shown.
     */
    private fun getProductCount(data: String, filter: String) {
        val para = HashMap<String, String>()
        if (data.isNotEmpty()) para ["sort"] = data
        para["filter"] = filter
        viewModel.getAllSkincareConcernProductCount(para).observe(this@SkinCareConcernActivity,Observer {
            if (it?.data != null) {
                totalProduct = it.data
                val counterString: String = "${totalProduct} " + "Products"
                binding.totalProductCount.setText(counterString)
                MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(it.data.toString(), "Search")
            }
        })
    }

    /**
     * Has three outcomes. A non-empty page is appended on load-more or replaces productList and
     * the adapter contents on a fresh load. An empty load-more page on an existing list turns
     * load-more off. Anything else, such as an empty first page, hides the list and shows the
     * no-product view with its reset-filter link.
     */
    private fun handleSocoProductResult(data: ArrayList<Product?>, loadMore: Boolean?) {
        if (data.isNotEmpty()) {
            binding.productRecyclerView.visibility = View.VISIBLE
            if (loadMore!!) {
                skinCareConcernAdapter.addMore(data)
            } else {
                productList.clear()
                productList.addAll(data)
                skinCareConcernAdapter.addNewList(data)
            }
            hideLoading()
        } else if (productList.isNotEmpty() && loadMore!!) {
            skinCareConcernAdapter.isLoadMoreEnabled(false)
        } else {
            binding.productRecyclerView.visibility = View.GONE
            binding.errorView.showRestFilter(getString(R.string.no_product_review))
            binding.swipeRefresh.isRefreshing = false
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Creates the adapter over productList with the product behaviour value and this activity as
     * load-more listener, then wires the sort, filter, retry and reset controls.
     */
    private fun intiViews() {
        binding.toolbar.setTitle(keyWordName)
        skinCareConcernAdapter = SkinCareConcernAdapter(
            productBehaviour, binding.productRecyclerView, productList as ArrayList<Product>,
            this@SkinCareConcernActivity
        )
        binding.productRecyclerView.setAdapter(skinCareConcernAdapter)
        binding.productRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        binding.swipeRefresh.setColorSchemeResources(R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco)
        binding.swipeRefresh.setOnRefreshListener(this@SkinCareConcernActivity)
        // Clearing the sort restores the default label and empties sorting, so the next request
        // carries no sort parameter.
        binding.clearSort.setOnClickListener(View.OnClickListener { v: View? ->
            binding.clearSort.visibility = View.GONE
            binding.sort.text = getString(R.string.sort_by_camil)
            sorting = ""
            getData(loadMore = false)
        })
        binding.sortImage.setOnClickListener(View.OnClickListener {
            BottomSheetProductSort.show(this@SkinCareConcernActivity)
                .setListener(this@SkinCareConcernActivity)
        })
        binding.sort.setOnClickListener(View.OnClickListener {
            BottomSheetProductSort.show(this@SkinCareConcernActivity)
                .setListener(this@SkinCareConcernActivity)
        })
        // Opens the filter screen with the current deptFilter; the chosen filter returns through
        // onActivityResult under GlobalSearchFilterActivity.REQUEST_CODE.
        binding.floatingFilter.setOnClickListener(View.OnClickListener { v: View? ->
            startActivityForResult(
                GlobalSearchFilterActivity.newIntent(
                    this@SkinCareConcernActivity,
                    deptFilter,
                    GLOBAL_SEARCH_SKIN_CARE_CONCERN
                ), GlobalSearchFilterActivity.REQUEST_CODE
            )
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        })

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData(loadMore = false)
            }
        })
        // Reset clears every flag and selection list but keeps departmentId, so the keyword stays.
        // Price and rating values stay in the object but are ignored because isPrice and isRating
        // are now false.
        binding.errorView.findViewById<AppCompatTextView>(R.id.txtResetFilter).
        setOnClickListener {
            deptFilter.isCategoryType = false
            deptFilter.isOrigin = false
            deptFilter.isBrands = false
            deptFilter.isPrice = false
            deptFilter.isRating = false
            deptFilter.isSale = false
            deptFilter.isPreOrder = false
            deptFilter.isAllProduct = false
            deptFilter.categoryList = java.util.ArrayList(0)
            deptFilter.skinConcern = java.util.ArrayList(0)
            deptFilter.skinTypes = java.util.ArrayList(0)
            deptFilter.selectedBrands = java.util.ArrayList(0)
            deptFilter.selectedCountries = java.util.ArrayList(0)
            showLoading()
            // The refresh spinner is set after showLoading, so showLoading still shows the error
            // view's loader first; later handlers then clear both.
            binding.swipeRefresh.isRefreshing = true
            getData(loadMore = false)
            setFilterNotApplied()
        }
    }

    /**
     * Shows the "filtered" label with a tick icon on the floating filter button;
     * setFilterNotApplied restores the plain label and filter icon.
     */
    private fun setFilterApplied() {
        binding.floatingFilterText.text = resources.getString(R.string.filtered)
        binding.floatingFilterText.setTextColor(ContextCompat.getColor(this,R.color.black))
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_tick_rose_pink, 0, 0, 0)
    }

    private fun setFilterNotApplied() {
        binding.floatingFilterText.text = resources.getString(R.string.filter)
        binding.floatingFilterText.setTextColor(ContextCompat.getColor(this,R.color.black))
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_filter_icon, 0, 0, 0)
    }

    private fun setToolBar() {
        binding.toolbar.setTitle(getString(R.string.promo_text))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setHeightAndWidthOfImageView()
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

        binding.toolbar.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        val customLayout = PromotionMenuTimeline(this)
        // Passes the keyword, desktop URL and current toolbar title to the overflow menu layout,
        // which is built once and reused for each popup.
        customLayout.setData("skin_care_concern",keyWordName,"skin_care_concern",binding.toolbar.getTitle() ?: "",desktopUrl)
        binding.toolbar.viewHolder.icMenuThreeDots.setOnClickListener { view ->
            val popupWindow = PopupWindow(customLayout, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            customLayout.setPopup(popupWindow);
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popupWindow.isOutsideTouchable = false
            popupWindow.showAsDropDown(view)
        }
        binding.toolbar.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbar.viewHolder.frameMyBag.setOnClickListener {
            // Opens the bag screen with request code 4009; onActivityResult has no branch for this
            // code.
            startActivityForResult(Intent(this@SkinCareConcernActivity, MyBagActivity::class.java), 4009)
        }
    }
    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }
    /**
     * The error view's loader is shown only when the swipe spinner is not already running, so the
     * two indicators do not appear together.
     */
    private fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) binding.errorView.showLoading()
    }

    /**
     * Shows a banner whose second part is the capitalised name in bold quotes, then hides it after
     * 2000 ms on the main looper.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(firstString: String?, catName: String?) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.errorTextMessage.text = HtmlCompat.fromHtml("$firstString <b>“"+Utils.getFirstCharacterInCap(catName)+"”</b>",HtmlCompat.FROM_HTML_MODE_LEGACY)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000) // Specify the delay in milliseconds
    }

    /**
     * Reacts only to ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST with non-null data, which is
     * cast to DetailCollectionData to read the collection title.
     */
    @Subscribe
    fun messageEvent(event: com.belvarel.soco.soco.event.MessageEvent) {
        when (event.statustr) {
            com.belvarel.soco.soco.event.MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST -> {
                if (event.data != null) {
                    val data = event.data as DetailCollectionData
                    showSuccessPopupFeatured(
                        resources?.getString(R.string.product_added_to_collection_msg_2),
                        data.title
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // filter screen request code
            GlobalSearchFilterActivity.REQUEST_CODE -> {
                when (resultCode) {
                    // filter screen result code for an applied filter
                    GlobalSearchFilterActivity.RESULT_CODE -> {
                        // On API 33 and later the typed getParcelableExtra is used; older versions
                        // use the untyped call with a safe cast. A missing or wrong extra falls
                        // back to a new DepartmentFilterPojo, which leaves no filter flag set.
                        deptFilter = (if (Build.VERSION.SDK_INT >= 33) {
                            data?.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            data?.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        }) ?: DepartmentFilterPojo()
                        // The button shows "filtered" if any listed flag is set, otherwise the
                        // plain state; the list is then reloaded from page zero with the refresh
                        // spinner running.
                        if (deptFilter.isBrands || deptFilter.isRating || deptFilter.isPrice || deptFilter.isOrigin || deptFilter.isCategoryType ||
                            deptFilter.isSale || deptFilter.isPreOrder || deptFilter.isBundle) {
                                setFilterApplied()
                        }else   setFilterNotApplied()
                        binding.swipeRefresh.isRefreshing = true
                        getData(loadMore = false)
                    }
                }
            }
        }
    }
    /**
     * Product widget sort onclick
     */
    override fun onClickSort(resource: Int, text: String) {
        // Each menu item stores a sort label, shows the chosen text, reveals the clear button and
        // reloads from page zero. The labels are stored exactly as listed, since getData matches
        // them word for word.
        when (resource) {
            R.id.firstNew -> {
                binding.sort.text = text
                sorting = "Oldest Item"
                binding.clearSort.visibility =
                    View.VISIBLE
                binding.swipeRefresh.isRefreshing = true
                getData(loadMore = false)
            }
            R.id.firstOld -> {
                binding.sort.text = text
                sorting = "Newest Item"
                binding.clearSort.visibility =
                    View.VISIBLE
                binding.swipeRefresh.isRefreshing = true
                getData(loadMore = false)
            }
            R.id.popular -> {
                binding.sort.text = text
                sorting = "Most Popular"
                binding.clearSort.visibility =
                    View.VISIBLE
                binding.swipeRefresh.isRefreshing = true
                getData(loadMore = false)
            }
            R.id.ratingHigh -> {
                binding.sort.text = text
                sorting = "Highest Rating"
                binding.clearSort.visibility =
                    View.VISIBLE
                binding.swipeRefresh.isRefreshing = true
                getData(loadMore = false)
            }
            R.id.ratingLow -> {
                binding.sort.text = text
                sorting = "Lowest Rating"
                binding.clearSort.visibility =
                    View.VISIBLE
                binding.swipeRefresh.isRefreshing = true
                getData(loadMore = false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The adapter reports the next page and the item count. More than 9 items means at least one
     * full page was loaded; otherwise there can be no next page, so load-more is turned off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) getData(loadMore = true) else skinCareConcernAdapter.isLoadMoreEnabled(
            false
        )
    }

    /**
     * Only wishlist events with view type 514 are passed to the adapter to update the matching
     * item.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 514) skinCareConcernAdapter.notifyItem(
            event
        )
    }

    /**
     * A swipe refresh reloads from page zero; the spinner is stopped later by hideLoading,
     * showError or the empty-result branch.
     */
    override fun onRefresh() {
        getData(loadMore = false)
    }

    /**
     * Runs on the main thread because it updates views. A null counter counts as 0, which hides
     * the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "key_total_cart_items_count") {
            binding.toolbar.viewHolder.txtNotifMyBag.text = event.counter.toString()
            binding.toolbar.viewHolder.txtNotifMyBag.visibility =
                if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }
    /**
     * After login the list is reloaded from page zero with the loader shown.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        showLoading()
        getData(loadMore = false)
    }

    companion object {
        const val DESKTOP_URL = "url"
        const val GLOBAL_SEARCH_SKIN_CARE_CONCERN = "GlobalSearchSkinCareConcern"
        const val KEYWORD_NAME = "keyword_name"
        /**
         * Both extras default to empty strings, so the activity can be opened without a keyword or
         * URL.
         */
        fun start(ctx: Context,keywordName:String = "",url: String = "") {
            val intent = Intent(ctx,SkinCareConcernActivity::class.java)
            intent.putExtra(KEYWORD_NAME,keywordName)
            intent.putExtra(DESKTOP_URL,url)
            ctx.startActivity(intent)
        }


    }


    /***
     * Filter related data
     */
    private var deptFilter = DepartmentFilterPojo()

}
