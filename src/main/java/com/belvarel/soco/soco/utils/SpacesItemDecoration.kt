/*
 * Gives each RecyclerView item spacing by filling the offsets rect from four fixed margins.
 * getItemOffsets reads the adapter position and the total item count. It passes them, with the
 * layout manager, to setSpacingForDirection, which picks its rules by displayMode. A displayMode
 * of -1 is replaced on the first item measured by a mode derived from the layout manager. That
 * choice then sticks for the decoration's lifetime.
 */
package com.belvarel.soco.soco.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A [RecyclerView.ItemDecoration] that adds configurable spacing to items within a [RecyclerView].
 */
class SpacesItemDecoration(
    internal var left: Int, internal var right: Int, internal var top: Int, internal var bottom: Int,
    private var displayMode: Int
) : RecyclerView.ItemDecoration() {

    /**
     * GridLayoutManager is tested first because it extends LinearLayoutManager. A null manager
     * reaches the !! and throws. Staggered grids are never detected here, so a vertical
     * StaggeredGridLayoutManager resolves to VERTICAL unless STAGGERED_GRID is passed explicitly.
     */
    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager?): Int {
        return if (layoutManager is GridLayoutManager) GRID else if (!layoutManager!!.canScrollHorizontally()) VERTICAL else HORIZONTAL

    }

    private fun setSpacingForDirection(
        outRect: Rect, layoutManager: RecyclerView.LayoutManager?,
        position: Int, itemCount: Int
    ) {
        // -1 means the mode is taken from the layout manager on first use
        if (displayMode == -1) displayMode = resolveDisplayMode(layoutManager)
        when (displayMode) {
            HORIZONTAL -> {

                outRect.left = left
                // The last item's right gap reuses the left value: with left 8, right 4 and 5
                // items, position 4 gets right 8 and the others get 4.
                outRect.right = if (position == itemCount - 1) left else right
                outRect.top = top
                outRect.bottom = bottom

            }
            VERTICAL -> {
                outRect.left = left
                outRect.right = right
                outRect.top = top
                // Only the last item gets a bottom gap: with 3 items, position 2 receives bottom
                // and positions 0 and 1 get 0.
                outRect.bottom = if (position == itemCount - 1) bottom else 0

            }
            GRID -> {
                if (layoutManager is GridLayoutManager) {
                    val lp = layoutManager as GridLayoutManager?
                    val spanCount = lp!!.spanCount

                    outRect.left = left

                    // Items in the last column get no right gap: with spanCount 3, positions 2, 5
                    // and 8 satisfy position % 3 == 2. The column is computed as if every item
                    // took one span.
                    outRect.right = if (position % spanCount == spanCount - 1) 0 else right

                    outRect.top = top

                    outRect.bottom = 0
                }
            }
            STAGGERED_GRID -> {
                if (layoutManager is StaggeredGridLayoutManager) {
                    val sglm = layoutManager as StaggeredGridLayoutManager?
                    val numCols = sglm!!.spanCount
                    outRect.left = left
                    // This uses the same last-column rule as the grid branch, but unlike it, every
                    // item also gets the bottom margin.
                    outRect.right = if (position % numCols == numCols - 1) 0 else right

                    outRect.top = top

                    // bottom
                    outRect.bottom = bottom

                }
            }
            else -> {
            }
        }

    }


    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // adapterPosition is NO_POSITION (-1) while an item is being removed or before layout, so
        // such an item matches none of the last-position checks.
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        setSpacingForDirection(outRect, parent.layoutManager, position, itemCount)
    }

    companion object {

        /** Always display items horizontally  */
        const val HORIZONTAL = 0

        /** Always display items vertically  */
        const val VERTICAL = 1

        /**
         * Values 2 and 3 select the two grid branches. Any value other than these and -1 falls to
         * the empty else branch and leaves the rect as RecyclerView passed it.
         */
        const val GRID = 2
        const val STAGGERED_GRID = 3
    }
}
