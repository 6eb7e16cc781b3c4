/*
 * Shows a non-cancelable bottom-sheet dialog where the user picks a store for pickup, using either
 * a caller-supplied store list or one loaded from the repository. show() saves its arguments in
 * companion fields and creates the fragment, onCreateDialog() inflates the layout that every lazy
 * view lookup depends on, and setLocation() must then be called to wire the views and load the
 * stores. Stores are listed in-stock first and then by distance, text search filters them with a
 * debounce, and the chosen store or an out-of-stock product tap goes back through ClickListener.
 */
package com.belvarel.soco.ui.store_pickup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.ui.address.apirepository.AddressApiRepository
import com.belvarel.soco.ui.store_pickup.adapters.StoreAdapterOnClickListener
import com.belvarel.soco.ui.store_pickup.adapters.StoreSearchAdapter
import com.belvarel.soco.ui.store_pickup.view_holders.StoreSearchViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class BottomSheetStorePickupSearch : BottomSheetDialogFragment(), View.OnClickListener, StoreAdapterOnClickListener {

    /**
     * Each lookup reads myView, so none of these may be touched before onCreateDialog() assigns
     * it, or the lateinit access throws.
     */
    private val layoutSearch: View by lazy { myView.findViewById(R.id.layoutSearch) }
    private val searchText: EditText by lazy { myView.findViewById(R.id.searchText) }
    private val searchClear: View by lazy { myView.findViewById(R.id.searchClear) }
    private val recyclerView: RecyclerView by lazy { myView.findViewById(R.id.recyclerView) }
    private val layoutNoData: View by lazy { myView.findViewById(R.id.layoutNoData) }
    private val countText: TextView by lazy { myView.findViewById(R.id.countText) }
    private val select: TextView by lazy { myView.findViewById(R.id.select) }
    private val scroll: NestedScrollView by lazy { myView.findViewById(R.id.scroll) }
    private val searchShadow: View by lazy { myView.findViewById(R.id.searchShadow) }
    private val progressBar: View by lazy { myView.findViewById(R.id.progressBar) }
    private val ivIdea: ImageView by lazy { myView.findViewById(R.id.iv_idea) }
    private val tvNoStore10km by lazy { myView.findViewById<TextView>(R.id.tv_no_store_10km) }
    private val layoutToSwitchDelivery by lazy { myView.findViewById<LinearLayout>(R.id.layout_to_switch_delivery) }
    private val tvToSwitchDelivery by lazy { myView.findViewById<TextView>(R.id.tv_to_switch_delivery)}

    /**
     * State kept here is shared by every instance, and each show() call overwrites what the
     * previous one set.
     */
    companion object {

        private var lat = ""
        private var long = ""
        private var prevStoreId : String? = null
        private var lifecycleOwner: LifecycleOwner? = null

        private var storeList: List<PickupStoreLocation>? = null
        private var cartCount: Int? = null

        /**
         * Radius in km used by showTextBasedOnDistance; the country check runs only once, when the
         * companion is first initialized.
         */
        private val STORE_DISTANCE = if (BaseApplication.prefHelper.isCountryVN()) 10 else 15

        /**
         * Arguments are stored statically before the fragment exists, so the new instance reads
         * them later; the context must be an AppCompatActivity or the cast throws. The returned
         * fragment is what the caller uses for setListener() and setLocation().
         */
        fun show(
            context: Context,
            lat: String,
            long: String,
            storeList: List<PickupStoreLocation>?,
            lifecycleOwner: LifecycleOwner,
            cartCount: Int?,
            prevStoreId: String? = null
        ): BottomSheetStorePickupSearch {
            this.lat = lat
            this.long = long
            this.lifecycleOwner = lifecycleOwner
            this.storeList = storeList
            this.prevStoreId = prevStoreId
            this.cartCount = cartCount
            val frag = BottomSheetStorePickupSearch()
            frag.isCancelable = false
            frag.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_store_pickup_store_search")
            return frag
        }

        /**
         * Haversine great-circle distance in km. Example: (0.0, 0.0) to (0.1, 0.0) gives dLat ≈
         * 0.0017453 rad, c ≈ 0.0017453, so about 6372.8 × 0.0017453 ≈ 11.12 km.
         */
        private fun getDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6372.8 // Radius of the earth in km
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    sin(dLon / 2) * sin(dLon / 2) *
                    cos(Math.toRadians(lat1)) *
                    cos(Math.toRadians(lat2))
            val c = 2 * asin(sqrt(a))
            return r * c
        }
    }

    /**
     * Root of the inflated layout, assigned in onCreateDialog().
     */
    private lateinit var myView: View
    private var searchingJob: Job? = null
    /**
     * List that both the default view and the search filter work from; it stays null until stores
     * arrive.
     */
    private var storeListLocal: List<PickupStoreLocation>? = null

    private val repository = AddressApiRepository.instanceAAddressApiRepository
    private val adapter = StoreSearchAdapter(this)

    private var clickListener: ClickListener? = null

    /**
     * Set once no listed store lies within STORE_DISTANCE, and cleared nowhere in this class; it
     * makes a non-empty search result show tvNoStore10km.
     */
    private var isNotInRadius = false


    /**
     * Returns true only when the cart holds at least two items (a null count counts as 0) and at
     * least one store is flagged out of stock; with 0 or 1 items it is always false.
     */
    private fun checkOutOfStock(list: List<PickupStoreLocation>) : Boolean {
        val cartCount = cartCount ?: 0
        if (cartCount < 2) {
            return false
        }else {
            list.forEach { item->
                if (item.is_out_of_stock) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * A caller-supplied list is used as given, with no distance computed here. Otherwise the
     * repository result is observed with this fragment as owner, and the prevStoreId variant is
     * chosen when an earlier store id exists.
     */
    private fun hitStoresAPI() {
        if(storeList != null){
            progressBar.visibility = View.INVISIBLE
            storeListLocal = storeList
            setInitialStores()
        }else {
            lifecycleOwner?.let { lfCycle->
                if(prevStoreId != null){
                    repository.getStoresWithPreviousStoreId(prevStoreId!!).observe(this@BottomSheetStorePickupSearch,{
                        progressBar.visibility = View.INVISIBLE

                        it.data?.forEach {
                            try {
                                // Copies nested city and coordinates onto the top-level fields the
                                // filter and sort read. A missing coordinate becomes 0.0, so the
                                // distance is measured to (0, 0). If lat/long or a coordinate
                                // cannot be parsed, the exception is swallowed and that store
                                // keeps whatever fields were already set.
                                it.city = it.cityInfo?.name?:""
                                it.latitude = it.information?.latitude
                                it.longitude = it.information?.longitude
                                it.distance = getDistance(lat.toDouble(),long.toDouble(),
                                    it.latitude?.toDouble()?:0.0,it.longitude?.toDouble()?:0.0)
                            }catch (e : Exception){ }
                        }
                        storeListLocal = it.data
                        setInitialStores()
                    })
                }else{
                    repository.getStores().observe(this@BottomSheetStorePickupSearch,{
                        progressBar.visibility = View.INVISIBLE

                        it.data?.forEach {
                            try {
                                it.city = it.cityInfo?.name?:""
                                it.latitude = it.information?.latitude
                                it.longitude = it.information?.longitude
                                it.distance = getDistance(lat.toDouble(), long.toDouble(),
                                    it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0
                                )
                            }catch (e : Exception){ }
                        }

                        storeListLocal = it.data
                        setInitialStores()
                    })
                }
            }
        }
    }


    private fun initViews() {
        select.setOnClickListener(this)
        searchClear.setOnClickListener(this)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        searchSetup()
    }

    private fun searchSetup() {
        // Debounced search: each edit cancels the pending job. Fewer than 3 trimmed characters
        // restore the default list, but only if a filtered list is showing. Longer text waits 500
        // ms before filtering, so typing within that window drops the earlier search.
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchingJob?.cancel()
                searchingJob = lifecycleScope.launch {
                    s.toString().trim().let { st: String ->
                        if (st.length < 3) {
                            if(!isShowingDefaultList){
                                setInitialStores()
                            }
                        } else {
                            delay(500)
                            searchStores(st.trim())
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        context?.let { context: Context ->
            searchText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                layoutSearch.isSelected = hasFocus
            }
        }

        // The keyboard search action filters at once, skipping both the 3-character minimum and
        // the delay; empty text goes back to the default list.
        searchText.setOnEditorActionListener { v, actionId, event ->
            var consumed = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStores(searchText.text.toString().trim())
                consumed = true
            }
            consumed
        }
    }

    /**
     * True after setInitialStores() and false after a non-empty searchStores(), so the watcher can
     * avoid rebuilding a default list that is already shown.
     */
    var isShowingDefaultList = true

    /**
     * Keeps a store whose name contains the text, or whose city equals it exactly, ignoring case
     * in both checks. For example, "jak" matches a store named "Jakarta Mall" but not one whose
     * city is "Jakarta". Matches are sorted by distance, and stores with no distance come first.
     */
    fun searchStores(text: String) {
        if (text.isNotEmpty()) {
            isShowingDefaultList = false
            storeListLocal?.let { list: List<PickupStoreLocation> ->
                val filtered = list.filter { store ->
                    var result = false
                    store.name?.let { name: String ->
                        result = result || name.contains(text, true)
                    }
                    store.city?.let { name: String ->
                        result = result || name.equals(text, true)
                    }
                    result
                }.sortedBy {
                    it.distance
                }
                // Each new result clears the selection and greys the select button, so an earlier
                // choice cannot be confirmed against a list it is no longer in.
                adapter.selectedStore = null
                select.setBackgroundResource(R.drawable.bg_grey_button)
                adapter.addData(filtered)
                if (filtered.isNotEmpty()) {
                    countText.visibility = View.VISIBLE
                    countText.text = getString(R.string.sociolla_store_nearby, filtered.size.toString())
                    recyclerView.visibility = View.VISIBLE
                    layoutNoData.visibility = View.GONE
                    if(isNotInRadius){
                        tvNoStore10km.visibility = View.VISIBLE
                    }
                } else {
                    countText.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    layoutNoData.visibility = View.VISIBLE
                    tvNoStore10km.visibility = View.GONE
                }
            }
        } else {
            setInitialStores()
        }
    }

    fun setInitialStores() {
        // Guards against running after the fragment is detached, because an observer or coroutine
        // callback can arrive late and getString() needs a context.
        if (context == null || !isAdded) {
            return
        }

        isShowingDefaultList = true

        storeListLocal?.let { list: List<PickupStoreLocation> ->
            var filtered = list.sortedBy {
                it.distance
            }
            filtered = filtered.sortedBy {
                it.is_out_of_stock
            }
            adapter.selectedStore = null
            select.setBackgroundResource(R.drawable.bg_grey_button)
            adapter.addData(filtered)
            if (filtered.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                layoutNoData.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                tvNoStore10km.visibility = View.GONE
                layoutNoData.visibility = View.VISIBLE
            }
            showTextBasedOnDistance(filtered)
            showSwitchText(filtered)
        }
    }

    /**
     * Builds the message as first string, two spaces, second string, one space, third string. The
     * coloured and bold spans start right after the first string. For VN they cover only the two
     * spaces and the second string: with lengths 10 and 5 the range is [10, 17). Otherwise they
     * run to the end of the text.
     */
    private fun setTextUpdate() {
        val prod_not_available = getString(R.string.prod_not_avail_swtch_to_delivery)
        val ganti_ki = getString(R.string.ganti_ki_delivery)
        val to_buy_product = getString(R.string.to_buy_product)
        val text = "$prod_not_available  $ganti_ki $to_buy_product"

        val font = Utils.getFont(context, R.font.lato_bold_xml)
        val typeface = SpannableStringBuilder(text)
        val endIndex = if (!BaseApplication.prefHelper.isCountryVN())
            text.length
        else
            prod_not_available.length + ganti_ki.length + 2

        if (BaseApplication.prefHelper.isCountryVN()) {
            typeface.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorLipstick)),
                prod_not_available.length,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            typeface.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                prod_not_available.length,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The bold span is applied only if the font resource loads, and the colour is set either
        // way.
        if (font != null) {
            typeface.setSpan(
                CustomTypefaceSpan("", font),
                prod_not_available.length,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        tvToSwitchDelivery.text = typeface
    }



    /**
     * Shows the switch-to-delivery prompt only when checkOutOfStock() is true for the list just
     * displayed.
     */
    private fun showSwitchText(pickupStoreLocations: List<PickupStoreLocation>) {
        if (checkOutOfStock(pickupStoreLocations)) {
            layoutToSwitchDelivery.visibility = View.VISIBLE
            setTextUpdate()
        }else {
            layoutToSwitchDelivery.visibility = View.GONE
        }
    }

    private fun showTextBasedOnDistance(locations: List<PickupStoreLocation>) {
        if (context == null || !isAdded) {
            return
        }

        if(locations.isEmpty()){
            return
        }

        // Collects stores whose distance is at most STORE_DISTANCE, and a null distance counts as
        // 0, so it is included. Example for VN (10 km): distances 3, 9.5 and 12 give a count of 2.
        // If none qualify, the count is hidden and isNotInRadius is set.
        val tempList = ArrayList(locations)
        val aboveRadiusList = ArrayList<PickupStoreLocation>()
        tempList.forEach {
            if((it.distance?:0.0) <= STORE_DISTANCE){
                aboveRadiusList += it
            }
        }

        if (aboveRadiusList.isNotEmpty()) {
            countText.visibility = View.VISIBLE
            countText.text = getString(R.string.sociolla_store_nearby, aboveRadiusList.size.toString())
        } else {
            countText.visibility = View.GONE
            isNotInRadius = true
        }
    }

    /**
     * Only store rows select; the adapter is fully refreshed so it can redraw the highlighted row,
     * and the select button turns red to show a choice is ready.
     */
    override fun adapterOnClick(data: Any?, view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoreSearchViewHolder && data is PickupStoreLocation) {
            adapter.selectedStore = data
            adapter.notifyDataSetChanged()
            select.setBackgroundResource(R.drawable.button_bg_corners_red)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close button is wired here rather than in initViews().
        myView.findViewById<View>(R.id.bottomSheetClose).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id ?: -1) {
            R.id.bottomSheetClose -> dismiss()
            R.id.searchClear -> searchText.setText("")
            // Nothing is sent until a store is selected, and nothing is sent when no listener has
            // been set.
            R.id.select -> adapter.selectedStore?.let { store: PickupStoreLocation -> clickListener?.onSelect(this, store) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("Select Pick Up Store")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom sheet's behavior comes from the parent container that setContentView() wraps
        // around myView.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.layout_store_pickup_search, null)
        dialog.setContentView(myView)
        val intermediateView = myView.parent as View
        mBehavior = BottomSheetBehavior.from(intermediateView)
        return dialog
    }

    private var mBehavior: BottomSheetBehavior<*>? = null

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded instead of at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches isCancelable = false from show(): back presses and touches outside do not close
        // the dialog, only the close button does.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Forwarded straight to the listener when the user taps an out-of-stock product inside a store
     * row.
     */
    override fun onViewProductClick(data: PickupStoreLocation, position: Int) {
        clickListener?.onClickOOSProduct(this, data)
    }

    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    /**
     * Overwrites the shared coordinates, then wires the views and loads the stores. It must run
     * after the dialog is created, because every view lookup needs myView.
     */
    fun setLocation(lat: String, long: String) {
        BottomSheetStorePickupSearch.lat = lat
        BottomSheetStorePickupSearch.long = long
        initViews()
        hitStoresAPI()
        // Gives the search bar a 4dp shadow once content scrolls past 8dp and removes it near the
        // top; the equality checks skip redundant elevation writes.
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scroll.scrollY > resources.getDimension(R.dimen.size_8dp)) {
                if (searchShadow.elevation == 0F) {
                    searchShadow.elevation = resources.getDimension(R.dimen.size_4dp)
                }
            } else {
                if (searchShadow.elevation != 0F) {
                    searchShadow.elevation = 0F
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the statically held owner so it does not outlive this dialog.
        lifecycleOwner = null
    }

    /**
     * Callbacks to the host: onSelect when the choice is confirmed, and onClickOOSProduct for an
     * out-of-stock product tap.
     */
    interface ClickListener {
        fun onSelect(dialog: BottomSheetStorePickupSearch, selectedStore: PickupStoreLocation)
        fun onClickOOSProduct(dialog: BottomSheetStorePickupSearch, data: PickupStoreLocation)
    }
}
