/*
 * Shows one brand's product section: a banner, a voucher strip, popular and newest product
 * carousels, and a ViewPager of category pages with child and grandchild tag rows above it.
 * onCreate reads the arguments and registers on EventBus, then onViewCreated builds the adapters
 * and listeners and calls apiCall, whose four view-model LiveData observers fill the lists or hide
 * their sections. Tag taps go through onTagSelecteds into the page fragment stored in
 * selectedProductFragment by createChild on each page change. Filter state is shared in deptFilter
 * and isFilterApplied; the DepartmentFilter result sets it, while clearFilter, page changes and
 * setViewPager reset it.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.DepartmentFilter
import com.belvarel.soco.adapter.BrandCategoryProductAdapter
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BrandProductFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TagFilterContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Expects arguments built by newInstance: getDataFromBundle force-unwraps the bundle and the from
 * string, and onViewCreated force-unwraps the manufacturer's _id, so a missing bundle or
 * manufacturer throws.
 */
class BrandProductSectionFragment : Fragment() {

    /**
     * Assigned in onAttach, so it is usable only after the fragment is attached.
     */
    private lateinit var mContext: Context
    private var imageUtils: ImageUtils? = null
    /**
     * Created in onCreate; its observers are bound to viewLifecycleOwner, so requests may only
     * start once the view exists, as apiCall does.
     */
    private lateinit var viewModel: AllProductFragment1ViewModel
    private var manufacturer: ManufacturerPojo? = null
    private val popularList = ArrayList<Product>()
    private val whatsNewList = ArrayList<Product>()
    /**
     * Backing list shared with voucherAdapter; getBrandVoucher appends to it instead of replacing
     * it, so every successful emission adds its vouchers again.
     */
    private var voucherList = ArrayList<ProductVoucher>()
    /**
     * Built in onViewCreated with view type 508, the same number onProductEvents matches to route
     * wish-list updates here.
     */
    private var popularAdapter: GenericSocoShopAdapter<Product>? = null
    /**
     * Built with view type 103, which onProductEvents matches for this carousel.
     */
    private var whatsNewAdapter: GenericSocoShopAdapter<Product>? = null
    private var voucherAdapter: BrandVoucherAdapter? = null
    private var pagerAdapter: BrandCategoryProductAdapter? = null
    /**
     * Id of the category last sent to the current page; onTagSelecteds compares against it to skip
     * repeated taps on the same tag. It starts empty.
     */
    private var idCategory = ""
    /**
     * Read by the app bar listener to decide whether the collapsed button shows the applied (tick)
     * style.
     */
    private var isFilterApplied = false
    /**
     * Filled from the arguments with "" as the default; passed to the pager adapter and checked in
     * getCategories.
     */
    private lateinit var sortingBrandDeepLink : String
    /**
     * Deep-linked category id; getCategories searches the fetched categories for it to pick which
     * page's filter to reset.
     */
    private lateinit var idFilterCategoryDeepLink : String
    private lateinit var filterPriceDeepLink : String
    /**
     * Passed to pagerAdapter.addAll together with the category list.
     */
    private var from = ""
    /**
     * Filter state sent to DepartmentFilter and replaced by its result; clearFilter resets it in
     * place and keeps departmentId.
     */
    private var deptFilter: DepartmentFilterPojo? = null
    /**
     * Last tag chosen; onTagSelecteds uses its id as the parent of a newly chosen grandchild.
     */
    private var selectedCategory: CategoriesPojo? = null

    /**
     * Set only by createChild, which runs from onPageSelected, so tag taps are not forwarded to
     * any page until a page has been selected.
     */
    private var  selectedProductFragment: BrandProductFragment? = null


    /**
     * The four requests are independent; each observer shows or hides only its own views, so they
     * may complete in any order.
     */
    private fun apiCall() {
        getPopularProduct()
        getWhatsNewProduct()
        getCategories()
        getBrandVoucher()
    }

    /**
     * Fills the child tag row from the category's children and the grandchild row from the first
     * child's children. A child named "All" (any case) gets the parent name added, so "All" under
     * "Makeup" is shown as "All Makeup". It also records the page fragment that later tag taps are
     * forwarded to.
     */
    private fun createChild(categorySocoBrand: CategorySocoBrand, brandProductFragment: BrandProductFragment) {
            selectedProductFragment = brandProductFragment
            if (categorySocoBrand.children != null && categorySocoBrand.children!!.isNotEmpty()) {
                val list = ArrayList<CategoriesPojo>()
                categorySocoBrand.children!!.forEachIndexed { _, child ->
                    val tag = CategoriesPojo()
                    tag.isSelected = false
                    tag.categoryName = if (child.name.equals("All", true)) "${child.name} ${categorySocoBrand.name}" else child.name
                    tag.children = child.children
                    tag.isChild = true
                    tag.isGrandChild = false
                    tag.idCategory = child.id
                    // Both totals start from the same count, written as text.
                    tag.allProductTotal = child.totalProducts.toString()
                    tag.productTotal = child.totalProducts.toString()
                    list.add(tag)
                }

              val categorView =    requireView().findViewById<TagFilterContent>(R.id.tag_content_child)
                categorView.setData(list.toMutableList(), categorySocoBrand.name ?: "", true)

                val selectedCategory =   brandProductFragment.selectedCategory
                val parentcatId = selectedCategory?.parentIdCategory
                // The page's earlier choice is restored only when it has a selected category with
                // a parent id, which onTagSelecteds sets.
                parentcatId?.let { categorView.setSelection(it) }

                requireView().findViewById<TagFilterContent>(R.id.tag_content_child).visibility = View.VISIBLE
                // Only the first child's grandchildren are shown at first; the row is hidden when
                // that child has none.
                if (categorySocoBrand.children?.get(0)?.children != null && categorySocoBrand.children?.get(0)?.children!!.isNotEmpty()) {

                    val listIteam = ArrayList<CategoriesPojo>()
                    categorySocoBrand.children?.get(0)?.children!!.forEachIndexed { _, childChild ->
                        val tag = CategoriesPojo()
                        tag.isSelected = false
                        tag.categoryName = childChild.name
                        tag.isChild = false
                        tag.isGrandChild = true
                        tag.idCategory = childChild.id
                        tag.allProductTotal = childChild.totalProducts.toString()
                        tag.productTotal = childChild.totalProducts.toString()
                        listIteam.add(tag)
                    }
                    requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).setData(listIteam, categorySocoBrand.name ?: "")
                } else {
                    requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
                }

            } else {
                // A category without children hides the child row; the grandchild row keeps the
                // state visibleChild gave it.
                requireView().findViewById<TagFilterContent>(R.id.tag_content_child).visibility = View.GONE
            }
    }

    /**
     * Each of the three failure paths (failed request, empty data, no voucher for the current
     * country) hides the whole promo block, meaning the title, list and divider.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getBrandVoucher() {
        viewModel.getBrandVoucher(manufacturer?._id.toString()).observe(viewLifecycleOwner, { res ->
            if (res.status == ResponseStatus.SUCCESS) {
                if (!res.data.isNullOrEmpty()) {
                  requireView().findViewById<TextView>(R.id.txt_promo).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_promo).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.promo_view).visibility = View.VISIBLE

                    // Only vouchers flagged for the current country count as displayable
                    val isValid = if (BaseApplication.prefHelper.isCountryVN) {
                        res.data?.filter { it.is_display_sociolla_vn } ?: emptyList()
                    } else {
                        res.data?.filter { it.is_display_sociolla } ?: emptyList()
                    }

                    if (isValid.isNotEmpty()) {
                        // For example, if 3 vouchers arrive and only 1 carries the flag for the
                        // current country, a single voucher is appended and the adapter redraws
                        // everything.
                        voucherList.addAll(isValid)
                        voucherAdapter?.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<TextView>(R.id.txt_promo).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recycler_promo).visibility = View.GONE
                        requireView().findViewById<View>(R.id.promo_view).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.txt_promo).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_promo).visibility = View.GONE
                    requireView().findViewById<View>(R.id.promo_view).visibility = View.GONE
                }
            } else {
                requireView().findViewById<TextView>(R.id.txt_promo).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_promo).visibility = View.GONE
                requireView().findViewById<View>(R.id.promo_view).visibility = View.GONE
            }
        })
    }

    /**
     * Requests the brand's categories with child categories included, using an empty slug when no
     * manufacturer is set. A made-up "All" tab with id "0" and the brand's product total always
     * comes first, so the pager has one page more than the fetched categories.
     */
    private fun getCategories() {
        val slug = manufacturer?.slug ?: ""
        val map = HashMap<String, String>()
        map["filter"] = "{\"brand.slug\":\"$slug\",\"is_children\":true}"
        viewModel.getCategories(map).observe(viewLifecycleOwner, { res ->
            if (res.status == ResponseStatus.SUCCESS) {

                val listCategory = ArrayList<CategorySocoBrand>()
                val brandOrigin = CategorySocoBrand()
                brandOrigin.name = getString(R.string.all)
                // Marks the "All" tab as the one initially clicked.
                brandOrigin.isClicked = true
                brandOrigin.totalProducts = manufacturer?.totalProduct
                brandOrigin.id = "0"
                listCategory.add(brandOrigin)

                if (!res.data.isNullOrEmpty()) {
                    listCategory.addAll(res.data!!)
                    // Keeps every fetched page alive; setViewPager, onPageSelected and
                    // onActivityResult look pages up by index in childFragmentManager.fragments.
                    requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = res.data?.size ?: 1
                } else {
                    requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 1
                }

                  pagerAdapter?.addAll(listCategory, from)

                if (!res.data.isNullOrEmpty()) {
                    // Without a deep-linked category the first page is shown
                    if (sortingBrandDeepLink.equals("", true) || idFilterCategoryDeepLink.equals("", true)) {
                        if (idFilterCategoryDeepLink.isEmpty()) {
                            setViewPager(0)
                            return@observe
                        }
                    }
                    // Finds the deep-linked category by id among the fetched categories.
                    val data = res.data?.firstOrNull {
                        it.id == idFilterCategoryDeepLink
                    }
                    // The +1 skips the "All" tab: a match at data index 2 resets page 3. With no
                    // match, firstOrNull gives null, indexOf returns -1, and page 0 is used.
                    setViewPager((res.data?.indexOf(data) ?: -1) + 1)
                } else{
                    // With no fetched categories only the "All" page exists.
                    setViewPager(0)
                }
            }
        })
    }

    /**
     * Bundle.getString with a default returns "" both when a key is absent and when its value is
     * null, so the three deep-link fields are never null. A missing FROM value throws on the
     * force-unwrap.
     */
    private fun getDataFromBundle() {
        manufacturer = arguments?.getParcelable(MANUFACTURER_DATA)
        from  = arguments?.getString(FROM)!!
        sortingBrandDeepLink =  arguments!!.getString("ARG_SORTING_BRAND","")
        idFilterCategoryDeepLink =  arguments!!.getString("ARG_FILTER_CATEGORY","")
        filterPriceDeepLink =  arguments!!.getString("ARG_FILTER_PRICE","")
    }

    /**
     * Requests up to 10 of the brand's most-popular active products from offset 0; the popular
     * section is shown only when at least one comes back.
     */
    private fun getPopularProduct() {
        val map = HashMap<String, String>()
        val slug = manufacturer?.slug ?: ""
        map["filter"] = "{\"is_most_popular\":true,\"brand.slug\":\"$slug\",\"is_active_in_sociolla\":true}"
        map["limit"] = "10"
        map["skip"] = "0"
        viewModel.getPopularProduct(map).observe(viewLifecycleOwner, { res ->
            if (res?.status == ResponseStatus.SUCCESS) {
                if (!res.data.isNullOrEmpty()) {
                   requireView().findViewById<RecyclerView>(R.id.recycler_popular).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_popular).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.promo_view).visibility = View.VISIBLE

                    // Appends to popularList through the adapter; a repeated emission adds the
                    // items a second time.
                    popularAdapter?.addAll(res.data)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.recycler_popular).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txt_popular).visibility = View.GONE
                    requireView().findViewById<View>(R.id.promo_view).visibility = View.GONE
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.recycler_popular).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txt_popular).visibility = View.GONE
                requireView().findViewById<View>(R.id.promo_view).visibility = View.GONE
            }
        })
    }

    /**
     * Requests 8 of the brand's active products sorted by "-created_at" from offset 0, and shows
     * the section only when data is returned.
     */
    private fun getWhatsNewProduct() {
        val map = HashMap<String, String>()
        val slug = manufacturer?.slug ?: ""
        map["filter"] = "{\"brand.slug\":\"$slug\",\"is_active_in_sociolla\":true}"
        map["sort"] = "-created_at"
        map["limit"] = "8"
        map["skip"] = "0"
        viewModel.getWhatsNewProduct(map).observe(viewLifecycleOwner, { res ->
            if (res?.status == ResponseStatus.SUCCESS) {
                if (!res.data.isNullOrEmpty()) {
                  requireView().findViewById<RecyclerView>(R.id.recycler_whats_new).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_whats_new).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.whats_new_view).visibility = View.VISIBLE

                    whatsNewAdapter?.addAll(res.data)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.recycler_whats_new).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txt_whats_new).visibility = View.GONE
                    requireView().findViewById<View>(R.id.whats_new_view).visibility = View.GONE
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.recycler_whats_new).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txt_whats_new).visibility = View.GONE
                requireView().findViewById<View>(R.id.whats_new_view).visibility = View.GONE
            }
        })
    }

    /**
     * Handles a tap in either tag row in three cases. A child without children hides the
     * grandchild row and sends its own id. A child with children fills the grandchild row, labels
     * the list "All <name>" and sends the child's id. Any other tag hides both rows, links itself
     * to the previous selection as parent, clears the filter and sends its id.
     */
    @SuppressLint("SetTextI18n")
    private fun onTagSelecteds(categoriesPojo: CategoriesPojo?, categoryName: String?) {
        if (categoriesPojo != null && categoriesPojo.isChild) {
            if (categoriesPojo.children.isNullOrEmpty()) {
              requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
                // Tapping the category already shown does nothing.
                if (idCategory != categoriesPojo.idCategory) {
                    idCategory = categoriesPojo.idCategory!!
                    selectedCategory = categoriesPojo
                    requireView().findViewById<TextView>(R.id.txt_product).text = categoryName
                    // apply changes the tapped object itself (selectedCategory is categoriesPojo),
                    // so its parentIdCategory becomes its own id, which createChild later uses to
                    // restore the selection.
                    selectedProductFragment?.onTagSelected(idCategory, selectedCategory?.apply {
                        parentIdCategory = categoriesPojo.idCategory
                    })
                }
            } else {
                val list = ArrayList<CategoriesPojo>()
                categoriesPojo.children?.forEachIndexed { _, child ->
                    val tag = CategoriesPojo()
                    tag.isSelected = false
                    tag.categoryName = child.name
                    tag.isChild = false
                    tag.isGrandChild = true
                    tag.idCategory = child.id
                    tag.allProductTotal = child.totalProducts.toString()
                    tag.productTotal = child.totalProducts.toString()
                    list.add(tag)
                }

                // The grandchild row is titled with the tapped child's name.
                requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).setData(list, categoriesPojo.categoryName ?: "")

                if (categoriesPojo.children.isNullOrEmpty()) {
                    requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
                } else {
                    requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.VISIBLE
                }

                if (idCategory != categoriesPojo.children?.get(0)?.id) {
                    idCategory = categoriesPojo.children?.get(0)?.id!!
                    idCategory =categoriesPojo.idCategory!!
                    selectedCategory = categoriesPojo
                    // For a child named "Makeup" the product title reads "All Makeup".
                    requireView().findViewById<TextView>(R.id.txt_product).text = "All $categoryName"
                    selectedProductFragment?.onTagSelected(idCategory, selectedCategory?.apply {
                        parentIdCategory = categoriesPojo.idCategory
                    })

                }
            }
        } else {
            // Grandchild tags, and top-level tags without the child flag, end up here.
            if (idCategory != categoriesPojo?.idCategory) {
             requireView().findViewById<View>(R.id.tag_content_grand_child_view).visibility = View.GONE

                requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
                requireView().findViewById<TagFilterContent>(R.id.tag_content_child).visibility = View.GONE
                idCategory = categoriesPojo?.idCategory!!

                    // Stores the previously selected category's id as this tag's parent, so the
                    // page can tell which child the grandchild belongs to.
                    categoriesPojo.parentIdCategory = selectedCategory?.idCategory

                selectedCategory = categoriesPojo
                // Choosing a new category here drops any filter that is active.
                clearFilter()
                requireView().findViewById<TextView>(R.id.txt_product).text = categoryName
                selectedProductFragment?.onTagSelected(idCategory,selectedCategory)
            }
        }
    }

    /**
     * Same label and colours as the not-applied style; only the tick icon in place of the filter
     * icon shows that a filter is active.
     */
    private fun setFilterApplied() {
        requireView().findViewById<TextView>(R.id.txt_filter).text = mContext.getString(R.string.filter)
        requireView().findViewById<CardView>(R.id.btnFilter).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        requireView().findViewById<TextView>(R.id.txt_filter).setTextColor(ContextCompat.getColor(mContext, R.color.black))
        requireView().findViewById<TextView>(R.id.txt_filter).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_rose_pink, 0, 0, 0)
    }

    /**
     * Does nothing while the label reads "see all products", which is the expanded-header state,
     * so that state's styling is not overwritten.
     */
    private fun setFilterNotApplied() {
        if(requireView().findViewById<TextView>(R.id.txt_filter)?.text != null) {
        if (requireView().findViewById<TextView>(R.id.txt_filter)?.text != getString(R.string.see_all_products) ) {


            requireView().findViewById<TextView>(R.id.txt_filter).text = mContext.getString(R.string.filter)
            requireView().findViewById<CardView>(R.id.btnFilter).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            requireView().findViewById<TextView>(R.id.txt_filter).setTextColor(ContextCompat.getColor(mContext, R.color.black))
            requireView().findViewById<TextView>(R.id.txt_filter).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_filter_icon), null, null, null)
        }
    }}

    /**
     * After a 100 ms delay on the pager, clears the filter of the page at index i and resets the
     * section's filter flag and button. It does not change the current page. If no fragment exists
     * at i, or it is not a BrandProductFragment, the exception is swallowed and nothing changes.
     */
    private fun setViewPager(i: Int) {
        requireView().findViewById<ViewPager>(R.id.view_pager).postDelayed({
            try {
                val fragment = childFragmentManager.fragments[i] as BrandProductFragment
                fragment.clearFilter()
                isFilterApplied = false
                setFilterNotApplied()
            } catch (e: Exception) {
            }
        }, 100)
    }

    /**
     * Resets every criterion on the same deptFilter object, keeping departmentId, so the next
     * DepartmentFilter launch starts empty for this brand. When deptFilter is null only the flag
     * and button are reset.
     */
    fun clearFilter() {
        isFilterApplied = false
        deptFilter?.isOrigin = false
        deptFilter?.isBrands = false
        deptFilter?.isPrice = false
        deptFilter?.isRating = false
        deptFilter?.isSale = false
        deptFilter?.isSkinType = false
        deptFilter?.isAllProduct = false
        deptFilter?.isPreOrder = false
        deptFilter?.isAvailableSociolla = false
        deptFilter?.ratingText = "0"
        deptFilter?.skinConcern = ArrayList()
        deptFilter?.selectedBrands = ArrayList()
        deptFilter?.selectedCountries = ArrayList()
        deptFilter?.skinTypes = ArrayList()
        setFilterNotApplied()
    }

    /**
     * Checks only resultCode, not requestCode. The size check keeps the index lookup in range:
     * currentItem 2 needs at least 3 child fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == DepartmentFilter.RESULT_CODE) {
            if (childFragmentManager.fragments.size >= requireView().findViewById<ViewPager>(R.id.view_pager).currentItem + 1) {
                val fragment = childFragmentManager.fragments[requireView().findViewById<ViewPager>(R.id.view_pager).currentItem] as BrandProductFragment
                deptFilter = data?.let {
                    // From API 33 the typed getParcelableExtra is used; older versions read an
                    // untyped Parcelable, and the safe cast turns a value of the wrong type into
                    // null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                    }
                }

                // Without a usable extra, nothing is applied to the page or the button.
                if (deptFilter != null) {
                    // The filter counts as applied when any criterion is set
                    if (deptFilter?.skinTypes.isNullOrEmpty() && deptFilter?.skinConcern.isNullOrEmpty() && deptFilter?.isAvailableSociolla != true && deptFilter?.isRating != true && deptFilter?.isPrice != true && deptFilter?.isSale != true && deptFilter?.isPreOrder != true) {
                        // Origin, brand and country choices alone do not count as an applied
                        // filter under this check, but the page still receives them through
                        // setFilter(false, ...).
                        fragment.setFilter(false, deptFilter!!)
                        setFilterNotApplied()
                        isFilterApplied = false
                    } else {
                        fragment.setFilter(true, deptFilter!!)
                        setFilterApplied()
                        isFilterApplied = true
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Registers on EventBus here, paired with unregister in onDestroy, so wish-list events also
     * arrive while the view is gone. The arguments are read before onViewCreated needs the
     * deep-link strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        imageUtils = ImageUtils()
        viewModel = ViewModelProvider(this).get(AllProductFragment1ViewModel::class.java)
        getDataFromBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.brand_product_section_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onProductEvents(wishListEvent: WishListEvent) {
        when (wishListEvent.viewType) {
            508 -> popularAdapter?.notifyItem(wishListEvent)
            103 -> whatsNewAdapter?.notifyItem(wishListEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner card is shown only when the brand has a non-empty mobile banner URL.
        if (!manufacturer?.mobileBanner.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.card_container).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.img_banner).visibility = View.VISIBLE
            ImageUtils.showImageWithPlaceHolderOrig(mContext, requireView().findViewById<AppCompatImageView>(R.id.img_banner), manufacturer?.mobileBanner
                    ?: "", R.drawable.ic_default_product_2)
        } else {
          requireView().findViewById<AppCompatImageView>(R.id.img_banner).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.card_container).visibility = View.GONE
        }

        // The pager adapter gets the three deep-link values and the brand id; pages are added
        // later by getCategories through addAll.
        pagerAdapter = BrandCategoryProductAdapter(false, childFragmentManager,sortingBrandDeepLink, filterPriceDeepLink, idFilterCategoryDeepLink,manufacturer?._id!!)
       requireView().findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
      // The tabs take their titles and count from pagerAdapter through the ViewPager.
      requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        popularAdapter = GenericSocoShopAdapter(popularList, 508)
        whatsNewAdapter = GenericSocoShopAdapter(whatsNewList, 103)
        voucherAdapter = BrandVoucherAdapter(mContext, voucherList)

        // Voucher cards get a 4 dp margin, converted to pixels; both product carousels use the
        // size_8dp dimension.
        val recyclerViewMargin = RecyclerViewMargin(Utils.dp2px(4f), 0, 0)

        requireView().findViewById<RecyclerView>(R.id.recycler_promo).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_promo).addItemDecoration(recyclerViewMargin)

        requireView().findViewById<RecyclerView>(R.id.recycler_popular).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_popular).adapter = popularAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_popular).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        requireView().findViewById<RecyclerView>(R.id.recycler_whats_new).adapter = whatsNewAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_whats_new).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        requireView().findViewById<RecyclerView>(R.id.recycler_promo).adapter = voucherAdapter

        // Fresh filter state scoped to this brand through departmentId; this is the object
        // clearFilter resets and the filter screen receives.
        deptFilter = DepartmentFilterPojo()
        deptFilter?.departmentId = manufacturer?._id
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Looks the page up by currentItem in the child fragment list. It clears that page's
            // filter, copies its category id and selection into this fragment, labels the title
            // with the selected name or the all-products text, and rebuilds the tag rows for the
            // page's category.
            override fun onPageSelected(position: Int) {
                val fragment = childFragmentManager.fragments[requireView().findViewById<ViewPager>(R.id.view_pager).currentItem] as BrandProductFragment
                fragment.clearFilter()
                idCategory = fragment.idCategory
                val selectedCategory = fragment.selectedCategory
                requireView().findViewById<TextView>(R.id.txt_product).text = selectedCategory?.categoryName
                        ?: getString(R.string.all_product_title)
                this@BrandProductSectionFragment.selectedCategory = selectedCategory

                val categorySocoBrand  =   fragment.categorySocoBrand
                // visibleChild sets the base visibility first; createChild then fills the rows and
                // may hide the grandchild row again.
                categorySocoBrand?.let { visibleChild(it) }
                categorySocoBrand?.let { createChild(it,fragment) }

                // Resets the section's own filter state and button along with the page's filter.
                this@BrandProductSectionFragment.clearFilter()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Uses the scrim trigger to tell whether the header counts as collapsed. With a trigger of
        // 200, a height of 600 and an offset of -450, 200 + 450 = 650 > 600, so it counts as
        // collapsed.
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val view  =   requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

            // Collapsed header shows the filter button, expanded shows "see all products"
            if (view != null && view.scrimVisibleHeightTrigger + Math.abs(verticalOffset) > view.height) {
                // When collapsed, the button reflects whether a filter is applied.
                if (isFilterApplied) {
                    setFilterApplied()
                } else {
                   requireView().findViewById<TextView>(R.id.txt_filter)?.text = mContext.getString(R.string.filter)
                   requireView().findViewById<CardView>(R.id.btnFilter)?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                   requireView().findViewById<TextView>(R.id.txt_filter)?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                   requireView().findViewById<TextView>(R.id.txt_filter)?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_filter_icon), null, null, null)
                }
            } else {
              // When expanded, the button becomes a "see all products" call to action with no
              // icon; this label is the one setFilterNotApplied leaves alone.
              requireView().findViewById<TextView>(R.id.txt_filter)?.text = mContext.getString(R.string.see_all_products)
                requireView().findViewById<TextView>(R.id.txt_filter)?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                requireView().findViewById<CardView>(R.id.btnFilter)?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLipstick))
               requireView().findViewById<TextView>(R.id.txt_filter)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        })
        // Its behaviour depends on the current label. The filter text, shown in both collapsed
        // styles, opens DepartmentFilter with deptFilter for a result handled in onActivityResult.
        // Any other label collapses the app bar, which brings up the filter label.
        requireView().findViewById<CardView>(R.id.btnFilter).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.txt_filter).text.toString().equals(mContext.getString(R.string.filter), true)) {
                val intent = DepartmentFilter.newIntent(mContext, deptFilter, "BrandDetailActivity")
                startActivityForResult(intent, 9812)
                (mContext as FragmentActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else
             requireView().findViewById<AppBarLayout>(R.id.appbar).setExpanded(false)
        }

       // Both tag rows share onTagSelecteds, which tells child and grandchild tags apart by their
       // isChild flag.
       requireView().findViewById<TagFilterContent>(R.id.tag_content_child).setTagSelectListener(object : TagFilterContent.OnTagSelectedListener {
            override fun onTagSelected(categoriesPojo: CategoriesPojo?, categoryName: String?) {
                onTagSelecteds(categoriesPojo, categoryName)
            }
        })

        requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).setTagSelectListener(object : TagFilterContent.OnTagSelectedListener {
            override fun onTagSelected(categoriesPojo: CategoriesPojo?, categoryName: String?) {
                onTagSelecteds(categoriesPojo, categoryName)
            }
        })

        // Runs last, because the observers add data to the adapters created above.
        apiCall()
    }

    companion object {

        private const val MANUFACTURER_DATA = "MANUFACTURER_DATA"
        private const val FROM = "from"

        /**
         * The deep-link values may be null; getDataFromBundle reads them back as "".
         */
        fun newInstance(manufacturer: ManufacturerPojo, from: String, sortingBrand: String?, filterCategory: String?, filterPrice: String?)
                : BrandProductSectionFragment {
            val fragment = BrandProductSectionFragment()
            val bundle = Bundle()
            bundle.putParcelable(MANUFACTURER_DATA, manufacturer)
            bundle.putString("ARG_SORTING_BRAND", sortingBrand)
            bundle.putString("ARG_FILTER_CATEGORY", filterCategory)
            bundle.putString("ARG_FILTER_PRICE", filterPrice)
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shows the child row only for a category with children. The grandchild row and its divider
     * are always hidden, and createChild decides later whether the grandchild row reappears.
     */
    fun visibleChild(categorySocoBrand: CategorySocoBrand) {
        if (!categorySocoBrand.children.isNullOrEmpty()) {
           requireView().findViewById<TagFilterContent>(R.id.tag_content_child).visibility = View.VISIBLE
            requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
            requireView().findViewById<View>(R.id.tag_content_grand_child_view).visibility = View.GONE
        } else {
            requireView().findViewById<TagFilterContent>(R.id.tag_content_child).visibility = View.GONE
            requireView().findViewById<TagFilterContent>(R.id.tag_content_grand_child).visibility = View.GONE
            requireView().findViewById<View>(R.id.tag_content_grand_child_view).visibility = View.GONE
        }
    }



}
