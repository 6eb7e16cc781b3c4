package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Vertical layout whose first child is a header and whose other children are the content; a tap
 * on the layout shows or hides the content and tells the [OnExpandListener].
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var expanded = false
    private var listener: OnExpandListener? = null

    interface OnExpandListener {
        fun onExpand(expanded: Boolean)
    }

    init {
        orientation = VERTICAL
        setOnClickListener {
            setExpand(!expanded)
            listener?.onExpand(expanded)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setExpand(expanded)
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        this.listener = listener
    }

    fun isExpanded() = expanded

    /** Shows or hides the content without calling the listener. */
    fun setExpand(expand: Boolean) {
        expanded = expand
        for (i in 1 until childCount) getChildAt(i).visibility = if (expand) View.VISIBLE else View.GONE
    }
}
