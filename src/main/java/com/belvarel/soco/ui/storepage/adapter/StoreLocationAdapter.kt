/*
 * Shows stores grouped into rows of StoreData (a city or province with its stores), where each row
 * expands to show a nested StoreAddressAdapter list. Only one group is expanded at a time:
 * expandRecycler restyles a row and records its views in the expanded* fields, and
 * collapseRecycler restyles whatever those fields point to and hides its list. The first row is
 * expanded every time it is bound. Search goes through getFilter, which matches against a snapshot
 * taken at construction and then rewrites storeList in place, rebinding every row.
 */
package com.belvarel.soco.ui.storepage.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.store.StoreData
import com.belvarel.soco.model.store.StoreLocation
import java.util.Locale

class StoreLocationAdapter(
    val storeList: ArrayList<StoreData>,
    val isFromProfileMenu: Boolean?,
    val onStoreRowClickedCallBack: StoreAddressAdapter.StoreRowClickedCallback
) : RecyclerView.Adapter<StoreLocationAdapter.ViewHolder>(), Filterable {


    /**
     * Shallow copy of the starting list. It holds the same StoreData objects that bind changes, so
     * in Vietnam the filter's city matching sees the province value once a group has been bound.
     */
    private val deepCopyFullList: ArrayList<StoreData> = ArrayList(storeList)
    /**
     * These three fields point to the views of the most recently expanded group. They stay null
     * until the first expand and are not cleared by collapseRecycler.
     */
    private var expandedAddressRecycler: RecyclerView? = null
    private var expandedArrow: ImageView? = null
    private var expandedLocationMainCL: ConstraintLayout? = null
    private var selectedStorePosition: Int? = -1
    private var selectedStoreLocationObject: StoreLocation? = null

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val addressRecycler: RecyclerView = view.findViewById(R.id.address_recycler)
        private val arrowIV: ImageView = view.findViewById(R.id.arrow_iv)
        private val locIV: ImageView = view.findViewById(R.id.loc_iv)
        private val storeTV: TextView = view.findViewById(R.id.store_tv)
        private val cityNameTV: TextView = view.findViewById(R.id.city_name_tv)
        private val locationMainCL: ConstraintLayout = view.findViewById(R.id.main_cl)

        /**
         * Rebuilds the group header and nested list on each bind, and decides whether this group
         * starts out expanded.
         */
        fun bind(storeData: StoreData?, position: Int) {

            // In Vietnam the province is shown in place of the city
            if (BaseApplication.prefHelper.isCountryVN() && storeData != null)
                // This overwrites the city on the shared object itself, not only on the displayed
                // text.
                storeData.city = storeData.province

            arrowIV.tag = position

            cityNameTV.text = storeData?.city

            // The singular label is used for 0 and 1 stores. For example, 3 stores gives "3 "
            // followed by the plural string.
            var stores = view.context.getString(R.string.store)
            val size = storeData?.stores?.size ?: 0

            if (size > 1)
                stores = view.context.getString(R.string.stores)

            storeTV.text = "$size $stores"



            // A group with null stores gets no nested adapter, so its expanded list is empty.
            addressRecycler.adapter = storeData?.stores?.let {
                StoreAddressAdapter(
                    it,
                    isFromProfileMenu,
                    onStoreRowClickedCallBack
                )
            }

            // The view cache size matches the store count, so every address row of an expanded
            // group can stay cached.
            addressRecycler.setItemViewCacheSize(size)

            // Row 0 takes the expansion each time it is bound, including after a filter publishes
            // results. Any group expanded before that is collapsed first.
            if (position == 0) {
                collapseRecycler(addressRecycler.context)
                expandRecycler(arrowIV, addressRecycler, locationMainCL)
            }

            // Clicking the expanded group toggles it closed or open again. Clicking any other
            // group collapses the tracked one and expands this one.
            locationMainCL.setOnClickListener {

                if (position != 0) {
                    (view.context as? Activity)?.let { it1 ->
                        KeyboardUtils.hideSoftInput(
                            it1
                        )
                    }
                }

                if (expandedAddressRecycler == addressRecycler) {
                    // Visibility has to be checked because a collapsed group stays tracked in the
                    // expanded* fields.
                    if (addressRecycler.isVisible)
                        collapseRecycler(addressRecycler.context)
                    else
                        expandRecycler(arrowIV, addressRecycler, locationMainCL)
                } else {
                    collapseRecycler(addressRecycler.context)
                    expandRecycler(arrowIV, addressRecycler, locationMainCL)
                }
            }
        }

        /**
         * The location icon is chosen once per holder, since isFromProfileMenu is fixed for the
         * adapter.
         */
        init {
            if (isFromProfileMenu == true)
                locIV.setImageResource(R.drawable.ic_location_3)
            else
                locIV.setImageResource(R.drawable.ic_location_2)
        }
    }

    /**
     * Works on the tracked views, not on its argument. The context is only used to resolve colours
     * and drawables, and nothing happens before the first expand.
     */
    private fun collapseRecycler(context: Context) {

        val greyNew = R.color.grey_place_order
        val bg5 = R.drawable.background_f9f9f9_4dp
        val ic4 = R.drawable.ic_arrow_down_rvw

        expandedLocationMainCL?.background = ContextCompat.getDrawable(context, bg5)
        expandedArrow?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, greyNew)))
        }
        expandedAddressRecycler?.visibility = View.GONE
        expandedArrow?.setImageDrawable(ContextCompat.getDrawable(context, ic4))

    }

    /**
     * Applies the highlighted background, the red arrow tint and the up arrow, shows the list, and
     * makes this group the one that collapseRecycler acts on next.
     */
    private fun expandRecycler(
        arrowIV: ImageView,
        recycler: RecyclerView,
        mainLocationCL: ConstraintLayout
    ) {

        val darkRed = R.color.dark_red
        val bg7 = R.drawable.background_pink_light_dangerous_radius_4dp
        val ic5 = R.drawable.ic_arrow_up_rvw

        mainLocationCL.background =
            ContextCompat.getDrawable(mainLocationCL.context, bg7)

        ImageViewCompat.setImageTintList(
            arrowIV,
            ColorStateList.valueOf(
                ContextCompat.getColor(arrowIV.context, darkRed)
            )
        )

        recycler.visibility = View.VISIBLE
        arrowIV.setImageDrawable(ContextCompat.getDrawable(arrowIV.context, ic5))

        expandedLocationMainCL = mainLocationCL
        expandedAddressRecycler = recycler
        expandedArrow = arrowIV

    }

    /**
     * Following the Filter contract, performFiltering runs off the main thread and publishResults
     * runs on it.
     */
    private val searchedFilter = object : Filter() {
        override fun performFiltering(keyword: CharSequence?): FilterResults {
            val filteredList = ArrayList<StoreData>()

            // A null or blank keyword brings back the whole snapshot.
            if (keyword == null || keyword.trim().isEmpty()) {
                filteredList.addAll(deepCopyFullList)
            } else {
                // Matching is a case-insensitive substring test on the trimmed keyword.
                val filterPattern: String = keyword.toString().lowercase(Locale.getDefault()).trim()

                // A matching city or province keeps the whole group; otherwise only the matching stores are kept
                for (item in deepCopyFullList) {
                    val city = item.city?.lowercase(Locale.getDefault())
                    val area = item.province?.lowercase(Locale.getDefault())
                    val storesData = ArrayList<StoreLocation>()
                    val storeLocations = item.stores

                    if (city != null && city.contains(filterPattern))
                        filteredList.add(item)
                    else if (area != null && area.contains(filterPattern))
                        filteredList.add(item)
                    else {

                        if (storeLocations != null) {

                            for (store in storeLocations) {
                                val storeName = store.name?.lowercase(Locale.getDefault())
                                val storeAddress = store.address?.lowercase(Locale.getDefault())

                                if (storeName != null && storeName.contains(filterPattern))
                                    storesData.add(store)
                                else if (storeAddress != null && storeAddress.contains(filterPattern))
                                    storesData.add(store)
                            }
                        }

                        if (storesData.isNotEmpty())
                            // A new StoreData is built here, so the group in the snapshot keeps
                            // all of its stores.
                            filteredList.add(StoreData(item.city, item.province, storesData))
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(keyword: CharSequence?, filterResults: FilterResults) {
            // The list passed to the constructor is changed in place, so anyone else holding that
            // list sees the filtered contents.
            storeList.clear()
            if (filterResults.values != null)
                storeList.addAll((filterResults.values) as ArrayList<StoreData>)
            // Every row is rebound, which also sends the expansion back to row 0.
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return searchedFilter
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(storeList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_store_location, parent, false)
        return ViewHolder(view)
    }

    fun openStorePopUpUsingDeeplink(
        storePosition: Int, storeLocationData: StoreLocation?
    ) {
        // Records the chosen position and store, then rebinds only that row.
        selectedStorePosition = storePosition
        selectedStoreLocationObject = storeLocationData
        notifyItemChanged(storePosition)
    }

    override fun getItemCount(): Int {
        return storeList.size
    }
}
