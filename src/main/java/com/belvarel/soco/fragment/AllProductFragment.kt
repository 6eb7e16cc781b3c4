/*
 * Shows one brand's products in a paged list that can be filtered and sorted, with pull-to-refresh
 * and load-more. Every fetch goes through getAllBrandProduct, which builds a JSON filter and sort
 * from the shared state (brandId, idCategory, filterProductEvent, filterName, sortName, page) and
 * observes the view model's answer. While firstTime is true, a successful answer is routed through
 * getCategories, which fills the category tags and may apply a deep-link category and fetch again
 * before products are shown. After that, answers go straight to setProducts. Arguments must be
 * read in onViewCreated before initViews builds the adapter, and EventBus events are received only
 * between onCreateView and onDestroyView.
 */
package com.belvarel.soco.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.FilterActivity
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.FilterBottomContentNew
import com.belvarel.soco.view.SearchFilterContent
import com.belvarel.soco.view.TagFilterContent
import com.belvarel.soco.view.TagFilterSortContent
import com.belvarel.soco.viewmodel.AllProductFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllProductFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener, SwipeRefreshLayout.OnRefreshListener, OnClickInterfaceObject<String>, TagFilterContent.OnTagSelectedListener, TagFilterSortContent.OnTagSortSelectedListener, SearchFilterContent.OnSearchFilterListener, FilterBottomContentNew.OnActionFilterListener {

    companion object {

        /**
         * Packs the brand id, the deep-link sort, category and price, and the product behaviour
         * into arguments that getDataFromIntent reads back. A null string is read back as the
         * empty string, because Bundle.getString with a default returns that default for a null
         * value.
         */
        fun newInstance(brandId: String, sortingBrandDeepLink: String?, filterCategory: String?, filterPrice: String?, productBehavior: Int) =
                AllProductFragment().apply {
                    arguments = Bundle().apply {
                        putString(BrandProfileActivity.ARG_BRAND_ID, brandId)
                        putString(BrandProfileActivity.ARG_SORTING_BRAND, sortingBrandDeepLink)
                        putString(BrandProfileActivity.ARG_FILTER_CATEGORY, filterCategory)
                        putString(BrandProfileActivity.ARG_FILTER_PRICE, filterPrice)
                        putInt("ARG_PRODUCT_BEHAVIOUR", productBehavior)
                    }
                }
    }

    private lateinit var viewCustom: View
    private lateinit var ctx: Context
    private lateinit var viewModel: AllProductFragmentViewModel
    private lateinit var adapter: ProductGenericAdapter
    /**
     * Given to the adapter in initViews. Its emptiness decides whether an error becomes a toast or
     * replaces the list, and whether an empty answer shows the empty view.
     */
    private var mDataList: ArrayList<Product> = ArrayList()
    private var mCategoryList: ArrayList<CategoriesPojo> = ArrayList()
    private var brandId = ""
    private var idCategory = ""
    private lateinit var sortingBrandDeepLink: String
    private lateinit var idFilterCategoryDeepLink: String
    private lateinit var filterPriceDeepLink: String
    /**
     * Stays true until categories load into an empty mCategoryList. Until then, each successful
     * product answer triggers a category request.
     */
    private var firstTime = true
    private var sortName: String? = null
    private var filterName: String? = null
    /**
     * Zero-based page index. The request skips page * 10 items.
     */
    private var page = 0
    /**
     * Used only when the arguments have no product behaviour entry.
     */
    private var productBehavior: Int = 2
    /**
     * Created empty in onViewCreated and replaced by the FilterActivity result. Its priceIndex
     * picks the price clause of the filter.
     */
    private var filterProductEvent: FilterProductEvent? = null


    /**
     * Returns true when the status is not ERROR, so a null status also counts as success. On error
     * it returns false and the caller skips the data. If products are already shown and this was a
     * load-more or a pull-to-refresh, only a toast appears and the spinner stops. Otherwise the
     * error view takes over the list.
     */
    private fun checkForError(status: ResponseStatus?, message: String?, isLoadMore: Boolean): Boolean {
        return if (status == ResponseStatus.ERROR) {
            if (!mDataList.isEmpty() && (isLoadMore || view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing)) {
                // Show a toast if loading for load more
                Utils.showToast(ctx, message)
                if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            } else {
                // Replace list with this error
                showError(message)
            }
            false
        } else true
    }

    /**
     * Needs the fragment's view to exist. A fetch that is not a load-more resets to the first
     * page. isTag hides the list behind a preloader until the answer arrives.
     */
    private fun getAllBrandProduct(loadmore: Boolean, isTag: Boolean) {
        if (!loadmore) page = 0
        if (isTag) {
            view!!.findViewById<ProgressBar>(R.id.pre_loader_one).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.brand_products).visibility = View.INVISIBLE
        } else {
            view!!.findViewById<ProgressBar>(R.id.pre_loader_one).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.brand_products).visibility = View.VISIBLE
        }
        val fieldMap = HashMap<String, String>()

        // Example with brand "12", category "5", priceIndex 3, keyword a"b and the SOCIOLLA brand
        // type: {"brand.id":"12", "categories.id":"5",
        // "default_combination.price_after_discount":{"$gte":250000,"$lte":499000},
        // "keyword":"a\"b", "is_active_in_sociolla":true, "default_combination.price":{"$gt":0}}.
        val searchFilter = StringBuilder("{\"brand.id\":\"$brandId\"")
        // A category of "0" or an empty category adds no category clause, so all of the brand's
        // products are listed.
        if (idCategory.isNotEmpty() && !idCategory.equals("0", ignoreCase = true)) {
            searchFilter.append(", \"categories.id\":\"" + idCategory + "\"")
        }
        if (filterProductEvent != null) {
            // Only price indexes 1 to 5 add a clause. Index 1 asks for any discount, and the
            // others are price bands. Any other value leaves price unfiltered.
            when (filterProductEvent!!.priceIndex) {
                1 -> searchFilter.append(", \"default_combination.discount_amount\": {\"\$gt\": 0}")
                2 -> searchFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":0,\"\$lte\":249000}")
                3 -> searchFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":250000,\"\$lte\":499000}")
                4 -> searchFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":500000,\"\$lte\":999000}")
                5 -> searchFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":1000000}")
            }
        }

        if (filterName != null) {
            if (filterName!!.isNotEmpty()) {
                // Escape the keyword so it stays a single JSON string value
                searchFilter.append(", \"keyword\":\"" + filterName!!.replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
            }
        }

        // The SOCIOLLA brand type limits results to products active there that have a positive
        // price. Other brand types accept products active in either review or sociolla.
        if (BrandProfileActivity.BRAND_TYPE == BrandProfileActivity.SOCIOLLA_BRAND) {
            searchFilter.append(", \"is_active_in_sociolla\":true")
            searchFilter.append(", \"default_combination.price\":{\"\$gt\":0}")
        } else {

            searchFilter.append(", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]")
        }
        searchFilter.append("}")
        var sort = ""
        // Maps a UI sort key to a field name, where a leading minus means descending. An unknown
        // or null key leaves sort empty, so no sort parameter is sent.
        when (sortName) {
            "price:asc" -> sort = "default_combination.price_after_discount"
            "price:desc" -> sort = "-default_combination.price_after_discount"
            "most_purchased" -> sort = "-total_orders"
            "newest_item" -> sort = "-enabled_at_sociolla"
            "product_name:asc" -> sort = "name"
            "product_name:desc" -> sort = "-name"
            "most_reviewed" -> sort = "-review_stats.total_reviews"
        }
        fieldMap["filter"] = searchFilter.toString()
        fieldMap["limit"] = "10"
        // Page size and skip must stay in step with onLoadMore's threshold of 10. For example,
        // page 2 gives skip 20 and limit 10.
        fieldMap["skip"] = (page * 10).toString()
        if (sort.isNotEmpty()) {
            fieldMap["sort"] = sort
        }
        viewModel.getAllBrandProduct(fieldMap).observe(viewLifecycleOwner) { allProductResponse ->
            if (allProductResponse != null && checkForError(allProductResponse.status, allProductResponse.message, loadmore)) {
                // data is force-unwrapped only on the setProducts path. The getCategories path
                // accepts null until it calls setProducts.
                if (firstTime) getCategories(allProductResponse.data, loadmore) else setProducts(allProductResponse.data!!, loadmore, isTag)
            } else if (isTag) {
                view!!.findViewById<ProgressBar>(R.id.pre_loader_one).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.brand_products).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks for up to 100 of the brand's categories and maps each one to a tag. Both total fields
     * take the category's product count. If the answer is null or empty, firstTime stays true and
     * the fetched products are shown through the fallback at the end.
     */
    private fun getCategories(products: List<Product>?, loadmore: Boolean) {
        val fieldMap = HashMap<String, String>()
        fieldMap["filter"] = "{\"brand.id\":\"$brandId\"}"
        fieldMap["limit"] = "100"
        fieldMap["skip"] = "0"
        viewModel.getCategories(fieldMap).observe(viewLifecycleOwner) { brandCategoryResponse: List<CategorySocoBrand>? ->
            if (brandCategoryResponse != null && brandCategoryResponse.isNotEmpty()) {
                val categoriesPojoList = java.util.ArrayList<CategoriesPojo>()
                for (brand in brandCategoryResponse) {
                    val categoriesPojo = CategoriesPojo()
                    categoriesPojo.isSelected = false
                    categoriesPojo.categoryName = brand.name
                    categoriesPojo.idCategory = brand.id
                    categoriesPojo.allProductTotal = brand.totalProducts.toString()
                    categoriesPojo.productTotal = brand.totalProducts.toString()
                    categoriesPojoList.add(categoriesPojo)
                }
                // Tags are filled only once. If mCategoryList already has entries, or the brand is
                // not the SOCIOLLA type, the products fetched earlier are shown directly.
                if (mCategoryList.size == 0) {
                    firstTime = false
                    mCategoryList.addAll(categoriesPojoList)
                    requireView().findViewById<TagFilterContent>(R.id.tag_content).setData(mCategoryList)
                    requireView().findViewById<TagFilterContent>(R.id.tag_content).visibility = if (mCategoryList.size > 0) View.VISIBLE else View.GONE
                    if (BrandProfileActivity.BRAND_TYPE == BrandProfileActivity.SOCIOLLA_BRAND) {
                        requireView().findViewById<TagFilterSortContent>(R.id.tag_sort_content).setFilterSortData(false)
                        requireView().findViewById<TagFilterSortContent>(R.id.tag_sort_content).visibility = if (mCategoryList.size > 0) View.VISIBLE else View.GONE
                        // This condition and the one inside it reduce to one rule: when a
                        // deep-link category exists, it is selected and the products are fetched
                        // again with it. Otherwise the already-fetched products are displayed. For
                        // example, sort "" with category "7" leads to a refetch with idCategory
                        // "7".
                        if (sortingBrandDeepLink.equals("", ignoreCase = true) || idFilterCategoryDeepLink.equals("", ignoreCase = true)) {
                            if (idFilterCategoryDeepLink.isNotEmpty()) {                        //yg nampil dulu pas dptn dri deeplinkning
                                idCategory = idFilterCategoryDeepLink
                                requireView().findViewById<TagFilterContent>(R.id.tag_content).setfilterBrandFromDeeplinkNotification(idFilterCategoryDeepLink, mCategoryList)
                            } else {
                                setProducts(products!!, loadmore, false)
                                return@observe
                            }
                        } else {
                            idCategory = idFilterCategoryDeepLink
                            requireView().findViewById<TagFilterContent>(R.id.tag_content).setfilterBrandFromDeeplinkNotification(idFilterCategoryDeepLink, mCategoryList)
                        }
                        // firstTime is already false here, so this fetch's answer goes straight to
                        // setProducts and does not loop back into getCategories.
                        getAllBrandProduct(false, false)
                        return@observe

                    }
                }
            }
            setProducts(products!!, loadmore, false)
        }

    }

    /**
     * Missing or null string arguments become empty strings. The lateinit deep-link fields are
     * assigned here and must be set before getCategories or onViewCreated's branches read them.
     */
    private fun getDataFromIntent() {
        brandId = requireArguments().getString(BrandProfileActivity.ARG_BRAND_ID, "")
        sortingBrandDeepLink = requireArguments().getString(BrandProfileActivity.ARG_SORTING_BRAND, "")
        idFilterCategoryDeepLink = requireArguments().getString(BrandProfileActivity.ARG_FILTER_CATEGORY, "")
        filterPriceDeepLink = requireArguments().getString(BrandProfileActivity.ARG_FILTER_PRICE, "")
        if (requireArguments().containsKey("ARG_PRODUCT_BEHAVIOUR")) {
            productBehavior = requireArguments().getInt("ARG_PRODUCT_BEHAVIOUR")
        }
    }

    private fun hideLoading() {
        view!!.findViewById<ErrorView>(R.id.error_view).hideLoading()
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }


    /**
     * A non-empty answer is appended on load-more or replaces the list otherwise. An empty
     * load-more after data already exists turns load-more off and keeps the list. Any other empty
     * answer shows the empty view.
     */
    private fun setProducts(products: List<Product>, loadmore: Boolean, isTag: Boolean) {
        if (products.isNotEmpty()) {
            if (loadmore) {
                adapter.addMore(ArrayList(products))
            } else {
                adapter.addNewList(ArrayList(products))
            }
            hideLoading()
        } else {
            if (!mDataList.isEmpty()) {
                if (loadmore) //stop load more if success but no data
                    adapter.isLoadMoreEnabled(false) else showEmptyView()
            } else showEmptyView()
        }
        if (isTag) {
            view!!.findViewById<ProgressBar>(R.id.pre_loader_one).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.brand_products).visibility = View.VISIBLE
        }

    }

    private fun showEmptyView() {
        view!!.findViewById<ErrorView>(R.id.error_view).showEmptyView()
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    private fun showError(errorMessage: String?) {
        view!!.findViewById<ErrorView>(R.id.error_view).setErrorMessage(errorMessage)
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * Skipped during a pull-to-refresh so that two loading indicators are not shown at once.
     */
    private fun showLoading() {
        if (!view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) {
            view!!.findViewById<ErrorView>(R.id.error_view).showLoading()
        }
    }


    /**
     * Must run after the view exists and after getDataFromIntent, because the adapter is built
     * with productBehavior. The fragment is passed as the adapter's load-more listener, so it
     * receives onLoadMore and dataClicked.
     */
    fun initViews() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.setColorSchemeResources(R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.setOnRefreshListener(this)
        view!!.findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getAllBrandProduct(false, false)
            }
        })
        adapter = ProductGenericAdapter(125, view!!.findViewById<View>(R.id.brand_products) as RecyclerView, mDataList, this, productBehavior)
        view!!.findViewById<RecyclerView>(R.id.brand_products).adapter = adapter
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)
        view!!.findViewById<TagFilterContent>(R.id.tag_content).setTagSelectListener(this)
        view!!.findViewById<TagFilterSortContent>(R.id.tag_sort_content).setTagSortSelectListener(this)
        view!!.findViewById<SearchFilterContent>(R.id.filter_content).setSearchFilterListener(this)
        view!!.findViewById<SearchFilterContent>(R.id.filter_content).setOnClickFilter(this)
        view!!.findViewById<SearchFilterContent>(R.id.filter_content).setIconExpand(false)
        view!!.findViewById<SearchFilterContent>(R.id.filter_content).setShowFilter(false)
        // Seeds the keyword from whatever the search view already holds. A null or empty value
        // adds no keyword clause.
        filterName = view!!.findViewById<SearchFilterContent>(R.id.filter_content).getSearhKeyword()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent)
        if (BrandProfileActivity.BRAND_TYPE == BrandProfileActivity.SOCIOLLA_BRAND) {
            view!!.findViewById<FilterBottomContentNew>(R.id.container_filter).setFilterVisible(false, true, false)
        } else {
            view!!.findViewById<FilterBottomContentNew>(R.id.container_filter).setFilterVisible(true, false, false)
        }
        view!!.findViewById<FilterBottomContentNew>(R.id.container_filter).setOnActionFilterListener(this)
    }


    /**
     * Request code 0 matches the startActivityForResult call in onFilterClick. API 33 and later
     * use the typed getParcelableExtra. Older versions cast and fall back to null when the type
     * does not match.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            filterProductEvent = if (Build.VERSION.SDK_INT >= 33) {
                data!!.getParcelableExtra("result_search", FilterProductEvent::class.java)
            } else {
                data!!.getParcelableExtra<Parcelable>("result_search") as? FilterProductEvent
            }
            if (filterProductEvent != null) {
                // An empty sort in the result keeps the previous sortName instead of clearing it.
                if (!filterProductEvent!!.sortName.isNullOrEmpty()) {
                    sortName = filterProductEvent!!.sortName
                }
                // Setting refreshing first makes a later error show as a toast when products
                // already exist. It also keeps showLoading's overlay hidden.
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
                getAllBrandProduct(false, false)
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Registration here is paired with unregister in onDestroyView. EventBus rejects registering
     * the same subscriber twice, so the calls must stay balanced across view recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        viewCustom = inflater.inflate(R.layout.fragment_all_product, container, false)
        viewModel = ViewModelProvider(this)[AllProductFragmentViewModel::class.java]
        // Subscribers receive events from view creation until onDestroyView.
        EventBus.getDefault().register(this)
        return viewCustom
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Passes the current filter so FilterActivity can show it. The sort or price flag selects
     * which section opens, and the result returns through onActivityResult with request code 0.
     */
    override fun onFilterClick(typeFilter: Int) {
        val filterActivity = Intent(activity, FilterActivity::class.java)
        filterActivity.putExtra("filterValue", filterProductEvent)
        filterActivity.putExtra("brandType", BrandProfileActivity.BRAND_TYPE)
        when (typeFilter) {
            FilterBottomContentNew.FILTER_SORT -> filterActivity.putExtra("show_brand_sort", true)
            FilterBottomContentNew.FILTER_PRICE -> filterActivity.putExtra("show_brand_price", true)
        }
        startActivityForResult(filterActivity, 0)
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * The page number comes from the adapter. Fewer than 10 items means the first page was not
     * full, so there is nothing more to load. For example, 7 items turns load-more off, while 10
     * items fetches page 1.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getAllBrandProduct(true, false)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    /**
     * Builds a Product holding only the id and looks it up with indexOf. A row is found only if
     * Product equality treats this id-only instance as equal to the listed one. When found, that
     * row's wishlist flag is updated and the row is rebound.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        val data = Product(event.productId)
        val index = mDataList.indexOf(data)
        if (index != -1) {
            val product = mDataList[index]
            product.default_combination?.is_wishlist = event.isWishList
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Reloads from page 0 with the current filters. The spinner is cleared by hideLoading,
     * showEmptyView or showError.
     */
    override fun onRefresh() {
        getAllBrandProduct(false, false)
    }

    /**
     * An empty keyword removes the keyword clause on the next fetch.
     */
    override fun onSearch(keyword: String) {
        filterName = keyword
        getAllBrandProduct(false, false)
    }

    /**
     * Fetches only when the selected category actually changes, so tapping the current tag again
     * does nothing.
     */
    override fun onTagSelected(categoriesPojo: CategoriesPojo?, categoryName: String?) {
        if (idCategory != categoriesPojo?.idCategory) {
            idCategory = categoriesPojo?.idCategory!!
            getAllBrandProduct(false, false)
        }
    }

    /**
     * showLoading needs the view, and initViews needs the arguments, so this order is required.
     * filterProductEvent is created before the deep-link checks so priceIndex can be set on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        getDataFromIntent()
        initViews()
        filterProductEvent = FilterProductEvent()

        //yg nampil dulu pas dptn dri deeplinkning
        if (!sortingBrandDeepLink.equals("", ignoreCase = true) && !idFilterCategoryDeepLink.equals("", ignoreCase = true)) {
            sortName = view.findViewById<TagFilterSortContent>(R.id.tag_sort_content).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
            getAllBrandProduct(false, false)
        } else if (!sortingBrandDeepLink.equals("", ignoreCase = true) && !filterPriceDeepLink.equals("", ignoreCase = true)) {
            sortName = view.findViewById<TagFilterSortContent>(R.id.tag_sort_content).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
            if (filterProductEvent != null) {
                filterProductEvent!!.priceIndex = filterPriceDeepLink.toInt()
                getAllBrandProduct(false, false)
            } else {
                getAllBrandProduct(false, false)
            }
        } else {
            // Only one of these two is present here. A category alone, with no sort or price, is
            // applied later in getCategories.
            if (!sortingBrandDeepLink.equals("", ignoreCase = true)) {
                sortName = view.findViewById<TagFilterSortContent>(R.id.tag_sort_content).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
            } else {
                if (!filterPriceDeepLink.equals("", ignoreCase = true)) {
                    if (filterProductEvent != null) {
                        filterProductEvent!!.priceIndex = filterPriceDeepLink.toInt()
                    }
                }
            }
            getAllBrandProduct(false, false)
        }

    }

    /**
     * Reloads the first page after a login event arrives.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        showLoading()
        getAllBrandProduct(false, false)
    }

    /**
     * Passes isTag as true so the list stays hidden behind the preloader until the re-sorted
     * answer arrives.
     */
    override fun onTagSortSelected(idCategoryTag: String?) {
        sortName = idCategoryTag
        getAllBrandProduct(false, true)
    }

    /**
     * Starts FilterActivity without asking for a result, so choices made there do not return
     * through onActivityResult.
     */
    override fun dataClicked(data: String) {
        val filterActivity = Intent(ctx, FilterActivity::class.java)
        filterActivity.putExtra("brand_id", brandId)
        filterActivity.putExtra("show_brand_filter", false)
        startActivity(filterActivity)
        (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }
}
