/*
 * Shows a brand's products as category tabs in a ViewPager, with a row of child tags, a row of
 * grandchild tags and a filter button above the list. onCreate reads the brand and page source
 * from the arguments, and onViewCreated builds the pager adapter and listeners. The first onResume
 * then loads the brand's categories through the view model and fills the pager with an "All" tab
 * followed by the returned categories. Page changes and tag taps go through
 * updateChildOnPageSelected and onTagSelected, which keep idCategory, selectedCategory and the
 * header text in step with the current child BrandProductFragment. The filter screen's result
 * comes back through launchOnActivityResultFilter, which updates deptFilter, isFilterApplied and
 * the look of the filter button, while observeBannerData can be called from outside to show the
 * product tab's banners.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandCategoryProductAdapter
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.fragment.BrandProductFragment
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.ui.YoutubeVideoPlayerActivity
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.shop_brand_profile.adapter.ShopBrandProfilePagerAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TagFilterContent
import com.belvarel.soco.databinding.ShopBrandTabProductsFragmentBinding

/**
 * Hosts the brand's product pages and their shared header, tag rows and filter button.
 */
class ShopBrandTabProductsFragment : Fragment(R.layout.shop_brand_tab_products_fragment) {
    /**
     * Bound in onViewCreated, so every method that touches binding needs the view to exist first.
     */
    private lateinit var binding: ShopBrandTabProductsFragmentBinding

    /**
     * Filter state sent to the filter screen and replaced by its result. onViewCreated seeds it
     * with the brand id as departmentId, and clearFilter resets it in place.
     */
    private var deptFilter: DepartmentFilterPojo? = null
    /**
     * True when the last filter result had any criterion set. It is passed to the filter screen on
     * launch and reset to false by clearFilter and updateChildOnPageSelected.
     */
    private var isFilterApplied = false

    private var brand: ManufacturerPojo? = null
    private var pagerAdapter: BrandCategoryProductAdapter? = null
    private var callingAdapter: FragmentPagerAdapter? = null
    /**
     * The page fragment most recently passed to createChild; tag selections are forwarded to it.
     */
    private var selectedProductFragment: BrandProductFragment? = null
    private lateinit var viewModel: ShopBrandTabProductsViewModel
    /**
     * Makes callAPI run only on the first onResume, so returning to the screen neither requests
     * the categories again nor adds the tabs a second time.
     */
    private var isFragmentInitialized = false
    private var selectedCategory: CategoriesPojo? = null
    /**
     * Holds the position-sorted banners from the latest emission; it is cleared before each refill
     * so emissions do not pile up.
     */
    private var bannersList: ArrayList<BrandBanner> = ArrayList()
    /**
     * Id of the category currently shown. Tag taps compare against it so that tapping the shown
     * category does not reload it.
     */
    private var idCategory = ""
    private var pageSource = ""

    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the fragment is created. The callback acts only on CommonFilterActivity.RESULT_CODE.
     */
    private val launchOnActivityResultFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
                // The current page's fragment is looked up by index in
                // childFragmentManager.fragments, so at least currentItem + 1 fragments must
                // exist; for example, currentItem 2 needs 3.
                if (childFragmentManager.fragments.size >= binding.viewPager.currentItem + 1) {
                    val fragment =
                        childFragmentManager.fragments[binding.viewPager.currentItem] as BrandProductFragment


                    val data: Intent? = result.data
                    if (data != null && data.hasExtra("FILTER_POJO")) {
                        // From API 33 the typed getParcelableExtra overload is used, and on older
                        // versions a cast. Either way, a missing or mistyped extra falls back to a
                        // new DepartmentFilterPojo, so deptFilter is non-null for the !! below.
                        deptFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            data.getParcelableExtra("FILTER_POJO") as? DepartmentFilterPojo
                        } ?: DepartmentFilterPojo()


                        val skinTypes = deptFilter?.skinTypes
                        // True only when no criterion is set: no skin types, no skin concerns, and
                        // every boolean option false or null. For example, empty skinTypes with
                        // isSale true gives false, so the filter counts as applied.
                        val isEmptySkinTypeArray = skinTypes.isNullOrEmpty()
                                && !(deptFilter?.skinConcern?.isNotEmpty() == true)
                                && !(deptFilter?.isAvailableSociolla == true)
                                && !(deptFilter?.isRating == true)
                                && !(deptFilter?.isPrice == true)
                                && !(deptFilter?.isSale == true)
                                && !(deptFilter?.isPreOrder == true)
                                && !(deptFilter?.isBundle == true)
                        // Passes the applied state and the filter to the current page, then
                        // switches the button between its "filter" and "filtered" looks.
                        when (isEmptySkinTypeArray) {
                            true -> {
                                fragment.setFilter(false, deptFilter!!)
                                setFilterNotApplied()
                            }

                            false -> {
                                fragment.setFilter(true, deptFilter!!)
                                setFilterApplied()
                            }
                        }

                        // Kept so the next launch of the filter screen knows whether a filter is
                        // active.
                        isFilterApplied = !isEmptySkinTypeArray
                    }
                }
            }
        }

    private fun getDataFromBundle() {
        brand = arguments?.getParcelable("bundle_brand_object")
        // The page source must be present in the arguments, because the !! throws otherwise;
        // newInstance always puts it.
        pageSource = arguments?.getString(PAGE_SOURCE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this)[ShopBrandTabProductsViewModel::class.java]
        getDataFromBundle()
    }


    override fun onResume() {
        super.onResume()
        if (!isFragmentInitialized) {
            isFragmentInitialized = true

            callAPI()
        }
    }

    /**
     * Hides the filter button until the categories arrive. Nothing is requested when the context
     * or the brand is null. The query's filter value is a JSON string that matches the brand slug
     * with is_children true.
     */
    private fun callAPI() {
        binding.btnFilter.visibility = View.GONE
        context?.let { mcontext ->
            brand?.let {
                val map = HashMap<String, String>()
                map["filter"] = "{\"brand.slug\":\"${it.slug}\",\"is_children\":true}"

                // Observed with the fragment itself as lifecycle owner, so the observer stays
                // registered until the fragment is destroyed, not just its view.
                viewModel.getCategories(map).observe(this) { resource ->
                    if (resource.status == ResponseStatus.SUCCESS) {
                        binding.btnFilter.visibility = View.VISIBLE
                        val listCategory = mutableListOf<CategorySocoBrand>()
                        // The synthetic "All" tab always comes first, with id "0", starts marked
                        // as clicked and carries the brand's total product count. The returned
                        // categories follow in response order.
                        val allBrand = CategorySocoBrand()

                        allBrand.name = getString(R.string.all)
                        allBrand.isClicked = true
                        allBrand.totalProducts = it.totalProduct
                        allBrand.id = "0"

                        listCategory.add(allBrand)
                        resource.data?.let { dummy -> listCategory.addAll(dummy) }
                        if (listCategory.isNotEmpty()) {
                            // The offscreen limit equals the tab count, so each page's fragment
                            // stays attached once created; for example, "All" plus 4 categories
                            // gives 5.
                            binding.viewPager.offscreenPageLimit = listCategory.size
                        } else {
                            binding.viewPager.offscreenPageLimit = 1
                        }
                        pagerAdapter?.addAll(listCategory, "")
                        // Index 0 is the "All" page. It is treated as the selected page so that
                        // the header and tag rows are set up without waiting for a page change.
                        val fragment =
                            childFragmentManager.fragments[0] as BrandProductFragment
                        updateChildOnPageSelected(fragment)
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShopBrandTabProductsFragmentBinding.bind(view)
        deptFilter = DepartmentFilterPojo()
        deptFilter?.departmentId = brand?._id


        // The brand must be non-null here, because its _id is forced with !!.
        pagerAdapter = BrandCategoryProductAdapter(
            false,
            childFragmentManager, "", "", "", brand?._id!!
        )
        binding.viewPager.adapter = pagerAdapter
        // The tabs mirror the pager's pages.
        binding.tabLayout.setupWithViewPager(view.findViewById(R.id.viewPager))
        pagerAdapter?.setProductTotalInfoLayout(binding.txtTotal, binding.frameProduct)
        // An empty page source falls back to "Search Result Page".
        if (pageSource.isNotEmpty()) {
            pagerAdapter?.setPageSourceMethod(this.pageSource)
        } else {
            pagerAdapter?.setPageSourceMethod("Search Result Page")
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Do nothing
            }

            // Reads currentItem rather than position and looks the fragment up by index, as the
            // result callback does.
            override fun onPageSelected(position: Int) {
                val fragment =
                    childFragmentManager.fragments[binding.viewPager.currentItem] as BrandProductFragment
                updateChildOnPageSelected(fragment)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }

        })

        // The button opens the filter screen only while its label reads "filter" or "filtered",
        // ignoring case. Any other label just collapses the app bar.
        binding.btnFilter.setOnClickListener { v ->
            if (binding.txtFilter.text.toString()
                    .equals(v.context.getString(R.string.filter), ignoreCase = true) ||
                binding.txtFilter.text.toString()
                    .equals(v.context.getString(R.string.filtered), ignoreCase = true)
            ) {
                val intent: Intent = CommonFilterActivity.newIntent(
                    v.context,
                    deptFilter,
                    "shop_by_brand_intent",
                    isFilterApplied
                )
                launchOnActivityResultFilter.launch(intent)
                // Plays the slide-up transition for the filter screen.
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else {
                binding.appbar.setExpanded(false)
            }
        }
        // Both tag rows go through the same onTagSelected; the category's isChild and isGrandChild
        // flags tell which row a tap came from.
        binding.tagContentChild.setTagSelectListener(object : TagFilterContent.OnTagSelectedListener {
            override fun onTagSelected(category: CategoriesPojo?, categoryName: String?) {
                this@ShopBrandTabProductsFragment.onTagSelected(category, categoryName)
            }
        })

        binding.tagContentGrandChild.setTagSelectListener(object : TagFilterContent.OnTagSelectedListener {
            override fun onTagSelected(category: CategoriesPojo?, categoryName: String?) {
                this@ShopBrandTabProductsFragment.onTagSelected(category, categoryName)
            }

        })
    }

    /**
     * Handles three cases. A child tag with grandchildren fills and shows the grandchild row, then
     * reloads the page with the child's id. A child tag without grandchildren hides that row and
     * reloads. Any other tag whose id differs from idCategory clears the filter and reloads. In
     * every case a reload happens only when the id differs from idCategory.
     */
    private fun onTagSelected(category: CategoriesPojo?, categoryName: String?) {
        if (category != null && category.isChild) {
            if (category.children != null && category.children?.isNotEmpty() == true) {

                // Each grandchild becomes an unselected tag flagged isGrandChild. Its totals are
                // the text form of totalProducts, so a null total becomes the text "null".
                val listTag: MutableList<CategoriesPojo> = mutableListOf()
                category.children?.let {
                    for (child in it) {
                        val tagPojo = CategoriesPojo()
                        tagPojo.isSelected = false
                        tagPojo.categoryName = child?.name
                        tagPojo.isChild = false
                        tagPojo.isGrandChild = true
                        tagPojo.idCategory = child?.id
                        tagPojo.allProductTotal = child?.totalProducts.toString()
                        tagPojo.productTotal = child?.totalProducts.toString()
                        listTag.add(tagPojo)
                    }
                }
                binding.tagContentGrandChild.setData(
                    listTag,
                    category.categoryName ?: "",
                    isGrandChild = true
                )
                if (category.children.isNullOrEmpty()) {
                    binding.tagContentGrandChild.visibility = View.GONE
                } else {
                    binding.tagContentGrandChild.visibility = View.VISIBLE
                }
                // A reload happens only when the child category's id differs from the current
                // id. The id assigned here is then replaced by the category's own id, so the page
                // is queried with the child category.
                if (idCategory != category.idCategory) {
                    idCategory = category.children!![0]?.id!!

                    idCategory = category.idCategory!!
                    selectedCategory = category
                    // The header prefixes the tapped name with "All"; for example, the tag "Lips"
                    // gives "All Lips".
                    binding.txtProduct.text = "All $categoryName"
                    // selectedCategory is the same object as category, so also{} sets the child's
                    // own id as its parentIdCategory before the page receives it.
                    selectedProductFragment?.onTagSelected(
                        this.idCategory, selectedCategory?.also {
                            selectedCategory?.parentIdCategory = category.idCategory
                        }
                    )
                }
            } else {
                binding.tagContentGrandChild.visibility = View.GONE
                if (this.idCategory != category.idCategory) {
                    idCategory = category.idCategory!!
                    selectedCategory = category
                    binding.txtProduct.text = categoryName
                    // Same forwarding as the branch with grandchildren, but the header shows the
                    // tapped name unchanged.
                    this.selectedProductFragment?.onTagSelected(
                        this.idCategory,
                        selectedCategory?.also {
                            it.parentIdCategory = category.idCategory
                        })
                }
            }
        } else if (this.idCategory != category?.idCategory) {
            // A tag that is not a grandchild hides all tag rows, while a grandchild keeps its rows
            // visible.
            if (category != null && !category.isGrandChild) {
                binding.tagContentGrandChildView.visibility = View.GONE
                binding.tagContentGrandChild.visibility = View.GONE
                binding.tagContentChild.visibility = View.GONE
            }
            idCategory = category?.idCategory!!
            // The parent link is the previous selection's id, so a grandchild remembers the child
            // it was picked under. It must be set before selectedCategory is replaced.
            category.parentIdCategory = selectedCategory?.idCategory
            selectedCategory = category

            // Switching to a grandchild or top-level tag resets the filter, which the child
            // branches above do not do.
            clearFilter()
            binding.txtProduct.text = categoryName
            selectedProductFragment?.onTagSelected(this.idCategory, selectedCategory)
        }
    }

    /**
     * Resets the flags and lists on the existing deptFilter object in place and keeps its
     * departmentId, so the same instance goes to the filter screen next time. Afterwards the
     * button's unfiltered look is restored.
     */
    fun clearFilter() {
        isFilterApplied = false
        deptFilter?.also {
            it.isOrigin = false
            it.isBrands = false

            it.isPrice = false
            it.isRating = false
            it.isSale = false
            it.isSkinType = false
            it.isAvailableSociolla = false
            it.ratingText = "0"
            it.isPreOrder = false
            it.isAllProduct = false


            it.skinConcern = arrayListOf()
            it.selectedBrands = arrayListOf()
            it.selectedCountries = arrayListOf()
            it.skinTypes = arrayListOf()
        }


        setFilterNotApplied()
    }

    /**
     * Makes the fragment the target for tag selections and builds the child tags from the
     * category's children. A child named "All" gets the category name appended; for example, "All"
     * under "Skincare" becomes "All Skincare". It then restores the page's last child selection,
     * clears the filter and prefills the grandchild row from the first child's children.
     */
    private fun createChild(category: CategorySocoBrand, fragment: BrandProductFragment) {
        selectedProductFragment = fragment
        category.children?.let {
            if (it.isNotEmpty()) {
                val listTag: MutableList<CategoriesPojo> = mutableListOf()
                it.forEach { child: CategorySocoBrand? ->
                    val tagPojo = CategoriesPojo()
                    tagPojo.isSelected = false
                    // Check if the category name is "All" (case-insensitive)
                    if ("All".equals(child?.name, ignoreCase = true)) {
                        tagPojo.categoryName = "${child?.name} ${category.name}"
                    } else {
                        tagPojo.categoryName = child?.name
                    }
                    // The children are carried along so that onTagSelected can build the
                    // grandchild row when this tag is tapped.
                    tagPojo.children = child?.children
                    tagPojo.isChild = true
                    tagPojo.isGrandChild = false
                    tagPojo.idCategory = child?.id
                    tagPojo.allProductTotal = child?.totalProducts.toString()
                    tagPojo.productTotal = child?.totalProducts.toString()
                    listTag.add(tagPojo)
                }


                binding.tagContentChild.setData(
                    listTag.toMutableList(),
                    category.name ?: "",
                    true
                )
                // Reselects the child tag that the page's last selection was picked under, via
                // parentIdCategory.
                fragment.selectedCategory?.let { selectedCategory ->
                    if (selectedCategory.parentIdCategory != null)
                        binding.tagContentChild.setSelection(selectedCategory.parentIdCategory!!)
                }
                binding.tagContentChild.visibility = View.VISIBLE
                clearFilter()

                // start grandchildren
                val isGrandChildList = category.children?.get(0)?.children
                if (isGrandChildList != null && isGrandChildList.isNotEmpty()) {
                    val listTag: MutableList<CategoriesPojo> = mutableListOf()
                    category.children?.get(0)?.children?.let { it ->
                        for (child in it) {
                            val tagPojo = CategoriesPojo()
                            tagPojo.isSelected = false
                            tagPojo.categoryName = child?.name
                            tagPojo.isChild = false
                            tagPojo.isGrandChild = true
                            tagPojo.idCategory = child?.id
                            tagPojo.allProductTotal = child?.totalProducts.toString()
                            tagPojo.productTotal = child?.totalProducts.toString()
                            listTag.add(tagPojo)
                        }
                    }

                    binding.tagContentGrandChild.setData(
                        listTag,
                        category.name ?: "",
                    )
                } else {
                    binding.tagContentGrandChild.visibility = View.GONE
                }


            } else {
                binding.tagContentChild.visibility = View.GONE
            }
        } ?: run {
            binding.tagContentChild.visibility = View.GONE
        }
    }

    /**
     * Shows the "filtered" label with a tick icon. The background and text colors match the
     * unfiltered look, so only the label and the icon differ.
     */
    private fun setFilterApplied() {
        context?.let {
            binding.txtFilter.text = it.getString(R.string.filtered)
            binding.btnFilter.setCardBackgroundColor(ContextCompat.getColor(it, R.color.white))

            binding.txtFilter.setTextColor(ContextCompat.getColor(it, R.color.black))
            binding.txtFilter.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tick_rose_pink,
                0,
                0,
                0
            )
        }
    }

    private fun setFilterNotApplied() {
        context?.let {
            binding.txtFilter.text = it.getString(R.string.filter)
            binding.btnFilter.setCardBackgroundColor(ContextCompat.getColor(it, R.color.white))

            binding.txtFilter.setTextColor(ContextCompat.getColor(it, R.color.black))
            binding.txtFilter.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_icon,
                0,
                0,
                0
            )
            // Shows the button again after callAPI or getTopExpended hid it.
            binding.btnFilter.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the adapter in callingAdapter.
     */
    fun setCallingAdapter(adapter: ShopBrandProfilePagerAdapter) {
        callingAdapter = adapter
    }

    /**
     * When the page is not in the middle of a request (isHittingApi false), the page's filter and
     * this fragment's filter state are reset. idCategory and the header then come from the page,
     * and the header falls back to the all-products title. The tag rows are rebuilt only when the
     * page has a categorySocoBrand.
     */
    fun updateChildOnPageSelected(fragment: BrandProductFragment) {
        if (!fragment.isHittingApi) {
            fragment.clearFilter()
            isFilterApplied = false
            setFilterNotApplied()
        }
        idCategory = fragment.idCategory
        val category = fragment.selectedCategory
        binding.txtProduct.text = category?.categoryName ?: getString(R.string.all_product_title)
        selectedCategory = category
        fragment.categorySocoBrand?.let {
            visibleChild(it)
            createChild(it, fragment)
        }
    }

    /**
     * The child row is shown only when the category has children. The grandchild row and its
     * container are hidden in both branches.
     */
    fun visibleChild(category: CategorySocoBrand) {
        if (category.children != null && category.children!!.isNotEmpty()) {
            binding.tagContentChild.visibility = View.VISIBLE
            binding.tagContentGrandChild.visibility = View.GONE
            binding.tagContentGrandChildView.visibility = View.GONE
        } else {
            binding.tagContentChild.visibility = View.GONE
            binding.tagContentGrandChild.visibility = View.GONE
            binding.tagContentGrandChildView.visibility = View.GONE
        }
    }

    companion object {
        const val PAGE_SOURCE = "page_source"

        /**
         * The argument keys set here are read back by getDataFromBundle.
         */
        fun newInstance(brand: ManufacturerPojo, pageName: String): ShopBrandTabProductsFragment {
            val fragment = ShopBrandTabProductsFragment()
            val args = Bundle().apply {
                putParcelable("bundle_brand_object", brand)
                putString(PAGE_SOURCE, pageName)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Expands the app bar with animation and hides the filter button until setFilterNotApplied
     * shows it again.
     */
    fun getTopExpended(){
        binding.appbar.setExpanded(true , true)
        binding.btnFilter.visibility = View.GONE
    }

    fun observeBannerData(brandBannerData: LiveData<BrandBannerData>) {
        // Returns early only when the fragment is neither visible nor added. Observation is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        if (!isVisible && !isAdded) {
            return
        }
        brandBannerData.observe(viewLifecycleOwner) { brandBannerData ->
            brandBannerData?.let { bannerData ->
                val sortedListBanner = bannerData.banners?.sortedBy { it?.position }
                sortedListBanner?.let { listBanner ->
                    bannersList.clear()
                    bannersList.addAll(listBanner)
                    val sortedBannerList = ArrayList<BrandBanner>()
                    // Keeps active product-tab banners of type "main" first, then those of type
                    // "video", and drops other types. Within each group the position order holds;
                    // for example, video at 1, main at 2 and main at 3 become main 2, main 3,
                    // video 1.
                    sortedBannerList.addAll(bannersList.filter { it.isActive && it.isActiveInProductTab && it.bannerType == "main" })
                    sortedBannerList.addAll(bannersList.filter { it.isActive && it.isActiveInProductTab && it.bannerType == "video" })
                    if (sortedBannerList.isEmpty()) {
                        binding.layoutBanner.visibility = View.GONE
                    } else {
                        binding.layoutBanner.visibility = View.VISIBLE
                        binding.layoutBanner.setData(
                            data = sortedBannerList,
                            onClickListener = object : AdapterOnClickListener {
                                override fun adapterOnClick(
                                    data: Any?,
                                    view: View,
                                    viewHolder: RecyclerView.ViewHolder,
                                    position: Int
                                ) {
                                    // Opens the player only when a video id can be extracted from
                                    // the banner's videoUrl; other taps do nothing.
                                    if (data is BrandBanner){
                                        YoutubeUtils.getVideoId(data.videoUrl)?.let {
                                            YoutubeVideoPlayerActivity.open(view.context, it)
                                        }
                                    }
                                }

                            })
                    }
                }

            } ?: run {
                // A null emission hides the banner layout.
                binding.layoutBanner.visibility = View.GONE
            }
        }
    }
}
