/*
 * Shows a plain text chip that keeps no selection state. init inflates the layout into this
 * FrameLayout and caches the frame and label in a ViewHolder. setText wires label taps to the
 * listener given to setOnClick and reports the text with "  x" removed.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject

class TextViewSimple : FrameLayout {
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

    private lateinit var viewHolder: ViewHolder
    /**
     * This is lateinit with no default, so tapping a label set through setText before setOnClick
     * has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var clicked: OnClickInterfaceObject<String>

    private fun init(context: Context) {
        inflate(context, R.layout.text_view_simple, this)
        layoutParams = ViewGroup.LayoutParams(-2, -2)
        viewHolder = ViewHolder(this)

    }

    val frameRadius: FrameLayout
        get() = viewHolder.frameRadiusClose

    fun setOnClick(click: OnClickInterfaceObject<String>) {
        this.clicked = click
    }

    fun setText(str: String?) {
        viewHolder.txtRadiusClose.text = str
        // Null text sets no listener and keeps any earlier one.
        str?.let {
            viewHolder.txtRadiusClose.setOnClickListener {
                // Report the label without its close marker
                clicked.dataClicked(str.replace("  x", ""))
            }
        }
    }

    fun setTextColor(color: Int) {
        viewHolder.txtRadiusClose.setTextColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }

    /**
     * Nested rather than inner, so it holds no reference to the outer view; its two lookups run
     * once, when it is built.
     */
    class ViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val frameRadiusClose: FrameLayout = itemView.findViewById(R.id.frame_radius_close)
        val txtRadiusClose: TextViewBrandon = itemView.findViewById(R.id.txt_radius_close)
    }
}
