/*
 * Drives a shop search screen that switches between a landing view (promo text, recent keywords,
 * trending terms and tab data) and a live-suggestion view (brands, products, banners, categories
 * and tags) depending on the typed keyword. Typing is debounced in the text watcher, which sets
 * searchedText and calls getDataAPI; that method resets the screen, shows the shimmer and fires
 * either the landing requests or the suggestion requests. Landing data is cached in the ViewModel,
 * so a second visit to the empty state reuses it instead of reloading. Taps on rows, the keyboard
 * search action and product clicks open other screens or save the keyword through the ViewModel.
 */
package com.belvarel.soco.globalsearch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.adapters.BrandImageAdapter
import com.belvarel.soco.globalsearch.adapters.RecentlySearchedAdapter
import com.belvarel.soco.globalsearch.adapters.TextSuggestionAdapter
import com.belvarel.soco.globalsearch.viewholders.BrandImageViewHolder
import com.belvarel.soco.globalsearch.viewholders.CategorySearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.RecentlySearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.TrendingSearchViewHolder
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shop_global_search.CategoryItem
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.globalsearch.adapter.GlobalSearchAdapter
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.databinding.ActivityShopGlobalSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShopGlobalSearchActivity : AppCompatActivity(), View.OnClickListener,
    AdapterOnClickListener, GlobalSearchAdapter.OnProductClickListener {
    private lateinit var binding: ActivityShopGlobalSearchBinding
    companion object {
        const val SCREEN_NAME = "screen_name"
        /**
         * Opens this screen; screenName ends up in pageSource and is passed on to result screens
         * and tracking, and an omitted value becomes an empty string.
         */
        fun start(context: Context, screenName: String = "") {
            val intent = Intent(context, ShopGlobalSearchActivity::class.java).apply {
                putExtra(SCREEN_NAME, screenName)
            }
            context.startActivity(intent)
        }
    }

    private val context: Context = this
    /**
     * Holds the trimmed keyword only when it is longer than two characters, otherwise an empty
     * string; every request and tracking call reads this rather than the raw field text.
     */
    private var searchedText: String = ""
    /**
     * The pending debounce coroutine; each new edit cancels the previous one, so only the last
     * pause in typing triggers a load.
     */
    private var searchingJob: Job? = null
    /**
     * Either an empty string or "Product Empty"; getDataAPI resets it, and it is forwarded to the
     * result screen when a recent or trending keyword is tapped.
     */
    private var productEmpty: String = ""
    private var pageSource = ""

    private lateinit var viewModel: ShopGlobalSearchViewModel
    private lateinit var textSuggestionAdapter: TextSuggestionAdapter
    private lateinit var recentlySearchedAdapter: RecentlySearchedAdapter
    private lateinit var suggestedBrandsAdapter: BrandImageAdapter
    private lateinit var suggestedProductsAdapter: GlobalSearchAdapter

    /**
     * Inflated once, on first use, against layoutNoProductsFound for its layout params but not
     * attached; init adds it to that container itself.
     */
    private val noProductsLayout by lazy {
        layoutInflater.inflate(
            R.layout.global_search_empty_view,
            findViewById(R.id.layoutNoProductsFound),
            false
        )
    }

    /**
     * Shows up to three promo texts; the list is filtered and trimmed only on the first successful
     * load and then served from the ViewModel cache on later empty-keyword states.
     */
    private fun calInitialPromoAPI() {
        val data = viewModel.initialPromoData
        if (data != null) {
            textSuggestionAdapter.addAll(data)
        } else {
            viewModel.getPromoSearch().observe(this) {
                val list = it?.data?.searchbar_promo_text
                if (!list.isNullOrEmpty()) {
                    var promoList: MutableList<ShopPromotion> = arrayListOf()
                    // Keeps only entries whose search_label is exactly "new", "promo" or "sale";
                    // other labels and null entries are dropped.
                    list.forEach { l ->
                        if (l?.more_info?.search_label == "new"
                            || l?.more_info?.search_label == "promo"
                            || l?.more_info?.search_label == "sale"
                        ) {
                            promoList.add(l)
                        }
                    }

                    // Caps the list, so for example five matching promos become the first three in
                    // server order.
                    if (promoList.size > 3) promoList = promoList.subList(0, 3)
                    viewModel.initialPromoData = promoList
                    textSuggestionAdapter.addAll(promoList)
                } else {
                    textSuggestionAdapter.clear()
                }
            }
        }
    }

    private fun callClearSearchHistoryAPI() {
        // Clears local state only inside the observer, so the recent list disappears after the
        // request answers rather than right away.
        viewModel.clearSearchHistory().observe(this) {
            viewModel.recentlySearchedData = arrayListOf()
            recentlySearchedAdapter.clear()
            binding.layoutRecentlySearch.visibility = View.GONE
        }
    }

    private fun callGetRecentlySearchedAPI() {
        // Logged-out users never request history; the section is simply hidden.
        if (BaseApplication.getPrefHelper().isLoggedIn) {
            viewModel.getRecentlySearchedKeywords().observe(this) {
                if (!it.isNullOrEmpty()) {
                    viewModel.recentlySearchedData = it
                    recentlySearchedAdapter.addAll(it)
                } else {
                    binding.layoutRecentlySearch.visibility = View.GONE
                }
            }
        } else {
            binding.layoutRecentlySearch.visibility = View.GONE
        }
    }

    private fun callGetSuggestedBrandsProductsAPI() {
        val filterSet = HashMap<String, String>()
        // The keyword goes through JSONObject.quote so characters such as a double quote are
        // escaped and the hand-built JSON stays valid, e.g. a"b becomes "a\"b".
        filterSet["filter"] =
            "{\"is_old_request\":${true},\"is_old_response\":${false}, \"keyword\":${JSONObject.quote(searchedText)},\"types\":[\"brand\", \"add-review\", \"tag\",\"banner\", \"category\"], \"availability\":true}"
        filterSet["limit"] = "5"
        filterSet["skip"] = "0"
        filterSet["fields"] = "name,slug,logo,available_for_sociolla"
        // Captures the keyword this request was made for, so the failure branch below can tell
        // whether the answer still belongs to the current search.
        val keyword = searchedText
        viewModel.getSuggestionBrands(filterSet).observe(this) { data ->
            if (data.status == ResponseStatus.SUCCESS) {
                val response = data.data
                // Runs before the branch checks, so banners, categories and tags are refreshed and
                // the shimmer is hidden on any success, even one that matches none of the four
                // cases below.
                setTagBannerCategoryData(response?.data)
                // Exactly one of four cases runs: both lists empty shows the empty view plus
                // trending, both filled shows both sections, and a missing side either hides
                // brands or shows the no-products placeholder; a null brands or products list
                // matches none of them.
                if (response?.data?.brands?.isEmpty() == true && response.data?.products?.isEmpty() == true) {
                    // The same "Product Empty" flag is pushed to every adapter and to the tab view
                    // so they all render their not-found state together.
                    suggestedProductsAdapter.setProductEmpty("Product Empty")
                    suggestedBrandsAdapter.setProductEmpty("Product Empty")
                    binding.layoutTabView.setProductEmpty("Product Empty")
                    binding.layoutEmptyData.root.visibility = View.VISIBLE
                    binding.layoutSuggestedBrands.visibility = View.GONE
                    binding.layoutSuggestedProducts.visibility = View.GONE
                    showTrending()
                    productEmpty = "Product Empty"
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchNotFoundData(
                        "keyword_search",
                        searchedText
                    )
                } else if (response?.data?.brands?.isNotEmpty() == true && response.data?.products?.isNotEmpty() == true) {
                    binding.layoutSuggestedProducts.visibility = View.VISIBLE
                    binding.layoutSuggestedBrands.visibility = View.VISIBLE
                    // The non-null assertions rely on the branch condition having already checked
                    // isNotEmpty on both lists.
                    suggestedProductsAdapter.addAll(response.data?.products!!)
                    suggestedBrandsAdapter.addAll(response.data?.brands!!)
                    suggestedProductsAdapter.setProductEmpty("Product Found", searchedText)
                    suggestedBrandsAdapter.setProductEmpty("Product Found", searchedText)
                    binding.layoutTabView.setProductEmpty("Product Found", searchedText)
                    textSuggestionAdapter.setProductEmpty("Product Found")
                } else if (response?.data?.brands?.isEmpty() == true && response.data?.products?.isNotEmpty() == true) {
                    binding.layoutSuggestedBrands.visibility = View.GONE
                    suggestedBrandsAdapter.addAll(arrayListOf())
                    binding.layoutSuggestedProducts.visibility = View.VISIBLE
                    suggestedProductsAdapter.addAll(response.data?.products!!)
                } else if (response?.data?.brands?.isNotEmpty() == true && response.data?.products?.isEmpty() == true) {
                    binding.layoutSuggestedBrands.visibility = View.VISIBLE
                    suggestedBrandsAdapter.addAll(response.data?.brands!!)
                    binding.layoutSuggestedProducts.visibility = View.VISIBLE
                    binding.noProductsBG.visibility = View.VISIBLE
                    noProductsLayout.visibility = View.VISIBLE
                    // An empty product list is still passed so the adapter drops items left over
                    // from the previous keyword.
                    suggestedProductsAdapter.addAll(arrayListOf<Any>())
                }
            } else if (data.code == 400 || data.code == 422) {
                binding.layoutEmptyData.root.visibility = View.VISIBLE
                binding.layoutSuggestedBrands.visibility = View.GONE
                binding.layoutSuggestedProducts.visibility = View.GONE
                showTrending()
            } else if (keyword == searchedText) {
                // A request cancelled by getDataAPI for a newer keyword also ends here; only the
                // current keyword's failure hides that search's shimmer.
                hideShimmer()
            }
        }
    }


    /**
     * Uses the ViewModel cache when present, so trending data survives configuration changes; a
     * null response leaves the tab view unchanged and is not cached.
     */
    private fun callGetTrendingAPI() {
        if (viewModel.trendingData != null) binding.layoutTabView.setTrendingData(viewModel.trendingData!!)
        else viewModel.getTrending().observe(this) {
            if (it != null) {
                viewModel.trendingData = it
                binding.layoutTabView.setTrendingData(it)
            }
        }
    }

    /**
     * Both paths hide the shimmer, which is what ends the loading state for an empty keyword and
     * for the 400 and 422 error case.
     */
    private fun callInitialTabDataAPI() {
        if (viewModel.initialTabListData != null) {
            binding.layoutTabView.setTabListData(viewModel.initialTabListData!!)
            hideShimmer()
        } else viewModel.getInitialTabListData().observe(this) {
            viewModel.initialTabListData = it
            binding.layoutTabView.setTabListData(it)
            hideShimmer()
        }
    }

    private fun callRemoveRecentlySearchedAPI(data: SearchKeyword) {
        // A keyword without an id is ignored, so nothing is removed locally either.
        data.id?.let {
            viewModel.removeKeyword(it).observe(this) {
                // Builds a new list rather than editing the cached one, then removes the entry by
                // equality.
                val list = arrayListOf<SearchKeyword>().apply {
                    addAll(viewModel.recentlySearchedData!!)
                }
                list.remove(data)
                viewModel.recentlySearchedData = list
                recentlySearchedAdapter.remove(data)
                // Hides the whole section once the last keyword has been removed.
                if (recentlySearchedAdapter.getData().isEmpty()) binding.layoutRecentlySearch.visibility =
                    View.GONE
            }
        }
    }

    private fun callSearchedTabDataAPI() {
        // Tracking is sent for every keyword load, before the tab request has answered.
        MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData("", "", searchedText)
        EventTracker.SetUserAttributes.setSearchEvent(searchedText)
        viewModel.getSearchedTabListData(searchedText).observe(this) {
            binding.layoutTabView.setTabListData(it)
        }
    }

    private fun getDataAPI() {
        // Cancels every queued and running call on the shared client's dispatcher so answers for
        // an older keyword stop arriving; any exception from a missing client is swallowed.
        try {
            RestClient.client?.dispatcher?.cancelAll()
        } catch (ignored: Exception) {
        }
        // Resets all empty and no-product views and productEmpty before loading, so results from
        // the previous keyword do not linger.
        binding.similarKeywordsResult.visibility = View.GONE
        binding.layoutEmptyData.root.visibility = View.GONE
        binding.noProductsBG.visibility = View.GONE
        noProductsLayout.visibility = View.GONE
        productEmpty = ""
        // Shown for both branches; the suggestion path hides it in setTagBannerCategoryData or on
        // failure, the landing path in callInitialTabDataAPI.
        showShimmer()
        // Example: typing "ab" leaves searchedText empty and lands here on the else branch with
        // the landing view; "abc" takes the suggestion branch.
        if (searchedText.isNotEmpty()) {
            textSuggestionAdapter.clear()
            binding.layoutSuggestedBrands.visibility = View.VISIBLE
            binding.layoutSuggestedProducts.visibility = View.VISIBLE
            binding.layoutRecentlySearch.visibility = View.GONE
            binding.layoutTabView.visibility = View.GONE
            binding.layoutTabView.layoutTreadingSearch.visibility = View.GONE
            callGetSuggestedBrandsProductsAPI()
            callSearchedTabDataAPI()
        } else {
            textSuggestionAdapter.clear()
            binding.layoutSuggestedBrands.visibility = View.GONE
            binding.layoutSuggestedProducts.visibility = View.GONE
            binding.layoutRecentlySearch.visibility = View.VISIBLE
            binding.layoutTabView.visibility = View.VISIBLE
            calInitialPromoAPI()
            callGetRecentlySearchedAPI()
            callGetTrendingAPI()
            callInitialTabDataAPI()
        }
        // Returns to the top so a new result set is not shown mid-scroll.
        binding.layoutScroll.scrollTo(0, 0)
    }


    private fun getDataFromIntent() {
        if (intent.hasExtra(SCREEN_NAME)) {
            // Leaves pageSource as an empty string when the extra is absent.
            pageSource = intent.extras!!.getString(SCREEN_NAME, "")
        }
    }

    private fun hideShimmer() {
        // Stops the animation only if it is running, then always hides the loader.
        if (binding.loaderSearch.findViewById<ShimmerFrameLayout>(R.id.shimmer_search).isShimmerStarted()) binding.loaderSearch.findViewById<ShimmerFrameLayout>(R.id.shimmer_search).stopShimmer()
        binding.loaderSearch.visibility = View.GONE
    }

    /**
     * Must run before setSubscribers and getDataAPI, which use these lateinit adapters, and only
     * once, because adding noProductsLayout a second time to its container would throw.
     */
    private fun init() {
        binding.layoutEmptyData.txtResetFilter.visibility = View.GONE
        textSuggestionAdapter = TextSuggestionAdapter(this)
        binding.recyclerTextSuggestions.adapter = textSuggestionAdapter
        recentlySearchedAdapter = RecentlySearchedAdapter(this)
        binding.recyclerRecentlySearched.adapter = recentlySearchedAdapter
        suggestedBrandsAdapter = BrandImageAdapter(this, 22)
        binding.recyclerSuggestedBrands.adapter = suggestedBrandsAdapter
        suggestedProductsAdapter = GlobalSearchAdapter(context, GlobalSearchAdapter.POPULAR_PRODUCTS_NEW)
        binding.recyclerSuggestedProducts.adapter = suggestedProductsAdapter
        // Reads pageSource, so getDataFromIntent has to run first.
        suggestedProductsAdapter.setPageSource(pageSource)

        noProductsLayout.findViewById<View>(R.id.txtNoProductsResult).visibility = View.GONE
        noProductsLayout.findViewById<TextView>(R.id.txtError).setText(R.string.product_error_txt)

        binding.layoutNoProductsFound.addView(noProductsLayout)

        MixPanelEvent.SetUserAttributes.sendInitiateSearchData(
            "enter_search_result",
            "Yes"
        )
    }

    private fun setSubscribers() {
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && binding.searchClear.visibility != View.VISIBLE) {
                    binding.searchClear.visibility = View.VISIBLE
                } else if (s.toString()
                        .isEmpty() && binding.searchClear.visibility != View.GONE
                ) binding.searchClear.visibility = View.GONE

                // search only once typing has paused
                searchingJob?.cancel()
                // Runs in lifecycleScope, so a pending search is dropped when the activity is
                // destroyed.
                searchingJob = lifecycleScope.launch {
                    // Example: typing "lip" quickly cancels the jobs for "l" and "li"; only the
                    // job started 500 ms after the last key runs.
                    delay(500)
                    s.toString().trim().let {
                        if (it.length > 2) searchedText = it
                        else searchedText = ""
                        getDataAPI()
                    }
                }
            }
        })

        binding.searchText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> binding.layoutSearch.isSelected = hasFocus }
        suggestedProductsAdapter.setOnClickListener(this)
        binding.layoutTabView.setTrendingAdapterOnClickListener(this)

        binding.back.setOnClickListener(this)
        binding.searchClear.setOnClickListener(this)
        binding.recentlySearchClear.setOnClickListener(this)
        // Pressing search opens the result screen with the untrimmed text, saves it as a product
        // search and clears the field; clearing fires the watcher, which reloads the landing state
        // after the delay.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchText.text.toString().trim().isNotEmpty()) {
                    ShopGlobalSearchResultActivity.start(this, "Shop", binding.searchText.text.toString(), pageSource, "")

                        viewModel.saveSearchedData(binding.searchText.text.toString(), "product")
                        binding.searchText.setText("")
                }
            }
            // Returns true only for the search action, so other editor actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun setTagBannerCategoryData(response: ProductsSuggestion.Data?) {
        if (response != null) {
            // Keeps the order banners, then categories, then tags, and a tag is included only when
            // both is_filter and is_show_in_search are true.
            val data = arrayListOf<Any>()
            data.addAll(response.banner)
            data.addAll(response.category)
            data.addAll(response.tag.filter { it.is_filter == true && it.is_show_in_search == true })
            // Set before the items are added so the adapter can use the current keyword when
            // binding them.
            textSuggestionAdapter.setSearchedKeyword(searchedText)
            if (data.isNotEmpty()) textSuggestionAdapter.addAll(data) else textSuggestionAdapter.clear()
        }
        // Called even when response is null, so a successful answer always ends the shimmer.
        hideShimmer()
        BaseApplication.screenTracker("SearchSuggestionProducts")
    }

    private fun showShimmer() {
        binding.loaderSearch.findViewById<ShimmerFrameLayout>(R.id.shimmer_search).startShimmer()
        binding.loaderSearch.visibility = View.VISIBLE
    }

    private fun showTrending() {
        binding.layoutTabView.visibility = View.VISIBLE
        callGetTrendingAPI()
        callInitialTabDataAPI()
    }

    override fun adapterOnClick(
        data: Any?,
        view: View,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the view holder type; a click whose data type does not match the holder
        // does nothing.
        if (viewHolder is RecentlySearchedViewHolder) {
            if (data is SearchKeyword) {
                val holder = viewHolder as RecentlySearchedViewHolder?
                if (view === holder?.tag) {
                    ShopGlobalSearchResultActivity.start(this, "Shop", data.keyword ?: "", productEmpty)
                    if (!data.keyword.isNullOrEmpty()) {
                        MixPanelEvent.SetUserAttributes.sendInitiateSearchData(
                            "recently_search_click",
                            data.keyword
                        )
                        InternalTracking.sendEventSearch(data.keyword, "recently_search_click", pageSource)
                    }
                } else if (view === holder?.cancel) {
                    callRemoveRecentlySearchedAPI(data)
                }
            }
        } else if (viewHolder is CategorySearchedViewHolder) {
            if (data is CategoryItem) {
                // The non-null assertion on the category id means a category without an id cannot
                // be opened.
                ShopByDepartmentDetailActivity1.start(
                    context,
                    "Shop",
                    data.id!!,
                    data.name,
                    "Search Result Page"
                )
                if (data.name.isNotEmpty()) {
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(
                        "suggested_category_click",
                        data.name, searchedText
                    )
                    // Internal tracking of a category click is sent only while a keyword is
                    // active, whereas the MixPanel event is sent either way.
                    if (searchedText.isNotEmpty()) {
                        InternalTracking.sendEventSearch(
                            data.name,
                            "suggested_category_click",
                            pageSource
                        )
                    }
                }
            }
        } else if (viewHolder is TrendingSearchViewHolder) {
            if (data is String && view === viewHolder.text) ShopGlobalSearchResultActivity.start(
                context,
                "Shop",
                data,
                productEmpty
            )
        } else if (viewHolder is BrandImageViewHolder) {
            // A brand tap only records the current keyword with type "brand"; no navigation
            // happens here.
            viewModel.saveSearchedData(searchedText, "brand")
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                finish()
            }
            binding.searchClear -> {
                // Clearing the text triggers the watcher, which returns the screen to the landing
                // state.
                binding.searchText.setText("")
            }
            binding.recentlySearchClear -> {
                callClearSearchHistoryAPI()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopGlobalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel keeps the cached promo, history, trending and tab data across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ShopGlobalSearchViewModel::class.java)
        getDataFromIntent()
        init()
        setSubscribers()
        // searchedText is still empty here, so the first load always shows the landing view.
        getDataAPI()
        BaseApplication.screenTracker("Search LP")
    }

    override fun onProductClicked(product: Product) {
        // A product with no id is saved with "-1".
        viewModel.saveSearchedData(searchedText, "product", product.id?.toString() ?: "-1")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops this key from the saved bundle after the superclass has written it, so that entry
        // is not carried into the saved state.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }
}
