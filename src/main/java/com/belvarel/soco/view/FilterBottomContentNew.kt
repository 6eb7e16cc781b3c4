/*
 * Inflates the product filter layout and reports taps on its sort, price and brand views to one
 * listener as the constants 0, 1 and 2. Every constructor runs init, which sets the lateinit
 * viewHolder before any public method can use it and wires this view as the click handler of all
 * three views.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class FilterBottomContentNew : FrameLayout, View.OnClickListener {

    private var mActionListener: OnActionFilterListener? = null

    lateinit var viewHolder: ViewHolder

    /**
     * Fields are plain Views looked up through the enclosing frame's findViewById, so any view
     * type with these ids in the layout works.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mFilterSort: View = findViewById(R.id.item_filter_sort)
        var mFilterPrice: View = findViewById(R.id.item_filter_price)
        var mFilterBrand: View = findViewById(R.id.item_filter_brand)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_filter_bottom_product, this)
        viewHolder = ViewHolder(this)
        viewHolder.mFilterSort.setOnClickListener(this)
        viewHolder.mFilterPrice.setOnClickListener(this)
        viewHolder.mFilterBrand.setOnClickListener(this)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    override fun onClick(v: View) {
        // Without a listener the click is dropped, and unknown ids match no branch.
        if (mActionListener == null) return

        when(v.id) {
            R.id.item_filter_sort -> mActionListener?.onFilterClick(FILTER_SORT)
            R.id.item_filter_price ->  mActionListener?.onFilterClick(FILTER_PRICE)
            R.id.item_filter_brand ->  mActionListener?.onFilterClick(FILTER_BRAND)
        }
    }

    /**
     * Hidden views use GONE, so they take no room in the layout.
     */
    fun setFilterVisible(showSort: Boolean, showPrice: Boolean, showBrand: Boolean) {
        viewHolder.mFilterSort.visibility = if (showSort) View.VISIBLE else View.GONE
        viewHolder.mFilterPrice.visibility = if (showPrice) View.VISIBLE else View.GONE
        viewHolder.mFilterBrand.visibility = if (showBrand) View.VISIBLE else View.GONE
    }

    fun setOnActionFilterListener(mListener: OnActionFilterListener) {
        mActionListener = mListener
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    companion object {
        const val FILTER_SORT = 0
        const val FILTER_PRICE = 1
        const val FILTER_BRAND = 2
    }

    interface OnActionFilterListener {
        fun onFilterClick(typeFilter: Int)
    }
}
