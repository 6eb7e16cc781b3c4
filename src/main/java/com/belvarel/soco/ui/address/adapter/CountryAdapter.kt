/*
 * Binds countries to spinner-style rows and shows the check mark on the row equal to
 * selectedCountry. Only the first row reacts to a tap: it becomes selectedCountry and is reported
 * to the AddressCallback with position 0 and code 0. A tap on any other row does nothing.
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
import com.belvarel.soco.model.Country
import com.belvarel.soco.ui.address.listeners.AddressCallback

class CountryAdapter(val ctx: Context, private val countryList: ArrayList<Country>, val clickListener: AddressCallback):RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun getItemCount() = countryList.size
    var selectedCountry: Country? = null

    fun updateList(countryList : ArrayList<Country>) {
        // copy first, so clearing does not empty the incoming list when it is this adapter's own list
        val copyList = ArrayList<Country>(countryList)
        this.countryList.clear()
        // The list given to the constructor is cleared and refilled in place, so any other holder
        // of that list object sees the change.
        this.countryList.addAll(copyList)
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The comparison uses ==, so the mark follows Country's equals; when selectedCountry is
        // null, no row is marked because list items are non-null.
        if (selectedCountry == countryList[position]) {
            holder.ivSelect.visibility = View.VISIBLE
        } else {
            holder.ivSelect.visibility = View.GONE
        }
        holder.tvText.text = countryList[position].name
        holder.itemView.setOnClickListener {
            if (position == 0){
                // No notify call follows this assignment, so the check mark on screen moves only
                // when the rows are next bound.
                selectedCountry = countryList[0]
                clickListener.onClick(position,0)
            }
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
