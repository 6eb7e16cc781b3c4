/*
 * Filter screen for expert reviews. It builds a DepartmentFilterPojo from brand, brand-origin and
 * category selections and hands it back to the caller as the activity result. On create it reads
 * the incoming pojo, wires views and adapters, then observes two view-model LiveData sources:
 * country-letter brand data that fills brandList, and a category tree whose checks are restored
 * from the pojo. Brands and origins are picked in RevampBrandOriginActivity, which receives the
 * whole pojo and returns a replacement, while EventBus events for removed chips and toggled
 * categories edit the same pojo in place. After each change, checkEnableButton decides whether
 * apply and reset are enabled and whether the origin grid is shown.
 */
package com.belvarel.soco.ui.meetOurExpert.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.activity.wishlist.RevampBrandOriginPagerAdapter
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.RevampBrandOriginActivity
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.globalsearch.adapter.FilterAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.DepartmentFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilterExpertReviewActivity : AppCompatActivity() {
    private lateinit var viewModel: DepartmentFilterViewModel
    private lateinit var categoryAdapter: FilterAdapter
    private var originAdapter: DepartmentFilterAdapter? = null
    /**
     * The single filter state every handler reads and edits. getDataFromIntent gives it a value,
     * picker results replace it, and apply or close sends it back.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    var selectedBrandAdapter: FilterAdapter? = null
    var selectedBrandOriginAdapter: FilterAdapter? = null
    /**
     * Flat list of all brands, rebuilt in place by getAllCountry. After a rebuild only
     * notifyDataSetChanged is called on originAdapter.
     */
    private var brandList: MutableList<ManufacturerPojo> = ArrayList()
    /**
     * Category rows shown in categoryAdapter. Their isCheck flags are reset to false by the reset
     * button.
     */
    var listAllCategories: ArrayList<ManufacturerPojo> = ArrayList()
    /**
     * Map from letter key to brands. It is created lazily on the first non-empty response and
     * overwritten key by key on later ones.
     */
    private var mainAllData: LinkedTreeMap<String, List<ManufacturerPojo>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_expert_filter)
        EventBus.getDefault().register(this)
        // The view model must exist before getAllCountry and getCategories attach their observers.
        viewModel = ViewModelProvider(this)[DepartmentFilterViewModel::class.java]
        // Runs before the observers and before onResume, so departmentFilterPojo is non-null when
        // getCategories reads it and when onResume uses it with !!.
        getDataFromIntent()
        // Creates originAdapter and the chip adapters before any country or category data can
        // arrive.
        initViews()
        getAllCountry()
        getCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Together with onResume, this keeps EventBus delivery to the resumed period. The isRegistered
     * checks stop the onCreate registration from being repeated on the first resume.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("resume", "on")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Re-renders the selected brand and origin chips and the button states from the current
        // pojo on every resume.
        initSelectedBrandsData(departmentFilterPojo!!)
    }

    /**
     * Only ERROR fails this check, and it also shows the general error text. Any other status,
     * null included, returns true.
     */
    private fun checkForError(status: ResponseStatus?): Boolean {
        if (status == ResponseStatus.ERROR) {
            findViewById<ErrorView>(R.id.error_view).setErrorMessage(resources.getString(R.string.error_general))
            return false
        }
        return true
    }

    private fun getCategories() {
        viewModel.getAllCategory().observe(this) { responseResource ->
            findViewById<ErrorView>(R.id.error_view).hideLoading()
            // On success, each child of the category response becomes a ManufacturerPojo. Its
            // isCheck is true only when its id is among selectedCategories. For example, with
            // selectedCategories holding _id "a" and children "a" and "b", the rows get isCheck
            // true and false.
            if (responseResource.status == ResponseStatus.SUCCESS) {
                categoryAdapter = FilterAdapter(this, FilterAdapter.TYPE_BRANDS, true, true)
                findViewById<RecyclerView>(
                    R.id.recycler_categories
                ).adapter = categoryAdapter
                findViewById<RecyclerView>(R.id.recycler_categories).addItemDecoration(
                    DividerItemDecoration(
                        this, DividerItemDecoration.VERTICAL
                    )
                )
                // Cleared first so that a repeated emission does not append the same categories
                // twice.
                listAllCategories.clear()
                responseResource.data?.children?.let {
                    for (children in it) {
                        listAllCategories.add(
                            ManufacturerPojo(
                                children.id,
                                children.name,
                                logo = children.logo,
                                slug = children.slug,
                                isCheck = !departmentFilterPojo?.selectedCategories.isNullOrEmpty()
                                        && containCategoryId(children.id)
                            )
                        )
                    }
                }
                categoryAdapter.addAll(listAllCategories)
            } else {
                // Any non-success result clears the stored offline copy for "DepartmentApi" before
                // showing either the empty view or the response message.
                ApiOfflineUtility.clearParticularApiOffline("DepartmentApi")
                if (responseResource.status == ResponseStatus.DATA_EMPTY) {
                    findViewById<ErrorView>(R.id.error_view).showEmptyView()
                } else {
                    findViewById<ErrorView>(R.id.error_view).setErrorMessage(responseResource.message)
                }
            }
        }
    }

    private fun getAllCountry() {
        viewModel.getCountryLettersData().observe(this) { countryLetterAll ->
            if (countryLetterAll != null) {
                if (checkForError(countryLetterAll.status)) {
                    if (countryLetterAll.data?.data.isNullOrEmpty()) {
                        findViewById<ErrorView>(R.id.error_view).setErrorMessage(resources.getString(R.string.error_general))
                    } else {
                        if (mainAllData == null) {
                            mainAllData = LinkedTreeMap()
                        }
                        val data = countryLetterAll.data?.data
                        "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList().forEach {
                            mainAllData!!.put(
                                it.toString(),
                                ArrayList(data?.get(it.toString()) ?: emptyList())
                            )
                        }

                        mainAllData?.let { allData ->
                            brandList.clear()
                            // Each brand object from the response is tagged with the key it was
                            // filed under, then appended to brandList.
                            allData.forEach { pair ->
                                brandList.addAll(pair.value.map { brand ->
                                    brand.apply { brand.countryLetter = pair.key }
                                })
                            }
                        }

                        originAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("FILTER_POJOs")) {
            // API 33 and above use the typed getParcelableExtra. Older versions use the deprecated
            // call with a safe cast.
            val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
            }
            // When present, the extra must be a DepartmentFilterPojo. Otherwise filterPojo is null
            // and !! throws.
            departmentFilterPojo = filterPojo!!
        }

        // Without an extra, a fresh pojo is used, so later code can rely on a non-null value.
        if (departmentFilterPojo == null) {
            departmentFilterPojo = DepartmentFilterPojo()
        }
    }

    /**
     * Shows the brand chip section only when brand mode is on and selectedBrands has entries. The
     * chips themselves come from selectedBrandsManufacture.
     */
    private fun initSelectedBrandsData(departmentFilterPojo: DepartmentFilterPojo) {
        if (departmentFilterPojo.isBrands
            && !departmentFilterPojo.selectedBrands.isNullOrEmpty()
        ) {
            val listOfBrandName = ArrayList<ManufacturerPojo>()
            departmentFilterPojo.selectedBrands!!.forEach { listOfBrandName.add(ManufacturerPojo(name = it)) }
            departmentFilterPojo.selectedBrandsManufacture?.let {
                selectedBrandAdapter?.addAll(
                    it
                )
            }
            findViewById<TextView>(R.id.text_title_brand_name).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_brands_selected).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.text_title_brand_name).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_brands_selected).visibility = View.GONE
        }

        //brand origin
        if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {

            //for brand origin
            departmentFilterPojo.selectedCountries!!.forEach {
                // Copies each country into name before the list is handed to the origin chip
                // adapter.
                it.name = it.country
            }
            //for brand origin adapter
            selectedBrandOriginAdapter?.addAll(departmentFilterPojo.selectedCountries!!)
            findViewById<TextView>(R.id.text_title_brand_origin).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(R.id.text_title_brand_origin).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).visibility =
                View.GONE
        }

        // Called last so the buttons and the origin grid reflect the sections just shown or
        // hidden.
        checkEnableButton()
    }

    /**
     * Sends the whole current pojo plus the IsBrandOrigin flag to the picker. The picker's reply
     * is handled by launchOnActivityResult.
     */
    private fun openFilterBrandActivity(isBrandOrigin: Boolean = false) {
        val intent = Intent(this, RevampBrandOriginActivity::class.java)
        intent.putExtra("FILTER_POJOs", departmentFilterPojo)
        intent.putExtra(
            "COMING_FROM",
            if (isBrandOrigin) "expert review filter" else "expert review filter"
        )
        intent.putExtra("IsBrandOrigin", isBrandOrigin)
        launchOnActivityResult.launch(intent)
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity is started.
     */
    private val launchOnActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RevampBrandOriginPagerAdapter.RESULT_CODE) {
                result.data?.let {
                    if (it.hasExtra("FILTER_POJOs")) {
                        val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
                        }
                        departmentFilterPojo = filterPojo!!
                        Log.e("resume", "off")
                        // Redraws the chips and button states from the returned pojo.
                        initSelectedBrandsData(departmentFilterPojo!!)
                    }
                }
            }
        }


    /**
     * Nothing counts as selected when brands are off or empty, origins are off or empty, and no
     * categories are chosen. In that state apply and reset are disabled and the origin grid is
     * shown. Example: isBrands true with selectedBrands holding "x" fails the first clause, so the
     * else branch enables both buttons and hides the grid.
     */
    fun checkEnableButton() {
        // With a null pojo, the == false tests are false, but isNullOrEmpty is true, so each
        // clause still holds.
        if ((departmentFilterPojo?.isBrands == false
                    || departmentFilterPojo?.selectedBrands.isNullOrEmpty())
            && (departmentFilterPojo?.isOrigin == false
                    || departmentFilterPojo?.selectedCountries.isNullOrEmpty())
            && (departmentFilterPojo?.selectedCategories.isNullOrEmpty())
        ) {
            findViewById<TextViewBrandon>(R.id.apply_filter).isEnabled = false
            findViewById<TextViewBrandon>(R.id.reset_filter_brand).isEnabled = false
            findViewById<TextViewBrandon>(R.id.reset_filter_brand).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.bg_status
                )
            )
            findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility = View.VISIBLE
        } else {
            findViewById<TextViewBrandon>(R.id.apply_filter).isEnabled = true
            findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reset_filter_brand).isEnabled = true
            findViewById<TextViewBrandon>(R.id.reset_filter_brand).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.purple_brown
                )
            )
        }
    }

    /**
     * Linear scan comparing each selected category's _id with id. The caller must ensure
     * selectedCategories is non-null.
     */
    private fun containCategoryId(id: String?): Boolean {
        departmentFilterPojo?.selectedCategories!!.forEach {
            if (id == it._id) {
                return true
            }
        }
        return false
    }


    @Subscribe
    fun crossClicked(filterCrossClick: FilterCrossClick) {
        if (!filterCrossClick.isCategory) {
            if (departmentFilterPojo?.isBrands == true && !departmentFilterPojo?.selectedBrands.isNullOrEmpty()) {
                departmentFilterPojo?.selectedBrandsManufacture?.let { brandsManufacture ->
                    // iterate over a copy, matching entries are removed from the list itself
                    brandsManufacture.toList().forEach {
                        if (it._id == filterCrossClick.manufacturerPojo?._id) {
                            // selectedBrands holds ids as strings, so the matching id is removed
                            // as text alongside the ManufacturerPojo.
                            departmentFilterPojo?.selectedBrands?.remove("${it._id}")
                            departmentFilterPojo?.selectedBrandsManufacture!!.remove(it)
                        }
                    }
                    // Section visibility follows whether any brand chips remain after removal.
                    selectedBrandAdapter?.notifyDataSetChanged()
                    if (!departmentFilterPojo?.selectedBrandsManufacture.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.text_title_brand_name).apply {
                            visibility = View.VISIBLE
                        }
                        findViewById<RecyclerView>(R.id.recycler_brands_selected).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.text_title_brand_name).apply {
                            visibility = View.GONE
                        }
                        findViewById<RecyclerView>(R.id.recycler_brands_selected).visibility =
                            View.GONE
                    }
                }
            }

            //brand origin
            if (departmentFilterPojo?.isOrigin == true && !departmentFilterPojo?.selectedCountries.isNullOrEmpty()) {
                // iterate over a copy, matching entries are removed from the list itself
                departmentFilterPojo?.selectedCountries!!.toList().forEach {
                    if (it._id == filterCrossClick.manufacturerPojo?._id) {
                        departmentFilterPojo?.selectedCountries!!.remove(it)
                    }
                }
                selectedBrandOriginAdapter?.notifyDataSetChanged()

                // Both the origin title and its chip list are hidden once the last selected
                // country is removed.
                if (departmentFilterPojo?.selectedCountries.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.text_title_brand_origin).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).visibility =
                        View.GONE
                } else {
                    findViewById<TextView>(R.id.text_title_brand_origin).visibility =
                        View.VISIBLE
                    findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).visibility =
                        View.VISIBLE
                }
            }
        } else { // for category list update
            if (filterCrossClick.manufacturerPojo != null) {
                if (filterCrossClick.manufacturerPojo?.isCheck == true) {
                    departmentFilterPojo?.selectedCategories?.add(filterCrossClick.manufacturerPojo!!)
                } else {
                    departmentFilterPojo?.selectedCategories?.remove(filterCrossClick.manufacturerPojo)
                }
            }
        }
        //always manage back brand origin here
        if (departmentFilterPojo?.isBrands == true
            && !departmentFilterPojo?.selectedBrands.isNullOrEmpty()
        ) {
            findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility = View.GONE
            checkEnableButton()
            return
        } else {
            if (departmentFilterPojo?.isOrigin == true) {
                if (!departmentFilterPojo?.selectedCountries.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility =
                        View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility =
                        View.VISIBLE
                }
            } else {
                findViewById<RecyclerView>(R.id.recycler_brand_origins).visibility =
                    View.VISIBLE
            }
        }
        checkEnableButton()
    }

    fun initOriginAdapterMain() {
        // Runs from onCreate before getAllCountry's observer is attached, so brandList is still
        // empty here. Brands appear later through notifyDataSetChanged in getAllCountry.
        originAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.EXPERT_REVIEW)

        findViewById<RecyclerView>(R.id.recycler_brand_origins).adapter = originAdapter
        findViewById<RecyclerView>(R.id.recycler_brand_origins).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_4dp)
            )
        )
        // The cast holds because brandList is always assigned an ArrayList.
        originAdapter?.addAll(brandList as ArrayList<ManufacturerPojo>)


        //for selected brand list
        selectedBrandAdapter = FilterAdapter(this, FilterAdapter.TYPE_SELECTED_BRAND, true)
        findViewById<RecyclerView>(R.id.recycler_brands_selected).adapter = selectedBrandAdapter
        findViewById<RecyclerView>(R.id.recycler_brands_selected).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )

        //for brand origin selected list
        selectedBrandOriginAdapter = FilterAdapter(this, FilterAdapter.TYPE_SELECTED_BRAND, true)
        findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).adapter =
            selectedBrandOriginAdapter
        findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
    }

    fun initViews() {
        // Configures the toolbar, the entry points that open the picker, reset, and apply.
        // initOriginAdapterMain is called in the middle of this setup.
        findViewById<ToolbarContent>(R.id.toolbar_brand).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar_brand).setTitle(getString(R.string.filter))

        findViewById<TextView>(R.id.text_lihat).setOnClickListener {
            openFilterBrandActivity()
        }

        findViewById<ToolbarContent>(R.id.toolbar_brand).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // Closing returns the pojo as the result only when reset is disabled, meaning
                // nothing is selected. Otherwise the activity finishes without setting a result.
                if (!findViewById<TextViewBrandon>(R.id.reset_filter_brand).isEnabled) {
                    val intent = Intent()
                    intent.putExtra(
                        "FILTER_POJOs",
                        departmentFilterPojo
                    )
                    setResult(
                        102030,
                        intent
                    )
                }
                finish()
            }
        })
        // The search field opens the picker in brand mode rather than accepting typed text here.
        findViewById<EditText>(R.id.search_brand).setOnClickListener {
            openFilterBrandActivity(false)
        }

        findViewById<TextViewBrandon>(R.id.reset_filter_brand).setOnClickListener {
            // Clears every selection and turns off both brand and origin modes, so
            // checkEnableButton below falls into the nothing-selected branch.
            departmentFilterPojo?.selectedBrands?.clear()
            departmentFilterPojo?.selectedCountries?.clear()
            departmentFilterPojo?.isBrands = false
            departmentFilterPojo?.isOrigin = false
            departmentFilterPojo?.selectedBrandsManufacture?.clear()

            //category
            departmentFilterPojo?.selectedCategories?.clear()
            selectedBrandAdapter?.notifyDataSetChanged()
            selectedBrandOriginAdapter?.notifyDataSetChanged()

            for (item in listAllCategories) {
                item.isCheck = false
            }
            // categoryAdapter is lateinit and set only after a successful category load, so reset
            // before that skips the category redraw.
            if (::categoryAdapter.isInitialized) {
                categoryAdapter.addAll(listAllCategories)
                categoryAdapter.notifyDataSetChanged()
            }

            //selected brand data update
            findViewById<TextView>(R.id.text_title_brand_name).apply {
                visibility = View.GONE
            }
            findViewById<RecyclerView>(R.id.recycler_brands_selected).visibility = View.GONE

            findViewById<TextView>(R.id.text_title_brand_origin).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_brands_origins_selected).visibility =
                View.GONE
            checkEnableButton()
        }

        // Must run inside initViews so the adapters exist before onResume calls
        // initSelectedBrandsData.
        initOriginAdapterMain()

        findViewById<TextViewBrandon>(R.id.apply_filter).setOnClickListener {
            // Apply needs a network connection. Without one, it only shows a toast and stays on
            // the screen.
            if (NetworkUtils.isNetworkConnected(this)) {
                val intent = Intent()
                intent.putExtra(
                    "FILTER_POJOs",
                    departmentFilterPojo
                )
                setResult(
                    102030,
                    intent
                )
                finish()
            } else {
                Utils.showToast(
                    this,
                    resources.getString(R.string.connection_error)
                )
            }
        }
    }

    override fun onBackPressed() {
        // Matches the toolbar close action: the result is set only when reset is disabled.
        if (!findViewById<TextViewBrandon>(R.id.reset_filter_brand).isEnabled) {
            val intent = Intent()
            intent.putExtra("FILTER_POJOs", departmentFilterPojo)
            setResult(102030, intent)
        }
        super.onBackPressed()
    }


    /**
     * Any ManufacturerPojo posted on the bus turns origin mode on and appends that item to
     * selectedCountries. It then reopens the picker in origin mode. If selectedCountries is null,
     * the append is skipped but the picker still opens.
     */
    @Subscribe
    fun skinfilterClick(manufacturerPojo: ManufacturerPojo) {
        departmentFilterPojo?.isOrigin = true
        departmentFilterPojo?.selectedCountries?.add(manufacturerPojo)
        openFilterBrandActivity(true)
    }
}
