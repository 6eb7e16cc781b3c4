/*
 * Shows a filter screen of countries of origin, taken from the country field of ManufacturerPojo
 * records: a row of chosen countries above a full list, a letter index bar and a debounced search
 * box. The filter passed in the arguments supplies departmentId, comingFrom and the countries
 * already chosen. onViewCreated must run initVariables and initViews before getData, because
 * getBrands dereferences departmentFilterPojo and fills the adapters that initViews creates.
 * Records load from DepartmentFilterViewModel, either by department or by mask plan, into
 * brandList, which searches and letter taps then filter. Check changes arrive over EventBus, and
 * getSelectedFilters writes selectedList back into the filter object for the caller.
 */
package com.belvarel.soco.fragment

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
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class OriginFilterFragment : Fragment() {
    /**
     * Set in onAttach; it is used to build the adapters and to reach the input method service.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: DepartmentFilterViewModel
    private val typingDelay = TypingDelay()
    private lateinit var brandAdapter: OriginFilterAdapter
    private lateinit var selectedBrandAdapter: OriginFilterAdapter
    /**
     * Fields outlive the view, so after the view is recreated getBrands reuses a non-empty
     * brandList instead of fetching again.
     */
    private var brandList: MutableList<ManufacturerPojo> = mutableListOf()
    /**
     * Countries currently checked; it backs selectedBrandAdapter and is the source that
     * getSelectedFilters copies from.
     */
    private var selectedList: ArrayList<ManufacturerPojo> = ArrayList()
    private var alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    /**
     * Empty when the filter has no departmentId, which sends getBrands to the mask-plan request
     * instead.
     */
    private var departmentId = ""
    private var departmentFilter : DepartmentFilterPojo? = null
    private var comingFrom = ""
    /**
     * First letter of each country mapped to the countries under it, rebuilt by setAlphabateData
     * to decide which letter buttons are enabled.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = hashMapOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Filter that results are written into; initVariables assigns it once from departmentFilter,
     * or a new DepartmentFilterPojo, and later views reuse it.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Registered for the fragment's whole life, not the view's, and paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
        getDataFromBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_brand_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides mainLayout until a response arrives; getBrandAlphabet's observer or the cached
        // branch of getBrands shows it again.
        showLoading()
        initVariables()
        initViews()
        getData()
    }

    @Subscribe
    fun alphabetClick(event: BrandAlphabetPojo) {
        if (alphabetList.isNotEmpty()) {
            alphabetList.forEach {
                // Only the tapped letter stays marked as clicked; all the others are cleared.
                it.isCLicked = it.name == event.name
            }
            event.name?.let {
                // search picks its branch by comparing this tag with string resources, and if
                // neither matches, the list is left empty and the no-results text is shown.
                search(
                    it,
                    "alphabet"
                )
            }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    private fun getDataFromBundle() {
        departmentFilter = arguments?.getParcelable("FILTER_POJOs")
        departmentId = departmentFilter?.departmentId ?: ""
        comingFrom = arguments?.getString("COMING_FROM", "") ?:""
    }

    fun getSelectedFilters(): DepartmentFilterPojo? {
        // Replaces, rather than appends to, the previous selection, so calling this twice gives
        // the same result.
        departmentFilterPojo?.selectedCountries = ArrayList()
        departmentFilterPojo?.isOrigin = true
        if (selectedList.isNotEmpty()) {
            departmentFilterPojo?.isOrigin = true
            selectedList.forEach {
                // Entries with a null or empty _id are left out of the returned selection.
                if (!it._id.isNullOrEmpty())
                    departmentFilterPojo?.selectedCountries?.add(it)
            }
        }else{
            departmentFilterPojo?.isOrigin = false
        }
        // Null if called before initVariables has run.
        return departmentFilterPojo
    }

    private fun getData() {
        getBrands()
    }

    private fun getBrands() {
        // Order matters: a department id wins over fromMaskFilter, and any cached list wins over
        // both; the cached branch is also how clearing the search text restores the full list.
        if (brandList.isEmpty() && departmentId.isNotEmpty()) {
            getBrandsByDeptAndSetObserver()
        } else if (brandList.isEmpty() && departmentFilterPojo!!.fromMaskFilter) {
            getBrandsByDeptAndSetObserverFromMask()
        } else {
            view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE

            brandAdapter.addAll(brandList)
            hideLoading()
        }
    }

    private fun getBrandsByDeptAndSetObserver() {
        // Runs for every emission of the LiveData while the view lifecycle is active, appending to
        // selectedList each time.
        viewModel.getBrandsByDept(departmentId, comingFrom).observe(viewLifecycleOwner) {
            if (it != null && checkForError(it.status, it.message)) {

                if (it.data != null && it.data.isNotEmpty()) {
                    // Origin list available
                    getBrandAlphabet()
                    view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE

                    brandList = it.data.toMutableList()

                    // Drops records with a null, empty or blank country, which also makes the
                    // later country!! in the comparator safe.
                    brandList = brandList.filter { it.country.isNullOrEmpty().not() }.toMutableList()
                    brandList = brandList.filter { !it.country.isNullOrBlank() }.toMutableList()

                    // remove duplicates, then sort by country
                    brandList = HashSet(brandList).toMutableList()
                    // Case-insensitive sort, so "india" and "India" compare as equal and keep
                    // their relative order.
                    brandList.sortWith { o1, o2 -> o1.country!!.compareTo(o2.country!!, true) }
                    if (departmentFilterPojo?.isOrigin!!) {

                        brandList.forEach {
                            if (!it._id.isNullOrEmpty()) {
                                // Marks a record as checked when the filter's saved selection
                                // contains an equal record.
                                it.isOriginCheck = departmentFilterPojo?.selectedCountries!!.contains(it)
                            }
                            if(it.isOriginCheck){
                                selectedList.add(it)
                            }
                        }

                      selectedBrandAdapter.addAll(selectedList)

                    } else {
                        // When isOrigin is false, the selection from the original argument filter
                        // is still applied if it has countries.
                        if (!departmentFilter?.selectedCountries.isNullOrEmpty()) {
                            brandList.forEach {
                                if (!it._id.isNullOrEmpty()) {
                                    it.isOriginCheck =
                                        departmentFilter!!.selectedCountries!!.contains(it)
                                }
                                if(it.isOriginCheck){
                                    selectedList.add(it)
                                }
                            }

                          selectedBrandAdapter.addAll(selectedList)
                        }

                    }
                    var temp = mutableListOf<ManufacturerPojo>()
                    /*
                    put strict condition to remove duplicates
                     */
                    brandList.forEach {
                        // Keeps the first record per country, ignoring case: given "India" then
                        // "INDIA", only "India" stays.
                        if (!temp.any { x -> x.country.equals(it.country, true) || x == it }) {
                            temp.add(it)
                        }
                    }
                    brandList.clear()
                    brandList.addAll(temp)
                    // Swaps in the saved record for each matching country so the list shows the
                    // saved object and its check state.
                    departmentFilter!!.selectedCountries?.forEach {
                        for(i  in 0 until  brandList.size){
                            if(it.country.equals(brandList[i].country,true)){
                                brandList[i] = it
                            }
                        }

                    }

                    // distinctBy compares country case-sensitively, so after the previous pass it
                    // only guards against exact repeats.
                    brandAdapter.addAll(brandList.distinctBy { it.country })
                    // The chosen row is shown only when it has at least one item.
                    if(selectedBrandAdapter.itemCount > 0){
                        view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                            View.VISIBLE
                    }else{
                        view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                            View.GONE
                    }

                } else {
                    view!!.findViewById<ErrorView>(R.id.errorView)
                        .showEmptyViewWithImage(resources.getString(R.string.no_product_found))
                }
            }
        }
    }

    private fun getBrandsByDeptAndSetObserverFromMask() {
        // Requires maskPlanId and fragmentScreen to be set on the filter; unlike the department
        // path, records are not filtered, sorted or deduplicated here.
        viewModel.getBrandsByMask(departmentFilterPojo?.maskPlanId!!,"",departmentFilterPojo!!.fragmentScreen!!).observe(viewLifecycleOwner) {
            if (it != null && checkForError(it.status, it.message)) {

                if (it.data != null && it.data.isNotEmpty()) {
                    // Origin list available
                    getBrandAlphabet()
                    view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE

                    brandList = it.data.toMutableList()

                    // Only a filter with isOrigin true pre-checks records on this path; the
                    // argument-filter fallback of the department path is absent.
                    if (departmentFilterPojo?.isOrigin!!) {

                        brandList.forEach {
                            if (!it._id.isNullOrEmpty()) {
                                it.isOriginCheck = departmentFilterPojo!!.selectedCountries!!.contains(it)
                            }
                            if(it.isOriginCheck){
                                selectedList.add(it)
                            }
                        }

                        selectedBrandAdapter.addAll(selectedList)

                    }

                    brandAdapter.addAll(brandList)
                    if(selectedBrandAdapter.itemCount > 0){
                    view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                        View.VISIBLE
                    }else{
                        view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                            View.GONE
                    }


                } else {
                    view!!.findViewById<ErrorView>(R.id.errorView)
                        .showEmptyViewWithImage(resources.getString(R.string.no_product_found))
                }
            }
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Adds a retry handler that shows loading and repeats the whole fetch through getData.
        view!!.findViewById<TextView>(R.id.no_brands_found).text = getString(R.string.no_brand_found_filter)
        view!!.findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData()
            }
        })
        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).hint = getString(R.string.search_country)
        // Called from the debounced search; an empty box restores the full list through getBrands
        // instead of searching for an empty string.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val key =
                        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (key.isNotEmpty()) {
                        search(key, "text")
                    } else {
                        getBrands()
                    }
                }
            }
        })
        selectedBrandAdapter = OriginFilterAdapter(ctx,OriginFilterAdapter.TYPE_SELECTED_ORIGIN)
        view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).adapter = selectedBrandAdapter

        // brandList is empty on a first view, so this only re-marks checks when the view is
        // recreated with cached records; unlike the observers, it skips records already in
        // selectedList.
        brandList.forEach {
            if (!it._id.isNullOrEmpty()) {
                it.isOriginCheck = departmentFilter!!.selectedCountries!!.contains(it)
            }
            if(it.isOriginCheck && !selectedList.contains(it)){
                selectedList.add(it)
            }
        }
        selectedBrandAdapter.addAll(selectedList)
        view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).addItemDecoration(
            RecyclerViewMargin(
               resources.getDimensionPixelSize(R.dimen.size_12dp),
            )
        )


        // All Brand
        brandAdapter = OriginFilterAdapter(ctx,OriginFilterAdapter.TYPE_ORIGIN)
        view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).adapter = brandAdapter

        // alphabet adapter
        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        view!!.findViewById<RecyclerView>(R.id.alphabet_recyclerView).adapter = alphabetAdapter

        // typing views
        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(number: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancels the search waiting from the previous keystroke, so that only the last
                // edit in a burst triggers it.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(editable: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                // Schedules typingDelay to run after its delay, timed from this edit.
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay.toLong())
            }
        })
        view!!.findViewById<EditTextBrandon>(R.id.searchBrand)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Drops any pending debounced search because this action runs the search
                    // immediately.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                    val key =
                        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (key.isNotEmpty()) {
                        search(key, "text")
                        // Hides the cursor after an explicit search; the touch listener below
                        // shows it again.
                        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible =
                            false
                        hideKeyboard()
                    }
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    true
                } else {
                    false
                }
            }
        view!!.findViewById<EditTextBrandon>(R.id.searchBrand).setOnTouchListener { _, _ ->
            view!!.findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            // Returns false so the touch still reaches the text field for focus and cursor
            // placement.
            false
        }
    }

    private fun getBrandAlphabet() {
        viewModel.getBrandAlphabet().observe(viewLifecycleOwner) {
            // Hides loading on every response, error or not, which makes mainLayout visible.
            hideLoading()
            if (it != null && checkForError(it.status, it.message)) {
                val data = it.data
                if (data != null && data.data != null) {
                    val tempList = mutableListOf<BrandAlphabetPojo>()

                    data.data!!.keys.forEach {
                        BrandAlphabetPojo().let { pojo ->
                            pojo.name = it
                            // A letter from the response is enabled only when its list in the
                            // response is non-empty.
                            pojo.enable =
                                data.data!!.containsKey(it) && !data.data!![it].isNullOrEmpty()
                            tempList.add(pojo)
                        }
                    }

                    // Appends to alphabetList; setAlphabateData below clears and rebuilds it from
                    // local records when brandList already has entries at that moment.
                    alphabetList.addAll(tempList as List<BrandAlphabetPojo>)
                    if (brandList.isNotEmpty()) {
                        setAlphabateData(brandList)
                    }
                }
            }
        }
    }

    private fun search(key: String, from: String) {

        val list: MutableList<ManufacturerPojo> = mutableListOf()
        when (from) {
            getString(R.string.label_filter_txt) -> {
                brandList.forEach {
                    // Text search is a case-insensitive substring match: "an" matches both "Japan"
                    // and "France".
                    if (it.country?.contains(key, ignoreCase = true) == true) {
                        list.add(it)
                    }
                }
            }
            getString(R.string.label_filter_alphabet) -> {
                // "#" shows every record, not only the countries that setAlphabateData files under
                // "#".
                if (key == "#") {
                    list.addAll(brandList)
                } else {
                    val tempList = mutableListOf<ManufacturerPojo>()
                    brandList.forEach {
                        // A letter matches on a case-insensitive prefix: "F" matches "France" but
                        // not "Africa".
                        if (it.country?.startsWith(key, ignoreCase = true) == true) {
                            tempList.add(it)
                        }
                    }
                    list.addAll(tempList)
                }
            }
        }
        if (list.isNotEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                View.VISIBLE
            view!!.findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE

            // Replaces the adapter contents with the matches while brandList stays whole, so later
            // searches always start from the full list.
            brandAdapter.addAll(list)
        }else{
            view!!.findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility =
                View.GONE
            view!!.findViewById<TextView>(R.id.no_brands_found).visibility = View.VISIBLE
        }
    }

    private fun setAlphabateData(list: List<ManufacturerPojo>) {
        val originMap: MutableMap<String, MutableList<ManufacturerPojo>> = mutableMapOf()

        val mainList: MutableList<ManufacturerPojo> = mutableListOf()
        mainList.addAll(list)

        val alphabets = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"  // "#" for country name digits
        for (i in mainList.indices) {
            // Countries that are empty, start with a space or start with a digit go under "#": "7
            // Seas" gives "#" and "india" gives "I".
            var alphabet = "#"
            if (!mainList[i].country.isNullOrEmpty() && mainList[i].country.toString()[0].toString() != " "
                && !mainList[i].country.toString()[0]
                    .isDigit()
            ) {    // check if name starts with number
                // Other first characters are upper-cased with Locale.ROOT, so a key such as "É"
                // can appear, but it has no button in the alphabet below.
                alphabet = (mainList[i].country.toString()[0].toString()).uppercase(Locale.ROOT)
            }
            if (!originMap.contains(alphabet)) {
                originMap[alphabet] = mutableListOf()
            }
            originMap[alphabet]!!.add(mainList[i])
        }
        sortedMap = originMap

        // build alphabet entries, enabled when a country starts with that letter
        var alphaList = mutableListOf<BrandAlphabetPojo>()
        // Always yields 27 entries, "#" and A to Z, with "#" always enabled and each letter
        // enabled only if some country starts with it.
        alphabets.toList().forEach {
            BrandAlphabetPojo().let { pojo ->
                pojo.name = it.toString()

                if (it.toString() == "#") {
                    pojo.enable = true
                } else {
                    pojo.enable = sortedMap.containsKey(it.toString())
                }
                alphaList.add(pojo)
            }
        }
        // New BrandAlphabetPojo objects replace the old ones, so any earlier clicked state is
        // lost.
        alphabetList.clear()
        alphabetList.addAll(alphaList as List<BrandAlphabetPojo>)
        alphabetAdapter.addAll(alphabetList)
    }

    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        // Only an explicit ERROR counts as a failure; a null or any other status lets the caller
        // continue.
        return if (status == ResponseStatus.ERROR) {
            showError(message)
            false
        } else {
            true
        }
    }

    private fun showError(message: String?) {
        view!!.findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
    }

    private fun hideLoading() {
        view!!.findViewById<ErrorView>(R.id.errorView).hideLoading()
        view!!.findViewById<ConstraintLayout>(R.id.mainLayout).visibility =
            View.VISIBLE
    }

    private fun showLoading() {
        view!!.findViewById<ErrorView>(R.id.errorView).showLoading()
        view!!.findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.GONE
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view!!.findViewById<EditTextBrandon>(R.id.searchBrand)!!.windowToken,
            0
        )
    }

    private fun initVariables() {
        // Assigned only while null, so edits made through getSelectedFilters or resetCountries
        // survive the view being recreated.
        if (departmentFilterPojo == null) {
            departmentFilterPojo = departmentFilter ?: DepartmentFilterPojo()
        }
    }

    override fun onDestroyView() {
        // Removes any pending post of typingDelay so it cannot run after the view is gone, since
        // its callback uses view!!.
        typingDelay.typingHandler.removeCallbacks(typingDelay)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onOriginSelected(event : EventObject){
        // Only events with status code 513 and a FilterCrossClick payload are handled; all others
        // are ignored.
        if (event.statusCode == 513) {
            if (event.data is FilterCrossClick) {
                val data: FilterCrossClick = event.data as FilterCrossClick
                val list = brandAdapter.data.toMutableList()
                for(i  in 0 until list.size){
                    // Works on a copy of the adapter data, and each item is cast to
                    // ManufacturerPojo.
                    val pojo = list[i] as ManufacturerPojo
                    // Replaces the first item with the same non-empty _id by the event's record,
                    // which carries the new check state.
                    if (!pojo._id.isNullOrEmpty() && pojo._id == data.manufacturerPojo!!._id) {
                        list[i] = data.manufacturerPojo!!
                        break
                    }
                }
                if(data.manufacturerPojo!!.isOriginCheck){
                    // Appended without a duplicate check, and brandAdapter is not refreshed on
                    // this branch.
                    selectedList.add(data.manufacturerPojo!!)
                    selectedBrandAdapter.addAll(selectedList)
                }else{

                    // Removes by equals, then refreshes the full list with the copy that holds the
                    // updated record.
                    selectedList.remove(data.manufacturerPojo!!)
                   selectedBrandAdapter.addAll(selectedList)
                    brandAdapter.addAll(list)
                }

                if(selectedBrandAdapter.itemCount > 0){
                    view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                        View.VISIBLE
                }else{
                    view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Clears the selection held by this fragment and by departmentFilterPojo, which is the filter
     * read from the arguments when one was passed.
     */
    fun resetCountries(){
        // A new list, so any list previously passed to selectedBrandAdapter is not cleared in
        // place.
        selectedList = ArrayList()
        brandList.forEach {
            it.isOriginCheck = false
        }
        // Refreshes the full list from brandList, which also drops any search or letter filter in
        // effect.
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)

        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedCountries = ArrayList()
        // Clears the letter highlight but keeps each letter's enabled state.
        alphabetList.forEach {
            it.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)

        // The chosen row's visibility follows the adapter's item count after the refresh above.
        if(selectedBrandAdapter.itemCount > 0){
            view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                View.VISIBLE
        }else{
            view!!.findViewById<RecyclerView>(R.id.brandRecyclerView).visibility =
                View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance (departmentFilterPojo: DepartmentFilterPojo?, comingFroms: String = ""): OriginFilterFragment {
            val fragment = OriginFilterFragment()
            val args: Bundle = Bundle()
            // These keys must match the ones getDataFromBundle reads; a null filter leaves
            // departmentId empty, so getBrands goes to the fromMaskFilter check.
            args.putParcelable("FILTER_POJOs", departmentFilterPojo)
            args.putString("COMING_FROM", comingFroms)
            fragment.arguments = args
            return fragment
        }
    }

}
