/*
 * Lets the user build a product filter and returns it to the caller; the filter covers categories,
 * rating, skin type, skin concern, chosen brands and origins, and an availability toggle. A
 * DepartmentFilterPojo comes in through the intent, or is created empty. It is edited in place
 * while the screen is open and goes back under the FILTER_POJO key with RESULT_CODE when apply or
 * reset is pressed. The adapters are built in initViews before the view-model observers fire,
 * because those observers write straight into them. Taps inside the lists arrive as EventBus
 * events, so the activity registers in onCreate and unregisters in onDestroy, and the brand/origin
 * picker's result replaces the whole filter object.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.RevampBrandOriginActivity
import com.belvarel.soco.activity.wishlist.RevampBrandOriginPagerAdapter
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.databinding.ActivityCuratedFilterBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.RatingFilterPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements View.OnClickListener so the apply, reset, see-all-brand and search-brand clicks all
 * go through the single onClick switch.
 */
class CuratedFilterActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCuratedFilterBinding
    private lateinit var viewModel: DepartmentFilterViewModel

    /**
     * Origin suggestion list shown in recyclerOrigins; it is filled from brandList and hidden
     * whenever any brand or origin chip is present.
     */
    private var originAdapter: DepartmentFilterAdapter? = null
    private lateinit var ratingAdapter: DepartmentFilterAdapter

    private var comingFrom: String = ""
    private lateinit var categoryAdapter: FilterAdapter

    /**
     * Chip lists for the chosen brands and origins; their item counts decide whether the origin
     * suggestions are shown.
     */
    private var selectedBrandAdapter: FilterAdapter? = null
    private var selectedBrandOriginAdapter: FilterAdapter? = null


    /**
     * The filter being edited: read from the intent, changed by every control and handed back on
     * apply or reset. It is replaced outright when the brand picker returns.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var ratingList: ArrayList<RatingFilterPojo> = arrayListOf()
    /**
     * Filled by initVariables with ten values, 100000 up to 1000000 in steps of 100000.
     */
    private val steps: MutableList<Float> = mutableListOf()
    private var selectedOriginList: ArrayList<ManufacturerPojo> = arrayListOf()
    private var brandList: ArrayList<ManufacturerPojo> = arrayListOf()
    private var selectedBrandList: ArrayList<ManufacturerPojo> = arrayListOf()
    /**
     * Brands grouped under '#' and the letters A to Z; built by getBrandApi and then flattened
     * into brandList.
     */
    private var mainAllData: LinkedTreeMap<String, MutableList<ManufacturerPojo>>? = null
    /**
     * Raw groups from the skin concern and skin type requests. Skin types are read from index 0 of
     * skinTypeList and skin concerns from index 1 of skinListPojo; the subtags' isClicked flags
     * hold the selection state that getSelectedFilters copies into the filter.
     */
    private var skinListPojo: ArrayList<SkinFilter> = arrayListOf()
    private var skinTypeList: ArrayList<SkinFilter> = arrayListOf()
    /**
     * Category chips built from the category response, each checked when its id is already in
     * selectedCategories.
     */
    private var listAllCategories: ArrayList<ManufacturerPojo> = ArrayList()

    // Receives the updated filter from the brand / origin picker
    private val launchOnActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RevampBrandOriginPagerAdapter.RESULT_CODE) {
                // Only an intent carrying FILTER_POJOs is used; API 33 and above use the typed
                // getter, older versions use the deprecated one with a safe cast.
                val data = result.data
                if (data != null && data.hasExtra("FILTER_POJOs")) {
                    val parcelableExtra = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
                    }
                    // The returned object replaces the field wholesale, and the brand and origin
                    // sections are then redrawn from it.
                    departmentFilterPojo = parcelableExtra!!
                    Log.e("resume", "off")
                    initSelectedBrandsData(departmentFilterPojo!!)
                }
            }
        }

    /**
     * Returns true unless status is ERROR; on ERROR it also puts the generic error text into
     * errorView, and the message argument is not used for that text.
     */
    private fun checkForError(
        status: ResponseStatus,
        message: String?
    ): Boolean {
        return if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(resources.getString(R.string.error_general))
            false
        } else {
            true
        }
    }

    /**
     * Rebuilds the brand and origin chip sections from a filter. Brand chips come from
     * selectedBrandsManufacture and are shown only when isBrands is set and selectedBrands is
     * non-empty. Origin chips come from selectedCountries under the same rule using isOrigin. Both
     * branches end with the suggestion-visibility check, and the reset/apply buttons are
     * re-evaluated last.
     */
    private fun initSelectedBrandsData(departmentFilterPojo: DepartmentFilterPojo) {
        if (departmentFilterPojo.isBrands && !departmentFilterPojo.selectedBrands.isNullOrEmpty()) {
            val selectedList: ArrayList<ManufacturerPojo> = java.util.ArrayList()
            departmentFilterPojo.selectedBrands?.forEach {
                selectedList.add(
                    ManufacturerPojo(
                        name =
                        it
                    )
                )
            }
            departmentFilterPojo.selectedBrandsManufacture?.let {
                selectedBrandAdapter?.addAll(it)
            }
            binding.txtBrandName.visibility = View.VISIBLE
            binding.brandRecyclerView.visibility = View.VISIBLE
        } else {
            binding.txtBrandName.visibility = View.GONE
            binding.brandRecyclerView.visibility = View.GONE
        }
        if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {
            departmentFilterPojo.selectedCountries?.forEach {
                // Copies each entry's country into its name before the entries are handed to the
                // chip adapter.
                it.name = it.country
            }
            selectedBrandOriginAdapter?.addAll(departmentFilterPojo.selectedCountries!!)
            binding.txtBrandOrigin.visibility = View.VISIBLE
            binding.originRecyclerView.visibility = View.VISIBLE
            checkOriginSuggestionsVisibility()
        } else {
            binding.txtBrandOrigin.visibility = View.GONE
            binding.originRecyclerView.visibility = View.GONE
            checkOriginSuggestionsVisibility()
        }
        activeResetApplyButton()
    }

    /**
     * Greys out and disables reset and apply when nothing is selected. That means no categories,
     * none of the skin type, skin concern, rating, brand or origin ShowButton flags set,
     * availability off, and no brand or origin selection; a null filter also counts as empty. If
     * any one of these is set, both buttons are enabled with the active drawables. Example: a
     * filter whose only change is isRatingShowButton = true makes the condition false and enables
     * both buttons.
     */
    private fun activeResetApplyButton() {
        if (departmentFilterPojo?.selectedCategories.isNullOrEmpty() && departmentFilterPojo?.isSkinTypeShowButton != true && departmentFilterPojo?.isSkinConcernShowButton != true && departmentFilterPojo?.isRatingShowButton != true && departmentFilterPojo?.isBrandsShowButton != true && departmentFilterPojo?.isOriginShowButton != true && departmentFilterPojo?.isAvailableSociolla != true && !((departmentFilterPojo?.isBrands == true && !departmentFilterPojo?.selectedBrands.isNullOrEmpty()) || (departmentFilterPojo?.isOrigin == true && !departmentFilterPojo?.selectedCountries.isNullOrEmpty()))
        ) {
            binding.resetFilter.background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            binding.applyFilter.background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            binding.resetFilter.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.resetFilter.isClickable = false
            binding.applyFilter.isClickable = false
        } else {
            binding.resetFilter.background =
                ContextCompat.getDrawable(this, R.drawable.border_black_radius_4)
            binding.applyFilter.background =
                ContextCompat.getDrawable(this, R.drawable.rounded_button)
            binding.resetFilter.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.resetFilter.isClickable = true
            binding.applyFilter.isClickable = true
        }
    }


    /**
     * Observes the letter-grouped data and writes an entry for '#' and for each letter A to Z into
     * mainAllData, using an empty list when the response has no such key. It then flattens all
     * groups into brandList in that order and stamps each entry with its key as countryLetter.
     * Every key is written on each non-empty response, so mainAllData then holds all 27 keys.
     */
    private fun getBrandApi() {
        viewModel.getCountryLettersData()
            .observe(this) { res ->
                if (res != null && checkForError(res.status, res.message)) {
                    if (!res.data?.data.isNullOrEmpty()) {
                        if (mainAllData == null) {
                            mainAllData = LinkedTreeMap()
                        }
                        listOf(
                            '#',
                            'A',
                            'B',
                            'C',
                            'D',
                            'E',
                            'F',
                            'G',
                            'H',
                            'I',
                            'J',
                            'K',
                            'L',
                            'M',
                            'N',
                            'O',
                            'P',
                            'Q',
                            'R',
                            'S',
                            'T',
                            'U',
                            'V',
                            'W',
                            'X',
                            'Y',
                            'Z'
                        ).forEach {
                            mainAllData?.set(
                                it.toString(), res.data?.data?.get(it.toString())?.toMutableList()
                                    ?: mutableListOf()
                            )
                        }

                        mainAllData?.let {
                            // brandList is cleared and refilled in place, so its object identity
                            // stays the same across responses.
                            brandList.clear()
                            it.entries.forEach { map ->
                                brandList.addAll(map.value.toMutableList().map { manufacturerPojo ->
                                    manufacturerPojo.countryLetter = map.key
                                    manufacturerPojo
                                })
                            }
                        }
                        // Suggestion visibility depends on the chip adapters, not on brandList, so
                        // it is rechecked before the suggestion list is redrawn.
                        checkOriginSuggestionsVisibility()
                        originAdapter?.notifyDataSetChanged()
                    } else {
                        // A successful response with no data is shown as the generic error.
                        binding.errorView
                            .setErrorMessage(resources.getString(R.string.error_general))
                    }
                }
            }
    }

    /**
     * Any response hides the loading state first. On SUCCESS each child category becomes a chip.
     * Otherwise the stored offline copy for "DepartmentApi" is cleared, and errorView shows the
     * empty view for DATA_EMPTY or the response message for other statuses.
     */
    private fun getCategories() {
        viewModel.getAllCategory().observe(this) {
            hideLoading()
            if (it.status == ResponseStatus.SUCCESS) {
                listAllCategories.clear()
                // The isNullOrEmpty check runs first, so containCategoryId, which force-unwraps
                // selectedCategories, is never reached with a null list.
                it.data?.children?.forEach { value ->
                    listAllCategories.add(
                        ManufacturerPojo(
                            _id = value.id,
                            name = value.name,
                            logo = value.logo,
                            slug = value.slug,
                            isCheck = !departmentFilterPojo?.selectedCategories.isNullOrEmpty() && containCategoryId(
                                value.id
                            )
                        )
                    )
                }
                categoryAdapter.addAll(listAllCategories)
            } else {
                ApiOfflineUtility.clearParticularApiOffline("DepartmentApi")
                if (it.status == ResponseStatus.DATA_EMPTY) {
                    binding.errorView.showEmptyView()
                } else {
                    binding.errorView.setErrorMessage(it.message)
                }

            }
        }
    }

    /**
     * Reads the incoming filter and origin tag. A missing or wrong-type extra leaves the field
     * null, and it is then replaced by an empty DepartmentFilterPojo, so later code can count on a
     * non-null filter; comingFrom stays "" when absent.
     */
    private fun getDataIntent() {
        if (intent.hasExtra(FILTER_POJO)) {
            departmentFilterPojo =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(FILTER_POJO) as? DepartmentFilterPojo
                }
        }
        if (departmentFilterPojo == null) {
            departmentFilterPojo = DepartmentFilterPojo()
        }
        if (intent.hasExtra(COMING_FROM)) {
            comingFrom = intent?.extras!!.getString(COMING_FROM, "")
        }
    }

    /**
     * Copies the on-screen selections into the filter just before it is returned on apply. For
     * rating, the first clicked entry in ratingList ('5' down to '1') sets isRating and
     * ratingText, and if none is clicked isRating stays false. The skin type and skin concern
     * lists are cleared and refilled with the clicked subtags, and their flags are true only if at
     * least one was kept. Example: with subtags Oily clicked and Dry not, skinTypes becomes [Oily]
     * and isSkinType is true.
     */
    private fun getSelectedFilters() {
        departmentFilterPojo?.isRating = false
        for (rating in ratingList) {
            if (rating.isClicked) {
                departmentFilterPojo?.isRating = true
                departmentFilterPojo?.ratingText = rating.rating
                break
            }
        }
        if (skinTypeList.size > 0) {
            // skinTypes and skinConcern are force-unwrapped, so they must be non-null on the
            // filter whenever their groups have loaded.
            departmentFilterPojo?.skinTypes?.clear()
            skinTypeList[0].subtags?.let { list ->
                departmentFilterPojo?.skinTypes!!.addAll(list.filter { it.isClicked })
            }
            departmentFilterPojo?.isSkinType =
                departmentFilterPojo?.skinTypes?.size!! > 0
        } else {
            departmentFilterPojo?.isSkinType = false
        }
        if (skinListPojo.size > 0) {
            departmentFilterPojo!!.skinConcern!!.clear()
            skinListPojo[1].subtags?.let {
                departmentFilterPojo?.skinConcern!!.addAll(it.filter { it.isClicked })
            }
            departmentFilterPojo?.isSkinConcern =
                departmentFilterPojo?.skinConcern?.size!! > 0
        } else {
            departmentFilterPojo?.isSkinConcern = false
        }
    }

    /**
     * On a successful non-empty response, shows the beauty-profile section and fills the concern
     * chips from the group at index 1. When the filter already has concerns, each subtag's
     * isClicked is set by matching _id against them, so restored choices appear ticked; the map
     * changes the subtags in place and returns the same objects. Null, failed or empty responses
     * hide the section. Both skin observers toggle the same beautyProfileLL, so whichever response
     * arrives last decides its visibility.
     */
    private fun getSkinConcernFilters() {
        viewModel.getSkinConcern()
            .observe(this) {
                if (it != null && it.status == ResponseStatus.SUCCESS) {
                    if (it.data.isNullOrEmpty()) {
                        binding.beautyProfileLL.visibility = View.GONE
                    } else {
                        binding.beautyProfileLL.visibility = View.VISIBLE
                        skinListPojo.clear()
                        skinListPojo.addAll(it.data!!)
                        if (!(departmentFilterPojo?.skinConcern.isNullOrEmpty())) {
                            skinConcernAdapter.addAll(
                                skinListPojo[1].subtags?.map {
                                    it.isClicked =
                                        departmentFilterPojo?.skinConcern!!.filter { rev -> rev._id == it._id }
                                            .isNotEmpty()
                                    it
                                } as ArrayList<Subtag>
                            )
                        } else {
                            skinListPojo[1].subtags?.let { it1 -> skinConcernAdapter.addAll(it1) }
                        }
                    }
                } else {
                    binding.beautyProfileLL.visibility = View.GONE
                }
            }
    }

    /**
     * Created in initViews; the skin observers and reset methods assume that initViews has already
     * run.
     */
    private lateinit var skinConcernAdapter: DepartmentFilterAdapter
    private lateinit var skinTypeAdapter: DepartmentFilterAdapter

    /**
     * Same flow as getSkinConcernFilters, but for the skin type group at index 0 and the filter's
     * skinTypes.
     */
    private fun getSkinFilters() {
        viewModel.getSkinType()
            .observe(this) {
                if (it != null && it.status == ResponseStatus.SUCCESS) {
                    if (it.data.isNullOrEmpty()) {
                        binding.beautyProfileLL.visibility = View.GONE
                    } else {
                        binding.beautyProfileLL.visibility = View.VISIBLE
                        skinTypeList.clear()
                        skinTypeList.addAll(it.data!!)
                        if (!(departmentFilterPojo?.skinTypes.isNullOrEmpty())) {
                            skinTypeAdapter.addAll(
                                skinTypeList[0].subtags?.map {
                                    it.isClicked =
                                        departmentFilterPojo?.skinTypes!!.filter { rev -> rev._id == it._id }
                                            .isNotEmpty()
                                    it
                                } as ArrayList<Subtag>
                            )
                        } else {
                            skinTypeList[0].subtags?.let { it1 -> skinTypeAdapter.addAll(it1) }
                        }
                    }
                } else {
                    binding.beautyProfileLL.visibility = View.GONE
                }
            }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token; that field is made non-focusable in initViews and
        // acts as a button.
        imm.hideSoftInputFromWindow(binding.searchBrand.windowToken, 0)
    }

    /**
     * hideLoading and showLoading swap the loader and the main content.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    /**
     * Builds five rating entries in descending order, '5' first, all unselected, and makes sure a
     * filter object exists. It reassigns ratingList, so it must run before ratingAdapter is filled
     * from it, which is why showRatingView calls it first.
     */
    private fun initVariables() {
        binding.ratingLayout.visibility = View.VISIBLE
        var count: Int = 0;
        for (item in 0..9) {
            count += 100000
            steps.add(count.toFloat())
        }
        ratingList = arrayListOf()
        for (rating in 5 downTo 1) {
            val pojo = RatingFilterPojo()
            pojo.rating = rating.toString()
            pojo.isClicked = false
            ratingList.add(pojo)
        }
        if (departmentFilterPojo == null) {
            departmentFilterPojo = DepartmentFilterPojo()
        }
    }


    /**
     * Creates and attaches every adapter, so it must run before the view-model observers and
     * initSelectedBrandsData reach into them. The category and rating lists use a row-wise flexbox
     * that wraps chips onto new lines. It also wires the click listeners, including the
     * availability checkbox, which flips its flag, syncs the checkbox and re-evaluates the
     * buttons.
     */
    private fun initViews() {
        originAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.EXPERT_REVIEW)
        with(binding.recyclerOrigins) {
            adapter = originAdapter
            addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
            )
        }
        originAdapter?.addAll(brandList)

        selectedBrandOriginAdapter = FilterAdapter(this, FilterAdapter.TYPE_SELECTED_BRAND, true)
        with(binding.originRecyclerView) {
            adapter = selectedBrandOriginAdapter
            addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
            )
        }

        selectedBrandAdapter = FilterAdapter(this, FilterAdapter.TYPE_SELECTED_BRAND, true)
        with(binding.brandRecyclerView) {
            adapter = selectedBrandAdapter
            addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
            )
        }
        categoryAdapter = FilterAdapter(this, FilterAdapter.TYPE_CATEGORY, true, true)
        binding.categoryFilterRecycleView.adapter = categoryAdapter
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.categoryFilterRecycleView.layoutManager = layoutManager

        binding.categoryFilterRecycleView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        binding.categoryFilterRecycleView.clipToPadding = false
        ratingAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.RATING)
        binding.ratingRecyclerView.adapter = ratingAdapter

        skinTypeAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINTYPE)
        with(binding.jenisKulitRecyclerView) {
            adapter = skinTypeAdapter
            addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
            )
            clipToPadding = false
        }

        skinConcernAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINCONCERN)
        with(binding.kondisKulitRecyclerView) {
            adapter = skinConcernAdapter
            addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
            )
            clipToPadding = false
        }
        showRatingView()
        binding.applyFilter.setOnClickListener(this)
        binding.resetFilter.setOnClickListener(this)
        binding.seeAllBrand.setOnClickListener(this)
        binding.searchBrand.setOnClickListener(this)
        // Without focus, a tap on the search field goes to onClick and opens the brand picker
        // instead of raising the keyboard.
        binding.searchBrand.isFocusable = false
        binding.searchBrand.isFocusableInTouchMode = false
        binding.checkAvailabilitySociolla.setOnClickListener {
            // Flips the flag: true becomes false and false becomes true.
            departmentFilterPojo?.isAvailableSociolla = departmentFilterPojo?.isAvailableSociolla?.not() == true
            setAvailableSociolla()
            activeResetApplyButton()
        }
        setAvailableSociolla()
    }

    /**
     * Hands the whole current filter to the picker, along with a fixed origin tag and whether the
     * picker should open on its origin view; the result comes back through launchOnActivityResult.
     */
    private fun openFilterBrandActivity(isBrandOrigin: Boolean = false) {
        val intent = Intent(this, RevampBrandOriginActivity::class.java)
        intent.putExtra("FILTER_POJOs", departmentFilterPojo)
        intent.putExtra(COMING_FROM, "expert review filter")
        intent.putExtra("IsBrandOrigin", isBrandOrigin)
        launchOnActivityResult.launch(intent)
    }

    /**
     * Clears every section in both the UI and the filter, then re-syncs the checkbox and the
     * buttons. With everything cleared, activeResetApplyButton greys out both buttons.
     */
    private fun resetAll() {
        resetCategoryType()
        resetRating()
        resetBrand()
        resetSkinType()
        resetSkinConcern()
        departmentFilterPojo?.isSaleShowButton = false
        departmentFilterPojo?.selectedCategories?.clear()
        departmentFilterPojo?.isPreOrderShowButton = false
        departmentFilterPojo?.isAllProductShowButton = false
        departmentFilterPojo?.isBundleProductShowButton = false
        departmentFilterPojo?.isSkinTypeShowButton = false
        departmentFilterPojo?.isSkinConcernShowButton = false
        departmentFilterPojo?.isRatingShowButton = false
        departmentFilterPojo?.isOriginShowButton = false
        departmentFilterPojo?.isPriceShowButton = false
        departmentFilterPojo?.isBrandsShowButton = false
        departmentFilterPojo?.isBundle = false
        departmentFilterPojo?.isAvailableSociolla = false
        setAvailableSociolla()
        activeResetApplyButton()
    }

    /**
     * Clears the brand and origin selection and then installs fresh empty lists on the filter. The
     * chip sections are hidden and the suggestions are shown directly, without going through
     * checkOriginSuggestionsVisibility.
     */
    private fun resetBrand() {
        selectedBrandList = arrayListOf()
        selectedOriginList = arrayListOf()
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedBrands?.clear()
        departmentFilterPojo?.selectedCountries?.clear()
        departmentFilterPojo?.selectedBrandsManufacture?.clear()

        departmentFilterPojo?.selectedBrands = ArrayList()
        departmentFilterPojo?.selectedCountries = ArrayList()

        selectedBrandAdapter?.notifyDataSetChanged()
        selectedBrandOriginAdapter?.notifyDataSetChanged()

        binding.txtBrandName.visibility = View.GONE
        binding.brandRecyclerView.visibility = View.GONE
        binding.txtBrandOrigin.visibility = View.GONE
        binding.originRecyclerView.visibility = View.GONE
        binding.recyclerOrigins.visibility = View.VISIBLE
    }

    /**
     * Unchecks every category chip and redraws them; selectedCategories itself is cleared
     * separately in resetAll.
     */
    private fun resetCategoryType() {
        listAllCategories.forEach {
            it.isCheck = false
        }
        categoryAdapter.addAll(listAllCategories)
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Unticks every rating and clears isRating and ratingText on the filter.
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
     * Acts only once the concern groups have loaded: it unticks every subtag at index 1, gives the
     * filter a fresh concern list and redraws. If that group has no subtags, nothing changes,
     * including isSkinConcern.
     */
    private fun resetSkinConcern() {
        if (skinListPojo.size > 0) {
            if (skinListPojo[1].subtags!!.size > 0) {
                for (i in skinListPojo[1].subtags!!) {
                    i.isClicked = false
                }
                departmentFilterPojo?.skinConcern = ArrayList()
                skinListPojo[1].subtags?.let { skinConcernAdapter.addAll(it) }
                departmentFilterPojo?.isSkinConcern = false
            }
        }
    }

    /**
     * Same as resetSkinConcern, but for the skin type group at index 0 and skinTypes.
     */
    private fun resetSkinType() {
        if (skinTypeList.size > 0) {
            if (skinTypeList[0].subtags!!.size > 0) {
                for (i in skinTypeList[0].subtags!!) {
                    i.isClicked = false
                }
                departmentFilterPojo?.skinTypes = ArrayList()
                skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
                departmentFilterPojo?.isSkinType = false
            }
        }
    }

    /**
     * Mirrors the filter's availability flag onto the checkbox; with a null filter or a null flag,
     * the checkbox is left unchanged.
     */
    private fun setAvailableSociolla() {
        if (departmentFilterPojo != null && departmentFilterPojo?.isAvailableSociolla == false)
            binding.checkAvailabilitySociolla.isChecked = false
        else if (departmentFilterPojo != null && departmentFilterPojo?.isAvailableSociolla == true)
            binding.checkAvailabilitySociolla.isChecked = true
    }

    /**
     * The close icon finishes with the same slide animation as back; the method also reports the
     * screen name "Filter" to the screen tracker.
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

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    /**
     * Rebuilds ratingList through initVariables. When the filter has isRating set, it then ticks
     * only the entry whose text equals ratingText. Example: isRating true and ratingText "4"
     * leaves only the second entry ticked. It runs from initViews, after the filter has been read
     * from the intent.
     */
    private fun showRatingView() {
        initVariables()
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.ratingRecyclerView.layoutManager = layoutManager

        binding.ratingRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )

        if (departmentFilterPojo!!.isRating) {
            ratingList.forEach { it.isClicked = it.rating == departmentFilterPojo?.ratingText }
        }
        ratingAdapter.addAll(ratingList)

    }

    /**
     * Handles a chip's remove event or a category toggle. For non-category events, the entry is
     * matched by _id and removed from selectedBrands (by its id string) and
     * selectedBrandsManufacture, and likewise from selectedCountries; each section hides when its
     * list becomes empty. For category events, the chip's isCheck decides whether it is added to
     * or removed from selectedCategories. The buttons are re-evaluated in every case.
     */
    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        if (!event.isCategory) {
            if (departmentFilterPojo?.isBrands == true && !departmentFilterPojo?.selectedBrands.isNullOrEmpty()) {
                departmentFilterPojo?.selectedBrandsManufacture?.let { brands ->
                    // Iterate over a copy, the list itself is modified inside the loop
                    brands.toList().forEach {
                        if (it._id == event.manufacturerPojo?._id) {
                            departmentFilterPojo?.selectedBrands?.remove(it._id.toString())
                            departmentFilterPojo?.selectedBrandsManufacture!!.remove(it)
                        }
                    }
                    selectedBrandAdapter?.notifyDataSetChanged()
                    if (departmentFilterPojo?.selectedBrandsManufacture.isNullOrEmpty()) {
                        binding.txtBrandName.visibility = View.GONE
                        binding.brandRecyclerView.visibility = View.GONE
                    } else {
                        binding.txtBrandName.visibility = View.VISIBLE
                        binding.brandRecyclerView.visibility = View.VISIBLE
                    }
                }
            }
            if (departmentFilterPojo?.isOrigin == true && !departmentFilterPojo?.selectedCountries.isNullOrEmpty()) {
                // Iterate over a copy, the list itself is modified inside the loop
                departmentFilterPojo?.selectedCountries!!.toList().forEach {
                    if (it._id == event.manufacturerPojo?._id) {
                        departmentFilterPojo?.selectedCountries!!.remove(it)
                    }
                }
                selectedBrandOriginAdapter?.notifyDataSetChanged()
                if (departmentFilterPojo?.selectedCountries.isNullOrEmpty()) {
                    binding.txtBrandOrigin.visibility = View.GONE
                    binding.originRecyclerView.visibility = View.GONE
                } else {
                    binding.txtBrandOrigin.visibility = View.VISIBLE
                    binding.originRecyclerView.visibility = View.VISIBLE
                }
            }
            checkOriginSuggestionsVisibility()
        } else {
            if (event.manufacturerPojo?.isCheck == true) {
                event.manufacturerPojo?.let {
                    departmentFilterPojo?.selectedCategories?.add(it)
                }
            } else {
                event.manufacturerPojo?.let {
                    departmentFilterPojo?.selectedCategories?.remove(it)
                }
            }
            categoryAdapter.notifyDataSetChanged()
        }
        activeResetApplyButton()
    }

    /**
     * Hides the origin suggestions when either chip list has items and shows them when both are
     * empty. It force-unwraps both chip adapters, so it must not run before initViews.
     */
    private fun checkOriginSuggestionsVisibility() {
        if (selectedBrandOriginAdapter!!.itemCount > 0 || selectedBrandAdapter!!.itemCount > 0) {
            binding.recyclerOrigins.visibility = View.GONE
        } else {
            binding.recyclerOrigins.visibility = View.VISIBLE
        }
    }

    /**
     * Linear scan of selectedCategories by _id. It force-unwraps that list, so callers check the
     * list first; a null id matches a selected entry whose _id is also null.
     */
    private fun containCategoryId(id: String?): Boolean {
        departmentFilterPojo?.selectedCategories!!.forEach {
            if (id == it._id) {
                return true;
            }
        }
        return false;
    }

    /**
     * A result already set by reset is kept, because reset does not close the screen; otherwise
     * back closes without setting a result.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    /**
     * Apply first checks connectivity. Offline, it only shows a toast and stays open; online, it
     * copies the selections in via getSelectedFilters, sets the result and closes. Reset clears
     * everything and sets the cleared filter as the result but keeps the screen open, so closing
     * afterwards returns the reset filter.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            binding.seeAllBrand.id, R.id.search_brand -> {
                openFilterBrandActivity()
            }

            R.id.apply_filter -> {
                if (NetworkUtils.isNetworkConnected(this)) {
                    getSelectedFilters()
                    setResult(
                        RESULT_CODE,
                        Intent().putExtra(FILTER_POJO, departmentFilterPojo)
                    )
                    finishActivity()
                } else {
                    Utils.showToast(
                        this,
                        resources.getString(R.string.connection_error)
                    )
                }
            }

            R.id.reset_filter -> {
                resetAll()
                setResult(
                    RESULT_CODE,
                    Intent().putExtra(FILTER_POJO, departmentFilterPojo)
                )
            }
        }

    }

    /**
     * FILTER_POJO and COMING_FROM are the extra keys shared by newIntent, getDataIntent and the
     * returned result; RESULT_CODE marks that result.
     */
    companion object {
        const val REQUEST_CODE = 10299
        const val RESULT_CODE = 1020339
        const val FILTER_POJO = "FILTER_POJO"
        const val COMING_FROM = "COMING_FROM"

        /**
         * A null filter is still put as an extra, and getDataIntent then falls back to an empty
         * filter.
         */
        fun newIntent(
            ctx: Context,
            filters: DepartmentFilterPojo? = null,
            comingFrom: String
        ): Intent {
            val intent = Intent(ctx, CuratedFilterActivity::class.java)
            intent.putExtra(FILTER_POJO, filters)
            intent.putExtra(COMING_FROM, comingFrom)
            return intent
        }
    }


    /**
     * The order of these calls matters. The binding must exist before any view is touched, and the
     * view model before the requests. EventBus is registered before any list can post events,
     * getDataIntent runs before initViews because showRatingView reads the filter, and initViews
     * runs before the observers fill the adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityCuratedFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(DepartmentFilterViewModel::class.java)
        EventBus.getDefault().register(this)
        showLoading()
        setToolbar()
        hideKeyboard()
        getDataIntent()
        initViews()
        getBrandApi()
        getSkinFilters()
        getSkinConcernFilters()
        // With the "explore_by_brand_intent" tag, matched ignoring case, the category and brand
        // sections are hidden and no category request is made, so loading is hidden here instead
        // of in getCategories.
        if (comingFrom.equals(
                "explore_by_brand_intent",
                true
            )
        ) {
            binding.categoryLayout.visibility = View.GONE
            binding.brandLayout.visibility = View.GONE
            hideLoading()
        } else {
            getCategories()
        }
        setAvailableSociolla()
        activeResetApplyButton()
        // Draws any brands or origins already in the incoming filter; the chip adapters exist by
        // this point.
        departmentFilterPojo?.let { initSelectedBrandsData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ManufacturerPojo posted on the default bus lands here. It is added to selectedCountries,
     * isOrigin is set, and the picker opens on its origin view; the picker's result then replaces
     * the filter.
     */
    @Subscribe
    fun onOriginSelected(event: ManufacturerPojo) {
        departmentFilterPojo?.isOrigin = true
        departmentFilterPojo?.selectedCountries?.add(event)
        openFilterBrandActivity(true)
    }

    /**
     * Makes rating single-choice: only the entry whose text equals the event's is ticked.
     * isRatingShowButton only enables the buttons, while isRating is set later by
     * getSelectedFilters; the event is ignored if ratingList is empty.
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
     * filterType "skintype" toggles matching subtags in group 0 of skinTypeList, and "skinconcern"
     * toggles them in group 1 of skinListPojo; other types are ignored. Every subtag with the same
     * name flips, so duplicate names flip together. The ShowButton flags set here only enable the
     * buttons, and the selected lists are built in getSelectedFilters.
     */
    @Subscribe
    fun skinfilterClick(event: Subtag) {
        event.filterType
        val isFilter = event.filterType == "skintype"

        if (isFilter) {
            if (skinTypeList.isNotEmpty()) {
                skinTypeList[0].subtags?.filter { it.name == event.name }
                    ?.forEach { it -> it.isClicked = !it.isClicked }
                skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
                departmentFilterPojo?.isSkinTypeShowButton = true
                activeResetApplyButton()
            }
        } else {
            if (event.filterType == "skinconcern" && skinListPojo.isNotEmpty()) {
                skinListPojo[1].subtags?.filter { it.name == event.name }
                    ?.forEach { it -> it.isClicked = !it.isClicked }
                skinListPojo[1].subtags?.let { skinConcernAdapter.addAll(it) }
                departmentFilterPojo?.isSkinConcernShowButton = true
                activeResetApplyButton()
            }
        }
    }
}
