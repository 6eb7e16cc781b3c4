/*
 * Turns a span of text into a tappable link that runs the given callback. Its drawing override
 * does not call the default, so it skips the underline and applies one fixed color.
 */
package com.belvarel.soco.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class EllipsizeClickSpan(val clicked: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        clicked.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#da2a52")
    }
}
