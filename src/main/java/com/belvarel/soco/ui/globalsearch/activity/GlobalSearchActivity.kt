/*
 * A product search screen with two modes: a landing page and a tab view of search suggestions or
 * results. The landing page shows sections for recent searches, recently viewed products, trending
 * searches, skin concerns, popular brands and popular products, each filled from a view model
 * LiveData. Typing more than two characters switches to the tab view with suggestions, and the
 * keyboard's search action switches it to results. The text watcher, the editor action and the
 * EventBus keyword events all share the `query` field. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so cart counter, keyword and login events reach it only
 * while it exists.
 */
package com.belvarel.soco.ui.globalsearch.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.globalsearch.adapters.TrendingSearchAdapter
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SearchHistory.SearchKeywordEvent
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.globalsearch.adapter.GlobalSearchAdapter
import com.belvarel.soco.ui.globalsearch.viewmodel.GlobalSearchViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.databinding.ActivityGlobalSearchBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GlobalSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGlobalSearchBinding

    /**
     * Records whether the tab view was last given suggestions or results; setSearchTabs writes it
     * each time it runs with a network connection.
     */
    private var currentQueryType = TYPE_SUGGESTION
    private val viewModel: GlobalSearchViewModel by viewModels()
    /**
     * removeKeyword uses an item's index in this list as its adapter position, so this list must
     * keep the same order as the rows the adapter shows.
     */
    var recentlySearchedKeywordsList = mutableListOf<SearchKeyword>()
    /**
     * Holds the trimmed search text. The text watcher, resetSearch and the OPEN_SEARCH event write
     * it, and the search editor action reads it.
     */
    var query: String = ""
    /**
     * Read from the launching intent on first use, and "" when the extra is absent. It is passed
     * to two adapters and to the tab view.
     */
    private val comingFrom: String by lazy {
        intent?.getStringExtra(COMING_FROM) ?: ""
    }
    /**
     * The safe cast makes this null if the service has an unexpected type, and every use goes
     * through ?. so the keyboard calls then do nothing.
     */
    private val imm by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager }
    private val trendingSearchAdapter by lazy { TrendingSearchAdapter(null) }
    private val popularProductsAdapter by lazy { GlobalSearchAdapter(this, GlobalSearchAdapter.POPULAR_PRODUCTS_NEW) }
    val recentlySearchedAdapter by lazy { GlobalSearchAdapter(this, GlobalSearchAdapter.RECENTLY_SEARCHED_KEYWORDS) }
    private val recentlyViewedAdapter by lazy { GlobalSearchAdapter(this, GlobalSearchAdapter.RECENTLY_VIEWED_PRODUCTS, comingFrom) }
    private val popularBrandsAdapter by lazy { GlobalSearchAdapter(this, GlobalSearchAdapter.POPULAR_BRANDS, comingFrom) }
    private val searchBySkinConcernAdapter by lazy { GlobalSearchAdapter(this, GlobalSearchAdapter.SEARCH_BY_SKIN_CONCERN) }

    companion object {
        /**
         * Both values are only handed to searchTabView.setTabs to pick the suggestion or result
         * mode.
         */
        const val TYPE_SUGGESTION = 4
        const val TYPE_RESULT = 5
        const val COMING_FROM = "comingFrom"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BaseApplication.screenTracker("Search LP")
        EventBus.getDefault().register(this)
        EventTracker.SetUserAttributes.setInitiateSearchBranchEvent()

        // The search bar and the recyclers are set up before getData, so every adapter is already
        // attached when the observers start delivering data.
        setUpSearchBar()

        initViews()

        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpSearchBar() {
        binding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )

        binding.backArrow.setOnClickListener {
            hideKeyboard()
            finish()
        }

        // While the field has focus the cart is hidden and a close icon sits in the end drawable
        // slot (index 2), which the touch listener below tests against.
        binding.txtSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.txtSearch.isSelected = hasFocus

            if (hasFocus) {
                binding.cartLay.visibility = View.GONE
                binding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.ios_close),
                    null
                )
            } else {
                binding.cartLay.visibility = View.VISIBLE
                binding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        // Tapping the close icon at the right edge clears the search
        binding.txtSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.txtSearch.hasFocus() && binding.txtSearch.compoundDrawables.size >= 2) {
                    // If the end drawable is null its width falls back to 0. For example, with
                    // right = 1000 and an icon 48 px wide, a release at rawX 952 or more resets
                    // the search.
                    if (event.rawX >= (binding.txtSearch.right - (binding.txtSearch?.compoundDrawables?.get(2)?.bounds?.width() ?: 0))) {
                        resetSearch()
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still moves the cursor
            // and takes focus as usual.
            false
        }

        binding.txtSearch.setOnEditorActionListener() { _, actionId, _ ->
            var handle = false
            // The search action is reported as handled even when the query is empty, but results
            // are only shown for a non-empty query.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (query.isNotEmpty()) {
                    hideKeyboard()

                    setSearchTabs(true, query)
                }
                handle = true
            }
            handle
        }

        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do before text changes
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do while text is changing
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                // Example: "  ab " trims to "ab" (length 2) and shows the landing page, while
                // "abc" switches to suggestions. Every setText call on this field, including those
                // in the event handlers, passes through here.
                query = s.toString().trim()

                // lifecycleScope runs this on the main thread and drops the work once the activity
                // is destroyed.
                lifecycleScope.launch {
                    if (query.length > 2) {
                        setSearchTabs(false, query)
                    } else {
                        setSearchLayout(false)
                    }
                }
            }

        })

        binding.cartLay.setOnClickListener { startActivity(Intent(this, MyBagActivity::class.java)) }
    }

    /**
     * Five horizontal rows are set up through setRecycler. The popular products recycler is only
     * given its adapter here, and no layout manager is set for it in this method.
     */
    private fun initViews() {
        setRecycler(binding.recentlySearchedKeywords.recyclerView, recentlySearchedAdapter)

        setRecycler(binding.recentlyViewedProducts.recyclerView, recentlyViewedAdapter)

        setRecycler(binding.popularBrands.recyclerView, popularBrandsAdapter)

        setRecycler(binding.searchBySkinConcern.recyclerView, searchBySkinConcernAdapter)

        setRecycler(binding.trendingSearchProducts.recyclerView, trendingSearchAdapter)

        binding.popularProductsRecycler.adapter = popularProductsAdapter

        // Scrolling the landing page hides the keyboard, but only while it is taking text input.
        binding.popularLayout.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (imm?.isAcceptingText == true) {
                hideKeyboard()
            }
        }

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // A retry runs the whole getData sequence again, which registers every observer
                // again.
                getData()
            }
        })
        binding.recentlySearchedKeywords.setClearButton()

        binding.recentlySearchedKeywords.setOnRightButtonClickListener(
            getString(R.string.clear_cc),
            object : RootTitleRecycler.RightButtonClickListener {
                override fun onRightButtonClickListener() {
                    clearSearchHistory()
                }
            })
    }

    /**
     * Recent searches and recently viewed products load only for logged-in users. The cart count
     * loads for logged-in or guest users, and the other four sections load for everyone.
     */
    private fun getData() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            getRecentlySearchedKeywords()
            getRecentlyViewedProducts()
        }
        if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined()) {
            viewModel.getCartCount()
        }
        getTrendingSearch()
        getSkinConcernTag()
        getPopularBrands()
        getPopularProducts()
    }

    private fun getTrendingSearch() {
        viewModel.getTrending().observe(
            this
        ) {
            // Each non-empty emission replaces the view model list and the adapter's contents, so a
            // retry or a recreated screen lists nothing twice.
            if (!it.isNullOrEmpty()) {
                // The list is cleared before refilling, so viewModel.trendingSearchList always
                // equals the latest non-empty emission.
                viewModel.trendingSearchList.clear()
                viewModel.trendingSearchList.addAll(it)
                binding.trendingSearchProducts.visibility = View.VISIBLE
                trendingSearchAdapter.addAll(it)
            } else
                binding.trendingSearchProducts.visibility = View.GONE
        }
    }

    private fun getSkinConcernTag() {
        // A null or empty emission hides the whole skin concern section.
        viewModel.getSkinConcernTag().observe(this) {
            if (!it.isNullOrEmpty()) {
                searchBySkinConcernAdapter.addAll(it)
                binding.searchBySkinConcern.visibility = View.VISIBLE
            } else {
                binding.searchBySkinConcern.visibility = View.GONE
            }
        }
    }

    private fun getRecentlyViewedProducts() {
        viewModel.getRecentlyViewedProducts().observe(this) {
            if (!it.isNullOrEmpty()) {
                recentlyViewedAdapter.addAll(it)
                binding.recentlyViewedProducts.visibility = View.VISIBLE
            } else {
                binding.recentlyViewedProducts.visibility = View.GONE
            }
        }
    }

    private fun getRecentlySearchedKeywords() {
        viewModel.getRecentlySearchedKeywords().observe(this) { it ->
            if (!it.isNullOrEmpty()) {
                // The list is cleared and refilled first, so the positions that removeKeyword
                // later reads match this emission.
                recentlySearchedKeywordsList.clear()
                recentlySearchedKeywordsList.addAll(it)
                recentlySearchedAdapter.addAll(recentlySearchedKeywordsList)
                binding.recentlySearchedKeywords.visibility = View.VISIBLE
            } else {
                binding.recentlySearchedKeywords.visibility = View.GONE
            }
        }
    }

    private fun getPopularProducts() {
        // The shimmer placeholder replaces the landing page until the first emission arrives.
        showShimmer(true)
        viewModel.getPopularProducts().observe(this) {
            // On every emission the shimmer is hidden and the search field is enabled, whatever
            // the status is.
            showShimmer(false)
            binding.txtSearch.isEnabled = true
            if (!it.data.isNullOrEmpty() && it.status == ResponseStatus.SUCCESS) {
                viewModel.popularProductList.clear()
                viewModel.popularProductList.addAll(it.data)
                popularProductsAdapter.addAll(it.data)
                binding.popularProductsRecycler.visibility = View.VISIBLE
            } else if (it.status == ResponseStatus.ERROR) {
                binding.errorView.setErrorMessage(it.message)
            } else {
                binding.popularProductsRecycler.visibility = View.GONE
            }
        }
    }

    private fun getPopularBrands() {
        viewModel.getPopularBrands().observe(this) {
            if (!it.isNullOrEmpty()) {
                viewModel.popularBrandList.clear()
                viewModel.popularBrandList.addAll(it)
                popularBrandsAdapter.addAll(it)
                binding.popularBrands.visibility = View.VISIBLE
            } else {
                binding.popularBrands.visibility = View.GONE
            }
        }
    }

    /**
     * true shows the shimmer skeleton and hides the landing scroll view, and false does the
     * reverse.
     */
    private fun showShimmer(it: Boolean) {
        if (it) {
            binding.shimmerLl.visibility = View.VISIBLE
            binding.popularLayout.visibility = View.GONE
            binding.shimmerLl.findViewById<ShimmerFrameLayout>(R.id.shimmer_search).startShimmer()
        } else {
            binding.shimmerLl.visibility = View.GONE
            binding.popularLayout.visibility = View.VISIBLE
            binding.shimmerLl.findViewById<ShimmerFrameLayout>(R.id.shimmer_search).hideShimmer()
        }
    }

    /**
     * setText(null) makes the watcher run with empty text, and clearFocus makes the focus listener
     * bring the cart back. The explicit drawable and layout calls here give the same end state
     * either way.
     */
    private fun resetSearch() {
        binding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        query = ""
        binding.txtSearch.setText(null)
        binding.txtSearch.isSelected = false
        binding.txtSearch.run {
            clearFocus()
        }
        setSearchLayout(false)
        hideKeyboard()
    }

    /**
     * Any view in this window has the same window token, so the landing layout's token closes the
     * keyboard even while the search field has focus.
     */
    private fun hideKeyboard() = imm?.hideSoftInputFromWindow(
        binding.popularLayout.windowToken, 0
    )

    /**
     * Each call adds one 8dp margin decoration. initViews calls this once per recycler, so the
     * margins do not stack.
     */
    private fun setRecycler(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        val linearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
            RecyclerViewMargin(
                recyclerView.resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )
        recyclerView.adapter = adapter
    }

    /**
     * This updates views, and with the default posting thread mode it runs on the thread that
     * posted, so these events must be posted from the main thread.
     */
    @Subscribe
    fun onRecentKeywordClick(event: SearchKeywordEvent) {
        if (event.eventId == SearchKeywordEvent.OPEN_SEARCH) {
            query = event.data
            // setText runs the watcher, which shows suggestions for queries over two characters.
            // The simulated search action then goes to the editor action listener, which switches
            // to results because query is already set.
            binding.txtSearch.setText(event.data)
            binding.txtSearch.requestFocus()
            binding.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            hideKeyboard()
        } else if (event.eventId == SearchKeywordEvent.REMOVE_KEYWORD) {
            removeKeyword(event.data)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun removeKeyword(id: String) {
        // This runs on every emission, whatever its value. The keyword is found through
        // SearchKeyword equality, so a SearchKeyword built from the id alone must equal the listed
        // one. An index of -1 changes nothing.
        viewModel.removeKeyword(id).observe(this) {
            val searchKeyword = SearchKeyword(id)
            val index = recentlySearchedKeywordsList.indexOf(searchKeyword)
            if (index != -1) {
                recentlySearchedKeywordsList.remove(searchKeyword)
                recentlySearchedAdapter.notifyItemRemoved(index)
            }
        }
    }

    private fun clearSearchHistory() {
        // Any emission hides the section. The keyword list and the adapter are left unchanged.
        viewModel.clearSearchHistory().observe(this) {
            binding.recentlySearchedKeywords.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Example: a counter of 3 shows "3". A counter of 0 or null hides the badge, so the "null"
        // text that a null counter produces is never visible.
        binding.txtCartSoco.text = "" + event.counter
        binding.txtCartSoco.visibility = if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // Setting the same text again runs the watcher once more, so the current query's
        // suggestions reload after login.
        binding.txtSearch.setText(query)
    }

    /**
     * With no connection only a toast is shown, and the layout and currentQueryType stay as they
     * were. The query parameter hides the field of the same name.
     */
    fun setSearchTabs(isOnSearchClicked: Boolean, query: String) {
        if (NetworkUtils.isNetworkConnected(this)){
            if (isOnSearchClicked) {
                currentQueryType = TYPE_RESULT
                binding.searchTabView.setTabs(query, TYPE_RESULT, comingFrom)
                EventTracker.SetUserAttributes.setSearchEvent(query)
                FaceBookEvents.FaceBookAttributes.fbSearchEvent(query)
            } else {
                currentQueryType = TYPE_SUGGESTION
                binding.searchTabView.setTabs(query, TYPE_SUGGESTION, comingFrom)
            }
            setSearchLayout(true)

            BaseApplication.screenTracker("Search Result")
        } else Utils.showToast(this,resources.getString(R.string.connection_error))

    }

    /**
     * The landing page and the tab view are always shown one at a time: true shows the tabs, and
     * false shows the landing page.
     */
    fun setSearchLayout(searchLayout: Boolean) {
        if (searchLayout) {
            binding.popularLayout.visibility = View.GONE
            binding.searchTabView.visibility = View.VISIBLE
        } else {
            binding.popularLayout.visibility = View.VISIBLE
            binding.searchTabView.visibility = View.GONE
        }
    }
}
