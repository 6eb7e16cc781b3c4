/*
 * Shows a list of brands for one country or department, with an A–Z bar and a search field that
 * pick which brands the list holds. Without a department id, the brands come from paged requests
 * keyed by a letter, by "all" or by the typed text. With a department id, the full list is fetched
 * once, grouped by first letter, and then filtered locally. When the "bottom" extra is present,
 * the screen works as a brand picker: checked brands become removable chips, and Apply returns
 * their ids and names in the result intent and also posts them on EventBus. The intent must be
 * read before the views are built, because the adapter and the toolbar depend on its extras.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.BottomFilterPojo
import com.belvarel.soco.model.eventbus.CheckListPojo
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.ShopByBrandAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SearchFilterContent
import com.belvarel.soco.view.TextViewRadiusNew
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

class BrandOriginSearchActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies one LiveData per request; each is observed with this activity as owner, so results
     * stop arriving after destroy.
     */
    private lateinit var viewModel: ShopByBrandViewModel
    /**
     * Debounces typing in the search field; it is created in initViews and also cancelled from the
     * A–Z handler in setAlphabets.
     */
    private lateinit var typingDelay: TypingDelay
    private val COUNTRY_TAG_ID = "COUNTRY_TAG_ID"
    private val COUNTRY = "COUNTRY"
    private var country: String? = null
    /**
     * True when comingFrom matches the review tab label, ignoring case; it is passed to every
     * letter and brand request.
     */
    private var isReview = false
    /**
     * Index of the last page requested; getBrands turns it into an offset of page * 100.
     */
    private var page = 0
    private var countryTagId = 0
    /**
     * Set after the first successful letters response, so later refreshes and retries skip
     * straight to getBrands.
     */
    private var isAlphabetsLoaded = false
    /**
     * The list handed to the adapter's constructor. This activity reads it to tell whether
     * anything is on screen and to look brands up by id with ManufacturerPojo(id), so matching
     * depends on ManufacturerPojo's equality.
     */
    val brandList = ArrayList<ManufacturerPojo>()
    /**
     * Department mode only: a full copy of the fetched brands, filtered locally when the user
     * types a search.
     */
    private val fullBrandList = ArrayList<ManufacturerPojo>()
    private val filterProductEvent = FilterProductEvent()
    private val bottomFilterPojo = BottomFilterPojo()
    /**
     * Copies (id, name, isCheck) of the brands checked in picker mode. They are used to re-mark
     * checks after the list reloads and to build the Apply result.
     */
    val dataDuplicate = ArrayList<ManufacturerPojo>()
    private var comingFrom = ""
    private var departmentId = ""
    lateinit var brandAdapter: ShopByBrandAdapter
    /**
     * Holds either a letter from the A–Z bar, "all" or the search text; the brand responses are
     * maps that are looked up with this same key.
     */
    private var keyword = ""
    /**
     * Department mode only: brands grouped under "#" or an uppercase letter, used to enable
     * letters and to serve letter taps without a request.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()
    /**
     * 2 for the review tab; getDataFromIntent sets it to 1 otherwise.
     */
    private var tag = 2
    /**
     * Keeps the incoming filter from being applied again when the department observer fires a
     * second time, for example on refresh.
     */
    private var isPrefillApplied = false

    /**
     * Intent extra keys that callers use to pass the origin screen and an optional department id.
     */
    companion object {
        const val COMING_FROM = "comingFrom"
        const val DEPARTMENT_ID = "departmentId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_origin_search)
        viewModel = ViewModelProvider(this).get(ShopByBrandViewModel::class.java)
        // Registers before any load starts so CheckListPojo events can reach checkListFilter;
        // onDestroy undoes this.
        EventBus.getDefault().register(this)
        showLoading()
        // Must run before initViews, which picks the adapter from departmentId and the toolbar
        // from the "bottom" extra.
        getDataFromIntent()
        initViews()
        loadData()
        BaseApplication.screenTracker("All Brands")
        // The search bar stays hidden until getBrands or getBrandsBySearchKeyword gets a response
        // and shows it again.
        findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Department mode: loads every brand for departmentId and countryTagId in one response and
     * builds the A–Z bar locally from it.
     */
    private fun getBrandByProduct(){
        viewModel.getBrandByProduct(departmentId, countryTagId).observe(this) { resource ->

            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data?.isNotEmpty() == true) {
                    // Group brands by their first letter; empty names, spaces and digits go under "#"
                    sortedMap = resource.data!!.groupBy {
                        if (it.name.isNullOrEmpty()) {
                            "#"
                        } else {
                            // For example, a brand named "bravo" gets the key "B", and one named
                            // "1st" gets "#".
                            val firstLetter = it.name!![0].toString()
                            if (firstLetter != " " && !firstLetter[0].isDigit()) {
                                firstLetter.uppercase(Locale.ROOT)
                            } else {
                                "#"
                            }
                        }
                    }
                    // The bar always holds "#" plus A–Z in that order, and a letter is enabled
                    // only when sortedMap has a group for it.
                    val alphabets = ArrayList<BrandAlphabetPojo>()
                    "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList().forEach { letter ->
                        val pojo = BrandAlphabetPojo()
                        pojo.name = letter.toString()
                        pojo.enable = sortedMap.containsKey(letter.toString())
                        pojo.isCLicked = false
                        alphabets.add(pojo)
                    }
                    setAlphabets(alphabets)
                    fullBrandList.clear()
                    fullBrandList.addAll(resource.data!!)


                    // The incoming filter is applied only once, only while no search keyword is
                    // set, only in picker mode and only when a "filterValue" extra is present.
                    if(!isPrefillApplied && keyword.isEmpty() && !intent.getStringExtra("bottom").isNullOrEmpty()
                        && intent.hasExtra("filterValue")){
                        isPrefillApplied = true
                        // From API 33 the typed getParcelableExtra is used; older versions fall
                        // back to the untyped call, and the safe cast gives null for any other
                        // type.
                        val res = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("filterValue", FilterProductEvent::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("filterValue") as? FilterProductEvent
                        }
                        // Adds to res.brandName the names of the brands in brandList whose ids are
                        // in res.brandList, using brandList as it stands before the next step
                        // hands the new data to the adapter; a missing name becomes "".
                        if(intent.hasExtra(BrandProfileActivity.ARG_FILTER_BY_BRAND)){
                            if(res?.brandList!=null)
                                brandList.filter { res.brandList!!.contains(it._id) }
                                    .map { it.name ?: "" }
                                        .let {
                                            res.brandName?.addAll(it)
                                        }
                        }
                        // Runs before the checks below, because checkListFilter looks ids up in
                        // brandList and returns early when one is missing.
                        brandAdapter.addNewList(ArrayList(resource.data!!))

                        res?.let {
                            // Ids and names are paired by position, so brandName's entry at each
                            // index must belong to the id at that index.
                            if(res.brandList != null && res.brandName != null){
                                res.brandList?.forEachIndexed { index, s ->
                                    val check = CheckListPojo()
                                    check.context = this@BrandOriginSearchActivity
                                    check.isChecklist = true
                                    check.name = res.brandName?.get(index)
                                    check.id = s
                                    // Called directly rather than posted, so each chip and check
                                    // is added right away on the main thread.
                                    checkListFilter(check)
                                }
                            }
                        }
                    }else{
                        // Re-marks as checked the brands the user checked earlier, so checks
                        // survive a refresh; the lookup goes by ManufacturerPojo equality.
                        dataDuplicate.forEach{ element->
                            val index = resource.data!!.indexOf(element)
                            if(index !=-1)
                                resource.data!![index].isCheck = true
                        }

                        brandAdapter.addNewList(ArrayList(resource.data!!))
                    }


                    hideLoading()
                } else {
                    // With no data, the error view replaces the screen only if nothing is shown
                    // yet; otherwise load-more is just turned off.
                    if(brandList.isEmpty()){
                        showError(resources.getString(R.string.error_general))
                    }else{
                        brandAdapter.isLoadMoreEnabled(false)
                    }
                }
            }
        }
    }

    /**
     * Fetches the map of letters to brands; each key becomes a letter on the bar, enabled when its
     * list is not empty.
     */
    private fun getBrandAlphabet() {
        viewModel.getBrandsLetters(isReview, countryTagId).observe(this) { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                isAlphabetsLoaded = true

                if (resource.data?.data != null) {

                    val list = ArrayList<BrandAlphabetPojo>()

                    resource.data?.data?.keys?.forEach { it ->
                        val pojo = BrandAlphabetPojo()
                        pojo.name = it
                        pojo.enable =
                            resource.data?.data != null && resource.data?.data!!.containsKey(it) && (resource.data?.data!![it]?.isNotEmpty() == true)
                        list.add(pojo)
                    }

                    setAlphabets(list)
                    // At the first enabled letter the whole catalogue is loaded with keyword "all"
                    // and the observer returns. Only when no letter is enabled does the loop reach
                    // the last index and select the first letter instead; an empty map does
                    // neither.
                    list.forEachIndexed { index, brandAlphabetPojo ->
                        if (brandAlphabetPojo.enable == true) {
                            keyword = "all"
                            getBrands(false)
                            return@observe
                        }

                        if(index == list.size -1){
                            findViewById<SearchFilterContent>(R.id.search).selectAlphabetByIndex(0)
                        }
                    }
                } else {
                    showError(resources.getString(R.string.error_general))
                }
            }
        }
    }

    /**
     * Browse request for the current keyword; loadMore appends the next page, otherwise the list
     * is replaced from offset 0.
     */
    private fun getBrands(loadMore: Boolean) {
        if (!loadMore)
            page = 0
        // Offsets step by 100 per page, the browse request's limit. For example, page 2 requests
        // from offset 200. A new (non-load-more) request always restarts at 0.
        viewModel.getBrands(keyword, page * 100, isReview,countryTagId = countryTagId).observe(this) {
            resource ->
            if (resource != null && checkForError(resource.status, resource.message, loadMore)) {
                // The response is a map keyed by letter; when the entry for the current keyword
                // has items, only that entry is shown.
                if (resource.data?.data != null
                    && resource.data?.data!!.containsKey(keyword)
                    && (resource.data?.data!![keyword]?.isNotEmpty() == true)) {
                    iterateMap(resource.data!!.data)
                    if (loadMore)
                        brandAdapter.addMore(resource.data!!.data!![keyword]!!)
                    else
                        brandAdapter.addNewList(resource.data!!.data!![keyword]!!)
                    hideLoading()
                    findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
                    return@observe
                }

                // For "all", every entry is flattened in map order; for example
                // {"A":[a1],"B":[b1,b2]} becomes [a1, b1, b2].
                if (keyword.equals(
                        "all",
                        ignoreCase = true
                    ) && resource.data?.data != null){
                    if (loadMore)
                        brandAdapter.addMore(iterateMap(resource.data!!.data))
                    else
                        brandAdapter.addNewList(iterateMap(resource.data!!.data))
                    hideLoading()
                    findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
                    return@observe
                }

                // No items for the keyword: a load-more with brands already shown only stops
                // paging; any other case shows the empty view.
                if(brandList.isNotEmpty() && loadMore){
                    brandAdapter.isLoadMoreEnabled(false)
                }else{
                    showEmptyView()
                }
            }
            // Reached on the error and empty paths, which return without showing the bar
            // themselves.
            findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
        }
    }

    /**
     * Search request for the typed keyword; it always starts at offset 0 and replaces the list.
     */
    private fun getBrandsBySearchKeyword() {
        viewModel.getBrands(keyword, 0, isReview, true,
            countryTagId).observe(this) { resource ->
            hideLoading()
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data?.data != null && resource.data?.data!!.containsKey(keyword)
                    && (resource.data?.data!![keyword]?.isNotEmpty() == true)) {
                    iterateMap(resource.data!!.data)
                    brandAdapter.addNewList(resource.data!!.data!![keyword]!!)
                    findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
                    return@observe
                }

                if (keyword.equals(
                        "all",
                        ignoreCase = true
                    ) && resource.data?.data != null){
                    brandAdapter.addNewList(iterateMap(resource.data!!.data))
                    hideLoading()
                    findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
                    return@observe
                }
                
                // When the keyword has no entry or it is empty, brandList is cleared if it holds
                // anything and the empty view is shown.
                if(brandList.isEmpty() || (resource.data?.data!![keyword]==null || resource.data?.data!![keyword]!!.isEmpty())){
                    if(brandList.isEmpty())
                        showEmptyView()
                    else {
                        brandList.clear()
                        showEmptyView()
                    }
                }
                else{
                    brandAdapter.isLoadMoreEnabled(false)
                }
            }
            findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility = View.VISIBLE
        }
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(COMING_FROM))
            comingFrom = intent.getStringExtra(COMING_FROM) ?: ""

        // The country tag extra is required: the `!!` throws if the intent has no extras, and
        // getInt gives 0 when only the key is missing.
        countryTagId = intent.extras?.getInt(COUNTRY_TAG_ID)!!
        country = intent.extras?.getString(COUNTRY)
        // The comparison ignores case, so "Review" and "review" both match the review tab label.
        isReview = comingFrom.equals(
            getString(R.string.label_review_tab),
            true)

        if (!isReview)
            tag = 1

        if (intent.hasExtra(DEPARTMENT_ID))
            departmentId = intent.getStringExtra(DEPARTMENT_ID) ?: ""
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.error_view).hideLoading()
        // Turns the search field back on after showError turned it off.
        findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.isEnabled = true
        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    private fun initViews() {
        // In department mode the adapter gets no load-more listener, since the whole list comes in
        // one response.
        brandAdapter =
            if (departmentId.isNotEmpty()) ShopByBrandAdapter(
                comingFrom,
                findViewById(R.id.brand_recycler_view),
                brandList, null
            )
            else ShopByBrandAdapter(
                comingFrom,
                findViewById(R.id.brand_recycler_view),
                brandList,this
            )
        findViewById<RecyclerView>(R.id.brand_recycler_view).adapter = brandAdapter
        findViewById<RecyclerView>(R.id.brand_recycler_view).itemAnimator = null

        // Picker mode starts with the chip row hidden; checkListFilter shows it when the first
        // brand is checked.
        if(!intent.getStringExtra("bottom").isNullOrEmpty()){
            findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.visibility = View.GONE
            findViewById<SearchFilterContent>(R.id.search).viewHolder.scrollViewHorizontalSearchCheckFilter.visibility = View.GONE
            setUpToolBar(true)
            brandAdapter.tag = "bottom"
        } else{
            setUpToolBar(false)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)
        // Retry shows the loader and runs the same route as a pull-to-refresh.
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })

        typingDelay = TypingDelay()
        typingDelay.setCallback(object :
            OnOkay<Boolean> {
            // Fires once typing has paused. It clears the selected letter, takes the field text as
            // the keyword and asks the view model to close its pending calls before the new
            // search.
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    findViewById<SearchFilterContent>(R.id.search).deSelectAlphabet()
                    keyword = findViewById<SearchFilterContent>(R.id.search).getSearhKeyword()
                    showLoading()
                    viewModel.closeAllNetworkCalls()
                    if(departmentId.isNotEmpty()){
                        // Department mode filters the cached list locally, ignoring case. For
                        // example, "ab" matches "Cabin", and an empty keyword matches every named
                        // brand.
                        val resultBasedDepartment = fullBrandList.filter {
                            it.name?.lowercase()?.contains(keyword.lowercase()) == true
                        }
                        brandAdapter.addNewList(resultBasedDepartment)
                        hideLoading()
                    }else{
                        getBrandsBySearchKeyword()
                    }

                }
            }

        })
        findViewById<SearchFilterContent>(R.id.search).setIconExpand(false)
        findViewById<SearchFilterContent>(R.id.search).setShowFilter(false)
        findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.addTextChangedListener(object :
            TextWatcher {
            // onTextChanged cancels the pending callback and this line posts it again, so only the
            // last edit runs it, after typingDelay.delay ms without further changes.
            override fun afterTextChanged(s: Editable) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(
                    typingDelay,
                    typingDelay.delay
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }
        })
    }

    /**
     * Joins all the map's lists in entry order, which LinkedTreeMap keeps as insertion order; a
     * null map gives an empty list.
     */
    private fun iterateMap(objectList: LinkedTreeMap<String, List<ManufacturerPojo>>?): ArrayList<ManufacturerPojo> {
        val list = ArrayList<ManufacturerPojo>()
        objectList?.entries?.forEach {
            list.addAll(it.value)
        }

        return list
    }

    /**
     * Picks the load route: department fetch, the brand list once the letters have loaded, or the
     * letters first.
     */
    private fun loadData() {
        if(departmentId.isNotEmpty()){
            brandAdapter.isLoadMoreEnabled(false)
            getBrandByProduct()
        }
        else if (isAlphabetsLoaded)
            getBrands(false)
        else
            getBrandAlphabet()
    }

    /**
     * Installs the A–Z bar; a tap makes the tapped letter the keyword and reloads for it.
     */
    private fun setAlphabets(list: ArrayList<BrandAlphabetPojo>) {
        findViewById<SearchFilterContent>(R.id.search).setAToZ(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                if (data != null) {
                    keyword = data
                    findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.setText("")
                    // Must come after setText(""): clearing the field fires afterTextChanged,
                    // which posts the debounce again, and this cancels it so a blank search cannot
                    // replace the letter's result.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)

                    // Department mode serves the letter from sortedMap and re-marks checked
                    // brands; other letters trigger a new browse request.
                    if(departmentId.isNotEmpty() && sortedMap.containsKey(keyword)){
                        sortedMap.getValue(keyword.uppercase()).let {result->
                            dataDuplicate.forEach{ element->
                                val index = result.indexOf(element)
                                if(index !=-1)
                                    result[index].isCheck = true
                            }

                            brandAdapter.addNewList(result)
                        }

                    }else{
                        getBrands(false)
                    }

                }
            }

        }, list)

    }

    /**
     * Picker mode gets a back arrow and an Apply action; the browse mode gets a country title plus
     * cart and global search icons.
     */
    private fun setUpToolBar(isFilter: Boolean) {
        if (isFilter) {
            findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.filter_by_brand))
            findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
                OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }

            })

            findViewById<ToolbarContent>(R.id.toolbar).isVisibleTextRight(getString(R.string.apply))
            {
                // Only the checked copies in dataDuplicate are returned.
                val data = dataDuplicate.filter {
                    it.isCheck
                }

                data.forEach{
                    val brandId = it._id.toString()
                    // Builds a comma-separated id string with a trailing comma; for example, ids 5
                    // and 9 give "5,9,". Nothing is appended when id is null.
                    bottomFilterPojo.id?.append(brandId)
                    bottomFilterPojo.id?.append(",")
                    filterProductEvent.brandList?.add(brandId)
                    filterProductEvent.brandName?.add(it.name?:"")
                    val event = FirebaseAnalyticsHelper(this)
                    event.setId("BEAUTYSHOP:SearchBrandResult")
                    event.setName("Brand name: "+it.name)
                    event.sendEvent()
                }

                // The selection goes out two ways: as an EventBus post of bottomFilterPojo and,
                // below, as the "result_search" extra with typeFilter set to 3.
                EventBus.getDefault().post(bottomFilterPojo)

                filterProductEvent.typeFilter = 3

                val intent = Intent()
                intent.putExtra("result_search", filterProductEvent)
                setResult(RESULT_OK, intent)

                val event = FirebaseAnalyticsHelper(this)
                event.setId("BEAUTYSHOP:SearchBrand")
                event.setName("Keyword Brand name: "+findViewById<SearchFilterContent>(
                    R.id.search).getSearhKeyword())
                event.sendEvent()
                finish()
            }
            findViewById<ToolbarContent>(R.id.toolbar).setColorTxtRight(R.color.colorRosePink)

        } else {
            findViewById<ToolbarContent>(R.id.toolbar).setTitle("Brand From $country")
            findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
            findViewById<ToolbarContent>(R.id.toolbar).isToolbarLine(false)
            findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
                OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }

            })
            findViewById<ToolbarContent>(R.id.toolbar).viewHolder.frameMyBag.visibility =
                View.VISIBLE
            findViewById<ToolbarContent>(R.id.toolbar).viewHolder.frameMyBag.setOnClickListener {
                startActivity(Intent(this, MyBagActivity::class.java))
            }

            findViewById<ToolbarContent>(R.id.toolbar).viewHolder.imgSearch.visibility =
                View.VISIBLE
            findViewById<ToolbarContent>(R.id.toolbar).viewHolder.imgSearch.setOnClickListener {
                val intent = Intent(
                    this,
                    ShopGlobalSearchActivity::class.java
                )
                intent.putExtra(
                    "screen_name",
                    "Brand Page"
                )
                startActivity(intent)
            }

            // The cart count is requested only for logged-in or guest users.
            if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined())
                viewModel.getCartCount()
        }
    }

    private fun showEmptyView() {
        findViewById<ErrorView>(R.id.error_view).showEmptyView()

        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        // The search field stays off until hideLoading turns it back on.
        findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.isEnabled = false

        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * While pull-to-refresh is spinning, the full-screen loader is skipped so the list stays
     * visible.
     */
    private fun showLoading() {
        if (!findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    /**
     * Also called directly from getBrandByProduct. A checked brand gets a chip whose view id is
     * mySociollaSqlId (or 0), is marked checked and is copied into dataDuplicate. An unchecked one
     * loses its chip only when mySociollaSqlId is set.
     */
    @Subscribe
    fun checkListFilter(checkListPojo: CheckListPojo) {
        findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.visibility = View.VISIBLE
        findViewById<SearchFilterContent>(R.id.search).viewHolder.scrollViewHorizontalSearchCheckFilter.visibility = View.VISIBLE

        val index = brandList.indexOf(ManufacturerPojo(checkListPojo.id))

        // Ids that are not in the current list are ignored, so nothing is checked and no chip is
        // added.
        if(index == -1) return

       brandList.get(index)?.let {obj ->
           if(checkListPojo.isChecklist){

               val tvrn = TextViewRadiusNew(this)
               tvrn.setOnClick(object :OnClickInterfaceObject<String>{
                   override fun dataClicked(data: String) {
                       // Tapping the chip removes that chip by its view id, drops the brand from
                       // dataDuplicate and unchecks it in brandList.
                       obj._id?.let {
                           val idx = brandList.indexOf(ManufacturerPojo(it))
                           if(idx!=-1){
                               findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.removeView(findViewById<SearchFilterContent>(
                                   R.id.search).viewHolder.linearHorizontalSearchCheckFilter.findViewById<View>(tvrn.id))
                               dataDuplicate.remove(brandList[idx])
                               brandList[idx]?.isCheck = false
                               brandAdapter.notifyDataSetChanged()
                           }
                       }
                   }
               })
               tvrn.id = obj.mySociollaSqlId ?: 0
               tvrn.setText(checkListPojo.name + "  x")
               findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.addView(tvrn)
               obj.isCheck = true
               // A copy is stored so dataDuplicate keeps the selection even when brandList is
               // later replaced by addNewList.
               val obj2 = ManufacturerPojo()
               obj2._id = obj._id
               obj2.isCheck = obj.isCheck
               obj2.name = obj.name
               dataDuplicate.add(obj2)
               brandAdapter.notifyDataSetChanged()
           } else if (obj.mySociollaSqlId != null) {
               findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.removeView(
                   findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.findViewById(
                       obj.mySociollaSqlId!!)
               )
               obj.isCheck = false
               dataDuplicate.remove(obj)
               brandAdapter.notifyDataSetChanged()
           }
       }

    }

    /**
     * Stores the page for the next offset. When every page so far came back full (100 items), the
     * next page is requested; otherwise only the item loader stops.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        // For example, page 2 with 200 items loaded fetches from offset 200, while 150 items means
        // the last page was short and only stops the loader.
        if(totalItemsCount >= page * 100)
            getBrands(true)
        else
            brandAdapter.stopItemLoader()
    }

    /**
     * Re-runs the same route as the first load; while the spinner shows, the loaders skip the
     * full-screen indicator.
     */
    override fun onRefresh() {
        loadData()
    }

    /**
     * Runs on the main thread because it updates the toolbar badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {

            }
            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar).viewHolder.txtNotifMyBag.text =
                    event.counter.toString()
                // The badge is hidden when the count is null or not positive.
                findViewById<ToolbarContent>(R.id.toolbar).viewHolder.txtNotifMyBag.visibility =
                    if (event.counter != null && event.counter!! > 0)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

    }

    /**
     * Calls with two arguments resolve to this overload, since Kotlin prefers a candidate that
     * needs no default values; any error replaces the screen with the error view.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }

        return true
    }

    /**
     * Used by getBrands. An error during load-more or pull-to-refresh, with brands already shown,
     * only shows a toast and stops the spinner; any other error shows the error view.
     */
    private fun checkForError(status: ResponseStatus?, message: String?, loadMore: Boolean = false): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (brandList.isNotEmpty() && (loadMore || findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)) {
                Utils.showToast(this, message)

                if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            } else {
                showError(message)
            }

            return false
        }

        return true
    }
}
