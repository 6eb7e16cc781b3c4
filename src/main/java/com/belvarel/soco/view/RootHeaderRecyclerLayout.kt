/*
 * Wraps the root_product layout in a FrameLayout whose nested RecyclerView scrolls horizontally.
 * Every constructor funnels into init, which inflates the layout into this view, binds the holder
 * and sets the layout manager. After that, callers only need to attach an adapter through
 * viewHolder.recyclerViewRootContent.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class RootHeaderRecyclerLayout : FrameLayout {
    /**
     * Assigned in init during construction, so it is ready as soon as any constructor returns.
     */
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.root_product, this)
        // Must follow the inflate call, because the holder looks up its RecyclerView among the
        // children just added to this view.
        viewHolder = ViewHolder(this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val horizontalLayout = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewHolder.recyclerViewRootContent.layoutManager = horizontalLayout
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        init(context)
    }

    /**
     * Looks up the single list view once so later access needs no repeated search.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerViewRootContent: RecyclerView =
            itemView.findViewById(R.id.recyclerViewRootContent)
    }
}
