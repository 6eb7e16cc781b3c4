/*
 * Binds one landing-page section into a RecyclerView row: a product list laid out as a horizontal
 * row or a two-column grid, a title, a see-all link and a shimmer placeholder shown while loading.
 * The owner calls one of the public set...Data methods per bind. Each one clears the shared
 * product list, wires the see-all click, picks the layout, shows the shimmer and starts a server
 * call. That call's callback appends results, sets title and see-all visibility and hides the
 * shimmer. Campaign sections page further through a scroll listener that repeats the request,
 * using skip as the offset and isLoadMore plus the load-state footer to stop or block calls. The
 * holder registers itself on the default EventBus when built, so its owner must call
 * unregisterEventBus; wish-list events are passed on to the current adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.ui.bestseller.CategoryProductListBestSeller
import com.belvarel.soco.ui.landingPage.adapter.ProductListLandingAdapter
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductListLandingLayout(private val view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Cleared when a campaign page comes back null or empty; while it is false the scroll listener
     * requests nothing more.
     */
    private var isLoadMore: Boolean = true
    private val miniRecyclerView: RecyclerView = (view.findViewById(R.id.minirecylerview))
    private val seeAllTextLay: RelativeLayout = (view.findViewById(R.id.seeAllTextLay))
    private val productTitle: TextViewBrandon = (view.findViewById(R.id.productTitle))
    private val shimmerLayout: ShimmerFrameLayout = (view.findViewById(R.id.shimmerLl))

    /**
     * Footer placed after the products in the ConcatAdapter; a loadState of Loading stops the
     * scroll listener from starting a second request, and every campaign and best-seller callback
     * sets it back to Done.
     */
    private val loadStateAdapter: LoadStateAdapter by lazy {
        LoadStateAdapter(1)
    }
    /**
     * Single backing list passed to every ProductListLandingAdapter built here; each set...Data
     * call clears it, while setViews, setRecyclerData and setBrandProductListData only add to it.
     */
    private val productData: ArrayList<Product> = java.util.ArrayList()
    private var productLandingPageAdapter: ProductListLandingAdapter? = null

    private var pageSource = ""
    /**
     * Offset sent with each campaign page request; it grows by 5 after each successful page, and
     * failures leave it unchanged so the next scroll retries the same offset.
     */
    internal var skip = 0

    /**
     * Used both as the request slug for best-seller sections and as the category extra of their
     * see-all screen.
     */
    private val BESTSELLER = "best-seller"

    /**
     * The property initializers above run before this block, so init() finds the views, list and
     * adapters already set; moving this block above them would hand init() unset fields.
     */
    init {
        init()
    }

    // Best Seller Call
    private fun hitBestSellerCampaignProductApi(dataPojo: Section, tabCode: String?) {

        // Always asks for products from offset 0 with a limit of 10, and never reads or changes
        // skip.
        BaseApplication.doServerCall(
            method = {
                UserRequest.landingCampaignProductPageRequest(
                    BESTSELLER,
                    dataPojo.title,
                    tabCode,
                    null,
                    0,
                    10
                )
            },
            serverInterface = object : ServerInterface<OnlyDataList<Product>> {

                // On failure only the shimmer and footer are reset; title and see-all visibility
                // keep whatever state they had.
                override fun onCustomError(e: ApiError) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                override fun onError(e: Throwable) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                override fun onSuccess(data: OnlyDataList<Product>) {
                    // On an empty result nothing is added, and the title and see-all are hidden.
                    if (!data.data.isNullOrEmpty()) {
                        setRecyclerData(data.data)
                    }

                    // A full page of 10 turns see-all on through setBestSellerSeeMoreText; the
                    // title is set only when at least one product came back.
                    if (!data.data.isNullOrEmpty()) {
                        setBestSellerSeeMoreText(data.data)
                        // Set Title after success
                        setTitle(dataPojo)
                    } else {
                        seeAllTextLay.visibility = View.GONE
                        productTitle.visibility = View.GONE
                    }

                    // Set Shimmer Gone
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }
            }
        )
    }

    // Campaign Call
    private fun hitCampaignProductApi(dataPojo: Section, tabCode: String?) {
        // Passes the current skip as the offset of the next page and sends no limit, unlike the
        // best-seller request.
        BaseApplication.doServerCall(
            method = {
                UserRequest.landingCampaignProductPageRequest(
                    dataPojo.slugName,
                    dataPojo.title,
                    tabCode,
                    null,
                    skip
                )
            },
            serverInterface = object : ServerInterface<OnlyDataList<Product>> {
                override fun onCustomError(e: ApiError) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                override fun onError(e: Throwable) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                override fun onSuccess(data: OnlyDataList<Product>) {
                    // A null or empty page stops scroll paging; isLoadMore becomes true again in
                    // init and when a section is bound through setCampaignProductData.
                    if ((data.data?.size ?: 0) == 0) isLoadMore = false
                    if (!data.data.isNullOrEmpty()) {
                        setRecyclerData(data.data)
                    }

                    // Title and see-all are set only for the first page (skip still 0), so later
                    // pages leave them alone; an empty first page leaves them untouched too.
                    if (!data.data.isNullOrEmpty() && skip == 0) {
                        setSeeMoreText(dataPojo)
                        // Set Title after success
                        setTitle(dataPojo)
                    }

                    // Set Shimmer Gone
                    showShimmer(false)
                    // Worked example: pages are requested at skip 0, 5, 10 and so on, one step of
                    // 5 per success, even when a page held fewer items.
                    skip += 5
                    // Setting Done last reopens the scroll listener for the next end-of-list
                    // scroll.
                    loadStateAdapter.loadState = LoadState.Done
                }
            }
        )
    }

    /**
     * Also reset by setCampaignProductData; here they give a new holder its starting paging state.
     */
    private fun init() {
        skip = 0
        isLoadMore = true
        // Registration happens once per holder, and unregisterEventBus is the only place it is
        // undone.
        EventBus.getDefault().register(this)
        miniRecyclerView.setHasFixedSize(true)
        miniRecyclerView.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // The adapter gets pageSource as it is now, which is empty. Later calls to
        // setPageSourceMethod rebuild the adapter with the new source.
        val productAdapter = ProductListLandingAdapter(productData, pageSource)
        productLandingPageAdapter = productAdapter
        // The load-state footer comes after the products, so its row shows at the end of the list.
        val adapter = ConcatAdapter(productAdapter, loadStateAdapter)
        miniRecyclerView.adapter = adapter
    }

    /**
     * Replaces any earlier click listener, so a rebound holder opens the screen for its current
     * section. Campaign sections with a slug open the product list for that slug, best-seller
     * sections open it with the best-seller category, and all others route by more_info.page_type.
     */
    private fun seeAllClickAction(
        dataPojo: Section,
        tabCode: String? = null,
        isCampaignType: Boolean = false,
        bestSeller: Boolean = false,
    ) {
        seeAllTextLay.setOnClickListener {
            // A campaign section that is not best-seller and has a null or empty slugName falls
            // through to the page_type routing below.
            if (isCampaignType && !dataPojo.slugName.isNullOrEmpty() && !bestSeller) {
                val intent = Intent(view.context, CategoryProductListBestSeller::class.java)
                intent.putExtra("sectionTitle", dataPojo.title.orEmpty())
                intent.putExtra("category", dataPojo.slugName)
                intent.putExtra("title toolbar", dataPojo.compaignName)
                intent.putExtra("tab_code", tabCode)
                intent.putExtra("is_campaign", isCampaignType)
                view.context.startActivity(intent)
            } else if (isCampaignType && bestSeller) {
                val intent = Intent(view.context, CategoryProductListBestSeller::class.java)
                intent.putExtra("sectionTitle", dataPojo.title.orEmpty())
                intent.putExtra("category", BESTSELLER)
                intent.putExtra("title toolbar", dataPojo.compaignName)
                intent.putExtra("tab_code", tabCode)
                intent.putExtra("is_campaign", isCampaignType)
                view.context.startActivity(intent)
            } else {
                // Created up front for the brand profile branch; show_product reuses it by
                // switching its target class.
                val intent = Intent(view.context, ShopBrandProfileActivity::class.java)
                var currentPage = 0
                val page = dataPojo.more_info
                page?.let {
                    if (!page.page_type.isNullOrEmpty()) {
                        // A page_type not listed here opens nothing, and the browser fallback
                        // below does not fire either, because page_type is non-empty.
                        when (page.page_type) {
                            "see_more_flash_sale_banner" -> {
                                FlashSaleActivity.start(view.context, "")
                            }
                            "product_by_manufacturer" -> {
                                // Tab of the brand profile to open
                                currentPage = when (page.page_tab) {
                                    "promo" -> 2
                                    "product" -> 1
                                    else -> 0
                                }

                                // Worked example: page_tab "promo" gives CURRENT_PAGE 2, "product"
                                // gives 1, and any other value, null included, gives 0.
                                intent.putExtra(
                                    "ARG_BRAND_ID",
                                    page.value_type!!
                                )
                                intent.putExtra("CURRENT_PAGE", currentPage)
                                view.context.startActivity(intent)
                            }

                            "product_by_main_category" -> {
                                ShopByDepartmentDetailActivity1.start(
                                    view.context,
                                    "Shop",
                                    page.value_type!!,
                                    0,
                                    "",
                                    Children(),
                                    true
                                )
                            }

                            "product_by_promo_category" -> {
                                CategoryPromoActivity.start(
                                    view.context,
                                    page.value_type!!,
                                    dataPojo.see_more_url
                                )
                            }

                            "product_by_category" -> {
                                // Takes the same path as product_by_promo_category: value_type
                                // plus the section's see_more_url.
                                CategoryPromoActivity.start(
                                    view.context,
                                    page.value_type!!,
                                    dataPojo.see_more_url
                                )
                            }

                            "show_product" -> {
                                intent.setClass(view.context, ProductDetailActivity::class.java)
                                intent.putExtra("product_id", page.value_type!!)
                                view.context.startActivity(intent)
                            }

                            "our_store" -> {
                                SelectStoreActivity.start(view.context, true)
                            }
                            "store_promo_page_list" -> {
                                SelectStoreActivity.start(view.context, false, null, true)
                            }

                            "egift" -> {
                                // value_type is parsed as an Int here; a non-numeric value makes
                                // toInt throw NumberFormatException.
                                EGiftCardContainerActivity.start(view.context, page.value_type!!.toInt())
                            }
                            "landing_page" -> {
                                LandingPageActivities.start(view.context, page.value_type!!)
                            }
                        }
                    }
                }

                // Runs after the when and only when there is no page_type at all, so a section
                // with a see_more_url but no more_info also reaches the in-app browser.
                if (page?.page_type.isNullOrEmpty() && !dataPojo.see_more_url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(view.context, dataPojo.see_more_url, "Example Store")
                }
            }
        }
    }

    private fun setBestSellerSeeMoreText(data: List<Product>?) {
        // Example: 10 products show see-all, while 7 or 0 hide it; 10 matches the limit sent in
        // the best-seller request, so only a full page shows the link.
        if (!data.isNullOrEmpty() && data.size == 10) {
            seeAllTextLay.visibility = View.VISIBLE
        } else {
            seeAllTextLay.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerData(prodList: List<Product>?) {
        // A null list adds nothing, but the adapter is still told to redraw.
        prodList?.let {
            productData.addAll(prodList)
        }
        productLandingPageAdapter?.notifyDataSetChanged()
    }

    private fun setScrollOnRecyclerview(dataPojo: Section, tabCode: String?) {
        // Drops listeners from earlier binds so a recycled holder never pages with an old section
        // or tab code.
        miniRecyclerView.clearOnScrollListeners()
        miniRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when scrolling stops and the list cannot move further right, that is, at
                // its horizontal end.
                if (!recyclerView.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val loadState = loadStateAdapter.loadState
                    // Returns while a page request is in flight, so repeated idle events do not
                    // send duplicates.
                    if (loadState == LoadState.Loading) {
                        return
                    }

                    if (isLoadMore) {
                        loadStateAdapter.loadState = LoadState.Loading
                        hitCampaignProductApi(dataPojo, tabCode)
                    }
                }
            }
        })
    }

    private fun setSeeMoreText(dataPojo: Section) {
        // See-all is hidden only when there is neither a see_more_url nor a page_type, the two
        // things the fallback routing in seeAllClickAction acts on.
        if (dataPojo.see_more_url.isNullOrEmpty() && dataPojo.more_info?.page_type.isNullOrEmpty()) {
            seeAllTextLay.visibility = View.GONE
        } else {
            seeAllTextLay.visibility = View.VISIBLE
        }
    }

    private fun setTitle(dataPojo: Section) {
        if (!dataPojo.title_section_display.isNullOrEmpty()) {
            productTitle.visibility = View.VISIBLE
            productTitle.text = dataPojo.title_section_display.orEmpty()
        } else {
            productTitle.visibility = View.GONE
        }
    }

    private fun setViews(dataPojo: Section, isCampaignType: Boolean) {
        if (isCampaignType) {
            // Each banner becomes a Product with only its banner set and ends up ahead of the
            // fetched products, since the list was just cleared and fetched items are appended
            // later.
            dataPojo.banner?.forEach { banner ->
                val product = Product()
                product.banner = banner
                productData.add(product)
            }
        }
        // Example: is_product_slider false with article_layout "grid" gives the two-column
        // vertical grid, while either a slider flag or "horizontal" gives a single horizontal row.
        if (dataPojo.is_product_slider || dataPojo.article_layout == "horizontal") {
            miniRecyclerView.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        } else {
            miniRecyclerView.layoutManager = GridLayoutManager(view.context, 2, RecyclerView.VERTICAL, false)
            miniRecyclerView.setPadding(20, 0, 20, 0)
            // The count check keeps spacing from stacking up when the holder is bound again to a
            // grid section.
            if (miniRecyclerView.itemDecorationCount == 0) miniRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(2, 60, false)
            )
        }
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
     * isCampaignType only reaches the click routing; setViews always gets true here, so the
     * section's banners are always added ahead of the products.
     */
    fun setBestSellerCampaignProductData(
        dataPojo: Section,
        tabCode: String?,
        isCampaignType: Boolean = false
    ) {
        productData.clear()
        seeAllClickAction(dataPojo, tabCode, isCampaignType, bestSeller = true)
        setViews(dataPojo, isCampaignType = true)
        // Redraws right away so the previous section's items disappear before the response
        // arrives.
        productLandingPageAdapter?.notifyDataSetChanged()
        showShimmer(true)
        hitBestSellerCampaignProductApi(dataPojo, tabCode)
    }

    /**
     * Plain product section: one request by slug and title, with no paging, no load-state changes
     * and no skip reset.
     */
    fun setProductData(dataPojo: Section) {
        productData.clear()
        seeAllClickAction(dataPojo)
        setViews(dataPojo, false)
        productLandingPageAdapter?.notifyDataSetChanged()
        showShimmer(true)
        BaseApplication.doServerCall(
            method = {
                UserRequest.landingProductPageRequest(
                    dataPojo.slugName!!,
                    dataPojo.title!!
                )
            },
            serverInterface = object : ServerInterface<OnlyDataList<Product>> {
                override fun onCustomError(e: ApiError) {
                    showShimmer(false)
                }

                override fun onError(e: Throwable) {
                    showShimmer(false)
                }

                override fun onSuccess(data: OnlyDataList<Product>) {
                    // The title is set even for an empty result; setTitle hides it when
                    // title_section_display is empty.
                    setTitle(dataPojo)
                    setRecyclerData(data.data)
                    if (!data.data.isNullOrEmpty()) {
                        setSeeMoreText(dataPojo)
                    } else {
                        seeAllTextLay.visibility = View.GONE
                    }

                    showShimmer(false)
                }
            }
        )
    }

    /**
     * Loads the campaign products of the section and loads further pages
     * when the list is scrolled to its end.
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun setCampaignProductData(dataPojo: Section, tabCode: String?, isCampaignType: Boolean = false) {
        productData.clear()
        skip = 0
        isLoadMore = true
        // tabCode and isCampaignType are captured by the click listener and scroll listener
        // closures, so they stay tied to this bind.
        seeAllClickAction(dataPojo, tabCode, isCampaignType)
        setViews(dataPojo, isCampaignType = true)
        productLandingPageAdapter?.notifyDataSetChanged()
        showShimmer(true)
        hitCampaignProductApi(dataPojo, tabCode)
        setScrollOnRecyclerview(dataPojo, tabCode)
    }

    fun setPageSourceMethod(pageName: String) {
        // Returning on an unchanged name avoids rebuilding the adapter on every bind.
        if (pageName == pageSource) return
        // After the name is stored, the shared footer is detached from the old ConcatAdapter, and
        // a new one is built around a fresh product adapter over the same productData.
        pageSource = pageName
        (miniRecyclerView.adapter as? ConcatAdapter)?.removeAdapter(loadStateAdapter)
        val productAdapter = ProductListLandingAdapter(productData, pageSource)
        productLandingPageAdapter = productAdapter
        miniRecyclerView.adapter = ConcatAdapter(productAdapter, loadStateAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBrandProductListData(mProductData: ArrayList<Product>) {
        // Appends without clearing, so it adds to whatever the last bind loaded.
        setRecyclerData(mProductData)
    }

    fun unregisterEventBus() {
        // The isRegistered check makes extra calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * EventBus calls this for each posted WishListEvent while the holder is registered; with the
     * default thread mode it runs on the posting thread.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // The adapter decides which item the event touches.
        productLandingPageAdapter?.notifyItem(event)
    }
}
