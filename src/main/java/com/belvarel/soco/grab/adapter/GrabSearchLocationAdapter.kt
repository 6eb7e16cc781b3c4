/*
 * Shows place-autocomplete suggestions through a ListAdapter whose diff callback matches items by
 * placeId and compares their contents with ==. Each row shows the place name, an address and a
 * selected or unselected radio icon. Selection state is read from each item's clickPlaceItem, so
 * changing it means submitting items with updated values. Tapping a row passes its item to the
 * invoke callback given to the constructor.
 */
package com.belvarel.soco.grab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.GrabSearchLocationAdapterBinding
import com.belvarel.soco.grab.model.PlaceAutocompleteModel

class GrabSearchLocationAdapter(private val invoke: (PlaceAutocompleteModel) -> Unit) :
    ListAdapter<PlaceAutocompleteModel, GrabSearchLocationAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PlaceAutocompleteModel> =
            object : DiffUtil.ItemCallback<PlaceAutocompleteModel>() {
                override fun areItemsTheSame(oldItem: PlaceAutocompleteModel, newItem: PlaceAutocompleteModel): Boolean {
                    return oldItem.placeId == newItem.placeId
                }

                override fun areContentsTheSame(oldItem: PlaceAutocompleteModel, newItem: PlaceAutocompleteModel): Boolean {
                    // A false result makes the row rebind, which is how a changed clickPlaceItem
                    // updates the radio icon.
                    return oldItem == newItem
                }

            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = getItem(position)
        holder.bind(location)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val addressBinding = GrabSearchLocationAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(addressBinding)
    }

    inner class ViewHolder(val binding: GrabSearchLocationAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(location: PlaceAutocompleteModel) {

            binding.locationTitle.text = location.placeName ?: ""
            // placeAddress is preferred. When it is null or "", fullAddress is shown instead, and
            // "" when that is null too.
            binding.locationAddress.text =
                if (location.placeAddress.isNullOrEmpty()) location.fullAddress?:"" else location.placeAddress?:""

            val radioSelect = binding.radioSelect
            // Comparing with true treats a null clickPlaceItem as unselected.
            if (location.clickPlaceItem == true) {
                radioSelect.setImageResource(R.drawable.radio_select_store_pickup)
            } else {
                radioSelect.setImageResource(R.drawable.radio_unselected_store_pickup)
            }

            binding.root.setOnClickListener {
                location.let { loc ->
                    invoke(loc)
                }
            }
        }
    }
}
