/*
 * Shows a tabbed product list for a landing-page Section, as a horizontal slider or a two-column
 * grid, with paging. setCampaignProductData stores the section, adds one tab per product category,
 * adds banner entries to the list and sets up a paging scroll listener. Selecting a tab clears the
 * list, sets categoryKey and the layout, shows the shimmer with the tabs disabled, and asks for
 * products from skip 0. Each success moves skip on by 5 and adds the page. The state of
 * loadStateAdapter decides whether another load may start: Loading while a request runs, Done
 * after it ends. WishListEvents from EventBus go to the product adapter while the view is
 * attached.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.ui.landingPage.adapter.ProductListLandingAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TabProductLayout(val view: View) : RecyclerView.ViewHolder(view) {

    private var dataPojo: Section? = null
    private val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
    private val productRecycler: RecyclerView = view.findViewById(R.id.product_recycler)
    private val shimmerLayout: ShimmerFrameLayout = view.findViewById(R.id.shimmer_ll)
    private val loadStateAdapter: LoadStateAdapter by lazy { LoadStateAdapter(1) }
    private val productData: ArrayList<Product> = ArrayList()
    /**
     * Title of the selected category, sent with each product request. It is empty when the tab
     * position has no matching category.
     */
    var categoryKey = ""
    /**
     * Set to false after an empty page, which stops scroll paging until another tab is selected.
     */
    private var isLoadMore = true
    /**
     * Offset sent with each request. It is reset to 0 on tab selection and goes up by 5 after each
     * success.
     */
    private var skip = 0
    private var productLandingPageAdapter: ProductListLandingAdapter? = null

    init {
        isLoadMore = true
        skip = 0
        isLoadMore = true

        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@TabProductLayout)) EventBus.getDefault().register(this@TabProductLayout)
            }
            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@TabProductLayout)
            }
        })
        productRecycler.setHasFixedSize(true)
        productLandingPageAdapter = ProductListLandingAdapter(productData)
        // ConcatAdapter puts the load-state row after the products.
        productRecycler.adapter = ConcatAdapter(productLandingPageAdapter!!, loadStateAdapter)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                dataPojo?.let {
                    productData.clear()
                    productLandingPageAdapter?.notifyDataSetChanged()
                    isLoadMore = true
                    skip = 0

                    // getOrNull means a position outside the category list gives an empty key and
                    // a null slider flag, which selects the grid layout.
                    categoryKey = it.product_category?.getOrNull(tab?.position ?: 0)?.title ?:""
                    setOrientation(it.product_category?.getOrNull(tab?.position ?: 0)?.is_slider_product)
                    showShimmer(true)
                    hitCampaignProductApi(it, it.tab_code)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

    }

    // The tab views sit inside the TabLayout's first child strip
    private fun enableDisableTabLayout(value: Boolean) {
        val abs = tabLayout.getChildAt(0)

        val abc = abs as? ViewGroup

        abc?.isEnabled = value
        // Making every tab unclickable stops a tab switch while a request is running, since the
        // two requests would share skip and productData.
        for (i in 0 until (abc?.childCount ?: 0)) {
            abc?.getChildAt(i)?.isClickable = value
        }

    }

    private fun hitCampaignProductApi(dataPojo: Section, tabCode: String?) {
        BaseApplication.doServerCall({
            UserRequest.landingCampaignProductPageRequest(
                dataPojo.slugName, dataPojo.title, tabCode, categoryKey, skip
            )
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(e: ApiError) {
                showShimmer(false)
            }

            override fun onError(e: Throwable) {
                showShimmer(false)
            }

            override fun onSuccess(data: OnlyDataList<Product>) {
                // skip goes up by 5 whatever the page size, so requests use 0, 5, 10 and so on.
                skip += 5

                // A null or empty page ends paging for this tab.
                if ((data.data?.size ?: 0) == 0) isLoadMore = false
                if (!data.data.isNullOrEmpty())

                    setRecyclerData(data.data)
                // showShimmer(false) sets the state back to Done, so the scroll listener may load
                // again.
                showShimmer(false)
            }
        })
    }

    private fun setOrientation(isSliderProduct: Boolean?) {

        productRecycler.setPadding(0, 0, 0, 0)
        // Removes only the first decoration, the grid spacing added earlier, so switching tabs
        // does not add spacing twice.
        if (productRecycler.itemDecorationCount > 0) productRecycler.removeItemDecorationAt(0)

        // A null or false flag picks the two-column grid with 20px side padding and 60 spacing.
        if (isSliderProduct == true) productRecycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        else {
            productRecycler.layoutManager = GridLayoutManager(view.context, 2, RecyclerView.VERTICAL, false)
            productRecycler.setPadding(20, 0, 20, 0)
            productRecycler.addItemDecoration(GridSpacingItemDecoration(2, 60, false))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerData(prodList: List<Product>?) {
        prodList?.let { productData.addAll(it) }

        productLandingPageAdapter?.notifyDataSetChanged()
    }

    private fun setScrollOnRecyclerview(dataPojo: Section, tabCode: String?) {
        // Clearing first keeps one listener, tied to the latest section, when the holder is bound
        // again.
        productRecycler.clearOnScrollListeners()
        productRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only when idle, unable to scroll further right or down, more data is
                // expected and no load is pending.
                if (!ViewCompat.canScrollHorizontally(recyclerView, 1) && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && isLoadMore && loadStateAdapter.loadState == LoadState.Done) {

                    // Setting Loading before the request means later idle events cannot start the
                    // same page twice.
                    loadStateAdapter.loadState = LoadState.Loading
                    hitCampaignProductApi(dataPojo, tabCode)
                }
            }
        })
    }

    private fun setViews(dataPojo: Section) {

        tabLayout.removeAllTabs()
        // TabLayout selects the first tab added, so the tab listener clears the list and starts
        // its first request inside this loop, before the banners below are added.
        dataPojo.product_category?.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it.label))
        }
        dataPojo.banner?.forEach {
            // Each banner becomes a Product whose only field set is banner, so banners sit in the
            // same list as products.
            val product = Product()
            product.banner = it
            productData.add(product)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showShimmer(value: Boolean) {
        if (value) {
            enableDisableTabLayout(false)
            // Loading also blocks the scroll listener for as long as the shimmer is shown.
            loadStateAdapter.loadState = LoadState.Loading
            shimmerLayout.startShimmer()
            shimmerLayout.visibility = View.VISIBLE
        } else {
            enableDisableTabLayout(true)
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            loadStateAdapter.loadState = LoadState.Done
        }
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        productLandingPageAdapter?.notifyItem(event)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setCampaignProductData(dataPojo: Section, tabCode: String?) {

        // Clears any earlier section's items before new tabs and banners are added.
        productData.clear()
        this.dataPojo = dataPojo

        setViews(dataPojo)

        setScrollOnRecyclerview(dataPojo, tabCode)

    }

}
