/*
 * Shows a list of store locations, one row per store, with its name, address, opening time, image
 * and distance, and reports a tapped row's StoreLocation to the StoreRowClickedCallback passed in.
 * onCreateViewHolder inflates each row and onBindViewHolder hands the row its StoreLocation. bind
 * then fills the texts and calls three helpers, each of which shows, hides or defaults one field
 * depending on whether its value is present.
 */
package com.belvarel.soco.ui.storepage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.store.StoreLocation
import java.text.DecimalFormat

class StoreAddressAdapter(
    private val storeAddressList: List<StoreLocation>,
    val isFromProfileMenu: Boolean?,
    private val onStoreRowClickedCallBack: StoreRowClickedCallback
) : RecyclerView.Adapter<StoreAddressAdapter.ViewHolder>() {

    /**
     * Created on first use and then shared by every row. The "0.0" pattern always gives exactly
     * one decimal digit and no grouping separators.
     */
    private val decimalFormat: DecimalFormat by lazy { DecimalFormat("0.0") }

    override fun getItemCount(): Int = storeAddressList.size

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val storeNameTV: TextView = view.findViewById(R.id.store_name_tv)
        private val storeAddressTV: TextView = view.findViewById(R.id.store_address_tv)
        private val storeDistanceTV: TextView = view.findViewById(R.id.distance_tv)
        private val storeTimeTV: TextView = view.findViewById(R.id.time_tv)
        private val storeImageIV: AppCompatImageView = view.findViewById(R.id.store_image_iv)

        /**
         * A null storeLocation leaves the name and address blank, hides the time and distance,
         * shows the default image, and still passes null to the click callback.
         */
        fun bind(storeLocation: StoreLocation?) {
            storeNameTV.text = storeLocation?.name
            storeAddressTV.text = storeLocation?.address
            setStoreTime(storeLocation)
            setStoreImage(storeLocation)
            setStoreDistance(storeLocation)
            // The listener is replaced on every bind, so a recycled row reports the item it is
            // showing now rather than the one it showed before.
            view.setOnClickListener {
                onStoreRowClickedCallBack.onStoreClicked(storeLocation)
            }
        }

        private fun setStoreTime(storeLocation: StoreLocation?) {
            val timeOpen = storeLocation?.information?.time_open
            if (timeOpen.isNullOrEmpty()) {
                storeTimeTV.visibility = View.GONE
            } else {
                // Rows opened from the profile menu get an empty suffix; all other rows append WIB
                // after the opening time.
                val wib = if (isFromProfileMenu == true) "" else "WIB"
                storeTimeTV.text = "$timeOpen $wib"
                storeTimeTV.visibility = View.VISIBLE
            }

        }

        private fun setStoreImage(storeLocation: StoreLocation?) {
            val storeImage = storeLocation?.image

            // With no URL, the default drawable is set directly. With a URL, the same drawable is
            // passed as the placeholder.
            if (storeImage.isNullOrEmpty())
                storeImageIV.setImageResource(R.drawable.default_store)
            else
                ImageUtils.setImageByUrlPlaceHolder(
                    storeImageIV, storeImage, R.drawable.default_store
                )
        }

        private fun setStoreDistance(storeLocation: StoreLocation?) {
            val dis = storeLocation?.distance
            if (dis != null) {
                val d2Decimal = dis.toDouble()
                // The dot is swapped for a comma. For example, a distance of 3.46 formats to
                // "3.5", becomes "3,5" and is shown as "3,5 km". If the default locale already
                // uses a comma, there is no dot to replace and the text is left unchanged.
                val f = decimalFormat.format(d2Decimal).replaceFirst(".", ",");
                storeDistanceTV.text = "$f km"
                storeDistanceTV.visibility = View.VISIBLE
            } else
                storeDistanceTV.visibility = View.GONE
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(storeAddressList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_store_address, parent, false)
        return ViewHolder(view)
    }

    interface StoreRowClickedCallback {
        fun onStoreClicked(stores: StoreLocation?)
    }
}
