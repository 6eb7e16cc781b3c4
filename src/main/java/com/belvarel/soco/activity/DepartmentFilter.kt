/*
 * Builds a product filter screen and returns the chosen filter to the caller as a
 * DepartmentFilterPojo. onCreate reads the intent extras into the shared departmentFilterPojo and
 * comingFrom, builds the price steps and rating options, wires the adapters and listeners, shows
 * one of several section layouts chosen by comingFrom, and then loads brands and the brand
 * alphabet through the ViewModel's LiveData. User picks reach the activity through view listeners
 * and EventBus @Subscribe handlers, which update the local selection lists and call
 * checkIfEnableFilter; that method rewrites the pojo from the UI through getSelectedFilters and
 * enables or greys out reset and apply. The brand picker is a panel in the same layout
 * (brand_layout) that setUpViewForBrand shows and getViewReady hides again.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandOriginFlexAdapter
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.adapter.OriginFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.RatingFilterPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.masksubscription.activity.BrandFilter
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SeekBarRangedView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * departmentFilterPojo is the one object both read at start and handed back in the result; the
 * selected* lists and the checkbox states hold the user's choices until getSelectedFilters copies
 * them into it.
 */
class DepartmentFilter : AppCompatActivity() {

    /**
     * Comes from the IS_FILTERED extra and sets the starting state of the reset and apply buttons;
     * resetAll clears it.
     */
    private var appliedFilter: Boolean = false
    private lateinit var viewModel: DepartmentFilterViewModel
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private lateinit var ratingAdapter: DepartmentFilterAdapter
    private lateinit var brandAdapter: FilterAdapter
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var typingDelay: TypingDelay
    /**
     * When true, the brand page layout hides the price section, its dividers and the product-type
     * checkboxes.
     */
    private var fromNewBrandReviewPage: Boolean = false
    /**
     * minPrice and maxPrice track the seek bar; while they equal MIN_RANGE and MAX_RANGE,
     * getSelectedFilters treats price as not filtered.
     */
    private var minPrice = MIN_RANGE
    private var maxPrice = MAX_RANGE
    private lateinit var selectedOriginAdapter: OriginFilterAdapter
    private lateinit var ctx: Context
    /**
     * Null only until initVariables runs; from then on much of the code dereferences it with !!,
     * so onCreate must keep that call before initViews.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private lateinit var skinTypeAdapter: DepartmentFilterAdapter
    private lateinit var skinConcerneAdapter: DepartmentFilterAdapter
    /**
     * Full brand list from the server; search filters from it, and an empty list makes getBrands
     * fetch again.
     */
    private var brandList: List<ManufacturerPojo> = ArrayList()
    /**
     * Brands ticked by the user; getSelectedFilters turns their _id values into the pojo's
     * selectedBrands.
     */
    private var selectedBrandList: ArrayList<ManufacturerPojo> = ArrayList()
    /**
     * Origin entries chosen by the user; getSelectedFilters copies them into the pojo's
     * selectedCountries.
     */
    private var selectedOriginList: ArrayList<ManufacturerPojo> = ArrayList()

    private var alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private var ratingList: ArrayList<RatingFilterPojo> = ArrayList()
    /**
     * Skin type response; only the subtags of its first entry are shown and read.
     */
    private var skinTypeList: ArrayList<SkinFilter> = ArrayList()
    /**
     * Skin concern response; only the subtags of the entry at index 1 are shown and read, so the
     * code needs at least two entries.
     */
    private var skinlistPojo: ArrayList<SkinFilter> = ArrayList()
    private var departmentId: String = ""
    private var comingFrom = ""
    /**
     * Stops setBrandOriginSuggestions from adding one more margin decoration to recyclerOrigins
     * each time it runs.
     */
    private var isSetOnce = false
    private var listSuggestions: ArrayList<ManufacturerPojo>? = null
    /**
     * Stop values for the price seek bar, filled once in initVariables.
     */
    private val steps = ArrayList<Float>()

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. It receives the pojo
     * sent back by BrandFilter or BrandOriginActivity and replaces the local one with it.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == BrandFilter.RESULT_CODE) {
                if (result.data != null) {
                    if(result.data!!.hasExtra("FILTER_POJOs")){
                        // From API 33 the typed getParcelableExtra is used; older versions use the
                        // untyped call with a safe cast, which gives null when the extra is some
                        // other type.
                        departmentFilterPojo =  if (Build.VERSION.SDK_INT >= 33) {
                            result.data!!.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
                        } else {
                            result.data!!.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
                        }
                        // Local brand and origin selections are cleared only when the returned
                        // pojo has neither the brand flag nor the origin flag set; otherwise the
                        // local lists are left as they were.
                        if (!departmentFilterPojo!!.isBrands){
                            if(!departmentFilterPojo!!.isOrigin){
                                resetBrands()
                            }

                        }
                    }
                }
            }
        }

    /**
     * The order of calls matters: the intent must be read before initVariables (which makes a
     * default pojo only when none arrived), initViews needs both the pojo and comingFrom, and
     * getData comes last because its observers fill the adapters created in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_department_filter)
        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Subscribes the @Subscribe methods below to the default bus; onDestroy unregisters them.
        EventBus.getDefault().register(this)
        ctx = this
        getDataFromIntent()
        showLoading()
        initVariables()
        initViews()
        getData()

        // Both branches show the pre-order section; they differ only in whether its pre-order
        // checkbox is visible.
        if (BaseApplication.getPrefHelper().isCountryVN()) {
            findViewById<LinearLayout>(R.id.preOrderFilterLinearLayout).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.preOrderCheckboxItem).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.preOrderFilterLinearLayout).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.preOrderCheckboxItem).visibility = View.VISIBLE
        }
    }

    /**
     * The brand detail flow skips the brand and alphabet requests and ends the loading state at
     * once. The error view's retry button also calls this method.
     */
    private fun getData() {
        if(comingFrom!=BrandDetailActivity.ACTIVITY_NAME) {
            getBrands()
            getBrandAlphabet()
        } else{
            hideLoading()
        }
    }

    /**
     * Reads the launch extras. With no usable FILTER_POJO it returns early, so comingFrom, the
     * review-page flag and the applied flag keep their defaults and the search field focus is
     * never set. For example, an intent with only COMING_FROM = "Shop" leaves comingFrom as "".
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra(FILTER_POJO)) {
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(FILTER_POJO,DepartmentFilterPojo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(FILTER_POJO) as? DepartmentFilterPojo
            }
        }

        if (departmentFilterPojo == null) {
            return
        }

        departmentId = departmentFilterPojo?.departmentId ?: ""

        if (intent.hasExtra(COMING_FROM)) {
            comingFrom = intent.extras!!.getString(COMING_FROM, "")
        }

        if (intent.hasExtra(IS_FROM_NEW_BRAND_REVIEW_PAGE)) {
            fromNewBrandReviewPage =
                intent.extras!!.getBoolean(IS_FROM_NEW_BRAND_REVIEW_PAGE, false)
        }
        // In the mask, Shop and explore flows the search field cannot take focus, so a tap goes to
        // its click listener, which opens a separate picker screen. Here "Shop" is compared
        // case-insensitively and "explore_by_category_intent" case-sensitively.
        if (departmentFilterPojo!!.fromMaskFilter || comingFrom.equals("Shop",true) || comingFrom.equals("explore_by_category_intent")) {
            findViewById<EditTextBrandon>(R.id.searchBrand).isFocusable = false
            findViewById<EditTextBrandon>(R.id.searchBrand).isFocusableInTouchMode = false
        } else {
            findViewById<EditTextBrandon>(R.id.searchBrand).isFocusable = true
            findViewById<EditTextBrandon>(R.id.searchBrand).isFocusableInTouchMode = true
        }
        if (intent.hasExtra(IS_FILTERED)){
            appliedFilter = intent.extras!!.getBoolean(IS_FILTERED, false)
        }

    }

    /**
     * Ten steps: i from 0 to 9 gives (i + 1) * 100000, so the values are 100000, 200000 and so on
     * up to 1000000, ending at MAX_RANGE. The rating options are "5" down to "1", all unselected.
     */
    private fun initVariables() {
        for (i in 0..9) {
            val endValue = ((i + 1) * INTERVAL).toFloat()
            steps.add(endValue)
        }
        ratingList = ArrayList()
        for (i in 5 downTo 1) {
            val ratingFilterPojo = RatingFilterPojo()
            ratingFilterPojo.rating = i.toString()
            ratingFilterPojo.isClicked = false
            ratingList.add(ratingFilterPojo)
        }

        // After this line the pojo is never null, which the !! uses throughout the class depend
        // on.
        if(departmentFilterPojo == null)  departmentFilterPojo = DepartmentFilterPojo()


    }


    /**
     * Creates the adapters and listeners and restores the saved rating. It then calls getViewReady
     * to pick the visible sections, and finally sets the button state from appliedFilter.
     */
    private fun initViews() {


        // "See all" takes one of three routes: the mask flow opens BrandFilter, the Shop and
        // explore flows open BrandOriginActivity with the pojo, and any other flow opens the
        // in-screen brand panel. Both launched screens report back through activityResult.
        findViewById<TextViewBrandon>(R.id.seeAllBrand).setOnClickListener {

            if (departmentFilterPojo!!.fromMaskFilter) {
              var intent = BrandFilter.newIntentData(this,departmentFilterPojo)
                activityResult.launch(intent)
            } else if (comingFrom == "Shop" || comingFrom == "explore_by_category_intent") {
                var intent = Intent(this, BrandOriginActivity::class.java)
                intent.putExtra("FILTER_POJOs", departmentFilterPojo)
                activityResult.launch(intent)
            } else  {
                setUpViewForBrand()
            }
        }

        // Without a network connection only a toast is shown and the screen stays open. Otherwise
        // the UI state is copied into the pojo first, then returned with RESULT_CODE before
        // finishing.
        findViewById<TextViewBrandon>(R.id.apply_filter).setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                return@setOnClickListener
            }
            getSelectedFilters()
            setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
            finishActivity()
        }


        // While the brand panel is open, reset clears only brands. Otherwise it clears everything
        // and sets the result right away without finishing, so leaving by back or close still
        // hands the cleared pojo to the caller.
        findViewById<TextViewBrandon>(R.id.reset_filter).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.brand_layout).visibility == View.VISIBLE) {
                resetBrands()
            } else {
                resetAll()
                resetDepartmentFilterPojo()
                setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
            }
        }

        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData()
            }
        })


        // Any change to the sale checkbox re-checks whether reset and apply should be enabled.
        findViewById<CheckBox>(R.id.sale).setOnCheckedChangeListener { _, _ ->
            checkIfEnableFilter()
        }
        // Syncs the availability checkbox with the pojo before the listener is attached. The click
        // handler then flips the pojo flag, so the flag (not the checkbox's own toggle) decides
        // the checked state.
        setAvailableSociolla()
        findViewById<CheckBox>(R.id.checkAvailabilitySociolla).setOnClickListener {
            departmentFilterPojo?.isAvailableSociolla = !departmentFilterPojo?.isAvailableSociolla!!
            setAvailableSociolla()
            checkIfEnableFilter()
        }

        // Debounces brand search: afterTextChanged posts typingDelay after its delay and
        // onTextChanged cancels any pending post, so only a pause after the last edit reaches the
        // callback below.
        typingDelay = TypingDelay()
        // An empty query restores the full brand list through getBrands rather than searching.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val text = findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (text.length > 0) {
                        search(text, "text")
                    } else {
                        getBrands()
                    }

                    // Whatever the query, the callback then switches to the brand panel so the
                    // results are visible.
                    setUpViewForBrand()
                }
            }
        })
        // Three brand lists: the chips of selected brands, the chips of selected origins and the
        // full list of searchable brands. The first two get small margins and the full list gets
        // divider lines.
        selectedBrandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_SELECTED_BRAND)
        findViewById<RecyclerView>(R.id.brandRecyclerView).adapter = selectedBrandAdapter
        findViewById<RecyclerView>(R.id.brandRecyclerView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp)))
        selectedOriginAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_SELECTED_ORIGIN)
        findViewById<RecyclerView>(R.id.originRecyclerView).adapter = selectedOriginAdapter
        findViewById<RecyclerView>(R.id.originRecyclerView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp)))
        brandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_BRANDS)
        findViewById<RecyclerView>(R.id.brandRecyclerViewAll).adapter = brandAdapter
        findViewById<RecyclerView>(R.id.brandRecyclerViewAll).addItemDecoration(
            DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
        )

        // The alphabet, rating, skin type and skin concern lists all use DepartmentFilterAdapter
        // in different modes; the adapters post their item clicks through EventBus to the
        // @Subscribe methods below.
        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        findViewById<RecyclerView>(R.id.alphabetRecyclerView).adapter = alphabetAdapter

        ratingAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.RATING)
        findViewById<RecyclerView>(R.id.ratingRecyclerView).adapter = ratingAdapter

        skinTypeAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINTYPE)
        findViewById<RecyclerView>(R.id.skinTypeRecyclerView).adapter = skinTypeAdapter
        findViewById<RecyclerView>(R.id.skinTypeRecyclerView).addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp))
        )
        findViewById<RecyclerView>(R.id.skinTypeRecyclerView).clipToPadding = false

        skinConcerneAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.SKINCONCERN)
        findViewById<RecyclerView>(R.id.skinConcernRecyclerView).adapter = skinConcerneAdapter
        findViewById<RecyclerView>(R.id.skinConcernRecyclerView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_4dp)))
        findViewById<RecyclerView>(R.id.skinConcernRecyclerView).clipToPadding = false


        // Lays the rating chips left to right in a wrapping row.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START


        findViewById<RecyclerView>(R.id.ratingRecyclerView).layoutManager =
            flexboxLayoutManager
        findViewById<RecyclerView>(R.id.ratingRecyclerView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )
        // Restores a saved rating: only the option equal to ratingText is marked. For example,
        // ratingText "4" marks just the "4" chip.
        if (departmentFilterPojo!!.isRating) {
            for (ratingPojo in ratingList) {
                ratingPojo.isClicked = ratingPojo.rating == departmentFilterPojo?.ratingText
            }
        }

        ratingAdapter.addAll(ratingList)


        // Together with afterTextChanged, this listener restarts the typingDelay countdown on
        // every keystroke.
        findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {

                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }
        })
        // The keyboard search action searches at once and cancels any pending debounced run. With
        // an empty field the action is still consumed (returns true) but does nothing; other
        // actions return false and are handled normally.
        findViewById<EditTextBrandon>(R.id.searchBrand).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val text = findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()

                if (text.isNotEmpty()) {
                    search(text, "text")
                    this.findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = false
                    hideKeyboard()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // In the mask, Shop and explore flows a tap opens the picker screen, and the Shop and
        // explore flows also pass "isFocus". In other flows the tap only shows the cursor again
        // after a keyboard search hid it.
        findViewById<EditTextBrandon>(R.id.searchBrand).setOnClickListener { it: View? ->
            if(departmentFilterPojo!!.fromMaskFilter){
                var intent = BrandFilter.newIntentData(this,departmentFilterPojo)
                activityResult.launch(intent)
            }else if (comingFrom.equals("Shop", true) || comingFrom.equals("explore_by_category_intent", true)) {
                var intent = Intent(this, BrandOriginActivity::class.java)
                intent.putExtra("FILTER_POJOs",departmentFilterPojo)
                intent.putExtra("isFocus",true)
                activityResult.launch(intent)
            } else {
                this.findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            }

        }

        // The section setup runs first; the buttons then start in the state passed as IS_FILTERED
        // until the next checkIfEnableFilter call changes it.
        getViewReady()
        activeResetApplyButton(appliedFilter)
    }


    /**
     * Enabled means a black-bordered reset with black text and a rounded apply button, both
     * clickable. Disabled gives both a grey background, white reset text and no clicks.
     */
    private fun activeResetApplyButton(enable: Boolean) {

        if (enable) {
            findViewById<TextViewBrandon>(R.id.reset_filter).background =
                ContextCompat.getDrawable(this, R.drawable.border_black_radius_4)
            findViewById<TextViewBrandon>(R.id.apply_filter).background =
                ContextCompat.getDrawable(this, R.drawable.rounded_button)
            findViewById<TextView>(R.id.reset_filter).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.black
                )
            )
            findViewById<TextViewBrandon>(R.id.reset_filter).isClickable = true
            findViewById<TextViewBrandon>(R.id.apply_filter).isClickable = true
        } else {
            findViewById<TextViewBrandon>(R.id.reset_filter).background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            findViewById<TextViewBrandon>(R.id.apply_filter).background =
                ContextCompat.getDrawable(this, R.drawable.background_grey_reviewd_radius_4dp)
            findViewById<TextView>(R.id.reset_filter).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.white
                )
            )
            findViewById<TextViewBrandon>(R.id.reset_filter).isClickable = false
            findViewById<TextViewBrandon>(R.id.apply_filter).isClickable = false
        }
    }

    /**
     * With an empty brandList it fetches by department when departmentId is set, or by mask plan
     * in the mask flow. Otherwise it shows the cached list, which is also the path taken when both
     * conditions fail, for example an empty list with no department id outside the mask flow.
     */
    private fun getBrands() {
        if (brandList.isEmpty() && departmentId.isNotEmpty())
            getBrandsByDeptAndSetObserver()
        else if(brandList.isEmpty() && departmentFilterPojo!!.fromMaskFilter)
            getBrandsByDeptAndSetObserverFromMask()
        else{
            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
            brandAdapter.addAll(brandList)
            hideLoading()
        }
    }

    /**
     * On success with data it caches the list, marks brands whose _id is in the pojo's
     * selectedBrands, marks origin entries found in selectedCountries, and updates the chip
     * sections. An error response shows the error view through checkForError and only ends
     * loading.
     */
    private fun getBrandsByDeptAndSetObserver() {
        viewModel.getBrandsByDept(departmentId).observe(this) {
            if (it != null && checkForError(it.status, it.message)) {

                if (!it.data.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                        View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
                    listSuggestions = it.data as ArrayList<ManufacturerPojo>?
                    setBrandOriginSuggestions(it.data)
                    brandList = (it.data as Collection<ManufacturerPojo>).toMutableList()

                    if(departmentFilterPojo!!.isBrands){
                        for (pojo in brandList) {
                            if(!pojo._id.isNullOrEmpty()){
                                // A brand counts as selected when its id appears in
                                // selectedBrands; this needs selectedBrands to be non-null
                                // whenever isBrands is set.
                                pojo._id?.let { pojo.isCheck = it in departmentFilterPojo!!.selectedBrands!! }
                            }
                            if(pojo.isCheck) { selectedBrandList.add(pojo) }
                        }
                        selectedBrandAdapter.addAll(selectedBrandList)
                    }

                    if(departmentFilterPojo!!.isOrigin){
                        for (pojo in brandList) {
                            if(!pojo._id.isNullOrEmpty()){
                                // Here membership uses `in` on the ManufacturerPojo objects
                                // themselves, so the match depends on that class's equals.
                                pojo.isOriginCheck = pojo in departmentFilterPojo!!.selectedCountries!!
                            }
                            if(pojo.isOriginCheck) { selectedOriginList.add(pojo) }
                        }
                        selectedOriginAdapter.addAll(selectedOriginList)
                    }

                    brandAdapter.addAll(brandList)
                    // The selected chips and their heading are shown only when at least one chip
                    // exists.
                    if (selectedBrandAdapter.itemCount>0){
                        findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.VISIBLE
                    }else{
                        findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.GONE
                    }
                    if (selectedOriginAdapter.itemCount>0){
                        findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.VISIBLE
                    }else{
                        findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.GONE
                    }
                    checkOriginSuggestionsVisibility()
                }
                // Runs even when the response had no data; with an empty brandList the search
                // finds nothing and the "no brands" text is shown.
                applyInitialFilterOnBrand()
                hideLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Mask flow variant: it requires maskPlanId and fragmentScreen to be non-null, passes "" as
     * the second argument, and restores only brand selections, with no origin handling.
     */
    private fun getBrandsByDeptAndSetObserverFromMask() {
        viewModel.getBrandsByMask(departmentFilterPojo!!.maskPlanId!!,"", departmentFilterPojo!!.fragmentScreen!!).observe(this) {
            hideLoading()
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
                    brandList = (it.data as Collection<ManufacturerPojo>).toMutableList()

                    if(departmentFilterPojo!!.isBrands){
                        for (pojo in brandList) {
                            if(!pojo._id.isNullOrEmpty()){
                                pojo._id?.let { pojo.isCheck = it in departmentFilterPojo!!.selectedBrands!! }
                            }
                            if(pojo.isCheck) { selectedBrandList.add(pojo) }
                        }
                        selectedBrandAdapter.addAll(selectedBrandList)
                    }

                    brandAdapter.addAll(brandList)
                    hideLoading()
                    if (selectedBrandAdapter.itemCount>0){
                        findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.VISIBLE
                    }else{
                        findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.GONE
                }
                }
            }
        }
    }

    /**
     * Loads the letter index. The response data is read as a LinkedTreeMap, the type Gson produces
     * for untyped JSON objects, so letters keep the server's key order. A letter is enabled when
     * its brand list is non-empty: for example, A with brands and B with an empty list give A
     * enabled and B disabled.
     */
    private fun getBrandAlphabet() {
        viewModel.getBrandAlphabet().observe(this) {
            if (it != null && checkForError(it.status, it.message)) {
                val list = ArrayList<BrandAlphabetPojo>()
                val map = it.data

                if (map?.data != null) {
                    val keyIdr = map.data as LinkedTreeMap<String, List<ManufacturerPojo>>
                    for (key in keyIdr.keys) {
                        val brandAlphabetPojo = BrandAlphabetPojo()
                        brandAlphabetPojo.name = key
                        brandAlphabetPojo.enable = keyIdr.containsKey(key) && keyIdr[key]?.isNotEmpty() == true
                        list.add(brandAlphabetPojo)
                    }
                    alphabetList.addAll(list)
                    alphabetAdapter.addAll(alphabetList)
                    // Both the brand load and the alphabet load end with this call, so whichever
                    // finishes last refreshes the brand list.
                    applyInitialFilterOnBrand()
                }
            }
        }
    }

    /**
     * "#" with the alphabet type makes search show the whole brandList and recompute each letter's
     * enabled flag from it.
     */
    private fun applyInitialFilterOnBrand() {
        search("#", getString(R.string.label_filter_alphabet))
    }

    /**
     * Returns false and shows the message in the error view only for ResponseStatus.ERROR; a null
     * status passes.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * The slide-up transition is applied right after finish so the screen leaves with that
     * animation.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Rewrites the pojo from the current UI. checkIfEnableFilter calls it on every change, so the
     * pojo keeps up with the screen and not only on apply.
     */
    private fun getSelectedFilters() {
        // Price counts as a filter only when the range is narrowed. For example, 0 and 1000000
        // give isPrice false, while 200000 and 1000000 set isPrice and write both amounts,
        // provided priceParameters is present.
        if (minPrice == MIN_RANGE && maxPrice == MAX_RANGE) {
            departmentFilterPojo?.isPrice = false
        } else {
            departmentFilterPojo?.isPrice = true
            departmentFilterPojo?.priceParameters?.minimumAmount = minPrice
            departmentFilterPojo?.priceParameters?.maxAmount = maxPrice
        }

        // Single choice: the first clicked option wins and the loop stops there.
        departmentFilterPojo?.isRating = false
        departmentFilterPojo?.ratingText = ""
        for (ratingPojo in ratingList) {
            if (ratingPojo.isClicked) {
                departmentFilterPojo?.isRating = true
                departmentFilterPojo?.ratingText = ratingPojo.rating
                break
            }
        }
        
        // selectedBrands is rebuilt from scratch each time, skipping brands whose _id is null or
        // empty.
        departmentFilterPojo?.selectedBrands = ArrayList()
        if (selectedBrandList.size > 0) {
            departmentFilterPojo?.isBrands = true
            for (pojo in selectedBrandList) {
                 if(!pojo._id.isNullOrEmpty()){
                     departmentFilterPojo?.selectedBrands?.add(pojo._id!!)
                 }
            }
        } else {
            departmentFilterPojo?.isBrands = false
        }

        // Countries are replaced only when some origin is selected; with none, only the flag is
        // cleared and the old list is left in the pojo.
        if (selectedOriginList.size > 0){
            departmentFilterPojo?.selectedCountries?.clear()
            for (pojo in selectedOriginList) {
                departmentFilterPojo?.selectedCountries?.add(pojo)
            }
            departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
        }else{
            departmentFilterPojo?.isOrigin = false
        }
            // Skin types are the clicked subtags of the first entry. The flag needs skinTypes to
            // be non-null because of the !! on its size.
            if (skinTypeList.size > 0) {
            departmentFilterPojo?.skinTypes?.clear()
            val subtags = skinTypeList[0].subtags?.let { ArrayList(it) }
            val list = ArrayList<Subtag>()
            if (subtags != null) {
                subtags.filter { it.isClicked }.forEach { list.add(it) }
                departmentFilterPojo!!.skinTypes!!.addAll(list)
            }
            departmentFilterPojo?.isSkinType = departmentFilterPojo?.skinTypes?.size!! > 0
        } else {
            departmentFilterPojo?.isSkinType = false
        }
        // Skin concerns come from the entry at index 1, matching getSkinFilters1.
        if (skinlistPojo.size > 0) {
            departmentFilterPojo!!.skinConcern!!.clear()
            val skinList = skinlistPojo[1].subtags?.let { ArrayList(it) }
            val skinlistfilter = ArrayList<Subtag>()
            if (skinList != null) {
                skinList.filter { it.isClicked }.forEach { skinlistfilter.add(it) }
                departmentFilterPojo!!.skinConcern!!.addAll(skinlistfilter)
            }
            departmentFilterPojo?.isSkinConcern = departmentFilterPojo?.skinConcern?.size!! > 0
        } else {
            departmentFilterPojo?.isSkinConcern = false
        }

        // The four checkboxes are read as they are, even when their section is hidden in the
        // current layout.
        departmentFilterPojo?.isSale = findViewById<CheckBox>(R.id.sale).isChecked
        departmentFilterPojo?.isAllProduct =
            findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked
        departmentFilterPojo?.isPreOrder =
            findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked
        departmentFilterPojo?.isBundle =
            findViewById<CheckBox>(R.id.bundleCheckBox).isChecked
    }

    /**
     * Shows the skin type section once the response has data. When the pojo already holds skin
     * types, each subtag is marked by matching _id; the map changes the subtags in place, so
     * skinTypeList keeps those marks for getSelectedFilters.
     */
    private fun getSkinFilters() {
        viewModel.getSkinType().observe(this) {
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.skinTypeLayout).visibility = View.VISIBLE
                    skinTypeList.clear()
                    skinTypeList.addAll(it.data)
                    if (!departmentFilterPojo?.skinTypes.isNullOrEmpty()) {
                        // Mark the subtags that are already part of the current filter
                        val list = skinTypeList[0].subtags?.map { subtag ->
                            subtag.isClicked = departmentFilterPojo!!.skinTypes!!
                                .filter { it._id == subtag._id }.isNotEmpty()
                            subtag
                        }
                        skinTypeAdapter.addAll(list as ArrayList<Subtag>)

                    } else {
                        skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
                    }
                }
            }
        }
    }
    /**
     * Same as getSkinFilters but for skin concerns, using the entry at index 1 and
     * skinConcerneAdapter.
     */
    private fun getSkinFilters1() {
        viewModel.getSkinConcern().observe(this) {
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.skinConcernLayout).visibility = View.VISIBLE
                    skinlistPojo.clear()
                    skinlistPojo.addAll(it.data)
                    // For example, a saved concern with id X marks only subtag X and leaves the
                    // rest unmarked.
                    if (!departmentFilterPojo?.skinConcern.isNullOrEmpty()) {
                        // Mark the subtags that are already part of the current filter
                        val list = skinlistPojo[1].subtags?.map { subtag ->
                            subtag.isClicked = departmentFilterPojo!!.skinConcern!!
                                .filter { it._id == subtag._id }.isNotEmpty()
                            subtag
                        }
                        skinConcerneAdapter.addAll(list as ArrayList<Subtag>)

                    } else {
                        skinlistPojo[1].subtags?.let { skinConcerneAdapter.addAll(it) }
                    }
                    skinlistPojo[1].subtags?.let { skinConcerneAdapter.addAll(it) }

                }
            }
        }
    }
    /**
     * Picks the section layout from comingFrom; an unknown or empty value gets the generic filter
     * layout. Every layout it calls hides brand_layout, so back and the brand panel's toolbar
     * arrow use it to leave the panel, and some layouts request the skin filters again.
     */
    private fun getViewReady() {
        if (comingFrom == BrandDetailActivity.ACTIVITY_NAME) {
            setUpViewForBrandPage()
        } else if (comingFrom == resources.getString(R.string.label_shopbanner_promo)) {
            setUpViewForPromoBanner()
        } else if (comingFrom == "Shop") {
            setUpViewForShopCategory()
        } else if (comingFrom == "explore_by_category_intent") {
            setUpViewForExploreByCategory()
        } else {
            setUpViewForFilter()
        }
    }

    /**
     * Hides the keyboard through the search field's window token.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager =
            ctx.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditTextBrandon>(R.id.searchBrand).windowToken, 0)
    }

    /**
     * hideLoading and showLoading switch between the error view's loading state and the main
     * layout.
     */
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
    }

    /**
     * Clears every section. Setting all-product checked runs that checkbox's listener when it is
     * attached, which unticks pre-order and bundle and re-checks enablement; the final
     * activeResetApplyButton(false) then leaves both buttons disabled.
     */
    private fun resetAll() {
        resetBrands()
        resetPriceRange()
        resetSkinType()
        resetSkinConcern()
        resetAvaibility()

        for (ratingPojo in ratingList) {
            ratingPojo.isClicked = false
        }
        ratingAdapter.addAll(ratingList)


        findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = false
        findViewById<CheckBox>(R.id.bundleCheckBox).isChecked = false
        findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked = true

        appliedFilter = false
        activeResetApplyButton(false)
        setAvailableSociolla()
    }
    /**
     * Clears the availability flag in the pojo and refreshes the checkbox from it.
     */
    private fun resetAvaibility() {
        departmentFilterPojo?.isAvailableSociolla = false
        setAvailableSociolla()
    }

    /**
     * Clears brand and origin picks in the lists, the chips, the pojo flags and the letter
     * selection. It also unticks the sale checkbox.
     */
    private fun resetBrands() {
        selectedBrandList= ArrayList()
        selectedOriginList = ArrayList()
        for (it in brandList) {
            it.isCheck = false
        }
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedBrandList)
        selectedOriginAdapter.addAll(selectedOriginList)
        if (selectedBrandAdapter.itemCount>0){
            findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.VISIBLE
        }else{
            findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.GONE
        }
        if (selectedOriginAdapter.itemCount>0){
            findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.VISIBLE
        }else{
            findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.GONE
        }
        checkOriginSuggestionsVisibility()
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedBrands = ArrayList()
        departmentFilterPojo?.selectedCountries = ArrayList()

        for (pojo in alphabetList) {
            pojo.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
        findViewById<CheckBox>(R.id.sale).isChecked = false
    }

    /**
     * Clears the pojo fields that resetAll does not reach, so the result set right after a full
     * reset carries no rating or product-type choice.
     */
    private fun resetDepartmentFilterPojo() {
        departmentFilterPojo?.isRating = false
        departmentFilterPojo?.ratingText = ""
        departmentFilterPojo?.isPreOrder = false
        departmentFilterPojo?.isBundle = false
        departmentFilterPojo?.isAllProduct = false
    }

    /**
     * Puts the seek bar back to its full range. The labels show a formatted 0 and the formatted
     * maximum followed by " ++".
     */
    private fun resetPriceRange() {
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).minValue =
            MIN_RANGE.toFloat()
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).maxValue =
            MAX_RANGE.toFloat()
        findViewById<TextView>(R.id.priceRangeMin).text = Utils.showPrice("0")
        findViewById<TextViewBrandon>(R.id.priceRangeMax).text =
            Utils.showPrice(MAX_RANGE.toString()) + " ++"
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMinValue =
            MIN_RANGE.toFloat()
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMaxValue =
            MAX_RANGE.toFloat()
    }

    /**
     * Hands the message to the error view, which shows it in place of the content.
     */
    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
    }


    /**
     * Sets up the stepped seek bar and restores a saved range from the pojo, or resets it when no
     * price filter is saved. The maximum label gets "++" only at MAX_RANGE: for example, 300000 to
     * 1000000 shows the formatted 300000 and the formatted 1000000 followed by "++".
     */
    private fun setUpPriceFilter() {
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).enableProgressBySteps(true)
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).setProgressSteps(steps)
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).progressStepRadius =  ctx.resources.getDimension(R.dimen.size_2dp)
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).minValue =  MIN_RANGE.toFloat()
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).maxValue =  MAX_RANGE.toFloat()
        if (departmentFilterPojo?.isPrice == true) {
            minPrice = departmentFilterPojo!!.priceParameters!!.minimumAmount
            maxPrice = departmentFilterPojo!!.priceParameters!!.maxAmount
            findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMinValue =  minPrice.toFloat()
            findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMaxValue =  maxPrice.toFloat()
            var max = Utils.showPrice(maxPrice.toString())
            if (maxPrice == MAX_RANGE) {
                max = "$max++"
            }
            findViewById<TextView>(R.id.priceRangeMin).text =
                Utils.showPrice(minPrice.toString())
            findViewById<TextViewBrandon>(R.id.priceRangeMax).text = max
        } else {
            resetPriceRange()
        }
        // Only onChanged updates the stored prices, the labels and enablement; onChanging does
        // nothing.
        findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).setOnSeekBarRangedChangeListener(object : SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanged(seekBarRanged: SeekBarRangedView?, minValue: Float, maxValue: Float) {
                minPrice = minValue.toInt()
                maxPrice = maxValue.toInt()
                var max = Utils.showPrice(maxPrice.toString())
                if (maxPrice == MAX_RANGE) {
                    max = "$max++"
                }
                findViewById<TextViewBrandon>(R.id.priceRangeMin).text =
                    Utils.showPrice(minPrice.toString())
                findViewById<TextViewBrandon>(R.id.priceRangeMax).text = max
                checkIfEnableFilter()
            }

            override fun onChanging(
                seekBarRanged: SeekBarRangedView?,
                minValue: Float,
                maxValue: Float
            ) {

            }
        })
    }

    /**
     * Apply and reset stay enabled unless every filter is at its default: no rating, pre-order and
     * bundle unticked, availability off, no skin types or concerns, the seek bar at its full
     * range, no brands or origins, and sale unticked. For example, ticking only sale enables both
     * buttons. The all-product checkbox does not take part.
     */
    private fun checkIfEnableFilter() {
        getSelectedFilters()
        var enable = true
        if (departmentFilterPojo != null &&
            (!departmentFilterPojo!!.isRating)
        ) {
            if (departmentFilterPojo?.ratingText.isNullOrEmpty() && !findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked && !findViewById<CheckBox>(
                    R.id.bundleCheckBox
                ).isChecked) {
                if ((departmentFilterPojo != null) && !departmentFilterPojo?.isAvailableSociolla!! &&
                    departmentFilterPojo?.skinConcern.isNullOrEmpty() &&
                    departmentFilterPojo?.skinTypes.isNullOrEmpty() &&
                    findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMinValue == MIN_RANGE.toFloat() &&
                    findViewById<SeekBarRangedView>(R.id.priceRangeSeekBar).selectedMaxValue == MAX_RANGE.toFloat() &&
                    !departmentFilterPojo!!.isBrands && !departmentFilterPojo!!.isOrigin &&
                    !findViewById<CheckBox>(R.id.sale).isChecked
                ) {
                    enable = false
                }
            }
        }

        activeResetApplyButton(enable)
    }

    /**
     * Runs only once skin types have loaded, and needs the first entry's subtags to be non-null.
     * It unmarks every subtag, refreshes the adapter and clears the pojo's skin types.
     */
    private fun resetSkinType() {
        if (skinTypeList.size > 0) {
             if (skinTypeList[0].subtags?.size!! > 0) {
                 for (it in skinTypeList[0].subtags!!) {
                     it.isClicked = false
                 }
                 departmentFilterPojo?.skinTypes = ArrayList()
                 skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
                 departmentFilterPojo?.isSkinType = false
             }
        }
    }

    /**
     * Same as resetSkinType, for the skin concern entry at index 1.
     */
    private fun resetSkinConcern() {
        if (skinlistPojo.size > 0) {
            if (skinlistPojo[1].subtags?.size!! > 0) {
                for (it in skinlistPojo[1].subtags!!) {
                    it.isClicked = false
                }
                departmentFilterPojo?.skinConcern = ArrayList()
                skinlistPojo[1].subtags?.let { skinConcerneAdapter.addAll(it) }
                departmentFilterPojo?.isSkinConcern = false
            }
        }
    }

    /**
     * Copies the pojo's availability flag to its checkbox; with a null pojo neither branch runs
     * and the checkbox keeps its state.
     */
    private fun setAvailableSociolla() {

        if (departmentFilterPojo != null && !departmentFilterPojo?.isAvailableSociolla!!) {
            findViewById<CheckBox>(R.id.checkAvailabilitySociolla).isChecked = false
        } else if (departmentFilterPojo?.isAvailableSociolla == true) {
            findViewById<CheckBox>(R.id.checkAvailabilitySociolla).isChecked = true
        }


    }



    /**
     * Origin suggestions appear only in the explore flow, and only while no brand or origin has
     * been picked.
     */
    private fun checkOriginSuggestionsVisibility() {
        if (comingFrom.equals("explore_by_category_intent",true)){
            if (!(selectedOriginAdapter.itemCount > 0) && !(selectedBrandAdapter.itemCount > 0)){
                findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.VISIBLE
            }else {
                findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
            }
        }else {
            findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
        }

    }


    /**
     * Builds up to six origin suggestions in the explore flow. For example, brands with countries
     * B, A, B, null, C become B, A, null, C after keeping the first per country, A, B, C after
     * dropping the missing country and sorting, then at most six of them.
     */
    private fun setBrandOriginSuggestions(listOrigins: ArrayList<ManufacturerPojo>) {
        if (comingFrom == "explore_by_category_intent") {
            var listOriginsNotNull: ArrayList<ManufacturerPojo> = ArrayList()
            // Keep one brand per country
            val seen = hashSetOf<String?>()
            val map = ArrayList<ManufacturerPojo>()
            for (o in listOrigins) {
                // HashSet.add returns false for a country already seen, null included, so later
                // brands from that country are skipped.
                if (seen.add(o.country)) {
                    map.add(o)
                }
            }

            for (pojo in  map) {
                if (!pojo.country.isNullOrEmpty()){
                    listOriginsNotNull.add(pojo)
                }
            }

            val orderedListOrigin: List<ManufacturerPojo> = ArrayList(listOriginsNotNull.sortedWith(compareBy { it.country }).take(6))
            var adapter1 =
                BrandOriginFlexAdapter(
                    orderedListOrigin as ArrayList<ManufacturerPojo>,
                    object : BrandOriginFlexAdapter.ClickOrigin {
                        // A suggestion is added only when its _id is present and it is not already
                        // in the list by equals. The pojo's countries are then rebuilt from the
                        // list, and the suggestions hide once any origin is picked.
                        override fun onOriginClicked(manufacturerPojo: ManufacturerPojo) {
                            if(!manufacturerPojo._id.isNullOrEmpty() &&
                                !selectedOriginList.contains(manufacturerPojo)) {
                                manufacturerPojo.isOriginCheck = true
                                selectedOriginList.add(manufacturerPojo)
                            }
                            departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
                            selectedOriginAdapter.addAll(selectedOriginList)
                            departmentFilterPojo?.selectedCountries?.clear()

                            for (pojo in selectedOriginList) {
                                departmentFilterPojo?.selectedCountries?.add(pojo)
                            }
                            if (selectedOriginList.size > 0) {
                               findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
                            }
                            if (selectedOriginAdapter.itemCount>0){
                                findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.VISIBLE
                            }else{
                                findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.GONE
                                findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.GONE
                            }
                            checkIfEnableFilter()
                        }
                    })
            // Set once per activity, while the adapter is replaced on each call.
            if (!isSetOnce) {
                findViewById<RecyclerView>(R.id.recyclerOrigins).clipToPadding = false
                findViewById<RecyclerView>(R.id.recyclerOrigins).addItemDecoration(
                    RecyclerViewMargin(
                        resources.getDimensionPixelSize(R.dimen.size_8dp)
                    )
                )
                isSetOnce = true
            }
            findViewById<RecyclerView>(R.id.recyclerOrigins).adapter = adapter1
        }
    }


    /**
     * Receives brand tick changes posted on EventBus. The copy of the brand adapter's data gets
     * the event's object in place of the item with the same _id. A ticked brand is added to the
     * selection and the pojo's ids are rebuilt; an unticked one is removed by id and by object,
     * and only in that branch is the brand list redrawn from the updated copy.
     */
    @Subscribe
    fun crossClicked(crossClickPojo: FilterCrossClick) {
        val list = brandAdapter.data.toMutableList()

        for ((index, item) in list.withIndex()) {
            val it = item as ManufacturerPojo
            if(!it._id.isNullOrEmpty()){
                if (it._id == crossClickPojo.manufacturerPojo!!._id) {
                    list[index] = crossClickPojo.manufacturerPojo!!
                    break
                }
            }
        }

        if (crossClickPojo.manufacturerPojo!!.isCheck) {
            selectedBrandList.add(crossClickPojo.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedBrandList)
            departmentFilterPojo?.selectedBrands?.clear()
            for (pojo in selectedBrandList) {
                // Each selected brand's _id must be non-null here.
                departmentFilterPojo?.selectedBrands?.add(pojo._id!!)
            }
        } else {
            departmentFilterPojo?.selectedBrands?.remove(crossClickPojo.manufacturerPojo!!._id)
            selectedBrandList.remove(crossClickPojo.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedBrandList)
            brandAdapter.addAll(list)
        }
        if (selectedBrandAdapter.itemCount > 0) {
            findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.VISIBLE
        } else  {
            findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txtBrandName).visibility = View.GONE
        }
        checkOriginSuggestionsVisibility()
        departmentFilterPojo?.isBrands = selectedBrandList.size > 0
        checkIfEnableFilter()
    }


    /**
     * Any EventObject posted on the bus reaches this method, but only one with statusCode 0x201
     * carrying a FilterCrossClick changes origins. Every event still ends in checkIfEnableFilter.
     */
    @Subscribe
    fun onOriginSelected(event: EventObject) {
        if(event.statusCode!= null && event.statusCode == 0x201) {
            if(event.data is FilterCrossClick) {
                val manufacturerPojo = event.data as FilterCrossClick
                // A ticked origin is added and the pojo's countries are rebuilt from the list; an
                // unticked one is removed from both.
                if (manufacturerPojo.manufacturerPojo!!.isOriginCheck) {
                    selectedOriginList.add(manufacturerPojo.manufacturerPojo!!)
                    selectedOriginAdapter.addAll(selectedOriginList)
                    departmentFilterPojo?.selectedCountries?.clear()
                    for (pojo in selectedOriginList) {
                        departmentFilterPojo?.selectedCountries?.add(pojo)
                    }
                } else {
                    departmentFilterPojo?.selectedCountries?.remove(manufacturerPojo.manufacturerPojo)
                    selectedOriginList.remove(manufacturerPojo.manufacturerPojo!!)
                    selectedOriginAdapter.addAll(selectedOriginList)
                }
                if (selectedOriginAdapter.itemCount > 0) {
                    findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.VISIBLE
                } else  {
                    findViewById<RecyclerView>(R.id.originRecyclerView).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.txtBrandOrigin).visibility = View.GONE
                }
                checkOriginSuggestionsVisibility()
                departmentFilterPojo?.isBrands = selectedBrandList.size > 0
                departmentFilterPojo?.isOrigin = selectedOriginList.size > 0
            }
        }
        checkIfEnableFilter()
    }
    /**
     * Marks only the tapped letter, then filters brands by it.
     */
    @Subscribe
    fun alphabetClick(pojo: BrandAlphabetPojo) {
        if (alphabetList.isNotEmpty()) {
            for (alphabetPojo in alphabetList) {
                alphabetPojo.isCLicked = alphabetPojo.name == pojo.name
            }
            pojo.name?.let { search(it, "alphabet") }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    /**
     * search compares type with string resources, so the literal "text" and "alphabet" given by
     * callers pick a branch only when they equal those resources' values; any other type finds
     * nothing. The text branch matches names containing the query in any case.
     */
    private fun search(query: String, type: String) {
        val listSearch = ArrayList<ManufacturerPojo>()
        if (type == getString(R.string.label_filter_txt)) {
            for (pojo in brandList) {
                if (pojo.name?.contains(query, true) == true) listSearch.add(
                    pojo
                )
            }
        } else if (type == getString(R.string.label_filter_alphabet)) {
            // "#" returns every brand; other letters match names starting with the query, ignoring
            // case.
            if (query == "#") {
                listSearch.addAll(brandList)
            } else {
                for (pojo in brandList) {
                    val  checkQuery = pojo.name?.startsWith(query, true) == true
                    if ( checkQuery) listSearch.add(
                        pojo)
                }
            }
            // Recomputes each letter's enabled flag with a case-sensitive startsWith over
            // brandList; with an empty brandList the flags are left unchanged.
            for (pojo in alphabetList) {
                for (pojo1 in brandList) {
                    if (pojo1.name?.startsWith(pojo.name.orEmpty()) == true) {
                        pojo.enable = true
                        break
                    }
                    pojo.enable = false
                }
            }
        }

        // An empty result hides the list and shows the "no brands found" text instead.
        if (listSearch.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
            brandAdapter.addAll(listSearch)
        } else {
            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.VISIBLE
        }
    }

    /**
     * Single choice: the tapped rating is marked and all others unmarked, so tapping the marked
     * one again keeps it marked.
     */
    @Subscribe
    fun ratingClick(pojo: RatingFilterPojo) {
        if (ratingList.isNotEmpty()) {
            for (ratingFilterPojo in ratingList) {
                ratingFilterPojo.isClicked = ratingFilterPojo.rating == pojo.rating
            }
            ratingAdapter.addAll(ratingList)
        }
        checkIfEnableFilter()
    }

    /**
     * A subtag whose filterType is "skintype" toggles among the skin types and every other subtag
     * toggles among the concerns, matched by name. The pojo's list is then rebuilt from all marked
     * subtags.
     */
    @Subscribe
    fun skinfilterClick(pojo: Subtag) {
        if (pojo.filterType.equals("skintype")) {
            if (skinTypeList.isNotEmpty()) {
                for (i in skinTypeList[0].subtags!!) {
                    if (i.name == pojo.name) {
                        i.isClicked = !i.isClicked
                    }
                }

                departmentFilterPojo!!.skinTypes!!.clear()
                if( skinTypeList[0].subtags  != null)
                    skinTypeList[0].subtags?.filter { it.isClicked }?.let { departmentFilterPojo!!.skinTypes!!.addAll(it) }
                skinTypeList[0].subtags?.let { skinTypeAdapter.addAll(it) }
            }
        } else {
            if (skinlistPojo.isNotEmpty()) {
                for (i in skinlistPojo[1].subtags!!) {
                    if (i.name == pojo.name) {
                        i.isClicked = !i.isClicked
                    }
                }

                departmentFilterPojo!!.skinConcern!!.clear()
                if( skinlistPojo[1].subtags  != null)
                    skinlistPojo[1].subtags?.filter { it.isClicked }?.let { departmentFilterPojo!!.skinConcern!!.addAll(it) }
                skinlistPojo[1].subtags?.let { skinConcerneAdapter.addAll(it) }
            }
        }
        checkIfEnableFilter()
    }

    /**
     * With the brand panel open, back returns to the main filter view; otherwise it closes with
     * the slide animation.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.brand_layout).visibility == View.VISIBLE) {
            getViewReady()
        } else {
            finishActivity()
        }
    }

    /**
     * Shop layout: price, rating, search, sale and product-type sections. Skin filters are
     * requested unless the department is one of the listed ids; a null pojo gives a null id, which
     * the list does not contain, so the request is made.
     */
    private fun setUpViewForShopCategory() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.skinConcernDivider).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtSkinConcern).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtSkinType).text =
            resources.getString(R.string.beauty_profile)
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.VISIBLE
        findViewById<EditTextBrandon>(R.id.searchBrand).visibility = View.VISIBLE
        findViewById<View>(R.id.ratingDivider).visibility = View.VISIBLE
        findViewById<CheckBox>(R.id.sale).visibility = View.VISIBLE
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.sale).isChecked = it.isSale }

        // Departments for which no skin filters are shown
        val ids = arrayOf("62deec064f1a4632b3a4e379", "62deec58dbb1cd24c8c97932", "62deec772c9d996ee163e6a4",
            "62deed296053e7da066bea19", "62deed504a6b21289e536090")

        if (!ids.contains(departmentFilterPojo?.departmentId)) {
            findViewById<TextView>(R.id.txtJenisKulit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtKundisKulit).visibility = View.VISIBLE
            getSkinFilters()
            getSkinFilters1()
        }
        setUpPriceFilter()
        setAllProductAndPreorderChecked()
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Brand page layout: skin filters are always requested. The review-page flag hides price and
     * the product-type checkboxes; otherwise both are set up.
     */
    private fun setUpViewForBrandPage() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtSkinConcern).visibility = View.GONE
        findViewById<View>(R.id.skinConcernDivider).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.availability_layout).visibility = View.VISIBLE
        findViewById<EditTextBrandon>(R.id.searchBrand).visibility = View.GONE
        findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
        findViewById<CheckBox>(R.id.sale).visibility = View.VISIBLE
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.sale).isChecked = it.isSale }
        findViewById<LinearLayout>(R.id.skinConcernLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.skinTypeLayout).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.txtSkinType).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtJenisKulit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtKundisKulit).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.txtSkinType).text =
            resources.getString(R.string.beauty_profile)
        getSkinFilters()
        getSkinFilters1()
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.VISIBLE
        if (fromNewBrandReviewPage) {
            findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.GONE
            findViewById<View>(R.id.priceDivider).visibility = View.GONE
            findViewById<View>(R.id.ratingDivider).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.VISIBLE
            findViewById<View>(R.id.priceDivider).visibility = View.VISIBLE
            findViewById<View>(R.id.ratingDivider).visibility = View.VISIBLE
            setUpPriceFilter()
            setAllProductAndPreorderChecked()
        }
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Generic layout: price is hidden and setUpPriceFilter is not called, so the seek bar keeps
     * its full range and isPrice stays false on apply.
     */
    private fun setUpViewForFilter() {

        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        BaseApplication.screenTracker("Filter")
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.VISIBLE
        findViewById<CheckBox>(R.id.sale).visibility = View.GONE
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Mask layout: shows the skin sections and search and loads the skin filters, with rating,
     * price, sale and product types hidden.
     */
    private fun setUpViewForMaskPage() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.skinConcernLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.skinTypeLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.GONE
        findViewById<EditTextBrandon>(R.id.searchBrand).visibility = View.VISIBLE
        findViewById<View>(R.id.ratingDivider).visibility = View.GONE
        findViewById<CheckBox>(R.id.sale).visibility = View.GONE
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.GONE
        getSkinFilters()
        getSkinFilters1()
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Shows only the brand panel; the toolbar switches to a back arrow that returns through
     * getViewReady.
     */
    private fun setUpViewForBrand() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_brand))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                getViewReady()
            }
        })
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.GONE
        findViewById<CheckBox>(R.id.sale).visibility = View.GONE
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.skinConcernLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.skinTypeLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Explore layout: like the Shop layout with the price section hidden but still initialised,
     * the product-type row hidden and the origin suggestions shown.
     */
    private fun setUpViewForExploreByCategory() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.availability_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.skinConcernDivider).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.txtSkinConcern).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtSkinType).text =
            resources.getString(R.string.beauty_profile_title)
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.GONE
        findViewById<EditTextBrandon>(R.id.searchBrand).visibility = View.VISIBLE
        findViewById<View>(R.id.ratingDivider).visibility = View.VISIBLE
        findViewById<CheckBox>(R.id.sale).visibility = View.VISIBLE
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.sale).isChecked = it.isSale }

        // Departments for which no skin filters are shown
        val ids = arrayOf("62deec064f1a4632b3a4e379", "62deec58dbb1cd24c8c97932", "62deec772c9d996ee163e6a4",
            "62deed296053e7da066bea19", "62deed504a6b21289e536090")

        if (!ids.contains(departmentFilterPojo?.departmentId)) {
            findViewById<TextView>(R.id.txtJenisKulit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtKundisKulit).visibility = View.VISIBLE
            getSkinFilters()
            getSkinFilters1()
        }
        setUpPriceFilter()

        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.spaceLL).visibility = View.VISIBLE
        findViewById<View>(R.id.line1).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.VISIBLE
    }

    /**
     * Promo banner layout: sale, price and product-type sections without rating.
     */
    private fun setUpViewForPromoBanner() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }
        })
        findViewById<CheckBox>(R.id.sale).visibility = View.VISIBLE
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.sale).isChecked = it.isSale }
        findViewById<ConstraintLayout>(R.id.brandSeeAllLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.priceLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.brand_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.GONE
        setUpPriceFilter()
        setAllProductAndPreorderChecked()
        findViewById<RecyclerView>(R.id.recyclerOrigins).visibility = View.GONE
    }

    /**
     * Restores the three product-type checkboxes from the pojo, defaulting to all-product when
     * neither pre-order nor bundle is saved. The listeners are attached after this so restoring
     * fires no checks; from then on, ticking one unticks the other two, while unticking leaves the
     * rest unchanged.
     */
    private fun setAllProductAndPreorderChecked() {
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.VISIBLE
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked = it.isAllProduct }
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = it.isPreOrder }
        if ((departmentFilterPojo != null && !departmentFilterPojo!!.isPreOrder)
            && (departmentFilterPojo != null && !departmentFilterPojo!!.isBundle)){
            findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked = true
        }
        departmentFilterPojo?.let { findViewById<CheckBox>(R.id.bundleCheckBox).isChecked = it.isBundle }

        if(appliedFilter) activeResetApplyButton(appliedFilter)


        findViewById<CheckBox>(R.id.preOrderCheckboxItem).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked = false
                findViewById<CheckBox>(R.id.bundleCheckBox).isChecked = false
            }
            checkIfEnableFilter()
        }

        findViewById<CheckBox>(R.id.allProductCheckboxItem).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = false
                findViewById<CheckBox>(R.id.bundleCheckBox).isChecked = false
            }
            checkIfEnableFilter()
        }

        findViewById<CheckBox>(R.id.bundleCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.allProductCheckboxItem).isChecked = false
                findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = false
            }
            checkIfEnableFilter()
        }

    }

    /**
     * Unregisters from the bus registered in onCreate, so events stop reaching a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MIN_RANGE, MAX_RANGE and INTERVAL set the price range and its ten steps. RESULT_CODE marks a
     * returned filter, and the string constants are the intent extra keys read in
     * getDataFromIntent.
     */
    companion object{
        const val MIN_RANGE = 0
        const val MAX_RANGE = 1000000
        const val INTERVAL = 100000
        const val REQUEST_CODE = 1020
        const val RESULT_CODE = 102030
        const val FILTER_POJO = "FILTER_POJO"
        const val COMING_FROM = "COMING_FROM"
        const val IS_FROM_NEW_BRAND_REVIEW_PAGE = "IS_FROM_NEW_BRAND_REVIEW_PAGE"
        const val IS_FILTERED = "IS_FILTERED"

        /**
         * Without IS_FILTERED the screen opens with reset and apply disabled.
         */
        @JvmStatic
        fun newIntent(
            ctx: Context,
            filters: DepartmentFilterPojo? = null,
            comingFrom: String,
            fromNewBrandReviewPage: Boolean = false
        ): Intent {
            return Intent(ctx, DepartmentFilter::class.java)
                .putExtra(FILTER_POJO, filters)
                .putExtra(COMING_FROM, comingFrom)
                .putExtra(IS_FROM_NEW_BRAND_REVIEW_PAGE, fromNewBrandReviewPage)
        }

        /**
         * Also passes IS_FILTERED, so the screen opens with the buttons already enabled when the
         * caller has a filter applied.
         */
        @JvmStatic
        fun newIntent(
            ctx: Context,
            filters: DepartmentFilterPojo? = null,
            comingFrom: String,
            fromNewBrandReviewPage: Boolean = false,
            isFiltered: Boolean
        ): Intent {
            return Intent(ctx, DepartmentFilter::class.java)
                .putExtra(FILTER_POJO, filters)
                .putExtra(COMING_FROM, comingFrom)
                .putExtra(IS_FROM_NEW_BRAND_REVIEW_PAGE, fromNewBrandReviewPage)
                .putExtra(IS_FILTERED, isFiltered)
        }
    }

}
