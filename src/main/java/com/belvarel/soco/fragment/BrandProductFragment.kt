/*
 * Shows a paged list of one brand's products, ten per page, fetched through BrandProductViewModel
 * with a JSON filter string and an optional sort key. Arguments from newInstance are read in
 * onCreate, and the first onResume wires the sort view and adapter and fires the first request.
 * Later requests come from sort picks, parent-supplied filters, tag picks, retry, reset and the
 * adapter's load-more callback. Each request rebuilds the filter from idCategory,
 * filterProductEvent, deptFilter and sortName and also asks for the matching total count. Wishlist
 * events on the default EventBus update rows in mDataList, the list handed to the adapter.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.FilterActivity
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.shop_brand_profile.BrandProductSectionFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandTabProductsFragment
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TagFilterSortContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandProductFragment : Fragment(), OnClickInterfaceObject<String>, TagFilterSortContent.OnTagSortSelectedListener,
    LazyLoaderRecycleAdapterListener {

    @SuppressLint("NonConstantResourceId")
    companion object {
        private const val CATEGORY_BRAND = "CATEGORY_BRAND"
        private const val BRAND_ID = "BRAND_ID"
        private const val FROM = "FROM"
        /**
         * The deep-link values are stored under literal keys but read back in getDataFromBundle
         * through BrandProfileActivity constants, so they only come back if those constants hold
         * the same strings.
         */
        fun newInstance(categorySocoBrand: CategorySocoBrand, from: String,
                        sortingBrandDeepLink: String, filterPriceDeepLink: String,
                        idFilterCategoryDeepLink: String, brandId: String
        ): BrandProductFragment {
            val mFragment = BrandProductFragment()
            val bundle = Bundle()
            bundle.putParcelable(CATEGORY_BRAND, categorySocoBrand)
            bundle.putString(BRAND_ID, brandId)
            bundle.putString("ARG_SORTING_BRAND", sortingBrandDeepLink)
            bundle.putString("ARG_FILTER_CATEGORY", idFilterCategoryDeepLink)
            bundle.putString("ARG_FILTER_PRICE", filterPriceDeepLink)
            bundle.putString(FROM, from)
            mFragment.arguments = bundle
            return mFragment
        }
    }

    var categorySocoBrand: CategorySocoBrand? = null
    /**
     * An empty value or "0" means no category clause is added to the filter.
     */
    var idCategory: String = ""
    private lateinit var adapter: ProductGenericAdapter
    /**
     * Gate for load-more: set true when a non-empty page arrives and cleared when the next page is
     * requested, so scrolling triggers at most one page request at a time.
     */
    private var isLoaded = false
    private var from:String? = ""
    private var brandId:String? = ""
    var selectedCategory: CategoriesPojo? = null
    private lateinit var mContext: Context
    private val mDataList = ArrayList<Product>()
    private var isFilterAppLied = false
    var isHittingApi = false
    /**
     * Zero-based page index; the request skips page*10 items.
     */
    private var page = 0
    private var sortingBrandDeepLink:String? = null
    private var filterPriceDeepLink:String? = null
    private var idFilterCategoryDeepLink:String? = null
    var isInitialized = false
    private lateinit var viewModel: BrandProductViewModel
    private var filterProductEvent: FilterProductEvent? = null
    /**
     * Filter state given by the parent through setFilter; clearFilter switches its flags off in
     * place.
     */
    private var deptFilter: DepartmentFilterPojo? = null
    private var totalProductCountMainLayout:TextView? = null
    private var totalProductCountParentMainLayout:View? = null
    private var sortName:String? = null
    /**
     * Rebuilt on every request as a comma-separated list of quoted tag names.
     */
    private var filterType = ""
    /**
     * Non-empty means the count is reported with the "Search" label instead of "Brand".
     */
    private var pageSource = ""

    /**
     * Returns false only on an ERROR status. A failed load-more with items already listed just
     * shows a toast, while a failed first page puts the message in the error view.
     */
    private fun checkForError(status: ResponseStatus, message: String?, isLoadMore: Boolean):Boolean{
        if (status === ResponseStatus.ERROR) {
            if (!mDataList.isNullOrEmpty() && isLoadMore) {
                Utils.showToast(mContext,message)
            } else {
                requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
            }
            return false
        }
        return true
    }

    // Builds the JSON query filter and sort for the brand's products and requests one page
    private fun getAllBrandProduct(isLoadMore: Boolean, isTag:Boolean) {
        // Set back to false when the response arrives.
        isHittingApi = true
        requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.VISIBLE
        // Only a fresh load restarts at page 0; load-more keeps the page already advanced by
        // onRecycleAdapterLoadMore.
        when(isLoadMore) {
            false -> {
                page = 0
            }
            else -> {}
        }
        // For a sort change the list is hidden behind the loading indicator until setProducts
        // shows it again.
        when(isTag) {
            true -> {
                requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
                requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.INVISIBLE
            }
            false -> {
                requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
                requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.VISIBLE
            }
        }
        // Example: brandId "abc" and idCategory "12" start the object as {"brand.id":"abc",
        // "categories.id":"12".
        val optionsFilter = StringBuilder("{\"brand.id\":\"$brandId\"")
        if (idCategory.isNotEmpty() && !idCategory.equals("0", ignoreCase = true)){
            optionsFilter.append(", \"categories.id\":\"").append(idCategory).append("\"")
        }
        // priceIndex 1 keeps discounted items and 2 to 5 pick price_after_discount bands; any
        // other index adds nothing.
        filterProductEvent?.let {
            when(it.priceIndex) {
                1->{//Sale
                    optionsFilter.append(", \"default_combination.discount_amount\": {\"\$gt\": 0}")
                }
                2->{//Price: 0 - 249.000
                    optionsFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":0,\"\$lte\":249000}")
                }
                3->{//Price: 250.000 - 499.000
                    optionsFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":250000,\"\$lte\":499000}")
                }
                4->{//Price: 500.000 - 999.000
                    optionsFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":500000,\"\$lte\":999000}")
                }
                5->{//Price: 1.000.000+
                    optionsFilter.append(", \"default_combination.price_after_discount\":{\"\$gte\":1000000}")
                }
            }
        }
        // Brands of the Sociolla type must be active there with a price above 0; other brands pass
        // if active in either review or Sociolla.
        if(BrandProfileActivity.BRAND_TYPE == BrandProfileActivity.SOCIOLLA_BRAND) {
            optionsFilter.append(", \"is_active_in_sociolla\":true")
            optionsFilter.append(", \"default_combination.price\":{\"\$gt\":0}")
        } else {
            optionsFilter.append(", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]")
        }

        // Uses the minimum and maximum from priceParameters as an inclusive range on
        // price_after_discount.
        deptFilter?.let{
            if(it.isPrice){
                optionsFilter.append(", ").append("\"default_combination.price_after_discount\":{\"\$gte\":")
                    .append(it.priceParameters?.minimumAmount).append(",\"\$lte\":")
                    .append(it.priceParameters?.maxAmount)
                    .append("}")
            }
        }

        // Skin types come first, then skin concerns, each quoted and followed by a comma.
        filterType = ""
        deptFilter?.skinTypes?.let {
            if (it.isNotEmpty()) {
                for (subtag in it) {
                    filterType += "\"" + subtag.name + "\","
                }
            }
        }

        deptFilter?.skinConcern?.let {
            if (it.isNotEmpty()) {
                for (subtag in it) {
                    filterType = if (filterType.isNotEmpty()) {
                        "$filterType\"${subtag.name}\","
                    } else {
                        "\"${subtag.name}\","
                    }
                }
            }
        }

        // Drops the trailing comma. Example: type "Oily" and concern "Acne" give "Oily","Acne",
        // sent as "tags.name":{"$in":["Oily","Acne"]}.
        if (filterType.isNotEmpty()) {
            filterType = filterType.substring(0, filterType.length - 1)
            filterType = filterType.trim()
        }

        if (filterType != "") {
            optionsFilter.append(", \"tags.name\":{\"\$in\":["+filterType+"]}")
        }

        // A whole-star bucket: ratingText "4" gives $gte 4 and $lt 5. A ratingText that is not an
        // integer makes toInt throw.
        deptFilter?.let {dept->
            if (dept.isRating){
                optionsFilter.append(", \"pack_detail\":[]")
                optionsFilter.append(",")
                optionsFilter.append("\"review_stats.average_rating\":{\"\$gte\":")
                optionsFilter.append(dept.ratingText)
                optionsFilter.append(",\"\$lt\":")
                optionsFilter.append((dept.ratingText?.toInt() ?: 0) + 1)
                optionsFilter.append("}")
            }
        }

        deptFilter?.let{
            if(it.isSale){
                optionsFilter.append(", \"is_sale\":true")
            }
        }

        deptFilter?.let{
            if(it.isPreOrder){
                optionsFilter.append(", \"is_pre_order\":true")
            }
        }

        deptFilter?.let {
            if (it.isBundle) {
                optionsFilter.append(", \"is_bundle\":true")
            }
        }

        // Closes the JSON object opened with brand.id.
        optionsFilter.append("}")

        // A null or unrecognised sortName leaves this empty, and then no sort key is sent.
        var sortValues = ""
        if (sortName!= null){
            when(sortName){
                "price:asc"->{
                    sortValues = "default_combination.price_after_discount"
                }
                "price:desc"->{
                    sortValues = "-default_combination.price_after_discount"
                }
                "most_purchased"->{
                    sortValues = "-total_orders"
                }
                "newest_item"->{
                    sortValues = "-enabled_at_sociolla"
                }
                "product_name:asc"->{
                    sortValues = "name"
                }
                "product_name:desc"->{
                    sortValues = "-name"
                }
                "most_reviewed"->{
                    sortValues = "-review_stats.total_reviews"
                }
            }
        }

        // Ten items per page, so page 2 sends skip 20.
        val filters: HashMap<String, String> = HashMap()
        filters["filter"] = optionsFilter.toString()
        filters["limit"] = "10"
        filters["skip"] = (page*10).toString()
        if (sortValues.isNotEmpty()){
            filters["sort"] = sortValues
        }

        // Each call adds another observer tied to the view lifecycle.
        viewModel.getAllBrandProduct(filters).observe(viewLifecycleOwner, {
            isHittingApi = false
            it?.let {
                requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
                // The error branch has already shown a toast or the error view.
                if (!checkForError(it.status, it.message, isLoadMore)) return@observe
                requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.GONE

                // Results are dropped if the adapter has not been built yet.
                if (::adapter.isInitialized) {
                    it.data?.let { data ->
                        setProducts(data, isLoadMore, isTag)
                    }
                }
            }
        })

        // The count request uses the same filter and sort as the page, so the total matches the
        // list.
        getProductCount(sortValues, optionsFilter.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun getProductCount(sortingValues:String, filterValue:String){
        val filters: HashMap<String, String> = HashMap()
        filters["sort"] = sortingValues
        filters["filter"] = filterValue
        viewModel.getAllBrandProductCount(filters).observe(viewLifecycleOwner,{
            //Update data
            requireView().findViewById<TextView>(R.id.txt_total).text = "${it?.data ?: 0} ${resources.getString(R.string.products_cat)}"
            totalProductCountMainLayout?.text = "${it?.data ?: 0} ${resources.getString(R.string.products_cat)}"

            // Also sends the count to MixPanelEvent, labelled by whether a page source was set.
            if (pageSource.isNotEmpty()){
                MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(it.data.toString(), "Search")
            } else{
                MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(it.data.toString(), "Brand")
            }
        })
    }

    /**
     * Runs once, from the first onResume. Deep-link sort and price are applied before the first
     * request. With sort and category, only the sort is used here. With sort and price, both are
     * applied. Otherwise whichever one is present is used. A price value that is not an integer
     * makes toInt throw.
     */
    private fun getProductData() {
        requireView().findViewById<TagFilterSortContent>(R.id.tagSortContent).setTagSortSelectListener(this)
        filterProductEvent = FilterProductEvent()
        if (!sortingBrandDeepLink.equals("", ignoreCase = true) && !idFilterCategoryDeepLink.equals("", ignoreCase = true)){
            sortName =
                requireView().findViewById<TagFilterSortContent>(R.id.tagSortContent).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink ?: "")


        } else if (!sortingBrandDeepLink.equals("", ignoreCase = true) && !filterPriceDeepLink.equals("", ignoreCase = true)){
            sortName =
                requireView().findViewById<TagFilterSortContent>(R.id.tagSortContent).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink ?: "")
            filterProductEvent?.priceIndex = filterPriceDeepLink!!.toInt()
            
        } else if (!sortingBrandDeepLink.equals("", ignoreCase = true)){
            sortName =
                requireView().findViewById<TagFilterSortContent>(R.id.tagSortContent).setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink ?: "")
        } else if (!filterPriceDeepLink.equals("", ignoreCase = true)){
            filterProductEvent?.priceIndex = filterPriceDeepLink!!.toInt()

        }
        // Passes false to the sort/filter header.
        requireView().findViewById<TagFilterSortContent>(R.id.tagSortContent).setFilterSortData(false)
        // An empty from picks the constructor that also takes "Shop". A null from, when the
        // argument is missing, picks the shorter one.
        adapter = if (from == ""){
            ProductGenericAdapter(
                false,
                125,
                requireView().findViewById(R.id.rvProduct),
                mDataList,
                null,
                "Shop")
        } else{
            ProductGenericAdapter(
                125,
                requireView().findViewById(R.id.rvProduct),
                mDataList,
                null
            )
        }
        // Load-more callbacks come back to onRecycleAdapterLoadMore.
        adapter.setLazyLoaderAdapterListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvProduct).adapter = adapter
        // Added only once, because getProductData runs only on the first resume.
        requireView().findViewById<RecyclerView>(R.id.rvProduct).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        getAllBrandProduct(isLoadMore = false, isTag = false)
        // Retry always reloads from the first page.
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object: ErrorCallBack {
            override fun onRetryClick() {
                requireView().findViewById<ErrorView>(R.id.errorView).showLoading(false)
                getAllBrandProduct(isLoadMore = false, isTag = false)
            }
        })
        // The reset button in the empty-filter state clears every filter and reloads.
        requireView().findViewById<ErrorView>(R.id.errorView).findViewById<AppCompatTextView>(R.id.txtResetFilter).setOnClickListener {
            clearFilter()
        }
    }

    /**
     * A non-empty page re-arms load-more and either appends or replaces the adapter's list. An
     * empty page after existing items turns load-more off, as the end of the list. An empty first
     * page shows the empty state.
     */
    private fun setProducts(partialProducts: List<Product>, isLoadMore: Boolean, isTag: Boolean) {
        if (isTag){
            requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
            requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.VISIBLE
        if (partialProducts.isNotEmpty()) {
            isLoaded = true
            if (isLoadMore){
                adapter.addMore(ArrayList(partialProducts))
            } else{
                adapter.addNewList(ArrayList(partialProducts))
            }
            requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
            adapter.setPageSourceMethod(pageSource)
        } else{
            if (!mDataList.isNullOrEmpty() && isLoadMore) {
                adapter.isLoadMoreEnabled(false)
            } else {
                // With filters on, the error view offers a reset and the list is hidden. Without
                // them, the adapter is cleared.
                if (isFilterAppLied){
                    requireView().findViewById<ErrorView>(R.id.errorView).showRestFilter(resources.getString(R.string.no_product_found))
                    requireView().findViewById<RecyclerView>(R.id.rvProduct).visibility = View.GONE
                } else{
                    requireView().findViewById<ErrorView>(R.id.errorView).showEmptyViewWithImage(resources.getString(R.string.no_product_found))
                    adapter.addNewList(ArrayList())

                }
                // Wraps the error view's height, pads it 16dp from the top and calls the
                // ShopBrandTabProductsFragment parent's getTopExpended.
                requireView().findViewById<ErrorView>(R.id.errorView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                activity?.let {
                    it.resources?.let {resource->
                        requireView().findViewById<ErrorView>(R.id.errorView).setPadding(0,resource.getDimension(R.dimen.size_16dp).toInt(),0,0)
                    }
                }
                (parentFragment as? ShopBrandTabProductsFragment)?.getTopExpended()
            }
        }
    }

    /**
     * Changes the object given to setFilter in place, so the caller's reference sees the reset
     * too. filterProductEvent's priceIndex and sortName are kept. It then tells a parent of either
     * known type and reloads page 0.
     */
    fun clearFilter(){
        deptFilter?.isOrigin = false
        deptFilter?.isBrands = false
        deptFilter?.isPrice = false
        deptFilter?.isRating = false
        deptFilter?.isSale = false
        deptFilter?.isPreOrder = false
        deptFilter?.skinConcern = ArrayList()
        deptFilter?.skinTypes = ArrayList()
        deptFilter?.selectedBrands = ArrayList()
        deptFilter?.selectedCountries = ArrayList()
        isFilterAppLied = false
        deptFilter?.isBundle = false
        when(parentFragment) {
            is BrandProductSectionFragment -> {
                (parentFragment as BrandProductSectionFragment).clearFilter()
            }
            is ShopBrandTabProductsFragment -> {
                (parentFragment as ShopBrandTabProductsFragment).clearFilter()
            }
        }
        getAllBrandProduct(isLoadMore = false, isTag = false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for toasts and for starting FilterActivity.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation.
        viewModel = ViewModelProvider(this).get(BrandProductViewModel::class.java)
        getDataFromBundle()
        // Registered for the fragment's whole life, not only while the view exists, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun getDataFromBundle() {
        categorySocoBrand = arguments?.getParcelable(CATEGORY_BRAND)
        from = arguments?.getString(FROM)
        sortingBrandDeepLink = arguments?.getString(BrandProfileActivity.ARG_SORTING_BRAND, "")
        idFilterCategoryDeepLink = arguments?.getString(BrandProfileActivity.ARG_FILTER_CATEGORY, "")
        filterPriceDeepLink = arguments?.getString(BrandProfileActivity.ARG_FILTER_PRICE, "")
        brandId = arguments?.getString(BRAND_ID, "")
        // Throws if the category argument or its id is missing.
        idCategory = categorySocoBrand?.id!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.brand_product_fragment, container, false)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Finds a row only if Product equality treats this id-only probe as equal to the listed item.
     * Then it flips that row's wishlist flag and redraws just that row.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        val p = Product(event.productId)
        val index: Int = mDataList.indexOf(p)
        if (index != -1) {
            mDataList[index]?.default_combination?.is_wishlist = event.isWishList
            adapter.notifyItemChanged(index)
        }
    }

    override fun onRecycleAdapterLoadMore(headerIndex: Int, mObject: Any?, holder: RecyclerView.ViewHolder?) {
        // Ignored while a page is in flight. The page is advanced before the request, and a failed
        // load-more does not step it back; only a fresh load resets it.
        if (isLoaded) {
            isLoaded = false
            page = page + 1 // Update Page
            requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE
            getAllBrandProduct(true, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Setup needs the view, so it waits for resume, and the flag stops a refetch on every
        // later resume.
        if(!isInitialized){
            isInitialized = true
            getProductData()
        }
    }

    /**
     * Switches the category clause and then goes through clearFilter, which also triggers the
     * reload.
     */
    fun onTagSelected(idCategory: String, `object`: CategoriesPojo?) {
        selectedCategory = `object`
        this.idCategory = idCategory
        clearFilter()
    }

    /**
     * The chosen key must match one of the keys in getAllBrandProduct to have any effect.
     */
    override fun onTagSortSelected(idCategoryTag: String?) {
        sortName = idCategoryTag
        getAllBrandProduct(isLoadMore = false, isTag = true)
    }

    /**
     * isFilter decides which empty state is shown when no product matches.
     */
    fun setFilter(isFilter:Boolean, deptFilter: DepartmentFilterPojo) {
        this.deptFilter = deptFilter
        isFilterAppLied = isFilter
        getAllBrandProduct(isLoadMore = false, isTag = false)
    }

    /**
     * Hides this fragment's own count frame and sends later counts to the parent's layout.
     */
    fun setProductTotalInfoLayout(total:TextView, totalProductCountParentLayout:View){
        view?.findViewById<FrameLayout>(R.id.frame_product)?.visibility = View.GONE
        totalProductCountParentLayout.visibility = View.VISIBLE
        totalProductCountMainLayout = total
        totalProductCountParentMainLayout = totalProductCountParentLayout
    }

    fun setPageSourceMethod(pageName:String){
        pageSource = pageName
    }

    /**
     * Opens FilterActivity with categorySocoBrand's id as brand_id and the brand filter hidden.
     * The cast throws if the attached context is not an AppCompatActivity.
     */
    override fun dataClicked(data: String) {
        val mIntent = Intent(mContext, FilterActivity::class.java)
        mIntent.putExtra("brand_id", categorySocoBrand?.id)
        mIntent.putExtra("show_brand_filter", false)
        startActivity(mIntent)
        (mContext as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }
}
