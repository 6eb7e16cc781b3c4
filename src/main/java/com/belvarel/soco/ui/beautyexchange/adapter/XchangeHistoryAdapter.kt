/*
 * Shows exchange history entries in a RecyclerView over the mutable list passed in, which the
 * adapter changes in place. addMore appends a page and notifies only the inserted range, while
 * addNewList replaces all entries and redraws everything. Each row shows a date, HTML content and
 * the points when they are positive. Entries of type order also get a button that sends the object
 * id to XchangeHistoryClickListener.
 */
package com.belvarel.soco.ui.beautyexchange.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.databinding.ItemviewXchangeHistoryBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.BXHistoryModel

import java.util.ArrayList

class XchangeHistoryAdapter(
    val context: Context,
    val dataSet: ArrayList<BXHistoryModel>?,
    val clickListener: XchangeHistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun addMore(list: List<BXHistoryModel>?) {
        // first position of the appended items
        val positionStart = itemCount
        if (list != null) {
            dataSet!!.addAll(list)
        }

        try {
            // The inserted count is the new size minus the old. For example, 10 items plus 5 gives
            // notifyItemRangeInserted(10, 5), and a null or empty list gives a count of 0. If
            // notification throws, the whole list is redrawn instead.
            dataSet?.size?.let { notifyItemRangeInserted(positionStart, it - positionStart) }
        } catch (e: Exception) {
            notifyDataSetChanged()
        }
    }

    fun addNewList(list: List<BXHistoryModel>?) {
        // A null list leaves the adapter empty after the clear.
        dataSet?.clear()
        if (list != null) {
            dataSet?.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Skips binding when dataSet is null.
        val model: BXHistoryModel = dataSet?.get(position) ?: return
        (holder as ViewHolder).setData(model)
        // The listener is only called when the entry's objectModel and its id are both non-null,
        // so otherwise a tap does nothing.
        holder.binding.btnCheckOrder.setOnClickListener {
            model.objectModel?.let { modelID->
                modelID.id?.let { clickListener.onClick(it) }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemviewXchangeHistoryBinding =
            ItemviewXchangeHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemviewXchangeHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: BXHistoryModel) {
            binding.tvDate.text = Utils.getDateFromTimeStampForVoucher(data.createdAt)
            // API 24 and above use the flags overload of Html.fromHtml, and older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvHeader.text =
                    Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvHeader.text =
                    Html.fromHtml(data.content)
            }


            // Points of zero or less hide both the icon and the number.
            if (data.points > 0) {
                binding.imgPoints.visibility = View.VISIBLE
                binding.tvPoints.visibility = View.VISIBLE
                binding.tvPoints.text = data.points.toString()
            } else {
                binding.imgPoints.visibility = View.GONE
                binding.tvPoints.visibility = View.GONE
            }

            // The match is case-sensitive, and a null objectModel or type compares as not equal,
            // which hides the button.
            if(data.objectModel?.type.equals("order")){
                binding.btnCheckOrder.visibility = View.VISIBLE
            }else{
                binding.btnCheckOrder.visibility = View.GONE
            }

        }

    }
    /**
     * Receives the id of the order object attached to a history entry.
     */
    interface XchangeHistoryClickListener{
        fun onClick(id: String)
    }

}
