/*
 * Shows a product's reviews in four tabs (all, expert, verified purchase, with photos), with a row
 * of filter pills above them that narrow the results by sort order, concern, product combination,
 * rating and age group. Every choice made in a bottom sheet edits one shared JSON filter object in
 * place, updates the matching pill's text, and then requests the current tab's reviews and the
 * four tab counts again from the view model. The tabs differ only by one extra flag added to a
 * copy of that shared object, so filters stay in force when the user switches tabs. Pill labels
 * live in the shared FilterPills fields. They are reset on create and on cancel, and they are
 * compared against pill text to decide which bottom sheet to open.
 */
package com.belvarel.soco.ui.filter.review

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.barcode.fragment.BottomSheetFilterReview
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.FilterData
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.TotalReviewCount
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.databinding.ActivityFilterReviewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives bottom sheet results through FilterReviewCallback: single choices arrive in
 * onSingleSelectListener and multi-choice concerns in onMultiSelectListener.
 */
class FilterReviewActivity : AppCompatActivity(), BottomSheetFilterReview.FilterReviewCallback {
    private lateinit var binding: ActivityFilterReviewBinding

    /**
     * Pills shown in the filter row, rebuilt by getFilterList. Index 0 is the cancel pill and
     * index 1 the sort pill, because only later entries are ever removed. Stays uninitialized
     * until setFilterRecyclerView first runs.
     */
    private lateinit var filterList: MutableList<FilterMap>
    private lateinit var filterPillsAdapter: FilterPillsAdapter
    private var isTotalReviewDisplayedOnToolbar: Boolean = false
    /**
     * Paging offset sent with each review request; applyFilter sets it back to 0 unless called
     * with isSkip false.
     */
    var skip = 0

    private  val viewModel by viewModels<ReviewDetailViewModel>()
    /**
     * Initial sort key, chosen from the stored beauty-profile state; getFilterList overwrites it
     * whenever the pill row is built.
     */
    private var sortingOrder = if(isBeautyProfileCompleted()) "most_relevant" else "-total_likes"
    /**
     * Formats a label with its count, so "Expert" and "12" give "Expert (12)".
     */
    private val setCounterOnView = { text: String, count: String? -> "$text ($count)" }

    private val product by lazy { intent.extras?.getParcelable<Product>("product") }
    private val allSizes by lazy { getString(R.string.all_sizes) }
    private val allShades by lazy { getString(R.string.all_shades) }
    private val allVariants by lazy { getString(R.string.all_variants) }
    private val allComb by lazy { getString(R.string.all_combination) }
    private val mostRelevant by lazy { getString(R.string.most_relevant) }
    private val mostHelpful by lazy { getString(R.string.most_helpful) }
    private val allRatingText by lazy { getString(R.string.all_rating) }
    private val allAgeGroupText by lazy { getString(R.string.all_age_group) }
    private val allConcernText by lazy { getString(R.string.all_concern) }
    /**
     * Values chosen so far, keyed by the FilterData type constant; handed to every bottom sheet
     * and cleared by resetFilter.
     */
    private val listAppliedFilter = HashMap<Int, List<String>>()
    /**
     * Combination option lists filled by setFilter. Each begins with an "all" entry, so a size
     * above 1 means at least one real option exists.
     */
    private val filterSizeList: MutableList<FilterData> by lazy { mutableListOf() }
    private val filterVariantList: MutableList<FilterData> by lazy { mutableListOf() }
    private val filterShadeList: MutableList<FilterData> by lazy { mutableListOf() }
    private val filterVariantShadeList: MutableList<FilterData> by lazy { mutableListOf() }
    private val filterSizeShadeList: MutableList<FilterData> by lazy { mutableListOf() }
    /**
     * Concern lists filled from the view model; only one of skin or hair is requested per product,
     * as chosen in getSkinHairFilters.
     */
    private val filterSkinList: MutableList<FilterData> by lazy { mutableListOf() }
    private val filterHairList: MutableList<FilterData> by lazy { mutableListOf() }
    /**
     * Index of the pill last tapped, used as the position to replace and redraw after a selection;
     * starts at the sort pill.
     */
    private var selectedPillPos = 1

    /**
     * Replaces the birthday range in the filter, parsing the age-group strings from the companion
     * object. "19-24 th" splits into "19" and "24 th". The first two characters of the second part
     * give 24 for $gte and the first part gives 19 for $lte, both passed through
     * Utils.fullTimestampWithAgeFilterLower. The two open-ended groups get a single bound each,
     * and a null value only removes the key.
     */
    private fun JSONObject.applyAge(ageValue: String?) {
        if(has("user.birthday_date")) remove("user.birthday_date")
        if(ageValue != null) {
            val jsonObject = JSONObject()
            if(ageValue == AGE_18_GROUP) {
                jsonObject.put("\$gte", Utils.fullTimestampWithAgeFilterLower(18))
            } else if(ageValue == AGE_40_GROUP) {
                jsonObject.put("\$lte", Utils.fullTimestampWithAgeFilterLower(40))
            } else {
                val ageValues = ageValue.split("-")
                jsonObject.put("\$gte", Utils.fullTimestampWithAgeFilterLower(ageValues[1].substring(0, 2).toInt()))
                jsonObject.put("\$lte", Utils.fullTimestampWithAgeFilterLower(ageValues[0].toInt()))
            }
            put("user.birthday_date", jsonObject)
        }
    }

    /**
     * Replaces the combination id filter with a one-element array holding the chosen id; a null id
     * leaves the key removed.
     */
    private fun JSONObject.applyCombination(combIdValue: String?) {
        if(has("product.combination.id")) remove("product.combination.id")
        if(combIdValue != null) {
            val idsArray = JSONArray()
            idsArray.put(combIdValue)
            put("product.combination.id", idsArray)
        }
    }

    /**
     * Replaces the hair-type filter with an $in list of every selected value. Nothing is put when
     * the list is empty or its first entry has an empty value, so such a selection clears the
     * filter instead.
     */
    private fun JSONObject.applyHairFilter(filterList: List<FilterData>?) {
        if(has("user.hair_types.name")) remove("user.hair_types.name")
        if(filterList.isNullOrEmpty().not() && filterList?.get(0)?.selectedValue.isNullOrEmpty().not()) {
            val inArray = JSONArray()
            filterList?.let {
                for(filterListItem in it) {
                    inArray.put(filterListItem.selectedValue)
                }
            }
            val infilterIds = JSONObject().put("\$in", inArray)
            put("user.hair_types.name", infilterIds)
        }
    }

    /**
     * Replaces the rating filter with a range covering one star band: "4" becomes $gte 4 and $lte
     * 4.999, so averages from 4.0 up to 4.999 match.
     */
    private fun JSONObject.applyRating(ratingValue: String?) {
        if(has("average_rating")) remove("average_rating")
        if(ratingValue != null) {
            val jsonObject = JSONObject()
            jsonObject.put("\$gte", ratingValue.toInt())
            jsonObject.put("\$lte", ratingValue.toInt() + 0.999)
            put("average_rating", jsonObject)
        }
    }

    /**
     * Works like applyHairFilter but is keyed on skin type ids.
     */
    private fun JSONObject.applySkinFilter(filterList: List<FilterData>?) {
        if(has("user.skin_types.id")) remove("user.skin_types.id")
        if(filterList.isNullOrEmpty().not() && filterList?.get(0)?.selectedValue.isNullOrEmpty().not()) {
            val inArray = JSONArray()
            filterList?.let {
                for(filterListItem in it) {
                    inArray.put(filterListItem.selectedValue)
                }
            }
            val infilterIds = JSONObject().put("\$in", inArray)
            put("user.skin_types.id", infilterIds)
        }
    }

    /**
     * Requests reviews for the tab at position. The tab's flag is put on a copy made through a
     * string round trip, so it never stays in apiRequest. isSkip false keeps the current paging
     * offset; isGetCount false skips refreshing the four tab counts.
     */
    fun applyFilter(position: Int, isSkip: Boolean = true, isGetCount: Boolean = true) {
        if(isSkip) skip = 0
        if(isGetCount) getCountFromApi()
        when (position) {
            SelectedTab.ALL_REVIEW_TAB.get() -> {
                hitReviewApi(apiRequest)
            }

            SelectedTab.EXPERT_REVIEW_TAB.get() -> {
                hitReviewApi(JSONObject(apiRequest.toString()).apply { put("is_expert_reviewer", true) })
            }

            SelectedTab.TRUSTED_REVIEW_TAB.get() -> {
                hitReviewApi(JSONObject(apiRequest.toString()).apply { put("is_verified_purchase", true) })
            }

            SelectedTab.WITH_PHOTO_REVIEW_TAB.get() -> {
                hitReviewApi(JSONObject(apiRequest.toString()).apply { put("images", true) })
            }
        }
    }

    /**
     * Sends the filter JSON as the "filter" query value with the current sortingOrder as "sort";
     * results arrive through the view model.
     */
    private fun hitReviewApi(finalJsonObject: JSONObject) {
        val filterMap = HashMap<String, String>()
        filterMap["filter"] = finalJsonObject.toString()
        filterMap["sort"] = sortingOrder
        viewModel.getReviewNew(skip.toString(), filterMap)
    }

    /**
     * Builds four count queries that mirror the four tabs, each from a fresh copy of the shared
     * filter, and requests them together; the answer comes back through countLiveData.
     */
    private fun getCountFromApi() {
        val totalAllCountQuery = HashMap<String, String>()
        totalAllCountQuery["filter"] = apiRequest.toString()

        val totalExpertCountQuery = HashMap<String, String>()
        totalExpertCountQuery["filter"] = JSONObject(apiRequest.toString()).apply { put("is_expert_reviewer", true) }.toString()

        val totalTrustedCountQuery = HashMap<String, String>()
        totalTrustedCountQuery["filter"] = JSONObject(apiRequest.toString()).apply { put("is_verified_purchase", true) }.toString()

        val totalWithPhotoCountQuery = HashMap<String, String>()
        totalWithPhotoCountQuery["filter"] = JSONObject(apiRequest.toString()).apply { put("images", true) }.toString()

        viewModel.getCountScan(totalAllCountQuery, totalExpertCountQuery, totalTrustedCountQuery, totalWithPhotoCountQuery)
    }

    /**
     * Rebuilds the pill row. Labels are read from FilterPills at this moment, so
     * setCombinationTypes runs first and callers reset the other labels before calling. Sort is
     * forced back to most relevant, then switched to most helpful with "-total_likes" when the
     * beauty profile is not completed; a logged-out user with a completed profile keeps most
     * relevant. The combination pill is dropped when no combination list has real options, and the
     * concern pill is dropped when neither concern list is filled.
     */
    private fun getFilterList(): MutableList<FilterMap> {
        setCombinationTypes()
        val isCombEmpty = FilterPills.TYPE_ALL_COMB.trim().isEmpty()
        sortingOrder = "most_relevant"
        FilterPills.TYPE_ALL_SORT = mostRelevant
        val filterList = mutableListOf<FilterMap>()
        filterList.addAll(arrayOf(
            FilterMap(FilterPills.TYPE_CANCEL),
            FilterMap(FilterPills.TYPE_ALL_SORT),
            FilterMap(FilterPills.TYPE_ALL_CONCERN),
            FilterMap(FilterPills.TYPE_ALL_COMB),
            FilterMap(FilterPills.TYPE_RATING),
            FilterMap(FilterPills.TYPE_ALL_AGE)
        ))
        if(BaseApplication.prefHelper.isLoggedIn && isBeautyProfileCompleted()) {
            if (isCombEmpty) {
                // Removal matches the list entries against a newly built FilterMap carrying the
                // same label.
                filterList.remove(FilterMap(FilterPills.TYPE_ALL_COMB))
            }
        } else {
            if(isBeautyProfileCompleted().not()) {
                if (isCombEmpty) {
                    filterList.remove(FilterMap(FilterPills.TYPE_ALL_COMB))
                }
                FilterPills.TYPE_ALL_SORT = mostHelpful
                // Index 1 is the sort pill, since the entries before it are never removed.
                filterList[1] = FilterMap(FilterPills.TYPE_ALL_SORT)
                sortingOrder = "-total_likes"
            }
        }
        if (filterHairList.isEmpty() && filterSkinList.isEmpty()) {
            filterList.remove(FilterMap(FilterPills.TYPE_ALL_CONCERN))
        }
        return filterList
    }

    /**
     * Picks the concern source from the product's categories. A "Hair Care" category requests hair
     * conditions; any other category list requests the skin codes. Each observer fills its list
     * only when the first result has subtags, then rebuilds the pill row on every emission. With
     * no categories, the row is built at once without a concern pill.
     */
    private fun getSkinHairFilters(product: Product) {
        if (!product.categories.isNullOrEmpty()) {
            val filteredCategory = product.categories?.firstOrNull{ it.name == "Hair Care" }
            val filterReview = HashMap<String, String>()
            if(filteredCategory != null) {
                try {
                    filterReview["filter"] = "{\"type\":\"beauty-profile\",\"code\":\"kondisi-rambut\" }"
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                viewModel.getHairFilter(filterReview).observe(this) {
                    if(it.data.isNullOrEmpty().not() && it.data?.get(0)?.subtags.isNullOrEmpty().not()) {
                        setHairFilterList(it.data)
                    }
                    setFilterRecyclerView()
                }
            } else {
                try {
                    filterReview["filter"] = "{\"code\":{\"\$in\":[\"kondisi-kulit\",\"jenis-kulit\",\"undertone\"]}}"
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                viewModel.getSkinFilter(filterReview).observe(this) {
                    if(it.data.isNullOrEmpty().not() && it.data?.get(0)?.subtags.isNullOrEmpty().not()) {
                        setSkinFilterList(it.data)
                    }
                    setFilterRecyclerView()
                }
            }
        } else {
            setFilterRecyclerView()
        }
    }

    /**
     * True when the cached user JSON lists the "completed_beauty_profile" milestone or when the
     * stored profile flag is set; a missing milestone list falls back to the flag.
     */
    private fun isBeautyProfileCompleted(): Boolean {
        val userData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        var fromJson: UserPojoNew? = null

        if (userData != null) {
            fromJson = Gson().fromJson(userData, UserPojoNew::class.java)
        }

        val milestoneCompletedProfile = fromJson?.milestone?.contains("completed_beauty_profile") == true
        return milestoneCompletedProfile || BaseApplication.prefHelper.isBeautyProfileCompleted
    }

    /**
     * Each count result updates the toolbar title and the tab labels; null results are ignored.
     */
    private fun observeCountReview() {
        viewModel.countLiveData.observe(this) {reviewCount ->
            reviewCount?.let { updateCountValuesInViews(it) }
        }
    }

    /**
     * Handles a combination chosen outside the pill row. It points selectedPillPos at the
     * combination pill by matching its label, finds the entry by title through getFilterData, and
     * applies it as a combination-type single selection (6 in the legend below). A title must
     * match, because the lookup result is forced non-null.
     */
    private fun onCombinationClicked(filterType: String) {
        var allTypeText = ""
        // Same priority order as setCombinationTypes, showBottomSheetPopUp and getFilterData
        // (size, shade, variant, size-shade, variant-shade); these must stay in step.
        when {
            filterSizeList.size > 1 -> {
                allTypeText = allSizes
            }
            filterShadeList.size > 1 -> {
                allTypeText = allShades
            }
            filterVariantList.size > 1 -> {
                allTypeText = allVariants
            }
            filterSizeShadeList.size > 1 -> {
                allTypeText = allComb
            }
            filterVariantShadeList.size > 1 -> {
                allTypeText = allComb
            }
        }

        // If several labels match, the last matching index wins.
        for(i in filterList.indices) {
            if(filterList[i].filterText == allTypeText || filterList[i].filterText == filterType
                || filterList[i].filterText == FilterPills.TYPE_ALL_COMB) {
                selectedPillPos = i
            }
        }

        val filterData = getFilterData(filterType)
        onSingleSelectedProceed(filterData!!, 6)
    }

    // Filter types: 2 rating, 3 sort, 4 skin concern, 5 hair concern, 6-10 combinations, 11 age group
    private fun onSingleSelectedProceed(filterData: FilterData, filterType: Int) {
        // The choice is recorded before dispatching, so skin and hair still get an entry even
        // though they return early.
        listAppliedFilter[filterType] = listOf(filterData.selectedValue ?:"")
        // Combination, age and rating edit the shared filter, while sort only changes
        // sortingOrder. Skin and hair stop here without updating the pill or reloading; their
        // request changes are made in onMultiSelectListener.
        when(filterType) {
            FilterData.TYPE_SIZE,
            FilterData.TYPE_VARIANT,
            FilterData.TYPE_SHADE,
            FilterData.TYPE_SHADE_VARIANT,
            FilterData.TYPE_SHADE_SIZE -> {
                apiRequest.applyCombination(filterData.selectedValue)
            }
            FilterData.TYPE_AGE -> {
                apiRequest.applyAge(filterData.selectedValue)
            }
            FilterData.TYPE_RATING -> {
                apiRequest.applyRating(filterData.selectedValue)
            }
            FilterData.TYPE_SORT -> {
                filterData.selectedValue?.let { sortingOrder = it }
            }
            FilterData.TYPE_SKIN -> {
                return
            }
            FilterData.TYPE_HAIR -> {
                return
            }
        }
        // Pill text is updated before the reload; the reload resets paging and refreshes counts.
        updateSortingPills(filterType, filterData)
        applyFilter(binding.viewPager.currentItem)
    }

    /**
     * Sets the combination pill's label from the first list, in priority order, that has real
     * options. The label is also stored as the default that resetPillsToDefault restores and
     * updateSortingPills compares against. With no options the label is empty, which getFilterList
     * treats as no combination pill.
     */
    private fun setCombinationTypes() {
        var allTypeText = ""
        when {
            filterSizeList.size > 1 -> {
                allTypeText = allSizes
            }
            filterShadeList.size > 1 -> {
                allTypeText = allShades
            }
            filterVariantList.size > 1 -> {
                allTypeText = allVariants
            }
            filterSizeShadeList.size > 1 -> {
                allTypeText = allComb
            }
            filterVariantShadeList.size > 1 -> {
                allTypeText = allComb
            }
        }
        FilterPills.TYPE_ALL_COMB = allTypeText
        FilterPills.DEFAULT_TYPE_ALL_COMB = FilterPills.TYPE_ALL_COMB
    }

    /**
     * Sorts each product combination into one option list by its attributes. A size with a variant
     * name goes to the variant-shade list as "size-variant". A size with a shade name goes to the
     * size-shade list as "size - shade", with the shade value passed along. A plain size goes to
     * the size list. Otherwise a shade goes to the shade list and a variant to the variant list,
     * and combinations without attributes are skipped. The "all" entries are added first so they
     * head each sheet.
     */
    private fun setFilter() {
        trustedReviewSpannableText()
        product?.combinations?.let { combinations ->
            splitCombination()
            filterVariantList.add(FilterData.TextReviewFilter(allVariants))
            filterSizeList.add(FilterData.TextReviewFilter(allSizes))
            filterShadeList.add(FilterData.TextReviewFilter(allShades))
            filterSizeShadeList.add(FilterData.TextReviewFilter(allComb))
            filterVariantShadeList.add(FilterData.TextReviewFilter(allComb))

            for (combinationItems in combinations) {
                val attributes = combinationItems.attributes ?: continue
                val size = attributes.size
                if (size != null) {
                    if(!attributes.variant?.name.isNullOrEmpty()) {
                        // Joined with a bare dash, unlike the spaced dash used for size and shade
                        // below.
                        val sizeVariant = size.name + "-" + attributes.variant?.name
                        filterVariantShadeList.add(FilterData.TextReviewFilter(sizeVariant, size.combinationId))
                    } else if(!attributes.shade?.name.isNullOrEmpty()) {
                        val sizeShade = size.name + " - " + attributes.shade?.name
                        filterSizeShadeList.add(FilterData.TextImageReviewFilter(sizeShade, size.combinationId, attributes.shade?.value?:""))
                    } else {
                        filterSizeList.add(FilterData.TextReviewFilter(size.name ?: "", size.combinationId ?: ""))
                    }
                    continue
                }
                val shade = attributes.shade
                if (shade != null) {
                    filterShadeList.add(
                        FilterData.TextImageReviewFilter(
                        shade.name ?: "", shade.combinationId ?: "", shade.value?:"")
                    )
                    continue
                }
                val variant = attributes.variant
                if (variant != null) {
                    filterVariantList.add(FilterData.TextReviewFilter(variant.name ?: "", variant.combinationId))
                    continue
                }
                attributes.non_specify
            }
        }
    }

    /**
     * Builds a fresh pill list and adapter on every call. A tapped pill stores its position before
     * opening the sheet for its label, and each item change makes the adapter run
     * checkSelectionOfPills. The view cache is sized to the pill count.
     */
    private fun setFilterRecyclerView() {
        BaseApplication.screenTracker("ReviewFilters")
        filterList = getFilterList()
        filterPillsAdapter = FilterPillsAdapter(filterList) { filterType, position ->
            selectedPillPos = position
            showBottomSheetPopUp(filterType)
        }

        filterPillsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                filterPillsAdapter.checkSelectionOfPills()
            }
        })
        binding.filterRecycler.adapter = filterPillsAdapter
        binding.filterRecycler.setItemViewCacheSize(filterPillsAdapter.itemCount)
    }

    /**
     * Builds a flat hair list: the "all concerns" entry followed by one child entry per named
     * subtag of the first result. The caller has already checked that those subtags exist, and
     * subtags without a name are skipped.
     */
    private fun setHairFilterList(dataList: List<NewBeautyProfilePojo?>?) {
        filterHairList.add(FilterData.TextReviewFilter(allConcernText))
        val subTags = dataList?.get(0)?.subtags
        for(subTag in subTags!!) {
            subTag.name?.let { name ->
                filterHairList.add(FilterData.ExpandChildFilter(name, subTag.id))
            }
        }
    }

    /**
     * Builds the skin list as the "all concerns" entry followed by one group per result, each
     * holding its subtags as children; a result without subtags gets an empty group.
     */
    private fun setSkinFilterList(dataList: List<NewBeautyProfilePojo?>?) {
        filterSkinList.add(FilterData.TextReviewFilter(allConcernText))
        dataList?.let { theseDataList ->
            for(data in theseDataList) {
                val innerList = data?.subtags?.map { subTags ->
                    FilterData.ExpandChildFilter(subTags.name ?: "", subTags.id)
                }
                filterSkinList.add(FilterData.ExpandFilter(data?.name?:"", false, innerList?: listOf()))
            }
        }
    }

    /**
     * The left icon closes the screen.
     */
    private fun setToolBar() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.setTitle(getString(R.string.user_reviews_txt))
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * Ties the pager and the tab row together. A page change selects its tab and loads that tab's
     * reviews. Only the first page change also fetches counts, since counts cover all four tabs at
     * once. A tab tap moves the pager without animation after 200 ms. The pager's callback then
     * selects the same tab again, which lands in the empty onTabReselected, so the two listeners
     * do not loop.
     */
    private fun setViewPager() {
        val adapter = FilterPagerAdapter(this, product)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.reduceDragSensitivity()
        // Captured by the callback below; it stays true until the first page selection.
        var firstTime = true
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.reviewTabLayout.selectTab(binding.reviewTabLayout.getTabAt(position))
                applyFilter(position, isGetCount = firstTime)
                firstTime = false
            }
        })

        binding.reviewTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.viewPager.setCurrentItem(
                        tab?.position ?: 0, false
                    )
                }, 200)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Offers the age groups. Each value is one of the companion constants that applyAge parses,
     * and the first entry is the "all" option, which leaves the age pill flagged false.
     */
    private fun showAge() {
        BottomSheetFilterReview.show(this, getString(R.string.age_group_caps), FilterData.TYPE_AGE, listOf(
            FilterData.TextReviewFilter(allAgeGroupText),
            FilterData.TextReviewFilter(getString(R.string.less_then_18), AGE_18_GROUP ),
            FilterData.TextReviewFilter(getString(R.string.less_then_24), AGE_19_24_GROUP),
            FilterData.TextReviewFilter(getString(R.string.less_then_29), AGE_25_29_GROUP),
            FilterData.TextReviewFilter(getString(R.string.less_then_34), AGE_30_35_GROUP),
            FilterData.TextReviewFilter(getString(R.string.less_then_39), AGE_35_39_GROUP),
            FilterData.TextReviewFilter(getString(R.string.greater_then_40), AGE_40_GROUP)
            ), listAppliedFilter).setCallbackListener(this)
    }

    /**
     * Chooses the sheet by comparing the pill's label with the current FilterPills labels.
     * updateSortingPills writes each changed label back into FilterPills, so a pill reading
     * "Rating 4" still matches TYPE_RATING. Hair concerns take precedence over skin, and the
     * combination sheet follows the shared priority order.
     */
    private fun showBottomSheetPopUp(filterType: String) {
        when (filterType) {
            FilterPills.TYPE_ALL_SORT -> {
                showSortBy()
            }
            FilterPills.TYPE_RATING -> {
                showRating()
            }
            FilterPills.TYPE_ALL_AGE -> {
                showAge()
            }
            FilterPills.TYPE_ALL_CONCERN -> {
                if (filterHairList.isNotEmpty()) {
                    showHairConcern()
                } else if (filterSkinList.isNotEmpty()) {
                    showSkinConcern()
                }
            }
            FilterPills.TYPE_ALL_COMB -> {
                when {
                    filterSizeList.size > 1 ->
                        showSize()
                    filterShadeList.size > 1 ->
                        showShade()
                    filterVariantList.size > 1 ->
                        showVariant()
                    filterSizeShadeList.size > 1 ->
                        showSizeShade()
                    filterVariantShadeList.size > 1 ->
                        showVariantShade()
                }
            }
            FilterPills.TYPE_CANCEL -> {
                resetFilter()
            }
        }
    }

    private fun showHairConcern() {
        BottomSheetFilterReview.show(this, getString(R.string.concern), FilterData.TYPE_HAIR, filterHairList,  listAppliedFilter).setCallbackListener(this)
    }

    /**
     * Star entries carry the rating as text, which applyRating turns into a one-star range.
     */
    private fun showRating() {
        BottomSheetFilterReview.show(this, getString(R.string.rating_caps), FilterData.TYPE_RATING, listOf(
            FilterData.TextReviewFilter(allRatingText),
            FilterData.StarReviewFilter(5f, "5"),
            FilterData.StarReviewFilter(4f, "4"),
            FilterData.StarReviewFilter(3f, "3"),
            FilterData.StarReviewFilter(2f, "2"),
            FilterData.StarReviewFilter(1f, "1")
        ), listAppliedFilter).setCallbackListener(this)
    }

    private fun showRatingReview() {
        // The rating summary is shown only when a product was passed in.
        product?.let{
            binding.ratingView.visibility = View.VISIBLE
            binding.ratingView.setData(it)
        }
    }

    private fun showShade() {
        BottomSheetFilterReview.show(this, getString(R.string.shade), FilterData.TYPE_SHADE, filterShadeList, listAppliedFilter).setCallbackListener(this)
    }

    private fun showSize() {
        BottomSheetFilterReview.show(this, getString(R.string.filter_by_comb), FilterData.TYPE_SIZE, filterSizeList, listAppliedFilter).setCallbackListener(this)
    }

    private fun showSizeShade() {
        BottomSheetFilterReview.show(this, getString(R.string.filter_by_comb), FilterData.TYPE_SHADE_SIZE, filterSizeShadeList, listAppliedFilter).setCallbackListener(this)
    }

    private fun showSkinConcern() {
        BottomSheetFilterReview.show(this, getString(R.string.concern), FilterData.TYPE_SKIN, filterSkinList, listAppliedFilter).setCallbackListener(this)
    }

    /**
     * Most relevant is offered only to a logged-in user with a completed beauty profile; the other
     * three sort keys are always offered. The chosen value becomes sortingOrder.
     */
    private fun showSortBy() {
        val sortFilter = mutableListOf<FilterData>()
        if(BaseApplication.prefHelper.isLoggedIn && isBeautyProfileCompleted()) {
            sortFilter += FilterData.TextReviewFilter(mostRelevant, "most_relevant")
        }
        sortFilter += listOf(
            FilterData.TextReviewFilter(mostHelpful, "-total_likes"),
            FilterData.TextReviewFilter(getString(R.string.newest), "-created_at"),
            FilterData.TextReviewFilter(getString(R.string.oldest), "created_at")
        )
        BottomSheetFilterReview.show(this, getString(R.string.sort_by), FilterData.TYPE_SORT, sortFilter, listAppliedFilter).setCallbackListener(this)
    }

    private fun showVariant() {
        BottomSheetFilterReview.show(this, getString(R.string.filter_by_comb), FilterData.TYPE_VARIANT, filterVariantList, listAppliedFilter).setCallbackListener(this)
    }

    private fun showVariantShade() {
        BottomSheetFilterReview.show(this, getString(R.string.filter_by_comb), FilterData.TYPE_SHADE_VARIANT, filterVariantShadeList, listAppliedFilter).setCallbackListener(this)
    }

    /**
     * For products flagged isTwoCombCombined, cuts each size name at its first dash, so "30ml-Red"
     * becomes "30ml"; the product's combination objects are changed in place. A size name without
     * a dash stays as it is.
     */
    private fun splitCombination() {
        if (product?.isTwoCombCombined == true) {
            product?.combinations
                ?.map { combination ->
                    combination.attributes?.size?.let { it ->
                        it.name?.let { name ->
                            try {
                                combination.attributes?.size?.name = name.split("-")[0]
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Styles three phrases inside the trusted-review text with the italic font and bold. Each span
     * covers the phrase's first occurrence. The styling is applied only when the font loads;
     * otherwise the text is shown plain.
     */
    private fun trustedReviewSpannableText() {
        val firstText = resources.getString(R.string.reviews_baca_review)
        val lookForFirst = resources.getString(R.string.text_baca_review)
        val lookForSecond = resources.getString(R.string.real_users)
        val lookForThird = resources.getString(R.string.tepat_dengan_kebutuhanmu)
        val indexStartFirst = firstText.indexOf(lookForFirst)
        val indexEndFirst = indexStartFirst + lookForFirst.length
        val indexStartSecond = firstText.indexOf(lookForSecond)
        val indexEndSecond = indexStartSecond + lookForSecond.length
        val indexStartThird = firstText.indexOf(lookForThird)
        val indexEndThird = indexStartThird + lookForThird.length
        val selectedFont = Utils.getFont(this, R.font.lato_italic_xml)

        val spannableInfo = SpannableStringBuilder(firstText)
        if (selectedFont != null) {
            spannableInfo.setSpan(CustomTypefaceSpan("", selectedFont), indexStartFirst, indexEndFirst, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableInfo.setSpan(CustomTypefaceSpan("", selectedFont), indexStartSecond, indexEndSecond, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableInfo.setSpan(CustomTypefaceSpan("", selectedFont), indexStartThird, indexEndThird, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            spannableInfo.setSpan(StyleSpan(Typeface.BOLD), indexStartFirst, indexEndFirst, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableInfo.setSpan(StyleSpan(Typeface.BOLD), indexStartSecond, indexEndSecond, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableInfo.setSpan(StyleSpan(Typeface.BOLD), indexStartThird, indexEndThird, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.trustedReview.root.findViewById<TextViewBrandon>(R.id.text_trusted).let {
            it.text = spannableInfo
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.trustedReview.root.findViewById<TextViewBrandon>(R.id.text_trusted).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The toolbar title takes the total from the first count result only. Tab labels are refreshed
     * on every result, in the same tab order that applyFilter uses.
     */
    private fun updateCountValuesInViews(reviewCount: TotalReviewCount) {

        if(!isTotalReviewDisplayedOnToolbar) {
            binding.toolbarContent.setTitle(setCounterOnView(getString(R.string.user_reviews_txt), reviewCount.countAll))
            isTotalReviewDisplayedOnToolbar = true
        }

        binding.reviewTabLayout.let {
            it.getTabAt(0)?.text = setCounterOnView(getString(R.string.all_reviews), reviewCount.countAll)
            it.getTabAt(1)?.text = setCounterOnView(getString(R.string.expert), reviewCount.countExpert)
            it.getTabAt(2)?.text = setCounterOnView(getString(R.string.shopper), reviewCount.countTrusted)
            it.getTabAt(3)?.text = setCounterOnView(getString(R.string.with_photos), reviewCount.countWithPhotos)
        }
    }

    /**
     * Rewrites the pill for the applied filter type and redraws it. Sort always writes index 1;
     * every other type replaces the pill at selectedPillPos. The second FilterMap argument is
     * false when the "all" option is chosen and true otherwise. filterDataList is read only by the
     * concern types, which work from a list rather than a single item.
     */
    private fun updateSortingPills(filterType: Int, filterData: FilterData, filterDataList: List<FilterData>? = null) {
        when(filterType) {
            FilterData.TYPE_SORT -> {
                if(filterData is FilterData.TextReviewFilter) {
                    FilterPills.TYPE_ALL_SORT = filterData.displayText
                    filterList[1] = FilterMap(FilterPills.TYPE_ALL_SORT, true)
                    // Redraws selectedPillPos, which is 1 when the sort pill was the one tapped.
                    filterPillsAdapter.notifyItemChanged(selectedPillPos)
                }
            }
            FilterData.TYPE_RATING -> {
                when(filterData) {
                    is FilterData.TextReviewFilter -> {
                        // An "all" text entry resets the label; other text entries leave the pill
                        // unchanged.
                        if(filterData.displayText == allRatingText) {
                            FilterPills.TYPE_RATING = filterData.displayText
                            filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_RATING, false)
                        }
                    }
                    is FilterData.StarReviewFilter -> {
                        // The star entry "4" gives "Rating 4", which showBottomSheetPopUp later
                        // matches through TYPE_RATING.
                        FilterPills.TYPE_RATING = "Rating ${filterData.selectedValue}"
                        filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_RATING, true)
                    }
                }
                filterPillsAdapter.notifyItemChanged(selectedPillPos)
            }
            FilterData.TYPE_SKIN, FilterData.TYPE_HAIR -> {

                // The label comes from the first selected entry: the "all" entry's own text, one
                // child's text, or, for three children, the first child's text followed by " +2".
                // An empty selection keeps the "all concerns" label.
                var pillText = allConcernText

                if(filterDataList.isNullOrEmpty().not() && filterDataList?.get(0)  is FilterData.TextReviewFilter) {
                    pillText = (filterDataList?.get(0) as FilterData.TextReviewFilter).displayText
                } else if(filterDataList.isNullOrEmpty().not()) {
                    if ((filterDataList?.size ?: 1) == 1) {
                        pillText = (filterDataList?.get(0) as? FilterData.ExpandChildFilter)?.displayText ?: ""
                    } else {
                        pillText =
                            (filterDataList?.get(0) as? FilterData.ExpandChildFilter)?.displayText ?: ""
                        pillText += " +" + ((filterDataList?.size ?: 1) - 1)
                    }
                }
                FilterPills.TYPE_ALL_CONCERN = pillText
                if(FilterPills.TYPE_ALL_CONCERN == allConcernText) {
                    filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_CONCERN, false)
                } else {
                    filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_CONCERN, true)
                }
                filterPillsAdapter.notifyItemChanged(selectedPillPos)
            }
            FilterData.TYPE_AGE -> {
                if(filterData is FilterData.TextReviewFilter) {
                    FilterPills.TYPE_ALL_AGE = filterData.displayText
                    if(filterData.displayText == allAgeGroupText) {
                        filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_AGE, false)
                    } else {
                        filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_AGE, true)
                    }
                    filterPillsAdapter.notifyItemChanged(selectedPillPos)
                }
            }
            FilterData.TYPE_SIZE,
            FilterData.TYPE_VARIANT,
            FilterData.TYPE_SHADE,
            FilterData.TYPE_SHADE_VARIANT,
            FilterData.TYPE_SHADE_SIZE -> {
                // Entries of any other type give an empty label.
                val pillText = when (filterData) {
                    is FilterData.TextReviewFilter -> filterData.displayText
                    is FilterData.TextImageReviewFilter -> filterData.displayText
                    else -> ""
                }
                FilterPills.TYPE_ALL_COMB = pillText
                // Compared with the default saved by setCombinationTypes, so choosing the "all"
                // entry of the active list sets the flag to false.
                if(pillText == FilterPills.DEFAULT_TYPE_ALL_COMB) {
                    filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_COMB, false)
                } else {
                    filterList[selectedPillPos] = FilterMap(FilterPills.TYPE_ALL_COMB, true)
                }
                filterPillsAdapter.notifyItemChanged(selectedPillPos)
            }
        }
    }

    /**
     * Order matters. Pill labels are reset before any pill list is built, and the count observer
     * is registered before the pager callback requests counts. Concern loading starts before
     * setFilter fills the combination lists, and reviews and counts are requested from
     * setViewPager's page callback. Without a product, no concern request is made and the pill row
     * is never built, so filterList stays uninitialized and resetFilter does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterReviewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        resetPillsToDefault()
        viewModel.init(this)
        observeCountReview()
        product?.let { getSkinHairFilters(it) }
        setToolBar()
        setFilter()
        setViewPager()
        showRatingReview()
        BaseApplication.screenTracker("Product Review List")
        // Registered last and unregistered in onDestroy, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Report events whose data is a ReviewModel with a newsfeed id show a snackbar: a non-null
     * message shows the already-reported label, otherwise the success label. COMBINATION_CLICKED
     * passes the event message to onCombinationClicked as the combination title.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        val status = messageEvent.status
        if (SocoActionTimeline.REPORT == messageEvent.statustr) {
            if (messageEvent.data is ReviewModel) {
                val reviewModel = messageEvent.data as ReviewModel
                if (reviewModel.newsfeed_id != null) {
                    if (reviewModel.message != null) {
                        SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_reported_already))
                    } else {
                        SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_success_report_Lang))
                    }
                }
            }
        }else if(status == MessageEvent.COMBINATION_CLICKED) {
            onCombinationClicked(messageEvent.message ?: "")
        }
    }

    /**
     * Handles concern sheets: it records every selected value, rewrites the matching skin or hair
     * key in the shared filter, closes the sheet, relabels the concern pill from the selected list
     * and reloads. A placeholder FilterData is passed because the concern branch of
     * updateSortingPills reads only the list.
     */
    override fun onMultiSelectListener(dialog: BottomSheetDialogFragment, filterDatas: List<FilterData>, filterType: Int) {
        val listOfSelectedId = ArrayList<String>()
        filterDatas.map { listOfSelectedId.add(it.selectedValue ?: "") }
        listAppliedFilter[filterType] = listOfSelectedId

        when(filterType) {
            FilterData.TYPE_SKIN -> {
                apiRequest.applySkinFilter(filterDatas)
            }
            FilterData.TYPE_HAIR -> {
                apiRequest.applyHairFilter(filterDatas)
            }
        }
        dialog.dismiss()
        updateSortingPills(filterType, FilterData(), filterDatas)
        applyFilter(binding.viewPager.currentItem)
    }

    /**
     * Applies the choice before dismissing the sheet.
     */
    override fun onSingleSelectListener(dialog: BottomSheetDialogFragment, filterData: FilterData, filterType: Int) {
        onSingleSelectedProceed(filterData, filterType)
        dialog.dismiss()
    }

    /**
     * Reads the pager's inner RecyclerView and its touch slop through reflection on their private
     * fields, then sets the slop to four times its value. A drag must therefore move four times as
     * far before the pager starts a swipe.
     */
    fun ViewPager2.reduceDragSensitivity() {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 4)
    }

    /**
     * Clears every filter, but only once the pill row exists. Labels are reset before
     * setFilterRecyclerView so the rebuilt pills show defaults, and rebuilding also resets the
     * sort order through getFilterList. Selection flags in all option lists are cleared, the five
     * filter keys are removed from the shared request, and the current tab reloads with paging and
     * counts refreshed.
     */
    fun resetFilter() {
        if(this::filterList.isInitialized) {
            resetPillsToDefault()
            binding.filterRecycler.invalidate()
            setFilterRecyclerView()
            listAppliedFilter.clear()
            filterSizeList.map{ it.isSelected = false }
            filterVariantList.map{ it.isSelected = false }
            filterShadeList.map{ it.isSelected = false }
            filterVariantShadeList.map{ it.isSelected = false }
            filterSizeShadeList.map{ it.isSelected = false }
            filterSkinList.map { it.isSelected = false }
            filterHairList.map { it.isSelected = false }

            apiRequest.remove("average_rating")
            apiRequest.remove("user.birthday_date")
            apiRequest.remove("product.combination.id")
            apiRequest.remove("user.skin_types.id")
            apiRequest.remove("user.hair_types.name")
            applyFilter(binding.viewPager.currentItem)
        }
    }

    /**
     * Restores every pill label except sort, which getFilterList sets. The combination label
     * returns to the default stored by setCombinationTypes.
     */
    fun resetPillsToDefault() {
        FilterPills.TYPE_ALL_CONCERN = allConcernText
        FilterPills.TYPE_ALL_COMB = FilterPills.DEFAULT_TYPE_ALL_COMB
        FilterPills.TYPE_RATING = allRatingText
        FilterPills.TYPE_ALL_AGE = allAgeGroupText
    }

    /**
     * Always returns the same lazily built object, so edits made through apiRequest persist and
     * every later request starts from them.
     */
    private val apiRequest: JSONObject get() = isPublishedFilter
    /**
     * Base filter for published reviews of this product, with the search flag set. Filter keys are
     * added to and removed from this object in place.
     */
    private val isPublishedFilter by lazy {
        JSONObject().apply {
            put("is_published", true)
            put("product_id", product?.id)
            put("elastic_search", true)
        }
    }

    /**
     * Finds an entry of the active combination list by title. An exact match is tried first.
     * Otherwise the title's dash-separated parts are trimmed and joined with "-" in reverse order,
     * so "Red - 30ml" is retried as "30ml-Red". Returns null when neither form matches.
     */
    fun getFilterData(givenTitle: String): FilterData? {

        var sizeList : List<FilterData> = ArrayList()
        when {
            filterSizeList.size > 1 ->
                sizeList = filterSizeList as ArrayList<FilterData>
            filterShadeList.size > 1 ->
                sizeList = filterShadeList as ArrayList<FilterData>
            filterVariantList.size > 1 ->
                sizeList = filterVariantList as ArrayList<FilterData>
            filterSizeShadeList.size > 1 ->
                sizeList = filterSizeShadeList as ArrayList<FilterData>
            filterVariantShadeList.size > 1 ->
                sizeList = filterVariantShadeList as ArrayList<FilterData>
        }


        for (size in sizeList) {
            if (size.title == givenTitle) {
                return size
            }
        }

        // Retry with the dash-separated parts of the title in reverse order
        val words = givenTitle.split("-")
        var joinedWord = ""
        var counter = words.size - 1
        // For the parts "A ", " B" and "C", the loop yields "C-B-A"; only the last part appended
        // gets no trailing dash.
        while (counter >= 0) {
            if (counter > 0) {
                joinedWord += words[counter].trim() + "-"
            } else {
                joinedWord += words[counter].trim()
            }
            counter--
        }

        for (size in sizeList) {
            if (size.title == joinedWord) {
                return  size
            }
        }
        return null
    }

    /**
     * Age-group values offered in the age sheet and read back by applyAge. The two open-ended
     * values are matched exactly. The ranged ones must keep the form of two numbers joined by a
     * dash, with the upper number's two digits first after the dash.
     */
    companion object {
        private const val AGE_18_GROUP = "<18 th"
        private const val AGE_19_24_GROUP = "19-24 th"
        private const val AGE_25_29_GROUP = "25-29 th"
        private const val AGE_30_35_GROUP = "30-35 th"
        private const val AGE_35_39_GROUP = "35-39 th"
        private const val AGE_40_GROUP = ">40 th"
    }

}
