/*
 * A collapsible section made of a clickable title over a numbered list of points taken from a
 * PaymentDropDownPojo. setData rebuilds the list with one PaymentDropDownPoint per entry, while
 * openDropDown and closeDropDown show or hide that list, swap the title's arrow icon and keep
 * isOpen in step. The click listener only reports isOpen to the owner, which decides whether to
 * open or close. The styling setters work on views that init has already inflated.
 */
package com.belvarel.soco.view.paymentdropdown

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.model.PaymentDropDownPojo

class PaymentDropDown: FrameLayout{
    /**
     * Mirrors whether points_layout is shown, and is what the click listener hands to the owner.
     */
    private var isOpen: Boolean = false
    private lateinit var ctx: Context

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Inflates into this view itself, so every findViewById below relies on this layout
        // holding title, points_layout and line.
        FrameLayout.inflate(context, R.layout.payment_drop_down, this)
    }

    fun closeDropDown() {
        isOpen = false
        findViewById<LinearLayout>(R.id.points_layout).visibility = View.GONE
        findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.components_icons_arrow_down, 0)
    }

    fun openDropDown() {
        isOpen = true
        findViewById<LinearLayout>(R.id.points_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.components_icons_arrow_up, 0)
    }

    fun setData(data: PaymentDropDownPojo) {
        // Clearing first lets setData be called again without old points piling up.
        findViewById<LinearLayout>(R.id.points_layout).removeAllViews()
        findViewById<TextView>(R.id.title).text = HtmlCompat.fromHtml(data.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        for ((i, str) in data.points.withIndex()) {
            val point = PaymentDropDownPoint(ctx)
            // Numbering starts at 1, so the third entry gets serial "3".
            point.setData((i+1).toString(), str)
            findViewById<LinearLayout>(R.id.points_layout).addView(point)
        }
    }

    fun setLineVisibility(visibility: Int) {
        findViewById<View>(R.id.line).visibility = visibility
    }

    /**
     * Only forwards the current state; opening or closing is left to the listener.
     */
    fun setOnPaymentDropDownClick(listener: PaymentDropDownClick) {
        findViewById<TextView>(R.id.title).setOnClickListener {
            listener.onPaymentDropDownClick(isOpen)
        }
    }

    fun setTitleFont(font: Int) {
        findViewById<TextView>(R.id.title).typeface = Utils.getFont(ctx, font)
    }

    fun setTitleSize(size: Float) {
        findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTitleVisibility(visibility: Int) {
        findViewById<TextView>(R.id.title).visibility = visibility
    }

    interface PaymentDropDownClick {
        fun onPaymentDropDownClick(isOpen: Boolean)
    }
}
