/*
 * Brand picker for a filter screen. On view creation it reads its arguments, builds three lists
 * (alphabet, selected brands, all brands), then fetches a letter-to-brands map from the view
 * model, flattens it into brandList and marks brands already chosen in departmentFilter. Typed
 * text is debounced through TypingDelay, while letter taps and cross clicks arrive as EventBus
 * events, so all paths share brandList, selectedList and alphabetList. getSelectedFilters writes
 * the selection back into departmentFilter, and resetBrands clears it. Within onViewCreated,
 * arguments must be read before initViews, and the adapters must exist before loadData delivers
 * data.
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
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RevampBrandNameFragment : Fragment() {
    companion object {
        /**
         * Stores the arguments under the same two keys that getDataFromBundle reads back;
         * departmentFilterPojo may be null, and every later use of it goes through safe calls.
         */
        fun newInstance(comingFrom: String, departmentFilterPojo: DepartmentFilterPojo?): RevampBrandNameFragment {
            val bundle = Bundle().apply {
                putString("comingFrom", comingFrom)
                putParcelable("FILTER_POJOs", departmentFilterPojo)
            }
            return RevampBrandNameFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set in onAttach; any use of it before attach throws because the property is lateinit.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: ShopByBrandViewModel
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private var departmentFilter: DepartmentFilterPojo? = null
    private lateinit var brandAdapter: FilterAdapter
    private lateinit var selectedBrandAdapter: FilterAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Maps a letter to the brands under it. It stays null until the first successful response, so
     * every read uses safe calls.
     */
    private var brandListLinkedTreeMap: LinkedTreeMap<String, List<ManufacturerPojo>>? = null
    private val typingDelay = TypingDelay()
    private var comingFrom = ""
    /**
     * "all" is the sentinel that shows every brand; getBrands turns an empty keyword into it.
     */
    private var keyword = ""
    /**
     * All brands in map key order, built from brandListLinkedTreeMap. search, setSelectedBrandName
     * and resetBrands all scan this list.
     */
    private val brandList: MutableList<ManufacturerPojo> = mutableListOf()
    /**
     * Public and read by initViews, so items assigned before the view is built show up as selected
     * chips.
     */
    var selectedList: ArrayList<ManufacturerPojo> = arrayListOf()
    private var alphabetList: ArrayList<BrandAlphabetPojo> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ShopByBrandViewModel::class.java)
        // Registration lasts for the whole fragment, not just its view, so alphabetClick guards on
        // visibility before touching views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Drops any pending debounced search; without this the callback could run after the view
        // is gone, and requireView would throw.
        typingDelay.typingHandler.removeCallbacks(typingDelay)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.revamp_fragment_brand_name_origin, container, false)
    }

    /**
     * Any status other than ERROR counts as success, including a null status.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var isSuccess = true
        if (status == ResponseStatus.ERROR) {
            showError(message)
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * The filter button is enabled whenever a brand is selected, or when none is but
     * departmentFilter still has isBrands set; otherwise it is disabled. The activity is only told
     * when it is a RevampBrandOriginActivity.
     */
    private fun checkButtonVisibleOrNot() {
        if (selectedBrandAdapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE

            if (activity is RevampBrandOriginActivity) {
                (activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(true)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE


            if (departmentFilter != null && departmentFilter?.isBrands == true) {
                if (activity is RevampBrandOriginActivity) {
                    (activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(true)
                }
            } else {
                if (activity is RevampBrandOriginActivity) {
                    (activity as RevampBrandOriginActivity?)?.filterButtonDisableEnable(false)
                }
            }
        }
    }

    private fun getBrandAlphabet() {
        // Each call adds a new observer for viewLifecycleOwner; the retry button reaches this
        // method again through loadData.
        viewModel.getAllBrandsLettersDataAPI().observe(viewLifecycleOwner) { it ->
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data?.data != null) {
                    val data = it.data
                    brandListLinkedTreeMap = data!!.data
                    brandListLinkedTreeMap?.keys?.forEach { keyx ->
                        val brandAlphabetPojo = BrandAlphabetPojo()
                        brandAlphabetPojo.name = keyx
                        // A letter is enabled only when it has at least one brand
                        brandAlphabetPojo.enable = !(data?.data?.containsKey(keyx) != true ||
                                data?.data?.get(keyx).isNullOrEmpty())
                        alphabetList.add(brandAlphabetPojo)
                    }
                    setAlphabets(alphabetList)
                    // brandList has to be filled before setSelectedBrandName, because that method
                    // scans it to mark the preselected brands.
                    brandList.addAll(brandListLinkedTreeMap?.let { it1 -> iterateMap(it1) }.orEmpty())
                    setSelectedBrandName()
                    // If no letter has brands, getBrands is not called, so the loading state set
                    // earlier is not cleared here.
                    if (alphabetList.any { it.enable == true }) {
                        keyword = "all"
                        getBrands(true)
                    }
                } else {
                    showError(ctx.resources.getString(R.string.error_general))
                }
            }
        }
    }

    private fun getBrands(isFromAlphabet: Boolean) {
        // Keeps keyword.first() below from throwing on an empty string.
        if (keyword.isEmpty()) {
            keyword = "all"
        }
        val map: LinkedTreeMap<String, List<ManufacturerPojo>?> = LinkedTreeMap()
        // A letter lookup uses the keyword as a map key. For "all" the lookup usually finds
        // nothing, so the second branch below then shows every brand in the map.
        if (isFromAlphabet) {
            map[keyword] = brandListLinkedTreeMap?.get(keyword)
        } else {
            // Brands are grouped by their upper-case first letter
            val lists = brandListLinkedTreeMap?.get(keyword.first().uppercaseChar().toString())
                ?.filter { list ->
                    list.name?.startsWith(keyword, ignoreCase = true) == true
                }.orEmpty()
            // Example: keyword "ad" looks up bucket "A" and keeps names such as "Adora" or "ADX",
            // compared without case.
            map[keyword] = lists
        }
        if (map.containsKey(keyword) && !map[keyword].isNullOrEmpty()) {
            brandAdapter.addAll(iterateMap(map))
            hideLoading()
        } else if (keyword.equals("all", ignoreCase = true) && brandListLinkedTreeMap != null) {
            brandAdapter.addAll(brandListLinkedTreeMap?.let { it1 -> iterateMap(it1) }.orEmpty())
            hideLoading()
        } else if (brandList.isEmpty()) {
            showEmptyView()
        }
    }

    private fun getDataFromBundle() {
        // comingFrom stays "" when the argument is missing.
        if (arguments != null && arguments?.containsKey("comingFrom") == true) {
            comingFrom = arguments?.getString("comingFrom").orEmpty()
        }
        if (arguments != null && arguments?.containsKey("FILTER_POJOs") == true) {
            departmentFilter = arguments?.getParcelable("FILTER_POJOs")
        }
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so this needs a live view.
        imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.searchBrand).windowToken, 0)
    }

    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.hideLoading()
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
    }

    private fun initViews() {
        // This exact string is the only value that changes the search hint.
        if (comingFrom == "expert review filter") {
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).hint =
                resources.getString(R.string.look_from_1000_products)
        }


        selectedBrandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_SELECTED_BRAND, true)
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).adapter = selectedBrandAdapter
        // On first creation this is usually empty; setSelectedBrandName fills it later once data
        // has loaded.
        selectedBrandAdapter.addAll(selectedList)


        requireView().findViewById<RecyclerView>(R.id.brandRecyclerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS)
        requireView().findViewById<RecyclerView>(R.id.alphabetRecyclerView).adapter = alphabetAdapter

        brandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_BRANDS)
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).adapter = brandAdapter
        requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll)
            .addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))

        // Retry shows the loading state again and repeats the whole fetch.
        requireView().findViewById<ErrorView>(R.id.errorView)?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })

        searchHandling()
    }

    /**
     * Flattens the lists in key order, so {"A":[a1,a2],"B":[b1]} gives [a1,a2,b1]. A null or empty
     * map gives an empty list, and a null value is skipped.
     */
    private fun iterateMap(map: Map<String, List<ManufacturerPojo>?>?): MutableList<ManufacturerPojo> {
        val list: MutableList<ManufacturerPojo> = mutableListOf()
        if (map.isNullOrEmpty()) return list
        map.forEach { key ->
            list.addAll(key.value.orEmpty())
        }
        return list
    }

    private fun loadData() {
        getBrandAlphabet()
    }

    /**
     * type is compared against two string resources. The first branch matches names containing the
     * keyword, the second matches names starting with it, "#" returns all brands, and any other
     * type yields an empty list and the no-brands message. All three cases filter brandList, not
     * the adapter's current content.
     */
    private fun search(keyword: String, type: String) {
        val searchList = ArrayList<ManufacturerPojo>()
        if (type == getString(R.string.label_filter_txt)) {
            searchList.addAll(brandList.filter { brand ->
                brand.name?.contains(keyword, ignoreCase = true) == true
            })
        } else if (type == getString(R.string.label_filter_alphabet)) {
            if (keyword != "#") {
                searchList.addAll(brandList.filter { brand ->
                    brand.name?.startsWith(keyword, ignoreCase = true) == true
                })
            } else {
                searchList.addAll(brandList)
            }
        }
        // Every non-empty result replaces the adapter's content; an empty result leaves the
        // adapter untouched and only swaps visibility.
        if (!searchList.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.GONE
            brandAdapter.addAll(searchList)
        } else {
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.no_brands_found).visibility = View.VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun searchHandling() {
        // Runs the search once typing has paused for the delay
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val text = requireView().findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()

                    if (text.isNotEmpty()) {
                        search(text, "text")
                    } else {
                        getBrands(false)
                    }
                }
            }
        })
        // Each edit cancels the pending run and posts a new one, so only the last edit within the
        // delay window triggers the callback.
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                typingDelay.setLastTextEdit(System.currentTimeMillis())
                typingDelay.typingHandler
                    .postDelayed(typingDelay, typingDelay.delay.toLong())
            }
        })
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand)
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Cancels the debounced run so an explicit search is not repeated when the
                    // delay runs out.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                    val search = requireView().findViewById<EditText>(R.id.searchBrand).text.toString()
                    // Empty text does nothing, yet the action is still reported as handled below.
                    if (search.isNotEmpty()) {
                        search(search, "text")
                        // The cursor is hidden after a search and shown again on the next touch.
                        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = false
                        hideKeyboard()
                    }
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).setOnTouchListener { _, _ ->
            requireView().findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            // Returning false lets the field handle the touch normally, so focus and the keyboard
            // still work.
            return@setOnTouchListener false
        }

    }

    private fun setAlphabets(alphabetList: ArrayList<BrandAlphabetPojo>) {
        alphabetAdapter.addAll(alphabetList)
    }

    private fun setSelectedBrandName() {
        // Runs only when departmentFilter has preselected ids, and it relies on brandList already
        // being filled.
        if (departmentFilter?.selectedBrands?.isNotEmpty() == true) {
            for (departmentFilterPojo in brandList) {

                // Brands with a null or empty _id keep their current isCheck, so they are still
                // added if already checked.
                if (departmentFilterPojo._id?.isNotEmpty() == true) departmentFilterPojo.isCheck =
                    departmentFilter!!.selectedBrands!!.contains(departmentFilterPojo._id!!)

                if (departmentFilterPojo.isCheck) {
                    selectedList.add(departmentFilterPojo)
                }
            }
            selectedBrandAdapter.addAll(selectedList)

            checkButtonVisibleOrNot()
        }
    }

    @Subscribe
    @SuppressLint("RestrictedApi")
    fun alphabetClick(eventBrandAlphabet: BrandAlphabetPojo) {
        // Every registered subscriber gets this event, so these checks limit the handling to this
        // fragment while it is added and shown.
        if (isAdded && isVisible && isMenuVisible && !alphabetList.isNullOrEmpty()) {
            for (brandsAlphaBets in alphabetList) {
                // Only the letter with a matching name is highlighted; every other letter is
                // cleared.
                brandsAlphaBets.isCLicked = brandsAlphaBets.name == eventBrandAlphabet.name
            }
            eventBrandAlphabet.name?.let { search(it, "alphabet") }
            // The list is submitted again so the adapter redraws the changed highlight.
            alphabetAdapter.addAll(alphabetList)
        }
    }

    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        // Works on a copy and replaces the first entry whose non-empty _id matches the event's
        // brand with the event's object. The event must carry a non-null manufacturerPojo, or the
        // !! throws.
        val manufacturerPojos = brandAdapter.data.toMutableList()
        for (i in manufacturerPojos.indices) {
            val manufacturerPojo = manufacturerPojos[i] as ManufacturerPojo
            if (manufacturerPojo._id?.isNotEmpty() == true && manufacturerPojo._id == event.manufacturerPojo!!._id) {
                manufacturerPojos[i] = event.manufacturerPojo!!
                break
            }
        }
        // A checked brand is appended to the selection. The brand list is refreshed with the
        // replaced copy only on the uncheck path.
        if (event.manufacturerPojo!!.isCheck) {
            event.manufacturerPojo?.let {
                selectedList.add(it)
                selectedBrandAdapter.addAll(selectedList)
            }
        } else {
            event.manufacturerPojo?.let {
                // Removal relies on ManufacturerPojo equality.
                selectedList.remove(it)
                selectedBrandAdapter.addAll(selectedList)
                brandAdapter.addAll(manufacturerPojos)
            }
        }
        checkButtonVisibleOrNot()
    }

    /**
     * Builds a fresh selectedBrands list each time, so earlier ids don't pile up. Example:
     * selected ids "x" and "" give selectedBrands ["x"] and isBrands true, while
     * selectedBrandsManufacture keeps both objects. If departmentFilter is null, every safe call
     * is skipped and null is returned.
     */
    fun getSelectedFilters(): DepartmentFilterPojo? {
        departmentFilter?.selectedBrands = ArrayList()
        departmentFilter?.isBrands = true
        if (!selectedList.isNullOrEmpty()) {
            selectedList.forEach { departmentFilterPojo ->
                if (departmentFilterPojo._id?.isNotEmpty() == true) departmentFilter?.selectedBrands?.add(
                    departmentFilterPojo._id!!
                )
            }
        } else {
            departmentFilter?.isBrands = false
        }

        // This stores a reference to selectedList itself, not a copy.
        departmentFilter?.selectedBrandsManufacture = selectedList
        return departmentFilter
    }

    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.showEmptyView()
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView)?.setErrorMessage(message)
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView)?.showLoading()
        // hideLoading reverses this and also shows the full brand list.
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: the loading state first, then arguments (initViews reads
        // comingFrom), then the views and adapters, and only then the data load that fills them.
        showLoading()
        getDataFromBundle()
        initViews()
        loadData()
        BaseApplication.screenTracker("All Brands")
        requireView().findViewById<EditTextBrandon>(R.id.searchBrand).visibility = View.VISIBLE

    }

    fun resetBrands() {
        // A new list is assigned, so the list handed out earlier as selectedBrandsManufacture
        // keeps its items.
        selectedList = arrayListOf()
        for (departmentFilterPojo in brandList) {
            if (departmentFilterPojo.isCheck) {
                departmentFilterPojo.isCheck = false
            }
        }
        // Shows every brand again with its check cleared, which undoes any letter or text filter.
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)
        // selectedBrandsManufacture is left unchanged here; only the id list and the flag are
        // reset.
        departmentFilter?.isBrands = false
        departmentFilter?.selectedBrands = arrayListOf()

        for (brandsAlphaBets in alphabetList) {
            brandsAlphaBets.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)

        if (selectedBrandAdapter.itemCount > 0){
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RecyclerView>(R.id.brandRecyclerView).visibility = View.GONE
        }
    }

}
