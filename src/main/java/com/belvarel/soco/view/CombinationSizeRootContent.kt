/*
 * Shows a product's sizes as a selectable list inside a layout it inflates on construction.
 * setData builds a CombinationSizeAdapter over the sizes and wires its click callback. On a click,
 * the chosen Size goes to the listener from setOnClick, only sizes with the same id are flagged as
 * clicked, and the chosen name is shown. checkIsScan must be called before setData to choose the
 * horizontal scan-bar layout over the wrapping flexbox layout. It also drops the adapter, so the
 * next single-Size setData builds a fresh list instead of appending.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belvarel.soco.R
import com.belvarel.soco.adapter.CombinationSizeAdapter
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.presenter.OnClickInterfaceObject

class CombinationSizeRootContent : FrameLayout {
    private lateinit var viewHolder: ViewHolder
    /**
     * Null until a list setData runs; the single-Size setData uses null to decide between building
     * a new list and appending to the current one.
     */
    var adapter: CombinationSizeAdapter? = null
    private var clicked: OnClickInterfaceObject<Size>? = null
    private lateinit var ctx: Context
    private var isScanBar = false
    /**
     * Holds the same Size objects the adapter shows, so flags changed here are seen by the adapter
     * after notifyDataSetChanged.
     */
    private var sizes: MutableList<Size> = mutableListOf()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }


    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.combination_root_content, this)
        viewHolder = ViewHolder(this)

    }

    fun checkIsScan(scanBar: Boolean) {
        isScanBar = scanBar;
        // Clearing the adapter makes the next setData(Size) start a new one-item list in the scan
        // mode just set.
        adapter = null
    }

    // Ham truyen data vao
    fun setData(sizeList: List<Size>?, selectDefault: Boolean) {
        // With selectDefault and a list such as [S, M, L], S is named in the header and flagged
        // clicked while M and L are unflagged; an empty or null list leaves flags and header
        // untouched.
        if (!sizeList.isNullOrEmpty() && selectDefault) {
            viewHolder.textCombinationShape.text = sizeList[0].name
            sizeList.forEachIndexed { index, size ->
                size.isClicked = index == 0;
            }
        }

        // A null list becomes empty here so click handling and appends always have a list, while
        // the adapter itself still receives null.
        sizes = sizeList.orEmpty().toMutableList()
        adapter = CombinationSizeAdapter(sizeList?.toMutableList(), isScanBar)

        adapter!!.setOnClick(object : OnClickInterfaceObject<Size> {
            override fun dataClicked(data: Size) {
                if (clicked != null) clicked!!.dataClicked(data)
                // Matches by id rather than by identity, so every entry sharing the clicked id is
                // flagged.
                sizes.forEach { size ->
                    size.isClicked = size.id == data.id
                }
                adapter?.notifyDataSetChanged()
                viewHolder.textCombinationShape.text = data.name
            }
        })

        // Scan mode hides the level row and lays sizes out in one horizontal row; otherwise sizes
        // wrap across lines and the selected-name header is hidden.
        if (isScanBar) {
            viewHolder.level_ll.visibility = GONE
            val layoutManager = WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            viewHolder.recyclerViewMiddle.layoutManager = layoutManager

            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margin is in pixels, not dp.
            layoutParams.topMargin = 12
            viewHolder.linear_ll.layoutParams = layoutParams
        } else {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            viewHolder.recyclerViewMiddle.layoutManager = layoutManager
            viewHolder.textCombinationShape.visibility = GONE
        }
        viewHolder. recyclerViewMiddle.adapter = adapter
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Size>?) {
        this.clicked = clicked
    }

    fun setData(sizeData: Size) {
        if (adapter == null) {
            viewHolder.textCombinationShape.text = sizeData.name
            // Builds the first list with this size selected by default; later calls take the else
            // branch and append without changing the selection.
            setData(mutableListOf(sizeData), true)
        } else {
            adapter?.addData(sizeData)
            sizes.add(sizeData)
        }


    }

    /**
     * Inner so it can read the outer view's resources for the title.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textCombinationShape: TextView =
            view.findViewById(R.id.text_combination_shape)
        var recyclerViewMiddle: RecyclerView =
            view.findViewById(R.id.recycler_view_middle)
        private var textAttributeTitle: TextView =
            view.findViewById(R.id.text_attribute_title)
        var level_ll: LinearLayout = view.findViewById(R.id.level_ll)
        var linear_ll: LinearLayout = view.findViewById(R.id.linear_ll)

        init {
            textAttributeTitle.text = resources.getString(
                R.string.size1
            )
        }
    }
}
