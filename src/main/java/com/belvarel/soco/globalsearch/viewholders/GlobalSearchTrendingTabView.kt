/*
 * A FrameLayout that inflates a search-screen block with a trending-search list and a two-tab
 * panel of brand and product lists. Callers feed it through setProductEmpty, setTrendingData and
 * one of the two setTabListData overloads. Each tab keeps its TabData in its view tag, so tab
 * clicks and data setters both go through setSelectedTab, which restyles the tabs and loads the
 * chosen tab's brands and products into their adapters. productEmpty and searchText are only read
 * when a tab is selected or trending data is added, so setProductEmpty should be called before
 * those setters.
 */
package com.belvarel.soco.globalsearch.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchResultActivity
import com.belvarel.soco.globalsearch.adapters.BrandImageAdapter
import com.belvarel.soco.globalsearch.adapters.TrendingSearchAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.shop_global_search.InitialTabListData
import com.belvarel.soco.model.shop_global_search.SearchedTabListData
import com.belvarel.soco.model.shop_global_search.TabData
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.globalsearch.adapter.GlobalSearchAdapter

class GlobalSearchTrendingTabView : FrameLayout, AdapterOnClickListener, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Lazy lookups resolve on first use, which happens in init only after the layout is inflated.
     */
    val layoutTreadingSearch by lazy { findViewById<View>(R.id.layoutTreadingSearch) }
    val recyclerTrendingSearch by lazy { findViewById<RecyclerView>(R.id.recyclerTrendingSearch) }
    private val layoutTabs by lazy { findViewById<View>(R.id.layoutTabs) }
    private val tab1 by lazy { findViewById<TextView>(R.id.tab1) }
    private val tab2 by lazy { findViewById<TextView>(R.id.tab2) }
    private val tab1Indicator by lazy { findViewById<View>(R.id.tab1Indicator) }
    private val tab2Indicator by lazy { findViewById<View>(R.id.tab2Indicator) }

    // Brand and product lists shown under the selected tab
    val recyclerTabBrands by lazy { findViewById<RecyclerView>(R.id.recyclerTabBrands) }
    val recyclerTabProducts by lazy { findViewById<RecyclerView>(R.id.recyclerTabProducts) }

    /**
     * Parallel lists: the indicator at index i belongs to the tab at index i, and setSelectedTab
     * relies on that pairing.
     */
    private lateinit var tabs: List<TextView>
    private lateinit var tabIndicators: List<View>
    /**
     * Starts as tab2, but nothing is styled or loaded until a setter or click calls
     * setSelectedTab.
     */
    private lateinit var selectedTab: View

    private lateinit var tabBrandsAdapter: BrandImageAdapter
    private lateinit var tabProductsAdapter: GlobalSearchAdapter

    private val fontBrandRegular by lazy { Utils.getFont(context, R.font.brandon_regular_xml) }
    private val fontBrandBold by lazy { Utils.getFont(context, R.font.brandon_bold_xml) }

    /**
     * These values are stored here and handed to the adapters on each tab selection and on
     * setTrendingData.
     */
    private var productEmpty = ""
    private var selectedTabName = ""
    private var searchText = ""

    private lateinit var trendingSearchAdapter: TrendingSearchAdapter
    var listenerTrending: AdapterOnClickListener? = null

    init {
        // Must run before any of the lazy views are touched, or their lookups would find nothing
        // to attach listeners or adapters to.
        View.inflate(context, R.layout.view_search_trending_tab, this)
        tab1.setOnClickListener(this)
        tab2.setOnClickListener(this)

        tabs = listOf(tab1, tab2)
        tabIndicators = listOf(tab1Indicator, tab2Indicator)
        selectedTab = tab2

        tabProductsAdapter = GlobalSearchAdapter(context, GlobalSearchAdapter.POPULAR_PRODUCTS_NEW)
        recyclerTabProducts.adapter = tabProductsAdapter

        tabBrandsAdapter = BrandImageAdapter(this, 21)
        recyclerTabBrands.adapter = tabBrandsAdapter

        //Trending Search
        recyclerTrendingSearch.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )
        // listenerTrending is still null during construction, so the adapter always starts with
        // this view as its listener. setTrendingAdapterOnClickListener passes a later listener to
        // the adapter.
        trendingSearchAdapter = TrendingSearchAdapter(if (listenerTrending == null) this else listenerTrending!!)
        recyclerTrendingSearch.adapter = trendingSearchAdapter
    }

    /**
     * Only stores the values. They take effect on the next tab selection or setTrendingData call.
     */
    fun setProductEmpty(data: String, searchKeyword: String = "") {
        productEmpty = data
        searchText = searchKeyword
    }

    /**
     * Highlights the given tab and dims the other one. It then reads the selected tab's tag and
     * pushes its brands and products, plus productEmpty, searchText and the tab's label, into the
     * two adapters.
     */
    private fun setSelectedTab(tabBeToSelected: View) {

        selectedTab = tabBeToSelected
        tabs.forEachIndexed { index, tab ->
            if (tab == selectedTab) {
                tab.setTextColor(ContextCompat.getColor(context, R.color.black_2))
                tab.typeface = fontBrandBold
                tabIndicators[index].visibility = View.VISIBLE
                selectedTabName = tab.text.toString()
                // A tag that is null or not TabData fails the is-check, so the lists are left as
                // they were.
                tab.tag.run {
                    if (this is TabData) {
                        if (brands.isEmpty()) {
                            // An empty brand list only hides the recycler and does not pass
                            // anything to tabBrandsAdapter.
                            recyclerTabBrands.setVisibility(GONE)
                        } else {
                            recyclerTabBrands.setVisibility(VISIBLE)
                            tabBrandsAdapter.addAll(brands)
                            tabBrandsAdapter.setProductEmpty(productEmpty, searchText)
                            tabBrandsAdapter.setSelectedTabName(selectedTabName)
                        }
                        if (products.isEmpty()) {
                            // Empty products still go to the adapter as an empty list, but
                            // setProductEmpty and setSelectedTabName are skipped.
                            tabProductsAdapter.addAll(ArrayList<Any>())
                        } else {
                            tabProductsAdapter.addAll(products)
                            tabProductsAdapter.setProductEmpty(productEmpty, searchText)
                            tabProductsAdapter.setSelectedTabName(selectedTabName)
                        }
                    }
                }
            } else {
                tab.setTextColor(ContextCompat.getColor(context, R.color.colorWarmGray))
                tab.typeface = fontBrandRegular
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not
                // shift between selections.
                tabIndicators[index].visibility = View.INVISIBLE
            }
        }
    }

    override fun adapterOnClick(data: Any?, view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reacts only to taps on the holder's text view with a String item, and opens the result
        // screen with "Shop" and that term.
        if (viewHolder is TrendingSearchViewHolder && data is String && view == viewHolder.text) {
            ShopGlobalSearchResultActivity.start(context, "Shop", data)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            tab1 -> {
                setSelectedTab(tab1)
            }
            tab2 -> {
                setSelectedTab(tab2)
            }
        }
    }

    /**
     * A tab is shown only if its products are non-empty, and new_exclusive wins the selection. For
     * example, with no new_exclusive products and three trending products, tab1 is GONE and tab2
     * is selected. If both are empty, nothing is selected and the tab row stays visible with no
     * tabs.
     */
    fun setTabListData(data: InitialTabListData?) {
        data?.run {
            visibility = View.VISIBLE
            if (!data.new_exclusive?.products.isNullOrEmpty()) {
                tab1.tag = data.new_exclusive
                tab1.text = context.getString(R.string.new_n_exclusive)
                tab1.visibility = View.VISIBLE
                tabIndicators[0].visibility = View.VISIBLE
            } else {
                tab1.visibility = View.GONE
                tabIndicators[0].visibility = View.GONE
            }

            if (!data.trending?.products.isNullOrEmpty()) {
                tab2.tag = data.trending
                tab2.text = context.getString(R.string.most_trending)
                tab2.visibility = View.VISIBLE
                tabIndicators[1].visibility = View.VISIBLE
            } else {
                tab2.visibility = View.GONE
                tabIndicators[1].visibility = View.GONE
            }

            layoutTabs.visibility = View.VISIBLE
            if (!data.new_exclusive?.products.isNullOrEmpty()) {
                setSelectedTab(tab1)
            } else if (!data.trending?.products.isNullOrEmpty()) {
                setSelectedTab(tab2)
            }
        } ?: run {
            // A null payload hides the whole view.
            visibility = View.GONE
        }
    }

    fun setTrendingAdapterOnClickListener(lister: AdapterOnClickListener) {
        listenerTrending = lister
        trendingSearchAdapter.setTrendingAdapterOnClickListener(lister)
    }

    /**
     * An empty list hides the section without passing anything to the adapter.
     */
    fun setTrendingData(data: List<String>) {
        if (data.isNotEmpty()) {
            layoutTreadingSearch.visibility = View.VISIBLE
            trendingSearchAdapter.addAll(data, productEmpty)
        } else {
            layoutTreadingSearch.visibility = View.GONE
        }
    }

    /**
     * tab1 always shows best_seller, even when it is empty. tab2 shows new_arrival, or falls back
     * to trending when new_arrival has no products. The view is hidden only if all three lists are
     * empty. For example, with empty best_seller and new_arrival and five trending products, the
     * view stays visible with tab1 selected, so the lists it loads are empty.
     */
    fun setTabListData(data: SearchedTabListData?) {
        data?.run {
            tab1.tag = best_seller
            tab1.visibility = View.VISIBLE
            tab1.text = context.getString(R.string.best_seller_caps)

            if (!new_arrival.products.isEmpty()) {
                tab2.tag = new_arrival
                tab2.visibility = View.VISIBLE
                tab2.text = context.getString(R.string.new_arrivals_caps)
            } else {
                tab2.tag = trending
                tab2.visibility = View.VISIBLE
                tab2.text = context.getString(R.string.most_trending)
            }
            visibility = if (best_seller.products.isNotEmpty() || new_arrival.products.isNotEmpty() || trending.products.isNotEmpty()) View.VISIBLE else View.GONE
            setSelectedTab(tab1)
        } ?: run {
            visibility = View.GONE
        }
    }
}
