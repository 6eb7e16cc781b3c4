/*
 * Wraps an inflated checkbox row layout in a FrameLayout for the brand filter list, with setters
 * for text, font, size, caps and an image drawn on the checkbox. Each constructor inflates the
 * layout and builds a ViewHolder over this view, so the setters can reach the checkbox, the
 * alphabet label and the divider. setOnItemClickedListener binds a ManufacturerPojo: it shows the
 * item's isOriginCheck state and, on each toggle, writes the new state back and forwards a
 * FilterCrossClick to the listener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick

class CheckBoxBrandFilterItem : FrameLayout {
    /**
     * Set by init in every constructor, so the setters below can use it right after construction.
     */
    internal lateinit var viewHolder: ViewHolder

    /**
     * Looks up the three child views once, from the content that inflate attached to this layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkbox: CheckBox = view.findViewById(R.id.checkbox)
        val alphabet: TextView = view.findViewById(R.id.alphabet)
        val alphabetDivider: View = view.findViewById(R.id.alphabetDivider)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.check_box_brand_filter_item, this)
        viewHolder = ViewHolder(this)
    }

    internal fun setFlag(imagePath: String?) {
        ImageUtils.setDrawableCheckbox(context, viewHolder.checkbox, imagePath)
    }

    internal fun setFont(fontId: Int) {
        val font = ResourcesCompat.getFont(context, fontId)
        viewHolder.checkbox.typeface = font
    }

    internal fun setOnItemClickedListener(
        listener: CheckBoxItemClickListener?,
        event: ManufacturerPojo
    ) {
        // The old listener is removed before isChecked is set, so restoring the bound item's state
        // on a reused view does not fire the previous item's callback or write into its pojo.
        viewHolder.checkbox.setOnCheckedChangeListener(null)
        viewHolder.checkbox.isChecked = event.isOriginCheck
        viewHolder.checkbox.setOnCheckedChangeListener { _, isChecked ->
            event.isOriginCheck = isChecked
            // The listener must be non-null by the time the user toggles the box, because it is
            // dereferenced with !!.
            listener!!.onClickListener(FilterCrossClick(event))
        }
    }

    internal fun setText(text: String) {
        viewHolder.checkbox.text = text
    }

    internal fun setTextCaps() {
        viewHolder.checkbox.isAllCaps = true
    }

    internal fun setTextSize(textSize: Float) {
        // The size is read as scaled pixels, so it follows the user's font scale setting.
        viewHolder.checkbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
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

    interface CheckBoxItemClickListener {
        fun onClickListener(event: FilterCrossClick)
    }
}
