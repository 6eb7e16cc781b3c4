/*
 * Shows brand and product search results for one query in one of two modes picked by the DATA_TYPE
 * argument. In suggestion mode it adds text suggestions and short 5-item lists. In result mode it
 * uses 10-item pages, a two-column product grid, a filter card, sorting and load-more paging.
 * onViewCreated reads the arguments, builds the recyclers and calls getData. getData starts the
 * brand and product requests, whose LiveData observers set isBrandFetched and isProductFetched;
 * checkForEmpty reads both flags to choose between the empty view and the normal layout. Sort
 * events from EventBus, results from the filter screen and the empty-view button all call getData
 * again, and getData(false) leaves the brand list as it is. The fragment is registered on EventBus
 * from onAttach until onDestroy, so wishlist, collection and sort events reach it during that
 * time.
 */
package com.belvarel.soco.ui.globalsearch.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.R.id.brandRecyclerView
import com.belvarel.soco.R.id.brandCountTv
import com.belvarel.soco.R.id.brandTv
import com.belvarel.soco.R.id.clear_sort_iv
import com.belvarel.soco.R.id.error_image
import com.belvarel.soco.R.id.error_text_message
import com.belvarel.soco.R.id.errorView
import com.belvarel.soco.R.id.filter
import com.belvarel.soco.R.id.floating_filter_text
import com.belvarel.soco.R.id.include_error_display
import com.belvarel.soco.R.id.loader
import com.belvarel.soco.R.id.main_layout
import com.belvarel.soco.R.id.productCountTv
import com.belvarel.soco.R.id.productLayout
import com.belvarel.soco.R.id.productTv
import com.belvarel.soco.R.id.query_match_text
import com.belvarel.soco.R.id.searchEmptyView
import com.belvarel.soco.R.id.sort_by
import com.belvarel.soco.R.id.suggestedProductRecycler
import com.belvarel.soco.R.id.suggestionRecycler
import com.belvarel.soco.R.id.trending_search_products
import com.belvarel.soco.activity.GlobalSearchFilterActivity
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.adapters.TextSuggestionAdapter
import com.belvarel.soco.globalsearch.adapters.TrendingSearchAdapter
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shop_global_search.TagItem
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.globalsearch.adapter.GlobalSearchAdapter
import com.belvarel.soco.ui.globalsearch.adapter.SearchTabRecyclerAdapter
import com.belvarel.soco.ui.globalsearch.viewmodel.GlobalSearchViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.SearchEmptyView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.SearchTabViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductSearchTab : Fragment() {

    /**
     * Created in setBrandRecycler and replaced on the brand recycler by popularBrandsAdapter when
     * popular content is shown; it is null before initViews runs, so every use goes through a safe
     * call.
     */
    private var brandAdapter: SearchTabRecyclerAdapter<Brands>? = null

    private lateinit var ctx: Context
    /**
     * Both flags are cleared by getData and set by the response observers; checkForEmpty needs
     * both true before it can show the empty layout.
     */
    private var isBrandFetched = false
    private var isProductFetched = false
    /**
     * Brand paging keeps an item offset (0, 10, 20, …) in pageBrands, while product paging keeps a
     * page index in pageProducts that is multiplied by 10 when sent; page 2 becomes offset 20.
     */
    private var pageBrands = 0
    private var pageProducts = 0
    private var productAdapter: SearchTabRecyclerAdapter<Product>? = null
    /**
     * Filled from the fragment arguments in intiVariables; query is also copied into
     * deptFilter.departmentId.
     */
    private var query: String = ""
    private var dataType: Int = GlobalSearchActivity.TYPE_SUGGESTION
    private var comingFrom: String = ""

    // View Model
    private val viewModel: SearchTabViewModel by viewModels()
    private val globalSearchViewModel: GlobalSearchViewModel by activityViewModels()

    /**
     * The lazy adapters are built on first access, so popularBrandsAdapter reads ctx and
     * comingFrom only when showPopularProductAndTrending first uses it, after onAttach and
     * intiVariables have set them.
     */
    private val textSuggestionAdapter: TextSuggestionAdapter by lazy {
        TextSuggestionAdapter(null)
    }

    private val trendingSearchAdapter: TrendingSearchAdapter by lazy {
        TrendingSearchAdapter(null)
    }

    private val popularBrandsAdapter: GlobalSearchAdapter by lazy {
        GlobalSearchAdapter(ctx, GlobalSearchAdapter.POPULAR_BRANDS, comingFrom)
    }

    /**
     * An empty string means no sort key; sort() sets it from the event and the clear-sort icon
     * resets it.
     */
    private var sorting: String = ""
    /**
     * These lists are passed to the adapters when they are built; the fragment itself only clears
     * them here and reads them for emptiness and for wishlist updates.
     */
    private var dataListBrands = arrayListOf<Brands>()
    private var dataListProductRevamp = arrayListOf<Product>()
    /**
     * Holds the query as departmentId plus the filter flags that isFilterApplied reads; the filter
     * screen returns a replacement in onActivityResult.
     */
    private var deptFilter: DepartmentFilterPojo = DepartmentFilterPojo()
    /**
     * Page size sent with each request: initViews sets 5 in suggestion mode and 10 in result mode.
     */
    private var limit: Int = 5

    /**
     * Clears the old suggestions first, then fills the adapter from one response in this order:
     * banners, categories, then the qualifying tags.
     */
    private fun callTextSuggestionAPI() {
        textSuggestionAdapter.clear()
        val data = viewModel.getTextSuggestion(query)
        data.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                val finalData = arrayListOf<Any>()
                finalData.addAll(data.banner)
                finalData.addAll(data.category)
                val list = arrayListOf<TagItem>()
                for (item in data.tag)
                    // The `== true` checks treat a null flag as false, so a tag is kept only when
                    // both flags are explicitly true.
                    if (item.is_filter == true && item.is_show_in_search == true)
                        list.add(item)
                finalData.addAll(list)
                // When nothing qualifies the adapter stays empty from the clear above, and the
                // searched keyword is not updated.
                if (finalData.isNotEmpty()) {
                    textSuggestionAdapter.addAll(finalData)
                    textSuggestionAdapter.setSearchedKeyword(query)
                }
            }
        }
    }

    private fun checkForEmpty() {
        // The empty layout appears only after both the brand and the product calls have reported
        // and both lists are empty. Until then the default layout stays, so a single empty
        // response never hides the other list, whichever answer comes first.
        if (isProductFetched && isBrandFetched && dataListProductRevamp.isEmpty() && dataListBrands.isEmpty()) {
            // In result mode with a filter applied, the filter card and the empty view's button
            // stay visible with filter-specific texts so the user can change or reset the filter;
            // without a filter both are hidden and the texts are not changed.
            if (dataType == GlobalSearchActivity.TYPE_RESULT) {
                if (isFilterApplied()) {
                    requireView().findViewById<CardView>(filter).visibility = View.VISIBLE
                    requireView().findViewById<SearchEmptyView>(searchEmptyView)
                        .setButtonVisibility(View.VISIBLE)
                    requireView().findViewById<SearchEmptyView>(searchEmptyView)
                        .setDarkText(
                            ctx.resources.getString(R.string.productSearchDarkTextFilter)
                        )
                    requireView().findViewById<SearchEmptyView>(searchEmptyView)
                        .setLightText(ctx.resources.getString(R.string.productSearchLightText))
                } else {
                    requireView().findViewById<CardView>(filter).visibility = View.GONE
                    requireView().findViewById<SearchEmptyView>(searchEmptyView)
                        .setButtonVisibility(View.GONE)
                }

            } else {
                requireView().findViewById<SearchEmptyView>(searchEmptyView)
                    .setDarkText(
                        ctx.resources.getString(R.string.productSearchDarkText)
                    )
                requireView().findViewById<SearchEmptyView>(searchEmptyView)
                    .setLightText(ctx.resources.getString(R.string.productSearchLightTextSuggestion))
            }
            // show empty layout
            requireView().findViewById<SearchEmptyView>(searchEmptyView).visibility = View.VISIBLE
            // The loader, app bar and product layout are hidden while the empty view is shown;
            // getData and the else branch below bring them back.
            requireView().findViewById<ProgressBar>(loader).visibility = View.GONE
            requireView().findViewById<AppBarLayout>(main_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(productLayout).visibility = View.GONE
        } else {
            // show default layout
            requireView().findViewById<LinearLayout>(productLayout).visibility = View.VISIBLE
            requireView().findViewById<AppBarLayout>(main_layout).visibility = View.VISIBLE
            requireView().findViewById<SearchEmptyView>(searchEmptyView).visibility = View.GONE
        }
    }

    /**
     * Returns false only for ResponseStatus.ERROR, and callers then stop handling that response.
     * On an error the loader is hidden if the list is still empty or this was a first-page
     * request. A failed load-more page with brands already shown leaves the loader as it is.
     */
    private fun checkForError(
        status: ResponseStatus,
        message: String?,
        loadMore: Boolean,
        list: ArrayList<*>
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (list.isEmpty() || !loadMore)
                requireView().findViewById<ProgressBar>(loader).visibility = View.GONE
            return false
        }
        return true
    }

    private fun fetchDataForBrandsSuggestion(loadMore: Boolean) {

        // The offset restarts at 0 for a fresh search and grows by 10 on each load more, whatever
        // limit is; two load-mores after the first page ask for offset 20.
        if (loadMore.not())
            pageBrands = 0
        else
            pageBrands += 10

        val data = viewModel.getSuggestionBrands(query, sorting, deptFilter, pageBrands, limit)
        // isBrandFetched is set before any check, so a null or failed response still counts as
        // answered for checkForEmpty.
        data.observe(viewLifecycleOwner) { response ->
            isBrandFetched = true
            if (response != null && checkForError(response.status, response.message, loadMore, dataListBrands)) {
                if (response.data?.data?.brands?.isNotEmpty() == true) {
                    setBrandRecyclerData(response.data?.data, loadMore)
                    // A page with fewer than 9 brands is treated as the last one: 8 results turn
                    // paging off, 10 keep it on.
                    if ((response.data?.data?.brands?.size ?: 0) < 9)
                        brandAdapter?.isLoadMoreEnabled(false)
                } else {
                    // An empty page during load more, with brands already listed, just ends
                    // paging; an empty first page clears the list and lets checkForEmpty decide on
                    // the empty layout.
                    if (dataListBrands.isNotEmpty() && loadMore) {
                        brandAdapter?.isLoadMoreEnabled(false)
                    } else {

                        if (loadMore.not())
                            dataListBrands.clear()

                        checkForEmpty()
                    }
                }
            } else brandAdapter?.isLoadMoreEnabled(false)


        }
    }

    private fun fetchDataForProductsSuggestion(loadMore: Boolean) {
        BaseApplication.screenTracker("ReviewSearchSuggestionProducts")
        // Only a fresh search shows the loader, resets the page index and starts the separate
        // product-count request alongside the product list.
        if (loadMore.not()) {
            requireView().findViewById<ProgressBar>(loader).visibility = View.VISIBLE
            pageProducts = 0
            fetchProductCount()
        }

        // The offset is the page index times 10; pageProducts 3 from onLoadMore asks for offset
        // 30, and a fresh search asks for 0.
        val data =
            viewModel.getSuggestionProducts(
                query,
                sorting,
                deptFilter,
                pageProducts * 10,
                limit
            )
        // The loader is hidden on every answer, including null ones; this path does not go through
        // checkForError.
        data.observe(viewLifecycleOwner) { response ->
            requireView().findViewById<ProgressBar>(loader).visibility = View.GONE
            isProductFetched = true
            // The match sentence above the list is set only for the first page, not for load-more
            // pages.
            if (pageProducts == 0)
                setQueryMatchText(response?.data?.data)

            // Each non-empty page, load-more pages included, is shown and triggers saveSearchData.
            if (response?.data?.data?.products?.isNotEmpty() == true) {
                setProductRecyclerData(response.data?.data, loadMore)
                saveSearchData()
            } else if (dataListProductRevamp.isNotEmpty() && loadMore) {
                productAdapter?.isLoadMoreEnabled(false)
            } else {
                if (loadMore.not())
                    dataListProductRevamp.clear()
                // In result mode with no filter, an empty product answer shows popular brands,
                // popular products and trending searches instead of the empty view.
                // isProductFetched is set back to false so that a later brand answer keeps
                // checkForEmpty in its default-layout branch and does not hide that popular
                // content.
                if (dataType == GlobalSearchActivity.TYPE_RESULT && !isFilterApplied()) {
                    isProductFetched = false
                    showPopularProductAndTrending()
                } else
                    checkForEmpty()
            }
        }

    }

    /**
     * The observer is attached only when the view model returns non-null LiveData; a null count is
     * shown as 0 and sent as the string "0" to both trackers.
     */
    private fun fetchProductCount() {
        val data = viewModel.fetchProductCount(query, false)
        data?.observe(viewLifecycleOwner) { response ->
            var productCount = 0
            if (response != null)
                productCount = response
            requireView().findViewById<TextView>(productCountTv).text =
                ctx.resources.getString(R.string.products_found_holder, productCount)

            MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(
                "" + productCount, "Search"
            )

            InternalTracking.sendEventSearch(query, "enter_search_result",
                "Review Page", "" + productCount
            )

        }

    }

    /**
     * Resets a flag, list and adapter before each refetch so old results never mix with new ones.
     * fetchBrand is false for sort, clear-sort and filter changes, which leaves the brand list,
     * its adapter and isBrandFetched as they were.
     */
    private fun getData(fetchBrand: Boolean = true) {

        if (fetchBrand) {
            isBrandFetched = false
            dataListBrands.clear()
            brandAdapter?.clearRecyclerView()
            fetchDataForBrandsSuggestion(false)
        }

        isProductFetched = false
        dataListProductRevamp.clear()
        productAdapter?.clearRecyclerView()
        fetchDataForProductsSuggestion(false)

        // The empty view from an earlier search is swapped back to the normal layout at once,
        // before the new answers arrive.
        if (requireView().findViewById<SearchEmptyView>(searchEmptyView).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(productLayout).visibility = View.VISIBLE
            requireView().findViewById<AppBarLayout>(main_layout).visibility = View.VISIBLE
            requireView().findViewById<SearchEmptyView>(searchEmptyView).visibility = View.GONE
        }
    }

    /**
     * Listeners are set first, then the product recycler is configured per mode, then the brand
     * and suggestion recyclers. If dataType is neither mode, no product adapter is built and
     * productAdapter stays null.
     */
    private fun initViews() {
        setClickListenerOnView()
        if (dataType == GlobalSearchActivity.TYPE_SUGGESTION) {
            requireView().findViewById<CardView>(filter).visibility = View.GONE
            limit = 5
            requireView().findViewById<RecyclerView>(suggestionRecycler).visibility = View.VISIBLE
            setProductRecycler(
                2,
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
                R.string.suggested_product
            )
            callTextSuggestionAPI()
        } else if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            limit = 10
            requireView().findViewById<RecyclerView>(suggestionRecycler).visibility = View.GONE
            setProductRecycler(3, GridLayoutManager(context, 2), R.string.products_upper)

        }
        setBrandRecycler()
        setSuggestionRecycler()
    }

    /**
     * Without arguments the defaults stay. A new DepartmentFilterPojo is created each time, so
     * calling this again, as the empty-view button does, also drops any applied filter.
     */
    private fun intiVariables() {
        arguments?.let {
            query = it.getString(QUERY, "") ?: ""
            dataType = it.getInt(DATA_TYPE)
            comingFrom = it.getString(COMING_FROM, "") ?: ""
        }

        deptFilter = DepartmentFilterPojo()
        deptFilter.departmentId = query
    }

    /**
     * True when any one of the eleven filter flags is set; this decides filter-specific texts, the
     * filter label and whether popular content may replace an empty result.
     */
    private fun isFilterApplied(): Boolean
        = deptFilter.isBrands || deptFilter.isRating || deptFilter.isPrice ||
            deptFilter.isOrigin || deptFilter.isCategoryType || deptFilter.isSale ||
            deptFilter.isSkinType || deptFilter.isSkinConcern || deptFilter.isPreOrder ||
            deptFilter.isAllProduct || deptFilter.isBundle

    /**
     * Stores the query as product search history only for logged-in users; for guests the function
     * does nothing.
     */
    private fun saveSearchData() = if (BaseApplication.prefHelper.isLoggedIn) {
        SearchTabApiRepository.saveSearchedData(
            SearchHistoryPost(query, "product", null)
        )
    } else {
        // NO Op
    }

    /**
     * Sets the header text for the current mode, then attaches an 8dp margin decoration and the
     * paging adapter to the brand recycler; initViews calls it once per view.
     */
    private fun setBrandRecycler() {

        if (dataType == GlobalSearchActivity.TYPE_SUGGESTION)
            requireView().findViewById<TextView>(brandTv).text =
                ctx.resources.getString(R.string.suggested_brands)
        else if (dataType == GlobalSearchActivity.TYPE_RESULT)
            requireView().findViewById<TextView>(brandTv).text =
                ctx.resources.getString(R.string.brand)


        val margin = resources.getDimensionPixelSize(R.dimen.size_8dp)
        requireView().findViewById<RecyclerView>(brandRecyclerView)
            .addItemDecoration(RecyclerViewMargin(margin))
        brandAdapter = SearchTabRecyclerAdapter(
            SearchTabRecyclerAdapter.SUGGESTION_BRANDS,
            query,
            comingFrom,
            requireView().findViewById<RecyclerView>(brandRecyclerView),
            dataListBrands,
            object : LoadMoreAdapter.LoadMoreAdapterListener {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {

                    // Paging is allowed only in result mode and once more than 9 brands are
                    // listed: 10 items fetch the next offset, 9 turn paging off.
                    if (totalItemsCount > 9 && dataType == GlobalSearchActivity.TYPE_RESULT)
                        fetchDataForBrandsSuggestion(true)
                    else
                        brandAdapter?.isLoadMoreEnabled(false)
                }

            })

        requireView().findViewById<RecyclerView>(brandRecyclerView).adapter = brandAdapter

    }

    /**
     * Callers pass data only after checking that brands is non-empty, which the `!!` below relies
     * on. loadMore appends the brands and a fresh search replaces the whole list.
     */
    private fun setBrandRecyclerData(data: ProductsSuggestion.Data?, loadMore: Boolean) {
        if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            requireView().findViewById<TextView>(brandCountTv).text =
                resources.getString(R.string.brands_found_holder, data?.brandCount ?: 0)
            requireView().findViewById<TextView>(brandCountTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(brandTv).text =
                ctx.resources.getString(R.string.suggested_brands)
            requireView().findViewById<TextView>(brandCountTv).visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(brandRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(brandTv).visibility = View.VISIBLE
        if (loadMore)
            brandAdapter?.addMore(data?.brands!!)
        else
            brandAdapter?.addNewList(data?.brands!!)
    }

    private fun setClickListenerOnView() {
        // Retry reloads both brands and products from the first page.
        requireView().findViewById<ErrorView>(errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getData()
            }
        })

        requireView().findViewById<CardView>(filter).setOnClickListener {
            // The filter screen opens only when a network connection is present, with deptFilter
            // refreshed to the current query; its answer arrives in onActivityResult under
            // GlobalSearchFilterActivity.REQUEST_CODE.
            if (NetworkUtils.isNetworkConnected(ctx)
            ) {
                deptFilter.departmentId = query
                startActivityForResult(
                    GlobalSearchFilterActivity.newIntent(ctx, deptFilter, REVIEW_TAB),
                    GlobalSearchFilterActivity.REQUEST_CODE
                )
                (ctx as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            } else {
                Utils.showToast(
                    ctx,
                    ctx.resources.getString(R.string.connection_error)
                )
            }


        }

        requireView().findViewById<SearchEmptyView>(searchEmptyView)
            .setOnSearchButtonClickListener(object : SearchEmptyView.SearchButtonClickListener {
                // Resets everything to the arguments with an empty filter, resets the filter
                // label, shows the loader and reloads both lists.
                override fun onButtonClickListener() {
                    intiVariables()
                    deptFilter = DepartmentFilterPojo()
                    deptFilter.departmentId = query
                    requireView().findViewById<ProgressBar>(loader).visibility = View.VISIBLE
                    setFilterNotApplied()
                    getData()

                }
            })

        requireView().findViewById<TextView>(sort_by).setOnClickListener {
            // The sheet gets the current sort key; the sort() subscriber below handles SortEvent
            // from the bus and applies the choice.
            SortProductBottomSheet.newInstance(sorting).show(childFragmentManager, "Sort")
        }

        // Clearing the sort restores the default label, hides this icon and reloads only products
        // with an empty sort key.
        requireView().findViewById<ImageView>(clear_sort_iv).setOnClickListener {
            requireView().findViewById<TextView>(sort_by).text =
                resources.getString(R.string.sort_by_camil)
            requireView().findViewById<ImageView>(clear_sort_iv).visibility = View.GONE
            sorting = ""
            getData(false)
        }
    }

    /**
     * Marks the floating filter label as active with the "filtered" text and a tick icon;
     * setFilterNotApplied restores the filter icon and text.
     */
    private fun setFilterApplied() {
        requireView().findViewById<TextViewBrandon>(floating_filter_text).apply {
            text = this@ProductSearchTab.resources.getString(R.string.filtered)
            setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.black
                )
            )
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tick_rose_pink,
                0,
                0,
                0
            )
        }
    }

    private fun setFilterNotApplied() {
        requireView().findViewById<TextViewBrandon>(floating_filter_text).apply {
            setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.black
                )

            )
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_icon,
                0,
                0,
                0
            )
            text = this@ProductSearchTab.resources.getString(R.string.filter)
        }
    }

    /**
     * Switches the screen to popular content: sort, filter and count views are hidden, the headers
     * get popular labels, and the trending row is shown.
     */
    private fun setPopular() {

        requireView().findViewById<TextView>(sort_by).visibility = View.GONE
        requireView().findViewById<CardView>(filter).visibility = View.GONE
        requireView().findViewById<TextView>(brandCountTv).visibility = View.GONE
        requireView().findViewById<TextView>(brandTv).apply {
            text = ctx.resources.getString(R.string.popular_brand_search)
            visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(brandRecyclerView).visibility = View.VISIBLE

        requireView().findViewById<TextView>(productCountTv).visibility = View.GONE
        requireView().findViewById<TextView>(productTv).apply {
            text = ctx.resources.getString(R.string.popular_product_search)
            visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(suggestedProductRecycler).visibility = View.VISIBLE

        requireView().findViewById<RootTitleRecycler>(trending_search_products).visibility = View.VISIBLE
    }

    /**
     * globalSearchEnum is passed to the adapter as given, and headerText is a string resource id
     * for the product header. The margin decoration is added after the adapter is set.
     */
    private fun setProductRecycler(
        globalSearchEnum: Int,
        manager: RecyclerView.LayoutManager,
        headerText: Int
    ) {
        requireView().findViewById<TextView>(productTv).text =
            ctx.resources.getString(headerText)
        requireView().findViewById<RecyclerView>(suggestedProductRecycler).layoutManager =
            manager
        productAdapter =
            SearchTabRecyclerAdapter(
                globalSearchEnum,
                query,
                comingFrom,
                requireView().findViewById<RecyclerView>(suggestedProductRecycler),
                dataListProductRevamp,
                object : LoadMoreAdapter.LoadMoreAdapterListener {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        // The page index is stored before the check, so
                        // fetchDataForProductsSuggestion(true) builds its offset from the page
                        // reported by the adapter.
                        pageProducts = page
                        // As for brands, products page only in result mode and after more than 9
                        // items are listed.
                        if (totalItemsCount > 9 && dataType == GlobalSearchActivity.TYPE_RESULT) {
                            fetchDataForProductsSuggestion(true)
                        } else {
                            productAdapter?.isLoadMoreEnabled(false)
                        }
                    }

                })
        requireView().findViewById<RecyclerView>(suggestedProductRecycler).adapter =
            productAdapter
        requireView().findViewById<RecyclerView>(suggestedProductRecycler).itemAnimator = null
        val margin = resources.getDimensionPixelSize(R.dimen.size_8dp)
        requireView().findViewById<RecyclerView>(suggestedProductRecycler)
            .addItemDecoration(
                RecyclerViewMargin(margin)
            )

    }

    /**
     * The count text is replaced only on a filtered first page; otherwise the value set by
     * fetchProductCount stays. The `!!` calls rely on the caller having checked that products is
     * non-empty.
     */
    private fun setProductRecyclerData(data: ProductsSuggestion.Data?, loadMore: Boolean) {

        val filterApplied = isFilterApplied()
        if (filterApplied && loadMore.not())
            requireView().findViewById<TextView>(productCountTv).text =
                ctx.resources.getString(R.string.products_found_holder, data?.productCount)
        // Result mode shows the count, sort and filter views again with each page, which also
        // undoes the filter card being hidden in sort().
        if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            requireView().findViewById<TextView>(productCountTv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(sort_by).visibility = View.VISIBLE
            requireView().findViewById<CardView>(filter).visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(suggestedProductRecycler).visibility = View.VISIBLE
        requireView().findViewById<TextView>(productTv).visibility = View.VISIBLE
        if (loadMore)
            productAdapter?.addMore(data?.products!!)
        else productAdapter?.addNewList(data?.products!!)
    }

    /**
     * Applies only in result mode without a filter. The branches are checked in order:
     * exact_product true gives the exact-match text and false gives the similar-match text. When
     * the flag is null, the no-match text appears only if products is null or empty, and otherwise
     * the text is blank.
     */
    private fun setQueryMatchText(data: ProductsSuggestion.Data?) {
        if (dataType == GlobalSearchActivity.TYPE_RESULT && !isFilterApplied()) {
            requireView().findViewById<TextView>(query_match_text).visibility = View.VISIBLE
            val text = when {

                (data?.exact_product == true) -> ctx.resources.getString(
                    R.string.query_text_exact_match, query
                )

                (data?.exact_product == false) -> ctx.resources.getString(
                    R.string.query_text_similar_match, query
                )

                data?.products.isNullOrEmpty() -> ctx.resources.getString(
                    R.string.query_text_no_match, query
                )

                else -> ""

            }

            // The chosen string is parsed as HTML, so any markup in the string resources is
            // rendered in the TextView.
            requireView().findViewById<TextView>(query_match_text).text =
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    private fun setSuggestionRecycler() {
        requireView().findViewById<RecyclerView>(suggestionRecycler).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.size_8dp)
            addItemDecoration(
                RecyclerViewMargin(margin)
            )
            adapter = textSuggestionAdapter
            requireView().findViewById<RecyclerView>(suggestionRecycler).adapter =
                textSuggestionAdapter
        }
    }

    /**
     * The popular and trending lists come from the activity-scoped GlobalSearchViewModel. The
     * brand recycler is switched to popularBrandsAdapter, while the product recycler keeps
     * productAdapter with its list replaced by the popular products.
     */
    private fun showPopularProductAndTrending() {
        setPopular()
        trendingSearchAdapter.addAll(globalSearchViewModel.trendingSearchList)
        popularBrandsAdapter.addAll(globalSearchViewModel.popularBrandList)
        requireView().findViewById<RecyclerView>(brandRecyclerView)
            .adapter = popularBrandsAdapter

        val popularProductList = globalSearchViewModel.popularProductList
        productAdapter?.let {
            it.addNewList(popularProductList)
            requireView().findViewById<RecyclerView>(suggestedProductRecycler).adapter = it
        }
        // The trending row gets a horizontal layout manager and its own 8dp margin decoration
        // before its adapter is attached.
        requireView().findViewById<RootTitleRecycler>(trending_search_products).recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    ctx,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            val margin = resources.getDimensionPixelSize(R.dimen.size_8dp)
            addItemDecoration(
                RecyclerViewMargin(margin)
            )
            adapter = trendingSearchAdapter
        }
    }

    /**
     * Shows a banner of the given message followed by the bolded, quoted title with its first
     * character capitalised, and hides it after 2000 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(value: String?, appliedText: String?) {
        requireView().findViewById<View>(include_error_display).visibility = View.VISIBLE
        requireView().findViewById<View>(include_error_display)
            .findViewById<AppCompatImageView>(error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        requireView().findViewById<View>(include_error_display)
            .findViewById<TextViewBrandon>(error_text_message).text =
            HtmlCompat.fromHtml(
                "$value <b>“${Utils.getFirstCharacterInCap(appliedText)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed hide uses the nullable view, so nothing happens if the view is destroyed
            // before the 2 seconds pass.
            view?.findViewById<View>(include_error_display)?.visibility = View.GONE
        }, 2000)
    }

    /**
     * Reacts only to the added-to-collection status with non-null data, which is cast to
     * DetailCollectionData to get the collection title for the banner.
     */
    @Subscribe
    fun messageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST && event.data != null) {
            val collection = event.data as DetailCollectionData
            showSuccessPopupFeatured(
                ctx.resources?.getString(R.string.product_added_to_collection_msg_2),
                collection.title
            )
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes or results are ignored. A missing or wrongly typed extra becomes a
        // fresh DepartmentFilterPojo, which counts as no filter.
        if (requestCode == GlobalSearchFilterActivity.REQUEST_CODE && resultCode == GlobalSearchFilterActivity.RESULT_CODE) {
            // Typed getter on API 33+, untyped getter with a safe cast below
            deptFilter =
                data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                    else
                        it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                } ?: DepartmentFilterPojo()
            // The label is updated before reloading, and only products are fetched again.
            if (isFilterApplied())
                setFilterApplied()
            else
                setFilterNotApplied()
            getData(false)

        }

    }

    /**
     * ctx is stored here for the rest of the fragment and the bus registration starts; onDestroy
     * ends it, so events can arrive while no view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_product_search_tab, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finds the product through indexOf on a new Product built from the event id, so the match
     * depends on how Product defines equals. When found, only its wishlist flag changes and only
     * that row is redrawn.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (dataListProductRevamp.isNotEmpty()) {
            val product = Product(event.productId)
            val iPosition = dataListProductRevamp.indexOf(product)
            if (iPosition != -1) {
                val productPojo = dataListProductRevamp[iPosition]
                productPojo?.default_combination?.is_wishlist = event.isWishList
                productAdapter?.notifyItemChanged(iPosition)
            }
        }
    }

    /**
     * The order matters: arguments must be read before initViews builds adapters from query,
     * dataType and comingFrom, and the adapters must exist before getData clears them and starts
     * the requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiVariables()
        initViews()
        getData()
        BaseApplication.screenTracker("SearchResultProducts")
    }

    /**
     * A null sort name becomes an empty key. The filter card is hidden until the next product page
     * shows it again, and only products are reloaded.
     */
    @Subscribe
    fun sort(event: SortEvent) {
        sorting = event.name ?: ""
        requireView().findViewById<TextView>(sort_by).text = event.sortingText
        requireView().findViewById<ImageView>(clear_sort_iv).visibility = View.VISIBLE
        requireView().findViewById<CardView>(filter).visibility = View.GONE
        getData(false)
    }

    /**
     * The three private keys pass the query, mode and source screen through the fragment
     * arguments; REVIEW_TAB is the source value given to the filter screen.
     */
    companion object {
        private const val QUERY = "QUERY"
        private const val DATA_TYPE = "DATA_TYPE"
        private const val COMING_FROM = "COMING_FROM"
        const val REVIEW_TAB = "ReviewTab"

        /**
         * Builds the fragment with its arguments; intiVariables reads them back under the same
         * keys.
         */
        @JvmStatic
        fun newInstance(data: String, dataType: Int, coming_from: String) = ProductSearchTab().apply {
            arguments = Bundle().apply {
                putString(QUERY, data)
                putInt(DATA_TYPE, dataType)
                putString(COMING_FROM, coming_from)
            }
        }
    }
}
