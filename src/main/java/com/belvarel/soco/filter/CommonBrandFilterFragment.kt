/*
 * Shows a brand filter screen: a searchable, scrollable list of brands, a row of chips for the
 * brands picked so far, and an A–Z index bar that narrows the list. Arguments built by newInstance
 * are read in onViewCreated, then the adapters are built, then the list is filled. A checkbox tap
 * in the full list adds a chip, and a chip tap removes it; both paths keep selectedList and the
 * two adapters in step. The host activity enables its filter button from checkButtonVisibleOrNot.
 * It reads the result through getSelectedFilters and clears it with resetBrands.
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.databinding.CommonFragmentBrandFilterBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import java.util.Locale

class CommonBrandFilterFragment : Fragment() {

    private lateinit var ctx: Context
    private lateinit var binding: CommonFragmentBrandFilterBinding
    private var brandList: List<ManufacturerPojo> = ArrayList()
    /**
     * Holds the chips shown in the selected-brand list and is the only source getSelectedFilters
     * reads from.
     */
    var selectedList = ArrayList<ManufacturerPojo>()
    private val alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var departmentId = ""
    private var comingFrom = ""
    /**
     * Maps an index key ("#" or an uppercase first letter) to its brands; setAlphabateData
     * rebuilds it and uses it to decide which index buttons are enabled.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()

    private val typingDelay = TypingDelay()
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var brandAdapter: FilterAdapter
    /**
     * A checked event appends its brand and pushes the whole selectedList to the chip adapter. An
     * unchecked or null event goes through removeSelectedBrandItem, which also updates the full
     * list.
     */
    private fun addSelectedBrandItem(it: FilterCrossClick?) {
        if (it?.manufacturerPojo?.isCheck == true) {
            it.manufacturerPojo?.let { it1 ->
                selectedList.add(it1)
                selectedBrandAdapter.addAll(selectedList)
            }
            checkButtonVisibleOrNot()
        } else {
            removeSelectedBrandItem(it?.manufacturerPojo)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun checkButtonVisibleOrNot() {
        // Skips the update while the fragment is detached, hidden or not the current page;
        // onResume calls this again so the button state catches up.
        if (!isAdded || !isVisible || !isMenuVisible)
            return
        if (selectedBrandAdapter.itemCount > 0) {
            binding.brandRecyclerView.visibility = View.VISIBLE
            (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(true)
        } else {
            binding.brandRecyclerView.visibility = View.GONE
            // With no chips, the button stays enabled while the filter object still records a
            // brand filter, for example one passed in from an earlier screen.
            if (departmentFilterPojo?.isBrands == true) {
                (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(true)
            } else {
                (activity as? CommonBrandOriginActivity)?.filterButtonDisableEnable(false)
            }
        }
    }

    private fun getBrands() {
        // An empty list shows the "no brands" message and leaves the index bar and adapters
        // unfilled.
        if (brandList.isNotEmpty()) {
            setBrandData(brandList)
        } else {
            binding.brandRecyclerViewAll.visibility = View.GONE
            binding.noBrandsFound.visibility = View.VISIBLE
        }
    }

    private fun getData() {
        getBrands()
    }

    private fun getDataFromBundle() {
        if (arguments?.containsKey("FILTER_POJO") == true) {
            departmentFilterPojo =
                arguments?.run {
                    // From API 33 the typed getParcelable is used. Older versions use the untyped
                    // call and a safe cast, so a value of another type yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("FILTER_POJO", DepartmentFilterPojo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                    }
                }
            // departmentId falls back to "" when the argument is missing or fails to parse.
            departmentId = departmentFilterPojo?.departmentId ?: ""
        }
        if (arguments?.containsKey("COMING_FROM") == true) {
            comingFrom = arguments?.getString("COMING_FROM", "") ?: ""
        }
        if (arguments?.containsKey("BRAND_LIST") == true) {
            // newInstance always writes this key, so a null list passed there is stored as null
            // and becomes an empty list here.
            brandList = (arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList(
                        "BRAND_LIST", ManufacturerPojo::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayList<ManufacturerPojo>("BRAND_LIST")
                }
            }) ?: ArrayList()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The adapters must exist before getData runs, because setBrandData writes into them
        // through lateinit fields.
        searchBrandListener()
        setSelectedBrandAdapter()
        setBrandAdapter()
        setAlphabateAdapter()
        binding.noBrandsFound.text =
            ctx.resources?.getString(R.string.no_brand_found_filter)
    }

    private fun removeSelectedBrandItem(it1: ManufacturerPojo?) {
        // Works on a copy of the full list's current items, whatever filter is showing. The first
        // entry with the same non-empty _id is replaced by the passed object, so the row shows its
        // current state.
        val manufacturerList = brandAdapter.data.toMutableList()
        for (i in manufacturerList.indices) {
            val manufacturer = manufacturerList[i] as ManufacturerPojo
            if (!manufacturer._id.isNullOrEmpty() && manufacturer._id == it1?._id) {
                manufacturerList[i] = it1
                break
            }
        }
        // Removal depends on ManufacturerPojo equality; a null argument removes nothing, but both
        // adapters are still refreshed.
        selectedList.remove(it1)
        selectedBrandAdapter.addAll(selectedList)
        brandAdapter.addAll(manufacturerList)
        checkButtonVisibleOrNot()
    }

    private fun search(keyword: String, type: String) {
        val result = ArrayList<ManufacturerPojo>()
        // type is compared with string resources. Text mode matches anywhere in the name, ignoring
        // case; for example "dida" matches "Adidas". Alphabet mode matches name prefixes, and "#"
        // returns every brand. A type matching neither resource leaves the result empty.
        if (type == ctx.resources?.getString(R.string.label_filter_txt)) {
            for (filterItem in brandList) {
                if (filterItem.name?.contains(keyword, true) == true) {
                    result.add(filterItem)
                }
            }
        } else if (type == ctx.resources?.getString(R.string.label_filter_alphabet)) {
            if (keyword == "#") {
                result.addAll(brandList)
            } else {
                for (filterItem in brandList) {
                    if (filterItem.name?.startsWith(keyword, true) == true) {
                        result.add(filterItem)
                    }
                }
            }
        }
        // An empty result hides the list, shows the message and closes the keyboard. A non-empty
        // result only replaces what the brand adapter shows; selectedList is left as it is.
        if (result.isNotEmpty()) {
            binding.brandRecyclerViewAll.visibility = View.VISIBLE
            binding.noBrandsFound.visibility = View.GONE
            brandAdapter.addAll(result)
        } else {
            binding.brandRecyclerViewAll.visibility = View.GONE
            binding.noBrandsFound.visibility = View.VISIBLE
            KeyboardUtils.hideKeyboard(binding.searchBrand, context)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun searchBrandListener() {
        // The field starts without focus so the keyboard does not open when the screen appears;
        // the touch listener below turns focus back on.
        binding.searchBrand.isCursorVisible = false
        binding.searchBrand.isFocusable = false
        binding.searchBrand.isFocusableInTouchMode = false
        binding.searchBrand.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.searchBrand.isSelected = true
                } else {
                    binding.searchBrand.isSelected = false
                    KeyboardUtils.hideKeyboard(binding.searchBrand, context)
                }
            }
        binding.searchBrand.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing the search key cancels the pending delayed search so the same text is
                // not searched twice.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val keyword = binding.searchBrand.text?.toString() ?: ""
                if (keyword.isNotEmpty()) {
                    search(keyword, "text")
                    binding.searchBrand.isCursorVisible = false
                    KeyboardUtils.hideKeyboard(binding.searchBrand, context)
                }
                // The search action is consumed even when the text is empty, in which case nothing
                // is searched.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.searchBrand.setOnTouchListener { _: View?, _: MotionEvent? ->
            binding.searchBrand.isCursorVisible = true
            binding.searchBrand.isSelected = true
            binding.searchBrand.isFocusable = true
            binding.searchBrand.isFocusableInTouchMode = true
            // Returning false lets the touch continue to normal handling, so the field can take
            // focus and place the cursor.
            false
        }
        binding.searchBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke cancels the pending run and afterTextChanged re-posts it, so only
                // the last edit within typingDelay.delay milliseconds triggers a search.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(s: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay.toLong())
            }
        }

        )
        typingDelay.callback = object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val keyword = binding.searchBrand.text?.toString() ?: ""
                    // Clearing the text restores the full list through getBrands rather than
                    // searching for an empty string.
                    if (keyword.isNotEmpty()) {
                        search(keyword, "text")
                    } else {
                        getBrands()
                    }
                }
            }
        }
    }

    private fun setAlphabateAdapter() {
        alphabetAdapter = DepartmentFilterAdapter(
            DepartmentFilterAdapter.ALPHABETS_FILTER
        )
        binding.alphabetRecyclerView.adapter = alphabetAdapter
        alphabetAdapter.setClickAlphabetButtonListener {
            alphabetClick(it)
        }
    }

    private fun setAlphabateData(data: List<ManufacturerPojo>) {
        // Groups brands by their uppercase first letter; empty names and names starting with a space or digit go under "#"
        sortedMap = data.groupBy { if (!it.name.isNullOrEmpty()) if ((it.name?.get(0)?.toString() ?: "").contentEquals(" ") || ((it.name?.get(0)?.toString() ?: "")[0].isDigit())) "#" else (it.name?.get(0)?.toString() ?: "").uppercase(Locale.ROOT) else "#" }
        val mutableList = arrayOf("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z").toList()
        val list = mutableList.map {
            val brand = BrandAlphabetPojo()
            brand.name = it.toString()
            // "#" is always enabled. A letter is enabled only if some brand falls under it; with
            // brands Apple and Bose, only "#", "A" and "B" are enabled.
            brand.enable = if (it.toString().contentEquals("#")) true else sortedMap.containsKey(it.toString())
            return@map brand
        }
        // alphabetList is kept because alphabetClick and resetBrands change its items' isCLicked
        // flags in place.
        alphabetList.clear()
        alphabetList.addAll(list)
        alphabetAdapter.addAll(alphabetList)
    }

    private fun setBrandAdapter() {
        brandAdapter = FilterAdapter(
            ctx, FilterAdapter.TYPE_BRANDS, false, false, true
        )
        binding.brandRecyclerViewAll.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.brandRecyclerViewAll.adapter = brandAdapter
        val dividerItemDecoration = DividerItemDecoration(
            ctx, DividerItemDecoration.VERTICAL
        )
        binding.brandRecyclerViewAll.addItemDecoration(dividerItemDecoration)
        // Checkbox taps route through addSelectedBrandItem, which decides between adding and
        // removing by the item's isCheck.
        brandAdapter.setClickButtonCheckBoxListener {
            addSelectedBrandItem(it)
        }
    }

    private fun setBrandData(data: List<ManufacturerPojo>) {
        setAlphabateData(data)
        binding.brandRecyclerViewAll.visibility = View.VISIBLE
        binding.noBrandsFound.visibility = View.GONE
        // Only when the incoming filter records brands is each brand's isCheck set from whether
        // its _id is in selectedBrands. Items without an _id keep their current flag, and the
        // contains check stops a brand being added to the chips twice.
        if (departmentFilterPojo?.isBrands == true) {
            for (filterItem in data) {
                if (filterItem._id.isNullOrEmpty().not()) {
                    filterItem.isCheck = departmentFilterPojo?.selectedBrands?.contains(filterItem._id) == true
                }
                if (filterItem.isCheck && !selectedList.contains(filterItem)) {
                    selectedList.add(filterItem)
                }
            }
            selectedBrandAdapter.addAll(selectedList)
        }
        // Checks are applied before the list is handed to the adapter, so the rows show their
        // initial state.
        brandAdapter.addAll(data)
        checkButtonVisibleOrNot()
    }

    private fun setSelectedBrandAdapter() {
        selectedBrandAdapter = FilterAdapter(
            ctx, FilterAdapter.TYPE_SELECTED_BRAND, false, false, true
        )
        binding.brandRecyclerView.adapter = selectedBrandAdapter
        val space = resources.getDimensionPixelSize(R.dimen.size_8dp)
        binding.brandRecyclerView.addItemDecoration(RecyclerViewMargin(space))
        // A chip tap passes its brand to removeSelectedBrandItem, which drops it from the chips
        // and updates the matching row in the full list.
        selectedBrandAdapter.setClickButtonListener {
            removeSelectedBrandItem(it)
        }
    }

    fun alphabetClick(event: BrandAlphabetPojo) {
        // Exactly one entry, the one whose name equals the tapped button's, ends up marked
        // clicked; an empty index bar ignores the tap.
        if (alphabetList.isNotEmpty()) {
            for (alphabet in alphabetList) {
                alphabet.isCLicked = alphabet.name == event.name
            }
            event.name?.let { search(it, "alphabet") }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    fun getSelectedFilters(): DepartmentFilterPojo? {
        // selectedBrands is rebuilt from scratch on every call, so repeated calls do not pile up
        // ids. Brands with a null _id are skipped.
        departmentFilterPojo?.selectedBrands = ArrayList()
        departmentFilterPojo?.isBrands = false
        if (selectedList.size > 0) {
            departmentFilterPojo?.isBrands = true
            for (brandPojo in selectedList) {
                brandPojo._id?.let {
                    departmentFilterPojo?.selectedBrands?.add(it)
                }
            }
        } else {
            departmentFilterPojo?.isBrands = false
        }
        // Returns the same object it received, changed in place, or null when no filter object was
        // passed in.
        return departmentFilterPojo
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ctx is set here before onViewCreated, which builds the adapters and reads resources
        // through it.
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CommonFragmentBrandFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because getData depends on brandList and
        // departmentFilterPojo.
        getDataFromBundle()
        initViews()
        getData()
    }

    override fun onResume() {
        super.onResume()
        checkButtonVisibleOrNot()
    }

    fun resetBrands() {
        // The selected list gets a new instance rather than being cleared, and every brand in
        // brandList is unchecked before the full list is shown again.
        selectedList = ArrayList()
        for (filterItem in brandList) {
            filterItem.isCheck = false
        }
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)
        // The filter object is cleared as well, so with no chips checkButtonVisibleOrNot disables
        // the filter button.
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.selectedBrands = ArrayList()
        for (model in alphabetList) {
            model.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
        checkButtonVisibleOrNot()
    }

    companion object {
        /**
         * The key names here must match those read in getDataFromBundle; comingFrom defaults to ""
         * when not given.
         */
        fun newInstance(
            departmentFilterPojo: DepartmentFilterPojo?,
            comingFrom: String = "",
            brandList: ArrayList<ManufacturerPojo>?
        ): CommonBrandFilterFragment {
            val bundleData = Bundle()
            bundleData.apply {
                putParcelable("FILTER_POJO", departmentFilterPojo)
                putString("COMING_FROM", comingFrom)
                putParcelableArrayList("BRAND_LIST", brandList)
            }
            val brandFilterFragment = CommonBrandFilterFragment()
            brandFilterFragment.arguments = bundleData
            return brandFilterFragment
        }
    }
}
