/*
 * Shows a horizontal list of shades under a header that names the selected shade. setData builds a
 * fresh CombinationShadeAdapter over the given list, picks the layout from the scan flag, can
 * preselect the first shade, and routes adapter taps both to the outside listener and back into
 * the list's isClicked flags. checkIsScan must come before setData because the flag is read only
 * there. setOnClick may come either way because the listener is read at tap time.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.CombinationShadeAdapter
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject

class CombinationShadeRootContent : FrameLayout {

    private var isScanBar = false
    private var clicked: OnClickInterfaceObject<Shade>? = null
    private var adapter: CombinationShadeAdapter? = null
    private lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context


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


    /**
     * Its init fills the title and the header with fixed string resources, so the header shows the
     * select-shade prompt until a shade is chosen or preselected.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textCombinationShape: TextView = view.findViewById(R.id.text_combination_shape)
        var recyclerViewMiddle: RecyclerView = view.findViewById(R.id.recycler_view_middle)
        private val textAttributeTitle: TextView = view.findViewById(R.id.text_attribute_title)
        var level_ll: LinearLayout = view.findViewById(R.id.level_ll)
        var linear_ll: LinearLayout = view.findViewById(R.id.linear_ll)


        init {
            textAttributeTitle.text = view.context.resources.getString(R.string.shade_colon)
            textCombinationShape.text = view.context.resources.getString(R.string.select_Shade)
        }

    }


    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.combination_root_content, this)
        viewHolder = ViewHolder(this)
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Shade>) {
        this.clicked = clicked
    }

    fun checkIsScan(scanBar: Boolean) {
        isScanBar = scanBar
    }

    fun setData(shadeList: List<Shade>, selectDefault: Boolean) {



        // A new adapter is made on every call, replacing the previous one and its tap handler.
        this.adapter = CombinationShadeAdapter(shadeList)



        // Scan-bar mode hides level_ll and uses WrapContentLinearLayoutManager. It also gives
        // linear_ll new params with a top margin of 12, which is in pixels because LayoutParams
        // margins are pixel values.
        if (isScanBar) {
            viewHolder.level_ll.visibility = View.GONE
            viewHolder.recyclerViewMiddle.layoutManager =
                    WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

            val layoutParams: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )

            layoutParams.topMargin = 12

            viewHolder.linear_ll.layoutParams = layoutParams
        } else {
            // Normal mode only sets a plain horizontal manager and does not undo view changes made
            // by an earlier scan-mode call.
            viewHolder.recyclerViewMiddle.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        viewHolder.recyclerViewMiddle.adapter = this.adapter

        // select the first shade by default
        if (shadeList.isNotEmpty() && selectDefault) {
            // With three shades, index 0 becomes selected and indices 1 and 2 are cleared, which
            // changes the caller's Shade objects. An empty list or a false flag leaves the flags
            // and the header unchanged.
            viewHolder.textCombinationShape.text = shadeList[0].name
            for (i in shadeList.indices) shadeList[i].isClicked = i == 0
        }


        adapter?.setOnClick(object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {

                // The outside listener runs before the flags change, so it still sees the previous
                // selection in shadeList.
                this@CombinationShadeRootContent.clicked?.dataClicked(data)
                for (shade in shadeList) {
                    // Each shade that is == (equals) to the tapped one is marked and all others
                    // are cleared, so every duplicate equal to the tapped shade ends up marked.
                    shade.isClicked = shade == data
                }

                // A full refresh, so that every row redraws its colours from its new isClicked
                // value.
                adapter?.notifyDataSetChanged()
                viewHolder.textCombinationShape.text = data.name
            }

        })

        // Refreshes after any preselection above, so the rows draw the selected state.
        adapter?.notifyDataSetChanged()
    }
}
