/*
 * Shows a searchable, letter-indexed list of brands in which the user checks brands and then
 * returns them as a filter result to the hosting activity. It works in one of two modes. When a
 * department id is passed in, the brands for that department are fetched once, grouped by first
 * letter and filtered locally. Otherwise a letter-to-brands map is fetched once and then sliced by
 * letter or prefix, and typed keywords go to the server. Checked brands appear as removable chips
 * and are copied into dataDuplicate, which doFilterProductEvent packs into the activity result.
 * Lifecycle order matters: ctx is set in onAttach, arguments are read before initViews, and
 * initViews creates the adapter and typing delay before loadData uses them.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShopByBrandOriginActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.EventBrandsDataLoaded
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.BottomFilterPojo
import com.belvarel.soco.model.eventbus.CheckListPojo
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.ShopByBrandAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SearchFilterContent
import com.belvarel.soco.view.TextViewRadiusNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * Implements the load-more listener, but it is only handed to the adapter outside department mode.
 */
class BrandNameFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var ctx: Context
    private lateinit var viewModel: ShopByBrandViewModel
    internal lateinit var brandAdapter: ShopByBrandAdapter
    private var isReview: Boolean = false
    private var tag = 2

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Set once the letter map request returns without error, so later loadData calls slice the
     * cached map instead of fetching again.
     */
    private var isAlphabetsLoaded = false

    /**
     * Holds 27 characters, '#' then 'A' to 'Z', in the order used for the department-mode letter
     * bar.
     */
    private val arrayOfAlphabet =
        "#A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".replace(" ", "")
            .toCharArray().toList()

    /**
     * The list handed to the adapter; chip and check lookups search this list.
     */
    internal val brandList: ArrayList<ManufacturerPojo> = ArrayList()
    /**
     * In department mode, holds every brand from the last response so that typed searches can
     * filter locally without a request.
     */
    private val fullBrandList: ArrayList<ManufacturerPojo> = ArrayList()
    private val filterProductEvent = FilterProductEvent()
    private val bottomFilterPojo = BottomFilterPojo()

    /**
     * The server's letter-to-brands map, kept so that letter taps and prefix searches need no new
     * request.
     */
    private var mainAllData: LinkedTreeMap<String, List<ManufacturerPojo>>? = null

    /**
     * Holds a tapped letter, the trimmed search text, or "all", which getBrands substitutes when
     * this is empty.
     */
    private var keyword = ""
    private var comingFrom = ""
    private var departmentId = ""
    private var bottomFilter: String? = null
    private var page = 0
    private lateinit var typingDelay: TypingDelay
    /**
     * The department brands grouped by first letter, read by letter taps in department mode.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()
    /**
     * The selected brands as copies holding only id, name and check flag; they are re-applied to
     * reloaded data and read by doFilterProductEvent.
     */
    internal val dataDuplicate = ArrayList<ManufacturerPojo>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for building chips, error strings and analytics helpers; later methods assume
        // onAttach has already run.
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The EventBus registration here is paired with the unregister in onDestroy, so
        // checkListFilter receives CheckListPojo events for the fragment's whole lifetime.
        viewModel = ViewModelProvider(this)[ShopByBrandViewModel::class.java]
        (EventBus.getDefault()).register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_brand_name_origin,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }


    /**
     * Records the requested page. With more than 8 items, further loading is switched off;
     * otherwise only the loader row is stopped, so no page is actually fetched here.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

        this.page = page

        if (totalItemsCount > 8) {
            brandAdapter.isLoadMoreEnabled(false)
        } else {
            brandAdapter.stopItemLoader()
        }
    }

    /**
     * Applies a check or uncheck of one brand, coming from an EventBus post or from the filter
     * restore in getBrandByProduct. A check adds a chip, marks the brand and stores a copy in
     * dataDuplicate. An uncheck removes the chip by its sql id and drops the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun checkListFilter(checkListPojo: CheckListPojo) {

        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.linearHorizontalSearchCheckFilter?.visibility =
            View.VISIBLE
        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.scrollViewHorizontalSearchCheckFilter?.visibility =
            View.VISIBLE

        // Searches with a probe built only from the id; when nothing matches, the event is ignored
        // before any chip is touched.
        val index = brandList.indexOf(ManufacturerPojo(checkListPojo.id))

        if (index == -1) {
            return
        }

        val pojo = brandList[index]

        if (checkListPojo.isChecklist) {

            // Each checked brand gets its own chip view, and the click handler below captures both
            // this chip and pojo.
            val tvrn = TextViewRadiusNew(ctx)

            // Tapping the chip removes the brand from the selection
            tvrn.setOnClick(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {

                    if (pojo._id == null) {
                        return
                    }

                    // Looked up again at tap time, because the adapter list may have been replaced
                    // since the chip was created.
                    val index = brandList.indexOf(ManufacturerPojo(pojo._id!!))

                    if (index != -1) {

                        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.linearHorizontalSearchCheckFilter?.removeView(
                            tvrn
                        )
                        // Removes the selection by matching against the current list entry, not
                        // the stored copy.
                        dataDuplicate.remove(brandList[index])
                        brandList[index].isCheck = false
                        brandAdapter.notifyDataSetChanged()
                    }
                }
            })

            // Chips without a sql id get id 0. The unchecked branch below finds the chip by this id,
            // which is why it needs a non-null mySociollaSqlId.
            tvrn.id = pojo.mySociollaSqlId ?: 0
            tvrn.setText(checkListPojo.name + "  x")
            requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.linearHorizontalSearchCheckFilter?.addView(
                tvrn
            )

            // The adapter entry is marked checked, but dataDuplicate gets a separate copy, so
            // later reloads can re-mark fresh objects from it.
            pojo.isCheck = true
            val dataModi = ManufacturerPojo()
            dataModi._id = pojo._id
            dataModi.isCheck = pojo.isCheck
            dataModi.name = pojo.name
            dataDuplicate.add(dataModi)
            brandAdapter.notifyDataSetChanged()

        } else if (pojo.mySociollaSqlId != null) {

            // Finds the chip by the sql id used as its view id when it was created and removes it.
            // When that id is null, this branch is skipped and the chip and check state stay
            // unchanged.
            requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.linearHorizontalSearchCheckFilter?.removeView(
                requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.linearHorizontalSearchCheckFilter?.findViewById(
                    pojo.mySociollaSqlId!!
                )
            )

            pojo.isCheck = false
            dataDuplicate.remove(pojo)
            brandAdapter.notifyDataSetChanged()
        }

    }

    /**
     * showLoading comes first so the error view covers the list, and getDataFromBundle must run
     * before initViews because initViews branches on departmentId and bottomFilter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        getDataFromBundle()
        initViews()
        // The search bar stays hidden until a list is shown; getBrands, getBrandByProduct and
        // getBrandsBySearchKeyword make it visible again.
        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility =
            View.GONE
        loadData()

        // Asks for the cart count only for logged-in or guest users.
        if (BaseApplication.getPrefHelper().isLoggedIn || BaseApplication.getPrefHelper().isGuestLogined) {
            getCount()
        }

        BaseApplication.screenTracker("All Brands")
    }

    /**
     * Builds the adapter and the list, configures the toolbar for bottom-filter use, and wires
     * retry and the debounced search.
     */
    private fun initViews() {

        if (departmentId.isNotEmpty()) {
            // In department mode the adapter gets no load-more listener, since all brands arrive
            // in one response.
            brandAdapter =
                ShopByBrandAdapter(comingFrom, requireView().findViewById(R.id.brandRecyclerView), brandList, null)
        } else {
            brandAdapter =
                ShopByBrandAdapter(comingFrom, requireView().findViewById(R.id.brandRecyclerView), brandList, this)
        }

        layoutManager = LinearLayoutManager(context)

        layoutManager.orientation = RecyclerView.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).adapter = brandAdapter
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).itemAnimator = null

        // bottomFilter is "" when absent (see getDataFromBundle), so this is the plain case;
        // otherwise the chip row is hidden and the adapter is tagged "bottom".
        if (bottomFilter.isNullOrEmpty()) {
            (activity as ShopByBrandOriginActivity).setUpToolBar(false)
        } else {
            requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.linearHorizontalSearchCheckFilter.visibility =
                View.GONE
            requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.scrollViewHorizontalSearchCheckFilter.visibility =
                View.GONE
            (activity as ShopByBrandOriginActivity).setUpToolBar(true)
            brandAdapter.tag = "bottom"
        }

        // Retry runs the same loadData path as the first load.
        requireView().findViewById<ErrorView>(R.id.errorView)?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })
        // The callback runs when the debounce posted by the text watcher fires; only a true result
        // starts a search.
        typingDelay = TypingDelay()
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    requireView().findViewById<SearchFilterContent>(R.id.search)?.let {
                        it.deSelectAlphabet()
                        keyword = it.getSearhKeyword().trim()
                        showLoading()
                    }
                    // Cancels in-flight requests so that a slower earlier response cannot
                    // overwrite the new results.
                    viewModel.closeAllNetworkCalls()
                    if (departmentId.isNotEmpty()) {
                        // Brands of a department are filtered locally
                        val filter = ArrayList<ManufacturerPojo>()
                        fullBrandList.forEach {
                            if (it.name != null && it.name!!.lowercase().contains(keyword.lowercase())) {
                                filter.add(it)
                            }
                        }
                        brandAdapter.addNewList(filter)
                        hideLoading()
                    } else if (keyword.isEmpty()) {
                        // Clearing the text returns to the full list by way of getBrands, which
                        // turns the empty keyword into "all".
                        getBrands(false,false)
                    } else {
                        getBrandsBySearchKeyword()
                    }
                }
            }
        })

        requireView().findViewById<SearchFilterContent>(R.id.search).setIconExpand(false)
        requireView().findViewById<SearchFilterContent>(R.id.search).setShowFilter(false)
        // onTextChanged cancels the pending search and afterTextChanged reposts it, so only the
        // last edit within the delay triggers a search.
        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    typingDelay.lastTextEdit = System.currentTimeMillis()
                    typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)

                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                }

            }
        )
    }


    /**
     * Shows the message and disables the search box until hideLoading enables it again.
     */
    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView)?.setErrorMessage(message)
        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.edSearch?.isEnabled = false
    }

    /**
     * Turns the search box back on, undoing showError.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.hideLoading()
        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.edSearch?.isEnabled = true
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.showLoading()
    }

    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.showEmptyView()
    }

    /**
     * Builds a one-entry map from the cached letter data without any request. With isLetter, it
     * uses mainAllData[keyword]. Otherwise, with an empty search box it uses a null entry, and
     * with text it uses a prefix filter. A non-empty entry is shown or appended; keyword "all"
     * falls back to all letters flattened; otherwise it shows the empty view or, when loading more
     * into a non-empty list, stops load-more.
     */
    private fun getBrands(loadMore: Boolean, isLetter: Boolean) {

        if (!loadMore) {
            page = 0
        }
        // Note that this keyword change persists in the field.
        if (keyword.isEmpty()) {
            keyword = "all"
        }

        // Example: tapping "B" sets keyword "B", so the map is {"B": mainAllData["B"]}.
        val brandData = if (isLetter) {
            LinkedTreeMap<String, List<ManufacturerPojo>?>().apply {
                put(
                    keyword, mainAllData?.get(keyword)
                )
            }
        } else {

                // An empty search box yields a null entry, so the code falls to the "all" branch
                // below.
                if (requireView().findViewById<SearchFilterContent>(R.id.search).getSearhKeyword().isEmpty()) {
                    LinkedTreeMap<String, List<ManufacturerPojo>?>().apply {
                        put(keyword, null)
                    }
                } else {

                    // Example: keyword "ka" gives firstString "K", then mainAllData["K"] is cut
                    // down to names starting with "ka", ignoring case; a keyword starting with a
                    // digit resolves to the "#" bucket.
                    val firstString = if (arrayOfAlphabet.toString()
                            .contains(keyword[0].toString().uppercase())
                    ) {
                        keyword[0].uppercaseChar().toString()
                    } else {
                        "#"
                    }
                    val list = mainAllData?.get(firstString)?.filter {
                        it.name?.startsWith(keyword, true) == true
                    }
                    LinkedTreeMap<String, List<ManufacturerPojo>?>().apply {
                        put(
                            keyword, list
                        )
                    }
                }
        }
        // iterateMap here only receives this single non-empty entry, so its non-null rule holds.
        if (brandData.containsKey(keyword) && !brandData[keyword].isNullOrEmpty()
        ) {
            iterateMap(brandData)
            if (loadMore) {
                brandAdapter.addMore(brandData[keyword]!!)
            } else {
                val mList = brandData[keyword]
                if (mList != null) {
                    brandAdapter.addNewList(mList)
                    // Scrolls so the first brand of the new list sits at the top.
                    layoutManager.scrollToPositionWithOffset(brandList.indexOf(mList[0]), 0)
                }
            }
            hideLoading()
        } else {
            // Covers "all" with no "all" key in the map: every letter's brands are flattened in
            // map order.
            if (keyword.equals("all", true) && mainAllData != null) {
                if (loadMore) {

                    brandAdapter.addMore(iterateMap(mainAllData))
                } else {
                    brandAdapter.addNewList(iterateMap(mainAllData))
                }

                hideLoading()

            } else {
                // An empty result during load-more only stops further loading and keeps the
                // current rows.
                if (brandList.isNotEmpty() && loadMore) {
                    brandAdapter.isLoadMoreEnabled(false)
                } else {
                    showEmptyView()
                }
            }

        }
        requireView().findViewById<SearchFilterContent>(R.id.search)?.viewHolder?.llSearchBar?.visibility =
            View.VISIBLE
    }

    /**
     * Sends the keyword to the server and expects the response map to be keyed by that same
     * keyword. It shows that entry, flattens everything for "all", or else clears the list and
     * shows the empty view.
     */
    private fun getBrandsBySearchKeyword() {
        viewModel.getBrands(keyword, 0, isReview, true)
            .observe(viewLifecycleOwner) { resourc ->
                hideLoading()
                if (resourc != null && checkForError(resourc.status, resourc.message)) {

                    // A non-empty entry under the keyword replaces the list, and the search bar is
                    // revealed before the early return.
                    if (resourc.data?.data != null && resourc.data!!.data!!.containsKey(keyword) && !resourc.data!!.data!![keyword].isNullOrEmpty()
                    ) {
                        iterateMap(resourc.data!!.data)
                        brandAdapter.addNewList(resourc.data!!.data!![keyword]!!)
                        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility =
                            View.VISIBLE
                        return@observe
                    }
                    if (keyword.equals("all", true) && resourc.data?.data != null) {
                        brandAdapter.addNewList(iterateMap(resourc.data!!.data))
                        hideLoading()
                        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility =
                            View.VISIBLE
                        return@observe
                    }

                    // With a non-empty list and no rows for this keyword, the stale rows are
                    // cleared so that old results are not left under the new search.
                    if (brandList.isEmpty()) {
                        showEmptyView()
                    } else {
                        if (resourc.data?.data?.get(keyword).isNullOrEmpty()) {
                            brandList.clear()
                            brandAdapter.notifyDataSetChanged()
                            showEmptyView()
                        } else {
                            brandAdapter.isLoadMoreEnabled(false)
                        }
                    }
                }
                requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility =
                    View.VISIBLE
            }
    }

    /**
     * Concatenates all value lists in the map's iteration order; a null map gives an empty list,
     * and every value must be non-null because of the !!.
     */
    private fun iterateMap(brandData: Map<String, List<ManufacturerPojo>?>?): List<ManufacturerPojo> {

        val filteredBrandData = ArrayList<ManufacturerPojo>()

        brandData?.forEach {
            filteredBrandData.addAll(it.value!!)
        }

        return filteredBrandData
    }

    /**
     * Only ERROR counts as a failure; any other status, including null, lets the caller go on.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }


    /**
     * Fetches the full letter-to-brands map, caches it, announces it on EventBus and builds the
     * letter bar with a letter enabled only when its list is non-empty. It then shows all brands,
     * or selects the first letter when every letter is empty.
     */
    private fun getBrandAlphabet() {

        viewModel.getAllBrandsLettersData(isReview)
            .observe(viewLifecycleOwner) { resource ->
                if (resource != null && checkForError(resource.status, resource.message)) {
                    isAlphabetsLoaded = true
                    if (resource.data?.data != null) {

                        mainAllData = resource.data!!.data
                        // Other subscribers receive the same map instance that this fragment keeps
                        // in mainAllData.
                        EventBus.getDefault().post(mainAllData?.let { EventBrandsDataLoaded(it) })

                        val tempAlphabetList = arrayListOf<BrandAlphabetPojo>()

                        resource.data!!.data!!.keys.forEach {

                            val brandAlphabetPojo = BrandAlphabetPojo()
                            brandAlphabetPojo.name = it
                            // Because the key comes from the map itself, the enabled state depends
                            // only on whether its list is non-empty.
                            brandAlphabetPojo.enable = resource.data!!.data!!.containsKey(it) && resource.data!!.data!![it].isNullOrEmpty() != true
                            tempAlphabetList.add(brandAlphabetPojo)
                        }
                        setAlphabets(tempAlphabetList)

                        // Show all brands once any letter has data, otherwise select the first letter
                        for (i in tempAlphabetList.indices) {
                            if (tempAlphabetList[i].enable == true) {
                                keyword = "all"
                                // With isLetter and keyword "all", getBrands looks up
                                // mainAllData["all"]; when that is missing or empty, it falls back
                                // to every letter flattened.
                                getBrands(false, true)
                                break
                            }
                            // Reached only when no earlier letter was enabled, so the first letter
                            // of the bar gets selected.
                            if (i == tempAlphabetList.size-1) {
                                requireView().findViewById<SearchFilterContent>(R.id.search)
                                    .selectAlphabetByIndex(0)
                            }
                        }

                    } else {
                        showError(ctx.resources.getString(R.string.error_general))
                    }
                }
            }
    }

    /**
     * Fetches the department's brands in one response, groups them by first letter for the letter
     * bar and keeps the full list for local search. It then either restores the selections passed
     * in through the arguments or re-marks the brands already held in dataDuplicate.
     */
    private fun getBrandByProduct() {
        viewModel.getBrandByProduct(departmentId)
            .observe(viewLifecycleOwner) { resource ->
                if (resource != null && checkForError(resource.status, resource.message)) {
                    if (resource.data.isNullOrEmpty()) {
                        if (brandList.isEmpty()) {
                            showError(ctx.resources.getString(R.string.error_general))
                        } else {
                            brandAdapter.isLoadMoreEnabled(false)
                        }
                    } else {

                        // Group brands by upper-case first letter; blanks and digits go under "#"
                        val sorted = resource.data!!
                            .groupBy {
                                // Example: "zeta" goes under "Z", while "9 lives" and a blank name
                                // go under "#". A first letter outside A to Z gets its own key,
                                // which no button in arrayOfAlphabet enables.
                                if (it.name.isNullOrEmpty()) {
                                    "#"
                                } else {
                                    val startWithString = it.name!!.substring(0, 1)
                                    if (startWithString == " " || startWithString[0].isDigit()) {
                                        "#"
                                    } else {
                                        startWithString.uppercase(Locale.ROOT)
                                    }
                                }
                            }

                        sortedMap = sorted

                        // Enabled state comes from the grouping, so the bar matches exactly the
                        // letters present in this department.
                        val arrayAlphabetCopy = ArrayList<BrandAlphabetPojo>()
                        for (char in arrayOfAlphabet) {
                            val brandAlphabetPojo = BrandAlphabetPojo()
                            brandAlphabetPojo.name = char.toString()
                            brandAlphabetPojo.enable = sorted.containsKey(key = char.toString())
                            brandAlphabetPojo.isCLicked = false
                            arrayAlphabetCopy.add(brandAlphabetPojo)
                        }

                        setAlphabets(arrayAlphabetCopy)
                        fullBrandList.clear()
                        fullBrandList.addAll(resource.data!!)
                        // The restore path runs only when nothing has been typed, a bottom filter
                        // is set and a prior FilterProductEvent was passed in.
                        if (keyword.isEmpty() && !bottomFilter.isNullOrEmpty()
                            && arguments?.getParcelable<FilterProductEvent?>(FILTERVALUE) != null
                        ) {

                            val getf =
                                arguments?.getParcelable<FilterProductEvent>(FILTERVALUE)
                            // getBoolean falls back to false when the key is absent.
                            val getIsFilterBrand = arguments?.getBoolean(ARG_FILTER_BY_BRAND)!!

                            if (getIsFilterBrand && getf?.brandList != null) {

                                val brandName = ArrayList<ManufacturerPojo>()

                                for(manufacturerPojo in brandList){

                                    if (getf.brandList!!.contains(manufacturerPojo._id)){
                                        brandName.add(manufacturerPojo)
                                    }
                                }

                                // Names are taken from brandList as it stands before the new list
                                // is set below.
                                getf.brandName?.addAll(brandName.map { (it.name ?: "") })
                            }
                            brandAdapter.addNewList(ArrayList(resource.data!!))
                            // Restore the previously selected brands as chips
                            if (getf?.brandList != null && getf.brandName != null) {
                                getf.brandList?.forEachIndexed { index, s ->
                                    val checkListPojo = CheckListPojo()
                                    checkListPojo.context = ctx
                                    checkListPojo.isChecklist = true
                                    checkListPojo.name = getf.brandName?.get(index)
                                    checkListPojo.id = s
                                    // Each restored id goes through the same path as a user check,
                                    // so it gets a chip and a copy in dataDuplicate; the name
                                    // comes from brandName at the same index.
                                    checkListFilter(checkListPojo)
                                }
                            }

                        } else {
                            // Fresh response objects are marked checked wherever they match a held
                            // selection, so checks survive a reload.
                            for (i in dataDuplicate) {
                                val index =
                                    resource.data!!.indexOf(i)
                                if (index != -1) {
                                    resource.data!![index].isCheck = true
                                }
                            }
                            brandAdapter.addNewList(ArrayList(resource.data!!))
                        }
                        hideLoading()
                        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.llSearchBar.visibility =
                            View.VISIBLE
                    }
                }
            }
    }

    /**
     * Installs the letter bar; a tap either shows that letter's department group locally or slices
     * the cached letter map through getBrands.
     */
    private fun setAlphabets(list: ArrayList<BrandAlphabetPojo>) {
        requireView().findViewById<SearchFilterContent>(R.id.search).setAToZ(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                if (data != null) {
                    keyword = data
                    requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.setText("")
                    // Clearing the text fires the watcher, which posts a search; cancelling it
                    // right after keeps that empty-text search from replacing the letter's
                    // results.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                    // A letter missing from sortedMap in department mode goes to getBrands, which
                    // reads mainAllData, left unset in this mode.
                    if (departmentId.isNotEmpty()&&sortedMap.containsKey(keyword)) {
                        val list = sortedMap.getValue(keyword.uppercase())
                        for (i in dataDuplicate) {
                            val index =list.indexOf(i)
                            if (index != -1) {
                                list[index].isCheck = true
                            }
                        }
                        brandAdapter.addNewList(list)
                    } else {
                        getBrands(false, true)
                    }
                }
            }
        }, list)
    }

    /**
     * Chooses the first data path: department brands, the cached letter map, or fetching the
     * letter map.
     */
    private fun loadData() {
        if (departmentId.isNotEmpty()) {
            brandAdapter.isLoadMoreEnabled(false)
            getBrandByProduct()
        } else {
            if (isAlphabetsLoaded) {
                getBrands(false, true)
            } else {
                getBrandAlphabet()
            }
        }
    }

    /**
     * Reads the fragment arguments; absent strings become "", so later checks use isEmpty or
     * isNullOrEmpty.
     */
    private fun getDataFromBundle() {
        comingFrom = (arguments?.getString(COMING_FROM) ?: "")
        isReview = comingFrom.equals(getString(R.string.label_review_tab), true)
        if (!isReview) {
            tag = 1
        }


        departmentId = (arguments?.getString(DEPARTMENT_ID) ?: "")
        bottomFilter = (arguments?.getString(BOTTOMFILTER) ?: "")

        requireView().findViewById<SearchFilterContent>(R.id.search).viewHolder.edSearch.hint =
            getString(R.string.search_brand_name)
    }

    /**
     * Starts the cart count request without observing its result.
     */
    fun getCount() {
        viewModel.getCartCount()
    }

    /**
     * Collects the checked selections into both a comma-joined id string and the result event,
     * sends an analytics event per brand and one for the search keyword, posts bottomFilterPojo,
     * sets RESULT_OK with "result_search" and finishes the activity.
     */
    fun doFilterProductEvent() {

        val selectedBrands = arrayListOf<ManufacturerPojo>()

        dataDuplicate.forEach {
            if (it.isCheck) {
                selectedBrands.add(it)
            }
        }

        selectedBrands.forEach {

            val id = it._id.toString()
            // Example: ids "a1" and "b2" build "a1,b2,", with a trailing comma.
            bottomFilterPojo.id?.append(id)
            bottomFilterPojo.id?.append(",")
            filterProductEvent.brandList?.add(id)
            filterProductEvent.brandName?.add(it.name?:"")

            FirebaseAnalyticsHelper(ctx).apply {
                setId("SOCIOLLA:SearchBrandResult")
                setName("Brand name: ${it.name}")
                sendEvent()
            }
        }
        EventBus.getDefault().post(bottomFilterPojo)

        // typeFilter 3 is set on the event just before it is put into the result intent.
        filterProductEvent.typeFilter = 3
        val intent = Intent()
        intent.putExtra("result_search", filterProductEvent)
        activity?.setResult(Activity.RESULT_OK, intent)

        FirebaseAnalyticsHelper(ctx).apply {
            setId("SOCIOLLA:SearchBrand")
            setName("Keyword Brand name: ${requireView().findViewById<SearchFilterContent>(R.id.search).getSearhKeyword()}")
            sendEvent()
        }


        activity?.finish()
    }

    companion object {
        const val ARG_FILTER_BY_BRAND = "ARG_FILTER_BY_BRAND"
        const val BOTTOMFILTER = "BOTTOMFILTER"
        const val COMING_FROM = "comingFrom"
        const val DEPARTMENT_ID = "departmentId"
        const val FILTERVALUE = "filterValue"

        /**
         * Packs every argument under the keys above; getDataFromBundle and getBrandByProduct read
         * them back.
         */
        @JvmStatic
        fun newInstance(
            comingFrom: String?,
            departmentId: String?,
            bottomFilter: String?,
            filterProductEvent: FilterProductEvent? = null,
            isFilterByBrand: Boolean
        ): BrandNameFragment {
            val bundle = Bundle()
            bundle.putString(COMING_FROM, comingFrom)
            bundle.putString(DEPARTMENT_ID, departmentId)
            bundle.putString(BOTTOMFILTER, bottomFilter)
            bundle.putParcelable(FILTERVALUE, filterProductEvent)
            bundle.putBoolean(ARG_FILTER_BY_BRAND, isFilterByBrand)
            val fragment = BrandNameFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
