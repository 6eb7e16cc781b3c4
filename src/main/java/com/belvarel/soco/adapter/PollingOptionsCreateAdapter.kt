/*
 * Backs a RecyclerView for editing a poll's options, with one row for each entry of data and one
 * extra "add option" footer row after them. getItemViewType picks the footer by comparing the
 * position with the list size, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Row clicks, delete taps and footer taps go to the PollingOptionEvents
 * listener, and the adapter never changes data itself, so rows change only after the owner of the
 * list updates it and notifies the adapter.
 */
package com.belvarel.soco.adapter

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.RequestPollingOption

class PollingOptionsCreateAdapter(
    private val mActivity: Activity,
    private val data: MutableList<RequestPollingOption>?,
    private val pollingOptionEvents: PollingOptionEvents
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in both create and bind; their
     * values only need to differ.
     */
    companion object {
        const val VIEW_POLLING_OPTION = 10
        const val VIEW_POLLING_ADD = 20
    }

    /**
     * Color.parseColor needs a leading '#', so a stored value like "FF0000" becomes "#FF0000", and
     * "#FF0000" is returned as is.
     */
    private fun getHexColor(color: String): String {
        return if (!color.startsWith("#")) "#$color" else color
    }

    /**
     * The listeners capture the option object rather than the position, so each callback reports
     * the item that was bound here even if rows shift later.
     */
    private fun handlePollingOption(position: Int, holder: PollingOptionHolder) {
        data?.get(position)?.let { pollingOption ->

            holder.mainOptionView.setOnClickListener {
                pollingOptionEvents.pollingOptionClicked(pollingOption)
            }

            holder.ivPollingOptionDelete.setOnClickListener {
                pollingOptionEvents.pollingOptionRemoved(pollingOption)
            }

            // The delete icon shows only while there are more than two options. With three options
            // every row shows it, and with two no row does, so removal through this row stops at
            // two.
            if (data != null && data.size > 2){
                holder.ivPollingOptionDelete.visibility = View.VISIBLE
            }else {
                holder.ivPollingOptionDelete.visibility = View.GONE
            }

            // Holders are reused, so the text here and the image below are cleared first;
            // otherwise a recycled row would keep the previous option's content when this option
            // has none.
            holder.tvAnswer.text = ""
            pollingOption.option?.let { optionText ->
                holder.tvAnswer.text = optionText
            }

            pollingOption.style?.let { style ->
                if (style.color_text != null) {
                    holder.tvAnswer.setTextColor(Color.parseColor(getHexColor(style.color_text!!)))
                }

                if (style.color_background != null) {
                    holder.ivAnswer.setBackgroundColor(Color.parseColor(getHexColor(style.color_background!!)))
                }
            }

            holder.ivAnswer.setImageDrawable(null)
            pollingOption.localImageUri?.let { localImageUri ->
                val uri: Uri = Uri.parse(localImageUri)
                holder.ivAnswer.setImageURI(uri)
            }
        }
    }

    // One extra row at the end for the "add option" footer
    override fun getItemCount(): Int {
        return (data?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With three options, positions 0 to 2 are options and position 3 equals data.size, so it
        // becomes the footer. If data is null, the single row gets the option type and
        // handlePollingOption binds nothing.
        return if (data?.size == position) {
            VIEW_POLLING_ADD
        } else {
            VIEW_POLLING_OPTION
        }
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_POLLING_OPTION -> {
                handlePollingOption(position, genericHolder as PollingOptionHolder)
            }
            VIEW_POLLING_ADD -> {
                val pollingAddHolder = genericHolder as PollingOptionAddHolder
                pollingAddHolder.mainHeaderView.setOnClickListener {
                    pollingOptionEvents.addMorePollingOption()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            VIEW_POLLING_OPTION -> {
                val viewPollingOption = LayoutInflater.from(mActivity)
                    .inflate(R.layout.view_polling_option, parent, false)

                return PollingOptionHolder(viewPollingOption)
            }

            VIEW_POLLING_ADD -> {
                val viewFooter =
                    LayoutInflater.from(mActivity).inflate(R.layout.view_polling_add, parent, false)

                return PollingOptionAddHolder(viewFooter)
            }

            else -> throw IllegalStateException("Invalid type, this type or items $viewType can't be handled")
        }
    }

    inner class PollingOptionHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainOptionView: RelativeLayout = itemView.findViewById(R.id.mainOptionView)
        var ivAnswer: ImageView = itemView.findViewById(R.id.ivAnswer)
        var tvAnswer: TextView = itemView.findViewById(R.id.tvAnswer)
        var ivPollingOptionDelete: ImageView = itemView.findViewById(R.id.ivPollingOptionDelete)
    }

    inner class PollingOptionAddHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mainHeaderView: LinearLayout = view.findViewById(R.id.mainHeaderView)
    }

    /*
    * Provide call back events for Item Click
    **/
    interface PollingOptionEvents {
        fun addMorePollingOption()
        fun pollingOptionClicked(option: RequestPollingOption)
        fun pollingOptionRemoved(option: RequestPollingOption)
    }

}
