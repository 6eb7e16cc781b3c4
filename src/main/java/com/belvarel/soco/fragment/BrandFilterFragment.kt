/*
 * Shows a brand filter screen that loads brands for a department or a mask plan, lets the user
 * tick brands, and narrows the list by typed text or by a tapped letter. Bundle arguments from
 * newInstance set the source and the previous selection; onViewCreated then shows loading, builds
 * the adapters and starts the fetch, and the LiveData observers fill brandList, selectedList and
 * the letter bar. Tick changes and letter taps arrive as EventBus events, which keep selectedList
 * and both brand adapters in step. A parent reads the result through getSelectedFilters or clears
 * it with resetBrands.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentBrandFilterBinding
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandFilterFragment : Fragment() {
    private lateinit var viewModel: DepartmentFilterViewModel
    private lateinit var ctx: Context
    /**
     * Filter object read from the arguments; initVariables reuses this same object as
     * departmentFilterPojo, so writes to one are seen through the other.
     */
    private var departmentFilter: DepartmentFilterPojo? = null
    /**
     * Working filter that getSelectedFilters and resetBrands rewrite and return; it is never null
     * once initVariables has run.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var brandList: MutableList<ManufacturerPojo> = mutableListOf()
    /**
     * Brands currently ticked, in tick order; it is the source for selectedBrandAdapter and for
     * the ids returned by getSelectedFilters.
     */
    private var selectedList: ArrayList<ManufacturerPojo> = ArrayList()
    private var alphabetList: ArrayList<BrandAlphabetPojo> = ArrayList()
    private lateinit var brandAdapter: FilterAdapter
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private lateinit var binding: FragmentBrandFilterBinding
    private var departmentId = ""
    private var comingFrom = ""
    /**
     * Brands grouped by the key setAlphabateData computes from the first character of the name.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = HashMap()
    private val typingDelay = TypingDelay()
    private var isFocus = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = FragmentBrandFilterBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Registered here and unregistered in onDestroy, so crossClicked and alphabetClick can be
        // called while the instance exists.
        EventBus.getDefault().register(this)
        getDataFromBundle()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        initVariables()
        initViews()
        getData()
    }

    private fun getDataFromBundle() {
        arguments?.let {
            departmentFilter = it.getParcelable("FILTER_POJOs")
            isFocus = it.getBoolean("isFocus", false)
            departmentId = departmentFilter?.departmentId ?: ""
            // Keys must match those written in newInstance; a missing department id becomes an
            // empty string, which getBrands reads as "no department".
            comingFrom = arguments?.getString("COMING_FROM", "") ?: ""
        }
    }

    private fun initVariables() {
        if (departmentFilterPojo == null) {
            departmentFilterPojo = departmentFilter ?: DepartmentFilterPojo()
        }
    }

    /**
     * The touch listener below returns false, so the lint warning about performClick is silenced
     * while the normal touch handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.noBrandsFound.text = getString(R.string.no_brand_found_filter)
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData()
            }
        })
        // Runs once typing has paused: a non-empty box filters brandList by text, and an empty box
        // restores the full list through getBrands, which takes its else branch once brandList is
        // filled.
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val keyWord = binding.searchBrand?.text ?: ""
                    if (keyWord.isNotEmpty()) {
                        search(keyWord.toString(), "text")
                    } else {
                        getBrands()
                    }
                }
            }
        })

        selectedBrandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_SELECTED_BRAND)
        // This manager is given to the full brand list further down, not to the selected-brands
        // list.
        val linearLayoutManager = LinearLayoutManager(ctx)
        binding.brandRecyclerView.adapter = selectedBrandAdapter
        val marginDecoration = RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        binding.brandRecyclerView.addItemDecoration(marginDecoration)

        // When the view is rebuilt while the fragment instance lives on, the old selection is
        // re-applied by id to brandList. Brands with a null or empty id keep their previous
        // isCheck; selectedList ends up holding every checked brand in brandList order.
        val selectedIds = selectedList.mapNotNull { it._id }
        selectedList.clear()
        for (index in brandList) {
            if (!index._id.isNullOrEmpty()) {
                index.isCheck = selectedIds.contains(index._id!!)
            }
            if (index.isCheck) {
                selectedList.add(index)
            }
        }
        selectedBrandAdapter.addAll(selectedList)

        brandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_BRANDS)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.brandRecyclerViewAll.layoutManager = linearLayoutManager
        binding.brandRecyclerViewAll.adapter = brandAdapter
        binding.brandRecyclerViewAll.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))

        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        binding.alphabetRecyclerView.adapter = alphabetAdapter

        // Debounce: each change cancels the pending TypingDelay run, and afterTextChanged posts it
        // again after typingDelay.delay, so only the last edit in a burst triggers a search.
        binding.searchBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(s: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }
        })
        // The keyboard search action cancels the pending debounce and searches at once. An empty
        // query does nothing but still returns true, so the action is consumed either way.
        binding.searchBrand.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                val queryText = binding.searchBrand.text.toString()
                if (queryText.isNotEmpty()) {
                    search(queryText, "text")
                    binding.searchBrand.isCursorVisible = false
                    hideKeyboard()
                }
                handled = true
            }
            handled
        }
        // Cursor is hidden after an IME search; touching the box shows it again, and returning
        // false lets focus and cursor placement proceed.
        binding.searchBrand.setOnTouchListener { _, _ ->
            binding.searchBrand.isCursorVisible = true
            false
        }
    }

    private fun getData() {
        getBrands()
    }

    /**
     * Picks the source: a department id wins over the mask flag, and either fetch runs only while
     * brandList is empty. Otherwise the cached brands and letters are pushed to the adapters; with
     * no department, no mask flag and nothing cached, this shows empty lists and clears loading.
     */
    private fun getBrands() {
        if (brandList.isEmpty() && departmentId.isNotEmpty()) {
            getBrandsByDeptAndSetObserver()
        } else if (brandList.isEmpty() && departmentFilterPojo!!.fromMaskFilter) {
            getBrandsByDeptAndSetObserverFromMask()
            getBrandAlphabet()
        } else {
            binding.brandRecyclerViewAll?.visibility = View.VISIBLE
            binding.noBrandsFound?.visibility = View.GONE
            brandAdapter.addAll(brandList)
            alphabetAdapter.addAll(alphabetList)
            hideLoading()
        }
    }

    /**
     * Builds one letter entry per key of the server map, enabled only when that key has at least
     * one brand. The entries are appended to alphabetList, and when brands are already loaded
     * setAlphabateData replaces them with letters computed from brandList.
     */
    private fun getBrandAlphabet() {
        viewModel.getBrandAlphabet().observe(viewLifecycleOwner) {
            // In the department path this observer is the one that clears the loading state after
            // a successful brand load.
            hideLoading()
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data?.data != null) {
                    val list = ArrayList<BrandAlphabetPojo>()
                    val hashMap = it.data.data
                    if (hashMap != null) {
                        // a letter is enabled only when it has at least one brand
                        for (key in hashMap.keys) {
                            val pojo = BrandAlphabetPojo()
                            pojo.name = key
                            pojo.enable = hashMap.containsKey(key) && !hashMap[key].isNullOrEmpty()
                            list.add(pojo)
                        }
                        alphabetList.addAll(list)
                        if (brandList.isNotEmpty()) {
                            setAlphabateData(brandList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads brands for the mask plan and screen, which must both be set when fromMaskFilter is
     * true. Saved ticks are applied only when isBrands is true; an empty result leaves the list
     * unchanged and shows no empty view.
     */
    private fun getBrandsByDeptAndSetObserverFromMask() {
        viewModel.getBrandsByMask(
            departmentFilterPojo?.maskPlanId!!, "", departmentFilterPojo!!.fragmentScreen!!
        ).observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    binding.brandRecyclerViewAll.visibility = View.VISIBLE
                    binding.noBrandsFound.visibility = View.GONE
                    brandList = it.data?.toMutableList()!!
                    if (departmentFilterPojo?.isBrands!!) {
                        for (index in brandList) {
                            if (!index._id.isNullOrEmpty()) {
                                index.isCheck = departmentFilterPojo!!.selectedBrands!!.contains(
                                    index._id!!
                                )
                            }
                            if (index.isCheck) {
                                selectedList.add(index)
                            }
                        }
                        selectedBrandAdapter.addAll(selectedList)
                    }
                    brandAdapter.addAll(brandList)
                    // The selected strip is shown only while it has at least one brand; the same
                    // check follows every change to the selection.
                    if (selectedBrandAdapter.itemCount > 0) {
                        binding.brandRecyclerView.visibility = View.VISIBLE
                    } else {
                        binding.brandRecyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    /**
     * Returns false only for ResponseStatus.ERROR, after showing its message; a null or any other
     * status counts as success.
     */
    private fun checkForError(
        status: ResponseStatus?, errorMsg: String?
    ): Boolean {
        return if (status == ResponseStatus.ERROR) {
            showError(errorMsg)
            false
        } else {
            true
        }
    }

    private fun showError(errorMsg: String?) {
        binding.errorView.setErrorMessage(errorMsg)
    }

    /**
     * Loads brands for the department. On success it also requests the letters, re-ticks brands
     * from departmentFilterPojo when isBrands is true or else from departmentFilter's non-empty
     * selectedBrands, and fills both lists; an empty result shows the empty view with the
     * no-product message.
     */
    private fun getBrandsByDeptAndSetObserver() {
        viewModel.getBrandsByDept(departmentId, comingFrom)
            .observe(viewLifecycleOwner) {
                if (it != null && checkForError(it.status, it.message)) {
                    if (!it.data.isNullOrEmpty()) {
                        getBrandAlphabet()
                        binding.brandRecyclerViewAll.visibility = View.VISIBLE
                        binding.noBrandsFound.visibility = View.GONE
                        // Whether getBrandAlphabet recomputes letters from this list depends on
                        // brandList already being set when its response arrives.
                        brandList = it.data?.toMutableList()!!
                        if (departmentFilterPojo?.isBrands!!) {
                            for (index in brandList) {
                                if (!index._id.isNullOrEmpty()) {
                                    index.isCheck = departmentFilterPojo?.selectedBrands!!.contains(
                                        index._id!!
                                    )
                                }
                                if (index.isCheck) {
                                    selectedList.add(index)
                                }
                            }
                            selectedBrandAdapter.addAll(selectedList)
                        } else {
                            if (!departmentFilter?.selectedBrands.isNullOrEmpty()) {
                                for (index in brandList) {
                                    if (!index._id.isNullOrEmpty()) {
                                        index.isCheck = departmentFilter!!.selectedBrands!!.contains(
                                            index._id!!
                                        )
                                    }
                                    if (index.isCheck) {
                                        selectedList.add(index)
                                    }
                                }
                                selectedBrandAdapter.addAll(selectedList)
                            }
                        }
                        brandAdapter.addAll(brandList)
                        if (selectedBrandAdapter.itemCount > 0) {
                            binding.brandRecyclerView.visibility = View.VISIBLE
                        } else {
                            binding.brandRecyclerView.visibility = View.GONE
                        }
                        // The focus request is made only after the list is filled; the keyboard is
                        // shown 200 ms later through a post, once the field has taken focus.
                        if (isFocus) {
                            binding.searchBrand.requestFocus()
                            binding.searchBrand.isCursorVisible = true
                            binding.searchBrand.postDelayed({
                                val inputMethodManager =
                                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.showSoftInput(binding.searchBrand, 0)
                            }, 200)
                        }
                    } else {
                        binding.errorView.showEmptyViewWithImage(
                            resources.getString(R.string.no_product_found)
                        )
                    }
                }
            }
    }

    private fun hideKeyboard() {
        val inputMethodManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searchBrand!!.windowToken, 0)
    }

    /**
     * Receives a brand whose tick was toggled. The matching item in a copy of the adapter data is
     * swapped for the event's object, ticked brands are appended to selectedList, and unticked
     * ones are removed by ManufacturerPojo equality. The full list adapter gets the copy only on
     * untick.
     */
    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        val list = brandAdapter.data.toMutableList()
        for (i in list.indices) {
            // The cast assumes every item in brandAdapter.data is a ManufacturerPojo; any other
            // type throws here.
            val pojo = list[i] as ManufacturerPojo
            if (!pojo._id.isNullOrEmpty() && pojo._id == event.manufacturerPojo!!._id) {
                list[i] = event.manufacturerPojo!!
                break
            }
        }
        if (event.manufacturerPojo!!.isCheck) {
            selectedList.add(event.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedList)
        } else {
            selectedList.remove(event.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedList)
            brandAdapter.addAll(list)
        }

        if (selectedBrandAdapter.itemCount > 0) {
            binding.brandRecyclerView.visibility = View.VISIBLE
        } else {
            binding.brandRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Rewrites selectedBrands from selectedList each call, skipping null or empty ids. Example:
     * selected brands with ids "1" and null give selectedBrands ["1"] and isBrands true; an empty
     * selection gives [] and isBrands false. The returned object is the shared working filter, not
     * a copy.
     */
    fun getSelectedFilters(): DepartmentFilterPojo? {
        departmentFilterPojo?.selectedBrands = arrayListOf()
        departmentFilterPojo?.isBrands = true
        if (selectedList.size > 0) {
            departmentFilterPojo?.isBrands = true
            for (brand in selectedList) {
                if (!brand._id.isNullOrEmpty()) {
                    departmentFilterPojo?.selectedBrands?.add(brand._id!!)
                }
            }
        } else {
            departmentFilterPojo?.isBrands = false
        }
        return departmentFilterPojo
    }

    /**
     * Marks only the letter whose name equals the tapped one as clicked, filters brands by that
     * letter, then refreshes the bar; taps before any letters exist are ignored.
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

    /**
     * The filter type is matched against two string resources, and a type matching neither gives
     * an empty result and the no-brands view. Text mode keeps names containing the keyword
     * ignoring case; letter mode keeps names starting with it, and "#" keeps every brand. Example
     * with Abbott, Lab and Zeta: text "ab" keeps Abbott and Lab, letter "A" keeps Abbott.
     */
    private fun search(keyWord: String, filterType: String) {
        val mList = mutableListOf<ManufacturerPojo>()
        if (filterType == getString(R.string.label_filter_txt)) {
            for (brand in brandList) {
                if (brand.name?.contains(keyWord, true) == true) {
                    mList.add(brand)
                }
            }
        } else if (filterType == getString(R.string.label_filter_alphabet)) {
            if (keyWord == "#") {
                mList.addAll(brandList)
            } else {
                for (brand in brandList) {
                    if (brand.name?.startsWith(keyWord, true) == true) {
                        mList.add(brand)
                    }
                }
            }
        }
        // On an empty result the adapter is left as it was and only hidden, so clearing the search
        // must refill it through getBrands.
        if (mList.isNotEmpty()) {
            binding.brandRecyclerViewAll.visibility = View.VISIBLE
            binding.noBrandsFound.visibility = View.GONE
            brandAdapter.addAll(mList)
        } else {
            binding.brandRecyclerViewAll.visibility = View.GONE
            binding.noBrandsFound.visibility = View.VISIBLE
        }
    }

    /**
     * Example: "3M" and " Acme" group under "#", "bayer" under "B", and a brand with no name under
     * "#". The bar always shows "#" and A to Z in that order, with "#" always enabled and each
     * letter enabled only when its group exists; a first character outside these keys, such as
     * "-", forms a group with no button.
     */
    private fun setAlphabateData(list: MutableList<ManufacturerPojo>) {
        val alphabets = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
        // names starting with a space or a digit, or without a name, go under "#"
        sortedMap = list.groupBy {
            var c = "#"
            if (!it.name.isNullOrEmpty()) {
                val t = it.name!![0].toString()
                c = if (!(t == " " || t[0].isDigit())) {
                    t.uppercase()
                } else {
                    "#"
                }
            }
            c
        }
        // This local list shadows the field and fully replaces its contents, dropping letters
        // added earlier from the server map.
        val alphabetList = mutableListOf<BrandAlphabetPojo>()
        for (i in alphabets) {
            val pojoAlphabet = BrandAlphabetPojo()
            pojoAlphabet.name = i.toString()
            if (i.toString() == "#") {
                pojoAlphabet.enable = true
            } else {
                pojoAlphabet.enable = sortedMap.containsKey(i.toString())
            }
            alphabetList.add(pojoAlphabet)
        }
        this.alphabetList.clear()
        this.alphabetList.addAll(alphabetList)
        alphabetAdapter.addAll(this.alphabetList)
    }

    /**
     * Unticks every cached brand, empties the selection and the saved filter, clears the letter
     * highlight and hides the selected strip. The search text and any shown filtered list are left
     * as they are, since brandAdapter gets the full brandList.
     */
    fun resetBrands() {
        // A new list object replaces selectedList, so code still holding the old list sees the old
        // selection.
        selectedList = arrayListOf()
        for (pojo in brandList) {
            pojo.isCheck = false
        }
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.selectedBrands = arrayListOf()
        for (pojo in alphabetList) {
            pojo.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
        if (selectedBrandAdapter.itemCount > 0) {
            binding.brandRecyclerView.visibility = View.VISIBLE
        } else {
            binding.brandRecyclerView.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            departmentFilterPojo: DepartmentFilterPojo?, isFocus: Boolean, comingFroms: String = "",
        ) = BrandFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("FILTER_POJOs", departmentFilterPojo)
                putBoolean("isFocus", isFocus)
                putString("COMING_FROM", comingFroms)
            }
        }
    }
}
