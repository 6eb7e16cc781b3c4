/*
 * Shows a vertical list of badge groups, where each row holds a title and a nested grid of that
 * group's badges. Every bind builds a new MyBadgescIndexAdapter for the row's badges and passes
 * the same userName down to it. It then resets the nested RecyclerView's layout manager and
 * spacing.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.utils.ItemOffsetDecoration

/**
 * Implement Recyclerview list of badge groups in My Badges Tab
 */
class MyBadgesListAdapter(private val ctx: Context, private val badgesList: ArrayList<BadgesItemList>, private val userName: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This runs on every bind of a recycled row. Each time it installs a fresh 4-column grid and
     * clears all decorations before adding exactly one offset, so spacing never stacks up across
     * rebinds.
     */
    private fun setSpacing(recyclerview: RecyclerView) {
        // Setting the number of items in the column
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(ctx, 4)
        recyclerview.layoutManager = mLayoutManager
        // Adding Item Decoration
        val itemOffsetDecoration = ItemOffsetDecoration(ctx, R.dimen.size_8dp)
        // remove all if any item decoration added earlier if any
        while (recyclerview.itemDecorationCount > 0) {
            recyclerview.removeItemDecorationAt(0)
        }
        // adding offset
        recyclerview.addItemDecoration(itemOffsetDecoration)
    }

    override fun getItemCount(): Int {
        return badgesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val view = holder as ViewHolder
        val brandItem = badgesList[i]
        // Visibility is set in both branches because holders are recycled; only the first group
        // hides the upper view.
        if (i == 0) {
            view.viewUpper.visibility = View.GONE
        } else {
            view.viewUpper.visibility = View.VISIBLE
        }

        // set item title
        view.itemTitle.text = brandItem.name_slug
        // The group's badgesList must be non-null, or the !! throws during binding.
        val categorywiseocdbeans = brandItem.badgesList
        val siteIndexAdapter = MyBadgescIndexAdapter(ctx, categorywiseocdbeans!!, userName)
        view.recyclerView.adapter = siteIndexAdapter
        setSpacing(view.recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_badges, parent, false)
        return ViewHolder(v)
    }

    internal inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var itemTitle: TextView
        var viewUpper: View
        var recyclerView: RecyclerView

        init {
            itemTitle = v.findViewById(R.id.item_title)
            viewUpper = v.findViewById(R.id.viewUpper)
            recyclerView = v.findViewById(R.id.recyclerView)
        }
    }
}
