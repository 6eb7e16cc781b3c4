/*
 * Runs a brand picker screen that loads manufacturers through DepartmentFilterViewModel, shows
 * them under an A-to-Z letter index with a row of already-selected brands above, and hands the
 * chosen brand ids back to the caller. The DepartmentFilterPojo read from the launching Intent
 * brings the mask plan, screen and earlier selection in, and the same object, updated, goes back
 * as the result under FILTER_POJO. brandList holds the full loaded list, selectedList the checked
 * brands and alphabetList the letter index, and each adapter is refilled from these lists after
 * every change. Letter taps and selection changes arrive as EventBus events, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.belvarel.soco.ui.masksubscription.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandFilter : AppCompatActivity() {

    /**
     * Letter index adapter; lateinit and set in initViews, so setAlphabetData must not run before
     * initViews has been called.
     */
    private lateinit var alphabetAdapter: DepartmentFilterAdapter
    private lateinit var ctx: Context
    private lateinit var brandAdapter: FilterAdapter
    private lateinit var selectedBrandAdapter: FilterAdapter
    private val typingDelay = TypingDelay()
    private lateinit var viewModel: DepartmentFilterViewModel
    /**
     * Null until read from the intent; initVariables replaces a missing value with a default, so
     * later code treats it as present.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    /**
     * Full list from the first load with an empty letter; letter and text searches never overwrite
     * it, so getBrands can restore it without a request.
     */
    private var brandList = mutableListOf<ManufacturerPojo>()
    /**
     * Checked brands; rows from any request are matched against it by _id, not by object identity.
     */
    private var selectedList = arrayListOf<ManufacturerPojo>()
    /**
     * Letter index entries; isCLicked marks the one letter currently highlighted.
     */
    private var alphabetList = arrayListOf<BrandAlphabetPojo>()
    private var departmentId = ""
    /**
     * Stays empty when the intent carries no filter or no plan id; passed as-is to
     * getBrandsByMask.
     */
    private var maskPlanId = ""
    /**
     * Brands grouped by index key ("#" or an upper-case first letter); decides which letters are
     * enabled.
     */
    private var sortedMap: Map<String, List<ManufacturerPojo>> = hashMapOf()

    companion object {

        // Used as the key both for the incoming filter and for the filter handed back in
        // setResult.
        const val FILTER_POJO = "FILTER_POJOs"
        const val REQUEST_CODE = 1021
        // Result code set on apply, reset and back, each with the current filter as extra.
        const val RESULT_CODE = 102031
        const val COMING_FROM = "comingFrom"

        @JvmStatic
        fun newIntentData(
            ctx: Context, filters : DepartmentFilterPojo? = null): Intent {
            // A null filter still adds the extra, so getDataFromIntent reads null and
            // initVariables supplies a default.
            return Intent(ctx, BrandFilter::class.java).apply {
                putExtra(FILTER_POJO, filters)
            }
        }

    }

    /**
     * Order matters: the intent is read before initVariables so the default only fills a missing
     * filter, and initViews creates the adapters before getData starts observers that fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.brand_filter_screen)
        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        EventBus.getDefault().register(this)
        ctx = this
        getDataFromIntent()
        // The main layout stays hidden until the first full brand load calls hideLoading.
        showLoading()
        initVariables()
        initViews()
        getData()
    }

    private fun initVariables() { if (departmentFilterPojo == null) departmentFilterPojo = DepartmentFilterPojo() }

    private fun getDataFromIntent() {
        if (intent.hasExtra(FILTER_POJO)) {
            // API 33 and later use the typed getter; older versions read an untyped Parcelable and
            // the safe cast yields null for any other type.
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(FILTER_POJO) as? DepartmentFilterPojo
            }
        }
        // Without a filter the ids stay empty strings.
        departmentFilterPojo?: return
        departmentId = departmentFilterPojo?.departmentId?: ""
        maskPlanId = departmentFilterPojo?.maskPlanId ?: ""
    }

    /**
     * Both requests run at once and either may finish first, which is why both callbacks deal with
     * the letter index.
     */
    private fun getData() {
        getBrands()
        getBrandAlphabet()
    }

    private fun getBrandAlphabet() {
        // Builds one entry per key of the response map, enabled when that key's list is non-empty.
        viewModel.getBrandAlphabet().observe(this) { res ->
            if (res != null && checkForError(res.status, res.message)) {
                if (res.data == null || res.data.data == null) {
                    return@observe
                }

                val list: MutableList<BrandAlphabetPojo> = ArrayList()
                val set: Set<String> = res.data.data!!.keys
                for (s in set) {
                    val pojo = BrandAlphabetPojo()
                    pojo.name = s
                    pojo.enable =
                        (res.data.data!!.containsKey(s)
                                && res.data.data!![s] != null
                                && res.data.data!![s]!!.isNotEmpty())
                    list.add(pojo)
                }
                // These entries reach alphabetAdapter only through setAlphabetData, which clears
                // alphabetList and rebuilds it from brandList.
                alphabetList.addAll(list)

                if (brandList.isNotEmpty()){
                    setAlphabetData(brandList)
                }
            }
        }
    }

    /**
     * Example: names "apple", "9Lives" and "" give sortedMap {"A": [apple], "#": [9Lives, ""]}, in
     * first-seen order because of the LinkedHashMap.
     */
    private fun setAlphabetData(data: List<ManufacturerPojo>) {
        // Group brands by their upper-cased first letter; blanks and digits go under "#"
        val map: MutableMap<String, MutableList<ManufacturerPojo>> = LinkedHashMap()
        for (manufacturerPojo in data) {
            val firstLetterOfParagraph = if (manufacturerPojo.name.isNullOrEmpty()) {
                "#"
            } else {
                val string = manufacturerPojo.name!![0].toString()
                // Only the first character counts; a key outside "#" and A-Z is stored in
                // sortedMap but gets no index entry below.
                if (string == " " || string[0].isDigit()) "#" else string.uppercase()
            }
            map.getOrPut(firstLetterOfParagraph) { ArrayList() }.add(manufacturerPojo)
        }
        sortedMap = map

        // "#" is always enabled even with no brands in it; with brands "Apple" and "Zeta" only A
        // and Z among the letters are enabled.
        val alphabets = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
        val list: MutableList<BrandAlphabetPojo> =
            ArrayList()
        for (alphabet in alphabets) {
            BrandAlphabetPojo().apply {
                name = alphabet.toString()
                enable =
                    if (alphabet.toString() == "#") true
                    else sortedMap.containsKey(alphabet.toString())
                list.add(this)
            }
        }
        alphabetList.clear()
        alphabetList.addAll(list)
        alphabetAdapter.addAll(alphabetList)
    }

    /**
     * First call fetches every brand through the full-load path; later calls, such as when the
     * search text is cleared, rebuild from brandList and re-derive each isCheck from selectedList
     * by _id.
     */
    private fun getBrands() {

        if (brandList.isEmpty()) {
            getBrandsByDeptAndSetObserverFromMask("", false)
        } else {
            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
            brandList.forEach { b -> b.isCheck = selectedList.any { it._id == b._id } }
            brandAdapter.addAll(brandList)
            hideLoading()
        }
    }

    /**
     * With isAlphabetClick false this is the full load that sets brandList, the letter index and
     * the preselection; with true it only swaps the list adapter's rows and shows the inline
     * progress bar instead of the whole-screen loader.
     */
    private fun getBrandsByDeptAndSetObserverFromMask(
        letter: String,
        isAlphabetClick: Boolean
    ) {

        if (isAlphabetClick) {
            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
            findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
        }

        // departmentFilterPojo and its fragmentScreen must be non-null here, as the !! operators
        // throw otherwise.
        viewModel.getBrandsByMask(maskPlanId, letter, departmentFilterPojo!!.fragmentScreen!!)
            .observe(this) { res ->
                if (res != null && checkForError(res.status, res.message)) {
                    if (isAlphabetClick) {
                        if (res.data != null && (res.data as Collection<*>).isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
                            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
                            val results = (res.data as Collection<ManufacturerPojo>).toMutableList()
                            // Keep already selected brands checked in the new result
                            for (i in selectedList.indices) {
                                // Only sets isCheck to true; rows not in selectedList keep
                                // whatever value the response gave them.
                                for (j in results.indices) {
                                    if (selectedList[i]._id == results[j]._id) {
                                        results[j].isCheck = true
                                    }
                                }
                            }
                            brandAdapter.addAll(results)
                        } else {
                            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
                            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.VISIBLE
                        }
                    } else {
                        if (res.data != null && (res.data as Collection<*>).isNotEmpty()) {

                            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.VISIBLE
                            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.GONE
                            // Replaces the cached list, so a retry after success starts from the
                            // new response.
                            brandList = (res.data as Collection<ManufacturerPojo>).toMutableList()
                            setAlphabetData(res.data)

                            // isBrands and selectedBrands must be non-null when this runs;
                            // selectedBrands holds brand _id values.
                            if (departmentFilterPojo?.isBrands!!) {
                                brandList.forEach{
                                    if (!it._id.isNullOrEmpty()) {
                                        it.isCheck = departmentFilterPojo!!.selectedBrands!!.contains(it._id!!)
                                    }
                                    // Rows with a null or empty _id keep their previous isCheck
                                    // and are still added if already checked.
                                    if (it.isCheck) {selectedList.add(it) }
                                }
                                selectedBrandAdapter.addAll(selectedList)
                            }

                            brandAdapter.addAll(brandList)
                            hideLoading()
                        } else {
                            findViewById<RecyclerView>(R.id.brandRecyclerViewAll).visibility = View.GONE
                            findViewById<TextViewBrandon>(R.id.noBrandsFound).visibility = View.VISIBLE
                            // The loader is hidden on an empty result too, so the "no brands" text
                            // becomes visible.
                            hideLoading()
                        }
                    }
                }
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        findViewById<ToolbarContent>(R.id.toolbarBrand).apply {
            setIconLeft(R.drawable.ic_arrow_back)
            setTitle(getString(R.string.label_brand))
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    Log.e("toolbar back btn ----> ","pressed")
                    // Goes through finishActivity, so leaving by back also returns the current
                    // filter.
                    onBackPressed()
                }
            })
        }

        findViewById<TextViewBrandon>(R.id.applyFilterBrand).setOnClickListener {
            // Applying needs a connection; otherwise only a toast is shown and the screen stays
            // open.
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Must run before setResult so the returned filter holds the current selection.
                getSelectedFilters()
                setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
                finishActivity()
            } else Utils.showToast(
                ctx,
                ctx.resources.getString(R.string.connection_error)
            )

        }

        findViewById<TextViewBrandon>(R.id.resetFilterBrand).setOnClickListener {
            // Resets without closing, so the caller gets the cleared filter even if the user then
            // leaves by back.
            resetBrands()
            setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
        }

        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                // getBrands reuses brandList when it is already filled, so a retry refetches
                // brands only if the earlier full load produced none.
                getData()
            }
        })

        // Runs once typing has paused: search for the text, or reload all brands when cleared
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                // A false value is ignored.
                if (isOkay) {
                    val query =  findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (query.isNotEmpty()) {
                        search(query, "text")
                    } else{
                        getBrands()
                    }
                }
            }

        })

        // Both list adapters must exist before getData's observers deliver data.
        selectedBrandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_SELECTED_BRAND)
        findViewById<RecyclerView>(R.id.brandRecyclerView).also {
            it.adapter = selectedBrandAdapter
            it.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_12dp),
                )
            )
        }

        brandAdapter = FilterAdapter(ctx, FilterAdapter.TYPE_BRANDS)
        findViewById<RecyclerView>(R.id.brandRecyclerViewAll).also {
            it.adapter = brandAdapter
            it.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        }

        alphabetAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.ALPHABETS_SUBSCRIPTION)
        findViewById<RecyclerView>(R.id.alphabet_recyclerView).let {
            it.adapter = alphabetAdapter
        }

        // onTextChanged cancels any pending typingDelay run and afterTextChanged posts a new one
        // after typingDelay.delay, so a quick burst of keystrokes leaves a single pending run.
        findViewById<EditTextBrandon>(R.id.searchBrand).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                typingDelay.setLastTextEdit(System.currentTimeMillis())
                typingDelay.typingHandler.postDelayed(
                    typingDelay,
                    typingDelay.delay
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }
        })

        findViewById<EditTextBrandon>(R.id.searchBrand).setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Cancels the pending delayed run so the same query is not searched twice.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                    val query = findViewById<EditTextBrandon>(R.id.searchBrand).text.toString()
                    if (query.isNotEmpty()) {
                        search(query, "text")
                        findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = false
                        hideKeyboard()
                    }
                    // The search action is consumed even when the query is empty, in which case
                    // nothing happens.
                    true
                }
                else -> false
            }
        }

        // Shows the cursor again after a search hid it; returning false lets the normal touch
        // handling go on.
        findViewById<EditTextBrandon>(R.id.searchBrand).setOnTouchListener(View.OnTouchListener { v, event ->
            findViewById<EditTextBrandon>(R.id.searchBrand).isCursorVisible = true
            return@OnTouchListener false
        })
    }

    private fun resetBrands() {
        // A new list rather than clear(), so the selected-brands adapter receives a fresh empty
        // list.
        selectedList = arrayListOf()
        brandList.forEach { it.isCheck = false }
        brandAdapter.addAll(brandList)
        selectedBrandAdapter.addAll(selectedList)
        departmentFilterPojo?.isBrands = false
        departmentFilterPojo?.selectedBrands = arrayListOf()

        alphabetList.forEach {
            it.isCLicked = false
        }
        alphabetAdapter.addAll(alphabetList)
    }

    /**
     * Returns true for any status other than ERROR, including null.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var flag = true
        if (status === ResponseStatus.ERROR) {
            flag = false
            showError(message)
        }
        return flag
    }

    /**
     * Example: selectedList with _id "a" and _id null gives selectedBrands ["a"] and isBrands
     * true; isBrands follows the list size, not the count of usable ids.
     */
    private fun getSelectedFilters() {
        departmentFilterPojo?.selectedBrands = arrayListOf()
        if (selectedList.size > 0) {
            departmentFilterPojo?.isBrands = true
            selectedList.forEach { if (!it._id.isNullOrEmpty()) departmentFilterPojo?.selectedBrands?.add(it._id!!) }
        } else {
            departmentFilterPojo?.isBrands = false
        }
    }

    private fun finishActivity() {
        // The apply handler sets the same result just before; the last call wins and both carry
        // the same object.
        setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
        finish()
        // Plays the slide animation for the closing screen.
        overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up)
    }


    private fun hideKeyboard() {
        val inputMethodManager =
            ctx.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (findViewById<EditTextBrandon>(R.id.searchBrand)).windowToken, 0
        )
    }

    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
    }



    /**
     * Leaves only the ErrorView loader visible.
     */
    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun alphabetClick(event: BrandAlphabetPojo) {
        if (!alphabetList.isNullOrEmpty()) {
            // Highlights only the tapped letter and clears every other highlight.
            alphabetList.map { it.isCLicked = it.name == event.name }
            event.name?.let {
                search(it, "alphabet")
            }
            alphabetAdapter.addAll(alphabetList)
        }
    }

    /**
     * Picks a branch by comparing searchType with the label_filter_txt and label_filter_alphabet
     * strings; a type matching neither does nothing.
     */
    private fun search(keyWord: String, searchType: String) {

        val searchText = ArrayList<String>()

        if (searchType == getString(R.string.label_filter_txt)) {

            // A text search drops any letter highlight, as its results are not restricted to one
            // letter.
            alphabetList.forEach{ it.isCLicked = false }
            alphabetAdapter.addAll(alphabetList)

            getBrandsByDeptAndSetObserverFromMask(keyWord, true)
        } else if (searchType == getString(R.string.label_filter_alphabet)) {
            if (keyWord == "#"){
                // "#" sends an empty letter, which is the same request as the full load but goes
                // through the search path, so brandList is left as it is.
                getBrandsByDeptAndSetObserverFromMask("", true)
            } else {
                getBrandsByDeptAndSetObserverFromMask(keyWord, true)
            }
        }

    }

    @Subscribe
    fun crossClicked(event: FilterCrossClick) {
        val list = brandAdapter.data.toMutableList()
        for (i in list.indices) {
            val pojo = list[i] as ManufacturerPojo
            // event.manufacturerPojo must be non-null here; rows with an empty _id are never
            // replaced.
            if (!(pojo._id.isNullOrEmpty()) && pojo._id == event.manufacturerPojo!!._id) {
                list[i] = event.manufacturerPojo!!
                break
            }
        }

        if (event.manufacturerPojo!!.isCheck) {
            selectedList.add(event.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedList)
        } else {
            // Removal relies on ManufacturerPojo's equals; the brand list adapter is refilled only
            // in this unchecked case.
            selectedList.remove(event.manufacturerPojo!!)
            selectedBrandAdapter.addAll(selectedList)
            brandAdapter.addAll(list)
        }
    }
}
