/*
 * Wraps a horizontally scrolling RecyclerView inflated from a layout. Initialization inflates the
 * layout, binds the RecyclerView through viewHolder, and then attaches a horizontal layout
 * manager. Callers only need to supply an adapter through viewHolder.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class RootHeaderRecyclerLayoutRepo : FrameLayout {
    private var ctx: Context? = null
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.root_product_repo, this)

        // Must run after inflation, because findViewById needs the inflated children to exist.
        viewHolder = ViewHolder(this)

        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Lays items out left to right without reversing them.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewHolder.recyclerViewRootContent.layoutManager = layoutManager
    }

    /**
     * This nested class has no reference to the outer view, unlike the inner ViewHolder in
     * RepurchageThisProductView.
     */
    class ViewHolder(root: View) :
        RecyclerView.ViewHolder(root) {
        var recyclerViewRootContent: RecyclerView =
            root.findViewById(R.id.recyclerViewRootContent)
    }
}
