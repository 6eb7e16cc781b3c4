/*
 * Binds districts to spinner-style rows, shows the check mark on the row whose id matches
 * selectedDistrict, and reports each tap to the AddressCallback with the row position and code 3.
 * selectedDistrict is only read here, so the mark changes after an outside assignment and a
 * rebind.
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
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.ui.address.listeners.AddressCallback

class DistrictAdapter(val ctx: Context, private val districtList: ArrayList<DistrictPojo>, val clickListener: AddressCallback):RecyclerView.Adapter<DistrictAdapter.ViewHolder>() {

    var selectedDistrict : DistrictPojo? = null
    override fun getItemCount() = districtList.size

    fun updateList(districtList : ArrayList<DistrictPojo>) {
        // copy first, so clearing does not empty the incoming list when it is this adapter's own list
        val copyList = ArrayList<DistrictPojo>(districtList)
        this.districtList.clear()
        // The constructor's list is refilled in place, so any other holder of that list object
        // sees the new districts.
        this.districtList.addAll(copyList)
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The match is by id, so an equal id on a separate DistrictPojo instance still marks that
        // row.
        if (selectedDistrict?.id == districtList[position].id) {
            holder.ivSelect.visibility = View.VISIBLE
        } else {
            holder.ivSelect.visibility = View.GONE
        }
        holder.tvText.text = districtList[position].name
        // The position captured at bind is refreshed because updateList rebinds every row through
        // notifyDataSetChanged.
        holder.itemView.setOnClickListener {
            clickListener.onClick(position,3)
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
