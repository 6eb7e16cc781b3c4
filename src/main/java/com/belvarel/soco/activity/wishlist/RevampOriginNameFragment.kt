/*
 * Shows a searchable list of countries of origin, grouped under the index letters "#" and A–Z, and
 * lets the user pick several of them for a filter. onViewCreated shows a loader, reads the
 * arguments, wires the adapters and asks the view model for the country data. The observer fills
 * mainAllData; getBrands flattens it into brandList, builds the letter strip and restores any
 * earlier selection. Typed text and letter clicks narrow brandList into brandAdapter, and EventBus
 * events with status 513 add or remove countries in selectedList. The host activity reads the
 * result through getSelectedFilters or getSelectedList, so initViews must run before any data
 * arrives.
 */
package com.belvarel.soco.activity.wishlist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.adapter.OriginFilterAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RevampOriginNameFragment : Fragment() {

    /**
     * Filter passed in through the arguments. Its selectedCountries seed the first selection, and
     * getSelectedFilters rewrites it in place; while it is null no selection is restored and
     * getSelectedFilters returns null.
     */
    private var departmentFilter: DepartmentFilterPojo? = null

    private lateinit var ctx: Context

    private lateinit var viewModel: DepartmentFilterViewModel

    private lateinit var brandAdapter: OriginFilterAdapter
    private lateinit var selectedBrandAdapter: OriginFilterAdapter
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    /**
     * Debounces typing: the runnable is removed on each change and posted again after it, and
     * onDestroyView removes it for good.
     */
    private val typingDelay = TypingDelay()
    /**
     * Flat list of every country, rebuilt from mainAllData by getBrandAlphabet; both kinds of
     * search read from it.
     */
    private var brandList: MutableList<ManufacturerPojo> = ArrayList()
    /**
     * Countries the user has checked. getSelectedList hands out this same reference, and
     * setSelectedList and resetCountries swap it for another list.
     */
    private var selectedList: ArrayList<ManufacturerPojo> = ArrayList()
    private var alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private var comingFrom = ""

    /**
     * Index letter mapped to its countries, with one bucket for each of "#" and A–Z once
     * getAllCountry has filled it.
     */
    private var mainAllData: LinkedTreeMap<String, MutableList<ManufacturerPojo>>? = null
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()

    /**
     * Shows the strip of chosen countries whenever any exist and then enables the filter button.
     * With no selection the button is enabled only if departmentFilter.isOrigin is already true,
     * otherwise disabled; the button is touched only when the host is a RevampBrandOriginActivity.
     */
    private fun checkButtonVisibleOrNot() {
        if (selectedBrandAdapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
            if (this.activity is RevampBrandOriginActivity){
                (this.activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(true)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
            if (this.departmentFilter != null && this.departmentFilter!!.isOrigin){
                if (this.activity is RevampBrandOriginActivity){
                    (this.activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(true)
                }
            }
            else{
                if (this.activity is RevampBrandOriginActivity){
                    (this.activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(false)
                }
            }
        }
    }



    /**
     * Only ResponseStatus.ERROR fails, and it also shows the message; any other status, null
     * included, counts as a good response.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var isResponseOk = true
        if (status == ResponseStatus.ERROR) {
            showError(message)
            isResponseOk = false
        }
        return isResponseOk
    }

    private fun getAllCountry() {
        viewModel.getCountryLettersData().observe(viewLifecycleOwner) {
            // Hides the loader on every emission, even a null one, so an error message can show in
            // place of the spinner.
            hideLoading()

            if (it != null && checkForError(it.status, it.message)) {
                if (it.data?.data.isNullOrEmpty().not()) {
                    // Created once; on a retry the existing map is reused and each bucket is
                    // overwritten.
                    if (mainAllData == null) {
                        mainAllData = LinkedTreeMap()
                    }
                    // For example, data holding "A" with two countries and no "B" key yields an
                    // "A" bucket of two and an empty "B" bucket.
                    var data = it.data?.data
                    // One bucket per index letter, empty when the response has no entries for it
                    "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList().forEach { ch ->
                        mainAllData!![ch.toString()] =
                            ArrayList(data?.get(ch.toString()) ?: emptyList())
                    }
                    getBrands()
                } else {
                    // A successful response with no data still counts as a failure and shows the
                    // general error text.
                    showError(ctx.resources.getString(R.string.error_general))
                }
            }

        }
    }

    /**
     * Does nothing until getAllCountry has created mainAllData.
     */
    private fun getBrandAlphabet() {
        mainAllData?.let { allData ->
            var originalList = mutableListOf<BrandAlphabetPojo>()
            for (key in allData.keys) {
                var alphabetPojo = BrandAlphabetPojo()
                alphabetPojo.name = key
                var isEnable = false
                val brandData = allData[key]
                if (brandData.isNullOrEmpty().not()) {
                    isEnable = true
                }
                alphabetPojo.enable = isEnable
                originalList.add(alphabetPojo)
            }


            alphabetList.addAll(originalList)
            // Shares the very same map object, so setAlphabateData reads the buckets just filled.
            sortedMap = mainAllData!!
            // Cleared first because getBrands runs again whenever the search text is emptied;
            // without this every country would be listed twice.
            brandList.clear()
            val br: MutableList<ManufacturerPojo> = ArrayList()
            val iterator: Iterator<*> = mainAllData!!.entries.iterator()
            while (iterator.hasNext()) {
                val mMap = iterator.next() as Map.Entry<String, MutableList<ManufacturerPojo>>
                // map returns the same objects after stamping them, so the items inside
                // mainAllData get the letter too: each country under "B" gets countryLetter "B".
                mMap.value.map {
                    it.countryLetter = mMap.key
                    it
                }.also {
                    br.addAll(it)
                }
            }
            brandList.addAll(br)
            setAlphabateData()
        }
    }

    /**
     * Rebuilds the full list from mainAllData, shows it over the no-results text and then restores
     * the selection passed in through the filter.
     */
    private fun getBrands() {
        getBrandAlphabet()
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
        brandAdapter.addAll(brandList)
        hideLoading()
        setSelectedCountryName()
    }

    /**
     * Needs an arguments bundle, which newInstance always sets; the keys must match the ones
     * written there.
     */
    private fun getDataFromBundle() {
        if (arguments?.containsKey("comingFrom")!!) {
            comingFrom = arguments?.getString("comingFrom") ?: ""
        }
        if (arguments?.containsKey("FILTER_POJOs")!!) {
            departmentFilter = arguments?.getParcelable("FILTER_POJOs")
        }
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().findViewById<EditTextBrandon>(R.id.searchBrand).windowToken, 0)
    }

    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
        // Reveals the main content that showLoading hid.
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.VISIBLE

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Retry shows the loader again and asks for the data anew.
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getAllCountry()
            }

        })
        // The chosen-countries strip and the full list share one adapter class and differ only by
        // type constant and flag.
        selectedBrandAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_SELECTED_ORIGIN, true)
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).adapter = selectedBrandAdapter
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).addItemDecoration(
            RecyclerViewMargin(
            resources.getDimensionPixelSize(R.dimen.size_12dp)
        ))

        brandAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_ORIGIN)
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).adapter = brandAdapter

        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        requireView().findViewById<RecyclerView>(R.id.alphabetRecyclerView).adapter = alphabetAdapter
        searchHandling()
    }

    /**
     * Text mode keeps countries whose name contains the query and letter mode keeps those whose
     * name starts with it, both ignoring case; "#" in letter mode keeps them all. For example,
     * "ar" as text matches "Argentina" and "Qatar", while "A" as a letter matches only
     * "Argentina". A null country never matches.
     */
    private fun search(query: String, type: String) {
        val list = ArrayList<ManufacturerPojo>()
        // Callers pass the literals "text" and "alphabet", so a branch runs only when its resource
        // string equals that literal; if none does, the list stays empty.
        if (type == getString(R.string.label_filter_txt)) {
            this.brandList.forEach {
                if (it.country?.contains(
                        query,
                        true
                    ) == true
                ) {
                    list.add(it)
                }
            }
        } else if (type == getString(R.string.label_filter_alphabet)) {
            if (query == "#") {
                list.addAll(brandList)
            } else {
                this.brandList.forEach {
                    if (it.country?.startsWith(
                            query,
                            true
                        ) == true
                    ) {
                        list.add(it)
                    }
                }
            }
        }
        if (list.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
            brandAdapter.addAll(list)
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun searchHandling() {
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).hint = getString(R.string.search_country)
        // Fires after the typing pause: a non-empty query filters the list, and an empty one
        // restores the full list through getBrands.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(clicked: Boolean) {
                if (clicked) {
                    val query =
                        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (query.isNotEmpty()) {
                        search(query, "text")
                    } else
                        getBrands()
                }
            }

        })
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Cancels the post from the previous keystroke, so after a burst of typing only
                // the last one survives.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(p0: Editable?) {
                typingDelay.setLastTextEdit(System.currentTimeMillis())
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }

        })

        // The search key cancels the pending debounced run and searches at once; returning true
        // consumes only this action and lets every other action fall through.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val query =
                    requireView().findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                if (query.isNotEmpty()) {
                    search(query, "text")
                    requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = false
                    hideKeyboard()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Brings back the cursor that the search action hid; returning false leaves normal touch
        // handling such as focus and the keyboard in place.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).setOnTouchListener { v, event ->
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            return@setOnTouchListener false
        }
    }

    /**
     * Builds fresh letter objects, so any isCLicked highlight is dropped. "#" is always enabled,
     * and a letter is enabled only when its bucket exists and is non-empty: a "B" key holding an
     * empty list stays disabled.
     */
    private fun setAlphabateData() {
        var originalAlphabetList = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()

        var newAlphabateList: ArrayList<BrandAlphabetPojo> = ArrayList()

        originalAlphabetList.forEachIndexed { _, char ->
            var alphabet = BrandAlphabetPojo()
            alphabet.name = char.toString()
            if (char.toString().equals("#")){
                alphabet.enable = true
            }else{
                var isEnable = false;
                isEnable = sortedMap.containsKey(char.toString())

                if (isEnable){
                    //check empty list
                    var mList =sortedMap.get(char.toString())
                    isEnable = !mList.isNullOrEmpty()
                }
                alphabet.enable = isEnable
            }

            newAlphabateList.add(alphabet)
        }
        alphabetList.clear()
        alphabetList.addAll(newAlphabateList)
        alphabetAdapter.addAll(alphabetList)
    }

    /**
     * Runs only when the incoming filter lists countries. Matching uses ManufacturerPojo's equals,
     * and items without an _id keep their current check state.
     */
    private fun setSelectedCountryName() {
        if (departmentFilter?.selectedCountries?.isNotEmpty() == true) {
            brandList.forEach {
                if (it._id.isNullOrEmpty().not()) {
                    it.isOriginCheck = departmentFilter != null && departmentFilter?.selectedCountries != null &&
                            departmentFilter?.selectedCountries?.contains(it) == true

                }
                if (it.isOriginCheck && !selectedList.contains(it)) {
                    // Appends to selectedList without clearing it first, skipping items already in it.
                    selectedList.add(it)
                }
            }
            selectedBrandAdapter.addAll(selectedList)
            checkButtonVisibleOrNot()
        }
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(
            message
        )
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.GONE
    }

    /**
     * Letter taps arrive over EventBus. The guard makes only an added, visible fragment with a
     * menu react, and only the tapped letter stays highlighted.
     */
    @Subscribe
    @SuppressLint("RestrictedApi")
    fun alphabetClick(pojo: BrandAlphabetPojo) {
        if (isAdded && isVisible && isMenuVisible && alphabetList.isNotEmpty()) {
            alphabetList.forEach {
                it.isCLicked = it.name == pojo.name
            }
            pojo.name?.let { search(it, "alphabet") }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    /**
     * Rebuilds the filter's country list from selectedList, keeping only items with an _id.
     * isOrigin is false only when nothing is selected, so a selection whose items all lack ids
     * leaves it true with an empty list.
     */
    fun getSelectedFilters(): DepartmentFilterPojo? {

        departmentFilter?.selectedCountries = ArrayList()
        departmentFilter?.isOrigin = true

        if (selectedList.size > 0) {
            selectedList.forEach { item ->
                if (item._id.isNullOrEmpty().not()) {
                    departmentFilter?.selectedCountries?.let { it2 ->
                        it2.add(
                            item
                        )
                    }
                }
            }
        } else {
            departmentFilter?.isOrigin = false
        }
        return departmentFilter
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show up here.
     */
    fun getSelectedList(): ArrayList<ManufacturerPojo> {
        return this.selectedList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment instance.
        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.revamp_fragment_brand_name_origin,
            container,
            false
        )
    }

    /**
     * Drops any pending debounced run, whose callback calls requireView and would throw once the
     * view is gone.
     */
    override fun onDestroyView() {
        typingDelay.typingHandler.removeCallbacks(typingDelay)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onOriginSelected(it: EventObject) {
        it.apply {
            if (statusCode == 513 && data is FilterCrossClick) {
                // Works on a copy of the adapter's data and swaps in the event's object where the
                // _id matches, so the row shows the new check state.
                val alphabetList = brandAdapter.data.toMutableList()
                for (i in 0 until alphabetList.size) {
                    val pojo = alphabetList[i] as ManufacturerPojo
                    if (pojo._id.isNullOrEmpty().not() && pojo._id == (data as FilterCrossClick).manufacturerPojo!!._id) {
                        alphabetList[i] = (data as FilterCrossClick).manufacturerPojo!!
                        break
                    }
                }

                // A check appends without looking for duplicates. An uncheck removes the item by
                // equals and then pushes the patched copy back into the full list.
                if ((data as FilterCrossClick).manufacturerPojo!!.isOriginCheck) {
                    selectedList.add((data as FilterCrossClick).manufacturerPojo!!)
                    selectedBrandAdapter.addAll(selectedList)
                } else {
                    selectedList.remove((data as FilterCrossClick).manufacturerPojo!!)
                    selectedBrandAdapter.addAll(selectedList)
                    brandAdapter.addAll(alphabetList)
                }
                checkButtonVisibleOrNot()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the arguments feed setSelectedCountryName, and initViews creates the
        // adapters that getAllCountry's observer fills.
        showLoading()
        getDataFromBundle()
        initViews()
        getAllCountry()
    }

    /**
     * Assigns a new list, so a list taken earlier from getSelectedList keeps its old contents. It
     * clears every check, the filter's selection and the letter highlights, and hides the strip
     * without touching the filter button.
     */
    fun resetCountries() {
        selectedList = ArrayList()
        brandList.forEach {
            it.isOriginCheck = false
        }

        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)
        departmentFilter?.isOrigin = false
        departmentFilter?.selectedCountries = ArrayList()

        alphabetList.forEach {
            it.isCLicked = false
        }

        alphabetAdapter.addAll(alphabetList)
        if (selectedBrandAdapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
        }

    }

    /**
     * Replaces the reference only and redraws no adapter.
     */
    fun setSelectedList(selectedList: ArrayList<ManufacturerPojo>) {
        this.selectedList = selectedList
    }

    companion object {
        /**
         * Writes the same two keys that getDataFromBundle reads back.
         */
        @JvmStatic
        fun newInstance(
            comingFrom: String?,
            departmentFilterPojo: DepartmentFilterPojo?
        ): RevampOriginNameFragment {
            val args = Bundle()
            args.putString("comingFrom", comingFrom)
            args.putParcelable("FILTER_POJOs", departmentFilterPojo)
            val fragment = RevampOriginNameFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
