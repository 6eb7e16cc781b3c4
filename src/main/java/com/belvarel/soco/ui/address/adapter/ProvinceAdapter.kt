/*
 * Binds provinces to spinner-style rows, shows the check mark on the row equal to
 * selectedProvince, and reports each tap to the AddressCallback with the row position and code 1.
 * Unlike the other address adapters, provinceList is public, so outside code can read the same
 * list this adapter refills.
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
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.ui.address.listeners.AddressCallback

class ProvinceAdapter(val ctx: Context, val provinceList: ArrayList<ProvincePojo>, val clickListener: AddressCallback):RecyclerView.Adapter<ProvinceAdapter.ViewHolder>() {

    var selectedProvince : ProvincePojo? = null
    override fun getItemCount() = provinceList.size

    fun updateList(provinceList : ArrayList<ProvincePojo>) {
        // copy first, so clearing does not empty the incoming list when it is this adapter's own list
        val copyList = ArrayList<ProvincePojo>(provinceList)
        this.provinceList.clear()
        // The list object passed in at construction is cleared and refilled in place, so every
        // reference to it sees the new provinces.
        this.provinceList.addAll(copyList)
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The comparison uses ==, so the mark follows ProvincePojo's equals, and a null
        // selectedProvince marks no row.
        if (selectedProvince == provinceList[position]) {
            holder.ivSelect.visibility = View.VISIBLE
        } else {
            holder.ivSelect.visibility = View.GONE
        }
        holder.tvText.text = provinceList[position].name
        // The selection is not changed here; the listener receives the position captured at bind
        // time, which updateList renews by rebinding all rows.
        holder.itemView.setOnClickListener {
            clickListener.onClick(position,1)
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
