/*
 * Shows a searchable list of ManufacturerPojo origins grouped under the letters # and A to Z, with
 * a letter bar for jumping through it. onViewCreated builds the views and then calls getData,
 * which observes the view model. On success it fills mainAllData with one list per letter and
 * marks items from the incoming filter. getBrands then flattens that map into brandList and hands
 * it to the adapter. Typing is debounced through TypingDelay and filters brandList by country
 * prefix, while letter taps and filter-cross events arrive through EventBus. brandAdapter,
 * alphabetAdapter and layoutManager are created in initViews, so every path that touches them must
 * run after it.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandFilterOriginAdapter
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.EventBrandsDataLoaded
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandOriginFragment : Fragment() {

    private lateinit var ctx: Context
    private lateinit var brandAdapter: BrandFilterOriginAdapter
    /**
     * Runnable that debounces search typing. It is set to null when the view or the fragment is
     * destroyed, and initViews creates it again if needed.
     */
    private var typingDelay: TypingDelay? = TypingDelay()
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    /**
     * Flat list of every item in mainAllData, in key order. Its indices are the list positions
     * used for letter scrolling.
     */
    private var brandList: MutableList<ManufacturerPojo> = ArrayList()
    /**
     * Collects the items found checked after a load; resetCountries replaces it with an empty
     * list.
     */
    private var selectedList: ArrayList<ManufacturerPojo> = ArrayList()
    private val alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private lateinit var viewModel: ShopByBrandViewModel
    /**
     * Filter read from the arguments. It decides which items start checked.
     */
    private var departmentFilter: DepartmentFilterPojo? = null
    /**
     * Filter cleared by resetCountries. It is created empty in initVariables and is separate from
     * departmentFilter.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var departmentId: String = ""
    private var comingFrom: String = ""
    /**
     * Points at the same map as mainAllData once getBrandAlphabet runs. It is used to enable
     * letters and to find each letter's first item.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()
    /**
     * Letter-to-items map, set by getData or BrandDataLoadedUpdate. It stays null until one of
     * them runs.
     */
    internal var mainAllData: LinkedTreeMap<String, List<ManufacturerPojo>>? = null
    private lateinit var layoutManager: LinearLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ShopByBrandViewModel::class.java)
        // Subscribes for letter taps and filter events. onDestroyView unregisters, so
        // onViewCreated registers again when the fragment is still registered nowhere.
        EventBus.getDefault().register(this)
        // Reading this property runs its getter, which loads the fields from the arguments.
        dataFromBundle
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_brand_filter, container, false)
    }

    /**
     * Does nothing while mainAllData is null. Otherwise it points sortedMap at the map and
     * rebuilds brandList by concatenating each letter's items, stamping each item with its key in
     * countryLetter. It then refreshes the letter bar; the entries appended to alphabetList here
     * are replaced by setAlphabateData at the end.
     */
    internal fun getBrandAlphabet() {
        mainAllData?.let { data ->
            val brandAlphabet: MutableList<BrandAlphabetPojo> = java.util.ArrayList()
            data.keys.forEach {key ->
                val pojo = BrandAlphabetPojo()
                pojo.name = key
                // A letter is enabled only when its list exists and is non-empty.
                pojo.enable = data[key]?.isNotEmpty() ?: false
                brandAlphabet.add(pojo)
            }
            alphabetList.addAll(brandAlphabet)
            sortedMap = data
            brandList.clear()
            // Example: # empty, B with two items and C with one give brandList [B1, B2, C1], with
            // countryLetter B, B, C.
            for ((key1, value) in mainAllData!!) {
                val tmp = value.map { model ->
                    model.countryLetter = key1
                    model
                }
                brandList.addAll(tmp)
            }
            setAlphabateData()
        }
    }

    /**
     * Rebuilds brandList from mainAllData, shows the list in place of the empty message and ends
     * the loading state. It needs both a view and brandAdapter.
     */
    private fun getBrands() {
        getBrandAlphabet()

        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
        brandAdapter.addAll(brandList)
        hideLoading()
    }

    /**
     * The observer is tied to the view's lifecycle. Each emission ends loading first, then either
     * rebuilds the data or shows the general error.
     */
    private fun getData() {
        viewModel.getCountryLettersData().observe(
                viewLifecycleOwner
        ) { resource ->
            hideLoading()
            // Success alone is not enough: a null or empty map falls to the error branch.
            if (resource.status == ResponseStatus.SUCCESS && resource.data?.data != null && !resource.data?.data?.isEmpty()!!) {
                // The map is kept across retries, so keys are overwritten rather than duplicated.
                if (mainAllData == null) {
                    mainAllData = LinkedTreeMap()
                }
                val allData: LinkedTreeMap<String, List<ManufacturerPojo>>? = resource.data?.data
                "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList().forEach {
                    // All 27 keys are written, # first and then A to Z. A letter missing from the
                    // response gets an empty list, so the letter bar always has every entry. Each
                    // value is copied into a new ArrayList.
                    mainAllData!![it.toString()] = ArrayList(allData?.get(it.toString()) ?: emptyList())
                }
                // SELECT BRANDS/COUNTRIES
                for (pojo in mainAllData!!.values.flatten()) {
                    // Items without an id, or loaded without an incoming filter, keep their current
                    // isCheck. Items with an id are checked if the incoming filter's
                    // selectedCountries contains them. Items are marked once the data has loaded.
                    if (!pojo._id.isNullOrEmpty() && departmentFilter?.selectedCountries != null) {
                        pojo.isCheck = departmentFilter!!.selectedCountries!!.contains(pojo)
                    }
                    // Items that were already checked before loading are collected too.
                    if (pojo.isCheck) {
                        selectedList.add(pojo)
                    }
                }
                getBrands()
            } else {
                showError(ctx.resources.getString(R.string.error_general))
            }
        }
    }

    /**
     * Getter with side effects: each read reloads departmentFilter, departmentId and comingFrom
     * from the arguments. A missing Bundle leaves the filter null and both strings empty.
     */
    private val dataFromBundle: Unit
        get() {
            departmentFilter = arguments?.getParcelable(FILTER_POJOS)
            departmentId = if (departmentFilter?.departmentId == null) "" else departmentFilter?.departmentId!!
            comingFrom = arguments?.getString("comingFrom") ?: ""
        }

    /**
     * Pairs with showLoading: the errorView loader and mainLayout swap visibility.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        typingDelay = null
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending debounce post so it cannot fire against a destroyed view, then drops
        // the runnable and the EventBus subscription.
        typingDelay?.typingHandler?.removeCallbacks(typingDelay!!)
        typingDelay = null
        EventBus.getDefault().unregister(this)
    }

    private fun initVariables() {
        // departmentFilterPojo is created only here, so resetCountries has an object to clear.
        if (departmentFilterPojo == null) {
            departmentFilterPojo = DepartmentFilterPojo()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        requireView().findViewById<TextView>(R.id.no_brands_found).text = getString(R.string.no_brand_found_filter)
        // Retry shows the loader and requests the data again.
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData()
            }
        })
        // comingFrom "ReviewTab" selects the other search hint.
        if (comingFrom == "ReviewTab") {
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).hint = getString(R.string.search_country1)
        } else {
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).hint = getString(R.string.search_for_origin)
        }
        if (typingDelay == null) {
            typingDelay = TypingDelay()
        }
        // When TypingDelay reports true, this clears all checks and highlights. It then filters by
        // the trimmed text or, for blank text, restores the full list.
        typingDelay?.callback = object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    resetCountries()
                    val tmp = requireView().findViewById<EditTextBrandon?>(R.id.searchBrand)?.text.toString().trim()

                    if (tmp.isNotEmpty()) {
                        search(tmp, "text")
                    } else {
                        getBrands()
                    }
                }
            }
        }
        val margin_3 = resources.getDimensionPixelSize(R.dimen.size_12dp)
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).addItemDecoration(RecyclerViewMargin(margin_3))

        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).layoutManager = layoutManager
        brandAdapter = BrandFilterOriginAdapter(ctx)
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).adapter = brandAdapter
        alphabetAdapter = DepartmentFilterAdapter(BrandOriginFragment.Companion.ALPHABET)
        requireView().findViewById<RecyclerView>(R.id.alphabet_recyclerView).adapter = alphabetAdapter
        // afterTextChanged posts the runnable after its delay, while onTextChanged first removes
        // any pending post. As a result, only the last edit in a burst reaches the callback.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                typingDelay?.lastTextEdit = System.currentTimeMillis()

                typingDelay?.typingHandler?.postDelayed(typingDelay!!, typingDelay!!.delay)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (typingDelay != null) {
                    typingDelay?.typingHandler?.removeCallbacks(typingDelay!!)
                }
            }
        })
        // The search key cancels the debounce and searches at once; blank text does nothing
        // further. Returning true consumes only the search action.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).setOnEditorActionListener onEditorAction@{ v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (typingDelay != null) {
                    typingDelay?.typingHandler?.removeCallbacks(typingDelay!!)
                }
                val text1 = requireView().findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                if (text1.isNotEmpty()) {
                    search(text1, "text")
                    requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = false
                    hideKeyboard()
                }
                return@onEditorAction true
            }
            false
        }
        // Returning false lets normal touch handling run after the cursor is shown again.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).setOnTouchListener { v, event ->
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            false
        }
    }

    /**
     * The type is compared with the label_filter_txt and label_filter_alphabet strings. A type
     * matching neither leaves filterList empty and shows the no-results text. An empty result
     * hides the list without changing the adapter contents.
     */
    private fun search(keyword: String, type: String) {
        val filterList = ArrayList<ManufacturerPojo>()

        if (type == context?.getString(R.string.label_filter_txt)) {
            for (obj in brandList) {
                // Case-insensitive prefix match on country; items with a null country never match.
                // Example: "fr" matches France but not South Africa.
                if (obj.country != null && obj.country?.startsWith(keyword, true)!!) {
                    filterList.add(obj)
                }
            }
        } else if (type == context?.getString(R.string.label_filter_alphabet)) {
            // Letter mode keeps the full list and only scrolls.
            filterList.addAll(brandList)
            if (keyword == "#") {
                layoutManager.scrollToPositionWithOffset(0, 0)
            } else if (sortedMap.containsKey(keyword)) {
                // Scrolls to the first item of the letter, while # always goes to the top. With
                // brandList [B1, B2, C1], tapping C scrolls to index 2.
                layoutManager.scrollToPositionWithOffset(brandList.indexOf(sortedMap[keyword]!![0]), 0)
            }
        }
        if (filterList.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
            brandAdapter.addAll(filterList)
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.VISIBLE
        }
    }

    /**
     * Builds 27 fresh letter entries, so any click highlight is dropped. # is always enabled; each
     * other letter is enabled only when sortedMap has a non-empty list for it. The result replaces
     * alphabetList before it is pushed to the adapter.
     */
    private fun setAlphabateData() {
        val alphabetList = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList().map { it.toString() }.map { alphabet ->
            val pojo = BrandAlphabetPojo()
            pojo.name = alphabet
            if (alphabet == "#") {
                pojo.enable = true
            } else {
                pojo.enable = if (sortedMap.containsKey(alphabet)) (sortedMap[alphabet]?.isNotEmpty() ?: false) else false
            }
            pojo
        }
        this.alphabetList.clear()
        this.alphabetList.addAll(alphabetList)
        alphabetAdapter.addAll(this.alphabetList)
    }

    /**
     * Handles letter taps: highlights only the entry whose name equals the event's name, scrolls
     * the brand list to that letter and redraws the bar. It is ignored until the bar has been
     * filled.
     */
    @Subscribe
    fun alphabetClick(event: BrandAlphabetPojo) {
        if (alphabetList.isNotEmpty()) {
            for (pojo in alphabetList) {
                pojo.isCLicked = pojo.name == event.name
            }
            if (event.name != null) {
                search(event.name!!, "alphabet")
            }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().findViewById<EditTextBrandon>(R.id.searchBrand).windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is not attached. Order matters here: initViews creates
        // the adapters and layout manager that the success path of getData uses.
        context ?: return
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        showLoading()
        initVariables()
        initViews()
        getData()
        BaseApplication.screenTracker("BrandsOrigins")
    }

    private fun showError(message: String) {
        requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.GONE
    }

    /**
     * Unchecks every item in brandList, starts an empty selectedList and clears the origin flag
     * and countries of departmentFilterPojo. It also removes the letter highlight, then gives both
     * adapters the refreshed lists.
     */
    fun resetCountries() {
        selectedList = ArrayList()
        brandList.forEach { pojo ->
            pojo.isCheck = false
        }
        brandAdapter.addAll(brandList)
        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedCountries = ArrayList()
        alphabetList.forEach { pojo ->
            pojo.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBrandDataLoaded(brandData: EventBrandsDataLoaded) {
    }

    // FILTER DATA
    @Subscribe
    fun onOriginSelected(event: EventObject) {
        // Acts only on status code 513 carrying a FilterCrossClick. It finds the first adapter
        // item whose non-empty _id equals the event item's _id, puts the event's object in its
        // place in a copy of the adapter data and resends that copy. The replacement goes to the
        // adapter only; other events and unmatched ids change nothing.
        if (event.statusCode != null && event.statusCode == 513) {
            if (event.data != null && event.data is FilterCrossClick) {
                val list = brandAdapter.data.toMutableList()
                list.forEachIndexed { index, any ->
                    val model = any as ManufacturerPojo
                    if (!model._id.isNullOrEmpty() && model._id == (event.data as FilterCrossClick).manufacturerPojo!!._id) {
                        list[index] = (event.data as FilterCrossClick).manufacturerPojo!!
                        brandAdapter.addAll(list.map { it as ManufacturerPojo }.toMutableList())
                        return
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the filter under FILTER_POJOS and the comingFrom string in the arguments, which
         * the dataFromBundle getter reads back in onCreate.
         */
        @JvmStatic
        fun newInstance(comingFrom: String?, departmentFilterPojo: DepartmentFilterPojo?): BrandOriginFragment {
            val args = Bundle()
            args.putParcelable(FILTER_POJOS, departmentFilterPojo)
            args.putString("comingFrom", comingFrom)
            val fragment = BrandOriginFragment()
            fragment.arguments = args
            return fragment
        }

        private const val FILTER_POJOS = "FILTER_POJOs"

        private const val ALPHABET = 1
    }
}
