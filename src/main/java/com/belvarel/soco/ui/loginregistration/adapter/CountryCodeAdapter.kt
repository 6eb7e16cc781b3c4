/*
 * Shows country phone codes in a RecyclerView and passes the tapped entry to the function given to
 * the constructor. ListAdapter keeps the list and diffs each newly submitted list against the old
 * one with DIFF_CALLBACK. Each ViewHolder binds one entry: its code, its name, its flag image and
 * a click listener.
 */
package com.belvarel.soco.ui.loginregistration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.AdapterCountyCodeBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.CountyCodePojo

class CountryCodeAdapter(private val invoke: (CountyCodePojo) -> Unit) :
    ListAdapter<CountyCodePojo, CountryCodeAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCountyCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(val binding: AdapterCountyCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Holders are reused, so every bind rewrites all three views and the listener. This stops
         * a recycled row from keeping the previous entry's data or click target.
         */
        fun bind(countryData: CountyCodePojo) {
            binding.apply {
                // A null phone code or name shows as empty text, not as the word null.
                countryCodeTv.text = countryData.phone_code ?: ""
                countryNameTv.text = countryData.name ?: ""
                root.context?.let {
                    ImageUtils.setImageByUrl(
                        (it),
                        countryImage,
                        countryData.flag
                    )
                }
                // The listener captures the entry bound this time, so a tap reports the row's
                // current item.
                root.setOnClickListener {
                    invoke(countryData)
                }
            }
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountyCodePojo>() {
            override fun areItemsTheSame(oldItem: CountyCodePojo, newItem: CountyCodePojo): Boolean {
                // Rows match by _id, so an entry with the same _id and changed fields is redrawn
                // in place instead of being removed and inserted.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(
                oldItem: CountyCodePojo,
                newItem: CountyCodePojo
            ): Boolean {
               // This uses CountyCodePojo's equals; with plain identity equality, only the same
               // instance counts as unchanged.
               return oldItem == newItem
            }

        }
    }

}
