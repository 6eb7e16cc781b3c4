/*
 * Shows category filter pills and reports a tapped pill's category by posting it to the default
 * EventBus, where any subscriber to that type receives it. addAll replaces the list and redraws,
 * and each bind points the shared TextPill helper at the row's holder before giving it the
 * category and a click listener.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.view.TextPill

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class SearchFilterAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categoryList = ArrayList<CategorySocoBrand>()
    /**
     * Replaced by each created holder's helper, so binding reuses whichever was created last.
     */
    private lateinit var content: TextPill

    fun addAll(categoryList: ArrayList<CategorySocoBrand>) {
        this.categoryList = categoryList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content.viewHolder = holder as TextPill.ViewHolder
        // A new listener object is made on each bind, and it posts whichever category the pill
        // reports.
        content.setCategoryFilter(categoryList[position], object : TextPill.CategoryClickedListener {
            override fun onPillClicked(category: CategorySocoBrand) {
                // Passes the tapped category on to EventBus.
                EventBus.getDefault().post(category)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = TextPill(parent.context)
        return content.viewHolder
    }
}
