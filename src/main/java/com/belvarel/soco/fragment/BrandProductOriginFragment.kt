/*
 * Lists a brand's products for one category and one origin country tag, fetched ten at a time
 * through BrandProductViewModel. onCreate reads the arguments packed by newInstance. onViewCreated
 * applies any deep-link sort or price choice, builds the category tag rows, wires the adapter and
 * makes the first request. getAllBrandProduct turns the brand, category, country tag, price band,
 * department filter and sort into a filter string, then requests one page and, separately, the
 * total count; setProducts puts the page into the adapter. Tag selections, setFilter, clearFilter
 * and retry restart from page 0, the adapter's lazy-load callback appends further pages, and
 * EventBus is registered in onViewCreated and unregistered in onDestroyView so wishlist events
 * only reach a live view.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.databinding.BrandProductOriginFragmentBinding
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.FilterActivity
import com.belvarel.soco.activity.MainBrandOriginActivity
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
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TagFilterContent
import com.belvarel.soco.view.TagFilterSortContent


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Listens to the sort row, both category tag rows and the product adapter's lazy-load hook;
 * mDataList is the list given to the adapter and is what the wishlist handler and the empty-page
 * checks inspect.
 */
class BrandProductOriginFragment : Fragment(),
    LoadMoreAdapter.LoadMoreAdapterListener,
    OnClickInterfaceObject<String>,
    TagFilterContent.OnTagSelectedListener,
    TagFilterSortContent.OnTagSortSelectedListener,
    LazyLoaderRecycleAdapterListener {

    /**
     * Empty when the host passes an empty FROM; that choice selects the adapter constructor in
     * onViewCreated.
     */
    private var from = ""
    /**
     * When empty, the filter has no brand.id condition and the filter object is opened by the
     * category or country clause instead.
     */
    private var brandId = ""
    /**
     * "0" or empty means no specific category, so the filter falls back to the country tag alone;
     * tag selections overwrite it.
     */
    private var idCategory = ""
    /**
     * One of the sort keys mapped in getAllBrandProduct; null or an unknown key sends no sort with
     * the list request.
     */
    private var sortName: String? = null
    /**
     * Set in onAttach and used for toasts and for starting the filter screen.
     */
    private lateinit var mContext: Context
    private lateinit var binding: BrandProductOriginFragmentBinding
    private lateinit var adapter: ProductGenericAdapter
    private lateinit var viewModel: BrandProductViewModel
    /**
     * True only after a non-empty page has arrived; onRecycleAdapterLoadMore clears it before
     * requesting, so scrolling cannot start a second page request while one is pending.
     */
    private var isLoaded = false
    /**
     * Zero-based page index; each request skips page * 10 items.
     */
    private var page = 0
    /**
     * Makes an empty result show the reset-filter view instead of the plain empty view.
     */
    private var isFilterAppLied = false
    private val mDataList = ArrayList<Product>()
    /**
     * Created in onViewCreated; only its priceIndex, set from a deep link, is read.
     */
    private var filterProductEvent: FilterProductEvent? = null
    private var selectedCategory: CategoriesPojo? = null
    private var categorySocoBrand: CategorySocoBrand? = null
    /**
     * Set from arguments, defaulting to "" when absent, and read once in onViewCreated.
     */
    private lateinit var sortingBrandDeepLink: String
    private lateinit var filterPriceDeepLink: String
    private lateinit var idFilterCategoryDeepLink: String
    private var deptFilter: DepartmentFilterPojo? = null
    /**
     * Rebuilt on every request as a comma-separated list of quoted skin type and skin concern
     * names.
     */
    private var filterType: String? = ""

    companion object {
        private const val CATEGORY_BRAND = "CATEGORY_BRAND"
        private const val BRAND_ID = "BRAND_ID"
        private const val FROM = "FROM"

        /**
         * Packs the arguments getDataFromBundle expects; the three deep-link values are stored
         * under literal keys, so the BrandProfileActivity ARG_ constants used when reading them
         * must hold these same strings.
         */
        fun newInstance(
            categorySocoBrand: CategorySocoBrand,
            from: String,
            sortingBrandDeepLink: String,
            filterPriceDeepLink: String,
            idFilterCategoryDeepLink: String,
            brandId: String
        ): BrandProductOriginFragment {
            var bundle = Bundle()
            bundle.putParcelable(CATEGORY_BRAND, categorySocoBrand)
            bundle.putString(BRAND_ID, brandId)
            bundle.putString("ARG_SORTING_BRAND", sortingBrandDeepLink)
            bundle.putString("ARG_FILTER_CATEGORY", idFilterCategoryDeepLink)
            bundle.putString("ARG_FILTER_PRICE", filterPriceDeepLink)
            bundle.putString(FROM, from)
            val fragment = BrandProductOriginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes with it.
        viewModel = ViewModelProvider(this).get(BrandProductViewModel::class.java)
        getDataFromBundle()
    }

    private fun getDataFromBundle() {
        categorySocoBrand = arguments?.getParcelable(CATEGORY_BRAND)
        // FROM must be present and categorySocoBrand must carry an id, or the !! here and below
        // throws during onCreate.
        from = arguments?.getString(FROM)!!
        sortingBrandDeepLink = arguments!!.getString(BrandProfileActivity.ARG_SORTING_BRAND, "")
        idFilterCategoryDeepLink = arguments!!.getString(BrandProfileActivity.ARG_FILTER_CATEGORY, "")
        filterPriceDeepLink = arguments!!.getString(BrandProfileActivity.ARG_FILTER_PRICE, "")
        brandId = arguments!!.getString(BRAND_ID, "")
        // Starts as the category's own id, so the first request filters by it unless it is "0" or
        // empty.
        idCategory = categorySocoBrand?.id!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BrandProductOriginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the register call at the end of onViewCreated; without it the subscriber
        // would keep receiving events after the binding's views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Called from outside with the chosen department filter; it replaces any previous filter and
     * reloads from page 0.
     */
    fun setFilter(isFilter: Boolean, deptFilter: DepartmentFilterPojo) {
        this.deptFilter = deptFilter
        this.isFilterAppLied = isFilter
        getAllBrandProduct(false,false)
    }

    /**
     * EventBus delivers wishlist changes here. A throwaway Product built from the id is matched
     * against mDataList, so the lookup depends on Product's equality, and only the matching row is
     * redrawn.
     */
    @Subscribe
    @Suppress("unused")
    fun onProductEvents(event: WishListEvent) {
        val product = Product(event.productId)
        val indexOf = mDataList.indexOf(product)
        if (indexOf != -1) {
            val product1 = mDataList[indexOf]
            product1.default_combination?.is_wishlist = event.isWishList
            adapter.notifyItemChanged(indexOf)
        }
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {}

    /**
     * Ignores calls until the previous page has arrived with items. An error or an empty page
     * leaves isLoaded false, so scrolling stops requesting until a fresh page-0 load succeeds.
     */
    override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: RecyclerView.ViewHolder?) {
        Log.e("AlexTest:", "onLoadMore position - $position")
        if (!isLoaded) {
            return
        }
        isLoaded = false
        ++page
        binding.pb.visibility = RelativeLayout.VISIBLE
        getAllBrandProduct(true, false)
    }

    /**
     * Builds the request for the current page. isLoadMore false resets page to 0; isTags, used for
     * sort changes, hides the list behind the loading view until setProducts runs.
     */
    private fun getAllBrandProduct(isLoadMore: Boolean, isTags: Boolean) {
        binding.rvProduct.visibility = RelativeLayout.VISIBLE
        if (!isLoadMore) {
            page = 0
        }
        if (isTags) {
            binding.errorView.showLoading()
            binding.rvProduct.visibility = RelativeLayout.INVISIBLE

        } else {
            binding.errorView.hideLoading()
            binding.rvProduct.visibility = RelativeLayout.VISIBLE
        }
        val map = HashMap<String, String>()
        var filterValues = StringBuilder()
        var sortingValues = ""
        // Example: brandId "12" and idCategory "7" give {"brand.id":"12", "categories.id":"7",
        // followed by the country tag from MainBrandOriginActivity.countryTagId. With idCategory
        // "0" the category clause is dropped and the country tag follows the brand directly.
        if (!brandId.isEmpty()) {
            filterValues = StringBuilder("{\"brand.id\":\"$brandId\"")
        }
        // the brand condition already opened the object, so the next condition continues it
        val filterStart = if (brandId.isEmpty()) "{" else ", "
        // The country tag is included in both branches; the category clause comes before it only
        // when a real category is selected.
        val hasSpecificCategory = !(idCategory.isEmpty() || idCategory.equals("0", true))
        if (hasSpecificCategory) {
            filterValues.append(filterStart).append("\"categories.id\":\"").append(idCategory).append("\"")
        } else {
            filterValues.append(filterStart).append("\"brand.country_tag_id\":\"").append(MainBrandOriginActivity.countryTagId).append("\"")
        }
        if (hasSpecificCategory) {
            filterValues.append(", \"brand.country_tag_id\":\"").append(MainBrandOriginActivity.countryTagId).append("\"")
        }
        // Comes only from the deep-link price value. 1 keeps discounted items, 2 to 5 select the
        // price_after_discount bands below, and any other number adds nothing.
        val priceIndex = filterProductEvent?.priceIndex
        if (priceIndex != null) {
            when (priceIndex) {
                1 -> {
                    filterValues.append(", \"default_combination.discount_amount\": {\"\$gt\": 0}")
                }
                2 -> {
                    filterValues.append(", \"default_combination.price_after_discount\":{\"\$gte\":0,\"\$lte\":249000}")
                }
                3 -> {
                    filterValues.append(", \"default_combination.price_after_discount\":{\"\$gte\":250000,\"\$lte\":499000}")
                }
                4 -> {
                    filterValues.append(", \"default_combination.price_after_discount\":{\"\$gte\":500000,\"\$lte\":999000}")
                }
                5 -> {
                    filterValues.append(", \"default_combination.price_after_discount\":{\"\$gte\":1000000}")
                }
            }
        }
        // The Sociolla brand type requires products active in sociolla with a positive price;
        // other types accept products active in either review or sociolla through $or.
        if (BrandProfileActivity.BRAND_TYPE == BrandProfileActivity.SOCIOLLA_BRAND) {
            filterValues.append(", \"is_active_in_sociolla\":true")
            filterValues.append(", \"default_combination.price\":{\"\$gt\":0}")

        }else{
            filterValues.append(", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]")
        }

        // A department price filter adds a price_after_discount range built from the filter's
        // minimum and maximum amounts.
        if (deptFilter?.isPrice == true) {
            filterValues.append(", \"default_combination.price_after_discount\":{\"\$gte\":")
                    .append(deptFilter?.priceParameters?.minimumAmount)
                    .append(",\"\$lte\":")
                    .append(deptFilter?.priceParameters?.maxAmount)
                    .append("}")
        }
        // Example: skin types Dry and Oily build "Dry","Oily", with a trailing comma that is cut
        // below, and the result goes into the tags.name $in list.
        filterType = ""
        deptFilter?.skinTypes?.forEach {
            filterType += "\"${it.name}\","
        }

        deptFilter?.skinConcern?.forEach {
            filterType += "\"${it.name}\","
        }
        if (filterType?.isNotEmpty() == true) {
            filterType = filterType!!.substring(0, filterType!!.length - 1)
            filterType = filterType!!.trim()
        }
        if (filterType != ""){
            filterValues.append(", \"tags.name\":{\"\$in\":[$filterType]}")
        }

        // Example: ratingText "4" adds an $and of average_rating at least 4 and at most 5.
        if (deptFilter?.isRating == true) {
            filterValues.append(",\"\$and\":[{\"review_stats.average_rating\":{\"\$gte\":")
                    .append(deptFilter?.ratingText)
                    .append("}},{\"review_stats.average_rating\":{\"\$lte\":")
                    .append((deptFilter?.ratingText?.toInt() ?: 0) + 1)
                    .append("}}]")
        }
        if (deptFilter?.isSale == true) {
            filterValues.append(", \"is_sale\":true")
        }

        if (deptFilter?.isPreOrder == true) {
            filterValues.append(", \"is_pre_order\":true")
        } 
        if (deptFilter?.isBundle == true) {
            filterValues.append(", \"is_bundle\":\"true\"")
        }
        // Closes the object opened by the first clause; every later clause starts with a comma for
        // that reason.
        filterValues.append("}")

        // Each ascending and descending pair differs only by a leading minus, so the minus selects
        // descending order on the same field.
        when (sortName) {
            "price:asc" -> sortingValues = "default_combination.price_after_discount"
            "price:desc" -> sortingValues =  "-default_combination.price_after_discount"
            "most_purchased" -> sortingValues = "-total_orders"
            "newest_item" -> sortingValues = "-enabled_at_sociolla"
            "product_name:asc" -> sortingValues = "name"
            "product_name:desc" -> sortingValues =  "-name"
            "most_reviewed" ->  sortingValues =   "-review_stats.total_reviews"
        }

        map.put("filter",filterValues.toString())
        // limit 10 matches the page size used for skip: page 2 skips 20 items.
        map["limit"] = "10"
        map["skip"] = (page * 10).toString()
        if (sortingValues.isNotEmpty()) {
            map["sort"] = sortingValues
        }
        // Each call observes the LiveData for this request against the view lifecycle. On ERROR,
        // checkForError has already updated the UI; otherwise the progress bar is hidden and the
        // page goes to setProducts.
        viewModel.getAllBrandProduct(map).observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null || !checkForError(resource.status, resource.message, isLoadMore)) return@Observer
            binding.rvProduct.visibility = RelativeLayout.VISIBLE
            binding.pb.visibility = RelativeLayout.GONE
            setProducts(resource.data!!,isLoadMore, isTags)

        })
        // The count request uses the same filter, so the total text matches the list; the sort is
        // passed as built, which may be empty.
        getProductCount(sortingValues,filterValues.toString())

    }

    private fun getProductCount(sortingValues: String, filterValues: String) {
        val map = HashMap<String, String>()
        map["sort"] =sortingValues
        map["filter"] = filterValues
        // A non-null count is shown as the number plus the products label and is reported to the
        // analytics helper with source "Brand"; a null count hides the total.
        viewModel.getAllBrandProductCount(map).observe(viewLifecycleOwner, Observer {
            if (it?.data!= null)
                {
                    binding.txtTotal.text = "${it.data} ${(resources.getString(R.string.products_cat))}"
                    MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(it.data.toString() ,"Brand")
                    binding.txtTotal.visibility = RelativeLayout.VISIBLE
                }
            else
                {
                    binding.txtTotal.visibility = RelativeLayout.GONE
                }
        })
    }

    /**
     * Handles four outcomes. A non-empty page is appended or replaces the list and re-enables
     * paging. An empty page after existing items turns off load-more. An empty page with a filter
     * applied shows 0 products and the reset-filter view, and hides the list and the host's filter
     * button. Any other empty page shows the plain empty view.
     */
    @SuppressLint("SetTextI18n")
    private fun setProducts(data: List<Product>, isLoadMore: Boolean, isTags: Boolean) {
        if(isTags){
            binding.errorView.hideLoading()
            binding.rvProduct.visibility = RelativeLayout.VISIBLE
        }
        binding.rvProduct.visibility = RelativeLayout.VISIBLE
        // An earlier empty filtered result may have hidden the host's filter button, so every
        // response that reaches here shows it again.
        if(activity is MainBrandOriginActivity){
            (activity as MainBrandOriginActivity).findViewById<CardView>(R.id.btnFilter).visibility =View.VISIBLE
        }
        if (data.isNotEmpty()) {
            isLoaded = true
            if (isLoadMore) {
                adapter.addMore(ArrayList(data))
            } else {
                adapter.addNewList(ArrayList(data))
            }
            binding.errorView.hideLoading()
        } else if (!mDataList.isNullOrEmpty() && isLoadMore) {
            adapter.isLoadMoreEnabled(false)
        } else if (isFilterAppLied) {
            requireView().findViewById<TextView>(R.id.txt_total).text ="0 "+resources.getString(R.string.products_cat)
            binding.errorView.showRestFilter(resources.getString(R.string.no_product_found))
            binding.rvProduct.visibility = RelativeLayout.GONE

            if(activity is MainBrandOriginActivity) {
                (activity as MainBrandOriginActivity).findViewById<CardView>(R.id.btnFilter).visibility = View.GONE
            }
        } else {
            binding.errorView.showEmptyViewWithImage(resources.getString(R.string.no_product_found))
        }
    }

    /**
     * Resets every department filter flag and selection, tells the host to clear its own filter
     * state, and reloads page 0; the cast requires the host to be MainBrandOriginActivity.
     */
    fun clearFilter() {
        deptFilter?.isOrigin = false

        deptFilter?.isBrands = false
        deptFilter?.isPrice = false
        deptFilter?.isRating = false
        deptFilter?.isSale = false
        deptFilter?.isAllProduct = false
        deptFilter?.isPreOrder = false
        deptFilter?.isBundle = false
        deptFilter?.skinConcern = ArrayList()
        deptFilter?.skinTypes = ArrayList()
        deptFilter?.selectedBrands = ArrayList()
        deptFilter?.selectedCountries = ArrayList()
        isFilterAppLied = false
        (activity as MainBrandOriginActivity).clearFilter()

        getAllBrandProduct(false,false)
    }

    /**
     * Returns false only for ERROR. A failure while paging an already filled list shows a toast
     * and keeps the list; any other failure puts the message in the error view. Both cases hide
     * the progress bar.
     */
    private fun checkForError(responseStatus: ResponseStatus, message: String?,isLoadMore: Boolean): Boolean {
        when (responseStatus) {
            ResponseStatus.ERROR -> {
                if (!mDataList.isNullOrEmpty() && isLoadMore) {
                    Utils.showToast(mContext, message)
                } else {
                    binding.errorView.setErrorMessage(message)
                }
                binding.pb.visibility = RelativeLayout.GONE
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Handles taps from both category rows. A child without children loads that category. A child
     * with children also fills and shows the grandchild row and titles the list "All" plus its
     * name. Any other tag hides the sub rows and loads its category. Loading is skipped when the
     * tapped id equals idCategory; otherwise filters are cleared first.
     */
    @SuppressLint("SetTextI18n")
    override fun onTagSelected(categoriesPojo: CategoriesPojo?, categoryName: String?) {
        if (categoriesPojo?.isChild != null && categoriesPojo.isChild) {
            if (categoriesPojo.children.isNullOrEmpty()) {
                binding.tagContentGrandChild.visibility = RelativeLayout.GONE
                if (idCategory != categoriesPojo.idCategory) {
                    idCategory = categoriesPojo.idCategory!!
                    this.selectedCategory = categoriesPojo
                    clearFilter()
                    binding.txtProduct.text = categoriesPojo.categoryName
                    getAllBrandProduct(false,false)
                }
            } else {
                // Grandchild tags are built from the tapped child's children, each unselected and
                // marked as not a child, so a later tap on one takes the last branch.
                val categoryGrandChild = ArrayList<CategoriesPojo>()
                categoriesPojo.children!!.forEach {
                    val categorySocoBrandGrand = CategoriesPojo()
                    categorySocoBrandGrand.isSelected = false
                    categorySocoBrandGrand.categoryName = it.name
                    categorySocoBrandGrand.isChild = false
                    categorySocoBrandGrand.isGrandChild = true
                    categorySocoBrandGrand.idCategory = it.id
                    categorySocoBrandGrand.productTotal =  it.totalProducts.toString()
                    categorySocoBrandGrand.allProductTotal = it.totalProducts.toString()
                    categoryGrandChild.add(categorySocoBrandGrand)
                }

                binding.tagContentGrandChild.setData(categoryGrandChild, categoriesPojo.categoryName ?: "")
                if(categoriesPojo.children.isNullOrEmpty()){
                    binding.tagContentGrandChild.visibility = RelativeLayout.GONE
                } else{
                    binding.tagContentGrandChild.visibility = RelativeLayout.VISIBLE
                }

                if (idCategory != categoriesPojo.idCategory) {
                    idCategory = categoriesPojo.children?.get(0)?.id!!
                    idCategory = categoriesPojo.idCategory!!
                    this.selectedCategory = categoriesPojo
                    clearFilter()
                    binding.txtProduct.text =  "All ${categoriesPojo.categoryName}"
                    getAllBrandProduct(false,false)
                }
            }
        } else {
            if (idCategory != categoriesPojo?.idCategory) {
                binding.tagContentGrandChildView.visibility = RelativeLayout.GONE
                binding.tagContentGrandChild.visibility = RelativeLayout.GONE
                binding.tagContentChild.visibility = RelativeLayout.GONE

                idCategory = categoriesPojo?.idCategory!!
                this.selectedCategory = categoriesPojo
                clearFilter()
                binding.txtProduct.text = categoriesPojo.categoryName

                getAllBrandProduct(false,false)
            }
        }
    }

    /**
     * Sort changes keep the category and filters, restart at page 0, and pass isTags so the list
     * stays hidden under the loading view until results arrive.
     */
    override fun onTagSortSelected(idCategoryTag: String?) {
        this.sortName = idCategoryTag
        getAllBrandProduct(false,true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tagSortContent.setTagSortSelectListener(this)

        // Deep-link precedence: a sort with a category value applies only the sort, and a sort
        // with a price value applies both. Otherwise whichever of sort or price is present is
        // applied. The price value must parse as an integer.
        this.filterProductEvent = FilterProductEvent()
        if (!sortingBrandDeepLink.equals("",true) && !idFilterCategoryDeepLink.equals("",true)){
            sortName = binding.tagSortContent.setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
        }else if(!sortingBrandDeepLink.equals("",true) &&!filterPriceDeepLink.equals("",true)) {
            sortName = binding.tagSortContent.setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
            filterProductEvent?.priceIndex =  filterPriceDeepLink.toInt()
        }else if(!sortingBrandDeepLink.equals("",true)){
            sortName = binding.tagSortContent.setSortingBrandFromDeeplinkNotification(sortingBrandDeepLink)
        }else if(!filterPriceDeepLink.equals("",true)){
            filterProductEvent?.priceIndex =  filterPriceDeepLink.toInt()
        }

        binding.tagSortContent.setFilterSortData(false)

        // An empty FROM picks the constructor that also takes the "Shop" label; both constructors
        // are given mDataList.
        adapter = if(from == ""){
            ProductGenericAdapter(false, 125, binding.rvProduct, mDataList, null, "Shop")
        }else{
            ProductGenericAdapter(125, binding.rvProduct, mDataList, null)
        }
        adapter.setLazyLoaderAdapterListener(this)
        binding.rvProduct.adapter = adapter
        binding.rvProduct.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        )

        // Builds the child tag row from the category's children. A child named "All" is shown as
        // "All" plus the category name, and each child keeps its own children for the grandchild
        // row on tap.
        if (!categorySocoBrand?.children.isNullOrEmpty()) {
            val childCategoryRoot = ArrayList<CategoriesPojo>()
            categorySocoBrand?.children!!.forEach {
                val childDefault = CategoriesPojo()
                childDefault.isSelected = false
                childDefault.categoryName = if(it.name.equals("All",true)){
                    it.name +" "+ categorySocoBrand?.name
                }else{
                    it.name
                }
                childDefault.children = it.children
                childDefault.isChild = true
                childDefault.isGrandChild = false
                childDefault.idCategory =it.id
                childDefault.productTotal = it.totalProducts.toString()
                childDefault.allProductTotal = it.totalProducts.toString()
                childCategoryRoot.add(childDefault)
            }
            binding.tagContentChild.setData(childCategoryRoot.toMutableList(), categorySocoBrand?.name ?: "",true)
            binding.tagContentChild.visibility = RelativeLayout.VISIBLE

            // The grandchild row is preloaded with the first child's children; when that child has
            // none, the row is hidden.
            if (!categorySocoBrand?.children?.get(0)?.children.isNullOrEmpty()) {
                val categoryGrandChild = ArrayList<CategoriesPojo>()
                categorySocoBrand?.children?.get(0)?.children!!.forEach {
                    val categorySocoBrandGrand = CategoriesPojo()
                    categorySocoBrandGrand.isSelected = false
                    categorySocoBrandGrand.categoryName = it.name
                    categorySocoBrandGrand.isChild = false
                    categorySocoBrandGrand.isGrandChild = true
                    categorySocoBrandGrand.idCategory =it.id
                    categorySocoBrandGrand.allProductTotal =  it.totalProducts.toString()
                    categorySocoBrandGrand.productTotal = it.totalProducts.toString()
                    categoryGrandChild.add(categorySocoBrandGrand)
                }
                binding.tagContentGrandChild.setData(categoryGrandChild, categorySocoBrand?.name ?: "")


            } else {
                binding.tagContentGrandChild.visibility = RelativeLayout.GONE

            }
        } else {
            binding.tagContentChild.visibility = RelativeLayout.GONE
        }

        binding.tagContentChild.setTagSelectListener(this)
        binding.tagContentGrandChild.setTagSelectListener(this)
        // First load of page 0, with any deep-link sort or price already applied.
        getAllBrandProduct(false,false)
        binding.txtProduct.text = "Products from "+MainBrandOriginActivity.country
        // Retry shows the loading state and reloads from page 0.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading(false)
                getAllBrandProduct(false,false)
            }
        })
        // The reset link inside the error view clears all department filters.
        binding.errorView.findViewById<AppCompatTextView>(R.id.txtResetFilter).setOnClickListener { clearFilter() }
        // Registered after the adapter exists, because onProductEvents uses it.
        EventBus.getDefault().register(this)
    }

    /**
     * Opens the filter screen with the category's id sent as brand_id and the brand filter hidden;
     * the cast requires mContext to be an AppCompatActivity for the slide transition.
     */
    override fun dataClicked(data: String) {
            val intent = Intent(mContext, FilterActivity::class.java)
            intent.putExtra("brand_id", categorySocoBrand?.id)
        intent.putExtra("show_brand_filter",false)
            startActivity(intent)
        (mContext as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

    }

    /**
     * Shows the child row only when the category has children and always hides both grandchild
     * views, returning the tag rows to their starting layout.
     */
    fun visibleChild(){

        if (!categorySocoBrand?.children.isNullOrEmpty()) {
            binding.tagContentChild.visibility = RelativeLayout.VISIBLE
            binding.tagContentGrandChild.visibility = RelativeLayout.GONE
            binding.tagContentGrandChildView.visibility = RelativeLayout.GONE

        } else{
            binding.tagContentChild.visibility = RelativeLayout.GONE
            binding.tagContentGrandChild.visibility = RelativeLayout.GONE
            binding.tagContentGrandChildView.visibility = RelativeLayout.GONE

        }
    }
}
