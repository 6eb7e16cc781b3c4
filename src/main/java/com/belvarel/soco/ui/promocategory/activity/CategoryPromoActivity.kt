/*
 * Shows a promotion screen for one category: a category banner, special-promo vouchers, banner
 * sections, highlighted product rows and a paged, filterable, sortable product list. onCreate
 * reads the intent extras into categoryId, sorting and deptFilter, builds the adapters in
 * initViews, then handleDeeplinkAndCallApi either fetches the category first (deeplink mode, where
 * the returned _id replaces categoryId before the other loads run) or starts all loads at once.
 * getProductData turns deptFilter and sorting into a JSON filter string and a sort key, asks the
 * view model for a count and a 20-item page, and feeds the results into the shared productList and
 * main adapter. Filter results, sort tag taps, swipe refresh, load-more callbacks and login events
 * all re-enter getProductData, while wishlist events patch single items in place. The activity
 * stays registered on the default EventBus from onCreate until onDestroy.
 */
package com.belvarel.soco.ui.promocategory.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promocategory.PromoBanner
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.adapter.HeroPromoBannerAdapter
import com.belvarel.soco.ui.promocategory.adapter.LandingPromoMainBannerAdapter
import com.belvarel.soco.ui.promocategory.viewmodel.CategoryPromoViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.LoadMoreView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TagFilterSortContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager

import com.belvarel.soco.databinding.ActivityCategoryPromoBinding

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own swipe-refresh listener and as the load-more listener of the main product
 * adapter, which receives this instance in initViews.
 */
class CategoryPromoActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreAdapter.LoadMoreAdapterListener {
    /**
     * Both lateinit fields are set at the start of onCreate, before any other method here touches
     * them.
     */
    private lateinit var binding: ActivityCategoryPromoBinding
    private lateinit var viewModel: CategoryPromoViewModel
    /**
     * Read from the CATEGORY_ID extra and used by every request and as deptFilter.departmentId; in
     * deeplink mode getCategoryDetails overwrites it with the fetched category's _id.
     */
    private var categoryId = ""
    /**
     * Sort key from the deeplink extra or the sort tags; getProductData maps it to an API sort
     * field, and an empty or unknown key falls back to "-created_at".
     */
    private var sorting = ""
    private var desktopUrl = ""
    /**
     * Only compared with CONST_DEEPLINK; when equal, loading starts with getCategoryDetails
     * instead of callApi.
     */
    private var deepLinkUrl = ""
    /**
     * The same list object is handed to the main adapter in initViews; it is also used to find
     * wishlist items and as the scroll target in clickLoadMore.
     */
    private var productList: ArrayList<Product> = arrayListOf()
    /**
     * Holds one adapter per highlighted product row, in the order rows were added, so index = view
     * type - PRODUCT_HIGH_LIGHTS; cleared on each highlights response.
     */
    private var productAdapterList: ArrayList<ProductGenericAdapter> = arrayListOf()
    /**
     * Current filter state: seeded from the brand and price extras, replaced by the filter
     * screen's result, reset by clearFilter and read by getProductData on every request.
     */
    private var deptFilter: DepartmentFilterPojo = DepartmentFilterPojo()
    /**
     * Created in initViews; getProductHighLights calls this and tinneyBannerAdapter without a null
     * check, so that response must not arrive before initViews has run.
     */
    private lateinit var miniBannerAdapter: GenericSocoShopAdapter<PromoBanner>
    private var miniBannerList: ArrayList<PromoBanner> = arrayListOf()
    private lateinit var tinneyBannerAdapter: GenericSocoShopAdapter<PromoBanner>
    private var tinnyBannerList: ArrayList<PromoBanner> = arrayListOf()
    /**
     * Rebuilt on each getProductData call as a quoted, comma-separated list of skin type and skin
     * concern names for the tags filter.
     */
    private var filterType = ""
    private var voucherAdapter: BrandVoucherAdapter? = null
    private var voucherList: ArrayList<ProductVoucher> = arrayListOf()
    private var mainBannerAdapter: LandingPromoMainBannerAdapter? = null
    private var mainBannerList: ArrayList<PromoBanner> = arrayListOf()
    private var heroBannerList: ArrayList<PromoBanner> = arrayListOf()
    private var heroBannerAdapter: HeroPromoBannerAdapter? = null
    /**
     * Passed to the filter screen so it knows whether a filter is active; set from the filter
     * result and cleared by clearFilter.
     */
    private var isFilterApplied = false
    private var isLoaded = false
    /**
     * Zero-based page of 20 items; getProductData turns it into the skip offset.
     */
    private var page = 0
    /**
     * Filled by the separate count request; since that request runs in parallel, the page
     * indicator may be updated with the previous total.
     */
    private var totalProductCount = 0
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val launchOnActivityResultFilter = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only CommonFilterActivity's own result code is handled; any other result leaves the
        // current filter untouched.
        if (it.resultCode == CommonFilterActivity.RESULT_CODE) {
            val data = it.data
            if (data != null && data.hasExtra("FILTER_POJO")) {
                // The typed getParcelableExtra is only available from API 33
                deptFilter =
                    (if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                    } else {
                        data.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                    }) ?: DepartmentFilterPojo()
                // Any one of these ten flags marks the filter as applied, e.g. only isSale true
                // still shows the tick icon; isAllProduct is not among them.
                if (deptFilter.isBrands || deptFilter.isRating || deptFilter.isOrigin
                    || deptFilter.isSkinType || deptFilter.isPrice || deptFilter.isSale ||
                    deptFilter.isBundle || deptFilter.isPreOrder || deptFilter.isAvailableSociolla ||
                    deptFilter.isSkinConcern
                ) {
                    setFilterApplied()
                    isFilterApplied = true
                } else {
                    setFilterNotApplied()
                    isFilterApplied = false
                }
                // Always reloads from page 0, because a new filter invalidates the pages already
                // shown.
                getProductData(false)
            }
        }
    }
    private lateinit var adapter: ProductGenericAdapter
    companion object {
        /**
         * Highlighted rows get view types counting up from 999 (row 0 = 999, row 2 = 1001);
         * CATEGORY_PROMO at 998 stays below that range, so onProductEvents can tell the two apart.
         */
        private const val PRODUCT_HIGH_LIGHTS = 999
        private const val CATEGORY_PROMO = 998
        const val PRE_SORTING = "ARG_SORTING_BRAND"
        const val PRE_FILTER_BY_BRAND = "ARG_FILTER_BY_BRAND"
        const val PRE_FILTER_BY_PRICE = "ARG_FILTER_PRICE"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val DEEPLINK_URL = "deeplink_url"
        const val DESKTOP_URL = "url"
        const val CONST_DEEPLINK = "deeplink"

        /**
         * url and deeplink default to "" and may be null; a null extra still passes hasExtra, and
         * getString with a default then yields "" for it in getDataFromIntent.
         */
        fun start(ctx: Context, categoryId: String, url: String? = "", deeplink: String? = "") {
            ctx.startActivity(Intent(ctx, CategoryPromoActivity::class.java).apply {
                putExtra(CATEGORY_ID, categoryId)
                putExtra(DESKTOP_URL, url)
                putExtra(DEEPLINK_URL, deeplink)
            })
        }
    }
    /**
     * The order matters: the binding must exist before showLoading, the extras must be read before
     * setToolBar and initViews use categoryId and desktopUrl, and the adapters must exist before
     * handleDeeplinkAndCallApi delivers data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(CategoryPromoViewModel::class.java)
        // Needed for the NotifEvent, WishListEvent, LoadMoreView and PostLoginEvent subscribers
        // below; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        showLoading()
        getDataFromIntent()
        // The cart count is requested only for a logged-in user or a guest session.
        if (BaseApplication.getPrefHelper()
                .isLoggedIn || BaseApplication.getPrefHelper().isGuestLogined
        ) {
            viewModel.getCartCount()
        }
        setToolBar()
        initViews()
        handleDeeplinkAndCallApi()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each field is set only when its extra is present; otherwise the defaults declared above stay
     * in place.
     */
    private fun getDataFromIntent() {
        if (intent.extras != null) {
            if (intent.hasExtra(CATEGORY_ID)) {
                categoryId = intent.extras!!.getString(CATEGORY_ID, "")
            }
            if (intent.hasExtra(DEEPLINK_URL)) {
                deepLinkUrl = intent.extras?.getString(DEEPLINK_URL, "")!!
            }
            if (intent.hasExtra(PRE_SORTING)) {
                // The raw sort extra goes to the tag/sort view, and the key it returns becomes the
                // sorting value used by getProductData.
                sorting =
                    binding.tagSortContent.setSortingBrandFromDeeplinkNotification(
                        intent.extras!!.getString(PRE_SORTING, "")
                    )
            }
            if (intent.hasExtra(DESKTOP_URL)) {
                desktopUrl = intent.extras!!.getString(DESKTOP_URL, "")
            }
            if (intent.hasExtra(PRE_FILTER_BY_BRAND)) {
                deptFilter.isBrands = true
                // A comma list such as "12,34" becomes ["12","34"] and is appended to
                // selectedBrands if that list is not null; an empty extra yields a single empty
                // id.
                val separatedBrandsId =
                    intent.extras!!.getString(PRE_FILTER_BY_BRAND, "").split(",").toTypedArray()

                deptFilter.selectedBrands?.addAll(separatedBrandsId)
            }
            if (intent.hasExtra(PRE_FILTER_BY_PRICE)) {
                deptFilter.isPrice = true
                deptFilter.priceParameters = DepartmentFilterPojo.PriceParameters()
                // Maps a price bucket to bounds: 2 gives 0–249000, 3 gives 250000–499000, 4 gives
                // 500000–999000; any other number keeps the new PriceParameters' defaults while
                // isPrice stays true, and a non-numeric value makes toInt throw.
                when (intent.extras!!.getString(PRE_FILTER_BY_PRICE, "").toInt()) {
                    2 -> {
                        deptFilter.priceParameters?.minimumAmount = 0
                        deptFilter.priceParameters?.maxAmount = 249000
                    }
                    3 -> {
                        deptFilter.priceParameters?.minimumAmount = 250000
                        deptFilter.priceParameters?.maxAmount = 499000
                    }
                    4 -> {
                        deptFilter.priceParameters?.minimumAmount = 500000
                        deptFilter.priceParameters?.maxAmount = 999000
                    }
                }
            }
        }
    }

    /**
     * Builds the filter JSON by string concatenation, one clause per active filter, then issues
     * the count request and the page request with the same sort and filter; the page request
     * decides between appending (isLoadMore) and replacing the list.
     */
    private fun getProductData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // A fresh load or refresh always starts at skip 0; a load-more keeps the page set by
            // onLoadMore or clickLoadMore.
            page = 0
        }
        val filter = StringBuilder()
        // For categoryId "55" and no filters, the final string is {"categories.id":"55",
        // "is_active_in_sociolla":true}; every later clause starts with a comma so it can follow
        // this one.
        filter.append("{\"categories.id\":\"$categoryId\"")
        if (deptFilter.isPrice) {
            // The escaped dollar signs produce literal $gte and $lte; with price bucket 3 this
            // appends , "default_combination.price_after_discount":{"$gte":250000,"$lte":499000}.
            filter.append(", \"default_combination.price_after_discount\":{\"\$gte\":")
            filter.append(deptFilter.priceParameters?.minimumAmount)
            filter.append(",\"\$lte\":")
            filter.append(deptFilter.priceParameters?.maxAmount)
            filter.append("}")
        }
        // Ids are quoted and joined with ", "; ["12","34"] gives "brand.id":{"$in":["12", "34"]};
        // the clause is skipped when the flag is off or the list is null or empty.
        if (deptFilter.isBrands && !deptFilter.selectedBrands.isNullOrEmpty()) {
            deptFilter.selectedBrands?.let {
                filter.append(", \"brand.id\":{\"\$in\":[")
                it.forEachIndexed { index, brandId ->
                    if (index == 0) {
                        filter.append("\"")
                        filter.append(brandId)
                        filter.append("\"")
                    } else {
                        filter.append(", \"")
                        filter.append(brandId)
                        filter.append("\"")
                    }
                }
                filter.append("]}")
            }
        }
        // Writes two parallel $in lists from the same selected origins, one of countries and one
        // of regions in the same order, with a null region written as "".
        if (deptFilter.isOrigin && !deptFilter.selectedCountries.isNullOrEmpty()) {
            deptFilter.selectedCountries?.let {
                filter.append(", \"brand.country\":{\"\$in\":[")
                it.forEachIndexed { index, manufacturerPojo ->
                    if (index == 0) {
                        filter.append("\"")
                        filter.append(manufacturerPojo.country)
                        filter.append("\"")
                    } else {
                        filter.append(", \"")
                        filter.append(manufacturerPojo.country)
                        filter.append("\"")
                    }
                }
                filter.append("]}")
                filter.append(", \"brand.region\":{\"\$in\":[")
                it.forEachIndexed { index, manufacturerPojo ->
                    if (index == 0) {
                        filter.append("\"")
                        filter.append(manufacturerPojo.region ?: "")
                        filter.append("\"")
                    } else {
                        filter.append(", \"")
                        filter.append(manufacturerPojo.region ?: "")
                        filter.append("\"")
                    }
                }
                filter.append("]}")
            }
        }
        // Reset on each call so tag names from earlier requests don't pile up.
        filterType = ""
        if (!deptFilter.skinTypes.isNullOrEmpty()) {
            // Join the names as quoted, comma-separated items
            deptFilter.skinTypes?.forEach {
                filterType += "\"${it.name}\","
            }
            // The filter icon switches to the tick whenever skin types are present, whatever the
            // isSkinType flag says.
            setFilterApplied()
        }
        if (!deptFilter.skinConcern.isNullOrEmpty()) {
            // Join the names as quoted, comma-separated items
            deptFilter.skinConcern?.forEach {
                filterType += if (filterType.isNotEmpty()) {
                    "\"${it.name}\","
                } else {
                    "\"${it.name}\","
                }
            }
            setFilterApplied()
        }

        if (filterType.isNotEmpty()) {
            // Drops the trailing comma left by the loops: "Oily","Dry", becomes "Oily","Dry".
            filterType = filterType.substring(0, filterType.length - 1).trim()
        }

        if (filterType != "") {
            filter.append(", \"tags.name\":{\"\$in\":[$filterType]}")
        }
        if (deptFilter.isRating) {
            // Rating selects a one-star band: ratingText "4" gives average_rating >= 4 and < 5, so
            // only averages from 4.0 up to but not including 5.0 match.
            filter.append(",\"\$and\":[{\"review_stats.average_rating\":{\"\$gte\":")
            filter.append(deptFilter.ratingText)
            filter.append("}},{\"review_stats.average_rating\":{\"\$lt\":")
            filter.append((deptFilter.ratingText?.toInt() ?: 0) + 1)
            filter.append("}}]")
        }


        if (deptFilter.isSale) {
            filter.append(", \"is_sale\":true")
        }
        if (deptFilter.isPreOrder) {
            filter.append(", \"is_pre_order\":true")
        }
        filter.append(", \"is_active_in_sociolla\":true")
        filter.append("}")
        // Maps the UI sort keys to API sort fields; anything not listed, including the empty
        // default, sorts by "-created_at".
        val sort = when (sorting) {
            "newest_item" -> {
                "-enabled_at_sociolla"
            }
            "product_name:asc" -> {
                "name"
            }
            "product_name:desc" -> {
                "-name"
            }
            "most_purchased" -> {
                "-total_orders"
            }
            "price:desc" -> {
                "-default_combination.price_after_discount"
            }
            "price:asc" -> {
                "default_combination.price_after_discount"
            }
            "most_reviewed" -> {
                "-review_stats.total_reviews"
            }
            else -> {
                "-created_at"
            }
        }
        // The count request carries no skip or limit; its total drives the page indicator and may
        // arrive before or after the page itself.
        getProductCount(sort, filter.toString())
        val options: HashMap<String, String> = HashMap()
        // Page 2 gives skip 40 and limit 20, i.e. items 41–60.
        options["skip"] = (page * 20).toString()
        options["limit"] = "20"
        options["sort"] = sort
        options["filter"] = filter.toString()
        viewModel.getAllBrandProduct(options).observe(this) {
            if (it != null) {
                // checkForError returns false on ERROR and has already updated the UI, so nothing
                // more happens here for a failed response.
                if (checkForError(it.status, it.message, isLoadMore)) {
                    if (!it.data.isNullOrEmpty()) {
                        binding.txtMessage.visibility = View.GONE
                        binding.productRecyclerView.visibility = View.VISIBLE
                        isLoaded = true
                        if (isLoadMore) {
                            // Load-more appends to the adapter; any other load replaces
                            // productList and the adapter's contents with copies of the response.
                            adapter.addMore(ArrayList(it.data))
                        } else {
                            productList.clear()
                            productList.addAll(it.data)
                            adapter.addNewList(ArrayList(it.data))
                        }
                        hideLoading()
                        binding.tagSortContent.visibility = View.VISIBLE
                        // The indicator is hidden while the total is 0, which also covers a count
                        // that has not arrived yet; otherwise it shows items loaded out of the
                        // total.
                        if (totalProductCount == 0) binding.pageIndicator.visibility = View.GONE else binding.pageIndicator.visibility = View.VISIBLE
                        binding.pageIndicator.setData(adapter.itemCount, totalProductCount)

                    } else {
                        // An empty page after items are already shown means the end was reached,
                        // so only load-more is switched off; otherwise the empty state with a
                        // reset-filter action is shown.
                        if (productList.isNotEmpty() && isLoadMore) {
                            adapter.isLoadMoreEnabled(false)
                        } else {
                            binding.productRecyclerView.visibility = View.GONE
                            binding.txtMessage.visibility = View.VISIBLE
                            binding.errorView.showRestFilter(resources.getString(R.string.no_product_found))
                            binding.txtMessage.text = resources.getString(R.string.data_empty)
                            binding.swipeRefresh.isRefreshing = false
                            binding.pageIndicator.visibility = View.GONE
                            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }


            }
        }
    }

    /**
     * Both this and setFilterNotApplied keep the text black and differ only in the leading icon:
     * tick here, plain filter icon there.
     */
    private fun setFilterApplied() {
        binding.floatingFilterText.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tick_rose_pink,
            0,
            0,
            0
        )
    }

    private fun setFilterNotApplied() {
        binding.floatingFilterText.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.floatingFilterText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_filter_icon,
            0,
            0,
            0
        )
    }

    /**
     * Returns true unless the status is ERROR; an error during load-more or refresh with items on
     * screen only shows a toast and keeps the list, while any other error replaces the content
     * with the error view.
     */
    private fun checkForError(status: ResponseStatus, message: String?, isLoadMore: Boolean): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && (isLoadMore || binding.swipeRefresh.isRefreshing)) {
                Utils.showToast(this, message)
                if (totalProductCount == 0) binding.pageIndicator.visibility = View.GONE else binding.pageIndicator.visibility = View.VISIBLE
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
            } else {
                showError(message)
            }
            return false
        }
        return true
    }

    /**
     * Reuses the page request's sort and filter strings so the total counts the same set of
     * products.
     */
    private fun getProductCount(sort: String, filter: String) {
        val options: HashMap<String, String> = HashMap()
        options["sort"] = sort
        options["filter"] = filter
        viewModel.getAllBrandProductCount(options).observe(this) {
            if (it?.data != null) {
                totalProductCount = it.data.toInt()
            } else {
                binding.pageIndicator.visibility = View.GONE
            }
        }
    }

    override fun onRefresh() {
        getProductData(false)
    }

    /**
     * page comes from the adapter's scroll listener; when fewer than 10 items are loaded in total
     * (e.g. 8) the list counts as complete and load-more is switched off instead of requesting.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getProductData(true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }


    /**
     * promHead receives categoryId, the title and desktopUrl as they are at this moment; a later
     * change to categoryId from deeplink loading does not reach it.
     */
    private fun setToolBar() {
        binding.toolbar.setTitle(getString(R.string.promo_text))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.toolbar.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // One PromotionMenuTimeline view is created here and reused as the content of every popup
        // opened from the menu icon.
        val promHead = PromotionMenuTimeline(this@CategoryPromoActivity)
        promHead.setData(
            "promotion",
            categoryId,
            "product_by_promo_category",
            binding.toolbar.getTitle() ?: "",
            desktopUrl
        )
        binding.toolbar.viewHolder.icMenuThreeDots.setOnClickListener {
            // A new 210dp-wide focusable popup is built on each tap and handed to promHead so the
            // menu can refer to it.
            val popup = PopupWindow(
                promHead, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            promHead.setPopup(popup)
            popup.animationStyle = android.R.style.Animation_Dialog
            popup.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.transparent
                )
            )
            popup.isOutsideTouchable = false
            // The shared content view may still be attached to an earlier popup's container;
            // detaching it first avoids the "child already has a parent" IllegalStateException
            // when the new popup adds it.
            if (popup.contentView.parent != null) {
                val parent = popup.contentView.parent as ViewGroup
                parent.removeView(popup.contentView)
            }
            popup.showAsDropDown(it)
        }
        binding.toolbar.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbar.viewHolder.frameMyBag.setOnClickListener {
            val myBagActivity = Intent(this, MyBagActivity::class.java)
            startActivityForResult(myBagActivity, 4009)
        }
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing)binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Delivered on the main thread; only the cart-count tag updates the bag badge, which is hidden
     * for a null or non-positive counter, and the notification counter tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                binding.toolbar.viewHolder.txtNotifMyBag.text = event.counter.toString()
                binding.toolbar.viewHolder.txtNotifMyBag.visibility =
                    if (event.counter != null && event.counter > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * With a "Back" extra, leaving this screen also opens the home activity in a new task with
     * continue_shopping set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val goToSocoHome = Intent(this, SocoActivity::class.java)
            goToSocoHome.putExtra("continue_shopping", true)
            goToSocoHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToSocoHome)
            finish()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removes the entry that the superclass just wrote under this key, so the bundle passed
        // back on recreation does not contain it.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    /**
     * Normal (non-deeplink) start: category details, vouchers, highlights and the first product
     * page all load independently and in parallel.
     */
    private fun callApi() {
        getCategoryDetails()
        getSpecialPromoVoucher()
        getProductHighLights()
        getProductData(false)
    }

    /**
     * Uses EventBus's default posting thread; scrolls to the last loaded item, moves to the next
     * page and appends its results.
     */
    @Subscribe
    fun clickLoadMore(view: LoadMoreView?) {
        if (view == null) return
        binding.productRecyclerView.smoothScrollToPosition(productList.size - 1)
        page++
        getProductData(true)
    }

    /**
     * Each response rebuilds the dynamic area from scratch: rows, row adapters and all four banner
     * lists are cleared before the sections are walked, so repeated calls (login, retry) don't
     * duplicate content.
     */
    private fun getProductHighLights() {
        viewModel.getProductHighLights(categoryId).observe(this) {
            if (it?.sections != null) {
                // Counts only rows actually added, so view types stay contiguous with
                // productAdapterList; for sections [empty product, banner, product] the added row
                // gets 999 and index 0.
                var counter = 0
                binding.productLayout.removeAllViews()
                productAdapterList.clear()
                mainBannerList.clear()
                heroBannerList.clear()
                miniBannerList.clear()
                tinnyBannerList.clear()
                mainBannerAdapter?.notifyDataSetChanged()
                heroBannerAdapter?.notifyDataSetChanged()
                miniBannerAdapter.notifyDataSetChanged()
                tinneyBannerAdapter.notifyDataSetChanged()
                it.sections.forEach { promoSection ->
                    if (promoSection.type == "product") {
                        if (!promoSection.product.isNullOrEmpty()) {
                            val rootTitleRecycler = RootTitleRecycler(this@CategoryPromoActivity)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.size_16dp)
                            rootTitleRecycler.layoutParams = layoutParams

                            if (promoSection.title.isNullOrEmpty()) {
                                rootTitleRecycler.setHeaderText("Product Set".uppercase(Locale.ROOT))
                            } else {
                                rootTitleRecycler.setHeaderText(
                                    promoSection.title.toString().uppercase(Locale.ROOT)
                                )
                            }

                            rootTitleRecycler.recyclerView.layoutManager = LinearLayoutManager(
                                this,
                                LinearLayoutManager.HORIZONTAL, false
                            )

                            // The view type PRODUCT_HIGH_LIGHTS + counter is what onProductEvents
                            // later turns back into this adapter's index in productAdapterList.
                            val productListAda = ProductGenericAdapter(
                                true,
                                PRODUCT_HIGH_LIGHTS + counter,
                                rootTitleRecycler.recyclerView,
                                ArrayList(promoSection.product),
                                null, "Shop"
                            )
                            rootTitleRecycler.recyclerView.adapter = productListAda

                            rootTitleRecycler.setListPaddingStart(resources.getDimensionPixelSize(R.dimen.size_4dp))
                            rootTitleRecycler.setListPaddingEnd(resources.getDimensionPixelSize(R.dimen.size_4dp))

                            rootTitleRecycler.recyclerView.addItemDecoration(
                                RecyclerViewMargin(
                                    resources.getDimensionPixelSize(R.dimen.size_12dp)
                                )
                            )
                            rootTitleRecycler.setClipTpPadding()
                            productAdapterList.add(productListAda)
                            binding.productLayout.addView(rootTitleRecycler)
                            binding.productLayout.visibility = View.VISIBLE
                            counter++
                        }
                    }
                    if (promoSection.type == "banner") {
                        if (!promoSection.banner.isNullOrEmpty()) {
                            // Banners of one section are split by banner_type into main, hero,
                            // mini and tiny_banner lists; several banner sections in one response
                            // append to the same lists, since those were cleared only once above.
                            val mainBanner =
                                promoSection.banner.filter { it.banner_type == "main" }
                            if (mainBanner.isNotEmpty()) {
                                binding.mainBannerRecyclerView.visibility = View.VISIBLE
                                mainBannerAdapter?.addAll(mainBanner)
                            }
                            val heroBanner = promoSection.banner.filter { promoBanner -> promoBanner.banner_type == "hero" }
                            if (heroBanner.isNotEmpty()) {
                                binding.heroBannerRecyclerView.visibility = View.VISIBLE
                                heroBannerAdapter?.addAll(heroBanner)
                            }
                            val miniBanner = promoSection.banner.filter { it.banner_type == "mini" }
                            if (miniBanner.isNotEmpty()) {
                                binding.miniBannerRecyclerView.visibility = View.VISIBLE
                                miniBannerAdapter.addAll(miniBanner)
                            }
                            val tinnyBanner = promoSection.banner.filter { it.banner_type == "tiny_banner" }
                            if (tinnyBanner.isNotEmpty()) {
                                binding.tinnyBannerRecyclerList.visibility = View.VISIBLE
                                binding.tinnyBannerText.visibility = View.VISIBLE
                                // The tiny banner heading takes the section title, so a later
                                // section with tiny banners overwrites it.
                                binding.tinnyBannerText.text = promoSection.title
                                tinneyBannerAdapter.addAll(tinnyBanner)
                            }
                            // counterX counts every banner in the section, not only twins, so a
                            // twin fills slot one only at index 0 and slot two only at index 1;
                            // for [main, twin, twin] only the twin at index 1 is shown.
                            var counterX = 0
                            promoSection.banner.forEach { promoBanner ->
                                if (promoBanner.banner_type == "twin") {
                                    binding.twinBannerLayout.visibility = View.VISIBLE
                                    if (promoBanner.image?.mobile != null) {
                                        when (counterX) {
                                            0 -> {
                                                ImageUtils.setImageByUrl(
                                                    this@CategoryPromoActivity, binding.twinBannerOne, promoBanner.image.mobile
                                                )
                                                binding.twinBannerOneCv.setOnClickListener {
                                                    // The click passes the banner's page type and
                                                    // converted value type to handleBannerClick, with
                                                    // the banner url as fallback.
                                                    handleBannerClick(
                                                        promoBanner.more_info?.mobile_apps_link?.page_type,
                                                        promoBanner.more_info?.mobile_apps_link?.value_type?.let { valueType -> Utils.getValueType(valueType) },
                                                        promoBanner.url
                                                    )
                                                }
                                            }
                                            1 -> {
                                                ImageUtils.setImageByUrl(
                                                    this@CategoryPromoActivity, binding.twinBannerTwo, promoBanner.image.mobile
                                                )
                                                binding.twinBannerTwoCv.setOnClickListener {
                                                    handleBannerClick(
                                                        promoBanner.more_info?.mobile_apps_link?.page_type,
                                                        promoBanner.more_info?.mobile_apps_link?.value_type?.let { valueType -> Utils.getValueType(valueType) },
                                                        promoBanner.url
                                                    )
                                                }
                                            }
                                        }

                                    }
                                }
                                counterX++
                            }
                        }
                    }
                }
            } else {
                // A response without sections hides only the product rows; the banner views keep
                // their current state.
                binding.productLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the category banner when an image url exists; in deeplink mode the fetched _id
     * replaces categoryId and the three remaining loads start, and if _id is null none of them
     * run.
     */
    private fun getCategoryDetails() {
        viewModel.getCategoryDetails(categoryId).observe(this) {

            if (it?.image_mobile?.url != null && it.image_mobile.url != "") {
                binding.mainCategoryBanner.visibility = View.VISIBLE
                binding.cardContainer.visibility = View.VISIBLE
                ImageUtils.setImageByUrl(this, binding.mainCategoryBanner, it.image_mobile.url)
                if (deepLinkUrl == CONST_DEEPLINK) {
                    if (it._id != null) {
                        categoryId = it._id
                        getSpecialPromoVoucher()
                        getProductHighLights()
                        getProductData(false)
                    }
                }
            } else {
                if (deepLinkUrl == CONST_DEEPLINK) {
                    if (it?._id != null) {
                        categoryId = it._id
                        getSpecialPromoVoucher()
                        getProductHighLights()
                        getProductData(false)
                    }
                } else {
                    binding.mainCategoryBanner.visibility = View.GONE
                    binding.cardContainer.visibility = View.GONE
                }
            }
            if (it?.name != null) {
                binding.toolbar.setTitle(it.name)
                // The screen is tracked under "CP-" followed by the category name, e.g.
                // "CP-Skincare".
                BaseApplication.screenTracker("CP-${it.name}")
            }



        }
    }

    /**
     * All four voucher section views share one visibility: shown only for a successful, non-empty
     * response with at least one voucher left after filtering, hidden in every other case.
     */
    private fun getSpecialPromoVoucher() {
        viewModel.getSpecialPromoVoucher(categoryId).observe(this) {
            if (it.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    binding.txtSpecialPromo.visibility = View.VISIBLE
                    binding.recyclerSpecialPromo.visibility = View.VISIBLE
                    binding.vocuherView.visibility = View.VISIBLE
                    binding.promoView.visibility = View.VISIBLE
                    // Filters by the display flag that matches the user's country; this local
                    // voucherList shadows the field, hence the this. qualifier below.
                    val voucherList = if (BaseApplication.getPrefHelper().isCountryVN) {
                        it.data.filter {
                            it.is_display_sociolla_vn
                        }
                    } else {
                        it.data.filter {
                            it.is_display_sociolla
                        }
                    }
                    if (voucherList.isNotEmpty()) {
                        this.voucherList.clear()
                        this.voucherList.addAll(voucherList)
                        voucherAdapter?.notifyDataSetChanged()
                    } else {
                        binding.txtSpecialPromo.visibility = View.GONE
                        binding.recyclerSpecialPromo.visibility = View.GONE
                        binding.vocuherView.visibility = View.GONE
                        binding.promoView.visibility = View.GONE
                    }
                } else {
                    binding.txtSpecialPromo.visibility = View.GONE
                    binding.recyclerSpecialPromo.visibility = View.GONE
                    binding.vocuherView.visibility = View.GONE
                    binding.promoView.visibility = View.GONE
                }

            } else {
                binding.txtSpecialPromo.visibility = View.GONE
                binding.recyclerSpecialPromo.visibility = View.GONE
                binding.vocuherView.visibility = View.GONE
                binding.promoView.visibility = View.GONE
            }
        }
    }

    /**
     * The error view's loader is skipped while the swipe spinner is active, so only one loading
     * indicator appears.
     */
    private fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Wires every list view to its adapter and backing list once; later loads only mutate those
     * lists and notify. The main adapter gets productList and this activity as its load-more
     * listener.
     */
    private fun initViews() {
        deptFilter.departmentId = categoryId
        adapter =
            ProductGenericAdapter(
                false, CATEGORY_PROMO, binding.productRecyclerView, productList, this, "Shop"
            )
        binding.productRecyclerView.adapter = adapter
        binding.productRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )
        miniBannerAdapter = GenericSocoShopAdapter(miniBannerList, 132)
        binding.miniBannerRecyclerView.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.miniBannerRecyclerView.adapter = miniBannerAdapter
        binding.miniBannerRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_12dp
                )
            )
        )


        tinneyBannerAdapter = GenericSocoShopAdapter(tinnyBannerList, 133)
        // Tiny banners are laid out in a two-column grid, spaced with the 4dp and 8dp dimensions
        // in the decoration below.
        val manager = GridLayoutManager(this, 2)
        binding.tinnyBannerRecyclerList.layoutManager = manager

        voucherAdapter = BrandVoucherAdapter(this, voucherList)
        val widthSize = Utils.dp2px(4f)
        val margin = RecyclerViewMargin(widthSize, 0, 0)
        binding.recyclerSpecialPromo.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerSpecialPromo.addItemDecoration(margin)
        binding.recyclerSpecialPromo.adapter = voucherAdapter

        heroBannerAdapter = HeroPromoBannerAdapter(this, heroBannerList)
        binding.heroBannerRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.heroBannerRecyclerView.adapter = heroBannerAdapter

        mainBannerAdapter = LandingPromoMainBannerAdapter(this, mainBannerList)
        binding.mainBannerRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mainBannerRecyclerView.adapter = mainBannerAdapter

        //space
        val heightSpace = resources.getDimensionPixelSize(R.dimen.size_8dp)
        val widthSpace = resources.getDimensionPixelSize(R.dimen.size_4dp)
        binding.tinnyBannerRecyclerList.addItemDecoration(
            SpacesItemDecoration(
                widthSpace, widthSpace,
                heightSpace, heightSpace, SpacesItemDecoration.GRID
            )
        )
        binding.tinnyBannerRecyclerList?.adapter = tinneyBannerAdapter

        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        binding.swipeRefresh?.setOnRefreshListener(this)

        binding.tagSortContent.setFilterSortData(true)
        // A sort tap sets the refresh spinner before reloading from page 0, which also makes
        // checkForError treat a failure with items on screen as a toast-only error.
        binding.tagSortContent.setTagSortSelectListener(object : TagFilterSortContent.OnTagSortSelectedListener {
            override fun onTagSortSelected(idCategoryTag: String?) {
                binding.swipeRefresh?.isRefreshing = true
                sorting = idCategoryTag.toString()
                getProductData(false)
            }
        })

        // Retry repeats the whole initial load, in deeplink or normal mode as decided by
        // deepLinkUrl.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                handleDeeplinkAndCallApi()
            }
        })
        binding.errorView.findViewById<AppCompatTextView>(R.id.txtResetFilter).setOnClickListener {
            clearFilter()
        }
        binding.floatingFilter.setOnClickListener {
            // The filter screen receives the current deptFilter and applied state; its result
            // arrives in launchOnActivityResultFilter.
            val deptFilters = CommonFilterActivity.newIntent(this, deptFilter, "Shop", isFilterApplied)
            launchOnActivityResultFilter.launch(deptFilters)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

        }
    }

    /**
     * Clears the flags and selection lists; priceParameters and ratingText are kept, but
     * getProductData ignores them once isPrice and isRating are false.
     */
    private fun clearFilter() {
        deptFilter.isOrigin = false
        deptFilter.isBrands = false
        deptFilter.isPrice = false
        deptFilter.isRating = false
        deptFilter.isSale = false
        deptFilter.isPreOrder = false
        deptFilter.isAllProduct = false
        deptFilter.isSkinType = false
        deptFilter.isSkinConcern = false
        deptFilter.skinConcern = ArrayList()
        deptFilter.skinTypes = ArrayList()
        deptFilter.selectedBrands = ArrayList()
        deptFilter.selectedCountries = ArrayList()
        isFilterApplied = false
        setFilterNotApplied()
        getProductData(false)

    }

    /**
     * Deeplink mode defers the other loads until getCategoryDetails has resolved the real category
     * id.
     */
    private fun handleDeeplinkAndCallApi() {
        if (deepLinkUrl == CONST_DEEPLINK) getCategoryDetails() else callApi()
    }

    /**
     * indexOf matches a Product built only from event.productId against the list, using Product's
     * equals; items not found are ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        when {
            event.viewType == CATEGORY_PROMO && productList.isNotEmpty() -> {
                val product = Product(event.productId)
                val position = productList.indexOf(product)
                if (position != -1) {
                    productList[position]?.default_combination?.is_wishlist = event.isWishList
                    adapter.notifyItemChanged(position)
                }
            }
            // Highlight view types map back to row indices, e.g. 1001 selects
            // productAdapterList[2].
            event.viewType >= PRODUCT_HIGH_LIGHTS -> {
                val productAda = productAdapterList[event.viewType - PRODUCT_HIGH_LIGHTS]
                if (!productAda.dataSet.isNullOrEmpty()) {
                    val product = Product(event.productId)
                    val position = productAda.dataSet.indexOf(product)
                    if (position != -1) {
                        (productAda.dataSet[position] as Product)?.default_combination?.is_wishlist =
                            event.isWishList
                        productAda.notifyItemChanged(position)
                    }
                }

            }
        }
    }

    /**
     * A page type is acted on only when both it and an id are present; otherwise a non-empty url
     * opens the in-app browser and anything else does nothing.
     */
    private fun handleBannerClick(pageType: String?, id: String?, url: String?) {
        if (pageType != null && id != null) {
            when (pageType) {
                "product_by_manufacturer" -> {
                    val brandPageIntent = Intent()
                    brandPageIntent.setClass(this, ShopBrandProfileActivity::class.java)
                    brandPageIntent.putExtra("ARG_BRAND_ID", id)
                    startActivity(brandPageIntent)
                }
                "product_by_promo_category" -> {
                   // Promo-category and plain category links both reopen this activity for the
                   // target id, passing the banner url on.
                   CategoryPromoActivity.start(this, categoryId = id, url = url)
                }
                "egift" -> {
                    // The egift and show_product targets parse the id as an Int, so a non-numeric
                    // id makes toInt throw.
                    EGiftCardContainerActivity.start(this, id.toInt())
                }
                "tactical_promo" -> {
                    TacticalPromoActivity.start(this, id)
                }
                "partner_page" -> {
                    PartnerPromotionContainerActivity.start(this)
                }
                "partner_detail" -> {
                    PartnerPromotionDetailNew.start(this, null, id)
                }
                "show_product" -> {
                    val productDetail = Intent()
                    productDetail.setClass(this, ProductDetailActivity::class.java)
                    productDetail.putExtra("product_id", id.toInt())
                    startActivity(productDetail)
                }
                "product_by_category" -> {
                    CategoryPromoActivity.start(this, categoryId = id, url = url)
                }
                else -> {
                    // Unknown page types fall back to the in-app browser when the banner has a
                    // url.
                    if (!url.isNullOrEmpty()) {
                        InAppBrowserActivity.start(this, url, "Example Beauty Shop")
                    }
                }
            }

        } else if (!url.isNullOrEmpty()) {
            InAppBrowserActivity.start(this, url, "Example Beauty Shop")
        }
    }

    /**
     * After login only the product page and the highlights reload; vouchers and category details
     * are not requested again.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        showLoading()
        getProductData(false)
        getProductHighLights()
    }

}
