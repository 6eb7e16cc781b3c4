/*
 * Hosts a RecyclerView that shows a list of Combinations as price cells through GiftAmountAdapter
 * and a row-direction FlexboxLayoutManager. setOnClick stores an outer listener. setData builds a
 * new adapter, adjusts the isClicked flags on the list, and wires the adapter's clicks so that
 * each tap first notifies the outer listener and then marks only the tapped entry as selected.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belvarel.soco.R
import com.belvarel.soco.adapter.GiftAmountAdapter
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.presenter.OnClickInterfaceObject

class GiftAmountRootContent : FrameLayout {
    lateinit var viewHolder: ViewHolder
    /**
     * Replaced with a new instance on every setData call.
     */
    var adapter: GiftAmountAdapter? = null
    private var clicked: OnClickInterfaceObject<Combinations>? = null
    /**
     * Holds the list most recently passed to setData, which is the same list whose isClicked flags
     * the click handler rewrites.
     */
    var data: MutableList<Combinations>? = null

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        internal var recyclerViewMiddle: RecyclerView = view.findViewById(R.id.recycler_view_middle)
    }


    constructor(context: Context) : super(context) {
        init(context)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.gift_amount_root_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Must be called before the first tap, because the adapter callback calls clicked with !!.
     */
    fun setOnClick(clicked: OnClickInterfaceObject<Combinations>) {
        this.clicked = clicked
    }

    fun setData(
        amountList: MutableList<Combinations>,
        selectDefault: Boolean,
        isDisabledAll: Boolean = false,
        isClearClick: Boolean = false
    ) {

        // The adapter is created before the flags below change, and the notifyDataSetChanged at
        // the end makes it redraw with the final flags.
        adapter = GiftAmountAdapter(amountList, isDisabledAll)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewHolder.recyclerViewMiddle.layoutManager = layoutManager
        viewHolder.recyclerViewMiddle.adapter = adapter
        if (amountList.isNotEmpty()) {
            if (selectDefault) {
                amountList.forEachIndexed { index, combinations ->
                    combinations.isClicked = index == 0
                }
            }
            // Runs after the default selection, so when selectDefault and isClearClick are both
            // true, every entry ends up with isClicked false.
            if (isClearClick) {
                amountList.forEachIndexed { index, combinations ->
                    combinations.isClicked = false
                }
            }
        }

        adapter!!.setOnClick(object : OnClickInterfaceObject<Combinations> {
            override fun dataClicked(data: Combinations) {
                // The outer listener hears about the tap before the selection flags change.
                clicked!!.dataClicked(data)
                // Selection is decided by Combinations equality. For example, tapping the second
                // of three entries leaves only that entry with isClicked true, and then the whole
                // list redraws.
                amountList.forEach {
                    it.isClicked = it == data
                }
                adapter!!.notifyDataSetChanged()
            }
        })

        data = amountList
        adapter!!.notifyDataSetChanged()

    }

}
