/*
 * Lists a product's reviews page by page and lets the user narrow them by review tab, product
 * combination and a filter bottom sheet, all merged into one JSON query using $and, $or, $in and
 * $gte operators and sent through ReviewDetailViewModel. Filter state lives in shared fields:
 * combFilter, bottomSheetFilterArray and the two sort strings. loadData merges them into
 * finalFilterArray and paramsReview only when skip is 0. So a filter change must reset skip, and
 * usually finalFilterArray, before calling loadData. Tab counts arrive through countLiveData, and
 * EventBus events update likes, deletions and edit state.
 */
package com.belvarel.soco.barcode.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.barcode.adapter.AllReviewScanAdapter
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BottomSheetReviewFilter
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddReviewHide
import com.belvarel.soco.model.FilterData
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.product.Categories
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.adapter.FilterAttribute
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.FilterUpdateView
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.view.tooltip.ToolTipLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Argument keys; newInstance and the lazy getters write the same strings out directly.
 */
private const val PRODUCT = "product"
private const val MY_SOCIOLLA_SQL_ID = "my_sociolla_sql_id"
private const val PRODUCT_NAME = "product_name"
private const val PRODUCT_SCREEN = "product_Screen"
private const val ID_PRODUCT_SOCO = "id_product_soco"
private const val FROM_CLASS_VALUE = "from_class_value"


class DetailReviewFragment : Fragment(), FilterUpdateView.ReviewFilterListener {

    var scroll: LockableNestedScrollView? = null
    private var filterLayoutScroll: View? = null
    private lateinit var adapter: AllReviewScanAdapter

    private var ctx: Context? = null

    /**
     * Read lazily from the arguments, so each value is fixed after its first use; a missing value
     * becomes 0 or "".
     */
    private val idProductSoco: Int by lazy { arguments?.getInt("id_product_soco") ?: 0 }
    private val mySociollaSqlId: Int by lazy { arguments?.getInt("my_sociolla_sql_id") ?: 0 }
    private val productName: String by lazy { arguments?.getString("product_name") ?: "" }
    private val productScreen: String by lazy { arguments?.getString("product_Screen") ?: "" }
    private val fromClassValue: String by lazy { arguments?.getString("from_class_value") ?: "" }
    private val product: Product? by lazy { arguments?.getParcelable("product") }

    /**
     * Offset of the next page. It grows by the page size after each non-empty page, and
     * clearPagination resets it to 0, which also makes loadData rebuild the query.
     */
    private var skip: Int = 0
    /**
     * The same list instance the adapter receives in onViewCreated, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    private var reviewData = ArrayList<ReviewModel>()
    /**
     * Query built by loadData at skip 0 and reused unchanged for later pages.
     */
    private val paramsReview: HashMap<String, String> = HashMap()
    /**
     * Holds "all", "trusted" or "with", derived from reviewType in loadData and read by
     * observeCountReview to pick which count to post.
     */
    private var reviewTypeParams: String = "all"
    private var strMostHelpful = ""
    private var strSortOrder = ""

    /**
     * Label of the selected review tab; onViewCreated sets it before any loadData, which compares
     * it against string resources.
     */
    private lateinit var reviewType: String
    var isEditable = false
    /**
     * Paging guard: cleared before a load-more request and set again only when a non-empty page
     * arrives, so an empty page stops further load-more calls.
     */
    private var isLoaded = true
    private var isCombFilterClicked = false
    private var extraHeightOffset = false

    /**
     * Combination condition, {} when none is chosen; loadData always appends it.
     */
    private var combFilter = JSONObject()
    /**
     * Conditions of the current query. loadData only appends to it, so it must be emptied before
     * the query is rebuilt.
     */
    private var finalFilterArray = JSONArray()
    /**
     * Conditions from the filter bottom sheet, each one an $or group, filled by applyFilters.
     */
    private var bottomSheetFilterArray = JSONArray()
    /**
     * Options shown in the filter bottom sheet: built by createFilters, then replaced by the list
     * the sheet returns.
     */
    private var mReviewFilterList = ArrayList<FilterData>()

    private val skinTypes = ArrayList<String>()
    /**
     * Maps a skin type name to the id the query matches on; filled alongside skinTypes.
     */
    private val skinTypesMap = HashMap<String, String>()
    private lateinit var barcodeViewModel: ReviewDetailViewModel
    private val hairTypes = ArrayList<String>()
    /**
     * Combination options built by setFilter; more than one option shows the combination row and
     * allows the coach mark.
     */
    private var filterList = ArrayList<FilterAttribute>()
    private var isFirstTimeLoad = false

    companion object {
        fun newInstance(
            id_product_soco: Int,
            product_name: String?,
            product_Screen: String,
            my_sociolla_sql_id: Int,
            from_class_value: String?,
            product: Product?
        ): DetailReviewFragment {
            val detailReviewFragment = DetailReviewFragment()
            val bundle = Bundle().apply {
                putInt("my_sociolla_sql_id", my_sociolla_sql_id)
                putInt("id_product_soco", id_product_soco)
                putString("product_name", product_name)
                putString("product_Screen", product_Screen)
                putString("from_class_value", from_class_value)
                putParcelable("product", product)
            }
            detailReviewFragment.arguments = bundle
            return detailReviewFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for network checks, toasts and resources; it is not cleared on detach.
        this.ctx = context
    }

    /**
     * Replaces the combination condition with the chosen combination ids and reloads from the
     * first page. Null entries are skipped: values "12" and "15" give
     * {"product.combination.id":{"$in":["12","15"]}}, while an empty selection leaves combFilter
     * as {}. Bottom-sheet conditions in bottomSheetFilterArray are kept.
     */
    override fun onCombinationFilterClick(mSelectedCombinationMap: SparseArray<String>) {
        isCombFilterClicked = true
        combFilter = JSONObject()
        finalFilterArray = JSONArray()
        val mIds = JSONArray()
        for (i in 0 until mSelectedCombinationMap.size()) {
            mSelectedCombinationMap.valueAt(i)?.let { mIds.put(it) }
        }
        if (mIds.length() > 0) {
            val inParams = JSONObject().put("\$in", mIds)
            combFilter.put("product.combination.id", inParams)
        }
        // clearPagination sets skip to 0, and that is what makes loadData rebuild
        // finalFilterArray.
        clearPagination()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_all_review, container, false)
        // ViewModel scoped to this fragment; init below needs ctx, which onAttach has already set.
        barcodeViewModel = ViewModelProvider(this).get(ReviewDetailViewModel::class.java)
        val button: LinearLayout = view.findViewById(R.id.add_review_btn)

        // Offline, this shows a toast and stops. Logged-in users open WriteReviewContainerActivity
        // with the product name and both ids as strings; anyone else goes through
        // handleUserNotLoggedIn with the "write_review" source.
        button.setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(ctx!!)) {
                Toast.makeText(
                    ctx,
                    this.resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }
            if (BaseApplication.prefHelper.isLoggedIn) {
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                intent.putExtra("product_name", this.productName)
                intent.putExtra("id_product", this.idProductSoco.toString())
                intent.putExtra("SOCIOLLA_ID", this.mySociollaSqlId.toString())
                context!!.startActivity(intent)
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx!!, true, "write_review")
            }
        }

        val resetLayout: LinearLayout = view.findViewById(R.id.resetFilterValues)
        // Drops every filter, including the sheet's options, so createFilters builds them fresh
        // next time. It then resets the filter view's list and icon and reloads; loadData rebuilds
        // the query only when skip is 0.
        resetLayout.setOnClickListener {
            clearAllFilters()
            requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                .updateFilterRecycler()
            requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                .showDefaultFilterIcon()
            loadData()
        }

        barcodeViewModel.init(ctx!!)
        return view;
    }

    /**
     * For helpful events, the posted NewNewsFeedLikePojo gets the current username when it has no
     * user or no username; then the adapter updates the matching review.
     */
    @Subscribe
    fun onLikeDislike(messageEvent: MessageEvent) {
        if (MessageEvent.HELPFULL == messageEvent.status) {
            val model: NewNewsFeedLikePojo = messageEvent.data as NewNewsFeedLikePojo
            if (model.user == null || model.user?.usernameNew == null) {
                val userPojo = UserPojo()
                userPojo.usernameNew = BaseApplication.prefHelper.username
                model.user = userPojo
            }
            adapter.setItem(model)
        }
    }

    /**
     * The "Filter" tag opens the sheet, building its options only when the list is empty. Any
     * other tag is a review tab: it replaces reviewType, empties finalFilterArray and reloads from
     * the first page, keeping the sheet and combination conditions.
     */
    override fun onReviewFilterClicked(tagName: String) {
        if (tagName == "Filter") {
            if (mReviewFilterList.isEmpty())
                createFilters()
            context?.let { openFilterBottomSheet(it) }
        } else {
            finalFilterArray = JSONArray()
            reviewType = tagName
            clearPagination()
            loadData()
        }
    }

    /**
     * Default sort before the sheet is used: most-liked first for logged-in users, newest first
     * for others. These match the defaults createFilters preselects.
     */
    private fun addInitialParams() {
        if (BaseApplication.prefHelper.isLoggedIn) {
            strMostHelpful = "-total_likes"
        } else {
            strSortOrder = "-created_at"
        }
    }

    /**
     * Requests the tab counts for the current base query. loadData calls it after the combination,
     * product and sheet conditions are in finalFilterArray but before the tab condition is added,
     * so the counts ignore the selected tab and differ only by their own extra condition.
     */
    private fun applyCountFilter() {
        val typeFilter = JSONObject().put("\$exists", true)
        val expertFilter = JSONObject().put("is_expert_reviewer", true)
        val verifiedFilter = JSONObject().put("is_verified_purchase", true)
        val imagesFilter = JSONObject().put("images.0", typeFilter)

        // JSONArray(String) parses a fresh array, so each copy can take one extra condition
        // without touching finalFilterArray. For example, base [A,B] gives
        // [A,B,{"is_expert_reviewer":true}], [A,B,{"is_verified_purchase":true}] and
        // [A,B,{"images.0":{"$exists":true}}].
        val finalFilterArrayExpert = JSONArray(finalFilterArray.toString())
        finalFilterArrayExpert.put(expertFilter)

        val finalFilterArrayTrusted = JSONArray(finalFilterArray.toString())
        finalFilterArrayTrusted.put(verifiedFilter)

        val finalFilterArrayImage = JSONArray(finalFilterArray.toString())
        finalFilterArrayImage.put(imagesFilter)

        val allFilter = JSONObject()
        val trustedFilter = JSONObject()
        val expertOnlyFilter = JSONObject()
        val imageFilter = JSONObject()

        allFilter.put("\$and", finalFilterArray)
        trustedFilter.put("\$and", finalFilterArrayExpert)
        expertOnlyFilter.put("\$and", finalFilterArrayTrusted)
        imageFilter.put("\$and", finalFilterArrayImage)

        // Each count request is a copy of paramsReview in which only "filter" is replaced.
        val allCountParam = HashMap(paramsReview)
        val trustedCountParam = HashMap(paramsReview)
        val expertCountParam = HashMap(paramsReview)
        val imageCountParam = HashMap(paramsReview)
        allCountParam["filter"] = allFilter.toString()

        trustedCountParam["filter"] = trustedFilter.toString()
        expertCountParam["filter"] = expertOnlyFilter.toString()
        imageCountParam["filter"] = imageFilter.toString()
        Log.e("Filter_Api_Params_All", allFilter.toString())
        Log.e("Filter_Api_Params_All", trustedFilter.toString())
        Log.e("Filter_Api_Params_trust", expertOnlyFilter.toString())
        Log.e("Filter_Api_Params_with", imageFilter.toString())
        getCountReview(allCountParam, trustedCountParam, expertCountParam, imageCountParam)
    }

    /**
     * Turns one sheet group into query state, dispatching on its _id. Groups 1 and 2 set the sort
     * strings; groups 3, 4, 5 and 6 append one $or of their selected values to
     * bottomSheetFilterArray, and nothing is appended when a group has no selection. The caller
     * resets bottomSheetFilterArray first, because this method only appends.
     */
    private fun applyFilters(data: FilterData) {
        val mainInObject = JSONObject()
        val mainFilterArray = JSONArray()
        if (data._id == 5) {
            // Each selected rating becomes a band: "4" gives
            // {"average_rating":{"$gte":4,"$lt":4.999}}, and choosing "4" and "5" ORs two such
            // bands.
            for (rating in data.selectedFilters) {
                val inParams = JSONObject().put("\$gte", rating.toInt())
                inParams.put("\$lt", rating.toInt() + 0.999)
                val objectToAdd = JSONObject().put("average_rating", inParams)
                mainFilterArray.put(objectToAdd)
            }
            if (mainFilterArray.length() > 0) {
                mainInObject.put("\$or", mainFilterArray)
                bottomSheetFilterArray.put(mainInObject)
            }
        } else if (data._id == 1) {
            val applySort = if (data.selectedFilters.isNotEmpty()) {
                // Most-helpful sorting is on only when its single option is selected; otherwise
                // the string is "", which leaves the sort to the order group.
                if (data.selectedFilters[0] == context?.getString(R.string.most_helpful)) "-total_likes" else ""
            } else ""
            strMostHelpful = applySort
        } else if (data._id == 2) {
            var applySort = ""
            if (data.selectedFilters.isNotEmpty()) {
                // Newest gives descending created_at and any other choice ascending; no selection
                // clears the order.
                applySort = if (data.selectedFilters[0] == context?.getString(R.string.newest)) "-created_at" else "created_at"
            }
            strSortOrder = applySort
        } else if (data._id == 4) {
            for (skinType in data.selectedFilters) {
                // Skin types are matched by id through skinTypesMap; getSkinId turns a name
                // missing from the map into the text "null".
                val objectToAdd = JSONObject().put("user.skin_types._id", getSkinId(skinType))
                mainFilterArray.put(objectToAdd)
            }
            if (mainFilterArray.length() > 0) {
                mainInObject.put("\$or", mainFilterArray)
                bottomSheetFilterArray.put(mainInObject)
            }
        } else if (data._id == 3) {
            for (hairType in data.selectedFilters) {
                // Hair types are matched by name directly.
                val objectToAdd = JSONObject().put("user.hair_types.name", hairType)
                mainFilterArray.put(objectToAdd)
            }
            if (mainFilterArray.length() > 0) {
                mainInObject.put("\$or", mainFilterArray)
                bottomSheetFilterArray.put(mainInObject)
            }
        } else if (data._id == 6) {
            // Each age group becomes a range on user.birthday_date, with bounds from
            // Utils.fullTimestampWithAgeFilterLower. The less_then_18 and greater_then_40 labels
            // give a single bound. Any other label is split on "-": the first two characters after
            // the dash feed the $gte bound, and the part before the dash feeds the $lte bound.
            for (ageGroup in data.selectedFilters) {
                val inParams = JSONObject()
                if (ageGroup == getString(R.string.less_then_18)) {
                    inParams.put("\$gte", Utils.fullTimestampWithAgeFilterLower(18))
                } else if (ageGroup == getString(R.string.greater_then_40)) {
                    inParams.put("\$lte", Utils.fullTimestampWithAgeFilterLower(40))
                } else {
                    val ageText = ageGroup.split("-")
                    val minAge = ageText[1].substring(0, 2)
                    inParams.put("\$gte", Utils.fullTimestampWithAgeFilterLower(minAge.toInt()))
                    inParams.put("\$lte", Utils.fullTimestampWithAgeFilterLower(ageText[0].toInt()))
                }
                val objectToAdd = JSONObject().put("user.birthday_date", inParams)
                mainFilterArray.put(objectToAdd)
            }
            if (mainFilterArray.length() > 0) {
                mainInObject.put("\$or", mainFilterArray)
                bottomSheetFilterArray.put(mainInObject)
            }
        }
    }

    /**
     * Empties every filter source, including the sheet options, but leaves the sort strings,
     * paging and paramsReview as they are.
     */
    private fun clearAllFilters() {
        combFilter = JSONObject()
        finalFilterArray = JSONArray()
        bottomSheetFilterArray = JSONArray()
        isCombFilterClicked = false
        mReviewFilterList.clear()
    }

    /**
     * Returns to the first page: the next loadData rebuilds the query, and getReviewData shows the
     * full-screen progress.
     */
    private fun clearPagination() {
        skip = 0
        reviewData.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the sheet's groups with ids 1, 2, 4, 3, 5, 6 in display order; applyFilters
     * dispatches on these ids. Skin and hair groups are added only if getSkinHairFilters has
     * already delivered types. Because this runs only while mReviewFilterList is empty, a list
     * built before those types arrive keeps them out until a reset clears it. It does nothing
     * while detached.
     */
    private fun createFilters() {
        val context = context
        if(context!=null){
            val actionHelpful: Int = 1
            mReviewFilterList.clear()
            val mostHelpful = FilterData(actionHelpful, "");
            mostHelpful.multipleSelectionAllowed = false
            mostHelpful.filters.add(context.getString(R.string.most_helpful))
            // Logged-in users start with most-helpful selected and others with newest, mirroring
            // addInitialParams.
            if (BaseApplication.prefHelper.isLoggedIn){
                mostHelpful.defaultSelectedFilters.add(context.getString(R.string.most_helpful))
                mostHelpful.selectedFilters.addAll(mostHelpful.defaultSelectedFilters)
            }
            mReviewFilterList.add(mostHelpful)
            val actionSortBy: Int = 2
            val sortBy = FilterData(actionSortBy,context.getString(R.string.order_by))
            sortBy.multipleSelectionAllowed = false
            sortBy.filters.add(context.getString(R.string.newest))
            sortBy.filters.add(context.getString(R.string.oldest))
            if (!BaseApplication.prefHelper.isLoggedIn){
                sortBy.defaultSelectedFilters.add(context.getString(R.string.newest))
                sortBy.selectedFilters.addAll(sortBy.defaultSelectedFilters)
            }
            mReviewFilterList.add(sortBy)
            if (skinTypes.isNotEmpty()) {
                val actionSkinType: Int = 4
                val skinType = FilterData(actionSkinType, context.getString(R.string.skin_type))
                skinType.filters.addAll(skinTypes)
                mReviewFilterList.add(skinType)
            }
            if (hairTypes.isNotEmpty()) {
                val actionHairType: Int = 3
                val hairType = FilterData(actionHairType, context.getString(R.string.hair_type))
                hairType.filters.addAll(hairTypes)
                mReviewFilterList.add(hairType)
            }
            val actionRating: Int = 5
            // Rating options "5" down to "1"; applyFilters parses their text with toInt.
            val rating = FilterData(actionRating, context.getString(R.string.rating_tile), FilterData.TYPE_RATING)
            rating.filters.add("5")
            rating.filters.add("4")
            rating.filters.add("3")
            rating.filters.add("2")
            rating.filters.add("1")
            mReviewFilterList.add(rating)
            val actionAgeGroup: Int = 6
            val ageGroup = FilterData(actionAgeGroup, context.getString(R.string.age_group_txt))
            ageGroup.filters.add(getString(R.string.less_then_18))
            ageGroup.filters.add(getString(R.string.less_then_24))
            ageGroup.filters.add(getString(R.string.less_then_29))
            ageGroup.filters.add(getString(R.string.less_then_34))
            ageGroup.filters.add(getString(R.string.less_then_39))
            ageGroup.filters.add(getString(R.string.greater_then_40))
            mReviewFilterList.add(ageGroup)
        }

    }

    /**
     * Asks for counts only when online and the product reports a positive total_reviews. With zero
     * reviews it hides the filter view instead, and without a product or stats it does nothing.
     */
    private fun getCountReview(countAll:HashMap<String, String>,countExpert:HashMap<String, String>,countTrusted:HashMap<String, String>,countWithPhotos:HashMap<String, String>) {
        if (NetworkUtils.isNetworkConnected(ctx!!)){
            if (product != null && product?.review_stats != null) {
                if (product!!.review_stats!!.total_reviews != null) {
                    if (product!!.review_stats!!.total_reviews!!.toInt() > 0)
                        barcodeViewModel.getCountScan(countAll,countExpert,countTrusted,countWithPhotos)
                    else requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                        .visibility = View.GONE
                }
            }
        }
    }


    /**
     * Fetches one page of the given query at the current skip and appends it. The page size is 5
     * on the ProductDetail screen unless fromClassValue is "FromScanbar", otherwise 10. skip
     * advances by the same amount, for example 0, 10, 20.
     */
    private fun getReviewData(params: HashMap<String, String>) {
        // Both empty-state layouts are hidden before the request; the result handler shows one
        // again if the first page comes back empty.
        requireView().findViewById<LinearLayout>(R.id.add_review_layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.resetFilterLayout).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.reviewDetail).visibility = View.VISIBLE
        if (skip == 0) {
            requireView().findViewById<LinearLayout>(R.id.progress_layout)?.visibility =
                View.VISIBLE
        }

        var limit = "10"

        if (productScreen.equals(
                "ProductDetail",
                true
            ) && !fromClassValue.equals(
                "FromScanbar",
                true
            )
        )
            limit = "5"

        barcodeViewModel.getReviewDataNew(skip.toString(),  limit, params).observe(viewLifecycleOwner) {
            requireView().findViewById<PreloaderView>(R.id.preloader).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.progress_layout).visibility = View.GONE
            // A page with data is appended, paging is re-enabled, and the combination coach mark
            // may be shown.
            if (it != null && !it.data.isNullOrEmpty()) {
                reviewData.addAll(it.data!!)
                adapter.notifyDataSetChanged()
                isLoaded = true
                if (!isFirstTimeLoad) {
                    isFirstTimeLoad = true
                }
                showCoachMarkReviewFilter()

                skip += if (productScreen.equals(
                        "ProductDetail",
                        true
                    ) && !fromClassValue.equals(
                        "FromScanbar",
                        true
                    )
                ) 5 else 10
            } else {
                // An empty first page hides the list. It shows the reset layout when a sheet or
                // combination condition is active; otherwise it shows the add-review layout, with
                // tab-specific text for the trusted and photo tabs. An empty later page changes
                // nothing except leaving isLoaded false.
                if (skip == 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.no_data_image).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.reviewDetail).visibility = View.GONE
                    if (bottomSheetFilterArray.length() > 0 || combFilter.length() > 0) {
                        //show reset
                        requireView().findViewById<LinearLayout>(R.id.add_review_layout).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.resetFilterLayout).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.add_review_layout).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.resetFilterLayout).visibility =
                            View.GONE
                        if (context!!.getString(R.string.trusted_review) == reviewType) {
                            requireView().findViewById<TextViewBrandon>(R.id.no_review_text).text =
                                context?.getString(R.string.no_trusted_review)
                        } else if (context!!.getString(R.string.with_photos) == reviewType) {
                            requireView().findViewById<TextViewBrandon>(R.id.no_review_text).text =
                                context?.getString(R.string.no_photo_review)
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads one beauty-profile list depending on the categories. A product in a category named
     * "Hair Care" loads hair types; any other loads skin types together with their ids. A product
     * without categories loads neither. Each response replaces its list, which createFilters reads
     * later.
     */
    private fun getSkinHairFilters(product: Product) {
        if (product.categories != null && product.categories!!.isNotEmpty()) {
            var isHairCare: Categories? = null
            if (product.categories != null) {
                isHairCare = product.categories!!.firstOrNull { categories -> categories.name == "Hair Care" }
            }
            val params: HashMap<String, String> = HashMap<String, String>()
            if (isHairCare != null) {
                try {
                    params["filter"] = "{\"type\":\"beauty-profile\",\"code\":\"kondisi-rambut\" }"
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                barcodeViewModel.getHairFilter(params).observe(viewLifecycleOwner) {
                    hairTypes.clear()
                    if (!it.data.isNullOrEmpty()) {
                        if (!it.data!![0].subtags.isNullOrEmpty()) {
                            for (i1 in it.data!![0].subtags!!.indices) {
                                if (it.data!![0].subtags!![i1].name != null) {
                                    hairTypes.add(it.data!![0].subtags!![i1].name!!)
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    params["filter"] = "{\"code\":{\"\$eq\":\"jenis-kulit\"}}"
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                barcodeViewModel.getSkinFilter(params).observe(viewLifecycleOwner) {
                    skinTypes.clear()
                    if (!it.data.isNullOrEmpty()) {
                        if (!it.data!![0].subtags.isNullOrEmpty()) {
                            for (i1 in it.data!![0].subtags!!.indices) {
                                if (it.data!![0].subtags!![i1].name != null) {
                                    skinTypes.add(it.data!![0].subtags!![i1].name!!)
                                    skinTypesMap[it.data!![0].subtags!![i1].name!!] =
                                        it.data!![0].subtags!![i1].id!!
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getSkinId(value: String): String {
        return skinTypesMap[value].toString()
    }

    /**
     * Sends the review request, building the query first when skip is 0. At skip 0 it appends to
     * finalFilterArray, in order: combFilter, is_published true, product_id, the sheet's groups,
     * and then, after the counts are requested, the tab condition as two objects, either of which
     * is {} when the tab adds nothing. Later pages reuse paramsReview as it is. No request is made
     * unless product.review_stats.total_reviews is above 0.
     */
    private fun loadData() {
        var mSort = ""
        if (skip == 0) {
            val reviewRatingFilter = JSONObject()
            val reviewTypeFilter = JSONObject()
            finalFilterArray.put(combFilter)
            val stickyPostFilter = JSONObject().put("is_published", true)
            finalFilterArray.put(stickyPostFilter)
            val recipientIdFilter = JSONObject().put("product_id", idProductSoco)
            finalFilterArray.put(recipientIdFilter)

            // All adds no condition, trusted adds is_verified_purchase, and with-photos
            // (case-insensitive) requires a first image; reviewTypeParams follows the tab, and an
            // unknown label keeps its previous value.
            if (reviewType == context!!.getString(R.string.all_reviews)) {
                reviewTypeParams = "all"
            } else if (reviewType == context!!.getString(R.string.trusted_review)) {
                reviewTypeParams = "trusted"
                reviewRatingFilter.put("is_verified_purchase", true)
            } else if (reviewType.equals(context!!.getString(R.string.with_photos),true)
            ) {
                reviewTypeParams = "with"
                val typeFilter = JSONObject().put("\$exists", true)
                reviewTypeFilter.put("images.0", typeFilter)
            }
            if (bottomSheetFilterArray.length() > 0) {
                for (i in 0 until bottomSheetFilterArray.length()) {
                    finalFilterArray.put(bottomSheetFilterArray.getJSONObject(i))
                }
            }

            applyCountFilter()
            isCombFilterClicked = true
            finalFilterArray.put(reviewRatingFilter)
            finalFilterArray.put(reviewTypeFilter)

            val mainFilter = JSONObject()
            mainFilter.put("\$and", finalFilterArray)
            // is_detail_review false sits beside $and at the top level of the filter.
            mainFilter.put("is_detail_review", false)
            // The sort is whichever string is set, or both joined with most-helpful first:
            // "-total_likes" and "created_at" give "-total_likes,created_at". With neither set it
            // is "".
            if (strSortOrder != "" || strMostHelpful != "") {
                mSort = if (strSortOrder == "")
                    strMostHelpful
                else if (strMostHelpful == "")
                    strSortOrder
                else
                    strMostHelpful + "," + strSortOrder
            }
            paramsReview["sort"] = mSort
            paramsReview["filter"] = mainFilter.toString()
        }


        Log.e("Filter_Api_Params", paramsReview.toString())
        if (product != null && product!!.review_stats != null) {
            if (product!!.review_stats!!.total_reviews != null) {
                if (product!!.review_stats!!.total_reviews!!.toInt() > 0)
                    getReviewData(paramsReview)
            }
        }
    }


    override fun onStart() {
        // EventBus throws when an object registers twice, so the call is wrapped; onStop
        // unregisters to pair with it.
        try {
            EventBus.getDefault().register(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reviewType and the adapter are set before any loadData: loadData reads reviewType, and
        // clearPagination and getReviewData use the adapter. The count observer and the default
        // sort are also in place before the first request.
        reviewType = context!!.getString(R.string.all_reviews)

        requireView().findViewById<FilterUpdateView>(R.id.filter_update_view).setReviewFilterListener(this)
        val layoutManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.reviewDetail).layoutManager = layoutManager

        adapter = AllReviewScanAdapter(reviewData, this.fromClassValue, requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx),requireView().findViewById<LinearLayout>(R.id.inflatedLL),product)
        requireView().findViewById<RecyclerView>(R.id.reviewDetail).adapter = adapter

        observeCountReview()

        addInitialParams()
        // On the ProductDetail screen opened from ProductDetailScreen, the filter bar is hidden
        // and only the user-reviews title is shown.
        if (this.fromClassValue == "ProductDetailScreen" && this.productScreen == "ProductDetail") {
            requireView().findViewById<FilterUpdateView>(R.id.filter_update_view).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.user_review_text).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FilterUpdateView>(R.id.filter_update_view).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.user_review_text).visibility = View.GONE
        }
        // These screens load at once; others wait for setScroll, which loads when the adapter is
        // empty.
        if (this.fromClassValue == "ProductDetailScreen" || this.productScreen.equals(
                "AllReviewsScreen",
                true
            ) || this.productScreen.equals(
                "AllReviewScreen",
                true
            ) || this.productScreen.equals(
                "ProductDetail",
                true
            )
        ) {
            loadData()
        }

        if (this.productScreen.equals("AllReviewsScreen", true) || this.productScreen.equals(
                "AllReviewScreen",
                true
            )
        ) {
            // On all-reviews screens the adapter's load-more callback requests the next page, with
            // isLoaded letting only one request through at a time.
            adapter.setLazyLoaderAdapterListener(object : LazyLoaderRecycleAdapterListener {
                override fun onRecycleAdapterLoadMore(pos: Int, data: Any?, holder: RecyclerView.ViewHolder?) {
                    if (isLoaded) {
                        isLoaded = false
                        loadData()
                    }
                }
            })
        }
        if (this.fromClassValue == "ProductDetailScreen") {
            requireView().findViewById<LinearLayout>(R.id.container_list)
                .setBackgroundColor(ContextCompat.getColor(ctx!!, R.color.white))
        }

        // setFilter needs the view. Skin and hair types load asynchronously and matter only when
        // the filter sheet's options are built.
        setFilter()
        product?.let { getSkinHairFilters(it) }

    }

    private fun observeCountReview() {
        // On each count result, this posts a ReviewCount for the selected tab (all, trusted or
        // with-photos count) over EventBus, puts all counts on the filter buttons, and sets the
        // title to the user_reviews text followed by the total in brackets.
        barcodeViewModel.countLiveData.observe(viewLifecycleOwner) { it ->
            var typeCount = it.countAll
            if (reviewTypeParams == "trusted") typeCount = it.countTrusted
            else if (reviewTypeParams == "with") typeCount = it.countWithPhotos
            val reviewCount = ReviewCount(reviewTypeParams, idProductSoco.toString(), typeCount, ctx)
            requireView().findViewById<FilterUpdateView>(R.id.filter_update_view).setCountOnButton(it)
            EventBus.getDefault().post(reviewCount)
            val stringText = ctx?.resources?.getString(R.string.user_reviews)
            requireView().findViewById<TextView>(R.id.user_review_text).text =
                stringText + " (" + it.countAll + ")"

        }
    }

    /**
     * Shows the combination coach mark once, as recorded in a preference, and only when there are
     * several combination options, some reviews, and the screen is not ProductDetail. A
     * touch-blocking overlay covers the window for one second first; then the coach mark is added
     * and the preference is set. The work runs in viewLifecycleOwner's scope, so leaving the view
     * cancels the delay.
     */
    @SuppressLint("InflateParams")
    private fun showCoachMarkReviewFilter() {
        if (filterList.size > 1 && reviewData.isNotEmpty() && productScreen != "ProductDetail") {
            if (!BaseApplication.prefHelper.coachMarkShownReviewFilter2()) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // blocks touches on the screen while the list settles
                    val disableTouch = LayoutInflater.from(this@DetailReviewFragment.context)
                        .inflate(R.layout.coach_mark_disable_ui, null)
                    activity!!.window.decorView.let { decorView -> (decorView as ViewGroup).addView(
                        disableTouch
                    ) }

                    delay(1000)

                    activity!!.window.decorView.let { decorView -> (decorView as ViewGroup).removeView(
                        disableTouch
                    ) }

                    showReviewFilterCoachMark(this@DetailReviewFragment)
                    BaseApplication.prefHelper.coachMarkShownReviewFilter2(true)
                }
            }
        }
    }

    /**
     * Adds a full-window overlay. Its top spacer is as tall as the combination row's y position on
     * screen and its highlight as tall as the row, so the highlight lines up with the row: a row
     * at y 640 with height 120 gives a 640 px spacer and a 120 px highlight. The OK button removes
     * the overlay.
     */
    @SuppressLint("InflateParams")
    private fun showReviewFilterCoachMark(detailReviewFragment: DetailReviewFragment) {
        val layout = detailReviewFragment.let {
            LayoutInflater.from(it.context)
                .inflate(R.layout.coach_mark_new_ui_review_filter, null)
        }
        activity!!.window.decorView.let { decorView -> (decorView as ViewGroup).addView(layout) }

        val callback: View = layout.findViewById(R.id.layoutIntroDialogOk)
        val title: TextView = layout.findViewById(R.id.title)
        title.setText(R.string.ada_yang_baru_nih)
        val info: TextView = layout.findViewById(R.id.info)
        info.setText(R.string.sekarang_kamu_bisa_memfilter_review_berdasarkan_product_combination)

        val anchorView: View =
            detailReviewFragment.requireView().findViewById(R.id.combination_ll)
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)

        val top: View = layout.findViewById(R.id.top)
        val params0: ViewGroup.LayoutParams = top.layoutParams
        params0.height = loc[1]
        top.layoutParams = params0

        val layoutHighlight: View = layout.findViewById(R.id.layoutHighlight)
        val params: ViewGroup.LayoutParams = layoutHighlight.layoutParams
        params.height = anchorView.height
        layoutHighlight.layoutParams = params

        callback.setOnClickListener {
            activity!!.window.decorView.let { decorView -> (decorView as ViewGroup).removeView(layout) }
        }
    }

    /**
     * Opens the sheet with the current options. On apply, it sets the applied or default icon and
     * clears every filter source, including the combination condition, and paramsReview. It then
     * keeps the returned list as the new options, rebuilds the sheet conditions and sort from it
     * through applyFilters, and reloads from the first page.
     */
    private fun openFilterBottomSheet(context: Context) {
        BottomSheetReviewFilter.show(context, mReviewFilterList)
            .setListener(object : BottomSheetReviewFilter.FilterListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onFilterApply(filterList: ArrayList<FilterData>, isApply: Boolean) {
                    requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                        .setFilterIcon(if (isApply) R.drawable.ic_filter_applied else R.drawable.ic_filter_setting)
                    combFilter = JSONObject()
                    finalFilterArray = JSONArray()
                    bottomSheetFilterArray = JSONArray()
                    paramsReview.clear()
                    mReviewFilterList = filterList
                    requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                        .updateFilterRecycler()
                    isCombFilterClicked = false
                    for (data in mReviewFilterList)
                        applyFilters(data)
                    clearPagination()
                    loadData()

                }
            })
    }

    /**
     * Builds one FilterAttribute per combination that has attributes and hands the list to the
     * filter view. combinationType keeps the code of the last classified combination and picks the
     * chip layout; codes 500 and 400 switch to a grid sized by the number of combinations.
     */
    private fun setFilter() {
        val variants = product?.combinations
        if (variants != null) {
            // Runs first so that size names are already trimmed when they are copied into the
            // list.
            splitCombination()
            filterList = ArrayList()
            // combination layout type, taken from the attributes of the last combination
            var combinationType = 100
            for (x in variants) {
                val attributes = x.attributes ?: continue
                val size = attributes.size
                // With a size present, variant wins over shade. Without a size, shade wins over
                // variant and variant over non_specify, and a combination with none of these adds
                // nothing.
                if (size != null) {
                    if (!attributes.variant?.name.isNullOrEmpty()) {
                        filterList.add(
                            FilterAttribute(
                                size = size.name,
                                variantName = attributes.variant?.name,
                                combinationId = size.combinationId
                            )
                        )
                        combinationType = 500
                    } else if (!attributes.shade?.name.isNullOrEmpty()) {
                        filterList.add(
                            FilterAttribute(
                                size = size.name,
                                shadeName = attributes.shade?.name,
                                shadeValue = attributes.shade?.value,
                                combinationId = size.combinationId
                            )
                        )
                        combinationType = 400
                    } else {
                        filterList.add(
                            FilterAttribute(
                                size = size.name,
                                combinationId = size.combinationId
                            )
                        )
                        combinationType = 100
                    }
                } else {
                    val shade = attributes.shade
                    val variant = attributes.variant
                    val nonSpecify = attributes.non_specify
                    if (shade != null) {
                        filterList.add(
                            FilterAttribute(
                                shadeName = shade.name,
                                shadeValue = shade.value,
                                combinationId = shade.combinationId
                            )
                        )
                        combinationType = 300
                    } else if (variant != null) {
                        filterList.add(
                            FilterAttribute(
                                variantName = variant.name,
                                combinationId = variant.combinationId
                            )
                        )
                        combinationType = 200
                    } else if (nonSpecify != null) {
                        filterList.add(
                            FilterAttribute(
                                nonSpecifyName = nonSpecify.name,
                                combinationId = nonSpecify.combinationId
                            )
                        )
                        combinationType = 600
                    }
                }
            }

            // With a single option, no combination row is shown.
            if (filterList.size > 1) {
                requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                    .setCombinationRecycler(combinationType, filterList)
                requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                    .showCombination()
            } else requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                .hideCombination()
            if (listOf(500, 400).contains(combinationType)) {
                requireView().findViewById<FilterUpdateView>(R.id.filter_update_view)
                    .changeToGridLayoutManager(variants.size)
            }
        }
    }

    /**
     * For products flagged isTwoCombCombined, cuts each size name at the first "-": "50ml-Red"
     * becomes "50ml". The product's own combination objects are changed; a second call leaves the
     * names as they are, since no "-" remains.
     */
    private fun splitCombination() {
        if (product != null && product!!.isTwoCombCombined) {
            if (product!!.combinations != null) {
                for (i in product!!.combinations!!) {
                    if (i.attributes != null && i.attributes!!.size != null && i.attributes!!.size!!.name != null) {
                        try {
                            i.attributes!!.size!!.name =
                                i.attributes!!.size!!.name!!.split("-") [0]
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Edit state posted from elsewhere; this class only stores it.
     */
    @Subscribe
    fun addReviewHide(value: AddReviewHide) {
        isEditable = value.editable
    }

    /**
     * For events with status 134 and flag DELETE_REVIEW, the flag on the posted model is cleared
     * and the adapter removes the matching review.
     */
    @Subscribe
    fun deleteItem(event: MessageEvent) {
        if (event.status == 134) {
            val model: ReviewModel = event.data as ReviewModel
            if (model.flag == SocoActionTimeline.DELETE_REVIEW) {
                model.flag = ""
                Log.e("Andorid:", "newsfeed_id:" + model.newsfeed_id)
                adapter.removeItem(model)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stores the scroll view, filter layout and offset flag given by the host; this class only
     * keeps them.
     */
    fun setCoachMarkScrollView(
        scroll: LockableNestedScrollView?,
        filterLayoutScroll: View?,
        extraHeightOffset: Boolean = false,
    ) {
        this.scroll = scroll
        this.filterLayoutScroll = filterLayoutScroll
        this.extraHeightOffset = extraHeightOffset
    }

    /**
     * Called by the host activity. It loads the first page if nothing is shown yet, then watches
     * the activity's product_detail_scrollview to page in more reviews.
     */
    fun setScroll(mActivity: Activity?) {
        if (this::adapter.isInitialized) {
            if (adapter.itemCount == 0) {
                // Emptied because loadData appends to it when building the query.
                finalFilterArray = JSONArray()
                loadData()
            }
        }
        var nestedScrollView: NestedScrollView? = null
        if (mActivity != null) {
            nestedScrollView =
                mActivity.findViewById<NestedScrollView>(R.id.product_detail_scrollview)
        }
        if (nestedScrollView != null) {
            // Replaces any earlier scroll listener on that view; paging here applies only to
            // all-reviews screens and fromClassValue "FromScanbar".
            nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (productScreen.equals(
                        "AllReviewsScreen", true
                    ) || productScreen.equals(
                        "AllReviewScreen", true
                    ) || fromClassValue == "FromScanbar"
                ) {
                    if (v.getChildAt(v.childCount - 1) != null) {
                        // Fires when scrolling down reaches the bottom: with content 3000 px tall
                        // in a 1200 px view, it triggers from scrollY 1800 on. It also needs no
                        // request in flight and more than 9 items, so a first page shorter than 10
                        // never pages here.
                        if (((scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v
                                .measuredHeight)) &&
                                    scrollY > oldScrollY)
                        ) {
                            if (!this::adapter.isInitialized) return@setOnScrollChangeListener
                            if (!isLoaded) return@setOnScrollChangeListener
                            if (adapter.itemCount > 9
                            ) {
                                isLoaded = false
                                requireView().findViewById<LinearLayout>(R.id.progress_layout).visibility =
                                    View.VISIBLE
                                // The progress view is placed at the bottom so it shows below the
                                // list during load-more.
                                requireView().findViewById<LinearLayout>(R.id.progress_layout).gravity =
                                    Gravity.BOTTOM
                                loadData()
                            }
                        }
                    }
                }
            }
        }
    }
}
