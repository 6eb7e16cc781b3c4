/*
 * Holds a list of SortEvent pills and renders each one with TextPill. It tracks which pill is
 * selected and the direction of the two toggling sorts, price and alphabetical. A tap on an
 * enabled pill flips the direction flag of a toggle pill, renames the pill to its new direction
 * label and marks it selected. The same tap clears selection and direction on every other pill and
 * resets the other toggle pill's label, then notifies the listener and redraws. setEssentials has
 * to be called before view holders are created, because onCreateViewHolder copies the colours into
 * each TextPill.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.view.TextPill

class SortingTextPillAdapter(sortArray: Array<String>?, val listener: SortEventListener?, preSelected: String? = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public, and replaced wholesale by addAll(ArrayList), after which the adapter works on the
     * caller's own list.
     */
    var sorting = ArrayList<SortEvent>()
    /**
     * One shared field: onCreateViewHolder overwrites it, and onBindViewHolder attaches the bound
     * holder to it.
     */
    private lateinit var textPill: TextPill
    /**
     * These four values stay -1 until setEssentials runs.
     */
    private var textColor = -1
    private var background = -1
    private var textColorSelected = -1
    private var backgroundSelected = -1

    init {
        if (sortArray != null) {
            for (item in sortArray) {
                // A pill starts selected only when preSelected is non-empty and equals the item
                // exactly; upperLimitSort starts true, so the first tap on a toggle pill gives its
                // ascending label.
                sorting.add(SortEvent(name = item, action = !preSelected.isNullOrEmpty() && item == preSelected, upperLimitSort = true, isEnabled = true))
            }
        }
    }

    fun addAll(sorting: ArrayList<SortEvent>) {
        this.sorting = sorting
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sorting.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        textPill.viewHolder = holder as TextPill.ViewHolder
        textPill.setSortButton(object : TextPill.PillClickedListener {
            override fun onPillClicked(event: SortEvent) {
                // Disabled pills ignore taps completely, so the listener is not called.
                if (!sorting[position].isEnabled) return
                // parameter is the new label for a toggle pill and empty for any other pill, which
                // then keeps its name.
                val parameter = when {
                    event.name.equals("Harga: Rendah - Tinggi", true) ||
                            event.name.equals("Harga: Tinggi - Rendah", true) -> {
                        // true means the next label is ascending: true yields "Harga: Rendah -
                        // Tinggi" and stores false, so the following tap yields "Harga: Tinggi -
                        // Rendah".
                        val shouldSort = event.upperLimitSort!!
                        event.upperLimitSort = !shouldSort
                        if (shouldSort) {
                            "Harga: Rendah - Tinggi"
                        } else "Harga: Tinggi - Rendah"
                    }
                    event.name.equals("A-Z", true) || event.name.equals("Z-A", true) -> {
                        val shouldSort = event.upperLimitSort!!
                        event.upperLimitSort = !shouldSort
                        if (shouldSort) {
                            "A-Z"
                        } else "Z-A"
                    }
                    else -> ""
                }
                // The case-insensitive match uses the tapped pill's old name, because the event is
                // renamed only inside the matching branch.
                for (i in 0 until sorting.size) {
                    if (event.name.equals(sorting[i].name, true)) {
                        if (parameter.isNotEmpty()) {
                            event.name = parameter
                        }
                        event.action = true
                        sorting[i] = event
                        // Choosing any non-alphabetical pill sets the alphabetical pill's label
                        // back to "A-Z"; the next check does the same for the price pill.
                        if (event.name != "A-Z" && event.name != "Z-A") {
                            val temp = sorting.firstOrNull { it.name == "A-Z" || it.name == "Z-A" }
                            if (temp != null) {
                                temp.name = "A-Z"
                            }
                        }
                        if (event.name != "Harga: Rendah - Tinggi" && event.name != "Harga: Tinggi - Rendah") {
                            val temp =
                                sorting.firstOrNull { it.name == "Harga: Rendah - Tinggi" || it.name == "Harga: Tinggi - Rendah" }
                            if (temp != null) {
                                temp.name = "Harga: Rendah - Tinggi"
                            }
                        }
                    } else {
                        // Other pills are deselected and their direction reset, so a later tap on
                        // them starts from ascending.
                        sorting[i].action = false
                        sorting[i].upperLimitSort = true
                    }
                }
                // The listener receives the renamed event, which carries the label of the
                // direction just chosen.
                listener?.onSortClicked(event)
                notifyDataSetChanged()
            }
        }, sorting[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        textPill = TextPill(parent.context)
        textPill.setEssentials(textColor, background, textColorSelected, backgroundSelected)
        return textPill.viewHolder
    }

    fun setEssentials(@ColorRes textColor: Int,
                      @DrawableRes background: Int,
                      @ColorRes textColorSelected: Int,
                      @DrawableRes backgroundSelected: Int) {
        this.textColor = textColor
        this.background = background
        this.textColorSelected = textColorSelected
        this.backgroundSelected = backgroundSelected
    }

    /**
     * Unlike the constructor, this sets upperLimitSort to false, so the first tap on a toggle pill
     * gives "Z-A" or "Harga: Tinggi - Rendah".
     */
    fun addAll(sortArray: Array<String>) {
        sorting.clear()
        for (item in sortArray) {
            sorting.add(SortEvent(name = item, action = false, upperLimitSort = false, isEnabled = true))
        }
        notifyDataSetChanged()
    }

    interface SortEventListener {
        fun onSortClicked(event: SortEvent)
    }
}
