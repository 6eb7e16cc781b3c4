/*
 * Hosts the root_product layout inside a FrameLayout and gives its RecyclerView a horizontal,
 * non-reversed layout manager. All three constructors call init, which inflates, binds the holder
 * and then configures the list. This leaves only the adapter for callers to supply through
 * viewHolder.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class RootMaskCustomLayout : FrameLayout {
    /**
     * Set during construction by init, so it is usable once any constructor has finished.
     */
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.root_product, this)
        // Created after inflation so findViewById can find the RecyclerView child.
        viewHolder = ViewHolder(this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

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
     * Caches the one RecyclerView found in the inflated layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerViewRootContent: RecyclerView =
            itemView.findViewById(R.id.recyclerViewRootContent)
    }
}
