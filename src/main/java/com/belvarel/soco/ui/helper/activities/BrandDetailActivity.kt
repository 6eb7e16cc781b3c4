/*
 * Shows one brand's page of reviewed products. It loads the brand record, then its child
 * categories, then pages of ten products filtered and sorted by the user's choices, with a product
 * count and a popular-review carousel. The requests run as a chain: getBrandDetails starts
 * getSocoBrandCategories, the category result calls getData, the first page calls getProductCount,
 * and the first count response calls getMostReviewedProducts once. Query state lives in
 * deptFilter, sorting and selectedCategoryId, and the filter, sort, category and reset handlers
 * end by calling getData, which rebuilds the query from that state. EventBus is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.belvarel.soco.ui.helper.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.FilterActivity
import com.belvarel.soco.activity.ShopByBrandOriginActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BrandDetailActivityBinding
import com.belvarel.soco.explorebycategory.ExploreByCategoryHomeActivity
import com.belvarel.soco.explorebycategory.adapter.MostPopularReviewPagerAdapter
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.fragment.BottomSheetProductCategory
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.helper.adapter.BrandDetailAdapterSoco
import com.belvarel.soco.ui.helper.viewmodel.BrandDetailViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TagFilterContent
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own load-more, refresh, tag, toolbar-click and category-sheet listener, so those
 * callbacks all feed back into the same query state and getData.
 */
class BrandDetailActivity : AppCompatActivity(),
    LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener, OnClickInterfaceObject<String>,
    TagFilterContent.OnTagSelectedListener, BottomSheetProductCategory.ClickListener {

    private var mContext: Context? = null
    /**
     * Set from filter results in onActivityResult and onFilterProduct; -1 is its starting value.
     */
    private var filterPrice = -1
    private var mostReviewedAdapter: MostPopularReviewPagerAdapter? = null
    /**
     * Sort key looked up in getData's when block; an unmatched value such as the starting empty
     * string falls back to newest by created_at.
     */
    private var sorting = ""
    /**
     * Brand id from the intent, replaced by the server's _id once getBrandDetails succeeds;
     * onFilterProduct compares events against it.
     */
    private var idBrand = ""
    /**
     * When non-empty, getBrandDetails looks the brand up by my_soco_sql_id instead of by idBrand.
     */
    private var slugName = ""
    /**
     * Passed unchanged to the product adapter; -1 when the intent carries no value.
     */
    private var productBehaviour = -1
    /**
     * Zero-based page index; getData turns it into a skip of page * 10 and resets it to 0 on every
     * non-load-more call.
     */
    private var page: Int = 0
    /**
     * Guards getMostReviewedProducts so the popular-review request is made only after the first
     * count response.
     */
    private var isMostReviewCall = false
    /**
     * Lets only the first count response write the brand's total into the header, so later
     * filtered counts don't overwrite it.
     */
    private var isBrandCountSet = false
    /**
     * Empty or "0" means no category clause in the query; any other value is sent as
     * categories.id.
     */
    private var selectedCategoryId = ""
    /**
     * List handed to the product adapter at construction; handleSocoProductResult checks it to
     * tell an exhausted load-more from an empty first page.
     */
    private val socoProducts = arrayListOf<Product>()
    /**
     * Stays true until the brand description is first measured at more than three lines; after
     * that the layout listener stops adjusting it.
     */
    private var done = true
    /**
     * Filter chosen on the common filter screen; an empty DepartmentFilterPojo adds no skin,
     * rating or availability clauses to the query.
     */
    private var deptFilter: DepartmentFilterPojo = DepartmentFilterPojo()
    private var isExpandDesc = false
    private var isFilterApplied = false
    private var handler: Handler? = null
    /**
     * Backing list shared with mostReviewedAdapter; responses are appended to it and the adapter
     * is notified.
     */
    private var mostReviewedList: ArrayList<ReviewModel> = ArrayList()
    private lateinit var adapterSocoProducts: BrandDetailAdapterSoco
    private var filterProductEvent: FilterProductEvent? = null
    private var manufacturer: ManufacturerPojo? = null
    private var isFilterEnabled: Boolean = false
    /**
     * Category choices for the bottom sheet; index 0 is always the synthetic all-products entry
     * with id "0" once categories have loaded.
     */
    private var productCategoryList: java.util.ArrayList<CategorySocoBrand> = ArrayList()
    private var selectedCategory: CategorySocoBrand? = null
    /**
     * Latest count from getProductCount; used for the collapsed header text and to decide whether
     * the popular-review section may show.
     */
    private var totalProduct = 0

    /**
     * Intent extra keys read in getDataFromIntent and sent to other screens.
     */
    companion object {
        const val SLUG_NAME = "slug_name"
        const val ARG_BRAND_ID = "brand_id"
        const val ARG_PRODUCT_BEHAVIOUR = "ARG_PRODUCT_BEHAVIOUR"
        const val ARG_BRAND = "MANUFACTURER_DATA"
        const val AVAILABLE_FOR_SOCIOLLA = "AVAILABLE_FOR_SOCIOLLA"
        var ACTIVITY_NAME: String = "BrandDetailActivity"
    }

    private lateinit var binding: BrandDetailActivityBinding

    private lateinit var viewModel: BrandDetailViewModel

    /**
     * Handles the legacy request code 0 result carrying a "result_search" FilterProductEvent;
     * typeFilter 1 updates the sort key, 2 the price index, then the list is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // API 33 added the typed getParcelableExtra; older releases need the untyped call
                // plus a safe cast, which yields null on a type mismatch.
                filterProductEvent =
                    if (Build.VERSION.SDK_INT >= 33) {
                        data!!.getParcelableExtra("result_search", FilterProductEvent::class.java)
                    } else {
                        data!!.getParcelableExtra<Parcelable>("result_search") as? FilterProductEvent
                    }
                if (filterProductEvent != null && filterProductEvent?.typeFilter == 1) {
                    sorting = filterProductEvent?.sortName!!
                } else if (filterProductEvent != null && filterProductEvent?.typeFilter == 2) {
                    filterPrice = filterProductEvent?.priceIndex!!
                }
                getData()
            }
        }
    }

    /**
     * Receives the result of CommonFilterActivity, launched from the filter chip; only the
     * RESULT_CODE result with a FILTER_POJO extra changes the filter and reloads.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
                result.data?.let {
                    if (it.hasExtra("FILTER_POJO")) {
                        deptFilter = (if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        }) ?: DepartmentFilterPojo()

                        // A filter counts as applied only for Sociolla availability, non-empty
                        // skin concerns or types, or a rating; e.g. a result with only an empty
                        // skinTypes list is not applied, and setFilterNotApplied then resets
                        // deptFilter to empty.
                        isFilterApplied = deptFilter.isAvailableSociolla
                                || !deptFilter.skinConcern.isNullOrEmpty()
                                || !deptFilter.skinTypes.isNullOrEmpty()
                                || deptFilter.isRating

                        if (isFilterApplied) setFilterApplied() else setFilterNotApplied()
                        getData()
                    }
                }
            }
        }

    /**
     * The steps run in this order because getDataFromIntent fills idBrand and slugName used by
     * getBrandDetails, and initViews creates the adapter that the later request callbacks write
     * to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[BrandDetailViewModel::class.java]
        EventBus.getDefault().register(this)
        handler = Handler(Looper.getMainLooper())
        mContext = this
        // Shows the full-screen loader before any request; hideLoading undoes it when the first
        // product page or an empty category result arrives.
        showLoading()
        getDataFromIntent()
        setUpToolBar()
        initViews()
        getBrandDetails()
    }

    /**
     * Always stops the pull-to-refresh spinner; returns false and shows the message only for
     * ERROR, and true for every other status, so callers still check for SUCCESS or data
     * themselves.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        binding.swipeRefresh.isRefreshing = false
        return if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(message); false
        } else true
    }

    /**
     * Fetches a single brand record; on success it stores the record, takes idBrand from its _id,
     * starts the category request and fills the header.
     */
    private fun getBrandDetails() {
        val options = java.util.HashMap<String, String>()
        // The slug from the intent takes priority; without it the lookup uses the brand id.
        if (slugName.isEmpty()) {
            options["filter"] = "{\"_id\":\"$idBrand\"}"
        } else {
            options["filter"] = "{\"my_soco_sql_id\":\"$slugName\"}"
        }
        options["limit"] = "1"
        viewModel.getBrandDetails(options).observe(this) { resource ->
            if (checkForError(resource.status, resource.message)) {
                if (resource.status == ResponseStatus.SUCCESS) {
                    if (!resource.data.isNullOrEmpty()) {
                        manufacturer = resource.data[0]
                        // From here on idBrand is the server's id even if the intent carried a
                        // different one, so onFilterProduct matches against it.
                        idBrand = manufacturer!!._id!!
                        getSocoBrandCategories()
                        setBrandDetails(manufacturer!!)
                    }
                }
            }
        }
    }

    /**
     * Builds the product query from the current brand, category, filter and sort state and
     * requests one page of ten; loadMore keeps the current page and appends instead of replacing.
     */
    private fun getData(loadMore: Boolean = false) {
        // A fresh load shows the refresh spinner, clears any empty state and restarts from page 0.
        if (!loadMore) {
            binding.swipeRefresh.isRefreshing = true
            hideEmptyState()
            page = 0
        }
        // Skip offset in items: page 2 gives a skip of 20.
        val page = (this.page * 10)
        val options = java.util.HashMap<String, String>()
        val builder = StringBuilder()
        // The filter is a JSON object built by hand; a missing manufacturer falls back to brand id
        // 0.
        builder.append("{"
                + "\"brand.my_soco_sql_id\":\"${manufacturer?.mySocoSqlId ?: 0}\",\"is_active_in_review\":true")
        // Both the empty id and the all-products id "0" leave out the category clause.
        if (selectedCategoryId.isNotEmpty() && !selectedCategoryId.equals("0", true)) {
            builder.append(", \"categories.id\":{\"\$in\":\"$selectedCategoryId\"}")
        }
        // Skin types and concerns share one tags.name $in list; e.g. types ["Oily"] and concerns
        // ["Acne"] build "Oily","Acne", the trailing comma is removed and the clause becomes
        // {"$in":["Oily","Acne"]}.
        val valueSkin = java.lang.StringBuilder()
        deptFilter.skinTypes?.forEach {
            valueSkin.append("\"${it.name}\",")
        }
        deptFilter.skinConcern?.forEach {
            valueSkin.append("\"${it.name}\",")
        }
        if (valueSkin.isNotEmpty()) {
            valueSkin.deleteCharAt(valueSkin.length - 1)
            builder.append(", \"tags.name\":{\"\$in\":${"[$valueSkin]"}}")
        }
        // A rating of 4 becomes average_rating >= 4 and < 5, so each rating choice covers one
        // whole star band.
        if (deptFilter.isRating) {
            builder.append(",\"\$and\":[{\"review_stats.average_rating\":{\"\$gte\":")
            builder.append(deptFilter.ratingText)
            builder.append("}},")
            builder.append("{\"review_stats.average_rating\":{\"\$lt\":")
            builder.append((deptFilter.ratingText?.toInt() ?: 0) + 1)
            builder.append("}}]")
        }

        if (deptFilter.isAvailableSociolla) {
            builder.append(", \"is_active_in_sociolla\":true")
        }
        // Deleted products are always excluded, and the closing brace ends the object opened
        // above.
        builder.append(", \"is_deleted\":false")
        builder.append("}")
        // maps the selected sorting option to the API sort field
        val sort = when (sorting) {
            "Most Popular" -> "-review_stats.total_reviews"
            "product_name:asc" -> "name"
            "product_name:desc" -> "-name"
            "Highest Rating" -> "-review_stats.average_rating"
            "Lowest Rating" -> "review_stats.average_rating"
            "price:asc" -> "default_combination.price_after_discount"
            "price:desc" -> "-default_combination.price_after_discount"
            "sale" -> "-is_flashsale,-default_combination.discount_amount"
            "most_reviewed" -> "-review_stats.total_reviews"
            "Newest Item" -> "-created_at"
            "newest_item" -> "-enabled_at_sociolla"
            "Oldest Item" -> "-created_at"
            "most_purchased" -> "-total_orders"
            else -> "-created_at"
        }

        options["filter"] = builder.toString()
        options["limit"] = "10"
        options["sort"] = sort
        // The skip is the item offset computed from the page index above.
        options["skip"] = page.toString()
        options["fields"] =
            "id,name,brand,images,review_stats,total_reviews,default_category,price,parent_category,is_wishlist"
        // Each call observes a new request; data is handled only when checkForError passes and
        // data is non-null.
        viewModel.getAllBrandProduct(options)
            .observe(this) { resource ->
                if (resource != null) {
                    if (checkForError(resource.status, resource.message)) {
                        if (resource.data != null) {
                            handleSocoProductResult(ArrayList(resource.data), loadMore)
                            // The count is refetched only on fresh loads, using the same filter
                            // string so the count matches the listed products.
                            if (!loadMore) {
                                getProductCount(sort, builder.toString())
                            }
                        }
                    }
                }
            }
    }

    /**
     * Reads the optional extras; a ManufacturerPojo passed here is replaced once getBrandDetails
     * returns data.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra(ARG_BRAND_ID)) {
            idBrand = intent.extras?.getString(ARG_BRAND_ID, "")!!
        }
        if (intent.hasExtra(ARG_PRODUCT_BEHAVIOUR)) {
            productBehaviour = intent.extras!!.getInt(ARG_PRODUCT_BEHAVIOUR, -1)
        }
        if (intent.hasExtra(SLUG_NAME)) {
            slugName = intent.extras?.getString(SLUG_NAME, "")!!
        }
        if (intent.hasExtra(ARG_BRAND)) {
            val extras = intent.extras
            manufacturer = (
                    if (extras != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            extras.getParcelable(ARG_BRAND, ManufacturerPojo::class.java)
                        } else {
                            extras.getParcelable<Parcelable>(ARG_BRAND) as? ManufacturerPojo
                        }
                    } else null)
        }
    }

    /**
     * Loads the brand's popular reviews and decides whether the carousel section is shown.
     */
    private fun getMostReviewedProducts() {
        viewModel.getBrandPopularReview((manufacturer?._id ?: 0).toString())
            .observe(this) { resource ->
                if (resource?.status == ResponseStatus.SUCCESS) {
                    if (!resource.data.isNullOrEmpty()) {
                        mostReviewedList.addAll(resource.data)
                        // The section needs more than nine products and more than three reviews;
                        // e.g. 12 products with 4 reviews shows it, while 8 products hides only
                        // the indicator and leaves the section's current visibility as is.
                        if (totalProduct > 9 && mostReviewedList.size > 3) {
                            binding.layoutPopularReview.visibility = View.VISIBLE
                            mostReviewedAdapter?.notifyDataSetChanged()
                            if (mostReviewedList.size > 1) {
                                binding.viewpagerIndicatorMostReview.setViewPager(binding.viewPagerMostReviews)
                                binding.viewpagerIndicatorMostReview.visibility = View.VISIBLE
                            } else binding.viewpagerIndicatorMostReview.visibility = View.GONE

                        } else binding.viewpagerIndicatorMostReview.visibility = View.GONE
                        // Returning here skips the GONE below, which only runs when the request
                        // failed or returned no reviews.
                        return@observe
                    }
                }

                binding.layoutPopularReview.visibility = View.GONE
            }
    }

    /**
     * Requests the product count for a filter and updates the header, the category label and the
     * count text, then starts the popular-review request the first time any response arrives.
     */
    @SuppressLint("SetTextI18n")
    private fun getProductCount(sortingValues: String, filterValue: String) {
        val hashmap = HashMap<String, String>()
        // Only when both arguments are empty does it fall back to the brand-only filter; getData
        // always passes a non-empty sort and filter.
        if (sortingValues.isEmpty() && filterValue.isEmpty()) {
            hashmap["filter"] = ("{"
                    + "\"brand.my_soco_sql_id\":\"${manufacturer?.mySocoSqlId ?: 0}\",\"is_active_in_review\":true,\"is_deleted\":false" + "}")
        } else {
            hashmap["filter"] = filterValue
        }
        viewModel.getAllBrandProductCount(hashmap).observe(this) { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data != null) {
                    totalProduct = resource.data
                    val countString = resource.data.toString()
                    // The first count, normally for the unfiltered brand list, becomes the
                    // header's product total and stays there.
                    if (!isBrandCountSet) {
                        binding.countProduct.text = "$countString products"
                        isBrandCountSet = true
                    }
                    // When the list is scrolled, productCount is GONE and the count is shown
                    // inline, e.g. "All products (42)".
                    if (binding.productCount.visibility == View.GONE) {
                        binding.productCategoryName.text =
                            "${selectedCategory?.name} (${totalProduct})"
                    }
                    binding.productCount.text = "(${countString})"
                }
            }
            // Sits outside the success check, so even a failed count response starts the
            // popular-review request once.
            if (!isMostReviewCall) {
                isMostReviewCall = true
                getMostReviewedProducts()
            }

        }
    }

    /**
     * Loads up to 100 child categories of the brand by slug, builds the category sheet list, then
     * starts the first product load.
     */
    private fun getSocoBrandCategories() {
        val options = java.util.HashMap<String, String>()
        options["filter"] = "{\"brand.slug\":\"${manufacturer?.slug ?: ""}\",\"is_children\":true}"
        options["limit"] = "100"
        options["skip"] = "0"
        viewModel.getCategories(options)
            .observe(this) { list ->
                if (list != null) {
                    productCategoryList.clear()
                    // The synthetic all-products entry uses id "0", which getData, showEmptyState
                    // and onTagSelected treat as no category.
                    productCategoryList.add(CategorySocoBrand().apply {
                        name = getString(R.string.all_products)
                        id = "0"
                    })
                    productCategoryList.addAll(list)
                    selectedCategory = productCategoryList[0]
                    // The list always holds the synthetic entry here, so the arrow is shown
                    // whenever this branch runs.
                    binding.arrowCategory.visibility =
                        if (productCategoryList.isNotEmpty()) View.VISIBLE else View.GONE
                    val categoryItems = arrayListOf<CategoriesPojo>()
                    list.forEach {
                        val category = CategoriesPojo()
                        category.apply {
                            isSelected = false
                            categoryName = it.name
                            idCategory = it.id
                            allProductTotal = it.totalProducts.toString()
                            productTotal = it.totalProducts.toString()
                        }
                        categoryItems.add(category)
                    }
                    // The first product request is made only after categories arrive, so
                    // selectedCategory is set before counts are shown.
                    getData()
                } else {
                    // A null category result ends the chain here: no products are requested and
                    // only the loader is removed.
                    hideLoading()
                }
            }
    }

    /**
     * Replaces or appends the adapter's items and marks the filter as enabled; an empty result
     * either stops paging or shows the empty state.
     */
    private fun handleSocoProductResult(data: ArrayList<Product>, loadMore: Boolean) {
        isFilterEnabled = true
        if (data.isNotEmpty()) {
            if (loadMore) {
                adapterSocoProducts.addMore(data)
            } else {
                adapterSocoProducts.addNewList(data)
            }
            hideLoading()
            adapterSocoProducts.setPageSourceMethod("Brands Review Page")
        } else {
            // An empty load-more page after items were already shown just turns paging off instead
            // of replacing the list with the empty state.
            if (socoProducts.isNotEmpty() && loadMore) {
                adapterSocoProducts.isLoadMoreEnabled(false)
            } else {
                showEmptyState()
            }
        }
    }

    /**
     * Undoes showEmptyState so a fresh load can display results again.
     */
    private fun hideEmptyState() {
        binding.productRecyclerView.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
        binding.txtResetFilter.visibility = View.GONE
    }

    /**
     * Reverses showLoading and also stops any running refresh spinner.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.appBar.visibility = View.VISIBLE
        binding.recyclerLayout.visibility = View.VISIBLE
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Wires the scroll-driven header, app bar elevation, cart count, filter bar, category sheet,
     * carousel, refresh, retry, adapter, reset and read-more controls; must run before any request
     * callback touches adapterSocoProducts.
     */
    private fun initViews() {
        // Switches the product header between its expanded form at the top of the list and a
        // compact form with the count inline once scrolled; productCount's visibility records
        // which form is active and is also read by getProductCount and the app bar listener.
        binding.productRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    // The visibility check makes each switch happen once rather than on every
                    // scroll event.
                    binding.productRecyclerView.computeVerticalScrollOffset() == 0 -> {
                        if (binding.productCount.visibility != View.VISIBLE) {
                            binding.productCategoryName.text = "${selectedCategory?.name}"
                            binding.productCount.visibility = View.VISIBLE
                            binding.paddingProducts.visibility = View.VISIBLE
                            binding.productHeaderLayout.setBackgroundColor(Color.TRANSPARENT)
                            binding.toolbar.elevation =
                                resources.getDimension(R.dimen.size_8dp)

                        }
                    }
                    // Any offset above zero collapses the header: the count moves into the
                    // category label and the toolbar shadow is removed.
                    binding.productRecyclerView.computeVerticalScrollOffset() > 0 -> {
                        if (binding.productCount.visibility != View.GONE) {
                            binding.productCategoryName.text =
                                "${selectedCategory?.name} (${totalProduct})"
                            binding.productCount.visibility = View.GONE
                            binding.paddingProducts.visibility = View.INVISIBLE
                            binding.productHeaderLayout.setBackgroundColor(Color.WHITE)
                            binding.toolbar.elevation = 0F
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
        // Keeps the app bar flat and gives the toolbar a shadow only while the app bar is offset
        // and the header is in its expanded form.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding.appBar.elevation = 0F
                when {
                    abs(verticalOffset) == 0 -> {
                        binding.toolbar.elevation = 0F
                    }
                    binding.productCount.visibility == View.VISIBLE -> {
                        binding.toolbar.elevation =
                            resources.getDimension(R.dimen.size_8dp)
                    }
                }
            })
        // The cart badge is only requested for logged-in or guest users; the count arrives later
        // through onUpdateCounterHandler.
        if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined)
            viewModel.getCartCount()
        setFilterSortView()
        // The sheet calls back onClickCategory on this activity with the chosen category.
        binding.allProductView.setOnClickListener {
            BottomSheetProductCategory.show(this, productCategoryList, selectedCategory)
                .setListener(this)
        }
        mostReviewedAdapter =
            MostPopularReviewPagerAdapter(
                this@BrandDetailActivity,
                mostReviewedList
            )
        binding.viewPagerMostReviews.adapter = mostReviewedAdapter
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        // Retry restarts the whole chain from the brand lookup, not just the product list.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getBrandDetails()
            }
        })
        adapterSocoProducts = BrandDetailAdapterSoco(
            productBehaviour,
            binding.productRecyclerView,
            socoProducts,
            this
        )
        binding.productRecyclerView.adapter = adapterSocoProducts
        // Clears the filter and returns to the all-products entry before reloading;
        // productCategoryList[0] must exist, which getSocoBrandCategories ensures once categories
        // have loaded.
        binding.txtResetFilter.setOnClickListener {
            resetFilter()
            selectedCategory = productCategoryList[0]
            selectedCategoryId = productCategoryList[0].id ?: "0"
            binding.productCategoryName.text = productCategoryList[0].name ?: ""
            binding.productCount.text = ""
            binding.arrowCategory.visibility =
                if (productCategoryList.isEmpty()) View.GONE else View.VISIBLE
            onRefresh()
        }
        // Toggles the description between three lines with an ellipsis and its full length.
        binding.textReadMore.setOnClickListener {
            if (isExpandDesc) {
                binding.textReadMore.text = getString(R.string.see_more)
                binding.textDescBrand.maxLines = 3
                binding.textDescBrand.ellipsize = TextUtils.TruncateAt.END
                isExpandDesc = false
            } else {
                binding.textReadMore.text = getString(R.string.see_less)
                binding.textDescBrand.maxLines = Int.MAX_VALUE
                binding.textDescBrand.ellipsize = null
                isExpandDesc = true
                binding.linearSeeMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the applied flag and the filter state and resets the filter button.
     */
    private fun resetFilter() {
        isFilterApplied = false
        setFilterNotApplied()
        deptFilter = DepartmentFilterPojo()
    }

    /**
     * Fills the brand header and sets up the description's three-line collapse; brands available
     * at Sociolla switch the sort to "Newest Item" for later loads.
     */
    private fun setBrandDetails(brand: ManufacturerPojo) {
        if (brand.availableForSociolla == true)
            sorting = "Newest Item"
        binding.toolbar.setTitle(brand.name)
        BaseApplication.screenTracker("BD-${brand.name}")
        binding.countryName.text = brand.country ?: ""
        brand.flag?.let {
            ImageUtils.showImage(
                binding.countryImage,
                it
            )
        }
        if (!brand.country.isNullOrEmpty()) binding.dot.visibility = View.VISIBLE
        binding.textDescBrand.text = if (brand.description != null) HtmlCompat.fromHtml(
            brand.description!!.trim(),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trim() else ""

        // The listener stays registered for every layout pass, so done limits the collapse to the
        // first time the text exceeds three lines; without it, expanding the text would be undone
        // on the next layout.
        binding.textDescBrand.viewTreeObserver.addOnGlobalLayoutListener {
            if (done) {
                if (binding.textDescBrand.lineCount > 3) {
                    done = false
                    binding.textDescBrand.maxLines = 3
                    binding.linearSeeMore.visibility = View.VISIBLE
                } else {
                    // Short descriptions get bottom padding instead of the see-more row; done
                    // stays true, so this branch can run again on later layouts.
                    binding.textDescBrand.setPadding(0, 0, 0, Utils.dp2px(12F))
                    binding.linearSeeMore.visibility = View.GONE
                }
            }
        }
        if (brand.logo != null)
            ImageUtils().showImageDefault(this, binding.imgBrandProfile, brand.logo)
        if (brand.name != null) binding.nameBrand.text = brand.name
    }

    /**
     * Marks the filter button as active; deptFilter is left unchanged.
     */
    private fun setFilterApplied() {
        binding.filterSortingUpdateView.setFilterApplied(true)
    }

    /**
     * Also discards the filter state, so a filter result that counts as not applied sends no
     * filter clauses to getData.
     */
    private fun setFilterNotApplied() {
        deptFilter = DepartmentFilterPojo()
        binding.filterSortingUpdateView.setFilterApplied(false)
    }

    /**
     * Sets up the horizontal filter and sort bar; clicks are told apart by matching the label
     * against string resources.
     */
    private fun setFilterSortView() {
        binding.filterSortingUpdateView.apply {
            clipToPadding(false)
            horizontalScrollViewPaddingHorizontal(
                paddingLeft = Utils.dp2px(16F),
                paddingRight = Utils.dp2px(16F)
            )
            setClickListener {
                when (it) {
                    this@BrandDetailActivity.resources.getString(R.string.filter) -> {
                        // Opens the common filter screen with the current filter and applied flag;
                        // its result returns through launchOnActivityResultFilter.
                        launchOnActivityResultFilter.launch(
                            CommonFilterActivity.newIntent(
                                this@BrandDetailActivity,
                                deptFilter,
                                "explore_by_brand_intent",
                                this@BrandDetailActivity.isFilterApplied
                            )
                        )
                        overridePendingTransition(
                            R.anim.slide_in_up, R.anim.slide_out_up
                        )
                    }
                    // Each sort label sets a key from getData's when block, e.g. "Most Popular"
                    // sorts by -review_stats.total_reviews, then reloads from page 0.
                    this@BrandDetailActivity.resources.getString(R.string.review) -> {
                        sorting = "Most Popular"
                        getData()
                    }
                    this@BrandDetailActivity.resources.getString(R.string.rating) -> {
                        sorting = "Highest Rating"
                        getData()
                    }

                    // "Oldest Item" maps to -created_at in getData.
                    this@BrandDetailActivity.resources.getString(R.string.terbaru) -> {
                        sorting = "Oldest Item"
                        getData()
                    }
                    this@BrandDetailActivity.resources.getString(R.string.a_to_z_sorting) -> {
                        sorting = "product_name:asc"
                        getData()
                    }
                    this@BrandDetailActivity.resources.getString(R.string.z_to_a_sorting) -> {
                        sorting = "product_name:desc"
                        getData()
                    }
                }
            }
        }
    }

    /**
     * Configures the toolbar icons, title and menu, and routes menu keys to sharing, the bag, the
     * wishlist, the home review tab, category and brand exploration, or closing the screen.
     */
    private fun setUpToolBar() {
        binding.toolbar.viewHolder.toolbarDivider.visibility = View.VISIBLE
        binding.toolbar.viewHolder.imgDot.visibility = View.VISIBLE
        binding.toolbar.viewHolder.imgSearch.visibility = View.VISIBLE
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbar.setTitle(getString(R.string.brand))
        binding.toolbar.setMenuText(
            getString(R.string.back_to_review_home),
            getString(R.string.explore_by_categories),
            getString(R.string.explore_by_brandss),
            getString(R.string.wishlist),
            getString(R.string.share)
        )
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                when (data) {
                    "share" -> {
                        // Sharing needs the loaded brand's id and uses the current toolbar title,
                        // which setBrandDetails sets to the brand name.
                        if (!manufacturer?._id.isNullOrEmpty())
                            Utils.generateDeeplinkProductDetails(
                                this@BrandDetailActivity,
                                "review_brand_detail",
                                manufacturer?._id!!,
                                binding.toolbar.getTitle() ?: "",
                                "",
                                true
                            )
                    }
                    "bag" -> startActivity(Intent(this@BrandDetailActivity, MyBagActivity::class.java))

                    "wishlist" -> {
                        // Guests are routed through the not-logged-in handler instead of opening
                        // the wishlist.
                        if (!BaseApplication.prefHelper.isLoggedIn) {
                            BaseApplication.prefHelper.handleUserNotLoggedIn(this@BrandDetailActivity, "wishlist")
                        } else {
                            startActivity(
                                Intent(
                                    this@BrandDetailActivity,
                                    WishListCollectionActivity::class.java
                                )
                            )
                        }
                    }


                    "home" -> startActivity(
                        Intent(
                            this@BrandDetailActivity,
                            SocoActivity::class.java
                        ).apply {
                            // Reorders an existing home activity to the front with the review tab
                            // selected rather than starting a separate copy.
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            putExtra("HomeTabSelection", "reviewTab")
                        })
                    "category" -> {
                        val intent =
                            Intent(
                                this@BrandDetailActivity,
                                ExploreByCategoryHomeActivity::class.java
                            )
                        intent.putExtra("comingFrom", "ReviewTab")
                        startActivity(intent)
                    }
                    "brand" -> {
                        val intent =
                            Intent(
                                this@BrandDetailActivity,
                                ShopByBrandOriginActivity::class.java
                            )
                        intent.putExtra("comingFrom", "ReviewTab")
                        startActivity(intent)
                    }
                    "" -> {
                        // An empty key closes this screen.
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Hides the list and shows the empty layout; when a filter or a specific category is active it
     * offers the reset link, otherwise it hides the filter bar and category selector.
     */
    private fun showEmptyState() {
        hideLoading()
        binding.productRecyclerView.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        // The all-products category ("0") with no applied filter counts as unfiltered.
        if (isFilterApplied || (selectedCategory != null && selectedCategory?.id != "0")) {
            binding.txtMessage1.visibility = View.VISIBLE
            binding.txtResetFilter.visibility = View.VISIBLE
        } else {
            binding.paddingProducts1.visibility = View.GONE
            binding.filterSortingUpdateView.visibility = View.GONE
            binding.allProductView.visibility = View.GONE
        }
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
        // Empties the adapter so stale items don't remain behind the empty layout.
        adapterSocoProducts.clearRecyclerView()
    }

    /**
     * Skips the full-screen loader while pull-to-refresh is active so the visible list and app bar
     * are not hidden.
     */
    private fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
            binding.appBar.visibility = View.GONE
            binding.recyclerLayout.visibility = View.GONE
        }
    }

    /**
     * Shows a temporary banner with the message followed by the bold, quoted title, and hides it
     * after 2000 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(
        message: String?, title: String?
    ) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.errorTextMessage.text =
            HtmlCompat.fromHtml(
                "$message "
                        + "<b>“${Utils.getFirstCharacterInCap(title)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Uses its own main-looper Handler rather than the handler field.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000)
    }

    /**
     * Only the add-to-collection-from-wishlist event with data triggers the banner; data is cast
     * to DetailCollectionData to read its title.
     */
    @Subscribe
    fun messageEvent(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (messageEvent.data != null) {
                val data = messageEvent.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources?.getString(R.string.product_added_to_collection_msg_2),
                    data.title
                )
            }
        }
    }

    /**
     * Pairs with the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies a sort and price sent over EventBus only when the event names this brand's id, then
     * reloads.
     */
    @Subscribe
    fun onFilterProduct(filterProductEvent: FilterProductEvent) {
        if (idBrand == filterProductEvent.brandId) {
            sorting = filterProductEvent.sortName!!
            filterPrice = filterProductEvent.priceIndex
            getData()
        }
    }

    /**
     * Stores the page index requested for the next load; paging continues only when more than nine
     * items are loaded, e.g. 7 items means there was no full page of ten, so paging is turned off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) getData(true) else adapterSocoProducts.isLoadMoreEnabled(false)
    }

    /**
     * Forwards wishlist events of view type 502 to the adapter so the matching item can update;
     * others are ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 502) {
            adapterSocoProducts.notifyItem(event)
        }
    }

    /**
     * Pull-to-refresh and the reset link both reload from page 0 with the current filter state.
     */
    override fun onRefresh() {
        getData()
    }

    /**
     * Reloads only when the tag's category id differs from the current one; "0" is stored as the
     * empty id, and getData treats both as no category.
     */
    override fun onTagSelected(data: CategoriesPojo?, categoryName: String?) {
        if (selectedCategoryId != data?.idCategory) {
            selectedCategoryId = if (data?.idCategory == "0") "" else data?.idCategory!!
            getData()
        }
    }

    /**
     * Runs on the main thread and updates the bag badge, hiding it when the count is zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(eventBus: NotifEvent) {
        if (eventBus.tag == "key_total_cart_items_count") {
            binding.toolbar.viewHolder.txtNotifMyBag.text =
                eventBus.counter.toString()
            binding.toolbar.viewHolder.txtNotifMyBag.visibility =
                if (eventBus.counter!! > 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Applies a category picked in the bottom sheet; a null id falls back to "0", meaning all
     * products, and the count text stays empty until getProductCount answers.
     */
    override fun onClickCategory(data: CategorySocoBrand) {
        selectedCategory = data
        selectedCategoryId = data.id ?: "0"
        binding.productCategoryName.text = data.name ?: ""
        binding.productCount.text = ""
        getData()
    }

    /**
     * Reloads the list after a login, showing the loader unless a refresh is already running.
     */
    @Subscribe
    fun postLoginEvent(postLoginEvent: PostLoginEvent) {
        showLoading()
        getData()
    }

    /**
     * Opens the product filter screen for this brand with the brand filter hidden.
     */
    override fun dataClicked(data: String) {
        val intent =
            Intent(this, FilterActivity::class.java)
        intent.putExtra(ARG_BRAND_ID, idBrand)
        intent.putExtra("show_brand_filter", false)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up, R.anim.slide_out_up
        )
    }
}
