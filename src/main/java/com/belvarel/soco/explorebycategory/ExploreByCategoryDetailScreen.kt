/*
 * Shows one product category as a scrollable page built from several independent requests to
 * ShopByBrandViewModel: child categories, featured brands or "you might love these", a
 * beauty-profile banner, most-reviewed and trending products, and a paged product grid with a
 * count. Each request is observed with the activity as lifecycle owner, and its response fills an
 * adapter or hides its section. The grid loads 10 items at a time as the scroll view reaches its
 * bottom. A new sort, filter or category restarts it from offset 0 and bumps a request id, so late
 * responses from an older query are dropped. EventBus is registered in onCreate and unregistered
 * in onDestroy, and pushes wishlist changes into the adapters by view type.
 */
package com.belvarel.soco.explorebycategory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ExploreByCategoryDetailScreenBinding
import com.belvarel.soco.explorebycategory.adapter.MostPopularReviewPagerAdapter
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.fragment.BottomSheetProductCategory
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CloseBeautyProfileBannerRequest
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ShowBannerPojo
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the bottom-sheet click listener so a category chosen in the sheet comes back through
 * onClickCategory.
 */
class ExploreByCategoryDetailScreen : AppCompatActivity(),
    BottomSheetProductCategory.ClickListener {
    /**
     * Inflated and assigned in onCreate before any other method touches a view.
     */
    internal lateinit var binding: ExploreByCategoryDetailScreenBinding
    private var featureBrandAdapter: GenericSocoShopAdapter<ShopBrand>? = null

    /**
     * Set only when the returned filter has at least one flag on. It is passed back to the filter
     * screen and decides whether the empty view offers "reset filter".
     */
    private var isFilterApplied: Boolean = false
    /**
     * Pagination gate: true only after a page came back with exactly 10 items. The scroll listener
     * clears it as soon as it starts the next request.
     */
    private var isLoaded: Boolean = false
    internal lateinit var mostPopularReviewPagerAdapter: MostPopularReviewPagerAdapter
    /**
     * Skip offset for the product request, advanced by 10 per non-empty page and reset to 0 on
     * every fresh load.
     */
    private var page: Int = 0
    /**
     * Incremented on each fresh product load; every observer captures the value current when it
     * was created.
     */
    private var productRequestId: Int = 0
    private lateinit var productAdapter: ProductGenericAdapter
    private var selectedCategory: CategorySocoBrand? = null
    private var trendingInSocoAdapter: GenericSocoShopAdapter<Product>? = null
    private var youMightLoveTheseAdapter: GenericSocoShopAdapter<Product>? = null
    private val comingFrom: String by lazy { intent?.getStringExtra("comingFrom") ?: "" }
    private var departmentId: String = ""
    /**
     * Read lazily from the intent; callAllApi uses it to choose between the featured-brand and
     * "you might love these" sections.
     */
    private val isParent: Boolean by lazy { intent?.getBooleanExtra("IS_PARRENT", false) ?: false }
    private var departmentName: String = ""
    private var slugName: String = ""
    private val viewModel: ShopByBrandViewModel by viewModels()
    /**
     * These four lists are the backing data handed to the horizontal adapters and the review pager
     * when they are built.
     */
    private var featuredBrandList = arrayListOf<ShopBrand>()
    private var trendingInSocoList = arrayListOf<Product>()
    private var youMightLoveTheseList = arrayListOf<Product>()
    private var mostReviewedProduct = arrayListOf<ReviewModel>()
    /**
     * Holds the label of the selected sort button, not an API key; getRequestSortingParameter
     * translates it. initView sets it to the review label before the sort view is drawn.
     */
    private var sortValue: String = ""
    /**
     * Handed to the product adapter. Its emptiness decides whether a failed or empty load-more
     * only shows a toast or disables paging, or replaces the whole grid.
     */
    private val productList = arrayListOf<Product>()
    /**
     * Replaced as a whole when the filter screen returns and by setFilterNotApplied, never edited
     * field by field here except departmentId.
     */
    private var deptFilter: DepartmentFilterPojo = DepartmentFilterPojo()
    /**
     * Entry 0 is a synthetic "all" item for the current department; the department's children
     * follow it.
     */
    private var productCategoryList: ArrayList<CategorySocoBrand> = arrayListOf()

    /**
     * Starts every section request at once without waiting for any of them. It is used for the
     * first load and for the root-level retry.
     */
    private fun callAllApi() {
        hitGetChildOfCategoryApi()
        if (isParent) {
            hitFeatureBrandApi()
        } else {
            hitYouMightLoveTheseApi()
        }
        showLoginView()
        hitBeautyProfileBannerApi()
        hitMostReviewedApi()
        hitTrendingInSocoApi()
        getProducts()
    }

    /**
     * Returns false only for ERROR. Any other status, including a null one, lets the caller go on.
     * During load-more with items already shown, a toast keeps the loaded grid; otherwise the grid
     * is swapped for the error view.
     */
    private fun checkForError(
        responseStatus: ResponseStatus?,
        message: String?,
        isLoadMore: Boolean
    ): Boolean {
        if (responseStatus === ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && isLoadMore) {
                Utils.showToast(this, message)
            } else {
                showErrorOfProduct(message)
            }
            return false
        }
        return true
    }

    /**
     * The callback finishes the activity, so system back always closes this screen.
     */
    private fun clickBackButton() {
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun clickListener() {
        binding.categoryChildInfoRL.setOnClickListener {
            // The sheet shows whatever productCategoryList holds now, which stays empty until the
            // child-category request succeeds.
            BottomSheetProductCategory.show(this, productCategoryList, selectedCategory)
                .setListener(this)
        }
        // Retry shows the root loader again and repeats every request, not just the failed one.
        binding.errorViewRootLevel.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoadingRootLevel()
                callAllApi()
            }
        })
    }

    /**
     * slugName from the intent may later be overwritten by the child-category response. The screen
     * tracker runs only when extras exist, after departmentName has been read.
     */
    private fun getDataFromIntent() {
        if (intent?.extras != null) {
            if (intent.hasExtra(SLUG_NAME)) {
                slugName = intent.extras?.getString(SLUG_NAME,"") ?: ""
            }
            if (intent.hasExtra(DEPARTMENT_ID)) {
                departmentId = intent.extras?.getString(DEPARTMENT_ID,"") ?: ""
            }
            if (intent.hasExtra(DEPARTMENT_NAME)) {
                departmentName = intent.extras?.getString(DEPARTMENT_NAME, "") ?: ""
            }

            googleAnalyticsScreenTracker()
        }
    }

    /**
     * A separate request sends the same sort and filter strings as the product list. A null or
     * negative count hides the label; 0 still shows "(0)".
     */
    private fun getProductCount(sortingValueForAPi: String, filterValue: String) {
        val params = hashMapOf<String, String>()
        params["sort"] = sortingValueForAPi
        params["filter"] = filterValue

        val productCount = viewModel.getAllBrandProductCount(params)
        productCount.observe(this) {
            val data = it?.data
            if (data != null && data >= 0) {
                setProductCount(data.toString())
            } else binding.categoryProductCountTv.visibility = View.GONE


        }
    }

    /**
     * With an empty departmentId no request is made, but the "discover more" title is still set.
     */
    private fun getProducts(isLoadMore: Boolean = false) {
        if (departmentId.isNotEmpty()) {
            // Only a fresh load resets paging and spinner state. Bumping productRequestId here
            // makes any response still pending for an older query fail the id check below.
            if (!isLoadMore) {
                page = 0
                isLoaded = false
                productRequestId++
                showProgressBarOfProduct()
            }
            val requestId = productRequestId
            val params = hashMapOf<String, String>()
            val filterValue = getRequestFilterParameter().toString()
            // In-stock items always sort first. For example, the review label gives
            // "-is_in_stock,-review_stats.total_reviews".
            val sortingValueForAPi = "-is_in_stock,${getRequestSortingParameter()}"
            params["filter"] = filterValue
            // The limit of 10 must match the size==10 check and the page += 10 step in
            // handleProductResult.
            params["limit"] = "10"
            params["skip"] = "${page}"

            if (!TextUtils.isEmpty(sortingValueForAPi))
                params["sort"] = sortingValueForAPi
            viewModel.getProducts(params).observe(this) {
                // A response that belongs to an earlier sort, filter or category is ignored.
                if (requestId != productRequestId) return@observe
                binding.progressBarProduct.visibility = View.GONE
                handleProductResult(it, isLoadMore)
            }
            // Load-more pages reuse the count already shown; only a fresh query refreshes it.
            if (!isLoadMore) {
                getProductCount(sortingValueForAPi, filterValue)
            }
        }

        setCategoryNameTitle(departmentName)
    }


    /**
     * Builds a JSON object as text. It always starts with the category id, and each active section
     * appends ", key:value". Example: id 5, brands a and b, rating 4 gives {"categories.id":"5",
     * "brand.id":{"$in":["a", "b"]}, "review_stats.average_rating":{"$gte":4,"$lte":4.999}}.
     */
    private fun getRequestFilterParameter(): StringBuilder {
        val filterParameter = StringBuilder()
        filterParameter.append("{\"categories.id\":\"$departmentId\"")
        // The country list is added only when the origin flag is on and at least one country is
        // selected. Its values come from each entry's countryTagId.
        if (deptFilter.isOrigin) {
            if (!deptFilter.selectedCountries.isNullOrEmpty()) {
                filterParameter.append(", \"brand.country_tag_id\":{\"\$in\":[")
                deptFilter.selectedCountries?.forEachIndexed { index, subtag ->
                    if (0 == index) {
                        filterParameter.append(
                            "\"${subtag.countryTagId}" + "\""
                        )
                    } else {
                        filterParameter.append(
                            ", \"${subtag.countryTagId}" + "\""
                        )
                    }
                }
                filterParameter.append("]}")
            }
        }
        // Same pattern as countries: the first id has no leading comma, and each later one is
        // prefixed with ", ".
        if (deptFilter.isBrands) {
            if (!deptFilter.selectedBrands.isNullOrEmpty()) {
                filterParameter.append(", \"brand.id\":{\"\$in\":[")
                deptFilter.selectedBrands?.forEachIndexed { index, subBrand ->
                    if (0 == index) {
                        filterParameter.append(
                            "\"${subBrand}" + "\""
                        )
                    } else {
                        filterParameter.append(
                            ", \"${subBrand}" + "\""
                        )
                    }
                }
                filterParameter.append("]}")
            }
        }
        // Turns a whole-star rating into a range. For example, "4" gives $gte 4 and $lte 4.999,
        // matching averages from 4 up to just below 5.
        if (deptFilter.isRating) {
            filterParameter.append(
                ", \"review_stats.average_rating\":{\"\$gte\":${deptFilter.ratingText}" +
                        ",\"\$lte\":${deptFilter.ratingText?.let { it.toInt() + 0.999 }}" + "}"
            )
        }
        // true => available in sociolla condition
        if (deptFilter.isAvailableSociolla) {
            // Guarded by the flag, so the value written is always true.
            filterParameter.append(", \"is_active_in_sociolla\":${deptFilter.isAvailableSociolla}")
        }
        // Skin types and skin concerns go into one shared tags.name list. Unlike the other
        // sections, they are read whether or not isSkinType or isSkinConcern is set.
        val skinTagBuilder = StringBuilder()
        if ((!deptFilter.skinTypes.isNullOrEmpty())) {
            deptFilter.skinTypes?.forEach { subtag ->
                skinTagBuilder.append("\"" + subtag.name + "\",")
            }
        }
        if ((!deptFilter.skinConcern.isNullOrEmpty())) {
            deptFilter.skinConcern?.forEach { subtag ->
                skinTagBuilder.append("\"" + subtag.name + "\",")
            }
        }
        // Each name was written with a trailing comma. Removing the last one turns "Oily","Acne",
        // into "Oily","Acne".
        if (skinTagBuilder.isNotEmpty()) {
            skinTagBuilder.deleteCharAt(skinTagBuilder.length - 1)
            filterParameter.append(", \"tags.name\":{\"\$in\":[$skinTagBuilder]}")
        }
        // Closes the object opened with the category id.
        filterParameter.append("}")
        return filterParameter
    }

    /**
     * Maps each sort label to its API key; a leading minus marks the reversed order, as in name vs
     * -name for A–Z and Z–A. A label not listed maps to "".
     */
    private fun getRequestSortingParameter(): String =
        when (sortValue) {
            getString(R.string.review) -> "-review_stats.total_reviews"
            getString(R.string.rating) -> "-review_stats.average_rating"
            getString(R.string.a_to_z_sorting) -> "name"
            getString(R.string.z_to_a_sorting) -> "-name"
            getString(R.string.terbaru) -> "-created_at"
            else -> {
                ""
            }
        }

    /**
     * Called only from getDataFromIntent, so choosing another category in the sheet does not send
     * a new screen name.
     */
    private fun googleAnalyticsScreenTracker() {
        BaseApplication.screenTracker("ShopDepartmentCategory-$departmentName")
    }

    /**
     * A null resource is ignored. The first page replaces the grid and later pages append to it.
     * The offset grows by 10 for every non-empty page, but only a full page of 10 reopens paging.
     * With 23 items: 10 (page 10, isLoaded), 10 (page 20, isLoaded), then 3 (page 30), and
     * scrolling stops.
     */
    private fun handleProductResult(it: Resource<out List<Product>>?, loadMore: Boolean) {
        if (it != null && checkForError(it.status, it.message, loadMore)) {
            val data = it.data
            if (!data.isNullOrEmpty()) {
                showRecycleViewProductData()
                if (loadMore) productAdapter.addMore(ArrayList(data))
                else productAdapter.addNewList(ArrayList(data))
                productAdapter.setPageSourceMethod("Review Tab")
                if( data.size == 10)
                    isLoaded = true
                page += 10
            } else {
                if (productList.isNotEmpty() && loadMore) {
                    productAdapter.isLoadMoreEnabled(false)
                } else {
                    showEmptyViewOfProduct()
                }
            }

        }
    }

    /**
     * Called only from the trending response, on success and on failure, so the root loader waits
     * on that one request.
     */
    private fun hideLoadingRootLevel() {
        binding.errorViewRootLevel.hideLoading()
    }

    /**
     * Sends the stored user id, or an empty string when there is none. Any non-success result
     * hides the banner.
     */
    private fun hitBeautyProfileBannerApi() {
        viewModel.hitBeautyProfileBannerApi(BaseApplication.prefHelper.newUserId.orEmpty())
            .observe(this) {
                if (it?.status === ResponseStatus.SUCCESS) {
                    showBeautyProfileView(it.data)
                } else {
                    binding.beautyProfileToastLayout.visibility = View.GONE
                }
            }
    }

    /**
     * Sends the current timestamp. The close button has already hidden the banner, so success only
     * hides it again.
     */
    private fun hitCloseBeautyProfileBannerAPI() {
        val request = CloseBeautyProfileBannerRequest(Utils.getFullTimestamp())
        viewModel.closeBeautyProfileBannerApi(
            BaseApplication.prefHelper.newUserId.orEmpty(),
            request
        ).observe(this) {
            if (it?.status === ResponseStatus.SUCCESS) {
                binding.beautyProfileToastLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only for parent categories. An empty or missing list hides the section.
     */
    private fun hitFeatureBrandApi() {
        viewModel.getFeaturedBrandApi(departmentId).observe(this) {
            if (!it.data.isNullOrEmpty()) {
                featureBrandAdapter?.clearAddAll(it.data)
                binding.featuredBrandLayout.visibility = View.VISIBLE
            } else binding.featuredBrandLayout.visibility = View.GONE
        }
    }

    /**
     * Uses departmentId at call time and runs only from callAllApi, so the sheet keeps listing the
     * original department's children after a child is chosen. The response's slug replaces the
     * intent slug used for sharing.
     */
    private fun hitGetChildOfCategoryApi() {
        viewModel.getAllChildOfCategory(departmentId).observe(this) {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                it.data.slug?.let { slug -> slugName = slug }
                productCategoryList.clear()
                // Built as the "all" label, a space and departmentName; onClickCategory strips
                // that prefix to get the department name back.
                productCategoryList.add(CategorySocoBrand().apply {
                    name = getResources().getString(R.string.all) + " " + departmentName
                    id = departmentId
                })
                selectedCategory = productCategoryList[0]
                if(it.data.children != null)
                    productCategoryList.addAll(it.data.children!!)
            }
        }
    }

    private fun hitMostReviewedApi() {
        viewModel.getMostPopularReviewed(departmentId).observe(this) {
            // Needs more than 3 reviews: 3 hides the section, 4 shows it.
            if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty() && it.data.size > 3) {
                // showMostReviewed runs in a new main-dispatcher scope that is not tied to the
                // activity lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    showMostReviewed(it)
                }
            } else binding.mostReviewedLayout.visibility = View.GONE
        }
    }

    private fun hitTrendingInSocoApi() {
        viewModel.getTrendingInSoco(departmentId).observe(this) {
            // Needs at least 10 products; 9 hides the section.
            if ((it?.status == ResponseStatus.SUCCESS) &&
                !it.data.isNullOrEmpty() && it.data.size >= 10
            ) {
                trendingInSocoAdapter?.clearAddAll(it.data)
                binding.trendingInSocoLayout.visibility = View.VISIBLE
                hideLoadingRootLevel()
            } else {
                binding.trendingInSocoLayout.visibility = View.GONE
                hideLoadingRootLevel()
            }
        }
    }

    private fun hitYouMightLoveTheseApi() {
        viewModel.getYouMightTheseLove(departmentId)
            .observe(this) {
                // Same threshold of 10 as trending: fewer items hide the section.
                if ((it?.status == ResponseStatus.SUCCESS) &&
                    !it.data.isNullOrEmpty() && it.data.size >= 10
                ) {
                    youMightLoveTheseAdapter?.clearAddAll(it.data)
                    binding.youMightLoveTheseLayout.visibility = View.VISIBLE
                } else binding.youMightLoveTheseLayout.visibility = View.GONE
            }
    }

    /**
     * sortValue is set before setFilterSortView marks the selected button. Adapters are created
     * before callAllApi, because the ?. calls in the response handlers silently drop data when an
     * adapter is still null.
     */
    private fun initView() {
        sortValue = resources.getString(R.string.review)
        setYouMightLoveTheseAdapter()
        setFeatureBrandAdapter()
        setTrendingViewAdapter()
        setMostReviewedProductAdapter()
        setProductAdapter()
        setFilterSortView()
        callAllApi()
    }


    private fun openFilterActivity() {
        // Carries the current department into the filter screen; the result comes back through
        // launchOnActivityResultFilter.
        deptFilter.departmentId = departmentId
        val intent = CommonFilterActivity.newIntent(
            this,
            deptFilter,
            "explore_by_category_intent",
            isFilterApplied
        )
        launchOnActivityResultFilter.launch(intent)
        overridePendingTransition(
            R.anim.slide_in_up, R.anim.slide_out_up
        )
    }

    private fun openSocoUserProfileActivity() {
        val intent = Intent(this, SocoUserProfileActivity::class.java)
        intent.putExtra("BeautyFragment", "BeautyFragment")
        intent.putExtra("screen_Name", "soco_android_my_order")
        // Request code 200 is matched in onActivityResult, which reloads the banner.
        startActivityForResult(intent, 200)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val launchOnActivityResultFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
                result.data?.let {
                    if (it.hasExtra("FILTER_POJO")) {
                        // API 33 and later use the typed overload. Older versions fall back to a
                        // cast, and a missing or wrong type gives a fresh, empty filter.
                        val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        }
                        deptFilter = filterPojo ?: DepartmentFilterPojo()
                        // If no flag is on, setFilterNotApplied also swaps deptFilter for a new
                        // empty one. Either way the list reloads from offset 0 with the sort
                        // unchanged.
                        if ((deptFilter.isBrands) || (deptFilter.isRating) || (deptFilter.isOrigin) || (deptFilter.isSkinType) || deptFilter.isAvailableSociolla || deptFilter.isSkinConcern) {
                            setFilterApplied()
                        } else {
                            setFilterNotApplied()
                        }
                        getProducts()
                    }
                }
            }
        }


    /**
     * Restores the review sort and clears the filter without loading. Each caller follows it with
     * getProducts.
     */
    private fun resetFilter() {
        sortValue = resources.getString(R.string.review)
        binding.filterSortingUpdateView.setSelectedButton(sortValue)
        setFilterNotApplied()
    }


    private fun setCategoryNameTitle(categoryName: String?) {
        binding.categoryNameTv.text =  getString(R.string.discover_more_in, categoryName)
    }


    private fun setFeatureBrandAdapter() {

        // View type 121 is not routed by onProductEvents, so wishlist events never reach this
        // adapter.
        featureBrandAdapter = GenericSocoShopAdapter(featuredBrandList, 121)
        binding.featuredBrandTVRecycleView.layoutManager = WrapContentLinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.featuredBrandTVRecycleView.adapter = featureBrandAdapter
        // Side padding with clipToPadding off lets cards scroll into the padding instead of being
        // cut at it.
        binding.featuredBrandTVRecycleView.setPadding(Utils.dp2px(4.0f), 0, Utils.dp2px(4.0f), 0)
        binding.featuredBrandTVRecycleView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp))
        )
        binding.featuredBrandTVRecycleView.clipToPadding = false
    }

    private fun setFilterApplied() {
        isFilterApplied = true
        binding.filterSortingUpdateView.setFilterApplied(true)
    }

    /**
     * Also discards the filter contents, not just the applied flag.
     */
    private fun setFilterNotApplied() {
        deptFilter = DepartmentFilterPojo()
        isFilterApplied = false
        binding.filterSortingUpdateView.setFilterApplied(false)
    }

    private fun setFilterSortView() {
        binding.filterSortingUpdateView.clipToPadding(false)
        binding.filterSortingUpdateView.setSelectedButton(sortValue)
        binding.filterSortingUpdateView.horizontalScrollViewPaddingHorizontal(Utils.dp2px(16.0f), Utils.dp2px(16.0f))
        // The view reports "Filter" or a sort label. Any other string is stored as the sort and
        // starts a fresh load.
        binding.filterSortingUpdateView.setClickListener {
            when (it) {
                "Filter" -> {
                    openFilterActivity()
                }
                else -> {
                    sortValue = it
                    getProducts()
                }
            }
        }

    }




    private fun setMostReviewedProductAdapter() {
        mostPopularReviewPagerAdapter =
            MostPopularReviewPagerAdapter(this, mostReviewedProduct)
        binding.mostReviewedViewPager.adapter = mostPopularReviewPagerAdapter
    }

    /**
     * Fires when the scroll reaches the bottom while moving down. With a 3000 px child in a 1000
     * px view, scrollY must reach 2000. isLoaded allows one request per full page and is cleared
     * right after the call.
     */
    private fun setPagination() {
        //use for pagination
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                if ((scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)) &&
                    scrollY > oldScrollY
                ) {
                    if(isLoaded) {
                        binding.progressBarProduct.visibility = View.VISIBLE
                        getProducts(true)
                        isLoaded = false
                    }
                }
            }
        })
    }

    private fun setProductAdapter() {
        // Two-column grid; view type 147 is the one onProductEvents routes to this adapter.
        val layoutManager = GridLayoutManager(this, 2)
        binding.productRecyclerView.layoutManager = layoutManager
        productAdapter =ProductGenericAdapter(147, binding.productRecyclerView, productList, null)
        binding.productRecyclerView.adapter = productAdapter
        val viewMargin =
            resources.getDimensionPixelSize(R.dimen.size_4dp)
        binding.productRecyclerView.addItemDecoration(RecyclerViewMargin(viewMargin))
    }

    @SuppressLint("SetTextI18n")
    private fun setProductCount(productCount: String) {
        binding.categoryProductCountTv.visibility = View.VISIBLE
        binding.categoryProductCountTv.text = "($productCount)"
    }

    @SuppressLint("SetTextI18n")
    internal fun setTitleOfMostReviewProduct() {
        binding.mostReviewedTV.text =
            resources?.getString(R.string.most_reviewed) + " " + departmentName
    }

    private fun setToolbarTitle(categoryName: String?) {
        binding.toolbar.setTitle(categoryName)
    }


    private fun setTrendingViewAdapter() {
        trendingInSocoAdapter =
            GenericSocoShopAdapter(trendingInSocoList, 142)
        binding.recyclerViewTrendingInSoco.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewTrendingInSoco.adapter = trendingInSocoAdapter
    }

    /**
     * The toolbar title is set only here, so after a category change in the sheet it keeps the
     * original department name. Only categoryNameTv follows the new category.
     */
    private fun setUpToolBar() {
        binding.toolbar.viewHolder.imgDot.visibility = View.VISIBLE
        binding.toolbar.viewHolder.imgSearch.visibility = View.VISIBLE
        binding.toolbar.viewHolder.frameMyBag.visibility = View.GONE
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        if (departmentName.isNotEmpty())
            setToolbarTitle(departmentName)
        else
            setToolbarTitle(getString(R.string.explore_by_categories))
        binding.toolbar.setMenuText(
            getString(R.string.back_to_home),
            "",
            "",
            getString(R.string.wishlist),
            getString(R.string.share)
        )
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }

        })
        binding.toolbar.viewHolder.imgSearch.setOnClickListener {
            val intent =
                Intent(this@ExploreByCategoryDetailScreen, GlobalSearchActivity::class.java)
            intent.putExtra("comingFrom", "ReviewTab")
            startActivity(intent)
        }
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // The clicked item is identified by a string key; "" finishes the activity.
                when (data) {
                    "home" -> {
                        startActivity(
                            Intent(this@ExploreByCategoryDetailScreen, SocoActivity::class.java).apply {
                                // Brings an existing home activity forward instead of stacking a
                                // new one, and asks it to open the review tab.
                                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                putExtra("HomeTabSelection","reviewTab")
                            }
                        )
                        return
                    }
                    "wishlist" -> {
                        // Logged-out users are passed to prefHelper along with the clicked key.
                        if (!BaseApplication.prefHelper.isLoggedIn) {
                            BaseApplication.prefHelper.handleUserNotLoggedIn(
                                this@ExploreByCategoryDetailScreen,
                                data
                            )
                        } else {
                            val intent = Intent(
                                this@ExploreByCategoryDetailScreen,
                                WishListCollectionActivity::class.java
                            )
                            startActivity(intent)
                        }
                    }
                    "share" -> {
                        // slugName may have come from the child-category response rather than the
                        // intent.
                        Utils.generateDeeplinkUrlExploreByCategory(
                            this@ExploreByCategoryDetailScreen,
                            departmentId,
                            departmentName,
                            slugName,
                        )
                    }
                    "" -> this@ExploreByCategoryDetailScreen.finish()
                }
            }

        })
    }

    private fun setYouMightLoveTheseAdapter() {
        youMightLoveTheseAdapter =
            GenericSocoShopAdapter(youMightLoveTheseList, 143)
        binding.recyclerViewyouMightLoveThese.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewyouMightLoveThese.adapter = youMightLoveTheseAdapter
    }

    /**
     * Both visible variants need is_show_banner true, and the text depends on whether the beauty
     * profile is complete. Null data hides the banner.
     */
    private fun showBeautyProfileView(data: ShowBannerPojo?) {
        if (data?.is_show_banner == true && data.is_beauty_profile_completed == false) {
            binding.beautyProfileToastLayout.visibility = View.VISIBLE
            val createUserBeautyProfileText = resources.getString(
                R.string.update_beauty_profile_di_sini_SP
            )
            val createUserBeautyProfileTextClickable = resources.getString(R.string.di_sini)
            spannableBeautyProfileBannerText(
                createUserBeautyProfileText, createUserBeautyProfileTextClickable
            )
        } else if (data?.is_beauty_profile_completed == true && data.is_show_banner == true) {
            binding.beautyProfileToastLayout.visibility = View.VISIBLE
            val createUserBeautyProfileText =
                resources.getString(R.string.update_beauty_profile_di_sini)
            val createUserBeautyProfileTextClickable = resources.getString(R.string.di_sini)
            spannableBeautyProfileBannerText(
                createUserBeautyProfileText, createUserBeautyProfileTextClickable
            )
        } else binding.beautyProfileToastLayout.visibility = View.GONE

        // Hides the banner right away, then tells the server it was closed.
        binding.beautyProfileToastCancelImage.setOnClickListener {
            binding.beautyProfileToastLayout.visibility = View.GONE
            hitCloseBeautyProfileBannerAPI()
        }
    }

    /**
     * The reset-filter link and the "no match" message appear only when a filter is applied. The
     * link clears the filter and sort, then reloads.
     */
    private fun showEmptyViewOfProduct() {
        binding.layoutEmptyErrorDataView.root.visibility = View.VISIBLE
        binding.progressBarProduct.visibility = View.GONE
        binding.productRecyclerView.visibility = View.GONE
        binding.layoutEmptyErrorDataView.emptyLayoutView.visibility = View.VISIBLE
        binding.layoutEmptyErrorDataView.errorLayoutView.visibility = View.GONE

        binding.layoutEmptyErrorDataView.txtResetFilter.setOnClickListener {
            resetFilter()
            getProducts()
        }
        if (!isFilterApplied) {
            binding.layoutEmptyErrorDataView.txtResetFilter.visibility = View.GONE
            binding.layoutEmptyErrorDataView.productNotMatchError.visibility = View.GONE
        } else {
            binding.layoutEmptyErrorDataView.txtResetFilter.visibility = View.VISIBLE
            binding.layoutEmptyErrorDataView.productNotMatchError.visibility = View.VISIBLE
            binding.layoutEmptyErrorDataView.productNotMatchError.text =
                resources.getString(R.string.brand_product_filter_error_txt)
        }
    }

    /**
     * The default message is used only when the argument is omitted; checkForError always passes
     * its message, even when it is null.
     */
    private fun showErrorOfProduct(errorMessage: String? = resources.getString(R.string.error_general)) {
        binding.layoutEmptyErrorDataView.emptyLayoutView.visibility = View.GONE
        binding.layoutEmptyErrorDataView.errorLayoutView.visibility = View.VISIBLE
        binding.layoutEmptyErrorDataView.txtMessage.text = errorMessage
        binding.layoutEmptyErrorDataView.root.visibility = View.VISIBLE
        binding.progressBarProduct.visibility = View.GONE
        binding.productRecyclerView.visibility = View.GONE
        // Retry reloads only the product grid, from offset 0.
        binding.layoutEmptyErrorDataView.txtRetry.setOnClickListener {
            getProducts()
        }
    }

    /**
     * When offline, the root view shows its error instead of a spinner, and its retry repeats
     * callAllApi.
     */
    private fun showLoadingRootLevel() {
        if (NetworkUtils.isNetworkConnected(this)) binding.errorViewRootLevel.showLoading()
        else binding.errorViewRootLevel.setErrorMessage()
    }

    private fun showLoginView() {
        if (BaseApplication.prefHelper.isLoggedIn) binding.loginLayout.visibility = View.GONE
        else binding.loginLayout.visibility = View.VISIBLE
        // The listener is set even when the login layout is hidden.
        binding.loginButton.setOnClickListener {
            startActivity(Intent(this, LoginRegistrationContainerActivity::class.java))
        }
    }

    private fun showProgressBarOfProduct() {
        binding.layoutEmptyErrorDataView.root.visibility = View.GONE
        binding.progressBarProduct.visibility = View.VISIBLE
        binding.productRecyclerView.visibility = View.GONE
        binding.layoutEmptyErrorDataView.emptyLayoutView.visibility = View.GONE
        binding.layoutEmptyErrorDataView.errorLayoutView.visibility = View.GONE
    }

    private fun showRecycleViewProductData() {
        binding.layoutEmptyErrorDataView.root.visibility = View.GONE
        binding.progressBarProduct.visibility = View.GONE
        binding.productRecyclerView.visibility = View.VISIBLE
        binding.layoutEmptyErrorDataView.emptyLayoutView.visibility = View.GONE
        binding.layoutEmptyErrorDataView.errorLayoutView.visibility = View.GONE
    }

    /**
     * Shows the message with the capitalised title in bold quotes, then hides it after 2000 ms
     * through a main-looper handler.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String, title: String) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.errorTextMessage.text = HtmlCompat.fromHtml(
            message + " <b>“" + Utils.getFirstCharacterInCap(title) + "”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000)
    }

    /**
     * The clickable text must occur inside the full text, since its indexOf position bounds all
     * three spans. It is drawn white and underlined, and a tap opens the beauty profile.
     */
    private fun spannableBeautyProfileBannerText(
        createScanProductText: String, textClick1: String
    ) {
        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openSocoUserProfileActivity()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ExploreByCategoryDetailScreen, R.color.white)
            }
        }
        val startIndexTerm3: Int = createScanProductText.indexOf(textClick1)
        val endIndexTerm3: Int = startIndexTerm3 + textClick1.length
        val mFace = Utils.getFont(this, R.font.lato_regular)
        val spannable = SpannableStringBuilder(createScanProductText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
            startIndexTerm3, endIndexTerm3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (mFace != null) {
            spannable.setSpan(
                CustomTypefaceSpan("", mFace),
                startIndexTerm3, endIndexTerm3,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        spannable.setSpan(
            clickableSpan3,
            startIndexTerm3, endIndexTerm3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.beautyProfileToastText.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would receive no taps.
        binding.beautyProfileToastText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only the collection-added event is handled here. Its data is cast to DetailCollectionData to
     * show the collection title.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        when (messageEvent.statustr) {
            MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST -> {
                if (messageEvent.data != null) {
                    val collectionDetails = messageEvent.data as DetailCollectionData
                    showSuccessPopupFeatured(
                        resources.getString(R.string.product_added_to_collection_msg_2),
                        collectionDetails.title ?: ""
                    )
                }
            }
        }
    }

    /**
     * Code 200 comes from openSocoUserProfileActivity; the banner is refreshed whatever the result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            hitBeautyProfileBannerApi()
        }
    }

    /**
     * A null id becomes "0". Only the products, count and title are reloaded: trending, most
     * reviewed, banner, the sheet's list and the toolbar title keep the original department.
     */
    override fun onClickCategory(category: CategorySocoBrand) {
        selectedCategory = category

        departmentId = category.id ?: "0"
        departmentName = when {
            // Undoes the "all <name>" label built in hitGetChildOfCategoryApi, so picking entry 0
            // restores the parent department's name.
            category.name?.startsWith(getResources().getString(R.string.all)) == true ->
                Utils.removeWords(category.name, getResources().getString(R.string.all) + " ").toString()
            else -> category.name ?: "" }
        // The new category starts with no filter and the review sort.
        resetFilter()
        getProducts()
    }

    /**
     * The intent must be read before initView, because every request uses departmentId and
     * departmentName. Pagination is attached last, once the product adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExploreByCategoryDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        getDataFromIntent()
        showLoadingRootLevel()
        setUpToolBar()
        clickBackButton()
        initView()
        clickListener()
        setPagination()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The numbers are the view types passed to the product, trending and "you might love these"
     * adapters; any other type is ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        when(event.viewType) {
            147 -> productAdapter.notifyItem(event)
            142 -> trendingInSocoAdapter?.notifyItem(event)
            143 -> youMightLoveTheseAdapter?.notifyItem(event)
        }
    }

    /**
     * DEPARTMENT_NAME is private, so outside callers set the name through start. start does not
     * put a slug, so slugName comes from the child-category response.
     */
    companion object {
        const val SLUG_NAME = "slugName"
        const val COMING_FROM_INTENT = "comingFrom"
        const val DEPARTMENT_ID = "DEPARTMENT_ID"
        private const val DEPARTMENT_NAME = "DEPARTMENT_NAME"
        const val IS_PARRENT = "IS_PARRENT"

        /**
         * With a null context nothing is started. A null isParent is stored as a null extra, which
         * getBooleanExtra reads as false.
         */
        fun start(
            ctx: Context?,
            comingFrom: String? = "",
            departmentId: String?,
            departmentName: String?,
            isParent: Boolean? = false
        ) {
            val intent = Intent(ctx, ExploreByCategoryDetailScreen::class.java).apply {
                putExtra(COMING_FROM_INTENT, comingFrom)
                putExtra(DEPARTMENT_ID, departmentId)
                putExtra(DEPARTMENT_NAME, departmentName)
                putExtra(IS_PARRENT, isParent)
            }
            ctx?.startActivity(intent)
        }

    }
}
