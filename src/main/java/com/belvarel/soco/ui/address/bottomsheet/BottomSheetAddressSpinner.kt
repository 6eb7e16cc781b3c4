/*
 * Runs a four-step address picker in a bottom sheet: the user picks a country, then a province, a
 * city and a district, and each level has its own tab label, RecyclerView and adapter. Adapters
 * report taps through onClick(position, type). That call records the choice, highlights the next
 * tab and asks AddressViewModel for the next level's list. A district tap hands all four choices
 * to AddressActivity and closes the sheet. When an existing address (dataShipping) is supplied,
 * initApiCall starts a chain of province, city and district requests that preselects its entries.
 * The level index 0 to 3 means the same thing in every tab, list and onClick type.
 */
package com.belvarel.soco.ui.address.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.Country
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.adapter.CityAdapter
import com.belvarel.soco.ui.address.adapter.CountryAdapter
import com.belvarel.soco.ui.address.adapter.DistrictAdapter
import com.belvarel.soco.ui.address.adapter.ProvinceAdapter
import com.belvarel.soco.ui.address.listeners.AddressCallback
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.view.ErrorView

/**
 * Implements AddressCallback so the four adapters can report a tapped row back into onClick, with
 * their level passed as the type.
 */
class BottomSheetAddressSpinner : BottomSheetDialogFragment(), AddressCallback {


    /**
     * Set in onCreateDialog from the content view's parent and read in onStart; it stays null
     * until the dialog has been built.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Stored in onAttach. Every ctx!! in this class depends on that having run, which holds
     * because onAttach comes before onCreateDialog, where the views and adapters are built.
     */
    private var ctx: Context? = null


    private lateinit var tvCountry: TextView
    private lateinit var tvProvince: TextView
    private lateinit var tvCity: TextView
    private lateinit var tvDistrict: TextView

    private lateinit var errorView: ErrorView

    private lateinit var rvCountry: RecyclerView
    private lateinit var rvProvince: RecyclerView
    private lateinit var rvCity: RecyclerView
    private lateinit var rvDistrict: RecyclerView

    private lateinit var viewModel: AddressViewModel
    private lateinit var countryAdapter: CountryAdapter
    private lateinit var provinceAdapter: ProvinceAdapter
    private lateinit var cityAdapter: CityAdapter
    private lateinit var districtAdapter: DistrictAdapter

    /**
     * Filled once by setCountryData. The three lists below are cleared and refilled in place by
     * the loaders, not reassigned.
     */
    private val countryList: ArrayList<Country> = ArrayList()
    private var provinceList: ArrayList<ProvincePojo> = ArrayList()
    private var cityList: ArrayList<CityPojo> = ArrayList()
    private var districtList: ArrayList<DistrictPojo> = ArrayList()

    /**
     * Current selection per level. setClickListeners uses country, province and city to gate the
     * Province, City and District tabs.
     */
    private var country: Country? = null
    private var province: ProvincePojo? = null
    private var city: CityPojo? = null
    private var district: DistrictPojo? = null

    /**
     * edit is passed back unchanged to setAddressPickerData. isDataLoadedForEdit becomes true in
     * getDistrictsByCity once a district list arrives while dataShipping is set.
     */
    private var edit: Boolean = false
    private var isDataLoadedForEdit = false

    /**
     * Existing address to prefill. When null, initApiCall starts a fresh pick from countryList[0].
     */
    private var dataShipping: Addres? = null

    companion object {
        /**
         * Sets the fields before show(), so they are in place when onCreateDialog runs
         * setUpRecyclerViews and, through it, initApiCall. The given context must be an
         * AppCompatActivity, or the cast throws ClassCastException.
         */
        fun show(
            context: Context,
            edit: Boolean,
            dataShipping: Addres?,
            isDataLoadedForEdit: Boolean
        ): BottomSheetAddressSpinner = BottomSheetAddressSpinner().apply {
            this.edit = edit
            this.dataShipping = dataShipping
            this.isDataLoadedForEdit = isDataLoadedForEdit
            // Together with the calls in onViewCreated, back presses and outside touches do not
            // dismiss the sheet; only the close icon or a district pick does.
            setCancelable(false)
            show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_address_picker")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        // ViewModelProvider(this) scopes the AddressViewModel to this fragment rather than to the
        // host activity.
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in its
        // onCreateDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Views are inflated here rather than in onCreateView, so binding, adapter setup and the
        // first requests all happen while the dialog is being created.
        val view: View = View.inflate(context, R.layout.bottom_sheet_address_picker, null)
        initViews(view)
        dialog.setContentView(view)
        // BottomSheetBehavior.from needs the sheet container, which only becomes the view's parent
        // after setContentView on the line above.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full tab strip and list show instead of the sheet's
        // collapsed height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Order matters here. Views are bound first, then setUpRecyclerViews builds the adapters and
     * goes on into setCountryData and initApiCall, and tab listeners are attached last.
     */
    fun initViews(myView: View) {
        myView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        tvCountry = myView.findViewById(R.id.tv_country)
        tvProvince = myView.findViewById(R.id.tv_province)
        tvCity = myView.findViewById(R.id.tv_city)
        tvDistrict = myView.findViewById(R.id.tv_district)
        rvCountry = myView.findViewById(R.id.rv_country)
        rvProvince = myView.findViewById(R.id.rv_province)
        rvCity = myView.findViewById(R.id.rv_city)
        rvDistrict = myView.findViewById(R.id.rv_district)
        errorView = myView.findViewById(R.id.errorViewBottom)
        setUpRecyclerViews()
        setClickListeners()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    private fun setUpRecyclerViews() {
        countryAdapter = CountryAdapter(ctx!!, countryList, this)
        provinceAdapter = ProvinceAdapter(ctx!!, provinceList, this)
        cityAdapter = CityAdapter(ctx!!, cityList, this)
        districtAdapter = DistrictAdapter(ctx!!, districtList, this)

        rvCountry.adapter = countryAdapter
        rvProvince.adapter = provinceAdapter
        rvCity.adapter = cityAdapter
        rvDistrict.adapter = districtAdapter

        setCountryData()
    }

    /**
     * Builds a fixed list of two countries and puts the one chosen by isCountryVN first. That
     * first entry becomes the default country in initApiCall when no address is being edited.
     */
    private fun setCountryData() {
        BaseApplication.prefHelper.readFromPreferences("savecountry", "")

        // The saved country is listed first
        if (BaseApplication.prefHelper.isCountryVN()) {
            val country = Country("5c1aa60e56941c32a3245bd5", getString(R.string.label_country_vietnam))
            val secondCountry = Country("5c1aa60e56941c32a3245bf6", getString(R.string.label_country_indonesia))
            countryList.add(country)
            countryList.add(secondCountry)
        } else {
            val country = Country("5c1aa60e56941c32a3245bf6", getString(R.string.label_country_indonesia))
            val secondCountry = Country("5c1aa60e56941c32a3245bd5", getString(R.string.label_country_vietnam))
            countryList.add(country)
            countryList.add(secondCountry)
        }

        countryAdapter.updateList(countryList)
        // Must follow the list fill, because the no-address branch of initApiCall reads
        // countryList[0].
        initApiCall()
    }

    /**
     * A tab responds only once the level above it has a selection. For example, before any country
     * is set, tapping the Province tab does nothing.
     */
    private fun setClickListeners() {
        tvCountry.setOnClickListener {
            updateTabClick(0)
        }

        tvProvince.setOnClickListener {
            country?.let {
                updateTabClick(1)
            }
        }

        tvCity.setOnClickListener {
            province?.let {
                updateTabClick(2)
            }
        }

        tvDistrict.setOnClickListener {
            city?.let {
                updateTabClick(3)
            }
        }
    }

    /**
     * Only restyles the tabs and switches the visible list. Unlike adapterTabClick, it makes no
     * request and leaves the lower levels' lists and labels as they are.
     */
    private fun updateTabClick(tab: Int) {
        resetTabs()
        when (tab) {
            0 -> {
                tvCountry.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvCountry.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                showList(0)
            }
            1 -> {
                tvProvince.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvProvince.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                showList(1)
            }
            2 -> {
                tvCity.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvCity.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                showList(2)
            }
            3 -> {
                tvDistrict.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvDistrict.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                showList(3)
            }
        }
    }

    /**
     * Called after a pick at level tab-1. It writes the picked name into that level's label, bolds
     * the next tab, fetches the next list with fromAdapter true and resets the labels from this
     * tab down. For example, picking a province calls adapterTabClick(2): the province label shows
     * its name, the city and district labels go back to placeholders, and cities are fetched
     * without forcing dataShipping's city.
     */
    private fun adapterTabClick(tab: Int) {
        resetTabs()
        when (tab) {
            1 -> {
                tvCountry.text = country?.name
                tvProvince.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvProvince.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                // If the picked item has a null id, the next tab is still highlighted, but no
                // request is made, no loading is shown and the visible list is not switched.
                country?.id?.let { countryId ->
                    showLoading(true)
                    getAllProvince(countryId, true)
                    showList(1)
                    resetTabsText(1)
                }
            }
            2 -> {
                tvProvince.text = province?.name
                tvCity.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvCity.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                province?.idProvince?.let { provinceId ->
                    showLoading(true)
                    getCitiesByProvince(provinceId, true)
                    showList(2)
                    resetTabsText(2)
                }
            }
            3 -> {
                tvCity.text = city?.name
                tvDistrict.setTextColor(ContextCompat.getColor(ctx!!, R.color.black))
                tvDistrict.typeface = ResourcesCompat.getFont(ctx!!, R.font.lato_bold_xml)
                city?.idCities?.let { cityId ->
                    showLoading(true)
                    getDistrictsByCity(cityId, true)
                    showList(3)
                    resetTabsText(3)
                }
            }
        }
    }

    /**
     * Puts all four tabs back to the gray regular style before a caller bolds the active one.
     */
    private fun resetTabs() {
        tvCountry.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorWarmGray))
        tvProvince.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorWarmGray))
        tvCity.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorWarmGray))
        tvDistrict.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorWarmGray))

        val latoRegularFont = ResourcesCompat.getFont(ctx!!, R.font.lato_regular_xml)

        tvCountry.typeface = latoRegularFont
        tvProvince.typeface = latoRegularFont
        tvCity.typeface = latoRegularFont
        tvDistrict.typeface = latoRegularFont
    }

    /**
     * Puts placeholder text on the given tab's label and every label below it, because names
     * picked under the old parent no longer apply.
     */
    private fun resetTabsText(tab: Int) {
        when (tab) {
            1 -> {
                tvProvince.text = getString(R.string.province)
                tvCity.text = getString(R.string.kabupaten)
                tvDistrict.text = getString(R.string.kecamaten)
            }
            2 -> {
                tvCity.text = getString(R.string.kabupaten)
                tvDistrict.text = getString(R.string.kecamaten)
            }
            3 -> {
                tvDistrict.text = getString(R.string.kecamaten)
            }
        }
    }

    /**
     * Hides all four lists, then shows the one for the tab; any other value leaves all four
     * hidden.
     */
    private fun showList(tab: Int) {
        rvCountry.visibility = View.GONE
        rvProvince.visibility = View.GONE
        rvCity.visibility = View.GONE
        rvDistrict.visibility = View.GONE
        when (tab) {
            0 -> rvCountry.visibility = View.VISIBLE
            1 -> rvProvince.visibility = View.VISIBLE
            2 -> rvCity.visibility = View.VISIBLE
            3 -> rvDistrict.visibility = View.VISIBLE
        }
    }

    /**
     * Each response hides the loading state. Null or empty data leaves the current lists
     * untouched. Otherwise the province, city and district lists are cleared and provinces are
     * filled in. When dataShipping is set and fromAdapter is false, the matching province is
     * preselected and the chain goes on to cities, still with fromAdapter false.
     */
    private fun getAllProvince(countryId: String, fromAdapter: Boolean = false) {
        val result = viewModel.getAllProvince(countryId)
        // The observer is bound to this fragment as its lifecycle owner.
        result.observe(this, { resource ->
            showLoading(false)
            if (!resource.data.isNullOrEmpty()) {
                provinceList.clear()
                cityList.clear()
                districtList.clear()

                provinceList.addAll(resource.data)
                provinceAdapter.updateList(provinceList)

                dataShipping?.let { data ->
                    val provinceObc = provinceList.filter {
                        data.province!!.id == it.idProvince
                    }

                    if (provinceObc.isNotEmpty()) {
                        // fromAdapter is true when the user just picked a country, so the stored
                        // province is not forced on them.
                        if (!fromAdapter) {
                            province = provinceObc[0]
                            provinceAdapter.selectedProvince = provinceObc[0]
                            data.province?.id?.let {
                                getCitiesByProvince(data.province!!.id!!, fromAdapter)
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * The city and district lists are emptied before the request, so stale entries from the
     * previous province are gone even when the response turns out empty.
     */
    private fun getCitiesByProvince(provinceId: String, fromAdapter: Boolean = false) {
        cityList.clear()
        districtList.clear()
        val getParam = HashMap<String, String>()
        getParam["province_id"] = provinceId
        // Cities are requested by province_id and sorted by name through the request parameters.
        getParam["sort"] = "name"

        val result = viewModel.getCitiesByProvince(getParam)
        result.observe(this, { resource ->
            showLoading(false)
            if (!resource.data.isNullOrEmpty()) {
                cityList.clear()

                cityList.addAll(resource.data)
                cityAdapter.updateList(cityList)

                dataShipping?.let { data ->
                    val cityObj = cityList.firstOrNull {
                        data.city!!.id == it.idCities
                    }

                    cityObj?.let {
                        if (!fromAdapter) {
                            data.city?.id?.let {
                                // The selected city is built from the stored address's id and
                                // name, falling back to the listed city's name when the stored
                                // name is null. The stored code is copied only when it is
                                // non-empty, so the selection is a new object rather than the list
                                // entry.
                                var obj = CityPojo(data.city!!.id!!, data.city!!.name ?: cityObj.name.orEmpty())

                                if (!data.city?.code.isNullOrEmpty()) {
                                    obj.code = data.city!!.code!!
                                }
                                city = obj
                                cityAdapter.selectedCity = obj
                                // Continues the preselect chain down to districts.
                                data.city?.id?.let { cityId ->
                                    getDistrictsByCity(cityId, fromAdapter)
                                }
                            }
                        }
                    }

                }
            }
        })
    }

    /**
     * Last link of the chain. It fills districts and, when an address is being edited, marks the
     * stored district as selected.
     */
    private fun getDistrictsByCity(cityId: String, fromAdapter: Boolean = false) {
        val getParam = HashMap<String, String>()
        getParam["city_id"] = cityId
        getParam["sort"] = "name"
        val result = viewModel.getDistrictsByCity(getParam)
        result.observe(this, { rData ->
            showLoading(false)
            if (!rData.data.isNullOrEmpty()) {
                districtList.clear()
                districtList.addAll(rData.data)
                districtAdapter.updateList(districtList)

                dataShipping?.let { data ->

                    isDataLoadedForEdit = true
                    // Fall back to the district's new id when the old one is missing
                    if (data.district?.id == null) {
                        // When the stored district has no id, its newid is copied into the
                        // dataShipping object itself, so the id lookup below can still find a
                        // match.
                        dataShipping?.district?.id = dataShipping?.district?.newid
                    }
                    // The first district whose id equals the stored district's id is the match.
                    val distObj = districtList.firstOrNull {
                        data.district?.id == it.id
                    }
                    // On a match the list entry is selected even when fromAdapter is true, so
                    // after the user picks a city, the stored district is still highlighted if
                    // that city lists it. When fromAdapter is false, the stored district object
                    // replaces the list entry as the selection.
                    distObj?.let {
                        district = distObj
                        districtAdapter.selectedDistrict = distObj
                        data.district?.id?.let {
                            if (!fromAdapter) {
                                district = dataShipping!!.district
                                districtAdapter.selectedDistrict = dataShipping!!.district
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * With an address, selects its country and copies any stored province, city and district names
     * into the tab labels. Without one, the first listed country is used. Either way provinces are
     * then requested with fromAdapter false. For example, for a new address the first country is
     * selected, provinces load, and nothing further is preselected because dataShipping is null.
     */
    private fun initApiCall() {
        if (dataShipping != null) {
            dataShipping?.let {
                it.country?.let { cnt ->
                    country = Country(cnt.id, cnt.name)
                    countryAdapter.selectedCountry = country
                }

                it.province?.let { prov ->
                    if (prov.name != null) {
                        tvProvince.text = prov.name
                    }
                }

                it.city?.let { citi ->
                    if (citi.name != null) {
                        tvCity.text = citi.name
                    }
                }

                it.district?.let { dist ->
                    if (dist.name != null) {
                        tvDistrict.text = dist.name
                    }
                }
            }
        } else {
            country = countryList[0]
        }

        country?.id?.let { countryId ->
            showLoading(true)
            getAllProvince(countryId)
        }


        tvCountry.text = country?.name
        // Refreshes so the country list redraws with selectedCountry marked.
        countryAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(position: Int, type: Int) {
        when (type) {
            0 -> {
                countryList.getOrNull(position)?.let {
                    country = it
                    countryAdapter.selectedCountry = it
                    countryAdapter.notifyDataSetChanged()
                    adapterTabClick(1)
                }
            }
            1 -> {
                provinceList.getOrNull(position)?.let {
                    province = it
                    provinceAdapter.selectedProvince = it
                    provinceAdapter.notifyDataSetChanged()
                    adapterTabClick(2)
                }
            }
            2 -> {
                cityList.getOrNull(position)?.let {
                    city = it
                    cityAdapter.selectedCity = it
                    cityAdapter.notifyDataSetChanged()
                    adapterTabClick(3)
                }
            }
            // A district pick ends the flow: it reports country, province, city and district
            // together with edit, then closes the sheet.
            3 -> {
                districtList.getOrNull(position)?.let {
                    district = it
                    districtAdapter.selectedDistrict = it
                    districtAdapter.notifyDataSetChanged()
                    (ctx as? AddressActivity)?.setAddressPickerData(country, province, city, district, edit)
                    // The result is delivered only when the host is an AddressActivity, through
                    // the safe cast; on any other host the sheet still closes with nothing
                    // delivered.
                    dismiss()
                }
            }
        }
    }

    /**
     * Toggles the ErrorView's loading state. Each loader turns it off as soon as its response
     * arrives, whether or not that response carried data.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            errorView.showLoading()
        } else {
            errorView.hideLoading()
        }
    }
}
