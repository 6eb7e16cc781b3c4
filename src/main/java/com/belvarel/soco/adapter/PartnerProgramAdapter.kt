/*
 * Lists partnership program vouchers as PartnerProgramsView rows, each drawn with the user's total
 * points and current level. Rows open BottomSheetVoucherXchange for their voucher Id when tapped.
 * Lists are replaced, appended, or cleared through the mutators. setCurrentUserData only stores
 * values, so call it before the rows are bound for them to show these values.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.view.BottomSheetVoucherXchange

class PartnerProgramAdapter(
    var ctx: Context,
    private var dataPojo: ArrayList<PartnerShipProgramData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * If setCurrentUserData has not been called, rows are bound with 0 points and an empty level.
     */
    private var totalSocoPoints: Int? = 0
    private var currentLevel: String? = null

    @SuppressLint("NotifyDataSetChanged")
    internal fun addAll(data: ArrayList<PartnerShipProgramData>) {
        // The passed list becomes the adapter's storage, so later addMore, addNewList and
        // clearDataSet calls change that same list.
        dataPojo = data
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMore(dataSet: List<PartnerShipProgramData>) {
        // New items start at the old end of the list
        val start = itemCount
        dataPojo.addAll(dataSet)
        try {
            // If the range notification throws, a full refresh is used instead.
            notifyItemRangeInserted(start, dataSet.size)
        } catch (e: Exception) {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addNewList(dataSet: List<PartnerShipProgramData>) {
        dataPojo.clear()
        dataPojo.addAll(dataSet)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearDataSet() {
        dataPojo.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataPojo.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PartnerProgramsView
        val data = dataPojo[position]
        // Null points fall back to 0 and a null level falls back to an empty string.
        holder.setData(data, totalSocoPoints ?: 0, currentLevel ?: "")

        if (holder is PartnerProgramsView) {
            holder.itemView.setOnClickListener {
                // The position is captured at bind time. If the list has shrunk since then,
                // getOrNull gives null and an empty Id is passed.
                val voucherData = dataPojo.getOrNull(position)
                BottomSheetVoucherXchange.show(
                    ctx,
                    voucherData?.Id ?: ""
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartnerProgramsView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_beauty_voucher, parent, false)
        )
    }

    /**
     * Nothing is refreshed here, so rows that are already bound keep their old values until they
     * are rebound.
     */
    fun setCurrentUserData(totalPoints: Int, currentLevel: String) {
        this.totalSocoPoints = totalPoints
        this.currentLevel = currentLevel
    }

}
