/*
 * Shows a paged, filterable list of products from the "Special Deals" category, fetched through
 * SpecialDealsViewModel with a query map holding filter, limit, sort and skip. Loads start when
 * the view is created, on swipe refresh, on error retry, after login and after a filter event, and
 * each one restarts at page 0. Scrolling calls onLoadMore, which appends the next page. The map,
 * sortingValue and priceFilter are shared state: initViews seeds them, onFilterProduct rebuilds
 * them and every fetch rewrites skip. EventBus events arrive between onCreateView and
 * onDestroyView and refresh wishlist flags or single rows.
 */
package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.activity.FilterActivity
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.viewmodel.SpecialDealsViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.FilterBottomContent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SpecialDealsFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener, FilterBottomContent.OnActionFilterListener {

    private lateinit var viewCustom: View
    private lateinit var viewModel: SpecialDealsViewModel
    private lateinit var adapter: ProductGenericAdapter
    private lateinit var ctx: Context
    /**
     * Zero-based page index; the fetch sends skip = page * 10, so page 3 gives skip 30, matching
     * the limit of 10.
     */
    private var page: Int = 0
    private val map: HashMap<String, String> = HashMap()
    /**
     * The same list instance is handed to the adapter; checkForError and onProductEvents read it
     * to decide on toasts and to find rows.
     */
    private var productList: ArrayList<Product> = ArrayList()
    /**
     * Kept across filter events, so a price-only filter still sends the last chosen sort.
     */
    private var sortingValue: String = "name"
    /**
     * Null until the first filter event; getPriceFilter dereferences it with !!, and
     * onFilterProduct assigns it before calling it.
     */
    private var filterProductEvent: FilterProductEvent? = null
    /**
     * Kept across filter events, so a sort-only filter still carries the last price range.
     */
    private var priceFilter: String = ""

    companion object {

        @JvmStatic
        fun newInstance() = SpecialDealsFragment()
    }

    // Returns true when the response is not an error; otherwise shows a toast or the error view.
    private fun checkForError(
        status: ResponseStatus,
        message: String?,
        loadMore: Boolean
    ): Boolean {
        var isTrue = false
        if (status == ResponseStatus.ERROR) {
            // A toast is shown only when items are already listed and the failure came from
            // load-more or a swipe refresh; a failed first load, for example, falls through to the
            // full error view.
            if (productList.isNotEmpty() && (loadMore || (requireView().findViewById<SwipeRefreshLayout>(
                    R.id.swipe_refresh
                )).isRefreshing)
            ) {
                Utils.showToast(
                    ctx,
                    message
                )
                if ((requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing) {
                    (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing =
                        false
                }
            } else
                showError(message)
        } else isTrue = true

        // A false result also makes getSpecialDeals turn off load-more.
        return isTrue
    }

    private fun getPriceFilter(): String {
        // Each fragment starts with a comma because it is spliced into the filter object before
        // its closing brace. For example, index 3 adds a price_after_discount range of 250000 to
        // 499000, and any index outside 1 to 5 drops the price condition.
        return when (filterProductEvent!!.priceIndex) {
            1 -> ", \"default_combination.discount_amount\": {\"$" + "gt\": 0}"
            2 -> ", \"default_combination.price_after_discount\":{\"\$gte\":0,\"\$lte\":249000}"
            3 -> ", \"default_combination.price_after_discount\":{\"\$gte\":250000,\"\$lte\":499000}"
            4 -> ", \"default_combination.price_after_discount\":{\"\$gte\":500000,\"\$lte\":999000}"
            5 -> ", \"default_combination.price_after_discount\":{\"\$gte\":1000000}"
            else -> ""
        }
    }

    private fun getSorting(sort: String): String {
        // Besides returning the field name, this writes sortingValue. The descending choices carry
        // a leading minus, and an unknown key falls back to "-created_at".
        sortingValue = when (sort) {
            "product_name:asc" -> "name"
            "product_name:desc" -> "-name"
            "newest_item" -> "-enabled_at_sociolla"
            "price:asc" -> "default_combination.price_after_discount"
            "price:desc" -> "-default_combination.price_after_discount"
            else -> "-created_at"
        }
        return sortingValue
    }

    private fun getSpecialDeals(loadMore: Boolean) {
        // A fresh load resets paging, so skip becomes 0 no matter how far the user had scrolled.
        if (!loadMore)
            page = 0
        map["skip"] = (page * 10).toString()
        // Each call observes a new result from the view model, tied to the view lifecycle so that
        // observers stop when the view is destroyed.
        viewModel.getSpecialDeals(map).observe(viewLifecycleOwner, { resource ->
            if (resource != null && checkForError(
                    resource.status,
                    resource.message,
                    loadMore
                )
            ) {
                // An empty page while loading more just ends paging; an empty result on a fresh
                // load shows the empty view instead.
                if (!resource.data.isNullOrEmpty()) {
                    if (loadMore) {
                        // Data is copied into a new ArrayList before it is passed to the adapter,
                        // both for appending here and for replacing below.
                        adapter.addMore(ArrayList(resource.data!!))
                    } else {
                        adapter.addNewList(ArrayList(resource.data!!))
                    }
                    (requireView().findViewById<ErrorView>(R.id.error_view)).visibility = View.GONE
                    hideLoading()
                } else {
                    if (productList.isNotEmpty() && loadMore) {
                        adapter.isLoadMoreEnabled(false)
                    } else {
                        showEmptyView()
                    }
                }
            } else {
                // Reached on a null resource or an error, so no further pages are requested after
                // a failure.
                adapter.isLoadMoreEnabled(false)
            }
        })
    }

    private fun hideLoading() {
        (requireView().findViewById<ErrorView>(R.id.error_view)).hideLoading()
        (requireView().findViewById<RecyclerView>(R.id.special_deals_recycler)).visibility = View.VISIBLE
        if ((requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing) {
            (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing =
                false
        }
    }

    private fun initViews() {
        // The fragment is passed as the listener, which is how onLoadMore gets called.
        adapter = ProductGenericAdapter(
            0, requireView().findViewById(R.id.special_deals_recycler),
            productList, this
        )
        (requireView().findViewById<RecyclerView>(R.id.special_deals_recycler)).adapter = adapter
        (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).apply {
            setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
            setOnRefreshListener(this@SpecialDealsFragment)
        }
        (requireView().findViewById<ErrorView>(R.id.error_view)).setListener(object :
            ErrorCallBack {
            // Retry shows the full loading state and reloads from page 0.
            override fun onRetryClick() {
                showLoading()
                getSpecialDeals(false)
            }
        })
        (requireView().findViewById<FilterBottomContent>(R.id.bottom_filter)).setFilterVisible(
            true, true, false
        )
        (requireView().findViewById<FilterBottomContent>(R.id.bottom_filter)).setOnActionFilterListener(
            this
        )
        // Base query: Special Deals category, active, and price above zero. onFilterProduct
        // rebuilds the same string without the closing brace, so the two must be kept in step.
        map["filter"] =
            "{\"categories.name\":\"Special Deals\",\"is_active_in_sociolla\":true, \"default_combination.price\":{\"\$" + "gt\":0}}"
        map["limit"] = "10"
        map["sort"] = sortingValue
    }

    private fun showEmptyView() {
        (requireView().findViewById<ErrorView>(R.id.error_view)).showEmptyView()
        if ((requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing) {
            (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing =
                false
        }
    }

    private fun showError(message: String?) {
        (requireView().findViewById<ErrorView>(R.id.error_view)).setErrorMessage(message)
        if ((requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing) {
            (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing =
                false
        }
    }

    private fun showLoading() {
        // Skipped while swipe refresh is running, so its spinner is not joined by a second loading
        // indicator and the list stays visible.
        if (!(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)).isRefreshing) {
            (requireView().findViewById<ErrorView>(R.id.error_view)).showLoading()
            (requireView().findViewById<RecyclerView>(R.id.special_deals_recycler)).visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the toasts in checkForError.
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewCustom = inflater.inflate(R.layout.special_deals_fragment, container, false)
        viewModel = ViewModelProvider(this).get(SpecialDealsViewModel::class.java)
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists.
        EventBus.getDefault().register(this)
        return viewCustom
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onFilterClick(typeFilter: Int) {
        val intent = Intent(activity, FilterActivity::class.java)
        // The current filter event goes with the intent, null before any filter has been applied.
        intent.putExtra("filterValue", filterProductEvent)
        when (typeFilter) {
            // The filter type decides which extra flag is added; any other type sends only
            // filterValue.
            FilterBottomContent.FILTER_PRICE -> intent.putExtra("show_brand_price", true)
            FilterBottomContent.FILTER_SORT -> intent.putExtra("show_brand_sort", true)
        }
        startActivity(intent)
        // The transition is applied right after startActivity so that it affects this launch.
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    @Subscribe
    fun onFilterProduct(filter: FilterProductEvent) {
        // Clears every query key. Filter, limit and sort are rebuilt below, and skip is written
        // again when the fetch starts.
        map.clear()
        filterProductEvent = filter
        var mFilter =
            "{\"categories.name\":\"Special Deals\",\"is_active_in_sociolla\":true, \"default_combination.price\":{\"\$" + "gt\":0}"
        // Type 1 changes only the sort and type 2 only the price range; any other type keeps both
        // previous values.
        if (filter.typeFilter == 1) {
            sortingValue = getSorting(filter.sortName!!)
        } else if (filter.typeFilter == 2) {
            priceFilter = getPriceFilter()
        }
        mFilter += priceFilter
        // Closes the JSON object opened in the base string; with price index 5 the filter ends
        // with the gte 1000000 clause followed by this brace.
        mFilter += "}"
        map["filter"] = mFilter
        map["limit"] = "10"
        map["sort"] = sortingValue
        // A new filter always reloads from page 0.
        getSpecialDeals(false)
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        // Pages further only when more than 9 items are present, that is at least one full page of
        // 10; otherwise load-more is turned off.
        if (totalItemsCount > 9)
            getSpecialDeals(true)
        else adapter.isLoadMoreEnabled(false)
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // The row is found through indexOf against a Product built from the id alone, so matching
        // depends on Product's equality.
        val product = Product(event.productId)
        val indexOf = productList.indexOf(product)
        if (indexOf != -1) {
            // Changes the flag only when the event's combination is the default one shown in the
            // row.
            if (productList[indexOf].default_combination?._id == event.combinationId) {
                productList[indexOf].default_combination?.is_wishlist = event.isWishList
                adapter.notifyItemChanged(indexOf)
            }
        }
    }

    override fun onRefresh() {
        getSpecialDeals(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        initViews()
        getSpecialDeals(false)
        // Reports the screen under the name "SpecialDealPopUp".
        BaseApplication.screenTracker("SpecialDealPopUp")
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // After login the list is reloaded from page 0 with the full loading state, which can
        // change per-user fields such as wishlist flags.
        showLoading()
        getSpecialDeals(false)
    }

    @Subscribe
    fun productEvent(event: Product) {
        // The product from the event is passed straight to the adapter, which updates the row that
        // matches it.
        adapter.notifyItemChange(event)
    }

}
