/*
 * Shows three filter pills (sort, price and brand) inflated from one layout, and turns taps on
 * them into an integer filter type for a single registered listener. Every constructor runs init,
 * which inflates the layout, builds the ViewHolder and makes this view the click handler of each
 * pill. onClick then maps the tapped view id to FILTER_SORT, FILTER_PRICE or FILTER_BRAND.
 * setFilterVisible picks which pills show.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import kotlin.jvm.JvmField

class FilterBottomContent : FrameLayout, View.OnClickListener {

    private var mActionListener: OnActionFilterListener? = null

    @JvmField
    var viewHolder: ViewHolder? = null

    /**
     * findViewById here is the enclosing frame's method, so lookups search this frame rather than
     * the view passed in. init passes the frame itself, so the two are the same.
     */
    inner class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        @JvmField
        var mFilterSort: FilterSortingPill = findViewById(R.id.item_filter_sort)
        @JvmField
        var mFilterPrice: FilterSortingPill = findViewById(R.id.item_filter_price)
        @JvmField
        var mFilterBrand: FilterSortingPill = findViewById(R.id.item_filter_brand)
    }

    private fun init(mContext: Context) {
        inflate(mContext, R.layout.view_filter_bottom_product, this)

        viewHolder = ViewHolder(this)
        viewHolder!!.mFilterSort.setOnClickListener(this)
        viewHolder!!.mFilterPrice.setOnClickListener(this)
        viewHolder!!.mFilterBrand.setOnClickListener(this)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    override fun onClick(v: View) {
        // Taps that come before a listener is set, or after it is cleared with null, are ignored.
        // Ids other than the three pills match no branch and do nothing.
        if (mActionListener == null) return

        when(v.id) {
            R.id.item_filter_sort -> mActionListener!!.onFilterClick(FILTER_SORT)
            R.id.item_filter_price -> mActionListener!!.onFilterClick(FILTER_PRICE)
            R.id.item_filter_brand -> mActionListener!!.onFilterClick(FILTER_BRAND)
        }
    }

    fun setFilterVisible(showSort: Boolean, showPrice: Boolean, showBrand: Boolean) {
        // GONE, rather than INVISIBLE, makes hidden pills give up their space, so the remaining
        // pills close the gap.
        viewHolder!!.mFilterSort.visibility = if (showSort) View.VISIBLE else View.GONE
        viewHolder!!.mFilterPrice.visibility = if (showPrice) View.VISIBLE else View.GONE
        viewHolder!!.mFilterBrand.visibility = if (showBrand) View.VISIBLE else View.GONE
    }

    fun setOnActionFilterListener(mListener: OnActionFilterListener?) {
        mActionListener = mListener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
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
