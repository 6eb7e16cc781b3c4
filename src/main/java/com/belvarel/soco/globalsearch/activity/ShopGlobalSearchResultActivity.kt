/*
 * Shows the search results for one keyword: a horizontal list of brands and a two-column grid of
 * products, with sorting, a filter screen, typed suggestions and a trending or no-result screen as
 * fallback. `onCreate` reads the intent extras, wires the views and calls
 * `fetchDataForBrandsSuggestion(false)`. That method turns `searchKeywordName`, `deptFilter`,
 * `sortName` and `pageProductBrands` into one request and renders the reply into both adapters.
 * Brand and product paging share that request and its page counter, so scrolling either list loads
 * the next page of both. Filter results, sort changes and filter resets all reload from page 0.
 * While `isSearchOn` is true, result fetching is blocked and only the suggestion panels are
 * driven. The activity listens on EventBus from `onCreate` until `onDestroy` for wishlist,
 * collection and cart-count events.
 */
package com.belvarel.soco.globalsearch.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.GlobalSearchFilterActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.adapters.BrandImageAdapter
import com.belvarel.soco.globalsearch.adapters.TextSuggestionAdapter
import com.belvarel.soco.globalsearch.viewholders.BrandImageViewHolder
import com.belvarel.soco.globalsearch.viewholders.CategorySearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.GlobalSearchTrendingTabView
import com.belvarel.soco.globalsearch.viewholders.RecentlySearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.TrendingSearchViewHolder
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shop_global_search.CategoryItem
import com.belvarel.soco.model.shop_global_search.InitialTabListData
import com.belvarel.soco.model.shop_global_search.SearchedTabListData
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.globalsearch.adapter.GlobalSearchAdapter
import com.belvarel.soco.ui.globalsearch.adapter.SearchTabRecyclerAdapter
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TagFilterSortContent
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the listener for the sort tags, for the toolbar clicks and for item clicks coming from
 * the trending, recent, category and brand-image rows.
 */
class ShopGlobalSearchResultActivity : AppCompatActivity(), TagFilterSortContent.OnTagSortSelectedListener, View.OnClickListener, AdapterOnClickListener {
    private lateinit var viewModel: ShopGlobalSearchViewModel
    private lateinit var textSuggestionAdapter: TextSuggestionAdapter
    private lateinit var suggestedBrandsAdapter: BrandImageAdapter
    private lateinit var suggestedProductsAdapter: GlobalSearchAdapter
    /**
     * Created in `initView` over `dataListBrands`; `addNewList` replaces its content on a fresh
     * query and `addMore` appends on load-more.
     */
    private var brandAdapter: SearchTabRecyclerAdapter<Brands>? = null
    /**
     * Read from the intent and handed to the brand adapter when it is built, so it must be set
     * before `initView` runs.
     */
    private var comingFrom = ""
    /**
     * The keyword used by every request and tracking call. It is trimmed when read from the intent
     * and replaced with the trimmed field text on the keyboard search action.
     */
    var searchKeywordName = ""
    /**
     * Becomes true after a filter, sort or reset reload; only then does the empty-product layout
     * offer the reset-filter button.
     */
    private var isElasticSearch = false
    /**
     * Zero-based page index with a page size of 10. It is reset to 0 for a fresh query, set to 1
     * after the first non-empty page and incremented after each non-empty load-more.
     */
    private var pageProductBrands = 0
    /**
     * When true, the brand scroll listener stops requesting further pages. It is cleared again
     * whenever a response brings new brands.
     */
    var isBrandFoundLast = false
    /**
     * Set by the brand scroll listener before a load-more and cleared by every response, so only
     * one brand page request is in flight at a time.
     */
    var isBrandFoundLoading = false
    /**
     * Gate for product pagination. It is set once products arrive and cleared when the
     * nested-scroll listener fires a load-more, which blocks repeat triggers until the next page
     * lands.
     */
    private var isLoaded = false
    private val ctx: Context = this
    private var productAdapter: SearchTabRecyclerAdapter<Product>? = null
    /**
     * Server sort key from `onTagSortSelected`; when empty, no "sort" parameter is sent.
     */
    private var sortName = ""
    /**
     * Backing list given to the product adapter. `onProductEvents` looks items up in it for
     * wishlist updates.
     */
    private var dataListProductRevamp: ArrayList<Product> = ArrayList()
    /**
     * Backing list given to the brand adapter. It is cleared on new keyword searches and on filter
     * reloads.
     */
    private var dataListBrands: ArrayList<Brands> = ArrayList()
    /**
     * Holds only the most recent brand page returned by the server; it is replaced on each
     * response that is allowed to add brands.
     */
    var dataListBrandsTotal: ArrayList<Brands> = ArrayList()
    /**
     * Current filter state, round-tripped through the filter screen. Its `departmentId` is
     * overwritten with the keyword.
     */
    private var deptFilter: DepartmentFilterPojo = DepartmentFilterPojo()
    /**
     * Label of the active sort tag, starting at the relevance label. `onTagSortSelected` compares
     * against it to ignore taps on the tag that is already active.
     */
    private var selectedSortName: String? = BaseApplication.getContext()?.getString(R.string.relevan)
    /**
     * Either from the intent or set to "Product Empty" when suggestions find nothing. It is
     * forwarded when a trending or recent keyword opens a new results screen.
     */
    private var productEmpty: String = ""
    private var searchCount: String = ""
    private var pageSource: String = ""
    /**
     * Coroutine for the latest text change. Each edit cancels it before launching a new one.
     */
    private var searchingJob: Job? = null
    /**
     * True while the screen shows typed suggestions instead of results;
     * `fetchDataForBrandsSuggestion` returns immediately while it is set.
     */
    private var isSearchOn = false

    /**
     * Records the keyword with both trackers, then observes the keyword-specific tab data and
     * pushes each emission into the tab view.
     */
    private fun callSearchedTabDataAPI() {
        MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData("", "", searchKeywordName)
        EventTracker.SetUserAttributes.setSearchEvent(searchKeywordName)
        val searchTabListDataLiveData: LiveData<SearchedTabListData> =
            viewModel.getSearchedTabListData(searchKeywordName)
        searchTabListDataLiveData.observe(this, Observer {
            findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTabListData(it)
        })
    }

    private fun callInitialTabDataAPI() {
        // Initial tab data is cached on the view model, so it is requested only while the cache is
        // empty and reused afterwards, including after a configuration change.
        if (viewModel.initialTabListData != null)
            findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTabListData(
                viewModel.initialTabListData!!
            )
        else {
            val shopGlobalSearchLiveData: LiveData<InitialTabListData> =
                viewModel.getInitialTabListData()
            shopGlobalSearchLiveData.observe(this, Observer {
                viewModel.initialTabListData = it
                findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTabListData(it)
            })
        }
    }

    /**
     * Loads the suggestion panels (text suggestions, up to five brands and products) for the typed
     * keyword. It uses the old request format and asks for brand, add-review, tag, banner and
     * category types, limited to items that are available.
     */
    private fun callGetSuggestedBrandsProductsAPI() {
        val maps = HashMap<String, String>()
        val filterBuilder = StringBuilder()
        filterBuilder.append("{")
        filterBuilder.append("\"is_old_request\":true,\"is_old_response\":false, ")
        // `JSONObject.quote` wraps the keyword in quotes and escapes it, so a keyword like lip
        // "tint" becomes "lip \"tint\"" and the hand-built JSON stays valid.
        filterBuilder.append("\"keyword\":${JSONObject.quote(searchKeywordName)}")
        filterBuilder.append(",\"types\":[\"brand\", \"add-review\", \"tag\",\"banner\", \"category\"]")

        filterBuilder.append(", \"availability\":true")
        filterBuilder.append("}")
        val filters = filterBuilder.toString()
        maps["filter"] = filters
        maps["limit"] = "5"
        maps["skip"] = "0"
        maps["fields"] = "name,slug,logo,available_for_sociolla"
        val productSuggestionLiveData: LiveData<Resource<ProductsSuggestion>> =
            viewModel.getSuggestionBrands(maps)
        // On success, the result sections are hidden and the text suggestions shown first. Then
        // exactly one of four branches runs, depending on whether brands and products are each
        // empty. If either list is null, none of the branches applies and only the text
        // suggestions change.
        productSuggestionLiveData.observe(this, { res ->
            when (res.status) {
                ResponseStatus.SUCCESS -> {
                    hideLoading()
                    findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingData(
                        arrayListOf()
                    )
                    findViewById<LinearLayout>(R.id.brand_layout_LL).visibility = View.GONE
                    findViewById<TagFilterSortContent>(R.id.tag_sort_content).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.productConstraintLayout).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.productCountTv).visibility = View.GONE
                    findViewById<TextView>(R.id.brandProductNotFoundTv).visibility = View.GONE
                    findViewById<View>(R.id.view1).visibility = View.GONE
                    findViewById<CardView>(R.id.floatingFilter).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerTextSuggestions).visibility =
                        View.VISIBLE
                    setTagBannerCategoryData(res.data?.data)


                    // Nothing matched: all three adapters are told the product is empty, the empty
                    // view and trending tabs replace the brand and product panels, and a not-found
                    // event is tracked.
                    if (res?.data?.data?.brands != null && res?.data?.data?.brands!!.isEmpty() && res?.data?.data?.products != null && res?.data?.data?.products!!.isEmpty()) {
                        suggestedProductsAdapter.setProductEmpty("Product Empty")
                        suggestedBrandsAdapter.setProductEmpty("Product Empty")
                        findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setProductEmpty(
                            "Product Empty"
                        )
                        findViewById<View>(R.id.brand_product_global_search_empty_view).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.layoutSuggestedProducts).visibility =
                            View.GONE
                        showTrending()
                        productEmpty = "Product Empty"
                        MixPanelEvent.SetUserAttributes.sendKeywordSearchNotFoundData(
                            "keyword_search",
                            searchKeywordName
                        )

                    } else if (res?.data?.data?.brands != null && res?.data?.data?.brands!!.isNotEmpty() && res?.data?.data?.products != null && res?.data?.data?.products!!.isNotEmpty()) {
                        // Both lists have items: both panels are filled and every adapter,
                        // including the text suggestions, is switched to its found state for this
                        // keyword.
                        findViewById<LinearLayout>(R.id.layoutSuggestedProducts).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands).visibility =
                            View.VISIBLE
                        suggestedProductsAdapter.addAll(res.data.data!!.products!!)
                        suggestedBrandsAdapter.addAll(res.data.data!!.brands!!)
                        suggestedProductsAdapter.setProductEmpty("Product Found", searchKeywordName)
                        suggestedBrandsAdapter.setProductEmpty("Product Found", searchKeywordName)
                        findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setProductEmpty(
                            "Product Found",
                            searchKeywordName
                        )
                        textSuggestionAdapter.setProductEmpty("Product Found")

                    } else if (res?.data?.data?.brands != null && res?.data?.data?.brands!!.isEmpty() && res?.data?.data?.products != null && res?.data?.data?.products!!.isNotEmpty()) {
                        // Only products matched: the brand panel is hidden and its adapter emptied
                        // so stale brands from an earlier keyword do not remain.
                        findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands).visibility =
                            View.GONE
                        suggestedBrandsAdapter.addAll(arrayListOf())
                        findViewById<LinearLayout>(R.id.layoutSuggestedProducts).visibility =
                            View.VISIBLE
                        suggestedProductsAdapter.addAll(res.data.data!!.products!!)
                    } else if (res?.data?.data?.brands != null && res?.data?.data?.brands!!.isNotEmpty() && res?.data?.data?.products != null && res?.data?.data?.products!!.isEmpty()) {
                        // Only brands matched: the products panel stays visible with an empty
                        // list, and the empty view is shown beside it.
                        findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands).visibility =
                            View.VISIBLE
                        suggestedBrandsAdapter.addAll(res.data.data!!.brands!!)

                        findViewById<LinearLayout>(R.id.layoutSuggestedProducts).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.brand_product_global_search_empty_view).visibility =
                            View.VISIBLE
                        suggestedProductsAdapter.addAll(arrayListOf<Any>())
                    }
                }
                else -> if (res.code == 400 || res.code == 422) {
                    // HTTP 400 and 422 are treated as "no result" rather than as errors, so the
                    // trending screen is shown instead of an error message.
                    findViewById<View>(R.id.brand_product_global_search_empty_view).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.layoutSuggestedProducts).visibility =
                        View.GONE
                    showTrending()
                } else {
                    // Any other non-success status only removes the loader and leaves the current
                    // panels as they are.
                    hideLoading()
                }
            }
        })
    }

    private fun callGetTrendingAPI() {
        // Trending terms are cached on the view model. A null emission is not stored, so the next
        // call requests them again.
        if (viewModel.trendingData != null)
            findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingData(
                viewModel.trendingData!!
            )
        else {
            val trendingDataLiveData: LiveData<List<String>> =
                viewModel.getTrending()
            trendingDataLiveData.observe(this, Observer {
                if (it != null) {
                    viewModel.trendingData = it
                    findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingData(
                        it
                    )
                }
            })
        }
    }

    /**
     * Used by the reset-filter button: it empties the filter, marks the result as filter-driven,
     * shows the product loader and reloads from page 0.
     */
    private fun clearFilter() {
        clearFilterClickOnSearchBar()
        isElasticSearch = true
        showElasticSearchLoader()
        fetchDataForBrandsSuggestion(false)
    }

    /**
     * Turns every filter flag off and empties the selection lists, then switches the floating
     * button back to its unfiltered look. `departmentId` and the price bounds are left as they
     * are; the price bounds are only read while `isPrice` is true.
     */
    fun clearFilterClickOnSearchBar() {
        deptFilter.isOrigin = false
        deptFilter.isBrands = false
        deptFilter.isPrice = false
        deptFilter.isBundle = false
        deptFilter.isRating = false
        deptFilter.isCategoryType = false
        deptFilter.isSale = false
        deptFilter.isSkinType = false
        deptFilter.isSkinConcern = false
        deptFilter.isPreOrder = false
        deptFilter.isAllProduct = false
        // Rating is stored as text and reset to "0"; `fetchDataForBrandsSuggestion` reads it only
        // while `isRating` is true.
        deptFilter.ratingText = "0"
        deptFilter.skinTypes = ArrayList()
        deptFilter.categoryList = ArrayList()
        deptFilter.skinConcern = ArrayList()
        deptFilter.selectedBrands = ArrayList()
        deptFilter.selectedCountries = ArrayList()
        setFilterNotApplied()
    }

    /**
     * Builds the no-result screen: it tracks the visit, shows the empty view with 13sp text and
     * the highlighted keyword, hides every result section and fills the trending tab view. It uses
     * the same view-model caches as `callGetTrendingAPI` and `callInitialTabDataAPI`.
     */
    private fun dynamicTabScreen() {
        MixPanelEvent.SetUserAttributes.sendKeywordSearchNotFoundData(
            "enter_search_result",
            "Yes"
        )

        if (searchKeywordName.isNotEmpty()) {
            InternalTracking.sendEventSearch(
                searchKeywordName,
                "enter_search_result",
                pageSource
            )
        }

        findViewById<TextView>(R.id.brandProductNotFoundTv).visibility = View.GONE
        findViewById<View>(R.id.brand_product_global_search_empty_view).visibility = View.VISIBLE
        (findViewById<View>(R.id.brand_product_global_search_empty_view).findViewById<TextView>(
            R.id.productNotMatchError
        )).textSize = 13f
        findViewById<LinearLayout>(R.id.brand_layout_LL).visibility = View.GONE
        findViewById<TextView>(R.id.productCountTv).visibility = View.GONE
        findViewById<TagFilterSortContent>(R.id.tag_sort_content).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.productConstraintLayout).visibility = View.GONE
        findViewById<View>(R.id.view1).visibility = View.GONE
        findViewById<CardView>(R.id.floatingFilter).visibility = View.GONE
        setSpannableBrandEmptyText(searchKeywordName)

        // tab default screen
        findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).visibility = View.VISIBLE
        if (viewModel.trendingData != null)
            findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingData(
                viewModel.trendingData!!
            )
        else {
            val trendingDataLiveData: LiveData<List<String>> =
                viewModel.getTrending()
            trendingDataLiveData.observe(this, Observer {
                if (it != null) {
                    viewModel.trendingData = it
                    findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingData(
                        it
                    )
                }
            })
        }

        if (viewModel.initialTabListData != null)
            findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTabListData(
                viewModel.initialTabListData!!
            )
        else {
            val shopGlobalSearchLiveData: LiveData<InitialTabListData> =
                viewModel.getInitialTabListData()
            shopGlobalSearchLiveData.observe(this, Observer {
                viewModel.initialTabListData = it
                findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTabListData(it)
            })
        }
    }

    /**
     * Requests one page of search results (brands and products together) and renders the reply.
     * With `loadMore` false it starts again from page 0 and replaces the adapter contents; with
     * true it requests the next page and appends. `clearBrandDataFromFilter` empties
     * `dataListBrands` before new brands are added, which is used after the filter screen returns.
     */
    @SuppressLint("SetTextI18n")
    internal fun fetchDataForBrandsSuggestion(
        loadMore: Boolean,
        clearBrandDataFromFilter: Boolean = false
    ) {
        // In suggestion mode this returns without a request. `handleEditTextListener(false)`
        // clears the flag before calling back in.
        if (isSearchOn)
            return

        if (!loadMore)
            pageProductBrands = 0

        // The filter JSON is assembled as text. Each optional clause starts with ", " so it can
        // follow the keyword and types clauses in any combination.
        val filterBuilder = StringBuilder()
        val listAllProductBrands = HashMap<String, String>()
        filterBuilder.append("{")
        filterBuilder.append("\"keyword\":${JSONObject.quote(searchKeywordName)}")
        filterBuilder.append(",\"types\":[\"brand\", \"add-review\"]")
        // Price range example: bounds 10000 and 50000 give , "price":{"$gte":10000,"$lte":50000}.
        if (deptFilter.isPrice) {
            filterBuilder.append(", \"price\":{\"\$gte\":${deptFilter.priceParameters?.minimumAmount},\"\$lte\":${deptFilter.priceParameters?.maxAmount}}")
        }
        if (deptFilter.isSale) {
            filterBuilder.append(", \"sale\":true")
        }
        if (deptFilter.isPreOrder) {
            filterBuilder.append(", \"is_pre_order\":true")
        }

        if (deptFilter.isBundle) {
            filterBuilder.append(", \"is_bundle\":true")
        }

        // Only the first selected category is sent, and its id is written as a quoted string.
        if (deptFilter.isCategoryType) {
            if (deptFilter.categoryList != null && deptFilter.categoryList!!.isNotEmpty() && deptFilter.categoryList!![0] != null)
                filterBuilder.append(", \"category_id\":\"${deptFilter.categoryList!![0].id}\"")
        }
        // Brand ids are sent as quoted strings; ids 12 and 40 give "brand.id":{"$in":["12",
        // "40"]}.
        if (deptFilter.isBrands) {
            if (deptFilter.selectedBrands != null && deptFilter.selectedBrands!!.isNotEmpty()) {
                filterBuilder.append(", \"brand.id\":{")
                filterBuilder.append("\"\$in\":[")
                for ((index, value) in deptFilter.selectedBrands!!.withIndex()) {
                    if (index == 0) filterBuilder.append("\"$value\"") else filterBuilder.append(
                        ", \"$value\""
                    )
                }
                filterBuilder.append("]}")
            }
        }

        // Country tag ids are written unquoted, so they go out as JSON numbers or literals instead
        // of strings.
        if (deptFilter.isOrigin) {
            if (deptFilter.selectedCountries != null && deptFilter.selectedCountries!!.isNotEmpty()) {
                filterBuilder.append(", \"brand.country_tag_id\":{")
                filterBuilder.append("\"\$in\":[")
                for ((index, value) in deptFilter.selectedCountries!!.withIndex()) {
                    if (index == 0) filterBuilder.append(value.countryTagId) else filterBuilder.append(
                        ", ${value.countryTagId}"
                    )
                }
                filterBuilder.append("]}")
            }
        }

        // Skin types and skin concerns share one "tags.name" $in list. Each name is added with a
        // trailing comma, e.g. Oily then Acne builds "Oily","Acne",.
        var result = ""
        if (deptFilter.isSkinType) {
            if (deptFilter.skinTypes != null && deptFilter.skinTypes!!.isNotEmpty()) {
                for (i in deptFilter.skinTypes!!) {
                    if (result.isNotEmpty()) result += "\"${i.name}\","
                    else result = "\"${i.name}\","
                }
            }
        }
        if (deptFilter.isSkinConcern) {
            if (deptFilter.skinConcern != null && deptFilter.skinConcern!!.isNotEmpty()) {
                for (i in deptFilter.skinConcern!!) {
                    if (result.isNotEmpty()) result += "\"${i.name}\","
                    else result = "\"${i.name}\","
                }
            }
        }

        // Drops the trailing comma from the joined tag names; no tag clause is added when neither
        // flag contributed a name.
        if (result.isNotEmpty()) result = result.substring(0, result.length - 1).trim()
        if (result != "")
            filterBuilder.append(", \"tags.name\":{\"\$in\":[$result]}")

        // `ratingText` must parse as an integer. A rating of "4" produces the range $gte 4 to $lte
        // 4.999, so averages from 4.0 up to just under 5 match.
        if (deptFilter.isRating) {
            filterBuilder.append(", \"review_stats.average_rating\":{\"\$gte\":${deptFilter.ratingText},\"\$lte\":${deptFilter.ratingText?.let { it.toInt() + .999 }.toString()}}")
        }
        filterBuilder.append("}")
        val filters = filterBuilder.toString()


        // Ten items per page; skip is page × 10, so page 2 skips 20 items.
        listAllProductBrands["limit"] = "10"
        listAllProductBrands["skip"] = (pageProductBrands * 10).toString()
        listAllProductBrands["filter"] = filters

        if (sortName.isNotEmpty()) listAllProductBrands["sort"] = sortName

        // Each call registers an observer, tied to this activity's lifecycle, on the LiveData
        // returned for this request.
        val shopGlobalSearchLiveData =
            viewModel.getSuggestionBrandsResult(listAllProductBrands)
        shopGlobalSearchLiveData.observe(
            this, { res ->
                isBrandFoundLoading = false
                // Every reply, whatever its status, first clears the loading flag, the progress
                // bars and the three suggestion panels, so the results layout is the only content
                // left.
                findViewById<ConstraintLayout>(R.id.layoutSearch).isSelected = false
                findViewById<ImageView>(R.id.searchClear).visibility = View.GONE
                findViewById<ProgressBar>(R.id.progress_bar_brand)?.visibility = View.GONE
                findViewById<ProgressBar>(R.id.progress_bar_product).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layoutSuggestedProducts)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layoutSuggestedBrands)?.visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerTextSuggestions)?.visibility = View.GONE
                res?.let {
                    when (it.status) {
                        ResponseStatus.SUCCESS -> {
                            run {
                                // An empty reply switches to the no-result screen only when both
                                // adapters are empty. An empty load-more page therefore keeps the
                                // results already shown, and `return@run` still falls through to
                                // `hideLoading`.
                                if (res?.data?.data?.brands.isNullOrEmpty() && res?.data?.data?.products.isNullOrEmpty()) {
                                    if (findViewById<RecyclerView>(R.id.brand_recycleView).adapter?.itemCount == 0 && findViewById<RecyclerView>(
                                            R.id.productRecyclerView
                                        ).adapter?.itemCount == 0
                                    )
                                        dynamicTabScreen()
                                    return@run
                                }
                                // From here the reply has brands or products, so the result
                                // sections are made visible and the search is tracked with the
                                // product count.
                                MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(
                                    "enter_search_result",
                                    "Yes",
                                    searchKeywordName
                                )
                                if (searchKeywordName.isNotEmpty()) {
                                    searchCount = res?.data?.data?.productCount.toString()
                                    InternalTracking.sendEventSearch(
                                        searchKeywordName,
                                        "enter_search_result",
                                        pageSource,
                                        searchCount
                                    )
                                }

                                EventTracker.SetUserAttributes.setSearchEvent(searchKeywordName)
                                findViewById<View>(R.id.brand_product_global_search_empty_view).visibility =
                                    View.GONE
                                findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).visibility =
                                    View.GONE
                                findViewById<LinearLayout>(R.id.brand_layout_LL).visibility =
                                    View.VISIBLE
                                findViewById<TagFilterSortContent>(R.id.tag_sort_content).visibility =
                                    View.VISIBLE
                                findViewById<RelativeLayout>(R.id.productConstraintLayout).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.view1).visibility = View.VISIBLE

                                // Advances the page only when the reply had items. For example, a
                                // fresh query sends skip 0 and sets the page to 1, and the next
                                // load-more sends skip 10 and moves the page to 2.
                                if ((res?.data?.data?.brands != null && res?.data?.data?.brands!!.isNotEmpty()) || (res?.data?.data?.products != null && res?.data?.data?.products!!.isNotEmpty())) {
                                    if (loadMore)
                                        pageProductBrands++
                                    else
                                        pageProductBrands = 1
                                }
                                // When the server reports neither an exact brand nor an exact
                                // product match, the counts are labelled as similar results and
                                // the not-found line with the keyword is shown.
                                if (res?.data?.data?.exact_brand == false && res?.data?.data?.exact_product == false) {
                                    findViewById<TextView>(R.id.brandProductNotFoundTv).visibility =
                                        View.VISIBLE
                                    setSpannableBrandEmptyText(searchKeywordName)
                                    findViewById<TextView>(R.id.brand_count_tv).text =
                                        "${res?.data?.data?.brandCount ?: 0} ${resources.getString(R.string.similar_brand_found)}"
                                    findViewById<TextView>(R.id.productCountTv).text =
                                        "${res?.data?.data?.productCount ?: 0} ${resources.getString(R.string.similar_product_found)}"
                                } else {
                                    findViewById<TextView>(R.id.brandProductNotFoundTv).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.brand_count_tv).text =
                                        "${res?.data?.data?.brandCount ?: 0} ${resources.getString(R.string.brands_found)}"
                                    findViewById<TextView>(R.id.productCountTv).text =
                                        "${res?.data?.data?.productCount ?: 0} ${resources.getString(R.string.products_found)}"
                                }

                                // A zero count hides its label rather than showing "0".
                                findViewById<TextView>(R.id.brand_count_tv).visibility =
                                    if (res?.data?.data?.brandCount == 0) View.GONE else View.VISIBLE
                                findViewById<TextView>(R.id.productCountTv).visibility =
                                    if (res?.data?.data?.productCount == 0) View.GONE else View.VISIBLE

                                if (clearBrandDataFromFilter)
                                    dataListBrands.clear()

                                if (res.data?.data?.brands != null && res.data?.data?.brands!!.isNotEmpty()) {
                                    // New brands are accepted only while the list held here is
                                    // shorter than the brandCount reported by the server.
                                    if (dataListBrands.size < res.data?.data?.brandCount!!) {
                                        isBrandFoundLast = false
                                        dataListBrandsTotal.clear()
                                        dataListBrandsTotal = res.data!!.data!!.brands as ArrayList<Brands>
                                        // Load-more appends the page to the brand list; a fresh
                                        // query replaces it.
                                        if (loadMore)
                                            brandAdapter?.addMore(res.data!!.data!!.brands!!)
                                        else
                                            brandAdapter?.addNewList(res.data!!.data!!.brands!!)

                                        findViewById<RecyclerView>(R.id.brand_recycleView).visibility =
                                            View.VISIBLE
                                    }
                                } else {
                                    // No brands in this reply: further brand paging is stopped and
                                    // the right padding is reduced to 8dp, which removes the space
                                    // kept for the progress bar.
                                    if (dataListBrands.isNotEmpty() && loadMore) {
                                        isBrandFoundLast = true
                                        findViewById<RecyclerView>(R.id.brand_recycleView)
                                            .setPadding(
                                                resources.getDimensionPixelSize(R.dimen.size_8dp),
                                                0,
                                                resources.getDimensionPixelSize(R.dimen.size_8dp),
                                                0
                                            )
                                    } else {
                                        // On a fresh query with no brands, the old brand list is
                                        // cleared so results from a previous keyword or filter do
                                        // not remain.
                                        if (!loadMore)
                                            dataListBrands.clear()
                                        isBrandFoundLast = true
                                        findViewById<RecyclerView>(R.id.brand_recycleView)
                                            .setPadding(
                                                resources.getDimensionPixelSize(R.dimen.size_8dp),
                                                0,
                                                resources.getDimensionPixelSize(R.dimen.size_8dp),
                                                0
                                            )
                                    }
                                }

                                val products = res.data?.data?.products
                                // Products arrived: `isLoaded` re-enables the nested-scroll
                                // pagination and the floating filter button appears.
                                if (!products.isNullOrEmpty()) {
                                    isLoaded = true
                                    if (loadMore)
                                        productAdapter?.addMore(res.data?.data?.products!!)
                                    else
                                        productAdapter?.addNewList(res.data?.data?.products!!)

                                    findViewById<RecyclerView>(R.id.productRecyclerView).visibility =
                                        View.VISIBLE
                                    findViewById<View>(R.id.productGlobalSearchEmptyView).visibility =
                                        View.GONE
                                    findViewById<CardView>(R.id.floatingFilter).visibility =
                                        View.VISIBLE
                                } else if (dataListProductRevamp.isNotEmpty() && loadMore) {
                                    // An empty load-more page after existing products tells the
                                    // product adapter to stop loading more.
                                    productAdapter?.isLoadMoreEnabled(false)
                                } else {
                                    // A fresh query with no products shows the empty-product
                                    // layout instead of the grid.
                                    if (!loadMore)
                                        dataListProductRevamp.clear()
                                    showEmptyProductLayout()
                                }
                            }
                            hideLoading()
                        }
                        else -> {
                            // As with suggestions, 400 and 422 lead to the no-result screen rather
                            // than an error.
                            if (res?.code == 400 || res?.code == 422) {
                                dynamicTabScreen()
                                hideLoading()
                            } else {
                                // An error whose message is "Canceled" is retried as a fresh
                                // page-0 request behind the full-screen loader.
                                if (res?.status == ResponseStatus.ERROR && res?.message.equals("Canceled", ignoreCase = true)) {
                                    showLoading()
                                    fetchDataForBrandsSuggestion(false)
                                } else {
                                    // Any other failure stops brand paging. During a load-more
                                    // with results already on screen it only shows a toast;
                                    // otherwise the error view replaces the results layout.
                                    isBrandFoundLast = true
                                    findViewById<RecyclerView>(R.id.brand_recycleView).setPadding(
                                        resources.getDimensionPixelSize(R.dimen.size_8dp),
                                        0,
                                        resources.getDimensionPixelSize(R.dimen.size_8dp),
                                        0
                                    )
                                    if (dataListBrands.isNotEmpty() && dataListProductRevamp.isNotEmpty() && loadMore) {
                                        Utils.showToast(ctx, res.message)
                                    } else {
                                        findViewById<ErrorView>(R.id.errorview_search).setErrorMessage(
                                            it.message
                                        )
                                        findViewById<RelativeLayout>(R.id.relative_layout).visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

            })
    }

    /**
     * Reads the launch extras. The keyword is trimmed and also copied into
     * `deptFilter.departmentId`, which the filter screen receives.
     */
    private fun getIntentData() {
        if (intent.hasExtra(COMING_FROM)) {
            comingFrom = intent.getStringExtra(COMING_FROM) ?: ""
        }
        if (intent.hasExtra(SEARCH_KEYWORD_NAME)) {
            searchKeywordName = intent.getStringExtra(SEARCH_KEYWORD_NAME)?.trim() ?: ""
            deptFilter.departmentId = searchKeywordName
        }

        if (intent.hasExtra(PRODUCT_EMPTY)) {
            productEmpty = intent.getStringExtra(PRODUCT_EMPTY) ?: ""

        }
        if (intent.hasExtra(PAGE_SOURCE)) {
            pageSource = intent.getStringExtra(PAGE_SOURCE) ?: ""
        }
    }

    /**
     * Runs both kinds of search from the search field. With true it enters suggestion mode and
     * loads suggestions and keyword tab data; with false it leaves suggestion mode and reloads
     * results from page 0. In both cases the keyboard is hidden and the brand list cleared first.
     */
    fun handleEditTextListener(onTextChangeSearching: Boolean) {
        showLoading()

        hideKeyboard()
        findViewById<EditText>(R.id.search_text).isCursorVisible = false
        dataListBrands.clear()
        if (onTextChangeSearching) {
            isSearchOn = true
            callGetSuggestedBrandsProductsAPI()
            callSearchedTabDataAPI()
        } else {
            isSearchOn = false
            fetchDataForBrandsSuggestion(false)
        }
    }

    private fun hideKeyboard() {
        (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            findViewById<EditText>(R.id.search_text).windowToken,
            0
        )
    }

    /**
     * Attaches the three suggestion adapters to their lists. These adapters are `lateinit`, so
     * this must run before any suggestion reply is rendered.
     */
    private fun initSearch() {
        textSuggestionAdapter = TextSuggestionAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerTextSuggestions).adapter =
            textSuggestionAdapter
        suggestedBrandsAdapter = BrandImageAdapter(this, 22)
        findViewById<RecyclerView>(R.id.recyclerSuggestedBrands).adapter =
            suggestedBrandsAdapter
        suggestedProductsAdapter = GlobalSearchAdapter(this, GlobalSearchAdapter.POPULAR_PRODUCTS_NEW)
        findViewById<RecyclerView>(R.id.recyclerSuggestedProducts).adapter =
            suggestedProductsAdapter
    }

    /**
     * Builds the result lists, their pagination listeners and the click handlers for filtering,
     * resetting and retrying. It reads `comingFrom`, so it expects `getIntentData` to have run.
     */
    private fun initView() {
        initSearch()

        // The brand click handler saves the keyword as a "brand" search, and only for logged-in
        // users.
        brandAdapter = SearchTabRecyclerAdapter(
            SearchTabRecyclerAdapter.SUGGESTION_BRANDS,
            "",
            comingFrom,
            findViewById<RecyclerView>(R.id.brand_recycleView),
            dataListBrands,
            null
        ) { brandClick: Brands ->
            if (BaseApplication.getPrefHelper().isLoggedIn) {
                viewModel.saveSearchedData(searchKeywordName, "brand")
            }
        }

        val brandLayoutManager = WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.brand_recycleView).layoutManager = brandLayoutManager

        // Horizontal brand pagination: once the last visible brand reaches the end (for example
        // first visible 3 + 4 visible ≥ 7 total), the next shared page is requested, unless a
        // request is pending or the last page was reached.
        findViewById<RecyclerView>(R.id.brand_recycleView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisible: Int = brandLayoutManager.findFirstVisibleItemPosition()
                val visibleItemCount: Int = brandLayoutManager.childCount
                val totalItemCount: Int = brandLayoutManager.itemCount

                if (dataListBrands.isNotEmpty()) {

                    // With fewer than two brands there is nothing to scroll through, so brand
                    // paging is marked finished.
                    if (brandAdapter!!.itemCount < 2) {
                        isBrandFoundLoading = false
                        isBrandFoundLast = true
                    } else {
                        if ((visibleItemCount + firstVisible) >= totalItemCount) {
                            if (!isBrandFoundLoading && !isBrandFoundLast) {
                                isBrandFoundLoading = true
                                fetchDataForBrandsSuggestion(true)
                                // This check runs right after the asynchronous request is started,
                                // so the page is still the value from the first page. The spinner
                                // appears and the right padding is set from itemCount × 24f
                                // through `Utils.convertIntoPx`.
                                if (pageProductBrands == 1) {
                                    findViewById<ProgressBar>(R.id.progress_bar_brand).visibility = View.VISIBLE
                                    if (recyclerView.adapter != null) recyclerView.setPadding(
                                        resources.getDimensionPixelSize(R.dimen.size_8dp),
                                        0,
                                        recyclerView.adapter?.itemCount?.let {
                                            Utils.convertIntoPx(
                                                this@ShopGlobalSearchResultActivity,
                                                it * 24f
                                            )
                                        }!!,
                                        0
                                    )
                                    if (brandAdapter?.itemCount == 0 && productAdapter?.itemCount == 0)
                                        findViewById<View>(R.id.brand_product_global_search_empty_view).visibility = View.VISIBLE

                                }
                            }
                        } else {
                            // While not at the end, and once the last page is known, the brand
                            // spinner is hidden and the empty view is shown if both adapters are
                            // empty.
                            if (isBrandFoundLast) {
                                findViewById<ProgressBar>(R.id.progress_bar_brand).visibility = View.GONE
                                if (brandAdapter?.itemCount == 0 && productAdapter?.itemCount == 0)
                                    findViewById<View>(R.id.brand_product_global_search_empty_view).visibility =
                                        View.VISIBLE
                            }
                        }
                    }
                } else {
                    // With no brands loaded and no products either, scrolling shows the combined
                    // empty view.
                    if (dataListBrands.isEmpty() && dataListProductRevamp.isEmpty()) {
                        findViewById<View>(R.id.brand_product_global_search_empty_view).visibility = View.VISIBLE
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.brand_recycleView).adapter = brandAdapter
        // Item animations are turned off for the brand list.
        findViewById<RecyclerView>(R.id.brand_recycleView).itemAnimator = null
        // Starting padding is 8dp on the left and 20dp on the right; paging and response handling
        // later change the right side.
        findViewById<RecyclerView>(R.id.brand_recycleView).setPadding(
            resources.getDimensionPixelSize(R.dimen.size_8dp),
            0,
            resources.getDimensionPixelSize(R.dimen.size_20dp),
            0
        )
        findViewById<RecyclerView>(R.id.brand_recycleView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        productsFoundView()
        tagSelectedView()
        // Retry from the error view repeats the query from page 0 behind the loader.
        findViewById<ErrorView>(R.id.errorview_search).setListener(object :
            ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                fetchDataForBrandsSuggestion(false)
            }
        })

        // Opens the filter screen with the current filter and the keyword as `departmentId`; the
        // chosen filter comes back through `onActivityResult` with
        // `GlobalSearchFilterActivity.REQUEST_CODE`.
        findViewById<CardView>(R.id.floatingFilter).setOnClickListener {
            deptFilter.departmentId = searchKeywordName
            startActivityForResult(
                GlobalSearchFilterActivity.newIntent(
                    this,
                    deptFilter,
                    COMING_FROM_SHOP
                ), GlobalSearchFilterActivity.REQUEST_CODE
            )
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }

        findViewById<View>(R.id.productGlobalSearchEmptyView).findViewById<TextViewBrandon>(
            R.id.txtResetFilter
        ).setOnClickListener {
            clearFilter()
        }

        // Clicks inside the trending tab view are sent to `adapterOnClick` in this activity.
        findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).setTrendingAdapterOnClickListener(
            this
        )
    }

    /**
     * Sets up the two-column product grid. A click saves the keyword as a "product" search with
     * the product id, or -1 when the id is null, and only for logged-in users.
     */
    private fun productsFoundView() {
        val productLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager =
            productLayoutManager
        productAdapter = SearchTabRecyclerAdapter(
            SearchTabRecyclerAdapter.RESULT_PRODUCTS,
            "",
            "",
            findViewById<RecyclerView>(R.id.productRecyclerView),
            dataListProductRevamp,
            null
        ) { productClick: Product ->
            if (BaseApplication.getPrefHelper().isLoggedIn) {
                viewModel.saveSearchedData(
                    searchKeywordName,
                    "product",
                    (productClick.id ?: -1).toString()
                )
            }
        }
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = productAdapter
        findViewById<RecyclerView>(R.id.productRecyclerView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        // for pagination
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Loads more products once the nested scroll view reaches the bottom of its
                    // last child while scrolling down. This needs `isLoaded` and more than 9
                    // products, i.e. at least one full page of 10. `GridLayoutManager` extends
                    // `LinearLayoutManager`, so the cast succeeds.
                    if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                        val visibleItemCount =
                            findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager?.childCount
                        val totalItemCount =
                            findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager?.itemCount
                        val pastVisibleItems =
                            (findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (isLoaded && productAdapter?.itemCount!! > 9) {
                            if (visibleItemCount!! + pastVisibleItems >= totalItemCount!!) {
                                // Clearing `isLoaded` before the request stops further scroll
                                // events from firing duplicate page requests until products
                                // arrive.
                                isLoaded = false
                                findViewById<ProgressBar>(R.id.progress_bar_product).visibility = View.VISIBLE
                                fetchDataForBrandsSuggestion(true)
                            }
                        }
                    }
                }
                // The divider line is shown once the scroll position passes the top of the results
                // layout and hidden above it; it is only updated when its visibility actually
                // changes.
                if (scrollY >= findViewById<RelativeLayout>(R.id.relative_layout).y) {
                    if (findViewById<View>(R.id.view_Line)?.visibility != View.VISIBLE) {
                        findViewById<View>(R.id.view_Line).visibility = View.VISIBLE
                    }
                } else {
                    if (findViewById<View>(R.id.view_Line)?.visibility != View.GONE) {
                        findViewById<View>(R.id.view_Line).visibility = View.GONE
                    }
                }
            })

    }

    /**
     * Floating button state while any filter is active: "filtered" label and a tick icon.
     */
    private fun setFilterApplied() {
        findViewById<TextViewBrandon>(R.id.floatingFilterText).text =
            resources.getString(R.string.filtered)
        findViewById<TextViewBrandon>(R.id.floatingFilterText).setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.black
            )
        )
        findViewById<TextViewBrandon>(R.id.floatingFilterText).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tick_rose_pink,
            0,
            0,
            0
        )
    }

    /**
     * Floating button state with no filter active: filter icon and plain label.
     */
    private fun setFilterNotApplied() {
        findViewById<TextViewBrandon>(R.id.floatingFilterText).setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.black
            )
        )
        findViewById<TextViewBrandon>(R.id.floatingFilterText).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_filter_icon,
            0,
            0,
            0
        )
        findViewById<TextViewBrandon>(R.id.floatingFilterText).text =
            resources.getString(R.string.filter)
    }

    /**
     * Puts the keyword in curly quotes into the not-found message and styles that part black and
     * bold. For example, serum becomes “serum”, and the span covers its 7 characters starting at
     * the first place that text appears in the formatted message.
     */
    private fun setSpannableBrandEmptyText(spannableKeyword: String) {
        val spannable = "“$spannableKeyword”"
        val text = resources.getString(R.string.brands_not_found_error_full, spannable)
        val startIndex = text.indexOf(spannable)
        val endIndex = startIndex + spannable.length
        val ssBuilder = SpannableStringBuilder(text)
        val foregroundSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black))

        ssBuilder.setSpan(
            foregroundSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold span is applied only when the font loads; otherwise only the colour span is
        // used.
        Utils.getFont(this, R.font.brandon_text_bold)?.let {
            val customFont = CustomTypefaceSpan("", it)
            ssBuilder.setSpan(customFont, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        findViewById<TextView>(R.id.brandProductNotFoundTv).text = ssBuilder
        findViewById<TextView>(R.id.brandProductNotFoundTv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Wires the search field: a text watcher that restarts the search job, a touch handler that
     * switches to editing mode, and the keyboard search action.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setSubscribers() {
        findViewById<EditText>(R.id.search_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            override fun afterTextChanged(s: Editable) {

                if (s.toString().isNotEmpty()) {
                    if (findViewById<ImageView>(R.id.searchClear).visibility != View.VISIBLE)
                        findViewById<ImageView>(R.id.searchClear).visibility = View.VISIBLE

                } else {
                    // Clearing the field while the clear icon is showing closes the screen.
                    if (findViewById<ImageView>(R.id.searchClear).visibility != View.GONE) {
                        findViewById<ImageView>(R.id.searchClear).visibility = View.GONE
                        finish()
                    }
                }


                // Cancels the job for the previous text before `handleSearchTextChange` is
                // launched for the new text in `lifecycleScope`, so leftover jobs end with the
                // activity.
                searchingJob?.cancel()

                searchingJob = lifecycleScope.launch {

                    handleSearchTextChange(s)

                }

            }

        })

        // Touching the field turns on the cursor and puts the current keyword back into it. That
        // fires the text watcher, which shows the clear icon and launches a search job. Returning
        // false lets the normal touch handling continue.
        findViewById<EditText>(R.id.search_text)?.setOnTouchListener { _: View?, _: MotionEvent? ->
            findViewById<EditText>(R.id.search_text)?.isCursorVisible = true
            findViewById<ConstraintLayout>(R.id.layoutSearch).isSelected = true
            findViewById<EditText>(R.id.search_text).setText(searchKeywordName.trim())
            findViewById<EditText>(R.id.search_text).hint =
                resources.getString(R.string.i_m_bored_i_m_looking_for_something)
            false
        }

        // The keyboard search action reloads results for non-blank trimmed text. It returns true
        // for every search action, so a blank search is consumed and does nothing.
        findViewById<EditText>(R.id.search_text)?.setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (findViewById<EditText>(R.id.search_text).text.toString()
                            .trim().length > 0
                    ) {
                        searchKeywordName =
                            findViewById<EditText>(R.id.search_text).text.toString().trim()
                        handleEditTextListener(false)
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Builds the text suggestions in order: banners, then categories, then tags flagged both
     * `is_filter` and `is_show_in_search`. An empty combined list clears the adapter.
     */
    private fun setTagBannerCategoryData(it: ProductsSuggestion.Data?) {
        it?.let {
            val arrangeList = arrayListOf<Any>()
            arrangeList.addAll(it.banner)
            arrangeList.addAll(it.category)
            val tagList = it.tag
            arrangeList.addAll(tagList.filter { it.is_filter == true && it.is_show_in_search == true })
            findViewById<RecyclerView>(R.id.recyclerTextSuggestions)?.visibility = View.VISIBLE
            textSuggestionAdapter.setSearchedKeyword(searchKeywordName)
            if (arrangeList.isNotEmpty())
                textSuggestionAdapter.addAll(arrangeList)
            else textSuggestionAdapter.clear()
        }
    }

    /**
     * Sets up the toolbar clicks and shows the keyword as the field's hint. The text watcher is
     * attached last, so nothing done here triggers a search.
     */
    private fun setUpToolbar() {
        findViewById<ImageView>(R.id.searchClear).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.back_image).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.frameMyBag).setOnClickListener(this)
        findViewById<EditText>(R.id.search_text).hint = searchKeywordName.trim()

        val editableSize = findViewById<EditText>(R.id.search_text)?.text
        if (editableSize != null) {
            val position = editableSize.length
            findViewById<EditText>(R.id.search_text)?.setSelection(position)
        }

        findViewById<ImageView>(R.id.searchClear).visibility = View.GONE
        findViewById<EditText>(R.id.search_text).isCursorVisible = false
        setSubscribers()
    }

    /**
     * Shown while a filter, sort or reset reload runs: the product spinner replaces both the grid
     * and the empty layout.
     */
    private fun showElasticSearchLoader() {
        findViewById<ProgressBar>(R.id.progress_bar_product).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.productRecyclerView).visibility = View.GONE
        findViewById<View>(R.id.productGlobalSearchEmptyView).visibility = View.GONE
    }

    /**
     * Empty-product state with 11sp error text. The reset-filter button appears only when the
     * empty result came from a filter, sort or reset reload.
     */
    private fun showEmptyProductLayout() {
        findViewById<View>(R.id.productGlobalSearchEmptyView).visibility = View.VISIBLE
        (findViewById<View>(R.id.productGlobalSearchEmptyView).findViewById<TextView>(R.id.productNotMatchError)).textSize =
            11f
        (findViewById<View>(R.id.productGlobalSearchEmptyView).findViewById<TextView>(R.id.productNotMatchError)!!).text =
            resources.getString(R.string.product_error_txt)
        findViewById<RecyclerView>(R.id.productRecyclerView)?.visibility = View.GONE
        findViewById<CardView>(R.id.floatingFilter)?.visibility = View.GONE
        if (isElasticSearch) {
            (findViewById<View>(R.id.productGlobalSearchEmptyView).findViewById<TextViewBrandon>(
                R.id.txtResetFilter
            )).visibility = View.VISIBLE
        } else (findViewById<View>(R.id.productGlobalSearchEmptyView).findViewById<TextViewBrandon>(
            R.id.txtResetFilter
        )).visibility = View.GONE

    }

    /**
     * Shows the message followed by the title in bold curly quotes (first letter capitalised by
     * `Utils`), then hides it after 2000 ms on the main looper.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.include_error_display)?.findViewById<AppCompatImageView>(
            R.id.error_image
        )?.setImageResource(R.drawable.ic_toast_icon)
        findViewById<View>(R.id.include_error_display)?.findViewById<TextViewBrandon>(
            R.id.error_text_message
        )?.text = HtmlCompat.fromHtml(
            "$message <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility = View.GONE
        }, 2000)
    }

    /**
     * Shows the trending tab view and fills it from the view-model caches or from fresh requests.
     */
    private fun showTrending() {
        findViewById<GlobalSearchTrendingTabView>(R.id.layout_tabView).visibility = View.VISIBLE
        callGetTrendingAPI()
        callInitialTabDataAPI()
    }

    private fun tagSelectedView() {
        findViewById<TagFilterSortContent>(R.id.tag_sort_content).setTagSortSelectListener(this)
        findViewById<TagFilterSortContent>(R.id.tag_sort_content).setFilterSortSearch()
    }

    /**
     * Dispatches item clicks by view holder type. Recent and trending keywords open a new results
     * screen on top of this one, category clicks open the category page, and brand-image clicks
     * save the search.
     */
    override fun adapterOnClick(
        data: Any?,
        view: View,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewHolder) {
            is RecentlySearchedViewHolder -> {
                if (data is SearchKeyword)
                    when (view) {
                        viewHolder.tag -> {
                            // With four arguments, Kotlin picks the overload that needs no default
                            // values, so this launches with the `PRODUCT_EMPTY` extra rather than
                            // `PAGE_SOURCE`.
                            start(this, COMING_FROM_SHOP, data.keyword ?: "", productEmpty)
                            if (data.keyword?.isNotEmpty() == true) {
                                MixPanelEvent.SetUserAttributes.sendInitiateSearchData(
                                    "recently_search_click", data.keyword
                                )


                                // Internal tracking runs only while this screen has a keyword, but
                                // it records the clicked keyword.
                                if (searchKeywordName.isNotEmpty()) {

                                    InternalTracking.sendEventSearch(
                                        data.keyword,
                                        "recently_search_click",
                                        pageSource
                                    )
                                }

                            }
                        }
                        viewHolder.cancel -> {

                        }
                    }
            }
            is CategorySearchedViewHolder -> {
                if (data is CategoryItem) {
                    // A category item must carry an id here, since it is forced non-null.
                    ShopByDepartmentDetailActivity1.start(
                        this,
                        COMING_FROM_SHOP,
                        data.id!!,
                        data.name,
                        "Search Result Page"
                    )

                    if (data.name.isNotEmpty()) {
                        MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(
                            "suggested_category_click", data.name, searchKeywordName
                        )

                        if (searchKeywordName.isNotEmpty()) {

                            InternalTracking.sendEventSearch(
                                searchKeywordName,
                                "suggested_category_click",
                                pageSource
                            )
                        }
                    }
                }
            }
            is TrendingSearchViewHolder -> {
                when (data) {
                    is String -> {
                        when (view) {
                            viewHolder.text -> {
                                start(this, COMING_FROM_SHOP, data, productEmpty)
                            }
                        }
                    }
                }
            }

            is BrandImageViewHolder -> {
                // Brand images from the suggestion panel save the keyword without the login check
                // used by the brand and product adapters.
                viewModel.saveSearchedData(
                    searchKeywordName, "brand"
                )
            }
        }
    }

    /**
     * Waits one second inside `lifecycleScope`, so the call is dropped if the activity is
     * destroyed first, then asks the view model for the cart count.
     */
    fun getCartCount() {
        lifecycleScope.launch {
            delay(1.seconds)

            viewModel.getCartCount()

        }
    }

    /**
     * Counterpart of `showLoading`: hides the error view's loader and shows the results layout
     * again.
     */
    fun hideLoading() {
        findViewById<ErrorView>(R.id.errorview_search).hideLoading()
        findViewById<RelativeLayout>(R.id.relative_layout).visibility = View.VISIBLE
    }

    /**
     * Reacts to a product being added from the wishlist to a collection. The event payload is cast
     * to `DetailCollectionData` and its title is shown in the popup.
     */
    @Subscribe
    fun messageEvent(event: MessageEvent) {
        when {
            event.statustr.equals(MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) && event.data != null -> {
                val collectionData: DetailCollectionData = event.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources?.getString(R.string.product_added_to_collection_msg_2),
                    collectionData.title
                )
            }
        }

    }

    /**
     * Applies the filter returned by the filter screen. It reads the parcelable with the typed API
     * from SDK 33 and the legacy call below that, and falls back to a new `DepartmentFilterPojo`
     * when the extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GlobalSearchFilterActivity.REQUEST_CODE -> {
                if (resultCode == GlobalSearchFilterActivity.RESULT_CODE) {
                    deptFilter =
                        (data?.let {
                            if (Build.VERSION.SDK_INT >= 33)
                                it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                            else
                                it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        } ?: DepartmentFilterPojo())
                    // Any active flag switches the floating button to its filtered look.
                    if (deptFilter.isBrands || deptFilter.isRating || deptFilter.isPrice || deptFilter.isOrigin || deptFilter.isCategoryType || deptFilter.isSale || deptFilter.isSkinType || deptFilter.isSkinConcern || deptFilter.isPreOrder || deptFilter.isAllProduct || deptFilter.isBundle) {
                        setFilterApplied()
                    } else {
                        setFilterNotApplied()
                    }

                    Log.e("Android", "print log of dept filter..." + Gson().toJson(deptFilter))
                    // Reload the results with the updated filters
                    isElasticSearch = true
                    showElasticSearchLoader()
                    fetchDataForBrandsSuggestion(false, true)
                }
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The back arrow, back image and clear icon all close the screen; the bag opens the cart.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<AppCompatImageView>(R.id.back_image) -> {
                finish()
            }
            findViewById<AppCompatImageView>(R.id.back) -> {
                finish()
            }
            findViewById<ImageView>(R.id.searchClear) -> {
                finish()
            }
            findViewById<FrameLayout>(R.id.frameMyBag) -> {
                startActivity(Intent(this, MyBagActivity::class.java))
            }
        }
    }


    /**
     * Order matters here: the layout is set before any `findViewById`, the view model exists
     * before `getCartCount`, and the intent is read before the toolbar and views use the keyword
     * and `comingFrom`. The first results request comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_global_search_result_activity)
        viewModel = ViewModelProvider(this).get(ShopGlobalSearchViewModel::class.java)

        EventBus.getDefault().register(this)
        getCartCount()

        showLoading()

        getIntentData()
        setUpToolbar()
        initView()
        BaseApplication.screenTracker("Search Result")
        EventTracker.SetUserAttributes.setInitiateSearchBranchEvent()
        fetchDataForBrandsSuggestion(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber registered in `onCreate`, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Keeps the wishlist heart in sync. It finds the product through `indexOf` with a `Product`
     * built from the event's id, so matching depends on `Product`'s `equals`. It updates only when
     * the event's combination is that product's default combination.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (dataListProductRevamp.isNotEmpty()) {
            dataListProductRevamp.indexOf(Product(event.productId)).let { index ->
                if (index != -1) {
                    if (dataListProductRevamp[index] != null) {
                        val pData = dataListProductRevamp[index]
                        if (event.combinationId == pData.default_combination?._id) {
                            pData.default_combination?.is_wishlist = event.isWishList
                            productAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the tapped sort label to the server sort key (for example "A-Z" gives "aToZ" and the
     * relevance label gives no sort) and reloads from page 0. Tapping the active tag does nothing,
     * and an unknown label keeps the previous key while still reloading.
     */
    override fun onTagSortSelected(idCategoryTag: String?) {
        Log.e("Android:", "sort name:- $sortName")
        Log.e("Android:", "idCategoryTag name:- $idCategoryTag")
        if (selectedSortName != idCategoryTag) {
            selectedSortName = idCategoryTag
            if (idCategoryTag == resources.getString(R.string.relevan)) {
                sortName = ""
            } else if (idCategoryTag == resources.getString(R.string.terlaris)) {
                sortName = "most-purchased"
            } else if (idCategoryTag == resources.getString(R.string.review1)) {
                sortName = "most-review"
            } else if (idCategoryTag == resources.getString(R.string.harga_rendah_tinggi)) {
                sortName = "cheapest"
            } else if (idCategoryTag == resources.getString(R.string.harga_tinggi_rendah)) {
                sortName = "expensive"
            } else if (idCategoryTag == resources.getString(R.string.terbaru)) {
                sortName = "newest"
            } else if (idCategoryTag == "A-Z") {
                sortName = "aToZ"
            } else if (idCategoryTag == "Z-A") {
                sortName = "zToA"
            }
            isElasticSearch = true
            showElasticSearchLoader()
            fetchDataForBrandsSuggestion(false)
        }
    }

    /**
     * Runs on the main thread because it touches views. The cart badge shows the count and is
     * visible only when the count is above zero; the notification counter tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                findViewById<TextViewBrandon>(R.id.txtNotifMyBag).text = event.counter.toString()
                findViewById<TextViewBrandon>(R.id.txtNotifMyBag).visibility =
                    if (event.counter != null && event.counter!! > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Swaps the results layout for the error view's loading state; `hideLoading` reverses it.
     */
    fun showLoading() {
        findViewById<RelativeLayout>(R.id.relative_layout).visibility = View.GONE
        findViewById<ErrorView>(R.id.errorview_search).showLoading()
    }

    /**
     * Intent extra keys read by `getIntentData`, plus the source value this screen passes when it
     * opens other screens.
     */
    companion object {
        const val COMING_FROM = "comingFrom"
        const val SEARCH_KEYWORD_NAME = "searchKeywordName"
        const val PRODUCT_EMPTY = "productEmpty"
        const val PAGE_SOURCE = "page_source"
        const val COMING_FROM_SHOP = "Shop"

        /**
         * Opens the results screen with a page source for tracking; this overload does not set the
         * `PRODUCT_EMPTY` extra.
         */
        fun start(
            ctx: Context,
            comingFrom: String,
            searchKeywordName: String,
            pageSource: String = "",
            data: String = ""
        ) {
            val intent = Intent(ctx, ShopGlobalSearchResultActivity::class.java)
            intent.putExtra(COMING_FROM, comingFrom)
            intent.putExtra(SEARCH_KEYWORD_NAME, searchKeywordName)
            intent.putExtra(PAGE_SOURCE, pageSource)
            ctx.startActivity(intent)
        }

        /**
         * Opens the results screen carrying the empty-result marker instead of a page source, so
         * `pageSource` stays empty in the new screen.
         */
        fun start(
            ctx: Context,
            comingFrom: String,
            searchKeywordName: String,
            productEmpty: String
        ) {
            val intent = Intent(ctx, ShopGlobalSearchResultActivity::class.java)
            intent.putExtra(COMING_FROM, comingFrom)
            intent.putExtra(SEARCH_KEYWORD_NAME, searchKeywordName)
            intent.putExtra(PRODUCT_EMPTY, productEmpty)
            ctx.startActivity(intent)
        }
    }
}
