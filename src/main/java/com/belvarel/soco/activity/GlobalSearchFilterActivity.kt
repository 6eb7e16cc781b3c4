/*
 * Lets the user build a product filter: it receives a DepartmentFilterPojo and a screen-origin
 * string through the intent, loads categories, brands with their origins and, for Shop and
 * ReviewTab, skin types and skin concerns through DepartmentFilterViewModel, then marks the items
 * already chosen in the incoming filter. Taps arrive either through direct listeners (checkboxes,
 * price slider, buttons) or as EventBus events, and each handler updates the local selection lists
 * plus a matching "ShowButton" flag on the filter object. activeResetApplyButton reads those flags
 * to enable or grey out Reset and Apply. On Apply, getSelectedFilters copies the on-screen state
 * into the filter object, which goes back as the activity result. Brand and origin browsing is
 * handed to BrandOriginActivity, whose returned filter replaces the current one.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandOriginFlexAdapter
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.adapter.OriginFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.RatingFilterPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.utils.ItemOffsetDecoration
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.SeekBarRangedView
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import com.belvarel.soco.databinding.ActivityGlobalSearchFilterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Also serves as the click listener for Apply, Reset, see-all-brands and the brand search field,
 * dispatched by view id in onClick.
 */
class GlobalSearchFilterActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityGlobalSearchFilterBinding

    /**
     * Taken from the incoming filter's departmentId, or empty if that is null; used as the keyword
     * or name pattern in the brand and category requests.
     */
    private var departmentId: String = ""
    /**
     * Compared case-insensitively against "GlobalSearchSkinCareConcern", "Shop" and "ReviewTab" to
     * choose the request filter, category selection mode, skin sections and whether the buttons
     * can be greyed out.
     */
    private var comingFrom: String = ""
    /**
     * Skin concern response; only the subtags of the entry at index 1 are shown and read, so the
     * response is expected to hold at least two entries.
     */
    private var skinlistPojo: ArrayList<SkinFilter> = ArrayList()
    /**
     * Skin type response; only the subtags of the entry at index 0 are shown, toggled and read
     * back.
     */
    private var skinTypeList = ArrayList<SkinFilter>()
    /**
     * Every brand returned by the brand request; its isCheck flags are set from the incoming
     * filter and cleared again by resetBrand.
     */
    private var brandList = mutableListOf<ManufacturerPojo>()

    /**
     * minPrice and maxPrice start at the full range and change only in the slider's onChanged
     * callback; getSelectedFilters treats the pair 0..1000000 as "no price filter".
     */
    private var minPrice: Int = MIN_RANGE
    private var maxPrice: Int = MAX_RANGE
    /**
     * The filter being edited; it comes from the intent, is created empty in initVariables when
     * absent, is replaced by BrandOriginActivity's result and is returned to the caller on Apply
     * or Reset.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    /**
     * The brand list as first loaded; kept so resetBrand can rebuild the origin suggestion chips.
     */
    private var listSuggestions: ArrayList<ManufacturerPojo>? = null
    /**
     * Brands and origins currently chosen on this screen; they feed the two "selected" adapters
     * and are written into the filter by getSelectedFilters.
     */
    private var selectedBrandList: ArrayList<ManufacturerPojo> = ArrayList()
    private var selectedOriginList: ArrayList<ManufacturerPojo> = ArrayList()
    private lateinit var ctx: Context
    private lateinit var viewModel: DepartmentFilterViewModel
    private lateinit var categoryTypeAdapter: DepartmentFilterAdapter
    private lateinit var skinTypeAdapter: DepartmentFilterAdapter
    private lateinit var skinConcerneAdapter: DepartmentFilterAdapter

    /**
     * Slider step positions, filled by initVariables and handed to the seek bar in
     * setUpPriceFilter, so initVariables has to run first.
     */
    private val steps: MutableList<Float> = ArrayList()
    /**
     * Guards one-time setup of the origin suggestion list's layout manager and spacing decoration,
     * because setBrandOriginSuggestions runs again on every brand reset.
     */
    private var isSetOnce = false

    private lateinit var ratingAdapter: DepartmentFilterAdapter

    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var selectedOriginAdapter: OriginFilterAdapter

    /**
     * Rating chips from 5 down to 1, rebuilt by initVariables; at most one is clicked at a time.
     */
    private var ratingList = ArrayList<RatingFilterPojo>()
    /**
     * Categories from the category request, with an "All Categories" entry of id "0" inserted at
     * index 0 for Shop and ReviewTab.
     */
    private val categoryList = ArrayList<CategorySocoBrand>() // for Category type

    /**
     * The calls depend on their order: getDataIntent must set departmentFilterPojo and comingFrom
     * before initViews and both requests read them, and activeResetApplyButton runs last because
     * setting click listeners in initViews makes the buttons clickable again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalSearchFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this).get(DepartmentFilterViewModel::class.java)
        // Subscribes this activity to the rating, category, skin, origin and brand events handled
        // below; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        ctx = this@GlobalSearchFilterActivity

        // The main layout stays hidden until the first of the category or brand responses calls
        // hideLoading.
        showLoading()
        setToolbar()
        hideKeyboard()
        getDataIntent()
        initViews()
        getCategoryApi()
        getBrandApi()
        activeResetApplyButton()
    }

    /**
     * Wires the four chip lists to DepartmentFilterAdapter instances of different types, then sets
     * up rating, price, sale, product type and the selected brand and origin lists; skin sections
     * are requested only for Shop and ReviewTab.
     */
    private fun initViews() {

        categoryTypeAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.CATEGORY_TYPE) // category types
        binding.categoryFilterRecycleView.adapter = categoryTypeAdapter
        val typeFilterLayout = FlexboxLayoutManager(this)
        typeFilterLayout.flexDirection = FlexDirection.ROW
        typeFilterLayout.justifyContent = JustifyContent.FLEX_START
        binding.categoryFilterRecycleView.layoutManager = typeFilterLayout
        binding.categoryFilterRecycleView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_4dp
                )
            )
        )
        // Lets items draw into the padding area, which RecyclerViewMargin spacing would otherwise
        // clip at the edges.
        binding.categoryFilterRecycleView.clipToPadding = false

        ratingAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.RATING)
        binding.ratingRecyclerView.adapter = ratingAdapter

        skinTypeAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINTYPE) // department filter skin types
        binding.jenisKulitRecyclerView.adapter = skinTypeAdapter

        binding.jenisKulitRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_4dp
                )
            )
        )
        binding.jenisKulitRecyclerView.clipToPadding = false

        skinConcerneAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINCONCERN) // department filter skin concerns
        binding.kondisKulitRecyclerView.adapter = skinConcerneAdapter

        binding.kondisKulitRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_4dp
                )
            )
        )
        binding.kondisKulitRecyclerView.clipToPadding = false

        // showRatingView runs before setUpPriceFilter because its initVariables call fills the
        // slider steps and guarantees a non-null filter object, which setUpPriceFilter and the
        // brand response both dereference with !!.
        showRatingView()
        setUpPriceFilter()
        setUpIsSale()

        binding.applyFilter.setOnClickListener(this)
        binding.resetFilter.setOnClickListener(this)
        binding.seeAllBrand.setOnClickListener(this)
        binding.searchBrand.setOnClickListener(this)
        // The search field is made non-focusable so a tap opens BrandOriginActivity through
        // onClick instead of raising the keyboard.
        binding.searchBrand.isFocusable = false
        binding.searchBrand.isFocusableInTouchMode = false

        selectedOriginAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_SELECTED_ORIGIN)
        binding.originRecyclerView.adapter = selectedOriginAdapter
        binding.originRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )

        selectedBrandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_SELECTED_BRAND)
        binding.brandRecyclerView.adapter = selectedBrandAdapter
        binding.brandRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )

        setAllProductAndPreorderChecked()

        // For the skin care concern screen the beauty profile section is hidden; for Shop and
        // ReviewTab it is shown and filled. For any other value of comingFrom its visibility is
        // left as the layout declares.
        if (comingFrom.equals(
                "GlobalSearchSkinCareConcern", true
            )
        ) {

            binding.beautyProfileLL.visibility = View.GONE
        } else {
            if (comingFrom.equals("Shop", true) || comingFrom.equals(
                    "ReviewTab", true
                )
            ) {

                binding.beautyProfileLL.visibility = View.VISIBLE
                getSkinFilters()
                getSkinConcernFilters()
            }
        }
    }

    // Brands and Origins are combined into a single API
    private fun getBrandApi() {
        // Builds a JSON filter string; JSONObject.quote escapes departmentId into a quoted JSON
        // string, so a departmentId of abc gives
        // {"keyword":"abc","elasticSearch":true,"is_tag":true,"is_active_in_sociolla":true}. Only
        // the first page of 30 brands is requested.
        val map = HashMap<String, String>()
        map["filter"] =
            "{\"keyword\":${JSONObject.quote(departmentId)},\"elasticSearch\":true,\"is_tag\":true,\"is_active_in_sociolla\":true}"
        map["limit"] = "30"
        map["skip"] = "0"

        // The LiveData is observed with this activity as lifecycle owner, so the callback only
        // runs while the screen is active and stops after it is destroyed.
        viewModel.getBrandType(map).observe(this){
            hideLoading()
            if (it != null && it.status == ResponseStatus.SUCCESS){
                if (!it.data.isNullOrEmpty()){
                    // Origin suggestions are built from the full response before the selected
                    // lists are filled.
                    setBrandOriginSuggestions(it.data!!)
                    listSuggestions = it.data as ArrayList<ManufacturerPojo>
                    brandList = it.data.toMutableList()

                    // A brand counts as selected when its _id appears in the filter's
                    // selectedBrands; brands without an _id keep the isCheck they arrived with,
                    // and any brand left checked is added to the selected list.
                    if (departmentFilterPojo?.isBrands!!) {
                        for (item in brandList)
                            item.run {
                                if (!_id.isNullOrEmpty())
                                    isCheck = departmentFilterPojo?.selectedBrands!!.contains(_id!!)
                                if (isCheck) selectedBrandList.add(this)
                            }
                        selectedBrandAdapter.addAll(selectedBrandList)
                    }

                    // Origins are matched by comparing the whole ManufacturerPojo with the entries
                    // in selectedCountries, not by id.
                    if (departmentFilterPojo?.isOrigin!!) {
                        for (item in brandList)
                            item.run {
                                if (!_id.isNullOrEmpty())
                                    isOriginCheck =
                                        departmentFilterPojo?.selectedCountries!!.contains(item)
                                if (isOriginCheck) selectedOriginList.add(this)
                            }
                        selectedOriginAdapter.addAll(selectedOriginList)
                    }

                    // Each selected section and its title show only when its adapter holds at
                    // least one item; the same check is repeated in resetBrand and in both event
                    // handlers.
                    if (selectedBrandAdapter.itemCount > 0) {
                        binding.brandRecyclerView.visibility = View.VISIBLE
                        binding.txtBrandName.visibility = View.VISIBLE
                    } else {
                        binding.brandRecyclerView.visibility = View.GONE
                        binding.txtBrandName.visibility = View.GONE
                    }
                    if (selectedOriginAdapter.itemCount > 0) {
                        binding.originRecyclerView.visibility = View.VISIBLE
                        binding.txtBrandOrigin.visibility = View.VISIBLE
                    } else {
                        binding.originRecyclerView.visibility = View.GONE
                        binding.txtBrandOrigin.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds the category request filter from comingFrom: a keyword search for the skin care
     * concern screen and ReviewTab, a case-insensitive regex on name for Shop, and an empty map
     * for any other value.
     */
    private fun getCategoryApi() {
        val map = HashMap<String, String>()
        if (comingFrom.equals("GlobalSearchSkinCareConcern", true)) {
            map["filter"] =
                "{\"keyword\":${JSONObject.quote(departmentId)},\"elasticSearch\":true,\"is_tag\":true,\"is_active_in_sociolla\":true}"
        } else {
            if (comingFrom.equals("ReviewTab", true)) {
                map["filter"] =
                    "{\"keyword\":${JSONObject.quote(departmentId)},\"elasticSearch\":true,\"is_tag\":true,\"is_active_in_sociolla\":true}"
            } else {
                if (comingFrom.equals("Shop", true)) {
                    map["filter"] =
                        "{\"name\":{\"\$regex\":${JSONObject.quote(departmentId)},\"\$options\":\"i\"}}"
                }
            }
        }

        viewModel.getCategoryType(map).observe(this) {
            hideLoading()
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {

                    // A successful, non-empty response shows the category section; an empty or
                    // failed one hides it.
                    binding.categoryLayout.visibility = View.VISIBLE
                    categoryList.clear()
                    categoryList.addAll(it.data)

                    // When the incoming filter already holds categories, each item is marked
                    // clicked if a category with the same id is in that list; the prepended "All
                    // Categories" entry therefore starts unclicked unless id "0" was saved.
                    if (!(departmentFilterPojo?.categoryList.isNullOrEmpty())) {
                        if (comingFrom.equals("Shop", true) || comingFrom.equals(
                                "ReviewTab",
                                true
                            )
                        ) {
                            val categoryAll = CategorySocoBrand()
                            categoryAll.name = "All Categories"
                            categoryAll.isClicked = false
                            categoryAll.id = "0"
                            val listTemp: ArrayList<CategorySocoBrand> = arrayListOf()
                            listTemp.add(categoryAll)
                            categoryList.add(0, categoryAll)
                        }
                        val newList: ArrayList<CategorySocoBrand> = ArrayList<CategorySocoBrand>(10)


                        categoryList.forEach {
                            it.isClicked =
                                departmentFilterPojo!!.categoryList!!.filter { item -> item.id == it.id }.isNotEmpty()
                            newList.add(it)
                        }
                        categoryTypeAdapter.addAll(newList)
                    } else {
                        if (comingFrom.equals("Shop", true) || comingFrom.equals("ReviewTab", true)) {
                            val categoryAll = CategorySocoBrand()
                            categoryAll.name = "All Categories"
                            categoryAll.isClicked = true
                            categoryAll.id = "0"
                            val listTemp: ArrayList<CategorySocoBrand> = arrayListOf()
                            listTemp.add(categoryAll)
                            categoryList.add(0, categoryAll)
                        }
                        categoryTypeAdapter.addAll(categoryList)

                    }
                } else {
                    binding.categoryLayout.visibility = View.GONE
                }
            } else {
                binding.categoryLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the skin type chips from the first entry's subtags, marking a subtag clicked when the
     * saved filter holds a skin type with the same _id; an empty or failed response hides the
     * whole beauty profile section.
     */
    private fun getSkinFilters() {
        viewModel.getSkinType().observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    binding.beautyProfileLL.visibility = View.VISIBLE
                    skinTypeList.clear()
                    skinTypeList.addAll(it.data)

                    if (departmentFilterPojo?.skinTypes != null && !(departmentFilterPojo?.skinTypes.isNullOrEmpty())) {
                        val newList = skinTypeList[0].subtags?.map {
                            it.isClicked =
                                departmentFilterPojo!!.skinTypes!!.filter { item -> item._id == it._id }.isNotEmpty()
                            it
                        }
                        skinTypeAdapter.addAll(newList as ArrayList<Subtag>)
                    } else {
                        if (skinTypeList[0].subtags!= null)
                            skinTypeAdapter.addAll(skinTypeList[0].subtags!!)
                    }
                } else {
                    binding.beautyProfileLL.visibility = View.GONE
                }
            } else {
                binding.beautyProfileLL.visibility = View.GONE
            }
        }
    }

    /**
     * Same flow as getSkinFilters but for skin concerns, reading and matching the subtags of the
     * entry at index 1 of the response.
     */
    private fun getSkinConcernFilters() {
        viewModel.getSkinConcern().observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    binding.beautyProfileLL.visibility = View.VISIBLE
                    skinlistPojo.clear()
                    skinlistPojo.addAll(it.data)

                    if (!departmentFilterPojo?.skinConcern.isNullOrEmpty()) {
                        val newList = skinlistPojo[1].subtags?.map {
                            it.isClicked =
                                departmentFilterPojo!!.skinConcern!!.filter { item -> item._id == it._id }.isNotEmpty()
                            it
                        }
                        skinConcerneAdapter.addAll(newList as ArrayList<Subtag>)
                    } else {
                        if (skinlistPojo[1].subtags!= null)
                            skinConcerneAdapter.addAll(skinlistPojo[1].subtags!!)
                    }

                } else {
                    binding.beautyProfileLL.visibility = View.GONE
                }
            } else {
                binding.beautyProfileLL.visibility = View.GONE
            }
        }
    }

    /**
     * The close icon finishes with the slide-out animation, and the screen is reported to the
     * tracker under the name "Filter".
     */
    private fun setToolbar() {
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbar.setTitle(getString(R.string.label_filter))
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        BaseApplication.screenTracker("Filter")
    }

    /**
     * Used for close, back and Apply so every exit plays the same slide transition.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * The checkbox starts from the saved isSale value; changes only record isSaleShowButton, and
     * isSale itself is written on Apply.
     */
    private fun setUpIsSale() {
        binding.sale.visibility = View.VISIBLE
        if (departmentFilterPojo != null)
            binding.sale.isChecked = departmentFilterPojo!!.isSale

        binding.sale.setOnCheckedChangeListener { _, isChecked ->
            departmentFilterPojo?.isSaleShowButton = isChecked
            activeResetApplyButton()
        }

    }

    /**
     * Initial checked states are set before the listeners are attached, so restoring saved values
     * does not mark anything as changed. When the saved filter has neither pre-order nor bundle,
     * "all products" is checked even if isAllProduct is false.
     */
    private fun setAllProductAndPreorderChecked() {
        binding.preOrderFilterLL.visibility = View.VISIBLE
        if (departmentFilterPojo != null)
            binding.allProductCheckboxItem.isChecked = departmentFilterPojo!!.isAllProduct
        if (departmentFilterPojo != null)
            binding.preOrderCheckboxItem.isChecked = departmentFilterPojo!!.isPreOrder

        if (departmentFilterPojo != null && !departmentFilterPojo!!.isPreOrder && !departmentFilterPojo!!.isBundle)
            binding.allProductCheckboxItem.isChecked = true

        if (departmentFilterPojo != null)
            binding.bundleCheckBox.isChecked = departmentFilterPojo!!.isBundle

        // The three checkboxes act as one choice: checking one unchecks the other two. Those
        // programmatic unchecks call the other listeners with isChecked false, which do nothing,
        // so only the ticked box sets its ShowButton flag.
        binding.preOrderCheckboxItem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.allProductCheckboxItem.isChecked = false
                binding.bundleCheckBox?.isChecked = false
                departmentFilterPojo?.isPreOrderShowButton = true
                activeResetApplyButton()
            }
        }
        binding.allProductCheckboxItem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.preOrderCheckboxItem.isChecked = false
                binding.bundleCheckBox?.isChecked = false
                departmentFilterPojo?.isAllProductShowButton = true
                activeResetApplyButton()
            }
        }
        binding.bundleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.allProductCheckboxItem.isChecked = false
                binding.preOrderCheckboxItem.isChecked = false
                departmentFilterPojo?.isBundleProductShowButton = true
                activeResetApplyButton()
            }
        }


    }

    /**
     * Sets up a stepped slider from 0 to 1000000 whose onChanged callback updates minPrice,
     * maxPrice and the two labels, then restores a saved range if the filter has one.
     */
    private fun setUpPriceFilter() {
        binding.priceLayout.visibility = View.VISIBLE

        binding.priceRangeSeekBar.enableProgressBySteps(true)
        binding.priceRangeSeekBar.setProgressSteps(steps)
        binding.priceRangeSeekBar.setProgressStepRadius(
            ctx.resources.getDimension(R.dimen.size_2dp)
        )
        binding.priceRangeSeekBar.setMinValue(MIN_RANGE.toFloat())
        binding.priceRangeSeekBar.setMaxValue(MAX_RANGE.toFloat())

        binding.priceRangeSeekBar.setOnSeekBarRangedChangeListener(object :
            SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanging(
                seekBarRanged: SeekBarRangedView?, minValue: Float, maxValue: Float
            ) {
            }

            override fun onChanged(
                seekBarRanged: SeekBarRangedView?, minValue: Float, maxValue: Float
            ) {
                minPrice = minValue.toInt()
                maxPrice = maxValue.toInt()
                // The maximum label gets "++" when the thumb sits at the top, so moving to
                // 200000..1000000 shows the formatted 200000 and the formatted 1000000 followed by
                // "++".
                var tempMaxPrice = Utils.showPrice(maxPrice.toString())

                if (maxPrice == MAX_RANGE)
                    tempMaxPrice += "++"

                binding.priceRangeMin.text = Utils.showPrice(minPrice.toString())
                binding.priceRangeMax.text = tempMaxPrice

                // Back at the full range the change flag falls back to isPrice, so clearing a
                // previously applied price range still counts as a change; any narrower range
                // always counts as one.
                if (minPrice == MIN_RANGE && maxPrice == MAX_RANGE) {
                    departmentFilterPojo?.let {
                        it.isPriceShowButton = it.isPrice
                    }
                } else {
                    departmentFilterPojo?.isPriceShowButton = true
                }
                activeResetApplyButton()
            }
        })

        // No saved price resets the slider to the full range; a saved one moves the thumbs and
        // labels to its minimumAmount and maxAmount, which requires priceParameters to be present
        // whenever isPrice is true.
        if (departmentFilterPojo != null && !departmentFilterPojo!!.isPrice)
            resetPriceRange()

        if (departmentFilterPojo!!.isPrice) {
            binding.priceRangeSeekBar.selectedMinValue =
                departmentFilterPojo!!.priceParameters!!.minimumAmount.toFloat()
            binding.priceRangeSeekBar.selectedMaxValue =
                departmentFilterPojo!!.priceParameters!!.maxAmount.toFloat()

            var tempMaxPrice = Utils.showPrice(
                departmentFilterPojo!!.priceParameters!!.maxAmount.toString()
            )

            if (departmentFilterPojo!!.priceParameters!!.maxAmount == MAX_RANGE)
                tempMaxPrice += "++"

            binding.priceRangeMin.text = Utils.showPrice(
                departmentFilterPojo!!.priceParameters!!.minimumAmount.toString()
            )

            binding.priceRangeMax.text = tempMaxPrice
        }

    }

    /**
     * Lays the rating chips out in wrapping rows and pre-selects the chip whose rating text equals
     * the saved ratingText when isRating is set.
     */
    private fun showRatingView() {
        initVariables()

        val typeFilterLayout = FlexboxLayoutManager(this)

        typeFilterLayout.flexDirection = FlexDirection.ROW
        typeFilterLayout.justifyContent = JustifyContent.FLEX_START

        binding.ratingRecyclerView.layoutManager = typeFilterLayout
        binding.ratingRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )

        if (departmentFilterPojo?.isRating!!) {
            ratingList.forEach { it.run { isClicked = rating == departmentFilterPojo?.ratingText } }
        }
        ratingAdapter.addAll(ratingList)

    }

    /**
     * Ten slider steps are built by adding 100000 each time, giving 100000, 200000 up to 1000000,
     * the last equal to MAX_RANGE. Because it only appends, steps would grow again if this ran
     * twice.
     */
    private fun initVariables() {
        binding.ratingLayout.visibility = View.VISIBLE
        var stepValue = 0
        for (i in 0..9) {
            stepValue += 100000
            steps.add(stepValue.toFloat())
        }

        // Ratings are created from 5 down to 1, all unclicked, so the chips are listed highest
        // first.
        ratingList = ArrayList()

        for (i in 5 downTo 1) {
            val ratingFilterPojo = RatingFilterPojo()
            ratingFilterPojo.rating = i.toString()
            ratingFilterPojo.isClicked = false
            ratingList.add(ratingFilterPojo)
        }

        // An empty filter object is created here when the intent carried none, so later code can
        // work on it without a null check.
        if (departmentFilterPojo == null)
            departmentFilterPojo = DepartmentFilterPojo()

    }


    /**
     * Reads the filter with the typed getParcelableExtra on API 33 and above and the cast variant
     * below that. Without a filter the method returns before reading COMING_FROM, so comingFrom
     * then stays empty.
     */
    private fun getDataIntent() {

        if (intent.hasExtra(FILTER_POJO)) {
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(FILTER_POJO) as? DepartmentFilterPojo
            }
        }

        if (departmentFilterPojo == null)
            return

        departmentId = if (departmentFilterPojo!!.departmentId != null)
            departmentFilterPojo!!.departmentId!!
        else
            ""

        if (intent.hasExtra(COMING_FROM))
            comingFrom = intent?.extras!!.getString(COMING_FROM, "")
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard using the search field's window token, in case it is showing
        // when the screen opens.
        val imm = ctx.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchBrand!!.windowToken, 0)
    }

    /**
     * The error view shows its loading state while the main layout is hidden; hideLoading reverses
     * both.
     */
    private fun showLoading() {
        binding.errorView.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun showError(errorMessage: String) {
        binding.errorView.setErrorMessage(errorMessage)
    }


    /**
     * Apply needs a network connection: it writes the screen state into the filter, returns it
     * with RESULT_CODE and closes; without a connection it only shows a toast. Reset sets the same
     * result but leaves the screen open, so closing later still hands back the reset filter.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.applyFilter -> {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    getSelectedFilters()
                    setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
                    finishActivity()
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }
            R.id.resetFilter -> {
                resetAll()
                setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
            }
            // Both the see-all link and the search field open BrandOriginActivity with the current
            // filter under "FILTER_POJOs" and request code 1021, always passing
            // "GlobalSearchSkinCareConcern" as the origin screen.
            R.id.seeAllBrand -> {
                val intent = Intent(this, BrandOriginActivity::class.java)
                intent.putExtra("FILTER_POJOs", departmentFilterPojo)
                intent.putExtra(COMING_FROM, "GlobalSearchSkinCareConcern")
                startActivityForResult(intent, 1021)
            }

            R.id.searchBrand -> {
                val intent = Intent(this, BrandOriginActivity::class.java)
                intent.putExtra("FILTER_POJOs", departmentFilterPojo)
                intent.putExtra(COMING_FROM, "GlobalSearchSkinCareConcern")
                startActivityForResult(intent, 1021)
            }
        }
    }

    /**
     * Clears every section, then sets all ShowButton flags to false. The flags are cleared
     * afterwards because checkbox changes made by the reset steps, such as re-checking "all
     * products", run their listeners and set flags again.
     */
    private fun resetAll() {
        resetPriceRange()
        resetCategoryType()
        resetRating()
        resetIsSale()
        resetBrand()
        resetPreOrder()
        resetSkinType()
        resetSkinConcern()
        departmentFilterPojo?.let {
            it.isSaleShowButton = false
            it.isCategoryTypeShowButton = false
            it.isPreOrderShowButton = false
            it.isAllProductShowButton = false
            it.isBundleProductShowButton = false
            it.isSkinTypeShowButton = false
            it.isSkinConcernShowButton = false
            it.isRatingShowButton = false
            it.isOriginShowButton = false
            it.isPriceShowButton = false
            it.isBrandsShowButton = false
            it.isBundle = false
        }


        activeResetApplyButton()
    }

    /**
     * Unclicks every skin concern subtag, refreshes the chips and empties the filter's skin
     * concern list; nothing happens if the response was never loaded or its subtags are empty.
     */
    private fun resetSkinConcern() {
        if (skinlistPojo.size > 0) {
            if (skinlistPojo[1].subtags!!.size > 0) {
                skinlistPojo[1].subtags!!.forEach {
                    it.isClicked = false
                }
                departmentFilterPojo?.skinConcern = ArrayList()
                skinlistPojo[1].subtags?.let { it1 -> skinConcerneAdapter.addAll(it1) }
                departmentFilterPojo?.isSkinConcern = false
            }
        }
    }

    /**
     * Same as resetSkinConcern for the skin type subtags of the first response entry.
     */
    private fun resetSkinType() {
        if (skinTypeList.size > 0) {
            if (skinTypeList[0].subtags!!.size > 0) {
                skinTypeList[0].subtags!!.forEach {
                    it.isClicked = false
                }
                departmentFilterPojo?.skinTypes = ArrayList()
                skinTypeList[0].subtags?.let { it1 -> skinTypeAdapter.addAll(it1) }
                departmentFilterPojo?.isSkinType = false
            }
        }
    }

    /**
     * Leaves "all products" checked on screen while storing isAllProduct, isPreOrder and isBundle
     * as false in the filter.
     */
    private fun resetPreOrder() {
        binding.preOrderCheckboxItem.isChecked = false
        binding.bundleCheckBox.isChecked = false
        binding.allProductCheckboxItem.isChecked = true
        departmentFilterPojo?.isPreOrder = false
        departmentFilterPojo?.isBundle = false
        departmentFilterPojo?.isAllProduct = false
    }


    // Only the Shop and ReviewTab screens grey out the buttons while no filter changed
    private fun activeResetApplyButton() {
        // On any other screen the buttons keep their current look and stay clickable.
        if (comingFrom.equals("Shop", true) || comingFrom.equals("ReviewTab", true)) {
            // The result is true only when the filter exists and at least one ShowButton flag is
            // set; a null filter counts as unchanged.
            val isAnyFilterChanged = departmentFilterPojo?.run {
                isSaleShowButton || isCategoryTypeShowButton || isPreOrderShowButton || isAllProductShowButton
                    || isBundleProductShowButton || isSkinTypeShowButton || isSkinConcernShowButton || isRatingShowButton
                    || isPriceShowButton || isBrandsShowButton || isOriginShowButton
            } == true
            if (isAnyFilterChanged) {
                binding.resetFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.border_black_radius_4)
                binding.applyFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_button)
                binding.resetFilter.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                binding.resetFilter.isClickable = true
                binding.applyFilter.isClickable = true
            } else {
                binding.resetFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
                binding.applyFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
                binding.resetFilter.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                binding.resetFilter.isClickable = false
                binding.applyFilter.isClickable = false
            }
        }
    }


    private fun resetIsSale() {
        departmentFilterPojo?.isSale = false
        binding.sale.isChecked = false
    }

    /**
     * Starts new empty selection lists, unchecks every loaded brand, empties both selected
     * adapters, hides their sections, rebuilds the origin suggestions from the first brand
     * response and clears the brand and origin fields of the filter.
     */
    private fun resetBrand() {
        selectedBrandList = arrayListOf()
        selectedOriginList = arrayListOf()
        selectedOriginAdapter.addAll(selectedOriginList)
        for (item in brandList) item.isCheck = false
        selectedBrandAdapter.addAll(selectedBrandList)
        selectedOriginAdapter.addAll(selectedOriginList)

        if (selectedBrandAdapter.itemCount > 0) {
            binding.brandRecyclerView.visibility = View.VISIBLE
            binding.txtBrandName.visibility = View.VISIBLE
        } else {
            binding.brandRecyclerView.visibility = View.GONE
            binding.txtBrandName.visibility = View.GONE
        }
        if (selectedOriginAdapter.itemCount > 0) {
            binding.originRecyclerView.visibility = View.VISIBLE
            binding.txtBrandOrigin.visibility = View.VISIBLE
        } else {
            binding.originRecyclerView.visibility = View.GONE
            binding.txtBrandOrigin.visibility = View.GONE
        }
        listSuggestions?.let {
            setBrandOriginSuggestions(it)
        }
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedBrands = ArrayList<String>()
        departmentFilterPojo?.selectedCountries = ArrayList<ManufacturerPojo>()
    }

    /**
     * Unclicks all rating chips and clears isRating and ratingText in the filter.
     */
    private fun resetRating() {
        ratingList.forEach {
            it.isClicked = false
        }
        ratingAdapter.addAll(ratingList)
        departmentFilterPojo?.isRating = false
        departmentFilterPojo?.ratingText = ""
    }

    /**
     * Moves the slider back to the full range and resets its labels, but leaves minPrice and
     * maxPrice as they were.
     */
    private fun resetPriceRange() {
        binding.priceRangeSeekBar.setMinValue(MIN_RANGE.toFloat())
        binding.priceRangeSeekBar.setMaxValue(MAX_RANGE.toFloat())

        binding.priceRangeMin.text = Utils.showPrice(MIN_RANGE.toString())
        binding.priceRangeMax.text = "${Utils.showPrice(MAX_RANGE.toString())} ++"

        binding.priceRangeSeekBar.selectedMinValue = MIN_RANGE.toFloat()
        binding.priceRangeSeekBar.selectedMaxValue = MAX_RANGE.toFloat()
        departmentFilterPojo?.isPrice = false
    }

    /**
     * For Shop and ReviewTab only the "All Categories" entry (id "0") stays selected; on other
     * screens every category is unselected. The filter's category list is cleared either way.
     */
    private fun resetCategoryType() {
        if (categoryList.size > 0) {

            categoryList.forEach {
                if (comingFrom.equals("Shop", true) || comingFrom.equals(
                        "ReviewTab",
                        true
                    )
                ) {
                    it.isClicked = it.id == "0"
                } else {
                    it.isClicked = false
                }
            }
            departmentFilterPojo?.categoryList?.clear()
            categoryTypeAdapter.addAll(categoryList)
            departmentFilterPojo?.isCategoryType = false
        }
    }




    /**
     * Goes through finishActivity so back plays the same slide animation as the close icon.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    companion object {
        /**
         * Code attached to the result of Apply and Reset.
         */
        const val REQUEST_CODE = 1022
        const val RESULT_CODE = 102032

        const val FILTER_POJO = "FILTER_POJO"
        const val COMING_FROM = "COMING_FROM"
        /**
         * Bounds of the price slider; a selection covering exactly this range is stored as no
         * price filter.
         */
        const val MIN_RANGE = 0
        const val MAX_RANGE = 1000000

        /**
         * Builds the intent that opens this screen with an optional filter to edit and the name of
         * the opening screen.
         */
        fun newIntent(
            ctx: Context,
            filters: DepartmentFilterPojo? = null,
            comingFrom: String
        ): Intent {
            val intent = Intent(ctx, GlobalSearchFilterActivity::class.java)
            intent.putExtra(FILTER_POJO, filters)
            intent.putExtra(COMING_FROM, comingFrom)
            return intent
        }
    }

    /**
     * Copies the on-screen state into the filter object just before it is returned by Apply.
     */
    private fun getSelectedFilters() {
        departmentFilterPojo?.isSale = binding.sale.isChecked

        departmentFilterPojo?.isAllProduct = binding.allProductCheckboxItem.isChecked
        departmentFilterPojo?.isPreOrder = binding.preOrderCheckboxItem.isChecked
        departmentFilterPojo?.isBundle = binding.bundleCheckBox.isChecked


        // With minPrice 0 and maxPrice 1000000 the price filter is turned off; a range such as
        // 100000..500000 sets isPrice and stores both amounts, provided priceParameters exists.
        if (minPrice == MIN_RANGE && maxPrice == MAX_RANGE) {
            departmentFilterPojo?.isPrice = false
        } else {
            departmentFilterPojo?.isPrice = true
            departmentFilterPojo?.priceParameters?.minimumAmount = minPrice
            departmentFilterPojo?.priceParameters?.maxAmount = maxPrice
        }

        // Picks the first clicked rating in list order, 5 down to 1; with no clicked chip isRating
        // stays false.
        departmentFilterPojo?.isRating = false
        for (item in ratingList) {
            if (item.isClicked) {
                departmentFilterPojo?.isRating = true
                departmentFilterPojo?.ratingText = item.rating
                break
            }
        }

        if (categoryList.size > 0) {
            if (comingFrom.equals("Shop", true) || comingFrom.equals(
                    "ReviewTab",
                    true
                )
            ) {
                // For Shop and ReviewTab, index 0 holds "All Categories": when it is selected the
                // category filter is cleared, otherwise the clicked categories are stored and
                // isCategoryType is true only if there is at least one.
                if (categoryList[0].isClicked) {
                    departmentFilterPojo?.categoryList?.clear()
                    departmentFilterPojo?.isCategoryType = false
                } else {
                    departmentFilterPojo?.categoryList?.clear()
                    departmentFilterPojo?.categoryList?.addAll(categoryList.filter { it.isClicked })
                    departmentFilterPojo?.let { it.isCategoryType = it.categoryList!!.size > 0 }
                }
            } else {
                departmentFilterPojo?.categoryList?.clear()
                departmentFilterPojo?.categoryList?.addAll(categoryList.filter { it.isClicked })
                departmentFilterPojo?.let { it.isCategoryType = it.categoryList!!.size > 0 }
            }
        } else {
            departmentFilterPojo?.isCategoryType = false
        }

        // Skin types and skin concerns are copied from their clicked subtags only when the
        // matching response was loaded; otherwise the flag is simply set to false.
        if (skinTypeList.size > 0) {
            departmentFilterPojo?.skinTypes?.clear()
            skinTypeList[0].subtags?.filter { it.isClicked }
                ?.let { departmentFilterPojo?.skinTypes!!.addAll(it) }
            departmentFilterPojo?.let { it.isSkinType = it.skinTypes!!.size > 0 }
        } else {
            departmentFilterPojo?.isSkinType = false
        }
        if (skinlistPojo.size > 0) {
            departmentFilterPojo!!.skinConcern!!.clear()
            skinlistPojo[1].subtags?.filter { it.isClicked }
                ?.let { departmentFilterPojo?.skinConcern!!.addAll(it) }
            departmentFilterPojo?.let { it.isSkinConcern = it.skinConcern!!.size > 0 }
        } else {
            departmentFilterPojo?.isSkinConcern = false
        }
        // selectedBrands is rebuilt from the brand ids of the selected list, skipping brands whose
        // _id is null or empty.
        departmentFilterPojo?.selectedBrands = ArrayList<String>()
        if (selectedBrandList.size > 0) {
            departmentFilterPojo?.isBrands = true
            for (item in selectedBrandList)
                if (!item._id.isNullOrEmpty())
                    departmentFilterPojo?.selectedBrands?.add(item._id!!)
        } else departmentFilterPojo?.isBrands = false
        // Countries are rebuilt from the selected origin list only when it has items; with none,
        // isOrigin turns false and the previous selectedCountries list is left untouched.
        if (selectedOriginList.size > 0) {
            departmentFilterPojo?.selectedCountries?.clear()
            for (item in selectedOriginList) {
                departmentFilterPojo?.selectedCountries?.add(item)
            }
            departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
        } else departmentFilterPojo?.isOrigin = false
    }

    /**
     * Handles BrandOriginActivity's answer, request 1021 with result 102031, by replacing the
     * whole filter with the one it returns under "FILTER_POJOs".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1021 && resultCode == 102031){
            if (data != null && data.hasExtra("FILTER_POJOs")) {
                departmentFilterPojo = (if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
                })!!
                // Neither brands nor origins are selected any more, so clear both
                if (departmentFilterPojo?.isBrands == false && departmentFilterPojo?.isOrigin == false) {
                    resetBrand()
                }
            }
        }
    }

    /**
     * Builds the origin suggestion chips: it keeps the first brand seen for each non-empty
     * country, up to six, then sorts them by country. Countries B, A, B, C give B (the first one),
     * A and C, shown as A, B, C.
     */
    private fun setBrandOriginSuggestions(listOrigins: List<ManufacturerPojo>) {

        val listItems = ArrayList<ManufacturerPojo>()
        val listCountries = ArrayList<String>()

        // At most six suggestions, one per country
        for (item in listOrigins) {
            if (!item.country.isNullOrEmpty() && listItems.size < 6) {
                if (!listCountries.contains(item.country!!)) {
                    listItems.add(item)
                    listCountries.add(item.country!!)
                }
            }
        }
        // Sort the list alphabetically based on the country name
        val sortedListItems = listItems.sortedWith(compareBy { it.country })
        // A suggestion tap adds the brand to the selected origins when it has an _id and is not
        // already there, then hides the suggestion row once any origin is selected.
        val adapter = BrandOriginFlexAdapter(
            ArrayList(sortedListItems),
            object : BrandOriginFlexAdapter.ClickOrigin {
                override fun onOriginClicked(manufacturerPojo: ManufacturerPojo) {
                    if (!manufacturerPojo._id.isNullOrEmpty()) if (!selectedOriginList.contains(
                            manufacturerPojo
                        )
                    ) {
                        manufacturerPojo.isOriginCheck = true
                        selectedOriginList.add(manufacturerPojo)
                    }
                    selectedOriginAdapter.addAll(selectedOriginList)
                    if (selectedOriginList.size > 0) binding.recyclerOrigins.visibility = View.GONE
                    if (selectedOriginAdapter.itemCount > 0) {
                        binding.originRecyclerView.visibility = View.VISIBLE
                        binding.txtBrandOrigin.visibility = View.VISIBLE
                        departmentFilterPojo?.isOriginShowButton = true
                        activeResetApplyButton()
                    } else {
                        binding.originRecyclerView.visibility = View.GONE
                        binding.txtBrandOrigin.visibility = View.GONE
                    }
                }
            })

        // Layout manager and spacing are set only on the first call; item decorations stack, so
        // adding one on every reset would keep widening the gaps.
        if (!isSetOnce) {
            val typeFilterLayout = FlexboxLayoutManager(this)
            typeFilterLayout.flexDirection = FlexDirection.ROW
            typeFilterLayout.justifyContent = JustifyContent.FLEX_START
            binding.recyclerOrigins.layoutManager = typeFilterLayout

            val itemDecoration = ItemOffsetDecoration(ctx, R.dimen.size_4dp)
            binding.recyclerOrigins.addItemDecoration(itemDecoration)
            isSetOnce = true
        }

        // A new adapter is attached on every call and the suggestion row is made visible again.
        binding.recyclerOrigins.adapter = adapter
        binding.recyclerOrigins.visibility = View.VISIBLE
    }

    /**
     * Suggestions are shown only while no brand and no origin is selected.
     */
    private fun checkOriginSuggestionsVisibility() {
        if (selectedOriginAdapter.itemCount <= 0 && selectedBrandAdapter.itemCount <= 0) {
            binding.recyclerOrigins.visibility = View.VISIBLE
        } else {
            binding.recyclerOrigins.visibility = View.GONE
        }
    }


    /**
     * Rating chip taps arrive as events: only the tapped rating stays clicked, which makes rating
     * a single choice.
     */
    @Subscribe
    fun ratingClick(event: RatingFilterPojo) {
        if (ratingList.isNotEmpty()) {
            ratingList.forEach {
                it.isClicked = it.rating == event.rating
            }
            ratingAdapter.addAll(ratingList)
            departmentFilterPojo?.isRatingShowButton = true
            activeResetApplyButton()
        }
    }

    /**
     * Reacts only to category-type events. The skin care concern screen toggles every category
     * with the same name, allowing several at once and setting no change flag, since its buttons
     * never grey out; Shop and ReviewTab clear all and select only the tapped entry, found with
     * indexOf, leaving nothing selected if it is not in the list.
     */
    @Subscribe
    fun categoryClick(event: CategorySocoBrand) {
        if (event.filterType == "categoryType" && categoryList.isNotEmpty()) {
            if (comingFrom.equals("GlobalSearchSkinCareConcern", true)) {
                categoryList.filter { it.name == event.name }.forEach {
                    it.isClicked = !it.isClicked
                }
                categoryTypeAdapter.addAll(categoryList)
            } else {
                if (comingFrom.equals("Shop", true) || comingFrom.equals(
                        "ReviewTab",
                        true
                    )
                ) {
                    categoryList.forEach { it.isClicked = false }
                    val index = categoryList.indexOf(event)
                    if (index != -1) {
                        categoryList[index].isClicked = true
                    }
                    categoryTypeAdapter.addAll(categoryList)
                    departmentFilterPojo?.isCategoryTypeShowButton = true
                    activeResetApplyButton()

                }
            }
        }
    }



    /**
     * Skin type and skin concern taps toggle every subtag with the same name in their list,
     * refresh the chips and mark the section as changed; other filter types are ignored.
     */
    @Subscribe
    fun skinfilterClick(event: Subtag) {
        if (event.filterType == "skintype") {
            if (skinTypeList.isNotEmpty()) {
                skinTypeList[0].subtags?.filter { it.name == event.name }?.forEach {
                    it.isClicked = !it.isClicked
                }
                skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
                departmentFilterPojo?.isSkinTypeShowButton = true
                activeResetApplyButton()

            }
        } else {
            if (event.filterType == "skinconcern") {

                if (skinlistPojo.isNotEmpty()) {
                    skinlistPojo[1].subtags?.filter { it.name == event.name }?.forEach {
                        it.isClicked = !it.isClicked
                    }
                    skinlistPojo[1].subtags?.let { skinConcerneAdapter.addAll(it) }
                    departmentFilterPojo?.isSkinConcernShowButton = true
                    activeResetApplyButton()

                }
            }
        }
    }

    /**
     * Origin changes arrive as status 513 carrying a FilterCrossClick: a checked origin is
     * appended and selectedCountries is rebuilt from the list, while an unchecked one is removed
     * from both. Afterwards the section visibility, the suggestion row and the isBrands and
     * isOrigin flags are recomputed.
     */
    @Subscribe
    fun onOriginSelected(event: EventObject) {
        when (event.statusCode) {
            513 -> {
                if (event.data is FilterCrossClick){
                    if ((event.data as FilterCrossClick).manufacturerPojo!!.isOriginCheck) {
                        selectedOriginList.add((event.data as FilterCrossClick).manufacturerPojo!!)
                        selectedOriginAdapter.addAll(selectedOriginList)
                        departmentFilterPojo?.selectedCountries?.clear()
                        for (item in selectedOriginList) {
                            departmentFilterPojo?.selectedCountries?.add(item)
                        }
                    } else {
                        departmentFilterPojo?.selectedCountries?.remove((event.data as FilterCrossClick).manufacturerPojo)
                        selectedOriginList.remove((event.data as FilterCrossClick).manufacturerPojo!!)
                        selectedOriginAdapter.addAll(selectedOriginList)
                    }
                    if (selectedOriginAdapter.itemCount > 0) {
                        binding.originRecyclerView.visibility = View.VISIBLE
                        binding.txtBrandOrigin.visibility = View.VISIBLE
                        departmentFilterPojo?.isOriginShowButton = true
                        activeResetApplyButton()

                    } else {
                        binding.originRecyclerView.visibility = View.GONE
                        binding.txtBrandOrigin.visibility = View.GONE
                    }

                    checkOriginSuggestionsVisibility()
                    departmentFilterPojo?.isBrands = selectedBrandList.size > 0
                    departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
                }
            }
        }
    }

    /**
     * Brand changes arrive as a bare FilterCrossClick: a checked brand is appended and
     * selectedBrands is rebuilt from every selected brand's _id, while an unchecked one is removed
     * by id and from the list. Then visibility, suggestions and isBrands are recomputed.
     */
    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        val manufacturerPojo = event.manufacturerPojo!!
        if (manufacturerPojo.isCheck) {
            selectedBrandList.add(manufacturerPojo)
            selectedBrandAdapter.addAll(selectedBrandList)
            departmentFilterPojo?.selectedBrands?.clear()
            for (item in selectedBrandList) departmentFilterPojo?.selectedBrands?.add(
                item._id!!
            )
        } else {
            departmentFilterPojo?.selectedBrands?.remove(manufacturerPojo._id)
            selectedBrandList.remove(manufacturerPojo)
            selectedBrandAdapter.addAll(selectedBrandList)
        }
        if (selectedBrandAdapter.itemCount > 0) {
            binding.brandRecyclerView.visibility = View.VISIBLE
            binding.txtBrandName.visibility = View.VISIBLE
            departmentFilterPojo?.isBrandsShowButton = true
            activeResetApplyButton()
        } else {
            binding.brandRecyclerView.visibility = View.GONE
            binding.txtBrandName.visibility = View.GONE
        }
        checkOriginSuggestionsVisibility()
        departmentFilterPojo?.isBrands = selectedBrandList.size > 0
    }

    override fun onDestroy() {

        super.onDestroy()
        // Unregisters from EventBus to match the register call in onCreate, so no events are
        // delivered to the destroyed activity.
        EventBus.getDefault().unregister(this)

    }

}
