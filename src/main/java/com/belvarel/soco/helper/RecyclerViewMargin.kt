package com.belvarel.soco.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items, in pixels: [spaceSize] between neighbours across the list's width (between
 * the items of a horizontal list, or between the columns of a grid), [verticalSpaceSize] below each
 * item (by default the same as [spaceSize]) and [topSpaceSize] above each item.
 */
class RecyclerViewMargin @JvmOverloads constructor(
    private val spaceSize: Int,
    private val verticalSpaceSize: Int = spaceSize,
    private val topSpaceSize: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.top = topSpaceSize
        outRect.bottom = verticalSpaceSize
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // Every column but the last keeps the space on its right.
                val spanCount = layoutManager.spanCount
                if (spanCount > 1 && (position % spanCount) < spanCount - 1) outRect.right = spaceSize
            }
            is LinearLayoutManager -> {
                if (layoutManager.orientation == RecyclerView.HORIZONTAL && position < itemCount - 1) {
                    outRect.right = spaceSize
                }
            }
        }
    }
}
