/*
 * A divider-separated text item that inflates text_pill_item into itself and caches its label and
 * separator in a ViewHolder. The Context-only constructors and the attribute constructors all run
 * the same init and ignore any attributes. setPillText sets the label and shows the trailing
 * separator on every item except the last.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class TextPillItem : FrameLayout {
    private var isFlexLayout = false
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, isFlexLayout: Boolean) : super(context) {
        this.isFlexLayout = isFlexLayout
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.pill_text)
        val textPillView: View = view.findViewById(R.id.textPillView)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.text_pill_item, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * For example, with size 3 the items at index 0 and 1 keep the separator, and index 2 hides it
     * with GONE, so it leaves no gap at the end.
     */
    internal fun setPillText(str: String, index: Int, size: Int) {
        viewHolder.name.text = str
        // The separator is hidden after the last item
        if (index == size - 1) {
            viewHolder.textPillView.visibility = View.GONE
        } else {
            viewHolder.textPillView.visibility = View.VISIBLE
        }
    }

}
