/*
 * Shows key-value counts as TextTagsView rows and gives every row after the first two a top
 * margin. onCreateViewHolder creates the view and reads the margin size in pixels.
 * onBindViewHolder rebinds that view to the holder, sets the margin, then sets the text.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.view.TextTagsView

class FollowCountAdapter(val data: ArrayList<KeyValue>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var item: TextTagsView
    private var dp13: Int = -1

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        item.viewHolder = holder as TextTagsView.ViewHolder

        // Positions 0 and 1 get no top margin, and later positions get dp13. The else branch
        // resets the margin because a recycled holder may still carry dp13 from an earlier
        // position.
        if (position > 1) {
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, dp13, 0, 0)
            item.viewHolder.tagsViewLayout.layoutParams = params
        } else {
            (item.viewHolder.tagsViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = 0
                item.viewHolder.tagsViewLayout.layoutParams = it
            }
        }

        item.setProgressText(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        item = TextTagsView(parent.context)
        dp13 = parent.context.resources.getDimensionPixelSize(R.dimen.size_13dp)

        return item.viewHolder
    }
}
