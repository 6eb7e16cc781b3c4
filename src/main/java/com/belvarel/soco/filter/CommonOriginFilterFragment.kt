/*
 * Lets the user pick countries of origin from a list passed in the fragment arguments, shows the
 * picks in a separate strip, and writes them back into a DepartmentFilterPojo. onAttach stores the
 * context, then onViewCreated reads the bundle, builds the three adapters and fills them. That
 * order matters because setOriginData pushes into adapters that must already exist. A debounced
 * text search or an alphabet button narrows the visible list. Checkbox clicks change selectedList,
 * which feeds the selected strip, getSelectedFilters and the host activity's filter button.
 */
package com.belvarel.soco.filter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.adapter.OriginFilterAdapter
import com.belvarel.soco.databinding.CommonFragmentBrandFilterBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnOkay
import java.util.Locale

class CommonOriginFilterFragment : Fragment() {
    /**
     * Full list read from the arguments; searches, alphabet grouping and resetCountries all work
     * from it, and it is not replaced after getDataFromBundle.
     */
    private var countryList: List<ManufacturerPojo> = ArrayList()
    private lateinit var ctx: Context
    private val typingDelay = TypingDelay()
    /**
     * Shared state behind both adapters and getSelectedFilters; resetCountries swaps it for a new
     * list object rather than clearing it.
     */
    var selectedList: ArrayList<ManufacturerPojo> = ArrayList()
    private var alphabetList = ArrayList<BrandAlphabetPojo>()
    /**
     * Countries grouped by first letter, rebuilt by setAlphabateData; only its keys are read, to
     * enable alphabet buttons.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var departmentId: String = ""
    private var comingFrom: String = ""

    private lateinit var originAdapter: OriginFilterAdapter
    private lateinit var selectedOriginAdapter: OriginFilterAdapter
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private lateinit var binding: CommonFragmentBrandFilterBinding

    companion object {
        /**
         * The bundle keys here must match those read in getDataFromBundle; a null countryList is
         * stored as null and read back as an empty list.
         */
        fun newInstance(
            departmentFilterPojo: DepartmentFilterPojo?,
            comingFroms: String = "",
            countryList: ArrayList<ManufacturerPojo>?,
        ): CommonOriginFilterFragment {
            val arg = Bundle()
            val fragment = CommonOriginFilterFragment()
            arg.putParcelable("FILTER_POJO", departmentFilterPojo)
            arg.putString("COMING_FROM", comingFroms)
            arg.putParcelableArrayList("COUNTY_LIST", countryList)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Receives the origin adapter's checkbox event; a checked item is appended and the whole
     * selectedList is pushed again, while an unchecked item or a null event goes to
     * removeSelectedOriginItem.
     */
    private fun addSelectedOriginItem(it: FilterCrossClick?) {
        if (it?.manufacturerPojo?.isOriginCheck == true) {
            it.manufacturerPojo?.let { pojo ->
                selectedList.add(pojo)
                selectedOriginAdapter.addAll(selectedList)
            }
            checkButtonVisibleOrNot()
        } else {
            removeSelectedOriginItem(it?.manufacturerPojo)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun checkButtonVisibleOrNot() {
        // UI changes happen only while the fragment is attached and shown. The filter button stays
        // enabled with no picks if the incoming pojo already had an origin filter, so that filter
        // can still be cleared.
        if (isAdded && isVisible && isMenuVisible) {
            if (selectedOriginAdapter.itemCount > 0) {
                binding.brandRecyclerView.visibility = View.VISIBLE
                (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(true)
            } else {
                binding.brandRecyclerView.visibility = View.GONE
                if (departmentFilterPojo?.isOrigin == true) {
                    (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(true)
                } else {
                    (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(false)
                }
            }
        }
    }

    /**
     * An empty country list hides the list and shows the no-results text instead of building
     * adapters' data.
     */
    private fun getBrands() {
        if (countryList.isNotEmpty()) {
            setOriginData(countryList)
        } else {
            binding.brandRecyclerViewAll.visibility = View.GONE
            binding.noBrandsFound.visibility = View.VISIBLE
        }
    }

    private fun getData() {
        getBrands()
    }

    /**
     * On API 33 and up the typed getParcelable overloads are used; older versions use the
     * deprecated untyped calls and a cast. A missing key leaves the field's default.
     */
    private fun getDataFromBundle() {
        if (arguments?.containsKey("FILTER_POJO") == true) {
            departmentFilterPojo = arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("FILTER_POJO", DepartmentFilterPojo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                }
            }
            departmentId = departmentFilterPojo?.departmentId ?: ""
        }
        if (arguments?.containsKey("COMING_FROM") == true) {
            comingFrom = arguments?.getString("COMING_FROM", "") ?: ""
        }

        if (arguments?.containsKey("COUNTY_LIST") == true) {
            countryList = arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList("COUNTY_LIST", ManufacturerPojo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<ManufacturerPojo>("COUNTY_LIST")
                }
            } ?: ArrayList()
        }
    }

    /**
     * Creates the adapters before getData runs, because setOriginData calls addAll on them.
     */
    private fun initViews() {
        searchBrandListener()
        setSelectedOriginAdapter()
        setOriginAdapter()
        setAlphabateAdapter()
        binding.noBrandsFound.text = ctx.resources?.getString(R.string.no_brand_found_filter)
        binding.searchBrand.hint = ctx.resources?.getString(R.string.search_country)
    }

    /**
     * Called both when a checkbox is unchecked and from the selected strip's button. Working on a
     * copy of the origin adapter data, it replaces the entry with the same _id by the passed
     * object, so the list shows that object's state. Entries with a null or empty _id never match.
     */
    private fun removeSelectedOriginItem(it1: ManufacturerPojo?) {
        val list = originAdapter.data.toMutableList()
        for (i in list.indices) {
            val model = list[i] as ManufacturerPojo
            if (!model._id.isNullOrEmpty() && model._id == it1?._id) {
                if (it1 != null) list[i] = it1
                break
            }
        }
        // remove relies on ManufacturerPojo equality; the selected strip is then refreshed from
        // what remains.
        if (it1 != null) selectedList.remove(it1)
        selectedOriginAdapter.addAll(selectedList)
        originAdapter.addAll(list)
        checkButtonVisibleOrNot()
    }

    /**
     * Rebuilds selectedCountries from scratch each call. Example: three picks, one with a null
     * _id, give isOrigin true and two countries. Returns null when no pojo was passed in.
     */
    fun getSelectedFilters(): DepartmentFilterPojo? {
        departmentFilterPojo?.selectedCountries = ArrayList()
        departmentFilterPojo?.isOrigin = false
        if (selectedList.size > 0) {
            departmentFilterPojo?.isOrigin = true
            for (i in selectedList) {
                if (i._id != null) departmentFilterPojo?.selectedCountries?.add(i)
            }
        } else {
            departmentFilterPojo?.isOrigin = false
        }
        return departmentFilterPojo
    }

    /**
     * The type string is compared with two string resources. A type matching neither leaves the
     * result empty, so the no-results text shows. Results replace the origin adapter's content but
     * do not touch selectedList.
     */
    private fun search(keyword: String, type: String) {
        val list = ArrayList<ManufacturerPojo>()
        if (type == ctx.resources?.getString(R.string.label_filter_txt)) {
            for (i in countryList) {
                if (i.country != null) {
                    // Text search is a case-insensitive substring match, so "in" finds both
                    // "India" and "Argentina".
                    if (i.country!!.contains(keyword, true)) {
                        i.let { list.add(it) }
                    }
                }
            }
        } else if (type == ctx.resources?.getString(R.string.label_filter_alphabet)) {
            // "#" shows every country, not only the "#" group built in setAlphabateData.
            if (keyword == "#") {
                list.addAll(countryList)
            } else {
                for (i in countryList) {
                    if (i.country != null) {
                        // A letter matches as a case-insensitive prefix, so "b" and "B" both find
                        // "Belgium".
                        if (i.country!!.startsWith(keyword, true)) {
                            i.let { list.add(it) }
                        }
                    }
                }
            }
        }
        if (list.isNotEmpty()) {
            binding.brandRecyclerViewAll.visibility = View.VISIBLE
            binding.noBrandsFound.visibility = View.GONE
            originAdapter.addAll(list)
        } else {
            binding.brandRecyclerViewAll.visibility = View.GONE
            binding.noBrandsFound.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun searchBrandListener() {
        // The field starts unfocusable so it does not take focus or raise the keyboard when the
        // screen opens; the touch listener below enables focus.
        binding.searchBrand.isCursorVisible = false
        binding.searchBrand.isFocusable = false
        binding.searchBrand.isFocusableInTouchMode = false
        binding.searchBrand.setOnFocusChangeListener { _, hasFocus ->
            binding.searchBrand.isSelected = hasFocus
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(binding.searchBrand, context)
            }
        }
        // The keyboard's search action cancels the pending debounced run and searches at once.
        // Empty text triggers nothing, yet the action is still consumed.
        binding.searchBrand.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val text = if (binding.searchBrand.text?.toString() != null) binding.searchBrand.text?.toString() ?: "" else ""
                if (text.isNotEmpty().and(text.length > 0)) {
                    search(text, "text")
                    binding.searchBrand.isCursorVisible = false
                    KeyboardUtils.hideKeyboard(binding.searchBrand, context)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchBrand.setOnTouchListener { _, _ ->
            binding.searchBrand.isCursorVisible = true
            binding.searchBrand.isSelected = true
            binding.searchBrand.isFocusable = true
            binding.searchBrand.isFocusableInTouchMode = true
            // Returning false lets the EditText still handle the touch itself, placing the cursor
            // and opening the keyboard.
            return@setOnTouchListener false
        }
        // Each edit cancels the pending run and afterTextChanged posts it again, so the callback
        // fires only after typingDelay.delay ms without typing.
        binding.searchBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(p0: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }
        })
        // When the debounce reports okay, non-empty text filters the list. Empty text goes back
        // through getBrands, which shows every country again and rebuilds the alphabet buttons.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val text = if (binding.searchBrand.text?.toString() != null) binding.searchBrand.text?.toString() ?: "" else ""
                    if (text.isNotEmpty().and(text.length > 0)) {
                        search(text, "text")
                    } else {
                        getBrands()
                    }
                }
            }
        })
    }

    private fun setAlphabateAdapter() {
        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS_FILTER)
        binding.alphabetRecyclerView.adapter = alphabetAdapter
        alphabetAdapter.setClickAlphabetButtonListener { alphabetClick(it) }
    }

    /**
     * Keys are the upper-cased first character. Example: "Brazil", "belgium" and "1Land" give keys
     * "B" and "#", so B and # are enabled and the other letters are disabled. A key outside A to Z
     * gets no button.
     */
    private fun setAlphabateData(output: List<ManufacturerPojo>) {
        val lists = ArrayList<BrandAlphabetPojo>()
        val alphabeticId = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        // Countries with no name, a leading space or a leading digit are grouped under "#"
        val map = output.groupBy { brand ->
            var key = "#"
            if (!brand.country.isNullOrEmpty()) {
                val firstPoint = (brand.country?.get(0) ?: "").toString()
                if (firstPoint != " " && !firstPoint[0].isDigit()) {
                    key = firstPoint.uppercase(Locale.ROOT)
                }
            }
            key
        }
        sortedMap = map
        alphabeticId.forEach { alphabetModel ->
            val model = BrandAlphabetPojo()
            model.name = alphabetModel.toString()
            if (alphabetModel.toString() == "#") {
                model.enable = true
            } else {
                // Letter buttons are enabled only when at least one country starts with that
                // letter; "#" is enabled even when nothing falls under it.
                model.enable = sortedMap.containsKey(alphabetModel.uppercase())
            }
            lists.add(model)
        }
        alphabetList.clear()
        alphabetList.addAll(lists)
        alphabetAdapter.addAll(alphabetList)
    }

    private fun setOriginAdapter() {
        // Checkbox clicks in the full list are routed to addSelectedOriginItem.
        originAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_ORIGIN, false, true)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.brandRecyclerViewAll.layoutManager = manager
        binding.brandRecyclerViewAll.adapter = originAdapter
        originAdapter.setClickButtonCheckBoxListener { addSelectedOriginItem(it) }
    }

    private fun setOriginData(data: List<ManufacturerPojo>) {
        setAlphabateData(data)
        binding.brandRecyclerViewAll.visibility = View.VISIBLE
        binding.noBrandsFound.visibility = View.GONE
        // With an existing origin filter, each country with a non-empty _id is marked checked if
        // selectedCountries contains it. The check uses equality, and entries without an _id keep
        // their current flag. Checked ones are added to selectedList once.
        if (departmentFilterPojo?.isOrigin == true) {
            for (i in data) {
                i._id.let {
                    if (!it.isNullOrEmpty()) i.isOriginCheck = departmentFilterPojo?.selectedCountries?.contains(i) ?: false
                }
                if (i.isOriginCheck && !selectedList.contains(i)) {
                    selectedList.add(i)
                }
            }
            selectedOriginAdapter.addAll(selectedList)
        }
        originAdapter.addAll(data)
        checkButtonVisibleOrNot()
    }

    private fun setSelectedOriginAdapter() {
        // Second adapter over the same item type for the selected strip; its button click removes
        // the item through removeSelectedOriginItem.
        selectedOriginAdapter = OriginFilterAdapter(ctx, OriginFilterAdapter.TYPE_SELECTED_ORIGIN, false, true)
        binding.brandRecyclerView.adapter = selectedOriginAdapter
        binding.brandRecyclerView.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        selectedOriginAdapter.setClickButtonListener { removeSelectedOriginItem(it) }
    }

    /**
     * Highlights only the clicked button, filters by its letter and then redraws the buttons. This
     * does nothing until setAlphabateData has filled alphabetList.
     */
    fun alphabetClick(event: BrandAlphabetPojo) {
        if (alphabetList.isNotEmpty()) {
            alphabetList.forEach { button -> button.isCLicked = button.name == (event.name) }
            event.name?.let { search(it, "alphabet") }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for resource lookups and adapter construction, which happen later in onViewCreated.
        ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommonFragmentBrandFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Bundle data must be read before initViews and getData, since both depend on
     * departmentFilterPojo and countryList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromBundle()
        initViews()
        getData()
    }

    /**
     * Unchecks every country and clears the pojo's origin state and the alphabet highlight. The
     * full list is shown again even if a search was active, and the search text is left as it is.
     */
    fun resetCountries() {
        selectedList = arrayListOf()
        for (i in countryList) i.isOriginCheck = false
        originAdapter.addAll(countryList)
        selectedOriginAdapter.addAll(selectedList)
        departmentFilterPojo?.isOrigin = false
        departmentFilterPojo?.selectedCountries = ArrayList()
        for (i in alphabetList) i.isCLicked = false
        alphabetAdapter.addAll(alphabetList)
        checkButtonVisibleOrNot()
    }
}
