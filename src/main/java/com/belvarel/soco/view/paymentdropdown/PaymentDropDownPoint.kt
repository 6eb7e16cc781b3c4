/*
 * One numbered row of a drop-down list: it inflates its own layout, and setData writes the serial
 * number with a trailing ". " into one text view and the point text into another.
 */
package com.belvarel.soco.view.paymentdropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.belvarel.soco.R

class PaymentDropDownPoint: FrameLayout {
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
        FrameLayout.inflate(context, R.layout.payment_drop_down_point, this)
    }

    fun setData(serialNumber: String, pointStr: CharSequence) {
        // Serial "2" shows as "2. ", and the trailing space separates it from the point text.
        val serialText = "$serialNumber. "
        findViewById<TextView>(R.id.serialPoint).text = serialText
        findViewById<TextView>(R.id.point).text = pointStr
    }
}
