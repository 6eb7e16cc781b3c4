/*
 * Shows a product's shades as a selectable list, mirroring the size view and inflating the same
 * combination layout on construction. setData picks the horizontal scan-bar layout or the wrapping
 * flexbox layout from the flag set by checkIsScan, then attaches a new CombinationVariantAdapter.
 * On a click it forwards the Shade to the listener from setOnClick, flags only the equal shade and
 * shows its name. getData returns the last list passed to setData, so callers can read the current
 * isClicked flags from it.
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
import com.belvarel.soco.adapter.CombinationVariantAdapter
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject

class CombinationVariantRootContent : FrameLayout {
    var combinationAttributeVariantAdapter: CombinationVariantAdapter? = null
    private lateinit var viewHolder: ViewHolder
    /**
     * The same list object the adapter and the click handler mutate; null until setData runs.
     */
    private var attributePojoVariantList: List<Shade>? = null
    private lateinit var ctx: Context
    private var clicked: OnClickInterfaceObject<Shade>? = null
    private var isScanBar = false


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
        ctx = context;
        inflate(context, R.layout.combination_root_content, this)
        viewHolder = ViewHolder(this)

    }

    //scan bar ham kiem tra
    fun checkIsScan(scanBar: Boolean) {
        // Unlike the size view, the adapter is kept; the flag only affects the next setData.
        isScanBar = scanBar
    }

    fun getData(): List<Shade>? {
        return attributePojoVariantList
    }

    fun setData(attributeVariant: List<Shade>, selectDefault: Boolean) {
        // The layout manager is rebuilt on every setData, so a changed scan flag takes effect on
        // the next call.
        if (isScanBar) {
            viewHolder.level_ll.visibility = GONE
            val layoutManager = WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            viewHolder.recyclerViewMiddle.layoutManager = layoutManager
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Applied in pixels.
            layoutParams.topMargin = 12
            viewHolder.linear_ll.layoutParams = layoutParams
        } else {
            val layoutManager =
                FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW;
            layoutManager.justifyContent = JustifyContent.FLEX_START;
            viewHolder.recyclerViewMiddle.layoutManager = layoutManager
            viewHolder.textCombinationShape.visibility = GONE
        }

        combinationAttributeVariantAdapter = CombinationVariantAdapter(attributeVariant, isScanBar)
        viewHolder.recyclerViewMiddle.adapter = combinationAttributeVariantAdapter
        // Requires a non-empty list when true, since element 0 is read; flags already set on other
        // shades are left as they were.
        if (selectDefault) {
            viewHolder.textCombinationShape.text = attributeVariant[0].name
            attributeVariant[0].isClicked = true
        }

        combinationAttributeVariantAdapter?.setOnClicked(object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                if (clicked != null) {
                    clicked!!.dataClicked(data)
                }
                attributeVariant.forEach { attributePojo ->
                    attributePojo.isClicked = attributePojo == data
                }
                combinationAttributeVariantAdapter?.notifyDataSetChanged()
                viewHolder.textCombinationShape.text = data.name
            }
        })
        attributePojoVariantList = attributeVariant
        // Refreshes after the default flag is set, because the adapter was attached before that
        // flag changed.
        combinationAttributeVariantAdapter?.notifyDataSetChanged()
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Shade>) {
        this.clicked = clicked
    }

    /**
     * Nested rather than inner, so the title reads resources through the inflated view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textCombinationShape: TextView =
            view.findViewById(R.id.text_combination_shape)
        var recyclerViewMiddle: RecyclerView =
            view.findViewById(R.id.recycler_view_middle)
        private var textAttributeTitle: TextView =
            view.findViewById(R.id.text_attribute_title)
        var level_ll: LinearLayout = view.findViewById(R.id.level_ll)
        var linear_ll: LinearLayout = view.findViewById(R.id.linear_ll)

        init {
            textAttributeTitle.text = view.resources.getString(R.string.variant)
        }
    }
}
