/*
 * Holds one landing-page row that shows a horizontal strip of products for a Section, fed by a
 * ConcatAdapter of the product adapter followed by a one-item load-state footer. A caller binds
 * the row through setProductCampaignData or setProductData. The campaign path resets paging,
 * copies the section's banners, shows the shimmer and requests the first page, then adds a scroll
 * listener that asks for more pages when the strip stops at its right end. The product path loads
 * one list with no paging. Every result is appended to productData, the list the product adapter
 * was built on, and the adapter is then redrawn.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.ui.landingPage.adapter.ProductLandingPageAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductLandingLayout(private val view: View) : RecyclerView.ViewHolder(view) {
    private val miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private var productLandingPageAdapter: ProductLandingPageAdapter? = null
    private val shimmerLayout: ShimmerFrameLayout = view.findViewById(R.id.shimmerLl)
    /**
     * Offset sent with each campaign request. Each successful campaign page adds 5 to it, however
     * many products came back, so after two pages it is 10. A failed request leaves it unchanged,
     * so the next scroll asks for the same offset again.
     */
    var skip = 0
    /**
     * Lets the scroll listener ask for more pages. It is cleared when a campaign page returns no
     * products and set back to true when the row is bound again.
     */
    private var isLoadMore: Boolean = true
    /**
     * The product adapter holds these two lists, so they are changed in place and must never be
     * reassigned. The change only shows on screen after the adapter is notified.
     */
    private val mProductList = ArrayList<Banner>()
    private val productData = ArrayList<Product>()
    /**
     * Footer that follows the products. Its loadState also marks whether a page request is
     * running: Loading blocks the scroll listener, and every campaign callback sets it back to
     * Done.
     */
    private val loadStateAdapter by lazy { LoadStateAdapter(1) }


    init {
        init()

    }

    private fun hitCampaignProductDetailApi(dataPojo: Section, tabCode: String?) {
        BaseApplication.doServerCall({
            UserRequest.landingCampaignProductDetailPageRequest(
                dataPojo.slugName,
                dataPojo.title, tabCode,skip
            )
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onError(e: Throwable) {
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)
            }

            override fun onCustomError(e: ApiError) {
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)
            }

            override fun onSuccess(data: OnlyDataList<Product>) {
                // A page with zero products ends paging. A short but non-empty page, such as 3
                // products, keeps paging on, so one more request follows and returns empty.
                skip += 5
                if ((data.data?.size ?: 0) == 0) {
                    isLoadMore = false
                }
                if (data.data != null && data.data!!.isNotEmpty()) {
                    setRecyclerData(data.data)
                }
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)

            }
        })

    }

    /**
     * Makes one request with no paging. It shows and hides the shimmer itself and never changes
     * the footer's load state.
     */
    private fun hitProductDetailApi(dataPojo: Section) {
        showShimmer(true)
        BaseApplication.doServerCall({
            UserRequest.landingProductDetailPageRequest(
                dataPojo.slugName,
                dataPojo.title
            )
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onError(e: Throwable) {
                showShimmer(false)

            }

            override fun onCustomError(e: ApiError) {
                showShimmer(false)
            }


            override fun onSuccess(data: OnlyDataList<Product>) {
                if (data.data != null) {
                    setRecyclerData(data.data)
                }
                showShimmer(false)

            }
        })

    }

    private fun newArrivalProductDetailApi(dataPojo: Section) {
        BaseApplication.doServerCall({
            UserRequest.newArrivalProductDetailPageRequest(
                dataPojo.slugName,
                skip
            )
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onError(e: Throwable) {
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)

            }

            override fun onCustomError(e: ApiError) {
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)
            }


            override fun onSuccess(data: OnlyDataList<Product>) {
                skip += 15
                if ((data.data?.size ?: 0) < 15) {
                    isLoadMore = false
                }
                if (data.data != null) {
                    setRecyclerData(data.data)
                }
                showShimmer(false)
                loadStateAdapter.setLoadState(LoadState.Done)

            }
        })

    }


    /**
     * Appends to the current list and never replaces it. Callers clear productData before the
     * first request. A null list leaves the data as it was but still redraws the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerData(data: List<Product>?) {
        if (data != null) {
            productData.addAll(data)
        }
        productLandingPageAdapter?.notifyDataSetChanged()
    }

    private fun setScrollOnRecyclerview(dataPojo: Section, tabCode: String?) {

        // A recycled holder is bound again for other sections. Clearing first stops listeners from
        // piling up, each holding an older Section and tab code.
        miniRecyclerView.clearOnScrollListeners()
        miniRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list has stopped at its right end
                if (!ViewCompat.canScrollHorizontally(recyclerView, 1)) {
                    // All three checks must pass before a request is sent: the strip is at its
                    // right end, it is idle and paging is still open. The check for Loading below
                    // stops a second request while one is running.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isLoadMore) {
                        if (loadStateAdapter.loadState != LoadState.Loading) {
                            loadStateAdapter.setLoadState(LoadState.Loading)
                            hitCampaignProductDetailApi(dataPojo,tabCode)
                        }
                    }
                }


            }
        })
    }

    private fun init() {
        skip = 0
        isLoadMore = true
        // Registered while the row is attached, so WishListEvent posts reach onProductEvents and
        // refresh the matching item, and the bus lets the holder go once it is detached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The view can be attached more than once. EventBus throws if the same subscriber
                // registers twice, so registration is checked first.
                if (!EventBus.getDefault().isRegistered(this@ProductLandingLayout)) EventBus.getDefault().register(this@ProductLandingLayout)
            }
            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@ProductLandingLayout)
            }
        })
        miniRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        // The adapter is built once over the holder's own lists, and later binds only change those
        // lists' contents.
        productLandingPageAdapter = ProductLandingPageAdapter(productData, mProductList)
        miniRecyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        var concatAdapter =
            ConcatAdapter(
                productLandingPageAdapter,
                loadStateAdapter
            )
        miniRecyclerView.setHasFixedSize(true)
        miniRecyclerView.adapter = concatAdapter

    }

    private fun setViews(dataPojo: Section) {
        mProductList.clear()
        // The section must carry a banner list. The !! throws if banner is null.
        mProductList.addAll(dataPojo.banner!!)
        productLandingPageAdapter?.isAddToBagButtonShown(
            dataPojo.is_direct_add_to_bag ?: true
        )
    }

    private fun showShimmer(value: Boolean) {
        if (value) {
            shimmerLayout.startShimmer()
            shimmerLayout.visibility = View.VISIBLE
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE

        }
    }

    /**
     * Runs when a WishListEvent is posted while the row is attached, and passes it to the adapter
     * to update the matching item.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        productLandingPageAdapter?.notifyItem(event)
    }


    /**
     * Clearing the list and notifying the adapter first removes the previous section's products
     * right away. The shimmer is shown here because hitCampaignProductDetailApi never shows it.
     */
    fun setProductCampaignData(dataPojo: Section, tabCode: String?) {
        productData.clear()
        skip = 0
        isLoadMore = true
        productLandingPageAdapter?.notifyDataSetChanged()
        setViews(dataPojo)
        showShimmer(true)
        hitCampaignProductDetailApi(dataPojo, tabCode)
        setScrollOnRecyclerview(dataPojo, tabCode)
    }

    /**
     * Clears the strip and loads one list through hitProductDetailApi, which shows the shimmer
     * while it runs.
     */
    fun setProductData(dataPojo: Section) {
        productData.clear()
        productLandingPageAdapter?.notifyDataSetChanged()
        setViews(dataPojo)
        hitProductDetailApi(dataPojo)
    }


}
