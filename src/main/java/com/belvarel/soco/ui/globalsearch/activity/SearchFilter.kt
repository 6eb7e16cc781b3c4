/*
 * Lets the user edit a product-search filter (price range, sale, all-products versus pre-order,
 * one category and a set of brands) and returns the edited GlobalSearchFilter to the caller
 * through setResult. onCreate reads the incoming filter, then starts three view-model queries:
 * categories, the first page of brands, and the brand initial letters. Choices made inside the
 * adapters arrive as EventBus events. Those handlers update the shared lists brandList,
 * selectedList, alphabetList and dataListSortEvent and then re-run checkIfEnableFilter. One layout
 * serves both the main filter view and a brand sub-view; the visibility of brand_layout tells
 * back, reset and the toolbar icon which view is active. Apply copies the widget state into
 * globalSearchFilter through getSelectedFilters before returning it.
 */
package com.belvarel.soco.ui.globalsearch.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.globalsearchfilter.GlobalSearchFilter
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.globalsearch.adapter.FilterLoadMoreAdapter
import com.belvarel.soco.ui.globalsearch.adapter.SearchFilterAdapter
import com.belvarel.soco.ui.globalsearch.viewmodel.FilterBottomViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SeekBarRangedView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import com.belvarel.soco.utils.StringUtils

/**
 * Implements LoadMoreAdapterListener so that brandAdapter can request further pages of brands
 * through onLoadMore.
 */
class SearchFilter : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    /**
     * Debounces the brand search box. Each text change removes the pending run and posts it again,
     * so its callback (set in initVariables) fires only after typing pauses for its delay.
     */
    private val typingDelay = TypingDelay()
    /**
     * The filter being edited. getDataFromIntent sets it when the launching intent has a FILTER
     * extra; otherwise initVariables creates an empty one. It must be set before initViews reads
     * it.
     */
    private lateinit var globalSearchFilter: GlobalSearchFilter
    private lateinit var viewModel: FilterBottomViewModel
    /**
     * Rows of the full brand list, handed to brandAdapter when it is built. crossClicked finds and
     * replaces entries here by indexOf.
     */
    private val brandList = arrayListOf<ManufacturerPojo>()
    /**
     * Brands the user has chosen. It is a var because resetBrands swaps in a new list, and
     * getBrands refills it from globalSearchFilter.selectedBrands.
     */
    private var selectedList = ArrayList<ManufacturerPojo>()
    /**
     * Holds one entry per letter A–Z after getAlphabets runs. An entry is enabled only when the
     * server reported that letter.
     */
    private val alphabetList = ArrayList<BrandAlphabetPojo>()
    /**
     * Categories loaded by getCategories. After onCategoryClicked, at most the clicked entry has
     * isClicked set.
     */
    private val dataListSortEvent = ArrayList<CategorySocoBrand>()
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var brandAdapter: FilterLoadMoreAdapter
    private lateinit var filterSortAdapter: SearchFilterAdapter
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    /**
     * Zero-based page of brands. getBrands sends page*10 as the offset, so page 3 requests offset
     * "30".
     */
    private var page = 0
    /**
     * Filled by initVariables with ten stops, INTERVAL apart: 100000, 200000 … 1000000.
     */
    private val steps = mutableListOf<Float>()
    /**
     * Like selectedAlphabet, this stays in effect for every later getBrands call, load-more pages
     * included, until it is replaced.
     */
    private var searchQuery = ""
    private var selectedAlphabet = ""
    /**
     * Only the seek bar's onChanged assigns these. getSelectedFilters treats both values at their
     * range ends as "no price filter".
     */
    private var minPrice = MIN_RANGE
    private var maxPrice = MAX_RANGE
    /**
     * An empty string means no category is selected; getSelectedFilters turns it into a null
     * category.
     */
    private var categoryId = ""
    private val alphabetArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()

    /**
     * The order matters. getDataFromIntent runs before initVariables, which creates a default
     * filter only if none was read. initViews builds the adapters that the three request observers
     * later fill. Both error views show loading until the first responses hide them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_filter)
        // Registered before any request starts, so adapter events are delivered from the start.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[FilterBottomViewModel::class.java]
        getDataFromIntent()
        findViewById<ErrorView>(R.id.errorView).showLoading()
        findViewById<ErrorView>(R.id.errorViewMain).showLoading()
        initVariables()
        initViews()
        getCategories()
        getBrands(false)
        getAlphabets()
    }

    /**
     * Unregistering stops the bus from calling the handlers below once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles a brand toggled elsewhere. Its pojo is written back into brandList at the matching
     * position (found through equals), then added to or removed from selectedList, and the
     * selected-brand strip is refreshed.
     */
    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        // brandList holds only non-null items, so a match here means manufacturerPojo is non-null
        // and the !! calls below hold. With no match, the lists stay as they are, but the apply
        // state is still recomputed.
        val indexOf = brandList.indexOf(event.manufacturerPojo)
        if (indexOf != -1) {
            brandList[indexOf] = event.manufacturerPojo!!
            if (event.manufacturerPojo!!.isCheck) {
                selectedList.add(event.manufacturerPojo!!)
                selectedBrandAdapter.addAll(selectedList)
            } else {
                selectedList.remove(event.manufacturerPojo!!)
                selectedBrandAdapter.addAll(selectedList)
                // Redraws that row in the full list so it shows as unchecked.
                brandAdapter.notifyItemChanged(indexOf)
            }
        }
        checkIfEnableFilter()
    }

    @Subscribe
    fun onCategoryClicked(event: CategorySocoBrand) {
        //clear already selected category id
        for (categorySocoBrand in dataListSortEvent) {
            categorySocoBrand.isClicked = false
        }

        // categoryId takes the event's id even when the event matches no entry in
        // dataListSortEvent.
        categoryId = event.id ?: ""
        val indexOf = dataListSortEvent.indexOf(event)
        if (indexOf != -1) {
            dataListSortEvent[indexOf].isClicked = true
        }
        filterSortAdapter.addAll(dataListSortEvent)
        checkIfEnableFilter()
    }

    @Subscribe
    fun alphabetClick(event: BrandAlphabetPojo) {
        if (alphabetList.isNotEmpty()) {
            for (alphabets in alphabetList) {
                alphabets.isCLicked = alphabets.name == event.name
            }
            event.name?.let {
                selectedAlphabet = it
                getBrands(false)
            }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    /**
     * Stores the page first, because getBrands(true) reads it for the offset. With more than 9
     * items loaded the next page is fetched; with 7 items the last page has already arrived, so
     * load-more is switched off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9)
            getBrands(true)
        else
            brandAdapter.isLoadMoreEnabled(false)
    }

    /**
     * In the brand sub-view, back returns to the main filter view instead of closing the activity.
     */
    override fun onBackPressed() {
        if (findViewById<FrameLayout>(R.id.brand_layout).visibility == View.VISIBLE) {
            setUpInitialView()
        } else finishActivity()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        setUpPriceFilter()
        findViewById<CheckBox>(R.id.sale).isChecked = globalSearchFilter.isSale
        setAllProductAndPreorderChecked()
        findViewById<TextViewBrandon>(R.id.seeAllBrand).setOnClickListener {
            setUpViewForBrand()
        }
        // Works only with a network connection. It copies the widget state into the filter,
        // returns the filter under FILTER with RESULT_CODE and closes. When offline it shows a
        // toast and stays open.
        findViewById<TextViewBrandon>(R.id.apply_filter).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                getSelectedFilters()
                val intent = Intent()
                setResult(RESULT_CODE, intent.putExtra(FILTER, globalSearchFilter))
                finishActivity()
            } else
                Utils.showToast(this, resources.getString(R.string.connection_error))
        }
        findViewById<TextViewBrandon>(R.id.reset_filter).setOnClickListener {
            // In the brand sub-view only the brands are reset. Otherwise every widget is reset and
            // the filter is replaced with a fresh one that keeps only keyword and comingFrom.
            if (findViewById<FrameLayout>(R.id.brand_layout).visibility == View.VISIBLE) {
                resetBrands()
            } else {
                resetAll()
                val keyword = globalSearchFilter.keyword
                val comingFrom = globalSearchFilter.comingFrom
                globalSearchFilter = GlobalSearchFilter()
                globalSearchFilter.keyword = keyword
                globalSearchFilter.comingFrom = comingFrom
                // When the screen was opened from "search", the fresh filter gets
                // availableForOrder set to true.
                if (comingFrom == "search")
                    globalSearchFilter.availableForOrder = true
                val intent = Intent()
                // The result is set but the activity stays open, so closing it afterwards still
                // delivers this reset filter.
                setResult(RESULT_CODE, intent.putExtra(FILTER, globalSearchFilter))
            }
        }

        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            // Retry reloads brands and letters only; categories are not requested again.
            override fun onRetryClick() {
                val errorView = findViewById<ErrorView>(R.id.errorView)
                errorView.showLoading()
                getBrands(false)
                getAlphabets()
            }
        })
        findViewById<CheckBox>(R.id.sale).setOnCheckedChangeListener { _, _ ->
            checkIfEnableFilter()
        }
        selectedBrandAdapter = FilterAdapter(this, FilterAdapter.TYPE_SELECTED_BRAND)
        findViewById<RecyclerView>(R.id.brand_recycler_view).adapter = selectedBrandAdapter
        findViewById<RecyclerView>(R.id.brand_recycler_view).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_12dp
                )
            )
        )
        brandAdapter =
            FilterLoadMoreAdapter(findViewById<RecyclerView>(R.id.brand_recycler_view), brandList, this)
        findViewById<RecyclerView>(R.id.brand_recycler_view_all).adapter = brandAdapter
        findViewById<RecyclerView>(R.id.brand_recycler_view_all).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        findViewById<RecyclerView>(R.id.alphabet_recycler_view).adapter = alphabetAdapter
        filterSortAdapter = SearchFilterAdapter()
        findViewById<RecyclerView>(R.id.category_recycler_view).adapter = filterSortAdapter
        findViewById<RecyclerView>(R.id.category_recycler_view).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )
        // The watcher does the debouncing: onTextChanged cancels the pending run, and
        // afterTextChanged records the time and posts the run again.
        findViewById<EditText>(R.id.search_brand).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(s: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay.toLong())
            }
        })

        // Pressing search on the keyboard runs at once and cancels the pending debounce so the
        // same query is not sent twice. An empty query still consumes the action but sends
        // nothing.
        findViewById<EditText>(R.id.search_brand).setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val query = findViewById<EditText>(R.id.search_brand).text.toString()
                if (query.isNotEmpty()) {
                    searchQuery = query
                    getBrands(false)
                    findViewById<EditText>(R.id.search_brand).isCursorVisible = false
                    hideKeyboard();
                }

                handled = true
            }
            handled
        }
        // Brings back the cursor hidden after a search. Returning false lets the EditText handle
        // the touch as usual.
        findViewById<EditText>(R.id.search_brand).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                findViewById<EditText>(R.id.search_brand).isCursorVisible = true
                return false
            }
        })
        setUpInitialView()
    }

    /**
     * Treats the response's BrandLinkedTreeMap keys as letters. It rebuilds all 26 entries and
     * enables a letter only if its uppercase string is a key, so a key "a" would not enable "A".
     * Any other response, or null data, leaves alphabetList untouched.
     */
    private fun getAlphabets() {
        viewModel.getLettersByKeyword(
            globalSearchFilter,
        ).observe(this) {
            if (it?.data is BrandLinkedTreeMap && it.data.data != null) {
                val keySet = it.data.data!!.keys
                var boolean: Boolean
                alphabetList.clear()
                // only letters that have brands are enabled
                for (char in alphabetArray) {
                    val brandAlphabetPojo = BrandAlphabetPojo()
                    brandAlphabetPojo.name = char.toString()
                    boolean = keySet.contains(char.toString())
                    brandAlphabetPojo.enable = boolean
                    alphabetList.add(brandAlphabetPojo)
                }
                alphabetAdapter.addAll(alphabetList)
            }
        }
    }

    /**
     * Sets up a stepped seek bar over 0–1000000 and a listener that stores the chosen ints and
     * relabels the bar. It then resets the bar to the full range and, if the incoming filter has a
     * price, moves the thumbs to that range.
     */
    private fun setUpPriceFilter() {
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).enableProgressBySteps(true)
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).progressSteps = steps
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).progressStepRadius =
            resources.getDimension(R.dimen.size_2dp)
        val min = 0f
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).minValue = min
        val max = 1000000f
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).maxValue = max
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).setOnSeekBarRangedChangeListener(object :
            SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanged(
                seekBar: SeekBarRangedView?, minValue: Float, maxValue: Float
            ) {
                // toInt truncates, so a thumb at 250000.7f is stored as 250000.
                minPrice = minValue.toInt()
                maxPrice = maxValue.toInt()

                var max = Utils.showPrice(maxPrice.toString())
                // A thumb at the top, for example 1000000f, equals MAX_RANGE, so the label reads
                // as open-ended with "++" appended.
                if (maxPrice == MAX_RANGE)
                    max = "$max++"


                findViewById<TextViewBrandon>(R.id.price_range_min).text =
                    Utils.showPrice(minPrice.toString())
                findViewById<TextViewBrandon>(R.id.price_range_max).text = max
                checkIfEnableFilter()

            }


            override fun onChanging(seekBar: SeekBarRangedView?, minValue: Float, maxValue: Float) {
            }

        })
        // The reset runs first so that the labels and thumbs start at the full range when no price
        // is set.
        resetPriceRange()
        // When isPrice is true, priceParameters is assumed to be non-null.
        if (globalSearchFilter.isPrice) {
            findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMinValue =
                globalSearchFilter.priceParameters!!.minimumAmount.toFloat()
            findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMaxValue =
                globalSearchFilter.priceParameters!!.maxAmount.toFloat()
            var max =
                Utils.showPrice(globalSearchFilter.priceParameters!!.maxAmount.toString())

            if (globalSearchFilter.priceParameters!!.maxAmount == MAX_RANGE)
                max = "$max++"

            findViewById<TextViewBrandon>(R.id.price_range_min).text =
                Utils.showPrice(globalSearchFilter.priceParameters!!.minimumAmount.toString())
            findViewById<TextViewBrandon>(R.id.price_range_max).text = max
        }

        checkIfEnableFilter()
    }

    /**
     * Restores the bar's bounds, both thumbs and both labels. It sets only the views; minPrice and
     * maxPrice are not assigned here.
     */
    private fun resetPriceRange() {
        val min = 0f
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).minValue = min
        val max = 1000000f
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).maxValue = max
        findViewById<TextViewBrandon>(R.id.price_range_min).text =
            Utils.showPrice(0.toString())
        val MAX_CONST = "${Utils.showPrice("1000000")} ++"
        findViewById<TextViewBrandon>(R.id.price_range_max).text =
            MAX_CONST
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMinValue = min
        findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMaxValue = max
    }

    /**
     * Keeps the two checkboxes mutually exclusive: checking either one unchecks the other. When
     * the filter has no pre-order, all-products starts checked.
     */
    private fun setAllProductAndPreorderChecked() {
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.VISIBLE
        findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked =
            globalSearchFilter.isAllProduct
        findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked =
            globalSearchFilter.isPreOrder
        if (!globalSearchFilter.isPreOrder) {
            findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked = true
            checkIfEnableFilter()
        }
        findViewById<CheckBox>(R.id.preOrderCheckboxItem).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked = false
                checkIfEnableFilter()
            }
        }
        findViewById<CheckBox>(R.id.all_product_checkbox_item).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = false
            checkIfEnableFilter()
        }

    }

    /**
     * Returns the checkboxes to their default (all-products on) and clears both flags on the
     * filter. Setting isChecked here fires the listeners attached earlier.
     */
    private fun resetPreOrder() {
        findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked = false
        findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked = true
        globalSearchFilter.isPreOrder = false
        globalSearchFilter.isAllProduct = false
    }

    /**
     * Shows the main filter sections and hides brand_layout. The category section appears only
     * when categories have loaded. The toolbar's left icon closes the activity.
     */
    private fun setUpInitialView() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_close_black)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finishActivity()
            }

        })
        findViewById<ConstraintLayout>(R.id.brand_see_all_layout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.price_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.VISIBLE
        if (dataListSortEvent.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.category_layout).visibility = View.VISIBLE
            findViewById<View >(R.id.category_divider).visibility = View.VISIBLE

        } else{
            findViewById<LinearLayout>(R.id.category_layout).visibility = View.GONE
            findViewById<View >(R.id.category_divider).visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.brand_layout).visibility = View.GONE
    }

    /**
     * Hides the main sections and shows brand_layout. Its visibility is the flag that back, reset
     * and the debounce callback check. The toolbar's left icon returns to the main view.
     */
    private fun setUpViewForBrand() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_close_black)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_brand))

        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                setUpInitialView()
            }
        })

        findViewById<ConstraintLayout>(R.id.brand_see_all_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.price_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.preOrderFilterLL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.category_layout).visibility = View.GONE
        findViewById<View>(R.id.category_divider).visibility = View.GONE

        findViewById<FrameLayout>(R.id.brand_layout).visibility = View.VISIBLE
    }

    private fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.search_brand).windowToken, 0)

    }

    private fun initVariables() {
        // Builds the price steps by adding INTERVAL ten times: 100000, 200000 … 1000000, so the
        // last step equals MAX_RANGE. This must run before setUpPriceFilter hands steps to the
        // seek bar.
        var value = 0
        for (i in 0 until 10) {
            value += INTERVAL
            steps.add(value.toFloat())
        }
        // The debounced search, unlike the keyboard action, runs even for empty text. If the main
        // view is showing, it switches to the brand sub-view, then loads a fresh first page.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    searchQuery = findViewById<EditText>(R.id.search_brand).text.toString()
                    if (findViewById<FrameLayout>(R.id.brand_layout).visibility == View.GONE)
                        setUpViewForBrand()
                    getBrands(false)
                }
            }

        })
        // globalSearchFilter is still unset here only when the intent had no FILTER extra.
        if (!this::globalSearchFilter.isInitialized)
            globalSearchFilter = GlobalSearchFilter()
    }

    /**
     * Builds the query map: "filter" is a JSON string and "skip" is 0. From "search" it is a
     * case-insensitive name match ($options "i"); otherwise the keyword is used as a category id,
     * as in {"categories.id": "12"}.
     */
    private fun getCategories() {
        val map = HashMap<String, String>()
        val i = globalSearchFilter
        // the keyword is quoted so it stays a single JSON string value; from "search" its regex
        // metacharacters are escaped first, so it matches literally
        map["filter"] =
            if (globalSearchFilter.comingFrom == "search"
            ) "{\"name\":{\"\$regex\":" + JSONObject.quote(StringUtils.escapeRegex(i.keyword.toString())) + ",\"\$options\":\"i\"}}"
            else "{\"categories.id\": " + JSONObject.quote(i.keyword.toString()) + "}"
        map["skip"] = 0.toString()
        // A non-empty result shows the category section and replaces the list; an empty or null
        // one hides it. Either way this is where the main loading view is hidden.
        viewModel.getCategories(map).observe(this) { categorySocoBrands ->
            if (!categorySocoBrands.isNullOrEmpty()) {

                findViewById<View >(R.id.category_divider).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.category_layout).visibility = View.VISIBLE
                dataListSortEvent.clear()
                dataListSortEvent.addAll(categorySocoBrands)
                // Preselects the incoming category by building a CategorySocoBrand from its id and
                // matching it with the equality CategorySocoBrand defines.
                if (globalSearchFilter.category != null) {
                    val indexOf =
                        dataListSortEvent.indexOf(CategorySocoBrand(globalSearchFilter.category ?: ""))
                    if (indexOf != -1) {
                        dataListSortEvent[indexOf].isClicked = true
                        categoryId = globalSearchFilter.category ?: ""

                    }

                    checkIfEnableFilter()
                }
                filterSortAdapter.addAll(dataListSortEvent)
            } else{
                findViewById<View >(R.id.category_divider).visibility = View.GONE
                findViewById<LinearLayout>(R.id.category_layout).visibility = View.GONE
            }
            findViewById<ErrorView>(R.id.errorViewMain).hideLoading()
        }

    }

    /**
     * A non-load-more call restarts at page 0. searchQuery and selectedAlphabet always travel with
     * the request.
     */
    private fun getBrands(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }
        viewModel.getAllBrands(
            globalSearchFilter,
            (page * 10).toString(),
            searchQuery,
            selectedAlphabet
        ).observe(this) { resource ->
            resource?.let {
                if (checkForError(resource.status, resource.message, isLoadMore))
                    // Empty data while appending to a list that already has rows means the last
                    // page has been passed, so load-more stops. Empty data on a fresh load shows
                    // the empty view.
                    if (resource.data.isNullOrEmpty()) {
                        if (brandList.isNotEmpty() && isLoadMore) {
                            brandAdapter.isLoadMoreEnabled(false)
                        } else{
                            findViewById<ErrorView>(R.id.errorView).showEmptyView()

                        }
                    }
                    else {
                        // When the filter already has brands, each returned brand is marked
                        // checked if the saved list contains it (by ManufacturerPojo equality),
                        // and selectedList is rebuilt from that saved list.
                        if (globalSearchFilter.isBrands) {
                            // mark brands that are already part of the filter
                            for (brand in resource.data!!) {
                                brand.isCheck = globalSearchFilter.selectedBrands!!.contains(brand)
                            }
                            selectedList.clear()
                            selectedList.addAll(globalSearchFilter.selectedBrands!!)
                            selectedBrandAdapter.addAll(selectedList)
                            checkIfEnableFilter()
                        }
                        // Load-more appends the page; a fresh load replaces the whole list.
                        if (isLoadMore) {
                            brandAdapter.addMore(resource.data!!)
                        } else brandAdapter.addNewList(resource.data!!)
                        findViewById<ErrorView>(R.id.errorView).hideLoading()
                    }
            }
        }
    }

    /**
     * Returns false only for ERROR. With no rows yet, or on a fresh load, the message goes into
     * the error view; while paging it is shown as a toast so the loaded list stays visible. Any
     * other status, including null, passes.
     */
    private fun checkForError(
        responseStatus: ResponseStatus?,
        message: String?,
        isLoadMore: Boolean
    ): Boolean {
        if (responseStatus == ResponseStatus.ERROR) {
            if (brandList.isEmpty() || !isLoadMore)
                findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
            else Utils.showToast(this, message)

            return false
        }
        return true
    }

    /**
     * Copies the widget state into globalSearchFilter for apply. With both thumbs at their ends,
     * isPrice is false. Otherwise min and max are stored only when priceParameters is non-null.
     */
    private fun getSelectedFilters() {
        if (minPrice == MIN_RANGE && maxPrice == MAX_RANGE)
            globalSearchFilter.isPrice = false
        else {
            globalSearchFilter.isPrice = true
            globalSearchFilter.priceParameters?.minimumAmount = minPrice
            globalSearchFilter.priceParameters?.maxAmount = maxPrice
        }
        // A new brand list is built on each apply, and only brands with a non-empty _id are
        // copied. isBrands still becomes true when selectedList is non-empty, even if every brand
        // in it was skipped.
        globalSearchFilter.selectedBrands = ArrayList()
        if (selectedList.size > 0) {
            //if selected brand list is not empty else empty the brand object from global model
            globalSearchFilter.isBrands = true
            //make ready filter model for brand
            for (brand in selectedList) {
                if (!brand._id.isNullOrEmpty()) {
                    globalSearchFilter.selectedBrands?.add(brand)
                }
            }
        } else {
            globalSearchFilter.isBrands = false
        }
        //check for sale
        globalSearchFilter.isSale = findViewById<CheckBox>(R.id.sale).isChecked
        globalSearchFilter.isAllProduct =
            findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked
        globalSearchFilter.isPreOrder = findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked
        if (categoryId.isNotEmpty()) {
            globalSearchFilter.category = categoryId
        } else {
            globalSearchFilter.category = null
        }
    }

    /**
     * The transition override comes right after finish so the close uses the slide animation.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    // apply is enabled as soon as anything differs from the default filter state
    private fun checkIfEnableFilter() {
        // With all defaults, both thumbs sit at 0 and 1000000, so they do not count. Any loaded
        // row in brandList enables the button by itself.
        findViewById<TextViewBrandon>(R.id.apply_filter).isEnabled =
            (!findViewById<CheckBox>(R.id.all_product_checkbox_item).isChecked || findViewById<CheckBox>(R.id.sale).isChecked
                    || findViewById<CheckBox>(R.id.preOrderCheckboxItem).isChecked
                    || findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMinValue != 0f
                    || findViewById<SeekBarRangedView>(R.id.price_range_seek_bar).selectedMaxValue != 1000000f
                    || brandList.isNotEmpty()
                    || selectedList.isNotEmpty()
                    )
    }

    /**
     * Setting sale to false fires its listener, which recomputes the apply state.
     */
    private fun resetAll() {
        resetBrands()
        resetPriceRange()
        resetCategoryFilter()
        findViewById<CheckBox>(R.id.sale).isChecked = false
        resetPreOrder()
    }

    /**
     * Clears the brands, the selection in both list and filter, and the letter highlight, then
     * reloads the first page. searchQuery and selectedAlphabet are not cleared, so the reload
     * still uses them.
     */
    private fun resetBrands() {
        brandList.clear()
        selectedList = arrayListOf()
        selectedBrandAdapter.addAll(selectedList)
        globalSearchFilter.isBrands = false
        globalSearchFilter.selectedBrands = arrayListOf()
        for (brandAlphabetPojo in alphabetList) {
            brandAlphabetPojo.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
        findViewById<ErrorView>(R.id.errorView).showLoading()
        getBrands(false)
    }

    /**
     * Clears the category choice in both the list and categoryId, so getSelectedFilters later
     * stores a null category.
     */
    private fun resetCategoryFilter() {
        categoryId = ""
        for (categorySocoBrand in dataListSortEvent) {
            categorySocoBrand.isClicked = false
        }
        filterSortAdapter.addAll(dataListSortEvent)
    }

    /**
     * MIN_RANGE and MAX_RANGE must match the 0f and 1000000f literals used for the seek bar;
     * otherwise getSelectedFilters never sees the "no price" state. INTERVAL times 10 steps equals
     * MAX_RANGE.
     */
    companion object {
        const val MIN_RANGE = 0
        const val MAX_RANGE = 1000000
        const val INTERVAL = 100000
        const val FILTER = "FILTER"
        const val REQUEST_CODE = 7999
        const val RESULT_CODE = 7998

        /**
         * Builds an explicit intent carrying the filter under FILTER, which getDataFromIntent
         * reads back.
         */
        fun newInstance(ctx: Context, globalSearchFilter: GlobalSearchFilter): Intent {
            val intent = Intent()
            intent.setClass(ctx, SearchFilter::class.java)
            intent.putExtra(FILTER, globalSearchFilter)
            return intent
        }
    }

    /**
     * When the extra is absent, the filter is left unset for initVariables to create. When the
     * extra is present but is not a GlobalSearchFilter, an empty filter is used.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra(FILTER)) {
            // the typed getParcelableExtra exists from API 33 on
            val filter = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(FILTER, GlobalSearchFilter::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(FILTER) as? GlobalSearchFilter
            }
            globalSearchFilter = filter ?: GlobalSearchFilter()
        }

    }

}
