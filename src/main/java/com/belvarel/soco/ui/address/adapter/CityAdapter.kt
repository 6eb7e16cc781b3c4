/*
 * Binds a list of cities to spinner-style rows, shows the check mark on the row whose idCities
 * matches selectedCity, and reports each tap to the AddressCallback with the row position and code
 * 2. The adapter only reads selectedCity, so moving the mark needs an outside assignment followed
 * by a rebind.
 */
package com.belvarel.soco.ui.address.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.ui.address.listeners.AddressCallback

class CityAdapter(val ctx: Context, private val cityList: ArrayList<CityPojo>, val clickListener: AddressCallback):RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    var selectedCity : CityPojo? = null
    override fun getItemCount() = cityList.size

    fun updateList(cityList : ArrayList<CityPojo>) {
        // copy first, so clearing does not empty the incoming list when it is this adapter's own list
        val copyList = ArrayList<CityPojo>(cityList)
        this.cityList.clear()
        // The list given to the constructor is refilled in place, so any other holder of that same
        // list object sees the new contents.
        this.cityList.addAll(copyList)
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are matched by id rather than by object, so a different CityPojo instance with the
        // same idCities still gets the check mark.
        if (selectedCity?.idCities  == cityList[position].idCities) {
            holder.ivSelect.visibility = View.VISIBLE
        } else {
            holder.ivSelect.visibility = View.GONE
        }
        holder.tvText.text = cityList[position].name
        // position is captured when the row is bound; updateList calls notifyDataSetChanged, which
        // rebinds every row, so the captured positions are renewed after a list change.
        holder.itemView.setOnClickListener {
            clickListener.onClick(position,2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_address_spinner, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvText: TextView = itemView.findViewById(R.id.tv_text)
        var ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
    }

}
