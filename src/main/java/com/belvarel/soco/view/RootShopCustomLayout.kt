/*
 * Inflates root_product into a FrameLayout and sets its RecyclerView to scroll horizontally. Each
 * constructor runs the same init: inflate, bind the holder, then attach the layout manager.
 * Callers reach the list through viewHolder to give it an adapter.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class RootShopCustomLayout : FrameLayout {
    /**
     * Filled by init during construction, before any constructor returns.
     */
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.root_product, this)
        viewHolder = ViewHolder(this)
        // Makes this view full width and wrap-content height whenever it is built in code.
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
     * Holds the inflated RecyclerView after a single lookup.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerViewRootContent: RecyclerView =
            itemView.findViewById(R.id.recyclerViewRootContent)
    }
}
