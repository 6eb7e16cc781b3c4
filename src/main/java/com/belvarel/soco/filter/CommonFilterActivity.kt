/*
 * Shows a filter screen whose sections (category, brand and origin, skin type and concern, price,
 * rating, sale, availability, product kind) are switched on by the COMING_FROM extra, and returns
 * the edited DepartmentFilterPojo to the caller. The pojo from the intent is the one shared state:
 * section listeners and EventBus subscribers write into it, view-model LiveData callbacks load
 * option lists and mark what it already selects, and checkIfEnableFilter restyles the buttons
 * after each change. Brand and origin picking goes to CommonBrandOriginActivity and comes back
 * through an activity-result launcher. Apply and reset both finish with RESULT_CODE and the pojo
 * under FILTER_POJO.
 */
package com.belvarel.soco.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandOriginFlexAdapter
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.adapter.OriginFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.CommonFilterActivityBinding
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.RatingFilterPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.SeekBarRangedView
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommonFilterActivity : AppCompatActivity() {
    private lateinit var viewModel: DepartmentFilterViewModel
    lateinit var binding: CommonFilterActivityBinding
    /**
     * Holds every selection the screen edits. It stays null when the intent carries no pojo; then
     * every ?. write is skipped and nothing is recorded until a brand/origin result supplies an
     * object.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    /**
     * True when the caller reports a filter already in effect; checkIfEnableFilter counts it as
     * active, so apply and reset stay usable with nothing selected here. resetAllFilter clears it.
     */
    private var appliedFilter: Boolean = false
    private lateinit var categoryAdapter: FilterAdapter
    /**
     * Used instead of categoryAdapter only for the expert review entry. Exactly one of the two
     * lateinit category adapters is created in setAdapter, so any code touching them must make the
     * same comingFrom test.
     */
    private lateinit var selectedCategoryCheckboxAdapter: FilterAdapter
    /**
     * Entry key from COMING_FROM; it chooses the category adapter in setAdapter, the section
     * layout in initView and whether origin suggestions appear.
     */
    private var comingFrom = ""
    /**
     * Taken from the pojo; it is empty when the pojo or its id is null, and hitBrandsApiData then
     * skips the request.
     */
    private var departmentId = ""
    private lateinit var skinTypeAdapter: DepartmentFilterAdapter
    private lateinit var skinConcernAdapter: DepartmentFilterAdapter
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var selectedOriginAdapter: OriginFilterAdapter
    private lateinit var ratingAdapter: DepartmentFilterAdapter
    /**
     * Skin type options from the last response; their isClicked flags carry the on-screen choice,
     * mirrored into the pojo's skinTypes.
     */
    private var skinTypeSubTagList: ArrayList<Subtag> = arrayListOf()
    private var skinConcernSubTagList: ArrayList<Subtag> = arrayListOf()
    /**
     * Current price bar selection; MIN_RANGE together with MAX_RANGE means no price filter.
     */
    private var minPrice = MIN_RANGE
    private var maxPrice = MAX_RANGE
    /**
     * Snap points for the price bar, filled in setUpPriceFilter.
     */
    private val steps = ArrayList<Float>()
    private var ratingList: ArrayList<RatingFilterPojo> = arrayListOf()
    /**
     * Origin entries derived from the loaded brands through Utils.getCountryData; passed to the
     * picker and matched against the pojo's selectedCountries.
     */
    private var countryList: ArrayList<ManufacturerPojo> = arrayListOf()
    private var brandList: ArrayList<ManufacturerPojo> = arrayListOf()
    /**
     * Brands shown as removable chips; getSelectedBrandList turns them into ids in the pojo when
     * applying.
     */
    private var selectedBrandList: ArrayList<ManufacturerPojo> = arrayListOf()
    private var selectedOriginList: ArrayList<ManufacturerPojo> = arrayListOf()
    /**
     * One list shared by whichever category adapter is active; its isSelected flags are recomputed
     * before each addAll redraw.
     */
    private var listAllCategories = ArrayList<Children>()

    /**
     * Receives the pojo edited in CommonBrandOriginActivity. Any other result code, a missing data
     * intent or a missing FILTER_POJO extra leaves the current state untouched.
     */
    private val launchOnActivityResultBrandOriginFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == CommonBrandOriginActivity.RESULT_CODE) {
                val data = it.data
                if (data == null || !data.hasExtra(FILTER_POJO)) return@registerForActivityResult

                // The class-typed getter exists only from API 33 (TIRAMISU); older releases use
                // the untyped, deprecated one.
                val pojo: DepartmentFilterPojo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra(FILTER_POJO)
                }

                // The returned object replaces the whole filter state, not only brands and
                // origins; a null parcel becomes a default pojo so the !! reads below cannot fail.
                departmentFilterPojo = pojo ?: DepartmentFilterPojo()

                // Each section is either rebuilt from the new selection or fully cleared; both
                // paths also refresh the chip lists, their visibility and the button state.
                if (departmentFilterPojo!!.isBrands) setSelectedBrandList() else resetBrand()
                if (departmentFilterPojo!!.isOrigin) setSelectedOriginList() else resetCountry()
            }
        }

    /**
     * Order matters: getDataFromIntent must set comingFrom and the pojo before setAdapter picks
     * the category adapter, and setAdapter must create the lateinit adapters before initView fills
     * them (setUpRatingFilterView calls ratingAdapter.addAll).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonFilterActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Registered before any section is built so rating and subtag events reach the @Subscribe
        // methods as soon as options appear.
        EventBus.getDefault().register(this)
        setToolbarView()
        clickBackButton()
        getDataFromIntent()
        setAdapter()
        initView()
        setOnclickListener()
    }

    /**
     * A back press finishes with the same slide animation as the close icon and sets no result, so
     * the caller gets the default canceled result.
     */
    private fun clickBackButton() {
        onBackPressedDispatcher.addCallback {
            finishActivity()
        }
    }

    /**
     * Reads the three extras written by newIntent. Missing extras keep the defaults: null pojo,
     * empty comingFrom (which initView treats as the shop-by-category entry) and appliedFilter
     * false.
     */
    private fun getDataFromIntent() {

        if (intent.hasExtra(FILTER_POJO)) {
           val pojo: DepartmentFilterPojo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               intent.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
            } else {
               @Suppress("DEPRECATION")
               intent.getParcelableExtra(FILTER_POJO)
            }
            departmentFilterPojo = pojo
        }

        if (intent.hasExtra(COMING_FROM)) {
            comingFrom = intent.extras?.getString(COMING_FROM, "").orEmpty()
        }

        departmentId = departmentFilterPojo?.departmentId.orEmpty()

        if (intent.hasExtra(IS_FILTERED)) {
            appliedFilter = intent.extras?.getBoolean(IS_FILTERED, false) ?: false
        }
    }

    /**
     * Leaves the sale box at its layout state when there is no pojo.
     */
    private fun setSaleFilterView() {
        if (departmentFilterPojo != null) {
            binding.sale.isChecked = departmentFilterPojo!!.isSale
        }
    }

    /**
     * The availability row is always made visible; the box is checked only when the pojo's
     * availability flag is true, so a null pojo shows it unchecked.
     */
    private fun setAvailabilityView() {
        binding.availabilityLayout.visibility = View.VISIBLE
        binding.checkAvailabilitySociolla.isChecked = departmentFilterPojo?.isAvailableSociolla == true
    }

    /**
     * Copies the availability box into the pojo; run only from getAllSelectedFilter when applying.
     */
    private fun getSelectedAvailableView() {
        departmentFilterPojo?.isAvailableSociolla = binding.checkAvailabilitySociolla.isChecked
    }

    /**
     * Rebuilds the pojo's brand ids from the chip list. Example: chips with ids p, null, q give
     * selectedBrands [p, q] and isBrands true; no chips give an empty list and isBrands false. A
     * null selectedBrands list receives nothing and isBrands becomes false.
     */
    private fun getSelectedBrandList() {
        departmentFilterPojo?.selectedBrands?.clear()

        if (selectedBrandList.isNotEmpty()) {
            for (item in selectedBrandList) {
                item._id?.let { departmentFilterPojo?.selectedBrands?.add(it) }

            }
        }
        departmentFilterPojo?.isBrands = (departmentFilterPojo?.selectedBrands?.size ?: 0) > 0
    }

    /**
     * Stores the three product kind boxes, which the listeners below keep mutually exclusive when
     * one is checked.
     */
    private fun getSelectedAllProductAndPreOrderChecked() {
        departmentFilterPojo?.isAllProduct = binding.allProductCheckboxItem.isChecked
        departmentFilterPojo?.isPreOrder = binding.preOrderCheckboxItem.isChecked
        departmentFilterPojo?.isBundle = binding.bundleCheckBox.isChecked
    }

    /**
     * Restores the product kind boxes from the pojo and only ever checks boxes. All products is
     * checked only when isPreOrder and isBundle are both explicitly false, which a null pojo never
     * satisfies.
     */
    private fun setAllProductAndPreorderChecked() {
        hidePreOrderView()
        if (departmentFilterPojo?.isPreOrder == true) {
            binding.preOrderCheckboxItem.isChecked = departmentFilterPojo?.isPreOrder == true
        }
        if (departmentFilterPojo?.isBundle == true) {
            binding.bundleCheckBox.isChecked = departmentFilterPojo?.isBundle == true
        }
        if (departmentFilterPojo?.isPreOrder == false && departmentFilterPojo?.isBundle == false) {
            binding.allProductCheckboxItem.isChecked = true
        }

        // Listeners are attached after the restored states so restoring does not trigger them.
        // Checking one box unchecks the other two; those nested changes re-enter their listeners,
        // which skip the if branch and only rerun checkIfEnableFilter, so there is no loop.
        // Unchecking a box checks nothing else, so all three can end unchecked.
        binding.allProductCheckboxItem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.bundleCheckBox.isChecked = false
                binding.preOrderCheckboxItem.isChecked = false
            }
            checkIfEnableFilter()

        }

        binding.bundleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.allProductCheckboxItem.isChecked = false
                binding.preOrderCheckboxItem.isChecked = false

            }
            checkIfEnableFilter()
        }

        binding.preOrderCheckboxItem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.allProductCheckboxItem.isChecked = false
                binding.bundleCheckBox.isChecked = false
            }
            checkIfEnableFilter()
        }
    }

    /**
     * The product kind row is visible either way; only the pre-order box is hidden when the stored
     * isCountryVN() check is true.
     */
    private fun hidePreOrderView() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()
        binding.apply {
            if (isCountryVN) {
                productCheckBoxLinearLayout.visibility = View.VISIBLE
                preOrderCheckboxItem.visibility = View.GONE
            } else {
                productCheckBoxLinearLayout.visibility = View.VISIBLE
                preOrderCheckboxItem.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collects the values that are read from views only at apply time; sale, rating, skin,
     * category, price and origin are written into the pojo as soon as they change.
     */
    private fun getAllSelectedFilter() {
        getSelectedAllProductAndPreOrderChecked()
        getSelectedBrandList()
        getSelectedAvailableView()

    }

    /**
     * Single-choice category chips in a wrapping flex layout with 4dp spacing.
     */
    private fun setCategoryAdapter() {
        categoryAdapter = FilterAdapter(
            this,
            FilterAdapter.TYPE_CATEGORY,
            isCategory = true,
            isClickListener = true
        )
        binding.categoryRecyclerView.adapter = categoryAdapter
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = 0
        layoutManager.justifyContent = 0

        binding.categoryRecyclerView.layoutManager = layoutManager
        binding.categoryRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        binding.categoryRecyclerView.setClipToPadding(false)

        // Each click replaces the whole selection with the clicked category, so at most one stays
        // selected; picking B after A leaves selectCategoryList = [B]. Flags on listAllCategories
        // are then recomputed and the full list pushed back to redraw.
        categoryAdapter.setClickCategoryItemListener { categoryPojo ->
            departmentFilterPojo?.selectCategoryList = arrayListOf()

            departmentFilterPojo?.isSelectCategoryList = true
            departmentFilterPojo?.selectCategoryList?.add(categoryPojo)
            selectedCategoryList()
            categoryAdapter.addAll(listAllCategories)
            checkIfEnableFilter()
        }
    }

    /**
     * The annotation silences lint's API-level warning for Collection.removeIf used below.
     */
    @SuppressLint("NewApi")
    private fun setCategoryWithCheckBoxAdapter() {
        // Multi-choice category list for the expert review entry, laid out vertically with
        // dividers in the same RecyclerView the chip adapter would use.
        selectedCategoryCheckboxAdapter = FilterAdapter(
            this,
            FilterAdapter.TYPE_CATEGORY_CHECKBOX,
            isClickListener = true
        )
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.categoryRecyclerView.layoutManager = layoutManager
        binding.categoryRecyclerView.adapter = selectedCategoryCheckboxAdapter
        binding.categoryRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // The adapter hands back the item with isSelected already holding its new state: checked
        // items are appended, unchecked ones removed by id. selectedCategoryItemWithCheckBox only
        // turns flags on, so clearing relies on the item's own flag; isSelectCategoryList follows
        // whether anything remains.
        selectedCategoryCheckboxAdapter.setClickCategoryItemListener { categoryPojo ->

            if (categoryPojo.isSelected) {
                departmentFilterPojo?.selectCategoryList?.add(categoryPojo)
            } else {
                departmentFilterPojo?.selectCategoryList
                    ?.removeIf { categoryPojo.id == it.id }
            }
            selectedCategoryItemWithCheckBox()
            departmentFilterPojo?.isSelectCategoryList =
                (departmentFilterPojo?.selectCategoryList?.size ?: 0) > 0
            selectedCategoryCheckboxAdapter.addAll(listAllCategories)
            checkIfEnableFilter()

        }
    }

    private fun setOnclickListener() {
        binding.checkAvailabilitySociolla.setOnCheckedChangeListener { _, _ ->
            checkIfEnableFilter()
        }
        // Apply first gathers the view-only values, then returns the pojo under the literal key
        // "FILTER_POJO", which equals the FILTER_POJO constant, with RESULT_CODE as the result
        // code.
        binding.applyFilter.setOnClickListener {
            getAllSelectedFilter()
            val mIntent = Intent()
            mIntent.putExtra("FILTER_POJO", departmentFilterPojo)
            setResult(RESULT_CODE, mIntent)
            finishActivity()
        }

        // Reset clears every section and returns the cleared pojo at once with the same
        // RESULT_CODE as apply.
        binding.resetFilter.setOnClickListener {
            resetAllFilter()
            val mIntent = Intent()
            mIntent.putExtra("FILTER_POJO", departmentFilterPojo)
            setResult(RESULT_CODE, mIntent)
            finishActivity()
        }

        // Sale is written to the pojo on every change rather than at apply time.
        binding.sale.setOnCheckedChangeListener { _, isChecked ->
            departmentFilterPojo?.isSale = isChecked
            checkIfEnableFilter()
        }

        // See-all and the search field both open the brand/origin picker.
        binding.seeAllBrand.setOnClickListener {
            openCommonBrandOriginActivity()
        }

        binding.searchBrand.setOnClickListener {
            openCommonBrandOriginActivity()
        }
    }

    /**
     * Gives the picker the current pojo and the loaded brand and country lists; both lists are
     * empty when no brand request has completed, as in the shop-by-brand and explore-by-brand
     * entries.
     */
    private fun openCommonBrandOriginActivity() {
        val intent = CommonBrandOriginActivity.newIntent(
            this,
            departmentFilterPojo,
            comingFrom,
            countryList,
            brandList
        )
        launchOnActivityResultBrandOriginFilter.launch(intent)
    }

    /**
     * The close icon finishes without a result, like back.
     */
    private fun setToolbarView() {
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbar.setTitle(getString(R.string.label_filter))
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }

        })
        // The search field cannot take focus, so a tap goes to its click listener and opens the
        // picker.
        binding.searchBrand.setFocusable(false)
        binding.searchBrand.setFocusableInTouchMode(false)
    }

    /**
     * Maps each known entry key to a section layout; "Shop", an empty key and any unknown key all
     * get the shop-by-category layout.
     */
    private fun initView() {
        when (comingFrom) {
            "explore_by_category_intent" -> {
                setExploreByCategoryView()
            }

            "explore_by_brand_intent" -> {
                setExploreByBrandView()
            }

            "shop_by_brand_intent",
            "shop_by_origin_intent" -> {
                setShopByBrandNameOriginView()
            }

            "OurCuratedCollectionActivity" -> {
                ourCuratedSectionView()
            }

            "GlobalSearchSkinCareConcern" -> {
                setSkinCareSearchConcernView()
            }

            "expert review filter" -> {
                expertReviewFilterView()
            }

            "Shop" -> {
                setShopByCategoryView()
            }

            else -> setShopByCategoryView()
        }
    }

    /**
     * Loads every brand and every category without a department and uses the checkbox category
     * list; price, sale, rating, availability and skin sections are not set up, and the product
     * kind row is hidden.
     */
    private fun expertReviewFilterView() {
        showLoading()
        activeResetApplyButton(appliedFilter)
        hideShowBrandSectionView(View.VISIBLE)
        hitBrandsApiDataWithOutID()
        hitCategoryApiWithOutID(true)
        binding.productCheckBoxLinearLayout.visibility = View.GONE

    }

    /**
     * Only hides the beauty profile block; no request is made and the button style is left as laid
     * out.
     */
    private fun setSkinCareSearchConcernView() {
        binding.beautyProfileLL.visibility = View.GONE
    }

    /**
     * Uses the department-free brand and category requests; the loader is cleared by the brand
     * callback, not the category one.
     */
    private fun ourCuratedSectionView() {
        showLoading()
        activeResetApplyButton(appliedFilter)
        hideShowBrandSectionView(View.VISIBLE)
        setUpRatingFilterView()
        hitSkinTypeApiDataOnSelectedDepartmentId()
        hitBrandsApiDataWithOutID()
        hitCategoryApiWithOutID()
        setAvailabilityView()
        binding.productCheckBoxLinearLayout.visibility = View.GONE
    }

    /**
     * The brand section is hidden and no brand request is made, so brandList stays empty and
     * stored brand ids never become chips. No loader is shown because nothing here would hide it.
     */
    private fun setShopByBrandNameOriginView() {
        activeResetApplyButton(appliedFilter)
        setUpPriceFilter()
        setSaleFilterView()
        setUpRatingFilterView()
        setAvailabilityView()
        hitSkinTypeApiDataOnSelectedDepartmentId()
        hideShowBrandSectionView(View.GONE)
        setAllProductAndPreorderChecked()
    }

    /**
     * The loader is cleared only by hitBrandsApiData, which also hides it at once when
     * departmentId is empty.
     */
    private fun setShopByCategoryView() {
        showLoading()
        activeResetApplyButton(appliedFilter)
        hideShowBrandSectionView(View.VISIBLE)
        hitBrandsApiData()
        hitSkinTypeApiDataOnSelectedDepartmentId()
        setUpPriceFilter()
        setSaleFilterView()
        setUpRatingFilterView()
        setAllProductAndPreorderChecked()

    }

    /**
     * Same loading path as shop-by-category, but with availability instead of price, sale and
     * product kind, and with origin suggestions enabled for this entry.
     */
    private fun setExploreByCategoryView() {
        showLoading()
        activeResetApplyButton(appliedFilter)
        hideShowBrandSectionView(View.VISIBLE)
        hitBrandsApiData()
        hitSkinTypeApiDataOnSelectedDepartmentId()
        setUpRatingFilterView()
        binding.productCheckBoxLinearLayout.visibility = View.GONE
        setAvailabilityView()
    }

    /**
     * Brand section hidden and no brand request, so no loader is shown.
     */
    private fun setExploreByBrandView() {
        activeResetApplyButton(appliedFilter)
        hitSkinTypeApiDataOnSelectedDepartmentId()
        setUpRatingFilterView()
        setAvailabilityView()
        hideShowBrandSectionView(View.GONE)
        binding.productCheckBoxLinearLayout.visibility = View.GONE
    }

    /**
     * overridePendingTransition applies to the transition started by the preceding finish, giving
     * every exit path the same slide.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    /**
     * Active: black-bordered reset with black text and a rounded apply button; inactive: both grey
     * with white reset text. Clickability of both buttons follows the same flag.
     */
    private fun activeResetApplyButton(isActiveApplyReset: Boolean) {
        if (isActiveApplyReset) {
            binding.resetFilter.background =
                ContextCompat.getDrawable(this, R.drawable.border_black_radius_4)
            binding.applyFilter.background =
                ContextCompat.getDrawable(this, R.drawable.rounded_button)
            binding.resetFilter.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            binding.resetFilter.isClickable = true
            binding.applyFilter.isClickable = true
        } else {
            binding.resetFilter.background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            binding.applyFilter.background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            binding.resetFilter.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.resetFilter.isClickable = false
            binding.applyFilter.isClickable = false
        }
    }

    // Skin type and concern filters are not loaded for these departments
    private fun hitSkinTypeApiDataOnSelectedDepartmentId() {
        // A missing departmentId (null pojo or null id) is not in this array, so the skin request
        // is made.
        val departmentIds = arrayOf(
            "62deec064f1a4632b3a4e379",
            "62deec58dbb1cd24c8c97932",
            "62deec772c9d996ee163e6a4",
            "62deed296053e7da066bea19",
            "62deed504a6b21289e536090"
        )
        if (!departmentIds.contains(departmentFilterPojo?.departmentId)) {
            getSkinTypeApiData()
        }
    }

    /**
     * Expects the response list ordered as [skin types, skin concerns]; a missing second element
     * hides only the concern part. A null response, a non-success status or an empty list hides
     * the whole beauty profile block.
     */
    private fun getSkinTypeApiData() {
        viewModel.getSkinType().observe(this@CommonFilterActivity) {
            if (it != null && it.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                binding.beautyProfileLL.visibility = View.VISIBLE
                val skinTypeList = it.data.getOrNull(0)
                skinTypeList?.let { item ->
                    setSkinTypeData(item.subtags)

                } ?: kotlin.run {
                    binding.skinTypeRecyclerView.visibility = View.GONE
                    binding.txtJenisKulit.visibility = View.GONE
                }

                val skinConcernList = it.data.getOrNull(1)
                skinConcernList?.let { item ->
                    setSkinConcernData(item.subtags)
                } ?: kotlin.run {
                    binding.skinConcernRecyclerView.visibility = View.GONE
                    binding.txtKundisKulit.visibility = View.GONE
                }

            } else binding.beautyProfileLL.visibility = View.GONE
        }
    }

    /**
     * Each pojo flag is compared with != false, so a null pojo or null flag counts as active.
     * Otherwise the buttons turn active when any section flag is true, the availability, pre-order
     * or bundle box is checked, or appliedFilter is set; the all-products box does not count.
     */
    private fun checkIfEnableFilter() {
        val isFilterBeingActive =
            if (departmentFilterPojo?.isSkinType != false || departmentFilterPojo?.isSkinConcern != false ||
                departmentFilterPojo?.isSelectCategoryList != false || departmentFilterPojo?.isRating != false
                || binding.checkAvailabilitySociolla.isChecked
                || departmentFilterPojo?.isSale != false || binding.preOrderCheckboxItem.isChecked
                || binding.bundleCheckBox.isChecked
                || departmentFilterPojo?.isPrice != false ||
                departmentFilterPojo?.isOrigin != false ||
                departmentFilterPojo?.isBrands != false ||
                appliedFilter
            ) {
                true
            } else false
        activeResetApplyButton(isFilterBeingActive)
    }

    /**
     * Builds ten snap points from INTERVAL up to MAX_RANGE: 100000, 200000, … 1000000; tmpValue
     * grows before each add, so MIN_RANGE is not one of them. Bounds are set before the stored
     * selection is restored, and the listener is attached last.
     */
    private fun setUpPriceFilter() {
        binding.priceLevelLL.visibility = View.VISIBLE
        var tmpValue = 0
        for (i in 0..9) {
            tmpValue += INTERVAL
            steps.add(tmpValue.toFloat())
        }
        binding.priceRangeSeekBar.enableProgressBySteps(true)
        binding.priceRangeSeekBar.setProgressSteps(steps)
        binding.priceRangeSeekBar.setProgressStepRadius(resources.getDimension(R.dimen.size_2dp))
        binding.priceRangeSeekBar.minValue = MIN_RANGE.toFloat()
        binding.priceRangeSeekBar.maxValue = MAX_RANGE.toFloat()

        setSelectedPriceFilter()

        binding.priceRangeSeekBar.setOnSeekBarRangedChangeListener(object :
            SeekBarRangedView.OnSeekBarRangedChangeListener {
            // Labels and the pojo change only here; onChanging does nothing. Example: a selection
            // of 200000 to 1000000 shows the formatted maximum with "++" and marks isPrice true.
            override fun onChanged(view: SeekBarRangedView?, minValue: Float, maxValue: Float) {
                minPrice = minValue.toInt()
                maxPrice = maxValue.toInt()
                val maxPriceText = Utils.showPrice(maxPrice.toString())

                val priceMaxtStr = if (maxPrice == MAX_RANGE) {
                    maxPriceText + "++"
                } else maxPriceText
                binding.priceRangeMin.text = Utils.showPrice(minPrice.toString())
                binding.priceRangeMax.text = priceMaxtStr
                getSelectedPriceFilter()
                checkIfEnableFilter()
            }

            override fun onChanging(view: SeekBarRangedView?, minValue: Float, maxValue: Float) {
            }
        })
    }

    /**
     * The full range 0 to 1000000 means no price filter and leaves stored amounts unchanged; any
     * narrower range sets isPrice and both amounts.
     */
    private fun getSelectedPriceFilter() {
        if (minPrice == MIN_RANGE && maxPrice == MAX_RANGE) {
            departmentFilterPojo?.isPrice = false
        } else {
            departmentFilterPojo?.isPrice = true
            departmentFilterPojo?.priceParameters?.minimumAmount = minPrice
            departmentFilterPojo?.priceParameters?.maxAmount = maxPrice
        }
    }

    /**
     * When isPrice is true, priceParameters must be non-null, as the !! reads require; otherwise
     * the bar, labels and pojo go back to the full range.
     */
    private fun setSelectedPriceFilter() {
        if (departmentFilterPojo?.isPrice == true) {
            minPrice = departmentFilterPojo!!.priceParameters!!.minimumAmount
            maxPrice = departmentFilterPojo!!.priceParameters!!.maxAmount
            binding.priceRangeSeekBar.selectedMinValue = minPrice.toFloat()
            binding.priceRangeSeekBar.selectedMaxValue = maxPrice.toFloat()
            val maxPriceText = Utils.showPrice(maxPrice.toString())
            val priceMaxtStr = if (maxPrice == MAX_RANGE) {
                "$maxPriceText++"
            } else maxPriceText
            binding.priceRangeMin.text = Utils.showPrice(minPrice.toString())
            binding.priceRangeMax.text = priceMaxtStr
        } else resetPriceRange()
    }

    /**
     * Puts bar bounds, selection, labels and pojo back to MIN_RANGE..MAX_RANGE and clears isPrice.
     */
    private fun resetPriceRange() {
        binding.priceRangeSeekBar.minValue = MIN_RANGE.toFloat()
        binding.priceRangeSeekBar.maxValue = MAX_RANGE.toFloat()
        binding.priceRangeMin.text = Utils.showPrice(MIN_RANGE.toString())
        binding.priceRangeMax.text = Utils.showPrice(MAX_RANGE.toString()) + " ++"
        binding.priceRangeSeekBar.selectedMinValue = MIN_RANGE.toFloat()
        binding.priceRangeSeekBar.selectedMaxValue = MAX_RANGE.toFloat()
        departmentFilterPojo?.isPrice = false
        departmentFilterPojo?.priceParameters?.minimumAmount = MIN_RANGE
        departmentFilterPojo?.priceParameters?.maxAmount = MAX_RANGE
    }

    /**
     * Builds five chips in descending order, ratings "5" down to "1", all unselected, then marks
     * the stored one. The list object made here is the one ratingClick and resetRatingFilter
     * iterate later.
     */
    private fun setUpRatingFilterView() {
        ratingList = ArrayList()
        for (item in 5 downTo 1) {
            val ratingFilterPojo = RatingFilterPojo()
            ratingFilterPojo.rating = item.toString()
            ratingFilterPojo.isClicked = false
            ratingList.add(ratingFilterPojo)
        }
        selectedRatingData()
        ratingAdapter.addAll(ratingList)
        binding.ratingLayoutLL.visibility = View.VISIBLE
    }

    /**
     * Marks only the chip whose string equals ratingText; ratingText "4" selects the second chip.
     * Nothing is marked when isRating is not true.
     */
    private fun selectedRatingData() {
        if (departmentFilterPojo?.isRating == true) {
            for (item in ratingList) {
                val rating = item.rating

                item.isClicked = rating == departmentFilterPojo?.ratingText
            }
        }
    }

    /**
     * Chip list of chosen brands; a chip's button removes that brand through
     * removeSelectedBrandItem.
     */
    private fun setBrandAdapter() {
        selectedBrandAdapter = FilterAdapter(
            this,
            FilterAdapter.TYPE_SELECTED_BRAND,
            isClickListener = true
        )
        binding.brandRecyclerView.adapter = selectedBrandAdapter
        binding.brandRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        selectedBrandAdapter.setClickButtonListener {
            removeSelectedBrandItem(it)
        }
    }

    /**
     * Chip list of chosen origins; a chip's button removes that origin through
     * removeSelectedOriginItem.
     */
    private fun setOriginAdapter() {
        selectedOriginAdapter = OriginFilterAdapter(
            this,
            OriginFilterAdapter.TYPE_SELECTED_ORIGIN,
            isClickListener = true
        )
        binding.originRecyclerView.adapter = selectedOriginAdapter
        binding.originRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )

        selectedOriginAdapter.setClickButtonListener {
            removeSelectedOriginItem(it)
        }
    }

    /**
     * Rating chips in a wrapping flex layout; taps are handled in ratingClick.
     */
    private fun setRatingAdapter() {
        ratingAdapter =
            DepartmentFilterAdapter(DepartmentFilterAdapter.RATING)
        binding.ratingRecyclerView.adapter = ratingAdapter

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = 0
        layoutManager.justifyContent = 0

        binding.ratingRecyclerView.layoutManager = layoutManager
        binding.ratingRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        )
    }

    /**
     * No click listener is set on this adapter; the skin type flags are toggled in
     * skinTypeConcernFilterClick.
     */
    private fun setSkinTypeAdapter() {
        skinTypeAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINTYPE)
        binding.skinTypeRecyclerView.adapter = skinTypeAdapter
        binding.skinTypeRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        binding.skinTypeRecyclerView.setClipToPadding(false)
    }

    /**
     * Same setup for skin concerns, likewise toggled in skinTypeConcernFilterClick.
     */
    private fun setSkinConcernAdapter() {
        skinConcernAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINCONCERN)
        binding.skinConcernRecyclerView.adapter = skinConcernAdapter
        binding.skinConcernRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        binding.skinConcernRecyclerView.setClipToPadding(false)
    }

    /**
     * Creates every lateinit adapter used later; exactly one category adapter is made, chosen by
     * comingFrom, and both would target categoryRecyclerView.
     */
    private fun setAdapter() {
        setBrandAdapter()
        setOriginAdapter()
        setRatingAdapter()
        setSkinTypeAdapter()
        setSkinConcernAdapter()

        if (comingFrom == "expert review filter") {
            setCategoryWithCheckBoxAdapter()
        } else {
            setCategoryAdapter()
        }
    }

    /**
     * Department-scoped brands. On success with data it stores brands, derives countries, shows
     * origin suggestions and restores the stored origin and brand chips. Every path ends in
     * hideLoading, including an empty departmentId and an error, after checkForError has shown its
     * message.
     */
    private fun hitBrandsApiData() {
        if (departmentId.isNotEmpty()) {
            viewModel.getBrandsByDept(departmentId).observe(this) {
                if (it != null && checkForError(it.status, it.message)) {
                    if (it.data != null && it.data.isNotEmpty()) {
                        // The cast assumes the delivered list is an ArrayList; brandList then
                        // holds the response's own objects, so the isCheck flags set later live on
                        // them.
                        brandList = it.data as ArrayList<ManufacturerPojo>
                        val onlyCountry = ArrayList(Utils.getCountryData(it.data))
                        countryList = onlyCountry
                        setBrandOriginSuggestions(onlyCountry)
                        setSelectedOriginList()
                        setSelectedBrandList()
                    }
                    hideLoading()
                } else hideLoading()
            }
        } else hideLoading()
    }

    /**
     * Loads brands for all departments as a map of string keys to brand lists and flattens it.
     * Unlike hitBrandsApiData, an empty map still counts as success, leaving the lists empty; the
     * chip restore calls then only refresh visibility and the buttons.
     */
    private fun hitBrandsApiDataWithOutID() {
        viewModel.getAllBrandsLettersDataAPI().observe(this@CommonFilterActivity) {
            if (it != null && checkForError(it.status, it.message) && it.data?.data != null) {
                hideLoading()

                val mapList = it.data.data
                brandList = iterateMap(mapList) as ArrayList<ManufacturerPojo>
                // iterateMap runs again so the country derivation gets its own list built from the
                // same brand objects.
                val onlyCountry = ArrayList(Utils.getCountryData(iterateMap(mapList)))
                countryList = onlyCountry
                setBrandOriginSuggestions(onlyCountry)
                setSelectedOriginList()
                setSelectedBrandList()
            } else hideLoading()

        }
    }

    /**
     * Shows the children of the full category tree; a failed response only shows the error message
     * and leaves the category section unchanged.
     */
    private fun hitCategoryApiWithOutID(isCheckBox: Boolean = false) {
        viewModel.getAllCategory().observe(this@CommonFilterActivity) {
            if (it != null && checkForError(it.status, it.message)) {
                if (isCheckBox) setCategoryItemWithCheckBox(it.data?.children) else setCategoryItem(it.data?.children)
            }
        }
    }

    /**
     * Concatenates the map's lists in iteration order, which Gson's LinkedTreeMap keeps as
     * insertion order; {A:[x, y], B:[z]} gives [x, y, z]. A null map gives an empty list.
     */
    private fun iterateMap(map: LinkedTreeMap<String, List<ManufacturerPojo>>?): List<ManufacturerPojo> {
        val brandList: ArrayList<ManufacturerPojo> = arrayListOf()
        map?.let { item ->
            item.entries.forEach { entry ->
                brandList.addAll(entry.value)
            }
        }
        return brandList
    }

    /**
     * Sets each category's flag to whether its id equals a selected id; every selected item
     * rewrites all flags, so only the last selected item's match survives. This suits the
     * single-choice list, which holds one item: selection [B] over A, B, C gives false, true,
     * false.
     */
    private fun selectedCategoryList() {
        departmentFilterPojo?.selectCategoryList?.let {
            it.forEach { selectedItem ->
                listAllCategories.forEach { viewItem ->
                    viewItem.isSelected = selectedItem.id == viewItem.id
                }
            }
        }
    }

    /**
     * Additive variant for the checkbox list: it only turns flags on and never clears them.
     */
    private fun selectedCategoryItemWithCheckBox() {
        departmentFilterPojo?.selectCategoryList?.let {
            it.forEach { selectedItem ->
                listAllCategories.forEach { viewItem ->
                    if (selectedItem.id == viewItem.id) {
                        viewItem.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Marks loaded skin type options whose _id appears in the pojo's skinTypes; it never clears a
     * flag.
     */
    private fun selectedSkinTypeData() {
        departmentFilterPojo?.skinTypes?.let {
            it.forEach { selectedItem ->
                skinTypeSubTagList.forEach { viewItem ->
                    if (selectedItem._id == viewItem._id) {
                        viewItem.isClicked = true
                    }
                }
            }
        }
    }

    /**
     * Needs isBrands true, some stored ids and a loaded brandList; it can run twice, from the
     * brand request and from the picker result, and only a run with brands loaded builds chips.
     * Each loaded brand's isCheck becomes whether its id is stored, and checked ones become chips.
     * Visibility and buttons refresh in every case.
     */
    private fun setSelectedBrandList() {
        if (departmentFilterPojo?.isBrands == true && !departmentFilterPojo?.selectedBrands
                .isNullOrEmpty() && brandList.isNotEmpty()
        ) {
            selectedBrandList.clear()
            for (item in brandList) {
                val isSelected =
                    departmentFilterPojo?.selectedBrands?.contains(item._id) == true
                item.isCheck = isSelected
                if (item.isCheck) {
                    selectedBrandList.add(item)
                }
            }

            if (selectedBrandList.isNotEmpty()) selectedBrandAdapter.addAll(selectedBrandList)
        }

        showHideSelectedBrandView()
        checkIfEnableFilter()
    }

    /**
     * Same pattern for origins, but matching uses contains on the pojo's stored objects rather
     * than ids, and entries with a null or empty _id are skipped and keep their old isOriginCheck.
     */
    private fun setSelectedOriginList() {
        if (countryList.isNotEmpty() && departmentFilterPojo?.isOrigin == true && !departmentFilterPojo?.selectedCountries
                .isNullOrEmpty()
        ) {
            selectedOriginList.clear()
            for (item in countryList) {
                if (!item._id.isNullOrEmpty()) {
                    val isSelected =
                        departmentFilterPojo?.selectedCountries?.contains(item) == true
                    item.isOriginCheck = isSelected
                    if (item.isOriginCheck) {
                        selectedOriginList.add(item)
                    }
                }

            }

            if (selectedOriginList.isNotEmpty()) selectedOriginAdapter.addAll(selectedOriginList)
        }
        showHideSelectedOriginView()
        showHideOriginSuggestionView()
        checkIfEnableFilter()
    }

    /**
     * Only the explore-by-category, curated collection and expert review entries show suggestions,
     * offering the first six countries, or fewer when the list is shorter. The parameter shadows
     * the countryList field but is passed the same derived list.
     */
    private fun setBrandOriginSuggestions(countryList: List<ManufacturerPojo>) {
        val isShopByCategoryLaunch =
            comingFrom == "explore_by_category_intent"

        if (isShopByCategoryLaunch || comingFrom == "OurCuratedCollectionActivity" || comingFrom == "expert review filter") {
            val originAdapter = BrandOriginFlexAdapter(ArrayList(countryList.take(6)),
                object : BrandOriginFlexAdapter.ClickOrigin {
                    // A tap only adds: it is ignored when the id is missing or the origin is
                    // already chosen. setSelectedOriginList then redraws the chips and hides the
                    // suggestions once any origin is selected.
                    override fun onOriginClicked(data: ManufacturerPojo) {
                        if (data._id.isNullOrEmpty().not() && selectedOriginList.contains(data)
                                .not()
                        ) {
                            data.isOriginCheck = true
                            selectedOriginList.add(data)
                        }
                        /**
                         * mirror the selected origins into the filter's
                         * selected countries
                         * */
                        departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
                        departmentFilterPojo?.selectedCountries?.clear()
                        selectedOriginList.forEach {
                            departmentFilterPojo?.selectedCountries?.add(it)
                        }
                        setSelectedOriginList()
                    }
                })

            binding.apply {
                recycleOriginSuggestion.setClipToPadding(false)
                recycleOriginSuggestion.addItemDecoration(
                    RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
                )
                recycleOriginSuggestion.adapter = originAdapter
                recycleOriginSuggestion.visibility = View.VISIBLE
            }
        } else binding.recycleOriginSuggestion.visibility = View.GONE
    }

    /**
     * Suggestions appear only for the three suggestion entries and only while no brand and no
     * origin is selected; removing the last origin chip with no brands chosen shows them again.
     */
    private fun showHideOriginSuggestionView() {
        val isFilterSelected = departmentFilterPojo?.isOrigin == true ||
                departmentFilterPojo?.isBrands == true
        if (isFilterSelected.not()) {
            val isShopByCategoryLaunch =
                comingFrom == "explore_by_category_intent"
            if (isShopByCategoryLaunch || comingFrom == "OurCuratedCollectionActivity" || comingFrom == "expert review filter") {
                binding.recycleOriginSuggestion.visibility = View.VISIBLE
            } else binding.recycleOriginSuggestion.visibility = View.GONE
        } else binding.recycleOriginSuggestion.visibility = View.GONE
    }

    /**
     * Follows the adapter's item count rather than selectedBrandList, so it reflects whatever was
     * last passed to addAll.
     */
    private fun showHideSelectedBrandView() {
        if (selectedBrandAdapter.itemCount > 0) {
            binding.apply {
                brandRecyclerView.visibility = View.VISIBLE
                txtBrandName.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                brandRecyclerView.visibility = View.GONE
                txtBrandName.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule for origin chips, based on the origin adapter's item count.
     */
    private fun showHideSelectedOriginView() {
        if (selectedOriginAdapter.itemCount > 0) {
            binding.apply {
                originRecyclerView.visibility = View.VISIBLE
                txtBrandOrigin.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                originRecyclerView.visibility = View.GONE
                txtBrandOrigin.visibility = View.GONE
            }
        }
    }

    /**
     * Expects a non-null subtag list, since the cast does not accept null. New options replace the
     * old list, and stored concerns are marked by _id before the adapter is refilled.
     */
    private fun setSkinConcernData(skinFilterConcernSubTag: ArrayList<Subtag>?) {
        binding.skinConcernRecyclerView.visibility = View.VISIBLE
        binding.txtKundisKulit.visibility = View.VISIBLE
        skinConcernSubTagList.clear()
        skinConcernSubTagList.addAll(skinFilterConcernSubTag as ArrayList<Subtag>)
        if (departmentFilterPojo?.isSkinConcern == true) {
            selectedSkinConcernData()
        }
        skinConcernAdapter.addAll(skinConcernSubTagList)

    }

    /**
     * Skin type counterpart of setSkinConcernData, with the same non-null expectation and marking
     * by _id.
     */
    private fun setSkinTypeData(skinFilterTypeSubTag: ArrayList<Subtag>?) {
        binding.skinTypeRecyclerView.visibility = View.VISIBLE
        binding.txtJenisKulit.visibility = View.VISIBLE
        skinTypeSubTagList.clear()
        skinTypeSubTagList.addAll(skinFilterTypeSubTag as ArrayList<Subtag>)
        if (departmentFilterPojo?.isSkinType == true) {
            selectedSkinTypeData()
        }
        skinTypeAdapter.addAll(skinTypeSubTagList)
    }

    /**
     * Marks loaded concern options whose _id appears in the pojo's skinConcern; it never clears a
     * flag.
     */
    private fun selectedSkinConcernData() {
        departmentFilterPojo?.skinConcern?.let {
            it.forEach { selectedItem ->
                skinConcernSubTagList.forEach { viewItem ->
                    if (selectedItem._id == viewItem._id) {
                        viewItem.isClicked = true
                    }
                }
            }
        }
    }

    /**
     * Swaps the main layout for the error view's loader; in the entries that call this, only the
     * brand request callbacks reach hideLoading.
     */
    private fun showLoading() {
        binding.errorView.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    /**
     * Replaces the shared category list (null children leave it empty), reapplies the stored
     * single choice and redraws. Internal, so other code in the module can feed categories in.
     */
    internal fun setCategoryItem(children: List<Children>?) {
        binding.categoryLayoutLL.visibility = View.VISIBLE
        listAllCategories.clear()
        children?.let {
            listAllCategories.addAll(it)
        }
        if (departmentFilterPojo?.isSelectCategoryList == true) {
            selectedCategoryList()
        }
        categoryAdapter.addAll(listAllCategories)
        checkIfEnableFilter()

    }

    /**
     * Checkbox counterpart: reapplies stored choices additively and redraws through the checkbox
     * adapter.
     */
    internal fun setCategoryItemWithCheckBox(children: List<Children>?) {
        binding.categoryLayoutLL.visibility = View.VISIBLE
        listAllCategories.clear()
        children?.let {
            listAllCategories.addAll(it)
        }
        if (departmentFilterPojo?.isSelectCategoryList == true) {
            selectedCategoryItemWithCheckBox()
        }
        selectedCategoryCheckboxAdapter.addAll(listAllCategories)
        checkIfEnableFilter()
    }

    /**
     * Single choice: the chip whose rating string equals the event's becomes the only selected one
     * and is stored in ratingText; tapping the selected chip again keeps it. A rating that matches
     * no chip clears the filter, and with an empty list the stored rating is still cleared.
     */
    @Subscribe
    fun ratingClick(pojo: RatingFilterPojo) {
        departmentFilterPojo?.isRating = false
        departmentFilterPojo?.ratingText = ""
        if (ratingList.isNotEmpty()) {
            for (item in ratingList) {
                item.isClicked = item.rating == pojo.rating
                if (item.isClicked) {
                    departmentFilterPojo?.isRating = true
                    departmentFilterPojo?.ratingText = item.rating
                }
            }
            ratingAdapter.addAll(ratingList)
        }
        checkIfEnableFilter()
    }

    /**
     * Toggles the option whose _id equals the event's, ignoring case, in the list named by
     * filterType ("skintype" or "skinconcern"); other types or an empty list only rerun the button
     * check. The same object is added to or removed from the pojo list, and the flag follows
     * whether that list is non-empty.
     */
    @Subscribe
    fun skinTypeConcernFilterClick(event: Subtag) {
        if (event.filterType == "skintype" && skinTypeSubTagList.isNotEmpty()) {
            for (item in skinTypeSubTagList) {
                if (event._id.equals(item._id, true)) {
                    if (item.isClicked) {
                        departmentFilterPojo?.skinTypes?.remove(item)
                        item.isClicked = false
                    } else {
                        item.isClicked = true
                        departmentFilterPojo?.skinTypes?.add(item)
                    }
                }
            }
            skinTypeAdapter.addAll(skinTypeSubTagList)
            departmentFilterPojo?.isSkinType = (departmentFilterPojo?.skinTypes?.size ?: 0) > 0
        } else if (event.filterType == "skinconcern" && skinConcernSubTagList.isNotEmpty()) {
            for (item in skinConcernSubTagList) {
                if (event._id.equals(item._id, true)) {
                    if (item.isClicked) {
                        departmentFilterPojo?.skinConcern?.remove(item)
                        item.isClicked = false
                    } else {
                        item.isClicked = true
                        departmentFilterPojo?.skinConcern?.add(item)
                    }
                }
            }
            skinConcernAdapter.addAll(skinConcernSubTagList)
            departmentFilterPojo?.isSkinConcern =
                (departmentFilterPojo?.skinConcern?.size ?: 0) > 0
        }
        checkIfEnableFilter()
    }

    /**
     * Only ResponseStatus.ERROR counts as failure and shows the message; null or any other status
     * passes, so callers still check the data themselves.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
    }

    /**
     * Takes a View visibility constant and applies it to the brand title, see-all, search field
     * and suggestion container together.
     */
    private fun hideShowBrandSectionView(status: Int) {
        binding.brandNameTitle.visibility = status
        binding.seeAllBrand.visibility = status
        binding.searchBrand.visibility = status
        binding.brandAndOriginSuggestionLL.visibility = status
    }

    /**
     * Removes by equality from both the pojo and the chip list, then derives isOrigin from the
     * chip list; the adapter is refilled only when the chip list was non-empty beforehand.
     */
    private fun removeSelectedOriginItem(manufacturerPojo: ManufacturerPojo) {
        if ((departmentFilterPojo?.selectedCountries?.size ?: 0) > 0){
            departmentFilterPojo?.selectedCountries?.remove(manufacturerPojo)
        }
        if (selectedOriginList.isNotEmpty()){
            selectedOriginList.remove(manufacturerPojo)
            selectedOriginAdapter.addAll(selectedOriginList)
        }
        departmentFilterPojo?.isOrigin = (selectedOriginList.size > 0)
        showHideSelectedOriginView()
        checkIfEnableFilter()
        showHideOriginSuggestionView()
    }

    /**
     * Removes the brand's id from the pojo and the object from the chip list; isBrands is derived
     * from the chip list.
     */
    private fun removeSelectedBrandItem(manufacturerPojo: ManufacturerPojo){
        if ((departmentFilterPojo?.selectedBrands?.size ?: 0) > 0){
            manufacturerPojo._id?.let { departmentFilterPojo?.selectedBrands?.remove(it) }
        }
        if (selectedBrandList.isNotEmpty()){
            selectedBrandList.remove(manufacturerPojo)
            selectedBrandAdapter.addAll(selectedBrandList)
        }
        departmentFilterPojo?.isBrands = (selectedBrandList.size > 0)
        showHideSelectedBrandView()
        checkIfEnableFilter()
        showHideOriginSuggestionView()
    }

    /**
     * Several steps change checkboxes whose listeners call checkIfEnableFilter, and appliedFilter
     * is cleared after resetBrand and resetCountry have already checked it; the reset click
     * finishes the activity right afterwards.
     */
    private fun resetAllFilter() {
        resetRatingFilter()
        resetPriceRange()
        resetBrand()
        resetCountry()
        resetSkinCareConcernType()
        resetAvailability()
        resetSale()
        appliedFilter = false
        resetAllProductAndPreOrderChecked()
        resetCategoryType()
    }

    /**
     * Checking all-products fires its listener, which unchecks the other two; the three states are
     * then copied into the pojo.
     */
    private fun resetAllProductAndPreOrderChecked() {
        binding.preOrderCheckboxItem.isChecked = false
        binding.bundleCheckBox.isChecked = false
        binding.allProductCheckboxItem.isChecked = true
        getSelectedAllProductAndPreOrderChecked()

    }

    /**
     * If the box was checked, unchecking it fires its listener, which reruns the button check.
     */
    private fun resetAvailability() {
        departmentFilterPojo?.isAvailableSociolla = false
        binding.checkAvailabilitySociolla.isChecked =
            departmentFilterPojo?.isAvailableSociolla == true
    }

    /**
     * Unselects every rating chip, redraws them and clears the stored rating.
     */
    private fun resetRatingFilter() {
        for (item in ratingList) {
            item.isClicked = false
        }
        ratingAdapter.addAll(ratingList)
        departmentFilterPojo?.isRating = false
        departmentFilterPojo?.ratingText = ""
    }

    /**
     * If the box was checked, clearing it fires the sale listener, which writes false again and
     * rechecks the buttons.
     */
    private fun resetSale() {
        departmentFilterPojo?.isSale = false
        binding.sale.isChecked = departmentFilterPojo?.isSale == true
    }

    /**
     * Each part is cleared only when its options were loaded; the pojo receives new empty lists,
     * so the recomputed flags are false.
     */
    private fun resetSkinCareConcernType() {
        if (skinTypeSubTagList.isNotEmpty()) {
            for (item in skinTypeSubTagList) {
                item.isClicked = false
            }
            departmentFilterPojo?.skinTypes = arrayListOf()
            skinTypeAdapter.addAll(skinTypeSubTagList)
            departmentFilterPojo?.isSkinType = (departmentFilterPojo?.skinTypes?.size ?: 0) > 0
        }

        if (skinConcernSubTagList.isNotEmpty()) {
            for (item in skinConcernSubTagList) {
                item.isClicked = false
            }
            departmentFilterPojo?.skinConcern = arrayListOf()
            skinConcernAdapter.addAll(skinConcernSubTagList)
            departmentFilterPojo?.isSkinConcern =
                (departmentFilterPojo?.skinConcern?.size ?: 0) > 0
        }
    }

    /**
     * Unchecks every known country, gives the pojo an empty list, empties the chips and shows
     * suggestions again where the entry allows them and no brand is chosen.
     */
    private fun resetCountry() {
        selectedOriginList.clear()
        for (item in countryList) {
            item.isOriginCheck = false
        }
        departmentFilterPojo?.selectedCountries = arrayListOf()
        departmentFilterPojo?.isOrigin = false
        selectedOriginAdapter.addAll(selectedOriginList)
        showHideSelectedOriginView()
        checkIfEnableFilter()
        showHideOriginSuggestionView()
    }

    /**
     * Unchecks every loaded brand, gives the pojo an empty id list and empties the brand chips.
     */
    private fun resetBrand() {
        selectedBrandList.clear()
        for (item in brandList) {
            item.isCheck = false
        }
        departmentFilterPojo?.selectedBrands = arrayListOf()
        departmentFilterPojo?.isBrands = false
        selectedBrandAdapter.addAll(selectedBrandList)
        showHideSelectedBrandView()
        checkIfEnableFilter()
    }

    /**
     * Skipped when no categories were loaded. The adapter is picked with the same comingFrom test
     * as setAdapter, because only that one was created.
     */
    private fun resetCategoryType() {
      if (listAllCategories.isNotEmpty()){
          for (item in listAllCategories) {
              item.isSelected = false
          }

          departmentFilterPojo?.selectCategoryList = arrayListOf()
          if (comingFrom == "expert review filter") {
              selectedCategoryCheckboxAdapter.addAll(listAllCategories)
          } else {
              categoryAdapter.addAll(listAllCategories)
          }
          departmentFilterPojo?.isSelectCategoryList =
              (departmentFilterPojo?.selectCategoryList?.size ?: 0) > 0
      }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Price bar step; ten of them reach MAX_RANGE.
         */
        const val INTERVAL = 100000
        const val MIN_RANGE = 0
        /**
         * Upper price bound; a maximum equal to it is shown with a "++" suffix.
         */
        const val MAX_RANGE = 1000000
        const val FILTER_POJO = "FILTER_POJO"
        const val REQUEST_CODE = 1020
        /**
         * Set by both apply and reset; the brand/origin launcher compares against
         * CommonBrandOriginActivity's own RESULT_CODE instead.
         */
        const val RESULT_CODE = 102030
        private const val IS_FILTERED: String = "IS_FILTERED"

        const val COMING_FROM = "COMING_FROM"

        /**
         * Builds the launch intent; comingFrom should be one of the keys matched in initView.
         * Without filters the screen has no pojo, so selections are not recorded until a
         * brand/origin result creates one.
         */
        fun newIntent(
            ctx: Context,
            filters: DepartmentFilterPojo? = null,
            comingFrom: String,
            isFiltered: Boolean
        ): Intent {
            return Intent(ctx, CommonFilterActivity::class.java).apply {
                putExtra(FILTER_POJO, filters)
                putExtra(COMING_FROM, comingFrom)
                putExtra(IS_FILTERED, isFiltered)
            }
        }
    }
}
