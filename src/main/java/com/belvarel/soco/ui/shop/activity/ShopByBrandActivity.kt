/*
 * Shows a browsable, searchable list of brands and, when started with a non-empty "bottom" extra,
 * lets the user tick brands and return them as a filter result. onCreate reads the intent, builds
 * the views and calls loadData, which takes one of three paths: a department's full brand list
 * filtered on the device, a fetch of the letter index before any brands, or a direct brand fetch
 * by keyword. The alphabet bar, the debounced search box, swipe-to-refresh and the retry button
 * all rewrite the shared keyword and reload through these same fetch methods. Ticked brands are
 * tracked as copies in dataDuplicate, shown as removable chips, and read by the toolbar's apply
 * action.
 */
package com.belvarel.soco.ui.shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.eventbus.BottomFilterPojo
import com.belvarel.soco.model.eventbus.CheckListPojo
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.adapter.ShopByBrandAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewRadiusNew
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.databinding.ActivityShopByBrandBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class ShopByBrandActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * View binding inflated in onCreate; every other method reaches the layout through it, so
     * nothing may run before onCreate sets it.
     */
    private lateinit var binding: ActivityShopByBrandBinding
    /**
     * Current query: empty at start, "all" after the letter index loads, a letter from the
     * alphabet bar, or the trimmed text typed in the search box.
     */
    private var keyword = ""
    /**
     * Page index for paged fetches; getBrands turns it into an offset of page * 9.
     */
    private var page = 0
    /**
     * Passed to brandAdapter at construction and only cleared here, never filled directly, so its
     * emptiness shows whether any brands are on screen.
     */
    val brandList = ArrayList<ManufacturerPojo>()
    /**
     * Whole department brand list, kept so typed searches can be filtered on the device without a
     * network call.
     */
    private val fullBrandList = ArrayList<ManufacturerPojo>()
    private val filterProductEvent: FilterProductEvent = FilterProductEvent()
    private val bottomFilterPojo: BottomFilterPojo = BottomFilterPojo()
    /**
     * Copies of the brands the user has ticked; the apply action reads these, and fresh lists are
     * re-marked from them.
     */
    val dataDuplicate = ArrayList<ManufacturerPojo>()
    private lateinit var typingDelay: TypingDelay
    lateinit var brandAdapter: ShopByBrandAdapter
    private var comingFrom = ""
    private var departmentId = ""
    private var isReview = false
    /**
     * Department brands grouped by first letter ("#" for names starting with a digit or a space);
     * the alphabet bar click handler reads it.
     */
    private var sortedMap = hashMapOf<String, List<ManufacturerPojo>>()
    /**
     * Set once the letter index has loaded, so later reloads go straight to getBrands.
     */
    private var isAlphabetsLoaded = false
    /**
     * Makes the "filterValue" extra apply only on the first department load, not on refresh or
     * retry.
     */
    private var isFilterValueReplayed = false

    private var tag: Int = 2

    private lateinit var viewModel: ShopByBrandViewModel

    private lateinit var featureBrandAdapter: GenericSocoShopAdapter<ShopBrand>

    private var featuredBrandList = ArrayList<ShopBrand>()

    /**
     * Two-argument calls resolve to this overload rather than the three-parameter one, because
     * Kotlin prefers a candidate that needs no default arguments. So errors here always replace
     * the screen with the error view.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * Fetches which letters have brands, builds the alphabet bar from them, and then starts the
     * first brand fetch.
     */
    private fun getBrandAlphabet() {
        viewModel.getBrandsLetters(isReview, -1).observe(this, {
            if (it != null && checkForError(it.status, it.message)) {
                isAlphabetsLoaded = true
                if (it.data?.data != null) {
                    val listAlphabet: ArrayList<BrandAlphabetPojo> = ArrayList()

                    it.data?.let { map ->
                        map.data?.keys?.forEach { key ->
                            val alphabet = BrandAlphabetPojo()
                            alphabet.name = key
                            // The key always comes from the map itself, so in practice a letter is
                            // enabled only when its brand list is non-empty.
                            alphabet.enable = map.data?.containsKey(key) == true && !map.data?.get(key).isNullOrEmpty()
                            listAlphabet.add(alphabet)
                        }
                    }
                    setAlphabets(listAlphabet)

                    // The first enabled letter triggers one fetch with the keyword "all" and
                    // returns from the observer. If every letter is disabled, the last iteration
                    // selects index 0 and no brands are fetched. For example, with "#" empty and
                    // "A" filled, index 1 starts the "all" fetch.
                    listAlphabet.forEachIndexed { index, alphabet ->
                        if (alphabet.enable == true) {
                            keyword = "all"
                            getBrands()
                            return@observe
                        } else {
                            if (index == listAlphabet.size - 1) {
                                binding.search.selectAlphabetByIndex(0)
                            }
                        }
                    }
                } else {
                    showError(resources.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Department path: loads every brand for departmentId at once, then builds the alphabet and
     * letter groups on the device instead of asking the server.
     */
    private fun getBrandByProduct() {
        viewModel.getBrandByProduct(departmentId).observe(this, {
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    // Example: "3CE" and " Foo" map to "#", and "avoskin" maps to "A". A name
                    // starting with a letter outside A–Z, such as "é", gets a key that no alphabet
                    // entry below matches, so it is never reachable from the bar.
                    sortedMap = it.data?.groupBy { brand: ManufacturerPojo ->
                        if (brand.name.isNullOrEmpty()) "#"
                        else {
                            val firstLetter = brand.name?.get(0).toString()
                            val isFirstLetterNumberOrEmptyString = firstLetter == " " || firstLetter[0].isDigit()
                            if (isFirstLetterNumberOrEmptyString) "#" else firstLetter.uppercase(Locale.ROOT)
                        }
                    } as HashMap<String, List<ManufacturerPojo>>

                    // Fixed 27-entry bar; a letter is enabled only when sortedMap holds a group
                    // for it.
                    val listOfLetter = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
                    val listAlphabet: ArrayList<BrandAlphabetPojo> = ArrayList()

                    listOfLetter.forEach {
                        val alphabet = BrandAlphabetPojo()
                        alphabet.name = it.toString()
                        alphabet.enable = sortedMap.containsKey(it.toString())
                        alphabet.isCLicked = false
                        listAlphabet.add(alphabet)
                    }

                    setAlphabets(listAlphabet)

                    // Replaced on every load so local search always filters the latest response.
                    fullBrandList.clear()
                    fullBrandList.addAll(it.data!!)
                    when {
                        // The filter-value path runs only once, when no keyword is set, a non-empty
                        // "bottom" extra exists and "filterValue" is present. Every other case
                        // just shows the list.
                        keyword.isNotEmpty() || intent.getStringExtra("bottom")
                            .isNullOrEmpty() || !intent.hasExtra("filterValue") || isFilterValueReplayed -> {
                            // Re-ticks brands the user already chose. The match depends on
                            // ManufacturerPojo equality.
                            dataDuplicate.forEach { dataDuplicateChild ->
                                val index = it.data!!.indexOf(dataDuplicateChild)
                                if (index != -1) {
                                    it.data!![index].isCheck = true
                                }
                            }
                            brandAdapter.addNewList(ArrayList(it.data))
                        }
                        else -> {
                            // Set before the replay, so a later refresh or retry takes the plain
                            // branch and does not add the same chips twice.
                            isFilterValueReplayed = true
                            // API 33 and later use the typed overload; older versions use the
                            // untyped call with a safe cast, which gives null when the extra is
                            // not a FilterProductEvent.
                            val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra("filterValue", FilterProductEvent::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("filterValue") as? FilterProductEvent
                            }

                            // When the caller filters by brand, the names of the response brands
                            // whose ids are in the bundle are appended to bundle.brandName, in the
                            // order of the response.
                            if (intent.hasExtra(BrandProfileActivity.ARG_FILTER_BY_BRAND) &&
                                bundle?.brandList != null
                            ) {
                                val manufacturerPojos = arrayListOf<ManufacturerPojo>()
                                it.data?.forEach { brand ->
                                    if (bundle.brandList!!.contains(brand?._id)) {
                                        manufacturerPojos.add(brand)
                                    }
                                }
                                bundle.brandName?.addAll(manufacturerPojos.map { list -> list.name ?: "" })
                            }

                            // The list goes to the adapter before the chips are replayed, because
                            // checkListFilter looks each id up in brandList and returns early when
                            // the id is absent.
                            brandAdapter.addNewList(ArrayList(it.data))

                            if (bundle?.brandList != null && bundle.brandName != null) {
                                // Replays each preselected brand as a checked event. The name is
                                // taken from brandName at the same index as the id.
                                bundle.brandList?.forEachIndexed { index, s ->
                                    val checkListPojo = CheckListPojo()
                                    checkListPojo.context = this
                                    checkListPojo.isChecklist = true
                                    checkListPojo.name = bundle.brandName?.get(index)
                                    checkListPojo.id = s
                                    checkListFilter(checkListPojo)
                                }
                            }
                        }
                    }
                    hideLoading()
                } else {
                    // An empty response is an error only when nothing is on screen yet; otherwise
                    // it just stops further paging.
                    if (brandList.isEmpty()) showError(resources.getString(R.string.error_general))
                    else brandAdapter.isLoadMoreEnabled(false)
                }
            }
        })
    }

    /**
     * Fetches brands for the current keyword. A fresh call resets page to 0, while loadMore keeps
     * it; for example, page 2 requests offset 18.
     */
    private fun getBrands(loadMore: Boolean = false) {
        if (!loadMore) page = 0

        viewModel.getBrands(keyword, page * 9, isReview)
            .observe(this, {
                // Uses the three-argument check, so a failed page or refresh over an existing list
                // shows a toast and keeps the list.
                if (it != null && checkForError(it.status, it.message, loadMore)) {
                    // The response maps letters to brand lists. When it has a non-empty entry for
                    // the keyword itself, only that entry is shown.
                    if (it.data?.data != null && it.data?.data!!.containsKey(keyword) && !it.data?.data?.get(
                            keyword
                        ).isNullOrEmpty()
                    ) {
                        iterateMap(it.data?.data)
                        if (loadMore) {
                            brandAdapter.addMore(it.data?.data!![keyword]!!)
                        } else {
                            brandAdapter.addNewList(it.data?.data!![keyword]!!)
                        }

                        hideLoading()
                        binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
                        return@observe
                    } else {
                        // For "all", which matches in any case, every group is flattened into one
                        // list. For example, {"A":[a1], "B":[b1, b2]} becomes [a1, b1, b2].
                        if (keyword.equals("all", true) && it.data?.data != null) {
                            if (loadMore) {
                                brandAdapter.addMore(iterateMap(it.data?.data))
                            } else {
                                brandAdapter.addNewList(iterateMap(it.data?.data))
                            }

                            hideLoading()
                            binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
                            return@observe
                        }

                        // No match: an existing list during paging just stops loading more; any
                        // other case shows the empty view.
                        if (brandList.isNotEmpty() && loadMore) {
                            brandAdapter.isLoadMoreEnabled(false)
                        } else {
                            showEmptyView()
                        }
                    }
                }
                // Reached on errors and on empty results, so the search bar appears whatever the
                // outcome; the success branches set it and return early.
                binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
            })
    }

    /**
     * Server-side search for the typed keyword. It always starts at offset 0 and never pages, and
     * it clears the loading state first, whatever the result.
     */
    private fun getBrandsBySearchKeyword() {
        viewModel.getBrands(keyword, 0, isReview, true).observe(this, {
            hideLoading()
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data?.data != null && it.data?.data!!.containsKey(keyword) && !it.data?.data?.get(
                        keyword
                    ).isNullOrEmpty()
                ) {
                    iterateMap(it.data?.data)
                    brandAdapter.addNewList(it.data?.data!![keyword]!!)

                    binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
                    return@observe
                } else {
                    if (keyword.equals("all", true) && it.data?.data != null) {
                        brandAdapter.addNewList(iterateMap(it.data?.data))

                        hideLoading()
                        binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
                        return@observe
                    }

                    // With nothing shown, this is just the empty view. Otherwise a non-empty entry
                    // for the keyword stops paging, and an empty one clears the shared list before
                    // the empty view.
                    if (brandList.isEmpty()) showEmptyView()
                    else {
                        if (!it.data?.data?.get(keyword).isNullOrEmpty()) {
                            brandAdapter.isLoadMoreEnabled(false)
                        } else {
                            brandList.clear()
                            showEmptyView()
                        }
                    }
                }
            }
            binding.search.viewHolder.llSearchBar.visibility = View.VISIBLE
        })
    }

    /**
     * Must run before initViews and loadData, which branch on comingFrom, isReview and
     * departmentId.
     */
    private fun getDataFromIntent() {

        comingFrom = if (intent.hasExtra(COMING_FROM)) intent.getStringExtra(COMING_FROM)
            ?: "" else ""

        // Review mode is on when the caller's comingFrom equals the review tab label, ignoring
        // case.
        isReview = getString(R.string.label_review_tab).equals(comingFrom, true)

        if (!isReview) {
            tag = 1
        }

        departmentId =
            if (intent.hasExtra(DEPARTMENT_ID)) intent.getStringExtra(DEPARTMENT_ID) ?: "" else ""
    }

    /**
     * Also re-enables the search field, which showError disables.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.search.viewHolder.edSearch.isEnabled = true
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The three featured-brand views are shown or hidden together; a null or empty result hides
     * all of them.
     */
    private fun hitFeaturedBrandApi() {
        viewModel.featuredBrandSection().observe(this@ShopByBrandActivity, Observer {
            if (it.data != null && it.data?.isNotEmpty() == true) {
                featureBrandAdapter.clearAddAll(it.data)
                binding.featureBrandTv.visibility = View.VISIBLE
                binding.featuredBrandRecyclerView.visibility = View.VISIBLE
                binding.featureBrandView.visibility = View.VISIBLE
            } else {
                binding.featureBrandTv.visibility = View.GONE
                binding.featuredBrandRecyclerView.visibility = View.GONE
                binding.featureBrandView.visibility = View.GONE
            }
        })
    }

    /**
     * Builds the brand list, the toolbar, refresh, retry and debounced search. It needs
     * brandAdapter set up here before loadData runs.
     */
    private fun initViews() {
        val departmentIdAvailable = departmentId.isNotEmpty()
        // Only the non-department adapter gets this activity as its load-more listener, since the
        // department path loads everything at once.
        brandAdapter = if (departmentIdAvailable) {
            ShopByBrandAdapter(comingFrom, binding.brandRecyclerView, brandList, null)
        } else {
            ShopByBrandAdapter(comingFrom, binding.brandRecyclerView, brandList, this)
        }
        binding.brandRecyclerView.adapter = brandAdapter
        binding.brandRecyclerView.itemAnimator = null

        // A non-empty "bottom" extra switches to filter mode: chip rows hidden, back arrow plus
        // "apply" toolbar, and an adapter tagged "bottom". In this mode setAdapter never runs, so
        // featureBrandAdapter stays uninitialised.
        if (!(intent.getStringExtra("bottom")).isNullOrEmpty()) {
            binding.search.viewHolder.linearHorizontalSearchCheckFilter.visibility = View.GONE
            binding.search.viewHolder.scrollViewHorizontalSearchCheckFilter.visibility = View.GONE
            setUpToolBar(true)
            brandAdapter.tag = "bottom"
        } else setUpToolBar(false)

        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )

        binding.swipeRefresh.setOnRefreshListener(this)

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })


        typingDelay = TypingDelay()
        // Runs once typing pauses for typingDelay.delay. It drops any letter selection and cancels
        // requests still running, so an older response cannot overwrite the search result.
        typingDelay.setCallback(object : OnOkay<Boolean> {

            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    binding.search.deSelectAlphabet()
                    keyword = binding.search.getSearhKeyword().trim()
                    showLoading()

                    viewModel.closeAllNetworkCalls()

                    if (departmentId.isNotEmpty()) {
                        // Case-insensitive substring match on the device; for example, "la"
                        // matches "Laneige". An empty keyword matches every brand, because every
                        // string contains "".
                        val filteredList = fullBrandList.filter {
                            it.name?.lowercase()
                                ?.contains(keyword.lowercase()) ?: false
                        } as ArrayList<ManufacturerPojo>

                        brandAdapter.addNewList(filteredList)
                        hideLoading()
                    } else getBrandsBySearchKeyword()
                }
            }


        })
        binding.search.setIconExpand(false)
        binding.search.setShowFilter(false)
        binding.search.viewHolder.edSearch.addTextChangedListener(object : TextWatcher {
            // Each edit records the time and schedules the debounce callback; onTextChanged below
            // cancels the previous one first, so only the last edit fires.
            override fun afterTextChanged(s: Editable) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(
                    typingDelay,
                    typingDelay.delay
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

        })
    }


    /**
     * Flattens every group of the map into one list in the map's iteration order; a null map gives
     * an empty list.
     */
    private fun iterateMap(brandLinkedTreeMap: LinkedTreeMap<String, List<ManufacturerPojo>>?): List<ManufacturerPojo> {
        val combinedList = mutableListOf<ManufacturerPojo>()
        brandLinkedTreeMap?.let { map ->
            for ((_, value) in map) {
                combinedList.addAll(value)
            }
        }
        return combinedList
    }

    /**
     * Department brands take priority; otherwise the letter index is fetched once, and later calls
     * (retry, refresh) go straight to getBrands.
     */
    private fun loadData() {
        val departmentIdAvailable = departmentId.isNotEmpty()
        when {
            departmentIdAvailable -> {
                // The whole department list arrives in one response, so paging is switched off.
                brandAdapter.isLoadMoreEnabled(false)
                getBrandByProduct()
            }
            isAlphabetsLoaded -> getBrands()
            else -> getBrandAlphabet()
        }
    }

    /**
     * Horizontal featured-brand row. Only called in non-filter mode, from setUpToolBar.
     */
    private fun setAdapter() {
        featureBrandAdapter = GenericSocoShopAdapter(featuredBrandList, 121)
        val padding = Utils.dp2px(4f)
        val marginSize = resources.getDimensionPixelSize(R.dimen.size_12dp)
        binding.featuredBrandRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.featuredBrandRecyclerView.adapter = featureBrandAdapter
        // A 4dp side padding with clipToPadding off lets cards scroll through the padding instead
        // of being clipped at it.
        binding.featuredBrandRecyclerView.setPadding(padding, 0, padding, 0)
        binding.featuredBrandRecyclerView.addItemDecoration(RecyclerViewMargin(marginSize))
        binding.featuredBrandRecyclerView.clipToPadding = false
        if (isReview) {
            featureBrandAdapter.setPageSourceMethod("Brands Review Page")
        }
    }

    /**
     * Installs the letter list and its click handler on the search view; both loading paths call
     * it after building their letters.
     */
    private fun setAlphabets(list: ArrayList<BrandAlphabetPojo>) {
        binding.search.setAToZ(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                if (data != null) {
                    keyword = data
                    // Clearing the text fires afterTextChanged, which schedules a search; the
                    // removeCallbacks below cancels it so the letter query is not replaced by an
                    // empty search.
                    binding.search.viewHolder.edSearch.setText("")

                    typingDelay.typingHandler.removeCallbacks(typingDelay)

                    // With a department, the letter's group is taken from sortedMap and re-ticked
                    // from dataDuplicate without a network call. Any other case fetches from the
                    // server with the letter as the keyword.
                    if (departmentId.isNotEmpty() && sortedMap.containsKey(keyword)) {
                        val filteredList = sortedMap.getValue(keyword.uppercase(Locale.ROOT))
                        dataDuplicate.forEach { dataDuplicateChild ->
                            val index = filteredList.indexOf(dataDuplicateChild)
                            if (index != -1) {
                                filteredList[index].isCheck = true
                            }
                        }
                        brandAdapter.addNewList(filteredList)
                    } else {
                        getBrands()
                    }
                }
            }

        }, list)
    }

    /**
     * isFilter chooses between the filter-picker toolbar with an apply action and the browsing
     * toolbar with bag, search and featured brands.
     */
    private fun setUpToolBar(isFilter: Boolean) {
        if (isFilter) {
            binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
            binding.toolbar.setTitle(getString(R.string.filter_by_brand))
            binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            // Apply: every ticked copy adds its id followed by a comma to bottomFilterPojo.id and
            // its id and name to filterProductEvent. For example, ids 12 and 34 give "12,34,". The
            // ids are then posted over EventBus and returned as "result_search" with RESULT_OK
            // before finishing.
            binding.toolbar.isVisibleTextRight(getString(R.string.apply)) {
                dataDuplicate.filter { filter ->
                    filter.isCheck
                }.forEach { manufacturer ->
                    val brandId = manufacturer._id.toString()
                    bottomFilterPojo.id?.append(brandId)
                    bottomFilterPojo.id?.append(",")
                    filterProductEvent.brandList?.add(brandId)
                    filterProductEvent.brandName?.add(manufacturer.name ?: "")

                    //  For Firebase Analytics
                    FirebaseAnalyticsHelper(this@ShopByBrandActivity).apply {
                        setId("SOCIOLLA:SearchBrandResult")
                        setName("Brand name: ${manufacturer.name}")
                        sendEvent()
                    }

                }

                EventBus.getDefault().post(bottomFilterPojo)
                filterProductEvent.typeFilter = 3
                val resultIntent = Intent()
                resultIntent.putExtra("result_search", filterProductEvent)
                setResult(Activity.RESULT_OK, resultIntent)

                //  For Firebase Analytics
                FirebaseAnalyticsHelper(this).apply {
                    setId("SOCIOLLA:SearchBrand")
                    setName(
                        "Keyword Brand name: ${
                            binding.search.getSearhKeyword().trim()
                        }")
                    sendEvent()
                }

                finish()
            }
            binding.toolbar.setColorTxtRight(R.color.colorRosePink)
        } else {

            setAdapter()

            if (!isReview) {

                binding.toolbar.setTitle(getString(R.string.shop_by_brands))
                binding.toolbar.isNotificationAndBag(true)
            } else {

                binding.toolbar.setTitle(getString(R.string.explore_by_brands))
                binding.toolbar.isNotificationAndBag(false)
            }
            binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
            binding.toolbar.isToolbarLine(false)
            binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
            binding.toolbar.viewHolder.frameMyBag.setOnClickListener {
                startActivity(Intent(this, MyBagActivity::class.java))
            }
            binding.toolbar.viewHolder.imgSearch.setOnClickListener {
                val intent = Intent(this, ShopGlobalSearchActivity::class.java)
                intent.putExtra("screen_name", "Brand Page")
                startActivity(intent)
            }

            // The cart count is requested only for logged-in or guest sessions; the reply arrives
            // through onUpdateCounterHandler.
            if (BaseApplication.prefHelper.isLoggedIn || BaseApplication.prefHelper.isGuestLogined) viewModel.getCartCount()


            hitFeaturedBrandApi()
        }
    }

    private fun showEmptyView() {
        binding.errorView.showEmptyView()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        binding.search.viewHolder.edSearch.isEnabled = false
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showLoading() {
        // The swipe refresh already shows its own spinner, so the error view's spinner would
        // duplicate it.
        if (!binding.swipeRefresh.isRefreshing) binding.errorView.showLoading()
    }

    /**
     * Default EventBus thread mode, so it runs on the poster's thread; getBrandByProduct also
     * calls it directly. It ticks or unticks a brand found by id in brandList and adds or removes
     * its chip.
     */
    @Subscribe
    fun checkListFilter(checkListPojo: CheckListPojo) {
        binding.search.viewHolder.linearHorizontalSearchCheckFilter.visibility = View.VISIBLE
        binding.search.viewHolder.scrollViewHorizontalSearchCheckFilter.visibility = View.VISIBLE
        // Looks up by id through a bare ManufacturerPojo, so the match depends on ManufacturerPojo
        // equality. Unknown ids are ignored.
        val index = brandList.indexOf(ManufacturerPojo(checkListPojo.id))
        if (index == -1) return
        val item = brandList[index] ?: return

        if (checkListPojo.isChecklist) {
            val tvrn = TextViewRadiusNew(this)
            // Tapping the chip removes it and unticks the brand, looking it up again in brandList
            // in case the list has been replaced since.
            tvrn.setOnClick(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    if (item._id != null) {
                        val position = brandList.indexOf(ManufacturerPojo(item._id!!))
                        if (position != -1) {
                            binding.search.viewHolder.linearHorizontalSearchCheckFilter.removeView(
                                binding.search.viewHolder.linearHorizontalSearchCheckFilter.findViewById(
                                    tvrn.id
                                )
                            )
                            dataDuplicate.remove(brandList[position])

                            brandList[position].isCheck = false
                            brandAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
            // The chip's view id is the brand's mySociollaSqlId, or 0 when it is missing; both
            // removal paths find the chip through this id.
            tvrn.id = item.mySociollaSqlId ?: 0
            tvrn.setText("${checkListPojo.name}  x")
            binding.search.viewHolder.linearHorizontalSearchCheckFilter.addView(tvrn)

            item.isCheck = true

            // The copy keeps only id, name and check state; removal from dataDuplicate finds it
            // again through ManufacturerPojo equality.
            val itemDuplicate = ManufacturerPojo().apply {
                _id = item._id
                isCheck = item.isCheck
                name = item.name
            }

            dataDuplicate.add(itemDuplicate)
            brandAdapter.notifyDataSetChanged()
        } else {
            // A brand with no mySociollaSqlId has no chip id to find, so unticking it does
            // nothing.
            if (item.mySociollaSqlId == null) return
            binding.search.viewHolder.linearHorizontalSearchCheckFilter.removeView(
                binding.search.viewHolder.linearHorizontalSearchCheckFilter.findViewById(item.mySociollaSqlId!!)
            )
            item.isCheck = false
            dataDuplicate.remove(item)
            brandAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // With a "Back" extra, leaving this screen also starts SocoActivity in a new task with
        // continue_shopping set.
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopByBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[ShopByBrandViewModel::class.java]

        // Registered for the whole lifetime of the activity and unregistered in onDestroy, so chip
        // events and cart counts arrive only while it exists.
        EventBus.getDefault().register(this)

        // Order matters: the intent values feed initViews, and initViews creates the adapter that
        // loadData uses.
        showLoading()
        getDataFromIntent()
        initViews()
        loadData()

        BaseApplication.screenTracker("All Brands")
        // Hidden until a brand fetch finishes; each fetch path shows it again.
        binding.search.viewHolder.llSearchBar.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Records the requested page. More than 8 loaded items turns paging off; 8 or fewer only stops
     * the loader row.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 8) {
            brandAdapter.isLoadMoreEnabled(false)
        } else {
            brandAdapter.stopItemLoader()
        }
    }

    override fun onRefresh() {
        // After the letter index loads, keyword is "all", so a refresh goes through
        // getBrandsBySearchKeyword and its "all" branch.
        if (keyword.isNotEmpty()) getBrandsBySearchKeyword()
        else loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(notifEvent: NotifEvent) {
        when (notifEvent.tag) {
            "pref_notif_counter" -> {
                // We don't need in this activity
            }
            "key_total_cart_items_count" -> {
                // A null counter is written as "null", but the badge is then hidden because
                // visibility needs a count above 0.
                binding.toolbar.viewHolder.txtNotifMyBag.text =
                    notifEvent.counter.toString()
                binding.toolbar.viewHolder.txtNotifMyBag.visibility =
                    if (notifEvent.counter != null
                        && notifEvent.counter!! > 0
                    ) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Gets called from getBrands: an error while paging or refreshing over a non-empty list
     * becomes a toast and keeps the list; any other error replaces the screen with the error view.
     */
    private fun checkForError(
        status: ResponseStatus?,
        message: String?,
        loadMore: Boolean = false
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (brandList.isNotEmpty() && (loadMore || binding.swipeRefresh.isRefreshing)) {
                Utils.showToast(this, message)
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
            } else {
                showError(message)
            }
            return false
        }
        return true
    }


    /**
     * Intent extra keys read by getDataFromIntent.
     */
    companion object {
        const val COMING_FROM = "comingFrom"
        const val DEPARTMENT_ID = "departmentId"
    }
}
