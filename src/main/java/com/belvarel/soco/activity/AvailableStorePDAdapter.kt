/*
 * Shows the stores for a product in a RecyclerView, with each row giving the store name, its
 * distance in km to one decimal, a stock status with an icon, and an optional in-store pickup
 * label. The adapter keeps two lists: copyStoreList holds every store ever passed to addAll, while
 * storeList holds only the rows on screen. The Filter copies copyStoreList under a lock, matches
 * store names case-insensitively and hands the matches to publishResults, which replaces
 * storeList. Row binding and the item count read storeList, so they follow the current filtered
 * result.
 */
package com.belvarel.soco.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.store.AvailableStoreListResponse
import java.text.DecimalFormat
import java.util.Locale

class AvailableStorePDAdapter : RecyclerView.Adapter<AvailableStorePDAdapter.ViewHolder>(),
    Filterable {
    /**
     * Rows currently displayed; publishResults replaces its whole contents after each filter run.
     */
    private val storeList = ArrayList<AvailableStoreListResponse>()
    /**
     * Full unfiltered set that filtering searches; it is locked on itself because performFiltering
     * runs off the main thread.
     */
    private val copyStoreList = ArrayList<AvailableStoreListResponse>()

    /**
     * The pattern "0.0" keeps one decimal place, e.g. 2.36 formats as "2.4".
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("0.0")
    }

    /**
     * Appends rather than replaces, so two calls keep both batches in both lists; an active query
     * is not reapplied, so new stores show even if their names don't match it.
     */
    fun addAll(mStoreList: ArrayList<AvailableStoreListResponse>) {
        storeList.addAll(mStoreList)
        synchronized(copyStoreList) { copyStoreList.addAll(mStoreList) }
        notifyDataSetChanged()
    }
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val storeNameTV: TextView = view.findViewById(R.id.store_name_tv)
        private val storeDistanceTV: TextView = view.findViewById(R.id.store_distance_tv)
        private val stockAvailabilityTV: TextView = view.findViewById(R.id.stock_availability_tv)
        private val inStorePickUP: TextView = view.findViewById(R.id.in_store_pickup_tv)
        private val divider: View = view.findViewById(R.id.divider)

        /**
         * The label shows only when pickup is true and out_of_stock is explicitly false, so a null
         * out_of_stock hides it.
         */
        private fun setInStorePickUp(data: AvailableStoreListResponse?) {
            if (data?.in_store_pickup == true && data.out_of_stock == false) {
                inStorePickUP.visibility = View.VISIBLE
            } else {
                inStorePickUP.visibility = View.GONE
            }
        }

        fun bind(store: AvailableStoreListResponse) {
            storeNameTV.text = store.name
            // A null distance hides the field; e.g. 3.27 is shown as "3.3 km".
            if (store.distance != null) {
                val distance = decimalFormat.format(store.distance)
                storeDistanceTV.text = "$distance km"
                storeDistanceTV.visibility = View.VISIBLE
            } else {
                storeDistanceTV.visibility = View.GONE
            }
            // Hides the divider on the last row of the shown list; INVISIBLE still keeps its space
            // in the layout.
            if (absoluteAdapterPosition == storeList.size - 1) {
                divider.visibility = View.INVISIBLE
            } else {
                divider.visibility = View.VISIBLE
            }

            // Out of stock takes priority over low stock; when both flags are null or false, the
            // row shows the available state.
            if (store.out_of_stock == true) {
                stockAvailabilityTV.text = view.context.resources.getString(R.string.out_of_stock)
                stockAvailabilityTV.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_out_of_stock,
                    0, 0, 0
                )
            } else {
                if (store.is_low_stock == true) {
                    stockAvailabilityTV.text = view.context.resources.getString(R.string.low_in_stocks)
                    stockAvailabilityTV.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_low_stock, 0,
                        0, 0
                    )
                } else {
                    stockAvailabilityTV.text = view.context.resources.getString(R.string.stocks_available)
                    stockAvailabilityTV.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_stock_available,
                        0,
                        0, 0
                    )
                }
            }
            setInStorePickUp(store)
        }
    }

    override fun getFilter(): Filter {
        return searchedFilter
    }
    private val searchedFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val mList: ArrayList<AvailableStoreListResponse> = ArrayList()
            // Copies under the lock so that an addAll on another thread cannot change the list
            // while the loop below reads it.
            val snapshot = synchronized(copyStoreList) { ArrayList(copyStoreList) }
            // A null, empty or whitespace-only query restores every store.
            if (charSequence == null || charSequence.trim().isEmpty()) mList.addAll(
                snapshot
            )
            else {
                // The query is lowercased and trimmed, so " mall " matches a store named "City
                // MALL".
                val filterPattern =
                    charSequence.toString().lowercase(Locale.getDefault()).trim()
                for (artists in snapshot) {
                    // Stores with a null name never match a non-blank query.
                    artists.name?.let {
                        if (it.lowercase(Locale.getDefault())
                                .contains(filterPattern)
                        ) mList.add(artists)

                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = mList
            return filterResults
        }


        // Runs on the main thread; a null result, or values of another type, leaves the list
        // empty.
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            storeList.clear()
            if (filterResults?.values != null) {
                storeList.addAll(
                    filterResults.values as? ArrayList<AvailableStoreListResponse> ?: ArrayList()
                )
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(storeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.available_store_pd_data_view, parent, false)
        return ViewHolder(view)
    }
}
