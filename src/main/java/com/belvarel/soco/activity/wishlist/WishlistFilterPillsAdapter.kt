/*
 * Shows filter pills in a RecyclerView, where position 0 is always a cancel pill and every later
 * position is a filter pill. Filter pills take their style from each entry's isSelected flag and
 * report taps to the callback with their filter text, children and position. The cancel pill is
 * shown only while a later entry is selected. checkSelectionOfPills recomputes this and copies it
 * onto entry 0, so it should run after selections change. The adapter keeps the bound cancel
 * holder and icon so it can resize them without a rebind.
 */
package com.belvarel.soco.activity.wishlist

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterMapChildren
import com.belvarel.soco.ui.filter.review.FilterPills

class WishlistFilterPillsAdapter(
    private val filterList: List<FilterMapChildren>,
    private val invoke: (String, Children, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set when the cancel holder binds and null before that, so hide and show calls made before
     * the first bind do nothing.
     */
    private var cancelFilterIV: ImageView? = null
    /**
     * This holds the most recently bound holder at position 0. Its item view is shrunk to zero
     * size rather than removed from the list.
     */
    private var cancelViewHolder: CancelFilterViewHolder? = null

    // Collapses the cancel pill so it takes no space in the list
    private fun hideCancelView() {
        cancelFilterIV?.visibility = View.GONE
        cancelViewHolder?.itemView?.layoutParams?.apply {
            height = 0
            width = 0
            // Assigning the params back makes the view request a new layout; changing the fields
            // alone would not.
            cancelViewHolder?.itemView?.layoutParams = this
        }
    }

    /**
     * Restores full height and content width, then sets a 12dp left margin on the icon, converted
     * to pixels.
     */
    private fun showCancelView() {
        cancelFilterIV?.visibility = View.VISIBLE
        cancelViewHolder?.itemView?.layoutParams?.apply {
            height = MATCH_PARENT
            width = WRAP_CONTENT
            cancelViewHolder?.itemView?.layoutParams = this
        }
        (cancelFilterIV?.layoutParams as? MarginLayoutParams)?.leftMargin =
            Utils.dp2px(12f)
    }


    /**
     * Entry 0 is skipped, so only filter pills decide the result. For example, with [cancel,
     * Brand, Categories] and only Categories selected, the cancel pill is shown and entry 0 is
     * marked selected. The list must not be empty, because entry 0 is always written.
     */
    fun checkSelectionOfPills() {
        val filterSelected = filterList.slice(1 until filterList.size).any { it.isSelected }
        if (filterSelected) {
            showCancelView()
            filterList[0].isSelected = true
        } else {
            hideCancelView()
            filterList[0].isSelected = false
        }
    }

    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_FILTER) {
            val myViewHolder = holder as FilterTypeViewHolder
            myViewHolder.bind(filterList[position], position)
        } else if (holder.itemViewType == VIEW_TYPE_CANCEL_FILTER) {
            val myViewHolder = holder as CancelFilterViewHolder
            // The bound cancel holder is stored so that hideCancelView and showCancelView can
            // reach it later.
            this.cancelViewHolder = myViewHolder
            myViewHolder.bind(filterList[position], position)
        }
    }

    /**
     * Any view type other than the filter type gets the cancel layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FILTER) {
            FilterTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_filter_pills, parent, false)
            )
        } else
            CancelFilterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_filter_cancel, parent, false)
            )
    }

    /**
     * Position 0 is reserved for the cancel pill, whatever its data holds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            VIEW_TYPE_CANCEL_FILTER
        else
            VIEW_TYPE_FILTER
    }

    inner class FilterTypeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var filterLL: LinearLayout = view.findViewById(R.id.filter_ll)
        private var filterTV: TextView = view.findViewById(R.id.filter_tv)
        private var arrowIV: ImageView = view.findViewById(R.id.arrow_iv)

        private fun selectPills() {
            filterLL.background =
                ContextCompat.getDrawable(view.context, R.drawable.pink_rounded_12dp)
            filterTV.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            // SRC_IN keeps the arrow's shape but replaces its colours with the tint.
            arrowIV.setColorFilter(
                ContextCompat.getColor(view.context, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }

        private fun unSelectPills() {
            filterLL.background =
                ContextCompat.getDrawable(view.context, R.drawable.black_rounded_12dp)
            filterTV.setTextColor(ContextCompat.getColor(view.context, R.color.blackShopBy))
            arrowIV.setColorFilter(
                ContextCompat.getColor(view.context, R.color.colorLipstick),
                PorterDuff.Mode.SRC_IN
            )
        }

        fun bind(filterMap: FilterMapChildren, position: Int) {
            filterTV.text = filterMap.children.name
            // Only brand and categories pills show the arrow; pills with any other name hide it.
            if (filterMap.children.name == FilterPills.TYPE_BRAND || filterMap.children.name == FilterPills.TYPE_CATEGORIES)
                arrowIV.visibility = View.VISIBLE
            else
                arrowIV.visibility = View.GONE

            // Both branches set the full style, so a recycled holder never keeps the previous
            // entry's look.
            if (filterMap.isSelected)
                selectPills()
            else
                unSelectPills()

            // The listener captures this bind's entry and position, and the next bind replaces it.
            filterLL.setOnClickListener {
                invoke.invoke(
                    filterMap.filterText,
                    filterMap.children,
                    position
                )
            }
        }
    }

    inner class CancelFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var mCancelFilterIV: ImageView = view.findViewById(R.id.cancel_filter_iv)

        fun bind(filterMap: FilterMapChildren, position: Int) {
            // Hands this holder's icon to the adapter so that hideCancelView and showCancelView
            // can change it.
            cancelFilterIV = mCancelFilterIV
            // A cancel tap always reports TYPE_CANCEL and position 0 instead of the entry's own
            // filter text.
            cancelFilterIV?.setOnClickListener {
                invoke.invoke(
                    FilterPills.TYPE_CANCEL, filterMap.children, 0
                )
            }
            // Binding only ever hides the pill; it is shown only through checkSelectionOfPills, so
            // a selected entry 0 keeps the view's current size.
            if (!filterMap.isSelected)
                hideCancelView()
        }
    }

    companion object {
        /**
         * The view types returned by getItemViewType; the two values only need to differ.
         */
        private const val VIEW_TYPE_CANCEL_FILTER = 1
        private const val VIEW_TYPE_FILTER = 2
    }
}
