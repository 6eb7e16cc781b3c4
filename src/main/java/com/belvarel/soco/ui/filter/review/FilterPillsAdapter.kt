/*
 * Renders filter pills in a RecyclerView where position 0 is always a cancel icon and every later
 * position shows a FilterMap label in a selected or unselected style. Taps on either kind go back
 * through the single invoke callback: a pill sends its text and position, and the cancel icon
 * sends FilterPills.TYPE_CANCEL and 0. The cancel slot collapses to zero size when bound and
 * reappears through checkSelectionOfPills. The caller must run that method after changing
 * isSelected flags, and it only acts once position 0 has been bound.
 */
package com.belvarel.soco.ui.filter.review

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R

 class FilterPillsAdapter(
    private val filterList: List<FilterMap>,
    private val invoke: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Saved when position 0 is bound; until then, showing and hiding do nothing.
     */
    private var cancelViewHolder: CancelFilterViewHolder? = null
    private var cancelFilterIV: ImageView? = null

    // hide cancel view
    private fun hideCancelView(){
        // Zero size makes the slot take no room, and assigning the layoutParams back requests a
        // new layout.
        cancelFilterIV?.visibility = View.GONE
        cancelViewHolder?.itemView?.layoutParams?.let {
            it.height = 0
            it.width = 0
            cancelViewHolder?.itemView?.layoutParams = it
        }
    }

    private fun showCancelView(){
        // Restores the slot to full height and its natural width.
        cancelFilterIV?.visibility = View.VISIBLE
        cancelViewHolder?.itemView?.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            cancelViewHolder?.itemView?.layoutParams = it
        }
    }

    //check selection of pill to display or hide cancel selection view
    fun checkSelectionOfPills(){
        var isSelected = false
        // Starts at 1 because entry 0 belongs to the cancel slot.
        for (index in 1 until filterList.size){
            if(filterList[index].isSelected)
                isSelected = true
        }
        // Cancel shows only when some pill is selected and entry 0 is not: [false, true, false]
        // shows it, and [false, false, false] hides it. An empty list makes the read of entry 0
        // throw.
        if (isSelected && !filterList[0].isSelected){
            showCancelView()
            filterList[0].isSelected
        }else{
            hideCancelView()
            filterList[0].isSelected
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val filterLL = view.findViewById<LinearLayout>(R.id.filter_ll)
        private val filterTV = view.findViewById<TextView>(R.id.filter_tv)
        private val arrowIV = view.findViewById<ImageView>(R.id.arrow_iv)

        private fun selectPill() {
            // Selected style: a pink background with white text and a white arrow.
            filterLL.background = (ContextCompat.getDrawable(view.context, R.drawable.pink_rounded_12dp))

            filterTV.setTextColor(
                    ContextCompat.getColor(
                            view.context,
                            R.color.white
                    )
            )
            arrowIV.setColorFilter(
                    ContextCompat.getColor(view.context, R.color.white),
                    PorterDuff.Mode.SRC_IN
            )
        }

        private fun unSelectPill() {
            filterLL.background = (ContextCompat.getDrawable(view.context, R.drawable.black_rounded_12dp))

            filterTV.setTextColor(
                    ContextCompat.getColor(view.context, R.color.blackShopBy)
            )
            arrowIV.setColorFilter(
                    ContextCompat.getColor(view.context, R.color.colorLipstick),
                    PorterDuff.Mode.SRC_IN
            )
        }

        fun bind(filter: FilterMap, position: Int) {
            // The style is reapplied on every bind because holders are reused for other pills.
            filterTV.text = filter.filterText

            if(filter.isSelected){
                selectPill()
            }else{
                unSelectPill()
            }

            filterLL.setOnClickListener {
                // Reports the position captured at bind time.
                invoke(filter.filterText,position)
            }
        }
    }

    inner class CancelFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val cancelIV = view.findViewById<ImageView>(R.id.cancel_filter_iv)

        fun bind() {
            // Stores the icon in the adapter so checkSelectionOfPills can reach it.
            cancelFilterIV = cancelIV
            cancelFilterIV?.setOnClickListener {
                invoke(FilterPills.TYPE_CANCEL,0)
            }
            // Each bind starts collapsed, so the caller has to call checkSelectionOfPills again
            // after position 0 is rebound.
            hideCancelView()
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the cancel slot whatever filterList[0] holds; only that entry's
        // isSelected flag is read, by checkSelectionOfPills.
        return if (position == 0) {
            VIEW_TYPE_CANCEL_FILTER
        }else {
            VIEW_TYPE_FILTER
        }
    }
    override fun getItemCount(): Int {
        // Counts entry 0 too, so a list of n entries gives n-1 pills.
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == VIEW_TYPE_FILTER){
            (holder as ViewHolder).bind(filterList[position],position)
        }else if (holder.itemViewType == VIEW_TYPE_CANCEL_FILTER){
            // Keeps the holder last bound at position 0, so showing and hiding reach that one.
            cancelViewHolder = holder as CancelFilterViewHolder
            cancelViewHolder!!.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FILTER -> {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_filter_pills, parent, false)
                )
            }
            else -> {
                // Any view type other than VIEW_TYPE_FILTER gets the cancel layout.
                return CancelFilterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_filter_cancel, parent, false)
                )
            }
        }
    }

    companion object{
        private const val VIEW_TYPE_CANCEL_FILTER = 1
        private const val VIEW_TYPE_FILTER = 2
    }
}
