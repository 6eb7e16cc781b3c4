package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
/**
 * A frame view that inflates the flash-sale layout and gives its RecyclerView a vertical
 * LinearLayoutManager. It keeps the layout's text view through a ViewHolder built in init, which
 * every constructor calls. setFlashSaleTextView then shows that text or removes it from the
 * layout.
 */
class RootFlashSaleContent : FrameLayout {
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.flash_root_product, this)
        // Fills the parent's width and takes only the height its content needs.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val recyclerViewLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_flash_sale_content).layoutManager = recyclerViewLayoutManager
        // viewHolder is lateinit but assigned here, so it is ready once any constructor returns.
        viewHolder = ViewHolder(this)
    }

    fun setFlashSaleTextView(isVisible: Boolean) {
        if (isVisible) {
            viewHolder.tvFalshSalesTextview.visibility = View.VISIBLE
        } else {
            // Unlike INVISIBLE, GONE also frees the space the text took in the layout.
            viewHolder.tvFalshSalesTextview.visibility = View.GONE
        }

    }

    /**
     * Wraps this view only to hold the text view reference, which is looked up once when the
     * holder is built.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFalshSalesTextview: TextView = view.findViewById(R.id.tvFalshSalesTextview)

    }

}
