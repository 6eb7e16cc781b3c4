/*
 * Wraps an inflated single-checkbox layout in a FrameLayout used as a filter row, with setters for
 * text, font, size, caps, letter spacing, line height and a drawable on the checkbox. Each
 * constructor inflates the layout and builds a ViewHolder over it. Two binding methods attach
 * either a ManufacturerPojo or a category Children to the checkbox: each shows the stored state,
 * stretches the checkbox to at least screen width, and on toggle writes the new state back before
 * notifying its listener. The manufacturer path wraps the item in a FilterCrossClick, while the
 * category path passes the Children itself.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.FilterCrossClick

class CheckBoxItem : FrameLayout {
    /**
     * Created in init by every constructor, so the setters may use it right after construction.
     */
    internal lateinit var viewHolder: ViewHolder

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkbox: CheckBox = view.findViewById(R.id.checkbox)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.check_box_item, this)
        viewHolder = ViewHolder(this)
    }

    internal fun setFlag(imagePath: String?) {
        ImageUtils.setDrawableCheckbox(context, viewHolder.checkbox, imagePath)
    }

    internal fun setFont(fontId: Int) {
        val font = ResourcesCompat.getFont(context, fontId)
        viewHolder.checkbox.typeface = font
    }

    internal fun setLetterSpacing(value: Float) {
        // The value is in ems, as TextView.letterSpacing expects; 0 is the default spacing.
        viewHolder.checkbox.letterSpacing = value
    }

    internal fun setLineHeight(value: Int) {
        // setLineHeight needs API 28; older versions fall back to line spacing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.checkbox.lineHeight = value
        } else {
            // Line height becomes fontHeight + (value - fontHeight). For example, font height 50px and
            // value 40 gives 50 - 10 = 40px.
            val fontHeight = viewHolder.checkbox.paint.getFontMetricsInt(null)
            viewHolder.checkbox.setLineSpacing((value - fontHeight).toFloat(), 1f)
        }
    }

    internal fun setOnItemClickedListener(listener: CheckBoxItemClickListener?, event: ManufacturerPojo) {
        // Detaching the old callback first keeps the programmatic isChecked update below from
        // firing a stale listener on a reused view.
        viewHolder.checkbox.setOnCheckedChangeListener(null)
        viewHolder.checkbox.isChecked = event.isCheck
        // A minimum width equal to the display width in pixels makes the checkbox at least as wide
        // as the screen, so the touch area spans the whole row.
        viewHolder.checkbox.minWidth = viewHolder.checkbox.resources.displayMetrics.widthPixels
        viewHolder.checkbox.setOnCheckedChangeListener { compoundButton, isChecked ->
            event.isCheck = isChecked
            // Unlike the category variant, this path needs a non-null listener, since !! throws
            // when the box is toggled without one.
            listener!!.onClickListener(FilterCrossClick(event))
        }
    }

    internal fun setOnItemClickedListenerCategory(listener: CheckBoxItemClick?, event: Children) {
        viewHolder.checkbox.setOnCheckedChangeListener(null)
        viewHolder.checkbox.isChecked = event.isSelected
        // Same screen-wide minimum width as the manufacturer binding, so both kinds of row line
        // up.
        viewHolder.checkbox.minWidth = viewHolder.checkbox.resources.displayMetrics.widthPixels
        viewHolder.checkbox.setOnCheckedChangeListener { compoundButton, isChecked ->
            event.isSelected = isChecked
            // A null listener is allowed here: the new state is still written to event, but no one
            // is notified.
            listener?.onClickListener(event)
        }
    }

    internal fun setText(text: String) {
        viewHolder.checkbox.text = text
    }

    internal fun setTextCaps() {
        viewHolder.checkbox.isAllCaps = true
    }

    internal fun setTextSize(textSize: Float) {
        // Interpreted as sp, so the text scales with the system font size.
        viewHolder.checkbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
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

    interface CheckBoxItemClick {
        fun onClickListener(event: Children)
    }
}
